/*
 * Keeps tunnel status records in a raw Vector and encodes them as one sequence-of, with each
 * record serializing itself in list order. deserialize appends new records until the decoder's
 * finishedBy reports the sequence done. print lists the records between braces, and toString
 * captures that text.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Each member method casts every element to QAsnTunnelStatusInfo, so any other object added
 * through the Vector API causes a ClassCastException later.
 */
public class QAsnTunnelStatusInfoList extends Vector implements FStruct {
    public QAsnTunnelStatusInfoList() {
    }

    /**
     * The constructor copies references, not records, so a change to a record is visible through
     * both lists.
     */
    public QAsnTunnelStatusInfoList(QAsnTunnelStatusInfoList qAsnTunnelStatusInfoList) {
        Enumeration elements = qAsnTunnelStatusInfoList.elements();
        while (elements.hasMoreElements()) {
            addElement((QAsnTunnelStatusInfo) elements.nextElement());
        }
    }

    public void serialize(Encoder encoder) throws FStruException {
        int serializeSequenceOf = encoder.serializeSequenceOf();
        Enumeration elements = elements();
        // Records are written in Vector order, which deserialize preserves when it appends them.
        while (elements.hasMoreElements()) {
            ((QAsnTunnelStatusInfo) elements.nextElement()).serialize(encoder);
        }
        encoder.finishedBy(serializeSequenceOf);
    }

    /**
     * This method appends after any existing elements rather than replacing them.
     */
    public void deserialize(Decoder decoder) throws FStruException {
        int deserializeSequenceOf = decoder.deserializeSequenceOf();
        // finishedBy is tested before every read, so an empty encoded sequence adds no records.
        while (!decoder.finishedBy(deserializeSequenceOf)) {
            QAsnTunnelStatusInfo qAsnTunnelStatusInfo = new QAsnTunnelStatusInfo();
            qAsnTunnelStatusInfo.deserialize(decoder);
            addElement(qAsnTunnelStatusInfo);
        }
    }

    /**
     * A comma and newline precede each element after the first, and the last element gets a
     * newline. For example, three elements at indent 0 print as "  A,", "  B," and "  C" lines
     * between the header and "}".
     */
    public void print(PrintStream printStream, int indent) {
        boolean isFirst = true;
        printStream.println("{ -- SEQUENCE OF --");
        Enumeration elements = elements();
        while (elements.hasMoreElements()) {
            if (!isFirst) {
                printStream.println(',');
            }
            isFirst = false;
            int pad = 0;
            while (pad < indent + 2) {
                printStream.print(' ');
                pad++;
            }
            ((QAsnTunnelStatusInfo) elements.nextElement()).print(printStream, indent + 2);
            if (!elements.hasMoreElements()) {
                printStream.println();
            }
        }
        int closePad = 0;
        while (closePad < indent) {
            printStream.print(' ');
            closePad++;
        }
        printStream.print('}');
    }

    public void print(PrintStream printStream) {
        print(printStream, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        PrintStream printStream = new PrintStream(byteArrayOutputStream);
        print(printStream);
        printStream.close();
        return byteArrayOutputStream.toString();
    }
}
