/*
 * Maps FollowVisit objects to rows of the FOLLOW_VISIT table for greenDAO. createTable declares 49
 * columns, bindValues copies an entity into a prepared statement, and the two readEntity methods
 * build or refill an entity from a cursor row. readKey, getKey and updateKeyAfterInsert handle the
 * long id kept in _id. All of these share one column order, the ordinals in Properties, so adding
 * or moving a field means changing every method and the FollowVisit constructor in the same way.
 */
package com.welritro.client.greenDB.Table;

import android.database.Cursor;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteStatement;

/** 
 * DAO for table FOLLOW_VISIT.
*/
public class FollowVisitDao extends AbstractDao<FollowVisit, Long> {

    /**
     * greenDAO's DaoConfig reads this constant and the Properties fields to build its statements;
     * createTable and dropTable spell the name out in their own SQL, so a rename must change all
     * three.
     */
    public static final String TABLENAME = "FOLLOW_VISIT";

    /**
     * Properties of entity FollowVisit.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal is the column's position in createTable, its bind index minus one in
         * bindValues, and its cursor offset in both readEntity methods; the order is that of
         * FollowVisit's full constructor.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Every property from here on is a String stored in a TEXT column with primaryKey false;
         * only Id maps to the key.
         */
        public final static Property Member_id = new Property(1, String.class, "member_id", false, "MEMBER_ID");
        /**
         * The Java names ResidentNAME, ResidentMOBILE and ResidentADRESS are kept as written;
         * their column names are the upper-case forms split at word breaks, such as RESIDENT_NAME.
         */
        public final static Property ResidentNAME = new Property(2, String.class, "ResidentNAME", false, "RESIDENT_NAME");
        public final static Property ResidentMOBILE = new Property(3, String.class, "ResidentMOBILE", false, "RESIDENT_MOBILE");
        public final static Property ResidentADRESS = new Property(4, String.class, "ResidentADRESS", false, "RESIDENT_ADRESS");
        /**
         * UUID has ordinal 5, so bindValues fills slot 6 and readEntity reads offset + 5.
         */
        public final static Property UUID = new Property(5, String.class, "UUID", false, "UUID");
        /**
         * IfBackDocument and SpeedProgress, ordinals 6 and 7, are bound at slots 7 and 8.
         */
        public final static Property IfBackDocument = new Property(6, String.class, "IfBackDocument", false, "IF_BACK_DOCUMENT");
        public final static Property SpeedProgress = new Property(7, String.class, "SpeedProgress", false, "SPEED_PROGRESS");
        /**
         * Ordinals 8 and 9 hold baseagency_id and doctor_id, bound at slots 9 and 10.
         */
        public final static Property Baseagency_id = new Property(8, String.class, "baseagency_id", false, "BASEAGENCY_ID");
        public final static Property Doctor_id = new Property(9, String.class, "doctor_id", false, "DOCTOR_ID");
        /**
         * investigate_date, investigate_manner and symptom_cn are single columns at ordinals 10 to
         * 12, bound at slots 11 to 13.
         */
        public final static Property Investigate_date = new Property(10, String.class, "investigate_date", false, "INVESTIGATE_DATE");
        public final static Property Investigate_manner = new Property(11, String.class, "investigate_manner", false, "INVESTIGATE_MANNER");
        public final static Property Symptom_cn = new Property(12, String.class, "symptom_cn", false, "SYMPTOM_CN");
        /**
         * The paired columns begin here: a field and its twin with the 1 suffix take neighbouring
         * ordinals, for example blood_pressure at 13 and blood_pressure1 at 14. The same pairing
         * holds for weight, body_mass_index, smoke, drink, campaign_times_week, campaign_minutes
         * and kanen.
         */
        public final static Property Blood_pressure = new Property(13, String.class, "blood_pressure", false, "BLOOD_PRESSURE");
        public final static Property Blood_pressure1 = new Property(14, String.class, "blood_pressure1", false, "BLOOD_PRESSURE1");
        /**
         * height, at ordinal 15, has no twin, so the pairs after it start at even ordinals: weight
         * at 16 and weight1 at 17.
         */
        public final static Property Height = new Property(15, String.class, "height", false, "HEIGHT");
        public final static Property Weight = new Property(16, String.class, "weight", false, "WEIGHT");
        public final static Property Weight1 = new Property(17, String.class, "weight1", false, "WEIGHT1");
        public final static Property Body_mass_index = new Property(18, String.class, "body_mass_index", false, "BODY_MASS_INDEX");
        public final static Property Body_mass_index1 = new Property(19, String.class, "body_mass_index1", false, "BODY_MASS_INDEX1");
        /**
         * foot_dorsum_vein_pulsation and others, ordinals 20 and 21, are single columns between
         * the pairs and keep the even start of the pairs that follow.
         */
        public final static Property Foot_dorsum_vein_pulsation = new Property(20, String.class, "foot_dorsum_vein_pulsation", false, "FOOT_DORSUM_VEIN_PULSATION");
        public final static Property Others = new Property(21, String.class, "others", false, "OTHERS");
        public final static Property Smoke = new Property(22, String.class, "smoke", false, "SMOKE");
        public final static Property Smoke1 = new Property(23, String.class, "smoke1", false, "SMOKE1");
        public final static Property Drink = new Property(24, String.class, "drink", false, "DRINK");
        public final static Property Drink1 = new Property(25, String.class, "drink1", false, "DRINK1");
        public final static Property Campaign_times_week = new Property(26, String.class, "campaign_times_week", false, "CAMPAIGN_TIMES_WEEK");
        public final static Property Campaign_times_week1 = new Property(27, String.class, "campaign_times_week1", false, "CAMPAIGN_TIMES_WEEK1");
        public final static Property Campaign_minutes = new Property(28, String.class, "campaign_minutes", false, "CAMPAIGN_MINUTES");
        public final static Property Campaign_minutes1 = new Property(29, String.class, "campaign_minutes1", false, "CAMPAIGN_MINUTES1");
        /**
         * kanen and kanen1, ordinals 30 and 31, close the paired group; bindValues uses slots 31
         * and 32 for them.
         */
        public final static Property Kanen = new Property(30, String.class, "kanen", false, "KANEN");
        public final static Property Kanen1 = new Property(31, String.class, "kanen1", false, "KANEN1");
        public final static Property Psychology = new Property(32, String.class, "psychology", false, "PSYCHOLOGY");
        public final static Property Medical_advice = new Property(33, String.class, "medical_advice", false, "MEDICAL_ADVICE");
        /**
         * The glucose and hemoglobin columns, ordinals 34 to 36, are bound at slots 35 to 37 and
         * read at offset + 34 to offset + 36.
         */
        public final static Property Fasting_blood_glucose = new Property(34, String.class, "fasting_blood_glucose", false, "FASTING_BLOOD_GLUCOSE");
        public final static Property Aftermeal_blood_glucose = new Property(35, String.class, "aftermeal_blood_glucose", false, "AFTERMEAL_BLOOD_GLUCOSE");
        public final static Property Glycosylated_hemoglobin_levels = new Property(36, String.class, "glycosylated_hemoglobin_levels", false, "GLYCOSYLATED_HEMOGLOBIN_LEVELS");
        /**
         * health_check_date, ordinal 37, is one of several date columns; like investigate_date,
         * investigate_nextdate and build_date, it is held as TEXT, so any date order depends on
         * the stored string form.
         */
        public final static Property Health_check_date = new Property(37, String.class, "health_check_date", false, "HEALTH_CHECK_DATE");
        public final static Property Medical_obedience = new Property(38, String.class, "medical_obedience", false, "MEDICAL_OBEDIENCE");
        public final static Property Medical_adrs = new Property(39, String.class, "medical_adrs", false, "MEDICAL_ADRS");
        public final static Property Reactional_hypoglycemia = new Property(40, String.class, "reactional_hypoglycemia", false, "REACTIONAL_HYPOGLYCEMIA");
        /**
         * investigate_sort, referrals_reason and referrals_organization take ordinals 41 to 43 and
         * slots 42 to 44.
         */
        public final static Property Investigate_sort = new Property(41, String.class, "investigate_sort", false, "INVESTIGATE_SORT");
        public final static Property Referrals_reason = new Property(42, String.class, "referrals_reason", false, "REFERRALS_REASON");
        public final static Property Referrals_organization = new Property(43, String.class, "referrals_organization", false, "REFERRALS_ORGANIZATION");
        public final static Property Investigate_nextdate = new Property(44, String.class, "investigate_nextdate", false, "INVESTIGATE_NEXTDATE");
        public final static Property Investigate_doctor_signame = new Property(45, String.class, "investigate_doctor_signame", false, "INVESTIGATE_DOCTOR_SIGNAME");
        public final static Property Build_date = new Property(46, String.class, "build_date", false, "BUILD_DATE");
        public final static Property Visit_note = new Property(47, String.class, "visit_note", false, "VISIT_NOTE");
        /**
         * visit_img has the last ordinal, 48, so the table has 49 columns and bindValues uses
         * slots 1 to 49.
         */
        public final static Property Visit_img = new Property(48, String.class, "visit_img", false, "VISIT_IMG");
    };


    /**
     * Builds the DAO from a config alone, with no DaoSession attached.
     */
    public FollowVisitDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The form that also receives a DaoSession and passes both to AbstractDao.
     */
    public FollowVisitDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // ifNotExists true, as DBManager passes it, leaves an existing table and its rows
        // untouched; with false, calling this on a database that already has the table fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column but _id has a constraint, so every field may be stored as NULL. Declaring _id
        // as INTEGER PRIMARY KEY makes it the SQLite row id, so a row inserted with no id gets a
        // new one. An existing table is not altered, so a column added here does not reach a
        // database created earlier.
        db.execSQL("CREATE TABLE " + constraint + "'FOLLOW_VISIT' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'MEMBER_ID' TEXT," + // 1: member_id
                "'RESIDENT_NAME' TEXT," + // 2: ResidentNAME
                "'RESIDENT_MOBILE' TEXT," + // 3: ResidentMOBILE
                "'RESIDENT_ADRESS' TEXT," + // 4: ResidentADRESS
                "'UUID' TEXT," + // 5: UUID
                "'IF_BACK_DOCUMENT' TEXT," + // 6: IfBackDocument
                "'SPEED_PROGRESS' TEXT," + // 7: SpeedProgress
                "'BASEAGENCY_ID' TEXT," + // 8: baseagency_id
                "'DOCTOR_ID' TEXT," + // 9: doctor_id
                "'INVESTIGATE_DATE' TEXT," + // 10: investigate_date
                "'INVESTIGATE_MANNER' TEXT," + // 11: investigate_manner
                "'SYMPTOM_CN' TEXT," + // 12: symptom_cn
                "'BLOOD_PRESSURE' TEXT," + // 13: blood_pressure
                "'BLOOD_PRESSURE1' TEXT," + // 14: blood_pressure1
                "'HEIGHT' TEXT," + // 15: height
                "'WEIGHT' TEXT," + // 16: weight
                "'WEIGHT1' TEXT," + // 17: weight1
                "'BODY_MASS_INDEX' TEXT," + // 18: body_mass_index
                "'BODY_MASS_INDEX1' TEXT," + // 19: body_mass_index1
                "'FOOT_DORSUM_VEIN_PULSATION' TEXT," + // 20: foot_dorsum_vein_pulsation
                "'OTHERS' TEXT," + // 21: others
                "'SMOKE' TEXT," + // 22: smoke
                "'SMOKE1' TEXT," + // 23: smoke1
                "'DRINK' TEXT," + // 24: drink
                "'DRINK1' TEXT," + // 25: drink1
                "'CAMPAIGN_TIMES_WEEK' TEXT," + // 26: campaign_times_week
                "'CAMPAIGN_TIMES_WEEK1' TEXT," + // 27: campaign_times_week1
                "'CAMPAIGN_MINUTES' TEXT," + // 28: campaign_minutes
                "'CAMPAIGN_MINUTES1' TEXT," + // 29: campaign_minutes1
                "'KANEN' TEXT," + // 30: kanen
                "'KANEN1' TEXT," + // 31: kanen1
                "'PSYCHOLOGY' TEXT," + // 32: psychology
                "'MEDICAL_ADVICE' TEXT," + // 33: medical_advice
                "'FASTING_BLOOD_GLUCOSE' TEXT," + // 34: fasting_blood_glucose
                "'AFTERMEAL_BLOOD_GLUCOSE' TEXT," + // 35: aftermeal_blood_glucose
                "'GLYCOSYLATED_HEMOGLOBIN_LEVELS' TEXT," + // 36: glycosylated_hemoglobin_levels
                "'HEALTH_CHECK_DATE' TEXT," + // 37: health_check_date
                "'MEDICAL_OBEDIENCE' TEXT," + // 38: medical_obedience
                "'MEDICAL_ADRS' TEXT," + // 39: medical_adrs
                "'REACTIONAL_HYPOGLYCEMIA' TEXT," + // 40: reactional_hypoglycemia
                "'INVESTIGATE_SORT' TEXT," + // 41: investigate_sort
                "'REFERRALS_REASON' TEXT," + // 42: referrals_reason
                "'REFERRALS_ORGANIZATION' TEXT," + // 43: referrals_organization
                "'INVESTIGATE_NEXTDATE' TEXT," + // 44: investigate_nextdate
                "'INVESTIGATE_DOCTOR_SIGNAME' TEXT," + // 45: investigate_doctor_signame
                "'BUILD_DATE' TEXT," + // 46: build_date
                "'VISIT_NOTE' TEXT," + // 47: visit_note
                "'VISIT_IMG' TEXT);"); // 48: visit_img
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // For example, ifExists true gives DROP TABLE IF EXISTS 'FOLLOW_VISIT'; with false and no
        // such table, SQLite reports an error and execSQL throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'FOLLOW_VISIT'";
        // The rows go with the table, and this method does not create it again.
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, FollowVisit entity) {
        // Statements are reused for many entities. Clearing first sets every slot to NULL, so a
        // field skipped below because it is null is stored as NULL rather than the last entity's
        // value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so on insert SQLite picks the row id, which
        // updateKeyAfterInsert then copies back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String member_id = entity.getMember_id();
        // Every String field follows the same rule: it is bound at its ordinal plus one when set
        // and left NULL otherwise. member_id, ordinal 1, uses slot 2.
        if (member_id != null) {
            stmt.bindString(2, member_id);
        }
 
        String ResidentNAME = entity.getResidentNAME();
        // ResidentNAME goes to slot 3, the RESIDENT_NAME column.
        if (ResidentNAME != null) {
            stmt.bindString(3, ResidentNAME);
        }
 
        String ResidentMOBILE = entity.getResidentMOBILE();
        if (ResidentMOBILE != null) {
            stmt.bindString(4, ResidentMOBILE);
        }
 
        String ResidentADRESS = entity.getResidentADRESS();
        // ResidentADRESS goes to slot 5, the last of the three resident columns.
        if (ResidentADRESS != null) {
            stmt.bindString(5, ResidentADRESS);
        }
 
        String UUID = entity.getUUID();
        // Slot 6, matching ordinal 5 of UUID in Properties.
        if (UUID != null) {
            stmt.bindString(6, UUID);
        }
 
        String IfBackDocument = entity.getIfBackDocument();
        if (IfBackDocument != null) {
            stmt.bindString(7, IfBackDocument);
        }
 
        String SpeedProgress = entity.getSpeedProgress();
        // SpeedProgress, ordinal 7, fills slot 8.
        if (SpeedProgress != null) {
            stmt.bindString(8, SpeedProgress);
        }
 
        String baseagency_id = entity.getBaseagency_id();
        if (baseagency_id != null) {
            stmt.bindString(9, baseagency_id);
        }
 
        String doctor_id = entity.getDoctor_id();
        // doctor_id fills slot 10, right after baseagency_id in slot 9.
        if (doctor_id != null) {
            stmt.bindString(10, doctor_id);
        }
 
        String investigate_date = entity.getInvestigate_date();
        // investigate_date is bound as text in slot 11; no date parsing takes place here.
        if (investigate_date != null) {
            stmt.bindString(11, investigate_date);
        }
 
        String investigate_manner = entity.getInvestigate_manner();
        if (investigate_manner != null) {
            stmt.bindString(12, investigate_manner);
        }
 
        String symptom_cn = entity.getSymptom_cn();
        if (symptom_cn != null) {
            stmt.bindString(13, symptom_cn);
        }
 
        String blood_pressure = entity.getBlood_pressure();
        // blood_pressure and blood_pressure1 are bound independently, at slots 14 and 15, so
        // either one can be NULL while the other is set.
        if (blood_pressure != null) {
            stmt.bindString(14, blood_pressure);
        }
 
        String blood_pressure1 = entity.getBlood_pressure1();
        if (blood_pressure1 != null) {
            stmt.bindString(15, blood_pressure1);
        }
 
        String height = entity.getHeight();
        // height fills slot 16; the next pair, weight and weight1, follows at slots 17 and 18.
        if (height != null) {
            stmt.bindString(16, height);
        }
 
        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(17, weight);
        }
 
        String weight1 = entity.getWeight1();
        if (weight1 != null) {
            stmt.bindString(18, weight1);
        }
 
        String body_mass_index = entity.getBody_mass_index();
        // body_mass_index is stored as given, in slot 19; it is not computed from height and
        // weight here.
        if (body_mass_index != null) {
            stmt.bindString(19, body_mass_index);
        }
 
        String body_mass_index1 = entity.getBody_mass_index1();
        if (body_mass_index1 != null) {
            stmt.bindString(20, body_mass_index1);
        }
 
        String foot_dorsum_vein_pulsation = entity.getFoot_dorsum_vein_pulsation();
        // foot_dorsum_vein_pulsation fills slot 21, and others fills slot 22.
        if (foot_dorsum_vein_pulsation != null) {
            stmt.bindString(21, foot_dorsum_vein_pulsation);
        }
 
        String others = entity.getOthers();
        if (others != null) {
            stmt.bindString(22, others);
        }
 
        String smoke = entity.getSmoke();
        // smoke and smoke1 take slots 23 and 24; drink and drink1 take the next two.
        if (smoke != null) {
            stmt.bindString(23, smoke);
        }
 
        String smoke1 = entity.getSmoke1();
        if (smoke1 != null) {
            stmt.bindString(24, smoke1);
        }
 
        String drink = entity.getDrink();
        if (drink != null) {
            stmt.bindString(25, drink);
        }
 
        String drink1 = entity.getDrink1();
        if (drink1 != null) {
            stmt.bindString(26, drink1);
        }
 
        String campaign_times_week = entity.getCampaign_times_week();
        // campaign_times_week fills slot 27; its twin and the two campaign_minutes fields take
        // slots 28 to 30.
        if (campaign_times_week != null) {
            stmt.bindString(27, campaign_times_week);
        }
 
        String campaign_times_week1 = entity.getCampaign_times_week1();
        if (campaign_times_week1 != null) {
            stmt.bindString(28, campaign_times_week1);
        }
 
        String campaign_minutes = entity.getCampaign_minutes();
        if (campaign_minutes != null) {
            stmt.bindString(29, campaign_minutes);
        }
 
        String campaign_minutes1 = entity.getCampaign_minutes1();
        if (campaign_minutes1 != null) {
            stmt.bindString(30, campaign_minutes1);
        }
 
        String kanen = entity.getKanen();
        // kanen fills slot 31 and kanen1 fills slot 32.
        if (kanen != null) {
            stmt.bindString(31, kanen);
        }
 
        String kanen1 = entity.getKanen1();
        if (kanen1 != null) {
            stmt.bindString(32, kanen1);
        }
 
        String psychology = entity.getPsychology();
        // psychology in slot 33 and medical_advice in slot 34 sit between the paired group and the
        // glucose columns.
        if (psychology != null) {
            stmt.bindString(33, psychology);
        }
 
        String medical_advice = entity.getMedical_advice();
        if (medical_advice != null) {
            stmt.bindString(34, medical_advice);
        }
 
        String fasting_blood_glucose = entity.getFasting_blood_glucose();
        // fasting_blood_glucose, ordinal 34, fills slot 35.
        if (fasting_blood_glucose != null) {
            stmt.bindString(35, fasting_blood_glucose);
        }
 
        String aftermeal_blood_glucose = entity.getAftermeal_blood_glucose();
        if (aftermeal_blood_glucose != null) {
            stmt.bindString(36, aftermeal_blood_glucose);
        }
 
        String glycosylated_hemoglobin_levels = entity.getGlycosylated_hemoglobin_levels();
        // glycosylated_hemoglobin_levels fills slot 37.
        if (glycosylated_hemoglobin_levels != null) {
            stmt.bindString(37, glycosylated_hemoglobin_levels);
        }
 
        String health_check_date = entity.getHealth_check_date();
        if (health_check_date != null) {
            stmt.bindString(38, health_check_date);
        }
 
        String medical_obedience = entity.getMedical_obedience();
        // medical_obedience and medical_adrs fill slots 39 and 40.
        if (medical_obedience != null) {
            stmt.bindString(39, medical_obedience);
        }
 
        String medical_adrs = entity.getMedical_adrs();
        if (medical_adrs != null) {
            stmt.bindString(40, medical_adrs);
        }
 
        String reactional_hypoglycemia = entity.getReactional_hypoglycemia();
        if (reactional_hypoglycemia != null) {
            stmt.bindString(41, reactional_hypoglycemia);
        }
 
        String investigate_sort = entity.getInvestigate_sort();
        // investigate_sort fills slot 42; the two referral fields take slots 43 and 44.
        if (investigate_sort != null) {
            stmt.bindString(42, investigate_sort);
        }
 
        String referrals_reason = entity.getReferrals_reason();
        if (referrals_reason != null) {
            stmt.bindString(43, referrals_reason);
        }
 
        String referrals_organization = entity.getReferrals_organization();
        if (referrals_organization != null) {
            stmt.bindString(44, referrals_organization);
        }
 
        String investigate_nextdate = entity.getInvestigate_nextdate();
        // investigate_nextdate fills slot 45 and investigate_doctor_signame fills slot 46.
        if (investigate_nextdate != null) {
            stmt.bindString(45, investigate_nextdate);
        }
 
        String investigate_doctor_signame = entity.getInvestigate_doctor_signame();
        if (investigate_doctor_signame != null) {
            stmt.bindString(46, investigate_doctor_signame);
        }
 
        String build_date = entity.getBuild_date();
        // build_date fills slot 47 and visit_note fills slot 48.
        if (build_date != null) {
            stmt.bindString(47, build_date);
        }
 
        String visit_note = entity.getVisit_note();
        if (visit_note != null) {
            stmt.bindString(48, visit_note);
        }
 
        String visit_img = entity.getVisit_img();
        // visit_img fills slot 49, the highest slot this method uses.
        if (visit_img != null) {
            stmt.bindString(49, visit_img);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only column offset + 0. The isNull check turns a NULL id into a null key instead
        // of a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FollowVisit readEntity(Cursor cursor, int offset) {
        // Builds the object through FollowVisit's full constructor, whose 49 parameters must be in
        // ordinal order. The offset lets the columns start anywhere in the cursor: with offset 10,
        // the id comes from column 10 and visit_img from column 58. Each NULL column becomes a
        // null field.
        FollowVisit entity = new FollowVisit( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // member_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ResidentNAME
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ResidentMOBILE
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ResidentADRESS
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // UUID
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // IfBackDocument
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // SpeedProgress
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // baseagency_id
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // doctor_id
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // investigate_date
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // investigate_manner
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // symptom_cn
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // blood_pressure
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // blood_pressure1
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // height
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // weight
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // weight1
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // body_mass_index
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // body_mass_index1
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // foot_dorsum_vein_pulsation
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // others
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // smoke
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // smoke1
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // drink
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // drink1
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // campaign_times_week
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // campaign_times_week1
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // campaign_minutes
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // campaign_minutes1
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // kanen
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // kanen1
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // psychology
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // medical_advice
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // fasting_blood_glucose
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // aftermeal_blood_glucose
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // glycosylated_hemoglobin_levels
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // health_check_date
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // medical_obedience
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // medical_adrs
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // reactional_hypoglycemia
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // investigate_sort
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // referrals_reason
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // referrals_organization
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // investigate_nextdate
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // investigate_doctor_signame
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // build_date
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // visit_note
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48) // visit_img
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FollowVisit entity, int offset) {
        // Overwrites every field of an existing object, the id included, from columns offset + 0
        // to offset + 48. A NULL column sets the field to null, so no earlier value survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMember_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // ResidentNAME comes from offset + 2; the three resident columns fill offsets 2 to 4.
        entity.setResidentNAME(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setResidentMOBILE(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setResidentADRESS(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // setUUID reads offset + 5, the column that bindValues fills from slot 6.
        entity.setUUID(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIfBackDocument(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSpeedProgress(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBaseagency_id(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDoctor_id(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // investigate_date at offset + 10 comes back as the same string bindValues wrote, with no
        // date conversion.
        entity.setInvestigate_date(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setInvestigate_manner(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSymptom_cn(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setBlood_pressure(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setBlood_pressure1(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setHeight(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setWeight(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setWeight1(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        // body_mass_index and body_mass_index1 come from offset + 18 and offset + 19.
        entity.setBody_mass_index(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setBody_mass_index1(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setFoot_dorsum_vein_pulsation(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setOthers(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setSmoke(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setSmoke1(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setDrink(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setDrink1(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setCampaign_times_week(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setCampaign_times_week1(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setCampaign_minutes(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setCampaign_minutes1(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        // kanen and kanen1 come from offset + 30 and offset + 31.
        entity.setKanen(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setKanen1(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setPsychology(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setMedical_advice(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        // fasting_blood_glucose at offset + 34 is the first of the three glucose and hemoglobin
        // columns.
        entity.setFasting_blood_glucose(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setAftermeal_blood_glucose(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setGlycosylated_hemoglobin_levels(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setHealth_check_date(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setMedical_obedience(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setMedical_adrs(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setReactional_hypoglycemia(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setInvestigate_sort(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setReferrals_reason(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setReferrals_organization(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setInvestigate_nextdate(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setInvestigate_doctor_signame(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setBuild_date(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setVisit_note(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        // The cursor must hold at least offset + 49 columns, since visit_img is read at offset +
        // 48.
        entity.setVisit_img(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(FollowVisit entity, long rowId) {
        // rowId is the row id SQLite gave the inserted row; storing it in the entity lets later
        // updates, deletes and getKey find that row. For example, inserting an entity with a null
        // id into an empty table gives rowId 1, and the entity's id becomes 1.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FollowVisit entity) {
        // A null entity gives a null key instead of throwing. An entity that has not been inserted
        // still returns its id, which is null unless it was set by hand.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // FollowVisit has a setter for every field, which updateKeyAfterInsert and the refilling
        // readEntity both use, so the entity can be changed in place.
        return true;
    }
    
}
