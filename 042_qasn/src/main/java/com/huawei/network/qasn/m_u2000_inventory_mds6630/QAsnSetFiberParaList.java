/*
 * Keeps an ordered list of QAsnSetFiberPara records in a raw Vector and encodes it as a SEQUENCE
 * OF. Each element is written or read in list order through its own serialize and deserialize.
 * Elements are cast back to QAsnSetFiberPara, so any other object added makes these methods throw
 * ClassCastException. print and toString give the same indented text form as the element class.
 */
package com.huawei.network.qasn.m_u2000_inventory_mds6630;

/**
 * Public class definition for
 * the SEQUENCE OF QAsnSetFiberParaList.
 */
public class QAsnSetFiberParaList extends java.util.Vector
    implements net.quarania.fstru.FStruct {

    // constructor of an undefined list
    public QAsnSetFiberParaList() {
    }

/**
 * Copy constructor for the class QAsnSetFiberParaList.
 */
    public QAsnSetFiberParaList(QAsnSetFiberParaList arg) {
        // Adds the same element objects, not copies, so both lists share their records.
        for (final java.util.Enumeration e = arg.elements();
                e.hasMoreElements();) {
            addElement((QAsnSetFiberPara) e.nextElement());
        }
    }

/**
 * serialize method for the class QAsnSetFiberParaList.
 */
    public void serialize(net.quarania.fstru.Encoder enc)
        throws net.quarania.fstru.FStruException {
        // The returned number must be passed to finishedBy to close this SEQUENCE OF.
        int seq_of_nr = enc.serializeSequenceOf();
        for (final java.util.Enumeration e = elements();
                e.hasMoreElements();) {
            ((QAsnSetFiberPara) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

/**
 * deserialize method for the class QAsnSetFiberParaList.
 */
    public void deserialize(net.quarania.fstru.Decoder dec)
        throws net.quarania.fstru.FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is asked before each element, so an empty encoding yields no elements.
        // Decoded items are appended after any already in the list.
        while (!dec.finishedBy(seq_of_nr)) {
            final QAsnSetFiberPara tmp = new QAsnSetFiberPara();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (final java.util.Enumeration e
                 = elements(); e.hasMoreElements();) {
            // Puts a comma and newline between elements, and the last element gets a bare newline
            // instead. An empty list prints only the header and the closing brace.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            ((QAsnSetFiberPara) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos =
            new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
