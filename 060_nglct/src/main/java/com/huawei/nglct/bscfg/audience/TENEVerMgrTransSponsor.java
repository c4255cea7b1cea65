/*
 * Provides the single NE program version sponsor, built at class load, with a listener list
 * separate from the other sponsors.
 */
package com.huawei.nglct.bscfg.audience;

/**
 * <p>Description: 网元程序版本管理托管方. </p>
 */
public class TENEVerMgrTransSponsor extends TEObjMgrTransSponsor {

    private static TENEVerMgrTransSponsor instance;
    static {
        instance = new TENEVerMgrTransSponsor();
    }

    private TENEVerMgrTransSponsor() {

    }

    public static TENEVerMgrTransSponsor getInstance() {
        return instance;
    }

}
