/*
 * Holds a SEQUENCE OF AsnForwardFaultRptStrc records in a Vector, and each record handles its own
 * encoding, decoding and printing. Elements are written in vector order and decoded in wire order,
 * one new record per element, until finishedBy on the sequence handle returns true.
 */
package com.huawei.network.intf.plat;

public class AsnForwardFaultRptList
    extends java.util.Vector
    implements net.quarania.fstru.FStruct
{

    public AsnForwardFaultRptList()
    {
        return;
    }

    /**
     * The new list holds the same record objects as other rather than copies of them.
     */
    public AsnForwardFaultRptList(AsnForwardFaultRptList other)
    {
        java.util.Enumeration elem_enum = other.elements();
        while(elem_enum.hasMoreElements())
            this.addElement(((AsnForwardFaultRptStrc) elem_enum.nextElement()));
        return;
    }

    public void serialize(net.quarania.fstru.Encoder encoder)
        throws net.quarania.fstru.FStruException
    {
        // An empty vector still opens and closes the sequence, with no elements written between.
        int current_sequence = encoder.serializeSequenceOf();
        java.util.Enumeration elem_enum = this.elements();
        while(elem_enum.hasMoreElements())
            ((AsnForwardFaultRptStrc) elem_enum.nextElement()).serialize(encoder);
        encoder.finishedBy(current_sequence);
        return;
    }

    public void deserialize(net.quarania.fstru.Decoder decoder)
        throws net.quarania.fstru.FStruException
    {
        int current_sequence = decoder.deserializeSequenceOf();
        // Elements are appended to whatever the vector already holds, and each one is a fresh
        // record filled by its own deserialize.
        while(!decoder.finishedBy(current_sequence))
        {
            AsnForwardFaultRptStrc tmp = new AsnForwardFaultRptStrc();
            tmp.deserialize(decoder);
            this.addElement(tmp);
        }
        return;
    }

    /**
     * An empty list prints only the header line and then the closing brace at indent. Each record
     * is indented by indent + 2 before its own print, which nests its fields two spaces further.
     */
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
            ((AsnForwardFaultRptStrc) elem_enum.nextElement()).print(out, indent + 2);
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
