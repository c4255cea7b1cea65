/*
 * Fills an outgoing QAsnVpnFrr from an AutoFrr model object; decoding in the other direction does
 * nothing. encode first obtains an operation result for the object and gives up silently on two
 * specific failure codes; otherwise it delegates key fields to QAsnVpnFrrSpecTranslator, then
 * encodeAutoFrr copies next hops, states and tunnel keys. The FRR type is derived from whether the
 * master and slave interface names look like tunnels, and that type then decides whether the
 * master next-hop ECMP field is overwritten. Tunnel keys are resolved through MplsService, trying
 * static tunnels before SR-TE tunnels, while plain interfaces go through InterfaceFdnParser.
 */
package com.huawei.vmf.adapter.l3vpn.translation.asn;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnVpnFrr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.model.AutoFrr;
import com.huawei.vmf.adapter.fservice.l3vpn.model.StaticFrr;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.l3vpn.Activator;
import com.huawei.vmf.adapter.l3vpn.translation.asn.spec.QAsnVpnFrrSpecTranslator;
import com.huawei.vmf.adapter.mpls.service.MplsService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import org.apache.commons.lang3.StringUtils;
import org.springframework.util.CollectionUtils;

/**
 * 对应的MO：com.huawei.vmf.adapter.fservice.l3vpn.model.AutoFrr
 */
public class QAsnVpnAutoFrrTranslator extends AbstractAsnTranslator<QAsnVpnFrr, AutoFrr>
{
    private static final OssLog logger = OssLogFactory.getLogger(QAsnVpnAutoFrrTranslator.class);
    
    /**
     * 表示无需下发给网元的变更;无网元字段，只需操作G口下发数据
     */
    public static final int NONE = 0;
    
    /**
     * VPN FRR参数发生变更
     */
    public static final int RI_PTNFRR_VPNFRRPARA_CHG = 0x01;
    
    /**
     * IP FRR参数发生变更
     */
    public static final int RI_PTNFRR_IPFRRPARA_CHG = 0x02;
    
    /**
     * VPN FRR等待时间参数变更
     */
    public static final int RI_VPNFRR_VPNWAITETIME_CHG = 0x04;
    
    /**
     * VPN+IP静态FRR中录入一条VPN+IP静态FRR
     */
    public static final int STATIC_RI_VPNFRR_ADD = 0x01;
    
    /**
     * VPN+IP静态FRR中删除一条VPN+IP静态FRR
     */
    public static final int STATIC_RI_VPNFRR_DEL = 0x02;
    
    /**
     * VPN+IP静态FRR中主/次路由下一跳变化
     */
    public static final int STATIC_RI_VPNFRR_NEXTHOP = 0x08;
    
    /**
     * 静态/混合FRR，VPN路由等待时间变化
     */
    public static final int STATIC_RI_VPNFRR_VPNWAITETIME_CHG = 0x10;
    
    /**
     * 静态/混合FRR，检测事件类型变化
     */
    public static final int STATIC_RI_VPNFRR_TRACKEVENTTYPE_CHG = 0x20;
    
    /**
     * 静态/混合FRR,跟踪radb类型（maic/slave地址）
     */
    public static final int STATIC_RI_VPNFRR_BFDINDEX_CHG = 0x40;
    
    /**
     * 静态/混合FRR，跟踪VRRP key值
     */
    public static final int STATIC_RI_VPNFRR_VRRPKEY_CHG = 0x80;
    
    /**
     * 静态/混合FRR，多跳BFD名称改变时
     */
    public static final int STATIC_RI_VPNFRR_MULTIHOPBFDNAME_CHG = 0x0400;
    
    /**
     * 静态/混合FRR级联Tunnel时，主下一跳倍流特性
     */
    public static final int STATIC_RI_VPNFRR_MASTER_NHP_ECMP_CHG = 0x0100;
    
    /**
     * 静态/混合FRR级联Tunnel时，备下一跳倍流特性
     */
    public static final int STATIC_RI_VPNFRR_SLAVE_NHP_ECMP_CHG = 0x0200;
    
    /**
     * One instance per translator; encode relies on it to write the key properties of asn before
     * the FRR-specific fields are filled.
     */
    private QAsnVpnFrrSpecTranslator qasnVpnFrrSpecTranslator = new QAsnVpnFrrSpecTranslator();
    
