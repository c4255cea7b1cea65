/*
 * Reports a change of cross-connects as two lists, the pairs removed and the pairs added, encoded
 * together as one fstru SEQUENCE. Deletions come first both on the wire and in deserialize, so
 * only their position tells the two lists apart.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.config.sdhxc;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnXCChangeRpt implements FStruct {

    /**
     * Both lists are created by each constructor, so serialize, deserialize and print call them
     * without checking for null.
     */
    public QAsnXCInfoPairList delXCList;

    public QAsnXCInfoPairList addXCList;

    public QAsnXCChangeRpt() {
        delXCList = new QAsnXCInfoPairList();
        addXCList = new QAsnXCInfoPairList();
    }

    public QAsnXCChangeRpt(final com.huawei.nglct.nemgr.q_interface.sdh.config.sdhxc.QAsnXCChangeRpt arg) {
        delXCList = new QAsnXCInfoPairList(arg.delXCList);
        addXCList = new QAsnXCInfoPairList(arg.addXCList);
    }

    @Override
    public void serialize(final Encoder enc) throws FStruException {
        final int seq_nr = enc.serializeSequence();
        delXCList.serialize(enc);
        addXCList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        // Read in the same order serialize wrote them: delXCList first, then addXCList.
        delXCList.deserialize(dec);
        addXCList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(final PrintStream os, final int indent) {
        os.println("-- asn file name: QAsnXCChangeRpt --");
        os.println("{ -- SEQUENCE --");
        /* begin section delXCList */
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("delXCList = ");
        // Nested lists print at indent + 2, so their own elements land two spaces further in than
        // the fields of this report.
        delXCList.print(os, indent + 2);
        os.println(',');
        /* end section delXCList */
        /* begin section addXCList */
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("addXCList = ");
        addXCList.print(os, indent + 2);
        os.println();
        /* end section addXCList */
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }
}
