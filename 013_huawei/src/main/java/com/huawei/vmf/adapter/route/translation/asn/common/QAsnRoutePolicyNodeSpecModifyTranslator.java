/*
 * Decodes route-policy node rule entries from ASN structures into a RoutePolicyNode and its apply
 * and match child objects, and records each child's add, delete or modify in the transaction
 * context. Encoding is handed off to a QAsnRoutePolicyNodeSpecTranslator. The two public decode
 * methods first set MODIFY_RULES_FLAG from the node's operation type and mask. They then walk
 * lstRulesInfo, where a switch on iObjName sends each entry to one decoder per child type. Each
 * decoder builds the child, passes it to setChildMoKeyByParentMo with the parent, attaches it,
 * picks a change record from the sign of poOperMask and, when the mask is present, calls
 * addRtpNodeMofidy, which reads the flag set earlier.
 */
package com.huawei.vmf.adapter.route.translation.asn.common;

import com.huawei.network.qasn.m_q_ip_routepolicy_model.QAsnRoutePolicyNodeInfo;
import com.huawei.network.qasn.m_q_ip_routepolicy_model.QAsnRoutePolicyRulesInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.route.model.ApplyExtCmntyColor;
import com.huawei.vmf.adapter.fservice.route.model.RoutePolicyNode;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ApplyAsPath;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ApplyCmntyString;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ApplyCommunity;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ApplyExtCmntyString;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ApplyExtendCommunity;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ApplyLocalPreference;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ApplyPreferredValue;
import com.huawei.vmf.adapter.fservice.route.model.rtp.AsPathString;
import com.huawei.vmf.adapter.fservice.route.model.rtp.MatchAsPathFilter;
import com.huawei.vmf.adapter.fservice.route.model.rtp.MatchCommunityFilter;
import com.huawei.vmf.adapter.fservice.route.model.rtp.MatchDestPrefix6Filter;
import com.huawei.vmf.adapter.fservice.route.model.rtp.MatchDestPrefixFilter;
import com.huawei.vmf.adapter.fservice.route.model.rtp.MatchExtcommunityFilter;
import com.huawei.vmf.adapter.fservice.route.model.rtp.MatchNextHopPrefix6Filter;
import com.huawei.vmf.adapter.fservice.route.model.rtp.MatchRouteType;
import com.huawei.vmf.adapter.fservice.route.model.rtp.MatchRtSrcPrefix6Filter;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.spec.QAsnRoutePolicyNodeSpecTranslator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Extends AbstractAsnSpecTranslator parameterised with QAsnRoutePolicyNodeTranslator. The instance
 * carries MODIFY_RULES_FLAG between calls: each public decode call overwrites it, and every later
 * child record on that instance reads it.
 */
public class QAsnRoutePolicyNodeSpecModifyTranslator extends AbstractAsnSpecTranslator<QAsnRoutePolicyNodeTranslator> {
    //RoutePolicyNodeSpec 变更逻辑标识
    public static final int RoutePolicyNodeSpec_ADD_CHG = 1;
    public static final int RoutePolicyNodeSpec_DELETE_CHG = 2;
    public static final int RoutePolicyNodeSpec_Community_CHG = 4;
    /**
     * Bit tested in the node's poOperMask by both public decode methods. During a MODIFY operation
     * it turns MODIFY_RULES_FLAG on, so each decoded child is also recorded as a property change
     * on the parent node. Example: mask 3 gives 3 & 2 = 2, so the flag becomes 1, while mask 4
     * gives 4 & 2 = 0, so the flag becomes 0.
     */
    public static final int MODIFY_RULES_CHG = 2;
    /**
     * Bit of a positive per-entry poOperMask that marks the extended-community additiveFlag as
     * changed. It has the same value as MODIFY_RULES_CHG but is tested against a rule entry's own
     * mask, not the node's.
     */
    public static final int ROUTEPOLICYNODESPEC_COMMUNITY_ADDITIVE_CHG = 2;
    /**
     * Second token of a two-token match-community attribute. It sets sortMatch, or WHOLE_MATCH
     * sets wholeMatch; any other token is logged.
     */
    public static final String SORT_MATCH = "sort-match";
    public static final String WHOLE_MATCH = "whole-match";
    /**
     * Separator for every attribute split in this class. String.split takes a regex, but a single
     * space has no special meaning there, and runs of spaces leave empty tokens.
     */
    public static final String SPACE = " ";
    public static final String PEER_ADDRESS = "peer-address";
    public static final String BLACKHOLE = "blackhole";
    /**
     * ADD and SUB serve as the sign token of local preference ('+ 100'), as map keys in
     * splitCommNum, and as substring tests on AS-path tokens.
     */
    public static final String ADD = "+";
    public static final String SUB = "-";
    /**
     * Used only as the map key for AS-path tokens that contain neither '+' nor '-'.
     */
    public static final String EQL = "=";
    public static final String INHERIT = "inherit";// 继承
    /**
     * Trailing word of AS-path, community and extended-community attributes that selects the
     * additive behaviour. When present it is removed before the remaining tokens become strings.
     */
    public static final String ADDITIVE = "additive";// 附加
    public static final String OVERWRITE = "overwrite";// 覆盖
    /**
     * When DELETE is the last AS-path token, it selects DEL_SPECIAL rather than the plain DELETE
     * that 'none' produces.
     */
    public static final String DELETE = "delete";
    /**
     * Under REPLACE in AS-path, or as the whole community attribute, this word switches the
     * operation to DELETE and no strings are built.
     */
    public static final String NONE = "none";
    /**
     * As the first token of a spaced community attribute, it means the second token is a
     * community-list name rather than a community string.
     */
    public static final String COMMUNITY_LIST = "community-list";// 团体列表
    // ApplyLocalPreference属性变更
    private static final Object[][] z_applyLocalPeMasks = {
            {"localPreference", 1 }
            };
    // ApplyAsPath属性变更
    private static final Object[][] z_applyAsPathMasks = {
             {"operationType", 1 },
             {"asPathStrings",2}
             };
    // ApplyCumunity属性变更
    private static final Object[][] z_applyCommPeMasks = {
             {"applyCmntyStrings", 1 },
             {"operationType",2}
             };

    private static final Logger LOGGER = LoggerFactory.getLogger(QAsnRoutePolicyNodeSpecModifyTranslator.class);

