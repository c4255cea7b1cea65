/*
 * Int list of NE IDs that encodes as one SEQUENCE OF integers and decodes by appending integers
 * until the block ends. print lists one ID per line, two spaces deeper than the caller's indent.
 */
package com.huawei.nglct.nemgr.q_interface.common;

import gnu.trove.list.array.TIntArrayList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnNEIDList extends TIntArrayList implements FStruct {

    public QAsnNEIDList() {
    }

    /**
     * Copying by value leaves the two lists independent.
     */
    public QAsnNEIDList(QAsnNEIDList arg) {
        for (int i = 0, j = arg.size(); i < j; i++) {
            this.add(arg.get(i));
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (int i = 0, j = this.size(); i < j; i++) {
            int value = this.get(i);
            enc.serializeInteger(value);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The loop stops as soon as finishedBy reports the end of the block, so an empty block
        // adds no IDs; IDs already held stay in front of the new ones.
        while (!dec.finishedBy(seq_of_nr)) {
            int tmp = dec.deserializeIntegerAsInt();
            this.add(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnNEIDList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        // Every ID but the first is preceded by a comma line, and only the last is followed by a
        // newline.
        for (int i = 0, j = this.size(); i < j; i++) {
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print(this.get(i));
            if (i == this.size() - 1) os.println();
        }
        // The brace closes at the caller's indent with nothing after it.
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
