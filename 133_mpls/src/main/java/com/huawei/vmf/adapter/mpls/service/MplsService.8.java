package com.huawei.vmf.adapter.mpls.service;

import com.huawei.network.qasn.inventory_evpn_ip_link.QAsnInterfaceServiceInfo;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicy;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicyAttr;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicyBinding;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicyBindingList;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicyKey;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.UniResID;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.tunnelmodel.TnlPolicyAttr;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.tunnelmodel.TnlPolicyBinding;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.tunnelmodel.TnlPolicyInfo;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.tunnelmodel.TnlPolicyKey;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.fdn.SRTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.fdn.StaticTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.fdn.TunnelKey;
import com.huawei.vmf.adapter.fservice.mpls.model.acmodel.SrTeTunnelAcModel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TeLink;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelPolicy;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.mpls.service.IMplsService;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnTnlPolicyTranslator;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;

public class MplsService implements IMplsService {

    public static final Integer INVALID_NUM = -1;

    public static final Integer SELECTION_POLICY = 1;

    private static final Logger logger = RunLogger.getLogger(MplsService.class);

    /**
     * Looks up the tunnel identified by the given FDN (RSVP-TE, static or SR-TE).
     *
     * @param fdn tunnel FDN
     * @return the tunnel found in the database
     * @throws VMFException if the FDN is of an unknown tunnel type
     */
    public VmfMO getTunnelByFdn(String fdn) throws VMFException {
        // The type codes checked below are 4 for RSVP-TE, 1 for static and 7 for SR-TE. Any other
        // value is rejected with the same error code as getTunnelNameByFdn.
        int tunnelType = getMplsTunnelType(fdn);
        TunnelKey tunnelKey = new TunnelKey();
        if (tunnelType == 4) {
            IFdnParser<RsvpTeTunnel> tunnelFdnParser = (IFdnParser) new RsvpTeTunnelFdnParser();
            RsvpTeTunnel tunnel = (RsvpTeTunnel) tunnelFdnParser.getIndexMo(fdn);
            AsnTranslatorUtil.copyDevAndVrId(tunnel, tunnelKey);
            tunnelKey.setTunnelName(tunnel.getTunnelName());
        } else if (tunnelType == 1) {
            IFdnParser<StaticTunnel> staticTunnelFdnParser = (IFdnParser) new StaticTunnelFdnParser();
            StaticTunnel tunnel = (StaticTunnel) staticTunnelFdnParser.getIndexMo(fdn);
            AsnTranslatorUtil.copyDevAndVrId(tunnel, tunnelKey);
            tunnelKey.setTunnelName(tunnel.getTunnelName());
        } else if (tunnelType == 7) {

            IFdnParser<SrTeTunnelAcModel> srTefdnParser = new SRTeTunnelFdnParser();
            SrTeTunnelAcModel tunnel = (SrTeTunnelAcModel) srTefdnParser.getIndexMo(fdn);
            AsnTranslatorUtil.copyDevAndVrId(tunnel, tunnelKey);
            // SR-TE tunnels are keyed by their symbolic tunnel name, not a plain tunnel name.
            tunnelKey.setTunnelName(tunnel.getSymTunnelName());
        } else {
            throw new VMFException(1107499865, "unknown fdn " + fdn);
        }

        // The DAO receives the key built above, with its device and VR IDs, and the name in
        // separate arguments, and is called with false as its flag.
        return MplsDao.queryTunnelByName(tunnelKey, tunnelKey.getTunnelName(), false);
    }

    /**
     * Resolves the tunnel name from the given FDN (RSVP-TE, static or SR-TE).
     *
     * @param fdn tunnel FDN
     * @return the tunnel name
     * @throws VMFException if the FDN is of an unknown tunnel type
     */
    public String getTunnelNameByFdn(String fdn) throws VMFException {
        int tunnelType = getMplsTunnelType(fdn);
        if (tunnelType == 4) {
            IFdnParser<RsvpTeTunnel> tunnelFdnParser = (IFdnParser) new RsvpTeTunnelFdnParser();
            RsvpTeTunnel tunnel = (RsvpTeTunnel) tunnelFdnParser.getIndexMo(fdn);
            return tunnel.getTunnelName();
        } else if (tunnelType == 1) {
            IFdnParser<StaticTunnel> staticTunnelFdnParser = (IFdnParser) new StaticTunnelFdnParser();
            StaticTunnel tunnel = (StaticTunnel) staticTunnelFdnParser.getIndexMo(fdn);
            return tunnel.getTunnelName();
        } else if(tunnelType == 7){
            IFdnParser<SrTeTunnelAcModel> srTefdnParser = new SRTeTunnelFdnParser();
            SrTeTunnelAcModel tunnel = (SrTeTunnelAcModel) srTefdnParser.getIndexMo(fdn);
            return tunnel.getSymTunnelName();
        }else {
            throw new VMFException(1107499865, "unknown fdn " + fdn);
        }
    }

