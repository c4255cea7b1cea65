/*
 * Translates one route-policy node between its ASN form (QAsnRoutePolicyNodeInfo with a list of
 * QAsnRoutePolicyRulesInfo entries) and the RoutePolicyNode object with its apply and match
 * children. Encoding appends one rule per present child or collection element, tagged with an
 * action code (2 apply, 1 match, 47 description) and a rule-type code. Decoding filters rules by
 * action and dispatches on the rule-type code to a decoder that parses the text, attaches the
 * child, marks it added or deleted and may record a node modify. The modifyRulesFlag field is set
 * by each public decode pass and read by every child decoder, so those passes must run first.
 */
package com.huawei.vmf.adapter.route.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_routepolicy_model.QAsnRoutePolicyNodeInfo;
import com.huawei.network.qasn.m_q_ip_routepolicy_model.QAsnRoutePolicyRulesInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.route.model.ApplyExtCmntyColor;
import com.huawei.vmf.adapter.fservice.route.model.ApplyExtCmntySoo;
import com.huawei.vmf.adapter.fservice.route.model.ApplyExtCmntySooString;
import com.huawei.vmf.adapter.fservice.route.model.ApplyGateway;
import com.huawei.vmf.adapter.fservice.route.model.MatchExtCmntySooList;
import com.huawei.vmf.adapter.fservice.route.model.MatchGroupAddr;
import com.huawei.vmf.adapter.fservice.route.model.MatchProtocol;
import com.huawei.vmf.adapter.fservice.route.model.RoutePolicyNode;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ApplyAsPath;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ApplyCmntyString;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ApplyCommunity;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ApplyCommunityFilterDelete;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ApplyCost;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ApplyExtCmntyString;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ApplyExtendCommunity;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ApplyIpv6NextHop;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ApplyLocalPreference;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ApplyMplsLabel;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ApplyNextHop;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ApplyPreferredValue;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ApplyQosPara;
import com.huawei.vmf.adapter.fservice.route.model.rtp.AsPathString;
import com.huawei.vmf.adapter.fservice.route.model.rtp.MatchAsPathFilter;
import com.huawei.vmf.adapter.fservice.route.model.rtp.MatchCommunityFilter;
import com.huawei.vmf.adapter.fservice.route.model.rtp.MatchCost;
import com.huawei.vmf.adapter.fservice.route.model.rtp.MatchDestAcl6;
import com.huawei.vmf.adapter.fservice.route.model.rtp.MatchDestPrefix6Filter;
import com.huawei.vmf.adapter.fservice.route.model.rtp.MatchDestPrefixFilter;
import com.huawei.vmf.adapter.fservice.route.model.rtp.MatchDestinationAcl;
import com.huawei.vmf.adapter.fservice.route.model.rtp.MatchExtcommunityFilter;
import com.huawei.vmf.adapter.fservice.route.model.rtp.MatchInterface;
import com.huawei.vmf.adapter.fservice.route.model.rtp.MatchMplsLabel;
import com.huawei.vmf.adapter.fservice.route.model.rtp.MatchNextHopAcl6;
import com.huawei.vmf.adapter.fservice.route.model.rtp.MatchNextHopPrefix6Filter;
import com.huawei.vmf.adapter.fservice.route.model.rtp.MatchNextHopPrefixFilter;
import com.huawei.vmf.adapter.fservice.route.model.rtp.MatchNexthopAcl;
import com.huawei.vmf.adapter.fservice.route.model.rtp.MatchRdFilterForRoutePolicy;
import com.huawei.vmf.adapter.fservice.route.model.rtp.MatchRouteSourceAcl;
import com.huawei.vmf.adapter.fservice.route.model.rtp.MatchRouteType;
import com.huawei.vmf.adapter.fservice.route.model.rtp.MatchRtSrcAcl6;
import com.huawei.vmf.adapter.fservice.route.model.rtp.MatchRtSrcPrefix6Filter;
import com.huawei.vmf.adapter.fservice.route.model.rtp.MatchRtSrcPrefixFilter;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnRoutePolicyNodeTranslator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Because modifyRulesFlag lives on the instance and is written by each public decode pass, two
 * nodes decoded at the same time through one instance would overwrite each other's flag before
 * addRtpNodeMofidy reads it.
 */
