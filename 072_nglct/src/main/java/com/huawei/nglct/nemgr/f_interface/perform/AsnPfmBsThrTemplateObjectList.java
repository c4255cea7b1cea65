/*
 * Holds AsnPfmBsThrTemplateObject entries in a Vector and encodes them as a SEQUENCE OF, handing
 * the encoding, decoding and printing of each entry to that entry's own methods. The list itself
 * only opens and closes the sequence. deserialize creates a fresh entry for each element and keeps
 * reading until the decoder reports the sequence finished.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmBsThrTemplateObjectList extends Vector implements FStruct
{
    public AsnPfmBsThrTemplateObjectList()
    {
    }
    


    public AsnPfmBsThrTemplateObjectList(AsnPfmBsThrTemplateObjectList arg)
    {
        Enumeration e;
        // The loop body is empty and each step adds the same entry object, so the copy shares its
        // entries with arg and a change to one entry shows in both lists.
        for(e = arg.elements(); e.hasMoreElements(); addElement((AsnPfmBsThrTemplateObject)e.nextElement()));
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        // Every element must be an AsnPfmBsThrTemplateObject, because any other object fails the
        // cast with ClassCastException.
        for(Enumeration e = elements(); e.hasMoreElements();)
            ((AsnPfmBsThrTemplateObject)e.nextElement()).serialize(enc);

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        // A new entry is created for each element so decoded entries never overwrite one another;
        // they are appended after any already present.
        for(int seq_of_nr = dec.deserializeSequenceOf(); !dec.finishedBy(seq_of_nr);)
        {
            AsnPfmBsThrTemplateObject tmp = new AsnPfmBsThrTemplateObject();
            tmp.deserialize(dec);
            addElement(tmp);
        }

    }

    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnPfmBsThrTemplateObjectList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for(Enumeration e = elements(); e.hasMoreElements();)
        {
            if(!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for(int ii = 0;ii < indent + 2;ii++)
                os.print(' ');

            ((AsnPfmBsThrTemplateObject)e.nextElement()).print(os, indent + 2);
            // Only the last entry is followed by a line break here, and the ones before it get
            // theirs from the comma printed at the top of the next pass.
            if(!e.hasMoreElements())
                os.println();
        }

        for(int ii = 0;ii < indent;ii++)
            os.print(' ');

        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
