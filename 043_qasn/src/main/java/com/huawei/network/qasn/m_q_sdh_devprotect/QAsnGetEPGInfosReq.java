/*
 * Holds a request with three integer fields followed by a nested reqAttrs template, and converts
 * it to and from the encoder's sequence form. serialize and deserialize walk the fields in the
 * same fixed order inside one sequence, so any field change must be made in both. print writes the
 * fields as indented text, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_sdh_devprotect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetEPGInfosReq implements FStruct
{
    public int                       userID;
    public int                       neID;
    public int                       pgID;
    public QAsnEPGExpectedTemplate   reqAttrs;
 
    public QAsnGetEPGInfosReq()
    {
        // -1 marks each integer as unset; a fresh reqAttrs lets the other methods use it without
        // null checks.
        userID = -1;
        neID = -1;
        pgID = -1;
        reqAttrs = new QAsnEPGExpectedTemplate();
    }

    public QAsnGetEPGInfosReq(QAsnGetEPGInfosReq arg)
    {
        userID = arg.userID;
        neID = arg.neID;
        pgID = arg.pgID;
        // The template is rebuilt from arg's through its own copy constructor instead of being
        // shared.
        reqAttrs = new QAsnEPGExpectedTemplate(arg.reqAttrs);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // The sequence number must reach finishedBy after reqAttrs so that the template is encoded
        // inside this sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeInteger(BigInteger.valueOf(pgID));
        reqAttrs.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        BigInteger userIDValue = dec.deserializeInteger();
        // When the decoder yields null the field keeps its prior value, which is -1 on a new
        // object.
        if (null != userIDValue)
        {
            userID = userIDValue.intValue();
        }

        BigInteger neIDValue = dec.deserializeInteger();
        if (null != neIDValue)
        {
            neID = neIDValue.intValue();
        }

        BigInteger pgIDValue = dec.deserializeInteger();
        if (null != pgIDValue)
        {
            pgID = pgIDValue.intValue();
        }

        // reqAttrs is decoded into the existing instance, last, matching its position in
        // serialize.
        reqAttrs.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Fields print at indent+2 spaces with commas, except the last; reqAttrs is handed indent+2 so
     * its fields nest one level deeper.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
  
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        } 
        os.print("userID" + " = " );
        os.print(userID);
        os.println(',');
        
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        } 
        os.print("neID" + " = " );
        os.print(neID);
        os.println(',');
  
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }        
        os.print("pgID" + " = " );
        os.print(pgID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("reqAttrs" + " = " );
        reqAttrs.print(os, indent+2); 
        os.println();
        for (int ii = 0; ii < indent; ii++)
        {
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
        // The buffer is closed before being read so that all printed text is flushed into it.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
