/*
 * Converts between a PWE3 instance's FDN string and its fields. deserialize reads NE and VR into
 * the inherited device and VR IDs, then splits the PWE3 value by position into service type,
 * interface ID and interface name. serialize rebuilds the same layout from the current fields.
 * Both directions rely on the order 0 service type, 1 interface ID, 2 interface name, so a change
 * on one side must be matched on the other. deserialize returns null, so callers read the results
 * through the getters.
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
 * 
 * PWE3实例FDN解析
 * 
 * <br/>
 * NE=74,VR=19,PWE3=17,11,"localhost"
 * 
 * 
 */
public class Pwe3UniResIDParser extends AbstractUniResIDParser
{
    /**
     * 
     * 业务类型下标
     */
    private static final int SERVICE_TYPE_INDEX = 0;
    
    /**
     * 
     * 接口下标
     */
    private static final int IF_ID_INDEX = 1;
    
    /**
     * 
     * 接口名称下标
     */
    private static final int INTERFACE_NAME_INDEX = 2;

    /**
     * 
     * 业务类型
     */
    private Integer serviceType;

    /**
     * 
     * 接口
     */
    private String ifID;

    /**
     * 
     * 接口名称
     */
    private String interfaceName;

    /**
     * 
     * 反序列化
     * 
     * @param fdn
     * 
     * @return
     * 
     * @throws UIDParseException
     *             ,IllegalArgumentException
     * 
     */
    public Object deserialize(String fdn) throws UIDParseException
    {
        this.checkFDN(fdn);

        StrUIDParser parser = this.parseFdn(fdn, this.getMOType());

        // A missing NE value gives device ID -1, and a missing VR value gives 0. The 0 default
        // matches serialize, which leaves VR out when it is 0, so such an FDN round-trips
        // unchanged.
        this.setDevID(this.intValue(parser.strValue("NE"), -1));
        this.setVrID(this.intValue(parser.strValue("VR"), 0));

        // Only the value after PWE3= is split. For NE=74,VR=19,PWE3=17,11,"localhost" that value
        // is 17,11,"localhost".
        StrSpliter vrSpliter = this.parseFragment(parser.strValue(this.getMOType()));

        this.setPwe3Paras(vrSpliter);

        return null;

    }

    public String getMOType()
    {
        return "PWE3";
    }

    public String serialize() throws UIDParseException
    {
        StrUIDFactory factory = new StrUIDFactory();

        factory.append("NE", this.devID);
        if (0 != this.vrID)
        {
            factory.append("VR", this.vrID);
        }

        // Fragments are linked in index order so that setPwe3Paras reads each one back into the
        // same field.
        StrLinker linker = new StrLinker();
        AsnUtil.linkFdnFragment(linker, this.serviceType);
        AsnUtil.linkFdnFragment(linker, this.ifID);
        AsnUtil.linkFdnFragment(linker, this.interfaceName);

        factory.append(this.getMOType(), linker.getStr());

        return factory.getStr();
    }

    private void setPwe3Paras(StrSpliter vrSpliter)
    {
        int index = 0;
        // A fragment after index 2 is read but ignored. If fewer than three fragments are present,
        // the later fields keep whatever they held before.
        while (vrSpliter.next())
        {
            if (Pwe3UniResIDParser.SERVICE_TYPE_INDEX == index)
            {
                this.serviceType = AsnUtil.intValue(vrSpliter.strValue());
            }
            else if (Pwe3UniResIDParser.IF_ID_INDEX == index)
            {
                this.ifID = vrSpliter.strValue();
            }
            else if (Pwe3UniResIDParser.INTERFACE_NAME_INDEX == index)
            {
                this.interfaceName = vrSpliter.strValue();
            }
            index++;
        }

    }

    public String getIfID()
    {
        return ifID;
    }

    public String getInterfaceName()
    {
        return interfaceName;
    }

    public Integer getServiceType()
    {
        return serviceType;
    }

    public void setIfID(String ifID)
    {
        this.ifID = ifID;
    }

    public void setInterfaceName(String interfaceName)
    {
        this.interfaceName = interfaceName;
    }

    public void setServiceType(Integer serviceType)
    {
        this.serviceType = serviceType;
    }
}
