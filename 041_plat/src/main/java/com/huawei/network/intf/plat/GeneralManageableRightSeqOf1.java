/*
 * A Vector of AsnMngDataInfo elements that serves as the uMngRight part of GeneralManageableRight.
 * Its encode, decode and print logic matches the mngRight list: one sequence-of containing each
 * element in vector order.
 */
package com.huawei.network.intf.plat;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class GeneralManageableRightSeqOf1 extends java.util.Vector implements FStruct
{
    public GeneralManageableRightSeqOf1()
    {
    }

    /**
     * The new vector is separate from arg, but each entry is the same AsnMngDataInfo object as in
     * arg. A non-AsnMngDataInfo entry in arg makes the cast throw.
     */
    public GeneralManageableRightSeqOf1(GeneralManageableRightSeqOf1 arg)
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
     * Each loop pass creates a fresh AsnMngDataInfo, decodes it, and adds it at the end, until
     * finishedBy returns true for this sequence-of. Elements already in the vector are kept.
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
     * nonePrinted stops a comma from being printed before the first element. For example, three
     * elements at indent 2 give lines at 4 spaces ending ',', ',' and a bare newline, then '  }'.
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

    /**
     * toString gives the same text as print at indent 0, collected in memory and decoded with the
     * default charset.
     */
    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
