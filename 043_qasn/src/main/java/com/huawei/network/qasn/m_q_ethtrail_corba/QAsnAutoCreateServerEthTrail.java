/*
 * Holds three optional BigInteger values, serverTrailLevel, serverTrailNum and autoflag, where
 * null means absent. serialize writes only the non-null values, and each is preceded by an
 * implicit tag built from (2, 0), (2, 1) or (2, 2). deserialize asks about those same tags to
 * learn which fields are present. The tag pairs in serialize and deserialize must stay matched per
 * field, because presence is found by tag and not by position. print lists only the present
 * fields.
 */
package com.huawei.network.qasn.m_q_ethtrail_corba;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAutoCreateServerEthTrail implements FStruct
{
    public QAsnAutoCreateServerEthTrail()
    {
        // All three fields begin null, so a fresh object encodes as an empty sequence.
        serverTrailLevel = null;
        serverTrailNum = null;
        autoflag = null;
    }

    public QAsnAutoCreateServerEthTrail(QAsnAutoCreateServerEthTrail arg)
    {
        // Only present values are copied, and absent ones stay null. Sharing the references is
        // harmless because BigInteger is immutable.
        if(arg.serverTrailLevel != null) serverTrailLevel = arg.serverTrailLevel; 
        if(arg.serverTrailNum != null) serverTrailNum = arg.serverTrailNum; 
        if(arg.autoflag != null) autoflag = arg.autoflag; 
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        if(serverTrailLevel != null)
        {
            // The implicit tag is set just before the integer it belongs to, so it applies to
            // serverTrailLevel and not to a later field.
            enc.setNextImplicit(Encoder.buildTag(2, 0)); 
            enc.serializeInteger(serverTrailLevel);        
        }

        if(serverTrailNum != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1)); 
            enc.serializeInteger(serverTrailNum);        
        }

        if(autoflag != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2)); 
            enc.serializeInteger(autoflag);        
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // isNextOptional is given this field's tag, and the value is read only when it returns
        // false. For example, an encoding holding only autoflag skips the first two branches,
        // leaves serverTrailLevel and serverTrailNum null, and sets autoflag alone.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0)); 
            serverTrailLevel = dec.deserializeInteger();        
        }

        if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1)); 
            serverTrailNum = dec.deserializeInteger();        
        }

        if(!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 2)); 
            autoflag = dec.deserializeInteger();        
        }

        // finishedBy closes the sequence opened at the top, using the same seq_nr.
        dec.finishedBy(seq_nr);
    }

    public java.math.BigInteger  serverTrailLevel;
    public java.math.BigInteger  serverTrailNum;
    public java.math.BigInteger  autoflag;

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        // Each present field prints on its own line at indent+2. An absent field produces no line
        // at all.
        if(serverTrailLevel != null)
        {
            for (int ii = 0; ii < (indent+2); ii++)
                os.print(' ');
            os.print("serverTrailLevel = ");                
      	    os.print(serverTrailLevel.toString());
               
            os.println(',');
        }
        if(serverTrailNum != null)
        {
            for (int ii = 0; ii < (indent+2); ii++)
                os.print(' ');
            os.print("serverTrailNum = ");                
      	    os.print(serverTrailNum.toString());
               
            os.println(',');
        }
        if(autoflag != null)
        {
            for (int ii = 0; ii < (indent+2); ii++)
                os.print(' ');
            os.print("autoflag = ");                
      	    os.print(autoflag.toString());
               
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
} // QAsnAutoCreateServerEthTrail
