/*
 * Translates between one RD filter entry and one RD filter node. Decode copies this translator's
 * device and virtual-router IDs, the entry's filter number and its byte-string index into the
 * node, then registers the node in the translation context. If the base class reports a delete,
 * decode stops there. Otherwise it sets the match mode and turns each extra attribute named by
 * RD_STRING into an RdFilterValue. Encode writes the node's filter number, sequence, match mode
 * and one named attribute per value back into the entry.
 */
package com.huawei.vmf.adapter.route.translation.asn.common;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnRdFilterInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.RdFilterNode;
import com.huawei.vmf.adapter.fservice.route.model.RdFilterValue;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QAsnRdFilterInfoTranslator extends AbstractAsnTranslator<QAsnRdFilterInfo, RdFilterNode> {

    /**
     * LOGGER
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(QAsnRdFilterInfoTranslator.class);

    /**
     * RD_STRING
     */
    private final String RD_STRING = "rdString";

    /**
     * iDevID
     */
    private Integer iDevID;

    /**
     * poVrID
     */
    private Integer poVrID;

    /**
     * @return iDevID
     */
    public Integer getiDevID() {
        return iDevID;
    }

    /**
     * @param iDevID
     */
    public void setiDevID(Integer iDevID) {
        this.iDevID = iDevID;
    }

    /**
     * @return poVrID
     */
    public Integer getPoVrID() {
        return poVrID;
    }

    /**
     * @param poVrID
     */
    public void setPoVrID(Integer poVrID) {
        this.poVrID = poVrID;
    }

    /**
     * @param asn
     * @param mo
     * @param context
     * @throws VMFException
     */
    @Override
    public void decode(QAsnRdFilterInfo asn, RdFilterNode mo, IAsnTranslationContext context) throws VMFException {
        if (null == asn || null == mo) {
            LOGGER.error("QAsnRdFilterInfo decode failed! mo or asn is null!");
            return;
        }

        mo.setDevID(iDevID);
        mo.setVrID(poVrID);
        mo.setRdIndex(asn.iFilterNumber);
        // The index arrives as UTF-8 bytes holding decimal digits, so "42" becomes node sequence
        // 42. A string without only digits, such as "-1" or "", is logged and the sequence is left
        // unset. Digits beyond the long range make parseLong throw NumberFormatException.
        if (null != asn.iIndex) {
            String index = new String(asn.iIndex, StandardCharsets.UTF_8);
            if (isNumeric(index)) {
                mo.setNodeSequence(Long.parseLong(index));
            } else {
                LOGGER.error("iIndex is not num!");
            }
        }
        // The node is registered in the context before the add-or-delete decision is made.
        context.addProperty(RdFilterNode.class.getName(), mo);

        // The base class decides add or delete with zero masks. On DELETE the node keeps only its
        // keys and gets no match mode or values.
        EOperationType operType =
                this.setAddOrDeleted(mo, 0, 0, context);
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }

        mo.setMatchMode(asn.iMatchType);
        Collection<RdFilterValue> rdFilterValues = new ArrayList<RdFilterValue>();
        if (null != asn.poExAttrList) {
            // Each attribute is cast to QAsnNameAndValueString, and attributes with any other name
            // are skipped. Each matching attribute gives a value with the same keys as the node,
            // including the parsed sequence, and its raw bytes read as UTF-8.
            for (Object obj : asn.poExAttrList) {
                QAsnNameAndValueString asnString = (QAsnNameAndValueString) obj;
                if (RD_STRING.equals(AsnUtil.strValue(asnString.name))) {
                    String str = new String(asnString.value, StandardCharsets.UTF_8);
                    RdFilterValue rdString = new RdFilterValue();
                    rdString.setDevID(iDevID);
                    rdString.setVrID(poVrID);
                    rdString.setRdIndex(asn.iFilterNumber);
                    if (null != asn.iIndex) {
                        String index = new String(asn.iIndex, StandardCharsets.UTF_8);
                        if (isNumeric(index)) {
                            rdString.setNodeSequence(Long.parseLong(index));
                        } else {
                            LOGGER.error("iIndex is not num!");
                        }
                    }
                    rdString.setRdValue(str);
                    // Each value is registered in the context under the RdFilterValue class name
                    // as it is built.
                    context.addProperty(RdFilterValue.class.getName(), rdString);
                    rdFilterValues.add(rdString);
                }
            }
        }
        // An empty list is set even when no attribute matched.
        mo.setRdFilterValues(rdFilterValues);
    }

    /**
     * isNumeric
     * 
     * @param str
     *            str
     * @return boolean
     */
    public boolean isNumeric(String str) {
        // Requires a full match of one or more ASCII digits. "007" passes, while "", "+7" and "7a"
        // fail. The pattern is compiled again on every call.
        Pattern pattern = Pattern.compile("[0-9]+");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();

    }

    /**
     * @param mo
     * @param asn
     * @param context
     * @throws VMFException
     */
    @Override
    public void encode(RdFilterNode mo, QAsnRdFilterInfo asn, IAsnTranslationContext context) throws VMFException {
        if (null == mo || null == asn) {
            LOGGER.error("QAsnRdFilterInfo encode failed! mo or asn is null!");
            return;
        }

        // Encode does not write device or virtual-router IDs; only the filter number, sequence,
        // match mode and values are written.
        asn.iFilterNumber = mo.getRdIndex();
        // The sequence is written as decimal text, so 42 gives the bytes of "42", the form decode
        // parses back.
        asn.iIndex = String.valueOf(mo.getNodeSequence()).getBytes(StandardCharsets.UTF_8);
        asn.iMatchType = mo.getMatchMode();
        // The attribute list is replaced only when the node has a value collection. Each value
        // adds one RD_STRING attribute, and a value whose RD string is null still adds an
        // attribute with its value left unset.
        if (null != mo.getRdFilterValues()) {
            asn.poExAttrList = new QAsnNVSList();
            Collection<RdFilterValue> rdFilterValues = mo.getRdFilterValues();
            Iterator<RdFilterValue> it = rdFilterValues.iterator();
            while (it.hasNext()) {
                QAsnNameAndValueString asnString = new QAsnNameAndValueString();
                asnString.name = RD_STRING.getBytes(StandardCharsets.UTF_8);
                RdFilterValue rdMo = it.next();
                if (null != rdMo.getRdValue()) {
                    asnString.value = rdMo.getRdValue().getBytes(StandardCharsets.UTF_8);
                }
                asn.poExAttrList.add(asnString);
            }
        }
    }

    /**
     * @return QAsnRdFilterInfo
     */
    public Class<QAsnRdFilterInfo> getAsnClass() {

        return QAsnRdFilterInfo.class;
    }

    /**
     * @return RdFilterNode
     * 
     */
    public Class<RdFilterNode> getMoClass() {

        return RdFilterNode.class;
    }

}
