/*
 * Converts a tunnel policy between its ASN message form (QAsnTnlPolicy) and the TunnelPolicy model
 * object, in both directions. decode reads the key first and stops if the context marks the object
 * as deleted. Otherwise it works out whether the binding set changed and sets the policy type. It
 * then fills the IPv4 attributes, building a TpNexthop/TpTunnel tree from the bindings, and then
 * the IPv6 attributes. encode reverses this, choosing select-sequence or binding output by the
 * model's policy type. Both directions talk to the rest of the transaction through the context's
 * change records and two context properties: the operation mask and the VPLS query flag.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicy;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicyAttr;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicyBinding;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicyBindingList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.fdn.SRTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.fdn.StaticTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.acmodel.SrTeTunnelAcModel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TpNexthop;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TpTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelPolicy;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.springframework.util.CollectionUtils;

/**
 * Holds no per-instance state; each call builds its own key translator and FDN parsers, so one
 * instance can be reused for many objects.
 */
public class QAsnTnlPolicyTranslator extends AbstractAsnTranslator<QAsnTnlPolicy, TunnelPolicy> {
    /**
     * Passed as the first argument to isDelete at the start of decode.
     */
    private static final int DEFAULT_DISABLE = 0;
    /**
     * Both tables are empty; decodeTnlPolicyAttr and decodeTnlPolicyAttrV6 hand them to longValue
     * when reading the load-balance number.
     */
    public static final Object[][] z_qasnTnlPolicyAttrMasks = {};
    public static final Object[][] z_tunnelPolicyMasks = {};
    /**
     * Bit 3 (value 8), tested against the QAsnTunnelSelection_operMask context property to decide
     * whether a load-balance modify record is added.
     */
    private static final int MODIFY_MASK = 1 << 3; // 8

    /**
     * Bits 2, 4, 5 and 7 are tested on the policy-level and attribute-level poCompOperMask fields,
     * not on individual bindings.
     */
    private static final int TUNNEL_POLICY_ATTR = 1 << 2; // 4
    private static final int TUNNEL_POLICY_ATTR_BINDINGS = 1 << 4; // 16
    private static final int TUNNEL_POLICY_ATTR_SELECT_SEQ = 1 << 5; // 32
    private static final int TUNNEL_POLICY_TYPE = 1 << 7; // 128
    /**
     * Bits 0, 1 and 2 (values 1, 2, 4) are tested on each binding's own poCompOperMask, so
     * DOWNSWITCH shares value 4 with TUNNEL_POLICY_ATTR without clashing.
     */
    private static final int TUNNEL_POLICY_ATTR_BINDINGS_ADD = 1 << 0;
    private static final int TUNNEL_POLICY_ATTR_BINDINGS_DEL = 1 << 1;
    private static final int TUNNEL_POLICY_ATTR_BINDINGS_DOWNSWITCH = 1 << 2;
    /**
     * Value 64; used only through the two tables below.
     */
    private static final int TUNNEL_POLICY_ATTR_UNMIX = 1 << 6;

    /**
     * decodeSelectSequence cuts this table to the length of the received sequence before calling
     * setChanged. A three-entry sequence therefore marks only selTnlType1 to selTnlType3, and the
     * "unmix" row is reached only when the sequence has exactly seven entries.
     */
    private static final Object[][] Z_TUNNEL_SEQENCES_MASK = {
            {"selTnlType1", TUNNEL_POLICY_ATTR_SELECT_SEQ},
            {"selTnlType2", TUNNEL_POLICY_ATTR_SELECT_SEQ},
            {"selTnlType3", TUNNEL_POLICY_ATTR_SELECT_SEQ},
            {"selTnlType4", TUNNEL_POLICY_ATTR_SELECT_SEQ},
            {"selTnlType5", TUNNEL_POLICY_ATTR_SELECT_SEQ},
            {"selTnlType6", TUNNEL_POLICY_ATTR_SELECT_SEQ},
            {"unmix", TUNNEL_POLICY_ATTR_UNMIX}};

    /**
     * Applied after every non-empty select sequence, independent of its length.
     */
    private static final Object[][] Z_TUNNEL_POLICY_MASK = {
            {"unmix", TUNNEL_POLICY_ATTR_UNMIX}};

    /**
     * Cut to the sequence length in decodeSelectSequenceV6, so a two-entry sequence reaches only
     * the two type rows. decodeTnlPolicyTypeV6 passes the whole table.
     */
    private static final Object[][] Z_TUNNEL_SEQENCEV6_MASK = {
            {"selTnlV6Type1", TUNNEL_POLICY_ATTR_SELECT_SEQ},
            {"selTnlV6Type2", TUNNEL_POLICY_ATTR_SELECT_SEQ},
            {"tnlPolicyTypeV6", TUNNEL_POLICY_TYPE}};
    /**
     * Context property key; when it holds Boolean.TRUE, handleTpTunnel skips the database lookup
     * of a tunnel by name.
     */
    private static final String VPLS_LDPW_TUNNEL_POLICY_PROP = "VPLS_LDPW_TUNNEL_POLICY_PROP";

