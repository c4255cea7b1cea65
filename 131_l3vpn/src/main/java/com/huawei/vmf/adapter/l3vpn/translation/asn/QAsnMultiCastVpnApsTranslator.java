/*
 * Translates a multicast VPN APS protection entry between the MvpnAps model object and the
 * QAsnMultiCastVpnAps ASN structure. Decoding copies the parent VPN instance keys from an
 * L3vpnInstance stored in the context and refines them from the key FDN. It derives the working
 * and protection names from the protect type and stores the MO in the context. Unless the
 * operation mask marks a delete, it then applies the wait-to-restore time and the change table.
 * Encoding resets the ASN object to defaults and writes the FDN key. It then writes the work and
 * protect keys, chosen by whether the master name is a tunnel, the combined operation mask and
 * finally the result status.
 */
package com.huawei.vmf.adapter.l3vpn.translation.asn;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnMultiCastVpnAps;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnMvpnApssFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.MvpnAps;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.l3vpn.common.Utility;

import java.math.BigInteger;

/**
 * MvpnApsTranslator 组播VPN APS翻译
 *
 */
public class QAsnMultiCastVpnApsTranslator extends AbstractAsnTranslator<QAsnMultiCastVpnAps, MvpnAps>
{

    private static final OssLog logger = OssLogFactory.getLogger(QAsnMultiCastVpnApsTranslator.class);

    /**
     * 无效值
     */
    public static final Integer INVALID_VALUE = -1;
    /**
     * IFM作为保护对象
     */
    public static final Integer TUNNEL_PROTECTION_IFM = 1;
    /**
     * TUNNEL_PRO作为保护对象
     */
    public static final Integer TUNNEL_PROTECTION_TUNNEL = 2;

    /**
     * BIT0 MVPN APS 配置
     */
    public static final int STATIC_RI_MVPNAPS_ADD    = 1;
    /**
     * BIT1 MVPN APS 解配置
     */
    public static final int STATIC_RI_MVPNAPS_DEL    = 2;
    /**
     * BIT2 配置的wtrTime和当前设置wtrTime不一致
     */
    public static final int STATIC_RI_MVPNAPS_WTRTIME_CHG = 4;
    /**
     * 配置属性变化表
     */
    private static final Object[][] z_staticMvpnApsMasks =
    {
        {"wtrTime", STATIC_RI_MVPNAPS_WTRTIME_CHG},// CXO自定义属性变化表
    };

    //------------------------------------------------------------------------------------
    //---------------------------------------ASN->MO--------------------------------------
    //------------------------------------------------------------------------------------
    /**
     * decode MVPN APS配置下发
     * 
     * @param asnMcVpnAPS MVPN APS ASN
     * @param moMvpnAps MVPN APS MO
     * @param context ASN框架上下文
     * @throws VMFException VMFException
     */
    @Override
    public void decode(final QAsnMultiCastVpnAps asnMcVpnAPS, final MvpnAps moMvpnAps,
            final IAsnTranslationContext context) throws VMFException
    {
        // 1、参数检查
        if (asnMcVpnAPS == null || moMvpnAps == null)
        {
            // A null ASN or model object makes decoding a silent no-op.
            return;
        }

        // 2、解析KEY字段
        this.decodeKeyProperties(asnMcVpnAPS, moMvpnAps, context);
                 
        // 3、填充组播VPN APS属性
        decodeMvpnAps(asnMcVpnAPS, moMvpnAps, context);
    }
    
