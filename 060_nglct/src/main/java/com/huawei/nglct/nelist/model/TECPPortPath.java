/*
 * Singleton that forwards storage and lookup of TECPPortPathRecord entries, keyed by NE type and
 * cp type, to a TECPPortPathImpl made by createImpl.
 */
package com.huawei.nglct.nelist.model;

import com.huawei.nglct.nelist.model.circuitpack.TECPPortPathRecord;
import com.huawei.trans.util.pnp.AbstractSDMgr;
import com.huawei.trans.util.pnp.AbstractSDMgrImpl;

import java.util.List;

/**
 *   cp port path  
 *
 */
public class TECPPortPath extends AbstractSDMgr<TECPPortPathImpl> 
{
    private static final TECPPortPath INSTANCE = new TECPPortPath();

    private TECPPortPath()
    {

    }

    /**
     * The instance is created at class load, so the lock only guards a plain read.
     */
    public synchronized static TECPPortPath getInstance()
    {
        return INSTANCE;
    }

    @Override
    public AbstractSDMgrImpl createImpl()
    {
        return new TECPPortPathImpl();
    }

    public void addSDHCPPortPathPara(int neType, int shelf, int cpType, TECPPortPathRecord record) 
    {
        getTmp().addSDHCPPortPathPara(neType, shelf, cpType, record);
    }
    
    /**
     * Unlike the getters in TEAlarmDataMgr, this one also goes through getTmp(), the same accessor
     * addSDHCPPortPathPara writes to.
     */
    public List<TECPPortPathRecord> getSDHCPPortPathPara(int neType, int cpType) 
    {
        return getTmp().getSDHCPPortPathPara(neType, cpType);
    }
    

}