    /**
     * Set to 1 or 0 by decodePoApplylst and decodePoRulelst before their loops, and read only by
     * addRtpNodeMofidy. It is public and per instance, so it keeps whatever the last public decode
     * call on this object stored.
     */
    public int MODIFY_RULES_FLAG = 0;

    /**
     * Delegate that does all encoding and supplies isNumeric for local-preference decoding. It is
     * created once per instance of this class.
     */
    private QAsnRoutePolicyNodeSpecTranslator translator = new QAsnRoutePolicyNodeSpecTranslator();

    /**
     * 解码processorRule,转化为applyLevel的moList
     */
    public void decodePoApplylst(QAsnRoutePolicyNodeInfo asn, RoutePolicyNode mo, IAsnTranslationContext context)
            throws VMFException {
        // A node with no rule list returns before the flag is touched, so MODIFY_RULES_FLAG keeps
        // the value from the previous call.
        if (asn.lstRulesInfo == null) {
            return;
        }
        // The flag is 1 only when both conditions hold. For example, an ADD operation with mask 2
        // still gives 0, and MODIFY with mask 6 gives 6 & 2 = 2, so 1.
        if (EOperationType.MODIFY.equals(context.getOperType())
                && (AsnUtil.intValue(asn.poOperMask) & MODIFY_RULES_CHG) != 0) {
            MODIFY_RULES_FLAG = 1;
        } else {
            MODIFY_RULES_FLAG = 0;
        }

        // Every entry is cast to QAsnRoutePolicyRulesInfo and passed to the private overload,
        // which keeps only apply entries and ignores the rest.
        for (Object o : asn.lstRulesInfo) {
            decodePoApplylst((QAsnRoutePolicyRulesInfo) o, mo, context);
        }
    }

    /**
     * 解码filterRule, 转化为matchLevel的moList
     */
    public void decodePoRulelst(QAsnRoutePolicyNodeInfo asn, RoutePolicyNode mo, IAsnTranslationContext context)
            throws VMFException {
        // A node with no rule list returns here too, leaving the flag from the earlier call.
        if (asn.lstRulesInfo == null) {
            return;
        }
        if (EOperationType.MODIFY.equals(context.getOperType())
                && (AsnUtil.intValue(asn.poOperMask) & MODIFY_RULES_CHG) != 0) {
            MODIFY_RULES_FLAG = 1;
        } else {
            MODIFY_RULES_FLAG = 0;
        }

        // The same lstRulesInfo is walked as in decodePoApplylst. decodeRule keeps only action-1
        // entries and the apply overload only action-2 entries, so each method picks its own
        // entries from the shared list.
        for (Object o : asn.lstRulesInfo) {
            decodeRule((QAsnRoutePolicyRulesInfo) o, mo, context);
        }

    }

   /**
    * 编码matchLevel的moList, 转化为filterRule
    */
   public void encodePoRulelst(RoutePolicyNode mo, QAsnRoutePolicyNodeInfo asn, IAsnTranslationContext context)
           throws VMFException {
       // Encoding is done entirely by the delegate, and the context argument is not passed on.
       translator.encodePoRulelst(mo, asn);

   }

   
   /**
    * 编码applyLevel的moList, 转化为processorRule
    */
   public void encodePoApplylst(RoutePolicyNode mo, QAsnRoutePolicyNodeInfo asn, IAsnTranslationContext context)
           throws VMFException {
       // Like the match encoding, this delegates fully, and the context is not passed on.
       translator.encodePoApplylst(mo, asn);
   }

    /**
     * 解码process-rule,转化为applyLevel的moList的具体Model
     */
   private void decodePoApplylst(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo, IAsnTranslationContext context)
            throws VMFException {
        // Entries without an attribute string are skipped before any model object is built.
        if (null == asn.poAttrList) {
            return;
        }
        // Only action 2 is treated as an apply rule here; decodeRule takes action 1 from the same
        // list. The result of integerValue is unboxed through intValue().
        if (2 != AsnTranslatorUtil.integerValue(asn.iObjAction).intValue()) {
            return;
        }

        // The object name decides which apply child is built. Each branch both attaches the child
        // to mo and, with a mask, records its change.
        switch (AsnUtil.intValue(asn.iObjName)) {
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
            case 44:
                decodeApplyExtCommunityColor(asn, mo, context);
                break;
            // Object names without a case produce no child and no change record.
            default: {
                break;
            }
        }

    }


