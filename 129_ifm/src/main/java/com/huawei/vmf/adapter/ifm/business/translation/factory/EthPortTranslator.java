/*
 * Translates Ethernet port data in both directions between the model objects (Interface, Port,
 * EthernetPort, EthernetIf, OpticalInfo, L2StackPort) and the ASN record QAsnPortDetailInfo.
 * decode reads the integer list poSpecialAttr and the string list poSpecialExtAttr, each gated by
 * a bit of operBit. It writes the values into objects taken from the Interface's key references or
 * built fresh, collects the changed property names for each object, and then files modify, create
 * or delete records in the transaction context. encode rebuilds both lists from the same objects
 * with the same attribute IDs, so both directions share the ID codes and the comma-joined VLAN and
 * stack formats. Two extension points change behaviour throughout: IPortTranslatorFunctionExtPoint
 * switches work-mode conversion and hands extra work to decodeForEth/encodeForEth, and
 * IQAsnGetPortDetailInfoFor98VRPTaskExtPoint enables optical and raw work-mode handling.
 */
package com.huawei.vmf.adapter.ifm.business.translation.factory;

import com.huawei.network.qasn.m_q_common.QAsnIDAndValueInt;
import com.huawei.network.qasn.m_q_common.QAsnIDAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnIVIList;
import com.huawei.network.qasn.m_q_common.QAsnIVSList;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.ifm.task.IQAsnGetPortDetailInfoFor98VRPTaskExtPoint;
import com.huawei.vmf.adapter.extendpoint.ifm.util.IPortTranslatorFunctionExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.EthernetPort;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.EthernetIf;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.L2MappingPort;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.L2StackPort;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.ifm.business.translation.util.ConvertEnumUtil;
import com.huawei.vmf.adapter.ifm.business.translation.util.TranslatorUtil;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.adapter.ifm.dao.InterfaceDao;
import com.huawei.vmf.common.common.DefaultConstants;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import com.huawei.vmf.common.tool.BitMapUtil;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 翻译9800能力二次定制点
 */
