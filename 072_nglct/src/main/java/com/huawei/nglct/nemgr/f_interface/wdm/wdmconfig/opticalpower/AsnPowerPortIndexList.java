/*
 * Holds AsnPowerPortIndex entries in a raw Vector and encodes them as a SEQUENCE OF. Before
 * encoding, serialize flattens the vector through getPowerPortIndexList, so an element that is
 * itself a List contributes its members in its place. deserialize always appends plain
 * AsnPowerPortIndex objects.
 */
package com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.opticalpower;

import java.util.List;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPowerPortIndexList extends java.util.Vector implements FStruct
{

    public AsnPowerPortIndexList()
    {
    }

    /**
     * Adds each element of arg to this list. The entries themselves are shared, not copied, and
     * the cast throws ClassCastException for any element that is not an AsnPowerPortIndex.
     */
    public AsnPowerPortIndexList(AsnPowerPortIndexList arg)
    {
        for (java.util.Enumeration e = arg.elements(); e.hasMoreElements();)
        {
            addElement((AsnPowerPortIndex) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        // Iterates the flattened copy, so a nested List's members are encoded where the List
        // stood; every resulting element must be an AsnPowerPortIndex or the cast fails.
        for (java.util.Enumeration e = getPowerPortIndexList().elements(); e.hasMoreElements();)
        {
            ((AsnPowerPortIndex) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is used as the loop test, so one entry is decoded per pass until the sequence
        // ends; entries are appended after any existing contents, because the list is not cleared
        // first.
        while (!dec.finishedBy(seq_of_nr))
        {
            AsnPowerPortIndex tmp = new AsnPowerPortIndex();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Prints each entry on its own line at indent + 2, putting commas between entries and a
     * newline after the last; an empty list prints only the opening line and the closing brace.
     */
    public void print(java.io.PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (java.util.Enumeration e = elements(); e.hasMoreElements();)
        {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((AsnPowerPortIndex) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
                os.println();
        }

        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }
    
    // Flattens nested lists of elements into a single list for encoding
    private java.util.Vector getPowerPortIndexList()
    {
        // Works one level deep: an empty nested List adds nothing, a non-empty one adds all its
        // members in order, and any other element is added unchanged. For example, [a, [b, c], [],
        // d] becomes [a, b, c, d].
        java.util.Vector portIndexList = new Vector();
        int size = this.size();
        for(int i = 0; i < size; i++)
        {
            Object obj = this.get(i);
            if(obj instanceof List)
            {
                if(((java.util.List)obj).size() > 0)
                {
                    portIndexList.addAll((java.util.List)obj);
                }
            }
            else
            {
                portIndexList.add(obj);
            }
        }
        return portIndexList;
    }

}