    /**
     * 设备离线错误码，出现时不进行编码
     */
    private static final int DEVICE_OFFLINE_ERRCODE = 805306311;
    
    /**
     * 解码VPN FRR对象
     * 
     * @param asn asn对象
     * @param mo VPN FRR
     */
    @Override
    public void decode(QAsnVpnFrr asn, AutoFrr mo, IAsnTranslationContext context)
        throws VMFException
    {
      //no need to decode
    }
    
    /**
     * 填充VPN FRR对象
     * 
     * @param mo mo对象
     * @param asn VPN FRR
     */
    @Override
    public void encode(AutoFrr mo, QAsnVpnFrr asn, IAsnTranslationContext context)
        throws VMFException
    {
        // Null input on either side leaves asn untouched and sets no result.
        if (null == asn || null == mo)
        {
            return;
        }
        // The result is fetched before any field is written, so the early return below leaves asn
        // fully unfilled.
        QAsnSingleReturn result = getQAsnSingleReturn(mo, context);
        if (!result.isSuccess)
        {
            // Only these two failure codes stop encoding; a failure with any other code still
            // encodes the object and stores that failing result in poOperResult.
            if (result.retCode.intValue() == 1107495873
                || result.retCode.intValue() == DEVICE_OFFLINE_ERRCODE)
            {
                return;
            }
        }
        // Key properties go first; encodeAutoFrr only adds non-key fields on top of them.
        qasnVpnFrrSpecTranslator.encodeKeyProperties(mo, asn, context);
        encodeAutoFrr(mo, asn, context);
        // Set last, so the result is attached only when encoding ran to the end without throwing.
        asn.poOperResult = result;
    }
    
    /**
     * 转换自动FRR
     * 
     * @param mo mo
     * @param asn asn
     * @throws VMFException VMF异常
     */
    public void encodeAutoFrr(AutoFrr mo, QAsnVpnFrr asn, IAsnTranslationContext context)
        throws VMFException
    {
        // Next hops are converted to byte form by the inherited getBytes.
        asn.nextHop = getBytes(mo.getMasterNhp());
        asn.poBackupNextHop = getBytes(mo.getSlaveNhp());
        // Either key may be null when the interface name is empty or the tunnel lookup finds
        // nothing; see getTnlKey.
        asn.poTnlKey = getTnlKey(mo, mo.getMasterIfName());
        asn.poBackupTnlKey = getTnlKey(mo, mo.getSlaveIfName());
        asn.poAutoFrrState = mo.getFrrState();
        asn.poMasterState = mo.getMasterState();
        
        asn.poSlaveState = mo.getSlaveState();
        
        // Always marked as deployed here, whatever the model object holds.
        asn.poDeployStatus = 1;
        // No change flag is raised for an automatic FRR, so the mask is combined with NONE (0).
        int poOperMask = NONE;
        
        asn.poOperMask = getOperMask(asn.poOperMask, poOperMask);
        // poType must be set before the checks below, which branch on it.
        encodeFrrType(mo, asn);
        // 如果是ip frr就不填值
        if (StaticFrr.FRR_TYPE.IP_FRR.equals(asn.poType))
        {
            // IP FRR (neither side a tunnel) gets -1 in place of a master next-hop ECMP value.
            asn.poMasterNhpEcmp = -1;
        }
        else if (StaticFrr.FRR_TYPE.MIX_VUNI_VNNI_FRR.equals(asn.poType))
        {
            // Master is a plain interface and slave a tunnel, so master ECMP is also set to -1.
            asn.poMasterNhpEcmp = -1;
        }
        else if (StaticFrr.FRR_TYPE.MIX_VNNI_VUNI_FRR.equals(asn.poType))
        {
            // Master tunnel with slave interface keeps whatever master ECMP value asn already had.
            logger.info("poSlaveNhpEcmp, null != asn.poType No processing");
            
        }
        else
        {
            logger.info("encodeAutoFrr, No processing");
        }
    }
    
    /**
     * 获取QAsnVpnFrr所对应的AsnClass
     * 
     * @return 包含主键FDN的class
     */
    public Class<QAsnVpnFrr> getAsnClass()
    {
        return QAsnVpnFrr.class;
    }
    
    /**
     * 获取auto frr这个mo的类型
     * 
     * @return mo
     */
    public Class<AutoFrr> getMoClass()
    {
        return AutoFrr.class;
    }
    