public class QAsnRoutePolicyNodeSpecTranslator
        extends AbstractAsnSpecTranslator<QAsnRoutePolicyNodeTranslator> {
    /**
     * 转换符：空格
     */
    public static final String SPACE = " ";

    /**
     * 转换符：加
     */
    public static final String ADD = "+";

    /**
     * 转换符：减
     */
    public static final String SUB = "-";

    /**
     * 转换符：delete
     */
    public static final String DELETE = "delete";

    /**
     * 转换符：none
     */
    public static final String NONE = "none";

    /**
     * 初始容量大小
     */
    public static final int INITIAL_CAPACITY = 10;
    /**
     * Used where attribute text has an unexpected shape; decoding goes on after logging instead of
     * throwing, so the child is still attached with the fields that could not be parsed left
     * unset.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(QAsnRoutePolicyNodeSpecTranslator.class);

    /**
     * 节点层面新增口令
     */
    private static final int RTP_NODE_SPEC_ADD_CHG = 1;

    /**
     * 节点层面删除口令
     */
    private static final int RTP_NODE_SPEC_DELETE_CHG = 2;

    /**
     * community修改标识，修改时需要同步处理ApplyCmntyString
     */
    private static final int RTP_NODE_SPEC_COMMUNITY_CHG = 4;

    /**
     * applyRules与matchRules修改标识
     */
    private static final int MODIFY_RULES_CHG = 8;

    /**
     * 转换符：sort-match
     */
    private static final String SORT_MATCH = "sort-match";

    /**
     * 转换符：whole-match
     */
    private static final String WHOLE_MATCH = "whole-match";

    /**
     * 转换符：peer-address
     */
    private static final String PEER_ADDRESS = "peer-address";

    /**
     * 转换符：blackhole
     */
    private static final String BLACKHOLE = "blackhole";

    /**
     * 转换符：inherit
     */
    private static final String INHERIT = "inherit";

    /**
     * 转换符：additive
     */
    private static final String ADDITIVE = "additive";

    /**
     * 转换符：overwrite
     */
    private static final String OVERWRITE = "overwrite";

    /**
     * 新增删除community-list口令
     */
    private static final String COMMUNITY_LIST = "community-list";

    /**
     * RoutePolicyRules 是否改变标识，0 为未改变，1 位改变。
     */
    private int modifyRulesFlag;

    /**
     * 解码po->poApplylst
     *
     * @param asn  ASN对象
     * @param mo   MO对象
     * @param context 上下文
     * @throws VMFException 异常
     */
    public void decodePoApplylst(QAsnRoutePolicyNodeInfo asn, RoutePolicyNode mo, IAsnTranslationContext context)
            throws VMFException {
        // With no rules list there is nothing to decode, and returning here leaves modifyRulesFlag
        // at whatever value the previous pass on this instance set.
        if (asn.lstRulesInfo == null) {
            return;
        }
        // modifyRulesFlag is reset on every pass so that a MODIFY from an earlier message cannot
        // carry into a create or delete. Only a MODIFY whose node mask has bit 8 set turns it on.
        // Example: poOperMask 9 (8 | 1) gives 9 & 8 = 8, so the flag becomes 1; mask 5 gives 5 & 8
        // = 0, so it stays 0.
        if (EOperationType.MODIFY.equals(context.getOperType())) {
            //修改操作时，poOperMask包含规则修改标识则记录节点修改
            if ((AsnUtil.intValue(asn.poOperMask) & MODIFY_RULES_CHG) != 0) {
                modifyRulesFlag = 1;
            } else {
                modifyRulesFlag = 0;
            }
        } else {
            modifyRulesFlag = 0;
        }
        // Each entry is cast to QAsnRoutePolicyRulesInfo; the private overload keeps only apply
        // rules (action 2) with a non-null attribute, so match and description rules in the same
        // list are passed over here.
        for (Object o : asn.lstRulesInfo) {
            decodePoApplylst((QAsnRoutePolicyRulesInfo) o, mo, context);
        }
    }

    /**
     * 解码po->poRulelst
     *
     * @param asn  ASN对象
     * @param mo   MO对象
     * @param context 上下文
     * @throws VMFException 异常
     */
    public void decodePoRulelst(QAsnRoutePolicyNodeInfo asn, RoutePolicyNode mo, IAsnTranslationContext context)
            throws VMFException {
        // Same guard as the apply pass; both passes read the one shared lstRulesInfo and each
        // filters for its own action code.
        if (asn.lstRulesInfo == null) {
            return;
        }
        // Recomputed here too so this pass can run without the apply pass; running both on the
        // same node yields the same flag because both read the same poOperMask.
        if (EOperationType.MODIFY.equals(context.getOperType())) {
            //修改操作时，poOperMask包含规则修改标识则记录节点修改
            if ((AsnUtil.intValue(asn.poOperMask) & MODIFY_RULES_CHG) != 0) {
                modifyRulesFlag = 1;
            } else {
                modifyRulesFlag = 0;
            }
        } else {
            modifyRulesFlag = 0;
        }
        // decodeRule keeps only match rules (action 1); the description rule is written with
        // action 47, so it is skipped here and read by decodeNodeDescription instead.
        for (Object o : asn.lstRulesInfo) {
            decodeRule((QAsnRoutePolicyRulesInfo) o, mo, context);
        }
    }

    /**
     * 编码po->poApplylst
     *
     * @param mo   MO对象
     * @param asn  ASN对象
     * @throws VMFException 异常
     */
    public void encodePoApplylst(RoutePolicyNode mo, QAsnRoutePolicyNodeInfo asn)
            throws VMFException {
        // Action code 2 marks apply rules, the only action decodePoApplylst accepts. Each present
        // child appends to asn.lstRulesInfo in the order of these checks, so the list must already
        // be non-null before this is called.
        int applyType = 2;
        if (null != mo.getApplyCost()) {
            encodeApplyCost(mo, asn);
        }
        if (null != mo.getApplyExtendCommunity()) {
            encodeApplyExtendCommunity(mo, asn);
        }
        if (null != mo.getApplyLocalPreference()) {
            encodeApplyLocalPreference(mo, asn);
        }
        if (null != mo.getApplyNextHop()) {
            // A present ApplyNextHop produces two rules: this code 23 rule with the raw next-hop
            // text and a code 7 rule from encodeApplyNextHop further down. On decode both end in
            // mo.setApplyNextHop, so the code 7 rule, appended later, sets the final object when
            // list order is kept.
            encodeChildMoRoutePolicyNode(asn, applyType, 23, AsnUtil.getBytes(mo.getApplyNextHop().getNextHop()));
        }
        if (null != mo.getApplyPreferredValue()) {
            // Code 13 is read back by decodeApplyPreferredValue as a long.
            encodeChildMoRoutePolicyNode(asn, applyType, 13,
                    AsnUtil.getBytes(mo.getApplyPreferredValue().getPreferredValue()));
        }
        if (null != mo.getApplyCommunityFilterDelete()) {
            encodeChildMoRoutePolicyNode(asn, applyType, 20,
                    AsnUtil.getBytes(mo.getApplyCommunityFilterDelete().getCommunityNameOrNum()));
        }
        if (null != mo.getApplyMplsLabel()) {
            // The label goes out through String.valueOf; decodeApplyMplsLabel reads code 21 back
            // with Boolean.parseBoolean, so only the text "true" in any case restores true.
            encodeChildMoRoutePolicyNode(asn, applyType, 21,
                    AsnUtil.getBytes(String.valueOf(mo.getApplyMplsLabel().getMplsLabel())));
        }
        if (null != mo.getApplyNextHop()) {
            encodeApplyNextHop(mo, asn);
        }
        if (null != mo.getApplyIpv6NextHop()) {
            encodeApplyIpv6NextHop(mo, asn);
        }
        //Color
        if (null != mo.getApplyExtCmntyColor()) {
            // The color text is passed through as code 44 and decodeApplyColor stores it back
            // unchanged as the string value.
            encodeChildMoRoutePolicyNode(asn, applyType, 44,
                    AsnUtil.getBytes(mo.getApplyExtCmntyColor().getStringValue()));
        }
        // Code 45 is read back only by decodeIsGotoNextNode; decodePoApplylst has no case 45, so
        // this rule never becomes a child object on decode.
        if (null != mo.getIsGotoNextNode()) {
            encodeIsGotoNextNode(asn, applyType, 45, AsnUtil.getBytes(String.valueOf(mo.getIsGotoNextNode())));
        }
        // Code 22 carries the gateway choice text, but decodeApplyGateway does not read the
        // attribute and always restores the "origin-nexthop" choice.
        if (null != mo.getApplyGateway()) {
            encodeChildMoRoutePolicyNode(asn, applyType, 22,
                    AsnUtil.getBytes(String.valueOf(mo.getApplyGateway().getApplyChoice())));
        }
        if (null != mo.getApplyQosPara()) {
            // Code 43 is read back by decodeApplyQosLocalId as a long and tagged with the QOS_ID
            // type.
            encodeChildMoRoutePolicyNode(asn, applyType, 43, AsnUtil.getBytes(mo.getApplyQosPara().getQosLocalID()));
        }
        // The last three children build multi-token text in helpers whose matching decoders split
        // that text on single spaces, so token order and separators must stay in step between both
        // sides.
        if (null != mo.getApplyAsPath()) {
            encodeApplyAsPath(mo, asn);
        }
        if (null != mo.getApplyCommunity()) {
            encodeApplyCommunity(mo, asn);
        }
        if (null != mo.getApplyExtCmntySoo()) {
            encodeApplyExtCmntySoo(mo, asn);
        }
    }

    /**
     * 编码IsGotoNextNode
     *编码isGotoNextNode
     * @param asn       ASN对象
     * @param type      类型
     * @param ruleType  规则类型
     * @param attr      修饰属性
     * @throws VMFException 异常
     */
    private void encodeIsGotoNextNode(QAsnRoutePolicyNodeInfo asn, int type, int ruleType, byte[] attr)
        throws VMFException {
        // Builds the rule the same way encodeChildMoRoutePolicyNode does: action and name become
        // big integers and the attribute bytes are copied, which reads attr.length and so needs a
        // non-null attr.
        QAsnRoutePolicyRulesInfo rpRule = new QAsnRoutePolicyRulesInfo();
        rpRule.iObjAction = AsnUtil.bigIntegerValue(type);
        rpRule.iObjName = AsnUtil.bigIntegerValue(ruleType);
        rpRule.poAttrList = Arrays.copyOf(attr, attr.length);
        // Appended at the end of the list, so this rule's position follows its call order in
        // encodePoApplylst.
        asn.lstRulesInfo.add(rpRule);
    }

    /**
     * 编码applyCost
     *编码applyCost
     * @param mo       MO对象
     * @param asn      ASN对象
     * @throws VMFException 异常
     */
    private void encodeApplyCost(RoutePolicyNode mo, QAsnRoutePolicyNodeInfo asn)
        throws VMFException {
        // The choice picks the rule code: ADD gives 29, SUB gives 30, INHERIT gives 49 with the
        // literal "inherit", and anything else, including a null choice, gives 6 with the plain
        // value. Example: SUB with cost value 10 appends a rule with action 2, name 30 and the
        // bytes of 10, which decodePoApplylst routes to decodeApplyCostSub.
        if (null != mo.getApplyCost().getApplyChoice() && mo.getApplyCost().getApplyChoice()
            .equals(ApplyCost.APPLY_CHOICE_ENUM.ADD)) {
            //add
            encodeChildMoRoutePolicyNode(asn, 2, 29, AsnUtil.getBytes(mo.getApplyCost().getCostValue()));
        } else if (ApplyCost.APPLY_CHOICE_ENUM.SUB.equals(mo.getApplyCost().getApplyChoice())) {
            //sub
            encodeChildMoRoutePolicyNode(asn, 2, 30, AsnUtil.getBytes(mo.getApplyCost().getCostValue()));
        } else if (ApplyCost.APPLY_CHOICE_ENUM.INHERIT.equals(mo.getApplyCost().getApplyChoice())) {
            //继承
            encodeChildMoRoutePolicyNode(asn, 2, 49, AsnUtil.getBytes(INHERIT));
        } else {
            // This fallback covers REPLACE and a null choice; on decode, decodeApplyCost treats
            // code 6 text as REPLACE when it is all digits.
            encodeChildMoRoutePolicyNode(asn, 2, 6, AsnUtil.getBytes(mo.getApplyCost().getCostValue()));
        }
    }

    /**
     * 编码applyExtendCommunity
     *编码applyExtendCommunity
     * @param mo       MO对象
     * @param asn      ASN对象
     * @throws VMFException 异常
     */
    private void encodeApplyExtendCommunity(RoutePolicyNode mo, QAsnRoutePolicyNodeInfo asn)
        throws VMFException {
        // size() is read without a null check, so the string collection must be non-null; with
        // zero entries the else branch's iterator().next() throws NoSuchElementException, so at
        // least one value is required.
        int applyExtComnLen = mo.getApplyExtendCommunity().getApplyExtCmntyStrings().size();
        StringBuffer stringBuffer = new StringBuffer();
        //if判断是为了处理
        // apply extcommunity rt 1:203.0.113.1 rt 2:203.0.113.2 additive
        // apply extcommunity rt 1:203.0.113.1 additive
        // 解码时，这两种命令会解析为不同的格式
        if (applyExtComnLen > 1) {

            // Several values each get an "rt" prefix. Example: values 1:1 and 2:2 with the
            // additive flag build " rt 1:1 rt 2:2 additive", which the trim below turns into "rt
            // 1:1 rt 2:2 additive".
            for (ApplyExtCmntyString applyExtCmnStr : mo.getApplyExtendCommunity().getApplyExtCmntyStrings()) {
                stringBuffer.append(SPACE).append("rt").append(SPACE).append(applyExtCmnStr.getStringValue());
            }
        } else {
            // A single value goes out with no "rt" prefix, for example "1:1" or "1:1 additive";
            // decodeApplyExtendCommunity accepts both shapes because it removes every "rt" before
            // splitting.
            stringBuffer.append(
                    mo.getApplyExtendCommunity().getApplyExtCmntyStrings().iterator().next().getStringValue());
        }
        // A null additive flag counts as false, so no keyword is appended.
        if (null != mo.getApplyExtendCommunity().getAdditiveFlag() && mo.getApplyExtendCommunity().getAdditiveFlag()) {
            stringBuffer.append(SPACE).append(ADDITIVE);
        }
        String stringValue = stringBuffer.toString();
        // trim removes the leading space that the multi-value loop puts before the first "rt".
        encodeChildMoRoutePolicyNode(asn, 2, 16, AsnUtil.getBytes(stringValue.trim()));
    }

    /**
     * 编码applyLocalPreference
     *编码applyLocalPreference
     * @param mo       MO对象
     * @param asn      ASN对象
     * @throws VMFException 异常
     */
    private void encodeApplyLocalPreference(RoutePolicyNode mo, QAsnRoutePolicyNodeInfo asn)
        throws VMFException {
        // The text is an optional sign token and a space followed by the number. Example: SUB with
        // 100 gives "- 100", ADD with 100 gives "+ 100", and REPLACE or any other choice gives
        // just "100"; decodeApplyLocalPreference splits on that space to recover both parts.
        StringBuilder attr = new StringBuilder();

        if (ApplyLocalPreference.APPLY_CHOICE_ENUM.ADD.equals(mo.getApplyLocalPreference().getApplyChoice())) {
            attr.append(ADD).append(SPACE);
        } else if (ApplyLocalPreference.APPLY_CHOICE_ENUM.SUB.equals(mo.getApplyLocalPreference().getApplyChoice())) {
            attr.append(SUB).append(SPACE);
        }
        attr.append(mo.getApplyLocalPreference().getLocalPreference());
        encodeChildMoRoutePolicyNode(asn, 2, 11, AsnUtil.getBytes(attr.toString()));
    }

    /**
     * 编码applyNextHop
     *编码applyNextHop
     * @param mo       MO对象
     * @param asn      ASN对象
     * @throws VMFException 异常
     */
    private void encodeApplyNextHop(RoutePolicyNode mo, QAsnRoutePolicyNodeInfo asn)
        throws VMFException {
        String attr = mo.getApplyNextHop().getNextHop();
        // Blackhole is tested before peer-address, so when both flags are true the rule carries
        // "blackhole"; with neither set, or both null, the raw next-hop text is sent.
        // decodeApplyNextHop maps these keywords back to the same flags.
        if (null != mo.getApplyNextHop().getIsBlackHole() && mo.getApplyNextHop().getIsBlackHole()) {
            attr = BLACKHOLE;
        } else if (null != mo.getApplyNextHop().getIsPeerAddress() && mo.getApplyNextHop().getIsPeerAddress()) {
            attr = PEER_ADDRESS;
        }
        encodeChildMoRoutePolicyNode(asn, 2, 7, AsnUtil.getBytes(attr));
    }

    /**
     * 编码applyIpv6NextHop
     *编码applyIpv6NextHop
     * @param mo       MO对象
     * @param asn      ASN对象
     * @throws VMFException 异常
     */
    private void encodeApplyIpv6NextHop(RoutePolicyNode mo, QAsnRoutePolicyNodeInfo asn)
        throws VMFException {
        // Same keyword precedence as the IPv4 case, written under code 32 instead of 7 and read
        // back by decodeApplyIpv6NextHop.
        String attr = mo.getApplyIpv6NextHop().getIpv6NextHop();
        if (null != mo.getApplyIpv6NextHop().getIsBlackHole() && mo.getApplyIpv6NextHop().getIsBlackHole()) {
            attr = BLACKHOLE;
        } else if (null != mo.getApplyIpv6NextHop().getIsPeerAddress() && mo.getApplyIpv6NextHop().getIsPeerAddress()) {
            attr = PEER_ADDRESS;
        }
        encodeChildMoRoutePolicyNode(asn, 2, 32, AsnUtil.getBytes(attr));
    }

    /**
     * 编码applyAsPath
     *编码applyAsPath
     * @param mo       MO对象
     * @param asn      ASN对象
     * @throws VMFException 异常
     */
    private void encodeApplyAsPath(RoutePolicyNode mo, QAsnRoutePolicyNodeInfo asn)
        throws VMFException {

        StringBuilder attrBuilder = new StringBuilder();
        // With path strings present, each is followed by a space and the operation keyword ends
        // the text: ADDITIVE gives "additive", DEL_SPECIAL gives "delete", REPLACE gives
        // "overwrite". Example: 100 and 200 with REPLACE give "100 200 overwrite", which
        // decodeApplyAsPath splits back into two AsPathString entries numbered 1 and 2.
        if (null != mo.getApplyAsPath().getAsPathStrings()) {
            // 遍历as-paths
            for (AsPathString asPathString : mo.getApplyAsPath().getAsPathStrings()) {
                attrBuilder.append(asPathString.getStringValue()).append(SPACE);
            }
            if (ApplyAsPath.OPERATION_TYPE_ENUM.ADDITIVE.equals(mo.getApplyAsPath().getOperationType())) {
                attrBuilder.append(ADDITIVE);
            } else if (ApplyAsPath.OPERATION_TYPE_ENUM.DEL_SPECIAL.equals(mo.getApplyAsPath().getOperationType())) {
                attrBuilder.append(DELETE);
            } else if (ApplyAsPath.OPERATION_TYPE_ENUM.REPLACE.equals(mo.getApplyAsPath().getOperationType())) {
                attrBuilder.append(OVERWRITE);
            } else {
                //不应该走到这个分支，作为容错处理。
                LOGGER.error("operationType of ApplyAsPath is del_special !");
            }
        } else if (ApplyAsPath.OPERATION_TYPE_ENUM.DELETE.equals(mo.getApplyAsPath().getOperationType())) {
            // DELETE with no path strings is sent as "none overwrite"; on decode the trailing
            // "overwrite" first selects REPLACE and the leading "none" then switches the type to
            // DELETE with no strings.
            attrBuilder.append(NONE).append(SPACE).append(OVERWRITE);
        } else {
            // Any other combination is only logged; the rule below is still appended with whatever
            // text was built, possibly empty.
            LOGGER.error("operationType of ApplyAsPath is invaild : {}", mo.getApplyAsPath().getOperationType());
        }
        // Code 14 is routed by decodePoApplylst to decodeApplyAsPath.
        encodeChildMoRoutePolicyNode(asn, 2, 14, AsnUtil.getBytes(attrBuilder.toString()));
    }

    /**
     * 编码applyExtCmntySoo
     *编码applyExtCmntySoo
     * @param mo       MO对象
     * @param asn      ASN对象
     * @throws VMFException 异常
     */
    private void encodeApplyExtCmntySoo(RoutePolicyNode mo, QAsnRoutePolicyNodeInfo asn)
        throws VMFException {
        // The string collection must be non-null because size() is called on it. Example: values
        // 1:1 and 2:2 with ADDITIVE become "1:1 2:2 additive"; without ADDITIVE the trailing space
        // is trimmed and the text is "1:1 2:2".
        int size = mo.getApplyExtCmntySoo().getApplyExtCmntySooStrings().size();
        StringBuilder stringBuilder = new StringBuilder();
        if (size > 0) {
            for (ApplyExtCmntySooString applyExtCmntySooString : mo.getApplyExtCmntySoo().getApplyExtCmntySooStrings()) {
                stringBuilder.append(applyExtCmntySooString.getStringValue()).append(' ');
            }
        }
        //add ADDITIVE

        if (ApplyExtCmntySoo.OPERATION_TYPE_ENUM.ADDITIVE.equals(mo.getApplyExtCmntySoo().getOperationType())) {
            stringBuilder.append(ADDITIVE);
        }
        String stringValue = stringBuilder.toString();
        // decodeApplyExtCmntySoo strips a final "additive" token and splits the rest on single
        // spaces, inverting this layout.
        encodeChildMoRoutePolicyNode(asn, 2, 33, AsnUtil.getBytes(stringValue.trim()));
    }

    /**
     * 编码applyCommunity
     *编码applyCommunity
     * @param mo       MO对象
     * @param asn      ASN对象
     * @throws VMFException 异常
     */
    private void encodeApplyCommunity(RoutePolicyNode mo, QAsnRoutePolicyNodeInfo asn)
        throws VMFException {

        StringBuilder attrBuilder = new StringBuilder();
        //处理命令 apply community none
        if (ApplyCommunity.OPERATION_TYPE_ENUM.DELETE.equals(mo.getApplyCommunity().getOperationType())) {
            // DELETE is sent as the single word "none", which decodeApplyCommunity maps back to
            // DELETE.
            attrBuilder.append(NONE);
        } else {
            // A leading "community-list" token flags a list name; decodeApplyCommunity then takes
            // the token after it as the list name.
            if (null != mo.getApplyCommunity().getIsAplCmntyListName() && mo.getApplyCommunity().getIsAplCmntyListName()) {
                attrBuilder.append(COMMUNITY_LIST).append(SPACE);
            }
            if (null != mo.getApplyCommunity().getApplyCmntyStrings()) {
                //遍历communitys
                for (ApplyCmntyString applyCmntyString : mo.getApplyCommunity().getApplyCmntyStrings()) {
                    // Each value is followed by a space, so without the additive keyword the text
                    // ends in a space; the decoder trims before splitting.
                    attrBuilder.append(applyCmntyString.getStringValue()).append(SPACE);
                }
            } else {
                LOGGER.error("ApplyCommunity is invaild !");
            }
        }
        // Tested outside the else so the keyword always comes last. Example: 100:1 and 200:2 with
        // ADDITIVE give "100:1 200:2 additive"; with REPLACE they give "100:1 200:2 ".
        if (ApplyCommunity.OPERATION_TYPE_ENUM.ADDITIVE.equals(mo.getApplyCommunity().getOperationType())) {
            attrBuilder.append(ADDITIVE);
        }
        // Code 15 is routed by decodePoApplylst to decodeApplyCommunity.
        encodeChildMoRoutePolicyNode(asn, 2, 15, AsnUtil.getBytes(attrBuilder.toString()));
    }

    /**
     * 编码poRulelst
     *编码poRulelst
     * @param mo       MO对象
     * @param asn      ASN对象
     * @throws VMFException 异常
     */
    public void encodePoRulelst(RoutePolicyNode mo, QAsnRoutePolicyNodeInfo asn)
        throws VMFException {

        // Action code 1 marks match rules, the only action decodeRule accepts. Collection children
        // (extcommunity filters, protocols, SOO lists, as-path filters, interfaces, community
        // filters, route types) emit one rule per element, so several rules may share a code.
        int activeType = 1;//匹配
        if (null != mo.getMatchCost()) {
            encodeChildMoRoutePolicyNode(asn, activeType, 6, AsnUtil.getBytes(mo.getMatchCost().getCostValue()));
        }

        if (null != mo.getMatchDestinationAcl()) {
            encodeChildMoRoutePolicyNode(asn, activeType, 8,
                    AsnUtil.getBytes(mo.getMatchDestinationAcl().getAclNameOrNum()));
        }

        if (null != mo.getMatchDestPrefixFilter()) {
            encodeChildMoRoutePolicyNode(asn, activeType, 9,
                    AsnUtil.getBytes(mo.getMatchDestPrefixFilter().getPrefixName()));
        }

        if (null != mo.getMatchDestPrefix6Filter()) {
            encodeChildMoRoutePolicyNode(asn, activeType, 31,
                    AsnUtil.getBytes(mo.getMatchDestPrefix6Filter().getIpv6PrefixName()));
        }

        // Each extcommunity filter index becomes its own code 19 rule, and
        // decodeMatchExtcommunityFilter adds one filter per rule back onto the node.
        if (null != mo.getMatchExtcommunityFilters()) {
            for (MatchExtcommunityFilter meCmntyFlt : mo.getMatchExtcommunityFilters()) {
                encodeChildMoRoutePolicyNode(asn, activeType, 19, AsnUtil.getBytes(meCmntyFlt.getExtCmntyIndex()));
            }
        }

        if (null != mo.getMatchProtocols()) {
            for (MatchProtocol matchProtocol : mo.getMatchProtocols()) {
                encodeChildMoRoutePolicyNode(asn, activeType, 32, AsnUtil.getBytes(matchProtocol.getProtocolType()));
            }
        }

        if (null != mo.getMatchRdFilterForRoutePolicy()) {
            encodeChildMoRoutePolicyNode(asn, activeType, 27,
                    AsnUtil.getBytes(mo.getMatchRdFilterForRoutePolicy().getRdIndex()));
        }

        if (null != mo.getMatchExtCmntySooLists()) {
            for (MatchExtCmntySooList matchExtCmntySooList : mo.getMatchExtCmntySooLists()) {
                encodeChildMoRoutePolicyNode(asn, activeType, 35,
                        AsnUtil.getBytes(matchExtCmntySooList.getExtCmntySooListIndex()));
            }
        }

        if (null != mo.getMatchAsPathFilters()) {
            for (MatchAsPathFilter matchAsPathFilter : mo.getMatchAsPathFilters()) {
                encodeChildMoRoutePolicyNode(asn, activeType, 17, AsnUtil.getBytes(matchAsPathFilter.getAsPathIndex()));
            }
        }

        if (null != mo.getMatchInterfaces()) {
            for (MatchInterface matchInterface : mo.getMatchInterfaces()) {
                // Each interface becomes its own code 5 rule; decodeMatchInterface also accepts
                // several space-separated names in one rule.
                encodeChildMoRoutePolicyNode(asn, activeType, 5, AsnUtil.getBytes(matchInterface.getIfName()));
            }
        }

        if (null != mo.getMatchRouteSourceAcl()) {
            encodeChildMoRoutePolicyNode(asn, activeType, 1,
                    AsnUtil.getBytes(mo.getMatchRouteSourceAcl().getAclNameOrNum()));
        }

        if (null != mo.getMatchRtSrcPrefixFilter()) {
            encodeChildMoRoutePolicyNode(asn, activeType, 2,
                    AsnUtil.getBytes(mo.getMatchRtSrcPrefixFilter().getPrefixName()));
        }

        if (null != mo.getMatchNextHopPrefixFilter()) {
            encodeChildMoRoutePolicyNode(asn, activeType, 3,
                    AsnUtil.getBytes(mo.getMatchNextHopPrefixFilter().getPrefixName()));
        }

        if (null != mo.getMatchNexthopAcl()) {
            encodeChildMoRoutePolicyNode(asn, activeType, 4,
                    AsnUtil.getBytes(mo.getMatchNexthopAcl().getAclNameOrNum()));
        }

        // The group address emits code 36 or 37 depending on its filter type, or no rule for any
        // other type.
        if (null != mo.getMatchGroupAddr()) {
            encodeMatchGroupAddr(mo, asn);
        }

        if (null != mo.getMatchNextHopPrefix6Filter()) {
            encodeChildMoRoutePolicyNode(asn, activeType, 38,
                    AsnUtil.getBytes(mo.getMatchNextHopPrefix6Filter().getIpv6PrefixName()));
        }

        if (null != mo.getMatchRtSrcPrefix6Filter()) {
            encodeChildMoRoutePolicyNode(asn, activeType, 41,
                    AsnUtil.getBytes(mo.getMatchRtSrcPrefix6Filter().getIpv6PrefixName()));
        }

        if (null != mo.getMatchMplsLabel()) {
            encodeChildMoRoutePolicyNode(asn, activeType, 21,
                    AsnUtil.getBytes(String.valueOf(mo.getMatchMplsLabel().getMplsLabel())));
        }

        if (null != mo.getMatchNextHopAcl6()) {
            encodeChildMoRoutePolicyNode(asn, activeType, 39,
                    AsnUtil.getBytes(String.valueOf(mo.getMatchNextHopAcl6().getAclNameOrNum())));
        }

        if (null != mo.getMatchDestAcl6()) {
            encodeChildMoRoutePolicyNode(asn, activeType, 42,
                    AsnUtil.getBytes(String.valueOf(mo.getMatchDestAcl6().getAclNameOrNum())));
        }

        if (null != mo.getMatchRtSrcAcl6()) {
            encodeChildMoRoutePolicyNode(asn, activeType, 40,
                    AsnUtil.getBytes(String.valueOf(mo.getMatchRtSrcAcl6().getAclNameOrNum())));
        }

        // Each community filter becomes its own code 18 rule built in encodeMatchCommunityFilters.
        if (null != mo.getMatchCommunityFilters()) {
            encodeMatchCommunityFilters(mo, asn);
        }

        //描述
        if (null != mo.getDescription()) {
            // The description is written in the match pass but with action 47, so decodeRule skips
            // it and only decodeNodeDescription reads it back.
            encodeNodeDescription(mo, asn);
        }

        // Route types are written under code 48 and decodeMatchRouteType reads each one back as an
        // integer.
        if (null != mo.getMatchRouteTypes()) {
            for (MatchRouteType matchRouteType : mo.getMatchRouteTypes()) {
                encodeChildMoRoutePolicyNode(asn, activeType, 48, AsnUtil.getBytes(matchRouteType.getRouteType()));
            }
        }
    }

    /**
     * 编码描述
     *编码描述
     * @param mo       MO对象
     * @param asn      ASN对象
     */
    private void encodeNodeDescription(RoutePolicyNode mo, QAsnRoutePolicyNodeInfo asn) {
        // Unlike encodeChildMoRoutePolicyNode there is no Arrays.copyOf step; the array from
        // AsnUtil.getBytes is stored as returned. The caller checks the description for null
        // first.
        QAsnRoutePolicyRulesInfo rpRule = new QAsnRoutePolicyRulesInfo();
        rpRule.iObjAction = AsnUtil.bigIntegerValue(47); // description特殊处理，action与name均为47
        rpRule.iObjName = AsnUtil.bigIntegerValue(47);
        rpRule.poAttrList = AsnUtil.getBytes(mo.getDescription());
        asn.lstRulesInfo.add(rpRule);
    }

    /**
     * 编码matchGroupAddr
     *编码matchGroupAddr
     * @param mo       MO对象
     * @param asn      ASN对象
     * @throws VMFException 异常
     */
    private void encodeMatchGroupAddr(RoutePolicyNode mo, QAsnRoutePolicyNodeInfo asn)
        throws VMFException {
        // MATCH_ACL sends the ACL name or number as code 36 and MATCH_PREFIX sends the prefix name
        // as code 37; any other or null filter type emits nothing. The decoders restore the filter
        // type from the code.
        if (MatchGroupAddr.MCH_FILTER_TYPE_ENUM.MATCH_ACL.equals(mo.getMatchGroupAddr().getMchFilterType())) {
            encodeChildMoRoutePolicyNode(asn, 1, 36, AsnUtil.getBytes(mo.getMatchGroupAddr().getAclNameOrNum()));
        } else if (MatchGroupAddr.MCH_FILTER_TYPE_ENUM.MATCH_PREFIX.equals(mo.getMatchGroupAddr().getMchFilterType())) {
            encodeChildMoRoutePolicyNode(asn, 1, 37, AsnUtil.getBytes(mo.getMatchGroupAddr().getPrefixName()));
        }
    }

    /**
     * 编码matchCommunityFilters
     *编码matchCommunityFilters
     * @param mo       MO对象
     * @param asn      ASN对象
     * @throws VMFException 异常
     */
    private void encodeMatchCommunityFilters(RoutePolicyNode mo, QAsnRoutePolicyNodeInfo asn)
        throws VMFException {

        // 遍历communitys
        for (MatchCommunityFilter matchCommunityFilter : mo.getMatchCommunityFilters()) {
            // 检测wholeMatch与sortMatch
            StringBuilder attrBuilder = new StringBuilder(matchCommunityFilter.getCmntyNameOrNum());
            // 处理attr
            if (null != matchCommunityFilter.getSortMatch() && matchCommunityFilter.getSortMatch()) {
                // sortMatch takes precedence over wholeMatch when both are true, and null flags
                // count as false. Example: filter 10 with wholeMatch gives "10 whole-match", which
                // decodeMatchCommunityFilter splits into the name and the wholeMatch flag.
                attrBuilder.append(SPACE).append(SORT_MATCH);
            } else if (null != matchCommunityFilter.getWholeMatch() && matchCommunityFilter.getWholeMatch()) {
                attrBuilder.append(SPACE).append(WHOLE_MATCH);
            }
            // Code 18 with action 1 is routed by decodeRule to decodeMatchCommunityFilter.
            encodeChildMoRoutePolicyNode(asn, 1, 18, AsnUtil.getBytes(attrBuilder.toString()));
        }
    }

    /**
     * 编码childMo
     *编码childMo
     * @param asn       ASN对象
     * @param type      类型
     * @param ruleType  规则类型
     * @param attr      修饰
     * @throws VMFException 异常
     */
    private void encodeChildMoRoutePolicyNode(QAsnRoutePolicyNodeInfo asn, int type, int ruleType, byte[] attr)
        throws VMFException {
        // Almost every encoded rule passes through here: type becomes iObjAction, ruleType becomes
        // iObjName, both as big integers, and the attribute bytes are copied into poAttrList.
        // attr.length is read, so a null attr throws NullPointerException, and asn.lstRulesInfo
        // must be non-null.
        QAsnRoutePolicyRulesInfo rpRule = new QAsnRoutePolicyRulesInfo();
        rpRule.iObjAction = AsnUtil.bigIntegerValue(type);
        rpRule.iObjName = AsnUtil.bigIntegerValue(ruleType);
        rpRule.poAttrList = Arrays.copyOf(attr, attr.length);
        // Rules are appended in call order; decoding dispatches on codes, so order only matters
        // where two rules set the same single-valued child.
        asn.lstRulesInfo.add(rpRule);
    }

    /**
     * 对poApplylst的rules子类型解码
     *对poApplylst的rules子类型解码
     * @param asn       ASN对象
     * @param mo        MO对象
     * @param context   上下文
     * @throws VMFException 异常
     */
    private void decodePoApplylst(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo, IAsnTranslationContext context)
            throws VMFException {
        // 判定当前Rules节点下的poAttrList，是否有实际的设置属性
        if (null == asn.poAttrList) {
            // A rule with no attribute bytes is dropped before dispatch, so it produces no child,
            // no add/delete mark and no node modify record.
            return;
        }
        // 判断是否为apply动作
        if (2 != AsnTranslatorUtil.integerValue(asn.iObjAction).intValue()) {
            // Action 2 is the apply action written by encodePoApplylst; match rules (action 1) and
            // the description (action 47) return here.
            return;
        }
        // 对不同applyRules解码
        switch (AsnUtil.intValue(asn.iObjName)) {
            // Codes missing from this switch, including 45, fall to the default and create
            // nothing; code 45 is read only by decodeIsGotoNextNode.
            case 6:
                decodeApplyCost(asn, mo, context);
                break;
            case 7:
                decodeApplyNextHop(asn, mo, context);
                break;
            case 11:
                decodeApplyLocalPreference(asn, mo, context);
                break;
            case 13:
                decodeApplyPreferredValue(asn, mo, context);
                break;
            case 14:
                decodeApplyAsPath(asn, mo, context);
                break;
            case 15:
                decodeApplyCommunity(asn, mo, context);
                break;
            case 16:
                decodeApplyExtendCommunity(asn, mo, context);
                break;
            case 20:
                decodeApplyCommunityFilterDelete(asn, mo, context);
                break;
            case 21:
                decodeApplyMplsLabel(asn, mo, context);
                break;
            case 22:
                decodeApplyGateway(asn, mo, context);
                break;
            case 23:
                decodeApplyNextHopBackUp(asn, mo, context);
                break;
            case 29:
                decodeApplyCostAdd(asn, mo, context);
                break;
            case 30:
                decodeApplyCostSub(asn, mo, context);
                break;
            case 32:
                decodeApplyIpv6NextHop(asn, mo, context);
                break;
            case 33:
                decodeApplyExtCmntySoo(asn, mo, context);
                break;
            case 43:
                decodeApplyQosLocalId(asn, mo, context);
                break;
            case 44:
                decodeApplyColor(asn, mo, context);
                break;
            default:
                break;
        }
    }

    /**
     * 解码applyCost
     *解码applyCost
     * @param asn       ASN对象
     * @param mo        MO对象
     * @param context   上下文
     * @throws VMFException 异常
     */
    private void decodeApplyCost(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo, IAsnTranslationContext context)
            throws VMFException {
        // Each child decoder follows this sequence: build a fresh child, copy the parent's key
        // fields onto it, parse the attribute text, attach it to the node, mark it added or
        // deleted from bits 1 and 2 of the rule's poOperMask, then record a node modify when
        // modifyRulesFlag is 1.
        ApplyCost applyCost = new ApplyCost();
        TranslatorUtil.setChildMoKeyByParentMo(applyCost, mo);
        String poAttrList = AsnTranslatorUtil.strValue(asn.poAttrList);
        // "inherit" selects INHERIT with no cost value. Digit-only text such as "20" selects
        // REPLACE with cost 20. Anything else, for example "-5", is logged and the ApplyCost is
        // still attached with neither choice nor value set.
        if (INHERIT.equals(poAttrList)) {
            applyCost.setApplyChoice(ApplyCost.APPLY_CHOICE_ENUM.INHERIT);
        } else if (isNumeric(poAttrList)) {
            applyCost.setApplyChoice(ApplyCost.APPLY_CHOICE_ENUM.REPLACE);
            applyCost.setCostValue(AsnTranslatorUtil.longValue(asn.poAttrList));
        } else {
            LOGGER.error("poAttrList of applyCost is invaild ! : {}", poAttrList);
        }
        // Setting the child replaces any ApplyCost an earlier rule in the same list placed on the
        // node, so among codes 6, 29 and 30 the last one decoded wins.
        mo.setApplyCost(applyCost);
        AsnTranslatorUtil.setAddOrDeleted(applyCost, RTP_NODE_SPEC_ADD_CHG, RTP_NODE_SPEC_DELETE_CHG, asn.poOperMask,
                context);
        addRtpNodeMofidy("applyCost", mo, applyCost, context);
    }

    /**
     * 解码applyLocalPreference
     *解码applyLocalPreference
     * @param asn       ASN对象
     * @param mo        MO对象
     * @param context   上下文
     * @throws VMFException 异常
     */
    private void decodeApplyLocalPreference(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo,
            IAsnTranslationContext context) throws VMFException {
        ApplyLocalPreference applyLocalPreference = new ApplyLocalPreference();
        TranslatorUtil.setChildMoKeyByParentMo(applyLocalPreference, mo);
        // Trimmed first so a stray trailing space is not taken as a separator.
        String attr = AsnTranslatorUtil.strValue(asn.poAttrList).trim();
        String localPreference = attr;
        // Example: "+ 50" splits into "+" and "50", giving ADD with 50; "50" has no space and
        // gives REPLACE with 50. An unknown sign token is logged, the choice stays unset, and the
        // second token is still used as the value.
        if (attr.contains(SPACE)) {
            String[] attrArr = attr.split(SPACE);
            if (ADD.equals(attrArr[0])) {
                applyLocalPreference.setApplyChoice(ApplyLocalPreference.APPLY_CHOICE_ENUM.ADD);
            } else if (SUB.equals(attrArr[0])) {
                applyLocalPreference.setApplyChoice(ApplyLocalPreference.APPLY_CHOICE_ENUM.SUB);
            } else {
                LOGGER.error("applyChoice of localPreference is invaild !");
            }
            localPreference = attrArr[1];
        } else {
            applyLocalPreference.setApplyChoice(ApplyLocalPreference.APPLY_CHOICE_ENUM.REPLACE);
        }
        // Only digit strings reach Long.parseLong, so no sign is parsed here; a digit string too
        // long for a long would still throw NumberFormatException.
        if (isNumeric(localPreference)) {
            applyLocalPreference.setLocalPreference(Long.parseLong(localPreference));
        } else {
            LOGGER.error("LocalPreference is not num ! But is : {}", localPreference);
        }
        mo.setApplyLocalPreference(applyLocalPreference);
        AsnTranslatorUtil.setAddOrDeleted(applyLocalPreference, RTP_NODE_SPEC_ADD_CHG, RTP_NODE_SPEC_DELETE_CHG,
                asn.poOperMask, context);
        addRtpNodeMofidy("applyLocalPreference", mo, applyLocalPreference, context);
    }

    /**
     * 解码applyNextHopBackUp
     *解码applyNextHopBackUp
     * @param asn       ASN对象
     * @param mo        MO对象
     * @param context   上下文
     * @throws VMFException 异常
     */
    private void decodeApplyNextHopBackUp(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo,
            IAsnTranslationContext context) throws VMFException {
        // Code 23 stores the raw text as the next hop without looking for the peer-address or
        // blackhole keywords that code 7 handles; both codes fill the same ApplyNextHop slot and
        // report the same child name.
        ApplyNextHop applyNextHop = new ApplyNextHop();
        TranslatorUtil.setChildMoKeyByParentMo(applyNextHop, mo);
        applyNextHop.setNextHop(AsnTranslatorUtil.strValue(asn.poAttrList));
        mo.setApplyNextHop(applyNextHop);
        AsnTranslatorUtil.setAddOrDeleted(applyNextHop, RTP_NODE_SPEC_ADD_CHG, RTP_NODE_SPEC_DELETE_CHG,
                asn.poOperMask, context);
        addRtpNodeMofidy("applyNextHop", mo, applyNextHop, context);
    }

    /**
     * 解码applyCostAdd
     *解码applyCostAdd
     * @param asn       ASN对象
     * @param mo        MO对象
     * @param context   上下文
     * @throws VMFException 异常
     */
    private void decodeApplyCostAdd(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo, IAsnTranslationContext context)
            throws VMFException {
        // Code 29 always means ADD; the value is read as a long by AsnTranslatorUtil without the
        // digit check that code 6 applies.
        ApplyCost applyAddCost = new ApplyCost();
        TranslatorUtil.setChildMoKeyByParentMo(applyAddCost, mo);
        applyAddCost.setApplyChoice(ApplyCost.APPLY_CHOICE_ENUM.ADD);
        applyAddCost.setCostValue(AsnTranslatorUtil.longValue(asn.poAttrList));
        mo.setApplyCost(applyAddCost);
        AsnTranslatorUtil.setAddOrDeleted(applyAddCost, RTP_NODE_SPEC_ADD_CHG, RTP_NODE_SPEC_DELETE_CHG,
                asn.poOperMask, context);
        addRtpNodeMofidy("applyCost", mo, applyAddCost, context);
    }

    /**
     * 解码applyCostSub
     *解码applyCostSub
     * @param asn       ASN对象
     * @param mo        MO对象
     * @param context   上下文
     * @throws VMFException 异常
     */
    private void decodeApplyCostSub(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo, IAsnTranslationContext context)
            throws VMFException {
        // Code 30 always means SUB, with the value read the same way as for code 29.
        ApplyCost applyAddCost = new ApplyCost();
        TranslatorUtil.setChildMoKeyByParentMo(applyAddCost, mo);
        applyAddCost.setApplyChoice(ApplyCost.APPLY_CHOICE_ENUM.SUB);
        applyAddCost.setCostValue(AsnTranslatorUtil.longValue(asn.poAttrList));
        mo.setApplyCost(applyAddCost);
        AsnTranslatorUtil.setAddOrDeleted(applyAddCost, RTP_NODE_SPEC_ADD_CHG, RTP_NODE_SPEC_DELETE_CHG,
                asn.poOperMask, context);
        addRtpNodeMofidy("applyCost", mo, applyAddCost, context);
    }

    /**
     * 解码applyExtendCommunity
     *解码applyExtendCommunity
     * @param asn       ASN对象
     * @param mo        MO对象
     * @param context   上下文
     * @throws VMFException 异常
     */
    private void decodeApplyExtendCommunity(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo,
            IAsnTranslationContext context) throws VMFException {
        ApplyExtendCommunity applyExtendCommunity = new ApplyExtendCommunity();
        TranslatorUtil.setChildMoKeyByParentMo(applyExtendCommunity, mo);
        Collection<ApplyExtCmntyString> applyExtCmntyStrings = new LinkedList<>();
        String value = AsnTranslatorUtil.strValue(asn.poAttrList);
        String splitFlag = SPACE;
        // The last space-separated token is tested for "additive". With no space, lastIndexOf
        // returns -1, the substring starts at 0 and the whole text is the token, so a lone value
        // is kept unless it is exactly "additive".
        int flagIndex = value.lastIndexOf(splitFlag);
        String flag = value.substring(flagIndex + splitFlag.length());
        if (flag.equals(ADDITIVE)) {
            applyExtendCommunity.setAdditiveFlag(true);
            // Dropping the keyword leaves only the values. Example: "rt 1:1 rt 2:2 additive"
            // becomes "rt 1:1 rt 2:2".
            value = value.substring(0, flagIndex);
        }
        // Removing every "rt" turns "rt 1:1 rt 2:2" into " 1:1  2:2", which trims to "1:1  2:2";
        // splitting on two spaces then yields 1:1 and 2:2. The single-value form "1:1" has no
        // double space and yields one entry.
        String temp = value.replace("rt", "").trim();
        String[] cmntyStrings = temp.split("  ");
        for (String cmntyString : cmntyStrings) {
            ApplyExtCmntyString applyExtCmntyString = new ApplyExtCmntyString();
            TranslatorUtil.setChildMoKeyByParentMo(applyExtCmntyString, applyExtendCommunity);
            applyExtCmntyString.setStringValue(cmntyString.trim());
            applyExtCmntyStrings.add(applyExtCmntyString);
            // Each string child gets the same add/delete marking as its parent, taken from the
            // same rule mask.
            AsnTranslatorUtil.setAddOrDeleted(applyExtCmntyString, RTP_NODE_SPEC_ADD_CHG, RTP_NODE_SPEC_DELETE_CHG,
                    asn.poOperMask, context);
        }
        applyExtendCommunity.setApplyExtCmntyStrings(applyExtCmntyStrings);
        mo.setApplyExtendCommunity(applyExtendCommunity);
        AsnTranslatorUtil.setAddOrDeleted(applyExtendCommunity, RTP_NODE_SPEC_ADD_CHG, RTP_NODE_SPEC_DELETE_CHG,
                asn.poOperMask, context);
        addRtpNodeMofidy("applyExtendCommunity", mo, applyExtendCommunity, context);
    }

    /**
     * 解码ApplyExtCmntySoo
     *解码ApplyExtCmntySoo
     * @param asn       ASN对象
     * @param mo        MO对象
     * @param context   上下文
     * @throws VMFException 异常
     */
    private void decodeApplyExtCmntySoo(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo,
            IAsnTranslationContext context) throws VMFException {
        ApplyExtCmntySoo applyExtCmntySoo = new ApplyExtCmntySoo();
        TranslatorUtil.setChildMoKeyByParentMo(applyExtCmntySoo, mo);
        Collection<ApplyExtCmntySooString> applyExtCmntySooStrings = new LinkedList<>();
        String value = AsnTranslatorUtil.strValue(asn.poAttrList);
        String splitFlag = SPACE;
        // Same keyword detection as the extended-community decoder: a missing space makes
        // lastIndexOf return -1 and the whole text becomes the candidate token.
        int flagIndex = value.lastIndexOf(splitFlag);
        String flag = value.substring(flagIndex + splitFlag.length());
        if (flag.equals(ADDITIVE)) {
            applyExtCmntySoo.setOperationType(ApplyExtCmntySoo.OPERATION_TYPE_ENUM.ADDITIVE);
            value = value.substring(0, flagIndex);
        }
        String temp = value.trim();
        // Values are separated by single spaces, matching encodeApplyExtCmntySoo. Example: "1:1
        // 2:2 additive" gives ADDITIVE and two strings; "1:1 2:2" leaves the operation unset and
        // gives the same two strings.
        String[] cmntySooStrings = temp.split(SPACE);
        for (String cmntySooString : cmntySooStrings) {
            ApplyExtCmntySooString applyExtCmntySooString = new ApplyExtCmntySooString();
            TranslatorUtil.setChildMoKeyByParentMo(applyExtCmntySooString, applyExtCmntySoo);
            applyExtCmntySooString.setStringValue(cmntySooString.trim());
            applyExtCmntySooStrings.add(applyExtCmntySooString);
            AsnTranslatorUtil.setAddOrDeleted(applyExtCmntySooString, RTP_NODE_SPEC_ADD_CHG, RTP_NODE_SPEC_DELETE_CHG,
                    asn.poOperMask, context);
        }
        applyExtCmntySoo.setApplyExtCmntySooStrings(applyExtCmntySooStrings);
        mo.setApplyExtCmntySoo(applyExtCmntySoo);
        AsnTranslatorUtil.setAddOrDeleted(applyExtCmntySoo, RTP_NODE_SPEC_ADD_CHG, RTP_NODE_SPEC_DELETE_CHG,
                asn.poOperMask, context);
        addRtpNodeMofidy("applyExtCmntySoo", mo, applyExtCmntySoo, context);
    }

    /**
     * 解码applyCommunityFilterDelete
     *解码applyCommunityFilterDelete
     * @param asn       ASN对象
     * @param mo        MO对象
     * @param context   上下文
     * @throws VMFException 异常
     */
    private void decodeApplyCommunityFilterDelete(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo,
            IAsnTranslationContext context) throws VMFException {
        ApplyCommunityFilterDelete applyCommFilterDelete = new ApplyCommunityFilterDelete();
        TranslatorUtil.setChildMoKeyByParentMo(applyCommFilterDelete, mo);
        // The attribute text is stored as the community name or number unchanged.
        applyCommFilterDelete.setCommunityNameOrNum(AsnTranslatorUtil.strValue(asn.poAttrList));
        mo.setApplyCommunityFilterDelete(applyCommFilterDelete);
        AsnTranslatorUtil.setAddOrDeleted(applyCommFilterDelete, RTP_NODE_SPEC_ADD_CHG, RTP_NODE_SPEC_DELETE_CHG,
                asn.poOperMask, context);
        addRtpNodeMofidy("applyCommunityFilterDelete", mo, applyCommFilterDelete, context);
    }

    /**
     * 解码applyPreferredValue
     *解码applyPreferredValue
     * @param asn       ASN对象
     * @param mo        MO对象
     * @param context   上下文
     * @throws VMFException 异常
     */
    private void decodeApplyPreferredValue(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo,
            IAsnTranslationContext context) throws VMFException {
        ApplyPreferredValue applyPreferredValue = new ApplyPreferredValue();
        TranslatorUtil.setChildMoKeyByParentMo(applyPreferredValue, mo);
        // The preferred value is read as a long from the attribute bytes.
        applyPreferredValue.setPreferredValue(AsnTranslatorUtil.longValue(asn.poAttrList));
        mo.setApplyPreferredValue(applyPreferredValue);
        AsnTranslatorUtil.setAddOrDeleted(applyPreferredValue, RTP_NODE_SPEC_ADD_CHG, RTP_NODE_SPEC_DELETE_CHG,
                asn.poOperMask, context);
        addRtpNodeMofidy("applyPreferredValue", mo, applyPreferredValue, context);
    }

    /**
     * 解码applyColor
     *解码applyColor
     * @param asn       ASN对象
     * @param mo        MO对象
     * @param context   上下文
     * @throws VMFException 异常
     */
    private void decodeApplyColor(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo, IAsnTranslationContext context)
        throws VMFException {
        ApplyExtCmntyColor applyExtCmntyColor = new ApplyExtCmntyColor();
        TranslatorUtil.setChildMoKeyByParentMo(applyExtCmntyColor, mo);
        // The color string is stored exactly as received, mirroring the pass-through in
        // encodePoApplylst.
        applyExtCmntyColor.setStringValue(AsnTranslatorUtil.strValue(asn.poAttrList));
        mo.setApplyExtCmntyColor(applyExtCmntyColor);
        AsnTranslatorUtil.setAddOrDeleted(applyExtCmntyColor, RTP_NODE_SPEC_ADD_CHG, RTP_NODE_SPEC_DELETE_CHG,
            asn.poOperMask, context);
        addRtpNodeMofidy("applyExtCmntyColor", mo, applyExtCmntyColor, context);
    }

    /**
     * 解码applyGateway
     *解码applyGateway
     * @param asn       ASN对象
     * @param mo        MO对象
     * @param context   上下文
     * @throws VMFException 异常
     */
    private void decodeApplyGateway(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo, IAsnTranslationContext context)
            throws VMFException {
        ApplyGateway applyGateway = new ApplyGateway();
        TranslatorUtil.setChildMoKeyByParentMo(applyGateway, mo);
        // The attribute text is not read; every code 22 rule becomes the "origin-nexthop" choice.
        applyGateway.setApplyChoice("origin-nexthop");
        mo.setApplyGateway(applyGateway);
        AsnTranslatorUtil.setAddOrDeleted(applyGateway, RTP_NODE_SPEC_ADD_CHG, RTP_NODE_SPEC_DELETE_CHG,
                asn.poOperMask, context);
        addRtpNodeMofidy("applyGateway", mo, applyGateway, context);
    }

    /**
     * 解码applyMplsLabel
     *解码applyMplsLabel
     * @param asn       ASN对象
     * @param mo        MO对象
     * @param context   上下文
     * @throws VMFException 异常
     */
    private void decodeApplyMplsLabel(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo, IAsnTranslationContext context)
            throws VMFException {
        ApplyMplsLabel applyMplsLabel = new ApplyMplsLabel();
        TranslatorUtil.setChildMoKeyByParentMo(applyMplsLabel, mo);
        // Boolean.parseBoolean returns true only for "true" ignoring case; any other text,
        // including a digit, gives false.
        applyMplsLabel.setMplsLabel(Boolean.parseBoolean(AsnTranslatorUtil.strValue(asn.poAttrList)));
        mo.setApplyMplsLabel(applyMplsLabel);
        AsnTranslatorUtil.setAddOrDeleted(applyMplsLabel, RTP_NODE_SPEC_ADD_CHG, RTP_NODE_SPEC_DELETE_CHG,
                asn.poOperMask, context);
        addRtpNodeMofidy("applyMplsLabel", mo, applyMplsLabel, context);
    }

    /**
     * ASN2MO，返回isGotoNextNode
     *ASN2MO，返回isGotoNextNode
     * @param asn       ASN对象
     * @return  如果下一个节点继续匹配，返回true
     * @throws VMFException 异常
     */
    public boolean decodeIsGotoNextNode(QAsnRoutePolicyNodeInfo asn)
        throws VMFException {
        // Unlike the child decoders this reads no context, records nothing and leaves
        // modifyRulesFlag alone; a missing list means false.
        if (asn.lstRulesInfo == null) {
            return false;
        }
        boolean isGotoNextNode = false;
        // Only iObjName is compared, not the action, and the scan stops at the first code 45 rule.
        // Example: a code 45 rule with text "TRUE" returns true; no such rule, or text "yes",
        // returns false.
        for (Object o : asn.lstRulesInfo) {
            QAsnRoutePolicyRulesInfo qAsnRoutePolicyRulesInfo = (QAsnRoutePolicyRulesInfo) o;
            if (45 == AsnUtil.intValue(qAsnRoutePolicyRulesInfo.iObjName)) {
                isGotoNextNode = Boolean.parseBoolean(AsnTranslatorUtil.strValue(qAsnRoutePolicyRulesInfo.poAttrList));
                break;
            }
        }
        return isGotoNextNode;
    }

    /**
     * 解析node描述
     *解析node描述
     * @param asn       ASN
     * @return  描述
     * @throws VMFException 异常
     */
    public String decodeNodeDescription(QAsnRoutePolicyNodeInfo asn) throws VMFException {
        // Returns null both when there are no rules and when no code 47 rule exists; the first
        // code 47 rule wins and its action is not checked.
        if (asn.lstRulesInfo == null) {
            return null;
        }
        for (Object o : asn.lstRulesInfo) {
            QAsnRoutePolicyRulesInfo qAsnRoutePolicyRulesInfo = (QAsnRoutePolicyRulesInfo) o;
            if (47 == AsnUtil.intValue(qAsnRoutePolicyRulesInfo.iObjName)) {
                return AsnTranslatorUtil.strValue(qAsnRoutePolicyRulesInfo.poAttrList);
            }
        }
        return null;
    }

    /**
     * 解码applyAsPath
     *解码applyAsPath
     * @param asn       ASN对象
     * @param mo        MO对象
     * @param context   上下文
     * @throws VMFException 异常
     */
    private void decodeApplyAsPath(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo, IAsnTranslationContext context)
            throws VMFException {
        ApplyAsPath applyAsPath = new ApplyAsPath();
        TranslatorUtil.setChildMoKeyByParentMo(applyAsPath, mo);

        // Trimmed so the last token is the operation keyword. Text with no space, such as "none"
        // alone, skips the parsing block and leaves an ApplyAsPath with no operation type and no
        // strings.
        String poAttrList = AsnTranslatorUtil.strValue(asn.poAttrList).trim();
        if (poAttrList.contains(SPACE)) {
            String[] attrArr = poAttrList.split(SPACE);
            // 处理operation Type
            if (ADDITIVE.equals(attrArr[attrArr.length - 1])) {
                applyAsPath.setOperationType(ApplyAsPath.OPERATION_TYPE_ENUM.ADDITIVE);
            } else if (DELETE.equals(attrArr[attrArr.length - 1])) {
                applyAsPath.setOperationType(ApplyAsPath.OPERATION_TYPE_ENUM.DEL_SPECIAL);
            } else if (OVERWRITE.equals(attrArr[attrArr.length - 1])) {
                applyAsPath.setOperationType(ApplyAsPath.OPERATION_TYPE_ENUM.REPLACE);
            } else {
                // 不可能走到这里，为了容错处理。
                LOGGER.error("operationType of ApplyAsPath is invaild ! --{}", attrArr[attrArr.length - 1]);
            }
            // 遍历array，生成 path strings 类
            Collection<AsPathString> asPathStrings = new ArrayList<>();
            // Sequence numbers start at 1 and follow token order, so the first path string in the
            // text gets 1.
            long seqNum = 1;
            // Stops one short of the end so the operation keyword never becomes a path string.
            for (int i = 0; i < attrArr.length - 1; i++) {
                // "none" under REPLACE is the encoded form of DELETE. Example: "none overwrite"
                // splits into "none" and "overwrite"; REPLACE is chosen, then i = 0 hits "none",
                // the type becomes DELETE and the loop stops with an empty collection.
                if (NONE.equals(attrArr[i])
                        && ApplyAsPath.OPERATION_TYPE_ENUM.REPLACE.equals(applyAsPath.getOperationType())) {
                    applyAsPath.setOperationType(ApplyAsPath.OPERATION_TYPE_ENUM.DELETE);
                    break;
                }
                AsPathString asPathString = new AsPathString();
                TranslatorUtil.setChildMoKeyByParentMo(asPathString, applyAsPath);
                asPathString.setStringValue(attrArr[i]);
                asPathString.setSequenceNumber(seqNum);
                asPathStrings.add(asPathString);
                seqNum++;
            }
            // The collection is added even when empty, as in the DELETE case above.
            applyAsPath.addAsPathStrings(asPathStrings);
        }
        mo.setApplyAsPath(applyAsPath);
        AsnTranslatorUtil.setAddOrDeleted(applyAsPath, RTP_NODE_SPEC_ADD_CHG, RTP_NODE_SPEC_DELETE_CHG,
                asn.poOperMask, context);
        addRtpNodeMofidy("applyAsPath", mo, applyAsPath, context);
    }

    /**
     * 解码ApplyCommunity
     *解码ApplyCommunity
     * @param asn       ASN对象
     * @param mo        MO对象
     * @param context   上下文
     * @throws VMFException 异常
     */
    private void decodeApplyCommunity(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo, IAsnTranslationContext context)
            throws VMFException {
        ApplyCommunity applyCommunity = new ApplyCommunity();
        TranslatorUtil.setChildMoKeyByParentMo(applyCommunity, mo);

        String poAttrList = AsnTranslatorUtil.strValue(asn.poAttrList).trim();
        if (poAttrList.contains(SPACE)) {
            String[] attrArr = poAttrList.split(SPACE);
            // Any multi-token text that does not end in "additive" counts as REPLACE.
            if (ADDITIVE.equals(attrArr[attrArr.length - 1])) {
                applyCommunity.setOperationType(ApplyCommunity.OPERATION_TYPE_ENUM.ADDITIVE);
            } else {
                applyCommunity.setOperationType(ApplyCommunity.OPERATION_TYPE_ENUM.REPLACE);
            }
            // With a leading "community-list" token only the second token is kept, as the list
            // name, and no ApplyCmntyString entries are built. Example: "community-list L1
            // additive" gives ADDITIVE with list name L1.
            if (COMMUNITY_LIST.equals(attrArr[0])) {
                applyCommunity.setIsAplCmntyListName(true);
                applyCommunity.setCmntyListName(attrArr[1]);
            } else {
                Collection<ApplyCmntyString> applyCmntyStrings = new ArrayList<>();
                // 遍历array，生成 community strings 类
                int length = attrArr.length;
                // The trailing keyword is left out of the values. Example: "100:1 200:2 additive"
                // has three tokens, length becomes 2, and two strings are built.
                if (ADDITIVE.equals(attrArr[attrArr.length - 1])) {
                    length = attrArr.length - 1;
                }
                for (int i = 0; i < length; i++) {
                    ApplyCmntyString applyCmntyString = new ApplyCmntyString();
                    TranslatorUtil.setChildMoKeyByParentMo(applyCmntyString, applyCommunity);
                    applyCmntyString.setStringValue(attrArr[i]);
                    applyCmntyStrings.add(applyCmntyString);
                }
                applyCommunity.addApplyCmntyStrings(applyCmntyStrings);
            }
        } else if (NONE.equals(poAttrList)) {
            applyCommunity.setOperationType(ApplyCommunity.OPERATION_TYPE_ENUM.DELETE);
        } else {
            // Any other single token is one community value under REPLACE, for example "100:1".
            applyCommunity.setOperationType(ApplyCommunity.OPERATION_TYPE_ENUM.REPLACE);
            Collection<ApplyCmntyString> applyCmntyStrings = new ArrayList<>();
            ApplyCmntyString applyCmntyString = new ApplyCmntyString();
            TranslatorUtil.setChildMoKeyByParentMo(applyCmntyString, applyCommunity);
            applyCmntyString.setStringValue(poAttrList);
            applyCmntyStrings.add(applyCmntyString);
            applyCommunity.addApplyCmntyStrings(applyCmntyStrings);
        }
        mo.setApplyCommunity(applyCommunity);
        // When AsnTranslatorUtil.isModifyProperty reports the community-change bit (4) for this
        // rule, the values are reconciled with the stored rows instead of the whole ApplyCommunity
        // being marked added or deleted.
        if (AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask, RTP_NODE_SPEC_COMMUNITY_CHG)) {
            //有改变操作时，与数据库中原有的ApplyCmntyString对比，记录新增与删除
            Collection<ApplyCmntyString> applyCmntyStrings = new ArrayList<>(applyCommunity.getApplyCmntyStrings());
            IDao dao = DaoFactory.getInstance().getDefaultDao(null);
            // Stored rows are queried by devID, vrID, name and nodeSequence, with those fields
            // taken from the newly decoded strings, which carry the parent's key through
            // setChildMoKeyByParentMo.
            Collection<ApplyCmntyString> applyCmntyStringDBs = dao.queryByFields(ApplyCmntyString.class,
                    new String[]{"devID", "vrID", "name", "nodeSequence"}, applyCmntyStrings, false);
            // The node ends up holding the union of new and stored values; the HashSet merges
            // equal entries, so ApplyCmntyString equality decides what counts as a duplicate.
            Set<ApplyCmntyString> setApplyCmntyString = new HashSet<>();
            setApplyCmntyString.addAll(applyCmntyStrings);
            setApplyCmntyString.addAll(applyCmntyStringDBs);
            applyCommunity.setApplyCmntyStrings(setApplyCmntyString);

            //添加的
            IMOChangeRecord<ApplyCmntyString> recordApplyCmntyString = context.getTransactionContext()
                    .addChangeRecord(ApplyCmntyString.class);
            // A decoded value not among the stored rows is recorded as a create. Example: stored
            // 100:1 and 200:2, decoded 200:2 and 300:3: 300:3 is created here, 100:1 is deleted in
            // the next loop, and 200:2 produces no record.
            for (ApplyCmntyString applyCmntyString : applyCmntyStrings) {
                if (applyCmntyStringDBs.contains(applyCmntyString)) {
                    continue;
                }
                recordApplyCmntyString.addCreate(applyCmntyString);
            }
            //要删除的ApplyCmntyString
            for (ApplyCmntyString applyCmntyStringDB : applyCmntyStringDBs) {
                if (applyCmntyStrings.contains(applyCmntyStringDB)) {
                    continue;
                }
                recordApplyCmntyString.addDelete(applyCmntyStringDB);
            }
            // The parent is recorded as modified in its applyCmntyStrings property only, so on
            // this path it gets no add/delete mark.
            IMOChangeRecord<ApplyCommunity> record = context.getTransactionContext()
                    .addChangeRecord(ApplyCommunity.class);
            record.addModify(applyCommunity, Arrays.asList("applyCmntyStrings"));
        } else {
            AsnTranslatorUtil.setAddOrDeleted(applyCommunity, RTP_NODE_SPEC_ADD_CHG, RTP_NODE_SPEC_DELETE_CHG,
                    asn.poOperMask, context);
        }
        // Reached on both paths, so the node modify is still recorded when modifyRulesFlag is 1.
        addRtpNodeMofidy("applyCommunity", mo, applyCommunity, context);
    }

    /**
     * 解码applyNextHop
     *解码applyNextHop
     * @param asn       ASN对象
     * @param mo        MO对象
     * @param context   上下文
     * @throws VMFException 异常
     */
    private void decodeApplyNextHop(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo, IAsnTranslationContext context)
            throws VMFException {
        ApplyNextHop applyNextHop = new ApplyNextHop();
        TranslatorUtil.setChildMoKeyByParentMo(applyNextHop, mo);
        String attr = AsnTranslatorUtil.strValue(asn.poAttrList);
        // The keywords become flags and leave the next-hop text unset; any other text is taken as
        // the address, inverting encodeApplyNextHop.
        if (PEER_ADDRESS.equals(attr)) {
            applyNextHop.setIsPeerAddress(true);
        } else if (BLACKHOLE.equals(attr)) {
            applyNextHop.setIsBlackHole(true);
        } else {
            applyNextHop.setNextHop(attr);
        }
        mo.setApplyNextHop(applyNextHop);
        AsnTranslatorUtil.setAddOrDeleted(applyNextHop, RTP_NODE_SPEC_ADD_CHG, RTP_NODE_SPEC_DELETE_CHG,
                asn.poOperMask, context);
        addRtpNodeMofidy("applyNextHop", mo, applyNextHop, context);
    }

    /**
     * 解码applyIpv6NextHop
     *解码applyIpv6NextHop
     * @param asn       ASN对象
     * @param mo        MO对象
     * @param context   上下文
     * @throws VMFException 异常
     */
    private void decodeApplyIpv6NextHop(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo,
            IAsnTranslationContext context) throws VMFException {
        ApplyIpv6NextHop applyIpv6NextHop = new ApplyIpv6NextHop();
        TranslatorUtil.setChildMoKeyByParentMo(applyIpv6NextHop, mo);
        // Same keyword handling as the IPv4 decoder, filling the IPv6 next-hop field instead.
        String attr = AsnTranslatorUtil.strValue(asn.poAttrList);
        if (PEER_ADDRESS.equals(attr)) {
            applyIpv6NextHop.setIsPeerAddress(true);
        } else if (BLACKHOLE.equals(attr)) {
            applyIpv6NextHop.setIsBlackHole(true);
        } else {
            applyIpv6NextHop.setIpv6NextHop(attr);
        }
        mo.setApplyIpv6NextHop(applyIpv6NextHop);
        AsnTranslatorUtil.setAddOrDeleted(applyIpv6NextHop, RTP_NODE_SPEC_ADD_CHG, RTP_NODE_SPEC_DELETE_CHG,
                asn.poOperMask, context);
        addRtpNodeMofidy("applyIpv6NextHop", mo, applyIpv6NextHop, context);
    }

    /**
     * 解码applyQosLocalId
     *解码applyQosLocalId
     * @param asn       ASN对象
     * @param mo        MO对象
     * @param context   上下文
     * @throws VMFException 异常
     */
    private void decodeApplyQosLocalId(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo, IAsnTranslationContext context)
            throws VMFException {
        ApplyQosPara applyQosPara = new ApplyQosPara();
        TranslatorUtil.setChildMoKeyByParentMo(applyQosPara, mo);
        applyQosPara.setQosLocalID(AsnTranslatorUtil.longValue(asn.poAttrList));
        // The QoS type is fixed to QOS_ID because code 43 carries only the local ID.
        applyQosPara.setQosType(ApplyQosPara.QOS_TYPE_ENUM.QOS_ID);
        mo.setApplyQosPara(applyQosPara);
        AsnTranslatorUtil.setAddOrDeleted(applyQosPara, RTP_NODE_SPEC_ADD_CHG, RTP_NODE_SPEC_DELETE_CHG,
                asn.poOperMask, context);
        addRtpNodeMofidy("applyQosPara", mo, applyQosPara, context);
    }

    /**
     * 是否为数字
     *是否为数字
     * @param value     字符串
     * @return  true 为数字，false 为非数字
     */
    public boolean isNumeric(String value) {
        // The pattern is compiled on every call. matches() needs the whole string to be digits, so
        // "12" passes while "-12" or "1.5" fail; since * allows zero digits, an empty string also
        // passes.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher matcher = pattern.matcher(value);
        return matcher.matches();
    }

    /**
     * 对poRulelst的rules子类型解码
     *对poRulelst的rules子类型解码
     * @param asn       ASN对象
     * @param mo        MO对象
     * @param context   上下文
     * @throws VMFException 异常
     */
    private void decodeRule(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo, IAsnTranslationContext context)
            throws VMFException {
        // 判断Rules节点下的poAttrList，是否有实际的设置属性
        if (null == asn.poAttrList) {
            return;
        }
        // 判断是否为match动作
        if (1 != AsnUtil.intValue(asn.iObjAction)) {
            // Only match rules (action 1) continue; apply rules (action 2) and the description
            // (action 47) return here.
            return;
        }
        // 对不同matchRules解码，未列出的类型不处理
        switch (AsnUtil.intValue(asn.iObjName)) {
            case 48:
                decodeMatchRouteType(asn, mo, context);
                break;
            case 1:
                decodeMatchRouteSourceAcl(asn, mo, context);
                break;
            case 2:
                decodeMatchRtSrcPrefixFilter(asn, mo, context);
                break;
            case 3:
                decodeMatchNextHopPrefixFilter(asn, mo, context);
                break;
            case 4:
                decodeMatchNexthopAcl(asn, mo, context);
                break;
            case 5:
                // Code 5 is the only case that passes no context, so interface children get no
                // add/delete mark and no node modify record.
                decodeMatchInterface(asn, mo);
                break;
            case 6:
                decodeMatchCost(asn, mo, context);
                break;
            case 8:
                //匹配目的acl
                decodeMatchDestinationAcl(asn, mo, context);
                break;
            case 9:
                //匹配目的ip
                decodeMatchDestPrefixFilter(asn, mo, context);
                break;
            case 17:
                //匹配AS路径特征码
                decodeMatchAsPathFilter(asn, mo, context);
                break;
            case 18:
                //匹配community
                decodeMatchCommunityFilter(asn, mo, context);
                break;
            case 19:
                decodeMatchExtcommunityFilter(asn, mo, context);
                break;
            case 21:
                decodeMatchMplsLabel(asn, mo, context);
                break;
            case 27:
                decodeMatchRdFilterForRoutePolicy(asn, mo, context);
                break;
            case 31:
                //匹配IPV6目的IP前缀过滤器
                decodeMatchDestPrefix6Filter(asn, mo, context);
                break;
            case 32:
                decodeMatchProtocol(asn, mo, context);
                break;
            case 35:
                decodeMatchExtCmntySooList(asn, mo, context);
                break;
            case 36:
                decodeMatchGroupAddrAcl(asn, mo, context);
                break;
            case 37:
                decodeMatchGroupAddrPrefix(asn, mo, context);
                break;
            case 38:
                decodeMatchNextHopPrefix6Filter(asn, mo, context);
                break;
            case 39:
                decodeMatchNextHopAcl6(asn, mo, context);
                break;
            case 40:
                decodeMatchRtSrcAcl6(asn, mo, context);
                break;
            case 41:
                decodeMatchRtSrcPrefix6Filter(asn, mo, context);
                break;
            case 42:
                decodeMatchDestAcl6(asn, mo, context);
                break;
            default:
                break;
        }
    }

    /**
     * 解码添加MatchRouteType
     * @param asn      ASN对象
     * @param mo       MO对象
     * @param context  上下文
     * @throws VMFException 异常
     */
    private void decodeMatchRouteType(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo, IAsnTranslationContext context)
            throws VMFException {
        MatchRouteType matchRouteType = new MatchRouteType();
        TranslatorUtil.setChildMoKeyByParentMo(matchRouteType, mo);
        // The route type is read as an integer, matching the value encodePoRulelst writes under
        // code 48.
        matchRouteType.setRouteType(AsnTranslatorUtil.integerValue(asn.poAttrList));

        // Added through a one-element collection, so each code 48 rule appends one entry to the
        // node's route types instead of replacing them; the other multi-valued match decoders use
        // the same pattern.
        Collection<MatchRouteType> matchRouteTypes = new ArrayList<>();
        matchRouteTypes.add(matchRouteType);
        mo.addMatchRouteTypes(matchRouteTypes);
        AsnTranslatorUtil.setAddOrDeleted(matchRouteType, RTP_NODE_SPEC_ADD_CHG, RTP_NODE_SPEC_DELETE_CHG,
                asn.poOperMask, context);
        addRtpNodeMofidy("matchRouteTypes", mo, matchRouteType, context);
    }

    /**
     * 解码matchRouteSourceAcl
     * @param asn       ASN对象
     * @param mo        MO对象
     * @param context   上下文
     * @throws VMFException 异常
     */
    private void decodeMatchRouteSourceAcl(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo,
            IAsnTranslationContext context) throws VMFException {
        MatchRouteSourceAcl matchRouteSourceAcl = new MatchRouteSourceAcl();
        TranslatorUtil.setChildMoKeyByParentMo(matchRouteSourceAcl, mo);
        matchRouteSourceAcl.setAclNameOrNum(AsnTranslatorUtil.strValue(asn.poAttrList));
        // set replaces any earlier value, so with two code 1 rules in one list the later one
        // remains on the node.
        mo.setMatchRouteSourceAcl(matchRouteSourceAcl);
        AsnTranslatorUtil.setAddOrDeleted(matchRouteSourceAcl, RTP_NODE_SPEC_ADD_CHG, RTP_NODE_SPEC_DELETE_CHG,
                asn.poOperMask, context);
        addRtpNodeMofidy("matchRouteSourceAcl", mo, matchRouteSourceAcl, context);
    }

    /**
     * 解码matchRtSrcPrefixFilter
     * @param asn       ASN对象
     * @param mo        MO对象
     * @param context   上下文
     * @throws VMFException 异常
     */
    private void decodeMatchRtSrcPrefixFilter(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo,
            IAsnTranslationContext context) throws VMFException {
        MatchRtSrcPrefixFilter matchRtSrcPrefixFilter = new MatchRtSrcPrefixFilter();
        TranslatorUtil.setChildMoKeyByParentMo(matchRtSrcPrefixFilter, mo);
        matchRtSrcPrefixFilter.setPrefixName(AsnTranslatorUtil.strValue(asn.poAttrList));
        mo.setMatchRtSrcPrefixFilter(matchRtSrcPrefixFilter);
        AsnTranslatorUtil.setAddOrDeleted(matchRtSrcPrefixFilter, RTP_NODE_SPEC_ADD_CHG, RTP_NODE_SPEC_DELETE_CHG,
                asn.poOperMask, context);
        addRtpNodeMofidy("matchRtSrcPrefixFilter", mo, matchRtSrcPrefixFilter, context);
    }

    /**
     * 解码matchNextHopPrefixFilter
     * @param asn       ASN对象
     * @param mo        MO对象
     * @param context   上下文
     * @throws VMFException 异常
     */
    private void decodeMatchNextHopPrefixFilter(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo,
            IAsnTranslationContext context) throws VMFException {
        MatchNextHopPrefixFilter matchNextHopPrefixFilter = new MatchNextHopPrefixFilter();
        TranslatorUtil.setChildMoKeyByParentMo(matchNextHopPrefixFilter, mo);
        matchNextHopPrefixFilter.setPrefixName(AsnTranslatorUtil.strValue(asn.poAttrList));
        mo.setMatchNextHopPrefixFilter(matchNextHopPrefixFilter);
        AsnTranslatorUtil.setAddOrDeleted(matchNextHopPrefixFilter, RTP_NODE_SPEC_ADD_CHG, RTP_NODE_SPEC_DELETE_CHG,
                asn.poOperMask, context);
        addRtpNodeMofidy("matchNextHopPrefixFilter", mo, matchNextHopPrefixFilter, context);
    }

    /**
     * 解码matchNexthopAcl
     * @param asn       ASN对象
     * @param mo        MO对象
     * @param context   上下文
     * @throws VMFException 异常
     */
    private void decodeMatchNexthopAcl(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo,
            IAsnTranslationContext context) throws VMFException {
        MatchNexthopAcl matchNexthopAcl = new MatchNexthopAcl();
        TranslatorUtil.setChildMoKeyByParentMo(matchNexthopAcl, mo);
        matchNexthopAcl.setAclNameOrNum(AsnTranslatorUtil.strValue(asn.poAttrList));
        mo.setMatchNexthopAcl(matchNexthopAcl);
        AsnTranslatorUtil.setAddOrDeleted(matchNexthopAcl, RTP_NODE_SPEC_ADD_CHG, RTP_NODE_SPEC_DELETE_CHG,
                asn.poOperMask, context);
        addRtpNodeMofidy("matchNexthopAcl", mo, matchNexthopAcl, context);
    }

    /**
     * 解码matchGroupAddrAcl
     * @param asn       ASN对象
     * @param mo        MO对象
     * @param context   上下文
     * @throws VMFException 异常
     */
    private void decodeMatchGroupAddrAcl(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo,
            IAsnTranslationContext context) throws VMFException {
        MatchGroupAddr matchGroupAddr = new MatchGroupAddr();
        TranslatorUtil.setChildMoKeyByParentMo(matchGroupAddr, mo);
        matchGroupAddr.setAclNameOrNum(AsnTranslatorUtil.strValue(asn.poAttrList));
        // The filter type comes from the code: 36 gives MATCH_ACL with the ACL name, 37 gives
        // MATCH_PREFIX with the prefix name. Both share the node's single group address slot, so
        // the later rule wins.
        matchGroupAddr.setMchFilterType(MatchGroupAddr.MCH_FILTER_TYPE_ENUM.MATCH_ACL);
        mo.setMatchGroupAddr(matchGroupAddr);
        AsnTranslatorUtil.setAddOrDeleted(matchGroupAddr, RTP_NODE_SPEC_ADD_CHG, RTP_NODE_SPEC_DELETE_CHG,
                asn.poOperMask, context);
        addRtpNodeMofidy("matchGroupAddr", mo, matchGroupAddr, context);
    }

    /**
     * 解码matchGroupAddrPrefix
     * @param asn       ASN对象
     * @param mo        MO对象
     * @param context   上下文
     * @throws VMFException 异常
     */
    private void decodeMatchGroupAddrPrefix(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo,
            IAsnTranslationContext context) throws VMFException {
        MatchGroupAddr matchGroupAddr = new MatchGroupAddr();
        TranslatorUtil.setChildMoKeyByParentMo(matchGroupAddr, mo);
        matchGroupAddr.setPrefixName(AsnTranslatorUtil.strValue(asn.poAttrList));
        // Only the prefix name is filled here; the ACL name stays unset, matching what
        // encodeMatchGroupAddr reads for MATCH_PREFIX.
        matchGroupAddr.setMchFilterType(MatchGroupAddr.MCH_FILTER_TYPE_ENUM.MATCH_PREFIX);
        mo.setMatchGroupAddr(matchGroupAddr);
        AsnTranslatorUtil.setAddOrDeleted(matchGroupAddr, RTP_NODE_SPEC_ADD_CHG, RTP_NODE_SPEC_DELETE_CHG,
                asn.poOperMask, context);
        addRtpNodeMofidy("matchGroupAddr", mo, matchGroupAddr, context);
    }

    /**
     * 解码matchNextHopPrefix6Filter
     * @param asn       ASN对象
     * @param mo        MO对象
     * @param context   上下文
     * @throws VMFException 异常
     */
    private void decodeMatchNextHopPrefix6Filter(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo,
            IAsnTranslationContext context) throws VMFException {
        MatchNextHopPrefix6Filter matchNextHopPrefix6Filter = new MatchNextHopPrefix6Filter();
        TranslatorUtil.setChildMoKeyByParentMo(matchNextHopPrefix6Filter, mo);
        matchNextHopPrefix6Filter.setIpv6PrefixName(AsnTranslatorUtil.strValue(asn.poAttrList));
        mo.setMatchNextHopPrefix6Filter(matchNextHopPrefix6Filter);
        AsnTranslatorUtil.setAddOrDeleted(matchNextHopPrefix6Filter, RTP_NODE_SPEC_ADD_CHG, RTP_NODE_SPEC_DELETE_CHG,
                asn.poOperMask, context);
        addRtpNodeMofidy("matchNextHopPrefix6Filter", mo, matchNextHopPrefix6Filter, context);
    }

    /**
     * 解码matchRtSrcPrefix6Filter
     * @param asn       ASN对象
     * @param mo        MO对象
     * @param context   上下文
     * @throws VMFException 异常
     */
    private void decodeMatchRtSrcPrefix6Filter(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo,
            IAsnTranslationContext context) throws VMFException {
        MatchRtSrcPrefix6Filter matchRtSrcPrefix6Filter = new MatchRtSrcPrefix6Filter();
        TranslatorUtil.setChildMoKeyByParentMo(matchRtSrcPrefix6Filter, mo);
        matchRtSrcPrefix6Filter.setIpv6PrefixName(AsnTranslatorUtil.strValue(asn.poAttrList));
        mo.setMatchRtSrcPrefix6Filter(matchRtSrcPrefix6Filter);
        AsnTranslatorUtil.setAddOrDeleted(matchRtSrcPrefix6Filter, RTP_NODE_SPEC_ADD_CHG, RTP_NODE_SPEC_DELETE_CHG,
                asn.poOperMask, context);
        addRtpNodeMofidy("matchRtSrcPrefix6Filter", mo, matchRtSrcPrefix6Filter, context);
    }

    /**
     * 解码matchMplsLabel
     * @param asn       ASN对象
     * @param mo        MO对象
     * @param context   上下文
     * @throws VMFException 异常
     */
    private void decodeMatchMplsLabel(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo, IAsnTranslationContext context)
            throws VMFException {
        MatchMplsLabel matchMplsLabel = new MatchMplsLabel();
        TranslatorUtil.setChildMoKeyByParentMo(matchMplsLabel, mo);
        // Boolean.parseBoolean gives true only for the text "true" in any case; anything else
        // becomes false.
        matchMplsLabel.setMplsLabel(Boolean.parseBoolean(AsnTranslatorUtil.strValue(asn.poAttrList)));
        mo.setMatchMplsLabel(matchMplsLabel);
        AsnTranslatorUtil.setAddOrDeleted(matchMplsLabel, RTP_NODE_SPEC_ADD_CHG, RTP_NODE_SPEC_DELETE_CHG,
                asn.poOperMask, context);
        addRtpNodeMofidy("matchMplsLabel", mo, matchMplsLabel, context);
    }

    /**
     * 解码matchAsPathFilter
     * @param asn       ASN对象
     * @param mo        MO对象
     * @param context   上下文
     * @throws VMFException 异常
     */
    private void decodeMatchAsPathFilter(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo,
            IAsnTranslationContext context) throws VMFException {
        MatchAsPathFilter matchAsPathFilter = new MatchAsPathFilter();
        TranslatorUtil.setChildMoKeyByParentMo(matchAsPathFilter, mo);
        // The as-path index is kept as text and written back unchanged under code 17.
        matchAsPathFilter.setAsPathIndex(AsnTranslatorUtil.strValue(asn.poAttrList));

        Collection<MatchAsPathFilter> matchAsPathFilters = new ArrayList<>();
        matchAsPathFilters.add(matchAsPathFilter);
        mo.addMatchAsPathFilters(matchAsPathFilters);
        AsnTranslatorUtil.setAddOrDeleted(matchAsPathFilter, RTP_NODE_SPEC_ADD_CHG, RTP_NODE_SPEC_DELETE_CHG,
                asn.poOperMask, context);
        addRtpNodeMofidy("matchAsPathFilters", mo, matchAsPathFilter, context);
    }

    /**
     * 解析matchCommunityFilter
     * @param asn       ASN对象
     * @param mo        MO对象
     * @param context   上下文
     * @throws VMFException 异常
     */
    private void decodeMatchCommunityFilter(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo,
            IAsnTranslationContext context) throws VMFException {

        MatchCommunityFilter matchCommunityFilter = new MatchCommunityFilter();
        TranslatorUtil.setChildMoKeyByParentMo(matchCommunityFilter, mo);
        String attr = AsnTranslatorUtil.strValue(asn.poAttrList).trim();
        // Only the two-token form "name keyword" is parsed. Example: "10 sort-match" gives name 10
        // with sortMatch; an unknown keyword is logged with the name still set, and a three-token
        // text sets neither name nor flag, yet the filter is still added.
        if (attr.contains(SPACE)) {
            String[] arrAttr = attr.split(SPACE);
            if (2 == arrAttr.length) {
                matchCommunityFilter.setCmntyNameOrNum(arrAttr[0]);
                if (SORT_MATCH.equals(arrAttr[1])) {
                    matchCommunityFilter.setSortMatch(true);
                } else if (WHOLE_MATCH.equals(arrAttr[1])) {
                    matchCommunityFilter.setWholeMatch(true);
                } else {
                    LOGGER.error("AttrList of matchCommunityFilter is invoild");
                }
            }
        } else {
            //没有指定match参数，只设置community名称或编号
            matchCommunityFilter.setCmntyNameOrNum(attr);
        }

        Collection<MatchCommunityFilter> matchCommunityFilters = new ArrayList<>();
        matchCommunityFilters.add(matchCommunityFilter);
        mo.addMatchCommunityFilters(matchCommunityFilters);
        AsnTranslatorUtil.setAddOrDeleted(matchCommunityFilter, RTP_NODE_SPEC_ADD_CHG, RTP_NODE_SPEC_DELETE_CHG,
                asn.poOperMask, context);
        addRtpNodeMofidy("matchCommunityFilters", mo, matchCommunityFilter, context);
    }

    /**
     * 匹配路由接口
     *匹配路由接口
     * @param asn  ASN对象
     * @param mo   MO对象
     * @throws VMFException 异常
     */
    private void decodeMatchInterface(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo)
            throws VMFException {
        // Trimmed and split on single spaces, so "if1 if2" yields two MatchInterface children; two
        // adjacent spaces would yield an empty name between them.
        String poAttrList = AsnTranslatorUtil.strValue(asn.poAttrList).trim();
        Collection<MatchInterface> matchInterfaces = new ArrayList<>(INITIAL_CAPACITY);
        // 按空格拆分出各个接口名
        String[] attrArr = poAttrList.split(SPACE);
        // The collection is filled inside a lambda, which requires it to be effectively final, so
        // it is created before the stream.
        Arrays.stream(attrArr).forEach(s -> {
            MatchInterface matchInterface = new MatchInterface();
            TranslatorUtil.setChildMoKeyByParentMo(matchInterface, mo);
            matchInterface.setIfName(s);
            matchInterfaces.add(matchInterface);
        });
        // Appended to the node's interfaces rather than replacing them, so several code 5 rules
        // add up.
        mo.addMatchInterfaces(matchInterfaces);
    }

    /**
     * 解码matchNextHopAcl6
     * @param asn       ASN对象
     * @param mo        MO对象
     * @param context   上下文
     * @throws VMFException 异常
     */
    private void decodeMatchNextHopAcl6(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo,
            IAsnTranslationContext context) throws VMFException {
        MatchNextHopAcl6 matchNextHopAcl6 = new MatchNextHopAcl6();
        TranslatorUtil.setChildMoKeyByParentMo(matchNextHopAcl6, mo);
        matchNextHopAcl6.setAclNameOrNum(AsnTranslatorUtil.strValue(asn.poAttrList));
        mo.setMatchNextHopAcl6(matchNextHopAcl6);
        AsnTranslatorUtil.setAddOrDeleted(matchNextHopAcl6, RTP_NODE_SPEC_ADD_CHG, RTP_NODE_SPEC_DELETE_CHG,
                asn.poOperMask, context);
        addRtpNodeMofidy("matchNextHopAcl6", mo, matchNextHopAcl6, context);
    }

    /**
     * 解码matchRtSrcAcl6
     * @param asn       ASN对象
     * @param mo        MO对象
     * @param context   上下文
     * @throws VMFException 异常
     */
    private void decodeMatchRtSrcAcl6(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo,
            IAsnTranslationContext context) throws VMFException {
        MatchRtSrcAcl6 matchRtSrcAcl6 = new MatchRtSrcAcl6();
        TranslatorUtil.setChildMoKeyByParentMo(matchRtSrcAcl6, mo);
        matchRtSrcAcl6.setAclNameOrNum(AsnTranslatorUtil.strValue(asn.poAttrList));
        mo.setMatchRtSrcAcl6(matchRtSrcAcl6);
        AsnTranslatorUtil.setAddOrDeleted(matchRtSrcAcl6, RTP_NODE_SPEC_ADD_CHG, RTP_NODE_SPEC_DELETE_CHG,
                asn.poOperMask, context);
        addRtpNodeMofidy("matchRtSrcAcl6", mo, matchRtSrcAcl6, context);
    }

    /**
     * 解码matchDestAcl6
     * @param asn       ASN对象
     * @param mo        MO对象
     * @param context   上下文
     * @throws VMFException 异常
     */
    private void decodeMatchDestAcl6(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo, IAsnTranslationContext context)
            throws VMFException {
        MatchDestAcl6 matchDestAcl6 = new MatchDestAcl6();
        TranslatorUtil.setChildMoKeyByParentMo(matchDestAcl6, mo);
        matchDestAcl6.setAclNameOrNum(AsnTranslatorUtil.strValue(asn.poAttrList));
        mo.setMatchDestAcl6(matchDestAcl6);
        AsnTranslatorUtil.setAddOrDeleted(matchDestAcl6, RTP_NODE_SPEC_ADD_CHG, RTP_NODE_SPEC_DELETE_CHG,
                asn.poOperMask, context);
        addRtpNodeMofidy("matchDestAcl6", mo, matchDestAcl6, context);
    }

    /**
     * 解码matchCost
     * @param asn       ASN对象
     * @param mo        MO对象
     * @param context   上下文
     * @throws VMFException 异常
     */
    private void decodeMatchCost(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo, IAsnTranslationContext context)
            throws VMFException {
        MatchCost matchCost = new MatchCost();
        TranslatorUtil.setChildMoKeyByParentMo(matchCost, mo);
        // The cost is read as a long and stored as the match value written back under code 6.
        matchCost.setCostValue(AsnTranslatorUtil.longValue(asn.poAttrList));
        mo.setMatchCost(matchCost);
        AsnTranslatorUtil.setAddOrDeleted(matchCost, RTP_NODE_SPEC_ADD_CHG, RTP_NODE_SPEC_DELETE_CHG,
                asn.poOperMask, context);
        addRtpNodeMofidy("matchCost", mo, matchCost, context);
    }

    /**
     * 解码matchDestinationAcl
     * @param asn       ASN对象
     * @param mo        MO对象
     * @param context   上下文
     * @throws VMFException 异常
     */
    private void decodeMatchDestinationAcl(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo,
            IAsnTranslationContext context) throws VMFException {
        MatchDestinationAcl matchDesAcl = new MatchDestinationAcl();
        TranslatorUtil.setChildMoKeyByParentMo(matchDesAcl, mo);
        matchDesAcl.setAclNameOrNum(AsnTranslatorUtil.strValue(asn.poAttrList));
        mo.setMatchDestinationAcl(matchDesAcl);
        AsnTranslatorUtil.setAddOrDeleted(matchDesAcl, RTP_NODE_SPEC_ADD_CHG, RTP_NODE_SPEC_DELETE_CHG,
                asn.poOperMask, context);
        addRtpNodeMofidy("matchDestinationAcl", mo, matchDesAcl, context);
    }

    /**
     * 解码matchDestPrefixFilter
     * @param asn       ASN对象
     * @param mo        MO对象
     * @param context   上下文
     * @throws VMFException 异常
     */
    private void decodeMatchDestPrefixFilter(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo,
            IAsnTranslationContext context) throws VMFException {
        MatchDestPrefixFilter matchIPPrefix = new MatchDestPrefixFilter();
        TranslatorUtil.setChildMoKeyByParentMo(matchIPPrefix, mo);
        matchIPPrefix.setPrefixName(AsnTranslatorUtil.strValue(asn.poAttrList));
        mo.setMatchDestPrefixFilter(matchIPPrefix);
        AsnTranslatorUtil.setAddOrDeleted(matchIPPrefix, RTP_NODE_SPEC_ADD_CHG, RTP_NODE_SPEC_DELETE_CHG,
                asn.poOperMask, context);
        addRtpNodeMofidy("matchDestPrefixFilter", mo, matchIPPrefix, context);
    }

    /**
     * 解码matchExtcommunityFilter
     * @param asn       ASN对象
     * @param mo        MO对象
     * @param context   上下文
     * @throws VMFException 异常
     */
    private void decodeMatchExtcommunityFilter(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo,
            IAsnTranslationContext context) throws VMFException {
        MatchExtcommunityFilter matchExtcommunityFilter = new MatchExtcommunityFilter();
        TranslatorUtil.setChildMoKeyByParentMo(matchExtcommunityFilter, mo);
        matchExtcommunityFilter.setExtCmntyIndex(AsnTranslatorUtil.strValue(asn.poAttrList));

        // One-element collection, so each code 19 rule appends one filter to the node.
        Collection<MatchExtcommunityFilter> matchExCommunityFilters = new LinkedList<>();
        matchExCommunityFilters.add(matchExtcommunityFilter);
        mo.addMatchExtcommunityFilters(matchExCommunityFilters);
        AsnTranslatorUtil.setAddOrDeleted(matchExtcommunityFilter, RTP_NODE_SPEC_ADD_CHG, RTP_NODE_SPEC_DELETE_CHG,
                asn.poOperMask, context);
        addRtpNodeMofidy("matchExtcommunityFilters", mo, matchExtcommunityFilter, context);
    }

    /**
     * 解码IPv6目的IP前缀过滤器
     * @param asn       ASN对象
     * @param mo        MO对象
     * @param context   上下文
     * @throws VMFException 异常
     */
    private void decodeMatchDestPrefix6Filter(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo,
            IAsnTranslationContext context) throws VMFException {
        MatchDestPrefix6Filter matchIPv6Prefix = new MatchDestPrefix6Filter();
        TranslatorUtil.setChildMoKeyByParentMo(matchIPv6Prefix, mo);
        matchIPv6Prefix.setIpv6PrefixName(AsnTranslatorUtil.strValue(asn.poAttrList));
        mo.setMatchDestPrefix6Filter(matchIPv6Prefix);
        AsnTranslatorUtil.setAddOrDeleted(matchIPv6Prefix, RTP_NODE_SPEC_ADD_CHG, RTP_NODE_SPEC_DELETE_CHG,
                asn.poOperMask, context);
        addRtpNodeMofidy("matchDestPrefix6Filter", mo, matchIPv6Prefix, context);
    }

    /**
     * 解码matchProtocol
     * @param asn       ASN对象
     * @param mo        MO对象
     * @param context   上下文
     * @throws VMFException 异常
     */
    private void decodeMatchProtocol(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo, IAsnTranslationContext context)
            throws VMFException {
        MatchProtocol matchProtocol = new MatchProtocol();
        TranslatorUtil.setChildMoKeyByParentMo(matchProtocol, mo);
        // Integer.valueOf throws NumberFormatException on non-numeric text, and nothing here
        // catches it, so such text ends the decode pass.
        matchProtocol.setProtocolType(Integer.valueOf(AsnTranslatorUtil.strValue(asn.poAttrList)));
        Collection<MatchProtocol> matchProtocols = new ArrayList<>();
        matchProtocols.add(matchProtocol);
        mo.addMatchProtocols(matchProtocols);
        AsnTranslatorUtil.setAddOrDeleted(matchProtocol, RTP_NODE_SPEC_ADD_CHG, RTP_NODE_SPEC_DELETE_CHG,
                asn.poOperMask, context);
        addRtpNodeMofidy("matchProtocols", mo, matchProtocol, context);
    }

    /**
     * 解码matchRdFilterForRoutePolicy
     * @param asn       ASN对象
     * @param mo        MO对象
     * @param context   上下文
     * @throws VMFException 异常
     */
    private void decodeMatchRdFilterForRoutePolicy(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo,
            IAsnTranslationContext context) throws VMFException {
        MatchRdFilterForRoutePolicy matchRdFilter = new MatchRdFilterForRoutePolicy();
        TranslatorUtil.setChildMoKeyByParentMo(matchRdFilter, mo);
        // The RD index is read as a long and written back under code 27.
        matchRdFilter.setRdIndex(AsnTranslatorUtil.longValue(asn.poAttrList));
        mo.setMatchRdFilterForRoutePolicy(matchRdFilter);
        AsnTranslatorUtil.setAddOrDeleted(matchRdFilter, RTP_NODE_SPEC_ADD_CHG, RTP_NODE_SPEC_DELETE_CHG,
                asn.poOperMask, context);
        addRtpNodeMofidy("matchRdFilterForRoutePolicy", mo, matchRdFilter, context);
    }

    /**
     * 解码matchExtCmntySooList
     * @param asn       ASN对象
     * @param mo        MO对象
     * @param context   上下文
     * @throws VMFException 异常
     */
    private void decodeMatchExtCmntySooList(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo,
            IAsnTranslationContext context) throws VMFException {

        MatchExtCmntySooList matchExtCmntySooList = new MatchExtCmntySooList();
        TranslatorUtil.setChildMoKeyByParentMo(matchExtCmntySooList, mo);
        // The SOO list index is kept as text; each code 35 rule appends one entry.
        matchExtCmntySooList.setExtCmntySooListIndex(AsnTranslatorUtil.strValue(asn.poAttrList));

        Collection<MatchExtCmntySooList> matchExtCmntySooLists = new ArrayList<>();
        matchExtCmntySooLists.add(matchExtCmntySooList);
        mo.addMatchExtCmntySooLists(matchExtCmntySooLists);
        AsnTranslatorUtil.setAddOrDeleted(matchExtCmntySooList, RTP_NODE_SPEC_ADD_CHG, RTP_NODE_SPEC_DELETE_CHG,
                asn.poOperMask, context);
        addRtpNodeMofidy("matchExtCmntySooLists", mo, matchExtCmntySooList, context);
    }

    /**
     * Records a modify of the parent node naming the child property, with the new child as the
     * changed value and null as the third item. It acts only when modifyRulesFlag is 1, set by a
     * public decode pass for MODIFY with node mask bit 8; a child decoder run before any pass sees
     * 0 on a fresh instance.
     */
    private void addRtpNodeMofidy(String childMoName, RoutePolicyNode mo, VmfMO childMo,
            IAsnTranslationContext context) throws VMFException {
        if (modifyRulesFlag == 1) {
            IMOChangeRecord<RoutePolicyNode> recorder = context.getTransactionContext()
                    .addChangeRecord(RoutePolicyNode.class);
            // A record is added for each decoded child, so one node may collect several modify
            // entries in the same transaction, one per child property.
            recorder.addModify(mo, new PropertyChangeItem(childMoName, childMo, null));
        }

    }

}
