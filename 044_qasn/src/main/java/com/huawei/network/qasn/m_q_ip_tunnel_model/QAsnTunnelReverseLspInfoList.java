/*
 * Keeps an ordered run of reverse LSP info records in a raw Vector and encodes them as one
 * sequence-of, with each element writing itself in turn. Decoding creates and appends records
 * until the decoder reports the enclosing sequence finished. print lists the elements between
 * braces, and toString captures that text.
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
 * This is a raw Vector, so any object can be added. However, serialize, print and the copy
 * constructor cast every element and throw ClassCastException on any other type.
 */
public class QAsnTunnelReverseLspInfoList extends Vector implements FStruct {
    public QAsnTunnelReverseLspInfoList() {
    }

    /**
     * The constructor adds the same element objects, not copies, so a change made to an element
     * through one list shows through the other.
     */
    public QAsnTunnelReverseLspInfoList(QAsnTunnelReverseLspInfoList qAsnTunnelReverseLspInfoList) {
        Enumeration elements = qAsnTunnelReverseLspInfoList.elements();
        while (elements.hasMoreElements()) {
            addElement((QAsnTunnelReverseLspInfo) elements.nextElement());
        }
    }

    public void serialize(Encoder encoder) throws FStruException {
        int serializeSequenceOf = encoder.serializeSequenceOf();
        Enumeration elements = elements();
        // Elements are written in Vector order, which is the order deserialize appends them back
        // in.
        while (elements.hasMoreElements()) {
            ((QAsnTunnelReverseLspInfo) elements.nextElement()).serialize(encoder);
        }
        encoder.finishedBy(serializeSequenceOf);
    }

    /**
     * This method appends to the existing contents instead of clearing them, so decoding into a
     * non-empty list keeps the old elements in front.
     */
    public void deserialize(Decoder decoder) throws FStruException {
        int deserializeSequenceOf = decoder.deserializeSequenceOf();
        // finishedBy is checked before each element, so an empty encoded sequence adds nothing.
        while (!decoder.finishedBy(deserializeSequenceOf)) {
            QAsnTunnelReverseLspInfo qAsnTunnelReverseLspInfo = new QAsnTunnelReverseLspInfo();
            qAsnTunnelReverseLspInfo.deserialize(decoder);
            addElement(qAsnTunnelReverseLspInfo);
        }
    }

    /**
     * A comma and newline go before every element after the first, and a newline follows the last
     * one. For example, two elements A and B at indent 0 print the header, "  A,", "  B" and "}".
     * An empty list prints only the header line and "}".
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
            ((QAsnTunnelReverseLspInfo) elements.nextElement()).print(printStream, indent + 2);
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
