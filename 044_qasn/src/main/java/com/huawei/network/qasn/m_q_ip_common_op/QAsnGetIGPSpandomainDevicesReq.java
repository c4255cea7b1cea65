/*
 * Encodes a request of IGP route base entries, a user id and a best-effort integer as one
 * sequence, list first and the two integers after it, and decodes them back in that order. Each
 * integer is widened to BigInteger for the encoder and narrowed with intValue on the way back, and
 * print lists the three fields at indent + 2.
 */
package com.huawei.network.qasn.m_q_ip_common_op;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnIGPRouteBaseInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetIGPSpandomainDevicesReq implements FStruct
{
    public QAsnIGPRouteBaseInfoList lstIGPRouteBaseInfo = new QAsnIGPRouteBaseInfoList();
    public int iUserID = -1;
    /**
     * Sent as an integer like the user id; -1 is kept both for a new object and after a decode
     * that yields no value.
     */
    public int bestEffort = -1;
    
    public QAsnGetIGPSpandomainDevicesReq()
    {
    }
    /**
     * Copies the list through its copy constructor and the two ints by value.
     */
    public QAsnGetIGPSpandomainDevicesReq(QAsnGetIGPSpandomainDevicesReq arg)
    {
        this.lstIGPRouteBaseInfo = new QAsnIGPRouteBaseInfoList(arg.lstIGPRouteBaseInfo);
        this.iUserID = arg.iUserID;
        this.bestEffort = arg.bestEffort;
    }
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        lstIGPRouteBaseInfo.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        enc.serializeInteger(BigInteger.valueOf(bestEffort));

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        lstIGPRouteBaseInfo.deserialize(dec);
        BigInteger bi;
        // iUserID and bestEffort are read separately, each behind its own null check, so a missing
        // value for one does not reset the other.
        bi = dec.deserializeInteger();
        if(null != bi)
            iUserID = bi.intValue();
        bi = dec.deserializeInteger();
        if(null != bi)
            bestEffort = bi.intValue();

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent+2; ii++) { os.print(' '); }
        os.print("lstIGPRouteBaseInfo = ");
        lstIGPRouteBaseInfo.print(os, indent+2);
        os.println(',');
        for(int ii = 0; ii < indent+2; ii++) { os.print(' '); }
        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');
        for(int ii = 0; ii < indent+2; ii++) { os.print(' '); }
        os.print("bestEffort = ");
        os.print(bestEffort);
        os.println();
        for(int ii = 0; ii < indent+0; ii++) { os.print(' '); }
        // The brace is left without a newline for the caller to terminate.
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


}
