/*
 * Converts between one extended-community filter entry in its ASN form and an AdvExtCommunityNode
 * MO, in both directions. The device and VR IDs are set on the translator first, and decode stamps
 * them on each MO. Decode then fills the name and node sequence, registers the MO in the context
 * and asks the base class for the operation type. Unless that type is a delete, it copies the
 * match mode and regular expression and records a change from poOperMask. Encode writes the MO's
 * fields back into the ASN object and picks the filter type from the name.
 */
package com.huawei.vmf.adapter.route.translation.asn.common;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnExtcommunityFilterInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.AdvExtCommunityNode;

import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QAsnAdvExtCommunityNodeTranslator
    extends AbstractAsnTranslator<QAsnExtcommunityFilterInfo, AdvExtCommunityNode> {
    /**
     * Type that encode writes for a named filter; FILTER_NUM_TYPE replaces it when the name is all
     * digits.
     */
    public static final Integer FILTER_TYPE = 2;
    public static final Integer FILTER_NUM_TYPE = 3;
    /**
     * Bit values in poOperMask. Z_EXTCOMMNODEMASKS pairs each bit with the MO property it marks,
     * so a mask of 5 carries both the matchMode bit 1 and the regular bit 4.
     */
    private static final int EXTCOMM_MATCHMODE_CHG = 1;
    private static final int EXTCOMM_REGULAR_CHG = 4;
    /**
     * Decode stamps these IDs onto every MO, so set them before decoding; encode does not read
     * either ID.
     */
    private Integer devID;
    private Integer vrID;
    private static final Object[][] Z_EXTCOMMNODEMASKS =
        {{"matchMode", EXTCOMM_MATCHMODE_CHG}, {"regular", EXTCOMM_REGULAR_CHG}};
    private static final Logger LOGGER = LoggerFactory.getLogger(QAsnAdvExtCommunityNodeTranslator.class);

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
     * APSN 转换成 MO
     *
     * @param asn    asn
     * @param mo     mo
     * @param context TranslationContext
     * @throws VMFException VMFException
     */
    public void decode(QAsnExtcommunityFilterInfo asn, AdvExtCommunityNode mo, IAsnTranslationContext context)
        throws VMFException {
        if (null == asn || null == mo) {
            LOGGER.error("QAsnExtcommunityFilterInfo decode failed! asn or mo is null");
            return;
        }
        mo.setDevID(devID);
        mo.setVrID(vrID);
        // The name bytes are read as UTF-8 text and become the MO's index view.
        mo.setIndexView(new String(asn.extCmntyNameOrNum, StandardCharsets.UTF_8));
        if (null != asn.iIndex) {
            String index = new String(asn.iIndex, StandardCharsets.UTF_8);
            // Only an all-digit index becomes the node sequence. For example, "10" gives 10, while
            // "a1" is logged and the sequence stays unset.
            if (isNumeric(index)) {
                mo.setNodeSequence(Long.parseLong(index));
            } else {
                LOGGER.error("iIndex is not num!");
            }
        }

        // The MO is registered in the context before the operation type is known, so it is
        // registered even for a delete.
        context.addProperty(AdvExtCommunityNode.class.getName(), mo);
        EOperationType operType = setAddOrDeleted(mo, 0, 0, context);
        // For a delete only the key fields set above are filled; the match mode, the regex and the
        // change record are skipped.
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }

        mo.setMatchMode(asn.iMatchType);
        if (null != asn.strRegExpression) {
            mo.setRegular(new String(asn.strRegExpression, StandardCharsets.UTF_8));
        }
        // A null mask gives no change record. A positive mask goes to setChanged with the bit
        // table, zero records a create and a negative value records a delete.
        Integer poMask = Objects.nonNull(asn.poOperMask) ? AsnTranslatorUtil.integerValue(asn.poOperMask) : null;
        if (poMask == null) {
            return;
        } else if (poMask > 0) {
            setChanged(mo, Z_EXTCOMMNODEMASKS, poMask, context);
        } else if (poMask == 0) {
            context.getTransactionContext().addChangeRecord(AdvExtCommunityNode.class).addCreate(mo);
        } else {
            context.getTransactionContext().addChangeRecord(AdvExtCommunityNode.class).addDelete(mo);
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
     * MO 转换成 APSN
     *
     * @param mo     mo
     * @param asn    asn
     * @param context TranslationContext
     * @throws VMFException VMFException
     */
    public void encode(AdvExtCommunityNode mo, QAsnExtcommunityFilterInfo asn, IAsnTranslationContext context)
        throws VMFException {
        if (null == mo || null == asn) {
            LOGGER.error("QAsnExtcommunityFilterInfo encode failed! asn or mo is null");
            return;
        }
        asn.iType = FILTER_TYPE;
        // Example: an index view of "100" gives type 3, while "abc" or a null view keeps type 2.
        Pattern pattern = Pattern.compile("[0-9]*");
        if (null != mo.getIndexView() && pattern.matcher(mo.getIndexView()).matches()) {
            asn.iType = FILTER_NUM_TYPE;
        }
        if (null != mo.getIndexView()) {
            asn.extCmntyNameOrNum = mo.getIndexView().getBytes(StandardCharsets.UTF_8);
        }
        asn.iIndex = String.valueOf(mo.getNodeSequence()).getBytes(StandardCharsets.UTF_8);
        asn.iMatchType = mo.getMatchMode();
        if (null != mo.getRegular()) {
            asn.strRegExpression = mo.getRegular().getBytes(StandardCharsets.UTF_8);
        }
    }

    @Override
    public Class<QAsnExtcommunityFilterInfo> getAsnClass() {
        return null;
    }

    @Override
    public Class<AdvExtCommunityNode> getMoClass() {
        return null;
    }
}
