/*
 * Provides the single NE management sponsor, built at class load; TEObjMgrSponsorUtil returns it
 * for TE_NEMGRTRANS_SPONSOR.
 */
package com.huawei.nglct.bscfg.audience;

/**
 * <p>Description: 网元管理托管方. </p>
 */
public class TENEMgrTransSponsor extends TEObjMgrTransSponsor {

    private static TENEMgrTransSponsor instance;

    static {
        instance = new TENEMgrTransSponsor();
    }

    private TENEMgrTransSponsor() {

    }

    public static TENEMgrTransSponsor getInstance() {
        return instance;
    }

}
