/*
 * Pairs an NE identifier with a list of slot IDs and writes them as one sequence, the identifier
 * first and the list nested inside. deserialize fills the existing slotIDList in place, so that
 * field must not be null; it starts out as an empty list. print shows neID inline and the list as
 * a nested block, and toString returns that text.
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
public class AsnSlots implements FStruct
{
    public BigInteger neID;
    /**
     * Created up front so the encode, decode and print paths need no null check.
     */
    public AsnIntList slotIDList = new AsnIntList();

    public AsnSlots()
    {
    }

    /**
     * Byte arrays and nested structures are copied; a null mandatory array or structure in arg throws
     * NullPointerException.
     */
    public AsnSlots(AsnSlots arg)
    {
        neID = arg.neID;
        // neID is shared because BigInteger is immutable; the list is rebuilt by AsnIntList's copy
        // constructor.
        slotIDList = new AsnIntList(arg.slotIDList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(neID);
        // The list's own sequence is nested inside this one, closed before finishedBy ends the
        // outer sequence.
        slotIDList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        neID = dec.deserializeInteger();
        // Read after neID to mirror serialize; reversing the two would desynchronize the decoder.
        slotIDList.deserialize(dec);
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
        os.print("neID = ");
        os.print(neID);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("slotIDList = ");
        // indent + 2 aligns the nested list's closing brace with "neID" and "slotIDList".
        slotIDList.print(os, indent + 2);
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
