/*
 * Wraps the reply to a quick fault monitoring group query: an operation result followed by the
 * list of monitoring groups. serialize and deserialize nest both members' encodings inside one
 * outer sequence in the same order, and print renders them as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Returned information about quick fault monitoring groups.<br>
 */
public class AsnGetMarineQuickFaultMonGrpRsp implements FStruct {
    /**
     * Operation result.
     */
    public AsnSingleReturn result;

    /**
     * Returned information about quick fault monitoring groups.<br>
     */
    public AsnMarineQuickFaultMonGrpList monGrpList; // mandatory


    /**
     * Both members are created here because deserialize fills them in place instead of replacing
     * them, and print dereferences them directly.
     */
    public AsnGetMarineQuickFaultMonGrpRsp() {
        this.result = new AsnSingleReturn();
        this.monGrpList = new AsnMarineQuickFaultMonGrpList();
    }


    /**
     * Each member is copied through its own type's copy constructor, so this object does not take
     * over arg's member objects.
     */
    public AsnGetMarineQuickFaultMonGrpRsp(AsnGetMarineQuickFaultMonGrpRsp arg) {
        this.result = new AsnSingleReturn(arg.result);
        this.monGrpList = new AsnMarineQuickFaultMonGrpList(arg.monGrpList);
    }


    public void serialize(Encoder enc) throws FStruException {
        // The outer sequence encloses both nested encodings; the number from serializeSequence is
        // what finishedBy uses to close it.
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        monGrpList.serialize(enc);
        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException {
        // result is decoded before monGrpList, in the same order serialize wrote them; reordering
        // only one method would misassign the data.
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        this.monGrpList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }


    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        // Each nested member prints at indent + 2, so its closing brace lines up under this
        // object's field labels.
        result.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("monGrpList = ");
        this.monGrpList.print(os, indent + 2);
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }


    public void print(PrintStream os) {
        print(os, 0);
    }
}
