/*
 * Holds a single DRUG_ID string for this request, stored and returned unchanged by its accessors.
 */
package com.welritro.client.rqt.obj;

public class JkxMedicineDetailedRequest extends JkxRequsetBase
{
    private String DRUG_ID;

    public String getDRUG_ID() {
        return DRUG_ID;
    }

    public void setDRUG_ID(String DRUG_ID) {
        this.DRUG_ID = DRUG_ID;
    }
}
