/*
 * A Vector of GroupAttr elements that serves as the groupList of GetAllUserGroupsRsp. It encodes
 * all of its elements in order inside one sequence-of, decodes them back by appending, and prints
 * them as an indented, comma-separated block.
 */
package com.huawei.network.intf.plat;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class GetAllUserGroupsRspSeqOf extends java.util.Vector implements FStruct
{
    public GetAllUserGroupsRspSeqOf()
    {
    }

    /**
     * Builds a separate vector holding the same GroupAttr objects as arg. The cast throws
     * ClassCastException on any other element type.
     */
    public GetAllUserGroupsRspSeqOf(GetAllUserGroupsRspSeqOf arg)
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
     * Appends to the current contents, so deserializing into a non-empty list keeps the old
     * entries ahead of the decoded ones. The loop ends once finishedBy returns true.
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
     * For example, two elements at indent 0 print the header, '  ' and the first element plus ',',
     * '  ' and the second element plus a newline, then '}'. An empty list prints only the header
     * and '}'.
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
