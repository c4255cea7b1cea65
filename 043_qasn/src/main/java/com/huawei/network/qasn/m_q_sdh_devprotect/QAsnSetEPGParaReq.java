/*
 * Holds a request with a userID, a neID and a nested pgInfo record, and converts it to and from
 * the encoder's sequence form. serialize writes the two integers and then pgInfo inside one
 * sequence, and deserialize reads them in the same order. print lays the fields out as indented
 * text, which toString returns as a string.
 */
package com.huawei.network.qasn.m_q_sdh_devprotect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetEPGParaReq implements FStruct
{
    public int                       userID;
    public int                       neID;
    public QAsnEPGInfo               pgInfo;
 
    public QAsnSetEPGParaReq()
    {
        // -1 marks userID and neID as unset; pgInfo starts as a new instance so the other methods
        // need no null checks.
        userID = -1;
        neID = -1;
        pgInfo = new QAsnEPGInfo();
    }

    public QAsnSetEPGParaReq(QAsnSetEPGParaReq arg)
    {
        userID = arg.userID;
        neID = arg.neID;
        // pgInfo is rebuilt from arg's through its copy constructor rather than shared.
        pgInfo = new QAsnEPGInfo(arg.pgInfo);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // The sequence number opened here must be passed to finishedBy after pgInfo so that the
        // nested record is encoded inside the sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(neID));
        pgInfo.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        // A null decoder result skips the assignment, so the field keeps its current value.
        BigInteger userIDValue = dec.deserializeInteger();
        if (null != userIDValue)
        {
            userID = userIDValue.intValue();
        }

        BigInteger neIDValue = dec.deserializeInteger();
        if (null != neIDValue)
        {
            neID = neIDValue.intValue();
        }

        // pgInfo is filled in place and read last, matching its position in serialize.
        pgInfo.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * userID and neID print with trailing commas at indent+2 spaces; pgInfo is last, prints with
     * indent+2, and is followed by the closing brace at indent.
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
        os.print("pgInfo" + " = " );
        pgInfo.print(os, indent+2); 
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
        // print writes into an in-memory buffer, which is closed to flush it before its bytes
        // become the returned string.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
