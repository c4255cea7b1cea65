/*
 * Holds one amplifier board record: two integers, a nested AsnASNEqpm, twelve byte arrays and a
 * trailing integer, and encodes and decodes them as a single SEQUENCE in a fixed field order.
 * serialize and deserialize must list the fields in the same order, because the decoder reads them
 * back purely by position. print writes each field as "name = value" on its own line, nested at
 * indent + 2 and framed by braces, and AsnASNAmpList prints each of its elements through it. The
 * copy constructor gives the copy its own byte arrays.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * The class implements the following GDMO SYNTAX
 * tpAmp MO   (Amp  board  on the  NE)
 */
public class AsnASNAmp implements FStruct {
    public AsnASNAmp() {
    }
    /**
     * The three BigInteger fields are copied by reference, which is enough because BigInteger is
     * immutable; eqpm is rebuilt through AsnASNEqpm's copy constructor. All twelve of arg's arrays
     * must be non-null because the length of each is read. The six input arrays have no
     * initializer and stay null on a new instance until they are assigned or deserialized, while
     * the six Ret arrays start non-null.
     */
    public AsnASNAmp(final AsnASNAmp arg) {
        this.lineID = arg.lineID;
        this.ampAddress = arg.ampAddress;
        this.eqpm = new AsnASNEqpm(arg.eqpm);
        // Each array is copied into a fresh array of the same length, so later edits to arg's
        // bytes do not reach this copy, and edits to this copy do not reach arg.
        this.conversParaA1 = new byte[arg.conversParaA1.length];
        System.arraycopy(arg.conversParaA1, 0, this.conversParaA1, 0,
                arg.conversParaA1.length);
        this.conversParaA2 = new byte[arg.conversParaA2.length];
        System.arraycopy(arg.conversParaA2, 0, this.conversParaA2, 0,
                arg.conversParaA2.length);
        this.conversParaB1 = new byte[arg.conversParaB1.length];
        System.arraycopy(arg.conversParaB1, 0, this.conversParaB1, 0,
                arg.conversParaB1.length);
        this.conversParaB2 = new byte[arg.conversParaB2.length];
        System.arraycopy(arg.conversParaB2, 0, this.conversParaB2, 0,
                arg.conversParaB2.length);
        this.conversParaC1 = new byte[arg.conversParaC1.length];
        System.arraycopy(arg.conversParaC1, 0, this.conversParaC1, 0,
                arg.conversParaC1.length);
        this.conversParaC2 = new byte[arg.conversParaC2.length];
        System.arraycopy(arg.conversParaC2, 0, this.conversParaC2, 0,
                arg.conversParaC2.length);
        this.conversParaA1Ret = new byte[arg.conversParaA1Ret.length];
        System.arraycopy(arg.conversParaA1Ret, 0,
                this.conversParaA1Ret, 0,
                arg.conversParaA1Ret.length);
        this.conversParaA2Ret = new byte[arg.conversParaA2Ret.length];
        System.arraycopy(arg.conversParaA2Ret, 0,
                this.conversParaA2Ret, 0,
                arg.conversParaA2Ret.length);
        this.conversParaB1Ret = new byte[arg.conversParaB1Ret.length];
        System.arraycopy(arg.conversParaB1Ret, 0,
                this.conversParaB1Ret, 0,
                arg.conversParaB1Ret.length);
        this.conversParaB2Ret = new byte[arg.conversParaB2Ret.length];
        System.arraycopy(arg.conversParaB2Ret, 0,
                this.conversParaB2Ret, 0,
                arg.conversParaB2Ret.length);
        this.conversParaC1Ret = new byte[arg.conversParaC1Ret.length];
        System.arraycopy(arg.conversParaC1Ret, 0,
                this.conversParaC1Ret, 0,
                arg.conversParaC1Ret.length);
        this.conversParaC2Ret = new byte[arg.conversParaC2Ret.length];
        System.arraycopy(arg.conversParaC2Ret, 0,
                this.conversParaC2Ret, 0,
                arg.conversParaC2Ret.length);
        this.modDepth = arg.modDepth;
    }
    /**
     * Writes all fifteen fields in declaration order inside one sequence: lineID, ampAddress, the
     * nested eqpm, the six input octet strings, the six Ret strings, then modDepth. Adding,
     * removing or reordering a field here needs the same change in deserialize, or every later
     * field is read into the wrong place.
     */
    public void serialize(final Encoder enc) throws FStruException {
        final int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.lineID);
        enc.serializeInteger(this.ampAddress);
        // eqpm writes its own encoding into the same encoder, so it sits between ampAddress and
        // conversParaA1 in the stream.
        this.eqpm.serialize(enc);
        enc.serializeOctetString(this.conversParaA1);
        enc.serializeOctetString(this.conversParaA2);
        enc.serializeOctetString(this.conversParaB1);
        enc.serializeOctetString(this.conversParaB2);
        enc.serializeOctetString(this.conversParaC1);
        enc.serializeOctetString(this.conversParaC2);
        enc.serializeOctetString(this.conversParaA1Ret);
        enc.serializeOctetString(this.conversParaA2Ret);
        enc.serializeOctetString(this.conversParaB1Ret);
        enc.serializeOctetString(this.conversParaB2Ret);
        enc.serializeOctetString(this.conversParaC1Ret);
        enc.serializeOctetString(this.conversParaC2Ret);
        enc.serializeInteger(this.modDepth);
        // The number returned by serializeSequence is handed back here to close this record's
        // sequence.
        enc.finishedBy(seq_nr);
    }
    /**
     * Overwrites every field of this instance from the decoder, reading in exactly the order that
     * serialize writes.
     */
    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        this.lineID = dec.deserializeInteger();
        this.ampAddress = dec.deserializeInteger();
        // eqpm is filled in place rather than replaced, so the field must already hold an
        // AsnASNEqpm; its initializer provides one.
        this.eqpm.deserialize(dec);
        // Each array field is replaced by the array the decoder returns, so this object no longer
        // refers to any array it shared before.
        this.conversParaA1 = dec.deserializeOctetString();
        this.conversParaA2 = dec.deserializeOctetString();
        this.conversParaB1 = dec.deserializeOctetString();
        this.conversParaB2 = dec.deserializeOctetString();
        this.conversParaC1 = dec.deserializeOctetString();
        this.conversParaC2 = dec.deserializeOctetString();
        this.conversParaA1Ret = dec.deserializeOctetString();
        this.conversParaA2Ret = dec.deserializeOctetString();
        this.conversParaB1Ret = dec.deserializeOctetString();
        this.conversParaB2Ret = dec.deserializeOctetString();
        this.conversParaC1Ret = dec.deserializeOctetString();
        this.conversParaC2Ret = dec.deserializeOctetString();
        this.modDepth = dec.deserializeInteger();
        // Closes the sequence opened above; its return value is not used here, unlike in the list
        // types, which loop on it.
        dec.finishedBy(seq_nr);
    }
    /**
     * The three BigInteger fields must be non-null here, because toString is called on each. The
     * output opens with a header line, and every field line is indented by indent + 2 spaces and
     * ends with a comma, except the line for modDepth.
     */
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lineID = ");
        os.print(this.lineID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("ampAddress = ");
        os.print(this.ampAddress.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("eqpm = ");
        // The nested value is printed at indent + 2, so its inner lines sit two spaces deeper than
        // this record's fields.
        this.eqpm.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("conversParaA1 = ");
        // A new FormatedOutputStream wraps os for each octet string. An IOException from the write
        // is caught and replaced by placeholder text, so print does not throw it and the remaining
        // fields still print.
        try {
            final FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(this.conversParaA1);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("conversParaA2 = ");
        try {
            final FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(this.conversParaA2);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("conversParaB1 = ");
        try {
            final FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(this.conversParaB1);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("conversParaB2 = ");
        try {
            final FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(this.conversParaB2);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("conversParaC1 = ");
        try {
            final FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(this.conversParaC1);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("conversParaC2 = ");
        try {
            final FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(this.conversParaC2);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("conversParaA1Ret = ");
        try {
            final FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(this.conversParaA1Ret);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("conversParaA2Ret = ");
        try {
            final FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(this.conversParaA2Ret);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("conversParaB1Ret = ");
        try {
            final FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(this.conversParaB1Ret);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("conversParaB2Ret = ");
        try {
            final FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(this.conversParaB2Ret);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("conversParaC1Ret = ");
        try {
            final FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(this.conversParaC1Ret);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("conversParaC2Ret = ");
        try {
            final FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(this.conversParaC2Ret);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("modDepth = ");
        os.print(this.modDepth.toString());
        // modDepth is the last field, so its line ends with a line break instead of a comma,
        // before the closing brace.
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        // No newline follows the brace, which lets an enclosing list print add its comma on the
        // same line.
        os.print('}');
    }
    /**
     * Prints with no base indentation, so the closing brace is at column zero.
     */
    public void print(final PrintStream os) {
        this.print(os, 0);
    }
    /**
     * line number.
     */
    public java.math.BigInteger lineID;
    /**
     * the address of amp board.
     */
    public java.math.BigInteger ampAddress;
    /**
     * Equipment Management.
     */
    public AsnASNEqpm eqpm = new AsnASNEqpm();
    /**
     * parameter A1 for conversion.
     */
    public byte[] conversParaA1;
    /**
     * parameter A2 for conversion.
     */
    public byte[] conversParaA2;
    /**
     * parameter B1 for conversion.
     */
    public byte[] conversParaB1;
    /**
     * parameter B2 for conversion.
     */
    public byte[] conversParaB2;
    /**
     * parameter C1 for conversion.
     */
    public byte[] conversParaC1;
    /**
     * parameter C2 for conversion.
     */
    public byte[] conversParaC2;
    /**
     * parameter A1 for returned conversion.
     */
    public byte[] conversParaA1Ret = "".getBytes();
    /**
     * parameter A2 for returned conversion.
     */
    public byte[] conversParaA2Ret = "".getBytes();
    /**
     * parameter B1 for returned conversion.
     */
    public byte[] conversParaB1Ret = "".getBytes();
    /**
     * parameter B2 for returned conversion.
     */
    public byte[] conversParaB2Ret = "".getBytes();
    /**
     * parameter C1 for returned conversion.
     */
    public byte[] conversParaC1Ret = "".getBytes();
    /**
     * parameter C2 for returned conversion.
     */
    public byte[] conversParaC2Ret = "".getBytes();
    /**
     * modulation depth.
     */
    public java.math.BigInteger modDepth;
}
