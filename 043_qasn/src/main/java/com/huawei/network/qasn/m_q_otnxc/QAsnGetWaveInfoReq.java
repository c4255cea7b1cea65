/*
 * Holds a request made of an integer user ID and a nested request-info list, and converts it to
 * and from an encoded sequence through serialize and deserialize. Both methods handle userID first
 * and reqInfoLst second, and the decoder matches the fields by position, so the two methods must
 * keep the same order. print renders an indented text form, and toString captures that text as a
 * String.
 */
package com.huawei.network.qasn.m_q_otnxc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetWaveInfoReq implements FStruct{
    // INTEGER
    public int userID = -1;
    // QAsnWaveReqInfoLst
    public QAsnWaveReqInfoLst reqInfoLst = new QAsnWaveReqInfoLst();

    public QAsnGetWaveInfoReq(){
    }

    public QAsnGetWaveInfoReq(QAsnGetWaveInfoReq arg){
        userID = arg.userID;
        reqInfoLst = new QAsnWaveReqInfoLst(arg.reqInfoLst);
    }

    public void serialize(Encoder enc) throws FStruException{
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        reqInfoLst.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException{
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        // A null integer from the decoder leaves userID at its prior value, which is -1 on a new
        // object. intValue keeps only the low 32 bits, so 4294967301 decodes as 5.
        if (null != bi) userID = bi.intValue();
        reqInfoLst.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent){
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < (indent+2); ++ii)
            os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for(int ii = 0; ii < (indent+2); ++ii)
            os.print(' ');
        os.print("reqInfoLst = ");
        reqInfoLst.print(os, indent+2);
        os.println();
        for(int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os){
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