    /**
     * Stores the whole attribute string as the colour value and attaches the child to mo before
     * the mask check, so a null mask leaves it on mo with no record. A zero mask calls
     * setAddOrDeleted with final argument 1 and a negative mask with 2. A positive mask adds a
     * modify of stringValue whose item has both value arguments null.
     */
    private void decodeApplyExtCommunityColor(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo,
                                                                 IAsnTranslationContext context) throws VMFException {
        ApplyExtCmntyColor applyExtCmntyColor = new ApplyExtCmntyColor();
        TranslatorUtil.setChildMoKeyByParentMo(applyExtCmntyColor, mo);
        applyExtCmntyColor.setStringValue(AsnTranslatorUtil.strValue(asn.poAttrList));

        mo.setApplyExtCmntyColor(applyExtCmntyColor);
        Integer poMask = AsnTranslatorUtil.integerValue(asn.poOperMask);
        if (null == poMask || null == asn.poAttrList) {
            return;
        }
        if (poMask.equals(0)) {
            AsnTranslatorUtil.setAddOrDeleted(applyExtCmntyColor,
                    1, 2, 1, context);
        } else if (poMask < 0) {
            AsnTranslatorUtil.setAddOrDeleted(applyExtCmntyColor,
                    1, 2, 2, context);

        } else {
            LOGGER.error("apply extcommunity color is : {}", applyExtCmntyColor);
            IMOChangeRecord<ApplyExtCmntyColor> recorder = context.getTransactionContext().addChangeRecord(ApplyExtCmntyColor.class);
            recorder.addModify(applyExtCmntyColor, new PropertyChangeItem("stringValue", null, null));
        }
        // Reached for every non-null mask. When the node flag is 1, the parent modify is added on
        // top of the child's own record.
        addRtpNodeMofidy("applyExtCmntyColor", mo, applyExtCmntyColor, context);
    }
    /**
     * 处理localPreference
     */
    private void decodeApplyLocalPreference(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo,
            IAsnTranslationContext context) throws VMFException {
        ApplyLocalPreference applyLocalPreference = new ApplyLocalPreference();
        TranslatorUtil.setChildMoKeyByParentMo(applyLocalPreference, mo);

        // The attribute is trimmed, then split on one space. '+ 100' gives ADD and 100, '- 100'
        // gives SUB and 100, and '100' with no space gives REPLACE and 100.
        String attr = AsnTranslatorUtil.strValue(asn.poAttrList).trim();
        String localPreference = attr;
        if( attr.contains(SPACE)) {
            // Only the first two tokens are read, and anything after the number is ignored. An
            // unrecognised sign token is logged and no applyChoice is set, but the number is still
            // taken from the second token.
            String[] attrArr = attr.split(SPACE);

            if (ADD.equals(attrArr[0]))
            {
                applyLocalPreference.setApplyChoice(ApplyLocalPreference.APPLY_CHOICE_ENUM.ADD);
            }
            else if (SUB.equals(attrArr[0]))
            {
                applyLocalPreference.setApplyChoice(ApplyLocalPreference.APPLY_CHOICE_ENUM.SUB);
            }
            else
            {
                LOGGER.error("applyChoice of localPreference is invaild !");
            }
            localPreference = attrArr[1];

            
        }
        else
        {
            applyLocalPreference.setApplyChoice(ApplyLocalPreference.APPLY_CHOICE_ENUM.REPLACE);
        }

        // Long.parseLong is only reached when the delegate's isNumeric accepts the text. Otherwise
        // the value is logged, localPreference is not set, and the child is still attached and
        // recorded.
        if (translator.isNumeric(localPreference))
        {
            applyLocalPreference.setLocalPreference(Long.parseLong(localPreference));
        }
        else
        {
            LOGGER.error("LocalPreference is not num ! But is : {}", localPreference);
        }

        // The child is attached before the mask check, so a null mask leaves it on mo without any
        // change record or parent modify.
        mo.setApplyLocalPreference(applyLocalPreference);
        Integer poMask = AsnTranslatorUtil.integerValue(asn.poOperMask);
        if (null == poMask || null == asn.poAttrList) {
            return;
        }

        if (poMask.equals(0)) {
            AsnTranslatorUtil.setAddOrDeleted(applyLocalPreference,
                    1, 2, 1, context);
        } else if (poMask < 0) {
            AsnTranslatorUtil.setAddOrDeleted(applyLocalPreference,
                    1, 2, 2, context);

        } else {
            LOGGER.error("LocalPreference is : {}", localPreference);
            // A positive mask goes to setChanged together with z_applyLocalPeMasks, the table that
            // pairs the property localPreference with the value 1.
            AsnTranslatorUtil.setChanged(applyLocalPreference, z_applyLocalPeMasks, poMask, context);
        }
        addRtpNodeMofidy("applyLocalPreference", mo, applyLocalPreference, context);
    }

    /**
     * 处理applyExtendCommunity
     */
    private void decodeApplyExtendCommunity(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo,
            IAsnTranslationContext context) throws VMFException{
        ApplyExtendCommunity applyExtendCommunity = new ApplyExtendCommunity();
        TranslatorUtil.setChildMoKeyByParentMo(applyExtendCommunity, mo);
        // Collects the names of changed properties for the single positive-mask modify record
        // built at the end.
        Collection<String> modifyItems = new ArrayList<String>();
        Integer poMask = AsnTranslatorUtil.integerValue(asn.poOperMask);
        // Unlike most other apply decoders, a null mask returns before the child is attached to
        // mo.
        if (poMask == null)
        {
            return;
        }

        Collection<ApplyExtCmntyString> applyExtCmntyStrings = new LinkedList<ApplyExtCmntyString>();
        //附加标识处理
        String value = AsnTranslatorUtil.strValue(asn.poAttrList);
        String splitFlag = SPACE;
        // The last space-separated token is checked for the additive marker. With no space,
        // lastIndexOf gives -1 and the whole string becomes the candidate. Example: 'rt 1:1+  rt
        // 2:2- additive' gives flag 'additive' and leaves value 'rt 1:1+  rt 2:2-'.
        int flagIndex = value.lastIndexOf(splitFlag);
        String flag = value.substring(flagIndex + splitFlag.length());

        if (flag.equals(ADDITIVE))
        {
            applyExtendCommunity.setAdditiveFlag(true);
            value = value.substring(0,flagIndex);//剔除尾部的附加标识后续处理
        }
        else
        {
            applyExtendCommunity.setAdditiveFlag(false);
        }
        //更改附加标识
        if ((poMask > 0) && ((poMask & ROUTEPOLICYNODESPEC_COMMUNITY_ADDITIVE_CHG) != 0))//如果附加标识是变更
        {
            modifyItems.add("additiveFlag");
        }

        //团体字符串处理
        String temp = value.replace("rt","").trim();
        String []cmntyStrings = temp.split("  ");

        for (int i=0; i<cmntyStrings.length; i++)
        {
            ApplyExtCmntyString applyExtCmntyString = new ApplyExtCmntyString();
            TranslatorUtil.setChildMoKeyByParentMo(applyExtCmntyString, applyExtendCommunity);

            String comm = cmntyStrings[i].trim();
            // The last character is a sign that is dropped from the stored value, so '1:1+' stores
            // '1:1' and '2:2-' stores '2:2'.
            applyExtCmntyString.setStringValue(comm.substring(0, comm.length()-1));
            applyExtCmntyStrings.add(applyExtCmntyString);

            //新增或删除
            if (poMask.equals(0))
            {
                AsnTranslatorUtil.setAddOrDeleted(applyExtCmntyString,
                        1, 2, 1, context);

            }

            //修改
            if ((poMask > 0) && ((poMask & 1) != 0))
            {
                if (comm.substring(comm.length()-1).equals("+"))
                {
                    AsnTranslatorUtil.setAddOrDeleted(applyExtCmntyString,
                            1, 2, 1, context);
                }
                else if (comm.substring(comm.length()-1).equals("-"))
                {
                    AsnTranslatorUtil.setAddOrDeleted(applyExtCmntyString,
                            1, 2, 2, context);
                }
            }
        }
        applyExtendCommunity.setApplyExtCmntyStrings(applyExtCmntyStrings);
        mo.setApplyExtendCommunity(applyExtendCommunity);

        if ((poMask > 0) && ((poMask & 1) != 0))
        {
            modifyItems.add("applyExtCmntyStrings");
        }

        // The parent record is chosen by mask. A positive mask gives one modify listing the
        // collected names, which is empty for, say, mask 4. Zero gives final argument 1. Negative
        // gives 2, with no per-string records.
        if (poMask > 0)
        {
            IMOChangeRecord<ApplyExtendCommunity> record = context.getTransactionContext().addChangeRecord(ApplyExtendCommunity.class);
            record.addModify(applyExtendCommunity,modifyItems);

        }
        else if (poMask.equals(0))
        {
            AsnTranslatorUtil.setAddOrDeleted(applyExtendCommunity,
                    1, 2, 1, context);
        }
        else
        {
            AsnTranslatorUtil.setAddOrDeleted(applyExtendCommunity,
                    1, 2, 2, context);
        }

        addRtpNodeMofidy("applyExtendCommunity", mo, applyExtendCommunity, context);
    }

