/*
 * Identifies a port by three int fields, neID, slot and port, and encodes, decodes and prints them
 * as one sequence in that fixed order. serialize and deserialize must stay in step field by field,
 * because the decoder reads integers back in the order they were written. print writes one "name =
 * value" line per field, and toString returns that text.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 定义了端口
 * <ul>
 * <li> -- SEQUENCE
 * </ul>
 */
public class QAsonPortID
    implements FStruct
{
    /**
     * NE ID.
     */
    public int  neID;

    /**
     * Slot number.
     */
    public int  slot;

    /**
     * Port number.
     */
    public int  port;

    /**
     * Constructs an empty QAsonPortID.
     */
    public QAsonPortID()
    {
        // -1 marks a field as unset. The value is encoded as-is, so a receiver sees -1 if nothing
        // was assigned.
        neID = -1;
        slot = -1;
        port = -1;

    }

    /**
     * Constructs a QAsonPortID by copying 'arg'.
     */
    public QAsonPortID(QAsonPortID arg)
    {
        // Three plain ints, so the copy fully shares no state with arg.
        neID = arg.neID;
        slot = arg.slot;
        port = arg.port;

    }

    /**
     * Serialize the record to an Encoder
     */
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // Each int becomes a BigInteger for the encoder, so a port of 7 goes out as the integer 7,
        // in the position after slot.
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeInteger(BigInteger.valueOf(slot));
        enc.serializeInteger(BigInteger.valueOf(port));
        enc.finishedBy(seq_nr);
    }

    /**
     * Deserialize the record from a Decoder
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger neIDValue = dec.deserializeInteger();
        // When the decoder returns null, the field keeps its prior value, so a fresh object
        // reports -1. Values outside int range are cut to their low 32 bits by intValue.
        if (null != neIDValue)
        {
            neID = neIDValue.intValue();
        }
        BigInteger slotValue = dec.deserializeInteger();
        if (null != slotValue)
        {
            slot = slotValue.intValue();
        }
        BigInteger portValue = dec.deserializeInteger();
        if (null != portValue)
        {
            port = portValue.intValue();
        }
        // Must use the number from deserializeSequence so that the decoder closes this record's
        // sequence.
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the record to a PrintStream.
     */
    public void print(PrintStream os, int indent)
    {
        // With neID 1, slot 2 and port 3, print(os, 0) gives "{ -- SEQUENCE --", "  neID = 1,", "
        // slot = 2,", "  port = 3" and "}" on separate lines. Only the last field has no comma.
        os.println("{ -- SEQUENCE --");

        for ( int ii = 0 ; ii < indent+2 ; ii++ )
        {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for ( int ii = 0 ; ii < indent+2 ; ii++ )
        {
            os.print(' ');
        }
        os.print("slot = ");
        os.print(slot);
        os.println(',');
        for ( int ii = 0 ; ii < indent+2 ; ii++ )
        {
            os.print(' ');
        }
        os.print("port = ");
        os.print(port);
        os.println();

        for ( int ii  = 0 ; ii < indent ; ii++ )
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os,0);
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
