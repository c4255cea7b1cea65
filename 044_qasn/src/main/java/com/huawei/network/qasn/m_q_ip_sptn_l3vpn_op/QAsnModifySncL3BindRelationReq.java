/*
 * Packages a list of SncL3vpn entries with an optional poUserID as one encoded sequence, and
 * decodes it back. The list is always written and read first. poUserID follows under implicit tag
 * (2,0) only when non-null, and deserialize consumes it only when isNextOptional is false for that
 * tag. print and toString render the same two fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_sptn_l3vpn_op;

import com.huawei.network.qasn.m_q_ip_sptn_l3vpn_model.QAsnSncL3vpnList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnModifySncL3BindRelationReq implements FStruct
{
    public QAsnSncL3vpnList lstSncL3vpn = new QAsnSncL3vpnList();
    public Integer poUserID = null;
    public QAsnModifySncL3BindRelationReq()
    {
    }
    public QAsnModifySncL3BindRelationReq(QAsnModifySncL3BindRelationReq arg)
    {
        // The copy gets its own list instance, while poUserID is an immutable Integer, so its
        // reference is shared.
        lstSncL3vpn = new QAsnSncL3vpnList(arg.lstSncL3vpn);
        if(arg.poUserID != null)
        {
            poUserID = arg.poUserID;
        }
    }
    public void serialize(Encoder enc) throws FStruException
    {
        // seq_nr pairs this opening with finishedBy below, and every field write must happen
        // between them.
        int seq_nr = enc.serializeSequence();
        lstSncL3vpn.serialize(enc);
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
            // The field is preset to zero so it is non-null whenever the tag was seen, even if the
            // decoder returns no value.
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
        os.print("lstSncL3vpn = " );
        lstSncL3vpn.print(os,indent + 2);
        os.println(',');
        if(poUserID != null)
        {
            // Nested fields are indented two spaces past the caller's indent.
            for(int ii=0;ii<indent + 2;++ii)os.print(' ');
            os.print("poUserID = " );
            os.print(poUserID.toString());
            os.println();
        }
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
