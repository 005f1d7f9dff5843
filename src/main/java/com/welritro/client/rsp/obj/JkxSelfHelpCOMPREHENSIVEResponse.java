/*
 * Bundles six measurement groups, OXYGEN, BLOODSUGAR, BLOODPRESSURE, WHR, FAT and HW, each a
 * separate response object, under one record that JkxSelfHelpDetailResponse holds as
 * COMPREHENSIVE. Each group is null until its setter runs. Callers therefore read a value in two
 * steps and check the group for null first.
 */
package com.welritro.client.rsp.obj;

import java.io.Serializable;

/**
 * All six group types implement Serializable, so an instance passes through Java serialization
 * together with its nested groups.
 */
public class JkxSelfHelpCOMPREHENSIVEResponse implements Serializable {
    private OXYGENResponse OXYGEN;

    private BLOODSUGARResponse BLOODSUGAR;

    private BLOODPRESSUREResponse BLOODPRESSURE;

    private WHRResponse WHR;

    private FATResponse FAT;

    private HWResponse HW;

    public OXYGENResponse getOXYGEN() {
        return OXYGEN;
    }

    public void setOXYGEN(OXYGENResponse value) {
        this.OXYGEN = value;
    }

    public BLOODSUGARResponse getBLOODSUGAR() {
        return BLOODSUGAR;
    }

    public void setBLOODSUGAR(BLOODSUGARResponse value) {
        this.BLOODSUGAR = value;
    }

    public BLOODPRESSUREResponse getBLOODPRESSURE() {
        return BLOODPRESSURE;
    }

    public void setBLOODPRESSURE(BLOODPRESSUREResponse value) {
        this.BLOODPRESSURE = value;
    }

    public WHRResponse getWHR() {
        return WHR;
    }

    public void setWHR(WHRResponse value) {
        this.WHR = value;
    }

    public FATResponse getFAT() {
        return FAT;
    }

    public void setFAT(FATResponse value) {
        this.FAT = value;
    }

    public HWResponse getHW() {
        return HW;
    }

    public void setHW(HWResponse value) {
        this.HW = value;
    }
}
