/*
 * Bundles a user id, an emsID, an ETH trail attribute record and an optional nested
 * QAsnAutoCreateServerEthTrail into one encoded sequence. The first three are written and read by
 * position. The optional record is written only when non-null, behind an implicit tag built from
 * (2, 0). On decoding, that record is created only when the decoder reports the tag present. The
 * nested record then encodes its own optional fields inside it, so two levels of optional data
 * pass through one serialize call.
 */
package com.huawei.network.qasn.m_q_ethtrail_corba;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCreateEthTrailReq implements FStruct
{
    /**
     * attr is built up front so deserialize can fill it in place. The optional record stays null,
     * meaning absent.
     */
    public QAsnCreateEthTrailReq()
    {
        userID = -1;
        attr = new QAsnETHTrailAttr();
        autoCreateEthServerTrail = null;
    }

    public QAsnCreateEthTrailReq(QAsnCreateEthTrailReq arg)
    {
        userID = arg.userID; 
        emsID = arg.emsID; 
        attr = new QAsnETHTrailAttr(arg.attr);
        // Both nested records are deep-copied through their copy constructors, and a null optional
        // record stays null.
        if(arg.autoCreateEthServerTrail != null) autoCreateEthServerTrail = new QAsnAutoCreateServerEthTrail(arg.autoCreateEthServerTrail); 
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(java.math.BigInteger.valueOf(userID));        
        enc.serializeInteger(emsID);        
        attr.serialize(enc);
        if(autoCreateEthServerTrail != null)
        {
            // The tag (2, 0) set here must match the one deserialize checks before it creates this
            // record.
            enc.setNextImplicit(Encoder.buildTag(2, 0)); 
            autoCreateEthServerTrail.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        java.math.BigInteger bi = dec.deserializeInteger();
        // A null integer keeps userID at its prior value, which is -1 on a new request.
        if(null != bi)    userID = bi.intValue();        
        emsID = dec.deserializeInteger();        
        attr.deserialize(dec);
        if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // A fresh record is made only when the tag is present. After decoding a new request,
            // null therefore means the record was absent from the input.
            autoCreateEthServerTrail = new QAsnAutoCreateServerEthTrail();
            dec.setNextImplicit(Decoder.buildTag(2, 0)); 
            autoCreateEthServerTrail.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public int userID;
    public java.math.BigInteger  emsID;
    public QAsnETHTrailAttr attr;
    public QAsnAutoCreateServerEthTrail autoCreateEthServerTrail;

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent+2); ii++)
            os.print(' ');
        os.print("userID = ");                
      	os.print(userID);
               
        os.println(',');
        for (int ii = 0; ii < (indent+2); ii++)
            os.print(' ');
        os.print("emsID = ");                
      	os.print(emsID.toString());
         
        os.println(',');
        for (int ii = 0; ii < (indent+2); ii++)
            os.print(' ');
        os.print("attr = ");                
            attr.print(os, indent+2);
        os.println(',');
        // The optional record prints only when present, indented two columns deeper like attr.
        if(autoCreateEthServerTrail != null)
        {
            for (int ii = 0; ii < (indent+2); ii++)
                os.print(' ');
            os.print("autoCreateEthServerTrail = ");                
            autoCreateEthServerTrail.print(os, indent+2);
               
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        this.print(os, 0);
    }

    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
} // QAsnCreateEthTrailReq
