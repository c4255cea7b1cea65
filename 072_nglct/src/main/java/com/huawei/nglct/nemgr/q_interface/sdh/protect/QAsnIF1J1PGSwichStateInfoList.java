/*
 * Holds an ordered list of the eight-field switch-state records, using Vector for storage.
 * serialize writes every element inside one sequence-of. deserialize keeps decoding records until
 * the decoder reports the end of that sequence-of.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnIF1J1PGSwichStateInfoList extends Vector implements FStruct {
    public QAsnIF1J1PGSwichStateInfoList() {
    }

    /**
     * Adds the same element objects that arg holds, so the copy and the source share their
     * records. Any element that is not that record type raises ClassCastException.
     */
    public QAsnIF1J1PGSwichStateInfoList(QAsnIF1J1PGSwichStateInfoList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            addElement((QAsnIF1J1PGSwichStateInfo) e.nextElement());
        }
    }

    /**
     * An empty list still writes an opening and a closing for the sequence-of.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();) {
            ((QAsnIF1J1PGSwichStateInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Loops while finishedBy reports the sequence-of unfinished, adding one freshly decoded record
     * per pass. Elements already in the list stay, and the decoded ones are appended after them.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnIF1J1PGSwichStateInfo tmp = new QAsnIF1J1PGSwichStateInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * For two elements this prints the header, element one, ",\n", element two, "\n", then indent
     * spaces and "}". For an empty list only the header line and the indented "}" appear.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; (ii < (indent + 2)); ii++) {
                os.print(' ');
            }
            ((QAsnIF1J1PGSwichStateInfo) e.nextElement()).print(os, (indent + 2));
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; (ii < indent); ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
