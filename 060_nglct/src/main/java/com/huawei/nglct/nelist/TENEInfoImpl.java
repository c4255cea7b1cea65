/*
 * Looks up the element for an ID through the list manager and reports whether its gateway value is
 * 1.
 */
package com.huawei.nglct.nelist;

/**
 * 
 * 网元信息接口实现类
 * 
 */
public class TENEInfoImpl implements ITENEInfo {

    /**
     * 判断是否是网关
     */
    @Override
    public boolean isGateWayNE(int neid) {
        TENEListMgrIF neMgr = TENEListMgr.getInstance();
        TENE ne = neMgr.getNE(neid);
        return (ne.getNEGateWay() == 1);
    }

}