    /**
     * asn转换成mo
     */
    @Override
    public void decode(QAsnTnlPolicy asn, TunnelPolicy mo, IAsnTranslationContext context) throws VMFException {
        // The key is decoded before the delete check, so even a deleted object carries its
        // identifying fields.
        QAsnTnlPolicyKeyTranslator keyTranslator = new QAsnTnlPolicyKeyTranslator();
        if (asn.tnlPolicyKey != null) {
            keyTranslator.decode(asn.tnlPolicyKey, mo, context);
        }

        // 判断当前mo是否删除了,删除的MO只包含主键信息
        if (this.isDelete(DEFAULT_DISABLE, null, context)) {
            // Returning here leaves every non-key field of the model unset.
            return;
        }

        // True only when the outer mask has bit 2 (4) and the attribute mask has bit 4 (16). For
        // example, outer 4 with attribute 16 gives true, while outer 4 with attribute 0 gives
        // false. When true, per-binding add and delete records are produced and the IPv6
        // attributes are skipped.
        boolean modifyBinding = AsnTranslatorUtil.isMaskChanged(asn.poCompOperMask, TUNNEL_POLICY_ATTR)
                && AsnTranslatorUtil.isMaskChanged(asn.tnlPolicyAttr.poCompOperMask, TUNNEL_POLICY_ATTR_BINDINGS);

        // The type is set before the attributes, so the V4 type reflects whether bindings or a
        // select sequence arrived.
        decodeTnlPolicyType(asn.tnlPolicyAttr, mo, modifyBinding, context);
        decodeTnlPolicyTypeV6(asn.tnlPolicyAttrV6, mo, context);
        decodeTnlPolicyAttr(asn, mo, context, modifyBinding);
        decodeTnlPolicyAttrV6(asn, mo, context, modifyBinding);
    }

    /**
     * Skipped entirely when modifyBinding is true, so a binding change never touches the IPv6
     * load-balance number or sequence.
     */
    private void decodeTnlPolicyAttrV6(QAsnTnlPolicy asn, TunnelPolicy mo, IAsnTranslationContext context,
            boolean modifyBinding) {
        if (asn.tnlPolicyAttrV6 == null || modifyBinding) {
            return;
        }

        // The V6 value is read with the "loadBalanceNum" field name and the empty mask table, the
        // same as the V4 path.
        mo.setLoadBalanceNumV6(longValue(asn.tnlPolicyAttrV6.loadbalanceNumber, "loadBalanceNum",
                z_tunnelPolicyMasks, mo, context));

        // 如果是Modify操作
        Object mask = context.getProperty("QAsnTunnelSelection_operMask");
        // The property is cast to Integer, so it must be an Integer when present; a missing
        // property skips the record.
        if (null != mask
                && AsnTranslatorUtil.isMaskChanged((Integer) mask, MODIFY_MASK)) {
            MplsUtil.addModifyChangeRecord(mo.getLoadBalanceNumV6(), null, "loadBalanceNumV6", mo, context);
        }

        decodeSelectSequenceV6(asn.tnlPolicyAttrV6, mo, context);
    }

    /**
     * Does nothing when the V4 attribute block is absent; otherwise it sets the load-balance
     * number and select sequence, then the bindings.
     */
    private void decodeTnlPolicyAttr(QAsnTnlPolicy asn, TunnelPolicy mo, IAsnTranslationContext context,
            boolean modifyBinding) throws VMFException {
        if (asn.tnlPolicyAttr == null) {
            return;
        }

        mo.setLoadBalanceNum(longValue(asn.tnlPolicyAttr.loadbalanceNumber, "loadBalanceNum",
                z_tunnelPolicyMasks, mo, context));

        // 如果是Modify操作
        Object mask = context.getProperty("QAsnTunnelSelection_operMask");
        if (null != mask
                && AsnTranslatorUtil.isMaskChanged((Integer) mask, MODIFY_MASK)) {
            MplsUtil.addModifyChangeRecord(mo.getLoadBalanceNum(), null, "loadBalanceNum", mo, context);
        }

        // The select sequence is decoded before the bindings, and both may be filled from the same
        // attribute block.
        decodeSelectSequence(asn.tnlPolicyAttr, mo, context);

        // With no binding list, decoding stops after the select sequence and no nexthops are
        // built.
        if (asn.tnlPolicyAttr.bindings == null) {
            return;
        }

        // On a binding change, the attribute-level mask (carrying bit 16) goes to decodeBindings
        // with per-binding tracking on. Otherwise the outer mask goes with tracking off, so only
        // its own bit 16 can trigger nexthop records.
        if (modifyBinding) {
            decodeBindings(asn.tnlPolicyAttr.bindings, mo, context, true, asn.tnlPolicyAttr.poCompOperMask);
        } else {
            decodeBindings(asn.tnlPolicyAttr.bindings, mo, context, false, asn.poCompOperMask);
        }
    }

