/*
 * Translates OSPF interface records between the QAsnOspfCtp message form and the AreaInterface
 * model in both directions, and records changes while decoding. Decoding needs the parent Area,
 * and encoding needs the OspfSite, already stored in the translation context. Decoding copies the
 * area keys, uses the poOperMask bits to decide whether the interface is created, deleted or
 * modified, fills the timer, cost, authentication and BFD fields, and marks changed properties
 * through the Z_AREA_INTERFACE_MASKS table. Encoding copies the fields back and rebuilds
 * poOperMask from the model's change state, while a QAsnOspfCtpSpecTranslator handles key fields,
 * neighbour lists and silent-interface lists.
 */
package com.huawei.vmf.adapter.route.translation.asn.ospf;

import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnOspfCtp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.l3vpn.translation.asn.IQAsnRoutingInstanceTranslatorExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnIf;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.ospf.Area;
import com.huawei.vmf.adapter.fservice.route.model.ospf.AreaInterface;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSilentInterface;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.common.Utility;
import com.huawei.vmf.adapter.route.translation.asn.spec.QAsnOspfCtpSpecTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Pairs QAsnOspfCtp with AreaInterface for the ASN translation framework; getAsnClass and
 * getMoClass report this pair.
 */
public class QAsnOspfCtpTranslator extends AbstractAsnTranslator<QAsnOspfCtp, AreaInterface> {

    /**
     * Bit flags carried in poOperMask, each a distinct power of two: 1 and 2 mark add and delete,
     * and the higher bits mark changes to single properties, so several changes can be combined in
     * one mask, e.g. 4 | 64 = 68.
     */
    public static final int OSPF_CTP_AUTHTYPE_CHG = 2048;

    /**
     * Kept private but exposed through the getter below, unlike the public auth-type flag above.
     */
    private static final int OSPF_CTP_SILENT_CHG = 512;

    /**
     * getter for OspfCtpSilentChg.
     *
     * @return OspfCtpSilentChg
     */
    public static int getOspfCtpSilentChg() {
        return OSPF_CTP_SILENT_CHG;
    }

    private static final Logger LOGGER = LoggerFactory.getLogger(QAsnOspfCtpTranslator.class);

    private static final int OSPF_CTP_ADD = 1;

    private static final int OSPF_CTP_COST_CHG = 64;

    private static final int OSPF_CTP_DEADINTERVAL_CHG = 8;

    private static final int OSPF_CTP_DEL = 2;

    private static final int OSPF_CTP_DRPRIORITY_CHG = 1024;

    private static final int OSPF_CTP_HELLOINTERVAL_CHG = 4;

    private static final int OSPF_CTP_MTU_CHG = 256;

    private static final int OSPF_CTP_NETWORKTYPE_CHG = 128;

    private static final int OSPF_CTP_PASSWD_CHG = 4096;

    private static final int OSPF_CTP_RETRANSINTERVAL_CHG = 32;

    private static final int OSPF_CTP_TRANSINTERVAL_CHG = 16;

    private static final int OSPF_CTP_KEYID_CHG = 8192;

    private static final int OSPF_CTP_BFD_ENABLE = 16384;

    private static final int OSPF_CTP_BFD_MULTIPLIER = 32768;

    private static final int OSPF_CTP_BFD_MINRX = 65536;

    private static final int OSPF_CTP_BFD_MINTX = 131072;

    /**
     * Maps model property names to their poOperMask bits; setChanged reads it on decode and
     * setChangeMask reads it on encode. For example, a mask of 68 selects the helloInterval and
     * configCost entries.
     */
    private static final Object[][] Z_AREA_INTERFACE_MASKS = { { "helloInterval", OSPF_CTP_HELLOINTERVAL_CHG },
        { "deadInterval", OSPF_CTP_DEADINTERVAL_CHG }, { "transDelayInterval", OSPF_CTP_TRANSINTERVAL_CHG },
        { "retransmitInterval", OSPF_CTP_RETRANSINTERVAL_CHG }, { "configCost", OSPF_CTP_COST_CHG },
        { "networkType", OSPF_CTP_NETWORKTYPE_CHG }, { "mtu", OSPF_CTP_MTU_CHG },
        {"silentEnable", OSPF_CTP_SILENT_CHG }, { "drPriority", OSPF_CTP_DRPRIORITY_CHG },
        { "drPriority", OSPF_CTP_DRPRIORITY_CHG }, { "bfdEnable", OSPF_CTP_BFD_ENABLE },
        { "bfdDetectMultiplierValue", OSPF_CTP_BFD_MULTIPLIER }, { "bfdMinTxInterval", OSPF_CTP_BFD_MINTX },
        { "bfdMinRxInterval", OSPF_CTP_BFD_MINRX } };

