/*
 * Carries one NE record of two leading integers, four byte-array text fields and two trailing
 * integers, encoded and decoded as one sequence in declaration order. The byte arrays travel as
 * octet strings and are replaced by the decoder's arrays on decode. print renders each field on an
 * indented line and passes the byte arrays through FormatedOutputStream. When that write throws
 * IOException, a fixed placeholder is printed instead of the value.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasetopoobject;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnDWDMNEInfo implements FStruct
{

    public int dwdmNEID;

    public int type;

    /**
     * The four byte arrays start null and are set only by deserialize or the copy constructor;
     * serialize and print use them as they are.
     */
    public byte[] name;

    public byte[] memo;

    public byte[] vendorName;

    public byte[] locationName;

    public int version;

    public int waveNum;

    public AsnDWDMNEInfo()
    {
    }

    /**
     * Each byte array is copied into a new array of the same length, so later changes to arg's
     * arrays do not reach this object. All four arrays in arg must be non-null, since their
     * lengths are read.
     */
    public AsnDWDMNEInfo(AsnDWDMNEInfo arg)
    {
        dwdmNEID = arg.dwdmNEID;
        type = arg.type;
        name = new byte[arg.name.length];
        System.arraycopy(arg.name, 0, name, 0, arg.name.length);
        memo = new byte[arg.memo.length];
        System.arraycopy(arg.memo, 0, memo, 0, arg.memo.length);
        vendorName = new byte[arg.vendorName.length];
        System.arraycopy(arg.vendorName, 0, vendorName, 0, arg.vendorName.length);
        locationName = new byte[arg.locationName.length];
        System.arraycopy(arg.locationName, 0, locationName, 0, arg.locationName.length);
        version = arg.version;
        waveNum = arg.waveNum;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // The eight fields go out in declaration order: dwdmNEID, type, the four octet strings,
        // version, waveNum. deserialize must read them back in that same order.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(dwdmNEID);

        enc.serializeInteger(type);

        enc.serializeOctetString(name);

        enc.serializeOctetString(memo);

        enc.serializeOctetString(vendorName);

        enc.serializeOctetString(locationName);

        enc.serializeInteger(version);

        enc.serializeInteger(waveNum);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        dwdmNEID = dec.deserializeIntegerAsInt();

        type = dec.deserializeIntegerAsInt();

        // Each octet string read assigns the array returned by the decoder, replacing the previous
        // reference rather than filling it.
        name = dec.deserializeOctetString();

        memo = dec.deserializeOctetString();

        vendorName = dec.deserializeOctetString();

        locationName = dec.deserializeOctetString();

        version = dec.deserializeIntegerAsInt();

        waveNum = dec.deserializeIntegerAsInt();

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnDWDMNEInfo --");
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }

        os.print("dwdmNEID = ");
        os.print(dwdmNEID);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }

        os.print("type = ");
        os.print(type);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }

        os.print("name = ");

        // A new FormatedOutputStream wraps os for each byte-array field. If the write throws, the
        // placeholder stands in for the value and the comma line still follows, so the output
        // keeps one field per line.
        try
        {
            FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(name);
        }
        catch (IOException ex)
        {
            os.print("( unprintable OCTET STRING value )");
        }

        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }

        os.print("memo = ");

        try
        {
            FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(memo);
        }
        catch (IOException ex)
        {
            os.print("( unprintable OCTET STRING value )");
        }

        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }

        os.print("vendorName = ");

        try
        {
            FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(vendorName);
        }
        catch (IOException ex)
        {
            os.print("( unprintable OCTET STRING value )");
        }

        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }

        os.print("locationName = ");

        try
        {
            FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(locationName);
        }
        catch (IOException ex)
        {
            os.print("( unprintable OCTET STRING value )");
        }

        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }

        os.print("version = ");
        os.print(version);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }

        // waveNum is the last field, so its line ends without a comma before the closing brace.
        os.print("waveNum = ");
        os.print(waveNum);
        os.println();

        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
