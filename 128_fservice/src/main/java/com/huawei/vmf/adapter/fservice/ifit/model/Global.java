/*
 * Plain holder for the IFIT-wide switch and node id. Both are nullable wrappers, so an unset value
 * stays null instead of false or 0. It adds no equals or hashCode of its own.
 */
package com.huawei.vmf.adapter.fservice.ifit.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class Global extends VmfMO
{

    /**
     * Each key is the exact name of its field.
     */
    public static final String ENABLE = "enable";

    public static final String NODE_ID = "nodeId";

    private static final long serialVersionUID = -8731918180443518625L;

    private Boolean enable;

    private Integer nodeId;

    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.IFIT;
    }

    public Boolean getEnable()
    {
        return enable;
    }

    public Integer getNodeId()
    {
        return nodeId;
    }

    public void setEnable(Boolean enable)
    {
        this.enable = enable;
    }

    public void setNodeId(Integer nodeId)
    {
        this.nodeId = nodeId;
    }
}
