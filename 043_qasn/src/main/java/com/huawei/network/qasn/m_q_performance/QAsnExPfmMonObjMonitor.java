/*
 * Holds one monitored-object record (a nested QAsnExPfmMonObj, three required BigInteger values
 * and an optional eventID) and converts it to and from an Encoder/Decoder stream as a sequence.
 * serialize and deserialize visit the fields in the same fixed order, so that order is the wire
 * layout and must stay identical in both methods. eventID is written only when non-null and read
 * only when the decoder does not report it absent, so null stands for "not present". print renders
 * an indented text form, and toString captures that form as a string.
 */
package com.huawei.network.qasn.m_q_performance;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnExPfmMonObjMonitor implements FStruct {

    /**
     * Starts as an empty instance so deserialize can fill it in place; the copy constructor
     * replaces it with a new QAsnExPfmMonObj built from the source.
     */
    public QAsnExPfmMonObj monObj = new QAsnExPfmMonObj();
    public BigInteger opType;
    public BigInteger rpt15m;
    public BigInteger rpt24h;
    public BigInteger eventID = null;


    public QAsnExPfmMonObjMonitor() {
    }

    /**
     * monObj is duplicated through its own copy constructor, while the BigInteger fields share
     * references with arg; BigInteger values cannot change, so the two objects stay independent
     * for these fields.
     */
    public QAsnExPfmMonObjMonitor(QAsnExPfmMonObjMonitor arg) {
        this.monObj = new QAsnExPfmMonObj(arg.monObj);
        this.opType = arg.opType;
        this.rpt15m = arg.rpt15m;
        this.rpt24h = arg.rpt24h;
        if (arg.eventID != null) this.eventID = arg.eventID;
    }

    public void serialize(Encoder enc) throws FStruException {
        // The returned number is handed back to finishedBy after the last field, pairing the two
        // calls around this record's fields.
        int seq_nr = enc.serializeSequence();

        //
        // -> QAsnExPfmMonObj
        //
        this.monObj.serialize(enc);
        //
        // -> INTEGER
        //
        enc.serializeInteger(this.opType);


        //
        // -> INTEGER
        //
        enc.serializeInteger(this.rpt15m);


        //
        // -> INTEGER
        //
        enc.serializeInteger(this.rpt24h);


        //
        // -> INTEGER
        //
        if (this.eventID != null) {
            // The tag built from (2, 0) is set just before the integer so it applies to eventID
            // only; deserialize checks for and sets the same tag.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(this.eventID);
        }

        enc.finishedBy(seq_nr);

    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        //
        // -> QAsnExPfmMonObj
        //
        this.monObj.deserialize(dec);

        //
        // -> INTEGER
        //
        this.opType = dec.deserializeInteger();

        //
        // -> INTEGER
        //
        this.rpt15m = dec.deserializeInteger();

        //
        // -> INTEGER
        //
        this.rpt24h = dec.deserializeInteger();

        //
        // -> INTEGER
        //
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // When isNextOptional returns false the field is present, so the same tag is set again
            // and eventID is read; otherwise eventID keeps its current value, which is null on a
            // freshly built object.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.eventID = dec.deserializeInteger();
        }

        dec.finishedBy(seq_nr);

    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("monObj = ");
        this.monObj.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("opType = ");
        os.print(this.opType.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("rpt15m = ");
        os.print(this.rpt15m.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("rpt24h = ");
        os.print(this.rpt24h.toString());
        os.println(',');
        // eventID is printed only when present; as the last field it ends its line without a
        // comma.
        if (this.eventID != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("eventID = ");
            os.print(this.eventID.toString());
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }

    /**
     * Prints at indent 0 into an in-memory stream; closing the PrintStream flushes it before the
     * bytes become a string in the platform default charset.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
