/*
 * Holds a SEQUENCE OF octet strings as a Vector of byte arrays, encoding each element in insertion
 * order and decoding them back in the same order. Every element must be a byte[] because the copy
 * constructor, serialize and print all cast to it. A value of another type added through the
 * Vector API fails with a ClassCastException at that point.
 */
package com.huawei.network.intf.plat;

public class AsnFilterParamSeqOf
    extends java.util.Vector
    implements net.quarania.fstru.FStruct
{

    public AsnFilterParamSeqOf()
    {
        return;
    }

    /**
     * Copies references only: the new vector holds the same byte arrays as other, so a change to
     * an array's contents shows through both.
     */
    public AsnFilterParamSeqOf(AsnFilterParamSeqOf other)
    {
        java.util.Enumeration elem_enum = other.elements();
        while(elem_enum.hasMoreElements())
            this.addElement(((byte[]) elem_enum.nextElement()));
        return;
    }

    public void serialize(net.quarania.fstru.Encoder encoder)
        throws net.quarania.fstru.FStruException
    {
        int current_sequence = encoder.serializeSequenceOf();
        java.util.Enumeration elem_enum = this.elements();
        while(elem_enum.hasMoreElements())
            encoder.serializeOctetString(((byte[]) elem_enum.nextElement()));
        encoder.finishedBy(current_sequence);
        return;
    }

    public void deserialize(net.quarania.fstru.Decoder decoder)
        throws net.quarania.fstru.FStruException
    {
        int current_sequence = decoder.deserializeSequenceOf();
        // Reads octet strings until finishedBy reports the end of the sequence. Decoded elements
        // are appended after any elements the vector already holds.
        while(!decoder.finishedBy(current_sequence))
        {
            byte[] tmp = decoder.deserializeOctetString();
            this.addElement(tmp);
        }
        return;
    }

    public void print(java.io.PrintStream out, int indent)
    {
        boolean first = true;
        int ii;
        out.println("{ -- SEQUENCE OF --");
        java.util.Enumeration elem_enum = this.elements();
        while(elem_enum.hasMoreElements())
        {
            if(!first)
                out.println(',');
            first = false;
            ii = 0;
            while(ii < indent + 2)
            {
                out.print(' ');
                ++ii;
            }
            out.print(net.quarania.util.FStruFormat.convertToString(((byte[]) elem_enum.nextElement())));
            if(!elem_enum.hasMoreElements())
                out.println();
        }
        ii = 0;
        while(ii < indent)
        {
            out.print(' ');
            ++ii;
        }
        out.print('}');
        return;
    }

    public void print(java.io.PrintStream out)
    {
        this.print(out, 0);
        return;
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
