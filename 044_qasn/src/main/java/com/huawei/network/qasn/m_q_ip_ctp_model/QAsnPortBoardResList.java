/*
 * Keeps QAsnPortBoardRes records in a Vector and reads and writes them as an ASN.1 SEQUENCE OF,
 * one nested record per element in list order. Decoding creates a fresh record for each entry and
 * appends it. print and toString render every element at two more spaces of indentation than the
 * list itself.
 */
package com.huawei.network.qasn.m_q_ip_ctp_model;

import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPortBoardResList extends Vector implements FStruct {

    public QAsnPortBoardResList() {
    }

    /**
     * The new list receives arg's own QAsnPortBoardRes objects, not copies, so changing a record
     * through one list shows in the other; a non-QAsnPortBoardRes element throws
     * ClassCastException.
     */
    public QAsnPortBoardResList(final QAsnPortBoardResList arg) {
        java.util.Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnPortBoardRes) e.nextElement());
        }
    }

    public void serialize(final Encoder enc)
    throws FStruException {
        // ASN.1 SEQUENCE OF-Begin
        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnPortBoardRes)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(final Decoder dec)
    throws FStruException {
        // ASN.1 SEQUENCE OF-Begin
        int seq_of_nr = dec.deserializeSequenceOf();
        // The decoder's finishedBy result ends the loop, and there is no separate close
        // afterwards; zero entries leave the list unchanged, and existing elements are kept ahead
        // of the decoded ones.
        while(!dec.finishedBy(seq_of_nr)) {
            final QAsnPortBoardRes tmp = new QAsnPortBoardRes();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(final java.io.PrintStream os, final int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        java.util.Enumeration e = elements();
        while (e.hasMoreElements()) {
            // Separators are printed before each element after the first, so a list of two gives
            // one comma; the newline after the last element comes from the check at the bottom of
            // the loop.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            ((QAsnPortBoardRes)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final java.io.PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        final java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        final java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