    /**
     * Translates a tunnel policy into a transaction context. Policies without a type, of type 0 or of the
     * selection type yield an empty context; type 5 is created or modified depending on whether it exists.
     *
     * @param tnlPolicyInfo tunnel policy
     * @param vmfMo managed object
     * @param operType 1 create, 2 delete, 3 modify, 4 get
     * @return the translation context, or null for an unknown operation type
     * @throws VMFException on translation failure
     */
    @Override
    public Object supportTnlPolicy(TnlPolicyInfo tnlPolicyInfo, VmfMO vmfMo, int operType) throws VMFException {
        logger.info("enter into supportTnlPolicy ---------------");
        IAsnTranslationContext context = new AsnTranslationContext();
        // Null, 0 and SELECTION_POLICY (1) return a context with no transaction context and no
        // operation type, so callers must not expect change records from it.
        if (null == tnlPolicyInfo.policyType || 0 == tnlPolicyInfo.policyType
                || SELECTION_POLICY.equals(tnlPolicyInfo.policyType)) {
            return context;
        }
        QAsnTnlPolicy qasnTP = tnlPolicyInfo2QAsn(tnlPolicyInfo);
        QAsnTnlPolicyTranslator trans = new QAsnTnlPolicyTranslator();
        context.setTransactionContext(new Context());
        // Type 5 ignores the caller's operType: it becomes create (1) when no stored policy has
        // this device ID and name, otherwise modify (3). The lookup uses only those two key
        // fields.
        if(null != tnlPolicyInfo.policyType && tnlPolicyInfo.policyType.equals(5)){
            TunnelPolicy tunnelPolicybak = new TunnelPolicy();
            // The NE ID goes through toString and Integer.valueOf, so an ID outside the int range
            // throws NumberFormatException instead of being truncated.
            tunnelPolicybak.setDevID(Integer.valueOf(tnlPolicyInfo.getTnlPolicyKey().getNeID().toString()));
            tunnelPolicybak.setTnlPolicyName(tnlPolicyInfo.tnlPolicyKey.strTnlPolicyName);
            Collection<TunnelPolicy> tunnelPolicyDBsbak =MplsDao.newInstance().queryByKey(TunnelPolicy.class, Arrays.asList(tunnelPolicybak), true);
            if(CollectionUtils.isEmpty(tunnelPolicyDBsbak)){
                operType =1;
            }else{
                operType =3;
            }
        }
        if (operType == 1) {
            context.setOperType(EOperationType.CREATE);
        } else if (operType == 2) {
            context.setOperType(EOperationType.DELETE);
        } else if(operType == 3){
            context.setOperType(EOperationType.MODIFY);
        }else if (operType == 4){
            context.setOperType(EOperationType.GET);
        }else {
            // Any operType other than 1 to 4, after the type 5 override, returns null instead of a
            // context. This happens before decoding, so nothing is merged.
            return null;
        }
        TunnelPolicy tunnelPolicy = (TunnelPolicy) trans.decode(qasnTP, context);
        // The merge only runs when the change record reports the decoded policy as modified. The
        // stored copy, or null when none is stored, decides how mergeTunnelPolicy combines them.
        if (context.getTransactionContext().addChangeRecord(TunnelPolicy.class).isModified(tunnelPolicy)) {
            Collection<TunnelPolicy> tunnelPolicyDBs =
                    MplsDao.newInstance().queryByKey(TunnelPolicy.class, Arrays.asList(tunnelPolicy), true);
            if (CollectionUtils.isEmpty(tunnelPolicyDBs)) {
                mergeTunnelPolicy(tunnelPolicy, null, context);
            } else {
                // Only the first stored match is used. Any extra matches for the same key are
                // ignored.
                mergeTunnelPolicy(tunnelPolicy, tunnelPolicyDBs.iterator().next(), context);
            }
        }
        logger.info("supportTnlPolicy end  --------------");
        return context;
    }

