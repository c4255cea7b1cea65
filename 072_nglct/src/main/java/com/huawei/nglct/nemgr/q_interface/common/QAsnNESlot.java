/*
 * Two ints, neID and then slotID, written as one SEQUENCE of integers and read back in the same
 * order. print shows each field on its own line, two spaces past the caller's indent.
 */
package com.huawei.nglct.nemgr.q_interface.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnNESlot implements FStruct {
    public int neID;
    public int slotID;

    public QAsnNESlot() {
    }

    public QAsnNESlot(QAsnNESlot arg) {
        this.neID = arg.neID;
        this.slotID = arg.slotID;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // The order here must stay in step with deserialize, because both fields are untagged
        // integers.
        enc.serializeInteger(neID);
        enc.serializeInteger(slotID);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        neID = dec.deserializeIntegerAsInt();
        slotID = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 0, neID 7 and slotID 2, the body prints "  neID = 7,", then "  slotID = 2", then
     * "}" with no newline.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnNESlot --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("slotID = ");
        os.print(slotID);
        os.println();
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
