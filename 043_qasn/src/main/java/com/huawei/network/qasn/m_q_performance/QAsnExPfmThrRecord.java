/*
 * Describes one threshold event as a sequence of an event ID, a monitored-object list, a period,
 * an end flag, start and end times, and a raw byte value. serialize and deserialize process these
 * seven fields in one fixed order inside a sequence opened and closed on the coder. Integers go
 * through BigInteger, nested structures handle their own encoding, and the bytes go out as an
 * octet string. print lists every field with its own indent and separators, and toString captures
 * that output as a string.
 */
package com.huawei.network.qasn.m_q_performance;

import com.huawei.network.qasn.m_q_common.QAsnDateTimeType;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/** 
 * Sequence QAsnExPfmThrRecord
 */
public class QAsnExPfmThrRecord implements FStruct {

    /**
     * evtID, period and isEnd all start at -1, and each stays there if the decoder produces no
     * integer for it.
     */
    public int evtID = -1; /* INTEGER */
    public QAsnExPfmMonObjList moObjList = new QAsnExPfmMonObjList(); /* QAsnExPfmMonObjList */
    public int period = -1; /* INTEGER */
    public int isEnd = -1; /* INTEGER */
    public QAsnDateTimeType startTime = new QAsnDateTimeType(); /* QAsnDateTimeType */
    public QAsnDateTimeType endTime = new QAsnDateTimeType(); /* QAsnDateTimeType */
    /**
     * Starts as null, unlike the other fields, which start with fresh objects.
     */
    public byte[] value; /* OCTETS */


    public QAsnExPfmThrRecord() {
    }

    /**
     * Nested lists and times get new objects from their copy constructors, so editing the copy
     * leaves arg untouched.
     */
    public QAsnExPfmThrRecord(QAsnExPfmThrRecord arg) {
        evtID = arg.evtID;
        moObjList = new QAsnExPfmMonObjList(arg.moObjList);
        period = arg.period;
        isEnd = arg.isEnd;
        startTime = new QAsnDateTimeType(arg.startTime);
        endTime = new QAsnDateTimeType(arg.endTime);
        // A null value in arg stays null here; otherwise the bytes go into a new array of the same
        // length, so neither object shares the array.
        if (arg.value != null) {
            value = new byte[arg.value.length];
            System.arraycopy(arg.value, 0, value, 0, arg.value.length);
        }
    }

    /* -- methods from interface FStruct -- */
    public void serialize(Encoder enc) throws FStruException {
        // This field order is the wire order; deserialize must read the fields back in exactly
        // this sequence, or every later field gets misread.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(evtID));
        moObjList.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(period));
        enc.serializeInteger(BigInteger.valueOf(isEnd));
        startTime.serialize(enc);
        endTime.serialize(enc);
        enc.serializeOctetString(value);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger evtIDValue = dec.deserializeInteger();
        // Each null check keeps the field's current value; intValue keeps only the low 32 bits, so
        // 4294967302 reads as 6.
        if (null != evtIDValue) {
            evtID = evtIDValue.intValue();
        }
        moObjList.deserialize(dec);
        BigInteger periodValue = dec.deserializeInteger();
        if (null != periodValue) {
            period = periodValue.intValue();
        }
        BigInteger isEndValue = dec.deserializeInteger();
        if (null != isEndValue) {
            isEnd = isEndValue.intValue();
        }
        startTime.deserialize(dec);
        endTime.deserialize(dec);
        // Replaces value with whatever array the decoder returns, dropping any earlier array.
        value = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    /**
     * Each field sits on its own line indented by indent + 2, with a comma after every field but
     * the last.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0;
                 ii < indent + 2; ii++) { os.print(' '); }
        os.print("evtID = ");
        os.print(evtID); 
        os.println(',');
        for (ii = 0;
                 ii < indent + 2; ii++) { os.print(' '); }
        os.print("moObjList = ");
        moObjList.print(os, indent + 2); 
        os.println(',');
        for (ii = 0;
                 ii < indent + 2; ii++) { os.print(' '); }
        os.print("period = ");
        os.print(period); 
        os.println(',');
        for (ii = 0;
                 ii < indent + 2; ii++) { os.print(' '); }
        os.print("isEnd = ");
        os.print(isEnd); 
        os.println(',');
        for (ii = 0;
                 ii < indent + 2; ii++) { os.print(' '); }
        os.print("startTime = ");
        startTime.print(os, indent + 2); 
        os.println(',');
        for (ii = 0;
                 ii < indent + 2; ii++) { os.print(' '); }
        os.print("endTime = ");
        endTime.print(os, indent + 2); 
        os.println(',');
        for (ii = 0;
                 ii < indent + 2; ii++) { os.print(' '); }
        os.print("value = ");
        // FStruFormat.convertToString turns the byte array into the printable text shown after
        // "value = ".
        os.print(FStruFormat.convertToString(value)); 
        os.println();
        for (ii = 0;
                 ii < indent; ii++) { os.print(' '); }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0); 
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }


}
