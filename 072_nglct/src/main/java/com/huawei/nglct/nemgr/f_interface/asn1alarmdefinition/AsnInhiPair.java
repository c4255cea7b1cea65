/*
 * Holds six int values and encodes them as one SEQUENCE in the fixed order eventID1, eqType1,
 * eventID2, eqType2, condition, action. serialize and deserialize visit the fields in that same
 * order. The two must change together, or decoded values land in the wrong fields. print renders
 * the same fields as indented text in that order.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnInhiPair implements FStruct {


    /**
     * This class applies no range checks to these fields; whatever int each holds goes straight to
     * the encoder.
     */
    public int eventID1;

    public int eqType1;

    public int eventID2;

    public int eqType2;

    public int condition;

    public int action;

    public AsnInhiPair() {
    }

    /**
     * Copies each of the six primitive fields, so the new object shares no state with arg. A null
     * arg throws NullPointerException.
     */
    public AsnInhiPair(AsnInhiPair arg) {
        this.eventID1 = arg.eventID1;
        this.eqType1 = arg.eqType1;
        this.eventID2 = arg.eventID2;
        this.eqType2 = arg.eqType2;
        this.condition = arg.condition;
        this.action = arg.action;
    }

    /**
     * The number returned by serializeSequence is passed back to finishedBy so the encoder closes
     * the same sequence it opened.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.eventID1);
        enc.serializeInteger(this.eqType1);
        enc.serializeInteger(this.eventID2);
        enc.serializeInteger(this.eqType2);
        enc.serializeInteger(this.condition);
        enc.serializeInteger(this.action);
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads the fields in exactly the order serialize writes them. No field names are involved, so
     * position alone decides which value goes into which field.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.eventID1 = dec.deserializeIntegerAsInt();
        this.eqType1 = dec.deserializeIntegerAsInt();
        this.eventID2 = dec.deserializeIntegerAsInt();
        this.eqType2 = dec.deserializeIntegerAsInt();
        this.condition = dec.deserializeIntegerAsInt();
        this.action = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * The opening brace is printed without leading spaces, so a nesting caller prints its 'name =
     * ' prefix first. Fields go at indent + 2 and the closing brace at indent, with no trailing
     * newline. For example, with indent 0 and eventID1 = 5 the second line is two spaces followed
     * by 'eventID1 = 5,'.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("eventID1 = ");
        os.print(this.eventID1);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("eqType1 = ");
        os.print(this.eqType1);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("eventID2 = ");
        os.print(this.eventID2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("eqType2 = ");
        os.print(this.eqType2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("condition = ");
        os.print(this.condition);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("action = ");
        os.print(this.action);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Top-level form; same output as an indent of 0.
     */
    public void print(PrintStream os) {
        this.print(os, 0);
    }


}
