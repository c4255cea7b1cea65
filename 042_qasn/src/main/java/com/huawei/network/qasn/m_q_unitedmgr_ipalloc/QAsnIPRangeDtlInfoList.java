/*
 * Keeps an ordered list of QAsnIPRangeDtlInfo records and encodes it as a sequence-of, with each
 * record writing its own fields in turn. deserialize creates a fresh QAsnIPRangeDtlInfo for each
 * encoded element, lets it decode itself and appends it. It stops when the decoder reports the end
 * of the sequence.
 */
package com.huawei.network.qasn.m_q_unitedmgr_ipalloc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnIPRangeDtlInfoList extends Vector implements FStruct {

    public QAsnIPRangeDtlInfoList() {
    }

    /**
     * The copy holds the same QAsnIPRangeDtlInfo objects as src, not copies made with that class's
     * copy constructor.
     */
    public QAsnIPRangeDtlInfoList(QAsnIPRangeDtlInfoList src) {
        for (Enumeration e = src.elements(); e.hasMoreElements();)
            addElement((QAsnIPRangeDtlInfo) e.nextElement());

    }

    public void serialize(Encoder enc) throws FStruException {
        int len = enc.serializeSequenceOf();
        QAsnIPRangeDtlInfo val;
        // The update clause serializes val after the body assigns it, so the records go out in
        // list order.
        for (Enumeration e = elements(); e.hasMoreElements(); val.serialize(enc))
            val = (QAsnIPRangeDtlInfo) e.nextElement();

        enc.finishedBy(len);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int len = dec.deserializeSequenceOf();
        for (; !dec.finishedBy(len);) {
            // A new record is needed for each element, since each one decodes into its own nested
            // range object.
            QAsnIPRangeDtlInfo val = new QAsnIPRangeDtlInfo();
            val.deserialize(dec);
            addElement(val);
        }

    }

    public void print(PrintStream ps, int indent) {
        boolean first = true;
        ps.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!first) {
                ps.println(',');
            }
            first = false;
            int i = 0;
            for (; i < indent + 2; i++) {
                ps.print(' ');
            }

            QAsnIPRangeDtlInfo item = (QAsnIPRangeDtlInfo) e.nextElement();
            item.print(ps, indent + 2);
            if (!e.hasMoreElements()) {
                ps.println();
            }
        }

        for (int i = 0; i < indent; i++) {
            ps.print(' ');
        }

        ps.print('}');
    }

    public void print(PrintStream ps) {
        print(ps, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
