/*
 * Translates IS-IS advanced attributes in both directions between the message object
 * QAsnIsisAdvancedAttr and the site models IsSite and IsSiteMT. The decode methods build the
 * level-1-to-level-2 and level-2-to-level-1 route-leak children and the import and export route
 * filters. During a modify operation they also register created, deleted or changed properties in
 * the translation context, driven by bits in the operation masks. The encode methods do the
 * reverse: they write 0/1 leak flags and QAsnRouteFilter objects whose type codes 0, 1 and 3 stand
 * for ACL, IP prefix and route policy. Extended settings travel as a name/value list of UTF-8 byte
 * strings keyed by fixed names, and several methods have empty bodies.
 */
package com.huawei.vmf.adapter.route.translation.asn.spec;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnIsisAdvancedAttr;
import com.huawei.network.qasn.m_q_ip_route_mode_privatel.QAsnRouteFilterIsIs_private;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnRouteFilter;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsFilterExport;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsFilterImport;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsLeakRouteLevel1ToLevel2;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsLeakRouteLevel2ToLevel1;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSiteMT;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.isis.QAsnIsisAdvancedAttrTranslator;
import com.huawei.vmf.adapter.route.translation.asn.isis.QAsnRouteFilterIsIs_privateTranslator;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

/**
 * Holds no instance fields, so each method works only on its arguments and the context passed in,
 * and one instance can serve any number of calls.
 */
