/*
 * Holds one performance data row of nine fields encoded as one SEQUENCE in this order: a nested
 * QAsnPfmMonObjIDMML identifier, a period, five octet-string fields, an evtID integer and a value
 * octet string. serialize and deserialize walk the nine fields identically. print renders each
 * field on its own line, the byte arrays through FStruFormat and the identifier through its own
 * print, and toString captures that output.
 */
package com.huawei.network.qasn.m_q_performance_mml;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPfmDataRecordMML implements FStruct
{
    /**
     * Created with the object so deserialize can fill it in place and print can call it before any
     * decode.
     */
    public QAsnPfmMonObjIDMML moID = new QAsnPfmMonObjIDMML();
    public BigInteger period;
    public byte []perfunit;
    public byte []pmlocation;
    public byte []intervalstatus;
    public byte []startTime;
    public byte []endTime;
    public BigInteger evtID;
    public byte []value;
    
    public QAsnPfmDataRecordMML(){
    }
    
    public QAsnPfmDataRecordMML(QAsnPfmDataRecordMML arg){
        // The identifier is copied through its own copy constructor and each byte array gets a
        // fresh copy of arg's bytes, while period and evtID, as immutable BigIntegers, are shared.
        moID = new QAsnPfmMonObjIDMML(arg.moID);
        period = arg.period;
        perfunit = new byte[arg.perfunit.length];
        System.arraycopy(arg.perfunit, 0, perfunit, 0, arg.perfunit.length);
        pmlocation = new byte[arg.pmlocation.length];
        System.arraycopy(arg.pmlocation, 0, pmlocation, 0, arg.pmlocation.length);
        intervalstatus = new byte[arg.intervalstatus.length];
        System.arraycopy(arg.intervalstatus, 0, intervalstatus, 0, arg.intervalstatus.length);
        startTime = new byte[arg.startTime.length];
        System.arraycopy(arg.startTime, 0, startTime, 0, arg.startTime.length);
        endTime = new byte[arg.endTime.length];
        System.arraycopy(arg.endTime, 0, endTime, 0, arg.endTime.length);
        evtID = arg.evtID;
        value = new byte[arg.value.length];
        System.arraycopy(arg.value, 0, value, 0, arg.value.length);
    }
    
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // The identifier writes itself before any other field of this row, and deserialize reads
        // it back at the same point; moving either call breaks the pairing of fields.
        moID.serialize(enc);
        enc.serializeInteger(period);
        enc.serializeOctetString(perfunit);
        enc.serializeOctetString(pmlocation);
        enc.serializeOctetString(intervalstatus);
        enc.serializeOctetString(startTime);
        enc.serializeOctetString(endTime);
        enc.serializeInteger(evtID);
        enc.serializeOctetString(value);
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        moID.deserialize(dec);
        // period and evtID keep the BigInteger exactly as the decoder returns it, so values beyond
        // 32 bits are not cut down as the int fields in the other classes are.
        period = dec.deserializeInteger();
        perfunit = dec.deserializeOctetString();
        pmlocation = dec.deserializeOctetString();
        intervalstatus = dec.deserializeOctetString();
        startTime = dec.deserializeOctetString();
        endTime = dec.deserializeOctetString();
        evtID = dec.deserializeInteger();
        value = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for(int ii=0;ii<indent+2;ii++){
            os.print(' ');
        }
        os.print("moID = ");
        // The nested identifier is given indent plus two so its inner lines sit one level deeper
        // than this row's fields.
        moID.print(os, indent+2);
        os.println(',');
        for(int ii=0;ii<indent+2;ii++){
            os.print(' ');
        }
        os.print("period = ");
        os.print(period.toString());
        os.println(',');
        for(int ii=0;ii<indent+2;ii++){
            os.print(' ');
        }
        os.print("perfunit = ");
        os.print(FStruFormat.convertToString(perfunit));
        os.println(',');
        for(int ii=0;ii<indent+2;ii++){
            os.print(' ');
        }
        os.print("pmlocation = ");
        os.print(FStruFormat.convertToString(pmlocation));
        os.println(',');
        for(int ii=0;ii<indent+2;ii++){
            os.print(' ');
        }
        os.print("intervalstatus = ");
        os.print(FStruFormat.convertToString(intervalstatus));
        os.println(',');
        for(int ii=0;ii<indent+2;ii++){
            os.print(' ');
        }
        os.print("startTime = ");
        os.print(FStruFormat.convertToString(startTime));
        os.println(',');
        for(int ii=0;ii<indent+2;ii++){
            os.print(' ');
        }
        os.print("endTime = ");
        os.print(FStruFormat.convertToString(endTime));
        os.println(',');
        for(int ii=0;ii<indent+2;ii++){
            os.print(' ');
        }
        os.print("evtID = ");
        os.print(evtID.toString());
        os.println(',');
        for(int ii=0;ii<indent+2;ii++){
            os.print(' ');
        }
        os.print("value = ");
        os.print(FStruFormat.convertToString(value));
        // Only value, the last field, ends without a comma, and the closing brace is indented by
        // indent alone.
        os.println();
        for(int ii=0;ii<indent;ii++){
            os.print(' ');
        }
        os.print('}');
    }
    
    public void print(java.io.PrintStream os){
        print(os, 0);
    }
    
    /**
     * Closing the PrintStream flushes it into the byte buffer before toString decodes the bytes
     * with the platform default charset.
     */
    public String toString(){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
