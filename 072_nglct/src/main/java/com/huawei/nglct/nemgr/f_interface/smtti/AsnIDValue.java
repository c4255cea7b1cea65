/*
 * Pairs an integer id with a raw byte value and encodes them as a two-element sequence, id first
 * and then the bytes as an octet string. deserialize reads them back in that order, so the two
 * methods must keep the same field order. print renders the id in decimal and the bytes through
 * FormatedOutputStream.
 */
package com.huawei.nglct.nemgr.f_interface.smtti;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@ Deprecated
public class AsnIDValue
        implements FStruct
{
    public AsnIDValue() {
    }

    // Shares the immutable id but gives the copy its own byte array, so later writes to either
    // array do not affect the other; arg.value must not be null.
    public AsnIDValue(AsnIDValue arg) {
        id = arg.id;
        value = new byte[arg.value.length];
        System.arraycopy(arg.value, 0, value, 0, arg.value.length);
    }

    public void serialize(Encoder enc)
            throws FStruException
    {
        final int seq_nr = enc.serializeSequence();

        enc.serializeInteger(id);

        enc.serializeOctetString(value);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        final int seq_nr = dec.deserializeSequence();

        id = dec.deserializeInteger();

        value = dec.deserializeOctetString();

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < (indent + 2); ++ii)
                os.print(' ');
        os.print("id = ");
        os.print(id.toString());
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ++ii)
                os.print(' ');
        os.print("value = ");
        // If the formatted write throws IOException, placeholder text is printed in place of the
        // bytes, so print itself never passes that exception on.
        try {
                new FormatedOutputStream(os).write(value);
               }
        catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
               }

        os.println();
        for (int ii = 0; ii < indent; ++ii)
                os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    // Null until assigned or read by deserialize; print calls toString on it, so it must be set
    // first.
    public BigInteger            id;    // INTEGER

    public byte[]                value;    // OCTET STRING
};
