/*
 * Translates a native Ethernet service between its ASN form and a VpwsInstance model, in both
 * directions. Decoding runs in a fixed order: the service key and instance name come first, then
 * UNI ports, then NNI ports, then the remaining attributes. Each port adds an L2vpnAc, a main
 * interface or sub-interface reference, and SvrQosVuni records to the transaction's change
 * records. Port decoding writes the "SERVICE_ENCAPSULATETYPE" context property, and
 * decodeSvcOtherAttr reads it afterwards. Encoding rebuilds the ports from the model's referenced
 * interfaces. It does database lookups, assigns each port to the UNI or NNI list by sub-interface
 * flow type, and sorts both lists by slot and then port.
 */
package com.huawei.trans.nativeeth.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCTPQos;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCTPQosCar;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnNativeEthSrv;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnNativeEthSrvPort;
import com.huawei.nglct.util.fdn.FDNUtil;
import com.huawei.trans.nativeeth.Activator;
import com.huawei.trans.nativeeth.fdn.TENativeEthSrvFdnParser;
import com.huawei.trans.nativeeth.fdn.TENativeEthUniResIDParser;
import com.huawei.trans.nativeeth.util.CommandCode;
import com.huawei.trans.nativeeth.util.TENativeEthUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.EthernetIf;
import com.huawei.vmf.adapter.fservice.ifm.service.IInterfaceService;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosVuni;
import com.huawei.vmf.adapter.fservice.pwe3.model.L2vpnAc;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.common.tool.BitMapUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * Pairs QAsnNativeEthSrv with VpwsInstance through AbstractAsnTranslator; getAsnClass and
 * getMoClass return exactly these two types.
 */
public class TEQAsnNativeEthSrvTranslator extends AbstractAsnTranslator<QAsnNativeEthSrv, VpwsInstance> {
    
    private static final Logger LOGGER = LoggerFactory.getLogger(TEQAsnNativeEthSrvTranslator.class);

    /**
     * Port operation type meaning "modify".
     */
    private static final int MOD_ETH_SRV_FLAG_MODIFY = 0x2;
    
    /**
     * Bit mask that decode tests against poOperBit on a MODIFY; when the bit is set, only
     * "description" is listed as modified on the instance.
     */
    public static final int NATIVEINFO_MASK_SRVNAME_CHG = 1;
    
    /**
     * Sentinel compared with attr.tagrole in decodeSrvKey, and the starting slot and port value in
     * the encode comparators before the FDN values replace it.
     */
    public static final int INVALID_VALUE = -1;
    
    /**
     * Port tag string used when the Ethernet record has no link type; it is sent as the "portTag"
     * value in that case.
     */
    public static final String INVALID_PORTTAG_VALUE = "-1";
    
    public static final int INVALID_VALUE_255 = 0xff;
    /**
     * Result code recorded on the service when an existing sub-interface cannot be resolved for a
     * port during non-create decoding.
     */
    private static final int ERRORCODE_NULL_PARAMETER = 54910;
    