    /**
     * One spec translator per instance; it handles keys, neighbour lists and silent interfaces for
     * both directions.
     */
    private final QAsnOspfCtpSpecTranslator qasnOspfCtpSpecTranslator = new QAsnOspfCtpSpecTranslator();

    /**
     * Built from Integer.MAX_VALUE + 1 computed as a long and passed through AsnUtil.intValue;
     * isMaskChanged accepts this value as an attribute mask even though it is not positive.
     */
    private static final int MASK_MAX_INT_VALUE = AsnUtil.intValue(Long.valueOf(Integer.MAX_VALUE) + 1);

    public QAsnOspfCtpTranslator() {
    }

    /**
     * Null input on either side is ignored. Key properties are decoded before the body because
     * decodeAreaInterface registers and links the mo.
     */
    @Override
    public void decode(QAsnOspfCtp asn, AreaInterface mo, IAsnTranslationContext context) throws VMFException {
        if (asn == null || mo == null) {
            return;
        }
        qasnOspfCtpSpecTranslator.decodeKeyProperties(asn, mo, context);
        decodeAreaInterface(asn, mo, context);
        // The neighbour list is decoded only when isDelete, called with a zero mask argument,
        // reports that this record is not a delete.
        if (isDelete(0, asn.poOperMask, context)) {
            return;
        }
        qasnOspfCtpSpecTranslator.decodeOspfNbrList(asn, mo, context);
    }