    @Override
    public void createMplsTe(Map<Interface, QAsnInterfaceServiceInfo> info, Object context) {
        logger.info("enter createMplsTe");
        Boolean isEmpty = isEmpty(info, context, "saveMplsTeToDB");
        if (isEmpty) {
            return;
        }
        IAsnTranslationContext asnContext = (IAsnTranslationContext) context;
        for (Map.Entry<Interface, QAsnInterfaceServiceInfo> ifmInfo : info.entrySet()) {
            Interface ifm = ifmInfo.getKey();
            QAsnInterfaceServiceInfo mplsTeInfo = ifmInfo.getValue();
            if (null == mplsTeInfo) {
                logger.error("createMplsTe mplsTeInfo is empty where devId is {} ifName is {}", ifm.getDevID(),
                        ifm.getIfName());
                continue;
            }
            // INVALID_NUM (-1) in poTeIfMetric means no metric was supplied. The interface is
            // skipped instead of creating a TE link with metric -1.
            if (INVALID_NUM.equals(mplsTeInfo.poTeIfMetric)) {
                logger.error("createMplsTe poTeIfMetricis empty where devId is {} ifName is {}", ifm.getDevID(),
                        ifm.getIfName());
                continue;
            }
            TeLink te = new TeLink();
            te.setDevID(ifm.getDevID());
            te.setInterfaceName(ifm.getIfName());
            te.setTeIfMetric(mplsTeInfo.poTeIfMetric);
            // The TE link is attached to its interface as a key-referenced object before it is
            // recorded, so both stay linked in the transaction.
            ifm.addKeyRefMo(te);
            asnContext.getTransactionContext().addChangeRecord(TeLink.class).addCreate(te);
        }
        logger.info("createMplsTe end");
    }

    @Override
    public void deleteMplsTe(Map<Interface, QAsnInterfaceServiceInfo> info, Object context) {
        logger.info("enter deleteMplsTe");
        Boolean isEmpty = isEmpty(info, context, "deleteMplsTe");
        if (isEmpty) {
            return;
        }
        IAsnTranslationContext asnContext = (IAsnTranslationContext) context;
        for (Map.Entry<Interface, QAsnInterfaceServiceInfo> ifmInfo : info.entrySet()) {
            Interface ifm = ifmInfo.getKey();
            // Deletion needs only the device ID and interface name as key. The map values,
            // including null ones, are never read.
            TeLink te = new TeLink();
            te.setDevID(ifm.getDevID());
            te.setInterfaceName(ifm.getIfName());
            ifm.addKeyRefMo(te);
            asnContext.getTransactionContext().addChangeRecord(TeLink.class).addDelete(te);
        }
        logger.info("deleteMplsTe end");
    }

    @Override
    public void saveMplsTeToDB(Map<Interface, QAsnInterfaceServiceInfo> info, Object context) {
        logger.info("enter saveMplsTeToDB");
        // The name passed here is only used as a log prefix.
        Boolean isEmpty = isEmpty(info, context, "saveMplsTeToDB");
        if (isEmpty) {
            return;
        }
        IAsnTranslationContext asnContext = (IAsnTranslationContext) context;
        for (Map.Entry<Interface, QAsnInterfaceServiceInfo> ifmInfo : info.entrySet()) {
            Interface ifm = ifmInfo.getKey();
            QAsnInterfaceServiceInfo mplsTeInfo = ifmInfo.getValue();
            if (null == mplsTeInfo) {
                logger.error("createMplsTe mplsTeInfo is empty where devId is {} ifName is {}", ifm.getDevID(),
                        ifm.getIfName());
                continue;
            }
            if (INVALID_NUM.equals(mplsTeInfo.poTeIfMetric)) {
                logger.error("createMplsTe poTeIfMetric is empty where devId is {} ifName is {}", ifm.getDevID(),
                        ifm.getIfName());
                continue;
            }
            TeLink te = new TeLink();
            te.setDevID(ifm.getDevID());
            te.setInterfaceName(ifm.getIfName());
            te.setTeIfMetric(mplsTeInfo.poTeIfMetric);
            ifm.addKeyRefMo(te);
            // This records the TE link in the database change record only, unlike createMplsTe,
            // which uses the general change record.
            asnContext.getTransactionContext().addDBChangeRecord(TeLink.class).addCreate(te);
        }
        logger.info("saveMplsTeToDB end");
    }