    /**
     * DAO for the VMF database, used by encodeSap to load EthernetIf records by devID, vrID and
     * ifName.
     */
    private static final IDao DAO = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null);
    
    /**
     * Decode ASN structure to Model object.
     * 
     * @param asn The ASN object to be decoded.
     * @param mo The MO object to DECODE.
     * @param context context
     * @throws VMFException VMF exception
     */
    @Override
    public void decode(QAsnNativeEthSrv asn, VpwsInstance mo, IAsnTranslationContext context)
            throws VMFException {
        // A null asn or mo returns without touching the context, so no change record or result is
        // added. The decode steps below must keep their order: ports copy mo's instance name and
        // type into ACs and QoS records, and decodeSvcOtherAttr reads the encapsulation type that
        // port decoding stores in the context.
        if (asn == null || mo == null) {
            LOGGER.error("[TEQAsnNativeEthSrvTranslator] asn or mo is null!");
            return;
        }
        // header
        decodeSrvKey(asn, mo, context);
        
        // uni
        decodeSvcUni(asn, mo, context);
        
        // nni
        decodeSvcNni(asn, mo, context);
        
        // other attributes
        decodeSvcOtherAttr(asn, mo, context);

        // For CREATE, DELETE and other non-modify operations, setAddOrDeleted classifies the whole
        // instance using poOperBit. For MODIFY, a VpwsInstance change record is obtained, and
        // "description" is listed on it only when the service-name bit is set.
        if (!context.getOperType().equals(EOperationType.MODIFY)) {
            setAddOrDeleted(mo, 0, 0, asn.poOperBit, context);
        } else {
            IMOChangeRecord<VpwsInstance> recoder =
                    context.getTransactionContext().addChangeRecord(VpwsInstance.class);
            // Example: poOperBit with bit value 1 set records mo with ["description"]; any other
            // bits set here add no modified fields.
            if (AsnTranslatorUtil.isMaskChanged(asn.poOperBit, NATIVEINFO_MASK_SRVNAME_CHG)) {
                recoder.addModify(mo, Arrays.asList("description"));
            }
        }
    }

    /**
     * Fills the instance key fields. The name comes from the parsed FDN. When the FDN is null or
     * empty, or parses to the name "0", the name comes from the "NATIVE_ELINE_ID" context
     * property, or failing that from a newly generated name for the NE. Also sets devID, an
     * optional serial number, vrID 0, the local-CCC instance type and the service mode.
     */
    private void decodeSrvKey(QAsnNativeEthSrv asn, VpwsInstance mo, IAsnTranslationContext context) {
        
        // strFDN is a byte array; converting it to a String and comparing with "" treats a
        // zero-length key the same as a missing one.
        if ((asn.srvKey.strFDN == null || "".equals(new String(asn.srvKey.strFDN)))) {
            // The context property takes priority over generating a name, so a caller can force
            // the name. A generated name is only requested when the property is absent.
            String instanceName = context.getProperty("NATIVE_ELINE_ID") != null?context.getProperty("NATIVE_ELINE_ID").toString():TENativeEthUtil.genNewVpwsInstanceName(
                    asn.srvKey.neID);
            // A null name leaves instanceName unset. Later steps still copy getInstanceName() into
            // ACs and QoS records, so those get null too.
            if(instanceName == null){
                LOGGER.warn("[TEQAsnNativeEthSrvTranslator] service name is null!");
            }else{
                mo.setInstanceName(instanceName);
            }
            
            
        } else {
            
            // The FDN bytes are decoded with StringUtil.globalString before parsing, the same
            // conversion used for other ASN byte fields in this class.
            TENativeEthUniResIDParser srvParser = new TENativeEthUniResIDParser();
            srvParser.deserialize(StringUtil.globalString(asn.srvKey.strFDN));
            // An instance name of "0" from the parser is handled like a missing key and falls back
            // to the property or a generated name.
            if(!"0".equals(srvParser.getInstanceName())){
                mo.setInstanceName(srvParser.getInstanceName());
            }else{
                String instanceName = context.getProperty("NATIVE_ELINE_ID") != null?context.getProperty("NATIVE_ELINE_ID").toString():TENativeEthUtil.genNewVpwsInstanceName(
                        asn.srvKey.neID);
                if(instanceName == null){
                    LOGGER.warn("[TEQAsnNativeEthSrvTranslator] service name is null!");
                }else{
                    mo.setInstanceName(instanceName);
                }
            }
        }

        mo.setDevID(asn.srvKey.neID);
        // The serial number is optional; when it is absent, any serialNum already on mo is left
        // unchanged.
        if (null != asn.srvKey.poSerialNum) {
            mo.setSerialNum(StringUtil.globalString(asn.srvKey.poSerialNum));
        }

        mo.setVrID(0);// default value
        mo.setInstanceType(VpwsInstance.INSTANCE_TYPE_ENUM.VPWS_LOCALCCC);
        // A tagrole of -1 maps to service mode 1; any other value is copied unchanged (e.g. 2
        // stays 2). encodeSrvAttr sends tagrole 1 when serviceMode is null.
        if (asn.attr.tagrole == (int)INVALID_VALUE) {
            mo.setServiceMode(1);
        } else {
            mo.setServiceMode(asn.attr.tagrole);
        }
    }

    /**
     * Decodes every UNI port in turn. A null list is logged as an error and skipped. Any
     * exception, including a ClassCastException from a foreign list element, stops the remaining
     * UNI ports, but decode() goes on to NNI and the other attributes.
     */
    private void decodeSvcUni(QAsnNativeEthSrv asn, VpwsInstance mo, IAsnTranslationContext context) {
        try {
            if (asn.uniList == null) {
                LOGGER.error("[TEQAsnNativeEthSrvTranslator] uni is empty!");
                return;
            }
            // setBpdu runs after each port, so every AC collected so far, including NNI ACs added
            // later, ends up with the service's bpdu value.
            for(Object asnUniPortObj : asn.uniList){
                
                decodeEthSrvPort(mo, context, asnUniPortObj);
                
                setBpdu(asn, mo);
            }
        } catch (Exception e) {
            LOGGER.error("[TEQAsnNativeEthSrvTranslator] decode uni failed!", e);
        }
    }

    /**
     * Decodes one port. It binds a new L2vpnAc, then picks the interface that carries the service.
     * With an svlan or VLAN IDs, that is a sub-interface: looked up for non-create operations,
     * allocated for CREATE and PREDEPLOY. Otherwise the main interface is used exclusively. The
     * method finishes by building QoS for that interface. An early return after a result code
     * leaves the AC without an interface name and skips QoS.
     */
    private void decodeEthSrvPort(VpwsInstance mo, IAsnTranslationContext context, Object asnPortObj)
            throws VMFException {
        QAsnNativeEthSrvPort asnPort = (QAsnNativeEthSrvPort)asnPortObj;
        InterfaceFdnParser ifFdnParser = new InterfaceFdnParser();
        // getIndexMo yields an Interface key from the port's ctpKey; the full record is loaded
        // with getFullIfMo only where fields beyond the key are needed.
        Interface mainIfkeyMo = ifFdnParser.getIndexMo(asnPort.ctpKey);

        // 1.bundle L2AC
        L2vpnAc l2vpnAc = bundL2Ac(mo, mainIfkeyMo);

        // A null svlanID becomes -1, so "no svlan" and any non-positive svlan both fail the svlan
        // > 0 test below.
        int svlan = asnPort.svlanID == null ? -1 : asnPort.svlanID.intValue();
        // Without svlan and vlan IDs the port is used exclusively; otherwise a sub-interface carries the service.
        Interface subIfMo = null;
        // Example: svlanID 100 with no VLAN IDs, or svlanID null with vlanIDs [10], takes the
        // sub-interface path; svlanID null with an empty list uses the main port.
        if (svlan > 0 || !CollectionUtils.isEmpty(asnPort.vlanIDs)) {
            // Read back by decodeSvcOtherAttr; both branches store ETHERNET, so the service
            // encapsulation is ETHERNET whenever at least one port was decoded.
            context.addProperty("SERVICE_ENCAPSULATETYPE", VpwsInstance.ENCAPSULATE_TYPE_ENUM.ETHERNET);

            // Only CREATE and PREDEPLOY allocate a new sub-interface. MODIFY, DELETE and other
            // operations resolve the existing one from the instance and port.
            if (!(context.getOperType().equals(EOperationType.CREATE)
                    || context.getOperType().equals(EOperationType.PREDEPLOY))) {
                Pair<Interface, EthSubIf> pair = TENativeEthUtil.getIfMoByUniAsn(mo, asnPort);
                // Without an interface pair, the service gets ERRORCODE_NULL_PARAMETER and this
                // port stops here.
                if (pair == null) {
                    LOGGER.info("TENativeEthUtil.getIfMoByUniAsn is null, svalan is:" + asnPort.svlanID);
                    context.getTransactionContext().getOperResult().addMoOperResult(mo, ERRORCODE_NULL_PARAMETER);
                    return;
                }
                subIfMo = pair.getKey();
                // In MODIFY, a port that sends VLAN IDs for an interface with no EthSubIf record
                // gets result code 57778 and goes no further.
                if(context.getOperType().equals(EOperationType.MODIFY) && pair.getValue() == null && !CollectionUtils.isEmpty(asnPort.vlanIDs)){
                    context.getTransactionContext().getOperResult().addMoOperResult(mo, 57778);
                    return;
                }
                // The existing sub-interface is referenced from the instance; addEthSubIfMoToCxt
                // then records VLAN changes only for modify-type ports.
                mo.addKeyRefMo(subIfMo);
                addEthSubIfMoToCxt(mo, pair, context, asnPort);
            }else{
                subIfMo = prcSubIf(mo, context, asnPort, mainIfkeyMo);
            }
            // The AC is bound to the sub-interface name, not the main port, whenever VLAN
            // information is present.
            l2vpnAc.setInterfaceName(subIfMo.getIfName());
        } else {
            // In MODIFY, a port with no VLAN data whose interface name maps to type 65559 gets
            // result code 44162. That is the same type value prcSubIf assigns to sub-interfaces
            // and encodeSap tests for.
            if (context.getOperType().equals(EOperationType.MODIFY) && U2KInterfaceTypeMapping
                    .getInterfaceTypeFromIfName(mainIfkeyMo.getIfName()) == 65559) {
                context.getTransactionContext().getOperResult().addMoOperResult(mo, 44162);
                return;
            }
            LOGGER.info("[TEQAsnNativeEthSrvTranslator]the uni or nni port is used exclusively!");
            // The AC takes its interface name from the full main-interface record loaded from the
            // database.
            Interface mainIfMo = TENativeEthUtil.getFullIfMo(mainIfkeyMo);
            l2vpnAc.setInterfaceName(mainIfMo.getIfName());
            context.addProperty("SERVICE_ENCAPSULATETYPE", VpwsInstance.ENCAPSULATE_TYPE_ENUM.ETHERNET);
        }
        // Explicit QoS is decoded onto the sub-interface when there is one, otherwise onto the
        // main port. Without QoS, default records are built only for CREATE and PREDEPLOY; other
        // operations leave QoS untouched.
        if (asnPort.poQos != null) {
            // bulid qos mo
            decodeUniQos(mo, subIfMo == null ? mainIfkeyMo : subIfMo, context, asnPort.poQos);
        } else if (context.getOperType().equals(EOperationType.CREATE)
                || context.getOperType().equals(EOperationType.PREDEPLOY)) {
            constructDefaultUniQos(mo, subIfMo == null ? mainIfkeyMo : subIfMo, context);
        }
    }
    
    /**
     * Records VLAN changes on an existing sub-interface. It acts only in MODIFY, and only for a
     * port whose iOperType equals MOD_ETH_SRV_FLAG_MODIFY (2). A QinQ-link sub-interface takes the
     * svlan as its vlanTypeVid; every other flow type goes through addVlan2Cxt.
     */
    private void addEthSubIfMoToCxt(VpwsInstance mo, Pair<Interface, EthSubIf> pair, IAsnTranslationContext context, 
            QAsnNativeEthSrvPort asnPort) throws VMFException {
        
        if(context.getOperType().equals(EOperationType.MODIFY) && asnPort.iOperType != null && asnPort.iOperType.intValue() == TEQAsnNativeEthSrvTranslator.MOD_ETH_SRV_FLAG_MODIFY){
            int svlan = asnPort.svlanID == null ? -1 : asnPort.svlanID.intValue();
            // With neither an svlan nor VLAN IDs there is nothing to change, so no records or
            // deploy-status property are added.
            if (svlan <= 0 && CollectionUtils.isEmpty(asnPort.vlanIDs)) {
                LOGGER.info("[TEQAsnNativeEthSrvTranslator]svlanid and vlanid are both null.");
                return;
            }
            Interface key = pair.getKey();
            EthSubIf value = pair.getValue();
            // The EthSubIf is referenced from its parent Interface, which decodeEthSrvPort has
            // already referenced from the instance.
            key.addKeyRefMo(value);
            if (value.getFlowType().intValue() == EthSubIf.FLOW_TYPE_ENUM.QIN_QLINK.intValue()) {
                value.setVlanTypeVid(asnPort.svlanID);
                context.getTransactionContext().addChangeRecord(EthSubIf.class).addModify(value,
                        Arrays.asList("vlanTypeVid"));
            } else {
                addVlan2Cxt(mo, context, asnPort, value);
            }
            // Stores the parent interface's deploy state on the transaction; each qualifying port
            // sets it again, so with several such ports the last one's value remains.
            context.getTransactionContext().addProperty("MODIFY_ETHSUBIF_DEPLOYSTATUS", key.isDeployed());
            
        }else{
            LOGGER.info("[TEQAsnNativeEthSrvTranslator]don't need send config.");
        }
        
    }

    /**
     * Applies new VLANs to an existing sub-interface. VLAN_TYPE accepts exactly one VLAN ID; more
     * than one adds result 1107492885 to the service and changes nothing. Other flow types rebuild
     * the dot1q bitmap from the VLAN list. Both paths record the change twice: a DB change record
     * for the stored fields, and a change record for the fields sent to the device.
     */
    private void addVlan2Cxt(VpwsInstance mo, IAsnTranslationContext context, QAsnNativeEthSrvPort asnPort,
            EthSubIf value) throws VMFException {
        if (value.getFlowType().intValue() == EthSubIf.FLOW_TYPE_ENUM.VLAN_TYPE.intValue()) {
            if (asnPort.vlanIDs.size() > 1) {
                context.getTransactionContext().getOperResult().addMoOperResult(mo, 1107492885);
                return;
            }
            // The single VLAN ID goes through toString and Integer.valueOf, e.g. element 10
            // becomes vlanTypeVid 10.
            String vlan = asnPort.vlanIDs.get(0).toString();
            value.setVlanTypeVid(Integer.valueOf(vlan));
            context.getTransactionContext().addDBChangeRecord(EthSubIf.class).addModify(value,
                    Arrays.asList("vlanTypeVid"));
            context.getTransactionContext().addChangeRecord(EthSubIf.class).addModify(value,
                    Arrays.asList("vlanTypeVid"));
        } else {
            // The VLAN list becomes a string and is trimmed. An empty result becomes null, so the
            // bitmap conversion below receives null rather than a blank string.
            String vlanIdStr = InterfaceUtil.getStringFromSequenceOfInt(asnPort.vlanIDs);
            if (!StringUtil.isEmpty(vlanIdStr)) {
                vlanIdStr = vlanIdStr.trim();
            } else {
                vlanIdStr = null;
            }
            // The current stored bitmap string is passed as the second argument. The result goes
            // to dot1qInBitmapToDb and dot1qBitmap, while the plain VLAN string is kept in
            // dot1qBitmapToDb.
            String dot1qBitmap = BitMapUtil.convertToNeValue(vlanIdStr, value.getDot1qBitmapToDb(), 4096);
            value.setDot1qInBitmapToDb(dot1qBitmap);
            value.setDot1qBitmapToDb(vlanIdStr);
            value.setDot1qBitmap(dot1qBitmap);
            // The database keeps the string and bitmap fields; the device change lists only
            // dot1qBitmap.
            context.getTransactionContext().addDBChangeRecord(EthSubIf.class).addModify(value,
                    Arrays.asList("dot1qBitmapToDb", "dot1qInBitmapToDb"));
            context.getTransactionContext().addChangeRecord(EthSubIf.class).addModify(value,
                    Arrays.asList("dot1qBitmap"));
        }
    }

    /**
     * Builds default ingress and egress SvrQosVuni records for the interface: bandwidth disabled,
     * service class and color NONE, deployStatus 0. Each record is queued for creation and
     * referenced from the instance only when checkUniQosIsExist reports no matching record;
     * otherwise it is only logged.
     */
    private void constructDefaultUniQos(VpwsInstance vpwsInsMo, Interface ifMo, IAsnTranslationContext context) {
        IMOChangeRecord<SvrQosVuni> recoder = context.getTransactionContext().addChangeRecord(SvrQosVuni.class);
        // 入口方向
        SvrQosVuni ingressQos = new SvrQosVuni();
        ingressQos.setDevID(vpwsInsMo.getDevID());
        ingressQos.setVrID(vpwsInsMo.getVrID());
        ingressQos.setIfName(ifMo.getIfName());
        ingressQos.setDirection(SvrQosVuni.DIRECTION_ENUM.INGRESS);
        ingressQos.setServiceType(VpwsInstance.INSTANCE_TYPE_ENUM.VPWS_LOCALCCC);
        ingressQos.setServiceName(vpwsInsMo.getInstanceName());
        ingressQos.setDeployStatus(0);
        ingressQos.setBandwidthEnable(false);
        ingressQos.setQosServiceClass(SvrQosVuni.QOS_SERVICE_CLASS_ENUM.NONE);
        ingressQos.setQosColor(SvrQosVuni.QOS_COLOR_ENUM.NONE);
        
        if(!TENativeEthUtil.checkUniQosIsExist(ingressQos)){
            recoder.addCreate(ingressQos);
            vpwsInsMo.addKeyRefMo(ingressQos);
        } else {
            LOGGER.warn("[TEQAsnNativeEthSrvTranslator]uni qos has existed on db." + ingressQos);
        }
        // 出口方向
        SvrQosVuni egressQos = new SvrQosVuni();
        egressQos.setDevID(vpwsInsMo.getDevID());
        egressQos.setVrID(vpwsInsMo.getVrID());
        egressQos.setIfName(ifMo.getIfName());
        egressQos.setDirection(SvrQosVuni.DIRECTION_ENUM.EGRESS);
        egressQos.setServiceType(VpwsInstance.INSTANCE_TYPE_ENUM.VPWS_LOCALCCC);
        egressQos.setServiceName(vpwsInsMo.getInstanceName());
        egressQos.setDeployStatus(0);
        egressQos.setBandwidthEnable(false);
        egressQos.setQosServiceClass(SvrQosVuni.QOS_SERVICE_CLASS_ENUM.NONE);
        egressQos.setQosColor(SvrQosVuni.QOS_COLOR_ENUM.NONE);

        if(!TENativeEthUtil.checkUniQosIsExist(egressQos)){
            recoder.addCreate(egressQos);
            vpwsInsMo.addKeyRefMo(egressQos);
        } else {
            LOGGER.warn("[TEQAsnNativeEthSrvTranslator]uni qos has existed on db." + egressQos);
        }
    }

    /**
     * Allocates a new sub-interface on the main port through IInterfaceService.allocSubIf, taking
     * the first element of the result. It marks the sub-interface with type 65559 and the main
     * port's physical type, then builds its EthSubIf with a flow type and VLAN data. The chain
     * instance → sub-interface → EthSubIf is linked by key references, and the new Interface is
     * returned so the caller can bind the AC to its name.
     */
    private Interface prcSubIf(VpwsInstance mo, IAsnTranslationContext context, QAsnNativeEthSrvPort asnPort,
            Interface mainIfkeyMo) throws VMFException {
        
        
        InterfaceFdnParser ifFdnParser = new InterfaceFdnParser();
        // 分配子接口
        Interface ifMo = (Interface) Activator.getService(IInterfaceService.class)
                .allocSubIf(Arrays.asList(new Interface[]{mainIfkeyMo}), context).iterator().next();
        
        // 查询主接口的MO，用来补充子接口的主接口类型和iftype字段
        Interface mainIfMo = TENativeEthUtil.getFullIfMo(mainIfkeyMo);
        
        // 设置参数
        ifMo.setiQIfType(65559);
        // The physical type is copied from the full main-interface record, since the main-port key
        // lacks it.
        ifMo.setIfPhyType(mainIfMo.getIfPhyType());
        // The FDN is computed only after the type fields are set on the allocated interface.
        ifMo.setFdn(ifFdnParser.getFdn(ifMo));
        
        // PREDEPLOY marks the sub-interface as not deployed; other operations keep whatever deploy
        // status allocSubIf returned.
        if (context.getOperType().equals(EOperationType.PREDEPLOY)) {
            ifMo.setDeployStatus(0);
        }
        setAddOrDeleted(ifMo, 0, 0, asnPort.iOperType, context);
        EthSubIf subIfmo = new EthSubIf();
        subIfmo.setDevID(ifMo.getDevID());
        subIfmo.setVrID(ifMo.getVrID());
        subIfmo.setIfName(ifMo.getIfName());
        // Flow type priority: an svlan that isSPort accepts gives QIN_QLINK; otherwise service
        // mode USER gives STACKING; anything else, including a null service mode, gives VLAN_TYPE.
        subIfmo.setFlowType(null != asnPort.svlanID && TENativeEthUtil.isSPort(asnPort.svlanID.intValue())
                ? EthSubIf.FLOW_TYPE_ENUM.QIN_QLINK
                : mo.getServiceMode() != null
                        && mo.getServiceMode().intValue() == VpwsInstance.SERVICE_MODE_ENUM.USER.intValue() ?
                                EthSubIf.FLOW_TYPE_ENUM.STACKING : EthSubIf.FLOW_TYPE_ENUM.VLAN_TYPE);
        // A QinQ-link sub-interface stores the svlan as its vlanTypeVid and ignores vlanIDs. Other
        // flow types decode the VLAN list, and a non-zero code is recorded on the service while
        // the sub-interface is still created.
        if (null != asnPort.svlanID && TENativeEthUtil.isSPort(asnPort.svlanID)) {
            subIfmo.setVlanTypeVid(asnPort.svlanID);
        } else {
            int ret = decodeVlan(asnPort, subIfmo, context);
            if(ret != 0){
                context.getTransactionContext().getOperResult().addMoOperResult(mo, ret);
            }
        }
        setAddOrDeleted(subIfmo, 0, 0, asnPort.iOperType, context);
        // Only ifMo is referenced from the instance; the EthSubIf is reached through ifMo, and
        // encodeSap reloads it by key from the database.
        ifMo.addKeyRefMo(subIfmo);
        mo.addKeyRefMo(ifMo);
        return ifMo;
    }

    /**
     * Fills VLAN fields on a newly built EthSubIf and returns 0, or 1107492885 when a VLAN_TYPE
     * sub-interface is given more than one ID. It mirrors addVlan2Cxt, except that there is no
     * previous bitmap (null is passed) and dot1qBitmap itself is not set.
     */
    private int decodeVlan(QAsnNativeEthSrvPort asnPort, EthSubIf subIfmo, IAsnTranslationContext context)
            throws VMFException {
        int result = 0;
        if (subIfmo.getFlowType().intValue() == EthSubIf.FLOW_TYPE_ENUM.VLAN_TYPE.intValue()) {
            if (asnPort.vlanIDs.size() > 1) {
                result = 1107492885;
            } else {
                String vlan = asnPort.vlanIDs.get(0).toString();
                subIfmo.setVlanTypeVid(Integer.valueOf(vlan));
            }
        } else {
            String vlanIdStr = InterfaceUtil.getStringFromSequenceOfInt(asnPort.vlanIDs);
            if (!StringUtil.isEmpty(vlanIdStr)) {
                vlanIdStr = vlanIdStr.trim();
            } else {
                vlanIdStr = null;
            }
            // The trimmed VLAN string is stored as dot1qBitmapToDb, which encodeVlan later parses
            // back into VLAN IDs for the ASN port.
            String dot1qBitmap = BitMapUtil.convertToNeValue(vlanIdStr, null, 4096);
            subIfmo.setDot1qInBitmapToDb(dot1qBitmap);
            subIfmo.setDot1qBitmapToDb(vlanIdStr);
        }
        return result;
    }

    /**
     * Creates one AC per port and attaches it to the instance. devID and vrID come from the port's
     * interface, and the instance name and type come from mo, so decodeSrvKey must have run first.
     * The interface name is filled in by decodeEthSrvPort afterwards.
     */
    private L2vpnAc bundL2Ac(VpwsInstance mo, Interface mainIfkeyMo) {
        L2vpnAc bindAc = new L2vpnAc();
        bindAc.setDevID(mainIfkeyMo.getDevID());
        bindAc.setVrID(mainIfkeyMo.getVrID());
        bindAc.setInstanceName(mo.getInstanceName());
        bindAc.setInstanceType(mo.getInstanceType());
        mo.addL2vpnAcs(Arrays.asList(bindAc));
        return bindAc;
    }

    /**
     * Same per-port handling as the UNI list; decoding does not separate UNI from NNI ports. On
     * encode, the role is rederived from the sub-interface flow type. A null list is logged at
     * info level, not as an error.
     */
    private void decodeSvcNni(QAsnNativeEthSrv asn, VpwsInstance mo, IAsnTranslationContext context) {
        if(asn.nniList == null){
            LOGGER.info("[TEQAsnNativeEthSrvTranslator] nni is empty!");
            return;
        }
        try {
            for(Object asnNniPortObj : asn.nniList){
                
                decodeEthSrvPort(mo, context, asnNniPortObj);
                
                setBpdu(asn, mo);
            }
        } catch (Exception e) {
            LOGGER.error("[TEQAsnNativeEthSrvTranslator] decode nni failed!", e);
        }
    }
    
    /**
     * Overwrites protocolBpdu on every AC of the instance with the service-level bpdu;
     * encodeSrvAttr later reads it back from the first AC only.
     */
    private void setBpdu(QAsnNativeEthSrv asn, VpwsInstance mo){
        // bpdu属性设置
        Collection<L2vpnAc> l2vpnAcs = mo.getL2vpnAcs();
        for (L2vpnAc l2vpnAc : l2vpnAcs) {
            l2vpnAc.setProtocolBpdu(asn.attr.bpdu);
        }
    }

    /**
     * Sets the encapsulation type from the context property left by port decoding, or ETHERNET
     * when no port was decoded. Sets the description (empty when srvName is null) and the deploy
     * status. Keeps poUserLabel only as a context property, not on mo, and copies the MTU.
     */
    private void decodeSvcOtherAttr(QAsnNativeEthSrv asn, VpwsInstance mo, IAsnTranslationContext context) {
        
        if(context.getProperty("SERVICE_ENCAPSULATETYPE") != null){
            mo.setEncapsulateType((Integer) context.getProperty("SERVICE_ENCAPSULATETYPE"));
        }else{
            mo.setEncapsulateType(VpwsInstance.ENCAPSULATE_TYPE_ENUM.ETHERNET);
        }
        // service description
        if (asn.srvName == null) {
            LOGGER.error("[TEQAsnNativeEthSrvTranslator] service description is null!");
            mo.setDescription("");
        } else {
            mo.setDescription(StringUtil.globalString(asn.srvName));
        }

        // deploy status
        mo.setDeployStatus(asn.deployed <= 0 ? 0 : 1);

        // poUserLabel
        if(asn.poUserLabel != null){
            context.addProperty("poUserLabel", StringUtil.globalString(asn.poUserLabel));
        }
        
        //mtu
        mo.setMtu(asn.attr.mtu);

    }
    

    /**
     * Builds ingress and egress QoS records for the interface from the ASN CAR settings. A
     * direction with no existing record is queued for creation with deployStatus 0. An existing
     * record is queued for modification of a limited field set: qosServiceClass and qosColor for
     * ingress, bandwidthEnable, cir and pir for egress. Both records are referenced from the
     * instance either way.
     */
    private void decodeUniQos(VpwsInstance vpwsInsMo, Interface ifMo,
            IAsnTranslationContext context, Object uniQosObj) {
        QAsnCTPQos asnQos = (QAsnCTPQos) uniQosObj;
        
        SvrQosVuni ingressQos = new SvrQosVuni();
        ingressQos.setDevID(vpwsInsMo.getDevID());
        ingressQos.setVrID(vpwsInsMo.getVrID());
        ingressQos.setIfName(ifMo.getIfName());
        ingressQos.setDirection(SvrQosVuni.DIRECTION_ENUM.INGRESS);
        ingressQos.setServiceType(VpwsInstance.INSTANCE_TYPE_ENUM.VPWS_LOCALCCC);
        ingressQos.setServiceName(vpwsInsMo.getInstanceName());
        
        // 出口
        SvrQosVuni egressQos = new SvrQosVuni();
        egressQos.setDevID(vpwsInsMo.getDevID());
        egressQos.setVrID(vpwsInsMo.getVrID());
        egressQos.setIfName(ifMo.getIfName());
        egressQos.setDirection(SvrQosVuni.DIRECTION_ENUM.EGRESS);
        egressQos.setServiceType(VpwsInstance.INSTANCE_TYPE_ENUM.VPWS_LOCALCCC);
        egressQos.setServiceName(vpwsInsMo.getInstanceName());
        
        // A null CAR leaves that direction's record with only its key fields set.
        decodeUniQosCar(asnQos.poQosCarIngress, ingressQos);

        decodeUniQosCar(asnQos.poQosCarEgress, egressQos);

        IMOChangeRecord<SvrQosVuni> recoder = context.getTransactionContext().addChangeRecord(SvrQosVuni.class);
        
        // getSvrUniQos looks up an existing record using the key fields just set: devID, vrID,
        // ifName and direction.
        SvrQosVuni qosVUni = TENativeEthUtil.getSvrUniQos(ingressQos);
        if(qosVUni == null){
            LOGGER.info("[TEQAsnNativeEthSrvTranslator]uni qos not exist!");
            ingressQos.setDeployStatus(0);
            recoder.addCreate(ingressQos);
        }else{
            // 默认时qosServiceClass获取的值为-1，实际应该设置为最大的U2K默认值
            // qosColor
            if (ingressQos.getQosServiceClass().intValue() == -1) {
                // Example: forwardPriority -1 from the ASN is stored as service class 255 before
                // the modify is recorded; the same applies to packetColor.
                ingressQos.setQosServiceClass(0xff);
            }

            if (ingressQos.getQosColor().intValue() == -1) {
                ingressQos.setQosColor(0xff);
            }

            LOGGER.info("[TEQAsnNativeEthSrvTranslator]uni qos exist!");
            recoder.addModify(ingressQos, Arrays.asList("qosServiceClass", "qosColor"));
        }
        qosVUni = TENativeEthUtil.getSvrUniQos(egressQos);
        if(qosVUni == null){
            LOGGER.info("[TEQAsnNativeEthSrvTranslator]uni qos not exist!");
            egressQos.setDeployStatus(0);
            recoder.addCreate(egressQos);
        }else{
            LOGGER.info("[TEQAsnNativeEthSrvTranslator]uni qos exist!");
            recoder.addModify(egressQos, Arrays.asList("bandwidthEnable", "cir", "pir"));
        }
        // Both directions are referenced even when only a modify was recorded, so the instance's
        // QoS references always cover two records after explicit QoS.
        vpwsInsMo.addKeyRefMo(ingressQos);
        vpwsInsMo.addKeyRefMo(egressQos);
    }

    /**
     * Copies one CAR onto a QoS record. bandwidthLimit is always copied. CIR and PIR are parsed as
     * Long only when the limit is on, e.g. bytes "20000" become 20000L; a non-numeric value throws
     * and ends the current port list's decoding. Priority and color are copied as received,
     * including -1.
     */
    private void decodeUniQosCar(QAsnCTPQosCar asnCar, SvrQosVuni qosVUni) {
        if(asnCar == null){
            LOGGER.info("[TEQAsnNativeEthSrvTranslator]QAsnCTPQosCar is null!");
            return;
        }
        boolean bwLimit = asnCar.bandwidthLimit;
        qosVUni.setBandwidthEnable(bwLimit);
        if (bwLimit) {
            qosVUni.setCir(Long.valueOf(StringUtil.globalString(asnCar.cir)));
            qosVUni.setPir(Long.valueOf(StringUtil.globalString(asnCar.pir)));
        }
        qosVUni.setQosServiceClass(asnCar.forwardPriority);
        qosVUni.setQosColor(asnCar.packetColor);

    }

    /**
     * mo -> asn.
     * 
     * @param mo
     *            MO对象
     * @param asn
     *            南向对应对象
     * @param context
     *            上下文
     * @throws VMFException
     *             VMF异常
     */
    @Override
    public void encode(VpwsInstance mo, QAsnNativeEthSrv asn, IAsnTranslationContext context)
            throws VMFException {
        // A null model or ASN returns without encoding anything.
        if ((asn == null) || (mo == null)) {
            LOGGER.info("[TEQAsnNativeEthSrvTranslator]asn or vpws is null!");
            return;
        }
        // Service attributes are encoded first; encodeSap then may overwrite srvMode from the
        // final UNI and NNI counts.
        encodeSrvAttr(mo, asn);
        encodeSap(mo, asn);
    }

    /**
     * Rebuilds the ASN ports from the instance's referenced interfaces. For a sub-interface (type
     * 65559), the EthSubIf is queried by key: a QinQ-link flow type makes the port an NNI carrying
     * the svlan, and any other flow type makes it a UNI carrying VLAN IDs. Main interfaces become
     * UNI ports with no VLANs. Each port then gets its resource ID, encapsulation and tag
     * attributes, a zero error info and QoS. Both lists are sorted at the end.
     */
    private void encodeSap(VpwsInstance mo, QAsnNativeEthSrv asn) throws VMFException {
        
        InterfaceFdnParser fdnParser = new InterfaceFdnParser();
        Collection<Interface> ifMos = mo.getKeyRefMos(Interface.class);
        for (Interface ifMo : ifMos) {
            QAsnUniResID ifResID = null;
            QAsnNativeEthSrvPort asnSrvPort = new QAsnNativeEthSrvPort();
            if (ifMo.getiQIfType().intValue() == 65559) {
                Interface mainIfKey = new Interface();
                mainIfKey.setDevID(ifMo.getDevID());
                mainIfKey.setVrID(ifMo.getVrID());
                mainIfKey.setIfName(ifMo.getIfParentIfName());
                ifResID = fdnParser.getUniResID(ifMo);

                EthSubIf subIfKey = new EthSubIf();
                subIfKey.setDevID(ifMo.getDevID());
                subIfKey.setVrID(ifMo.getVrID());
                subIfKey.setIfName(ifMo.getIfName());
                Collection<EthSubIf> subIfs = TENativeEthUtil.getDao()
                        .queryByKey(EthSubIf.class, Arrays.asList(subIfKey), false);
                // A sub-interface whose EthSubIf record is missing is skipped, so it appears in
                // neither list.
                if (subIfs.isEmpty()) {
                    continue;
                }
                EthSubIf subIf = subIfs.iterator().next();
                if (subIf.getFlowType().intValue() == EthSubIf.FLOW_TYPE_ENUM.QIN_QLINK.intValue()) {
                    // The port object is added before its fields are filled; the list holds the
                    // same object, so the assignments below still reach the ASN.
                    asn.nniList.add(asnSrvPort);
                    if (subIf.getVlanTypeVid() != null) {
                        asnSrvPort.svlanID = subIf.getVlanTypeVid();
                    }
                } else {
                    encodeVlan(asnSrvPort, subIf);
                    asn.uniList.add(asnSrvPort);
                }
            } else {
                ifResID = fdnParser.getUniResID(ifMo);
                asn.uniList.add(asnSrvPort);
            }
            asnSrvPort.ctpKey = ifResID;
            List<EthernetIf> eth = new ArrayList<EthernetIf>();
            EthernetIf ethernetIf = new EthernetIf();
            ethernetIf.setDevID(ifMo.getDevID());
            ethernetIf.setVrID(ifMo.getVrID());
            // A sub-interface takes its encapsulation and tag from the parent port's Ethernet
            // record; a main interface uses its own.
            if(ifMo.getIfParentIfName()!= null){
                ethernetIf.setIfName(ifMo.getIfParentIfName());
            }
            else{
                ethernetIf.setIfName(ifMo.getIfName());
            }
            eth.add(ethernetIf);
            // The extension list is created before the query, so a failed or empty lookup leaves
            // an empty attribute list rather than none.
            asnSrvPort.poExAttrList = new QAsnNVSList();
            try {
                Collection<EthernetIf> res =
                    DAO.queryByFields(EthernetIf.class, new String[] {"devID","vrID","ifName"} , eth,false );
                if(!res.isEmpty())
                {
                    EthernetIf out = res.iterator().next();
                    // encapType is converted through toString and parseInt. Values 1, 2 and 3 map
                    // to the CommandCode NBI constants for null, 802.1Q and QinQ encapsulation;
                    // any other value is sent as the raw number string.
                    String portEcaptype  = out.getEncapType().toString();
                    String porttag = INVALID_PORTTAG_VALUE;
                    int ecap = Integer.parseInt(portEcaptype);
                    // Without a link type, the tag stays -1 and the port tag string stays "-1", so
                    // neither 1, 2 nor 3 matches and "-1" is sent.
                    int tag = -1;
                    if(null != out.getLinkType())
                    {
                        porttag = out.getLinkType().toString();
                        tag = Integer.parseInt(porttag);
                    }
                    QAsnNameAndValueString portEcapType = new QAsnNameAndValueString();
                    portEcapType.name = "portEcapType".getBytes();
                    if(ecap == 1){
                        portEcapType.value = StringUtil.globalByte(String.valueOf(CommandCode.ENCAP_NULL_FORNBI));
                    }else if(ecap == 2){
                        portEcapType.value = StringUtil.globalByte(String.valueOf(CommandCode.ENCAP_8021Q_FORNBI));
                     }else if(ecap == 3){
                        portEcapType.value = StringUtil.globalByte(String.valueOf(CommandCode.ENCAP_QINQ_FORNBI));
                     }else{
                         portEcapType.value = StringUtil.globalByte(portEcaptype);
                     }
                    asnSrvPort.poExAttrList.add(portEcapType);
                    QAsnNameAndValueString portTag = new QAsnNameAndValueString();
                    portTag.name = "portTag".getBytes();
                    // Link types 1, 2 and 3 map to the CommandCode tag-aware, access and hybrid
                    // constants; other link types are sent as their own number string.
                    if(tag == 1){
                        portTag.value = StringUtil.globalByte(String.valueOf(CommandCode.TAG_TAGAWARE_FORNBI));
                    }else if (tag == 2){
                        portTag.value = StringUtil.globalByte(String.valueOf(CommandCode.TAG_ACCESS_FORNBI));
                    }else if (tag == 3){
                        portTag.value = StringUtil.globalByte(String.valueOf(CommandCode.TAG_HYBRID_FORNBI));
                    }else if (null != porttag){
                        portTag.value = StringUtil.globalByte(porttag);
                    }else{
                        portTag.value = StringUtil.globalByte(INVALID_PORTTAG_VALUE);
                    }
                    asnSrvPort.poExAttrList.add(portTag);
                }
            } catch (VMFException e) {
                // A database failure is only logged; the port stays in its list with whatever
                // attributes were added before the exception.
                LOGGER.error("[TEGetNativeElineSrvDetailInfoTask] query db error.", e);
               
            }
            // srvMode is recomputed after each port, so the final lists decide it. Example: two
            // UNI ports give 0, one UNI and one NNI give 1, two NNI give 2. Other combinations
            // keep the value set by encodeSrvAttr.
            if(asn.uniList.size() == 2 )
            {
                asn.srvMode = 0;
            }
            if(asn.uniList.size()==1 &&  asn.nniList.size()==1 )
            {
                asn.srvMode = 1;
            }
            if(asn.nniList.size()==2)
            {
                asn.srvMode = 2;
            }
            // Each port reports error code 0, with an object name derived from its resource ID
            // (null when the sub-interface path was skipped).
            QAsnErrInfo error = new QAsnErrInfo();
            error.errCode = 0;
            error.objName = StringUtil.globalByte(TENativeEthUtil.getObjName(ifResID));
            asnSrvPort.poResult = error;
            // Attaches QoS from the interface's SvrQosVuni references; interfaces without any
            // leave poQos as the ASN constructor set it.
            encodeQosVuni(ifMo,asnSrvPort);
        }
        encodeUniOrNni(asn);
    }

    /**
     * Sorts each list holding two or more ports by slot ID and then port ID, both taken from the
     * ctpKey FDN. Example: slot 2 port 5 sorts before slot 3 port 1. Equal slot and port keep
     * their relative order, because Collections.sort is stable. Any exception is logged and leaves
     * the lists as they were at that point.
     */
    private void encodeUniOrNni(QAsnNativeEthSrv asn) {
        try {
            if(asn.uniList.size() >= 2)
            {
                Collections.sort(asn.uniList,new Comparator<QAsnNativeEthSrvPort>() {
                    @Override
                    public int compare(QAsnNativeEthSrvPort arg0,
                            QAsnNativeEthSrvPort arg1) {
                        // The -1 starting values are always replaced by the FDN results before
                        // comparing.
                        int slotid0  = INVALID_VALUE;
                        int slotid1 = INVALID_VALUE;
                        int portid0  = INVALID_VALUE;
                        int portid1 = INVALID_VALUE;
                        
                        String fdn0 = StringUtil.globalString(arg0.ctpKey.strFDN);
                        slotid0 = FDNUtil.getSlotID(fdn0);
                        portid0 = FDNUtil.getPortID(fdn0);
                        String fdn1 = StringUtil.globalString(arg1.ctpKey.strFDN);
                        slotid1 = FDNUtil.getSlotID(fdn1);
                        portid1 = FDNUtil.getPortID(fdn1);
                        if(slotid0 > slotid1){
                            return 1;
                        }
                        else if(slotid0 < slotid1){
                            return -1;
                        }else{
                            if(portid0 > portid1)
                            {
                                return 1;

                            }
                            else if(portid0 < portid1)
                            {
                                return -1;

                            }
                            else 
                            {
                                return 0;
                            }
                        }
                    }
                });
            }
            // The NNI comparator repeats the UNI ordering exactly: slot first, then port.
            if(asn.nniList.size() >= 2)
            {
                Collections.sort(asn.nniList,new Comparator<QAsnNativeEthSrvPort>() {
                    @Override
                    public int compare(QAsnNativeEthSrvPort arg0,
                            QAsnNativeEthSrvPort arg1) {
                        
                        int slotid0  = INVALID_VALUE;
                        int slotid1 = INVALID_VALUE;
                        int portid0  = INVALID_VALUE;
                        int portid1 = INVALID_VALUE;
                        
                        String fdn0 = StringUtil.globalString(arg0.ctpKey.strFDN);                        slotid0 = FDNUtil.getSlotID(fdn0);
                        portid0 = FDNUtil.getPortID(fdn0);
                        String fdn1 = StringUtil.globalString(arg1.ctpKey.strFDN);                        slotid1 = FDNUtil.getSlotID(fdn1);
                        portid1 = FDNUtil.getPortID(fdn1);
                        
                        if(slotid0 > slotid1){
                            return 1;
                        }
                        else if(slotid0 < slotid1){
                            return -1;
                        }else{
                            if(portid0 > portid1)
                            {
                                return 1;

                            }
                            else if(portid0 < portid1)
                            {
                                return -1;

                            }
                            else 
                            {
                                return 0;
                            }
                        }
                    }
                });
            }

        } catch (Exception e) {
            LOGGER.error("[TEQAsnNativeEthSrvTranslator]Exception :" + e);
        }
    }
    
    /**
     * Inverse of the VLAN decoding. VLAN_TYPE parses the single vlanTypeVid; other flow types
     * parse the stored dot1qBitmapToDb string with InterfaceUtil.parseSlot. A blank or missing
     * string adds no VLAN IDs.
     */
    private void encodeVlan(QAsnNativeEthSrvPort asnSrvPort, EthSubIf subIf) {
        if (subIf.getFlowType().intValue() == EthSubIf.FLOW_TYPE_ENUM.VLAN_TYPE.intValue()) {
            List<Integer> vlanIDs = InterfaceUtil.parseSlot(subIf.getVlanTypeVid().toString());
            asnSrvPort.vlanIDs.addAll(vlanIDs);
        } else {
            String vlanStr = subIf.getDot1qBitmapToDb();
            if (StringUtils.hasText(vlanStr) && !StringUtil.isEmpty(vlanStr)) {
                vlanStr = vlanStr.trim();
                List<Integer> vlans = InterfaceUtil.parseSlot(vlanStr);
                if (!CollectionUtils.isEmpty(vlans)) {
                    for (Integer vlanID : vlans) {
                        asnSrvPort.vlanIDs.add(vlanID);
                    }
                }
            }
        }
    }

    /**
     * Converts the interface's QoS records to an ASN QoS block. Each CAR starts with empty strings
     * and -1 fields. Ingress records also fill priority and color from service class and color,
     * while egress records fill only the bandwidth settings. Several records in the same direction
     * overwrite each other, so the last one wins. The block is marked successful with mask 0.
     */
    private void encodeQosVuni(Interface ifMo, QAsnNativeEthSrvPort asnSrvPort) {
        Collection<SvrQosVuni> qosVunis = ifMo.getKeyRefMos(SvrQosVuni.class);
        if(CollectionUtils.isEmpty(qosVunis))
        {
            return;
        }
        QAsnCTPQos asnQosVuni = new QAsnCTPQos();
        for (SvrQosVuni qosVuni : qosVunis) {
            QAsnCTPQosCar asnCtpQosCar = new QAsnCTPQosCar();
            asnCtpQosCar.bandwidthLimit = false;
            asnCtpQosCar.cbs = StringUtil.globalByte("");
            asnCtpQosCar.cir = StringUtil.globalByte("");
            asnCtpQosCar.ebs = StringUtil.globalByte("");
            asnCtpQosCar.pir = StringUtil.globalByte("");
            asnCtpQosCar.forwardPriority = -1;
            asnCtpQosCar.packetColor = -1;
            asnCtpQosCar.greenAction = -1;
            asnCtpQosCar.greenColor = -1;
            asnCtpQosCar.greenPriority = -1 ;
            asnCtpQosCar.packetColor = -1;
            asnCtpQosCar.redAction = -1;
            asnCtpQosCar.redColor = -1;
            asnCtpQosCar.redPriority = -1;
            asnCtpQosCar.yellowAction = -1;
            asnCtpQosCar.yellowColor = -1;
            asnCtpQosCar.yellowPriority = -1;
            if(qosVuni.getDirection().intValue() == SvrQosVuni.DIRECTION_ENUM.INGRESS.intValue())
            {
                asnQosVuni.poQosCarIngress = asnCtpQosCar;
                // A null service class or color is sent as -1, matching the value decodeUniQosCar
                // would read back.
                asnCtpQosCar.forwardPriority =(qosVuni.getQosServiceClass() != null ? 
                        qosVuni.getQosServiceClass().intValue() : -1);
                asnCtpQosCar.packetColor =(qosVuni.getQosColor() != null ? 
                        qosVuni.getQosColor().intValue() : -1);
                
                asnCtpQosCar.bandwidthLimit = (qosVuni.getBooleanBandwidth() != null ? 
                        qosVuni.getBooleanBandwidth().booleanValue() : false);
                // CIR and PIR are only filled when the bandwidth limit is on; otherwise they stay
                // as the empty byte strings set above.
                if(asnCtpQosCar.bandwidthLimit)
                {
                    asnCtpQosCar.cir = StringUtil.globalByte(qosVuni.getCir().toString());
                    asnCtpQosCar.pir = StringUtil.globalByte(qosVuni.getPir().toString());
                }
            }
            else 
            {
                asnQosVuni.poQosCarEgress = asnCtpQosCar;
                // Egress keeps forwardPriority and packetColor at -1; only ingress carries them.
                asnCtpQosCar.bandwidthLimit = (qosVuni.getBooleanBandwidth() != null ? 
                        qosVuni.getBooleanBandwidth().booleanValue() : false);
                if(asnCtpQosCar.bandwidthLimit)
                {
                    asnCtpQosCar.cir = StringUtil.globalByte(qosVuni.getCir().toString());
                    asnCtpQosCar.pir = StringUtil.globalByte(qosVuni.getPir().toString());
                }
            }
        }
        asnQosVuni.poOperMask = 0;
        asnQosVuni.poOperResult = new QAsnSingleReturn();
        asnQosVuni.poOperResult.isSuccess = true;
        asnSrvPort.poQos = asnQosVuni;
    }

    /**
     * Fills the service-level ASN fields. The key comes from the service FDN parser. MTU defaults
     * to 1500 and tagrole to 1 when unset. bpdu comes from the first AC, defaulting to DISABLE.
     * With no ACs, attr.poResult gets code 1107499879 instead of 0, and bpdu is DISABLE.
     */
    private void encodeSrvAttr(VpwsInstance mo, QAsnNativeEthSrv asn) {
        // m_q_ip_nativeethsrv_model
        TENativeEthSrvFdnParser srvFdn = new TENativeEthSrvFdnParser();
        asn.srvKey = srvFdn.getUniResID(mo);
        asn.deployed = mo.getDeployStatus();
        asn.srvMode = VpwsInstance.INSTANCE_TYPE_ENUM.VPWS_LOCALCCC;
        asn.srvName =  StringUtil.globalByte(mo.getDescription());
        // A null MTU on the model is sent as 1500; any stored value is sent as is.
        if (null == mo.getMtu()) {
            asn.attr.mtu = 1500;
        } else {
            asn.attr.mtu = mo.getMtu();
        }

        if (null == mo.getServiceMode()) {
            asn.attr.tagrole = 1;
        } else {
            asn.attr.tagrole = mo.getServiceMode();
        }

        // attr.poResult starts at 0 and is overwritten below only when the instance has no ACs.
        asn.attr.poResult.errCode = 0;

        if(CollectionUtils.isEmpty(mo.getL2vpnAcs())){
            asn.attr.poResult.errCode = 1107499879;
            asn.attr.bpdu = L2vpnAc.PROTOCOL_BPDU_ENUM.DISABLE;
            LOGGER.warn("L2vpnAc is null.vpwsInstance : {}");
        }else{
            // Only the first AC is read; decoding gives every AC the same bpdu, so any one
            // represents the service.
            L2vpnAc l2vpanac = mo.getL2vpnAcs().iterator().next();
            asn.attr.bpdu = (l2vpanac.getProtocolBpdu() == null ? L2vpnAc.PROTOCOL_BPDU_ENUM.DISABLE
                    : l2vpanac.getProtocolBpdu());
        }
        asn.deployed = mo.getDeployStatus();
        asn.poResult = new QAsnErrInfo();
        asn.poResult.errCode = 0;
    }

    /**
     * Returns the ASN type this translator handles, matching the first generic parameter of the
     * class.
     */
    public Class<QAsnNativeEthSrv> getAsnClass() {
        return QAsnNativeEthSrv.class;
    }

    public Class<VpwsInstance> getMoClass() {
        return VpwsInstance.class;
    }
}
