/*
 * A Vector of GroupAttr elements that serves as the groupList of GetAllGroupRsp. It writes its
 * elements in vector order inside one sequence-of, reads them back in the same order, and prints
 * them as a comma-separated indented block.
 */
package com.huawei.network.intf.plat;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class GetAllGroupRspSeqOf extends java.util.Vector implements FStruct
{
    public GetAllGroupRspSeqOf()
    {
    }

    /**
     * Only the vector is new; each GroupAttr object is shared with arg. A non-GroupAttr entry
     * makes the cast throw ClassCastException.
     */
    public GetAllGroupRspSeqOf(GetAllGroupRspSeqOf arg)
    {
        java.util.Enumeration e = arg.elements();
        while (e.hasMoreElements())
            this.addElement((GroupAttr) e.nextElement());
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration e = this.elements();
        while (e.hasMoreElements())
            ((GroupAttr) e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Keeps decoding GroupAttr entries and appending them until finishedBy reports the end of this
     * sequence-of. Entries that were already present stay at the front.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr))
        {
            GroupAttr tmp = new GroupAttr();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * For one element at indent 0, the output is the header line, '  ' followed by that element's
     * text and a newline, then '}'. With no elements, only the header and '}' appear.
     */
    public void print(java.io.PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        java.util.Enumeration e = this.elements();
        while (e.hasMoreElements())
        {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((GroupAttr) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
                os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        this.print(os, 0);
    }

    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
