/*
 * Keeps an ordered raw Vector of QAsnUniResID keys and encodes it as one SEQUENCE OF, delegating
 * each key's encoding, decoding and printing to the key itself. The position of a key in the
 * Vector is its position on the wire and in the printed text.
 */
package com.huawei.network.qasn.m_q_tnp_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTNPKeyList extends Vector implements FStruct {

    public QAsnTNPKeyList() {
        super();
    }

    /**
     * Adds arg's own key objects rather than new copies, so the two lists share their elements.
     * Anything in arg that is not a QAsnUniResID raises ClassCastException.
     */
    public QAsnTNPKeyList(QAsnTNPKeyList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement(
                (QAsnUniResID)
                (QAsnUniResID)e.nextElement()
            );
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnUniResID)(QAsnUniResID)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Builds a fresh key for each element until finishedBy reports the end of the SEQUENCE OF,
        // so zero encoded keys give no new elements. Existing entries are kept, and the decoded
        // keys are appended after them.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnUniResID tmp = new QAsnUniResID();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Keys are separated by a comma and newline, and only the last key is followed by a plain
     * newline. Each key is indented by indent + 2 spaces, and the key printer is given the same
     * indent so its braces align. An empty list yields "{ -- SEQUENCE OF --" followed by "}".
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            ((QAsnUniResID)(QAsnUniResID)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ++ii) {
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
