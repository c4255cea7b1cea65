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
public class QAsnDmtAtmTdInfoList extends Vector implements FStruct {

    /**
     * Create a new list of <code>QAsnDmtAtmTdInfo</code>.
     */
    public QAsnDmtAtmTdInfoList() {
    }

    /**
     * Create a new list of <code>QAsnDmtAtmTdInfo</code>, copying
     * all elements from the specified list.
     *
     * @param arg the elements to copy.
     */
    public QAsnDmtAtmTdInfoList(QAsnDmtAtmTdInfoList arg) {
        // Elements are shared rather than duplicated. Use the QAsnDmtAtmTdInfo copy constructor
        // when independent copies are needed.
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsnDmtAtmTdInfo) (QAsnDmtAtmTdInfo) e.nextElement());
        }
    }

    /**
     * Encode this list using specified encoder.
     *
     * @param enc the encoder to use for encoding.
     * @throws FStruException if encoding failed.
     */
    public void serialize(Encoder enc) throws FStruException {
        // The sequence number ties this SEQUENCE OF to the matching finishedBy call below, so both
        // must stay paired.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((QAsnDmtAtmTdInfo) (QAsnDmtAtmTdInfo) e.nextElement()).serialize(enc);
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
        // Decoded elements are appended to the current contents, and an empty encoded list leaves
        // the list as it was.
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnDmtAtmTdInfo tmp = new QAsnDmtAtmTdInfo();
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
            // The comma is printed only between elements, so no trailing comma appears.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnDmtAtmTdInfo) (QAsnDmtAtmTdInfo) e.nextElement()).print(os, indent + 2);
            // Only the last element ends with a newline. An empty list goes straight from the
            // header line to the closing brace.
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
        // Closing the stream before reading the buffer ensures that all printed text is included.
        ps.close();
        return baos.toString();
    }
}