public class EthPortTranslator
    implements IPortTranslator
{
    /**
     * Task flag value; when the transaction context carries exactly this flag, decode passes the
     * work-mode value of attribute 1301 on without the in-place patchWorkMode conversion.
     */
    public static final String SDN_TASK_FLAG = "NMLSDN";
    
    /**
     * Scale between Interface.ifOperSpeed and the speed in attribute 1321: decode multiplies and
     * encode divides. Example: 10000 on the wire becomes 10000 * 1000000 = 10000000000; the int is
     * widened to long before the multiply, so the product does not overflow int range.
     */
    private static final long SWITCH_LONG = 1000000L;
    
    private static final Logger LOGGER = LoggerFactory.getLogger(EthPortTranslator.class);
    
    /**
     * Placeholder text for a stack with no pass VLANs, stored together with CE_FEFAULT;
     * changeVlans and encodeEthernetIf treat it like an empty VLAN list.
     */
    private static final String INVALID_STRING = "--";
    
    /**
     * isCeDefault value for a stack port that has its own pass-VLAN list.
     */
    private static final int NOT_CE_FEFAULT = 0;
    
    /**
     * isCeDefault value for a stack port with no pass VLANs; its VLAN text fields then hold
     * INVALID_STRING.
     */
    private static final int CE_FEFAULT = 1;
    
    /**
     * Link type that, when decoded from attribute 1306 in poSpecialExtAttr, lets a PVID from
     * attribute 1307 in the same list be applied.
     */
    private static final int QINQ_TYPE = 4;
    
    /**
     * Bitmap size handed to every BitMapUtil conversion in this class.
     */
    private static final int BITMAPVLAN_SIZE = 4096;
    
    /**
     * Maximum length of the VLAN text kept in trunkVlansToDb; longer text stores null there, and
     * only the bitmap fields keep the value.
     */
    private static final int TRUNKVALNS_SIZE = 2049;
    
    /**
     * Operation code for changeVlans that merges the changed VLANs into the stored list, used for
     * attribute 70001.
     */
    private static final int ADD_PASS_VLAN_IDS = 1;
    
    /**
     * Operation code for changeVlans that removes the changed VLANs from the stored list, used for
     * attribute 70002.
     */
    private static final int DEL_PASS_VLAN_IDS = 2;
    
    private static final String INVALID_PVID = "-1";
    
    /**
     * Work-mode codes that handle9800WorkMode copies unchanged into EthernetPort.workMode: 100M,
     * 1G, auto, 10G, 40G and 100G use 4, 6, 9, 10, 11 and 12.
     */
    private static final int FULL_DUPLEX_100M = 4;
    
    private static final int FULL_DUPLEX_1G = 6;
    
    private static final int FULL_DUPLEX_10G = 10;
    
    private static final int FULL_DUPLEX_40G = 11;
    
    private static final int FULL_DUPLEX_100G = 12;
    
    private static final int FULL_DUPLEX_AUTO = 9;
    
    private static final int FULL_DUPLEX_100G_FULL = 13;
    
    private static final int FULL_DUPLEX_200G = 16;
    
    private static final int FULL_DUPLEX_10G_FULL = 8;
    
    private static final int FULL_DUPLEX_1G_FULL = 7;
    
    /**
     * Length of the 0x prefix that encodeEthernetIf strips from peEthType before it parses the
     * rest with RADIX.
     */
    private static final int SUBSTRING_BEGINE = 2;
    
    private static final int RADIX = 16;
    
    /**
     * Work-mode codes that patchWorkMode converts to and from EthernetPort.WORK_MODE_ENUM values,
     * but only when IPortTranslatorFunctionExtPoint is present.
     */
    public static final class NBI_WORK_MODE
    {
        public static final int NBI_10_GFULL = 7;
        
        public static final int NBI_40_GFULL = 12;
        
        public static final int NBI_100_GFULL = 13;
        
        public static final int NBI_200_GFULL = 16;
        
    }
    
    /**
     * Returns at once when both attribute lists are absent and encapType is negative. Otherwise it
     * resolves every target object first, so the per-attribute decoders can write into them, and
     * files change records only after both lists are decoded.
     */
    @Override
    public void decode(Interface inf, QAsnPortDetailInfo asn, IAsnTranslationContext context)
    {
        if (null == asn.poSpecialAttr && null == asn.poSpecialExtAttr && asn.encapType < 0)
        {
            return;
        }
        // Reuses the Port already attached to the Interface; a fresh Port gets only devID, vrID
        // and the interface name, which are the fields the lookup below queries by.
        List<Port> lstPort = inf.getKeyRefMos(Port.class);
        Port port;
        if (lstPort.isEmpty())
        {
            port = new Port();
            port.setDevID(inf.getDevID());
            port.setVrID(inf.getVrID());
            port.setName(inf.getIfName());
        }
        else
        {
            port = lstPort.iterator().next();
        }
        
        // A Port lacking chassis, slot or sub-slot ID is looked up in the database by devID and
        // name. If several rows match, the loop keeps the last one; a failed query is logged and
        // the local Port stays in use.
        if (null == port.getChassisID() || null == port.getSlotID() || null == port.getSubSlotID())
        {
            Collection<Port> indexs = new ArrayList<Port>();
            indexs.add(port);
            
            Collection<Port> portInfos = null;
            try
            {
                InterfaceDao dao = (InterfaceDao)DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB,
                    null,
                    InterfaceDao.class);
                portInfos = dao.queryByFields(Port.class, new String[] {"devID", "name"}, indexs, false);
                
            }
            catch (VMFException e)
            {
                LOGGER.error("decode failed, queryByFields error.", e);
            }
            
            if (null != portInfos)
            {
                for (Port p : portInfos)
                {
                    port = p;
                }
            }
        }
        
        // EthernetPort and EthernetIf follow the same pattern: take the first key reference, or
        // build one keyed by devID and vrID. Only a newly built EthernetPort gets a position here,
        // and getOpticalInfos uses that position as entPosition.
        List<EthernetPort> lstEthPort = inf.getKeyRefMos(EthernetPort.class);
        EthernetPort ethPort;
        if (lstEthPort.isEmpty())
        {
            ethPort = new EthernetPort();
            ethPort.setDevID(inf.getDevID());
            ethPort.setVrID(inf.getVrID());
            setPosition(ethPort, inf, context);
        }
        else
        {
            ethPort = lstEthPort.iterator().next();
        }
        List<EthernetIf> lstEthIf = inf.getKeyRefMos(EthernetIf.class);
        EthernetIf ethIf;
        if (lstEthIf.isEmpty())
        {
            ethIf = new EthernetIf();
            ethIf.setDevID(inf.getDevID());
            ethIf.setVrID(inf.getVrID());
            ethIf.setIfName(inf.getIfName());
        }
        else
        {
            ethIf = lstEthIf.iterator().next();
        }
        
        // OpticalInfo is a key reference of the Port, not of the Interface, so it can only be
        // resolved after the Port.
        List<OpticalInfo> opticalInfos = port.getKeyRefMos(OpticalInfo.class);
        OpticalInfo opticalInfo = getOpticalInfos(inf, ethPort, opticalInfos);
        
        // Each list gathers the properties changed on one object; a modify record is filed for
        // Port, EthernetPort, EthernetIf or OpticalInfo only when its list is non-empty.
        List<String> lstPortChg = new ArrayList<String>();
        List<String> lstEthPortChg = new ArrayList<String>();
        List<String> lstEthIfChg = new ArrayList<String>();
        List<String> lstOpticalInfoChg = new ArrayList<String>();
        
        // Only checked for null: its presence enables optical ALS state handling and the raw
        // work-mode codes in handle9800WorkMode.
        Object isV8Trans = ExtendPointServiceMgr.getInstance()
            .getExtendPoitService(IQAsnGetPortDetailInfoFor98VRPTaskExtPoint.class);
        
        // Two bits of operBit gate the lists: 0x100000 for poSpecialAttr and 0x800000 for
        // poSpecialExtAttr. Example: operBit 0x900000 decodes both lists, and 0x100000 decodes
        // only the integer list.
        int iOper = asn.operBit;
        if (0 < (iOper & 0x100000))
        {
            decodeSpecialAttr(inf, asn, context, port, ethPort, ethIf, opticalInfo, lstPortChg, lstEthPortChg,
                lstEthIfChg, lstOpticalInfoChg, isV8Trans);
        }
        if (0 < (iOper & 0x800000))
        {
            decodeSpecialExtAttr(inf, asn, context, ethIf, lstEthIfChg);
        }
        
        // With this extension present, Port changes are not filed here, and decodeForEth runs
        // last, after the other records, so it sees the objects as this method left them.
        IPortTranslatorFunctionExtPoint extPointService =
            (IPortTranslatorFunctionExtPoint)ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IPortTranslatorFunctionExtPoint.class);
        if (null == extPointService && !lstPortChg.isEmpty())
        {
            // The object is attached to the Interface and stored in the context under its class
            // name before its modify record is added.
            inf.addKeyRefMo(port);
            context.addProperty(Port.class.getName(), port);
            IMOChangeRecord<Port> moChangeRecord =
                (IMOChangeRecord<Port>)context.getTransactionContext().addChangeRecord(Port.class);
            moChangeRecord.addModify(port, lstPortChg);
        }
        if (!lstEthPortChg.isEmpty())
        {
            inf.addKeyRefMo(ethPort);
            context.addProperty(EthernetPort.class.getName(), ethPort);
            IMOChangeRecord<EthernetPort> moChangeRecord =
                (IMOChangeRecord<EthernetPort>)context.getTransactionContext().addChangeRecord(EthernetPort.class);
            moChangeRecord.addModify(ethPort, lstEthPortChg);
        }
        if (!lstEthIfChg.isEmpty())
        {
            inf.addKeyRefMo(ethIf);
            context.addProperty(EthernetIf.class.getName(), ethIf);
            IMOChangeRecord<EthernetIf> moChangeRecord =
                (IMOChangeRecord<EthernetIf>)context.getTransactionContext().addChangeRecord(EthernetIf.class);
            moChangeRecord.addModify(ethIf, lstEthIfChg);
        }
        // OpticalInfo changes are filed only when the IQAsnGetPortDetailInfoFor98VRPTaskExtPoint
        // extension exists, although attribute 13999 fills lstOpticalInfoChg regardless.
        if (null != isV8Trans && !lstOpticalInfoChg.isEmpty())
        {
            inf.addKeyRefMo(opticalInfo);
            context.addProperty(OpticalInfo.class.getName(), opticalInfo);
            IMOChangeRecord<OpticalInfo> moChangeRecord =
                (IMOChangeRecord<OpticalInfo>)context.getTransactionContext().addChangeRecord(OpticalInfo.class);
            moChangeRecord.addModify(opticalInfo, lstOpticalInfoChg);
        }
        
        if (null != extPointService)
        {
            extPointService.decodeForEth(inf, asn, context);
        }
    }
    
    /**
     * Walks the integer attribute list and applies each known ID to its object, appending the
     * changed property name to that object's list; IDs with no case are ignored.
     */
    private void decodeSpecialAttr(Interface ifm, QAsnPortDetailInfo asn, IAsnTranslationContext context, Port port,
        EthernetPort ethPort, EthernetIf ethIf, OpticalInfo opticalInfo, List<String> lstPortChg,
        List<String> lstEthPortChg, List<String> lstEthIfChg, List<String> lstOpticalInfoChg, Object isV8Trans)
    {
        if (null == asn.poSpecialAttr)
        {
            return;
        }
        for (Object obj : asn.poSpecialAttr)
        {
            // poSpecialAttr OPTIONAL SEQUENCE OF QAsnIDAndValueInt, -- 当值为特殊值时，可增加该属性
            QAsnIDAndValueInt ivi = (QAsnIDAndValueInt)obj;
            // 属性值为-1时，代表属性不支持，需屏蔽，不需要设置给EMS
            if (-1 == ivi.value)
                continue;
            switch (ivi.id)
            {
                // Attributes 1310, 1398, 1351, 1376 and 1377 only update a Port field that is
                // already non-null and differs from the wire value; a null field is never filled
                // from here.
                case 1310:
                    if (null != port.getLoopbackMode())
                    {
                        // The comparison is made in wire codes: the stored enum goes through
                        // getQLoopbackMode first, and only on a difference is the wire value
                        // turned back with getFLoopbackMode.
                        if (ConvertEnumUtil.getQLoopbackMode(port.getLoopbackMode()) != ivi.value)
                        {
                            port.setLoopbackMode(ConvertEnumUtil.getFLoopbackMode(ivi.value));
                            lstPortChg.add("loopbackMode");
                        }
                    }
                    break;
                case 1398:
                    if (null != port.getNegoMode())
                    {
                        if (port.getNegoMode() != ivi.value)
                        {
                            //兼容nemgr：协商模式只有power off模式才能下发
                            if (!"nemgr_vmf".equals(DefaultConstants.getAppName())
                                || Port.MEDIUM_TYPE_ENUM.COPPER.equals(port.getMediumType()))
                            {
                                port.setNegoMode(ivi.value);
                                lstPortChg.add("negoMode");
                            }
                        }
                    }
                    break;
                case 1351:
                    if (null != port.getPortTxEnDelay())
                    {
                        if (port.getPortTxEnDelay() != ivi.value)
                        {
                            port.setPortTxEnDelay(ivi.value);
                            lstPortChg.add("portTxEnDelay");
                        }
                    }
                    break;
                case 1376:
                    if (null != port.getUpHoldTime())
                    {
                        if (port.getUpHoldTime() != ivi.value)
                        {
                            port.setUpHoldTime(ivi.value);
                            lstPortChg.add("upHoldTime");
                        }
                    }
                    break;
                case 1377:
                    if (null != port.getDownHoldTime())
                    {
                        if (port.getDownHoldTime() != ivi.value)
                        {
                            port.setDownHoldTime(ivi.value);
                            lstPortChg.add("downHoldTime");
                        }
                    }
                    break;
                // ALS state is written without comparison, so every 13999 entry marks optAlsState
                // as changed.
                case 13999:
                    opticalInfo.setOptAlsState(ivi.value);
                    lstOpticalInfoChg.add("optAlsState");
                    break;
                // Without the extension, ConvertEnumUtil does the whole work-mode conversion. With
                // it, ivi.value is first patched in place, then passed through setPtnEthWorkMode,
                // ConvertEnumUtil and handle9800WorkMode in that order, so each sees the patched
                // value and the last setter that matches wins.
                case 1301:
                    IPortTranslatorFunctionExtPoint extPointService =
                        (IPortTranslatorFunctionExtPoint)ExtendPointServiceMgr.getInstance()
                            .getExtendPoitService(IPortTranslatorFunctionExtPoint.class);
                    if (null == extPointService)
                    {
                        ConvertEnumUtil.setEthWorkMode(ethPort, port, ivi.value, lstEthPortChg, null);
                    }
                    else
                    {
                        // 工作模式设置
                        if (null == context.getTransactionContext()
                            || null == context.getTransactionContext().getTaskFlag()
                            || !SDN_TASK_FLAG.equals(context.getTransactionContext().getTaskFlag()))
                        {
                            // Skipped when the task flag equals SDN_TASK_FLAG; such tasks hand the
                            // wire value to the setters unconverted.
                            patchWorkMode(ivi);
                        }
                        setPtnEthWorkMode(ethPort, ivi.value, lstEthPortChg);
                        ConvertEnumUtil.setEthWorkMode(ethPort, port, ivi.value, lstEthPortChg, extPointService);
                        handle9800WorkMode(ethPort, lstEthPortChg, isV8Trans, ivi);
                    }
                    break;
                case 1320:
                    ConvertEnumUtil.setPortMode(ethPort, port, ivi.value, lstEthPortChg);
                    break;
                // Speed is stored on the Interface itself, and no change record is added for it in
                // this method.
                case 1321:
                    ifm.setIfOperSpeed(BigInteger.valueOf(ivi.value * SWITCH_LONG));
                    break;
                // MTU goes straight onto the Interface's own change record, with a
                // PropertyChangeItem that carries no old or new value.
                case 1316:
                    ifm.setIfMtu(ivi.value);
                    IMOChangeRecord<Interface> moChangeRecord =
                        (IMOChangeRecord<Interface>)context.getTransactionContext().addChangeRecord(Interface.class);
                    moChangeRecord.addModify(ifm, new PropertyChangeItem("ifMtu", null, null));
                    break;
                case 1305:
                    /*
                     * 获取peEthType时，需要将ivi.value转换成16进制的字符串：
                     * 1)十进制转16进制
                     * 2)拼“0x”前缀
                     */
                    String peEthTypeTemp = "0x" + Integer.toHexString(ivi.value);
                    // Example: 33024 becomes 0x8100; encodeEthernetIf parses it back to 33024
                    // under the same attribute 1305.
                    ethIf.setPeEthType(peEthTypeTemp);
                    lstEthIfChg.add("peEthType");
                    break;
                // Link type may also arrive as text under 1306 in poSpecialExtAttr; both forms go
                // through ConvertEnumUtil.setLinkType.
                case 1306:
                    ConvertEnumUtil.setLinkType(ethIf, ivi.value, lstEthIfChg);
                    break;
                default:
                    break;
            }
        }
    }
    
    /**
     * Trunk VLAN entries are applied as they are met in one pass. Stack and PVID entries are only
     * gathered as flags and values during the loop and are applied after it, so their order in the
     * list does not matter.
     */
    private void decodeSpecialExtAttr(Interface ifm, QAsnPortDetailInfo asn, IAsnTranslationContext context,
        EthernetIf ethIf, List<String> lstEthIfChg)
    {
        boolean needAddStackBefore = false;
        boolean needDelStackBefore = false;
        boolean needAddStackAfter = false;
        boolean needDelStackAfter = false;
        boolean needChangeStack = false;
        
        // QINQ类型端口，需要特殊处理
        boolean isQinQType = false;
        // 获取PVID
        boolean getVlanID4QinQ = false;
        int defaultVlanId2QinQ = 0;
        
        boolean deleteDefaultVlan = false;
        // A single L2StackPort serves both 70081 and 70082; if both appear, the stacking VID of
        // the later entry is the one kept.
        L2StackPort l2StackPort = new L2StackPort();
        String transVlanValue = null;
        String vlanBefore = null;
        String vlanAfter = null;
        if (null != asn.poSpecialExtAttr)
        {
            // The database copy of the EthernetIf is loaded once, only when a trunk or stack ID is
            // present, and shared by the trunk and stack decoders as their baseline.
            boolean needQuery = isNeedQueryEthIf(asn);
            EthernetIf ethIfDB = queryEthIfFromDB(ethIf, needQuery);
            try
            {
                for (Object obj : asn.poSpecialExtAttr)
                {
                    QAsnIDAndValueString ivi = (QAsnIDAndValueString)obj;
                    switch (ivi.id)
                    {
                    //链路模式，QINQ类型端口需要单独处理
                        case 1306:
                           isQinQType = decodeLinkType(ethIf, lstEthIfChg, ivi);
                            break;
                        // 获取PVID
                        case 1307:
                            // Empty text or -1 asks for the PVID to be cleared, and continue moves
                            // to the next entry. Any other value must parse as an integer.
                            String vlanIdStr = new String(ivi.value, StandardCharsets.UTF_8);
                            if (vlanIdStr.isEmpty() || "-1".equals(vlanIdStr))
                            {
                                deleteDefaultVlan = true;
                                continue;
                            }
                            getVlanID4QinQ = true;
                            defaultVlanId2QinQ = Integer.parseInt(vlanIdStr);
                            break;
                        // 7000 carries the full trunk VLAN list; 70001 and 70002 carry VLANs to
                        // add or remove, which decodeTrunkVlan merges with the stored list.
                        case 7000:
                        case 70001:
                        case 70002:
                            decodeTrunkVlan(ethIf, lstEthIfChg, needQuery, ethIfDB, ivi);
                            break;
                        // 7007 and 7008 carry the full pass-VLAN and stacking-VID lists that
                        // decodeStatck pairs by position; either one alone triggers the
                        // comparison.
                        case 7007:
                            needChangeStack = true;
                            vlanBefore = new String(ivi.value, StandardCharsets.UTF_8);
                            break;
                        case 7008:
                            needChangeStack = true;
                            vlanAfter = new String(ivi.value, StandardCharsets.UTF_8);
                            break;
                        // 70081 and 70082 each describe one stack to add or delete, keyed by the
                        // EthernetIf and a numeric stacking VID.
                        case 70081:
                            needAddStackAfter = true;
                            l2StackPort.setDevID(ethIf.getDevID());
                            l2StackPort.setVrID(ethIf.getVrID());
                            l2StackPort.setIfName(ethIf.getIfName());
                            l2StackPort.setStackingVid(Integer.parseInt(new String(ivi.value, StandardCharsets.UTF_8)));
                            break;
                        case 70082:
                            needDelStackAfter = true;
                            l2StackPort.setDevID(ethIf.getDevID());
                            l2StackPort.setVrID(ethIf.getVrID());
                            l2StackPort.setIfName(ethIf.getIfName());
                            l2StackPort.setStackingVid(Integer.parseInt(new String(ivi.value, StandardCharsets.UTF_8)));
                            break;
                        // 70071 supplies the pass VLANs of the stack being added; without it the
                        // added stack is stored as having none. 70072 only marks the deleted stack
                        // as having its own pass VLANs.
                        case 70071:
                            needAddStackBefore = true;
                            transVlanValue = new String(ivi.value, StandardCharsets.UTF_8);
                            break;
                        case 70072:
                            needDelStackBefore = true;
                            break;
                        default:
                            break;
                    }
                }
                
                // Single add and delete records are filed before the full-list comparison, so both
                // steps can touch the same EthernetIf in one call.
                decodeL2StackPort(ifm,
                    context,
                    ethIf,
                    needAddStackBefore,
                    needDelStackBefore,
                    needAddStackAfter,
                    needDelStackAfter,
                    l2StackPort,
                    transVlanValue,
                    ethIfDB);
                
                // 根据全量的stack信息与数据库比较，生成增删改记录
                if (needChangeStack)
                {
                    decodeStatck(ethIf, vlanBefore, vlanAfter, ethIfDB, context);
                }
            }
            catch (NumberFormatException e)
            {
                LOGGER.error("decode poSpecialExtAttr error",e);
            }
        }
        
        // The PVID is set only when the link type in this same list was QinQ; if both flags end up
        // set, clearing wins because it runs second.
        if (isQinQType && getVlanID4QinQ)
        {
            ethIf.setPvid(defaultVlanId2QinQ);
            lstEthIfChg.add("pvid");
        }
        if (deleteDefaultVlan)
        {
            ethIf.setPvid(null);
            lstEthIfChg.add("pvid");
        }
        
    }
    
    /**
     * Returns true as soon as any trunk VLAN or stack ID (7000, 70001, 70002, 7007, 7008, 70071,
     * 70072, 70081, 70082) is present; these are the IDs whose decoding uses the database copy.
     */
    private boolean isNeedQueryEthIf(QAsnPortDetailInfo asn)
    {
        boolean needQuery = false;
        for (Object obj : asn.poSpecialExtAttr)
        {
            QAsnIDAndValueString ivi = (QAsnIDAndValueString)obj;
            if (7000 == ivi.id
                || 70071 == ivi.id
                || 70072 == ivi.id
                || 70081 == ivi.id
                || 70082 == ivi.id
                || 70001 == ivi.id
                || 70002 == ivi.id
                || 7008 == ivi.id
                || 7007 == ivi.id)
            {
                needQuery = true;
                break;
            }
        }
        return needQuery;
    }
    
    /**
     * Queries by key, using the EthernetIf being decoded as the index. Returns null when no query
     * is needed, nothing matches or the query throws; a throw is logged.
     */
    private EthernetIf queryEthIfFromDB(EthernetIf ethIf, boolean needQuery)
    {
        EthernetIf ethIfDB = null;
        if (needQuery)
        {
            List<EthernetIf> ethernetifIndexs = new ArrayList<>();
            ethernetifIndexs.add(ethIf);
            
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            try
            {
                Collection<EthernetIf> queryEthernetIfs =
                    (Collection<EthernetIf>)dao.queryByKey(EthernetIf.class, ethernetifIndexs, true);
                if (!CollectionUtils.isEmpty(queryEthernetIfs))
                {
                    ethIfDB = queryEthernetIfs.iterator().next();
                }
            }
            catch (Exception e)
            {
                LOGGER.error("query EthernetIf error by key at decode poSpecialExtAttr", e);
            }
            
        }
        return ethIfDB;
    }
    
    /**
     * Parses the link type from text; a non-numeric value is logged, no link type is set, and the
     * result is false.
     */
    private boolean decodeLinkType(EthernetIf ethIf, List<String> lstEthIfChg, QAsnIDAndValueString ivi)
    {
        boolean isQinQType = false;
        try
        {
            int linkType = Integer.parseInt(new String(ivi.value, StandardCharsets.UTF_8));
            ConvertEnumUtil.setLinkType(ethIf, linkType, lstEthIfChg);
            if (QINQ_TYPE == linkType)
            {
                
                isQinQType = true;
            }
        }
        catch (NumberFormatException e)
        {
            LOGGER.error("poSpecialExtAttr Integer.parseInt error :",e);
        }
        return isQinQType;
    }
    
    /**
     * Builds the trunk VLAN fields from one entry. The baseline for conversion is, in rising
     * priority: the in-memory trunkVlansToDb, an empty string for the incremental IDs 70001/70002,
     * and the database bitmap value when a database row was found.
     */
    private void decodeTrunkVlan(EthernetIf ethIf, List<String> lstEthIfChg, boolean needQuery, EthernetIf ethIfDB,
        QAsnIDAndValueString ivi)
    {
        boolean isSupportYang = false;
        Integer devID = ethIf.getDevID();
        if (null != devID)
        {
            isSupportYang = InterfaceUtil.isSupportYang(devID, null);
        }
        
        String oldTransVlaue = ethIf.getTrunkVlansToDb();
        
        if (70001 == ivi.id || 70002 == ivi.id)
        {
            oldTransVlaue = "";
        }
        
        if (needQuery && null != ethIfDB)
        {
            oldTransVlaue = ethIfDB.getTrunkVlansBitMapValue();
        }
        
        // The raw text is stored as trunkVlansToDb first; for 70001/70002 the merged list below
        // replaces it.
        String trunkVlanID = new String(ivi.value, StandardCharsets.UTF_8);
        if (trunkVlanID.length() > TRUNKVALNS_SIZE)
        {
            LOGGER.info("trunkVlanID length exceeds limits for interface: {}, length={}. only save bitmap value.",
                ethIf.getIfName(),
                TRUNKVALNS_SIZE);
            ethIf.setTrunkVlansToDb(null);
        }
        else
        {
            ethIf.setTrunkVlansToDb(trunkVlanID);
        }
        
        String trunkVlanIDBitMap = null;
        // For incremental entries, changeVlans merges or removes against the baseline. Example:
        // baseline 1-3 plus 70001 with 5 gives the VLAN set {1,2,3,5} before BitMapUtil turns it
        // back into text.
        if (70001 == ivi.id || 70002 == ivi.id)
        {
            int operTyep = ADD_PASS_VLAN_IDS;
            if (70002 == ivi.id)
            {
                // 删除
                operTyep = DEL_PASS_VLAN_IDS;
            }
            
            String newVlansValue = changeVlans(operTyep, oldTransVlaue, trunkVlanID);
            if (null!= newVlansValue && newVlansValue.length() > TRUNKVALNS_SIZE)
            {
                LOGGER.info("newVlansValue length exceeds limits for interface: {}, length={}. only save bitmap value.",
                    ethIf.getIfName(),
                    TRUNKVALNS_SIZE);
                ethIf.setTrunkVlansToDb(null);
            }
            else
            {
                ethIf.setTrunkVlansToDb(newVlansValue);
            }
            
            // Devices that report YANG support get the plain VLAN list; others get the result of
            // BitMapUtil.convertToNeValue, computed against the old value.
            if (isSupportYang)
            {
                trunkVlanIDBitMap = newVlansValue;
            }
            else
            {
                trunkVlanIDBitMap = BitMapUtil.convertToNeValue(newVlansValue, oldTransVlaue, BITMAPVLAN_SIZE);
            }
            
        }
        else
        {
            if (isSupportYang)
            {
                trunkVlanIDBitMap = trunkVlanID;
            }
            else
            {
                trunkVlanIDBitMap = BitMapUtil.convertToNeValue(trunkVlanID, oldTransVlaue, BITMAPVLAN_SIZE);
            }
            
        }
        // trunkVlansBitMap and trunkVlans always receive the same value, and all three trunk
        // properties are marked changed even when the text is unchanged.
        ethIf.setTrunkVlansBitMap(trunkVlanIDBitMap);
        ethIf.setTrunkVlans(trunkVlanIDBitMap);
        lstEthIfChg.add("trunkVlans");
        lstEthIfChg.add("trunkVlansBitMap");
        lstEthIfChg.add("trunkVlansToDb");
    }
    
    /**
     * Files the single-stack add and delete requests. For an add, the pass VLANs come from 70071
     * when present; otherwise the stack is marked as having none. For a delete only isCeDefault is
     * set. In both cases the stored stacks are merged into the EthernetIf before the l2StackPorts
     * modify record is filed.
     */
    private void decodeL2StackPort(Interface ifm, IAsnTranslationContext context, EthernetIf ethIf,
        boolean needAddStackBefore, boolean needDelStackBefore, boolean needAddStackAfter,
        boolean needDelStackAfter, L2StackPort l2StackPort, String transVlanValue, EthernetIf ethIfDB)
    {
        Collection<L2StackPort> l2StackPorts = new ArrayList<>();
        
        if (needAddStackAfter)
        {
            if (needAddStackBefore)
            {
                l2StackPort.setIsCeDefault(NOT_CE_FEFAULT);
                l2StackPort.setTransVlansToDb(transVlanValue);
                boolean isSupportYang = false;
                Integer devID = l2StackPort.getDevID();
                if (null != devID)
                {
                    isSupportYang = InterfaceUtil.isSupportYang(devID, null);
                }
                if (isSupportYang)
                {
                    l2StackPort.setTransVlansBitMap(transVlanValue);
                    l2StackPort.setTransVlans(transVlanValue);
                }
                else
                {
                    String vlansBitMap =
                        BitMapUtil.convertToNeValue(transVlanValue, "", BITMAPVLAN_SIZE);
                    l2StackPort.setTransVlansBitMap(vlansBitMap);
                    l2StackPort.setTransVlans(vlansBitMap);
                }
            }
            else
            {
                l2StackPort.setIsCeDefault(CE_FEFAULT);
                l2StackPort.setTransVlansToDb(INVALID_STRING);
                l2StackPort.setTransVlansBitMap(INVALID_STRING);
            }
            // Only the created stack gets deployStatus 1 here.
            l2StackPort.setDeployStatus(1);
            ifm.addKeyRefMo(ethIf);
            context.getTransactionContext().addChangeRecord(L2StackPort.class).addCreate(l2StackPort);
            l2StackPorts.add(l2StackPort);
            if (null != ethIfDB)
            {
                // Stored stacks are attached first, so addL2StackPorts below adds the request
                // stack only when no equal stack is already held.
                ethIf.addL2StackPorts(ethIfDB.getL2StackPorts());
            }
            addL2StackPorts(ethIf, l2StackPorts);
            context.getTransactionContext()
                .addChangeRecord(EthernetIf.class)
                .addModify(ethIf, new PropertyChangeItem("l2StackPorts"));
        }
        
        if (needDelStackAfter)
        {
            if (needDelStackBefore)
            {
                l2StackPort.setIsCeDefault(NOT_CE_FEFAULT);
            }
            else
            {
                l2StackPort.setIsCeDefault(CE_FEFAULT);
            }
            ifm.addKeyRefMo(ethIf);
            l2StackPorts.add(l2StackPort);
            if (null != ethIfDB)
            {
                ethIf.addL2StackPorts(ethIfDB.getL2StackPorts());
            }
            addL2StackPorts(ethIf, l2StackPorts);
            context.getTransactionContext().addChangeRecord(L2StackPort.class).addDelete(l2StackPort);
            context.getTransactionContext()
                .addChangeRecord(EthernetIf.class)
                .addModify(ethIf, new PropertyChangeItem("l2StackPorts"));
        }
    }
    
    /**
     * Compares the device's full stack list with the stacks stored for this EthernetIf and files
     * creates, deletes and modifies. Stacks are matched with L2StackPort.equals and collected in
     * HashSets, so equal entries collapse into one.
     */
    private void decodeStatck(EthernetIf ethIf, String vlanBefore, String vlanAfter, EthernetIf ethIfDB,
        IAsnTranslationContext context)
    {
        boolean isSupportYang = false;
        Integer devID = null;
        Map<Integer, String> vlanMap = new HashMap<>();
        String[] vlanAfters = null;
        String[] vlanBefores = null;
        if (!StringUtil.isEmpty(vlanAfter))
        {
            vlanAfters = vlanAfter.split(",");
            if (!StringUtil.isEmpty(vlanBefore))
            {
                vlanBefores = vlanBefore.split(",");
            }
        }
        
        // stacking vid -> pass vlan，没有pass vlan时为null
        if (null != vlanAfters)
        {
            // The before and after lists are paired by index. A stack with no matching vlanBefore
            // entry has no pass VLANs. Keys are stacking VIDs. A repeated VID keeps the last
            // pass-VLAN list.
            for (int i = 0; i < vlanAfters.length; i++)
            {
                String vlan = null;
                if (null != vlanBefores && i < vlanBefores.length)
                {
                    vlan = vlanBefores[i];
                }
                // Example: vlanAfter 100,200 with vlanBefore 10 maps 100 to 10 and 200 to null. A
                // non-numeric VID throws NumberFormatException, which decodeSpecialExtAttr
                // catches.
                vlanMap.put(Integer.valueOf(vlanAfters[i]), vlan);
            }
        }
        
        // Without a database row the stored list is empty, so every device stack becomes a create.
        Collection<L2StackPort> stackPorts = new ArrayList<>();
        if (null != ethIfDB)
        {
            stackPorts = ethIfDB.getL2StackPorts();
        }
        
        Collection<L2StackPort> stackPortAdds = new HashSet<>();
        Collection<L2StackPort> stackPortAlls = new HashSet<>();
        Collection<L2StackPort> stackPortDels = new HashSet<>();
        Collection<L2StackPort> stackPortMods = new HashSet<>();
        Collection<String> lstStackChg = new HashSet<>();
        lstStackChg.add("transVlans");
        lstStackChg.add("transVlansToDb");
        lstStackChg.add("transVlansBitMap");
        
        // YANG support is checked with the database row's devID, so without a row the BitMapUtil
        // conversion path is always taken.
        if (null != ethIfDB)
        {
            devID = ethIfDB.getDevID();
        }
        if (null != devID)
        {
            isSupportYang = InterfaceUtil.isSupportYang(devID, null);
        }
        
        if (!CollectionUtils.isEmpty(vlanMap))
        {
            for (Map.Entry<Integer, String> entry : vlanMap.entrySet())
            {
                L2StackPort stackPort = new L2StackPort();
                stackPort.setDevID(ethIf.getDevID());
                stackPort.setVrID(ethIf.getVrID());
                stackPort.setIfName(ethIf.getIfName());
                stackPort.setStackingVid(entry.getKey());
                
                // A stack with pass VLANs keeps the raw text in transVlansToDb and the converted
                // value in transVlans and transVlansBitMap. A stack without them gets the --
                // placeholder and no transVlans.
                if (null != entry.getValue())
                {
                    String vlansBitMap = "";
                    if (isSupportYang)
                    {
                        vlansBitMap = entry.getValue();
                    }
                    else
                    {
                        vlansBitMap =
                            BitMapUtil.convertToNeValue(entry.getValue(), "", BITMAPVLAN_SIZE);
                    }
                    stackPort.setIsCeDefault(NOT_CE_FEFAULT);
                    stackPort.setTransVlansToDb(entry.getValue());
                    stackPort.setTransVlansBitMap(vlansBitMap);
                    stackPort.setTransVlans(vlansBitMap);
                }
                else
                {
                    stackPort.setIsCeDefault(CE_FEFAULT);
                    stackPort.setTransVlansToDb(INVALID_STRING);
                    stackPort.setTransVlansBitMap(INVALID_STRING);
                }
                stackPortAlls.add(stackPort);
                // stackPort 从ne全量上来的L2StackPorts
                
                // 如果数据库为空
                if (CollectionUtils.isEmpty(stackPorts))
                {
                    // ne全量数据都是新增
                    stackPortAdds.add(stackPort);
                }
                else
                {
                    
                    // 数据库不是空
                    // 判断新增还是修改
                    if (!stackPorts.contains(stackPort))
                    {
                        // 本地数据库没有，ne有，新增
                        stackPortAdds.add(stackPort);
                    }
                    else
                    {
                        // 本地数据库已经有了，判断里面的位图，不同则修改
                        for (L2StackPort port : stackPorts)
                        {
                            // A stored stack counts as modified only when its transVlansToDb text
                            // differs. The bitmap is then recomputed with the stored text as
                            // baseline and copied onto the stored object as well.
                            if (port.equals(stackPort))
                            {
                                if (!port.getTransVlansToDb().equals(stackPort.getTransVlansToDb()))
                                {
                                    IMOChangeRecord<L2StackPort> changeRecord =
                                        (IMOChangeRecord<L2StackPort>)context.getTransactionContext()
                                            .addChangeRecord(L2StackPort.class);
                                    changeRecord.addModify(stackPort, lstStackChg);
                                    
                                    String vlansBitMap = "";
                                    if (isSupportYang)
                                    {
                                        vlansBitMap = entry.getValue();
                                    }
                                    else
                                    {
                                        vlansBitMap = BitMapUtil.convertToNeValue(entry.getValue(),
                                            port.getTransVlansToDb(),
                                            BITMAPVLAN_SIZE);
                                    }
                                    stackPort.setTransVlansBitMap(vlansBitMap);
                                    stackPort.setTransVlans(vlansBitMap);
                                    port.setTransVlans(stackPort.getTransVlans());
                                    port.setTransVlansBitMap(stackPort.getTransVlansBitMap());
                                    port.setTransVlansToDb(stackPort.getTransVlansToDb());
                                    
                                    stackPortMods.add(stackPort);
                                }
                                
                                break;
                            }
                        }
                    }
                }
                
            }
        }
        else
        {
            //ne下来全量为空，数据库不为空，则全都是删除。
            if (!CollectionUtils.isEmpty(stackPorts))
            {
                stackPortDels.addAll(stackPorts);
            }
        }
        
        // A stored stack that equals no device stack is deleted; when the map was empty, this adds
        // the same stacks again, which the HashSet ignores.
        if (!CollectionUtils.isEmpty(stackPorts))
        {
            for (L2StackPort stackPort : stackPorts)
            {
                if (!stackPortAlls.contains(stackPort))
                {
                    stackPortDels.add(stackPort);
                }
            }
        }
        
        // Each outcome attaches its stacks to the EthernetIf through addL2StackPorts and files an
        // l2StackPorts modify on it. Modified stacks get no L2StackPort create or delete here,
        // because their record was filed in the loop above.
        if (!CollectionUtils.isEmpty(stackPortAdds))
        {
            addL2StackPorts(ethIf, stackPortAdds);
            context.getTransactionContext().addChangeRecord(L2StackPort.class).addCreate(stackPortAdds);
            context.getTransactionContext()
                .addChangeRecord(EthernetIf.class)
                .addModify(ethIf, new PropertyChangeItem("l2StackPorts"));
        }
        
        if (!CollectionUtils.isEmpty(stackPortDels))
        {
            addL2StackPorts(ethIf, stackPortDels);
            context.getTransactionContext().addChangeRecord(L2StackPort.class).addDelete(stackPortDels);
            context.getTransactionContext()
                .addChangeRecord(EthernetIf.class)
                .addModify(ethIf, new PropertyChangeItem("l2StackPorts"));
        }
        
        if (!CollectionUtils.isEmpty(stackPortMods))
        {
            addL2StackPorts(ethIf, stackPortMods);
            context.getTransactionContext()
                .addChangeRecord(EthernetIf.class)
                .addModify(ethIf, new PropertyChangeItem("l2StackPorts"));
        }
        
    }
    
    /**
     * Adds the given stacks to the EthernetIf, skipping any equal to one it already holds; if it
     * holds none, all of them are added as given.
     */
    private void addL2StackPorts(EthernetIf ethIf, Collection<L2StackPort> stackPortAdds)
    {
        Collection<L2StackPort> ports = ethIf.getL2StackPorts();
        if (CollectionUtils.isEmpty(ports))
        {
            ethIf.addL2StackPorts(stackPortAdds);
        }
        else
        {
            Collection<L2StackPort> vlanStacks = new HashSet<L2StackPort>();
            for (L2StackPort stackPort : stackPortAdds)
            {
                if (!ports.contains(stackPort))
                {
                    vlanStacks.add(stackPort);
                }
            }
            ethIf.addL2StackPorts(vlanStacks);
        }
    }
    
    /**
     * Acts only when the IQAsnGetPortDetailInfoFor98VRPTaskExtPoint extension exists. For the
     * listed codes it stores the wire code unchanged, overriding what the earlier setters wrote;
     * other codes leave the work mode as it was.
     */
    private void handle9800WorkMode(EthernetPort ethPort, List<String> lstEthPortChg, Object isV8Trans,
        QAsnIDAndValueInt ivi)
    {
        if (null != isV8Trans)
        {
            switch (ivi.value)
            {
                case FULL_DUPLEX_100M:
                case FULL_DUPLEX_1G:
                case FULL_DUPLEX_AUTO:
                case FULL_DUPLEX_10G:
                case FULL_DUPLEX_40G:
                case FULL_DUPLEX_100G:
                    ethPort.setWorkMode(ivi.value);
                    lstEthPortChg.add("workMode");
                    break;
                default:
                    break;
            }
        }
    }
    
    /**
     * Uses the Port's first OpticalInfo. Without one, it queries by the EthernetPort position and
     * devID, and falls back to the new OpticalInfo built here when the query returns nothing or
     * fails.
     */
    private OpticalInfo getOpticalInfos(Interface inf, EthernetPort ethPort, List<OpticalInfo> opticalInfos)
    {
        OpticalInfo opticalInfo;
        if (opticalInfos.isEmpty())
        {
            opticalInfo = new OpticalInfo();
            opticalInfo.setDevID(inf.getDevID());
            opticalInfo.setVrID(inf.getVrID());
            opticalInfo.setEntPosition(ethPort.getPosition());
            IDao dao = DaoFactory.getInstance().getDefaultDao(null);
            Collection<OpticalInfo> indexs = new ArrayList<>();
            indexs.add(opticalInfo);
            
            try
            {
                Collection<OpticalInfo> opticalInfos1 =
                    (Collection<OpticalInfo>)dao.queryByFields(OpticalInfo.class,
                        new String[] {"entPosition", "devID"},
                        indexs,
                        false);
                if (!CollectionUtils.isEmpty(opticalInfos1))
                {
                    opticalInfo = opticalInfos1.iterator().next();
                }
            }
            catch (VMFException e)
            {
                LOGGER.error("decode failed, queryByFields error.", e);
            }
        }
        else
        {
            opticalInfo = opticalInfos.iterator().next();
        }
        return opticalInfo;
    }
    
    /**
     * Maps a work-mode code to an EthernetPort.WORK_MODE_ENUM constant: 4 to 100M full, 6 to 1000M
     * full, 7 and 8 to 10G full, 9 to auto, 12 to 40G full, 13 to 100G full and 16 to 200G full;
     * other codes change nothing.
     */
    private void setPtnEthWorkMode(EthernetPort port, int iWorkMode, List<String> lstEthPortChg)
    {
        if (null == port)
        {
            return;
        }
        switch (iWorkMode)
        {
            case 4:
                port.setWorkMode(EthernetPort.WORK_MODE_ENUM.WORK_MODE_ENUM_100MFULL);
                lstEthPortChg.add("workMode");
                break;
            case 6:
                port.setWorkMode(EthernetPort.WORK_MODE_ENUM.WORK_MODE_ENUM_1000MFULL);
                lstEthPortChg.add("workMode");
                break;
            case 7: // 10G
            case 8: // 10G
                port.setWorkMode(EthernetPort.WORK_MODE_ENUM.WORK_MODE_ENUM_10_GFULL);
                lstEthPortChg.add("workMode");
                break;
            case 9:
                port.setWorkMode(EthernetPort.WORK_MODE_ENUM.AUTO);
                lstEthPortChg.add("workMode");
                break;
            case 12:
                port.setWorkMode(EthernetPort.WORK_MODE_ENUM.WORK_MODE_ENUM_40_GFULL);
                lstEthPortChg.add("workMode");
                break;
            case 13:
                port.setWorkMode(EthernetPort.WORK_MODE_ENUM.WORK_MODE_ENUM_100_GFULL);
                lstEthPortChg.add("workMode");
                break;
            case 16:
                port.setWorkMode(EthernetPort.WORK_MODE_ENUM.WORK_MODE_ENUM_200_GFULL);
                lstEthPortChg.add("workMode");
            default:
                break;
        
        }
    }
    
    /**
     * Position comes from the Interface, or else from the full Interface stored in the context
     * property InterfaceInfo under a key equal to inf; if neither has one, it stays null.
     */
    private void setPosition(EthernetPort ethPort, Interface inf, IAsnTranslationContext context)
    {
        ethPort.setPosition(inf.getIfPosition());
        if (null != ethPort.getPosition())
        {
            return;
        }
        @SuppressWarnings("unchecked")
        Map<Interface, Interface> infFullInfos =
            (Map<Interface, Interface>)context.getProperty("InterfaceInfo");
        if (null != infFullInfos)
        {
            Interface tmpInfFullInfo = infFullInfos.get(inf);
            if (null != tmpInfFullInfo)
            {
                ethPort.setPosition(tmpInfFullInfo.getIfPosition());
            }
        }
    }
    
    /**
     * Rebuilds poSpecialAttr from scratch, so any earlier content of asn.poSpecialAttr is
     * discarded; encodeEthernetIf relies on this list already existing.
     */
    @Override
    public void encode(Interface inf, QAsnPortDetailInfo asn, IAsnTranslationContext context)
    {
        asn.poSpecialAttr = new QAsnIVIList();
        
        TranslatorUtil.encodePoSpecialAttr(1316, inf.getIfMtu(), asn.poSpecialAttr);
        // A null speed is sent as -1. Example: 10000000000 is sent as 10000000000 / 1000000 =
        // 10000; integer division drops any remainder below one unit.
        long portSpeed = null == inf.getIfOperSpeed() ? -1 : inf.getIfOperSpeed().longValue() / SWITCH_LONG;
        TranslatorUtil.encodePoSpecialAttr(1321, portSpeed, asn.poSpecialAttr);
        if (!CollectionUtils.isEmpty(inf.<EthernetPort> getKeyRefMos(EthernetPort.class)))
        {
            EthernetPort ethPort = inf.<EthernetPort> getKeyRefMos(EthernetPort.class).iterator().next();
            // This runs before the extension-point check and changes ethPort for the encoding
            // below; the stored value is put back afterwards. It only has an effect when that
            // extension exists.
            Integer storedWorkMode = ethPort.getWorkMode();
            patchWorkMode(ethPort);
            IPortTranslatorFunctionExtPoint extPointService =
                (IPortTranslatorFunctionExtPoint)ExtendPointServiceMgr.getInstance()
                    .getExtendPoitService(IPortTranslatorFunctionExtPoint.class);
            // With the extension, work mode and port mode come from the patched EthernetPort.
            // Without it, ConvertEnumUtil derives the work mode and no 1320 is written here,
            // though the Port branch below may add one from the duplex.
            if (null != extPointService)
            {
                TranslatorUtil.encodePoSpecialAttr(1301,
                    ethPort.getWorkMode(),
                    asn.poSpecialAttr);
                TranslatorUtil.encodePoSpecialAttr(1320,
                    ConvertEnumUtil.getPortMode(ethPort),
                    asn.poSpecialAttr);
                // patchWorkMode changes nothing when the work mode is null, so skipping the
                // restore in that case loses nothing.
                if (null != storedWorkMode)
                {
                    ethPort.setWorkMode(storedWorkMode);
                }
            }
            else
            {
                TranslatorUtil.encodePoSpecialAttr(1301,
                    ConvertEnumUtil.getEthWorkMode(ethPort),
                    asn.poSpecialAttr);
            }
        }
        
        Object isV8Trans = ExtendPointServiceMgr.getInstance()
            .getExtendPoitService(IQAsnGetPortDetailInfoFor98VRPTaskExtPoint.class);
        // Optical ALS state is sent only when that extension, a Port and an OpticalInfo are all
        // present among the Interface's key references. decode attaches the OpticalInfo to the
        // Interface when it records a change.
        if (null != isV8Trans)
        {
            if (!CollectionUtils.isEmpty(inf.<Port> getKeyRefMos(Port.class)))
            {
                List<OpticalInfo> opticalInfos = inf.getKeyRefMos(OpticalInfo.class);
                if (!CollectionUtils.isEmpty(opticalInfos))
                {
                    OpticalInfo opticalInfo = opticalInfos.iterator().next();
                    TranslatorUtil.encodePoSpecialAttr(13999,
                        opticalInfo.getOptAlsState(),
                        asn.poSpecialAttr);
                }
            }
        }
        
        IPortTranslatorFunctionExtPoint extPointService =
            (IPortTranslatorFunctionExtPoint)ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IPortTranslatorFunctionExtPoint.class);
        // The extension takes over the Port and EthernetIf encoding entirely; without it, Port
        // fields and then the EthernetIf lists are written here.
        if (null != extPointService)
        {
            extPointService.encodeForEth(inf, asn, context);
        }
        else
        {
            Port port;
            if (!CollectionUtils.isEmpty(inf.<Port> getKeyRefMos(Port.class)))
            {
                port = inf.<Port> getKeyRefMos(Port.class).iterator().next();
                TranslatorUtil.encodePoSpecialAttr(1310,
                    ConvertEnumUtil.getQLoopbackMode(port.getLoopbackMode()),
                    asn.poSpecialAttr);
                TranslatorUtil.encodePoSpecialAttr(1351,
                    port.getPortTxEnDelay(),
                    asn.poSpecialAttr);
                TranslatorUtil.encodePoSpecialAttr(1398, port.getNegoMode(), asn.poSpecialAttr);
                TranslatorUtil.encodePoSpecialAttr(1314, port.getFlowctl(), asn.poSpecialAttr);
                TranslatorUtil.encodePoSpecialAttr(1376,
                    port.getUpHoldTime(),
                    asn.poSpecialAttr);
                TranslatorUtil.encodePoSpecialAttr(1377,
                    port.getDownHoldTime(),
                    asn.poSpecialAttr);
                
                // 根据双工模式设置端口模式
                if (null != port.getNegotiation())
                {
                    if ("full".equals(port.getDuplex()))
                    {
                        TranslatorUtil.encodePoSpecialAttr(1320, 2, asn.poSpecialAttr);
                    }
                    else if ("half".equals(port.getDuplex()))
                    {
                        TranslatorUtil.encodePoSpecialAttr(1320, 1, asn.poSpecialAttr);
                    }
                    else
                    {
                        TranslatorUtil.encodePoSpecialAttr(1320, 5, asn.poSpecialAttr);
                    }
                }
            }
            if (!CollectionUtils.isEmpty(inf.<EthernetIf> getKeyRefMos(EthernetIf.class)))
            {
                encodeEthernetIf(inf, asn);
            }
        }
    }
    
    /**
     * Writes the EthernetIf into a new poSpecialExtAttr list, plus peEthType into poSpecialAttr.
     * It returns early, leaving the new list empty, when isL2SwitchPort is null.
     */
    private void encodeEthernetIf(Interface inf, QAsnPortDetailInfo asn)
    {
        EthernetIf ethIf = null;
        if (!CollectionUtils.isEmpty(inf.<EthernetIf> getKeyRefMos(EthernetIf.class)))
        {
            ethIf = inf.<EthernetIf> getKeyRefMos(EthernetIf.class).iterator().next();
        }
        
        if (null == ethIf)
        {
            LOGGER.error("null == ethIf");
            return;
        }
        
        asn.poSpecialExtAttr = new QAsnIVSList();
        
        if (null == inf.getIsL2SwitchPort())
        {
            LOGGER.error("isL2SwitchPort is null.");
            return;
        }
        
        // 链路模式
        if (inf.getIsL2SwitchPort())
        {
            TranslatorUtil.encodePoSpecialExtAttr(1306,
                String.valueOf((ConvertEnumUtil.getEthLinkType(ethIf) == null ? -1
                    : ConvertEnumUtil.getEthLinkType(ethIf).intValue())),
                asn.poSpecialExtAttr);
        }
        
        // peEthType
        if (null != ethIf.getPeEthType() && (ethIf.getPeEthType().startsWith("0x")
            || ethIf.getPeEthType().startsWith("0X")))
        {
            // The prefix check accepts 0x or 0X, and the remaining digits are parsed in base 16;
            // for example, 0x8100 gives 33024.
            int peEthTypeTemp = Integer.parseInt(ethIf.getPeEthType().substring(EthPortTranslator.SUBSTRING_BEGINE),
                EthPortTranslator.RADIX);
            TranslatorUtil.encodePoSpecialAttr(1305, peEthTypeTemp, asn.poSpecialAttr);
        }
        // defaultVlanNs，未设置时带-1
        Integer pvid = (null == ethIf.getPvid() || ethIf.getPvid() == -1) ? -1 : ethIf.getPvid();
        TranslatorUtil.encodePoSpecialExtAttr(1307,
            String.valueOf(pvid),
            asn.poSpecialExtAttr);
        // trunkVlanNS
        String strVlanIDLists;
        strVlanIDLists = ethIf.getTrunkVlansBitMapValue();
        if (null == strVlanIDLists || EthPortTranslator.INVALID_STRING.equals(strVlanIDLists))
        {
            strVlanIDLists = "";
        }
        // Always sent as the full list under 7000, which decode treats as a replacement rather
        // than an add or remove.
        TranslatorUtil.encodePoSpecialExtAttr(7000, strVlanIDLists, asn.poSpecialExtAttr);
        // 处理 qinq model
        if (!CollectionUtils.isEmpty(ethIf.getL2MappingPorts()))
        {
            Integer num = Integer.valueOf(0);
            // 存内部vlanid
            StringBuilder mappingInternalTemp = new StringBuilder();
            // 存外部vlanid
            StringBuilder mappingExternalTemp = new StringBuilder();
            Collection<L2MappingPort> mappings = ethIf.getL2MappingPorts();
            // Each mapping adds its pass-VLAN bitmap and its mapping VID to two parallel
            // comma-joined lists, with commas inside a bitmap turned into semicolons. Example:
            // mappings (10,11 / 100) and (20 / 200) give 7002 = 2, 7003 = 10;11,20 and 7004 =
            // 100,200.
            for (L2MappingPort mapping : mappings)
            {
                String strkTemp = mapping.getTransVlansBitMapValue();
                if (null != strkTemp)
                {
                    strkTemp = strkTemp.replace(',', ';');
                }
                
                mappingInternalTemp.append(strkTemp);
                mappingInternalTemp.append(',');
                mappingExternalTemp.append(mapping.getMappingVid().toString());
                mappingExternalTemp.append(',');
                num++;
            }
            String mappingInternal = mappingInternalTemp.toString();
            String mappingExternal = mappingExternalTemp.toString();
            // 判空 两个都不为空才去掉  逗号,拼一起
            if (!mappingExternal.isEmpty() && !mappingInternal.isEmpty())
            {
                mappingExternal = mappingExternal.substring(0, mappingExternal.length() - 1);
                mappingInternal = mappingInternal.substring(0, mappingInternal.length() - 1);
                TranslatorUtil.encodePoSpecialExtAttr(7002,
                    num.toString(),
                    asn.poSpecialExtAttr);
                TranslatorUtil.encodePoSpecialExtAttr(7003,
                    mappingInternal,
                    asn.poSpecialExtAttr);
                TranslatorUtil.encodePoSpecialExtAttr(7004,
                    mappingExternal,
                    asn.poSpecialExtAttr);
            }
        }
        else
        {
            // 虽然没有也要带0和null
            TranslatorUtil.encodePoSpecialExtAttr(7002, "0", asn.poSpecialExtAttr);
            TranslatorUtil.encodePoSpecialExtAttr(7003, "", asn.poSpecialExtAttr);
            TranslatorUtil.encodePoSpecialExtAttr(7004, "", asn.poSpecialExtAttr);
        }
        
        // stack model
        if (!CollectionUtils.isEmpty(ethIf.getL2StackPorts()))
        {
            Integer num = Integer.valueOf(0);
            // 存内部vlanid
            StringBuilder stackInternalTemp = new StringBuilder();
            // 存外部vlanid
            StringBuilder stackExternalTemp = new StringBuilder();
            Collection<L2StackPort> stacks = ethIf.getL2StackPorts();
            // Stacks are encoded the same way: 7007 holds the pass VLANs and 7008 the stacking
            // VIDs in matching order, which decodeStatck splits on commas and pairs by index when
            // the device reports them back.
            for (L2StackPort stack : stacks)
            {
                String strkTemp = stack.getTransVlansBitMapValue();
                if (null != strkTemp)
                {
                    // 9800那边位图用，分割，entity是分号分割。
                    strkTemp = strkTemp.replace(',', ';');
                }
                stackInternalTemp.append(strkTemp);
                stackExternalTemp.append(stack.getStackingVid().toString());
                stackInternalTemp.append(',');
                stackExternalTemp.append(',');
                num++;
            }
            String stackInternal = stackInternalTemp.toString();
            String stackExternal = stackExternalTemp.toString();
            // 判空 两个都不为空才去掉  逗号,拼一起
            if (!stackInternal.isEmpty() && !stackExternal.isEmpty())
            {
                stackExternal = stackExternal.substring(0, stackExternal.length() - 1);
                stackInternal = stackInternal.substring(0, stackInternal.length() - 1);
                TranslatorUtil.encodePoSpecialExtAttr(7006,
                    num.toString(),
                    asn.poSpecialExtAttr);
                TranslatorUtil.encodePoSpecialExtAttr(7007,
                    stackInternal,
                    asn.poSpecialExtAttr);
                TranslatorUtil.encodePoSpecialExtAttr(7008,
                    stackExternal,
                    asn.poSpecialExtAttr);
            }
            
        }
        else
        {
            // 虽然没有也要带0和null
            TranslatorUtil.encodePoSpecialExtAttr(7006, "0", asn.poSpecialExtAttr);
            TranslatorUtil.encodePoSpecialExtAttr(7007, "", asn.poSpecialExtAttr);
            TranslatorUtil.encodePoSpecialExtAttr(7008, "", asn.poSpecialExtAttr);
        }
    }
    
    /**
     * Encoding direction, and only with the extension present: besides the 40G and 100G shift, 10G
     * full becomes 7 and 200G full becomes NBI_200_GFULL; any other value is left as it is.
     */
    private void patchWorkMode(EthernetPort ethPort)
    {
        // 将EthernetPort的工作模式枚举值转换为北向的工作模式值
        IPortTranslatorFunctionExtPoint extPointService =
            (IPortTranslatorFunctionExtPoint)ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IPortTranslatorFunctionExtPoint.class);
        
        if (null != extPointService)
        {
            if (null == ethPort.getWorkMode())
            {
                return;
            }
            int workMode = ethPort.getWorkMode();
            // Encoding direction: the 40G and 100G enum values go up by one to their northbound
            // codes. This changes ethPort itself, so encode puts the stored value back afterwards.
            if (workMode == EthernetPort.WORK_MODE_ENUM.WORK_MODE_ENUM_40_GFULL.intValue()
                || workMode == EthernetPort.WORK_MODE_ENUM.WORK_MODE_ENUM_100_GFULL.intValue())
            {
                workMode++;
                ethPort.setWorkMode(workMode);
            }
            else if (workMode == EthernetPort.WORK_MODE_ENUM.WORK_MODE_ENUM_10_GFULL.intValue())
            {
                ethPort.setWorkMode(7);
            }
            else if (workMode == EthernetPort.WORK_MODE_ENUM.WORK_MODE_ENUM_200_GFULL.intValue())
            {
                ethPort.setWorkMode(NBI_WORK_MODE.NBI_200_GFULL);
            }
        }
    }
    
    /**
     * Decoding direction, only with the extension, changing ivi.value in place: 12 becomes 11 and
     * 13 becomes 12, then 7 becomes the 10G enum value. The second check sees the decremented
     * value, 11 or 12, so it matches only an original 7.
     */
    private void patchWorkMode(QAsnIDAndValueInt ivi)
    {
        // 将北向的工作模式值转换为EthernetPort的工作模式枚举值
        IPortTranslatorFunctionExtPoint extPointService =
            (IPortTranslatorFunctionExtPoint)ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IPortTranslatorFunctionExtPoint.class);
        
        if (null != extPointService)
        {
            int workMode = ivi.value;
            if (workMode == NBI_WORK_MODE.NBI_40_GFULL || workMode == NBI_WORK_MODE.NBI_100_GFULL)
            {
                workMode--;
                ivi.value = workMode;
            }
            if (workMode == NBI_WORK_MODE.NBI_10_GFULL)
            {
                ivi.value = EthernetPort.WORK_MODE_ENUM.WORK_MODE_ENUM_10_GFULL;
            }
        }
    }
	    
    /**
     * Returns a new Vector on each call, holding the two type codes 1025 and 65635.
     */
    @Override
    public Vector<Integer> getType()
    {
        Vector<Integer> types = new Vector<Integer>();
        types.add(1025);
        types.add(65635);
        return types;
    }
    
    /**
     * Applies an add or remove to a stored VLAN list and returns text produced by BitMapUtil from
     * a 4096-entry bitmap. A stored list that is null, empty or -- counts as no VLANs: an add then
     * returns the changed text as given, and a remove returns an empty string.
     */
    private String changeVlans(int operType, String vlansInDB, String changedVlans)
    {
        String vlansAfterModify = null;
        if(null == changedVlans || changedVlans.isEmpty())
        {
        vlansAfterModify = vlansInDB;
        }
        switch (operType)
        {
            case ADD_PASS_VLAN_IDS:
                if (null==vlansInDB || vlansInDB.isEmpty() || INVALID_STRING.equals(vlansInDB))
                {
                    vlansAfterModify = changedVlans;
                    break;
                }
                // Both lists are expanded by vlanFormat into single IDs before parsing. A bad
                // stored entry stops parsing of the rest of the stored list, while a bad added
                // entry is skipped on its own.
                String[] vlansOri = vlanFormat(vlansInDB).split(",");
                String[] vlansAdd = vlanFormat(changedVlans).split(",");
                // A Set, so a VLAN present in both lists counts once.
                Set<Integer> oriVlans = new HashSet<>();
                try
                {
                    for (String o : vlansOri)
                    {
                        oriVlans.add(Integer.parseInt(o));
                    }
                }
                catch (Exception e)
                {
                    LOGGER.error("invoke changeVlans Exception1: ",e);
                }
                
                for (String s : vlansAdd)
                {
                    try
                    {
                        oriVlans.add(Integer.parseInt(s));
                    }
                    catch (Exception e)
                    {
                        LOGGER.error("invoke changeVlans Exception2: ",e);
                    }
                }
                
                // The round trip through the 4096-entry bitmap turns the unordered set back into
                // VLAN text.
                vlansAfterModify = BitMapUtil.bitMapVlan2NmVlan(BitMapUtil
                    .digitVlan2BitMapVlan(BITMAPVLAN_SIZE, new ArrayList<>(oriVlans)));
                break;
            
            case DEL_PASS_VLAN_IDS:
                if (null==vlansInDB || vlansInDB.isEmpty() || INVALID_STRING.equals(vlansInDB))
                {
                    // -- 表示普通端口 空表示将所有vlan移除 这两情况都不需要维护vlan
                    vlansAfterModify = "";
                    break;
                }
                String[] vlansOri1 = vlanFormat(vlansInDB).split(",");
                String[] vlansDel = vlanFormat(changedVlans).split(",");
                // Removal uses indexOf with the boxed ID and then remove by position, dropping the
                // first equal entry; IDs not in the stored list are ignored. Example: stored 1-3
                // minus 2 leaves 1 and 3. Parsing here has no try, so a non-numeric entry throws
                // NumberFormatException up to decodeSpecialExtAttr.
                List<Integer> oriVlans1 = new LinkedList<>();
                for (String o : vlansOri1)
                {
                    oriVlans1.add(Integer.parseInt(o));
                }
                for (String s : vlansDel)
                {
                    int postion = oriVlans1.indexOf(Integer.parseInt(s));
                    if (postion >= 0)
                    {
                        oriVlans1.remove(postion);
                    }
                }
                vlansAfterModify = BitMapUtil.bitMapVlan2NmVlan(BitMapUtil
                    .digitVlan2BitMapVlan(BITMAPVLAN_SIZE, oriVlans1));
                break;
            default:
                break;
        }
        return vlansAfterModify;
    }
    
    /**
     * Expands ranges into single IDs joined by commas. Example: 1-3,5 becomes 1,2,3,5; 4- and -4
     * both give 4; an entry that is only - stops the expansion and keeps what came before it.
     */
    private String vlanFormat(String input)
    {
        String output = "";
        if (null==input || input.isEmpty())
        {
            return output;
        }
        StringBuilder outputStrs = new StringBuilder();
        
        // vlan格式转换 "1-2,3,4-"转成“1,2,3,4”
        String[] inputStrs = input.split(",");
        for (String inputStr : inputStrs)
        {
            if (inputStr.contains("-"))
            {
                String vlanIDBegin = inputStr.substring(0, inputStr.indexOf('-'));
                String vlanIDEnd = inputStr.substring(inputStr.indexOf('-') + 1);
                if (vlanIDBegin.isEmpty())
                {
                    if (vlanIDEnd.isEmpty())
                    {
                        break;
                    }
                    outputStrs.append(vlanIDEnd).append(',');
                }
                else if (vlanIDEnd.isEmpty())
                {
                    outputStrs.append(vlanIDBegin).append(',');
                }
                else
                {
                    for (int j = Integer.parseInt(vlanIDBegin); j <= Integer.parseInt(vlanIDEnd); j++)
                    {
                        outputStrs.append(j).append(',');
                    }
                }
            }
            else
            {
                outputStrs.append(inputStr).append(',');
            }
        }
        
        // Every appended ID is followed by a comma, so the final comma is removed here.
        if (outputStrs.substring(outputStrs.lastIndexOf(",") + 1).isEmpty())
        {
            output = outputStrs.substring(0, outputStrs.lastIndexOf(","));
        }
        
        return output;
    }

}
