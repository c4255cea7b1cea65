/*
 * Wraps a single QAsnVLanInfoList in its own sequence, so the encoded form is a sequence holding
 * one sequence-of. Every operation hands off to the list between the opening and closing steps.
 */
package com.huawei.nglct.nemgr.q_interface.eth;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnVLanFWPortChgRpt implements FStruct {
    public QAsnVLanInfoList vlanInfoList = new QAsnVLanInfoList();

    public QAsnVLanFWPortChgRpt() {
    }

    /**
     * The copy gets a new list object. The list's copy constructor, however, shares the
     * QAsnVLanInfo elements with arg.
     */
    public QAsnVLanFWPortChgRpt(QAsnVLanFWPortChgRpt arg) {
        vlanInfoList = new QAsnVLanInfoList(arg.vlanInfoList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        vlanInfoList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Decodes into the list created at construction, adding to any elements that list already
        // holds.
        vlanInfoList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int ind) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < ind + 2; ii++)
            os.print(' ');
        os.print("vlanInfoList = ");
        vlanInfoList.print(os, ind + 2);
        os.println();
        for (ii = 0; ii < ind; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
} // end of class QAsnVLanFWPortChgRpt
