/*
 * Converts a VNI resource between an FDN with NE, optional VR and VNI parts and the device ID and
 * VNI value. The class keeps its own devID and vrID fields and overrides the base-class accessors
 * to use them, so both deserialize and serialize go through these fields. deserialize reads NE and
 * the VNI values but never reads VR.
 */
package com.huawei.vmf.adapter.common.fdn.service;

import com.huawei.commextend.frameutil.uid.StrSpliter;
import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.exception.UIDParseException;
import com.huawei.vmf.adapter.common.fdn.AbstractUniResIDParser;

/**
 * VNI逻辑资源ID解析实现类
 * 
 */
public class VniInfoResIDParser extends AbstractUniResIDParser
{                  
    public static final String TYPE = "VNI";
    
    private int devID;
    
    private int vrID;
    
    /**
     * Null until set or parsed. serialize needs it non-null because it unboxes the value.
     */
    private Integer vniId;
    @Override
    public Object deserialize(String fdn)
            throws UIDParseException
    {
        checkFDN(fdn);
        StrUIDParser uidParser = parseFdn(fdn,TYPE);
    
        // pollute this parser
        this.setDevID(intValue(uidParser.strValue("NE"), -1));
        StrSpliter vlanSpliter = new StrSpliter();
        vlanSpliter.parse(uidParser.strValue(TYPE));
        // Every value in the VNI part is read and each one overwrites vniId, so the last value
        // wins. A value intValue cannot convert gets the -1 fallback.
        while (vlanSpliter.next())
        {
            String value = vlanSpliter.strValue();
            this.setVniId(intValue(value, -1));
        }
        return null;
    
    }

    @Override
    public String getMOType()
    {
        return TYPE;
    }

    @Override
    public String serialize()
            throws UIDParseException
    {
        StrUIDFactory factory = new StrUIDFactory();
        factory.append("NE", this.devID);

        // VR appears only when it is non-zero. Because deserialize never reads VR, a fresh
        // instance keeps 0 and its output has no VR part.
        if (0 != this.vrID)
        {
            factory.append("VR", this.vrID);
        }

        factory.append(TYPE, this.vniId.intValue());

        return factory.getStr();

    }

    @Override
    public int getDevID()
    {
        return devID;
    }

    @Override
    public int getVrID()
    {
        return vrID;
    }
    

    /**
     * 获取VNI值
     * @return Integer VNI值
     */
    public Integer getVniId() 
    {
        return vniId;
    }
        
    @Override
    public void setDevID(int devID)
    {
        this.devID = devID;
    }

    @Override
    public void setVrID(int vrID)
    {
        this.vrID = vrID;
    }

    /**
     * 设置VNI值
     * @param vniId VNI值
     * @return 无
     */
    public void setVniId(Integer vniId) 
    {
        this.vniId = vniId;
    }

    
}
