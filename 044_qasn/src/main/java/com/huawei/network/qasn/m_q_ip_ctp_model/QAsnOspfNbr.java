/*
 * Holds one record of two byte strings, an int state and an optional Integer mask, and converts it
 * to and from the fstru Encoder and Decoder as a SEQUENCE. serialize and deserialize visit the
 * four members in the same fixed order. The mask is written only when non-null, under the tag
 * built from (2, 0), and the decoder checks that same tag to decide whether to read it. print
 * renders an indented text dump, and toString captures that dump as a string.
 */
package com.huawei.network.qasn.m_q_ip_ctp_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOspfNbr implements FStruct {

    // ASN.1 SEQUENCE-Member: neighbour
    public byte[] neighbour;
    // ASN.1 SEQUENCE-Member: routerID
    public byte[] routerID;
    // ASN.1 SEQUENCE-Member: state
    public int state;
    // ASN.1 SEQUENCE-Member: poCompOperMask
    public Integer poCompOperMask;

    /**
     * State starts at -1 and the mask at null, so a fresh instance serializes without the optional
     * mask; neighbour and routerID stay null until set or decoded.
     */
    public QAsnOspfNbr() {
        // ASN.1 SEQUENCE-Member: state
        this.state = - 1;
        // ASN.1 SEQUENCE-Member: poCompOperMask
        this.poCompOperMask = null;
    }

    /**
     * Deep-copies both byte arrays, so arg.neighbour and arg.routerID must be non-null or reading
     * their length throws NullPointerException.
     */
    public QAsnOspfNbr(final QAsnOspfNbr arg) {
        // ASN.1 SEQUENCE-Member: neighbour
        this.neighbour = new byte[arg.neighbour.length];
        System.arraycopy(arg.neighbour, 0, this.neighbour, 0, arg.neighbour.length);
        // ASN.1 SEQUENCE-Member: routerID
        this.routerID = new byte[arg.routerID.length];
        System.arraycopy(arg.routerID, 0, this.routerID, 0, arg.routerID.length);
        // ASN.1 SEQUENCE-Member: state
        this.state = arg.state;
        // ASN.1 SEQUENCE-Member: poCompOperMask
        if (arg.poCompOperMask != null) {
            // Integer is immutable, so reusing arg's object gives an independent copy; when arg's
            // mask is null this one stays null.
            this.poCompOperMask = arg.poCompOperMask;
        }
    }

    public void serialize(final Encoder enc)
    throws FStruException {
        // ASN.1 SEQUENCE-Begin
        int seq_nr = enc.serializeSequence();
        // ASN.1 SEQUENCE-Member: neighbour
        enc.serializeOctetString(this.neighbour);
        // ASN.1 SEQUENCE-Member: routerID
        enc.serializeOctetString(this.routerID);
        // ASN.1 SEQUENCE-Member: state
        enc.serializeInteger(java.math.BigInteger.valueOf((long) this.state));
        // ASN.1 SEQUENCE-Member: poCompOperMask
        if (this.poCompOperMask != null) {
            // The mask is written under the tag built from (2, 0); deserialize checks the same
            // pair, so both sides must change together.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(java.math.BigInteger.valueOf((long) this.poCompOperMask.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec)
    throws FStruException {
        // ASN.1 SEQUENCE-Begin
        int seq_nr = dec.deserializeSequence();
        // ASN.1 SEQUENCE-Member: neighbour
        this.neighbour = dec.deserializeOctetString();
        // ASN.1 SEQUENCE-Member: routerID
        this.routerID = dec.deserializeOctetString();
        // ASN.1 SEQUENCE-Member: state
        final java.math.BigInteger Qstate = dec.deserializeInteger();
        if (null != Qstate) {
            // BigInteger.intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5)
            // becomes 5; if the decoder yields null, state keeps its earlier value, which is -1 on
            // a fresh object.
            this.state = Qstate.intValue();
        }
        // ASN.1 SEQUENCE-Member: poCompOperMask
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // The mask is preset to 0, so if the tagged integer is present but decodes to null the
            // field still ends up non-null.
            this.poCompOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            final java.math.BigInteger QpoCompOperMask = dec.deserializeInteger();
            if (null != QpoCompOperMask) {
                this.poCompOperMask = QpoCompOperMask.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Members go at indent + 2 spaces and the closing brace at indent spaces, with no newline
     * after it; with indent 0, fields start at column 2 and '}' at column 0.
     */
    public void print(final java.io.PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        // ASN.1 SEQUENCE-Member: neighbour
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("neighbour = ");
        os.print(net.quarania.util.FStruFormat.convertToString(this.neighbour));
        os.println(',');
        // ASN.1 SEQUENCE-Member: routerID
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("routerID = ");
        os.print(net.quarania.util.FStruFormat.convertToString(this.routerID));
        os.println(',');
        // ASN.1 SEQUENCE-Member: state
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("state = ");
        os.print(this.state);
        os.println(',');
        // ASN.1 SEQUENCE-Member: poCompOperMask
        if (this.poCompOperMask != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("poCompOperMask = ");
            os.print(this.poCompOperMask.toString());
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final java.io.PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        final java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        final java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        // ByteArrayOutputStream.toString turns the printed bytes back into text with the platform
        // default charset.
        return baos.toString();
    }
}
