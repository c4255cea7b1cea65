/*
 * Holds the four integers of an interface-port query and turns them into an encoded sequence and
 * back through the Encoder and Decoder, with print and toString giving an indented text form.
 * serialize and deserialize must handle the fields in the same order (userID, neID, slotID, port),
 * because that order is the encoded layout.
 */
package com.huawei.nglct.webtrans.nce.mwsdn.mwport.asnbean;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnMwSDNGetIFPortReq  implements FStruct
{
    public int userID;
    public int neID;
    public int slotID;
    public int port;

    public AsnMwSDNGetIFPortReq()
    {
    }

    public AsnMwSDNGetIFPortReq(AsnMwSDNGetIFPortReq arg)
    {
        userID = arg.userID;
        neID = arg.neID;
        slotID = arg.slotID;
        port = arg.port;
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        // deserializeInteger yields a BigInteger, as AsnMwSDNPortStatus assigns it, and intValue
        // keeps only its low 32 bits, so an encoded 4294967301 (2^32+5) arrives as 5.
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        userID= dec.deserializeInteger().intValue();
        neID= dec.deserializeInteger().intValue();
        slotID= dec.deserializeInteger().intValue();
        port= dec.deserializeInteger().intValue();
        // finishedBy gets the marker that deserializeSequence returned, so the decoder closes the
        // same sequence this method opened.
        dec.finishedBy(seq_nr);
    }
    
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr;
        // serializeSequence opens a sequence and returns a marker that finishedBy needs at the
        // end, and the four integers written in between form its body.
        seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(neID);
        enc.serializeInteger(slotID);
        enc.serializeInteger(port);
        enc.finishedBy(seq_nr);
    }
    
    /**
     * Writes the header, then each field on its own line after indent+2 spaces, then the closing
     * brace after indent spaces with no trailing newline. The header gets no leading spaces, so
     * the caller places them. Example: indent 2 gives field lines starting with four spaces and a
     * brace after two.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii=0; ii<indent+2; ii++)
        {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for(int ii=0; ii<indent+2; ii++)
        {
            os.print(' ');
        }
        os.print("neId = ");
        os.print(neID);
        os.println(',');
        for(int ii=0; ii<indent+2; ii++)
        {
            os.print(' ');
        }
        os.print("slotID = ");
        os.print(slotID);
        os.println(',');
        for(int ii=0; ii<indent+2; ii++)
        {
            os.print(' ');
        }
        os.print("port = ");
        os.print(port);
        os.println(',');
        for(int ii=0; ii<indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Renders at indent 0 into an in-memory buffer. Closing the PrintStream flushes it before the
     * bytes become a String in the platform default charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
