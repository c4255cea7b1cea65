/*
 * Holds a pair made of a ttiObj and a valueList, and moves it through the Encoder and Decoder as
 * one sequence, with a text dump for display. serialize opens a sequence, writes ttiObj and then
 * valueList, and closes the sequence with the handle it got back. deserialize reads the same two
 * members in the same order, so any change to one order must be made in the other.
 */
package com.huawei.nglct.nemgr.f_interface.smtti;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnTTIValue implements FStruct {
    public AsnTTIObj ttiObj = new AsnTTIObj();
    public AsnIDValueList valueList = new AsnIDValueList();

    public AsnTTIValue() {
    }

    /**
     * Replaces both default-built members with new instances made from arg's members by their copy
     * constructors; how deep those copies go is up to those two types.
     */
    public AsnTTIValue(AsnTTIValue arg) {
        ttiObj = new AsnTTIObj(arg.ttiObj);
        valueList = new AsnIDValueList(arg.valueList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        ttiObj.serialize(enc);
        valueList.serialize(enc);

        // Hands back the handle from serializeSequence so the sequence opened above is the one
        // that gets closed.
        enc.finishedBy(seq_nr);

    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        ttiObj.deserialize(dec);
        valueList.deserialize(dec);



        dec.finishedBy(seq_nr);
    }

    /**
     * The header stays on the caller's current line, each member goes at indent + 2 after its
     * name, and the closing brace goes at indent with no newline, so an enclosing printer can add
     * its own ',' or line break.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        //print AsnTTIObj ttiObj

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("ttiObj = ");
        ttiObj.print(os, indent + 2);
        os.println(',');

        //print AsnIDValueList valueList

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("valueList = ");
        valueList.print(os, indent + 2);
        os.println();


        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }
}
