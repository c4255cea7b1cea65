/*
 * Carries one row of brief test results, a run of integers and one byte string with an optional
 * attribute list just before the last integer, and converts it to and from an encoded SEQUENCE.
 * Every field except the attribute list is always written, untagged and in declaration order. The
 * list alone carries a tag, which is how deserialize tells whether it is present before the final
 * integer. print shows all fields as indented text, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSmartTestBriefData implements FStruct {

    /**
     * Each integer field defaults to -1. deserialize overwrites one only when the decoder returns
     * a value, so a null result leaves -1 on a fresh instance.
     */
    public int index = -1; // INTEGER

    public int priority = -1; // INTEGER

    public int paddingLength = -1; // INTEGER

    /**
     * Has no default, so it holds null until it is assigned or decoded.
     */
    public byte paddingType[]; // OCTET STRING

    public int sendPkts = -1; // INTEGER

    public int recvPkts = -1; // INTEGER

    public int dropPkts = -1; // INTEGER

    public int errPkts = -1; // INTEGER

    public int dropRate = -1; // INTEGER

    public int errRate = -1; // INTEGER

    /**
     * The only optional field; on the wire it sits between errRate and avgDelay.
     */
    public QAsnNVSList poExAttrList = null; // QAsnNVSList OPTIONAL

    public int avgDelay = -1; // INTEGER

    public QAsnSmartTestBriefData() {
    }

    /**
     * Copies every field. paddingType gets a new array of the same length, so arg.paddingType must
     * be non-null because its length is read. The attribute list is copied only when present.
     */
    public QAsnSmartTestBriefData(QAsnSmartTestBriefData arg) {
        this.index = arg.index;
        this.priority = arg.priority;
        this.paddingLength = arg.paddingLength;
        this.paddingType = new byte[arg.paddingType.length];
        System.arraycopy(arg.paddingType, 0, this.paddingType, 0,
                arg.paddingType.length);
        this.sendPkts = arg.sendPkts;
        this.recvPkts = arg.recvPkts;
        this.dropPkts = arg.dropPkts;
        this.errPkts = arg.errPkts;
        this.dropRate = arg.dropRate;
        this.errRate = arg.errRate;
        if (arg.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
        this.avgDelay = arg.avgDelay;
    }

    /**
     * Fields other than the attribute list go out without tags, and the decoder finds them purely
     * by position. Moving any line here therefore needs the same move in deserialize.
     */
    public void serialize(Encoder enc) throws FStruException {
        /* serialize SEQUENCE tag --*/
        int seq_nr = enc.serializeSequence();

        /* serialize INTEGER --*/
        enc.serializeInteger(BigInteger.valueOf(this.index));

        /* serialize INTEGER --*/
        enc.serializeInteger(BigInteger.valueOf(this.priority));

        /* serialize INTEGER --*/
        enc.serializeInteger(BigInteger.valueOf(this.paddingLength));

        /* serialize OCTET STRING --*/
        enc.serializeOctetString(this.paddingType);

        /* serialize INTEGER --*/
        enc.serializeInteger(BigInteger.valueOf(this.sendPkts));

        /* serialize INTEGER --*/
        enc.serializeInteger(BigInteger.valueOf(this.recvPkts));

        /* serialize INTEGER --*/
        enc.serializeInteger(BigInteger.valueOf(this.dropPkts));

        /* serialize INTEGER --*/
        enc.serializeInteger(BigInteger.valueOf(this.errPkts));

        /* serialize INTEGER --*/
        enc.serializeInteger(BigInteger.valueOf(this.dropRate));

        /* serialize INTEGER --*/
        enc.serializeInteger(BigInteger.valueOf(this.errRate));

        // Tag number 0 marks the optional list so that the decoder can tell it apart from the
        // avgDelay integer that always follows it.
        if (this.poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.poExAttrList.serialize(enc);
        }
        /* serialize INTEGER --*/
        enc.serializeInteger(BigInteger.valueOf(this.avgDelay));
        enc.finishedBy(seq_nr);
    }

    /**
     * Each integer is narrowed with intValue, which keeps the low 32 bits, so a wire value of
     * 2147483648 becomes -2147483648. A null result leaves the field at whatever value it already
     * had.
     */
    public void deserialize(Decoder dec) throws FStruException {
        /* deserialize SEQUENCE tag --*/
        int seq_nr = dec.deserializeSequence();

        /* deserialize INTEGER --*/
        BigInteger indexValue = dec.deserializeInteger();
        if (null != indexValue) {
            (this.index) = indexValue.intValue();
        }

        /* deserialize INTEGER --*/
        BigInteger priorityValue = dec.deserializeInteger();
        if (null != priorityValue) {
            (this.priority) = priorityValue.intValue();
        }

        /* deserialize INTEGER --*/
        BigInteger paddingLengthValue = dec.deserializeInteger();
        if (null != paddingLengthValue) {
            (this.paddingLength) = paddingLengthValue.intValue();
        }

        /* deserialize OCTET STRING --*/
        this.paddingType = dec.deserializeOctetString();

        /* deserialize INTEGER --*/
        BigInteger sendPktsValue = dec.deserializeInteger();
        if (null != sendPktsValue) {
            (this.sendPkts) = sendPktsValue.intValue();
        }

        /* deserialize INTEGER --*/
        BigInteger recvPktsValue = dec.deserializeInteger();
        if (null != recvPktsValue) {
            (this.recvPkts) = recvPktsValue.intValue();
        }

        /* deserialize INTEGER --*/
        BigInteger dropPktsValue = dec.deserializeInteger();
        if (null != dropPktsValue) {
            (this.dropPkts) = dropPktsValue.intValue();
        }

        /* deserialize INTEGER --*/
        BigInteger errPktsValue = dec.deserializeInteger();
        if (null != errPktsValue) {
            (this.errPkts) = errPktsValue.intValue();
        }

        /* deserialize INTEGER --*/
        BigInteger dropRateValue = dec.deserializeInteger();
        if (null != dropRateValue) {
            (this.dropRate) = dropRateValue.intValue();
        }

        /* deserialize INTEGER --*/
        BigInteger errRateValue = dec.deserializeInteger();
        if (null != errRateValue) {
            (this.errRate) = errRateValue.intValue();
        }
        // Checked between errRate and avgDelay, the same place serialize writes the list. When the
        // list is absent, poExAttrList is not reset, so it is null only on a fresh instance.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poExAttrList.deserialize(dec);
        }
        /* deserialize INTEGER --*/
        BigInteger avgDelayValue = dec.deserializeInteger();
        if (null != avgDelayValue) {
            (this.avgDelay) = avgDelayValue.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints every integer and the byte string in declaration order at indent + 2, even when they
     * still hold -1 or null. Each line ends with a comma except avgDelay, which ends with a plain
     * newline before the closing brace at indent.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("index = ");
        os.print(this.index);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("priority = ");
        os.print(this.priority);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("paddingLength = ");
        os.print(this.paddingLength);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("paddingType = ");
        os.print(FStruFormat.convertToString(this.paddingType));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("sendPkts = ");
        os.print(this.sendPkts);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("recvPkts = ");
        os.print(this.recvPkts);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("dropPkts = ");
        os.print(this.dropPkts);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("errPkts = ");
        os.print(this.errPkts);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("dropRate = ");
        os.print(this.dropRate);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("errRate = ");
        os.print(this.errRate);
        os.println(',');
        // Printed in its wire position with a trailing comma, since avgDelay is always printed
        // after it.
        if (this.poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            this.poExAttrList.print(os, indent + 2);
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("avgDelay = ");
        os.print(this.avgDelay);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /**
     * Sends the print output into memory and returns it as a String. Closing the stream flushes it
     * first, and both streams use the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
