/*
 * Request made of a list of network element ids, a list of alarm strings and an optional list of
 * extension parameters, encoded as a sequence in that order. neList and alarmList are written
 * unconditionally. extendParams is written only when it is non-null, under an implicit tag built
 * from (2, 0). On decode, extendParams is created only when the decoder shows that tagged field is
 * present. A null extendParams is therefore left out of the encoding, the printout and copies.
 */
package com.huawei.network.qasn.m_q_healthcheck_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QHealthCheckCardProtectReq implements FStruct
{
//    关注的网元设备列表
//    关注的关键配置当前告警列表
//    扩展使用的参数列表   

    public QHealthCheckCardProtectReq()
    {
        neList= new QAsnNEIDList();
        alarmList= new QAsnStrList();
    }
    
    public QHealthCheckCardProtectReq(QHealthCheckCardProtectReq arg)
    {
        neList= new QAsnNEIDList(arg.neList);
        alarmList= new QAsnStrList(arg.alarmList);
        // extendParams is copied only when arg has one, so a copy of a request without extension
        // parameters keeps the null that leaves the field out.
        if(arg.extendParams!=null)
            extendParams= new QAsnNVSList(arg.extendParams);
    }
    
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        
        neList.serialize(enc);
        alarmList.serialize(enc);
        if (extendParams != null) {
            // deserialize checks for and applies the same (2, 0) tag, so a change here must be
            // matched there.
            enc.setNextImplicit(Encoder.buildTag(2, 
                    0));
            extendParams.serialize(enc);
        }
        
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        
        neList.deserialize(dec);
        alarmList.deserialize(dec);
        // A false result from isNextOptional is taken to mean the tagged field is present. When it
        // is absent, extendParams keeps its current value, which is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 
                    0))) {
            extendParams = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 
                    0));
            extendParams.deserialize(dec);
        }
        
        dec.finishedBy(seq_nr);
    }
    
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        
        for (int ii = 0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        
        os.print("neList = ");
        neList.print(os, indent + 2);
        os.println(',');
        
        for (int ii = 0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        
        os.print("alarmList = ");
        alarmList.print(os, indent + 2);
        os.println(',');
        
        // The optional list is printed last, with no trailing comma, and only when present.
        if (extendParams != null) {
            for (int ii = 0; ii < (indent + 2); ++ii) {
                os.print(' ');
            }
            
            os.print("extendParams = ");
            extendParams.print(os, indent + 2);
            os.println();
        }
        
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        
        os.print('}');
    }
    
    public void print(PrintStream os)
    {
        print(os, 0);
    }
    
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
    public QAsnNEIDList neList;
    public QAsnStrList alarmList;
    public QAsnNVSList extendParams=null;
}