    /**
     * decodeAreaInterface.
     *
     * @param asn asn
     * @param mo  mo
     * @param context  context
     * @throws VMFException VMFException
     */
    public void decodeAreaInterface(QAsnOspfCtp asn, AreaInterface mo, IAsnTranslationContext context)
        throws VMFException {
        // Precondition: an Area must already be stored in the context under its class name, or the
        // key copy below fails.
        Area area = (Area) context.getProperty(Area.class.getName());
        mo.setDevID(area.getDevID());
        mo.setVrID(area.getVrID());
        mo.setProcessId(area.getProcessId());
        mo.setAreaId(area.getAreaId());
        qasnOspfCtpSpecTranslator.decodeQAsnOspfCtpSpecKeys(asn, mo, context);
        // Registers this interface in the context so that later lookups by the AreaInterface class
        // name find it.
        context.addProperty(AreaInterface.class.getName(), mo);
        TranslatorUtil.setChild2Parent(mo, area, context); //父子关系处理
        // Whether this extension point is present decides how the silent flag is decoded here and
        // in handleDelete, and how it is encoded.
        Object l3vpnRoutingInstanceExtPoit = ExtendPointServiceMgr.getInstance().getExtendPoitService(
            IQAsnRoutingInstanceTranslatorExtPoint.class);
        Boolean isChangeRecord = getIsChangeRecord(context, mo, asn);
        // Normally the mask's add and delete bits set the operation type. When getIsChangeRecord
        // returns false, the interface is instead recorded as a database delete, and field
        // decoding continues below.
        if (isChangeRecord) {
            EOperationType operType = setAddOrDeleted(mo, OSPF_CTP_ADD, OSPF_CTP_DEL, asn.poOperMask, context);
            // A delete stops here, so none of the field values below are decoded for deleted
            // interfaces.
            if (handleDelete(asn, mo, context, l3vpnRoutingInstanceExtPoit, operType)) {
                return;
            }
            handleCreateArea(asn, mo, context, area, operType);
        } else {
            context.getTransactionContext().addDBChangeRecord(AreaInterface.class).addDelete(mo);
            TranslatorUtil.addDelete2DBContext(mo, context);
        }
        mo.setHelloInterval(integerValue(asn.helloInterval, "helloInterval", Z_AREA_INTERFACE_MASKS, mo, context));
        mo.setDeadInterval(integerValue(asn.deadInterval, "deadInterval", Z_AREA_INTERFACE_MASKS, mo, context));
        mo.setTransDelayInterval(
            integerValue(asn.transInterval, "transDelayInterval", Z_AREA_INTERFACE_MASKS, mo, context));
        mo.setConfigCost(longValue(Integer.valueOf(asn.cost), "configCost", Z_AREA_INTERFACE_MASKS, mo, context));
        mo.setMtu(longValue(Integer.valueOf(asn.ospfMtu), "mtu", Z_AREA_INTERFACE_MASKS, mo, context));
        // Authentication is decoded before the run-state fields; handleAutentication decides on
        // its own whether to touch the auth fields at all.
        handleAutentication(asn, mo, context);
        mo.setInterfaceState(integerValue(asn.poRunStatus, "interfaceState", Z_AREA_INTERFACE_MASKS, mo, context));
        mo.setBackupDesignatedRouter(
            strValue(asn.poBackupDesignatedRouter, "backupDesignatedRouter", Z_AREA_INTERFACE_MASKS, mo, context));
        mo.setDesignatedRouter(strValue(asn.poDesignatedRouter, "designatedRouter", Z_AREA_INTERFACE_MASKS, mo,
            context));

        // interfaceState and the two designated-router fields have no entry in
        // Z_AREA_INTERFACE_MASKS, so setChanged cannot mark them; they are recorded here
        // explicitly.
        Utility.addModifyChangeRecord(mo.getInterfaceState(), null, "interfaceState", mo, context);
        Utility.addModifyChangeRecord(mo.getBackupDesignatedRouter(), null, "backupDesignatedRouter", mo, context);
        Utility.addModifyChangeRecord(mo.getDesignatedRouter(), null, "designatedRouter", mo, context);

        mo.setRetransmitInterval(
            integerValue(asn.retransInterval, "retransmitInterval", Z_AREA_INTERFACE_MASKS, mo, context));
        mo.setDrPriority(integerValue(asn.drPriority, "drPriority", Z_AREA_INTERFACE_MASKS, mo, context));
        // BFD values are copied without mask lookups; their change bits are applied by setChanged
        // on the next line.
        decodeBfd(asn, mo);
        setChanged(mo, Z_AREA_INTERFACE_MASKS, asn.poOperMask, context);
        // Runs after setChanged so the parents' change records reflect this interface's final
        // change state.
        TranslatorUtil.setChangeRcdForParentsByChind(mo, context);
        if (null != l3vpnRoutingInstanceExtPoit) {
            mo.setSilentEnable(
                parseBoolean(Integer.valueOf(asn.silent), "silentEnable", Z_AREA_INTERFACE_MASKS, mo, context));
        } else {
            qasnOspfCtpSpecTranslator.decodeOspfSilentInterface(asn, mo, context);
        }
    }

    /**
     * A null poBfdEnable leaves the model's BFD fields untouched. For value 1, each -1 parameter
     * becomes null, e.g. poBfdMinRx -1 gives a null min-rx interval. Any other value only clears
     * bfdEnable.
     */
    private void decodeBfd(QAsnOspfCtp asn, AreaInterface mo) {
        if (null == asn.poBfdEnable) {
            return;
        }
        if (1 == asn.poBfdEnable.intValue()) {
            mo.setBfdEnable(true);
            mo.setBfdDetectMultiplierValue(
                -1 == asn.poBfdMultiplierNumber.intValue() ? null : asn.poBfdMultiplierNumber);
            mo.setBfdMinRxInterval(
                -1 == asn.poBfdMinRx.intValue() ? null : Long.valueOf(asn.poBfdMinRx.longValue()));
            mo.setBfdMinTxInterval(
                -1 == asn.poBfdMinTx.intValue() ? null : Long.valueOf(asn.poBfdMinTx.longValue()));
        } else {
            mo.setBfdEnable(false);
        }
    }

