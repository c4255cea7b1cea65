/*
 * Holds one set of PRBS test parameters and converts it to and from a tagged sequence encoding,
 * and to an indented text form. The sequence holds three required values: iTestTimes, intervalTime
 * and randomCode. Four optional values follow, and each is written only when it is non-null.
 * serialize and deserialize visit the fields in the same order with the same tag numbers, so they
 * have to be changed together. print writes one line per field, and toString collects that output
 * into a string.
 */
package com.huawei.network.qasn.m_q_ip_prbs_test;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPrbsPara  implements FStruct {
    /**
     * Starts at -1 and keeps that value unless deserialize reads a non-null integer. serialize
     * always writes it, so an object whose value was never set encodes -1.
     */
    public int iTestTimes = -1;
    public int intervalTime = -1;
    /**
     * Passed unchanged to serializeOctetString and printed through FStruFormat. The copy
     * constructor reads its length, so it must be non-null there.
     */
    public byte[] randomCode;
    /**
     * In the po* fields, null means absent: serialize leaves the element out and print skips its
     * line.
     */
    public Integer poStartTime = null;
    public QAsnNVSList poExAttrList = null;
    public Integer poFrameType = null;
    public Integer poRunningPercent = null;
    public QAsnPrbsPara() {}
    /**
     * Copies randomCode into a new array, so the two objects never share those bytes. poExAttrList
     * is copied through its own copy constructor. The Integer fields are immutable and are simply
     * shared. obj.randomCode must be non-null, or reading its length throws.
     */
    public QAsnPrbsPara(final QAsnPrbsPara obj) {
        iTestTimes = obj.iTestTimes;
        intervalTime = obj.intervalTime;
        randomCode = new byte[obj.randomCode.length];
        System.arraycopy(obj.randomCode, 0, randomCode, 0, obj.randomCode.length);

        if (obj.poStartTime != null) {
            poStartTime = obj.poStartTime;
        }
        if (obj.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(obj.poExAttrList);
        }
        if (obj.poFrameType != null) {
            poFrameType = obj.poFrameType;
        }
        if (obj.poRunningPercent != null) {
            poRunningPercent = obj.poRunningPercent;
        }
    }

    public void serialize(final Encoder enc) throws FStruException {
        // The handle returned here is passed to finishedBy at the end to close this sequence, so
        // that nested encodings stay balanced.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iTestTimes));
        enc.serializeInteger(BigInteger.valueOf(intervalTime));
        enc.serializeOctetString(randomCode);

        //poStartTime
        if (poStartTime != null) {
            // The implicit tag set just before each optional value is what lets deserialize tell
            // which optional element follows. Tags 0 to 3 follow the field order.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poStartTime.intValue()));
        }
        //poExAttrList
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poExAttrList.serialize(enc);
        }
        //poFrameType
        if (poFrameType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(poFrameType.intValue()));
        }
        //poRunningPercent
        if (poRunningPercent != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(BigInteger.valueOf(poRunningPercent.intValue()));
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        // Reads the fields in exactly the order serialize wrote them. Reordering either method
        // breaks decoding.
        int seq_nr = dec.deserializeSequence();
        BigInteger testTimes = dec.deserializeInteger();
        if (null != testTimes) {
            // intValue keeps only the low 32 bits. For example, a decoded 4294967303 (2^32 + 7)
            // becomes 7.
            this.iTestTimes = testTimes.intValue();
        }
        BigInteger interval = dec.deserializeInteger();
        if (null != interval) {
            this.intervalTime = interval.intValue();
        }
        // Assigned directly from the decoder, so this field reflects whatever the decoder returns.
        randomCode = dec.deserializeOctetString();
        // poStartTime
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Preset to 0, so a present element whose decoded integer is null still leaves the
            // field non-null with the value 0.
            poStartTime = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger startTime = dec.deserializeInteger();
            if (null != startTime) {
                this.poStartTime = Integer.valueOf(startTime.intValue());
            }
        }
        // poExAttrList
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // A fresh list is created each time the element is present, and deserialize then fills
            // it.
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poExAttrList.deserialize(dec);
        }
        // poFrameType
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            poFrameType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger frameType = dec.deserializeInteger();
            if (null != frameType) {
                this.poFrameType = Integer.valueOf(frameType.intValue());
            }
        }
        // poRunningPercent
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            poRunningPercent= new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            BigInteger runningPercent = dec.deserializeInteger();
            if (null != runningPercent) {
                this.poRunningPercent = Integer.valueOf(runningPercent.intValue());
            }
        }
        // Closes the sequence opened at the start, using the same handle.
        dec.finishedBy(seq_nr);
    }

    /**
     * Output begins on the caller's current line. Each field line is indented by indent + 2. The
     * closing brace goes at indent with no newline after it, so the enclosing printer can add a
     * comma or a newline.
     */
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iTestTimes = ");
        os.print(this.iTestTimes);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("intervalTime = ");
        os.print(this.intervalTime);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("randomCode = ");
        // The raw bytes are rendered as text through FStruFormat, not printed as an array
        // reference.
        os.print(FStruFormat.convertToString(randomCode));
        os.println(',');
        //poStartTime
        if (this.poStartTime != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poStartTime = ");
            os.print(poStartTime.toString());
            os.println(',');
        }
        //poExAttrList
        if (null != this.poExAttrList) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            // The nested list prints at the deeper indent, so its braces line up under this field.
            poExAttrList.print(os, indent + 2);
            os.println(',');
        }
        //poFrameType
        if (this.poFrameType != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poFrameType = ");
            os.print(poFrameType.toString());
            os.println(',');
        }
        //poRunningPercent
        if (this.poRunningPercent != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poRunningPercent = ");
            os.print(poRunningPercent.toString());
            // Only this last optional field ends its line without a comma. When it is absent, the
            // previous line's trailing comma stays.
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }

    /**
     * Prints with indent 0 into an in-memory buffer and returns the buffer's text in the platform
     * default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
