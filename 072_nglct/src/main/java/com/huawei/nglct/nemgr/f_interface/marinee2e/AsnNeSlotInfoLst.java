/*
 * Keeps AsnNeSlotInfo entries in a raw Vector and encodes them as a sequence-of. Each element
 * handles its own serialize, deserialize and print. Elements are stored as plain objects and cast
 * back to AsnNeSlotInfo on every read, so only that type may be added.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *
 * 获取附属板列表
 */
@SuppressWarnings({"checkstyle:TypeName", "all"})
@Deprecated
public class AsnNeSlotInfoLst extends Vector implements FStruct
{
    public AsnNeSlotInfoLst()
    {
    }

    // Shallow copy: the new list holds the same element objects as arg. Changing a field on one
    // entry therefore shows in both lists.
    public AsnNeSlotInfoLst(AsnNeSlotInfoLst arg)
    {
        for (Enumeration e = arg.elements(); e.hasMoreElements(); )
        {
            addElement((AsnNeSlotInfo) e.nextElement());
        }
    }

    // Two elements at indent 0 print as follows: the header, then two spaces and the first
    // element's block, then a comma line, then two spaces and the second block, then a newline and
    // the closing brace. An empty list prints only the header line and the brace.
    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements(); )
        {
            if (!nonePrinted)
            {
                os.println(',');
            }

            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }

            ((AsnNeSlotInfo) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
            {
                os.println();
            }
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

    // Decoded elements are appended without clearing the list first. Decoding into a non-empty
    // instance keeps its old entries ahead of the new ones.
    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy also serves as the loop test here. The loop ends once the decoder reports
        // that the sequence-of is complete.
        while (!dec.finishedBy(seq_of_nr))
        {
            AsnNeSlotInfo tmp = new AsnNeSlotInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void serialize(Encoder enc)
            throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements(); )
        {
            ((AsnNeSlotInfo) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }
}
