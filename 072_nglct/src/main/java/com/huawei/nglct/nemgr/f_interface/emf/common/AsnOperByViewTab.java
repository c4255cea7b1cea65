/*
 * Holds one record made of a view type, an attribute id, a yes/no operable flag and an attribute
 * label, and moves it to and from an ASN.1 style encoding through the fstru Encoder and Decoder.
 * serialize and deserialize walk the four fields in the same fixed order inside one sequence, so
 * that order must stay matched on both sides. print renders the same fields as indented text and
 * passes a deeper indent to the nested flag.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnOperByViewTab implements FStruct {
    public int iViewType;
    public int iAttrID;
    public AsnOperByViewTabInt iOperatable;
    public byte[] szAttrLabel;

    /**
     * Only iOperatable is created here. szAttrLabel stays null and both ints stay 0 until they are
     * assigned or deserialized.
     */
    public AsnOperByViewTab() {
        iOperatable = new AsnOperByViewTabInt();
    }

    /**
     * Deep copy: the flag gets its own object and the label bytes are copied into a new array, so
     * changing the copy's label leaves arg untouched.
     */
    public AsnOperByViewTab(final AsnOperByViewTab arg) {
        this.iViewType = arg.iViewType;
        this.iAttrID = arg.iAttrID;
        this.iOperatable = new AsnOperByViewTabInt(arg.iOperatable);
        this.szAttrLabel = new byte[arg.szAttrLabel.length];
        System.arraycopy(arg.szAttrLabel, 0, this.szAttrLabel, 0, arg.szAttrLabel.length);
    }

    @Override
    public void serialize(final Encoder enc) throws FStruException {
        // The number returned by serializeSequence is passed back to finishedBy so the encoder
        // closes the sequence it opened. Every field must be written between the two calls.
        final int seq_nr = enc.serializeSequence();

        enc.serializeInteger(this.iViewType);
        enc.serializeInteger(this.iAttrID);
        this.iOperatable.serialize(enc);
        enc.serializeOctetString(this.szAttrLabel);

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();

        this.iViewType = dec.deserializeIntegerAsInt();
        this.iAttrID = dec.deserializeIntegerAsInt();
        // Decodes into the iOperatable object made by the constructor rather than creating a new
        // one, so that field must be non-null here.
        this.iOperatable.deserialize(dec);
        this.szAttrLabel = dec.deserializeOctetString();

        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(final PrintStream os, final int indent) {
        os.println("-- asn file name: AsnOperByViewTab --");

        os.println('{' + " -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iViewType = ");
        os.print(this.iViewType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iAttrID = ");
        os.print(this.iAttrID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iOperatable = ");
        this.iOperatable.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("szAttrLabel = ");
        // If writing the label throws IOException, a placeholder text is printed instead, so the
        // rest of the output still appears.
        try {
            new FormatedOutputStream(os).write(this.szAttrLabel);
        } catch (final IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(final PrintStream os) {
        this.print(os, 0);
    }
}
