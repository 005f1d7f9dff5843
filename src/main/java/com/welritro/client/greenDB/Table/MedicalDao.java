/*
 * Maps Medical objects to rows of the MEDICAL table for greenDAO, running on an SQLCipher
 * database. Each Properties ordinal is the cursor column offset when reading, and one less than
 * the statement parameter index when writing. For that reason createTable, Properties, bindValues
 * and both readEntity methods must all list the columns in the same order. The base AbstractDao
 * calls bindValues to write an entity, readEntity to load one, and updateKeyAfterInsert to copy
 * the new row ID back into the entity.
 */
package com.welritro.client.greenDB.Table;

import android.database.Cursor;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteStatement;

/** 
 * DAO for table MEDICAL.
*/
public class MedicalDao extends AbstractDao<Medical, Long> {

    public static final String TABLENAME = "MEDICAL";

    /**
     * Properties of entity Medical.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a field name, a primary-key flag and a
         * column name. Only Id is the key, and it is stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UUID = new Property(1, String.class, "UUID", false, "UUID");
        public final static Property Medicine = new Property(2, String.class, "medicine", false, "MEDICINE");
        public final static Property Medicine_times = new Property(3, String.class, "medicine_times", false, "MEDICINE_TIMES");
        public final static Property Medicine_dosage = new Property(4, String.class, "medicine_dosage", false, "MEDICINE_DOSAGE");
        public final static Property Diabetes_visit_id = new Property(5, String.class, "diabetes_visit_id", false, "DIABETES_VISIT_ID");
    };


    public MedicalDao(DaoConfig config) {
        super(config);
    }
    
    public MedicalDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so a row inserted with no id gets a row ID from the
        // database. All other columns are nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "'MEDICAL' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'UUID' TEXT," + // 1: UUID
                "'MEDICINE' TEXT," + // 2: medicine
                "'MEDICINE_TIMES' TEXT," + // 3: medicine_times
                "'MEDICINE_DOSAGE' TEXT," + // 4: medicine_dosage
                "'DIABETES_VISIT_ID' TEXT);"); // 5: diabetes_visit_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MEDICAL'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Medical entity) {
        // Resets every parameter to NULL first. The statement can be reused across entities, and a
        // null field below is simply not bound, so without this reset it would keep the previous
        // entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameters are 1-based, so column ordinal 0 binds at index 1. A null id leaves _id
            // NULL, and the database then picks the key.
            stmt.bindLong(1, id);
        }
 
        String UUID = entity.getUUID();
        if (UUID != null) {
            stmt.bindString(2, UUID);
        }
 
        String medicine = entity.getMedicine();
        if (medicine != null) {
            stmt.bindString(3, medicine);
        }
 
        String medicine_times = entity.getMedicine_times();
        if (medicine_times != null) {
            // Example: medicine_times has ordinal 3 in Properties, so it binds at index 4 here and
            // is read back from offset + 3.
            stmt.bindString(4, medicine_times);
        }
 
        String medicine_dosage = entity.getMedicine_dosage();
        if (medicine_dosage != null) {
            stmt.bindString(5, medicine_dosage);
        }
 
        String diabetes_visit_id = entity.getDiabetes_visit_id();
        if (diabetes_visit_id != null) {
            stmt.bindString(6, diabetes_visit_id);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, which lets the same
        // reader handle rows whose columns start later. isNull is checked first so that a NULL _id
        // yields null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Medical readEntity(Cursor cursor, int offset) {
        // Builds a new entity from columns offset through offset + 5, in constructor order. Each
        // column passes through isNull, so an SQL NULL stays null.
        Medical entity = new Medical( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // UUID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // medicine
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // medicine_times
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // medicine_dosage
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // diabetes_visit_id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Medical entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUUID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMedicine(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMedicine_times(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMedicine_dosage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDiabetes_visit_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Medical entity, long rowId) {
        // Called after an insert with the row ID the database assigned. Storing it as the entity's
        // id lets later updates and deletes find the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Medical entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