    /**
     * Returns true when the map is empty or the context is null, and logs the caller's name. A
     * null map is not handled and throws NullPointerException.
     */
    private Boolean isEmpty(Map<Interface, QAsnInterfaceServiceInfo> info, Object context, String funcName) {
        Boolean isEmpty = false;
        if (info.isEmpty()) {
            logger.error(funcName + "info is empty");
            isEmpty =true;
            return isEmpty;
        }
        if (null == context) {
            logger.error(funcName + "context is empty");
            isEmpty =true;
            return isEmpty;
        }
        return isEmpty;
    }

    /**
     * Converts a TnlPolicyInfo into its ASN counterpart.
     */
    private QAsnTnlPolicy tnlPolicyInfo2QAsn(TnlPolicyInfo tnlPolicyInfo) {
        // A null input returns an empty ASN policy instead of null, and the same holds for the
        // nested key, attribute and binding helpers.
        QAsnTnlPolicy qasnTP = new QAsnTnlPolicy();
        if (null == tnlPolicyInfo) {
            return qasnTP;
        }
        qasnTP.tnlPolicyKey = tnlPolicyKey2QAsn(tnlPolicyInfo.getTnlPolicyKey());
        qasnTP.tnlPolicyAttr = tnlPolicyAttr2QAsn(tnlPolicyInfo.getTnlPolicyAttr());
        qasnTP.tnlPolicyAttrV6 = tnlPolicyAttrV62QAsn(tnlPolicyInfo.getTnlPolicyAttrV6());
        // The operation mask is derived from the source object and stored next to each converted
        // level: policy, key, attributes and bindings.
        qasnTP.poCompOperMask = MplsUtil.buildOperMask(tnlPolicyInfo,"tnlPolicyInfo");
        return qasnTP;
    }

    /**
     * Converts the tunnel policy key into its ASN counterpart.
     */
    private QAsnTnlPolicyKey tnlPolicyKey2QAsn(TnlPolicyKey tnlPolicyKey) {
        QAsnTnlPolicyKey qasnTPKey = new QAsnTnlPolicyKey();
        if (null == tnlPolicyKey) {
            return qasnTPKey;
        }
        // A null NE ID becomes -1. A value beyond the int range is truncated by intValue, for
        // example 4294967297L becomes 1.
        qasnTPKey.neID = long2Int(tnlPolicyKey.getNeID());
        qasnTPKey.strTnlPolicyName = string2Byte(tnlPolicyKey.getStrTnlPolicyName());
        qasnTPKey.poCompOperMask = tnlPolicyKey.getPoCompOperMask();
        return qasnTPKey;
    }

    /**
     * Converts the IPv4 tunnel policy attributes, including bindings, into their ASN counterpart.
     */
    private QAsnTnlPolicyAttr tnlPolicyAttr2QAsn(TnlPolicyAttr tnlPolicyAttr) {
        QAsnTnlPolicyAttr qasnTPAttr = new QAsnTnlPolicyAttr();
        if (null == tnlPolicyAttr) {
            return qasnTPAttr;
        }
        qasnTPAttr.selectSequence = selectSequence2QAsn(tnlPolicyAttr.getSelectSequence());
        qasnTPAttr.loadbalanceNumber = tnlPolicyAttr.getLoadbalanceNumber();
        qasnTPAttr.bindings = bindings2QAsn(tnlPolicyAttr.getBindings());
        qasnTPAttr.poCompOperMask = MplsUtil.buildOperMask(tnlPolicyAttr, "tnlPolicyAttr");
        // The IPv6 conversion below copies neither bindings nor unmix, only the sequence,
        // load-balance number and mask.
        qasnTPAttr.poUnmix = tnlPolicyAttr.getUnmix();
        return qasnTPAttr;
    }

    /**
     * V6 attr
     */
    private QAsnTnlPolicyAttr tnlPolicyAttrV62QAsn(TnlPolicyAttr tnlPolicyAttrV6) {
        QAsnTnlPolicyAttr qasnTPAttrV6 = new QAsnTnlPolicyAttr();
        if (null == tnlPolicyAttrV6) {
            return qasnTPAttrV6;
        }
        qasnTPAttrV6.selectSequence = selectSequence2QAsn(tnlPolicyAttrV6.getSelectSequence());
        qasnTPAttrV6.loadbalanceNumber = tnlPolicyAttrV6.getLoadbalanceNumber();
        qasnTPAttrV6.poCompOperMask = MplsUtil.buildOperMask(tnlPolicyAttrV6, "tnlPolicyAttrV6");
        return qasnTPAttrV6;
    }

