/*
 * A growable list of static MAC CFDB entries that encodes itself as an fstru SEQUENCE OF, writing
 * one element after another. It decodes by appending entries until the decoder reports the
 * SEQUENCE OF finished. Every method casts the elements to AsnEthPtnElanStaticMacCFDB, so the list
 * must hold only that type.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv.AsnEthPtnElanStaticMacCFDB;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPtnElanStaticMacCFDBList extends Vector implements FStruct
{
    public AsnEthPtnElanStaticMacCFDBList()
    {

    }

    /**
     * Copies the element references, not the elements themselves, so the new list and arg share
     * the same entry objects.
     */
    public AsnEthPtnElanStaticMacCFDBList(AsnEthPtnElanStaticMacCFDBList arg)
    {
        Enumeration e = arg.elements();
        while(e.hasMoreElements())
        {
            addElement((AsnEthPtnElanStaticMacCFDB) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        // Entries are written in list order; an element of any other type fails with
        // ClassCastException at the cast.
        Enumeration e = elements();
        while(e.hasMoreElements())
        {
            ((AsnEthPtnElanStaticMacCFDB) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy serves as the loop test, so no separate closing call follows. An empty
        // SEQUENCE OF adds nothing, and decoded entries are appended after any already in the
        // list.
        while (!dec.finishedBy(seq_of_nr))
        {
            AsnEthPtnElanStaticMacCFDB tmp = new AsnEthPtnElanStaticMacCFDB();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        int ii;
        // Records whether an element has been printed yet, so a comma goes before every element
        // except the first; the last element is followed by a newline instead.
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
            AsnEthPtnElanStaticMacCFDB tmp = (AsnEthPtnElanStaticMacCFDB) e.nextElement();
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
