/*
 * Wraps one string value, detectNeighborAll, as an LLDP-feature managed object; DETECTNEIGHBORALL
 * is the attribute key spelled like that field.
 */
package com.huawei.vmf.adapter.fservice.lldp.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class LinkdetectNeighborAction_detectAll extends VmfMO
{
    
    /**
     * SerialVersionUID
     */
    private static final long serialVersionUID = -1623093180790080272L;
    
    public static final String DETECTNEIGHBORALL = "detectNeighborAll";
    
    /**
     * The setter stores any string, null included, with no format check.
     */
    private String detectNeighborAll;
    
    public FeatureName getFeatureName()
    {
        return FeatureName.LLDP;
    }
    
    public String getDetectNeighborAll()
    {
        return detectNeighborAll;
    }
    
    public void setDetectNeighborAll(String detectNeighborAll)
    {
        this.detectNeighborAll = detectNeighborAll;
    }
    
}
