/*
 * Provides the single circuit pack sponsor, created eagerly when the class loads, which holds its
 * own listeners and forwards calls to them through the inherited inquire.
 */
package com.huawei.nglct.bscfg.audience;

/**
 * <p>Description: 单板管理托管方. </p>
 */
public class TECircuitPackMgrTransSponsor extends TEObjMgrTransSponsor {
    private static TECircuitPackMgrTransSponsor instance;

    static {
        instance = new TECircuitPackMgrTransSponsor();
    }

    private TECircuitPackMgrTransSponsor() {

    }

    /**
     * getInstance. <br>
     * @return 单例实例
     */
    public static TECircuitPackMgrTransSponsor getInstance() {
        return instance;
    }

}