    /**
     * 解码
     *
     * @param asn
     * @param mo
     * @param context
     */
    public void decodeSelectSequence(QAsnTnlPolicyAttr asn, TunnelPolicy mo, IAsnTranslationContext context) {

        // A null or empty sequence leaves every select-type field and the unmix flag unchanged.
        if (CollectionUtils.isEmpty(asn.selectSequence)) {
            return;
        }

        decodeSelTnlType(asn, mo);

        // Sequences longer than the table, eight or more entries, skip this setChanged call
        // altogether.
        if (asn.selectSequence.size() <= Z_TUNNEL_SEQENCES_MASK.length) {
            Object[][] tunnelSeqencesMask = Arrays.copyOf(Z_TUNNEL_SEQENCES_MASK, asn.selectSequence.size());
            AsnTranslatorUtil.setChanged(mo, tunnelSeqencesMask, asn.poCompOperMask, context);
        }

        // Unmix is only ever switched on here; a false or null poUnmix leaves the model's current
        // value.
        if (Boolean.TRUE.equals(AsnUtil.parseBoolean(asn.poUnmix))) {
            mo.setUnmix(true);
        }
        AsnTranslatorUtil.setChanged(mo, Z_TUNNEL_POLICY_MASK, asn.poCompOperMask, context);
    }

    /**
     * Copies up to six sequence entries into selTnlType1 to selTnlType6 in order. Each
     * pre-increment moves curLoc to the next index before the size test, so a size of 3 sets Type1
     * to Type3. Entries past the sixth are ignored, and each entry is cast to Integer.
     */
    private void decodeSelTnlType(QAsnTnlPolicyAttr asn, TunnelPolicy mo) {
        int size = asn.selectSequence.size();
        int curLoc = 0;

        // 下标模型 从0开始
        if (size > (curLoc)) {
            mo.setSelTnlType1((Integer) asn.selectSequence.get(curLoc));
        }
        if (size > (++curLoc)) {
            mo.setSelTnlType2((Integer) asn.selectSequence.get(curLoc));
        }
        if (size > (++curLoc)) {
            mo.setSelTnlType3((Integer) asn.selectSequence.get(curLoc));
        }
        if (size > (++curLoc)) {
            mo.setSelTnlType4((Integer) asn.selectSequence.get(curLoc));
        }
        if (size > (++curLoc)) {
            mo.setSelTnlType5((Integer) asn.selectSequence.get(curLoc));
        }
        if (size > (++curLoc)) {
            mo.setSelTnlType6((Integer) asn.selectSequence.get(curLoc));
        }
    }

    /**
     * V6业务解码
     */
    public void decodeSelectSequenceV6(QAsnTnlPolicyAttr asn, TunnelPolicy mo, IAsnTranslationContext context) {

        if (CollectionUtils.isEmpty(asn.selectSequence)) {
            return;
        }

        // Fixed indexes 0 and 1; any further entries are not copied into the model.
        int selTnlType1 = 0;
        int selTnlType2 = 1;
        int size = asn.selectSequence.size();
        // 下标模型 从0开始
        if (size > (selTnlType1)) {
            mo.setSelTnlV6Type1((Integer) asn.selectSequence.get(selTnlType1));
        }
        if (size > (selTnlType2)) {
            mo.setSelTnlV6Type2((Integer) asn.selectSequence.get(selTnlType2));
        }

        // Size 1 marks only selTnlV6Type1 and size 2 marks both type rows. Size 3 also marks
        // tnlPolicyTypeV6, and sizes above 3 mark nothing.
        if (asn.selectSequence.size() <= Z_TUNNEL_SEQENCEV6_MASK.length) {
            Object[][] tunnelSeqencesMask = Arrays.copyOf(Z_TUNNEL_SEQENCEV6_MASK, asn.selectSequence.size());
            AsnTranslatorUtil.setChanged(mo, tunnelSeqencesMask, asn.poCompOperMask, context);
        }
    }

