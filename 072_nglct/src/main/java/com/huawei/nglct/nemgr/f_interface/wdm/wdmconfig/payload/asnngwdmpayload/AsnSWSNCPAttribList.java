/*
 * Encodes a list of AsnSWSNCPAttrib entries as a sequence-of, with the inherited Vector as
 * storage. serialize writes each element in list order between the sequence-of open and close.
 * deserialize decodes new elements and appends them until the decoder reports that the sequence-of
 * is finished. print renders the elements as a comma-separated, indented block.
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
public class AsnSWSNCPAttribList extends Vector
    implements FStruct
{

    public AsnSWSNCPAttribList()
    {
    }

    public AsnSWSNCPAttribList(AsnSWSNCPAttribList arg)
    {
        // The copy is shallow: it adds the same element objects, so a change made to an element is
        // visible through both lists.
        Enumeration e = arg.elements();
        do
        {
            if(!e.hasMoreElements())
                break;
            AsnSWSNCPAttrib tmp = (AsnSWSNCPAttrib)(AsnSWSNCPAttrib)e.nextElement();
            addElement(tmp);
        } while(true);
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        // Each element is cast to AsnSWSNCPAttrib, so an element of any other type causes a
        // ClassCastException partway through encoding.
        for(Enumeration e = elements(); e.hasMoreElements(); ((AsnSWSNCPAttrib)(AsnSWSNCPAttrib)e.nextElement()).serialize(enc));
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        do
        {
            // finishedBy is checked before each element, so an empty sequence-of adds nothing.
            // Decoded elements are appended after any elements already in the list.
            if(dec.finishedBy(seq_of_nr))
                break;
            AsnSWSNCPAttrib tmp = new AsnSWSNCPAttrib();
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
            // A comma and line break go before every element except the first, and one line break
            // follows the last. Two elements therefore print as the header, the first element with
            // a comma, the second element, then the closing brace.
            if(!nonePrinted)
                os.println(',');
            nonePrinted = false;
            {
                for(int ii = 0; ii < indent + 2; ii++)
                    os.print(' ');

            }
            ((AsnSWSNCPAttrib)(AsnSWSNCPAttrib)e.nextElement()).print(os, indent + 2);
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
