/*
 * Converts between a route policy FDN and a device ID, VR ID and policy name. The ROUTEPOLICY
 * value has two positional fragments: index 0 is left empty by serialize and ignored when reading,
 * and index 1 is the name. setRoutePolicyParas is protected, so a subclass can reuse the same
 * index walk.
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
 * 路由策略FDN解析器
 * 
 */
public class RoutePolicyUniResIDParser extends AbstractUniResIDParser
{
    /**
     * 
     * 路由策略名称
     */
    private String name;
    
    /**
     * ROUTEPOLICY=1,<NAME>
     */
    protected static final int ROUTEPOLICY_NAME_INDEX = 1;
    
    /**
     * <默认构造函数>
     * 
     */
    public RoutePolicyUniResIDParser()
    {

    }
    
    /**
     * <构造函数>
     * 
     */
    public RoutePolicyUniResIDParser(int devID, int vrID, String name)
    {
        // devID and vrID are inherited fields set directly. A vrID of 0 here means serialize will
        // omit the VR part.
        this.devID = devID;
        this.vrID = vrID;
        this.name = name;
    }
    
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

        // NE defaults to -1 and VR to 0 when the keys are absent.
        this.setDevID(this.intValue(parser.strValue("NE"), -1));
        this.setVrID(this.intValue(parser.strValue("VR"), 0));

        // Only the text after ROUTEPOLICY= is split. The name is then taken from its second
        // fragment.
        StrSpliter routePolicySpliter = this.parseFragment(parser.strValue(this.getMOType()));
        this.setRoutePolicyParas(routePolicySpliter);
        return null;
    }

    public String getMOType()
    {
        return "ROUTEPOLICY";
    }
    
    /**
     * 
     * 获取路由策略名称
     * @return
     */
    public String getRoutePolicyName()
    {
        return this.name;
    }
    
    /**
     * 序列化
     * @return FDN字符串
     * @throws UIDParseException 序列化异常
     */
    public String serialize() throws UIDParseException
    {
        StrUIDFactory factory = new StrUIDFactory();

        factory.append("NE", this.devID);
        if (0 != this.vrID)
        {
            factory.append("VR", this.vrID);
        }

        // The leading empty fragment keeps the name at ROUTEPOLICY_NAME_INDEX 1, which is where
        // setRoutePolicyParas looks for it.
        StrLinker linker = new StrLinker();
        //增加空index
        AsnUtil.linkFdnFragment(linker, "");
        //增加路由策略名称
        AsnUtil.linkFdnFragment(linker, this.name);

        factory.append(this.getMOType(), linker.getStr());

        return factory.getStr();
    }
    
    /**
     * 
     * 设置路由策略名称
     * @param rpName
     */
    public void setRoutePolicyName(String rpName)
    {
        this.name = rpName;
    }

    /**
     * 
     * <设置路由策略参数>
     */
    protected void setRoutePolicyParas(StrSpliter routePolicySpliter)
    {
        // 设置下标
        int index = 0;
        // Fragments are counted from 0, and only index 1 sets the name. If the value has a single
        // fragment, name keeps its earlier value.
        while (routePolicySpliter.next())
        {
            switch (index)
            {
                case ROUTEPOLICY_NAME_INDEX:
                    // 路由策略名称
                    this.name = routePolicySpliter.strValue();
                    break;
                default:
                    break;
            }
            index++;
        }
    }
}
