/*
 * Translates between the QAsnVpnFrr message and the StaticFrr model in both directions. On decode,
 * the spec translator fills the keys and decodeStaticFrr copies device, VR and VRF from the
 * L3vpnInstance held in the context. It then resolves master and slave interface or tunnel names,
 * classifies add or delete from poOperMask, and marks changed fields through z_staticFrrMasks. On
 * encode, the model's next hops, ECMP types and names become ASN fields and keys, looked up
 * through MplsService or the interface parser. The operation mask is built from recorded changes,
 * and poType is derived from which names look like tunnels.
 */
package com.huawei.vmf.adapter.l3vpn.translation.asn;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnVpnFrr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.fdn.InterfaceUniResIDParser;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.StaticFrr;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.l3vpn.Activator;
import com.huawei.vmf.adapter.l3vpn.translation.asn.spec.QAsnVpnFrrSpecTranslator;
import com.huawei.vmf.adapter.mpls.service.MplsService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import org.apache.commons.lang3.StringUtils;
import org.springframework.util.CollectionUtils;

public class QAsnVpnFrrTranslator extends AbstractAsnTranslator<QAsnVpnFrr, StaticFrr>
{
    /** NONE = 0 */
    public static final int NONE = 0;
    
    /** RI_PTNFRR_VPNFRRPARA_CHG = 1 */
    public static final int RI_PTNFRR_VPNFRRPARA_CHG = 1;
    
    /** RI_PTNFRR_IPFRRPARA_CHG = 2 */
    public static final int RI_PTNFRR_IPFRRPARA_CHG = 2;
    
    /** RI_VPNFRR_VPNWAITETIME_CHG = 4 */
    public static final int RI_VPNFRR_VPNWAITETIME_CHG = 4;
    
    /**
     * Bit flags carried in poOperMask. ADD and DEL are handed to setAddOrDeleted and
     * setChangeMask; the other bits map to fields through z_staticFrrMasks, and as distinct powers
     * of two they can be OR-ed together.
     */
    public static final int STATIC_RI_VPNFRR_ADD = 1;
    
    public static final int STATIC_RI_VPNFRR_DEL = 2;
    
    public static final int STATIC_RI_VPNFRR_NEXTHOP = 8;
    
    public static final int STATIC_RI_VPNFRR_VPNWAITETIME_CHG = 16;
    
    public static final int STATIC_RI_VPNFRR_TRACKEVENTTYPE_CHG = 32;
    
    public static final int STATIC_RI_VPNFRR_BFDINDEX_CHG = 64;
    
    public static final int STATIC_RI_VPNFRR_VRRPKEY_CHG = 128;
    
    public static final int STATIC_RI_VPNFRR_MULTIHOPBFDNAME_CHG = 1024;

    public static final int STATIC_RI_VPNFRR_MASTER_NHP_ECMP_CHG = 256;
    
    public static final int STATIC_RI_VPNFRR_SLAVE_NHP_ECMP_CHG = 512;
    
    /**
     * staticFrr Changed Masks.
     */
    private static final Object[][] z_staticFrrMasks = new Object[][] {
        {"wtrTime", STATIC_RI_VPNFRR_VPNWAITETIME_CHG},
        {"nextHopMaster", STATIC_RI_VPNFRR_NEXTHOP},
        {"trackEventType", STATIC_RI_VPNFRR_TRACKEVENTTYPE_CHG},
        {"bfdSessionName", STATIC_RI_VPNFRR_BFDINDEX_CHG},
        {"vrrpId", STATIC_RI_VPNFRR_VRRPKEY_CHG},
        {"vrrpIfName", STATIC_RI_VPNFRR_VRRPKEY_CHG},
        {"nhpTypeMaster", STATIC_RI_VPNFRR_MASTER_NHP_ECMP_CHG},
        {"nhpTypeSlave", STATIC_RI_VPNFRR_SLAVE_NHP_ECMP_CHG},
        {"multiHopBFD", STATIC_RI_VPNFRR_MULTIHOPBFDNAME_CHG},
    };
    
    public static final Object[][] z_trackBfdMasks = new Object[][] {};
    
    /**
     * Helper that handles the key properties, the BFD name and the VRRP key for both directions.
     */
    private QAsnVpnFrrSpecTranslator qasnVpnFrrSpecTranslator = new QAsnVpnFrrSpecTranslator();
    
