/*
 * Translates one IPv6 prefix entry into a prefix filter node and back. decode copies the device
 * and VR IDs set through the setters, plus the name and sequence number, and registers the node in
 * the context. It then asks the base class whether the node is being deleted; if not, it copies
 * the match fields and uses the entry's operation mask to record a field-level change, a create or
 * a delete. encode copies the node fields back: matchNetwork becomes 1 or 0 and the sequence
 * number becomes its decimal text.
 */
package com.huawei.vmf.adapter.route.translation.asn.common;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnIpPrefixBaseInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.rtp.Ipv6PrefixFilterNode;

import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QAsnIpv6PrefixBaseInfoTranslator extends AbstractAsnTranslator<QAsnIpPrefixBaseInfo, Ipv6PrefixFilterNode>{
    private static final Logger LOGGER = LoggerFactory.getLogger(QAsnIpv6PrefixBaseInfoTranslator.class);
    private Integer iDevID;
    private Integer poVrID;
    /**
     * These are the integer codes stored in iMatchNetwork: 1 means true and 0 means false.
     */
    private Integer DISENABLE = 0;
    private Integer ENABLE = 1;
    /**
     * Bit flags in poOperMask, one per changed field. For example, mask 0x06 is 0x02|0x04, which
     * marks matchMode and address as changed.
     */
    private static final int IPPREFIX_MATCHMODE_CHG = 0x02;
    private static final int IPPREFIX_ADDRESS_CHG = 0x04;
    private static final int IPPREFIX_MASK_CHG = 0x08;
    private static final int IPPREFIX_GREATER_CHG = 0x10;
    private static final int IPPREFIX_LESS_CHG = 0x20;
    private static final int IPPREFIX_NETWORK_CHG = 0x40;

    /**
     * Pairs each node property name with its change bit, for setChanged to match against the mask.
     */
    private static final Object[][] z_ipv6PrefixNodeMasks = new Object[][]{
            {"matchMode", IPPREFIX_MATCHMODE_CHG},
            {"address", IPPREFIX_ADDRESS_CHG},
            {"maskLength", IPPREFIX_MASK_CHG},
            {"greaterEqual", IPPREFIX_GREATER_CHG},
            {"lessEqual", IPPREFIX_LESS_CHG},
            {"matchNetwork", IPPREFIX_NETWORK_CHG},
    };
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
    public void decode(QAsnIpPrefixBaseInfo asn, Ipv6PrefixFilterNode mo, IAsnTranslationContext context)
            throws VMFException {
        if(null == asn || null == mo) {
            LOGGER.error("QAsnIpPrefixBaseInfo decode failed! mo or asn is null");
            return;
        }
        mo.setDevID(iDevID);
        mo.setVrID(poVrID);
        mo.setName(new String(asn.strPrefixName, StandardCharsets.UTF_8));
        // When iIndex is null, the node's sequence number is left untouched.
        if(null != asn.iIndex) {
            String index = new String(asn.iIndex, StandardCharsets.UTF_8);
            // Only text made entirely of ASCII digits is parsed: "12" gives 12, while "-1" or " 3"
            // are logged and leave the sequence unset. A digit string beyond the long range makes
            // parseLong throw NumberFormatException.
            if(!index.isEmpty() && isNumeric(index))
                mo.setNodeSequence(Long.parseLong(index));
            else
                LOGGER.error("iIndex is not num!");
        }

        //将mo更新到上下文之中
        context.addProperty(Ipv6PrefixFilterNode.class.getName(), mo);
        // For a DELETE, decode returns here, so the match fields and the change mask are never
        // applied to deleted nodes.
        EOperationType operType = setAddOrDeleted(mo, 0, 0, context);
        if(operType.equals(EOperationType.DELETE)) {
            return;
        }
        mo.setMatchMode(asn.iMatchType);
        mo.setAddress(new String(asn.strAddress, StandardCharsets.UTF_8));
        mo.setMaskLength(asn.iPrefixLength);
        // matchNetwork is true only when iMatchNetwork equals 1; a value of 0, any other value, or
        // null gives false.
        mo.setMatchNetwork(ENABLE.equals(asn.iMatchNetwork)?true:false);
        mo.setGreaterEqual(asn.iGreaterEqual);
        mo.setLessEqual(asn.iLessEqual);
        // An absent mask becomes null, and poMaskHandle then records no change at all.
        Integer poMask = Objects.nonNull(asn.poOperMask) ? AsnTranslatorUtil.integerValue(asn.poOperMask) : null;
        poMaskHandle(mo, context, poMask);
    }

    /**
     * A positive mask marks only the fields whose bits are set; for example, 0x08 marks just
     * maskLength. Zero records a create and a negative value records a delete.
     */
    private void poMaskHandle(Ipv6PrefixFilterNode mo, IAsnTranslationContext context, Integer poMask) {
        if (poMask == null) {
            return;
        }
        if (poMask > 0) {
            setChanged(mo, z_ipv6PrefixNodeMasks, poMask, context);
        } else if (poMask == 0) {
            context.getTransactionContext().addChangeRecord(Ipv6PrefixFilterNode.class).addCreate(mo);
        } else {
            context.getTransactionContext().addChangeRecord(Ipv6PrefixFilterNode.class).addDelete(mo);
        }
    }

    /**
     * The pattern also matches the empty string, which is why decode tests isEmpty first. The
     * pattern is compiled again on every call.
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

    @Override
    public void encode(Ipv6PrefixFilterNode mo, QAsnIpPrefixBaseInfo asn, IAsnTranslationContext context)
            throws VMFException {
        if(null == asn || null == mo) {
            LOGGER.error("QAsnIpPrefixBaseInfo encode failed! mo or asn is null");
            return;
        }
        // A null name, sequence or address leaves the matching entry field unchanged. matchMode,
        // maskLength, greaterEqual and lessEqual are copied without a null check.
        if(null != mo.getName()) {
            asn.strPrefixName=mo.getName().getBytes(StandardCharsets.UTF_8);
        }
        if(null != mo.getNodeSequence()) {
            // A sequence number of 5 is sent as the bytes of "5", which decode parses back to 5.
            asn.iIndex = (String.valueOf(mo.getNodeSequence())).getBytes(StandardCharsets.UTF_8);
        }
        asn.iMatchType=mo.getMatchMode();
        if(null != mo.getAddress()) {
            asn.strAddress = mo.getAddress().getBytes(StandardCharsets.UTF_8);
        }
        asn.iPrefixLength = mo.getMaskLength();
        // true gives 1 and false gives 0; a null leaves iMatchNetwork unchanged.
        if(null != mo.getMatchNetwork()) {
            asn.iMatchNetwork = mo.getMatchNetwork().equals(true)?ENABLE:DISENABLE;
        }
        asn.iGreaterEqual = mo.getGreaterEqual();
        asn.iLessEqual = mo.getLessEqual();
    }

    public Class<QAsnIpPrefixBaseInfo> getAsnClass() {
        return null;
    }

    public Class<Ipv6PrefixFilterNode> getMoClass() {
        return null;
    }

}
