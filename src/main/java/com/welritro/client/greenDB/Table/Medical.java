/*
 * Holds one medication entry as a plain mutable object: a row key, a member ID, the medicine
 * group, how often it is taken, the single dose and the ID of the diabetes visit record it belongs
 * to. MedicalDao builds instances from query rows with the six-argument constructor and writes
 * them back through the getters. Every value except the key is kept as a String.
 */
package com.welritro.client.greenDB.Table;

/**
 * 用药情况表
 */
public class Medical {
    /**
     * Row key in the MEDICAL table. If it is left null on a new entity, the database assigns the
     * key on insert, and MedicalDao then stores that row ID here.
     */
    private Long id;
    /**
     * 药品组建成员ID
     */
    private String UUID;
    /**
     * 药品组(基本药品、胰岛素、其他药品)
     */
    private String medicine;

    /**
     * 服用次数
     */
    private String medicine_times;

    /**
     * 单次剂量
     */
    private String medicine_dosage;

    /**
     * 糖尿病随访表_ID
     */
    private String diabetes_visit_id;

    public Medical() {
    }

    public Medical(Long id) {
        this.id = id;
    }

    /**
     * Argument order follows the table's column order. MedicalDao.readEntity relies on this order
     * when it passes cursor columns 0 to 5 straight through.
     */
    public Medical(Long id, String UUID, String medicine, String medicine_times, String medicine_dosage, String diabetes_visit_id) {
        this.id = id;
        this.UUID = UUID;
        this.medicine = medicine;
        this.medicine_times = medicine_times;
        this.medicine_dosage = medicine_dosage;
        this.diabetes_visit_id = diabetes_visit_id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUUID() {
        return UUID;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    public String getMedicine() {
        return medicine;
    }

    public void setMedicine(String medicine) {
        this.medicine = medicine;
    }

    public String getMedicine_times() {
        return medicine_times;
    }

    public void setMedicine_times(String medicine_times) {
        this.medicine_times = medicine_times;
    }

    public String getMedicine_dosage() {
        return medicine_dosage;
    }

    public void setMedicine_dosage(String medicine_dosage) {
        this.medicine_dosage = medicine_dosage;
    }

    public String getDiabetes_visit_id() {
        return diabetes_visit_id;
    }

    public void setDiabetes_visit_id(String diabetes_visit_id) {
        this.diabetes_visit_id = diabetes_visit_id;
    }

}
