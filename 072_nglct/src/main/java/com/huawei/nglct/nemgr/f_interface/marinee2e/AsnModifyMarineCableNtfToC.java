/*
 * Carries a list of marine cables as a notification with no user ID. It converts to and from the
 * wire as one sequence that holds only that list. Both constructors create the list object, and
 * deserialize fills it in place. print renders the list two spaces deeper than the surrounding
 * braces.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnModifyMarineCableNtfToC implements FStruct {
    /**
     * 海缆列表
     */
    public AsnMarineCableList marineCableList;


    public AsnModifyMarineCableNtfToC() {

        marineCableList = new AsnMarineCableList();

    }

    /**
     * The copy gets its own list, built through AsnMarineCableList's copy constructor.
     */
    public AsnModifyMarineCableNtfToC(final AsnModifyMarineCableNtfToC arg) {


        marineCableList = new AsnMarineCableList(arg.marineCableList);

    }

    /**
     * The number returned when the sequence opens must be passed to finishedBy, so that the list's
     * encoding is closed inside this same sequence.
     */
    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();


        marineCableList.serialize(enc);
        enc.finishedBy(seq_nr);

    }

    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();


        marineCableList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 4, the field line gets 6 leading spaces and the final brace 4, and nothing is
     * printed after the brace.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("marineCableList = ");
        marineCableList.print(os, indent + 2);
        os.println();

        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
