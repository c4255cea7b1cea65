/*
 * Holds one threshold record: an event ID, a list of monitored objects, a period, an end flag,
 * start and end times and a raw binary value. All seven fields are mandatory and are encoded and
 * decoded as one sequence in that fixed order, so serialize and deserialize must list them
 * identically. The integer fields default to -1, the nested objects are created eagerly, and value
 * starts null until it is assigned or decoded. print and toString render the fields as indented
 * text, with value formatted by FStruFormat.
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

public class QAsnPfmThrRecord implements FStruct {
    public int evtID = -1;
    public QAsnPfmMonObjList moObjList = new QAsnPfmMonObjList();
    public int period = -1;
    /**
     * Held as an int and not a boolean, and written as an integer like evtID and period.
     */
    public int isEnd = -1;
    public QAsnDateTimeType startTime = new QAsnDateTimeType();
    public QAsnDateTimeType endTime = new QAsnDateTimeType();
    /**
     * Raw bytes encoded as an octet string.
     */
    public byte[] value; // BINARY

    public QAsnPfmThrRecord() {
        super();
    }
    /**
     * Nested objects are copied through their copy constructors, and value is cloned into a new
     * array of the same length, so the copy shares no array with arg. arg.value is read for its
     * length, so the source must already hold a value array.
     */
    public QAsnPfmThrRecord(QAsnPfmThrRecord arg) {
        super();
        evtID = arg.evtID;
        moObjList = new QAsnPfmMonObjList(arg.moObjList);
        period = arg.period;
        isEnd = arg.isEnd;
        startTime = new QAsnDateTimeType(arg.startTime);
        endTime = new QAsnDateTimeType(arg.endTime);
        value = new byte[arg.value.length];
        System.arraycopy(arg.value,0,value,0,arg.value.length);
    }
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // Field order here is evtID, moObjList, period, isEnd, startTime, endTime, value;
        // deserialize reads in exactly this order.
        enc.serializeInteger(BigInteger.valueOf(evtID));
        moObjList.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(period));
        enc.serializeInteger(BigInteger.valueOf(isEnd));
        startTime.serialize(enc);
        endTime.serialize(enc);
        // value is the final element of the sequence, written just before finishedBy closes it.
        enc.serializeOctetString(value);
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Each integer uses its own BigInteger variable, and a null leaves the field at its
        // earlier value, -1 on a fresh object; intValue keeps only the low 32 bits.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            evtID = bi.intValue();
        }
        // moObjList, startTime and endTime decode into the objects already held rather than new
        // ones.
        moObjList.deserialize(dec);
        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1) {
            period = bi1.intValue();
        }
        BigInteger bi2 = dec.deserializeInteger();
        if (null != bi2) {
            isEnd = bi2.intValue();
        }
        startTime.deserialize(dec);
        endTime.deserialize(dec);
        // The decoded array replaces value outright, so any array previously held is no longer
        // referenced here.
        value = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }
    /**
     * Each field is printed in wire order at indent + 2, followed by a comma, except value, which
     * is last and ends with a bare newline.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii=0;ii<indent+2;ii++) {
            os.print(' ');
        }
        os.print("evtID = ");
        os.print(evtID);
        os.println(',');
        for (int ii=0;ii<indent+2;ii++) {
            os.print(' ');
        }
        os.print("moObjList = ");
        moObjList.print(os, indent+2);
        os.println(',');
        for (int ii=0;ii<indent+2;ii++) {
            os.print(' ');
        }
        os.print("period = ");
        os.print(period);
        os.println(',');
        for (int ii=0;ii<indent+2;ii++) {
            os.print(' ');
        }
        os.print("isEnd = ");
        os.print(isEnd);
        os.println(',');
        for (int ii=0;ii<indent+2;ii++) {
            os.print(' ');
        }
        os.print("startTime = ");
        startTime.print(os, indent+2);
        os.println(',');
        for (int ii=0;ii<indent+2;ii++) {
            os.print(' ');
        }
        os.print("endTime = ");
        endTime.print(os, indent+2);
        os.println(',');
        for (int ii=0;ii<indent+2;ii++) {
            os.print(' ');
        }
        os.print("value = ");
        // FStruFormat.convertToString turns the bytes into printable text, since raw bytes cannot
        // be printed as they stand.
        os.print(FStruFormat.convertToString(value));
        os.println();
        for (int ii=0;ii<indent;ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    public void print(PrintStream os) {
        print(os, 0);
    }
    @Override
    public String toString()
    {
        // Closing the PrintStream flushes the text into baos; the String is then decoded with the
        // platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