    private static final OssLog logger = OssLogFactory.getLogger(QAsnVpnFrrTranslator.class);
    
    /** {@inheritDoc} */
    @Override
    public void decode(QAsnVpnFrr asn, StaticFrr mo, IAsnTranslationContext context)
        throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        
        // Decode key and related properties.
        qasnVpnFrrSpecTranslator.decodeKeyProperties(asn, mo, context);
        
        // Runs before the delete check, so a deleted entry still gets its keys, next hops,
        // interface names, ECMP types and deploy status, and is published in the context.
        decodeStaticFrr(asn, mo, context);
        
        // NONE is passed as the flag value; when the base class reports a delete for this mask,
        // the track, BFD and VRRP fields are skipped.
        if (super.isDelete(NONE, asn.poOperMask, context))
        {
            return;
        }
        
        // A received value of -1 means not set, so only a non-null value other than -1 overwrites
        // the model's track event type.
        if (null != asn.poTrackEventType && -1 != asn.poTrackEventType.intValue())
        {
            mo.setTrackEventType(AsnUtil.intValue(asn.poTrackEventType));
        }
        
        qasnVpnFrrSpecTranslator.decodePoBFDName(asn, mo, context);
        qasnVpnFrrSpecTranslator.decodePoVRRPKey(asn, mo, context);
        // vrrpId and vrrpIfName share bit 128 in the table, so one set bit marks both fields as
        // changed.
        super.setChanged(mo, z_staticFrrMasks, asn.poOperMask, context);
        