    /**
     * 编码
     */
    @Override
    public void encode(TunnelPolicy mo, QAsnTnlPolicy asn, IAsnTranslationContext context) throws VMFException {
        // nexthop变化的mask
        int mask = 0;
        // 记录binding修改了
        int attrmask = 0;
        // The change record is read, not added, so it must already exist in the transaction.
        IMOChangeRecord<TunnelPolicy> tunnelPolicyRecord =
                context.getTransactionContext().getChangeRecord(TunnelPolicy.class);
        // Sets the same pair of bits, outer 4 and attribute 16, that decode tests to compute
        // modifyBinding.
        if (tunnelPolicyRecord.isModified(mo, "tpNexthops")) {
            mask |= TUNNEL_POLICY_ATTR;
            attrmask |= TUNNEL_POLICY_ATTR_BINDINGS;
        }

        QAsnTnlPolicyKeyTranslator keyTranslator = new QAsnTnlPolicyKeyTranslator();
        // Writes into the key object already held by asn, so the caller must supply a populated
        // QAsnTnlPolicy.
        keyTranslator.encode(mo, asn.tnlPolicyKey, context);

        // Select sequence and bindings are mutually exclusive for V4; any other type writes
        // neither.
        if (TunnelPolicy.TNL_POLICY_TYPE_ENUM.TNL_SELECT_SEQ.equals(mo.getTnlPolicyType())) {
            // A null or non-positive count leaves the ASN field as it was.
            if (mo.getLoadBalanceNum() != null && mo.getLoadBalanceNum() > 0) {
                asn.tnlPolicyAttr.loadbalanceNumber = intValue(mo.getLoadBalanceNum());
            }
            // poUnmix is always written in select-sequence mode, even when the model value is
            // null.
            asn.tnlPolicyAttr.poUnmix = AsnUtil.intValue(mo.getUnmix());
            encodeSelectSequence(mo, asn.tnlPolicyAttr);

        } else if (TunnelPolicy.TNL_POLICY_TYPE_ENUM.TNL_BINDING.equals(mo.getTnlPolicyType())) {
            // The list is created on demand so encodeBindings can always append to it.
            if (asn.tnlPolicyAttr.bindings == null) {
                asn.tnlPolicyAttr.bindings = new QAsnTnlPolicyBindingList();
            }

            // The existing attribute mask and the computed binding bit are both passed to
            // getOperMask.
            asn.tnlPolicyAttr.poCompOperMask = getOperMask(asn.tnlPolicyAttr.poCompOperMask, attrmask);

            encodeBindings(mo, asn.tnlPolicyAttr.bindings, context);
        }

        // V6业务处理
        if (TunnelPolicy.TNL_POLICY_TYPE_V6_ENUM.TNL_SELECT_SEQ.equals(mo.getTnlPolicyTypeV6())) {
            // The same positive-only rule as V4 applies to the IPv6 load-balance number.
            if (mo.getLoadBalanceNumV6() != null && mo.getLoadBalanceNumV6() > 0) {
                asn.tnlPolicyAttrV6.loadbalanceNumber = intValue(mo.getLoadBalanceNumV6());
            }

            encodeSelectSequenceV6(mo, asn.tnlPolicyAttrV6);
        }

        // The outer mask is written last, after attrmask has already been applied to the attribute
        // block.
        asn.poCompOperMask = getOperMask(asn.poCompOperMask, mask);
    }

    /**
     * 编码
     *
     * @param mo
     * @param asn
     */
    public void encodeSelectSequence(TunnelPolicy mo, QAsnTnlPolicyAttr asn) {

        // Repeats the caller's type check so the method can also be called directly without
        // emitting a sequence for a binding policy.
        if (!Objects.equals(TunnelPolicy.TNL_POLICY_TYPE_ENUM.TNL_SELECT_SEQ, mo.getTnlPolicyType())) {
            return;
        }

        // Returns only when tnlTypeSeq, Type1 and Type2 are all null. Otherwise all seven slots
        // are written, using the INVAILD constant for each null, so an empty list always ends up
        // with seven entries in Type1 to Type7 order.
        if ((mo.getTnlTypeSeq() == null) && (null == mo.getSelTnlType1()) && (null == mo.getSelTnlType2())) {
            return;
        }

        // Entries are appended, so a list that already holds values keeps them ahead of the new
        // seven.
        if (asn.selectSequence == null) {
            asn.selectSequence = new QAsnTinyIntList();
        }

        asn.selectSequence.add(
                mo.getSelTnlType1() == null ? TunnelPolicy.SEL_TNL_TYPE1_ENUM.INVAILD : mo.getSelTnlType1());
        asn.selectSequence.add(
                mo.getSelTnlType2() == null ? TunnelPolicy.SEL_TNL_TYPE2_ENUM.INVAILD : mo.getSelTnlType2());
        asn.selectSequence.add(
                mo.getSelTnlType3() == null ? TunnelPolicy.SEL_TNL_TYPE3_ENUM.INVAILD : mo.getSelTnlType3());
        asn.selectSequence.add(
                mo.getSelTnlType4() == null ? TunnelPolicy.SEL_TNL_TYPE4_ENUM.INVAILD : mo.getSelTnlType4());
        asn.selectSequence.add(
                mo.getSelTnlType5() == null ? TunnelPolicy.SEL_TNL_TYPE5_ENUM.INVAILD : mo.getSelTnlType5());
        asn.selectSequence.add(
                mo.getSelTnlType6() == null ? TunnelPolicy.SEL_TNL_TYPE6_ENUM.INVAILD : mo.getSelTnlType6());
        asn.selectSequence.add(
                mo.getSelTnlType7() == null ? TunnelPolicy.SEL_TNL_TYPE7_ENUM.INVAILD : mo.getSelTnlType7());

    }

    /**
     * V6编码
     *
     * @param mo
     * @param asn
     */
    public void encodeSelectSequenceV6(TunnelPolicy mo, QAsnTnlPolicyAttr asn) {

        if (!Objects.equals(TunnelPolicy.TNL_POLICY_TYPE_ENUM.TNL_SELECT_SEQ, mo.getTnlPolicyTypeV6())) {
            return;
        }

        // Once past this check, exactly two slots are appended, with INVAILD standing in for a
        // null type.
        if ((mo.getTnlTypeSeq() == null) && (null == mo.getSelTnlV6Type1()) && (null == mo.getSelTnlV6Type2())) {
            return;
        }

        if (asn.selectSequence == null) {
            asn.selectSequence = new QAsnTinyIntList();
        }

        asn.selectSequence.add(
                mo.getSelTnlV6Type1() == null ? TunnelPolicy.SEL_TNL_V6_TYPE1_ENUM.INVAILD : mo.getSelTnlV6Type1());
        asn.selectSequence.add(
                mo.getSelTnlV6Type2() == null ? TunnelPolicy.SEL_TNL_V6_TYPE2_ENUM.INVAILD : mo.getSelTnlV6Type2());
    }

