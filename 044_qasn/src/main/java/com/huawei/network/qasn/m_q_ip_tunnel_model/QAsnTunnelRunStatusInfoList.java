/*
 * Keeps run status records in a raw Vector and encodes them as one sequence-of, with each element
 * serializing itself in list order. Decoding appends fresh records until the decoder's finishedBy
 * reports the sequence done. print writes the elements between braces with comma separators, and
 * toString captures that text.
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
 * Every member method casts each element to QAsnTunnelRunStatusInfo, so adding any other type
 * through the Vector API leads to ClassCastException later.
 */
public class QAsnTunnelRunStatusInfoList extends Vector implements FStruct {
    public QAsnTunnelRunStatusInfoList() {
    }

    /**
     * The constructor copies references only, so both lists share the same record objects.
     */
    public QAsnTunnelRunStatusInfoList(QAsnTunnelRunStatusInfoList qAsnTunnelRunStatusInfoList) {
        Enumeration elements = qAsnTunnelRunStatusInfoList.elements();
        while (elements.hasMoreElements()) {
            addElement((QAsnTunnelRunStatusInfo) elements.nextElement());
        }
    }

    public void serialize(Encoder encoder) throws FStruException {
        int serializeSequenceOf = encoder.serializeSequenceOf();
        Enumeration elements = elements();
        // The element order on the wire is the Vector order, and deserialize restores that same
        // order.
        while (elements.hasMoreElements()) {
            ((QAsnTunnelRunStatusInfo) elements.nextElement()).serialize(encoder);
        }
        encoder.finishedBy(serializeSequenceOf);
    }

    /**
     * Decoded records are appended after any elements already present; the list is not cleared
     * first.
     */
    public void deserialize(Decoder decoder) throws FStruException {
        int deserializeSequenceOf = decoder.deserializeSequenceOf();
        // The end check runs before each read, so a sequence with no content leaves the list
        // unchanged.
        while (!decoder.finishedBy(deserializeSequenceOf)) {
            QAsnTunnelRunStatusInfo qAsnTunnelRunStatusInfo = new QAsnTunnelRunStatusInfo();
            qAsnTunnelRunStatusInfo.deserialize(decoder);
            addElement(qAsnTunnelRunStatusInfo);
        }
    }

    /**
     * Commas separate elements and only the last element is followed by a newline. For example,
     * one element X at indent 2 prints the header, "    X" and then "  }". An empty list prints
     * the header and the padded "}".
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
            ((QAsnTunnelRunStatusInfo) elements.nextElement()).print(printStream, indent + 2);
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
