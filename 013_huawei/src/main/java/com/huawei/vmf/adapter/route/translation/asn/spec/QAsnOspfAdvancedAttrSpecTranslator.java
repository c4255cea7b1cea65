/*
 * Translates OSPF advanced attributes in both directions between an ASN message
 * (QAsnOspfAdvancedAttr) and the OspfSite managed object, one method pair per feature: route
 * filters, route preferences, dynamic BFD and silent interfaces. Decoding fills the site and its
 * ProcessTopology child, and during MODIFY operations it also records create, delete or modify
 * entries in the translation context. Per-item operation masks and the context property stored
 * under PROPERTY_KEY_MASK decide which entries are recorded. Decoders share state through context
 * properties keyed by class name; decodeOspfBfd stores the site there before any lookup that reads
 * it back, and modifySilentInterfaces stores the new silent interface list for
 * encodeOspfSilentInterface to read.
 */
package com.huawei.vmf.adapter.route.translation.asn.spec;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnOspfAdvancedAttr;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnOspfPreference;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnOspfPreferenceList;
import com.huawei.network.qasn.m_q_ip_route_mode_privatel.QAsnRouteFilterOspfV2_private;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBFDInfoAttr;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnRouteFilter;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.route.model.ospf.FilterPolicyMT;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSilentInterface;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;
import com.huawei.vmf.adapter.fservice.route.model.ospf.PreferenceMT;
import com.huawei.vmf.adapter.fservice.route.model.ospf.ProcessTopology;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.common.Utility;
import com.huawei.vmf.adapter.route.translation.asn.ospf.QAsnOspfAdvancedAttrTranslator;
import com.huawei.vmf.adapter.route.translation.asn.ospf.QAsnRouteFilterOspfV2_privateTranslator;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.util.CollectionUtils;

/**
 * OSPF高级配置信息翻译器，翻译器用来 翻译 OSPF高级配置信息，包括创建、删除和修改操作。
 * VMF MO类 : QAsnOspfAdvancedAttrTranslator，依赖MO为{OspfSite.class}
 *
 */
