/*
 * A Vector of AsnRPTModifyReturn entries that encodes as a sequence-of, handing each element to
 * its own serialize, deserialize and print. Elements are stored untyped and cast on every read.
 * Any other type added to the vector makes these methods throw ClassCastException.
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
 * 接口错误代码.
 */
@SuppressWarnings({"checkstyle:TypeName", "all"})
@Deprecated
public class AsnRPTModifyReturnList extends Vector implements FStruct
{
    public AsnRPTModifyReturnList()
    {
    }

    // Shallow copy: the same element objects end up in both lists.
    public AsnRPTModifyReturnList(AsnRPTModifyReturnList arg)
    {
        for (Enumeration e = arg.elements(); e.hasMoreElements(); )
        {
            addElement((AsnRPTModifyReturn) e.nextElement());
        }
    }

    public void serialize(Encoder enc)
            throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements(); )
        {
            ((AsnRPTModifyReturn) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    // Decodes one AsnRPTModifyReturn per pass until finishedBy reports that the sequence-of is
    // complete. An empty encoded list adds nothing. New elements are appended after any already
    // present.
    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr))
        {
            AsnRPTModifyReturn tmp = new AsnRPTModifyReturn();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    // Writes a comma line before every element except the first, and a newline only after the
    // last. With no elements, the output is just the header line and a brace at indent.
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

            ((AsnRPTModifyReturn) e.nextElement()).print(os, indent + 2);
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
}
