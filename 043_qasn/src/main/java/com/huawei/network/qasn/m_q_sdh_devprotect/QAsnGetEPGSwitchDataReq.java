/*
 * Holds a request of four integers, userID, neID, pgID and pgType, and converts it to and from the
 * encoder's sequence form. serialize writes the four values in that order between
 * serializeSequence and finishedBy, and deserialize reads them back in the same order. With no
 * nested members, print and toString render the four values as an indented text block.
 */
package com.huawei.network.qasn.m_q_sdh_devprotect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetEPGSwitchDataReq implements FStruct
{
    public int                       userID;
    public int                       neID;
    public int                       pgID;
    public int                       pgType;
 
    public QAsnGetEPGSwitchDataReq()
    {
        // -1 marks each field as unset; deserialize leaves it in place whenever the decoder
        // returns null for that field.
        userID = -1;
        neID = -1;
        pgID = -1;
        pgType = -1;
    }

    public QAsnGetEPGSwitchDataReq(QAsnGetEPGSwitchDataReq arg)
    {
        // Only ints are held, so a field-by-field copy fully detaches the new object from arg.
        userID = arg.userID;
        neID = arg.neID;
        pgID = arg.pgID;
        pgType = arg.pgType;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // The number returned opens the sequence and must be passed to finishedBy once all four
        // integers are written.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeInteger(BigInteger.valueOf(pgID));
        enc.serializeInteger(BigInteger.valueOf(pgType));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        // A null result skips the assignment; a non-null value above the int range is cut to its
        // low 32 bits by intValue.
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

        BigInteger pgIDValue = dec.deserializeInteger();
        if (null != pgIDValue)
        {
            pgID = pgIDValue.intValue();
        }

        BigInteger pgTypeValue = dec.deserializeInteger();
        if (null != pgTypeValue)
        {
            pgType = pgTypeValue.intValue();
        }

        // Closing with the same sequence number checks that decoding ended where the sequence
        // opened by deserializeSequence ends.
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 0 and default values, the output is "{ -- SEQUENCE --", then lines such as "
     * userID = -1,", and "}" with no trailing newline.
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
        os.print("pgType" + " = " );
        os.print(pgType);
        // pgType is the last field, so it takes a plain newline instead of a comma.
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
        // print fills an in-memory buffer, which is closed to flush it and then turned into the
        // returned string.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