    /**
     * Copies the tunnel selection sequence into an ASN tiny-int list.
     */
    private QAsnTinyIntList selectSequence2QAsn(List<Integer> selectSequence) {
        QAsnTinyIntList lst = new QAsnTinyIntList();
        // A null or empty sequence gives an empty list, never null.
        if (!org.apache.commons.collections4.CollectionUtils.isEmpty(selectSequence)) {
            lst.addAll(selectSequence);
        }
        return lst;
    }

    /**
     * Converts the tunnel policy bindings into an ASN binding list.
     */
    private QAsnTnlPolicyBindingList bindings2QAsn(List<TnlPolicyBinding> bindings) {
        QAsnTnlPolicyBindingList qasnlst = new QAsnTnlPolicyBindingList();
        if (CollectionUtils.isEmpty(bindings)) {
            return qasnlst;
        }
        for (TnlPolicyBinding binding : bindings) {
            QAsnTnlPolicyBinding qasnbinding = new QAsnTnlPolicyBinding();
            qasnbinding.destinationIP = string2Byte(binding.getDestinationIP());
            qasnbinding.tunnelIFName = string2Byte(binding.getTunnelIFName());
            qasnbinding.poTunnelKey = uniResID2QAsn(binding.getPoTunnelKey());
            qasnbinding.poDownSwitch = binding.getPoDownSwitch();
            qasnbinding.poCompOperMask = MplsUtil.buildOperMask(binding, "binding");
            qasnlst.add(qasnbinding);
        }

        return qasnlst;
    }

    private QAsnUniResID uniResID2QAsn(UniResID key) {
        QAsnUniResID qasn = new QAsnUniResID();
        if (null != key) {
            qasn.neID = key.getNeID();
            qasn.poSerialNum = string2Byte(key.getPoSerialNum());
            qasn.strFDN = string2Byte(key.getStrFDN());
            qasn.strMOC = string2Byte(key.getStrMOC());
        }
        return qasn;
    }

    /**
     * Encodes a string as UTF-8 bytes; null yields an empty array.
     *
     * @param str the string to encode
     * @return the UTF-8 bytes
     */
    private byte[] string2Byte(String str) {
        // Null becomes an empty byte array, so ASN fields are never null.
        if (null == str) {
            return "".getBytes(StandardCharsets.UTF_8);
        }
        byte[] strByte = null;
        strByte = str.getBytes(StandardCharsets.UTF_8);
        return strByte;
    }

    /**
     * Converts a Long to int; null yields INVALID_NUM (-1).
     *
     * @param longValue the value to convert
     * @return the int value
     */
    private int long2Int(Long longValue) {
        // -1 is returned when the input is null.
        int intValue = INVALID_NUM;
        if (null != longValue) {
            intValue = longValue.intValue();
        }
        return intValue;
    }

    @Override
    public void decodeTnlLock(List<Interface> ifms, Object context) throws VMFException {
        if (CollectionUtils.isEmpty(ifms)) {
            return;
        }
        IAsnTranslationContext cxt = (IAsnTranslationContext) context;
        List<RsvpTeTunnel> rsvpKeyTunnels = new ArrayList<>(ifms.size());
        List<SrTeTunnel> srTeKeyTunnels = new ArrayList<>(ifms.size());
        // Each interface is turned into both an RSVP-TE key and an SR-TE key with the same device,
        // VR and name, because the interface name alone does not tell which tunnel kind it is.
        for (Interface ifm : ifms) {
            RsvpTeTunnel rsvp = new RsvpTeTunnel();
            AsnTranslatorUtil.copyDevAndVrId(ifm, rsvp);
            rsvp.setTunnelName(ifm.getIfName());
            rsvpKeyTunnels.add(rsvp);

            SrTeTunnel srte = new SrTeTunnel();
            AsnTranslatorUtil.copyDevAndVrId(ifm, srte);
            srte.setTunnelName(ifm.getIfName());
            srTeKeyTunnels.add(srte);
        }
        MplsDao.addLockRsvpTeTunnels(rsvpKeyTunnels, cxt);
        // SR-TE locks are skipped when the appName system property is "nemgr_webtrans". RSVP-TE
        // locks are always taken.
        if (!"nemgr_webtrans".equals(System.getProperty("appName"))) {
            MplsDao.addLockSrTeTunnels(srTeKeyTunnels, cxt);
        }
        // Marks the whole locked set as a modify operation for later steps that read this
        // property.
        cxt.getTransactionContext().addProperty("TnlOperationType", EOperationType.MODIFY);
    }
}
