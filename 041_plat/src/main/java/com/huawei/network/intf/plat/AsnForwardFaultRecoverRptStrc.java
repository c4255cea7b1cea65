/*
 * Encodes a record of six integers and two octet strings as one sequence, in the fixed order
 * lSerialNo, sFaultID, cHaveDevSerialNo, lDevSerialNo, strFdn, strPara, lResMainType, lResSubType.
 * deserialize must read in exactly that order, since fields are taken by position between the
 * sequence start and finishedBy. Reordering one side without the other shifts every later field.
 * print emits the fields in the same order, one per line.
 */
package com.huawei.network.intf.plat;

public class AsnForwardFaultRecoverRptStrc
    implements net.quarania.fstru.FStruct
{

    /**
     * Fields are public and stay null until deserialize or the caller assigns them.
     */
    public java.math.BigInteger lSerialNo;
    public java.math.BigInteger sFaultID;
    public java.math.BigInteger cHaveDevSerialNo;
    public java.math.BigInteger lDevSerialNo;
    public byte[] strFdn;
    public byte[] strPara;
    public java.math.BigInteger lResMainType;
    public java.math.BigInteger lResSubType;

    public AsnForwardFaultRecoverRptStrc()
    {
        return;
    }

    /**
     * Shares the six BigInteger references, which are immutable, and copies strFdn and strPara
     * into new arrays, so the copy does not depend on other. Both arrays in other must be non-null
     * because their lengths are read.
     */
    public AsnForwardFaultRecoverRptStrc(AsnForwardFaultRecoverRptStrc other)
    {
        this.lSerialNo = other.lSerialNo;
        this.sFaultID = other.sFaultID;
        this.cHaveDevSerialNo = other.cHaveDevSerialNo;
        this.lDevSerialNo = other.lDevSerialNo;
        this.strFdn = new byte[other.strFdn.length];
        System.arraycopy(other.strFdn, 0, this.strFdn, 0, other.strFdn.length);
        this.strPara = new byte[other.strPara.length];
        System.arraycopy(other.strPara, 0, this.strPara, 0, other.strPara.length);
        this.lResMainType = other.lResMainType;
        this.lResSubType = other.lResSubType;
        return;
    }

    public void serialize(net.quarania.fstru.Encoder encoder)
        throws net.quarania.fstru.FStruException
    {
        // No field is optional here: each one is written on every call, with no null check.
        int current_sequence = encoder.serializeSequence();
        encoder.serializeInteger(this.lSerialNo);
        encoder.serializeInteger(this.sFaultID);
        encoder.serializeInteger(this.cHaveDevSerialNo);
        encoder.serializeInteger(this.lDevSerialNo);
        encoder.serializeOctetString(this.strFdn);
        encoder.serializeOctetString(this.strPara);
        encoder.serializeInteger(this.lResMainType);
        encoder.serializeInteger(this.lResSubType);
        encoder.finishedBy(current_sequence);
        return;
    }

    public void deserialize(net.quarania.fstru.Decoder decoder)
        throws net.quarania.fstru.FStruException
    {
        int current_sequence = decoder.deserializeSequence();
        this.lSerialNo = decoder.deserializeInteger();
        this.sFaultID = decoder.deserializeInteger();
        this.cHaveDevSerialNo = decoder.deserializeInteger();
        this.lDevSerialNo = decoder.deserializeInteger();
        this.strFdn = decoder.deserializeOctetString();
        this.strPara = decoder.deserializeOctetString();
        this.lResMainType = decoder.deserializeInteger();
        this.lResSubType = decoder.deserializeInteger();
        decoder.finishedBy(current_sequence);
        return;
    }

    /**
     * Each field goes on its own line at indent + 2 spaces and ends with a comma, except
     * lResSubType, which ends with a bare newline before the closing brace at indent. With indent
     * 0 and lSerialNo 12, the first field line reads "  lSerialNo = 12,". The integer fields are
     * printed through toString, so each must be non-null here.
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
        out.print("lSerialNo = ");
        out.print(this.lSerialNo.toString());
        out.println(',');
        ii = 0;
        while(ii < indent + 2)
        {
            out.print(' ');
            ++ii;
        }
        out.print("sFaultID = ");
        out.print(this.sFaultID.toString());
        out.println(',');
        ii = 0;
        while(ii < indent + 2)
        {
            out.print(' ');
            ++ii;
        }
        out.print("cHaveDevSerialNo = ");
        out.print(this.cHaveDevSerialNo.toString());
        out.println(',');
        ii = 0;
        while(ii < indent + 2)
        {
            out.print(' ');
            ++ii;
        }
        out.print("lDevSerialNo = ");
        out.print(this.lDevSerialNo.toString());
        out.println(',');
        ii = 0;
        while(ii < indent + 2)
        {
            out.print(' ');
            ++ii;
        }
        out.print("strFdn = ");
        out.print(net.quarania.util.FStruFormat.convertToString(this.strFdn));
        out.println(',');
        ii = 0;
        while(ii < indent + 2)
        {
            out.print(' ');
            ++ii;
        }
        out.print("strPara = ");
        out.print(net.quarania.util.FStruFormat.convertToString(this.strPara));
        out.println(',');
        ii = 0;
        while(ii < indent + 2)
        {
            out.print(' ');
            ++ii;
        }
        out.print("lResMainType = ");
        out.print(this.lResMainType.toString());
        out.println(',');
        ii = 0;
        while(ii < indent + 2)
        {
            out.print(' ');
            ++ii;
        }
        out.print("lResSubType = ");
        out.print(this.lResSubType.toString());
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

    /**
     * Prints into an in-memory stream. Closing the PrintStream flushes it before the bytes are
     * turned into a String using the platform's default charset.
     */
    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
