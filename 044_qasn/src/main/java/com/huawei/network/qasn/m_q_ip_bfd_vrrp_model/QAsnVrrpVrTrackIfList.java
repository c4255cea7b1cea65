/*
 * A Vector of QAsnVrrpVrTrackIf objects, encoded as a SEQUENCE OF. serialize writes the elements
 * in Vector order between serializeSequenceOf and finishedBy. deserialize builds and appends a new
 * element for each one the decoder yields until the list is finished, and print lists them
 * comma-separated at the next indent. The Vector is raw, so every element must be a
 * QAsnVrrpVrTrackIf or the casts throw ClassCastException.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVrrpVrTrackIfList extends Vector implements FStruct {

    public QAsnVrrpVrTrackIfList() {
    }

    /** Copy constructor; the elements are shared, not copied.
     */
    public QAsnVrrpVrTrackIfList(QAsnVrrpVrTrackIfList arg) {
        Enumeration e = arg.elements();
        while(e.hasMoreElements()) {
            addElement((QAsnVrrpVrTrackIf)e.nextElement());
        }
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        QAsnVrrpVrTrackIf tmp;
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            tmp = (QAsnVrrpVrTrackIf)e.nextElement();
            tmp.serialize(enc);
        }
        // An empty Vector still produces an opened and closed list, which deserialize reads back
        // as zero elements.
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The end check comes before each decode, so the loop handles an empty list. Decoded
        // entries are added after any the Vector already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnVrrpVrTrackIf tmp = new QAsnVrrpVrTrackIf();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(final PrintStream os, int indent) {
        // nonePrinted suppresses the separator before the first element, so commas appear only
        // between elements. An empty list prints just the header line and the closing brace at the
        // caller's indent.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        QAsnVrrpVrTrackIf	tmp;
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii=0; ii<indent+2; ii++) os.print(' ');
            tmp = (QAsnVrrpVrTrackIf)e.nextElement();
            tmp.print(os, indent+2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(final PrintStream os) {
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
