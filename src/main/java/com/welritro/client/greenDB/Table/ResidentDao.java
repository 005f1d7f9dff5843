/*
 * Maps Resident objects to rows of the RESIDENT table for greenDAO over an SQLCipher database.
 * Property ordinals, the CREATE TABLE column list, the bind indexes and the cursor offsets all
 * follow one order, from _id at 0 to RESIDENT_ADDRESS at 9. A new column must therefore be added
 * in the same place in each of them. The base AbstractDao calls bindValues to write an entity,
 * readEntity to load one, and updateKeyAfterInsert to put the generated row ID back. ResidentID is
 * the one required value: its column is NOT NULL, and it is bound and read without null checks.
 */
package com.welritro.client.greenDB.Table;

import android.database.Cursor;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteStatement;

/** 
 * DAO for table RESIDENT.
*/
public class ResidentDao extends AbstractDao<Resident, Long> {

    public static final String TABLENAME = "RESIDENT";

    /**
     * Properties of entity Resident.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ResidentID = new Property(1, String.class, "ResidentID", false, "RESIDENT_ID");
        public final static Property ResidentName = new Property(2, String.class, "ResidentName", false, "RESIDENT_NAME");
        public final static Property ResidentMobile = new Property(3, String.class, "ResidentMobile", false, "RESIDENT_MOBILE");
        public final static Property IfSubmit = new Property(4, String.class, "IfSubmit", false, "IF_SUBMIT");
        public final static Property IfBack = new Property(5, String.class, "IfBack", false, "IF_BACK");
        public final static Property LABEL = new Property(6, String.class, "LABEL", false, "LABEL");
        /**
         * The field IS_RECORD maps to the column IS__RECORD, and FollowUPTime below maps to
         * FOLLOW_UPTIME. These spellings must match createTable exactly.
         */
        public final static Property IS_RECORD = new Property(7, String.class, "IS_RECORD", false, "IS__RECORD");
        public final static Property FollowUPTime = new Property(8,String.class,"FollowUPTime",false,"FOLLOW_UPTIME");
          public final static Property ResidentADDRESS = new Property(9,String.class,"ResidentADDRESS",false,"RESIDENT_ADDRESS");
    };


    public ResidentDao(DaoConfig config) {
        super(config);
    }
    
    public ResidentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, which leaves an
        // existing table untouched.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column names here must equal the Property column names above. _id is INTEGER PRIMARY
        // KEY, so the database assigns it when it is left NULL. RESIDENT_ID is the only NOT NULL
        // column, so the database will not store a row without it.
        db.execSQL("CREATE TABLE " + constraint + "'RESIDENT' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'RESIDENT_ID' TEXT NOT NULL ," + // 1: ResidentID
                "'RESIDENT_NAME' TEXT," + // 2: ResidentName
                "'RESIDENT_MOBILE' TEXT," + // 3: ResidentMobile
                "'IF_SUBMIT' TEXT," + // 4: IfSubmit
                "'IF_BACK' TEXT," + // 5: IfBack
                "'LABEL' TEXT," + // 6: LABEL
                "'IS__RECORD' TEXT," + // 7: IS_RECORD
                "'FOLLOW_UPTIME' TEXT," +//8:FollowUPTime
                "'RESIDENT_ADDRESS' TEXT);");//9:ResidentADDRESS
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true the statement becomes DROP TABLE IF EXISTS, so a missing table does
        // not cause an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'RESIDENT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Resident entity) {
        // Resets all ten parameters to NULL. The statement can be reused across entities and the
        // nullable fields below are bound only when set, so without this reset a null field would
        // keep the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // ResidentID is bound with no null check, so callers must set it before an insert or
        // update. It fills the NOT NULL RESIDENT_ID column.
        stmt.bindString(2, entity.getResidentID());
 
        String ResidentName = entity.getResidentName();
        if (ResidentName != null) {
            stmt.bindString(3, ResidentName);
        }
 
        String ResidentMobile = entity.getResidentMobile();
        if (ResidentMobile != null) {
            stmt.bindString(4, ResidentMobile);
        }
 
        String IfSubmit = entity.getIfSubmit();
        if (IfSubmit != null) {
            stmt.bindString(5, IfSubmit);
        }
 
        String IfBack = entity.getIfBack();
        if (IfBack != null) {
            stmt.bindString(6, IfBack);
        }
 
        String LABEL = entity.getLABEL();
        if (LABEL != null) {
            stmt.bindString(7, LABEL);
        }
 
        String IS_RECORD = entity.getIS_RECORD();
        if (IS_RECORD != null) {
            stmt.bindString(8, IS_RECORD);
        }

        String FollowUPTime = entity.getFollowUPTime();
        if (FollowUPTime != null) {
            stmt.bindString(9, FollowUPTime);
        }
        String ResidentADDRESS= entity.getResidentADDRESS();
        if (ResidentADDRESS != null) {
            // Parameter indexes are ordinal + 1. For example, ResidentADDRESS has ordinal 9, binds
            // at index 10 and is read back from offset + 9.
            stmt.bindString(10, ResidentADDRESS);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is this entity's first column, found at offset. A NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Resident readEntity(Cursor cursor, int offset) {
        // Reads columns offset through offset + 9 in constructor order. ResidentID is read
        // directly because its column is NOT NULL, while every other column is checked with isNull
        // so that an SQL NULL becomes null. With offset 0, IF_BACK is read from column 5.
        Resident entity = new Resident( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // ResidentID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ResidentName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ResidentMobile
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // IfSubmit
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // IfBack
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // LABEL
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // IS_RECORD
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // FollowUPTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // ResidentADDRESS
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Resident entity, int offset) {
        // Refreshes an existing instance from the same ten columns, overwriting every field,
        // including setting it back to null where the row has NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setResidentID(cursor.getString(offset + 1));
        entity.setResidentName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setResidentMobile(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIfSubmit(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIfBack(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLABEL(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIS_RECORD(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFollowUPTime(cursor.isNull(offset+8)?null:cursor.getString(offset+8));
        entity.setResidentADDRESS(cursor.isNull(offset+9)?null:cursor.getString(offset+9));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Resident entity, long rowId) {
        // Stores the row ID assigned on insert as the entity's id, so later updates and deletes
        // address that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Resident entity) {
        // A null entity yields a null key instead of throwing.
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
