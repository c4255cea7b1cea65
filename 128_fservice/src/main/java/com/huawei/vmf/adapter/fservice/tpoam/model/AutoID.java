/*
 * Models an ID record for the MPLSTPOAM feature with three fields: device ID, ID type and an ID
 * value string. The key constants do not share the field names: AUTO_ID is the key "iDevId",
 * AUTO_TYPE is "iIdType" and AUTO_VALUE is "strIdValue". The fields are nullable and are set and
 * read only through plain accessors.
 */
package com.huawei.vmf.adapter.fservice.tpoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * mpls tp oam autoid模型.
 *
 */
public class AutoID extends VmfMO{
    private static final long serialVersionUID = 5559882399053677901L;
    
    /**
     * 属性名称:iDevId
     */
    public static final String AUTO_ID = "iDevId";

    /**
     * 属性名称:iIdType
     */
    public static final String AUTO_TYPE = "iIdType";

    /**
     * 属性名称:strIdValue
     */
    public static final String AUTO_VALUE = "strIdValue";

    private Integer iDevId;

    private Integer iIdType;
    
    private String strIdValue;
    
    /**
     * Files this record under the same MPLSTPOAM feature as the other models here.
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.MPLSTPOAM;
    }
    
    /**
     * 获取属性iDevId
     */
    public Integer getiDevId()
    {
        return this.iDevId;
    }
    
    /**
     * 获取属性iIdType
     */
    public Integer getiIdType()
    {
        return this.iIdType;
    }
    
    /**
     * 设置属性iDevId
     */
    public void setiDevId(Integer iDevId)
    {
        this.iDevId = iDevId;
    }

    /**
     * 设置属性iIdType
     */
    public void setiIdType(Integer iIdType)
    {
        this.iIdType = iIdType;
    }
    
    /**
     * @return the strIdValue
     */
    public String getStrIdValue()
    {
        return strIdValue;
    }

    /**
     * @param strIdValue the strIdValue to set
     */
    public void setStrIdValue(String strIdValue)
    {
        this.strIdValue = strIdValue;
    }
}
