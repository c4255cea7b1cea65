/*
 * Converts a VSI resource between an FDN with NE, optional VR and VSI parts and the device, VR,
 * VSI ID and VSI name. deserialize reads NE and VR, then setValue takes the VSI ID from fragment
 * position 0 and the name from position 1. serialize writes NE, a VR part unless VR is 0 or -1,
 * and a fragment holding the ID then the name. The class keeps its own vrID field, which its
 * constructors, setVrID(Integer) and getVrID use.
 */
package com.huawei.vmf.adapter.common.fdn.service;

import com.huawei.commextend.frameutil.uid.StrLinker;
import com.huawei.commextend.frameutil.uid.StrSpliter;
import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.exception.UIDParseException;
import com.huawei.vmf.adapter.common.fdn.AbstractUniResIDParser;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

/**
 * VSI逻辑资源ID解析实现类
 * 
 */
public class VsiUniResIDParser
    extends AbstractUniResIDParser
{
    public static final String TYPE = "VSI";

    private static final int VSI_ID_INDEX = 0;

    private static final int VSI_NAME_INDEX = 1;

    private int vrID;

    /**
     * Primitive, so it is 0 when the three-argument constructor is used or no ID was parsed.
     */
    private long vsiID;

    private String vsiName;

    public VsiUniResIDParser(int devID, int vrID, long vsiID, String vsiName)
    {
        this.devID = devID;
        this.vrID = vrID;
        this.vsiID = vsiID;
        this.vsiName = vsiName;
    }

    /**
     * Name-only form: vsiID stays 0, and serialize writes it as 0.
     */
    public VsiUniResIDParser(int devID, int vrID, String vsiName)
    {
        this.devID = devID;
        this.vrID = vrID;
        this.vsiName = vsiName;
    }

    @Override
    public Object deserialize(String fdn)
        throws UIDParseException
    {
        StrUIDParser uidParser = parseFdn(fdn, TYPE);
        // NE falls back to -1 and VR to 0 when absent.
        this.setDevID(intValue(uidParser.strValue("NE"), -1));
        this.setVrID(intValue(uidParser.strValue("VR"), 0));

        StrSpliter strSpliter = parseFragment(uidParser.strValue(TYPE));
        this.setValue(strSpliter);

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

        // VR is written only for a real value; 0 and -1 both leave it out.
        if ((0 != this.vrID) && (-1 != this.vrID))
        {
            factory.append("VR", this.vrID);
        }

        StrLinker linker = new StrLinker();
        // ID first, then name, matching VSI_ID_INDEX and VSI_NAME_INDEX in setValue.
        linker.append(this.vsiID);
        linker.append(this.vsiName);

        factory.append(TYPE, linker.getStr());
        return factory.getStr();
    }

    /**
     * 从StrSpliter中设置VSI值
     * 
     * @param strSpliter 解析VSI FDN后得到的split结果。
     */
    public void setValue(StrSpliter strSpliter)
    {
        // i counts fields from 0. Only positions 0 and 1 are used, and further fields are ignored.
        int i = 0;
        while (strSpliter.next())
        {
            if (VSI_ID_INDEX == i)
            {
                // The ID text goes through AsnUtil.longValue. The name at position 1 is stored as
                // given, even when empty.
                this.vsiID = AsnUtil.longValue(strSpliter.strValue());
            }
            if (VSI_NAME_INDEX == i)
            {
                this.vsiName = strSpliter.strValue();
            }
            i++;
        }
    }

    /**
     * 设置VR ID
     * 
     * @param vrID 虚拟路由ID
     */
    public void setVrID(Integer vrID)
    {
        // Null leaves the current VR unchanged; for example, a vrID of 5 stays 5.
        if (null != vrID)
        {
            this.vrID = vrID;
        }
    }

    /**
     * VSI逻辑资源ID 解析实现类构造函数
     */
    public VsiUniResIDParser()
    {

    }

    @Override
    public int getVrID()
    {
        return vrID;
    }

    /**
     * 获取VSI ID
     * 
     * @return long VSI ID
     */
    public long getVsiID()
    {
        return vsiID;
    }

    /**
     * 获取VSI名称
     * 
     * @return String VSI名称
     */
    public String getVsiName()
    {
        return vsiName;
    }

    /**
     * 设置VSI Name
     * 
     * @param vsiName VSI名称
     */
    public void setVsiName(String vsiName)
    {
        this.vsiName = vsiName;
    }

}