    public Class<QAsnTnlPolicy> getAsnClass() {
        return QAsnTnlPolicy.class;
    }

    public Class<TunnelPolicy> getMoClass() {
        return TunnelPolicy.class;
    }

    /**
     * Groups bindings by destination IP and builds one TpNexthop per IP holding a TpTunnel for
     * each binding. Each nexthop is appended to the model's nexthop collection. With mask true,
     * each binding's add or delete bit becomes a TpTunnel change record. When poCompOperMask has
     * bit 16, every nexthop gets a delete or modify record and the policy gets a tpNexthops
     * modify.
     */
    private void decodeBindings(QAsnTnlPolicyBindingList bindings, TunnelPolicy mo, IAsnTranslationContext context,
            boolean mask, Integer poCompOperMask) throws VMFException {
        // The TpTunnel record is added up front because per-binding create and delete entries go
        // into it inside the loop.
        IMOChangeRecord<TpTunnel> tpTunnelRecord = context.getTransactionContext().addChangeRecord(TpTunnel.class);

        // 1. 分割目标ip地址和binding
        Set<String> destinationIpSet = new HashSet<>();
        Map<String, List<QAsnTnlPolicyBinding>> bindMap = new HashMap<>();
        for (Object obj : bindings) {
            QAsnTnlPolicyBinding binding = (QAsnTnlPolicyBinding) obj;
            String destinationIP = StringUtil.globalString(binding.destinationIP);
            destinationIpSet.add(destinationIP);
            List<QAsnTnlPolicyBinding> bindings2 = bindMap.computeIfAbsent(destinationIP, k -> new ArrayList<>());
            bindings2.add(binding);
        }

        // 2. 填充TpNexthop
        Collection<TpNexthop> nexthops = mo.getTpNexthops();
        // An existing collection is kept and appended to; a new one is sized to the number of
        // distinct IPs.
        if (nexthops == null) {
            nexthops = new ArrayList<>(destinationIpSet.size());
            mo.setTpNexthops(nexthops);
        }

        // 各类隧道的FDN解析器
        IFdnParser<RsvpTeTunnel> tunnelFdnParser = (IFdnParser) new RsvpTeTunnelFdnParser();
        IFdnParser<StaticTunnel> staticTunnelFdnParser = (IFdnParser) new StaticTunnelFdnParser();
        IFdnParser<SrTeTunnel> srTeFdnParser = new SRTeTunnelFdnParser(SRTeTunnelFdnParser.SBI_TYPE.ROUTER);
        for (String destinationIP : destinationIpSet) { // 遍历nexthopip地址
            // 填充
            TpNexthop nexthop = new TpNexthop();
            nexthop.setDevID(mo.getDevID());
            nexthop.setVrID(mo.getVrID());
            nexthop.setTnlPolicyName(mo.getTnlPolicyName());
            nexthop.setNexthopIPaddr(destinationIP);

            // 记录nexthop下级别的tunnel创建删除条数：默认ok
            int bindingTpCount = 0;
            boolean isDownSwitchMod = false;

            // 填充TpTunnel
            Collection<TpTunnel> tpTunnels = new ArrayList<>(bindMap.get(destinationIP).size());
            for (QAsnTnlPolicyBinding binding : bindMap.get(destinationIP)) { // 遍历tunnel
                TpTunnel tpTunnel = new TpTunnel();
                tpTunnel.setDevID(mo.getDevID());
                tpTunnel.setVrID(mo.getVrID());
                tpTunnel.setTnlPolicyName(mo.getTnlPolicyName());
                tpTunnel.setNexthopIPaddr(destinationIP);

                // 填充TpTunnel引用对象主键
                if (null != binding.poTunnelKey) {
                    // The FDN decides which parser resolves the key; per the existing comments, 4
                    // is a dynamic tunnel, 1 static and 7 SR-TE. Any other value throws and ends
                    // the decode.
                    int tunnelType = MplsUtil.getMplsTunnelType(StringUtil.globalString(binding.poTunnelKey.strFDN));
                    // 动态隧道类型
                    if (tunnelType == 4) {
                        // Without a resolved tunnel or name, the binding's interface name is used
                        // and no key reference is set; encode then has to find the tunnel by name.
                        RsvpTeTunnel tunnel = (RsvpTeTunnel) tunnelFdnParser.getIndexMo(binding.poTunnelKey);
                        if ((null == tunnel) || StringUtil.isEmpty(tunnel.getTunnelName())) {
                            tpTunnel.setTunnelName(StringUtil.globalString(binding.tunnelIFName));
                        } else {
                            tpTunnel.setTunnelName(tunnel.getTunnelName());
                            // 避免重复保存,此处只设置关系主键
                            tpTunnel.addKeyRefMo(tunnel);
                        }
                    } else if (tunnelType == 1) { // 静态隧道类型
                        StaticTunnel tunnel = (StaticTunnel) staticTunnelFdnParser.getIndexMo(binding.poTunnelKey);
                        if ((null == tunnel) || StringUtil.isEmpty(tunnel.getTunnelName())) {
                            tpTunnel.setTunnelName(StringUtil.globalString(binding.tunnelIFName));
                        } else {
                            tpTunnel.setTunnelName(tunnel.getTunnelName());
                            // 避免重复保存,此处只设置关系主键
                            tpTunnel.addKeyRefMo(tunnel);
                        }
                    } else if (tunnelType == 7) { // sr-te隧道类型
                        SrTeTunnel tunnel = (SrTeTunnel) srTeFdnParser.getIndexMo(binding.poTunnelKey);
                        if ((null == tunnel) || StringUtil.isEmpty(tunnel.getTunnelName())) {
                            tpTunnel.setTunnelName(StringUtil.globalString(binding.tunnelIFName));
                        } else {
                            tpTunnel.setTunnelName(tunnel.getTunnelName());
                            // 避免重复保存,此处只设置关系主键
                            tpTunnel.addKeyRefMo(tunnel);
                        }
                    } else {
                        throw new VMFException(1107499865,
                                "unknown fdn " + StringUtil.globalString(binding.poTunnelKey.strFDN));
                    }
                } else {
                    // Without a tunnel key, only the interface name is kept and no reference
                    // object is attached.
                    tpTunnel.setTunnelName(StringUtil.globalString(binding.tunnelIFName));
                }
                tpTunnels.add(tpTunnel);

                // 因为tunnel会被删除，但nexthop不能被删除的场景，所以加tunnel的change记录

                // binging 变化的时候加
                if (mask) {
                    // 本次操作为删除
                    if (AsnTranslatorUtil.isMaskChanged(binding.poCompOperMask, TUNNEL_POLICY_ATTR_BINDINGS_DEL)) {
                        // The tunnel was already added to tpTunnels above, so a deleted tunnel
                        // stays in the nexthop's list as well as in the delete record.
                        tpTunnelRecord.addDelete(Collections.singletonList(tpTunnel));
                        bindingTpCount--;
                        // 删除tunnel时,存在多个绑定一个tunnel,只需要删除一次
                        Boolean isExist = getIsOnlyOneTpTunnel(tpTunnel);
                        if (isExist) {
                            bindingTpCount++;
                        }
                        // Skips the down-switch and ignore-dest-check handling for deleted
                        // bindings.
                        continue;
                    } else if (AsnTranslatorUtil.isMaskChanged(binding.poCompOperMask,
                            TUNNEL_POLICY_ATTR_BINDINGS_ADD)) { // 本次操作为添加
                        tpTunnelRecord.addCreate(Collections.singletonList(tpTunnel));
                        bindingTpCount++;
                    }
                }

                // 填充TpNexthop
                if (null != binding.poDownSwitch) {
                    // A value of -1 is treated the same as 0.
                    if (binding.poDownSwitch == -1) {
                        nexthop.setDownSwitch(AsnUtil.parseBoolean(0));
                    } else {
                        nexthop.setDownSwitch(AsnUtil.parseBoolean(binding.poDownSwitch));
                    }

                    // 异常情况适配
                    if (binding.poCompOperMask != null) {
                        // 本次操作为修改
                        if (AsnTranslatorUtil.isMaskChanged(binding.poCompOperMask,
                                TUNNEL_POLICY_ATTR_BINDINGS_DOWNSWITCH)) {
                            isDownSwitchMod = true;
                            context.getTransactionContext().addChangeRecord(TpNexthop.class).addModify(nexthop,
                                    Collections.singletonList("downSwitch"));
                            context.getTransactionContext().addChangeRecord(TunnelPolicy.class).addModify(mo,
                                    Collections.singletonList("tpNexthops"));
                        } else if (AsnTranslatorUtil.isMaskChanged(binding.poCompOperMask,
                                TUNNEL_POLICY_ATTR_BINDINGS_ADD) && mask) {
                            context.getTransactionContext().addChangeRecord(TpNexthop.class).addModify(nexthop,
                                    Collections.singletonList("downSwitch"));
                            context.getTransactionContext().addChangeRecord(TunnelPolicy.class).addModify(mo,
                                    Collections.singletonList("tpNexthops"));
                        }
                    }
                }
                // Several bindings for one IP write the same nexthop, so the last non-null value
                // wins for both downSwitch and ignoreDestCheck.
                if (null != binding.poIgnoreDstCheck) {
                    nexthop.setIgnoreDestCheck(AsnUtil.parseBoolean(binding.poIgnoreDstCheck));
                }

            }
            nexthop.setTpTunnels(tpTunnels);

            // 添加隧道绑定
            if (AsnTranslatorUtil.isMaskChanged(poCompOperMask, TUNNEL_POLICY_ATTR_BINDINGS)) {
                // 填充
                if (bindingTpCount <= 0 && !isDownSwitchMod) { // 当都不变时删除NEXTHOP
                    // A count at or below zero with no down-switch change makes the nexthop a
                    // deletion; otherwise its tpTunnels list is recorded as modified.
                    context.getTransactionContext().addChangeRecord(TpNexthop.class).addDelete(Collections.singletonList(nexthop));
                } else {
                    context.getTransactionContext().addChangeRecord(TpNexthop.class).addModify(nexthop,
                            Collections.singletonList("tpTunnels"));
                }
            }
            nexthops.add(nexthop);
        }

        // 若为隧道绑定修改
        if (AsnTranslatorUtil.isMaskChanged(poCompOperMask, TUNNEL_POLICY_ATTR_BINDINGS)) {
            context.getTransactionContext().addChangeRecord(TunnelPolicy.class).addModify(mo,
                    Collections.singletonList("tpNexthops"));
        }
    }