public class QAsnIsisAdvancedAttrSpecTranslator
        extends AbstractAsnSpecTranslator<QAsnIsisAdvancedAttrTranslator> {

    /**
     * ADD and DEL, like the two change bits below, are distinct powers of two, so they can be
     * combined in one operation mask; the literal 1 tested in the infiltration decoders is the
     * same bit as ADD.
     */
    public static final int ADD = 0x01;

    public static final int DEL = 0x02;

    /**
     * Checked against a route filter's poOperMask in the infiltration decoders; when
     * isModifyProperty reports it, policyType is registered as a modified property.
     */
    public static final int IS_LEAK_ROUTE_LEVEL_TYPE_CHG = 0x04;

    /**
     * Checked together with the filter type to pick which single value property (aclNumOrName,
     * ipPrefix or routePolicyName) is registered as modified.
     */
    public static final int IS_LEAK_ROUTE_LEVEL_ATTRVALUE_CHG = 0x08;

    // ISIS 扩展字段
    public static final String FLASHFLOOD_LEVELTYPE = "FlashFlood.LevelType";

    /**
     * When this name appears during decoding, both flash-flood flags are cleared whatever its
     * value; encodePoExAttrList never writes this name.
     */
    public static final String UNDO_FLASHFLOOD_LEVELTYPE = "Undo.FlashFlood.LevelType";

    /**
     * The three SPF timer entries are parsed with Long.valueOf on decode and written with toString
     * on encode.
     */
    public static final String TIMER_SPF_MAXINTERVAL = "Timer.Spf.MaxInterval";

    public static final String TIMER_SPF_INITINTERVAL = "Timer.Spf.InitInterval";

    public static final String TIMER_SPF_INCRINTERVAL = "Timer.Spf.IncrInterval";

    /**
     * Key of the extended entry that carries the site's local symbolic name.
     */
    private static final String ISNAME = "IsName";

    /**
     *
     * decodeKeyProperties : 解码MO主键
     *
     * @param asn QAsnIsisAdvancedAttr
     * @param mo IsSite
     * @param context IAsnTranslationContext
     * @exception VMFException VMFException
     */
    public void decodeKeyProperties(QAsnIsisAdvancedAttr asn, IsSite mo,
            IAsnTranslationContext context)
            throws VMFException {
        // do nothing
    }

    /**
     * 转换L1TOL2
     * @param asn asn
     * @param mo mo
     * @param context 上下文
     * @throws VMFException 异常
     */
    public void decodeL1toL2(QAsnIsisAdvancedAttr asn, IsSiteMT mo,
            IAsnTranslationContext context)
            throws VMFException {
        // A new child is built on every call, and its key is copied from the parent so that
        // context records match the stored row.
        IsLeakRouteLevel1ToLevel2 l1tol2 = new IsLeakRouteLevel1ToLevel2();
        TranslatorUtil.setChildMoKeyByParentMo(l1tol2, mo);
        // Any value other than 1 counts as disabled, so 0 and unexpected values behave the same.
        boolean enable = asn.l1toL2 == 1;
        switch (context.getOperType()) {
            case CREATE:
            case PREDEPLOY:
                // On create or predeploy the child is always attached; when enabled, the filter is
                // decoded with the current operation type, which is not MODIFY, so only fields are
                // set and nothing is registered.
                if (enable == true) {
                    l1tol2.setLeakEnableFlag(enable);
                    this.decodePoL1toL2Infiltration(asn.poL1toL2Infiltration, l1tol2, context,
                            context.getOperType());
                    mo.setIsLeakRouteLevel1ToLevel2(l1tol2);
                }
                else {
                    // When disabled, only the flag is set to false and the filter is not decoded,
                    // so policy fields stay unset.
                    l1tol2.setLeakEnableFlag(false);
                    mo.setIsLeakRouteLevel1ToLevel2(l1tol2);
                }
                break;

            case MODIFY:
                // The child is linked to its parent in the context before any create or delete is
                // registered.
                TranslatorUtil.setChild2Parent(l1tol2, mo, context);

                // The parent site is read from a context property keyed by the IsSite class name
                // and checked against the IsSite change record to tell whether it was created in
                // this same transaction.
                IsSite isSite = (IsSite) context.getProperty(IsSite.class.getName());
                IMOChangeRecord<IsSite> isSiteRcd = context.getTransactionContext()
                        .getChangeRecord(IsSite.class);

                // 站点新建时按创建处理
                EOperationType operType = context.getOperType();

                // A site created in this transaction turns the modify into a create: the child is
                // registered as created, and operType becomes CREATE so a later parameter decode
                // registers no modified properties.
                if (isSiteRcd.isCreated(isSite) && enable == true) {
                    operType = EOperationType.CREATE;
                    decodePoL1toL2Infiltration(asn.poL1toL2Infiltration, l1tol2, context, operType);
                    l1tol2.setLeakEnableFlag(enable);
                    TranslatorUtil.addCreate2Context(l1tol2, context);
                    mo.setIsLeakRouteLevel1ToLevel2(l1tol2);
                }

                // For a newly created site with leaking disabled, a child with flag false is still
                // registered as created, so the stored state says leaking is off.
                if (isSiteRcd.isCreated(isSite) && enable == false) {
                    operType = EOperationType.CREATE;
                    l1tol2.setLeakEnableFlag(enable);
                    TranslatorUtil.addCreate2Context(l1tol2, context);
                    mo.setIsLeakRouteLevel1ToLevel2(l1tol2);
                }

                // 复选框
                if (AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask,
                        32) == true) {
                    // Bit 32 of poOperMask marks the leak checkbox as changed; a ticked box
                    // registers the child as created with its filter, and an unticked box
                    // registers it as deleted. This branch can run after one of the new-site
                    // branches above has already registered a create.
                    if (enable == true) {
                        operType = EOperationType.CREATE;
                        decodePoL1toL2Infiltration(asn.poL1toL2Infiltration, l1tol2, context,
                                operType);
                        l1tol2.setLeakEnableFlag(enable);
                        TranslatorUtil.addCreate2Context(l1tol2, context);
                        mo.setIsLeakRouteLevel1ToLevel2(l1tol2);
                        // Only under this task flag is the database change record also written,
                        // through setL1tol22Context.
                        if ("U2020".equals(context.getTransactionContext().getTaskFlag())) {
                            setL1tol22Context(l1tol2, context);
                        }
                    }
                    else {
                        // Decoding with DELETE only fills the child's fields so the delete record
                        // carries the key and policy values; no modified properties are
                        // registered.
                        operType = EOperationType.DELETE;
                        decodePoL1toL2Infiltration(asn.poL1toL2Infiltration, l1tol2, context,
                                operType);
                        TranslatorUtil.addDelete2Context(l1tol2, context);
                        mo.setIsLeakRouteLevel1ToLevel2(l1tol2);
                    }
                }

                // 携带相关参数的修改
                if (AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask,
                        128) == true) {
                    // Bit 128 means the leak parameters changed; operType is MODIFY only when no
                    // branch above changed it. For example, with only bit 128 reported on an
                    // existing site, operType stays MODIFY and the changed filter properties are
                    // registered.
                    decodePoL1toL2Infiltration(asn.poL1toL2Infiltration, l1tol2, context, operType);
                }
                // The child is attached to the parent on every modify path, even when no mask bit
                // matched.
                mo.setIsLeakRouteLevel1ToLevel2(l1tol2);
                break;

            default:
                break;
        }
    }

    /**
     * 更新l1tol2到数据库变更记录
     * @param l1tol2 model
     * @param context 上下文
     * @throws VMFException 异常
     */
    private void setL1tol22Context(IsLeakRouteLevel1ToLevel2 l1tol2,
            IAsnTranslationContext context)
            throws VMFException {
        // Looks up an existing row by the child's key with the default DAO to choose between a
        // modify record and a create record.
        Collection<IsLeakRouteLevel1ToLevel2> ret = DaoFactory.getInstance().getDefaultVmfDao(null).queryByKey(
                IsLeakRouteLevel1ToLevel2.class, Arrays.asList(l1tol2), false);
        // If a row exists, only leakEnableFlag is recorded as modified; otherwise the whole child
        // is recorded as created.
        if (!CollectionUtils.isEmpty(ret)) {
            context.getTransactionContext()
                    .addDBChangeRecord(IsLeakRouteLevel1ToLevel2.class)
                    .addModify(l1tol2, Arrays.asList("leakEnableFlag"));
        }
        else {
            context.getTransactionContext().addDBChangeRecord(IsLeakRouteLevel1ToLevel2.class)
                    .addCreate(l1tol2);
        }
    }

    /**
     * L2toL1的解码
     * @param asn asn
     * @param mo mo
     * @param context 上下文
     * @throws VMFException  异常
     */
    public void decodeL2toL1(QAsnIsisAdvancedAttr asn, IsSiteMT mo,
            IAsnTranslationContext context)
            throws VMFException {
        IsLeakRouteLevel2ToLevel1 l2tol1 = new IsLeakRouteLevel2ToLevel1();
        TranslatorUtil.setChildMoKeyByParentMo(l2tol1, mo);
        // Follows the level-1-to-level-2 logic above, with three differences: this child has no
        // enable flag, its checkbox and parameter bits are 64 and 256, and in create or predeploy
        // it is attached only when leaking is enabled.
        boolean enable = asn.l2toL1 == 1;

        switch (context.getOperType()) {
            case CREATE:
            case PREDEPLOY:
                // A disabled leak in create or predeploy leaves the parent without this child,
                // unlike decodeL1toL2.
                if (enable == true) {
                    this.decodePoL2toL1Infiltration(asn.poL2toL1Infiltration, l2tol1, context,
                            context.getOperType());
                    mo.setIsLeakRouteLevel2ToLevel1(l2tol1);
                }
                break;
            case MODIFY:
                TranslatorUtil.setChild2Parent(l2tol1, mo, context);

                // The parent site is taken from the context and matched against the IsSite change
                // record, as in decodeL1toL2.
                IsSite isSite = (IsSite) context.getProperty(IsSite.class.getName());
                IMOChangeRecord<IsSite> isSiteRcd = context.getTransactionContext()
                        .getChangeRecord(IsSite.class);

                // 站点新建时按创建处理
                EOperationType operType = context.getOperType();

                // A site created in this transaction with leaking enabled is handled as a create;
                // there is no matching branch for the disabled case here.
                if (isSiteRcd.isCreated(isSite) && enable == true) {
                    operType = EOperationType.CREATE;
                    decodePoL2toL1Infiltration(asn.poL2toL1Infiltration, l2tol1, context, operType);
                    TranslatorUtil.addCreate2Context(l2tol1, context);
                    mo.setIsLeakRouteLevel2ToLevel1(l2tol1);
                }

                // 复选框
                if (AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask,
                        64) == true) {
                    // Bit 64 marks the level-2-to-level-1 checkbox as changed; a ticked box
                    // registers a create and an unticked box registers a delete.
                    if (enable == true) {
                        operType = EOperationType.CREATE;
                        decodePoL2toL1Infiltration(asn.poL2toL1Infiltration, l2tol1, context,
                                operType);
                        TranslatorUtil.addCreate2Context(l2tol1, context);
                        mo.setIsLeakRouteLevel2ToLevel1(l2tol1);
                    }
                    else {
                        operType = EOperationType.DELETE;
                        decodePoL2toL1Infiltration(asn.poL2toL1Infiltration, l2tol1, context,
                                operType);
                        TranslatorUtil.addDelete2Context(l2tol1, context);
                        mo.setIsLeakRouteLevel2ToLevel1(l2tol1);
                    }
                }

                // 携带相关参数的修改
                if (AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask,
                        256) == true) {
                    // Bit 256 means the parameters changed; operType is still MODIFY only when no
                    // branch above changed it, so only then are modified properties registered.
                    decodePoL2toL1Infiltration(asn.poL2toL1Infiltration, l2tol1, context, operType);
                    mo.setIsLeakRouteLevel2ToLevel1(l2tol1);
                }
                // The child is attached only by the branches above that ran, so on a modify with
                // no matching condition the parent keeps whatever child it had.
                break;
            default:
                break;
        }

    }

    /**
     * 预留方法 decodePoIpv6AdvancedAttr
     * @param asn asn
     * @param mo mo
     * @param context 上下文
     * @throws VMFException 异常
     */
    public void decodePoIpv6AdvancedAttr(QAsnIsisAdvancedAttr asn, IsSite mo,
            IAsnTranslationContext context)
            throws VMFException {
        // do nothing
    }

    /**
     * 解码扩展字段
     *
     *
     * @param asn
     * @param mo mo
     * @param context
     * @throws VMFException
     */
    public void decodePoExAttrList(QAsnIsisAdvancedAttr asn, IsSite mo,
            IAsnTranslationContext context)
            throws VMFException {
        // A missing list leaves every extended property of the site unchanged.
        if (null == asn.poExAttrList) {
            return;
        }
        String name;
        String value;
        // Entries are applied in list order, so a later entry overwrites an earlier one; for
        // example, FlashFlood.LevelType followed by Undo.FlashFlood.LevelType leaves both flags
        // false. Names not listed here are ignored.
        for (int i = 0; i < asn.poExAttrList.size(); i++) {
            QAsnNameAndValueString nameAndValue = (QAsnNameAndValueString) asn.poExAttrList.get(i);
            // Name and value bytes are decoded as UTF-8 before they are compared with the fixed
            // names.
            name = new String(nameAndValue.name, StandardCharsets.UTF_8);
            value = new String(nameAndValue.value, StandardCharsets.UTF_8);
            if (FLASHFLOOD_LEVELTYPE.equals(name)) {
                // The value is parsed with Integer.valueOf, which throws NumberFormatException on
                // non-numeric text. Level 1 is enabled for LEVEL_1 or LEVEL_1_2, and level 2 for
                // LEVEL_2 or LEVEL_1_2; a value that matches none of them turns both flags off.
                mo.setLevel1FlashFloodEnable(IsSite.FLASHFLOOD_LEVER_TYPE_ENUM.LEVEL_1.
                        equals(Integer.valueOf(value))
                        || IsSite.FLASHFLOOD_LEVER_TYPE_ENUM.
                        LEVEL_1_2.equals(Integer.valueOf(value)));
                mo.setLevel2FlashFloodEnable(IsSite.FLASHFLOOD_LEVER_TYPE_ENUM.LEVEL_2.
                        equals(Integer.valueOf(value))
                        || IsSite.FLASHFLOOD_LEVER_TYPE_ENUM.
                        LEVEL_1_2.equals(Integer.valueOf(value)));
            }
            if (UNDO_FLASHFLOOD_LEVELTYPE.equals(name)) {
                mo.setLevel1FlashFloodEnable(false);
                mo.setLevel2FlashFloodEnable(false);
            }
            if (TIMER_SPF_MAXINTERVAL.equals(name)) {
                // Long.valueOf throws NumberFormatException when the value is not a decimal
                // number.
                mo.setSpfMaxInterval(Long.valueOf(value));
            }
            if (TIMER_SPF_INITINTERVAL.equals(name)) {
                mo.setSpfInitInterval(Long.valueOf(value));
            }
            if (TIMER_SPF_INCRINTERVAL.equals(name)) {
                mo.setSpfIncrInterval(Long.valueOf(value));
            }
            // lsdb name
            if (ISNAME.equals(name)) {
                // The symbolic name is converted from the raw value bytes with
                // StringUtil.globalString, not from the UTF-8 string decoded above.
                mo.setLocalSymbolicName(StringUtil.globalString(nameAndValue.value));
            }
        }
    }

    /**
     * l1toL2 解码具体内容
     * @param asn asn
     * @param l1tol2 l1tol2
     * @param context 上下文
     * @param operType 操作类型
     * @throws VMFException 异常
     */
    public void decodePoL1toL2Infiltration(QAsnRouteFilter asn, IsLeakRouteLevel1ToLevel2 l1tol2,
            IAsnTranslationContext context, EOperationType operType)
            throws VMFException {
        // With no filter, the policy type becomes NO_TYPE; on a modify, policyType is registered,
        // and under the special task flag routePolicyName is also written to the database change
        // record.
        if (asn == null) {
            l1tol2.setPolicyType(IsLeakRouteLevel1ToLevel2.POLICY_TYPE_ENUM.NO_TYPE);
            if (operType.equals(EOperationType.MODIFY)) {
                TranslatorUtil.addModifyProperty2Context(l1tol2, "policyType", context);
                if ("U2020".equals(context.getTransactionContext().getTaskFlag())) {
                    context.getTransactionContext().addDBChangeRecord(IsLeakRouteLevel1ToLevel2.class).
                            addModify(l1tol2, Arrays.asList("routePolicyName"));
                }
            }
            return;
        }
        else {
            // type
            switch (asn.type) {
                // Type codes map as follows: 0 is ACL number or name, 1 is IP prefix and 3 is
                // route policy; only attrValue1 is read. Any other code gives NO_TYPE and copies
                // no value.
                case 0:
                    l1tol2.setPolicyType(IsLeakRouteLevel1ToLevel2.POLICY_TYPE_ENUM.ACL_NUM_OR_NAME);
                    l1tol2.setAclNumOrName(StringUtil.globalString(asn.attrValue1));
                    break;
                case 1:
                    l1tol2.setPolicyType(IsLeakRouteLevel1ToLevel2.POLICY_TYPE_ENUM.IP_PREFIX);
                    l1tol2.setIpPrefix(StringUtil.globalString(asn.attrValue1));
                    break;
                case 3:
                    l1tol2.setPolicyType(IsLeakRouteLevel1ToLevel2.POLICY_TYPE_ENUM.ROUTE_POLICY);
                    l1tol2.setRoutePolicyName(StringUtil.globalString(asn.attrValue1));
                    break;
                default:
                    l1tol2.setPolicyType(IsLeakRouteLevel1ToLevel2.POLICY_TYPE_ENUM.NO_TYPE);
                    ;
            }

            // 携带相关参数的修改
            if (operType.equals(EOperationType.MODIFY)) {
                // The type-change bit (4) is tested on its own. The else-if chain below then
                // registers at most one value property: it first tests bit 8 with the type and,
                // failing that, bit 1. For example, if bits 4 and 8 are reported with type 1,
                // policyType and ipPrefix are registered.
                if (AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask,
                        IS_LEAK_ROUTE_LEVEL_TYPE_CHG) == true) {
                    TranslatorUtil.addModifyProperty2Context(l1tol2, "policyType", context);
                }
                if (AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask,
                        IS_LEAK_ROUTE_LEVEL_ATTRVALUE_CHG) == true && 0 == asn.type) {
                    TranslatorUtil.addModifyProperty2Context(l1tol2, "aclNumOrName", context);
                }
                else if (AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask,
                        IS_LEAK_ROUTE_LEVEL_ATTRVALUE_CHG) == true && 1 == asn.type) {
                    TranslatorUtil.addModifyProperty2Context(l1tol2, "ipPrefix", context);
                }
                else if (AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask,
                        IS_LEAK_ROUTE_LEVEL_ATTRVALUE_CHG) == true && 3 == asn.type) {
                    TranslatorUtil.addModifyProperty2Context(l1tol2, "routePolicyName", context);
                }
                else if (AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask,
                        1) == true && 3 == asn.type) {
                    // With bit 1 and type 3, policyType is registered together with
                    // routePolicyName, so a newly chosen route policy records both the type and
                    // the name.
                    TranslatorUtil.addModifyProperty2Context(l1tol2, "policyType", context);
                    TranslatorUtil.addModifyProperty2Context(l1tol2, "routePolicyName", context);
                }
                else if (AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask,
                        1) == true && 0 == asn.type) {
                    TranslatorUtil.addModifyProperty2Context(l1tol2, "aclNumOrName", context);
                }
                else if (AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask,
                        1) == true && 1 == asn.type) {
                    TranslatorUtil.addModifyProperty2Context(l1tol2, "ipPrefix", context);
                }
            }
        }


    }

    /**
     * L2toL1 解码具体的信息
     * @param asn asn
     * @param l2tol1 l2tol1
     * @param context 上下文
     * @param operType 操作类型
     * @throws VMFException 异常
     */
    public void decodePoL2toL1Infiltration(QAsnRouteFilter asn, IsLeakRouteLevel2ToLevel1 l2tol1,
            IAsnTranslationContext context, EOperationType operType)
            throws VMFException {
        // Same mapping and modify registration as decodePoL1toL2Infiltration, applied to the
        // level-2-to-level-1 child and its class's change record.
        if (asn == null) {
            l2tol1.setPolicyType(IsLeakRouteLevel2ToLevel1.POLICY_TYPE_ENUM.NO_TYPE);
            if (operType.equals(EOperationType.MODIFY)) {
                TranslatorUtil.addModifyProperty2Context(l2tol1, "policyType", context);
                if ("U2020".equals(context.getTransactionContext().getTaskFlag())) {
                    context.getTransactionContext().addDBChangeRecord(IsLeakRouteLevel2ToLevel1.class).
                            addModify(l2tol1, Arrays.asList("routePolicyName"));
                }
            }
            return;
        }
        else {
            // type
            switch (asn.type) {
                // Type codes 0, 1 and 3 map to ACL, IP prefix and route policy; other codes give
                // NO_TYPE.
                case 0:
                    l2tol1.setPolicyType(IsLeakRouteLevel2ToLevel1.POLICY_TYPE_ENUM.ACL_NUM_OR_NAME);
                    l2tol1.setAclNumOrName(StringUtil.globalString(asn.attrValue1));
                    break;
                case 1:
                    l2tol1.setPolicyType(IsLeakRouteLevel2ToLevel1.POLICY_TYPE_ENUM.IP_PREFIX);
                    l2tol1.setIpPrefix(StringUtil.globalString(asn.attrValue1));
                    break;
                case 3:
                    l2tol1.setPolicyType(IsLeakRouteLevel2ToLevel1.POLICY_TYPE_ENUM.ROUTE_POLICY);
                    l2tol1.setRoutePolicyName(StringUtil.globalString(asn.attrValue1));
                    break;
                default:
                    l2tol1.setPolicyType(IsLeakRouteLevel2ToLevel1.POLICY_TYPE_ENUM.NO_TYPE);
                    ;
            }

            // 携带相关参数的修改
            if (operType.equals(EOperationType.MODIFY)) {
                // Bit 4 registers policyType; the chain below registers at most one value
                // property, trying bit 8 before bit 1.
                if (AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask,
                        IS_LEAK_ROUTE_LEVEL_TYPE_CHG) == true) {
                    TranslatorUtil.addModifyProperty2Context(l2tol1, "policyType", context);
                }
                if (AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask,
                        IS_LEAK_ROUTE_LEVEL_ATTRVALUE_CHG) == true && 0 == asn.type) {
                    TranslatorUtil.addModifyProperty2Context(l2tol1, "aclNumOrName", context);
                }
                else if (AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask,
                        IS_LEAK_ROUTE_LEVEL_ATTRVALUE_CHG) == true && 1 == asn.type) {
                    TranslatorUtil.addModifyProperty2Context(l2tol1, "ipPrefix", context);
                }
                else if (AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask,
                        IS_LEAK_ROUTE_LEVEL_ATTRVALUE_CHG) == true && 3 == asn.type) {
                    TranslatorUtil.addModifyProperty2Context(l2tol1, "routePolicyName", context);
                }
                else if (AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask,
                        1) == true && 3 == asn.type) {
                    TranslatorUtil.addModifyProperty2Context(l2tol1, "policyType", context);
                    TranslatorUtil.addModifyProperty2Context(l2tol1, "routePolicyName", context);
                }
                else if (AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask,
                        1) == true && 0 == asn.type) {
                    TranslatorUtil.addModifyProperty2Context(l2tol1, "aclNumOrName", context);
                }
                else if (AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask,
                        1) == true && 1 == asn.type) {
                    TranslatorUtil.addModifyProperty2Context(l2tol1, "ipPrefix", context);
                }
            }
        }
    }

    /**
     * decodeQAsnIsisAdvancedAttrSpecKeys: 用于对IsisAdvancedAttr部分关键字段需要特殊处理
     *
     * @param asn QAsnIsisAdvancedAttr
     * @param mo IsSite
     * @param context IAsnTranslationContext
     *
     * @exception VMFException VMFException
     */
    public void decodeQAsnIsisAdvancedAttrSpecKeys(QAsnIsisAdvancedAttr asn, IsSite mo,
            IAsnTranslationContext context)
            throws VMFException {
        // do nothing
    }

    /**
     * decodeQAsnIsisAdvancedAttrSpecKeys: 用于对IsisAdvancedAttr部分关键字段需要特殊处理
     *
     * @param asn QAsnIsisAdvancedAttr
     * @param mo IsSiteMT
     * @param context IAsnTranslationContext
     *
     * @exception VMFException VMFException
     */
    public void decodeQAsnIsisAdvancedAttrSpecKeys(QAsnIsisAdvancedAttr asn, IsSiteMT mo,
            IAsnTranslationContext context)
            throws VMFException {
        // do nothing
    }

    /**
     * decodeRouteFilterList: 解码路由过滤列表
     *
     * @param asn QAsnIsisAdvancedAttr
     * @param mo IsSiteMT
     * @param context IAsnTranslationContext
     *
     * @exception VMFException VMFException
     */
    public void decodeRouteFilterList(QAsnIsisAdvancedAttr asn, IsSiteMT mo,
            IAsnTranslationContext context)
            throws VMFException {
        // CollectionUtils.isEmpty treats a null list as empty, so a missing list or a null parent
        // leaves the model unchanged.
        if (CollectionUtils.isEmpty(asn.routeFilterList) || mo == null) {
            return;
        }

        // Each element is cast to QAsnRouteFilter and sent to decodeRouteFilter, which sorts it by
        // direction.
        for (Object obj : asn.routeFilterList) {
            QAsnRouteFilter routeFilter = (QAsnRouteFilter) obj;
            this.decodeRouteFilter(routeFilter, mo, context);
        }

        return;
    }

    /**
     * encodeKeyProperties: 编码关键属性
     *
     * @param mo IsSite
     * @param asn QAsnIsisAdvancedAttr
     *
     * @exception VMFException VMFException
     */
    public void encodeKeyProperties(IsSite mo, QAsnIsisAdvancedAttr asn,
            IAsnTranslationContext context)
            throws VMFException {
        // do nothing

    }

    /**
     * encodeL1toL2: 编码
     *
     * @param mo IsSiteMT
     * @param asn QAsnIsisAdvancedAttr
     *
     * @exception VMFException VMFException
     */
    public void encodeL1toL2(IsSiteMT mo, QAsnIsisAdvancedAttr asn, IAsnTranslationContext context)
            throws VMFException {
        // The flag is reset to 0 first, so every early return below encodes leaking as off.
        asn.l1toL2 = 0;
        if (mo == null) {
            return;
        }
        // Any earlier filter is cleared, so a disabled or incomplete child leaves no stale filter
        // behind.
        asn.poL1toL2Infiltration = null;
        IsLeakRouteLevel1ToLevel2 l1to2 = mo.getIsLeakRouteLevel1ToLevel2();
        // The leak is encoded only when the child exists, has a policy type and has its enable
        // flag true; parseBoolean treats a null flag as false.
        if (null == l1to2 || null == l1to2.getPolicyType() || parseBoolean(l1to2.getLeakEnableFlag()) == false) {
            return;
        }

        asn.l1toL2 = 1;
        asn.poL1toL2Infiltration = new QAsnRouteFilter();
        // The framework's default values are filled in first, so the filter's remaining fields are
        // populated before type and value are set.
        AsnUtil.setDefaultAsnValue(asn.poL1toL2Infiltration);

        if (null == l1to2.getPolicyType()) {
            asn.poL1toL2Infiltration = null;
            return;

        }
        else {
            // This mirrors the decode mapping: ACL becomes 0, route policy 3 and IP prefix 1, with
            // the chosen value encoded by StringUtil.globalByte into attrValue1. Any other policy
            // type, such as NO_TYPE, drops the filter while l1toL2 stays 1.
            if (l1to2.getPolicyType().equals(IsLeakRouteLevel1ToLevel2.POLICY_TYPE_ENUM.ACL_NUM_OR_NAME)) {
                asn.poL1toL2Infiltration.type = 0;
                asn.poL1toL2Infiltration.attrValue1 = StringUtil
                        .globalByte(l1to2.getAclNumOrName());
            }
            else if (l1to2.getPolicyType().equals(IsLeakRouteLevel1ToLevel2.POLICY_TYPE_ENUM.ROUTE_POLICY)) {
                asn.poL1toL2Infiltration.type = 3;
                asn.poL1toL2Infiltration.attrValue1 = StringUtil.globalByte(l1to2
                        .getRoutePolicyName());
            }
            else if (l1to2.getPolicyType().equals(IsLeakRouteLevel1ToLevel2.POLICY_TYPE_ENUM.IP_PREFIX)) {
                asn.poL1toL2Infiltration.type = 1;
                asn.poL1toL2Infiltration.attrValue1 = StringUtil.globalByte(l1to2.getIpPrefix());
            }
            else {
                asn.poL1toL2Infiltration = null;
            }

        }

    }

    /**
     * Treats a null flag as false, so an unset enable flag never turns leaking on.
     */
    private boolean parseBoolean(Boolean leakEnableFlag) {
        if (null == leakEnableFlag) {
            return Boolean.FALSE;
        }
        else {
            return leakEnableFlag;
        }
    }

    /**
     * encodeL2toL1: 编码
     *
     * @param mo IsSiteMT
     * @param asn QAsnIsisAdvancedAttr
     *
     * @exception VMFException VMFException
     */
    public void encodeL2toL1(IsSiteMT mo, QAsnIsisAdvancedAttr asn, IAsnTranslationContext context)
            throws VMFException {
        // Unlike encodeL1toL2, no enable flag is checked: any child with a non-null policy type is
        // encoded with l2toL1 set to 1.
        asn.l2toL1 = 0;
        if (mo == null) {
            return;
        }
        IsLeakRouteLevel2ToLevel1 l2to1 = mo.getIsLeakRouteLevel2ToLevel1();
        if (null == l2to1 || null == l2to1.getPolicyType()) {
            return;
        }
        else {
            asn.l2toL1 = 1;
            asn.poL2toL1Infiltration = new QAsnRouteFilter();
            AsnUtil.setDefaultAsnValue(asn.poL2toL1Infiltration);
            // Uses the same type codes as encodeL1toL2 (ACL 0, route policy 3, IP prefix 1); an
            // unmatched type drops the filter but keeps l2toL1 at 1.
            if (IsLeakRouteLevel2ToLevel1.POLICY_TYPE_ENUM.ACL_NUM_OR_NAME.equals(l2to1.getPolicyType())) {
                asn.poL2toL1Infiltration.type = 0;
                asn.poL2toL1Infiltration.attrValue1 = StringUtil.globalByte(l2to1
                        .getAclNumOrName());
            }
            else if (IsLeakRouteLevel2ToLevel1.POLICY_TYPE_ENUM.ROUTE_POLICY.equals(l2to1
                    .getPolicyType())) {
                asn.poL2toL1Infiltration.type = 3;
                asn.poL2toL1Infiltration.attrValue1 = StringUtil.globalByte(l2to1
                        .getRoutePolicyName());
            }
            else if (IsLeakRouteLevel2ToLevel1.POLICY_TYPE_ENUM.IP_PREFIX.equals(l2to1.getPolicyType())) {
                asn.poL2toL1Infiltration.type = 1;
                asn.poL2toL1Infiltration.attrValue1 = StringUtil.globalByte(l2to1.getIpPrefix());
            }
            else {
                asn.poL2toL1Infiltration = null;
            }
        }

    }

    /**
     * encodePoIpv6AdvancedAttr: 预留方法
     *
     * @param mo IsSite
     * @param asn QAsnIsisAdvancedAttr
     *
     * @exception VMFException VMFException
     */
    public void encodePoIpv6AdvancedAttr(IsSite mo, QAsnIsisAdvancedAttr asn,
            IAsnTranslationContext context)
            throws VMFException {
        // do nothing

    }

    /**
     * 编码扩展字段
     * @param mo mo
     * @param asn asn
     * @param context 上下文
     * @throws VMFException 异常
     */
    public void encodePoExAttrList(IsSite mo, QAsnIsisAdvancedAttr asn,
            IAsnTranslationContext context)
            throws VMFException {
        // level
        if (null != mo.getLevel1FlashFloodEnable() && mo.getLevel1FlashFloodEnable()
                && null != mo.getLevel2FlashFloodEnable() && mo.getLevel2FlashFloodEnable()) {
            // The three conditions exclude each other. Both flags true encodes LEVEL_1_2, only
            // level 1 true encodes LEVEL_1, and only level 2 true encodes LEVEL_2, with null
            // counted as false. When neither flag is true no level entry is written.
            setNameAndValueString(asn, FLASHFLOOD_LEVELTYPE,
                    IsSite.FLASHFLOOD_LEVER_TYPE_ENUM.LEVEL_1_2.toString());
        }
        if (null != mo.getLevel1FlashFloodEnable() && mo.getLevel1FlashFloodEnable()
                && (null == mo.getLevel2FlashFloodEnable() || !mo.getLevel2FlashFloodEnable())) {
            setNameAndValueString(asn, FLASHFLOOD_LEVELTYPE,
                    IsSite.FLASHFLOOD_LEVER_TYPE_ENUM.LEVEL_1.toString());
        }
        if ((null == mo.getLevel1FlashFloodEnable() || !mo.getLevel1FlashFloodEnable())
                && null != mo.getLevel2FlashFloodEnable() && mo.getLevel2FlashFloodEnable()) {
            setNameAndValueString(asn, FLASHFLOOD_LEVELTYPE,
                    IsSite.FLASHFLOOD_LEVER_TYPE_ENUM.LEVEL_2.toString());
        }

        // Each timer is appended only when set, so a null timer is absent from the list rather
        // than encoded as a default.
        if (null != mo.getSpfMaxInterval()) {
            setNameAndValueString(asn, TIMER_SPF_MAXINTERVAL, mo.getSpfMaxInterval().toString());
        }
        if (null != mo.getSpfInitInterval()) {
            setNameAndValueString(asn, TIMER_SPF_INITINTERVAL, mo.getSpfInitInterval().toString());
        }
        if (null != mo.getSpfIncrInterval()) {
            setNameAndValueString(asn, TIMER_SPF_INCRINTERVAL, mo.getSpfIncrInterval().toString());
        }

        // lsdb名字
        if (!StringUtil.isEmpty(mo.getLocalSymbolicName())) {
            // Entries are appended to whatever list asn already holds, in the order level type,
            // max, init and increment intervals, then the symbolic name when it is non-empty.
            setNameAndValueString(asn, ISNAME, mo.getLocalSymbolicName());
        }

    }

    private void setNameAndValueString(QAsnIsisAdvancedAttr asn, String name, String value) {
        // A null or empty list is replaced by a new QAsnNVSList before appending; a list that
        // already has entries is kept.
        if (CollectionUtils.isEmpty(asn.poExAttrList)) {
            asn.poExAttrList = new QAsnNVSList();
        }
        QAsnNameAndValueString nameAndValue = new QAsnNameAndValueString();
        // Name and value are stored as UTF-8 bytes, matching the UTF-8 decoding in
        // decodePoExAttrList.
        nameAndValue.name = name.getBytes(StandardCharsets.UTF_8);
        nameAndValue.value = value.getBytes(StandardCharsets.UTF_8);
        asn.poExAttrList.add(nameAndValue);

    }

    /**
     * encodeRouteFilterList: 因为importFilter和exportFilter需要编码到同一个字段中,所有需要特殊处理
     *
     * @param mo IsSiteMT
     * @param asn QAsnIsisAdvancedAttr
     *
     * @exception VMFException VMFException
     */
    public void encodeRouteFilterList(IsSiteMT mo, QAsnIsisAdvancedAttr asn,
            IAsnTranslationContext context)
            throws VMFException {
        // The import filter and all export filters share routeFilterList, the import filter first
        // and the exports after it.
        if (mo == null) {
            return;
        }

        if (mo.getIsFilterImport() != null) {
            QAsnRouteFilter routeFilter = new QAsnRouteFilter();
            // The import filter is encoded into the private IS-IS type and then copied field by
            // field into a plain QAsnRouteFilter with privateAsn2Super, because the list holds the
            // base type.
            QAsnRouteFilterIsIs_private privateRouteFilter = (QAsnRouteFilterIsIs_private) new QAsnRouteFilterIsIs_privateTranslator()
                    .encode(mo.getIsFilterImport(), context);
            TranslatorUtil.privateAsn2Super(privateRouteFilter, routeFilter);
            asn.routeFilterList.add(routeFilter);
        }
        // The exports are encoded in one call, and the returned filters are appended after the
        // import filter.
        if (!CollectionUtils.isEmpty(mo.getIsFilterExports())) {
            asn.routeFilterList
                    .addAll(new QAsnRouteFilter_IsFilterExportTranslator().encode(
                            mo.getIsFilterExports(), context));
        }

    }

    /**
     * Filters whose direction is neither 1 nor 2 are skipped without any change to the model.
     */
    private void decodeRouteFilter(QAsnRouteFilter routeFilter, IsSiteMT mo,
            IAsnTranslationContext context)
            throws VMFException {
        // A new private-filter translator is created for each filter, so no translator state
        // carries over between list entries.
        QAsnRouteFilterIsIs_privateTranslator qAsnRouteFilterIsisTranslator = new QAsnRouteFilterIsIs_privateTranslator();
        // direction 1: 入方向, 2: 出方向
        if (routeFilter.direction == 1) {
            // The import filter is keyed from the parent, attached and linked to it in the context
            // before its fields are decoded from the base filter wrapped in the private IS-IS
            // type.
            IsFilterImport filterImport = new IsFilterImport();
            TranslatorUtil.setChildMoKeyByParentMo(filterImport, mo);
            mo.setIsFilterImport(filterImport);
            TranslatorUtil.setChild2Parent(filterImport, mo, context);
            qAsnRouteFilterIsisTranslator.decode(new QAsnRouteFilterIsIs_private(routeFilter),
                    filterImport, context);
        }
        else if (routeFilter.direction == 2) {
            IsFilterExport filterExport = new IsFilterExport();
            // Unlike the import path, the export filter is decoded first, then linked to the
            // parent, its change records are propagated to the parents, and it is appended to the
            // export list.
            new QAsnRouteFilter_IsFilterExportTranslator().decode(routeFilter, filterExport, context);
            TranslatorUtil.setChild2Parent(filterExport, mo, context);
            TranslatorUtil.setChangeRcdForParentsByChind(filterExport, context);
            mo.addIsFilterExports(Arrays.asList(filterExport));
        }
    }
}
