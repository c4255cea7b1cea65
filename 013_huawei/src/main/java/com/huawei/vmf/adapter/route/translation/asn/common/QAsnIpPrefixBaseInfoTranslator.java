/*
 * Translates one prefix-list entry between QAsnIpPrefixBaseInfo and PrefixFilterNode. Device and
 * VR IDs are not in the entry; they come from fields the caller sets through the setters before
 * decode. Decoding fills keys, registers the node in the shared context, stops on a delete, then
 * copies the match fields and turns poOperMask into change records through poMaskHandle. Encoding
 * converts strings to UTF-8 bytes and the matchNetwork flag to 1 or 0, leaving null model fields
 * unwritten.
 */
package com.huawei.vmf.adapter.route.translation.asn.common;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnIpPrefixBaseInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.PrefixFilterNode;

import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QAsnIpPrefixBaseInfoTranslator extends
    AbstractAsnTranslator<QAsnIpPrefixBaseInfo, PrefixFilterNode>
{
    private Integer iDevID;
    
    private Integer poVrID;
    
    public static final int IPPREFIX_MATCHMODE_CHG = 0x02;
    
    public static final int IPPREFIX_ADDRESS_CHG = 0x04;
    
    public static final int IPPREFIX_MASK_CHG = 0x08;
    public static final int IPPREFIX_GREATER_CHG = 0x10;
    
    private static final int IPPREFIX_LESS_CHG = 0x20;
    private static final int IPPREFIX_NETWORK_CHG = 0x40;
    
    /**
     * Field-to-bit table for setChanged; bits run from 0x02 to 0x40, one per field.
     */
    private static final Object[][] ipPrefixNodeMasks = new Object[][] {
        {"matchMode", IPPREFIX_MATCHMODE_CHG}, 
        {"address", IPPREFIX_ADDRESS_CHG}, 
        {"maskLength", IPPREFIX_MASK_CHG}, 
        {"greaterEqual", IPPREFIX_GREATER_CHG}, 
        {"lessEqual", IPPREFIX_LESS_CHG}, 
        {"matchNetwork", IPPREFIX_NETWORK_CHG}};
    private final static Logger LOGGER = LoggerFactory.getLogger(QAsnIpPrefixBaseInfoTranslator.class);
    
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
    
    @Override
    public void decode(QAsnIpPrefixBaseInfo asn, PrefixFilterNode mo,
        IAsnTranslationContext context) throws VMFException
    {
        if(null != asn && null != mo) {
            mo.setDevID(this.iDevID);
            mo.setVrID(this.poVrID);
            mo.setName(new String(asn.strPrefixName, StandardCharsets.UTF_8));
            String index = null;
            // The index arrives as UTF-8 text; it becomes nodeSequence only when it is non-empty
            // and all digits, e.g. "12" gives 12, while "1a" or "-1" is logged and leaves
            // nodeSequence unset.
            if(null != asn.iIndex) {
                index = new String(asn.iIndex, StandardCharsets.UTF_8);
                if(!index.isEmpty() && isNumeric(index)) {
                    mo.setNodeSequence(Long.parseLong(index));
                }
                else {
                    LOGGER.error("iIndex is not num!");
                }
            }
            context.addProperty(PrefixFilterNode.class.getName(), mo);
            // Called with zero for both flag values; a DELETE result ends decoding with only the
            // keys filled.
            EOperationType operType = setAddOrDeleted(mo, 0, 0, context);
            if(operType.equals(EOperationType.DELETE)) {
                return;
            }
            mo.setMatchMode(asn.iMatchType);
            mo.setAddress(new String(asn.strAddress, StandardCharsets.UTF_8));
            mo.setMaskLength(asn.iPrefixLength);
            // Only the value 1 counts as enabled; 0 or null gives false.
            mo.setMatchNetwork(this.ENABLE.equals(asn.iMatchNetwork));
            mo.setGreaterEqual(asn.iGreaterEqual);
            mo.setLessEqual(asn.iLessEqual);
            // A missing poOperMask becomes null, which poMaskHandle treats as no change
            // information.
            Integer poMask = Objects.nonNull(asn.poOperMask) ? AsnTranslatorUtil.integerValue(asn.poOperMask) : null;
            poMaskHandle(mo, context, poMask);
        }
        else {
            LOGGER.error("QAsnIpPrefixBaseInfo decode failed! mo or asn is null");
        }
    }
    
    /**
     * Acts on the sign of poMask: positive values mark fields by bit, e.g. 0x0C marks address
     * (0x04) and maskLength (0x08); zero records the node as created; negative records it as
     * deleted; null does nothing.
     */
    private void poMaskHandle(PrefixFilterNode mo, IAsnTranslationContext context, Integer poMask) {
        if (poMask == null) {
            return;
        }
        if (poMask > 0) {
            setChanged(mo, ipPrefixNodeMasks, poMask, context);
        } else if (poMask == 0) {
            context.getTransactionContext().addChangeRecord(PrefixFilterNode.class).addCreate(mo);
        } else {
            context.getTransactionContext().addChangeRecord(PrefixFilterNode.class).addDelete(mo);
        }
    }
    
    /**
     * True only when the whole string is digits; the pattern is compiled again on each call.
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }
    
    /**
     * Wire values for the matchNetwork flag.
     */
    private Integer DISENABLE = 0;
    private Integer ENABLE = 1;
    
    @Override
    public void encode(PrefixFilterNode mo, QAsnIpPrefixBaseInfo asn,
        IAsnTranslationContext context) throws VMFException
    {
        if(null != asn && null != mo) {
            if(null != mo.getName()) {
                asn.strPrefixName = mo.getName().getBytes(StandardCharsets.UTF_8);
            }
            // Null model fields leave the matching entry field as it was; the sequence is written
            // as decimal text, e.g. 10 becomes the bytes of "10".
            if(null != mo.getNodeSequence()) {
                asn.iIndex = String.valueOf(mo.getNodeSequence())
                    .getBytes(StandardCharsets.UTF_8);
            }
            asn.iMatchType = mo.getMatchMode();
            if(null != mo.getAddress()) {
                asn.strAddress = mo.getAddress().getBytes(StandardCharsets.UTF_8);
            }
            asn.iPrefixLength = mo.getMaskLength();
            // true is written as 1 and false as 0; null leaves iMatchNetwork unset.
            if(null != mo.getMatchNetwork()) {
                asn.iMatchNetwork = mo.getMatchNetwork()
                    .equals(Boolean.valueOf(true)) ? this.ENABLE
                    : this.DISENABLE;
            }
            asn.iGreaterEqual = mo.getGreaterEqual();
            asn.iLessEqual = mo.getLessEqual();
            
        }
        else {
            LOGGER.error("QAsnIpPrefixBaseInfo encode failed! mo or asn is null");
        }
    }
    
    public Class<QAsnIpPrefixBaseInfo> getAsnClass() {
        return null;
    }
    
    public Class<PrefixFilterNode> getMoClass() {
        return null;
    }
    
}
