/*
 * A Vector of data records that encodes as a sequence-of, writing each element in list order. It
 * decodes by appending newly read records until the sequence-of is finished. print lists the
 * records separated by commas, each indented two spaces deeper than the braces.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnExPfmHisDataRecordList extends Vector implements FStruct {
    public QAsnExPfmHisDataRecordList() {
    }

    /**
     * Adds arg's elements in order. The cast throws ClassCastException if arg holds any other
     * type, and the same record objects are added rather than new ones.
     */
    public QAsnExPfmHisDataRecordList(QAsnExPfmHisDataRecordList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnExPfmDataRecord) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnExPfmDataRecord) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        // finishedBy is tested before each read, so an empty sequence-of adds nothing. Records are
        // appended after any that are already in the list.
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnExPfmDataRecord tmp = new QAsnExPfmDataRecord();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnExPfmHisDataRecordList --");
        // nonePrinted suppresses the comma before the first record: with three records, commas
        // follow the first two and a newline follows the last. An empty list prints only the
        // header lines and the brace.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            int ii = 0;
            while (ii < indent + 2) {
                os.print(' ');
                ii++;
            }
            ((QAsnExPfmDataRecord) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        int ii2 = 0;
        while (ii2 < indent) {
            os.print(' ');
            ii2++;
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
