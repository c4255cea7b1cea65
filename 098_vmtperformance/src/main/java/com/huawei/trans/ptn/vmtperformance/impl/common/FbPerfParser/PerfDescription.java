/*
 * Process-wide singleton front for performance description data, namely FB relations and the
 * not-in-MO FB list. Adds go to the PerfDescriptionImpl returned by getTmp(), while lookups read
 * the one returned by getImpl(), so callers only see the typed add and query methods.
 */
package com.huawei.trans.ptn.vmtperformance.impl.common.FbPerfParser;

import com.huawei.trans.util.pnp.AbstractSDMgr;
import com.huawei.trans.util.pnp.AbstractSDMgrImpl;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;

/**
 * 性能描述资源管理类
 * 功能描述：提供获取和存储性能资源的接口。
 */
public class PerfDescription extends AbstractSDMgr<PerfDescriptionImpl> {
    private static final PerfDescription INSTANCE = new PerfDescription();

    private PerfDescription() {

    }

    public static synchronized PerfDescription getInstance() {
        return INSTANCE;
    }

    @Override
    public AbstractSDMgrImpl createImpl() {
        return new PerfDescriptionImpl() ;
    }

    /**
     * The impl sorts the aeIDList passed here in place, so the caller's list is changed.
     */
    public void addFbRelation(IntArrayList aeIDList, IntArrayList fbList) {
        ((PerfDescriptionImpl) getTmp()).addFbRelation(aeIDList, fbList);
    }

    public IntArrayList getFbRelationlist(Integer aeID)
    {
        return ((PerfDescriptionImpl) getImpl()).getFbRelationlist(aeID);
    }

    public void addFbNotInMO(IntArrayList fbList) {
        ((PerfDescriptionImpl) getTmp()).addFbNotInMO(fbList);
    }

    public boolean isFbNotInMO(Integer aeID) {
        return ((PerfDescriptionImpl) getImpl()).isFbNotInMO(aeID);
    }

}
