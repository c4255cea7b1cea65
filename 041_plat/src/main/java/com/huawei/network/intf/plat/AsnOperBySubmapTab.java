/*
 * Encodes a SEQUENCE of two integers, a nested AsnOperBySubmapTabInt and a byte string, in that
 * order, and decodes it in the same order. The nested value is created in the default constructor,
 * and deserialize fills that object in place rather than making a new one. An instance built any
 * other way needs iOperatable set before decoding. print and toString render every field as
 * indented text.
 */
package com.huawei.network.intf.plat;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnOperBySubmapTab implements FStruct {

    public BigInteger iSubmapType;
    public BigInteger iAttrID;
    public AsnOperBySubmapTabInt iOperatable;
    public byte[] szAttrLabel;

    public AsnOperBySubmapTab() {
        // Creating iOperatable here lets deserialize call into it directly; without it,
        // deserialize would throw a NullPointerException.
        iOperatable = new AsnOperBySubmapTabInt();
    }

    /**
     * The integers are shared, iOperatable goes through its own copy constructor, and szAttrLabel
     * is copied into a new array, so arg.szAttrLabel must not be null.
     */
    public AsnOperBySubmapTab(AsnOperBySubmapTab arg) {
        iSubmapType = arg.iSubmapType;
        iAttrID = arg.iAttrID;
        iOperatable = new AsnOperBySubmapTabInt(arg.iOperatable);
        // deep copy array
        szAttrLabel = new byte[arg.szAttrLabel.length];
        System.arraycopy(arg.szAttrLabel, 0, szAttrLabel, 0, arg.szAttrLabel.length);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iSubmapType);
        enc.serializeInteger(iAttrID);
        iOperatable.serialize(enc);
        enc.serializeOctetString(szAttrLabel);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        iSubmapType = dec.deserializeInteger();
        iAttrID = dec.deserializeInteger();
        // Decodes into the existing iOperatable object, so anything else holding a reference to it
        // sees the new values.
        iOperatable.deserialize(dec);
        szAttrLabel = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{" + " -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("iSubmapType" + " = ");
        os.print(iSubmapType.toString());
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("iAttrID" + " = ");
        os.print(iAttrID.toString());
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("iOperatable" + " = ");
        // The nested value prints two spaces deeper and writes its own closing brace, and a comma
        // follows it before szAttrLabel.
        iOperatable.print(os, indent+2);
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("szAttrLabel" + " = ");
        os.print(FStruFormat.convertToString(szAttrLabel));
        os.println();
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