    /**
     * 处理applyPreferredValue
     */
    private void decodeApplyPreferredValue(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo,
            IAsnTranslationContext context) throws VMFException {
        ApplyPreferredValue applyPreferredValue = new ApplyPreferredValue();
        TranslatorUtil.setChildMoKeyByParentMo(applyPreferredValue, mo);

        // The whole attribute is read as a long through longValue.
        applyPreferredValue.setPreferredValue(AsnTranslatorUtil.longValue(asn.poAttrList));

        mo.setApplyPreferredValue(applyPreferredValue);
        Integer poMask = AsnTranslatorUtil.integerValue(asn.poOperMask);

        // A null mask leaves the attached child without a change record or parent modify.
        if (null == poMask || null == asn.poAttrList) {
            return;
        }

        //新增
        if (poMask.equals(0)) {
            AsnTranslatorUtil.setAddOrDeleted(applyPreferredValue,
                    1, 2, 1, context);
        } else if (poMask < 0) { //删除
            AsnTranslatorUtil.setAddOrDeleted(applyPreferredValue,
                    1, 2, 2, context);
        } else { //修改
            // A positive mask records a modify of preferredValue with both value arguments of the
            // change item null.
            IMOChangeRecord<ApplyPreferredValue> recorder = context.getTransactionContext().addChangeRecord(ApplyPreferredValue.class);
            recorder.addModify(applyPreferredValue, new PropertyChangeItem("preferredValue", null, null));
        }
        addRtpNodeMofidy("applyPreferredValue", mo, applyPreferredValue, context);
    }

    /**
     * 处理applyAsPath
     */
    private void decodeApplyAsPath(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo, IAsnTranslationContext context)
            throws VMFException {
        ApplyAsPath applyAsPath = new ApplyAsPath();
        TranslatorUtil.setChildMoKeyByParentMo(applyAsPath, mo);
        Integer poMask = AsnTranslatorUtil.integerValue(asn.poOperMask);

        // A null mask returns before attaching, so applyAsPath is not set on mo in that case.
        if (null == poMask) {
            return;
        }

        // Without a space, no AS-path strings or operation type are set, but the child is still
        // attached and recorded according to the mask.
        String poAttrList = AsnTranslatorUtil.strValue(asn.poAttrList).trim();
        if( poAttrList.contains(SPACE))
        {
            String[] attrArr = poAttrList.split(SPACE);

            // The last token names the operation. An unknown token is logged and no operation type
            // is set, yet the preceding tokens are still turned into strings.
            if (ADDITIVE.equals(attrArr[attrArr.length - 1]))
            {
                applyAsPath.setOperationType(ApplyAsPath.OPERATION_TYPE_ENUM.ADDITIVE);
            }
            else if (DELETE.equals(attrArr[attrArr.length - 1]))
            {
                applyAsPath.setOperationType(ApplyAsPath.OPERATION_TYPE_ENUM.DEL_SPECIAL);
            }
            else if (OVERWRITE.equals(attrArr[attrArr.length - 1]))
            {
                applyAsPath.setOperationType(ApplyAsPath.OPERATION_TYPE_ENUM.REPLACE);
            }
            else
            {
                LOGGER.error("operationType of ApplyAsPath is invaild ! {}" , attrArr[attrArr.length-1]);
            }
            // Sequence numbers start at 1 and advance once per AsPathString created in either
            // branch.
            long index = 1;
            Collection<AsPathString> asPathStrings = new ArrayList<AsPathString>();
            //poMask记录修改多个字段
            if (poMask > 1)        
            {
                // Tokens before the operation word are grouped by sign. Example: for ['1=', '2+',
                // '3+', 'overwrite'], EQL holds '1=', ADD holds '2+' and '3+', and SUB is empty.
                // That gives oldth = 1, newth = 3 and lenth = 3.
                Map<String, List<String>> map = splitCommNum(Arrays.asList(attrArr).subList(0, attrArr.length - 1));
                int oldth = map.get(EQL).size() + map.get(SUB).size();//修改前的数量
                int newth = map.get(ADD).size() + map.get(EQL).size();//修改后的数量
                int lenth = oldth > newth?oldth:newth;
                // Index i reads attrArr by position, not the grouped lists; the groups only supply
                // the counts that bound the loop and choose each record.
                for (int i = 0; i < lenth; i ++) {
                    // 'none' under REPLACE switches the operation to DELETE and stops building
                    // strings. Strings already added before it are kept.
                    if (NONE.equals(attrArr[i])
                                && ApplyAsPath.OPERATION_TYPE_ENUM.REPLACE.equals(applyAsPath.getOperationType()))
                    {
                        applyAsPath.setOperationType(ApplyAsPath.OPERATION_TYPE_ENUM.DELETE);
                        break;
                    }
                    AsPathString asPathString = new AsPathString();
                    TranslatorUtil.setChildMoKeyByParentMo(asPathString,applyAsPath);
                    // The trailing sign character is dropped, so '1=' stores '1' and '2+' stores
                    // '2'.
                    asPathString.setStringValue(attrArr[i].substring(0, attrArr[i].length() - 1));
                    asPathString.setSequenceNumber(index);
                    asPathStrings.add(asPathString);

                    //修改、删除或新增
                    if (i < (oldth < newth?oldth:newth))
                    {
                        IMOChangeRecord<AsPathString> record = context.getTransactionContext().addChangeRecord(AsPathString.class);
                        record.addModify(asPathString,new PropertyChangeItem("stringValue", null, null));
                    }
                    else if (oldth > newth) {
                        IMOChangeRecord<AsPathString> record = context.getTransactionContext().addChangeRecord(AsPathString.class);
                        record.addDelete(asPathString);
                    }
                    else {
                        IMOChangeRecord<AsPathString> record = context.getTransactionContext().addChangeRecord(AsPathString.class);
                        record.addCreate(asPathString);
                    }
                    index++;
                }
            }else{
                // Every token except the last, which is the operation word, becomes a string in
                // its original order.
                for (int i = 0; i < attrArr.length-1 ; i ++)
                {
                    if (NONE.equals(attrArr[i])
                                && ApplyAsPath.OPERATION_TYPE_ENUM.REPLACE.equals(applyAsPath.getOperationType()))
                    {
                        applyAsPath.setOperationType(ApplyAsPath.OPERATION_TYPE_ENUM.DELETE);
                        break;
                    }
                    AsPathString asPathString = new AsPathString();
                    TranslatorUtil.setChildMoKeyByParentMo(asPathString,applyAsPath);
                    asPathString.setStringValue(attrArr[i].substring(0, attrArr[i].length() - 1));
                    asPathString.setSequenceNumber(index);
                    asPathStrings.add(asPathString);
                    index++;
                }
            }
            
            LOGGER.warn("asPathStrings is {}", asPathStrings);
            // Only the spaced form reaches here, and the whole list is handed over in one
            // addAsPathStrings call.
            applyAsPath.addAsPathStrings(asPathStrings);
        }
        mo.setApplyAsPath(applyAsPath);
        if (poMask.equals(0))
        {
            AsnTranslatorUtil.setAddOrDeleted(applyAsPath,
                    1, 2, 1, context);

        }
        else if (poMask < 0)
        {
            AsnTranslatorUtil.setAddOrDeleted(applyAsPath,
                    1, 2, 2, context);

        }
        else
        {
            // A positive mask goes to setChanged with z_applyAsPathMasks, which pairs
            // operationType with 1 and asPathStrings with 2.
            AsnTranslatorUtil.setChanged(applyAsPath, z_applyAsPathMasks, poMask, context);
        }
        addRtpNodeMofidy("applyAsPath", mo, applyAsPath, context);
    }
    
