/*
 * Converts one community filter entry between the ASN record and a BasicCommunityNode, in both
 * directions. encode maps each of the node's up to twenty string slots onto the record: the four
 * keywords (no-export-subconfed, no-export, no-advertise, internet) set flags, and any other value
 * becomes a name/value pair, named communityNumber when it is all digits and rtString otherwise.
 * decode rebuilds the slots in a fixed order from those flags and pairs. devID and vrID must be
 * set by the caller before decode, because decode copies them onto the node. decode also registers
 * the node in the context and, when the record carries an operation mask, records a create, modify
 * or delete change.
 */
package com.huawei.vmf.adapter.route.translation.asn.common;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnCommunityFilterInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.BasicCommunityNode;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QAsnBasicCommunityNodeTranslator extends
        AbstractAsnTranslator<QAsnCommunityFilterInfo, BasicCommunityNode> {
    public static final int COMM_MATCHMODE_CHG = 2;

    /**
     * Field names added as modify items when the mask has any bit above the lowest one; they list
     * slots 1 to 20 in the same order that setStringValue fills them.
     */
    private static final String[] z_commFilterNodeMasks = new String[] {
            "stringValue1", "stringValue2", "stringValue3", "stringValue4",
            "stringValue5", "stringValue6", "stringValue7", "stringValue8",
            "stringValue9", "stringValue10", "stringValue11", "stringValue12",
            "stringValue13", "stringValue14", "stringValue15", "stringValue16",
            "stringValue17", "stringValue18", "stringValue19", "stringValue20" };

    private static final Logger logger = LoggerFactory
            .getLogger(QAsnBasicCommunityNodeTranslator.class);

    /**
     * Written to iType by encode for named filters; the list translator compares against it to
     * choose the basic path, and BASIC_NUM_TYPE replaces it when the name is all digits.
     */
    public final Integer FILTER_TYPE = 1;

    public final Integer BASIC_NUM_TYPE = 3;

    /**
     * Pair names in the extended attribute list; decode compares the decoded pair name against
     * these two and ignores pairs with any other name.
     */
    private final String RT_STRING = "rtString";

    private final String COMMUNITY_NUMBER_STRING = "communityNumber";

    /**
     * Keyword slot values that map to dedicated flags in the ASN record instead of to a name/value
     * pair.
     */
    private final String NO_EXPORT_SUBCONFED = "no-export-subconfed";

    private final String NO_EXPORT = "no-export";

    private final String NO_ADVERTISE = "no-advertise";

    private final String INTERNET = "internet";

    private final Integer DISENABLE = 0;

    /**
     * A flag counts as set in the ASN record only when it equals this value; null or any other
     * value leaves the keyword out of the slots on decode.
     */
    private final Integer ENABLE = 1;

    /**
     * isInternetStrictMatch holds 1 for a plain internet match and 2 for a strict one; decode
     * writes the "internet" slot for either value, and only 2 also sets the strict flag on the
     * node.
     */
    private final Integer INTERNET_TYPE = 1;

    private final Integer INTERNET_STRICT_TYPE = 2;

    /**
     * Copied onto every node that decode fills; the list translator sets both before each decode
     * pass.
     */
    private Integer devID;

    private Integer vrID;

    public Integer getDevID()
    {
        return devID;
    }

    public void setDevID(Integer devID)
    {
        this.devID = devID;
    }

    public Integer getVrID()
    {
        return vrID;
    }

    public void setVrID(Integer vrID)
    {
        this.vrID = vrID;
    }

    @Override
    public Class<QAsnCommunityFilterInfo> getAsnClass() {
        return null;
    }

    @Override
    public Class<BasicCommunityNode> getMoClass() {
        return null;
    }

    /**
     * Slots are 1-based; an index outside 1 to 20 only logs an error, so any keyword or pair
     * beyond the twentieth is not kept on the node.
     */
    private void setStringValue(int iIndex, String str, BasicCommunityNode mo)
    {
        switch (iIndex)
        {
            case 1:
                mo.setStringValue1(str);
                break;
            case 2:
                mo.setStringValue2(str);
                break;
            case 3:
                mo.setStringValue3(str);
                break;
            case 4:
                mo.setStringValue4(str);
                break;
            case 5:
                mo.setStringValue5(str);
                break;
            case 6:
                mo.setStringValue6(str);
                break;
            case 7:
                mo.setStringValue7(str);
                break;
            case 8:
                mo.setStringValue8(str);
                break;
            case 9:
                mo.setStringValue9(str);
                break;
            case 10:
                mo.setStringValue10(str);
                break;
            case 11:
                mo.setStringValue11(str);
                break;
            case 12:
                mo.setStringValue12(str);
                break;
            case 13:
                mo.setStringValue13(str);
                break;
            case 14:
                mo.setStringValue14(str);
                break;
            case 15:
                mo.setStringValue15(str);
                break;
            case 16:
                mo.setStringValue16(str);
                break;
            case 17:
                mo.setStringValue17(str);
                break;
            case 18:
                mo.setStringValue18(str);
                break;
            case 19:
                mo.setStringValue19(str);
                break;
            case 20:
                mo.setStringValue20(str);
                break;
                default:
                    logger.error("setStringValue failed iIndex="+iIndex);
                    break;
        }
    }

    /**
     * Values accumulate across calls: each keyword sets its flag, and every other value appends a
     * new pair to the same list. For example, "100" becomes a communityNumber pair, and "100:1"
     * becomes an rtString pair because ':' is not a digit.
     */
    private void setAsnByStringValue(String str, QAsnCommunityFilterInfo asn)
    {
        if (NO_EXPORT_SUBCONFED.equals(str))
        {
            asn.iNoExportSubconfed = ENABLE;
        }
        else if (NO_EXPORT.equals(str))
        {
            asn.iNoExport = ENABLE;
        }
        else if (NO_ADVERTISE.equals(str))
        {
            asn.iNoAdvertise = ENABLE;
        }
        else if (INTERNET.equals(str))
        {
            asn.isInternetStrictMatch = INTERNET_TYPE;
        }
        else
        {
            QAsnNameAndValueString asnString = new QAsnNameAndValueString();

            // The pattern must match the whole string, so only a value made entirely of the digits
            // 0 to 9 counts as a community number.
            Pattern pattern = Pattern.compile("[0-9]*");
            if (pattern.matcher(str).matches())
            {
                asnString.name = COMMUNITY_NUMBER_STRING.getBytes(StandardCharsets.UTF_8);
            }
            else
            {
                asnString.name = RT_STRING.getBytes(StandardCharsets.UTF_8);
            }
            asnString.value = str.getBytes(StandardCharsets.UTF_8);

            // The list is created on the first pair, so a record whose slots are all keywords
            // keeps a null list.
            if (null == asn.poExAttrList)
            {
                asn.poExAttrList = new QAsnNVSList();
            }
            asn.poExAttrList.add(asnString);
        }

    }

    /**
     * Fills mo from one ASN entry. A DELETE result from setAddOrDeleted stops after the identity
     * fields; otherwise decode goes on to the match mode, the slots and the change record.
     */
    @Override
    public void decode(QAsnCommunityFilterInfo asn, BasicCommunityNode mo,
            IAsnTranslationContext context) throws VMFException {
        if (null != asn && null != mo) {
            mo.setDevID(devID);
            mo.setVrID(vrID);
            mo.setCmntyNameOrNum(new String(asn.cmntyNameOrNum,StandardCharsets.UTF_8));
            // The entry index is sent as text; only an all-digit value becomes the node sequence,
            // and any other value leaves it unset and is logged.
            if (null != asn.iIndex)
            {
                String str = new String(asn.iIndex,StandardCharsets.UTF_8);
                if (isNumeric(str))
                {
                    mo.setNodeSequence(Long.parseLong(str));
                }
                else
                {
                    logger.error("iIndex is not num!");
                }
            }
            context.addProperty(BasicCommunityNode.class.getName(), mo);

            // setAddOrDeleted comes from the base class; on DELETE, the match mode, the slots and
            // the change record are never set.
            EOperationType operType = setAddOrDeleted(mo,0,0,context);
            if (operType.equals(EOperationType.DELETE))
            {
                return;
            }

            mo.setMatchMode(asn.iMatchType);
            // iIndex is the next free slot. The fill order is no-export-subconfed, no-advertise,
            // no-export, internet, then the pairs in list order. For example, with subconfed and
            // internet set and one pair "100", slot 1 is no-export-subconfed, slot 2 is internet
            // and slot 3 is "100".
            int iIndex = 1;
            if (null != asn.iNoExportSubconfed
                    && asn.iNoExportSubconfed.equals(ENABLE))
            {
                setStringValue(iIndex, NO_EXPORT_SUBCONFED, mo);
                iIndex++;
            }
            if (null != asn.iNoAdvertise && asn.iNoAdvertise.equals(ENABLE))
            {
                setStringValue(iIndex, NO_ADVERTISE, mo);
                iIndex++;
            }
            if (null != asn.iNoExport && asn.iNoExport.equals(ENABLE))
            {
                setStringValue(iIndex, NO_EXPORT, mo);
                iIndex++;
            }
            if (null != asn.isInternetStrictMatch)
            {
                if (asn.isInternetStrictMatch.equals(INTERNET_TYPE)
                        || asn.isInternetStrictMatch.equals(INTERNET_STRICT_TYPE))
                {
                    setStringValue(iIndex, INTERNET, mo);
                    iIndex++;
                }
                if (asn.isInternetStrictMatch.equals(INTERNET_STRICT_TYPE))
                {
                    mo.setIsInternetStrictMatch(true);
                }
            }
            // On CREATE, pair values are copied whole, and a pair with an unknown name uses no
            // slot.
            if (null != asn.poExAttrList&& context.getOperType().equals(EOperationType.CREATE))
            {
                for (Object obj : asn.poExAttrList)
                {
                    QAsnNameAndValueString asnString = (QAsnNameAndValueString) obj;
                    if (RT_STRING.equals(AsnUtil.strValue(asnString.name)))
                    {
                        String str = new String(asnString.value,StandardCharsets.UTF_8);
                        setStringValue(iIndex, str, mo);
                        iIndex++;
                    }
                    else if (COMMUNITY_NUMBER_STRING.equals(AsnUtil.strValue(asnString.name)))
                    {
                        String str = new String(asnString.value,StandardCharsets.UTF_8);
                        setStringValue(iIndex, str, mo);
                        iIndex++;
                    }
                }
            }
            // For example, "100-" uses no slot, while "1005" fills the next slot with "100".
            if (null != asn.poExAttrList&& context.getOperType().equals(EOperationType.MODIFY))
            {
                for (Object obj : asn.poExAttrList)
                {

                    QAsnNameAndValueString asnString = (QAsnNameAndValueString) obj;
                    String str = AsnTranslatorUtil.strValue(asnString.value);
                    // values ending in '-' are skipped; otherwise the last character is dropped
                    if (RT_STRING.equals(AsnUtil.strValue(asnString.name)))
                    {
                        if (!str.substring(str.length()-1).equals("-"))
                        {
                            setStringValue(iIndex, str.substring(0, str.length()-1), mo);
                            iIndex++;
                        }
                    }
                    else if (COMMUNITY_NUMBER_STRING.equals(AsnUtil.strValue(asnString.name)))
                    {
                        if (!str.substring(str.length()-1).equals("-"))
                        {
                            setStringValue(iIndex, str.substring(0, str.length()-1), mo);
                            iIndex++;
                        }
                    }
                }
            }

            // A missing mask means no change record is added. Bit 0 adds matchMode, and any value
            // above 1 adds all twenty slot names. A positive mask then records a modify, zero a
            // create, and a negative value a delete. For example, mask 3 records a modify of
            // matchMode plus every slot, and mask 2 records only the slots.
            Integer poMask = Objects.nonNull(asn.poOperMask) ? AsnTranslatorUtil.integerValue(asn.poOperMask) : null;
            Collection<String> modifyItems = new ArrayList<String>();
            if(poMask==null){
                return;
            }
            if((poMask& 1)!=0){
                modifyItems.add("matchMode");
            }
            if(poMask >1){
                modifyItems.addAll(Arrays.asList(z_commFilterNodeMasks));
            }
            if(poMask>0){
                context.getTransactionContext().addChangeRecord(BasicCommunityNode.class).addModify(mo, modifyItems);
            }else if(poMask==0){
                context.getTransactionContext().addChangeRecord(BasicCommunityNode.class).addCreate(mo);
            }else{
                context.getTransactionContext().addChangeRecord(BasicCommunityNode.class).addDelete(mo);
            }

        } else {
            logger.error("QAsnCommunityFilterInfo decode failed! mo or asn is null!");
        }
    }

    /**
     * True when the whole string consists of the ASCII digits 0 to 9; decode uses it before
     * parsing the entry index as a long.
     */
    public boolean isNumeric(String str){
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
     }

    /**
     * Fills one ASN entry from the node. iType becomes BASIC_NUM_TYPE (3) when the filter name is
     * all digits and FILTER_TYPE (1) otherwise, so "10" gives 3 and "abc" gives 1.
     */
    @Override
    public void encode(BasicCommunityNode mo,
            QAsnCommunityFilterInfo asn,
            IAsnTranslationContext context) throws VMFException {
        if (null != mo && null != asn) {
            asn.iType = FILTER_TYPE;
            Pattern pattern = Pattern.compile("[0-9]*");
            if (null != mo.getCmntyNameOrNum() && pattern.matcher(mo.getCmntyNameOrNum()).matches())
            {
                asn.iType = BASIC_NUM_TYPE;
            }
            if (null != mo.getCmntyNameOrNum())
            {
                asn.cmntyNameOrNum = mo.getCmntyNameOrNum().getBytes(StandardCharsets.UTF_8);
            }
            asn.iIndex = String.valueOf(mo.getNodeSequence()).getBytes(StandardCharsets.UTF_8);
            asn.iMatchType = mo.getMatchMode();
            // Slots are read from 1 to 20 and null slots are skipped, so gaps between filled slots
            // do not matter; the order of the pairs follows the slot order.
            if (null != mo.getStringValue1())
            {
                setAsnByStringValue(mo.getStringValue1(), asn);
            }
            if (null != mo.getStringValue2())
            {
                setAsnByStringValue(mo.getStringValue2(), asn);
            }
            if (null != mo.getStringValue3())
            {
                setAsnByStringValue(mo.getStringValue3(), asn);
            }
            if (null != mo.getStringValue4())
            {
                setAsnByStringValue(mo.getStringValue4(), asn);
            }
            if (null != mo.getStringValue5())
            {
                setAsnByStringValue(mo.getStringValue5(), asn);
            }
            if (null != mo.getStringValue6())
            {
                setAsnByStringValue(mo.getStringValue6(), asn);
            }
            if (null != mo.getStringValue7())
            {
                setAsnByStringValue(mo.getStringValue7(), asn);
            }
            if (null != mo.getStringValue8())
            {
                setAsnByStringValue(mo.getStringValue8(), asn);
            }
            if (null != mo.getStringValue9())
            {
                setAsnByStringValue(mo.getStringValue9(), asn);
            }
            if (null != mo.getStringValue10())
            {
                setAsnByStringValue(mo.getStringValue10(), asn);
            }
            if (null != mo.getStringValue11())
            {
                setAsnByStringValue(mo.getStringValue11(), asn);
            }
            if (null != mo.getStringValue12())
            {
                setAsnByStringValue(mo.getStringValue12(), asn);
            }
            if (null != mo.getStringValue13())
            {
                setAsnByStringValue(mo.getStringValue13(), asn);
            }
            if (null != mo.getStringValue14())
            {
                setAsnByStringValue(mo.getStringValue14(), asn);
            }
            if (null != mo.getStringValue15())
            {
                setAsnByStringValue(mo.getStringValue15(), asn);
            }
            if (null != mo.getStringValue16())
            {
                setAsnByStringValue(mo.getStringValue16(), asn);
            }
            if (null != mo.getStringValue17())
            {
                setAsnByStringValue(mo.getStringValue17(), asn);
            }
            if (null != mo.getStringValue18())
            {
                setAsnByStringValue(mo.getStringValue18(), asn);
            }
            if (null != mo.getStringValue19())
            {
                setAsnByStringValue(mo.getStringValue19(), asn);
            }
            if (null != mo.getStringValue20())
            {
                setAsnByStringValue(mo.getStringValue20(), asn);
            }
            // This runs after the slots, so it overrides the value 1 that an "internet" slot
            // writes; it also sets 2 when no "internet" slot exists.
            if (null != mo.getIsInternetStrictMatch() && mo.getIsInternetStrictMatch().equals(true))
            {
                asn.isInternetStrictMatch = INTERNET_STRICT_TYPE;
            }

        } else {
            logger.error("QAsnCommunityFilterInfo encode failed! mo or asn is null!");
        }
    }
}
