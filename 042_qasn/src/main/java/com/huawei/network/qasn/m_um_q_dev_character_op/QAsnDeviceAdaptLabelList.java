/*
 * Holds QAsnDeviceAdaptLabel records in a raw Vector and encodes them as a SEQUENCE OF. Each
 * element's own serialize, deserialize and print is used in list order. The number returned when
 * the sequence is opened is later given to finishedBy, to close the sequence on encode and to test
 * for its end on decode. Every stored item is cast to QAsnDeviceAdaptLabel, so any other type
 * causes a ClassCastException.
 */
package com.huawei.network.qasn.m_um_q_dev_character_op;

/**
 * Public class definition for
 * the SEQUENCE OF QAsnDeviceAdaptLabelList.
 */
public class QAsnDeviceAdaptLabelList extends java.util.Vector
    implements net.quarania.fstru.FStruct {

    // constructor of an undefined list
    public QAsnDeviceAdaptLabelList() {
    }

/**
 * Copy constructor for the class QAsnDeviceAdaptLabelList.
 */
    public QAsnDeviceAdaptLabelList(QAsnDeviceAdaptLabelList arg) {
        for (final java.util.Enumeration e = arg.elements();
                e.hasMoreElements();) {
            // Shares the source's element objects rather than copying them.
            addElement((QAsnDeviceAdaptLabel) e.nextElement());
        }
    }

/**
 * serialize method for the class QAsnDeviceAdaptLabelList.
 */
    public void serialize(net.quarania.fstru.Encoder enc)
        throws net.quarania.fstru.FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (final java.util.Enumeration e = elements();
                e.hasMoreElements();) {
            ((QAsnDeviceAdaptLabel) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

/**
 * deserialize method for the class QAsnDeviceAdaptLabelList.
 */
    public void deserialize(net.quarania.fstru.Decoder dec)
        throws net.quarania.fstru.FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Checks for the end before each element, so zero elements is valid. Results go after any
        // existing entries.
        while (!dec.finishedBy(seq_of_nr)) {
            final QAsnDeviceAdaptLabel tmp = new QAsnDeviceAdaptLabel();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (final java.util.Enumeration e
                 = elements(); e.hasMoreElements();) {
            // With three labels the output is the header, then each label with a comma line after
            // the first two and a newline after the last, then the closing brace at the outer
            // indent.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            ((QAsnDeviceAdaptLabel) e.nextElement()).print(os, indent + 2);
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

    /**
     * Builds the text by running print into an in-memory stream, so it matches print(os) exactly.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos =
            new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
