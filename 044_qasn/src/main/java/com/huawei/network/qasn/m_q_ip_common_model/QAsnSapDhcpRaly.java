/*
 * Carries a CTP key that is always present plus five optional parts: values of types QAsnDhcpRelay
 * and QAsnDhcpv6Relay, an operation result, an integer mask and a name-value list. serialize
 * writes ctpKey untagged, then each non-null optional under its own implicit tag built from (2, 0)
 * through (2, 4). deserialize reads the parts in that same order and creates an optional field
 * only when its tag is present. A null field means the part is absent, both in the encoding and in
 * print output, which renders the present parts as indented text that toString captures.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnDhcpRelay;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSapDhcpRaly implements FStruct {
    public QAsnSapDhcpRaly() {
    }

    /**
     * Each present part gets a new object from its own copy constructor; fields that are null in
     * the source stay null, and the mask Integer is shared as is.
     */
    public QAsnSapDhcpRaly(QAsnSapDhcpRaly arg) {
        ctpKey = new QAsnUniResID(arg.ctpKey);
        if (arg.poIpv4Dhcp != null) {
            poIpv4Dhcp = new QAsnDhcpRelay(arg.poIpv4Dhcp);
        }
        if (arg.poIpv6Dhcpv6 != null) {
            poIpv6Dhcpv6 = new QAsnDhcpv6Relay(arg.poIpv6Dhcpv6);
        }
        if (arg.poOperResult != null) {
            poOperResult = new QAsnSingleReturn(arg.poOperResult);
        }
        if (arg.poOperMask != null) {
            poOperMask = arg.poOperMask;
        }
        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    /**
     * Created non-null so deserialize can fill it in place; it carries no tag because it is always
     * encoded.
     */
    public QAsnUniResID ctpKey = new QAsnUniResID();
    public QAsnDhcpRelay poIpv4Dhcp = null;
    public QAsnDhcpv6Relay poIpv6Dhcpv6 = null;
    public QAsnSingleReturn poOperResult = null;
    public Integer poOperMask = null;
    public QAsnNVSList poExAttrList = null;

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        ctpKey.serialize(enc);
        // Tags 0 to 4 follow field order; a change to a tag or to the order here needs the same
        // change in deserialize, or decoding will not line fields up with their tags.
        if (null != poIpv4Dhcp) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poIpv4Dhcp.serialize(enc);
        }
        if (null != poIpv6Dhcpv6) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poIpv6Dhcpv6.serialize(enc);
        }
        if (null != poOperResult) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            poOperResult.serialize(enc);
        }
        if (null != poOperMask) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
        }
        if (null != poExAttrList) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            poExAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        ctpKey.deserialize(dec);
        // A part is built only when isNextOptional returns false for its tag; otherwise the field
        // keeps its current value, which is null on a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poIpv4Dhcp = new QAsnDhcpRelay();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poIpv4Dhcp.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poIpv6Dhcpv6 = new QAsnDhcpv6Relay();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poIpv6Dhcpv6.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            poOperResult = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poOperResult.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            // Preset to 0, so a present mask whose integer reads as null ends as 0 rather than
            // null; a larger decoded value keeps only its low 32 bits.
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            BigInteger value3 = dec.deserializeInteger();
            if (null != value3) {
                poOperMask = value3.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            poExAttrList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * Each optional part is printed only when non-null, on its own line at indent + 2, and nested
     * prints receive indent + 2 so their contents sit one level deeper.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("ctpKey = ");ctpKey.print(os,indent+2);os.println(',');
if (null != poIpv4Dhcp) {
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("poIpv4Dhcp = ");poIpv4Dhcp.print(os,indent+2);os.println(',');
        }
if (null != poIpv6Dhcpv6) {
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("poIpv6Dhcpv6 = ");poIpv6Dhcpv6.print(os,indent+2);os.println(',');
        }
if (null != poOperResult) {
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("poOperResult = ");poOperResult.print(os,indent+2);os.println(',');
        }
if (null != poOperMask) {
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("poOperMask = ");os.print(poOperMask.toString());os.println(',');
        }
if (null != poExAttrList) {
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("poExAttrList = ");poExAttrList.print(os,indent+2);os.println();
        }
          for (ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * The text is printed into an in-memory buffer, and the bytes are turned back into a String
     * with the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