    /**
     * Auth fields are decoded in two cases. The first is when neither the parent Area nor the
     * OspfSite is being created and this record is not a delete. The second is when the parent
     * L3vpnInstance is being created and authType is not 1, -1 or 0. For example, authType 2 under
     * a new L3vpnInstance qualifies. authType 1 while the Area is being created does not qualify,
     * and the model's auth fields stay as they are.
     */
    private void handleAutentication(QAsnOspfCtp asn, AreaInterface mo, IAsnTranslationContext context) {
        boolean operTypeCheck = TranslatorUtil.isCreate(TranslatorUtil.getParentMo(context, Area.class), context)
            == false
            && TranslatorUtil.isCreate(TranslatorUtil.getParentMo(context, OspfSite.class), context) == false
            && isDelete(OSPF_CTP_DEL, asn.poOperMask, context) == false;
        List<Integer> authTypeList = Arrays.asList(new Integer[]{1, -1, 0});
        boolean authTypeCheck
            = TranslatorUtil.isCreate(TranslatorUtil.getParentMo(context, L3vpnInstance.class), context)
                && authTypeList.contains(asn.authType) == false;
        if (operTypeCheck || authTypeCheck) {
            // Both password texts and keyId are reset first, so only the branch chosen below fills
            // them.
            mo.setAuthenticationMode(AsnTranslatorUtil.integerValue(Integer.valueOf(asn.authType)));
            mo.setAuthTextSimple(null);
            mo.setAuthTextMd5(null);
            mo.setKeyId(AsnTranslatorUtil.longValue(asn.poKeyID));
            // A null or NONE mode is normalised to NONE, and all four auth properties are marked
            // changed so that stale keys and passwords are cleared downstream.
            if (mo.getAuthenticationMode() == null
                || AreaInterface.AUTHENTICATION_MODE_ENUM.NONE.equals(mo.getAuthenticationMode())) {
                mo.setAuthenticationMode(AreaInterface.AUTHENTICATION_MODE_ENUM.NONE);
                TranslatorUtil.addChangedProperty(context, mo, "authenticationMode");
                TranslatorUtil.addChangedProperty(context, mo, "keyId");
                TranslatorUtil.addChangedProperty(context, mo, "authTextMd5");
                TranslatorUtil.addChangedProperty(context, mo, "authTextSimple");
            } else
            //设置认证方式
            {
                if (AreaInterface.AUTHENTICATION_MODE_ENUM.SIMPLE.equals(mo.getAuthenticationMode())) {
                    handleSimpleAuthentication(asn, mo, context);
                } else {
                    handleMd5Authentication(asn, mo, context);
                }
            }
        }
    }

