/*
 * Carries a resource key, an optional result and an integer switch status, and maps them to a
 * sequence through the FStru Encoder and Decoder. The key comes first, then the optional result
 * under tag (2,0), then the status. print and toString render the same fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnMVpnApsSwitchStatus implements FStruct
{
    public QAsnUniResID mVpnApsKey = new QAsnUniResID();
    
    public QAsnSingleReturn poResult = null;
    
    /**
     * Stays -1 unless it is assigned or a status is decoded.
     */
    public int iSwitchStatus = -1;
    
    public QAsnMVpnApsSwitchStatus()
    {
    }

    /**
     * Rebuilds the key and result through their copy constructors; arg.mVpnApsKey must be
     * non-null.
     */
    public QAsnMVpnApsSwitchStatus(QAsnMVpnApsSwitchStatus arg)
    {
        this.mVpnApsKey = new QAsnUniResID(arg.mVpnApsKey);

        if (null != arg.poResult)
        {
            this.poResult = new QAsnSingleReturn(arg.poResult);
        }

        this.iSwitchStatus = arg.iSwitchStatus;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        this.mVpnApsKey.serialize(enc);
        if (null != this.poResult)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.poResult.serialize(enc);
        }
        // Written unconditionally, so a status is always encoded, even while it is still -1.
        enc.serializeInteger(BigInteger.valueOf(this.iSwitchStatus));

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        this.mVpnApsKey.deserialize(dec);
        // Only the result is optional here; when isNextOptional returns true, poResult is left as
        // it was.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            this.poResult = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poResult.deserialize(dec);
        }
        BigInteger bi = (BigInteger) dec.deserializeInteger();
        // A null integer leaves iSwitchStatus unchanged. intValue keeps only the low 32 bits, so
        // for example 2^32 + 5 becomes 5.
        if (null != bi)
        {      
            this.iSwitchStatus = bi.intValue();           
        }  
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("mVpnApsKey = ");
        this.mVpnApsKey.print(os, indent + 2);
        os.println(',');
        if (null != this.poResult)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poResult = ");
            this.poResult.print(os, indent + 2);
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iSwitchStatus = ");
        os.print(this.iSwitchStatus);
        os.println();

        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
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
