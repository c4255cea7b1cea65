/*
 * Pairs a BigInteger identifier with a raw byte name and encodes them as a two-field SEQUENCE,
 * integer first and octet string second. deserialize reads them back in that same order between
 * the open and the close of the sequence. print writes both as indented text and passes the bytes
 * through FormatedOutputStream.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnPfmBsThrTemplateObject implements FStruct
{
    public BigInteger tmpID;
    public byte[] tmpName;
    public AsnPfmBsThrTemplateObject()
    {
    }

    /**
     * tmpID is shared, which causes no trouble because BigInteger is immutable, while tmpName is
     * copied into a new array; arg.tmpName must be non-null or the length lookup throws
     * NullPointerException.
     */
    public AsnPfmBsThrTemplateObject(AsnPfmBsThrTemplateObject arg)
    {
        tmpID = arg.tmpID;
        tmpName = new byte[arg.tmpName.length];
        System.arraycopy(arg.tmpName, 0, tmpName, 0, arg.tmpName.length);
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(tmpID);
        enc.serializeOctetString(tmpName);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        tmpID = dec.deserializeInteger();
        tmpName = dec.deserializeOctetString();
        // The number returned by deserializeSequence is passed back here, so this close is paired
        // with the open above it.
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnPfmBsThrTemplateObject --");
        os.println("{ -- SEQUENCE --");
        for(int ii = 0;ii < indent + 2;ii++)
            os.print(' ');

        os.print("tmpID = ");
        // Both fields must be set before printing, because a null tmpID throws
        // NullPointerException here.
        os.print(tmpID.toString());
        os.println(',');
        for(int ii = 0;ii < indent + 2;ii++)
            os.print(' ');

        os.print("tmpName = ");
        // If writing the bytes throws IOException, a fixed placeholder text is printed in their
        // place and printing goes on.
        try
        {
            (new FormatedOutputStream(os)).write(tmpName);
        }
        catch(IOException ex)
        {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println();
        for(int ii = 0;ii < indent;ii++)
            os.print(' ');

        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