    /**
     * Returns true when the default DAO finds at least one stored TpTunnel matching this tunnel's
     * key, and false otherwise.
     */
    private Boolean getIsOnlyOneTpTunnel(TpTunnel tpTunnel) throws VMFException {
        boolean isExist = true;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<TpTunnel> tpTunnelDBs = dao.queryByKey(TpTunnel.class, Collections.singletonList(tpTunnel), true);
        if (CollectionUtils.isEmpty(tpTunnelDBs)) {
            isExist = false;
        }
        return isExist;
    }

    /**
     * A non-empty binding list wins over a select sequence. A missing attribute block or both
     * lists empty gives INVALID. A binding change also records tnlPolicyType as modified.
     */
    private void decodeTnlPolicyType(QAsnTnlPolicyAttr tnlPolicyAttr, TunnelPolicy mo, boolean modifyBinding,
            IAsnTranslationContext context) {
        if (tnlPolicyAttr == null) {
            mo.setTnlPolicyType(TunnelPolicy.TNL_POLICY_TYPE_ENUM.INVALID);
        } else if (!CollectionUtils.isEmpty(tnlPolicyAttr.bindings)) {
            mo.setTnlPolicyType(TunnelPolicy.TNL_POLICY_TYPE_ENUM.TNL_BINDING);
        } else if (!CollectionUtils.isEmpty(tnlPolicyAttr.selectSequence)) {
            mo.setTnlPolicyType(TunnelPolicy.TNL_POLICY_TYPE_ENUM.TNL_SELECT_SEQ);
        } else {
            mo.setTnlPolicyType(TunnelPolicy.TNL_POLICY_TYPE_ENUM.INVALID);
        }

        // 只有在两个都修改了的情况下处理
        if (modifyBinding) {
            context.getTransactionContext().addChangeRecord(TunnelPolicy.class).addModify(mo,
                    Collections.singletonList("tnlPolicyType"));
        }
    }

