/*
 * Holds seven int values and encodes them as one SEQUENCE in the order neID, eventID1, eqType1,
 * eventID2, eqType2, condition, action. This is the same layout as AsnInhiPair with neID added in
 * front. serialize and deserialize rely on that shared order, so adding, removing or reordering a
 * field means changing both. print shows the same fields as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnInhiPairStru implements FStruct {


    /**
     * neID is the first value in the encoded sequence. It is the only field that separates this
     * layout from AsnInhiPair, whose six fields follow in the same order.
     */
    public int neID;

    public int eventID1;

    public int eqType1;

    public int eventID2;

    public int eqType2;

    public int condition;

    public int action;

    public AsnInhiPairStru() {
    }

    /**
     * Copies all seven primitive fields, so the copy is independent of arg. A null arg throws
     * NullPointerException.
     */
    public AsnInhiPairStru(AsnInhiPairStru arg) {
        this.neID = arg.neID;
        this.eventID1 = arg.eventID1;
        this.eqType1 = arg.eqType1;
        this.eventID2 = arg.eventID2;
        this.eqType2 = arg.eqType2;
        this.condition = arg.condition;
        this.action = arg.action;
    }

    /**
     * The number returned by serializeSequence is handed to finishedBy so the encoder closes the
     * sequence opened here.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.neID);
        enc.serializeInteger(this.eventID1);
        enc.serializeInteger(this.eqType1);
        enc.serializeInteger(this.eventID2);
        enc.serializeInteger(this.eqType2);
        enc.serializeInteger(this.condition);
        enc.serializeInteger(this.action);
        enc.finishedBy(seq_nr);
    }

    /**
     * Fields are read purely by position in the order serialize writes them. Moving neID or any
     * other field in one method without the other shifts every later value into the wrong field.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.neID = dec.deserializeIntegerAsInt();
        this.eventID1 = dec.deserializeIntegerAsInt();
        this.eqType1 = dec.deserializeIntegerAsInt();
        this.eventID2 = dec.deserializeIntegerAsInt();
        this.eqType2 = dec.deserializeIntegerAsInt();
        this.condition = dec.deserializeIntegerAsInt();
        this.action = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * The brace opens without indentation so a nesting caller can print 'name = ' before it. Every
     * field but the last ends with a comma, and the closing brace is left without a newline. With
     * indent 2 and neID = 9, the second line has four spaces then 'neID = 9,', and the last line
     * has two spaces then '}'.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(this.neID);
        os.println(',');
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
     * Prints with no base indentation, equivalent to indent 0.
     */
    public void print(PrintStream os) {
        this.print(os, 0);
    }


}
