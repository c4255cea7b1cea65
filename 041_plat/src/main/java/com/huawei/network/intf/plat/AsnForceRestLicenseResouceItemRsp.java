/*
 * Wraps a single integer, result, in a sequence. serialize writes it and deserialize reads it
 * back, each between opening the sequence and calling finishedBy on the returned handle.
 */
package com.huawei.network.intf.plat;

public class AsnForceRestLicenseResouceItemRsp
    implements net.quarania.fstru.FStruct
{

    public java.math.BigInteger result;

    public AsnForceRestLicenseResouceItemRsp()
    {
        return;
    }

    /**
     * Shares the BigInteger reference, which cannot change once built.
     */
    public AsnForceRestLicenseResouceItemRsp(AsnForceRestLicenseResouceItemRsp other)
    {
        this.result = other.result;
        return;
    }

    public void serialize(net.quarania.fstru.Encoder encoder)
        throws net.quarania.fstru.FStruException
    {
        int current_sequence = encoder.serializeSequence();
        encoder.serializeInteger(this.result);
        encoder.finishedBy(current_sequence);
        return;
    }

    public void deserialize(net.quarania.fstru.Decoder decoder)
        throws net.quarania.fstru.FStruException
    {
        int current_sequence = decoder.deserializeSequence();
        this.result = decoder.deserializeInteger();
        decoder.finishedBy(current_sequence);
        return;
    }

    /**
     * For indent 4 and result 0, this prints "{ -- SEQUENCE --", then six spaces and "result = 0",
     * then four spaces and "}". Callers that nest this output place the opening brace themselves
     * after their own indent.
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
        out.print("result = ");
        // result must be set before printing, because toString is called on it.
        out.print(this.result.toString());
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