    /**
     * V6业务asn转换成mo
     */
    private void decodeTnlPolicyTypeV6(QAsnTnlPolicyAttr tnlPolicyAttrV6, TunnelPolicy mo,
            IAsnTranslationContext context) {
        // Returns without setting the V6 type, so the model keeps whatever V6 type it already had.
        if (tnlPolicyAttrV6 == null
                || CollectionUtils.isEmpty(tnlPolicyAttrV6.selectSequence)) {
            return;
        }

        mo.setTnlPolicyTypeV6(TunnelPolicy.TNL_POLICY_TYPE_V6_ENUM.TNL_SELECT_SEQ);

        // 只有在修改的情况
        if (AsnTranslatorUtil.isMaskChanged(tnlPolicyAttrV6.poCompOperMask,
                TUNNEL_POLICY_ATTR_SELECT_SEQ)) {
            AsnTranslatorUtil.setChanged(mo, Z_TUNNEL_SEQENCEV6_MASK, TUNNEL_POLICY_TYPE, context);
        }
    }

    /**
     * Flattens all nexthops' tunnels into one list and maps each tunnel back to its owning
     * nexthop, then emits one binding per tunnel. Nexthops with no tunnels are skipped. The map is
     * keyed by TpTunnel equality, so if two nexthops hold equal tunnels, the later nexthop's flags
     * are used for both.
     */
    private void encodeBindings(TunnelPolicy mo, QAsnTnlPolicyBindingList bindings, IAsnTranslationContext context)
            throws VMFException {
        List<TpTunnel> tpTunnels = new ArrayList<>();
        Collection<TpNexthop> tpNexthops = mo.getTpNexthops();
        Map<TpTunnel, TpNexthop> tunnelNexthopMap = new HashMap<>();
        // With no nexthops, the binding list created by encode stays empty.
        if (CollectionUtils.isEmpty(tpNexthops)) {
            return;
        }

        for (TpNexthop tpNexthop : tpNexthops) { // 遍历外层nexthop
            if (CollectionUtils.isEmpty(tpNexthop.getTpTunnels())) {
                continue;
            }

            tpTunnels.addAll(tpNexthop.getTpTunnels());
            for (TpTunnel tpTunnel : tpNexthop.getTpTunnels()) {
                tunnelNexthopMap.put(tpTunnel, tpNexthop);
            }
        }

        // 处理TpTunnel
        for (TpTunnel tpTunnel : tpTunnels) {
            handleTpTunnel(mo, bindings, context, tunnelNexthopMap, tpTunnel);
        }
    }