        // Fields left empty after decoding are not reported as modified.
        decodeBfdAndVrrp(mo.getBfdSessionName(), "bfdSessionName", mo, context);
        decodeBfdAndVrrp(mo.getVrrpId(), "vrrpId", mo, context);
        decodeBfdAndVrrp(mo.getVrrpIfName(), "vrrpIfName", mo, context);
    }
    
    /**
     * Looks up the StaticFrr change record in the transaction context and cancels a recorded
     * modification only when the decoded value is null; non-null values and unmarked fields are
     * left alone.
     */
    private void decodeBfdAndVrrp(Object value, String fieldName, StaticFrr mo,
        IAsnTranslationContext context)
    {
        // Cancel the recorded modification of a field whose value is null.
        IMOChangeRecord<StaticFrr> record =
            context.getTransactionContext().getChangeRecord(StaticFrr.class);
        if (null == value && record.isModified(mo, fieldName))
        {
            record.cancelModify(mo, fieldName);
        }
    }
    
    /**
     * Returns null for an empty FDN; otherwise it parses the interface FDN into an Interface
     * object and returns that object's name.
     */
    public String decodeInterface(String fdn)
    {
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
    
    public void decodeStaticFrr(QAsnVpnFrr asn, StaticFrr mo, IAsnTranslationContext context)
        throws VMFException
    {
        // Precondition: the caller must have stored an L3vpnInstance under its class name in the
        // context.
        L3vpnInstance l3vpnInstance =
            (L3vpnInstance)context.getProperty(L3vpnInstance.class.getName());
        
        mo.setDevID(l3vpnInstance.getDevID());
        mo.setVrID(l3vpnInstance.getVrID());
        mo.setVrfName(l3vpnInstance.getVrfName());
        
        qasnVpnFrrSpecTranslator.decodeQAsnVpnFrrSpecKeys(asn, mo, context);
        
        mo.setNextHopMaster(StringUtil.globalString(asn.nextHop));
        mo.setNextHopSlave(StringUtil.globalString(asn.poBackupNextHop));
        // Runs before the ECMP values are zeroed below, so tunnel name lookups see the ECMP flags
        // exactly as received.
        decodeTnlKey(asn, mo);
        
        // Published before the add or delete classification, so later translators in the same
        // context can reach this StaticFrr.
        context.addProperty(StaticFrr.class.getName(), mo);
        
        EOperationType operType =
            super.setAddOrDeleted(mo, STATIC_RI_VPNFRR_ADD, STATIC_RI_VPNFRR_DEL, asn.poOperMask,
                context);
        // The received ECMP values are saved here because the branches below overwrite them in the
        // ASN object; they are put back at the end of the non-delete path.
        Integer oldSlaveNhpEcmp = asn.poSlaveNhpEcmp;
        Integer oldMasterNhpEcmp = asn.poMasterNhpEcmp;
        // The side decoded as a plain interface gets ECMP 0. IP_FRR zeroes both sides,
        // MIX_VUNI_VNNI_FRR zeroes the master, MIX_VNNI_VUNI_FRR zeroes the slave, and VPN_FRR or
        // a null type keeps both as received.
        if (null != asn.poType && StaticFrr.FRR_TYPE.IP_FRR.equals(asn.poType))
        {
            asn.poSlaveNhpEcmp = 0;
            asn.poMasterNhpEcmp = 0;
        }
        else if (null != asn.poType && StaticFrr.FRR_TYPE.MIX_VUNI_VNNI_FRR.equals(asn.poType))
        {
            asn.poMasterNhpEcmp = 0;
        }
        else if (null != asn.poType && StaticFrr.FRR_TYPE.MIX_VNNI_VUNI_FRR.equals(asn.poType))
        {
            asn.poSlaveNhpEcmp = 0;
        }
        else
        {
            logger.info("decodeStaticFrr, No processing");
        }
        mo.setNhpTypeMaster(integerValue(asn.poMasterNhpEcmp, "nhpTypeMaster", z_staticFrrMasks, mo, context));
        mo.setNhpTypeSlave(integerValue(asn.poSlaveNhpEcmp, "nhpTypeSlave", z_staticFrrMasks, mo, context));
        
        // Decoded with a null mask table, so the deploy status is not tied to any change bit.
        mo.setDeployStatus(integerValue(asn.poDeployStatus, "poDeployStatus",
            (Object[][])null,
            mo,
            context));

        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }        

        // Wait-to-restore time and the multi-hop BFD name are only decoded for adds and
        // modifications.
        mo.setWtrTime(integerValue(asn.poWtr, "wtrTime", z_staticFrrMasks, mo, context));
        
        mo.setMultiHopBFD(StringUtil.globalString(asn.poMultiHopBFDName));
        super.setChanged(mo, z_staticFrrMasks, asn.poOperMask, context);
        
        asn.poSlaveNhpEcmp = oldSlaveNhpEcmp;
        asn.poMasterNhpEcmp = oldMasterNhpEcmp;
    }
    
    /**
     * Both names start as "nil". IP_FRR resolves both through decodeInterface, and VPN_FRR
     * resolves both as tunnels. MIX_VUNI_VNNI_FRR takes an interface master and a tunnel slave,
     * while MIX_VNNI_VUNI_FRR takes a tunnel master and an interface slave. A null or other type
     * keeps "nil" on both sides.
     */
    public void decodeTnlKey(QAsnVpnFrr asn, StaticFrr mo)
    {
        mo.setIfNameMaster("nil");
        mo.setIfNameSlave("nil");
        
        if (null != asn.poType && StaticFrr.FRR_TYPE.IP_FRR.equals(asn.poType))
        {
            mo.setIfNameMaster(decodeInterface(StringUtil.globalString(asn.poTnlKey.strFDN)));
            mo.setIfNameSlave(decodeInterface(StringUtil.globalString(asn.poBackupTnlKey.strFDN)));
        }
        else if (null != asn.poType && StaticFrr.FRR_TYPE.VPN_FRR.equals(asn.poType))
        {
            // With ECMP (value 1) the tunnel cannot be resolved, so the name stays "nil". A null
            // ECMP flag is treated as no ECMP.
            if (!Integer.valueOf(1).equals(asn.poMasterNhpEcmp)) // ==1,ECMP方式，隧道信息不可获取，所以不填
            {
                mo.setIfNameMaster(getTunnelNameByFDN(StringUtil.globalString(asn.poTnlKey.strFDN)));
            }
            if (!Integer.valueOf(1).equals(asn.poSlaveNhpEcmp)) // ==1,ECMP方式，隧道信息不可获取，所以不填
            {
                mo.setIfNameSlave(getTunnelNameByFDN(StringUtil.globalString(asn.poBackupTnlKey.strFDN)));
            }
        }
        else if (null != asn.poType && StaticFrr.FRR_TYPE.MIX_VUNI_VNNI_FRR.equals(asn.poType))
        {
            mo.setIfNameMaster(decodeInterface(StringUtil.globalString(asn.poTnlKey.strFDN)));
            if (!Integer.valueOf(1).equals(asn.poSlaveNhpEcmp)) // ==1,ECMP方式，隧道信息不可获取，所以不填
            {
                mo.setIfNameSlave(getTunnelNameByFDN(StringUtil.globalString(asn.poBackupTnlKey.strFDN)));
            }
        }
        else if (null != asn.poType && StaticFrr.FRR_TYPE.MIX_VNNI_VUNI_FRR.equals(asn.poType))
        {
            if (!Integer.valueOf(1).equals(asn.poMasterNhpEcmp)) // ==1,ECMP方式，隧道信息不可获取，所以不填
            {
                mo.setIfNameMaster(getTunnelNameByFDN(StringUtil.globalString(asn.poTnlKey.strFDN)));
            }
            mo.setIfNameSlave(decodeInterface(StringUtil.globalString(asn.poBackupTnlKey.strFDN)));
        }
        else
        {
            logger.info("decodeTnlKey, No processing");
        }
    }
    
    // parse LP to get Tunnel Name
    public String decodeTunnel(String fdn)
    {
        String ifName = null;
        if (StringUtil.isEmpty(fdn))
        {
            return ifName;
        }
        // Only FDNs whose type is "LP" are parsed for an interface name; any other type, like an
        // empty FDN, yields null.
        String moType = FDNUtil.getFdnType(fdn);
        if ("LP".equals(moType))
        {
            InterfaceUniResIDParser parser = new InterfaceUniResIDParser();
            parser.deserialize(fdn);
            ifName = parser.getIfName();
        }
        return ifName;
    }
    
    @Override
    public void encode(StaticFrr mo, QAsnVpnFrr asn, IAsnTranslationContext context)
        throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        
        // Encode key and related properties.
        qasnVpnFrrSpecTranslator.encodeKeyProperties(mo, asn, context);
        
        // Runs first so that the next hops, tunnel keys, mask and poType are set before the track
        // and VRRP fields.
        encodeStaticFrr(mo, asn, context);
        
        Integer trackEventType = mo.getTrackEventType();
        // The BFD name is written only when tracking by BFD and a session name exists; otherwise
        // poBFDName is left untouched.
        if (null != trackEventType && trackEventType.equals(StaticFrr.TRACK_EVENT_TYPE_ENUM.TRACK_BFD)
            && null != mo.getBfdSessionName())
        {
            asn.poBFDName = getBytes(mo.getBfdSessionName());
        }
        
        // A null track event type is passed with 0 as the fallback value.
        asn.poTrackEventType = intValue(trackEventType, 0);
        
        qasnVpnFrrSpecTranslator.encodePoVRRPKey(mo, asn, context);
        asn.poOperResult = super.getQAsnSingleReturn(mo, context);
    }
    
    public void encodeStaticFrr(StaticFrr mo, QAsnVpnFrr asn, IAsnTranslationContext context)
        throws VMFException
    {
        int mask = 0;
        asn.nextHop = getBytes(mo.getNextHopMaster());
        asn.poBackupNextHop = getBytes(mo.getNextHopSlave());
        asn.poWtr = intValue(mo.getWtrTime());
        asn.poMasterNhpEcmp = intValue(mo.getNhpTypeMaster());
        asn.poSlaveNhpEcmp = intValue(mo.getNhpTypeSlave());
        
        // getTnlKey returns null for an empty name, so either tunnel key can be null here.
        asn.poTnlKey = getTnlKey(mo, mo.getIfNameMaster());
        asn.poBackupTnlKey = getTnlKey(mo, mo.getIfNameSlave());
        
        asn.poMultiHopBFDName = StringUtil.globalByte(mo.getMultiHopBFD());
        // The change mask comes from the fields recorded as changed plus the add and delete bits,
        // and getOperMask merges it with any mask already on the ASN object.
        mask |= super.setChangeMask(mo, context, z_staticFrrMasks, STATIC_RI_VPNFRR_ADD,
            STATIC_RI_VPNFRR_DEL);
        asn.poDeployStatus = mo.getDeployStatus();
        asn.poOperMask = super.getOperMask(asn.poOperMask, mask);
        
        // Must run after the next hops and keys are set and before the ECMP override below,
        // because that override branches on the poType chosen here.
        encodeFrrType(mo, asn);
        
        // Only poMasterNhpEcmp is overwritten: -1 for IP_FRR and MIX_VUNI_VNNI_FRR. poSlaveNhpEcmp
        // keeps the model value for every type.
        if (null != asn.poType && StaticFrr.FRR_TYPE.IP_FRR.equals(asn.poType))
        {
            asn.poMasterNhpEcmp = -1; // * poMasterNhpEcmp为none,poSlaveNhpEcmp为none
        }
        else if (null != asn.poType && StaticFrr.FRR_TYPE.MIX_VUNI_VNNI_FRR.equals(asn.poType))
        {
            asn.poMasterNhpEcmp = -1;// *poMasterNhpEcmp为none,poSlaveNhpEcmp开启
        }
        else if (null != asn.poType && StaticFrr.FRR_TYPE.MIX_VNNI_VUNI_FRR.equals(asn.poType))
        {// poMasterNhpEcmp开启,poSlaveNhpEcmp为none
            logger.info("poSlaveNhpEcmp, No processing");
        }
        else
        {
            logger.info("encodeStaticFrr, No processing");
        }
        
    }
    
    /** {@inheritDoc} */
    @Override
    public Class<QAsnVpnFrr> getAsnClass()
    {
        return QAsnVpnFrr.class;
    }
    
    /** {@inheritDoc} */
    @Override
    public Class<StaticFrr> getMoClass()
    {
        return StaticFrr.class;
    }
    
    /**
     * Asks MplsService for the tunnel type of the FDN. Type 7 is looked up as an SR-TE tunnel and
     * any other type as a static tunnel, and the name of the first result is returned. An empty
     * result, or a VMFException that is logged, gives an empty string rather than null.
     */
    public String getTunnelNameByFDN(String strFdn)
    {
        try
        {
            MplsService mplsService = Activator.getService(MplsService.class);
            if (7 == mplsService.getMplsTunnelType(strFdn))
            {
                Collection<SrTeTunnel> tunnelObjs = mplsService.querySrTeTunnelByFdn(Arrays.asList(strFdn), false);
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
                    mplsService.queryStaticTunnelByFdn(Arrays.asList(strFdn), false);
                if (!CollectionUtils.isEmpty(tunnelObjs))
                {
                    StaticTunnel tunnelObj = tunnelObjs.iterator().next();
                    return tunnelObj.getTunnelName();
                }
                return "";
            }
        }
        catch (VMFException e)
        {
            logger.info("getTunnelNameByFDN failed", e);
        }
        return "";
    }
    
    /**
     * Case-sensitive prefix test: "Tunnel1" is a tunnel, "tunnel1" and null are not.
     */
    public boolean isTunnel(String ifName)
    {
        if (null != ifName)
        {
            return ifName.startsWith("Tunnel");
        }
        else
        {
            return false;
        }
    }
    
    /**
     * Sets the FRR type from the master and slave interface names; empty names count as tunnels.
     */
    private void encodeFrrType(StaticFrr mo, QAsnVpnFrr asn)
    {
        String masterIF = mo.getIfNameMaster();
        String slaveIf = mo.getIfNameSlave();
        logger.info("encodeFrrType process masterIF=" + masterIF + " slaveIf=" + slaveIf);
        
        // Placeholder names null, "nil", "--", "" and " " are replaced by "Tunnel" before
        // classification.
        if (masterIF == null
                || masterIF.equals("nil") || masterIF.equals("--") || masterIF.equals("")
                || masterIF.equals(" "))
        {
            masterIF = "Tunnel";
        }
        if (slaveIf == null
                || slaveIf.equals("nil") || slaveIf.equals("--") || slaveIf.equals("")
                || slaveIf.equals(" "))
        {
            slaveIf = "Tunnel";
        }
        
        // Examples: master "Tunnel1" with slave "nil" gives VPN_FRR; master "Tunnel1" with slave
        // "Eth0" gives MIX_VNNI_VUNI_FRR; master "Eth0" with slave "Tunnel2" gives
        // MIX_VUNI_VNNI_FRR; two non-tunnel names give IP_FRR.
        if (isTunnel(masterIF) && isTunnel(slaveIf))
        {
            asn.poType = StaticFrr.FRR_TYPE.VPN_FRR;
        }
        else if (!isTunnel(masterIF) && !isTunnel(slaveIf))
        {
            asn.poType = StaticFrr.FRR_TYPE.IP_FRR;
        }
        else if (isTunnel(masterIF) && !isTunnel(slaveIf))
        {
            asn.poType = StaticFrr.FRR_TYPE.MIX_VNNI_VUNI_FRR;
        }
        else if (!isTunnel(masterIF) && isTunnel(slaveIf))
        {
            asn.poType = StaticFrr.FRR_TYPE.MIX_VUNI_VNNI_FRR;
        }
        else
        {
            logger.info("encodeFrrType, No processing");
        }
    }
    
    /**
     * An empty name logs an error and returns null. A tunnel name is first looked up as a static
     * tunnel by device and name, then as an SR-TE tunnel by device, VR and name. The key is built
     * from the device ID, the FDN and the FDN's type. Any other name is turned into a key by the
     * interface parser from name, VR and device.
     */
    @SuppressWarnings({"deprecation"})
    private QAsnUniResID getTnlKey(StaticFrr mo, String ifName)
    {
        if (StringUtils.isEmpty(ifName))
        {
            logger.error("ifName is null");
            return null;
        }
        
        if (isTunnel(ifName))
        {
            QAsnUniResID ifKey = new QAsnUniResID();
            // query fdn
            StaticTunnel staticTunnel = new StaticTunnel();
            staticTunnel.setDevID(mo.getDevID());
            staticTunnel.setTunnelName(ifName);
            
            Collection<StaticTunnel> staticTunnels = new ArrayList<StaticTunnel>();
            staticTunnels.add(staticTunnel);
            
            try
            {
                MplsService mplsService = Activator.getService(MplsService.class);
                mplsService.loadStaticTunnelFdnByTnlName(staticTunnels);
                // Falls back to the SR-TE lookup when the collection comes back empty or the
                // static tunnel object still has no FDN.
                if (CollectionUtils.isEmpty(staticTunnels)
                    || staticTunnel.getFdn() == null)
                {
                    // not a static tunnel: look up an SR-TE tunnel
                    SrTeTunnel srTeTunnel = new SrTeTunnel();
                    srTeTunnel.setDevID(mo.getDevID());
                    srTeTunnel.setVrID(mo.getVrID());
                    srTeTunnel.setTunnelName(ifName);
                    
                    Collection<SrTeTunnel> srTeTunnels = new ArrayList<SrTeTunnel>();
                    srTeTunnels.add(srTeTunnel);
                    
                    mplsService.loadSrTETunnelFdnByTnlName(srTeTunnels);
                    if (!CollectionUtils.isEmpty(srTeTunnels))
                    {
                        srTeTunnel = (SrTeTunnel)srTeTunnels.iterator().next();
                        if (null != srTeTunnel.getFdn())
                        {
                            ifKey.neID = mo.getDevID();
                            ifKey.strFDN = StringUtil.globalByte(srTeTunnel.getFdn());
                            ifKey.strMOC = StringUtil.globalByte(FDNUtil.getFdnType(srTeTunnel.getFdn()));
                            return ifKey;
                        }
                    }
                    
                    // Neither lookup produced an FDN, so the caller receives a null tunnel key.
                    logger.info("get ifName FDN failed, return null :{} ", ifName);
                    return null;
                }
                
                // The static tunnel is read back from the collection rather than from the local
                // object before the key is built.
                staticTunnel = staticTunnels.iterator().next();
                ifKey.neID = mo.getDevID();
                ifKey.strFDN = StringUtil.globalByte(staticTunnel.getFdn());
                ifKey.strMOC = StringUtil.globalByte(FDNUtil.getFdnType(staticTunnel.getFdn()));
                return ifKey;
                
            }
            catch (VMFException e)
            {
                // A service failure is logged and gives a null key, the same as a tunnel that
                // cannot be found.
                logger.info("get ifName FDN failed, return null", e);
                return null;
            }
        }
        else
        {
            // query fdn
            InterfaceFdnParser parser = new InterfaceFdnParser();
            Interface ifMo = new Interface();
            ifMo.setIfName(ifName);
            ifMo.setVrID(mo.getVrID());
            ifMo.setDevID(mo.getDevID());
            return parser.getUniResID(ifMo);
        }
    }
    
}
