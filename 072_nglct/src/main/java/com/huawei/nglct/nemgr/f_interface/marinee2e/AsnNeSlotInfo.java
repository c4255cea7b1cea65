/*
 * Holds two BigInteger identifiers, neID and slotID, and passes them through an FStruct encoder or
 * decoder as one sequence, neID first. print writes the same pair as an indented text block. The
 * copy constructor duplicates both values.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 获取附属板列表:
 *          <br>int ne;
 *          <br>int slot;
 *<br>+-------+-------+------+-------------+
 *<br>| SN    | SIZE  | TYPE | Description |
 *<br>+-------+-------+------+-------------+
 *<br>| neID  | 4     | int  | ID          |
 *<br>| slotID| 4     | int  | RACK...     |
 *<br>+-------+-------+------+-------------+
 */
@SuppressWarnings({"checkstyle:TypeName", "all"})
@Deprecated
public class AsnNeSlotInfo implements FStruct
{
    public AsnNeSlotInfo()
    {
    }

    // Copies both references. BigInteger is immutable, so sharing the objects does not tie the two
    // instances' values together.
    public AsnNeSlotInfo(AsnNeSlotInfo arg)
    {
        neID = arg.neID;
        slotID = arg.slotID;
    }

    // Writes the header line, then each field on its own line at indent plus two spaces, then the
    // closing brace at indent. No newline follows the brace, so a caller can add a comma after it.
    // Both fields must be non-null, because toString is called on each.
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }

        os.print("neID = ");
        os.print(neID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }

        os.print("slotID = ");
        os.print(slotID.toString());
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

    // Reads the fields in the same order serialize writes them. Reversing either side alone would
    // swap neID and slotID.
    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        neID = dec.deserializeInteger();
        slotID = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    // The number from serializeSequence is passed to finishedBy after both integers are written,
    // which closes the sequence around them.
    public void serialize(Encoder enc)
            throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(neID);
        enc.serializeInteger(slotID);
        enc.finishedBy(seq_nr);
    }

    /**
     * neID.
     */
    public BigInteger neID;

    /**
     * slot.
     */
    public BigInteger slotID;
}