    /**
     * Groups AS-path tokens for decodeApplyAsPath while keeping their order. A token containing
     * '+' anywhere goes to ADD; otherwise one containing '-' goes to SUB; anything else goes to
     * EQL. All three keys are always put, possibly with empty lists, so the caller's
     * map.get(...).size() always finds a list.
     */
    private Map<String, List<String>> splitCommNum(List<String> tmp) {
        Map<String, List<String>> map = new HashMap<String, List<String>>() ;
        List<String> addList = new ArrayList<String>();
        List<String> subList = new ArrayList<String>();
        List<String> equalList = new ArrayList<String>();
        
        for(String s: tmp) {
            if(s.contains(ADD)) {
                addList.add(s);
            } else if (s.contains(SUB)) {
                subList.add(s);
            } else {
                equalList.add(s);
            }
        }
        map.put(ADD, addList);
        map.put(SUB, subList);
        map.put(EQL, equalList);
        return map;
    }

    /**
     * 处理applyCommunity
     */
    private void decodeApplyCommunity(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo,
            IAsnTranslationContext context) throws VMFException {
        ApplyCommunity applyCommunity = new ApplyCommunity();
        TranslatorUtil.setChildMoKeyByParentMo(applyCommunity, mo);

        Integer poMask = AsnTranslatorUtil.integerValue(asn.poOperMask);

        // A null mask returns before the community child is attached to mo.
        if (null == poMask) {
            return;
        }
        String poAttrList = AsnTranslatorUtil.strValue(asn.poAttrList).trim();

        // The attribute takes one of three forms: spaced (strings or a community list), the single
        // word 'none', or a single community string.
        if (poAttrList.contains(SPACE)) {
            decodeApplyComPoAttrWithSpace(context, applyCommunity, poAttrList, poMask);

            //poAttrList包含none字段
        } else if (NONE.equals(poAttrList)) {
            // 'none' on its own means DELETE, and no community strings are created.
            applyCommunity.setOperationType(ApplyCommunity.OPERATION_TYPE_ENUM.DELETE);
            //正常
        } else {
            // A single token with no space becomes a one-string REPLACE. Its last character is
            // dropped, so '100:1+' stores '100:1'. This form produces no per-string change
            // records.
            applyCommunity.setOperationType(ApplyCommunity.OPERATION_TYPE_ENUM.REPLACE);
            Collection<ApplyCmntyString> applyCmntyStrings = new ArrayList<ApplyCmntyString>();
            ApplyCmntyString applyCmntyString = new ApplyCmntyString();
            TranslatorUtil.setChildMoKeyByParentMo(applyCmntyString, applyCommunity);
            applyCmntyString.setStringValue(poAttrList.substring(0, poAttrList.length() - 1));
            applyCmntyStrings.add(applyCmntyString);
            applyCommunity.addApplyCmntyStrings(applyCmntyStrings);
        }

        mo.setApplyCommunity(applyCommunity);
        // Only the community object itself gets a mask-based record here. Per-string records come
        // from decodeApplyComPoAttrWithSpace, and only for the spaced form.
        if (poMask > 0) { //修改
            // A positive mask goes to setChanged with z_applyCommPeMasks, which pairs
            // applyCmntyStrings with 1 and operationType with 2.
            AsnTranslatorUtil.setChanged(applyCommunity, z_applyCommPeMasks, poMask, context);
        } else if (poMask.equals(0)) { //新增
            AsnTranslatorUtil.setAddOrDeleted(applyCommunity,
                    1, 2, 1, context);

        } else { //删除
            AsnTranslatorUtil.setAddOrDeleted(applyCommunity,
                    1, 2, 2, context);
        }

        addRtpNodeMofidy("applyCommunity", mo, applyCommunity, context);
    }

