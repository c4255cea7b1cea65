/*
 * Models one record of an integer equipment type plus two byte strings, and converts it to and
 * from an encoded sequence through the fstru Encoder and Decoder, or renders it as indented text.
 * serialize and deserialize handle the three fields in the same order, because the decoder reads
 * them back by position. print writes each field at indent+2 and the closing brace at indent.
 */
package com.huawei.nglct.nemgr.f_interface.nemgrframe;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnEquipTypeEquNE implements FStruct
{
    public int equipType;
    public byte[] equNE;
    public byte[] equAsonNE;

    public AsnEquipTypeEquNE()
    {
    }

    /**
     * Deep copy: both arrays are cloned into new ones, so arg's equNE and equAsonNE must be
     * non-null, because their lengths are read first.
     */
    public AsnEquipTypeEquNE(AsnEquipTypeEquNE arg)
    {
        equipType = arg.equipType;
        equNE = new byte[arg.equNE.length];
        System.arraycopy(arg.equNE, 0, equNE, 0, arg.equNE.length);
        equAsonNE = new byte[arg.equAsonNE.length];
        System.arraycopy(arg.equAsonNE, 0, equAsonNE, 0, arg.equAsonNE.length);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // The number returned when the sequence opens is passed to finishedBy to close that same
        // sequence once all three fields are written.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(equipType);
        enc.serializeOctetString(equNE);
        enc.serializeOctetString(equAsonNE);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        equipType = dec.deserializeIntegerAsInt();
        equNE = dec.deserializeOctetString();
        equAsonNE = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnEquipTypeEquNE --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("equipType = ");
        os.print(equipType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("equNE = ");
        // A write failure on either byte string is caught, so printing goes on with a placeholder
        // instead of throwing.
        try
        {
            new FormatedOutputStream(os).write(equNE);
        } catch (IOException ex)
        {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("equAsonNE = ");
        try
        {
            new FormatedOutputStream(os).write(equAsonNE);
        } catch (IOException ex)
        {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println();
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
