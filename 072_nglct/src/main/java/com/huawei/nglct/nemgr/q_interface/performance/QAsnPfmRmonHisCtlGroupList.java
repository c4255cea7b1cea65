/*
 * Holds RMON history control entries in a raw ArrayList and encodes them as a sequence-of.
 * serialize writes each element in list order inside one sequence-of. deserialize keeps decoding
 * new entries and appending them until finishedBy reports the end, and print lists the elements
 * separated by commas.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Iterator;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * RMON历史控制表列表
 */
public class QAsnPfmRmonHisCtlGroupList extends ArrayList implements FStruct {

    public QAsnPfmRmonHisCtlGroupList() {
        // empty
    }

    /**
     * Adds the same element references as the source, so both lists share their
     * QAsnPfmRmonHisCtlGroup objects; an element of any other type throws ClassCastException.
     */
    public QAsnPfmRmonHisCtlGroupList(QAsnPfmRmonHisCtlGroupList other) {
        Iterator e = other.iterator();
        while (e.hasNext()) {
            this.add((QAsnPfmRmonHisCtlGroup) e.next());
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seqOfNr = enc.serializeSequenceOf();
        for (Iterator e = this.iterator(); e.hasNext(); ) {
            ((QAsnPfmRmonHisCtlGroup) e.next()).serialize(enc);
        }
        enc.finishedBy(seqOfNr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seqOfNr = dec.deserializeSequenceOf();
        // Entries are appended to whatever the list already holds, and an encoded list with no
        // entries leaves it unchanged.
        while (!dec.finishedBy(seqOfNr)) {
            QAsnPfmRmonHisCtlGroup tmp = new QAsnPfmRmonHisCtlGroup();
            tmp.deserialize(dec);
            this.add(tmp);
        }
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnPfmRmonHisCtlGroupList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Iterator e = this.iterator(); e.hasNext(); ) {
            // A comma and newline go before every element but the first, so two entries print as
            // first, comma, newline, second, newline; an empty list prints only the header lines
            // and the brace.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            ((QAsnPfmRmonHisCtlGroup) e.next()).print(os, indent + 2);
            if (!e.hasNext()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
