/*
 * One list element: a name kept as bytes and a BigInteger type, encoded as a two-field sequence,
 * name first. The copy constructor copies the bytes into a new array and shares the type.
 * AsnMarineBUAndTypeList builds, encodes and prints vectors of these.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnMarineBUAndType implements FStruct {
    /**
     * Though marked as a string, it is stored, encoded and printed as raw bytes; no text
     * conversion happens in this class.
     */
    public byte[] buName;// string
    public BigInteger buType;

    public AsnMarineBUAndType() {
    }

    public AsnMarineBUAndType(final AsnMarineBUAndType arg) {
        // arg.buName must be non-null, since its length sizes the new array.
        this.buName = new byte[arg.buName.length];
        System.arraycopy(arg.buName, 0, this.buName, 0, arg.buName.length);
        this.buType = arg.buType;
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(this.buName);
        enc.serializeInteger(this.buType);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.buName = dec.deserializeOctetString();
        this.buType = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");

        int ii;
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("buName = ");
        try {
            // The IOException from this write is turned into a placeholder text, so a bad write
            // never cuts the record short.
            new FormatedOutputStream(os).write(this.buName);
        } catch (final IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("buType = ");
        // buType must be set before printing, since toString is called on it directly.
        os.print(this.buType.toString());
        os.println();

        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }
}
