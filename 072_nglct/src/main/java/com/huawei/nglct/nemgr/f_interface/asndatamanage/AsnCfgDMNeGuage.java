/*
 * Holds the progress of one NE item as four ints followed by a byte string, encoded in one
 * SEQUENCE. print shows the integers directly and sends the bytes through FormatedOutputStream.
 */
package com.huawei.nglct.nemgr.f_interface.asndatamanage;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnCfgDMNeGuage implements FStruct {
    public int ulNeID;
    public int ulItemID;
    public int ulPercent;
    public int remainTime;
    /**
     * Null after the default constructor until deserialize or a caller assigns it. serialize,
     * print and the copy constructor all read it.
     */
    public byte[] strDetail;
    public AsnCfgDMNeGuage() {
    }
    public AsnCfgDMNeGuage(final AsnCfgDMNeGuage arg) {
        this.ulNeID = arg.ulNeID;
        this.ulItemID = arg.ulItemID;
        this.ulPercent = arg.ulPercent;
        this.remainTime = arg.remainTime;
        // Allocates a new array of the same length and copies into it, so the copy owns its bytes.
        // It throws NullPointerException if arg.strDetail is null.
        System.arraycopy(arg.strDetail, 0, this.strDetail = new byte[arg.strDetail.length], 0, arg.strDetail.length);
    }
    /**
     * The fields are written in declaration order: four integers, then the octet string, all
     * inside one SEQUENCE marker.
     */
    public void serialize(Encoder enc) throws FStruException {
        final int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.ulNeID);
        enc.serializeInteger(this.ulItemID);
        enc.serializeInteger(this.ulPercent);
        enc.serializeInteger(this.remainTime);
        // The byte array is passed to the encoder as it stands; no copy is taken here.
        enc.serializeOctetString(this.strDetail);
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        this.ulNeID = dec.deserializeIntegerAsInt();
        this.ulItemID = dec.deserializeIntegerAsInt();
        this.ulPercent = dec.deserializeIntegerAsInt();
        this.remainTime = dec.deserializeIntegerAsInt();
        // Replaces strDetail with the array returned by the decoder, dropping any earlier array.
        this.strDetail = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }
    public void print(final PrintStream os, final int indent) {
        os.println("-- asn file name: AsnCfgDMNeGuage --");
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("ulNeID = ");
        os.print(this.ulNeID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("ulItemID = ");
        os.print(this.ulItemID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("ulPercent = ");
        os.print(this.ulPercent);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("remainTime = ");
        os.print(this.remainTime);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("strDetail = ");
        // The bytes are written through a FormatedOutputStream that wraps the same PrintStream os.
        try {
            new FormatedOutputStream(os).write(this.strDetail);
        }
        catch (IOException ex) {
            // An IOException does not stop the print: the placeholder text stands in for the
            // value, and the rest of the structure still prints.
            os.print("( unprintable OCTET STRING value )");
        }
        // strDetail is the last field, so it gets a plain newline instead of a trailing comma.
        os.println();
        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }
    public void print(final PrintStream os) {
        this.print(os, 0);
    }
}
