/*
 * Translates the interface key and network type between QAsnOspfCtp and the OSPFv3 AreaInterfaceV3
 * model. NceNetWorkType holds the numeric wire codes 0 to 4 that the decode switch matches on. Key
 * decoding reads the interface name from l3vpnCtpKey. Key encoding rebuilds that key from the
 * device, VR and interface name before setting the network type.
 */
package com.huawei.vmf.adapter.route.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnOspfCtp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.route.model.ospf.AreaInterfaceV3;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.ospf.QAsnOspfV3CtpTranslator;

/**
 * AreaInterfaceV3指定翻译器
 * 
 * 
 */
public class QAsnOspfV3CtpSpecTranslator extends AbstractAsnSpecTranslator<QAsnOspfV3CtpTranslator>
{
    
    /**
     * 网络类型定义
     */
    public static final class NceNetWorkType
    {
        
        private static final long serialVersionUID = 1L;
        /**
         * 未定义
         */
        public static final int UNDEFINE = 0;
        
        /**
         * 广播
         */
        public static final int BROADCAST = 1;
        
        /**
         * 非广播多路访问
         */
        public static final int NBMA = 2;
        
        /**
         * 点到多点
         */
        public static final int P2MP = 3;
        
        /**
         * 点对点
         */
        public static final int P2P = 4;
    }

    /**
     * Reads the interface name from l3vpnCtpKey, then maps the wire code: 1 gives BROADCAST, 4
     * POINT_TO_POINT, 3 POINT_TO_MULTIPOINT and 2 NBMA.
     */
    public void decodeKeyProperties(QAsnOspfCtp asn, AreaInterfaceV3 mo, IAsnTranslationContext context) throws VMFException
    {
    	InterfaceFdnParser parser = new InterfaceFdnParser();
        Interface ifMo = parser.getIndexMo(asn.l3vpnCtpKey);
        mo.setIfName(ifMo.getIfName());
        // Code 0 yields the value 0 rather than null, while any code outside 0 to 4 leaves type
        // null.
        Integer type = null;
        switch (asn.networkType)
        {
            case NceNetWorkType.UNDEFINE:
                type = NceNetWorkType.UNDEFINE;
                break;
            case NceNetWorkType.BROADCAST:
                type = AreaInterfaceV3.NETWORK_TYPE_ENUM.BROADCAST;
                break;
            case NceNetWorkType.P2P:
                type = AreaInterfaceV3.NETWORK_TYPE_ENUM.POINT_TO_POINT;
                break;
            case NceNetWorkType.P2MP:
                type = AreaInterfaceV3.NETWORK_TYPE_ENUM.POINT_TO_MULTIPOINT;
                break;
            case NceNetWorkType.NBMA:
                type = AreaInterfaceV3.NETWORK_TYPE_ENUM.NBMA;
                break;
            default:
                break;
        }
        // The result passes through AsnTranslatorUtil.integerValue under the name networkType
        // before it is set on mo.
        mo.setNetworkType(AsnTranslatorUtil.integerValue(type, "networkType", (Object[][]) null, mo, context));
    }

    public void encodeKeyProperties(AreaInterfaceV3 mo, QAsnOspfCtp asn, IAsnTranslationContext context) throws VMFException
    {
        // Only the device, VR and interface name are copied into a temporary Interface, which is
        // all TranslatorUtil.getIfUniResID is given to build l3vpnCtpKey.
        Interface ifMo = new Interface();
        ifMo.setDevID(mo.getDevID());
        ifMo.setVrID(mo.getVrID());
        ifMo.setIfName(mo.getIfName());
        asn.l3vpnCtpKey = TranslatorUtil.getIfUniResID(ifMo, context);

        // Defaults to UNDEFINE so that a model without a matching network type encodes as 0.
        asn.networkType = NceNetWorkType.UNDEFINE;
        this.encodeNetworkType(mo, asn, context);
    }

    /**
     * Compares mo's network type with the NceNetWorkType codes 4, 3, 2 and 1 and writes the
     * matching AreaInterfaceV3.NETWORK_TYPE_ENUM constant into asn; a null or unmatched type keeps
     * the value already there, which is UNDEFINE when reached from encodeKeyProperties.
     */
    public void encodeNetworkType(AreaInterfaceV3 mo, QAsnOspfCtp asn, IAsnTranslationContext context) throws VMFException
    {

        if (null != mo.getNetworkType())
        {
            if (mo.getNetworkType().equals(NceNetWorkType.P2P))
            {
                asn.networkType = AreaInterfaceV3.NETWORK_TYPE_ENUM.POINT_TO_POINT;
            }
            else if (mo.getNetworkType().equals(NceNetWorkType.P2MP))
            {
                asn.networkType = AreaInterfaceV3.NETWORK_TYPE_ENUM.POINT_TO_MULTIPOINT;
            }
            else if (mo.getNetworkType().equals(NceNetWorkType.NBMA))
            {
                asn.networkType = AreaInterfaceV3.NETWORK_TYPE_ENUM.NBMA;
            }
            else if (mo.getNetworkType().equals(NceNetWorkType.BROADCAST))
            {
                asn.networkType = AreaInterfaceV3.NETWORK_TYPE_ENUM.BROADCAST;
            }
        }

    }
}
