/*
 * Encodes and decodes one record of seven mandatory ints and four optional fields as a SEQUENCE,
 * through an FStruct serialize/deserialize pair. serialize writes the fields in declaration order
 * and emits each optional one (poPhyClkTraceName, poPhyClkTraceFDN, poMask, poExtendAttrs) only
 * when it is non-null, under an implicit tag built from (2, 0) through (2, 3). deserialize must
 * consume the fields in exactly that order with the same tags. Three mandatory ints precede the
 * optional name and four follow it, so where the name sits inside the run of ints is part of the
 * encoded layout. print gives an indented text form, and toString returns it as a String.
 */
package com.huawei.network.qasn.m_q_ip_smartclock_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPhySyncState implements FStruct {
    /**
     * Each mandatory int starts at -1 and keeps it through deserialize whenever the decoder
     * returns a null integer for it, so -1 after decoding does not prove the value was sent as -1.
     */
    public int phyClkTraceStatus = -1; /* 时钟跟踪状态 [M] */

    public int phyClkSrcSsmLevel = -1; /* 参考时钟源质量 [M] */

    public int phyClkTraceType = -1; /* 时钟跟踪类型 [M] */

    public byte[] poPhyClkTraceName = null; /* 时钟跟踪源名称 [O] */

    public int phyClkKeepMode = -1; /* 时钟跟踪模式 [M] */

    public int clockOamProfile = -1; /* OAM通道协议类型 [M] */

    public int clkFreqOffsetTlv = -1; /* 频率偏移值 [M] */

    public int clkSsmInTlv = -1; /* 接收时钟质量 [M] */

    public byte[] poPhyClkTraceFDN = null; /* 跟踪源FDN [O] */

    /**
     * Null means absent: serialize and print skip the field, while any non-null value, 0 included,
     * is written under tag (2, 2).
     */
    public Integer poMask = null; /* 掩码 [O] */

    public QAsnNVSList poExtendAttrs = null; /* 扩展属性字段 [O] */

    // Default constructor
    public QAsnPhySyncState() {
    }

    // copy constructor
    public QAsnPhySyncState(QAsnPhySyncState it) {
        // Primitive fields copy by value; the two byte arrays below are duplicated with arraycopy,
        // so the copy does not share them with the source.
        this.phyClkTraceStatus = it.phyClkTraceStatus;
        this.phyClkSrcSsmLevel = it.phyClkSrcSsmLevel;
        this.phyClkTraceType = it.phyClkTraceType;
        if (null != it.poPhyClkTraceName) {
            this.poPhyClkTraceName = new byte[it.poPhyClkTraceName.length];
            System.arraycopy(it.poPhyClkTraceName, 0, this.poPhyClkTraceName, 0, it.poPhyClkTraceName.length);
        }
        this.phyClkKeepMode = it.phyClkKeepMode;
        this.clockOamProfile = it.clockOamProfile;
        this.clkFreqOffsetTlv = it.clkFreqOffsetTlv;
        this.clkSsmInTlv = it.clkSsmInTlv;
        if (null != it.poPhyClkTraceFDN) {
            this.poPhyClkTraceFDN = new byte[it.poPhyClkTraceFDN.length];
            System.arraycopy(it.poPhyClkTraceFDN, 0, this.poPhyClkTraceFDN, 0, it.poPhyClkTraceFDN.length);
        }
        // Sharing the Integer reference is enough because Integer is immutable.
        if (null != it.poMask) {
            this.poMask = it.poMask;
        }
        // The extension list goes through its own copy constructor rather than sharing the
        // source's list object.
        if (null != it.poExtendAttrs) {
            this.poExtendAttrs = new QAsnNVSList(it.poExtendAttrs);
        }
    }

    // method to encode an object to a given encoder
    public void serialize(Encoder enc) throws FStruException {
        // The number returned here marks the open SEQUENCE and must reach finishedBy only after
        // the last optional field, or the trailing fields fall outside it.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.phyClkTraceStatus));

        enc.serializeInteger(BigInteger.valueOf(this.phyClkSrcSsmLevel));

        enc.serializeInteger(BigInteger.valueOf(this.phyClkTraceType));

        // Tag (2, 0) applies only to the next value written, so the implicit tag and the octet
        // string must stay adjacent.
        if (null != this.poPhyClkTraceName) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.poPhyClkTraceName);
        }
        // The four ints from here to clkSsmInTlv are untagged, so swapping any two of them would
        // decode without error into the wrong fields.
        enc.serializeInteger(BigInteger.valueOf(this.phyClkKeepMode));

        enc.serializeInteger(BigInteger.valueOf(this.clockOamProfile));

        enc.serializeInteger(BigInteger.valueOf(this.clkFreqOffsetTlv));

        enc.serializeInteger(BigInteger.valueOf(this.clkSsmInTlv));

        if (null != this.poPhyClkTraceFDN) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(this.poPhyClkTraceFDN);
        }
        if (null != this.poMask) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));

            // poMask is unboxed and widened to BigInteger because the encoder only takes
            // BigInteger integers.
            enc.serializeInteger(BigInteger.valueOf(this.poMask.intValue()));
        }
        if (null != this.poExtendAttrs) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));

            this.poExtendAttrs.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    // method to decode an object using the given decoder
    public void deserialize(Decoder dec) throws FStruException {
        // Fields are read in the exact order serialize wrote them; reading out of order would
        // assign values to the wrong members.
        int seq_nr = dec.deserializeSequence();
        BigInteger tmp_BigInteger;
        tmp_BigInteger = dec.deserializeInteger();
        if (null != tmp_BigInteger) {
            // intValue truncates to 32 bits, so a value such as 2^32 + 7 on the wire becomes 7
            // here.
            this.phyClkTraceStatus = tmp_BigInteger.intValue();
        }

        tmp_BigInteger = dec.deserializeInteger();
        if (null != tmp_BigInteger) {
            this.phyClkSrcSsmLevel = tmp_BigInteger.intValue();
        }

        tmp_BigInteger = dec.deserializeInteger();
        if (null != tmp_BigInteger) {
            this.phyClkTraceType = tmp_BigInteger.intValue();
        }
        // When isNextOptional returns true for tag (2, 0), no name is read and the field stays
        // null, and the next read takes phyClkKeepMode.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));

            this.poPhyClkTraceName = dec.deserializeOctetString();
        }
        tmp_BigInteger = dec.deserializeInteger();
        if (null != tmp_BigInteger) {
            this.phyClkKeepMode = tmp_BigInteger.intValue();
        }
        tmp_BigInteger = dec.deserializeInteger();
        if (null != tmp_BigInteger) {
            this.clockOamProfile = tmp_BigInteger.intValue();
        }
        tmp_BigInteger = dec.deserializeInteger();
        if (null != tmp_BigInteger) {
            this.clkFreqOffsetTlv = tmp_BigInteger.intValue();
        }
        tmp_BigInteger = dec.deserializeInteger();
        if (null != tmp_BigInteger) {
            this.clkSsmInTlv = tmp_BigInteger.intValue();
        }
        // Same rule for the FDN under tag (2, 1): it is filled only when isNextOptional returns
        // false.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));

            this.poPhyClkTraceFDN = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            // Pre-setting 0 keeps poMask non-null once tag (2, 2) is present, even if the integer
            // that follows decodes as null.
            this.poMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));

            tmp_BigInteger = dec.deserializeInteger();
            if (null != tmp_BigInteger) {
                this.poMask = tmp_BigInteger.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            // The list must be created before its deserialize call fills it; with tag (2, 3)
            // absent the field stays null.
            this.poExtendAttrs = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 3));

            this.poExtendAttrs.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    // print this object to the given output stream
    public void print(PrintStream os, int indent) {
        // Nothing is indented before the opening brace, which lets a parent print "name = " on the
        // same line first. Each field line gets indent + 2 spaces; for indent 4 that is 6 spaces,
        // and the closing brace gets 4.
        os.println("{ -- SEQUENCE --");
        int ii;

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("phyClkTraceStatus = ");
        os.print(this.phyClkTraceStatus);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("phyClkSrcSsmLevel = ");
        os.print(this.phyClkSrcSsmLevel);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("phyClkTraceType = ");
        os.print(this.phyClkTraceType);
        os.println(',');

        if (null != this.poPhyClkTraceName) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poPhyClkTraceName = ");
            os.print(FStruFormat.convertToString(this.poPhyClkTraceName));
            os.println(',');
        }
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("phyClkKeepMode = ");
        os.print(this.phyClkKeepMode);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("clockOamProfile = ");
        os.print(this.clockOamProfile);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("clkFreqOffsetTlv = ");
        os.print(this.clkFreqOffsetTlv);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("clkSsmInTlv = ");
        os.print(this.clkSsmInTlv);
        os.println(',');
        if (null != this.poPhyClkTraceFDN) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poPhyClkTraceFDN = ");
            os.print(FStruFormat.convertToString(this.poPhyClkTraceFDN));
            os.println(',');
        }
        if (null != this.poMask) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poMask = ");
            os.print(this.poMask.toString());
            os.println(',');
        }
        if (null != this.poExtendAttrs) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poExtendAttrs = ");
            // The nested list is printed at indent + 2 so its contents sit one level deeper, and
            // the following println ends the line it leaves open.
            this.poExtendAttrs.print(os, indent + 2);
            os.println();
        }

        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    // print this object to the given output stream
    public void print(PrintStream os) {
        print(os, 0);
    }

    // this method makes a printable string out of this object
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        // print writes into the byte buffer; closing the stream flushes it before the bytes are
        // decoded with the platform default charset.
        print(ps);
        ps.close();
        return baos.toString();
    }

} /* QAsnPhySyncState */
