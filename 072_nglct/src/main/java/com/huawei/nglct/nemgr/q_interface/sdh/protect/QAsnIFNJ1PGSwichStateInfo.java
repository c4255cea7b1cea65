/*
 * Pairs one integer, protocolstate, with a nested AsnIFSWStateList. The two are encoded as a
 * single sequence in that order, and decoding reads them back in the same order.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnIFNJ1PGSwichStateInfo implements FStruct {
    public int protocolstate;

    /**
     * Created up front so deserialize can fill it in place.
     */
    public AsnIFSWStateList switchStateList = new AsnIFSWStateList();

    public QAsnIFNJ1PGSwichStateInfo() {
    }

    /**
     * Copies protocolstate by value and builds a new list through AsnIFSWStateList's copy
     * constructor.
     */
    public QAsnIFNJ1PGSwichStateInfo(QAsnIFNJ1PGSwichStateInfo arg) {
        protocolstate = arg.protocolstate;
        switchStateList = new AsnIFSWStateList(arg.switchStateList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(protocolstate);
        switchStateList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        protocolstate = dec.deserializeIntegerAsInt();
        switchStateList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * The nested list prints at indent + 2 after its label, and no comma follows it because it is
     * the last field.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; (ii < (indent + 2)); ii++) {
            os.print(' ');
        }
        os.print("protocolstate = ");
        os.print(protocolstate);
        os.println(',');
        for (int ii = 0; (ii < (indent + 2)); ii++) {
            os.print(' ');
        }
        os.print("switchStateList = ");
        switchStateList.print(os, (indent + 2));
        os.println();
        for (int ii = 0; (ii < indent); ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
