/*
 * Converts between a single AS-path filter entry in ASN form and an AsPathFilterNode MO; the list
 * translator drives it once per entry. Decode stamps the held device and VR IDs, sets the filter
 * name and node sequence and registers the MO in the context. When the base class reports no
 * delete, it copies the match mode and regex and records a change from poOperMask. Encode copies
 * each non-null MO field back into the ASN object.
 */
package com.huawei.vmf.adapter.route.translation.asn.common;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnAsPathFilterInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.AsPathFilterNode;

import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QAsnAsPathFilterInfoTranslator
    extends AbstractAsnTranslator<QAsnAsPathFilterInfo, AsPathFilterNode> {
    private static final int FILTERRULES_ADD_CHG = 1;
    private static final int FILTERRULES_DELETE_CHG = 2;
    /**
     * The modify value is the sum of the add and delete bits, 1 + 2 = 3.
     */
    public static final int FILTERRULES_MODIFY_CHG = FILTERRULES_ADD_CHG + FILTERRULES_DELETE_CHG;
    public static final int ASPATH_MATCHMODE_CHG = 4;
    public static final int ASPATH_REGULAR_CHG = 8;
    /**
     * Pairs each MO property with a bit, 1 for matchMode and 2 for regular, and is handed to
     * setChanged with the mask; a mask of 3 sets both.
     */
    private static final Object[][] z_aspathFilterNodeMasks =
        {{"matchMode", 1}, {"regular", 2}};
    private static final Logger LOGGER = LoggerFactory.getLogger(QAsnAsPathFilterInfoTranslator.class);
    /**
     * The list translator sets these before decoding, and decode copies them onto every MO.
     */
    private Integer iDevID;
    private Integer poVrID;

    public Integer getiDevID() {
        return iDevID;
    }

    public void setiDevID(Integer iDevID) {
        this.iDevID = iDevID;
    }

    public Integer getPoVrID() {
        return poVrID;
    }

    public void setPoVrID(Integer poVrID) {
        this.poVrID = poVrID;
    }

    /**
     * asn 转换成 mo
     *
     * @param asn     asn
     * @param mo      ,mo
     * @param context TranslationContext
     * @throws VMFException VMFException
     */
    public void decode(QAsnAsPathFilterInfo asn, AsPathFilterNode mo, IAsnTranslationContext context)
        throws VMFException {
        if (null == asn || null == mo) {
            LOGGER.error("QAsnAsPathFilterInfo decode failed! mo or asn is null!");
            return;
        }
        mo.setDevID(iDevID);
        mo.setVrID(poVrID);
        mo.setAsPathIndex(new String(asn.asPathFilterNameOrNum, StandardCharsets.UTF_8));
        if (null != asn.iIndex) {
            String index = new String(asn.iIndex, StandardCharsets.UTF_8);
            // Example: "20" sets the sequence to 20. A non-digit index is logged with its text,
            // and the sequence stays unset.
            if (isNumeric(index)) {
                mo.setNodeSequence(Long.parseLong(index));
            } else {
                LOGGER.error("iIndex is not num! : {}", index);
            }
        }

        // The node is registered before the operation check, so a deleted node is also placed in
        // the context.
        context.addProperty(AsPathFilterNode.class.getName(), mo);
        EOperationType operType = setAddOrDeleted(mo, 0, 0, context);
        // For a delete the node keeps only its IDs, filter name and sequence.
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }

        mo.setMatchMode(asn.iMatchType);
        mo.setRegular(new String(asn.strRegExpression, StandardCharsets.UTF_8));

        // A null mask gives no record. A positive mask goes to setChanged with the bit table, zero
        // records a create and a negative value records a delete.
        Integer poMask = Objects.nonNull(asn.poOperMask) ? AsnTranslatorUtil.integerValue(asn.poOperMask) : null;
        if (null == poMask) {
            return;
        } else if (poMask > 0) {
            setChanged(mo, z_aspathFilterNodeMasks, poMask, context);
        } else if (poMask == 0) {
            context.getTransactionContext().addChangeRecord(AsPathFilterNode.class).addCreate(mo);
        } else {
            context.getTransactionContext().addChangeRecord(AsPathFilterNode.class).addDelete(mo);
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
    public void encode(AsPathFilterNode mo, QAsnAsPathFilterInfo asn, IAsnTranslationContext context)
        throws VMFException {
        if (null == mo || null == asn) {
            LOGGER.error("QAsnAsPathFilterInfo encode failed! mo or asn is null!");
            return;
        }
        // A null name or sequence leaves the matching ASN field untouched, so any value already in
        // asn stays.
        if(null != mo.getAsPathIndex()){
            asn.asPathFilterNameOrNum = mo.getAsPathIndex().getBytes(StandardCharsets.UTF_8);
        }
        if(null != mo.getNodeSequence()){
            asn.iIndex = String.valueOf(mo.getNodeSequence()).getBytes(StandardCharsets.UTF_8);
        }
        asn.iMatchType = mo.getMatchMode();
        if (null != mo.getRegular()) {
            asn.strRegExpression = mo.getRegular().getBytes(StandardCharsets.UTF_8);
        }
    }

    @Override
    public Class<QAsnAsPathFilterInfo> getAsnClass() {
        return QAsnAsPathFilterInfo.class;
    }

    @Override
    public Class<AsPathFilterNode> getMoClass() {
        return AsPathFilterNode.class;
    }
}
