/*
 * Encodes a Card inventory entity into a QAsnCPInfo ASN object; decoding is left empty, so
 * translation runs one way only. encode fills the object field by field in a fixed order: index,
 * type, name, port list, OTN type, memo, user label, owner, and finally a freshly built extended
 * attribute list. Most optional fields follow one template rule: with no template in the context
 * every field is filled, and with a QAsnCPInfoTemplate only fields whose template member is
 * non-null are filled. Data beyond the Card itself comes from the default DAO (ports and
 * RuModuleInfo records), the device service (device type and version) and two optional extension
 * points, each looked up on every call.
 */
package com.huawei.vmf.adapter.inventory.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnCPInfo;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnCPInfoTemplate;
import com.huawei.network.qasn.m_q_inventory_port.QAsnPortInfo;
import com.huawei.network.qasn.m_q_inventory_port.QAsnPortInfoList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.inventory.translation.asn.IQAsnCPInfoTranslatorExtPoint;
import com.huawei.vmf.adapter.extendpoint.inventory.util.IInventoryUtilExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.exception.AsnTransformException;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Card;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.inventory.Activator;
import com.huawei.vmf.adapter.inventory.translation.abstrct.AbstractQAsnCPTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class QAsnCPInfoTranslator extends AbstractQAsnCPTranslator<QAsnCPInfo, Card> {

    /**
     * otnType codes written by encodeOtnType; when a card matches both the OTU and the OADM
     * checks, OADM is written last and wins.
     */
    private static final int WDM_FUNC_UNIT_OTU          = 4;
    private static final int WDM_FUNC_UNIT_OADM         = 8;

    private static final Logger LOGGER = LoggerFactory.getLogger(QAsnCPInfoTranslator.class);

    /**
     * Left empty; this translator only turns Card entities into ASN objects.
     */
    @Override
    public void decode(QAsnCPInfo asn, Card mo, IAsnTranslationContext context) throws VMFException {
        // do nothing
    }

    /**
     * The order matters in one place: encodeOtnType may set otnType from the device and then
     * overwrite it from the card's vendor type.
     */
    @Override
    public void encode(Card mo, QAsnCPInfo asnObj, IAsnTranslationContext context) throws VMFException {
        LOGGER.info("QAsnCPInfoTranslator begin.");

        this.encodeCpIndex(mo, asnObj, context);
        this.encodeType(mo, asnObj);
        this.encodeName(mo, asnObj, context);

        this.encodePortList(mo, asnObj, context);

        this.encodeOtnType(mo, asnObj, context);
        this.encodeMemo(mo, asnObj, context);
        this.encodeUserLabel(mo, asnObj, context);
        this.encodeOwner(mo, asnObj, context);
        // The list is built from scratch on each call and replaces whatever exAttribList held
        // before.
        asnObj.exAttribList = this.encodeAttribList(mo, context);

        LOGGER.info("QAsnCPInfoTranslator end. ");
    }

    /**
     * Entries are added in this order: desc, bom, sn, protectionRole, CPFuncType, then
     * CPProtectionType and PhyBoardType when the extension point is present. desc, bom and sn
     * honour the template's exAttribList member, while CPFuncType is added in every case, so even
     * a card with no data yields a one-entry list.
     */
    public QAsnNVSList encodeAttribList(Card mo, IAsnTranslationContext context) {
        QAsnNVSList qAsnNVSList = new QAsnNVSList();

        this.encodeDesc(mo, qAsnNVSList, context);
        this.encodeBom(mo, qAsnNVSList, context);
        this.encodeSn(mo, qAsnNVSList, context);
        this.encodeProtectionRole(mo, qAsnNVSList, context);

        
        QAsnNameAndValueString type = new QAsnNameAndValueString();
        type.name = "CPFuncType".getBytes(StandardCharsets.UTF_8);
        String typeName  = getCardTypeName(mo);
        // A null type name becomes an empty value rather than dropping the entry, so CPFuncType
        // always appears.
        type.value = (null != typeName) ? typeName.getBytes(StandardCharsets.UTF_8) : "".getBytes(StandardCharsets.UTF_8);
        qAsnNVSList.add(type);

        // null if the extension point is not registered
        IQAsnCPInfoTranslatorExtPoint cpInfoTranslatorExtPoint = (IQAsnCPInfoTranslatorExtPoint) ExtendPointServiceMgr
            .getInstance().getExtendPoitService(IQAsnCPInfoTranslatorExtPoint.class);

        // Without the extension point neither CPProtectionType nor PhyBoardType is emitted, so
        // list length differs between deployments.
        if (null != cpInfoTranslatorExtPoint) {
            QAsnNameAndValueString protType = new QAsnNameAndValueString();
            protType.name = "CPProtectionType".getBytes(StandardCharsets.UTF_8);
            String protectType = cpInfoTranslatorExtPoint.getProtectionType(mo);
            protType.value = protectType != null ? protectType.getBytes(StandardCharsets.UTF_8)
                    : "".getBytes(StandardCharsets.UTF_8);
            qAsnNVSList.add(protType);
    
            QAsnNameAndValueString boardType = new QAsnNameAndValueString();
            boardType.name = "PhyBoardType".getBytes(StandardCharsets.UTF_8);
            // PhyBoardType carries the same card type name as CPFuncType, since both come from
            // getCardTypeName.
            String boardName  = getCardTypeName(mo);
            boardType.value = (null != boardName) ? boardName.getBytes(StandardCharsets.UTF_8) : "".getBytes(StandardCharsets.UTF_8);
            qAsnNVSList.add(boardType);
        }

        // The list is logged as Base64 of its toString text, not as raw text.
        LOGGER.info("qAsnNVSList is {}",
            Base64.getEncoder().encodeToString(qAsnNVSList.toString().getBytes(StandardCharsets.UTF_8)));
        return qAsnNVSList;
    }

    /**
     * Ports are attached only for SubCard instances whose vendor type is one of the four listed;
     * every other card leaves portList as it was. devID, slotID and subSlotID must all be
     * non-null, because they are the three query fields.
     */
    private void encodePortList(Card mappingMo, QAsnCPInfo asnObj, IAsnTranslationContext context) {

        if (mappingMo instanceof SubCard) {
            if ("CR5D00T4XF70".equals(mappingMo.getVendorType()) || "CR57E8NCB0".equals(mappingMo.getVendorType())
                    || "CR5D00E1NC98".equals(mappingMo.getVendorType())
                    || "CR9D00D8KC80".equals(mappingMo.getVendorType())) {

                LOGGER.info("is otn card need query port info....");
                if (mappingMo.getDevID() == null || mappingMo.getSlotID() == null
                        || ((SubCard) mappingMo).getSubSlotID() == null) {
                    LOGGER.info("card has no port");
                    return;
                }
                try {
                    Port port = new Port();
                    port.setDevID(mappingMo.getDevID());
                    port.setSlotID(mappingMo.getSlotID());
                    port.setSubSlotID(((SubCard) mappingMo).getSubSlotID());
                    // Names the Port properties the query matches against the example port built
                    // above.
                    String[] fields = new String[] { "devID", "slotID", "subSlotID" };
                    IDao dao = DaoFactory.getInstance().getDefaultDao(null);
                    Collection<Port> portMos = dao.queryByFields(Port.class, fields, Collections.singleton(port), false);
                    if (CollectionUtils.isEmpty(portMos)) {
                        LOGGER.info("card has no port");
                        return;
                    }
                    // portList is created only after at least one port was found, so an empty
                    // query result leaves the field untouched.
                    QAsnPortInfoTranslator portTrasnlator = new QAsnPortInfoTranslator();
                    asnObj.portList = new QAsnPortInfoList();
                    for (Port mo : portMos) {
                        QAsnPortInfo portasn = new QAsnPortInfo();
                        // A port that fails to encode is logged and skipped; the remaining ports
                        // are still added.
                        try {
                            LOGGER.info("is otn port:{}", mo.getName());
                            portTrasnlator.encode(mo, portasn, context);
                            asnObj.portList.add(portasn);
                        } catch (VMFException e) {
                            LOGGER.error("encode port info failed: ", e);
                        }
                    }
                    // Returning here keeps the success path from reaching the "card has no port"
                    // log below.
                    return;
                } catch (VMFException e) {
                    // A failed query is logged and falls through to the "no port" message, leaving
                    // portList unset.
                    LOGGER.error("query port by card failed: ", e);
                }
                LOGGER.info("card has no port");
            }
        }
    }

    /**
     * The protectionRole entry is omitted entirely when standby status is null. Otherwise an
     * entity position containing "/" (for example "1/0") forces "na" whatever the status; else
     * MASTER and SYSTEM_MASTER map to "primary", SLAVE to "backup", and NOT_SUPPORTED or any other
     * value to "na".
     */
    private void encodeProtectionRole(Card mo, QAsnNVSList qAsnNVSList, IAsnTranslationContext context) {
        if (null == mo.getStandbyStatus()) {
        	return;
        }
        QAsnNameAndValueString asnSlotStatus = new QAsnNameAndValueString();
        int iStandbyStatus = mo.getStandbyStatus();
        asnSlotStatus.name = "protectionRole".getBytes(StandardCharsets.UTF_8);
        
        if ((null != mo.getEntPosition()) && (mo.getEntPosition().contains("/"))) {
        	asnSlotStatus.value = "na".getBytes(StandardCharsets.UTF_8);
            qAsnNVSList.add(asnSlotStatus);
        	return;
        }
        
        if (PhyEntity.ENT_STANDBY_STATE_ENUM.NOT_SUPPORTED.intValue() == iStandbyStatus) {
            asnSlotStatus.value = "na".getBytes(StandardCharsets.UTF_8);
        } else if (PhyEntity.ENT_STANDBY_STATE_ENUM.MASTER.intValue() == iStandbyStatus) {
            asnSlotStatus.value = "primary".getBytes(StandardCharsets.UTF_8);
        } else if (PhyEntity.ENT_STANDBY_STATE_ENUM.SLAVE.intValue() == iStandbyStatus) {
            asnSlotStatus.value = "backup".getBytes(StandardCharsets.UTF_8);
        } else if (PhyEntity.ENT_STANDBY_STATE_ENUM.SYSTEM_MASTER.intValue() == iStandbyStatus) {
            asnSlotStatus.value = "primary".getBytes(StandardCharsets.UTF_8);
        } else {
            asnSlotStatus.value = "na".getBytes(StandardCharsets.UTF_8);
        }
        qAsnNVSList.add(asnSlotStatus);
    }

    /**
     * cpIndex comes from the inherited encodeIndex, the same helper the CP state translator uses.
     */
    public void encodeCpIndex(Card card, QAsnCPInfo asnObj, IAsnTranslationContext context) throws AsnTransformException {
        asnObj.cpIndex = encodeIndex(card);
    }

    /**
     * Precedence runs in three steps, each overwriting the last: three device type/version pairs
     * give OTU, then an OTU vendor type gives OTU, then an OADM vendor type gives OADM. If nothing
     * matches, otnType keeps its prior value. If the device service throws, only the vendor-type
     * checks apply.
     */
    public void encodeOtnType(Card card, QAsnCPInfo asnObj, IAsnTranslationContext context) throws AsnTransformException {

        DevSysInfo devSysInfo = null;
        try {
            devSysInfo = Activator.getDeviceService().getDevSysInfo(card.getDevID());
        } catch (VMFException e) {
            LOGGER.error("devSysInfo is null, service is not avaliable.");
        }

        if(devSysInfo!=null){
            if ((devSysInfo.getDevTypeID()==1355 && devSysInfo.getDevVersionID()==7) || (devSysInfo.getDevTypeID()==1354 && devSysInfo.getDevVersionID()==11) || (devSysInfo.getDevTypeID()==1355 && devSysInfo.getDevVersionID()==8)){
                asnObj.otnType = WDM_FUNC_UNIT_OTU;
            }
        }

        if (isOtuType(card)) {
            asnObj.otnType = WDM_FUNC_UNIT_OTU;
        }
        if (isOadmType(card)) {
            asnObj.otnType = WDM_FUNC_UNIT_OADM;
        }
    }

    /**
     * Matched only against the card's vendor type string; a null vendor type matches nothing.
     */
    private boolean isOtuType(Card card) {
        return "CR5D00TBXF70".equals(card.getVendorType()) || "CR5D00T6XF70".equals(card.getVendorType())
                || "CR5D00TBXF70".equals(card.getVendorType()) || "CR5D00D2NT70".equals(card.getVendorType())
                || "CR9D00D8NC80".equals(card.getVendorType()) || "CR5D00T4XF70".equals(card.getVendorType())
                || "CR5D00E1NC98".equals(card.getVendorType()) || "CR9D00D8KC80".equals(card.getVendorType());
    }

    private boolean isOadmType(Card card) {
        return "CR5D1DMD1M01".equals(card.getVendorType()) || "CR5D1DMD1M02".equals(card.getVendorType())
                || "CR5D1DMD1M01".equals(card.getVendorType()) || "CR5D1DMD1M02".equals(card.getVendorType())
                || "CR5D1DMD1M03".equals(card.getVendorType()) || "CR5D1DMD1M04".equals(card.getVendorType())
                || "CR5D1DMD1M05".equals(card.getVendorType()) || "CR5D1DMD1M06".equals(card.getVendorType())
                || "CR5D1DMD1M07".equals(card.getVendorType()) || "CR5D1DMD1M08".equals(card.getVendorType())
                || "CR5D1DMD2M01".equals(card.getVendorType()) || "CR5D1DMD2M02".equals(card.getVendorType())
                || "CR5D1DMD2M03".equals(card.getVendorType()) || "CR5D1DMD2M04".equals(card.getVendorType())
                || "CR5D08CWDM70".equals(card.getVendorType()) || "CR5D3DMR4M01".equals(card.getVendorType())
                || "CR5D3DMR4M02".equals(card.getVendorType()) || "CR5DBMC4XV91".equals(card.getVendorType())
                || "CR5DBMC4XV92".equals(card.getVendorType());
    }

    /**
     * Memo is copied when there is no template or the template requests memo; otherwise
     * asnObj.memo is left as it was.
     */
    public void encodeMemo(Card card, QAsnCPInfo asnObj, IAsnTranslationContext context) throws AsnTransformException {
        if (null == context.getTemplate() || null != ((QAsnCPInfoTemplate) context.getTemplate()).memo) {
            asnObj.memo = getBytes(card.getMemo());
        }
    }

    /**
     * Example: with the inventory util extension registered and no "QQueryCPInfoTask" property,
     * the name is the vendor type. Without the extension, or inside that task, it is the card
     * name. In both branches a template whose name member is null yields an empty byte array
     * instead.
     */
    public void encodeName(Card card, QAsnCPInfo asnObj, IAsnTranslationContext context) {
        Object invUtilExtPoint = ExtendPointServiceMgr.getInstance().getExtendPoitService(IInventoryUtilExtPoint.class);
        // with the inventory util extension, outside the CP query task the vendor type is used as name
        if (null != invUtilExtPoint && null == context.getProperty("QQueryCPInfoTask")) {
            if (null != context.getTemplate() && null == ((QAsnCPInfoTemplate) context.getTemplate()).name) {
                // An empty array, not null, is written when the template excludes the name.
                asnObj.name = new byte[0];
            } else {
                asnObj.name = getBytes(card.getVendorType());
            }
            return;
        }
        if (null != context.getTemplate() && null == ((QAsnCPInfoTemplate) context.getTemplate()).name) {
            asnObj.name = new byte[0];
        } else {
            asnObj.name = getBytes(card.getName());
        }
    }

    /**
     * Same template rule as memo: owner is set only with no template or when the template asks for
     * it.
     */
    public void encodeOwner(Card card, QAsnCPInfo asnObj, IAsnTranslationContext context) throws AsnTransformException {
        if (null == context.getTemplate() || null != ((QAsnCPInfoTemplate) context.getTemplate()).owner) {
            asnObj.owner = getBytes(card.getOwner());
        }
    }

    /**
     * Same template rule as memo and owner, applied to the user label.
     */
    public void encodeUserLabel(Card card, QAsnCPInfo asnObj, IAsnTranslationContext context) throws AsnTransformException {
        if (null == context.getTemplate() || null != ((QAsnCPInfoTemplate) context.getTemplate()).userLabel) {
            asnObj.userLabel = getBytes(card.getUserLabel());
        }
    }

    /**
     * desc is added only when the template rule allows it and the card has a non-null description;
     * an empty string still yields an entry.
     */
    private void encodeDesc(Card card, QAsnNVSList qAsnNVSList, IAsnTranslationContext context) {
        LOGGER.info("Enter into QAsnCPInfoTranslator.encodeDesc()");
        if (null == context.getTemplate() || null != ((QAsnCPInfoTemplate) context.getTemplate()).exAttribList) {
            QAsnNameAndValueString asnCardDesc = new QAsnNameAndValueString();
            String descStr = card.getDescription();
            
            if (null != descStr) {
            	asnCardDesc.name = "desc".getBytes(StandardCharsets.UTF_8);
            	asnCardDesc.value = descStr.getBytes(StandardCharsets.UTF_8);
            	qAsnNVSList.add(asnCardDesc);
            }
        }
    }

    /**
     * The non-empty plus size <= 1 test means exactly one RuModuleInfo record; zero records,
     * several records or a failed query (null) add no bom entry.
     */
    private void encodeBom(Card card, QAsnNVSList qAsnNVSList, IAsnTranslationContext context) {
        LOGGER.info("Enter into QAsnCPInfoTranslator.encodeBom()");
        if (null == context.getTemplate() || null != ((QAsnCPInfoTemplate) context.getTemplate()).exAttribList) {
            Collection<RuModuleInfo> ruModules = getRuModuleInfoByKey(card);
            if (null != ruModules && !ruModules.isEmpty() && ruModules.size() <= 1) {
                QAsnNameAndValueString asnCardBom = new QAsnNameAndValueString();
                RuModuleInfo ruModuleInfo = ruModules.iterator().next();
                if (null != ruModuleInfo) {
                    String hwBomID = ruModuleInfo.getHwBomID();
                    if (null != hwBomID) {
                        asnCardBom.name = "bom".getBytes(StandardCharsets.UTF_8);
                        asnCardBom.value = hwBomID.getBytes(StandardCharsets.UTF_8);
                        qAsnNVSList.add(asnCardBom);
                    }
                }
            }
        }
    }

    /**
     * Runs its own RuModuleInfo query, separate from encodeBom. It uses the same
     * exactly-one-record rule, and only here is the zero, many or null case logged.
     */
    private void encodeSn(Card card, QAsnNVSList qAsnNVSList, IAsnTranslationContext context) {
        LOGGER.info("Enter into QAsnCPInfoTranslator.encodeSn()");
        if (null == context.getTemplate() || null != ((QAsnCPInfoTemplate) context.getTemplate()).exAttribList) {
            Collection<RuModuleInfo> ruModules = getRuModuleInfoByKey(card);
            if ((null != ruModules) && (!ruModules.isEmpty()) && (ruModules.size() <= 1)) {
                QAsnNameAndValueString asnCardSn = new QAsnNameAndValueString();
                RuModuleInfo ruModuleInfo = ruModules.iterator().next();
                if (null != ruModuleInfo) {
                    String sn = ruModuleInfo.getSerialNum();
                    if (null != sn) {
                        asnCardSn.name = "sn".getBytes(StandardCharsets.UTF_8);
                        asnCardSn.value = sn.getBytes(StandardCharsets.UTF_8);
                        qAsnNVSList.add(asnCardSn);
                    }
                }
            } else {
                LOGGER.info("query RuModule by key failed, not only one record");
            }
        }
    }

    /**
     * Queries by key with devID and with phyIndex set to the card's entIndex. It returns null when
     * the DAO throws, which callers treat the same as finding no record.
     */
    private Collection<RuModuleInfo> getRuModuleInfoByKey(Card card) {
        RuModuleInfo ruModule = new RuModuleInfo();
        ruModule.setDevID(card.getDevID());
        ruModule.setPhyIndex(card.getEntIndex());
        List<RuModuleInfo> conditions = new ArrayList<>();
        try {
            conditions.add(ruModule);
            return DaoFactory.getInstance().getDefaultVmfDao(null).queryByKey(RuModuleInfo.class, conditions, false);
        } catch (VMFException e) {
            LOGGER.error("query RuModule by devID and entIndex failed", e);
        }
        return null;
    }

    public Class<QAsnCPInfo> getAsnClass() {
        return QAsnCPInfo.class;
    }

    @Deprecated
    public Class<Card> getMoClass() {
        return Card.class;
    }

    /**
     * 设置CP类型（LC的类型）
     *
     * @param mo 板卡实例
     * @param asnObj QAsnCPInfo实例
     */
    private void encodeType(Card mo, QAsnCPInfo asnObj) {
        // -1 is passed to intValue as the fallback for the card type ID.
        asnObj.type = intValue(getCardTypeID(mo), -1);
    }
}
