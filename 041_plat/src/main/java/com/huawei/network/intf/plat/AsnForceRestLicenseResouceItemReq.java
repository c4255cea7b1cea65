/*
 * Carries an octet string, item, and an integer, value, encoded as a sequence in that order.
 * deserialize reads the fields back in the same order, and print lists them one per line at indent
 * + 2 inside braces.
 */
package com.huawei.network.intf.plat;

public class AsnForceRestLicenseResouceItemReq
    implements net.quarania.fstru.FStruct
{

    public byte[] item;
    public java.math.BigInteger value;

    public AsnForceRestLicenseResouceItemReq()
    {
        return;
    }

    /**
     * item is copied into a new array, while value shares the BigInteger reference, which is
     * immutable. other.item must be non-null since its length is read.
     */
    public AsnForceRestLicenseResouceItemReq(AsnForceRestLicenseResouceItemReq other)
    {
        this.item = new byte[other.item.length];
        System.arraycopy(other.item, 0, this.item, 0, other.item.length);
        this.value = other.value;
        return;
    }

    public void serialize(net.quarania.fstru.Encoder encoder)
        throws net.quarania.fstru.FStruException
    {
        int current_sequence = encoder.serializeSequence();
        encoder.serializeOctetString(this.item);
        encoder.serializeInteger(this.value);
        encoder.finishedBy(current_sequence);
        return;
    }

    public void deserialize(net.quarania.fstru.Decoder decoder)
        throws net.quarania.fstru.FStruException
    {
        int current_sequence = decoder.deserializeSequence();
        this.item = decoder.deserializeOctetString();
        this.value = decoder.deserializeInteger();
        decoder.finishedBy(current_sequence);
        return;
    }

    /**
     * With indent 0 and value 7, the output is "{ -- SEQUENCE --", then "  item = " followed by
     * item's converted text and a comma, then "  value = 7", then "}" with no trailing newline.
     * value must be non-null because toString is called on it.
     */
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
        out.print("item = ");
        out.print(net.quarania.util.FStruFormat.convertToString(this.item));
        out.println(',');
        ii = 0;
        while(ii < indent + 2)
        {
            out.print(' ');
            ++ii;
        }
        out.print("value = ");
        out.print(this.value.toString());
        out.println();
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
