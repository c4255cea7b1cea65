/*
 * A Vector of AsnTopoObjAttrTab elements that encodes as a sequence-of. serialize writes the
 * elements in list order between serializeSequenceOf and finishedBy. deserialize decodes elements
 * and appends them until the decoder reports the end. print writes the elements separated by
 * commas inside braces.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmsIfUpdateLinkByEndpointAndClassReqSeqOf
        extends Vector
        implements FStruct
{
    public AsnEmsIfUpdateLinkByEndpointAndClassReqSeqOf()
    {
        super();
    }

    /**
     * Shallow copy: the new list holds the same element objects as src, so a change made to an
     * element through one list shows in the other. Any element that is not an AsnTopoObjAttrTab
     * throws ClassCastException.
     */
    public AsnEmsIfUpdateLinkByEndpointAndClassReqSeqOf(AsnEmsIfUpdateLinkByEndpointAndClassReqSeqOf src)
    {
        super();
        for (Enumeration e = src.elements(); e.hasMoreElements(); )
            this.addElement((AsnTopoObjAttrTab) ((AsnTopoObjAttrTab) e.nextElement()));
    }

    public void serialize(
            Encoder enc)
            throws FStruException
    {
        {
            int seq_of_nr = enc.serializeSequenceOf();
            // Each element is cast to AsnTopoObjAttrTab, so anything else added through the raw
            // Vector methods fails here.
            for (Enumeration e = elements(); e.hasMoreElements(); )
                ((AsnTopoObjAttrTab) e.nextElement()).serialize(enc);
            enc.finishedBy(seq_of_nr);
        }
    }

    public void deserialize(
            Decoder dec)
            throws FStruException
    {
        {
            int seq_of_nr = dec.deserializeSequenceOf();
            // finishedBy is checked before each element, so an empty sequence-of adds nothing.
            // Elements are appended, so decoding into a non-empty list keeps the old ones in
            // front.
            while (!dec.finishedBy(seq_of_nr))
            {
                AsnTopoObjAttrTab tmp = new AsnTopoObjAttrTab();
                tmp.deserialize(dec);
                this.addElement(tmp);
            }

        }
    }

    public void print(
            PrintStream os,
            int indent)
    {
        {
            // Sets the separators: a comma goes before every element except the first, and a
            // newline after the last. For two elements at indent 0 the lines are the header, then
            // "  e1,", then "  e2", then "}". An empty list prints the header and then "}".
            boolean nonePrinted = true;
            os.println("{ -- SEQUENCE OF --");
            for (Enumeration e = elements(); e.hasMoreElements(); )
            {
                if (!nonePrinted)
                {
                    os.println(',');
                }
                nonePrinted = false;
                for (int ii = 0; ii < indent + 2; ++ii)
                {
                    os.print(' ');
                }
                ((AsnTopoObjAttrTab) e.nextElement()).print(os, indent + 2);
                if (!e.hasMoreElements())
                {
                    os.println();
                }
            }
            for (int ii = 0; ii < indent; ++ii)
            {
                os.print(' ');
            }
            os.print('}');
        }
    }

    public void print(
            PrintStream os)
    {
        this.print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
