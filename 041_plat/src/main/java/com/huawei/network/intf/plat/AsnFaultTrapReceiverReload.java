/*
 * Encodes and decodes a two-field sequence: an octet string, condition, followed by an optional
 * errorCode element written under the tag built from (2, 0). serialize and deserialize walk the
 * fields in the same order, between opening the sequence and calling finishedBy on the handle it
 * returned, so the field order and the tag must change together in both methods. print renders an
 * indented text form, and toString captures that text into a String.
 */
package com.huawei.network.intf.plat;

public class AsnFaultTrapReceiverReload
    implements net.quarania.fstru.FStruct
{

    public byte[] condition;
    public AsniFMSError errorCode;

    public AsnFaultTrapReceiverReload()
    {
        errorCode = null;
        return;
    }

    /**
     * Deep-copies condition into a new array and copies errorCode through its own copy
     * constructor. other.condition must be non-null because its length is read.
     */
    public AsnFaultTrapReceiverReload(AsnFaultTrapReceiverReload other)
    {
        errorCode = null;
        this.condition = new byte[other.condition.length];
        System.arraycopy(other.condition, 0, this.condition, 0, other.condition.length);
        if(other.errorCode != null)
            this.errorCode = new AsniFMSError(other.errorCode);
        return;
    }

    public void serialize(net.quarania.fstru.Encoder encoder)
        throws net.quarania.fstru.FStruException
    {
        // The int returned on opening the sequence is the handle that finishedBy needs to close
        // it.
        int current_sequence = encoder.serializeSequence();
        encoder.serializeOctetString(this.condition);
        // errorCode is optional and carries an implicit tag
        if(errorCode != null)
        {
            encoder.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
            errorCode.serialize(encoder);
        }
        encoder.finishedBy(current_sequence);
        return;
    }

    public void deserialize(net.quarania.fstru.Decoder decoder)
        throws net.quarania.fstru.FStruException
    {
        int current_sequence = decoder.deserializeSequence();
        this.condition = decoder.deserializeOctetString();
        // errorCode is read only when isNextOptional returns false for the (2, 0) tag. Otherwise
        // it keeps its current value, which is null for a freshly built instance.
        if(!decoder.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0)))
        {
            errorCode = new AsniFMSError();
            decoder.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
            errorCode.deserialize(decoder);
        }
        decoder.finishedBy(current_sequence);
        return;
    }

    public void print(java.io.PrintStream out, int indent)
    {
        int ii;
        out.println("{ -- SEQUENCE --");
        ii = 0;
        while(ii < indent + 2)
        {
            out.print(' ');
            ++ii;
        }
        out.print("condition = ");
        out.print(net.quarania.util.FStruFormat.convertToString(this.condition));
        out.println(',');
        if(errorCode != null)
        {
            ii = 0;
            while(ii < indent + 2)
            {
                out.print(' ');
                ++ii;
            }
            out.print("errorCode = ");
            errorCode.print(out, indent + 2);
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
