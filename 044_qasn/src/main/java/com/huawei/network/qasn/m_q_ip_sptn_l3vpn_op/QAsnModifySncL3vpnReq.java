/*
 * Holds a list of SncL3vpn entries and an optional poUserID, and converts them to and from an
 * encoded sequence. serialize and deserialize fix the same field order: the list, then poUserID
 * under implicit tag (2,0). Each method opens a sequence and closes it through finishedBy with the
 * number it got back. print writes indented text, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_sptn_l3vpn_op;

import com.huawei.network.qasn.m_q_ip_sptn_l3vpn_model.QAsnSncL3vpnList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnModifySncL3vpnReq implements FStruct
{
    public QAsnSncL3vpnList lstSncL3vpn = new QAsnSncL3vpnList();
    public Integer poUserID = null;
    public QAsnModifySncL3vpnReq()
    {
    }
    public QAsnModifySncL3vpnReq(QAsnModifySncL3vpnReq arg)
    {
        // Uses the list's copy constructor so the two requests hold separate list objects.
        lstSncL3vpn = new QAsnSncL3vpnList(arg.lstSncL3vpn);
        if(arg.poUserID != null)
        {
            poUserID = arg.poUserID;
        }
    }
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        lstSncL3vpn.serialize(enc);
        // The field is omitted entirely when null, and deserialize then leaves it as it was.
        if(poUserID != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,0));
            enc.serializeInteger(BigInteger.valueOf(poUserID));
        }
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        lstSncL3vpn.deserialize(dec);
        if(!dec.isNextOptional(Decoder.buildTag(2,0))) 
        {
            poUserID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,0));
            java.math.BigInteger bi = dec.deserializeInteger();
            // For example, an encoded value of 2^32 + 5 comes back as 5, because intValue keeps
            // only the low 32 bits.
            if(null != bi)
                poUserID = bi.intValue();
        }
        dec.finishedBy(seq_nr);
    }
    public void print(java.io.PrintStream os,int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii=0;ii<indent + 2;++ii)os.print(' ');
        os.print("lstSncL3vpn = " );
        lstSncL3vpn.print(os,indent + 2);
        os.println(',');
        if(poUserID != null)
        {
            for(int ii=0;ii<indent + 2;++ii)os.print(' ');
            os.print("poUserID = " );
            os.print(poUserID.toString());
            os.println();
        }
        // There is no newline after the brace, so toString output ends with "}".
        for(int ii=0;ii<indent;++ii)os.print(' ');
        os.print('}');
    }
    public void print(java.io.PrintStream os)
    {
        print(os,0);
    }
    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
