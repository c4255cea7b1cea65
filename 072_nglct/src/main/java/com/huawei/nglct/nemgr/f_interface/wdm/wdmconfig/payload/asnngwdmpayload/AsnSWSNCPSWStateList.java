/*
 * Encodes a list of AsnSWSNCPSWState entries as a sequence-of, with the inherited Vector as
 * storage. serialize encodes the elements in list order inside one sequence-of. deserialize
 * appends newly decoded elements until finishedBy signals the end. print renders the elements as a
 * comma-separated, indented block.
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
public class AsnSWSNCPSWStateList extends Vector
    implements FStruct
{

    public AsnSWSNCPSWStateList()
    {
    }

    public AsnSWSNCPSWStateList(AsnSWSNCPSWStateList arg)
    {
        // The copy is shallow: the new list holds the same AsnSWSNCPSWState objects as arg.
        Enumeration e = arg.elements();
        do
        {
            if(!e.hasMoreElements())
                break;
            AsnSWSNCPSWState tmp = (AsnSWSNCPSWState)(AsnSWSNCPSWState)e.nextElement();
            addElement(tmp);
        } while(true);
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        // Each element is cast to AsnSWSNCPSWState, so an element of another type causes a
        // ClassCastException during encoding.
        for(Enumeration e = elements(); e.hasMoreElements(); ((AsnSWSNCPSWState)(AsnSWSNCPSWState)e.nextElement()).serialize(enc));
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        do
        {
            // finishedBy is tested before each element, so an empty sequence-of adds nothing.
            // Decoding appends to the list's existing contents rather than replacing them.
            if(dec.finishedBy(seq_of_nr))
                break;
            AsnSWSNCPSWState tmp = new AsnSWSNCPSWState();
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
            // A comma precedes every element after the first, and a line break follows the last.
            // With indent 0, each element starts after two spaces and the closing brace sits at
            // column 0.
            if(!nonePrinted)
                os.println(',');
            nonePrinted = false;
            {
                for(int ii = 0; ii < indent + 2; ii++)
                    os.print(' ');

            }
            ((AsnSWSNCPSWState)(AsnSWSNCPSWState)e.nextElement()).print(os, indent + 2);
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
