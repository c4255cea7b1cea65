/*
 * Models one performance data record: a monitored object, optional start and end times, period,
 * event ID, raw value bytes and an optional name-value attribute list, encoded as a SEQUENCE.
 * serialize and deserialize handle the fields in the same fixed order. The three optional fields
 * carry implicit tags built by buildTag(2, n) with n = 0, 1 and 2, so the decoder can tell which
 * ones are present. Any change to the field order or the tag numbers must be made in both methods.
 * The copy constructor gives the copy its own nested objects and byte array, and print/toString
 * show the same fields as text.
 */
package com.huawei.network.qasn.m_q_performance;

import com.huawei.network.qasn.m_q_common.QAsnDateTimeType;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * QAsnExPfmDataRecord
 */
public class QAsnExPfmDataRecord implements FStruct {
    /**
     * Both constructors set this to a non-null object, and it is always encoded first, with no tag
     * override.
     */
    public QAsnExPfmMonObj moObj;
    /**
     * Null means the field is absent. serialize then omits it and print skips its line. The same
     * holds for endTime and poExAttrList.
     */
    public QAsnDateTimeType startTime;
    public QAsnDateTimeType endTime;
    /**
     * Both period and evtID start at -1. If nothing sets them, serialize still writes -1, because
     * these two are never optional.
     */
    public int period;
    public int evtID;
    /**
     * Starts as null. It must be set before the copy constructor runs, because that constructor
     * reads its length.
     */
    public byte[] value;
    public QAsnNVSList poExAttrList;

    /**
     * QAsnExPfmDataRecord
     */
    public QAsnExPfmDataRecord() {
        // An empty monitored object is created here because deserialize fills moObj in place
        // rather than replacing it.
        this.moObj = new QAsnExPfmMonObj();
        this.startTime = null;
        this.endTime = null;
        this.period = -1;
        this.evtID = -1;
        this.poExAttrList = null;
    }

    /**
     * QAsnExPfmDataRecord
     *
     * @param arg arg
     */
    public QAsnExPfmDataRecord(final QAsnExPfmDataRecord arg) {
        this.moObj = new QAsnExPfmMonObj(arg.moObj);

        // A null optional field in the source stays null in the copy, so the copy encodes the same
        // set of present fields.
        if (arg.startTime != null) {
            this.startTime = new QAsnDateTimeType(arg.startTime);
        }

        if (arg.endTime != null) {
            this.endTime = new QAsnDateTimeType(arg.endTime);
        }

        this.period = arg.period;
        this.evtID = arg.evtID;
        this.value = new byte[arg.value.length];
        System.arraycopy(arg.value, 0, this.value, 0, arg.value.length);

        if (arg.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    /**
     * serialize
     *
     * @param enc Encoder
     *
     * @throws FStruException
     */
    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        moObj.serialize(enc);

        // setNextImplicit affects only the next value written, so it must come directly before the
        // nested serialize call. That value then carries tag (2, 0) in place of its usual tag.
        if (startTime != null) {
            enc.setNextImplicit(Encoder.buildTag(2,
                 0));
            startTime.serialize(enc);
        }

        if (endTime != null) {
            enc.setNextImplicit(Encoder.buildTag(2,
                 1));
            endTime.serialize(enc);
        }

        enc.serializeInteger(BigInteger.valueOf(period));
        enc.serializeInteger(BigInteger.valueOf(evtID));
        enc.serializeOctetString(value);

        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2,
                 2));
            poExAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    /**
     * deserialize
     *
     * @param dec Decoder
     *
     * @throws FStruException
     */
    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        moObj.deserialize(dec);

        // When isNextOptional returns false, the next element is treated as a present start time
        // and decoded under the same implicit tag. When it returns true, startTime keeps its
        // current value, which is null for a freshly built record.
        if (!dec.isNextOptional(Decoder.buildTag(
                 2, 0))) {
            startTime = new QAsnDateTimeType();
            dec.setNextImplicit(Decoder.buildTag(2,
                 0));
            startTime.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(
                 2, 1))) {
            endTime = new QAsnDateTimeType();
            dec.setNextImplicit(Decoder.buildTag(2,
                 1));
            endTime.deserialize(dec);
        }

        BigInteger bi = dec.deserializeInteger();

        // If the decoder returns null, period keeps its earlier value. intValue keeps only the low
        // 32 bits, so an encoded 4294967301 (2^32 + 5) becomes 5.
        if (null != bi) {
            period = bi.intValue();
        }

        BigInteger bi1 = dec.deserializeInteger();

        if (null != bi1) {
            evtID = bi1.intValue();
        }

        value = dec.deserializeOctetString();

        if (!dec.isNextOptional(Decoder.buildTag(
                 2, 2))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2,
                 2));
            poExAttrList.deserialize(dec);
        }

        // The boolean that finishedBy returns is ignored here. Only the list classes use it as a
        // loop condition.
        dec.finishedBy(seq_nr);
    }

    /**
     * print
     *
     * @param os PrintStream
     * @param indent indent
     */
    public void print(final PrintStream os, final int indent) {
        // Every field line ends with a comma except poExAttrList. So when the list is absent, the
        // value line is the last one and still ends with a comma.
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }

        os.print("moObj = ");
        moObj.print(os, indent + 2);
        os.println(',');

        if (startTime != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }

            os.print("startTime = ");
            startTime.print(os, indent + 2);
            os.println(',');
        }

        if (endTime != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }

            os.print("endTime = ");
            endTime.print(os, indent + 2);
            os.println(',');
        }

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }

        os.print("period = ");
        os.print(period);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }

        os.print("evtID = ");
        os.print(evtID);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }

        os.print("value = ");
        os.print(FStruFormat.convertToString(value));
        os.println(',');

        if (poExAttrList != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }

            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println();
        }

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        os.print('}');
    }

    /**
     * print
     *
     * @param os PrintStream
     */
    public void print(final PrintStream os) {
        print(os, 0);
    }

    /**
     * toString
     *
     * @return String
     */
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
