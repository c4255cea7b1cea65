/*
 * Carries one sub-result of a data management item: an object given as raw bytes, an integer
 * attribute, and an AsnSingleReturn result. The three methods handle the fields in declaration
 * order, and print renders the bytes through FormatedOutputStream.
 */
package com.huawei.nglct.nemgr.f_interface.asndatamanage;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnDMItemSubResult implements FStruct {
    /**
     * Null after the default constructor. It is set by deserialize from the decoded octet string,
     * or assigned directly by a caller.
     */
    public byte[] strObject;
    public int ulAttrib;
    public AsnSingleReturn ulResult = new com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn();
    public AsnDMItemSubResult() {
    }
    public AsnDMItemSubResult(final AsnDMItemSubResult arg) {
        // Copies the bytes into a new array of the same length, so changes to arg.strObject do not
        // reach this copy. It throws NullPointerException if arg.strObject is null.
        System.arraycopy(arg.strObject, 0, this.strObject = new byte[arg.strObject.length], 0, arg.strObject.length);
        this.ulAttrib = arg.ulAttrib;
        this.ulResult = new com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn(arg.ulResult);
    }
    /**
     * The octet string is written first, then the integer, then the nested return value, all
     * inside one SEQUENCE marker.
     */
    public void serialize(Encoder enc) throws FStruException {
        final int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(this.strObject);
        enc.serializeInteger(this.ulAttrib);
        this.ulResult.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    /**
     * strObject receives the array returned by the decoder, and ulResult is filled in place.
     */
    public void deserialize(Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        this.strObject = dec.deserializeOctetString();
        this.ulAttrib = dec.deserializeIntegerAsInt();
        this.ulResult.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    public void print(final PrintStream os, final int indent) {
        os.println("-- asn file name: AsnDMItemSubResult --");
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("strObject = ");
        // If writing the bytes raises an IOException, the catch prints a placeholder instead, and
        // the rest of the fields still print.
        try {
            new FormatedOutputStream(os).write(this.strObject);
        }
        catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        // The comma follows either the bytes or the placeholder, so the field layout looks the
        // same either way.
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("ulAttrib = ");
        os.print(this.ulAttrib);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("ulResult = ");
        this.ulResult.print(os, indent + 2);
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
