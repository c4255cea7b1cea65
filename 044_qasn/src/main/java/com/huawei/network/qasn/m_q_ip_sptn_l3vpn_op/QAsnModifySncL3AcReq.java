/*
 * Wraps a list of QoS modification entries and an optional poUserID into one encoded sequence, and
 * restores it from a decoder. deserialize reads in exactly the order serialize writes: the list,
 * then the integer under implicit tag (2,0). The two methods must change together. print and
 * toString give a readable text form of the same fields.
 */
package com.huawei.network.qasn.m_q_ip_sptn_l3vpn_op;

import com.huawei.network.qasn.m_q_ip_sptn_l3vpn_model.QAsnModifySncL3QosList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnModifySncL3AcReq implements FStruct
{
    public QAsnModifySncL3QosList lstModifySncL3Qos = new QAsnModifySncL3QosList();
    public Integer poUserID = null;
    public QAsnModifySncL3AcReq()
    {
    }
    public QAsnModifySncL3AcReq(QAsnModifySncL3AcReq arg)
    {
        // Builds a new list object through its copy constructor rather than sharing the source's
        // reference.
        lstModifySncL3Qos = new QAsnModifySncL3QosList(arg.lstModifySncL3Qos);
        if(arg.poUserID != null)
        {
            poUserID = arg.poUserID;
        }
    }
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        lstModifySncL3Qos.serialize(enc);
        // A null poUserID is simply left out of the encoding.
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
        lstModifySncL3Qos.deserialize(dec);
        if(!dec.isNextOptional(Decoder.buildTag(2,0))) 
        {
            // Zero stands in when the decoder yields a null integer, and intValue keeps only the
            // low 32 bits of larger values.
            poUserID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,0));
            java.math.BigInteger bi = dec.deserializeInteger();
            if(null != bi)
                poUserID = bi.intValue();
        }
        dec.finishedBy(seq_nr);
    }
    public void print(java.io.PrintStream os,int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii=0;ii<indent + 2;++ii)os.print(' ');
        os.print("lstModifySncL3Qos = " );
        lstModifySncL3Qos.print(os,indent + 2);
        os.println(',');
        if(poUserID != null)
        {
            for(int ii=0;ii<indent + 2;++ii)os.print(' ');
            os.print("poUserID = " );
            os.print(poUserID.toString());
            os.println();
        }
        // The brace is aligned to the caller's indent with no newline, so the enclosing printer
        // decides what follows.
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
        // toString is print at indent 0, captured into an in-memory buffer and decoded with the
        // default charset.
        print(ps);
        ps.close();
        return baos.toString();
    }
}
