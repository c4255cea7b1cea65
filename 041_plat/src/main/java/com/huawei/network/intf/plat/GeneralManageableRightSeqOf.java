/*
 * A Vector of AsnMngDataInfo elements that serves as the mngRight part of GeneralManageableRight.
 * It encodes itself as one sequence-of holding every element in list order, decodes back in the
 * same order, and prints as an indented block.
 */
package com.huawei.network.intf.plat;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class GeneralManageableRightSeqOf extends java.util.Vector implements FStruct
{
    public GeneralManageableRightSeqOf()
    {
    }

    /**
     * Shallow copy: the new vector holds the same element objects as arg. The cast throws
     * ClassCastException if arg holds anything that is not an AsnMngDataInfo.
     */
    public GeneralManageableRightSeqOf(GeneralManageableRightSeqOf arg)
    {
        java.util.Enumeration e = arg.elements();
        while (e.hasMoreElements())
            this.addElement((AsnMngDataInfo) e.nextElement());
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration e = this.elements();
        while (e.hasMoreElements())
            ((AsnMngDataInfo) e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Appends decoded elements to whatever the vector already holds, looping until finishedBy
     * reports the sequence-of closed. An empty sequence-of leaves the vector unchanged.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr))
        {
            AsnMngDataInfo tmp = new AsnMngDataInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * Ends every element but the last with a comma and newline, and ends the last with a plain
     * newline. For example, two elements at indent 0 print the header, '  A,', '  B' and '}'; an
     * empty list prints only the header and '}'.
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
            ((AsnMngDataInfo) e.nextElement()).print(os, indent + 2);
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