    /**
     * <根据tunnel fdn获取tunnel的名称>
     * 
     * @param strFdn tunnel的FDN
     * @return tunnel名称，查询不到时返回空串
     */
    public String getTunnelNameByFDN(String strFdn)
    {
        try
        {
            MplsService mplsService = Activator.getService(MplsService.class);
            
            // A tunnel type code of 7 is queried as an SR-TE tunnel; every other code falls back
            // to the static tunnel query.
            if (7 == mplsService.getMplsTunnelType(strFdn))
            {
                Collection<SrTeTunnel> tunnelObjs =
                    mplsService.querySrTeTunnelByFdn(Collections.singletonList(strFdn), false);
                
                // Only the first element is used if the query returns several tunnels.
                if (!CollectionUtils.isEmpty(tunnelObjs))
                {
                    SrTeTunnel tunnelObj = tunnelObjs.iterator().next();
                    
                    return tunnelObj.getTunnelName();
                }
                
                return "";
            }
            else
            {
                Collection<StaticTunnel> tunnelObjs =
                    mplsService.queryStaticTunnelByFdn(Collections.singletonList(strFdn), false);
                
                if (CollectionUtils.isEmpty(tunnelObjs))
                {
                    return "";
                }
                
                StaticTunnel tunnelObj = tunnelObjs.iterator().next();
                return tunnelObj.getTunnelName();
            }
        }
        catch (VMFException e)
        {
            // A lookup failure is logged and mapped to an empty string, so callers cannot tell it
            // apart from a missing tunnel.
            logger.info("getTunnelNameByFDN failed", e);
            return "";
        }
    }
    
    /**
     * <是否接口为tunnel>
     * 
     * @param ifName 接口名称
     * @return 接口名以Tunnel开头时返回true
     */
    public boolean isTunnel(String ifName)
    {
        if (null != ifName)
        {
            // Case-sensitive prefix test: "Tunnel2" matches, but "tunnel-group" or "TUNNEL2" do
            // not.
            return ifName.startsWith("Tunnel");
        }
        return false;
    }
    
    /**
     * <根据主备接口是否为隧道确定FRR类型>
     * 
     * @param mo
     * @param asn
     */
    private void encodeFrrType(AutoFrr mo, QAsnVpnFrr asn)
    {
        String masterIF = mo.getMasterIfName();
        String slaveIf = mo.getSlaveIfName();
        
        // Raw names are logged before the placeholder values below are replaced.
        getLogger().info("encodeFrrType process masterIF={}, slaveIf={}", masterIF, slaveIf);
        
        // 接口名为空或无效值时按Tunnel处理
        if (masterIF == null || masterIF.equals("nil")
            || masterIF.equals("--") || masterIF.equals("") || masterIF.equals(" ")
            || masterIF.equals("tunnel-group"))
        {
            // Missing or placeholder names count as a tunnel, so a null master with slave
            // "GigaEthernet2/0/1" yields MIX_VNNI_VUNI_FRR.
            masterIF = "Tunnel";
        }
        // Same substitution for the slave; it changes only the local copy, not the name stored in
        // mo or used by getTnlKey.
        if (slaveIf == null || slaveIf.equals("nil")
            || slaveIf.equals("--") || slaveIf.equals("") || slaveIf.equals(" ")
            || slaveIf.equals("tunnel-group"))
        {
            slaveIf = "Tunnel";
        }
        // By this point neither name is null, so isTunnel decides purely on the "Tunnel" prefix.
        processFrrType(asn, masterIF, slaveIf);
    }
    
