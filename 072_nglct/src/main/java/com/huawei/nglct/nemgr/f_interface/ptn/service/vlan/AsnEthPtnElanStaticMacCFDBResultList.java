/*
 * A growable list of AsnEthPtnElanStaticMacCFDBResult entries that encodes itself as an fstru
 * SEQUENCE OF, one entry after another. It decodes by appending entries until the decoder reports
 * the end. Every method casts the elements to that result type, so the list must hold only that
 * type.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPtnElanStaticMacCFDBResultList extends Vector implements FStruct
{
    public AsnEthPtnElanStaticMacCFDBResultList()
    {

    }

    /**
     * Shares the entry objects with arg: only the references are copied into the new list.
     */
    public AsnEthPtnElanStaticMacCFDBResultList(AsnEthPtnElanStaticMacCFDBResultList arg)
    {
        Enumeration e = arg.elements();
        while(e.hasMoreElements())
        {
            addElement((AsnEthPtnElanStaticMacCFDBResult) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        // Entries are encoded in list order; an element of any other type fails with
        // ClassCastException at the cast.
        Enumeration e = elements();
        while(e.hasMoreElements())
        {
            ((AsnEthPtnElanStaticMacCFDBResult) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The loop test is finishedBy itself, so an empty SEQUENCE OF adds nothing; new entries
        // are appended after any already in the list.
        while (!dec.finishedBy(seq_of_nr))
        {
            AsnEthPtnElanStaticMacCFDBResult tmp = new AsnEthPtnElanStaticMacCFDBResult();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        int ii;
        // Used to put a comma before every element except the first; the last element gets a
        // newline instead.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while(e.hasMoreElements())
        {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (ii=0; ii<indent+2; ii++)
                os.print(' ');
            AsnEthPtnElanStaticMacCFDBResult tmp = (AsnEthPtnElanStaticMacCFDBResult) e.nextElement();
            tmp.print(os, indent+2);
            if (!e.hasMoreElements())
                os.println();
        }
        for (ii=0; ii<indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
