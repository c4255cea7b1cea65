/*
 * A Vector of QAsnVrrpVrTrackIfInfo objects, encoded as a SEQUENCE OF. serialize opens the list,
 * writes each element in Vector order and closes it with the same number. deserialize decodes new
 * elements until the decoder reports the list finished, and print lists them separated by commas.
 * The Vector is raw, so any element of another type makes the casts throw ClassCastException.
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

public class QAsnVrrpVrTrackIfInfoList extends Vector implements FStruct {

    public QAsnVrrpVrTrackIfInfoList() {
    }

    /** Copy constructor; the elements are shared, not copied.
     */
    public QAsnVrrpVrTrackIfInfoList(QAsnVrrpVrTrackIfInfoList arg) {
        Enumeration e = arg.elements();
        while(e.hasMoreElements()) {
            addElement((QAsnVrrpVrTrackIfInfo)e.nextElement());
        }
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        QAsnVrrpVrTrackIfInfo tmp;
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            tmp = (QAsnVrrpVrTrackIfInfo)e.nextElement();
            tmp.serialize(enc);
        }
        // The number from serializeSequenceOf must be passed back here so the encoder closes this
        // list and no other.
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each element, so an empty encoded list adds nothing.
        // Elements are appended after any already present, because the Vector is not cleared
        // first.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnVrrpVrTrackIfInfo tmp = new QAsnVrrpVrTrackIfInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(final PrintStream os, int indent) {
        // A comma and newline go before every element except the first, and the last element is
        // followed by a plain newline; with one element the output is the header, "  {...}", then
        // "}".
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        QAsnVrrpVrTrackIfInfo	tmp;
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii=0; ii<indent+2; ii++) os.print(' ');
            tmp = (QAsnVrrpVrTrackIfInfo)e.nextElement();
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