    /**
     * 填充组播VPN APS属性ASN-->MO
     * 
     * @param asnMcVpnAPS MVPN APS ASN
     * @param moMvpnAps MVPN APS MO
     * @param context ASN框架上下文
     */
    private void decodeMvpnAps(final QAsnMultiCastVpnAps asnMcVpnAPS, final MvpnAps moMvpnAps, 
            final IAsnTranslationContext context)
    {
        //获取L3VPN实例信息
        L3vpnInstance l3vpnInstance = (L3vpnInstance)context.getProperty(L3vpnInstance.class.getName());
        
        //从父MO获取VPN实例的D、Y信息
        moMvpnAps.setDevID(l3vpnInstance.getDevID());
        // The context must already hold the parent L3vpnInstance, otherwise the line above throws
        // NullPointerException; these parent values are defaults that decodeQAsnMvpnApsSpecKeys
        // replaces when the key FDN resolves to an MO.
        moMvpnAps.setVrID(l3vpnInstance.getVrID());
        moMvpnAps.setVrfName(l3vpnInstance.getVrfName());
        
        decodeQAsnMvpnApsSpecKeys(asnMcVpnAPS, moMvpnAps, context);

        // This call runs after the key decoding and always rewrites both interface names, so names
        // taken from the key FDN never survive it.
        decodeTnlKey(asnMcVpnAPS, moMvpnAps);
        //部署状态
        moMvpnAps.setDeployStatus(this.integerValue(asnMcVpnAPS.iDeployStatus, "deployStatus", (Object[][]) null,
            moMvpnAps, context));
        
        //更新参数到上下文
        context.addProperty(MvpnAps.class.getName(), moMvpnAps);
        
        // 3、判断MVPN APS是否删除
        EOperationType operType = this.setAddOrDeleted(moMvpnAps, STATIC_RI_MVPNAPS_ADD, STATIC_RI_MVPNAPS_DEL,
            asnMcVpnAPS.poOperMask, context);
        // For a delete, wtrTime and the change table are not applied; the MO already holds its
        // keys, names and deploy status and is already in the context.
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }
        //wtrTime
        moMvpnAps.setWtrTime(this.integerValue(asnMcVpnAPS.rvtTime, "wtrTime", z_staticMvpnApsMasks, moMvpnAps, context));
        