    /**
     * 处理applyCommunity字符串里面包含空格的poAttrList
     * @param context 事务上下文
     * @param applyCommunity applyCommunity对象
     * @param poAttrList 包含空格的poAttrList字符串
     * @param poMask 操作符
     */
    private void decodeApplyComPoAttrWithSpace(IAsnTranslationContext context, ApplyCommunity applyCommunity,
                                               String poAttrList, Integer poMask) {
        // Splitting on a single space keeps empty tokens between consecutive spaces; the loop
        // below skips them.
        String[] attrArr = poAttrList.split(SPACE);

        // Any last token other than 'additive' means REPLACE.
        if (ADDITIVE.equals(attrArr[attrArr.length - 1])) {
            applyCommunity.setOperationType(ApplyCommunity.OPERATION_TYPE_ENUM.ADDITIVE);
        } else {
            applyCommunity.setOperationType(ApplyCommunity.OPERATION_TYPE_ENUM.REPLACE);
        }
        //团体列表名处理
        if (COMMUNITY_LIST.equals(attrArr[0])) {
            applyCommunity.setIsAplCmntyListName(true);
            applyCommunity.setCmntyListName(attrArr[1]);
            //有空格的正常的处理
        } else {
            Collection<ApplyCmntyString> applyCmntyStrings = new ArrayList<ApplyCmntyString>();
            int length = attrArr.length;
            // The trailing 'additive' word is left out of the loop so that it is not turned into a
            // community string.
            if (ADDITIVE.equals(attrArr[attrArr.length - 1])) {
                length = attrArr.length - 1;
            }
            for (int i = 0; i < length; i++) {
                // Empty tokens come from runs of spaces; for example, '100:1+  200:2+' splits into
                // ['100:1+', '', '200:2+'].
                if (!attrArr[i].isEmpty())
                {
                    ApplyCmntyString applyCmntyString = new ApplyCmntyString();
                    TranslatorUtil.setChildMoKeyByParentMo(applyCmntyString, applyCommunity);
                    // The last character is a sign and is dropped, so '100:1+' stores '100:1'.
                    applyCmntyString.setStringValue(attrArr[i].substring(0, attrArr[i].length() - 1));
                    applyCmntyStrings.add(applyCmntyString);

                    //新增或删除
                    if (poMask.equals(0))
                    {
                        AsnTranslatorUtil.setAddOrDeleted(applyCmntyString,
                                1, 2, 1, context);

                    }

                    // With bit 1 of a positive mask set, the trailing sign picks the record: '+'
                    // gives 1 and '-' gives 2. Other endings record nothing for that string.
                    if ((poMask > 0) && ((poMask & 1) != 0))
                    {
                        if (attrArr[i].substring(attrArr[i].length()-1).equals("+"))
                        {
                            AsnTranslatorUtil.setAddOrDeleted(applyCmntyString,
                                    1, 2, 1, context);
                        }
                        else if (attrArr[i].substring(attrArr[i].length()-1).equals("-"))
                        {
                            AsnTranslatorUtil.setAddOrDeleted(applyCmntyString,
                                    1, 2, 2, context);
                        }
                    }
                }

            }
            applyCommunity.addApplyCmntyStrings(applyCmntyStrings);

        }
    }

    /**
     * 解码filter rule, 转化为filterLevel的moList的具体Model
     */
    private void decodeRule(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo, IAsnTranslationContext context)
            throws VMFException {
        // Entries without an attribute string are skipped before any match model is built.
        if (null == asn.poAttrList) {
            return;
        }

        // Only action 1 is a match rule here; action-2 entries from the same list are handled by
        // the apply overload. This check uses AsnUtil.intValue where the apply overload uses
        // integerValue.
        if (1 != AsnUtil.intValue(asn.iObjAction)) {
            return;
        }

        // Object names without a case fall into the empty default and are ignored.
        switch (AsnUtil.intValue(asn.iObjName)) {
        case 9:// IPPREFIX
            decodeMatchDestPrefixFilter(asn, mo, context);
            break;
        case 17:// AS_PATH
            decodeMatchAsPathFilter(asn, mo, context);
            break;
        case 18: // COMMUNITY
            decodeMatchCommunityFilter(asn, mo, context);
            break;
        case 19: // EXT_COMMUNITY
            decodeMatchExtcommunityFilter(asn, mo, context);
            break;
        case 31:
            decodeMatchDestPrefix6Filter(asn, mo, context);
            break;
        case 38:
            decodeMatchNextHopPrefix6Filter(asn, mo, context);
            break;
        case 41:
            decodeMatchRtSrcPrefix6Filter(asn, mo, context);
            break;
        case 48:
            decodeMatchRouteType(asn, mo, context);
            break;
        default: {
        }

        }

    }

    /**
     * 处理matchRouteType decode.
     *
     */
    private void decodeMatchRouteType(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo,
                                      IAsnTranslationContext context) throws VMFException {
        MatchRouteType matchRouteType = new MatchRouteType();
        TranslatorUtil.setChildMoKeyByParentMo(matchRouteType, mo);

        // The attribute is read as an Integer route type and added to mo as a one-element
        // collection through addMatchRouteTypes.
        matchRouteType.setRouteType(AsnTranslatorUtil.integerValue(asn.poAttrList));

        Collection<MatchRouteType> matchRouteTypes = new ArrayList<MatchRouteType>();
        matchRouteTypes.add(matchRouteType);
        mo.addMatchRouteTypes(matchRouteTypes);

        // Collection-held match children have only two outcomes: a zero mask gives final argument
        // 1, and every other mask, positive included, gives 2. There is no modify branch here.
        Integer poMask = AsnTranslatorUtil.integerValue(asn.poOperMask);
        if (null == poMask || null == asn.poAttrList) {
            return;
        }
        // 新增
        if (poMask.equals(0)) {
            AsnTranslatorUtil.setAddOrDeleted(matchRouteType,
                    1, 2, 1, context);
            // 删除
        } else {
            AsnTranslatorUtil.setAddOrDeleted(matchRouteType, 1,
                    2, 2, context);
        }

        // The property name is the plural collection name, matching the add method used on mo.
        addRtpNodeMofidy("matchRouteTypes", mo, matchRouteType, context);
    }

