/*
 * Converts between one community filter entry in ASN form and an AdvancedCommunityNode MO, in both
 * directions. Decode stamps the device and VR IDs held by the translator, fills the name and node
 * sequence and registers the MO in the context. It stops there when the base class reports a
 * delete. Otherwise it copies the match mode and regex and turns poOperMask into a modify, create
 * or delete record that lists the changed property names. Encode writes the MO back and picks the
 * filter type from whether the name is all digits.
 */
package com.huawei.vmf.adapter.route.translation.asn.common;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnCommunityFilterInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.AdvancedCommunityNode;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QAsnAdvancedCommunityNodeTranslator
    extends AbstractAsnTranslator<QAsnCommunityFilterInfo, AdvancedCommunityNode> {
    private static final Logger logger = LoggerFactory.getLogger(QAsnAdvancedCommunityNodeTranslator.class);

    /**
     * Numeric-name type that encode sets in place of FILTER_TYPE.
     */
    public final Integer BASIC_NUM_TYPE = 3;
    public Integer FILTER_TYPE = 2;

    /**
     * Decode reads these IDs for every MO, so they must be set before decoding.
     */
    private Integer devID;
    private Integer vrID;

    public Integer getDevID() {
        return devID;
    }

    public void setDevID(Integer devID) {
        this.devID = devID;
    }

    public Integer getVrID() {
        return vrID;
    }

    public void setVrID(Integer vrID) {
        this.vrID = vrID;
    }

    /**
     * asn 转换成 mo
     *
     * @param asn     asn
     * @param mo      ,mo
     * @param context TranslationContext
     * @throws VMFException VMFException
     */
    public void decode(QAsnCommunityFilterInfo asn, AdvancedCommunityNode mo, IAsnTranslationContext context)
        throws VMFException {
        if (null == asn || null == mo) {
            logger.error("QAsnCommunityFilterInfo decode failed! mo or asn is null!");
            return;
        }

        mo.setDevID(devID);
        mo.setVrID(vrID);
        // A null name leaves the MO's name as it was.
        if (null != asn.cmntyNameOrNum) {
            mo.setCmntyNameOrNum(new String(asn.cmntyNameOrNum, StandardCharsets.UTF_8));
        }
        if (null != asn.iIndex) {
            String index = new String(asn.iIndex, StandardCharsets.UTF_8);
            // Example: index bytes "7" set the sequence to 7, while "x7" only logs an error.
            if (isNumeric(index)) {
                mo.setNodeSequence(Long.parseLong(index));
            } else {
                logger.error("iIndex is not num!");
            }
        }

        // Registration comes before the operation check, so a deleted MO is also placed in the
        // context.
        context.addProperty(AdvancedCommunityNode.class.getName(), mo);
        EOperationType operType = setAddOrDeleted(mo, 0, 0, context);
        // On a delete the match mode, the regex and the change record are skipped, so the MO
        // carries only its IDs, name and sequence.
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }

        mo.setMatchMode(asn.iMatchType);
        if (null != asn.strRegExpression) {
            mo.setRegular(new String(asn.strRegExpression, StandardCharsets.UTF_8));
        }

        // When the mask is null the method returns below without any change record.
        Integer poMask = Objects.nonNull(asn.poOperMask) ? AsnTranslatorUtil.integerValue(asn.poOperMask) : null;
        Collection<String> modifyItems = new ArrayList<>();
        // bit 1 marks a matchMode change, bit 4 a regular change
        if (poMask == null) {
            return;
        } else if (poMask > 0 && (poMask & 1) != 0) {
            modifyItems.add("matchMode");
        }
        if (poMask > 0 && (poMask & 4) != 0) {
            modifyItems.add("regular");
        }
        if (poMask > 0) {
            context.getTransactionContext().addChangeRecord(AdvancedCommunityNode.class).addModify(mo, modifyItems);
        } else if (poMask == 0) {
            context.getTransactionContext().addChangeRecord(AdvancedCommunityNode.class).addCreate(mo);
        } else {
            context.getTransactionContext().addChangeRecord(AdvancedCommunityNode.class).addDelete(mo);
        }
    }

    /**
     * 判断是否是数字字符串
     *
     * @param str 字符串信息
     * @return 是否是
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

    /**
     * mo 转换成 asPN
     *
     * @param mo     mo
     * @param asn     asn
     * @param context TranslationContext
     * @throws VMFException VMFException
     */
    public void encode(AdvancedCommunityNode mo, QAsnCommunityFilterInfo asn, IAsnTranslationContext context)
        throws VMFException {
        if (null == mo || null == asn) {
            logger.error("QAsnCommunityFilterInfo encode failed! mo or asn is null!");
            return;
        }
        asn.iType = FILTER_TYPE;
        // Example: a name of "100" gives type 3, while "abc" or null keeps 2. A null name also
        // leaves cmntyNameOrNum unset on the ASN.
        Pattern pattern = Pattern.compile("[0-9]*");
        if (null != mo.getCmntyNameOrNum() && pattern.matcher(mo.getCmntyNameOrNum()).matches()) {
            asn.iType = BASIC_NUM_TYPE;
        }
        if (null != mo.getCmntyNameOrNum()) {
            asn.cmntyNameOrNum = mo.getCmntyNameOrNum().getBytes(StandardCharsets.UTF_8);
        }
        asn.iIndex = String.valueOf(mo.getNodeSequence()).getBytes(StandardCharsets.UTF_8);
        asn.iMatchType = mo.getMatchMode();
        if (null != mo.getRegular()) {
            asn.strRegExpression = mo.getRegular().getBytes(StandardCharsets.UTF_8);
        }
    }

    @Override
    public Class<QAsnCommunityFilterInfo> getAsnClass() {
        return null;
    }

    @Override
    public Class<AdvancedCommunityNode> getMoClass() {
        return null;
    }
}
