/*
 * Keeps an ordered list of ClockPriorityObj elements in a raw Vector and encodes it as a SEQUENCE
 * OF. Each element writes itself in list order between serializeSequenceOf and finishedBy.
 * Decoding appends elements to whatever the list already holds. In the text form, each element's
 * print is nested two spaces deeper than the list.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class ClockPriorityObjList extends Vector implements FStruct {

    public ClockPriorityObjList() {}

    /**
     * Elements are added by reference and not copied, so both lists share the same
     * ClockPriorityObj objects. An element of any other type in arg makes the cast throw
     * ClassCastException.
     */
    public ClockPriorityObjList(ClockPriorityObjList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            addElement((ClockPriorityObj) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();) {
            ((ClockPriorityObj) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Reads one element per pass until finishedBy returns true for this SEQUENCE OF. An empty
        // encoding adds nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            ClockPriorityObj tmp = new ClockPriorityObj();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            // Commas go only between elements. With two elements, the output is the header, the
            // first element, a comma and line break, the second element, a line break, and then
            // the brace.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((ClockPriorityObj) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
