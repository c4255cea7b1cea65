/*
 * Stores QAsnNBIFRCommParaDesc elements in a Vector and maps them to a sequence-of. serialize
 * writes each element in index order between serializeSequenceOf and finishedBy. deserialize
 * decodes and appends elements until finishedBy signals the end. print lists the elements as
 * indented text, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_qos_tcp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNBIFRCommParaDataSeqOf extends Vector implements FStruct {
    public QAsnNBIFRCommParaDataSeqOf() {
    }

    /**
     * The new list receives the source's element references in order, so the QAsnNBIFRCommParaDesc
     * objects are shared rather than duplicated.
     */
    public QAsnNBIFRCommParaDataSeqOf(QAsnNBIFRCommParaDataSeqOf arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnNBIFRCommParaDesc) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        // The cast to QAsnNBIFRCommParaDesc throws ClassCastException for any other kind of
        // element stored through the untyped Vector.
        while (e.hasMoreElements()) {
            ((QAsnNBIFRCommParaDesc) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decoding continues while finishedBy reports the sequence-of still open. An empty one
        // adds nothing, and new elements are appended after existing ones.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnNBIFRCommParaDesc tmp = new QAsnNBIFRCommParaDesc();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Elements are joined with ",\n", and the last one is followed by a plain newline before "}"
     * is written at indent spaces. At indent 4, for example, element lines start with 6 spaces and
     * the brace with 4. An empty list prints only the header and "}".
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            int ii = 0;
            while (true) {
                int ii2 = ii;
                if (ii2 >= indent + 2) {
                    break;
                }
                os.print(' ');
                ii = ii2 + 1;
            }
            ((QAsnNBIFRCommParaDesc) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        int ii3 = 0;
        while (true) {
            int ii4 = ii3;
            if (ii4 >= indent) {
                break;
            }
            os.print(' ');
            ii3 = ii4 + 1;
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
