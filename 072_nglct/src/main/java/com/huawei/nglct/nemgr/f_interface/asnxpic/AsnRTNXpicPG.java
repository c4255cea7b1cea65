/*
 * Holds one record made of two required integers, pgID and capacity, and up to two optional
 * AsnRTNXpicBoard values, and converts it to and from an encoded SEQUENCE. serialize writes pgID,
 * capacity, then each board that is present under its own implicit tag, and deserialize reads them
 * back in exactly that order, so any change to one method must be mirrored in the other. print
 * renders the same fields as indented text, and toString captures that text in memory.
 */
package com.huawei.nglct.nemgr.f_interface.asnxpic;

import com.huawei.trans.fasn.asn_sdhsnef.ems_sdh_rtnpg.AsnRTNXpicBoard;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnRTNXpicPG implements FStruct {

    /**
     * A null board means the field is left out of the encoding and out of the printed text;
     * deserialize only assigns a board when the decoder finds it.
     */
    public AsnRTNXpicBoard hBoard = null;//OPTIONAL
    public AsnRTNXpicBoard vBoard = null;//OPTIONAL
    /**
     * pgID and capacity have no default, so both must be set before serialize, print or toString,
     * which pass or dereference them directly.
     */
    public BigInteger pgID;
    public BigInteger capacity;

    public AsnRTNXpicPG() {
    }

    /**
     * The BigInteger values are shared with arg because they are immutable; each board is copied
     * through its own copy constructor only when arg has it.
     */
    public AsnRTNXpicPG(AsnRTNXpicPG arg) {
        pgID = arg.pgID;
        capacity = arg.capacity;
        if (arg.hBoard != null) {
            this.hBoard = new AsnRTNXpicBoard(arg.hBoard);
        }
        if (arg.vBoard != null) {
            this.vBoard = new AsnRTNXpicBoard(arg.vBoard);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        final int seq_nr = enc.serializeSequence();

        enc.serializeInteger(pgID);
        enc.serializeInteger(capacity);
        if (hBoard != null) {
            // Each optional board is preceded by its own implicit tag, (2, 0) for hBoard and (2,
            // 1) for vBoard; deserialize checks for the same pairs, so they must stay in step.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            hBoard.serialize(enc);
        }
        if (vBoard != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            vBoard.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();

        pgID = dec.deserializeInteger();
        capacity = dec.deserializeInteger();
        // A board is built and decoded only when isNextOptional returns false for its tag;
        // otherwise the field keeps its current value, which is null on a freshly constructed
        // instance.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            hBoard = new AsnRTNXpicBoard();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            hBoard.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            vBoard = new AsnRTNXpicBoard();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            vBoard.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 0 each field line starts with two spaces, and the closing brace is printed at
     * column 0 with no newline, leaving the caller to add a separator or line break.
     */
    public void print(java.io.PrintStream os, int indent) {

        int ii;

        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("pgID = ");
        os.print(pgID.toString());
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("capacity = ");
        os.print(capacity.toString());
        os.println(',');

        if (hBoard != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("hBoard = ");
            hBoard.print(os, indent + 2);
            // A comma follows hBoard because vBoard may come after it; vBoard, the last field,
            // ends with a bare newline.
            os.println(',');
        }
        if (vBoard != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("vBoard = ");
            vBoard.print(os, indent + 2);
            os.println();
        }

        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    /**
     * Prints into an in-memory stream and closes it so all output is flushed before the buffer is
     * turned into a String.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
