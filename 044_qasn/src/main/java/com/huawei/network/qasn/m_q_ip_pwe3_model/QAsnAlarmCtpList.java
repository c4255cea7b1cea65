/*
 * Keeps an ordered Vector of QAsnAlarmCtp entries and encodes it as a SEQUENCE OF, writing every
 * element between the opening serializeSequenceOf call and the closing finishedBy call. Decoding
 * creates, fills and appends one QAsnAlarmCtp at a time until the decoder reports the end of the
 * sequence. The print methods and toString show the entries as an indented block.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 告警CTP列表
 */
public class QAsnAlarmCtpList extends Vector implements FStruct {
    public QAsnAlarmCtpList() {
    }

    /**
     * 拷贝构造函数
     *
     * @param arg 源数据
     */
    public QAsnAlarmCtpList(final QAsnAlarmCtpList arg) {
        // The new list refers to the same QAsnAlarmCtp objects as arg; no element is cloned.
        for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            addElement((QAsnAlarmCtp) e.nextElement());
        }
    }

    /*
     * (non-Javadoc)
     * @see FStruct#serialize(Encoder)
     */
    public void serialize(final Encoder enc) throws FStruException {
        int     seq_of_nr;
        Enumeration    e;

        seq_of_nr =
                enc.serializeSequenceOf();
        // Elements are encoded in Vector order, and any non-QAsnAlarmCtp element makes the cast
        // throw ClassCastException.
        for (e = elements(); e.hasMoreElements();) {
            ((QAsnAlarmCtp) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /*
     * (non-Javadoc)
     * @see FStruct#deserialize(Decoder)
     */
    public void deserialize(final Decoder dec) throws FStruException {
        int seq_of_nr;

        seq_of_nr =
                dec.deserializeSequenceOf();
        // Each element is read fully before the end check is repeated; because the Vector is not
        // cleared first, decoded entries follow any that were already present.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnAlarmCtp tmp;

            tmp =
                    new QAsnAlarmCtp();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(final PrintStream os, final int indent) {
        boolean         first_done;
        Enumeration     e;

        first_done =
                true;
        os.println("{ -- SEQUENCE OF --");
        // The separator is written before every element but the first, and a newline after the
        // last; for example, one element at indent 4 prints the header, six spaces, the element, a
        // newline, four spaces and '}'.
        for (e = elements(); e.hasMoreElements();) {
            if (!first_done) {
                os.println(',');
            }
            first_done =
                    false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnAlarmCtp) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int i = 0; i < indent; i++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos;
        PrintStream            ps;

        baos = new ByteArrayOutputStream();
        ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
