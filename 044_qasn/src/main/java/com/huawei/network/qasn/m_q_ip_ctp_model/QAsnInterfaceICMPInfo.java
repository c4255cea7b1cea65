/*
 * Holds one interface key plus five optional values (three integers, one single-return result and
 * one name/value list) and moves them to and from an encoder/decoder stream as a single sequence.
 * serialize writes the key first, then each non-null optional under its own tag, numbered 0 to 4
 * in field order. deserialize reads in that same order, so adding or moving a field means changing
 * both methods and its tag number together. A null optional means absent: it is skipped on encode,
 * and on decode it stays null unless its tag comes next. print renders an indented text form, and
 * toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_ctp_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class QAsnInterfaceICMPInfo implements net.quarania.fstru.FStruct {


    /**
     * Starts as a new object, is rebuilt by the copy constructor, and is written untagged as the
     * first element of the sequence.
     */
    public QAsnUniResID interfaceKey = new QAsnUniResID();


    /**
     * Null marks the value as absent, and each optional field below follows this rule in
     * serialize, deserialize and print.
     */
    public Integer poHostUnreachableSendStatus = null;
    public Integer poRedirectSendStatus = null;
    public Integer poOperMask = null;
    public QAsnSingleReturn poOperResult = null;
    public QAsnNVSList poExAttrList = null;


    public QAsnInterfaceICMPInfo() {
    }


    /**
     * The copy gets new key, result and attribute-list objects built from the source's. The
     * Integer fields share the source's immutable boxes, and absent fields stay null.
     */
    public QAsnInterfaceICMPInfo(QAsnInterfaceICMPInfo arg) {
        interfaceKey = new QAsnUniResID(arg.interfaceKey);
        if (arg.poHostUnreachableSendStatus != null) {
            this.poHostUnreachableSendStatus = arg.poHostUnreachableSendStatus;
        }
        if (arg.poRedirectSendStatus != null) {
            this.poRedirectSendStatus = arg.poRedirectSendStatus;
        }
        if (arg.poOperMask != null) {
            this.poOperMask = arg.poOperMask;
        }
        if (arg.poOperResult != null) {
            this.poOperResult = new QAsnSingleReturn(arg.poOperResult);
        }
        if (arg.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    } // copy constructor

    /**
     * Opens a sequence, writes the members in declaration order, then closes it with the number
     * returned at the start, so these two calls must stay paired around the members.
     */
    public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
        int seq_nr = enc.serializeSequence();
        interfaceKey.serialize(enc);
        if (this.poHostUnreachableSendStatus != null) {
            enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
            // The int is widened to long before it becomes a BigInteger, so negative values keep
            // their sign: -1 encodes as BigInteger -1.
            enc.serializeInteger(BigInteger.valueOf((long) poHostUnreachableSendStatus));
        }

        if (this.poRedirectSendStatus != null) {
            enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf((long) poRedirectSendStatus));
        }

        if (this.poOperMask != null) {
            enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf((long) poOperMask));
        }

        if (this.poOperResult != null) {
            enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 3));
            poOperResult.serialize(enc);
        }

        if (this.poExAttrList != null) {
            enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 4));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }


    /**
     * Mirrors serialize. Each optional is read only when isNextOptional returns false for its tag,
     * and the tags are checked in the same 0 to 4 order. A stream holding only tags 1 and 3
     * therefore fills those two fields and leaves the other three null.
     */
    public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
        int seq_nr = dec.deserializeSequence();
        interfaceKey.deserialize(dec);

        if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0))) {
            // Preset to 0, so if deserializeInteger yields null the field still counts as present,
            // with value 0.
            this.poHostUnreachableSendStatus = new Integer(0);
            java.math.BigInteger bi;
            dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
            bi = dec.deserializeInteger();
            // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
            if (null != bi) this.poHostUnreachableSendStatus = bi.intValue();
        }
        if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 1))) {
            this.poRedirectSendStatus = new Integer(0);
            java.math.BigInteger bi;
            dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 1));
            bi = dec.deserializeInteger();
            if (null != bi) this.poRedirectSendStatus = bi.intValue();
        }
        if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 2))) {
            this.poOperMask = new Integer(0);
            java.math.BigInteger bi;
            dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 2));
            bi = dec.deserializeInteger();
            if (null != bi) this.poOperMask = bi.intValue();
        }
        if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 3))) {
            this.poOperResult = new QAsnSingleReturn();
            dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 3));
            poOperResult.deserialize(dec);
        }
        if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 4))) {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 4));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }


    /**
     * Prints the opening brace line, then one line for each present field at indent + 2, with
     * nested values passed that deeper indent. The closing brace goes at indent with no newline
     * after it, so the caller can append a comma.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("interfaceKey = ");
        interfaceKey.print(os, indent + 2);
        os.println(',');
        if (this.poHostUnreachableSendStatus != null) {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poHostUnreachableSendStatus = ");
            os.print(poHostUnreachableSendStatus.toString());
            os.println(',');
        }
        if (this.poRedirectSendStatus != null) {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poRedirectSendStatus = ");
            os.print(poRedirectSendStatus.toString());
            os.println(',');
        }
        if (this.poOperMask != null) {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(',');
        }
        if (this.poOperResult != null) {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poOperResult = ");
            poOperResult.print(os, indent + 2);
            os.println(',');
        }
        if (this.poExAttrList != null) {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println();
        }
        for (ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
        return;
    }


    public void print(PrintStream os) {
        print(os, 0);
    }


    /**
     * Builds the text by calling print(os, 0) on an in-memory buffer. Closing the PrintStream
     * flushes it before the bytes become a String in the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