    /**
     * The MD5 text always comes from passwd. The password, add or key-id bits mark the text, keyId
     * and mode as changed. If none of them is set, a new parent L3vpnInstance marks only the mode.
     * A pending simple-text change is always withdrawn.
     */
    private void handleMd5Authentication(QAsnOspfCtp asn, AreaInterface mo, IAsnTranslationContext context) {
        mo.setAuthTextMd5(StringUtil.globalString(asn.passwd));
        if (AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask, OSPF_CTP_PASSWD_CHG)
            || AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask, OSPF_CTP_ADD)
            || AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask, OSPF_CTP_KEYID_CHG)) {
            TranslatorUtil.addChangedProperty(context, mo, "authTextMd5");
            TranslatorUtil.addChangedProperty(context, mo, "keyId");
            TranslatorUtil.addChangedProperty(context, mo, "authenticationMode");
        } else if (TranslatorUtil.isCreate(TranslatorUtil.getParentMo(context, L3vpnInstance.class), context)) {
            TranslatorUtil.addChangedProperty(context, mo, "authenticationMode");
        }
        TranslatorUtil.cancelChangedProperty(context, mo, "authTextSimple");
        // On creation of this interface or its parent AreaInterface, an empty MD5 text drops the
        // mode and keyId, so no key-only authentication is created.
        if ((TranslatorUtil.isCreate(mo, context) || TranslatorUtil.isCreate(
            TranslatorUtil.getParentMo(context, AreaInterface.class), context)) && StringUtil.isEmpty(
            mo.getAuthTextMd5())) {
            mo.setAuthenticationMode(null);
            mo.setKeyId(null);
            getLogger().info("Area.getAuthTextMd5 == null, setAuthenticationMode(null).");
        }
    }

    /**
     * Same structure as the MD5 case, but the key-id bit alone does not trigger marking, and any
     * pending MD5-text change is withdrawn only inside the marked branch.
     */
    private void handleSimpleAuthentication(QAsnOspfCtp asn, AreaInterface mo, IAsnTranslationContext context) {
        mo.setAuthTextSimple(StringUtil.globalString(asn.passwd));
        if (AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask, OSPF_CTP_PASSWD_CHG)
            || AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask, OSPF_CTP_ADD)) {
            TranslatorUtil.addChangedProperty(context, mo, "authTextSimple");
            TranslatorUtil.addChangedProperty(context, mo, "keyId");
            TranslatorUtil.cancelChangedProperty(context, mo, "authTextMd5");
            TranslatorUtil.addChangedProperty(context, mo, "authenticationMode");
        } else if (TranslatorUtil.isCreate(TranslatorUtil.getParentMo(context, L3vpnInstance.class), context)) {
            TranslatorUtil.addChangedProperty(context, mo, "authenticationMode");
        }
    }

    /**
     * Applies only to a create under one specific task flag when the parent Area is not itself
     * being created. The interface create is then turned into a modify of networkType. If the
     * database has no row with this key, the positive-valued parameters are added to the modify
     * and the row is recorded as a database create.
     */
    private void handleCreateArea(QAsnOspfCtp asn, AreaInterface mo, IAsnTranslationContext context, Area area,
        EOperationType operType) throws VMFException {
        if (operType.equals(EOperationType.CREATE) && "U2020".equals(context.getTransactionContext().getTaskFlag())
            && !context.getTransactionContext().addChangeRecord(Area.class).isCreated(area)) {
            Collection<AreaInterface> ret =
                DaoFactory.getInstance().getDefaultVmfDao(null).queryByKey(AreaInterface.class,
                    Arrays.asList(new AreaInterface[]{mo}), false);
            if (CollectionUtils.isEmpty(ret)) {
                context.getTransactionContext().addChangeRecord(AreaInterface.class).cancelCreate(mo);
                context.getTransactionContext().addChangeRecord(AreaInterface.class).addModify(mo,
                    Arrays.asList("networkType"));
                setCommonParams(asn.cost, context, mo, "configCost");
                setCommonParams(asn.helloInterval, context, mo, "helloInterval");
                setCommonParams(asn.deadInterval, context, mo, "deadInterval");
                setCommonParams(asn.drPriority, context, mo, "drPriority");
                setCommonParams(asn.retransInterval, context, mo, "retransmitInterval");
                setParamsBfd(asn, context, mo);
                context.getTransactionContext().addDBChangeRecord(AreaInterface.class).addCreate(mo);
            } else {
                context.getTransactionContext().addChangeRecord(AreaInterface.class).cancelCreate(mo);
                context.getTransactionContext().addChangeRecord(AreaInterface.class).addModify(mo,
                    Arrays.asList("networkType"));
            }
        }
    }

    /**
     * -1 and null mean "not provided" and are skipped. Only values above zero are added to the
     * modify list, so 0 is also skipped; e.g. cost 10 adds configCost, while cost 0 adds nothing.
     */
    private void setCommonParams(Integer asnValue, IAsnTranslationContext context, AreaInterface mo, String paramName) {
        if (null == asnValue || -1 == asnValue.intValue()) {
            return;
        }
        if (0 < asnValue.intValue()) {
            context.getTransactionContext().addChangeRecord(AreaInterface.class).addModify(mo,
                Arrays.asList(paramName));
        }
    }

    /**
     * With poBfdEnable 1, bfdEnable and any positive BFD parameters are added. With 0,
     * setCommonParams receives 0 and adds nothing.
     */
    private void setParamsBfd(QAsnOspfCtp asn, IAsnTranslationContext context, AreaInterface mo) {
        if (null == asn.poBfdEnable || -1 == asn.poBfdEnable.intValue()) {
            return;
        }
        if (1 == asn.poBfdEnable.intValue()) {
            setCommonParams(asn.poBfdEnable, context, mo, "bfdEnable");
            setCommonParams(asn.poBfdMultiplierNumber, context, mo, "bfdDetectMultiplierValue");
            setCommonParams(asn.poBfdMinTx, context, mo, "bfdMinTxInterval");
            setCommonParams(asn.poBfdMinRx, context, mo, "bfdMinRxInterval");
        } else {
            setCommonParams(asn.poBfdEnable, context, mo, "bfdEnable");
        }
    }

    /**
     * Returns true for a delete so decodeAreaInterface stops. Without the extension point, the
     * silent-interface entry is decoded first, so the silent list also sees the removal.
     */
    private boolean handleDelete(QAsnOspfCtp asn, AreaInterface mo, IAsnTranslationContext context,
        Object l3vpnRoutingInstanceExtPoit, EOperationType operType) throws VMFException {
        if (operType.equals(EOperationType.DELETE)) {
            if (l3vpnRoutingInstanceExtPoit == null) {
                qasnOspfCtpSpecTranslator.decodeOspfSilentInterface(asn, mo, context);
            }
            TranslatorUtil.addDelete2Context(mo, context);
            return true;
        }
        return false;
    }

    /**
     * Returns false only when the L3vpnIf change record holds a deleted interface with this ifName
     * and either the context operation is DELETE or the mask has the delete bit. Entries with an
     * empty ifName are skipped.
     */
    private Boolean getIsChangeRecord(IAsnTranslationContext context, AreaInterface mo, QAsnOspfCtp asn) {
        Boolean isChangeRecord = true;
        IMOChangeRecord<L3vpnIf> record = context.getTransactionContext().getChangeRecord(L3vpnIf.class);
        if (record == null) {
            return isChangeRecord;
        }
        Collection<L3vpnIf> deleteL3vpnIfs = record.getDeletes();
        if (CollectionUtils.isEmpty(deleteL3vpnIfs)) {
            return isChangeRecord;
        }

        Boolean isDBChangeRecord = false;
        for (L3vpnIf ifMo : deleteL3vpnIfs) {
            if (StringUtil.isEmpty(ifMo.getIfName())) {
                continue;
            }
            if (ifMo.getIfName().equals(mo.getIfName())) {
                isDBChangeRecord = true;
            }
        }

        if (isDBChangeRecord
            && (EOperationType.DELETE.equals(context.getOperType()) || isMaskChanged(asn.poOperMask, OSPF_CTP_DEL))) {
            LOGGER.info("areaInterface need addDBChangeRecord");
            isChangeRecord = false;
        }
        return isChangeRecord;
    }

    /**
     * 判断该域是否被修改。
     *
     * @param operMask 操作域mask
     * @param attMask  判断的属性mask
     * @return 是否修改
     */
    public static boolean isMaskChanged(final Integer operMask, final int attMask) {
        // True only when operMask is non-null and non-zero, attMask is positive or equals
        // MASK_MAX_INT_VALUE, and every bit of attMask is set in operMask; e.g. operMask 66 with
        // attMask 2 gives 66 & 2 = 2, so true.
        return (null != operMask
            && 0 != operMask.intValue()
            && ((attMask > 0) || (MASK_MAX_INT_VALUE == attMask)))
            && ((operMask.intValue() & attMask) == attMask);
    }

    /**
     * Mirrors decode: keys first, then the body, then neighbours. Unlike decode, there is no
     * delete check.
     */
    @Override
    public void encode(AreaInterface mo, QAsnOspfCtp asn, IAsnTranslationContext context) throws VMFException {
        if (asn == null || mo == null) {
            return;
        }
        qasnOspfCtpSpecTranslator.encodeKeyProperties(mo, asn, context);
        encodeAreaInterface(mo, asn, context);
        qasnOspfCtpSpecTranslator.encodeOspfNbrList(mo, asn, context);
    }

    private void encodeAreaInterface(AreaInterface mo, QAsnOspfCtp asn, IAsnTranslationContext context)
        throws VMFException {
        asn.helloInterval = (intValue(mo.getHelloInterval()));
        asn.deadInterval = (intValue(mo.getDeadInterval()));
        asn.transInterval = (intValue(mo.getTransDelayInterval()));
        asn.retransInterval = (intValue(mo.getRetransmitInterval()));
        asn.cost = (intValue(mo.getConfigCost()));
        asn.ospfMtu = (intValue(mo.getMtu()));
        asn.drPriority = (intValue(mo.getDrPriority()));
        asn.authType = (intValue(mo.getAuthenticationMode()));
        // Only authType 1 (simple) and 2 (MD5) write passwd; any other mode leaves passwd as it
        // was.
        if (asn.authType == 1) {
            asn.passwd = (getBytes(mo.getAuthTextSimple()));
        } else if (asn.authType == 2) {
            asn.passwd = (getBytes(mo.getAuthTextMd5()));
        }
        asn.poRunStatus = (intValue(mo.getInterfaceState()));
        asn.poBackupDesignatedRouter = (getBytes(mo.getBackupDesignatedRouter()));
        asn.poDesignatedRouter = (getBytes(mo.getDesignatedRouter()));
        asn.poKeyID = (intValue(mo.getKeyId()));
        encodeBfd(asn, mo);
        Object l3vpnRoutingInstanceExtPoit = ExtendPointServiceMgr.getInstance().getExtendPoitService(
            IQAsnRoutingInstanceTranslatorExtPoint.class);
        int mask = 0;
        if (null != l3vpnRoutingInstanceExtPoit) {
            asn.silent = (intValue(mo.getSilentEnable()));
        } else {
            // Precondition: an OspfSite must be stored in the context. If mo's ifName is not in
            // its silent list, asn.silent is left as it was.
            OspfSite ospfSite = (OspfSite) context.getProperty(OspfSite.class.getName());
            // 判断安静接口列表里是否有该mo对象，有则打安静接口标记
            if (!CollectionUtils.isEmpty(ospfSite.getOspfSilentInterfaces())) {
                for (OspfSilentInterface ospfSilentInterface : ospfSite.getOspfSilentInterfaces()) {
                    if (mo.getIfName().equals(ospfSilentInterface.getIfName())) {
                        asn.silent = 1;
                        break;
                    }
                }
            }
        }
        // Builds the change bits from the model's change state using the table and the add and
        // delete flags, then getOperMask combines them with any mask already on asn.
        mask |= setChangeMask(mo, context, Z_AREA_INTERFACE_MASKS, OSPF_CTP_ADD, OSPF_CTP_DEL);
        asn.poOperMask = (getOperMask(asn.poOperMask, mask));
    }

    /**
     * A null bfdEnable writes nothing. For true, the long intervals are narrowed with intValue and
     * null stays null. For false, only poBfdEnable is set to 0.
     */
    private void encodeBfd(QAsnOspfCtp asn, AreaInterface mo) {
        if (null == mo.getBfdEnable()) {
            return;
        }
        if (mo.getBfdEnable()) {
            asn.poBfdEnable = 1;
            asn.poBfdMultiplierNumber = (mo.getBfdDetectMultiplierValue());
            asn.poBfdMinRx = (null == mo.getBfdMinRxInterval() ? null : Integer.valueOf(
                mo.getBfdMinRxInterval().intValue()));
            asn.poBfdMinTx = (null == mo.getBfdMinTxInterval() ? null : Integer.valueOf(
                mo.getBfdMinTxInterval().intValue()));
        } else {
            asn.poBfdEnable = 0;
        }
    }

    @Override
    public Class<QAsnOspfCtp> getAsnClass() {
        return QAsnOspfCtp.class;
    }

    @Override
    public Class<AreaInterface> getMoClass() {
        return AreaInterface.class;
    }
}