public class QAsnOspfAdvancedAttrSpecTranslator extends
        AbstractAsnSpecTranslator<QAsnOspfAdvancedAttrTranslator> {
    /**
     * Operation mask values for each feature. They are reused across features, so the same number
     * means different things: 0x0001 is a filter add and also a preference add. The route filter
     * values are matched by exact equality, while the preference and BFD values are passed to
     * AsnTranslatorUtil.isMaskChanged as per-property flags.
     */
    public static final Integer ROUTE_FILTER_ADD = 0x0001;
    public static final Integer ROUTE_FILTER_DEL = 0x0002;
    public static final Integer ROUTE_FILTER_ATTRVALUE1_CHG = 0x0008;
    public static final Integer PREFERENCE_ADD = 0x0001;
    public static final Integer PREFERENCE_DEL = 0x0002;
    public static final Integer PREFERENCE_PREFERENCE_CHG = 0x0004;
    public static final Integer PREFERENCE_ROUTETYPE_CHG = 0x0008;
    public static final Integer BFD_DETECTMUL_CHG = 0x0004;
    public static final Integer BFD_MINRX_CHG = 0x0008;
    public static final Integer BFD_MINTX_CHG = 0x0010;
    public static final Integer BFD_ENABLE_CHG = 0x0020;

    /**
     * 静默接口名
     */
    public static final String OSPF_ATTR_SILENT_INTERFACE = "ospf_attr_silentInterface";

    /**
     * Context property key whose value is compared with OSPF_INST_ADD to tell whether the OSPF
     * instance itself is being added in this transaction.
     */
    private static final String PROPERTY_KEY_MASK = "QAsnOspfInstance_poOperMask";


    /**
     * OspfSite的添加操作掩码
     */
    public static final Integer OSPF_INST_ADD = 0x0001;

    /**
     * asn2mo翻译处理相关内容，如果有主键相关字段的转换放到外面；如果OSPF实例中的默认路由生成需要单独处理
     *
     * @param asn ASN对象
     * @param mo VMF MO对象
     * @param context 上下文对象
     */
    public void decodeKeyProperties(QAsnOspfAdvancedAttr asn, OspfSite mo, IAsnTranslationContext context)
            throws VMFException {
    }

    /**
     * QAsnOspfRouteFilterList解码处理
     *
     * @param asn 消息体
     * @param mo 实例对象
     * @param context 翻译上下文
     * @throws VMFException 处理失败抛出该异常
     */
    public void decodeOspfRouteFilterList(QAsnOspfAdvancedAttr asn, OspfSite mo, IAsnTranslationContext context)
            throws VMFException {
        // An absent or empty filter list leaves the topology untouched, so the missing-topology
        // error below is raised only when there are filters to attach.
        if (CollectionUtils.isEmpty(asn.ospfRouteFilterList)) {
            return;
        }
        ProcessTopology processTopology = mo.getProcessTopology();
        if (processTopology == null) {
            getLogger().error("processTopology == null");
            throw new VMFException(1107498880);
        }

        // Filters are grouped by their exact poOperMask value. A combined mask such as 0x0009
        // matches none of the three constants and ends up in noChangeList.
        Collection<FilterPolicyMT> addList = new ArrayList<>();
        Collection<FilterPolicyMT> delList = new ArrayList<>();
        Collection<FilterPolicyMT> changeList = new ArrayList<>();
        Collection<FilterPolicyMT> noChangeList = new ArrayList<>();
        for (Object t : asn.ospfRouteFilterList) {
            QAsnRouteFilter filterAsn = (QAsnRouteFilter) t;
            QAsnRouteFilterOspfV2_private myAsn =
                new QAsnRouteFilterOspfV2_private(filterAsn);
            // A new private translator is built for every filter, so decode keeps no state between
            // filters.
            FilterPolicyMT fpmts = new QAsnRouteFilterOspfV2_privateTranslator().decode(myAsn, context);
            if (ROUTE_FILTER_ADD.equals(myAsn.poOperMask)) {
                addList.add(fpmts);
                continue;
            }
            if (ROUTE_FILTER_DEL.equals(myAsn.poOperMask)) {
                delList.add(fpmts);
                continue;
            }
            if (ROUTE_FILTER_ATTRVALUE1_CHG.equals(myAsn.poOperMask)) {
                changeList.add(fpmts);
                continue;
            }
            noChangeList.add(fpmts);
        }

        // Filters in delList that equal a filter in addList (by equals) are dropped. The remaining
        // lists are then attached to the topology in the order add, delete, change, unchanged.
        delList.removeAll(addList);
        processTopology.addFilterPolicyMTs(addList);
        processTopology.addFilterPolicyMTs(delList);
        processTopology.addFilterPolicyMTs(changeList);
        processTopology.addFilterPolicyMTs(noChangeList);
    }

    /**
     * asn2mo翻译主键相关信息
     *
     * @param asn asn对象
     * @param mo vmf mo对象数据
     * @param context 上下文对象
     * @throws VMFException
     */
    public void decodeQAsnOspfAdvancedAttrSpecKeys(QAsnOspfAdvancedAttr asn, OspfSite mo,
                                                   IAsnTranslationContext context) throws VMFException {
    }

    /**
     * asn2mo翻译OSPF实例信息中相关字段的数据
     *
     * @param asn asn对象
     * @param mo vmf mo对象数据
     * @param context 上下文对象
     * @throws VMFException
     */
    public void decodeQAsnOspfAdvancedAttrSpecKeys(QAsnOspfAdvancedAttr asn, ProcessTopology mo,
                                                   IAsnTranslationContext context) throws VMFException {
        if (mo != null) {
            mo.setTopoName("base"); // SPEC OSPF 默认先写死
        }
    }

    /**
     * mo2asn翻译处理相关内容，如果有主键相关字段的转换放到外面；如果OSPF实例中的默认路由生成需要单独处理
     *
     * @param mo VMF MO对象
     * @param asn ASN对象
     * @param context 上下文对象
     */
    public void encodeKeyProperties(OspfSite mo, QAsnOspfAdvancedAttr asn, IAsnTranslationContext context)
            throws VMFException {
        //不带有业务意义的赋值
        asn.maxLoadBalancing = 1;
    }

    /**
     * QAsnOspfRouteFilterList编码处理
     *
     * @param mo MO对象
     * @param asn 消息体
     * @param context 翻译上下文
     * @throws VMFException 处理失败抛出该异常
     */
    public void encodeOspfRouteFilterList(OspfSite mo, QAsnOspfAdvancedAttr asn, IAsnTranslationContext context)
            throws VMFException {
        // Each FilterPolicyMT is encoded in its private OSPF v2 form and then copied into a plain
        // QAsnRouteFilter. Entries are appended, so anything already in ospfRouteFilterList is
        // kept.
        ProcessTopology processTopology = mo.getProcessTopology();
        if (processTopology != null && !CollectionUtils.isEmpty(processTopology.getFilterPolicyMTs())) {
            for (FilterPolicyMT filter : processTopology.getFilterPolicyMTs()) {
                QAsnRouteFilterOspfV2_private myAsn =
                    new QAsnRouteFilterOspfV2_privateTranslator().encode(filter, context);
                QAsnRouteFilter filterAsn = new QAsnRouteFilter();
                TranslatorUtil.privateAsn2Super(myAsn, filterAsn);
                asn.ospfRouteFilterList.add(filterAsn);
            }
        }
    }

    /**
     * QAsnOspfPreferenceList解码
     *
     * @param asn 消息体
     * @param mo VM实例对象
     * @param context 翻译上下文
     * @throws VMFException 处理失败抛出该异常
     */
    public void decodeOspfPreferenceList(QAsnOspfAdvancedAttr asn, OspfSite mo,
        IAsnTranslationContext context) throws VMFException {
        // As with route filters, the null-topology check only applies when the message carries
        // preferences.
        if (CollectionUtils.isEmpty(asn.poOspfPreferenceList)) {
            return;
        }
        ProcessTopology processTopology = mo.getProcessTopology();
        if (processTopology == null) {
            getLogger().error("processTopology == null");
            throw new VMFException(1107498880);
        }

        for (Object t : asn.poOspfPreferenceList) {
            QAsnOspfPreference qAsnOspfPreference = (QAsnOspfPreference) t;
            decodePreference(qAsnOspfPreference, processTopology, context);
        }
    }

    /**
     * Builds one PreferenceMT keyed by the topology's device, VR, topology name and process id. It
     * attaches the object to the topology and stores it in the context. During a MODIFY of an
     * existing site, it also records the create, delete or modify change that poOperMask implies.
     */
    private void decodePreference(QAsnOspfPreference qAsnOspfPreference,
        ProcessTopology processTopology, IAsnTranslationContext context)
        throws VMFException {
        PreferenceMT preferenceMT = new PreferenceMT();
        preferenceMT.setDevID(processTopology.getDevID());
        preferenceMT.setVrID(processTopology.getVrID());
        preferenceMT.setTopoName(processTopology.getTopoName());
        preferenceMT.setProcessId(processTopology.getProcessId());
        preferenceMT.setPreference(qAsnOspfPreference.poPreference);
        // Route type codes map 1 to default, 2 to ase and 3 to intra. Any other code, for example
        // 5, becomes inter, which encodeOspfPreferenceList writes back as 4.
        if (1 == qAsnOspfPreference.poRouteType.intValue()) {
            preferenceMT.setRouteType("default");
        } else if (2 == qAsnOspfPreference.poRouteType.intValue()) {
            preferenceMT.setRouteType("ase");
        } else if (3 == qAsnOspfPreference.poRouteType.intValue()) {
            preferenceMT.setRouteType("intra");
        } else {
            preferenceMT.setRouteType("inter");
        }

        Collection<PreferenceMT> pMTs = new LinkedList<>();
        pMTs.add(preferenceMT);
        processTopology.addPreferenceMTs(pMTs);

        TranslatorUtil.setChild2Parent(preferenceMT, processTopology, context);
        context.addProperty(PreferenceMT.class.getName(), preferenceMT);
        // The change recording below is skipped when the site is being created in this transaction
        // or the operation is not MODIFY. In that case the PreferenceMT is only attached to the
        // topology.
        if (getOspfSiteIsCreate(context) || !context.getOperType()
            .equals(EOperationType.MODIFY)) {
            return;
        }
        OspfSite ospfSite = (OspfSite) context.getProperty(OspfSite.class.getName());
        IMOChangeRecord<OspfSite> ospfSiteRcd =
            context.getTransactionContext().getChangeRecord(OspfSite.class);
        IMOChangeRecord<ProcessTopology> processTopologyRcd =
            context.getTransactionContext().getChangeRecord(ProcessTopology.class);
        // A null mask records nothing here, but decodePreferenceCancelCreate still runs.
        if (null != qAsnOspfPreference.poOperMask) {
            EOperationType operType =
                AsnTranslatorUtil.setAddOrDeleted(preferenceMT, PREFERENCE_ADD,
                    PREFERENCE_DEL, qAsnOspfPreference.poOperMask, context);
            // An entry is recorded as a create when its own mask says add, or when the parent site
            // or topology was created in this transaction. Only in the parent-created case is it
            // also added to the PreferenceMT change record.
            if (EOperationType.CREATE.equals(operType) || ospfSiteRcd
                .isCreated(ospfSite) || processTopologyRcd.isCreated(processTopology)) {
                TranslatorUtil.addCreate2Context(preferenceMT, context);
                if (ospfSiteRcd.isCreated(ospfSite) || processTopologyRcd.isCreated(processTopology)) {
                    context.getTransactionContext().addChangeRecord(PreferenceMT.class)
                        .addCreate(preferenceMT);
                }
            } else if (EOperationType.DELETE.equals(operType)) {
                TranslatorUtil.addDelete2Context(preferenceMT, context);
            } else {
                // Neither add nor delete is set, so each property is marked modified only if its
                // change bit (0x0004 for preference, 0x0008 for route type) is reported by
                // isMaskChanged.
                boolean preferenceChange = false;
                boolean routeTypeChange = false;
                preferenceChange = AsnTranslatorUtil
                    .isMaskChanged(qAsnOspfPreference.poOperMask, PREFERENCE_PREFERENCE_CHG);
                routeTypeChange = AsnTranslatorUtil
                    .isMaskChanged(qAsnOspfPreference.poOperMask, PREFERENCE_ROUTETYPE_CHG);
                addModify2Context(preferenceMT, "preference", context,
                    preferenceChange);
                addModify2Context(preferenceMT, "routeType", context,
                    routeTypeChange);
            }
        }
        decodePreferenceCancelCreate(context, preferenceMT);
    }

    /**
     * Acts only on a PreferenceMT that the change record lists as created with route type default
     * or ase. Such a create is turned into modifications of its properties, and the create goes
     * only to the DB change record.
     */
    private void decodePreferenceCancelCreate(IAsnTranslationContext context,
        PreferenceMT mo) throws VMFException {
        boolean moCreate = context.getTransactionContext().addChangeRecord(PreferenceMT.class).isCreated(mo);
        if (!moCreate) {
            return;
        }
        //OSPF高级属性中不能创建激活路由优先级
        if (!"default".equals(mo.getRouteType()) && !"ase".equals(mo.getRouteType())) {
            return;
        }
        context.getTransactionContext().addChangeRecord(PreferenceMT.class).cancelCreate(mo);
        // A null or non-positive preference gets no preference modification. For example, a
        // preference of 0 yields only the routeType modification.
        if (null != mo.getPreference() && mo.getPreference() > 0) {
            context.getTransactionContext().addChangeRecord(PreferenceMT.class)
                .addModify(mo, Arrays.asList("preference"));
        }
        // The route type here is always default or ase, so this routeType modification is always
        // added.
        if (!StringUtils.isEmpty(mo.getRouteType())) {
            context.getTransactionContext().addChangeRecord(PreferenceMT.class)
                .addModify(mo, Arrays.asList("routeType"));
        }
        context.getTransactionContext().addDBChangeRecord(PreferenceMT.class).addCreate(mo);
    }

    /**
     * Returns true only when the OspfSite change record marks the site stored in the context as
     * created and the mask property equals OSPF_INST_ADD (0x0001). The site must already be stored
     * under OspfSite's class name, which decodeOspfBfd does before calling this.
     */
    private boolean getOspfSiteIsCreate(IAsnTranslationContext context) {
        IMOChangeRecord<OspfSite> isCreateRecord = (IMOChangeRecord<OspfSite>) context
            .getTransactionContext().getAllChanges().get(OspfSite.class);
        Object objMask = context.getProperty(PROPERTY_KEY_MASK);

        OspfSite ospfSite = (OspfSite) context.getProperty(OspfSite.class.getName());
        return isCreateRecord.isCreated(ospfSite)
            && null != objMask
            && OSPF_INST_ADD.equals(objMask);
    }

    /**
     * Skips the property when its change flag is false, so callers can pass the mask test result
     * directly.
     */
    private void addModify2Context(VmfMO mo, String propertyName,
        IAsnTranslationContext context, boolean change) {
        if (!change) {
            return;
        }
        TranslatorUtil.addModifyProperty2Context(mo, propertyName, context);
    }

    /**
     * QAsnOspfPreferenceList编码处理
     *
     * @param mo MO对象
     * @param asn 消息体
     * @param context 翻译上下文
     */
    public void encodeOspfPreferenceList(OspfSite mo, QAsnOspfAdvancedAttr asn, IAsnTranslationContext context) {
        // Unlike the route filter encoder, this one replaces poOspfPreferenceList with a freshly
        // built list instead of appending to it.
        ProcessTopology processTopology = mo.getProcessTopology();
        if (processTopology == null || CollectionUtils.isEmpty(processTopology.getPreferenceMTs())) {
            return;
        }

        QAsnOspfPreferenceList poOspfPreferenceList = new QAsnOspfPreferenceList();
        for (PreferenceMT pMT : processTopology.getPreferenceMTs()) {
            QAsnOspfPreference preferenceAsn = new QAsnOspfPreference();
            preferenceAsn.poPreference = pMT.getPreference();
            // This is the inverse of the mapping in decodePreference. Any route type other than
            // default, ase or intra, including null, is encoded as 4.
            if ("default".equals(pMT.getRouteType())) {
                preferenceAsn.poRouteType = 1;
            } else if ("ase".equals(pMT.getRouteType())) {
                preferenceAsn.poRouteType = 2;
            } else if ("intra".equals(pMT.getRouteType())) {
                preferenceAsn.poRouteType = 3;
            } else {
                preferenceAsn.poRouteType = 4;
            }
            poOspfPreferenceList.add(preferenceAsn);
        }
        asn.poOspfPreferenceList = poOspfPreferenceList;
    }

    /**
     * poDynamicBfd解码
     *
     * @param asn 消息体
     * @param mo VM实例对象
     * @param context 翻译上下文
     */
    public void decodeOspfBfd(QAsnOspfAdvancedAttr asn, OspfSite mo, IAsnTranslationContext context) {
        // There is nothing to decode without a BFD block or its enable flag, so the site's BFD
        // fields stay unchanged.
        if (null == asn.poDynamicBfd
            || null == asn.poDynamicBfd.poBfdEnable) {
            return;
        }
        if (mo == null) {
            return;
        }
        setOspfBfdAttr(asn, mo);

        // Stores the site under OspfSite's class name before getOspfSiteIsCreate runs, because
        // that check reads the site from the context.
        context.addProperty(OspfSite.class.getName(),mo);
        if (!getOspfSiteIsCreate(context) && context.getOperType().equals(EOperationType.MODIFY)) {
            addDevRecordToContent(asn, mo, context);
        }
    }

    private void setOspfBfdAttr(QAsnOspfAdvancedAttr asn, OspfSite mo) {
        // When enabled, -1 from the message means unset and becomes null. The Rx and Tx config
        // flags are true only when the matching interval is present. For example,
        // minReceiveInterval -1 gives bfdMinRxInterval null and bfdRxCfgFlag null. When disabled,
        // only the flags are cleared and the interval fields keep their previous values.
        if (1 == asn.poDynamicBfd.poBfdEnable) {
            mo.setBfdAllInterfacesFlag(true);
            mo.setBfdMinRxInterval(-1 == asn.poDynamicBfd.minReceiveInterval ? null
                : Long.valueOf(asn.poDynamicBfd.minReceiveInterval));
            mo.setBfdMinTxInterval(-1 == asn.poDynamicBfd.minSendInterval ? null
                : Long.valueOf(asn.poDynamicBfd.minSendInterval));
            mo.setBfdDetectMultiplierInterval(-1 == asn.poDynamicBfd.detectMultiplier ? null
                : Long.valueOf(asn.poDynamicBfd.detectMultiplier));
            mo.setBfdRxCfgFlag(null != mo.getBfdMinRxInterval() ? Boolean.valueOf(true) : null);
            mo.setBfdTxCfgFlag(null != mo.getBfdMinTxInterval() ? Boolean.valueOf(true) : null);
        } else {
            mo.setBfdAllInterfacesFlag(false);
            mo.setBfdTxCfgFlag(false);
            mo.setBfdRxCfgFlag(false);
        }
    }

    private void addDevRecordToContent(QAsnOspfAdvancedAttr asn, OspfSite mo,
        IAsnTranslationContext context) {
        // With a null component mask no property is marked modified. Otherwise the detect
        // multiplier, min Rx, min Tx and enable bits each map to one property. The Rx and Tx
        // config flags follow the Rx and Tx interval bits, because setOspfBfdAttr derives them
        // from those intervals.
        if (null != asn.poDynamicBfd.poCompOperMask) {
            boolean detectMultiplierChange = AsnTranslatorUtil
                .isMaskChanged(asn.poDynamicBfd.poCompOperMask.intValue(), BFD_DETECTMUL_CHG);
            addModify2Context(mo, "bfdDetectMultiplierInterval", context, detectMultiplierChange);
            boolean minReceiveIntervalChange = AsnTranslatorUtil
                .isMaskChanged(asn.poDynamicBfd.poCompOperMask.intValue(), BFD_MINRX_CHG);
            addModify2Context(mo, "bfdMinRxInterval", context, minReceiveIntervalChange);
            boolean minSendIntervalChange = AsnTranslatorUtil
                .isMaskChanged(asn.poDynamicBfd.poCompOperMask.intValue(), BFD_MINTX_CHG);
            addModify2Context(mo, "bfdMinTxInterval", context, minSendIntervalChange);
            boolean poBfdEnableChange = AsnTranslatorUtil
                .isMaskChanged(asn.poDynamicBfd.poCompOperMask.intValue(), BFD_ENABLE_CHG);
            addModify2Context(mo, "bfdAllInterfacesFlag", context, poBfdEnableChange);
            addModify2Context(mo, "bfdRxCfgFlag", context, minReceiveIntervalChange);
            addModify2Context(mo, "bfdTxCfgFlag", context, minSendIntervalChange);
        }
    }

    /**
     * poDynamicBfd的编码
     *
     * @param mo MO对象
     * @param asn 消息体
     * @param context 翻译上下文
     */
    public void encodeOspfBfd(OspfSite mo, QAsnOspfAdvancedAttr asn, IAsnTranslationContext context) {
        // A null enable flag means BFD is not configured, so no BFD block is written.
        if (null == mo || null == mo.getBfdAllInterfacesFlag()) {
            return;
        }
        if (null == asn.poDynamicBfd) {
            QAsnBFDInfoAttr bfd = new QAsnBFDInfoAttr();
            asn.poDynamicBfd = bfd;
        }
        // Null intervals are written as -1, which setOspfBfdAttr reads back as null. When BFD is
        // disabled only poBfdEnable is set to 0, and the interval fields in an existing block are
        // left as they were.
        if (mo.getBfdAllInterfacesFlag()) {
            asn.poDynamicBfd.poBfdEnable = 1;

            asn.poDynamicBfd.detectMultiplier = null == mo.getBfdDetectMultiplierInterval() ? -1
                : mo.getBfdDetectMultiplierInterval().intValue();
            asn.poDynamicBfd.minReceiveInterval =
                null == mo.getBfdMinRxInterval() ? -1
                    : mo.getBfdMinRxInterval().intValue();
            asn.poDynamicBfd.minSendInterval = null == mo.getBfdMinTxInterval() ? -1
                : mo.getBfdMinTxInterval().intValue();
        } else {
            asn.poDynamicBfd.poBfdEnable = 0;
        }
    }

    /**
     * OSPF高级属性中的静默接口属性解码
     *
     * @param asn ASN对象
     * @param mo MO对象
     * @param context 上下文对象
     * @throws VMFException 异常参数
     */
    public void decodeOspfSilentInterface(QAsnOspfAdvancedAttr asn, OspfSite mo, IAsnTranslationContext context)
            throws VMFException {
        if (null == mo) {
            return;
        }
        // CREATE and PREDEPLOY always rebuild the full list from the message. MODIFY first checks
        // whether the site is new, and any other operation type leaves silent interfaces
        // untouched.
        switch (context.getOperType()) {
            case CREATE:
            case PREDEPLOY:
                mo.addOspfSilentInterfaces(decodeOspfSilentIf(asn, mo, context));
                break;
            case MODIFY:
                // 实例在本次事务中新建时按创建处理静默接口
                IMOChangeRecord<OspfSite> isCreateRecord = (IMOChangeRecord<OspfSite>) context
                        .getTransactionContext().getAllChanges().get(OspfSite.class);
                Object objMask = context.getProperty(PROPERTY_KEY_MASK);
                // This is the same test as getOspfSiteIsCreate, but it uses the passed-in site
                // rather than the one stored in the context.
                if (isCreateRecord.isCreated(mo)
                        && null != objMask
                        && OSPF_INST_ADD.equals(objMask)) {
                    mo.addOspfSilentInterfaces(decodeOspfSilentIf(asn, mo, context));
                } else {
                    // 仅在静默接口掩码变化时更新静默接口
                    if (getOspfSiteIsCreate(context)
                            || !context.getOperType().equals(
                            EOperationType.MODIFY)) {
                        break;
                    }
                    // Silent interfaces are compared against the stored ones only when
                    // isMaskChanged reports flag 0x10000000 in the site's poOperMask. Otherwise
                    // they are left alone.
                    if (!AsnTranslatorUtil.isMaskChanged(asn.poOperMask, 0x10000000)) {
                        break;
                    }
                    modifySilentInterfaces(asn, context, mo);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only extended attributes whose UTF-8 name equals OSPF_ATTR_SILENT_INTERFACE are read. Their
     * value is split on commas, so "if1,if2" yields two OspfSilentInterface objects keyed by the
     * site's device, VR and process id. Several matching entries add to the same list.
     */
    private Collection<OspfSilentInterface> decodeOspfSilentIf(QAsnOspfAdvancedAttr asn, OspfSite mo,
                                                               IAsnTranslationContext context) {
        List<OspfSilentInterface> ospfSilentInterfaces = new ArrayList<>();
        if (null == asn.poExAttrList || asn.poExAttrList.isEmpty())  return ospfSilentInterfaces;
        for (Object o : asn.poExAttrList) {
            QAsnNameAndValueString nameAndValue = (QAsnNameAndValueString)o;
            if (!OSPF_ATTR_SILENT_INTERFACE.equals(new String(nameAndValue.name, StandardCharsets.UTF_8))) continue;
            String[] silentIfs = new String(nameAndValue.value, StandardCharsets.UTF_8).split(",");
            getLogger().warn("silentIf is {}", new String(nameAndValue.value, StandardCharsets.UTF_8));
            Arrays.stream(silentIfs).forEach(ifName -> {
                OspfSilentInterface silentIfMo = new OspfSilentInterface();
                silentIfMo.setDevID(mo.getDevID());
                silentIfMo.setVrID(mo.getVrID());
                silentIfMo.setProcessId(mo.getProcessId());
                silentIfMo.setIfName(ifName);
                TranslatorUtil.setChild2Parent(silentIfMo, mo, context);

                // Each new interface overwrites the same context key, so after the loop the key
                // holds only the last interface created.
                context.addProperty(OspfSilentInterface.class.getName(),silentIfMo);
                ospfSilentInterfaces.add(silentIfMo);
            });
        }
        return ospfSilentInterfaces;
    }

    private void modifySilentInterfaces(QAsnOspfAdvancedAttr asn, IAsnTranslationContext context,
                                        OspfSite site) throws VMFException {
        // tmpSite holds only the key fields so that queryByParentKey can load the stored silent
        // interfaces onto it. A null result is replaced with an empty list so that the set
        // operations below work.
        OspfSite tmpSite = new OspfSite();
        tmpSite.setDevID(site.getDevID());
        tmpSite.setVrID(site.getVrID());
        tmpSite.setProcessId(site.getProcessId());
        tmpSite.setVrfName(site.getVrfName());
        Utility.queryByParentKey(OspfSilentInterface.class, OspfSite.class, tmpSite);
        if (null == tmpSite.getOspfSilentInterfaces()) {
            tmpSite.setOspfSilentInterfaces(new LinkedList<>());
        }

        //新旧对比后，得到新增的静默接口、直接删除的静默接口和保持不变的集合
        Collection<OspfSilentInterface> newSilentIfs = decodeOspfSilentIf(asn, site, context);
        // The sets are compared by equals. For example, stored {A,B} and new {B,C} give C to
        // create, A to delete and B to remain.
        LinkedList<OspfSilentInterface> toCreateSilentIfs = new LinkedList<>(newSilentIfs);
        toCreateSilentIfs.removeAll(tmpSite.getOspfSilentInterfaces());
        getLogger().warn("createSilent size is {}", toCreateSilentIfs.size());
        List<OspfSilentInterface> toDeleteSilentIfs = new LinkedList<>(tmpSite.getOspfSilentInterfaces());
        toDeleteSilentIfs.removeAll(newSilentIfs);
        getLogger().warn("deleteSilent size is {}", toDeleteSilentIfs.size());
        //新生成的静默接口按实例写入上下文，供编码时使用
        context.addProperty(site.getClass().getName() + site.hashCode() + "newSilentIfs", newSilentIfs);
        HashSet<OspfSilentInterface> toRemainSilentIfs = new HashSet<>();
        toRemainSilentIfs.addAll(tmpSite.getOspfSilentInterfaces());
        toRemainSilentIfs.retainAll(newSilentIfs);

        //开始操作DB
        site.addOspfSilentInterfaces(toDeleteSilentIfs);
        for (OspfSilentInterface sIf : toDeleteSilentIfs) {
            TranslatorUtil.setChild2Parent(sIf, site, context);
            TranslatorUtil.addDelete2Context(sIf, context);
            TranslatorUtil.addChildMoOper2DBContext(sIf, context, EOperationType.DELETE);
        }
        site.addOspfSilentInterfaces(toCreateSilentIfs);
        for (OspfSilentInterface sIf : toCreateSilentIfs) {
            TranslatorUtil.addCreate2Context(sIf, context);
            TranslatorUtil.addChildMoOper2DBContext(sIf, context, EOperationType.CREATE);
        }
        site.addOspfSilentInterfaces(toRemainSilentIfs);
        for (OspfSilentInterface sIf : toRemainSilentIfs) {
            TranslatorUtil.setChild2Parent(sIf, site, context);
            TranslatorUtil.addCreate2Context(sIf, context);
            TranslatorUtil.addChildMoOper2DBContext(sIf, context, EOperationType.CREATE);
        }
    }

    /**
     * OSPF静默接口编码处理
     *
     * @param mo MO对象
     * @param asn ASN对象
     * @param context 上下文对象
     */
    public void encodeOspfSilentInterface(OspfSite mo, QAsnOspfAdvancedAttr asn,
                                               IAsnTranslationContext context) {
        // mo不同实例的静默接口进行隔离
        if (context != null && EOperationType.MODIFY.equals(context.getOperType())) {
            // In MODIFY, the site's own list is cleared and replaced with the list stored by
            // modifySilentInterfaces under the key built from the site's class name and hashCode.
            // This keeps each site instance's interfaces separate.
            Collection<OspfSilentInterface> ospfSilentInterfaces = (Collection<OspfSilentInterface>) context.getProperty(mo.getClass().getName() + mo.hashCode() + "newSilentIfs");
            if (mo.getOspfSilentInterfaces() != null) {
                getLogger().warn("mo's silentIfs is not empty, size is {}", mo.getOspfSilentInterfaces().size());
                mo.getOspfSilentInterfaces().clear();
            }
            mo.addOspfSilentInterfaces(ospfSilentInterfaces);
        }
        if (CollectionUtils.isEmpty(mo.getOspfSilentInterfaces())) {
            return;
        }
        //扩展属性列表为空时新建
        if (CollectionUtils.isEmpty(asn.poExAttrList)) {
            asn.poExAttrList = new QAsnNVSList();
        }
        // Interface names are joined with commas, the inverse of the split in decodeOspfSilentIf,
        // so [if1, if2] becomes "if1,if2". A new entry is appended rather than replacing an
        // existing one with the same name.
        QAsnNameAndValueString nameAndValue = new QAsnNameAndValueString();
        nameAndValue.name = OSPF_ATTR_SILENT_INTERFACE.getBytes(StandardCharsets.UTF_8);
        List<String> ifNameList = mo.getOspfSilentInterfaces().stream().map(OspfSilentInterface::getIfName).collect(
            Collectors.toList());
        String ifNamesStr = String.join(",", ifNameList);
        nameAndValue.value = ifNamesStr.getBytes(StandardCharsets.UTF_8);
        asn.poExAttrList.add(nameAndValue);
    }
}
