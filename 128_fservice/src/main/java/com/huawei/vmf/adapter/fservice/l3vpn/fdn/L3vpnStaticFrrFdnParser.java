/*
 * Converts static FRR objects to FDN strings and back. An extension-point service, looked up on
 * each call, takes over either direction when one is registered. Otherwise an
 * L3vpnStaticFrrUniResIDParser encodes or decodes the device ID, VR ID, VRF name and the master
 * and slave next hops and interface names. Both directions use the same seven fields, so decoding
 * an FDN produced by getFdn restores all of them.
 */
package com.huawei.vmf.adapter.fservice.l3vpn.fdn;

import com.huawei.vmf.adapter.common.fdn.service.L3vpnStaticFrrUniResIDParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.StaticFrr;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

/**
 * l3vpn静态FRR fdn解析器
 * 
 */
public class L3vpnStaticFrrFdnParser extends AbstractFdnParser<StaticFrr>
{
    
    /**
     * 将mo编码为fdn
     * 
     * @param mo StaticFrr
     * @return String
     */
    @Override
    public String getFdn(StaticFrr mo)
    {
        // 如果有fdn扩展点的实现
        IL3vpnStaticFrrFdnParserExtPoit extService = ExtendPointServiceMgr.getInstance()
            .getExtendPoitService(IL3vpnStaticFrrFdnParserExtPoit.class);
        if (null != extService)
        {
            return extService.getFdn(mo);
        }
        
        // Fallback path: the seven fields are set on a fresh parser, so nothing is shared between
        // calls. The setter order here differs from the getter order in getIndexMo, which does not
        // matter because each value goes to its own named setter.
        L3vpnStaticFrrUniResIDParser uniIDParser = new L3vpnStaticFrrUniResIDParser();
        uniIDParser.setDevID(mo.getDevID());
        uniIDParser.setVrID(mo.getVrID());
        uniIDParser.setVrfName(mo.getVrfName());
        uniIDParser.setNextHopMaster(mo.getNextHopMaster());
        uniIDParser.setIfNameMaster(mo.getIfNameMaster());
        uniIDParser.setNextHopSlave(mo.getNextHopSlave());
        uniIDParser.setIfNameSlave(mo.getIfNameSlave());
        return uniIDParser.serialize();
    }
    
    /**
     * 根据fdn构造mo实例化对象
     * 
     * @param fdn String
     * @return StaticFrr
     */
    @Override
    public StaticFrr getIndexMo(String fdn)
    {
        IL3vpnStaticFrrFdnParserExtPoit extService = ExtendPointServiceMgr.getInstance()
            .getExtendPoitService(IL3vpnStaticFrrFdnParserExtPoit.class);
        // The override also applies to decoding, so a registered service must handle both
        // directions consistently for a round trip to restore the object.
        if (null != extService)
        {
            return extService.getIndexMo(fdn);
        }
        
        // The decoded object gets the device, VR ID, VRF, and the master and slave next hops and
        // interfaces that getFdn encodes.
        StaticFrr mo = new StaticFrr();
        // The input FDN is kept on the object next to the parsed fields.
        mo.setFdn(fdn);
        L3vpnStaticFrrUniResIDParser uniIDParser = new L3vpnStaticFrrUniResIDParser();
        uniIDParser.deserialize(fdn);
        mo.setDevID(uniIDParser.getDevID());
        mo.setVrID(uniIDParser.getVrID());
        mo.setVrfName(uniIDParser.getVrfName());
        mo.setNextHopMaster(uniIDParser.getNextHopMaster());
        mo.setNextHopSlave(uniIDParser.getNextHopSlave());
        mo.setIfNameMaster(uniIDParser.getIfNameMaster());
        mo.setIfNameSlave(uniIDParser.getIfNameSlave());
        return mo;
    }
    
    /**
     * 获取StaticFrr类
     * 
     * @return Class<StaticFrr> StaticFrr类
     */
    public Class<StaticFrr> getMoClass()
    {
        return StaticFrr.class;
    }
}