        // 4、设置组播VPN
        this.setChanged(moMvpnAps, z_staticMvpnApsMasks, asnMcVpnAPS.poOperMask, context);
    }

    /**
     * Fills the master and slave names from the protect type. Type 1 takes the master from the
     * working interface FDN and the slave from the protection tunnel FDN. Type 2 takes both from
     * tunnel FDNs. Any other value, including -1, leaves both as "nil".
     */
    private void decodeTnlKey(final QAsnMultiCastVpnAps asnMcVpnAPS, final MvpnAps moMvpnAps)
    {

        moMvpnAps.setIfNameMaster("nil");
        moMvpnAps.setIfNameSlave("nil");
        if (INVALID_VALUE.intValue() != asnMcVpnAPS.iProctectType
            && TUNNEL_PROTECTION_IFM.intValue() == asnMcVpnAPS.iProctectType)
        {
            // For type 1, poWorkCtpKey and poProtectTnlKey must be non-null, because their FDN
            // strings are read directly.
            moMvpnAps.setIfNameMaster(decodeInterface(StringUtil.globalString(asnMcVpnAPS.poWorkCtpKey.strFDN)));
            moMvpnAps.setIfNameSlave(Utility.INSTANCE.getTunnelNameByFDN(
                    StringUtil.globalString(asnMcVpnAPS.poProtectTnlKey.strFDN)));

        }
        else if (INVALID_VALUE.intValue() != asnMcVpnAPS.iProctectType
            && TUNNEL_PROTECTION_TUNNEL.intValue() == asnMcVpnAPS.iProctectType)
        {

            // For type 2 the working name comes from poWorkTnlKey rather than the CTP key, and
            // both tunnel keys must be non-null.
            moMvpnAps.setIfNameMaster(Utility.INSTANCE.getTunnelNameByFDN(
                    StringUtil.globalString(asnMcVpnAPS.poWorkTnlKey.strFDN)));
            moMvpnAps.setIfNameSlave(Utility.INSTANCE.getTunnelNameByFDN(
                    StringUtil.globalString(asnMcVpnAPS.poProtectTnlKey.strFDN)));
        }
    }

    /**
     * decodeInterface 根据接口FDN获取接口名
     * 
     * @param fdn
     *            接口FDN
     * @return 接口名，FDN为空时返回null
     */
    public String decodeInterface(final String fdn)
    {
        // An empty FDN returns null; otherwise the parser turns the FDN into an Interface model,
        // and that model's name is returned.
        String ifName = null;
        if (StringUtil.isEmpty(fdn))
        {
            return ifName;
        }
        InterfaceFdnParser parser = new InterfaceFdnParser();

        Interface ifMo = parser.getIndexMo(fdn);

        ifName = ifMo.getIfName();
        return ifName;
    }

    /**
     * 填充组播VPN APS ASN Key复合结构属性构建
     * 
     * @param asnMcVpnAPS
     *            MVPN APS ASN
     * @param moMvpnAps
     *            MVPN APS MO
     * @param context
     *            ASN框架上下文
     */
    private void decodeQAsnMvpnApsSpecKeys(final QAsnMultiCastVpnAps asnMcVpnAPS, final MvpnAps moMvpnAps,
            final IAsnTranslationContext context)
    {
        // Without a key structure, neither the FDN-based keys nor the serial number are set.
        if (null == asnMcVpnAPS.mVpnApsKey)
        {
            return;
        }

        // 通过FDN解析
        // FDN相等取其它属性
        if (!StringUtil.isEmpty(StringUtil.globalString(asnMcVpnAPS.mVpnApsKey.strFDN)))
        {

            // 取变化表中的FDN
            L3vpnMvpnApssFdnParser parser = new L3vpnMvpnApssFdnParser();
            // The parser rebuilds an MvpnAps from the key; a null result leaves the keys taken
            // from the parent in place.
            MvpnAps moMvpnApsIn = (MvpnAps)parser.getIndexMo(asnMcVpnAPS.mVpnApsKey);
            if (moMvpnApsIn != null)
            {
                //从FDN解析出的MO获取VPN实例的D、Y信息
                moMvpnAps.setDevID(moMvpnApsIn.getDevID());
                moMvpnAps.setVrID(moMvpnApsIn.getVrID());
                moMvpnAps.setVrfName(moMvpnApsIn.getVrfName());
                moMvpnAps.setIfNameMaster(moMvpnApsIn.getIfNameMaster());
                moMvpnAps.setIfNameSlave(moMvpnApsIn.getIfNameSlave());

            }
        }
        //设置关键字
        moMvpnAps.setSerialNum(StringUtil.globalString(asnMcVpnAPS.mVpnApsKey.poSerialNum));
    }

    /**
     * 解析KEY字段ASN-->MO，当前无需处理
     * 
     * @param asnMcVpnAPS MVPN APS ASN
     * @param moMvpnAps MVPN APS MO
     * @param context ASN框架上下文
     */
    public void decodeKeyProperties(final QAsnMultiCastVpnAps asnMcVpnAPS, final MvpnAps moMvpnAps,
            final IAsnTranslationContext context)
    {
    }

    //------------------------------------------------------------------------------------
    //---------------------------------------MO->ASN--------------------------------------
    //------------------------------------------------------------------------------------

    /**
     * encode MVPN APS ASN下发
     * 
     * @param moMvpnAps MVPN APS MO  
     * @param qasnVplsStaticMac  MVPN APS ASN
     * @param context ASN框架上下文
     * @throws VMFException  VMFException
     */
    @Override
    public void encode(final MvpnAps moMvpnAps, final QAsnMultiCastVpnAps qasnVplsStaticMac,
            final IAsnTranslationContext context) throws VMFException
    {
        // 1、判断入参合法性
        if (null == qasnVplsStaticMac || null == moMvpnAps)
        {
            // A null argument skips encoding entirely, so the ASN object is not reset to defaults.
            return;
        }

        // 2、初始ASN赋值
        AsnUtil.setDefaultAsnValue(qasnVplsStaticMac);

        // 3、 属性赋值，填充资源Key
        encodeKeyProperties(moMvpnAps, qasnVplsStaticMac, context);

        // 4、第一优先级 属性
        encodeMvpnAps(moMvpnAps, qasnVplsStaticMac, context);

        // 5、操作执行结果属性
        if (null == qasnVplsStaticMac.poResult)
        {
            qasnVplsStaticMac.poResult = new QAsnSingleReturn();
        }

        // The result status is derived from the model object and the context, and it replaces any
        // earlier poResult.
        qasnVplsStaticMac.poResult = this.getQAsnSingleReturn(moMvpnAps, context);
    }

    /**
     * mc vpn aps属性设置ASN<---MO
     * 
     * @param moMvpnAps MVPN APS MO
     * @param qasnVPLSBridge MVPN APS ASN
     * @param context ASN框架上下文
     */
    private void encodeMvpnAps(final MvpnAps moMvpnAps, final QAsnMultiCastVpnAps qasnVPLSBridge,
            final IAsnTranslationContext context)
    {
        // 设置一个新的operMask
        int mask = 0x0;
        //wtrTime
        qasnVPLSBridge.rvtTime = this.intValue(moMvpnAps.getWtrTime());
        // A master name recognised as a tunnel selects protect type 2 and fills the work tunnel
        // key. Any other name is treated as an interface, selects type 1 and fills the work CTP
        // key, mirroring decodeTnlKey.
        if (Utility.INSTANCE.isTunnel(moMvpnAps.getIfNameMaster()))
        {
            qasnVPLSBridge.poWorkTnlKey = Utility.INSTANCE.getKeyUniResID(moMvpnAps.getIfNameMaster(), moMvpnAps);
            qasnVPLSBridge.iProctectType = TUNNEL_PROTECTION_TUNNEL;
        } 
        else
        {
            qasnVPLSBridge.poWorkCtpKey = Utility.INSTANCE.getKeyUniResID(moMvpnAps.getIfNameMaster(), moMvpnAps);
            qasnVPLSBridge.iProctectType = TUNNEL_PROTECTION_IFM;
        }

        // The slave name is always encoded as the protection tunnel key, matching decode, which
        // reads the slave only from poProtectTnlKey.
        qasnVPLSBridge.poProtectTnlKey = Utility.INSTANCE.getKeyUniResID(moMvpnAps.getIfNameSlave(), moMvpnAps);
        Utility.INSTANCE.getKeyUniResID(moMvpnAps.getIfNameSlave(), moMvpnAps);
        // The change bits use 1 for add, 2 for delete and 4 for a wtrTime change, as declared in
        // the constants and the change table above.
        mask |= this.setChangeMask(moMvpnAps, context, z_staticMvpnApsMasks, STATIC_RI_MVPNAPS_ADD, STATIC_RI_MVPNAPS_DEL);
        // 部署状态
        qasnVPLSBridge.iDeployStatus = this.intValue(moMvpnAps.getDeployStatus());

        // getOperMask takes the current poOperMask and the new bits; its Integer result is stored
        // as a BigInteger through its decimal string, so 5 becomes BigInteger 5.
        Integer operMask = this.getOperMask(qasnVPLSBridge.poOperMask, mask);
        qasnVPLSBridge.poOperMask = new BigInteger(operMask.toString());
    }

    /**
     * encode KEY ASN<---MO
     * 
     * @param moMvpnAps MVPN APS MO  
     * @param qasnMcVpnAPS  MVPN APS ASN
     * @param context ASN框架上下文
     */
    private void encodeKeyProperties(final MvpnAps moMvpnAps, final QAsnMultiCastVpnAps qasnMcVpnAPS,
            final IAsnTranslationContext context)
    {
        L3vpnMvpnApssFdnParser parser = new L3vpnMvpnApssFdnParser();
        // The key is the unique resource ID that the FDN parser builds from the model; decode
        // reads the keys and the serial number from this same field.
        qasnMcVpnAPS.mVpnApsKey  = parser.getUniResID(moMvpnAps);
    }

    //------------------------------------------------------------------------------------
    //---------------------------------------框架父类接口--------------------------------
    //------------------------------------------------------------------------------------
 
    /**
     * getAsnClass
     * 
     * @return QAsnMultiCastVpnAps
     */
    public Class<QAsnMultiCastVpnAps> getAsnClass()
    {
        return QAsnMultiCastVpnAps.class;
    }

    /**
     * getMoClass
     * 
     * @return MvpnAps
     */
    public Class<MvpnAps> getMoClass()
    {
        return MvpnAps.class;
    }
}
