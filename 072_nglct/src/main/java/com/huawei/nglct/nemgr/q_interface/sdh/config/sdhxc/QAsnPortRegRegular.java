/*
 * Holds a source and a sink port index and carries them through the fstru encoder and decoder as
 * one SEQUENCE, with a readable text dump. serialize and deserialize handle the two members in the
 * same order, which lets deserialize read back exactly what serialize wrote.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.config.sdhxc;

import com.huawei.nglct.nemgr.q_interface.common.QAsnPortIndex;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnPortRegRegular implements FStruct {

    /**
     * Both fields are created non-null by each constructor, and serialize, deserialize and print
     * call into them without a null check.
     */
    public QAsnPortIndex srcObj;

    public QAsnPortIndex snkObj;

    public QAsnPortRegRegular() {
        srcObj = new QAsnPortIndex();
        snkObj = new QAsnPortIndex();
    }

    public QAsnPortRegRegular(final com.huawei.nglct.nemgr.q_interface.sdh.config.sdhxc.QAsnPortRegRegular arg) {
        srcObj = new QAsnPortIndex(arg.srcObj);
        snkObj = new QAsnPortIndex(arg.snkObj);
    }

    @Override
    public void serialize(final Encoder enc) throws FStruException {
        // The number returned here identifies the open SEQUENCE and must be handed back to
        // finishedBy once both members are written.
        final int seq_nr = enc.serializeSequence();
        srcObj.serialize(enc);
        snkObj.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        // deserialize fills the existing srcObj and snkObj instances rather than creating new
        // ones.
        srcObj.deserialize(dec);
        snkObj.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(final PrintStream os, final int indent) {
        os.println("-- asn file name: QAsnPortRegRegular --");
        os.println("{ -- SEQUENCE --");
        /* begin section srcObj */
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("srcObj = ");
        srcObj.print(os, indent + 2);
        os.println(',');
        /* end section srcObj */
        /* begin section snkObj */
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("snkObj = ");
        snkObj.print(os, indent + 2);
        os.println();
        /* end section snkObj */
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }
}
