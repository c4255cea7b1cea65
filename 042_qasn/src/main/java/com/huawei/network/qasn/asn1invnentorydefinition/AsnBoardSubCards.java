/*
 * Pairs a slot number with a list of sub-card IDs and writes them as one sequence, the number
 * first and the list nested inside. deserialize fills the existing subCardIDList in place, so that
 * field must not be null; it starts out as an empty list. print shows the slot inline and the list
 * as a nested block, and toString returns that text.
 */
package com.huawei.network.qasn.asn1invnentorydefinition;

import com.huawei.network.qasn.asnutil.AsnIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A SEQUENCE written in field order.
 */
public class AsnBoardSubCards implements FStruct
{
    public BigInteger slotID;
    /**
     * Created up front so the encode, decode and print paths can call it without a null check.
     */
    public AsnIntList subCardIDList = new AsnIntList();

    public AsnBoardSubCards()
    {
    }

    /**
     * Byte arrays and nested structures are copied; a null mandatory array or structure in arg throws
     * NullPointerException.
     */
    public AsnBoardSubCards(AsnBoardSubCards arg)
    {
        slotID = arg.slotID;
        // The slot value is shared because BigInteger is immutable; the list is rebuilt through
        // AsnIntList's copy constructor.
        subCardIDList = new AsnIntList(arg.subCardIDList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(slotID);
        // The list's own sequence is nested inside this one and closed before finishedBy ends the
        // outer sequence.
        subCardIDList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        slotID = dec.deserializeInteger();
        // Read after slotID to mirror serialize; swapping the two would make the decoder read an
        // integer where a list starts.
        subCardIDList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE --");
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("slotID = ");
        os.print(slotID);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("subCardIDList = ");
        // indent + 2 lines up the nested list's closing brace with the field names of this block.
        subCardIDList.print(os, indent + 2);
        if (!nonePrinted)
        {
            os.println();
        }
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
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