    /**
     * Each binding carries the nexthop IP and tunnel name, plus downSwitch and ignoreDestCheck
     * taken from the owning nexthop. The tunnel key and operation mask are set only when the name
     * is non-empty. A binding with an empty name is still appended, with no mask.
     */
    private void handleTpTunnel(TunnelPolicy mo, QAsnTnlPolicyBindingList bindings, IAsnTranslationContext context,
            Map<TpTunnel, TpNexthop> tunnelNexthopMap, TpTunnel tpTunnel) throws VMFException {
        QAsnTnlPolicyBinding binding = new QAsnTnlPolicyBinding();
        binding.destinationIP = StringUtil.globalByte(tpTunnel.getNexthopIPaddr());
        binding.tunnelIFName = StringUtil.globalByte(tpTunnel.getTunnelName());

        TpNexthop tpNexthop = tunnelNexthopMap.get(tpTunnel);
        binding.poDownSwitch = AsnUtil.intValue(tpNexthop.getDownSwitch());
        binding.poIgnoreDstCheck = AsnUtil.intValue(tpNexthop.getIgnoreDestCheck());

        // VPLS_LDPW_TUNNEL_POLICY_PROP为true表明已经查询过tunnel了,否则没有查询的话,需要进行全量查询
        boolean hasQueriedTunnel = Boolean.TRUE.equals(context.getProperty(VPLS_LDPW_TUNNEL_POLICY_PROP));

        if (!StringUtil.isEmpty(tpTunnel.getTunnelName())) {
            // 填充tunnel的FDN,通过引用对象获取对应的fdn
            VmfMO tunnel = this.getKeyRefTunnel(tpTunnel);

            // The by-name query runs only when no key reference was attached and the VPLS property
            // is not TRUE.
            if (tunnel == null && hasQueriedTunnel == false) {
                tunnel = MplsDao.queryTunnelByName(mo, tpTunnel.getTunnelName(), false);
            }

            // tunnel为null时,视为此tunnelpolicy没有绑定真实的MPLS TUNNEL隧道
            if (tunnel != null) {
                binding.poTunnelKey = new QAsnUniResID();
                binding.poTunnelKey.strFDN = AsnUtil.getBytes(MplsUtil.getTunnelFdn(tunnel));
                binding.poTunnelKey.strMOC = AsnUtil.getBytes("TUNNEL");
                binding.poTunnelKey.neID = mo.getDevID();
            }

            // DEL (2) and ADD (1) are exclusive, and DOWNSWITCH (4) is OR-ed on top. For example,
            // a created tunnel whose nexthop's downSwitch changed gets 1 | 4 = 5.
            int mask = 0;
            if (context.getTransactionContext().getChangeRecord(TpTunnel.class).isDeleted(tpTunnel)) {
                mask |= TUNNEL_POLICY_ATTR_BINDINGS_DEL;
                binding.poCompOperMask = mask;
            } else if (context.getTransactionContext().getChangeRecord(TpTunnel.class).isCreated(tpTunnel)) {
                mask |= TUNNEL_POLICY_ATTR_BINDINGS_ADD;
                binding.poCompOperMask = mask;
            }

            IMOChangeRecord<TpNexthop> tpNexthopRecord = context.getTransactionContext().getChangeRecord(TpNexthop.class);
            if (tpNexthopRecord.isModified(tpNexthop, "downSwitch")) {
                mask |= TUNNEL_POLICY_ATTR_BINDINGS_DOWNSWITCH;
                binding.poCompOperMask = mask;
            }
        }

        bindings.add(binding);
    }

    /**
     * Checks reference types in a fixed order: RSVP-TE, static, SR-TE AC model, then SR-TE. It
     * returns the first element of the first non-empty collection, or null when none is present.
     */
    private VmfMO getKeyRefTunnel(TpTunnel tpTunnel) {
        // 获取动态隧道
        Collection<RsvpTeTunnel> teTunnels = tpTunnel.getKeyRefMos(RsvpTeTunnel.class);
        if (!CollectionUtils.isEmpty(teTunnels)) {
            // tunnelkey中只有一个TunnelId
            return teTunnels.iterator().next();
        }

        // 获取静态隧道
        Collection<StaticTunnel> staticTunnels = tpTunnel.getKeyRefMos(StaticTunnel.class);
        if (!CollectionUtils.isEmpty(staticTunnels)) {
            // tunnelkey中只有一个TunnelId
            return staticTunnels.iterator().next();
        }

        // 获取模版隧道
        Collection<SrTeTunnelAcModel> srTeTunnelAcModels = tpTunnel.getKeyRefMos(SrTeTunnelAcModel.class);
        if (!CollectionUtils.isEmpty(srTeTunnelAcModels)) {
            // tunnelkey中只有一个TunnelId
            return srTeTunnelAcModels.iterator().next();
        }

        // 获取动态sr-te隧道
        Collection<SrTeTunnel> srTeTunnels = tpTunnel.getKeyRefMos(SrTeTunnel.class);
        if (!CollectionUtils.isEmpty(srTeTunnels)) {
            // tunnelkey中只有一个TunnelId
            return srTeTunnels.iterator().next();
        }

        return null;
    }

}
