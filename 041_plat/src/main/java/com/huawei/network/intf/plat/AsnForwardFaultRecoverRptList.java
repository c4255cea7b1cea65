/*
 * Holds a SEQUENCE OF AsnForwardFaultRecoverRptStrc records in a Vector, and each record handles
 * its own encoding, decoding and printing. serialize writes the elements in vector order.
 * deserialize builds a new record for each element until the sequence handle reports its end,
 * appending them in wire order.
 */
package com.huawei.network.intf.plat;

public class AsnForwardFaultRecoverRptList
    extends java.util.Vector
    implements net.quarania.fstru.FStruct
{

    public AsnForwardFaultRecoverRptList()
    {
        return;
    }

    /**
     * Copies the list, not the records: both vectors then refer to the same
     * AsnForwardFaultRecoverRptStrc objects, so editing a record through one list changes it in
     * the other.
     */
    public AsnForwardFaultRecoverRptList(AsnForwardFaultRecoverRptList other)
    {
        java.util.Enumeration elem_enum = other.elements();
        while(elem_enum.hasMoreElements())
            this.addElement(((AsnForwardFaultRecoverRptStrc) elem_enum.nextElement()));
        return;
    }

    public void serialize(net.quarania.fstru.Encoder encoder)
        throws net.quarania.fstru.FStruException
    {
        int current_sequence = encoder.serializeSequenceOf();
        java.util.Enumeration elem_enum = this.elements();
        while(elem_enum.hasMoreElements())
            ((AsnForwardFaultRecoverRptStrc) elem_enum.nextElement()).serialize(encoder);
        encoder.finishedBy(current_sequence);
        return;
    }

    public void deserialize(net.quarania.fstru.Decoder decoder)
        throws net.quarania.fstru.FStruException
    {
        int current_sequence = decoder.deserializeSequenceOf();
        while(!decoder.finishedBy(current_sequence))
        {
            AsnForwardFaultRecoverRptStrc tmp = new AsnForwardFaultRecoverRptStrc();
            tmp.deserialize(decoder);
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
            ((AsnForwardFaultRecoverRptStrc) elem_enum.nextElement()).print(out, indent + 2);
            // Only the last element is followed by a plain newline. Earlier elements get theirs
            // from the ',' line at the top of the next pass, so two records print as header,
            // record, comma line, record, newline, then the closing brace.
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
