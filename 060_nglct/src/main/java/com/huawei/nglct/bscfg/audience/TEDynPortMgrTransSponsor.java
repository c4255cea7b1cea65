/*
 * Provides the single dynamic port sponsor, created eagerly at class load, whose inherited
 * listener list and inquire serve TE_DYNPORTMGRTRANS_SPONSOR.
 */
package com.huawei.nglct.bscfg.audience;

/**
 * <p>Description: 动态端口管理托管方. </p>
 */
public class TEDynPortMgrTransSponsor extends TEObjMgrTransSponsor {
    private static TEDynPortMgrTransSponsor instance;

    static {
        instance = new TEDynPortMgrTransSponsor();
    }

    private TEDynPortMgrTransSponsor() {

    }

    public static TEDynPortMgrTransSponsor getInstance() {
        return instance;
    }

}
