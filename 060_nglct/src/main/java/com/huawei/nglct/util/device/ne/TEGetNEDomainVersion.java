/*
 * Eager singleton that exposes NE type and domain-version lookups by delegating to a
 * TEGetNEDomainVersionImpl managed through AbstractSDMgr. Lookups go through getImpl(), while
 * parseNENode, addDevAndNeTypeMap, addDomain and isNewPNPEquipment go through getTmp(); the base
 * class decides which instance each accessor returns.
 */
package com.huawei.nglct.util.device.ne;

import com.huawei.trans.util.pnp.AbstractSDMgr;
import com.huawei.trans.util.pnp.AbstractSDMgrImpl;

import org.w3c.dom.Node;

public class TEGetNEDomainVersion extends
        AbstractSDMgr<TEGetNEDomainVersionImpl>
{
    /**
     * Created at class load; the private constructor keeps this the only instance.
     */
    private static final TEGetNEDomainVersion INSTANCE = new TEGetNEDomainVersion();

    /**
     * 构造方法
     */
    private TEGetNEDomainVersion()
    {
        super();
    }

    public static TEGetNEDomainVersion getInstance()
    {
        return INSTANCE;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public AbstractSDMgrImpl createImpl()
    {
        // Factory hook for the base class; each call builds a new implementation with its own
        // maps.
        return new TEGetNEDomainVersionImpl();
    }

    public String getBundleName(int neType)
    {
        return getImpl().getBundleName(neType);
    }

    public String getCnemgrDomain(int neType)
    {
        return getImpl().getCnemgrDomain(neType);
    }

    public int getDevType(int neType)
    {
        return getImpl().getDevType(neType);
    }

    public String getDomain(int neType)
    {
        return getImpl().getDomain(neType);
    }

    public int getNeType(int devType)
    {
        return getImpl().getNeType(devType);
    }

    public String getNETypeName(int neType)
    {
        return getImpl().getNETypeName(neType);
    }

    public boolean isSupportSlaveShelf(int neType)
    {
        return getImpl().isSupportSlaveShelf(neType);
    }

    public void parseNENode(Node node)
    {
        getTmp().parseNENode(node);
    }
    
    public void addDevAndNeTypeMap(int neType, int devType)
    {
        getTmp().addDevAndNeTypeMap(neType,devType);
    }
    
    public void addDomain(int neType, TEDomainVersion domainVer)
    {
        getTmp().addDomain(neType,domainVer);
    }
    
    /**
     * Unlike the other lookups, this one reads through getTmp() rather than getImpl().
     */
    public boolean isNewPNPEquipment(int neType)
    {
        return getTmp().isNewPNPEquipment(neType);
    }
}
