package com.huawei.network.qasn.asnptndmt;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <p/>
 * SEQUENCE OF
 */
public class QAsnDmtAtmInfInfoList extends Vector implements FStruct {

    /**
     * Create a new list of <code>QAsnDmtAtmInfInfo</code>.
     */
    public QAsnDmtAtmInfInfoList() {
    }

    /**
     * Create a new list of <code>QAsnDmtAtmInfInfo</code>, copying
     * all elements from the specified list.
     *
     * @param arg the elements to copy.
     */
    public QAsnDmtAtmInfInfoList(QAsnDmtAtmInfInfoList arg) {
        // The elements are shared, not cloned, so changing an element through either list also
        // changes it in the other.
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsnDmtAtmInfInfo) (QAsnDmtAtmInfInfo) e.nextElement());
        }
    }

    /**
     * Encode this list using specified encoder.
     *
     * @param enc the encoder to use for encoding.
     * @throws FStruException if encoding failed.
     */
    public void serialize(Encoder enc) throws FStruException {
        // The number returned here marks this SEQUENCE OF and has to be passed back to finishedBy
        // so the encoder can close it.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((QAsnDmtAtmInfInfo) (QAsnDmtAtmInfInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Decode a list of elements using specified decoder.
     *
     * @param dec the decoder to use for decoding.
     * @throws FStruException if decoding failed.
     */
    public void deserialize(Decoder dec) throws FStruException {
        // Elements are added to whatever the list already holds, so decoding into a non-empty list
        // keeps the old entries ahead of the new ones.
        int seq_of_nr = dec.deserializeSequenceOf();
        // The loop ends only when the decoder reports the end of the sequence opened above. An
        // empty encoded list adds nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnDmtAtmInfInfo tmp = new QAsnDmtAtmInfInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * Print list to the specified print stream. The method supports
     * the indentation by using the indent parameter.
     *
     * @param os     - the stream to which the list is printed.
     * @param indent - the level of indentation.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            // The comma goes before every element but the first, so no trailing comma is printed.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnDmtAtmInfInfo) (QAsnDmtAtmInfInfo) e.nextElement()).print(os, indent + 2);
            // The newline follows only the last element. An empty list prints the header line
            // followed directly by the closing brace.
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Print list to the specified print stream.
     *
     * @param os - the stream to which the list is printed.
     */
    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /**
     * <code>toString</code> method implementation for the list.
     *
     * @return an string representing the list.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        // The stream is closed before reading the buffer so any buffered output reaches it. The
        // bytes are decoded with the platform default charset.
        ps.close();
        return baos.toString();
    }
}
