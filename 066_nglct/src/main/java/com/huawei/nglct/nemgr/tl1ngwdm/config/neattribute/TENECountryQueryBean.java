/*
 * Runs the country code query for an NE through the base class. Before delegating, it stores the
 * NE's type and host version in fields that public getters expose.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.neattribute;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;

/**
 * 国家代码查询.
 */
public class TENECountryQueryBean extends TETL1NEExplorerBean
{
    
    /**
     * 网元类型.
     */
    private int neType;
    
    /**
     * 版本号.
     */
    private String hostVersion;
    
    public int getNeType()
    {
        return neType;
    }
    
    public void setNeType(int neType)
    {
        this.neType = neType;
    }
    
    public String getHostVersion()
    {
        return hostVersion;
    }
    
    public void setHostVersion(String hostVersion)
    {
        this.hostVersion = hostVersion;
    }
    
    /**
     * Handling method.
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData,
            java.lang.String user, java.lang.String ipAddress)
    {
        // neid and the type and version fields are set before the base call, so they hold this
        // NE's values while the base processing runs.
        this.neid = neid;
        TENE ne = (TENE) TENEListUtils.getNEObj(neid);
        this.setNeType(ne.getNEType()); 
        this.setHostVersion(ne.getHostVersion()); 
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }
    
}
