/*
 * Encodes a list of AsnSWSNCPResult entries as a sequence-of, with the inherited Vector as
 * storage. serialize writes each element in list order inside one sequence-of. deserialize keeps
 * decoding fresh AsnSWSNCPResult objects and appending them until finishedBy reports the end.
 * print lists the elements separated by commas, each one indented by indent + 2.
 */
package com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSWSNCPResultList extends Vector
    implements FStruct
{

    public AsnSWSNCPResultList()
    {
    }

    public AsnSWSNCPResultList(AsnSWSNCPResultList arg)
    {
        // Only references are copied, so both lists hold the same AsnSWSNCPResult objects and a
        // change to one shows through the other.
        Enumeration e = arg.elements();
        do
        {
            if(!e.hasMoreElements())
                break;
            AsnSWSNCPResult tmp = (AsnSWSNCPResult)(AsnSWSNCPResult)e.nextElement();
            addElement(tmp);
        } while(true);
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        // Each element is cast to AsnSWSNCPResult, so an element of any other type causes a
        // ClassCastException while encoding.
        for(Enumeration e = elements(); e.hasMoreElements(); ((AsnSWSNCPResult)(AsnSWSNCPResult)e.nextElement()).serialize(enc));
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        do
        {
            // Checking finishedBy before decoding lets an empty sequence-of produce no elements.
            // New elements go after any the list already held, because nothing is cleared first.
            if(dec.finishedBy(seq_of_nr))
                break;
            AsnSWSNCPResult tmp = new AsnSWSNCPResult();
            tmp.deserialize(dec);
            addElement(tmp);
        } while(true);
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while(e.hasMoreElements())
        {
            // Commas go between elements only, and a single line break follows the last element.
            // An empty list prints the header line followed directly by the indent and the closing
            // brace.
            if(!nonePrinted)
                os.println(',');
            nonePrinted = false;
            {
                for(int ii = 0; ii < indent + 2; ii++)
                    os.print(' ');

            }
            ((AsnSWSNCPResult)(AsnSWSNCPResult)e.nextElement()).print(os, indent + 2);
            if(!e.hasMoreElements())
                os.println();
        }

        {
            for(int ii = 0; ii < indent; ii++)
                os.print(' ');

        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
