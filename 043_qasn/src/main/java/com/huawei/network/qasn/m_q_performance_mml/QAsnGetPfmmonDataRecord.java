/*
 * Holds one result row of six fields (neID, monitor, period, begintime, endtime and result) and
 * encodes them as a single SEQUENCE in exactly that order, which deserialize must follow field for
 * field. The two time fields are raw octet strings that print shows through FStruFormat, while the
 * others are BigInteger or int. QAsnGetPfmmonDataRecordList and QAsnGetPfmmonSetMMLRsp nest these
 * records.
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

public class QAsnGetPfmmonDataRecord implements FStruct
{
    public java.math.BigInteger monitor;
    public java.math.BigInteger period;
    public byte []begintime;
    public byte []endtime;
    /**
     * neID and result default to -1 and keep that value when the decoder gives null for them.
     */
    public int neID = -1;
    public int result = -1;
    
    public QAsnGetPfmmonDataRecord(){
    }
    
    /**
     * The byte arrays get fresh copies, so later edits to one record's times do not reach the
     * other; the BigIntegers are immutable and can be shared.
     */
    public QAsnGetPfmmonDataRecord(QAsnGetPfmmonDataRecord arg){
        neID = arg.neID;
        monitor = arg.monitor;
        period = arg.period;
        begintime = new byte[arg.begintime.length];
        System.arraycopy(arg.begintime, 0, begintime, 0, arg.begintime.length);
        endtime = new byte[arg.endtime.length];
        System.arraycopy(arg.endtime, 0, endtime, 0, arg.endtime.length);
        result = arg.result;
    }
    
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeInteger(monitor);
        enc.serializeInteger(period);
        enc.serializeOctetString(begintime);
        enc.serializeOctetString(endtime);
        enc.serializeInteger(BigInteger.valueOf(result));
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if(null != bi){
            neID = bi.intValue();
        }
        monitor = dec.deserializeInteger();
        period = dec.deserializeInteger();
        begintime = dec.deserializeOctetString();
        endtime = dec.deserializeOctetString();
        // A separate holder keeps the result read apart from neID's. For a decoded 4294967295
        // (2^32 - 1), intValue yields -1, the same value as the default.
        BigInteger bi1 = dec.deserializeInteger();
        if(null != bi1){
            result = bi1.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for(int ii=0;ii<indent+2;ii++){
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for(int ii=0;ii<indent+2;ii++){
            os.print(' ');
        }
        os.print("monitor = ");
        os.print(monitor.toString());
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
        os.print("begintime = ");
        // The byte arrays go through FStruFormat, since printing a byte[] on its own would show
        // only the array's identity.
        os.print(FStruFormat.convertToString(begintime));
        os.println(',');
        for(int ii=0;ii<indent+2;ii++){
            os.print(' ');
        }
        os.print("endtime = ");
        os.print(FStruFormat.convertToString(endtime));
        os.println(',');
        for(int ii=0;ii<indent+2;ii++){
            os.print(' ');
        }
        os.print("result = ");
        os.print(result);
        // The last field ends with a plain line break instead of a comma, and the closing brace is
        // indented by indent alone, one level outside the fields.
        os.println();
        for(int ii=0;ii<indent;ii++){
            os.print(' ');
        }
        os.print('}');
    }
    
    public void print(java.io.PrintStream os){
        print(os, 0);
    }
    
    public String toString(){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