    /**
     * 处理matchAsPathFilter.
     */
    private void decodeMatchAsPathFilter(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo,
            IAsnTranslationContext context) throws VMFException {
        MatchAsPathFilter matchAsPathFilter = new MatchAsPathFilter();
        TranslatorUtil.setChildMoKeyByParentMo(matchAsPathFilter, mo);

        // The attribute string is stored unchanged as the AS-path index and added as a one-element
        // collection.
        matchAsPathFilter.setAsPathIndex(AsnTranslatorUtil.strValue(asn.poAttrList));

        Collection<MatchAsPathFilter> matchAsPathFilters = new ArrayList<MatchAsPathFilter>();
        matchAsPathFilters.add(matchAsPathFilter);
        mo.addMatchAsPathFilters(matchAsPathFilters);

        // As with route types, any non-zero mask, positive included, is recorded with final
        // argument 2.
        Integer poMask = AsnTranslatorUtil.integerValue(asn.poOperMask);
        if (null == poMask || null == asn.poAttrList) {
            return;
        }
        // 新增
        if (poMask.equals(0)) {
            AsnTranslatorUtil.setAddOrDeleted(matchAsPathFilter,
                    1, 2, 1, context);
            // 删除
        } else {
            AsnTranslatorUtil.setAddOrDeleted(matchAsPathFilter, 1,
                    2, 2, context);
        }

        addRtpNodeMofidy("matchAsPathFilters", mo, matchAsPathFilter, context);
    }

    /**
     * 处理matchDestPrefixFilter decode.
     *
     */
    private void decodeMatchDestPrefixFilter(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo,
            IAsnTranslationContext context) throws VMFException {
        MatchDestPrefixFilter matchIPPrefix = new MatchDestPrefixFilter();
        TranslatorUtil.setChildMoKeyByParentMo(matchIPPrefix, mo);

        matchIPPrefix.setPrefixName(AsnTranslatorUtil.strValue(asn.poAttrList));

        // Single-valued match children are set directly on mo. They also get a third branch that
        // turns a positive mask into a modify record.
        mo.setMatchDestPrefixFilter(matchIPPrefix);

        Integer poMask = AsnTranslatorUtil.integerValue(asn.poOperMask);
        if (null == poMask || null == asn.poAttrList) {
            return;
        }

        // 新增
        if (poMask.equals(0)) {
            AsnTranslatorUtil.setAddOrDeleted(matchIPPrefix,
                    1, 2, 1, context);
            // 删除
        } else if (poMask < 0) {
            AsnTranslatorUtil.setAddOrDeleted(matchIPPrefix, 1,
                    2, 2, context);
            // 更新
        } else {
            Context cxt = context.getTransactionContext();
            IMOChangeRecord<MatchDestPrefixFilter> record = cxt.addChangeRecord(MatchDestPrefixFilter.class);
            // A positive mask records a modify of prefixName with both value arguments of the
            // change item null.
            record.addModify(matchIPPrefix, new PropertyChangeItem("prefixName", null, null));
        }
        addRtpNodeMofidy("matchDestPrefixFilter", mo, matchIPPrefix, context);
    }

    /**
     * 处理matchExtcommunityFilter decode.
     *
     */
    private void decodeMatchExtcommunityFilter(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo,
            IAsnTranslationContext context) throws VMFException {
        MatchExtcommunityFilter matchExtcommunityFilter = new MatchExtcommunityFilter();
        TranslatorUtil.setChildMoKeyByParentMo(matchExtcommunityFilter, mo);

        matchExtcommunityFilter.setExtCmntyIndex(AsnTranslatorUtil.strValue(asn.poAttrList));

        // The attribute string is stored unchanged as the extended-community index and added as a
        // one-element collection.
        Collection<MatchExtcommunityFilter> matchExCommunityFilters = new LinkedList<MatchExtcommunityFilter>();
        matchExCommunityFilters.add(matchExtcommunityFilter);
        mo.addMatchExtcommunityFilters(matchExCommunityFilters);

        // A zero mask records argument 1, and every other mask, positive included, records 2.
        Integer poMask = AsnTranslatorUtil.integerValue(asn.poOperMask);
        if (null == poMask || null == asn.poAttrList) {
            return;
        }
        // 新增
        if (poMask.equals(0)) {
            AsnTranslatorUtil.setAddOrDeleted(matchExtcommunityFilter,
                    1, 2, 1, context);
            // 删除
        } else {
            AsnTranslatorUtil.setAddOrDeleted(matchExtcommunityFilter, 1,
                    2, 2, context);
        }

        addRtpNodeMofidy("matchExtcommunityFilters", mo, matchExtcommunityFilter, context);
    }

    /**
     * 处理matchCommunityFilter decode.
     *
     */
    private void decodeMatchCommunityFilter(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo,
            IAsnTranslationContext context) throws VMFException {
        MatchCommunityFilter matchCommunityFilter = new MatchCommunityFilter();
        TranslatorUtil.setChildMoKeyByParentMo(matchCommunityFilter, mo);

        // 'name sort-match' sets sortMatch and 'name whole-match' sets wholeMatch, while a plain
        // 'name' sets only the name. With a space but not exactly two tokens, for example 'a b c',
        // no field is set at all, yet the child is still attached and recorded.
        String attr = AsnTranslatorUtil.strValue(asn.poAttrList).trim();
        if (attr.contains(SPACE))
        {
            String[] arrAttr = attr.split(SPACE);
            if (2 == arrAttr.length)
            {
                matchCommunityFilter.setCmntyNameOrNum(arrAttr[0]);
                if (SORT_MATCH.equals(arrAttr[1]))
                {
                    matchCommunityFilter.setSortMatch(true);
                }
                else if (WHOLE_MATCH.equals(arrAttr[1]))
                {
                    matchCommunityFilter.setWholeMatch(true);
                }
                else
                {
                    // An unknown second token is logged, but the name from the first token is
                    // kept.
                    LOGGER.error("AttrList of matchCommunityFilter is invoild");
                }
            }
        }
        else
        {
            matchCommunityFilter.setCmntyNameOrNum(attr);
        }

        Collection<MatchCommunityFilter> matchCommunityFilters = new ArrayList<MatchCommunityFilter>();
        matchCommunityFilters.add(matchCommunityFilter);
        mo.addMatchCommunityFilters(matchCommunityFilters);

        // A zero mask records argument 1, and every other mask records 2, the same two-way rule as
        // the other collection-held match children.
        Integer poMask = AsnTranslatorUtil.integerValue(asn.poOperMask);
        if (null == poMask || null == asn.poAttrList) {
            return;
        }
        // 新增
        if (poMask.equals(0)) {
            AsnTranslatorUtil.setAddOrDeleted(matchCommunityFilter,
                    1, 2, 1, context);
            // 删除
        } else {
            AsnTranslatorUtil.setAddOrDeleted(matchCommunityFilter, 1,
                    2, 2, context);
        }

        addRtpNodeMofidy("matchCommunityFilters", mo, matchCommunityFilter, context);
    }

