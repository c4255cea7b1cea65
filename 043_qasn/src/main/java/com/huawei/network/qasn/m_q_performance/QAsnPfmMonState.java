/*
 * Holds three int fields, two optional date-time values and a nested result, and encodes them as
 * one sequence in that field order. The two time fields are sent only when non-null, each under
 * its own implicit tag. deserialize checks each tag before decoding, so absent time fields stay
 * null. serialize and deserialize must use the same tags and the same order for a round trip to
 * work, and print lists only the time fields that are set.
 */
package com.huawei.network.qasn.m_q_performance;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * @FileName: QAsnPfmMonState.java
 */
public class QAsnPfmMonState implements FStruct {
    /**
     * -1 is kept when no value is set or decoded.
     */
    public int neID = -1;
    // 15分钟性能监测
    public int monitor15m = -1;
    // 24小时性能监测
    public int monitor24h = -1;
    /**
     * null means absent: the field is then neither encoded nor printed.
     */
    public com.huawei.network.qasn.m_q_common.QAsnDateTimeType startTime = null;
    public com.huawei.network.qasn.m_q_common.QAsnDateTimeType stopTime = null;
    public com.huawei.network.qasn.m_q_common.QAsnSingleReturn result = new com.huawei.network.qasn.m_q_common.QAsnSingleReturn();

    public QAsnPfmMonState() {
    
    }

    /**
     * The times and the result are copied through their own copy constructors, and null times stay
     * null. arg.result must be non-null.
     */
    public QAsnPfmMonState(final QAsnPfmMonState arg) {
        neID = arg.neID;
        monitor15m = arg.monitor15m;
        monitor24h = arg.monitor24h;
        if (arg.startTime != null) {
            startTime = new com.huawei.network.qasn.m_q_common.QAsnDateTimeType(arg.startTime);
        }
        if (arg.stopTime != null) {
            stopTime = new com.huawei.network.qasn.m_q_common.QAsnDateTimeType(arg.stopTime);
        }
        result = new com.huawei.network.qasn.m_q_common.QAsnSingleReturn(arg.result);
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(java.math.BigInteger.valueOf(neID));
        enc.serializeInteger(java.math.BigInteger.valueOf(monitor15m));
        enc.serializeInteger(java.math.BigInteger.valueOf(monitor24h));
        if (startTime != null) {
            // The implicit tag must be set right before the nested serialize call so that it
            // applies to that element. The two time fields use distinct tags, so the decoder can
            // tell which one is present when only one is sent.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            startTime.serialize(enc);
        }
        if (stopTime != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            stopTime.serialize(enc);
        }
        // result has no presence check and is always encoded, so it must not be null.
        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // A null integer leaves its field at the previous value. intValue keeps only the low 32
        // bits of a wider value.
        java.math.BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            neID = bi.intValue();
        }
        java.math.BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1) {
            monitor15m = bi1.intValue();
        }
        java.math.BigInteger bi2 = dec.deserializeInteger();
        if (null != bi2) {
            monitor24h = bi2.intValue();
        }
        // A new object is made only when the tag check says the element is there. Otherwise
        // startTime keeps its prior value, which is null on a fresh object. The implicit tag is
        // set again before the nested decode, to match how serialize wrote it.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            startTime = new com.huawei.network.qasn.m_q_common.QAsnDateTimeType();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            startTime.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            stopTime = new com.huawei.network.qasn.m_q_common.QAsnDateTimeType();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            stopTime.deserialize(dec);
        }
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(final java.io.PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("monitor15m = ");
        os.print(monitor15m);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("monitor24h = ");
        os.print(monitor24h);
        os.println(',');
        if (startTime != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("startTime = ");
            startTime.print(os, indent + 2);
            // Each time field ends with a comma, because result always follows and is printed last
            // without one.
            os.println(',');
        }
        if (stopTime != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("stopTime = ");
            stopTime.print(os, indent + 2);
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