    private void processFrrType(QAsnVpnFrr asn, String masterIF, String slaveIf)
    {
        if (isTunnel(masterIF) && isTunnel(slaveIf))
        {
            // Both sides are tunnels, e.g. master "Tunnel1" and slave "Tunnel2".
            asn.poType = StaticFrr.FRR_TYPE.VPN_FRR;
        }
        else if (!isTunnel(masterIF) && !isTunnel(slaveIf))
        {
            asn.poType = StaticFrr.FRR_TYPE.IP_FRR;
        }
        else if (isTunnel(masterIF) && !isTunnel(slaveIf))
        {
            // Tunnel master with interface slave.
            asn.poType = StaticFrr.FRR_TYPE.MIX_VNNI_VUNI_FRR;
        }
        else if (!isTunnel(masterIF) && isTunnel(slaveIf))
        {
            // Interface master with tunnel slave, e.g. master "GigaEthernet2/0/1" and slave
            // "Tunnel3".
            asn.poType = StaticFrr.FRR_TYPE.MIX_VUNI_VNNI_FRR;
        }
        else
        {
            logger.info("encodeFrrType, No processing");
        }
    }

    
    /**
     * 根据接口名称获取接口key 如：Tunnel2 -> mplstunnelkey 如 GigaEthernet2/0/1 ->
     * interfacekey
     * 
     * @param mo，mo，包含Vrid，DeviceId
     * @param ifName，接口名称，格式为Tunnel2,GigaEthernet2/0/1
     * @return 返回值为QAsnUniResID格式，表明两个参数的对应关系
     */
    private QAsnUniResID getTnlKey(AutoFrr mo, String ifName)
    {
        // Covers both null and "", so placeholder names other than "" still reach the lookups
        // below.
        if (StringUtils.isEmpty(ifName))
        {
            logger.error("ifName is null");
            return null;
        }
        
        if (isTunnel(ifName))
        {
            QAsnUniResID ifKey = new QAsnUniResID();
            
            // A probe object carrying only device and name; loadStaticTunnelFdnByTnlName is
            // expected to fill in its FDN.
            StaticTunnel staticTunnel = new StaticTunnel();
            staticTunnel.setDevID(mo.getDevID());
            staticTunnel.setTunnelName(ifName);
            Collection<StaticTunnel> staticTunnels = new ArrayList<>();
            staticTunnels.add(staticTunnel);
            try
            {
                MplsService mplsService = Activator.getService(MplsService.class);
                mplsService.loadStaticTunnelFdnByTnlName(staticTunnels);
                // The FDN check reads the probe object itself, so a static match is detected only
                // if the service writes the FDN back into the object that was passed in.
                if (!CollectionUtils.isEmpty(staticTunnels) && null != staticTunnel.getFdn())
                {
                    staticTunnel = staticTunnels.iterator().next();
                    
                    ifKey.neID = mo.getDevID();
                    // The key holds the device ID, the FDN as bytes, and the object class derived
                    // from the FDN type.
                    ifKey.strFDN = StringUtil.globalByte(staticTunnel.getFdn());
                    ifKey.strMOC = StringUtil.globalByte(FDNUtil.getFdnType(staticTunnel.getFdn()));
                    return ifKey;
                }
                
                // No static tunnel matched, so the same name is retried as an SR-TE tunnel, this
                // time also scoped by VR ID.
                SrTeTunnel srTeTunnel = new SrTeTunnel();
                srTeTunnel.setDevID(mo.getDevID());
                srTeTunnel.setVrID(mo.getVrID());
                srTeTunnel.setTunnelName(ifName);
                
                Collection<SrTeTunnel> srTeTunnels = new ArrayList<>();
                srTeTunnels.add(srTeTunnel);
                mplsService.loadSrTETunnelFdnByTnlName(srTeTunnels);
                
                if (!CollectionUtils.isEmpty(srTeTunnels))
                {
                    srTeTunnel = srTeTunnels.iterator().next();
                    
                    if (null != srTeTunnel.getFdn())
                    {
                        ifKey.neID = mo.getDevID();
                        ifKey.strFDN = StringUtil.globalByte(srTeTunnel.getFdn());
                        ifKey.strMOC = StringUtil.globalByte(FDNUtil.getFdnType(srTeTunnel.getFdn()));
                        return ifKey;
                    }
                }
                // Neither lookup produced an FDN; a null key is returned rather than an exception.
                logger.info("get ifName FDN failed, return null :{} ", ifName);
                return null;
            }
            catch (VMFException e)
            {
                logger.info("get ifName FDN failed, return null", e);
                return null;
            }
        }
        else
        {
            // Non-tunnel names such as "GigaEthernet2/0/1" are turned into a key from name, VR and
            // device, with no MPLS lookup.
            InterfaceFdnParser parser = new InterfaceFdnParser();
            Interface ifMo = new Interface();
            ifMo.setIfName(ifName);
            ifMo.setVrID(mo.getVrID());
            ifMo.setDevID(mo.getDevID());
            return parser.getUniResID(ifMo);
        }
    }
}