    /**
     * 处理matchDestPrefix6Filter decode.
     */
    private void decodeMatchDestPrefix6Filter(QAsnRoutePolicyRulesInfo asn, RoutePolicyNode mo,
            IAsnTranslationContext context) throws VMFException {
        MatchDestPrefix6Filter matchIPv6Prefix = new MatchDestPrefix6Filter();
        TranslatorUtil.setChildMoKeyByParentMo(matchIPv6Prefix, mo);

        matchIPv6Prefix.setIpv6PrefixName(AsnTranslatorUtil.strValue(asn.poAttrList));

        // Mirrors the IPv4 prefix filter, but stores the attribute in ipv6PrefixName and names
        // that property in a positive-mask modify.
        mo.setMatchDestPrefix6Filter(matchIPv6Prefix);

        Integer poMask = AsnTranslatorUtil.integerValue(asn.poOperMask);
        if (null == poMask || null == asn.poAttrList) {
            return;
        }

        // 新增
        if (poMask.equals(0)) {
            AsnTranslatorUtil.setAddOrDeleted(matchIPv6Prefix,
                1, 2, 1, context);
            // 删除
        } else if (poMask < 0) {
            AsnTranslatorUtil.setAddOrDeleted(matchIPv6Prefix, 1,
                2, 2, context);
            // 更新
        } else {
            Context cxt = context.getTransactionContext();
            IMOChangeRecord<MatchDestPrefix6Filter> record = cxt.addChangeRecord(MatchDestPrefix6Filter.class);
            record.addModify(matchIPv6Prefix, new PropertyChangeItem("ipv6PrefixName", null, null));
        }
        addRtpNodeMofidy("matchDestPrefix6Filter", mo, matchIPv6Prefix, context);
    }

    /**
     * 处理matchRtSrcPrefix6Filter.
     */
    private void decodeMatchRtSrcPrefix6Filter(QAsnRoutePolicyRulesInfo asn,
        RoutePolicyNode mo, IAsnTranslationContext context) throws VMFException {

        MatchRtSrcPrefix6Filter matchRtSrcPrefix6Filter = new MatchRtSrcPrefix6Filter();
        TranslatorUtil.setChildMoKeyByParentMo(matchRtSrcPrefix6Filter, mo);

        // The attribute is stored as ipv6PrefixName, and the child is set on mo before the mask
        // check.
        matchRtSrcPrefix6Filter.setIpv6PrefixName(AsnTranslatorUtil.strValue(asn.poAttrList));
        mo.setMatchRtSrcPrefix6Filter(matchRtSrcPrefix6Filter);

        Integer poMask = AsnTranslatorUtil.integerValue(asn.poOperMask);
        if (null == poMask || null == asn.poAttrList) {
            return;
        }

        // 新增
        if (poMask.equals(0)) {
            AsnTranslatorUtil.setAddOrDeleted(matchRtSrcPrefix6Filter,
                1, 2, 1, context);
        // 删除
        } else if (poMask < 0) {
            AsnTranslatorUtil.setAddOrDeleted(matchRtSrcPrefix6Filter, 1,
                2, 2, context);
        // 更新
        } else {
            Context cxt = context.getTransactionContext();
            IMOChangeRecord<MatchRtSrcPrefix6Filter> record = cxt.addChangeRecord(MatchRtSrcPrefix6Filter.class);
            // A positive mask records a modify of ipv6PrefixName with both value arguments null,
            // as in the other single-valued prefix filters.
            record.addModify(matchRtSrcPrefix6Filter, new PropertyChangeItem("ipv6PrefixName", null, null));
        }

        addRtpNodeMofidy("matchRtSrcPrefix6Filter", mo, matchRtSrcPrefix6Filter, context);
    }

    /**
     * 处理matchNextHopPrefix6Filter.
     */
    private void decodeMatchNextHopPrefix6Filter(QAsnRoutePolicyRulesInfo asn,
        RoutePolicyNode mo, IAsnTranslationContext context) throws VMFException {

        MatchNextHopPrefix6Filter matchNextHopPrefix6Filter = new MatchNextHopPrefix6Filter();
        TranslatorUtil.setChildMoKeyByParentMo(matchNextHopPrefix6Filter, mo);

        // The same three-way mask handling as the other IPv6 prefix filters applies to the
        // next-hop variant.
        matchNextHopPrefix6Filter.setIpv6PrefixName(AsnTranslatorUtil.strValue(asn.poAttrList));
        mo.setMatchNextHopPrefix6Filter(matchNextHopPrefix6Filter);

        Integer poMask = AsnTranslatorUtil.integerValue(asn.poOperMask);
        if (null == poMask || null == asn.poAttrList) {
            return;
        }

        // 新增
        if (poMask.equals(0)) {
            AsnTranslatorUtil.setAddOrDeleted(matchNextHopPrefix6Filter,
                1, 2, 1, context);
        // 删除
        } else if (poMask < 0) {
            AsnTranslatorUtil.setAddOrDeleted(matchNextHopPrefix6Filter, 1,
                2, 2, context);
        // 更新
        } else {
            Context cxt = context.getTransactionContext();
            IMOChangeRecord<MatchNextHopPrefix6Filter> record = cxt.addChangeRecord(MatchNextHopPrefix6Filter.class);
            record.addModify(matchNextHopPrefix6Filter, new PropertyChangeItem("ipv6PrefixName", null, null));
        }

        addRtpNodeMofidy("matchNextHopPrefix6Filter", mo, matchNextHopPrefix6Filter, context);
    }

    /**
     * 更新RtpNodeMofidy.
     *
     */
    private void addRtpNodeMofidy(String childMoName, RoutePolicyNode mo, VmfMO childMo,
                                  IAsnTranslationContext context) throws VMFException {
        // The parent node is recorded as modified only when the flag from the last public decode
        // call is 1. The change item carries the child's property name and the child object, so
        // child records otherwise stand alone.
        if (MODIFY_RULES_FLAG == 1)
        {
            IMOChangeRecord<RoutePolicyNode> recorder = context.getTransactionContext().addChangeRecord(RoutePolicyNode.class);
            recorder.addModify(mo, new PropertyChangeItem(childMoName, childMo, null));
        }
    }

}
