/*
 * Keeps change records in a Vector that encodes as a sequence-of, each element written in turn
 * through its own serialize. Decoding reads elements until the decoder reports the sequence
 * finished and appends each one. Elements must be AsnDWDMNECPChgInfo, since serialize and print
 * cast every element to that type.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasetopoobject;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDWDMNECPChgInfoList extends Vector implements FStruct
{

    public AsnDWDMNECPChgInfoList()
    {
    }

    /**
     * Adds arg's element objects themselves, so both lists hold the same records; arg must be
     * non-null.
     */
    public AsnDWDMNECPChgInfoList(AsnDWDMNECPChgInfoList arg)
    {
        Enumeration e = arg.elements();

        while (e.hasMoreElements())
        {
            addElement((AsnDWDMNECPChgInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();

        while (e.hasMoreElements())
        {
            ((AsnDWDMNECPChgInfo) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy is checked before each element, so an empty sequence adds nothing; decoded
        // elements are appended after any the list already holds.
        while (!dec.finishedBy(seq_of_nr))
        {
            AsnDWDMNECPChgInfo tmp = new AsnDWDMNECPChgInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnDWDMNECPChgInfoList --");

        // nonePrinted puts a comma line before every element except the first, and the last
        // element is followed by a newline. An empty list prints only the header lines and the
        // closing brace.
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        Enumeration e = elements();

        while (e.hasMoreElements())
        {
            if (!nonePrinted)
            {
                os.println(',');
            }

            nonePrinted = false;

            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }

            ((AsnDWDMNECPChgInfo) e.nextElement()).print(os, indent + 2);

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
