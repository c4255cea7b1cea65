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
public class QAsnDmtAtmSwitchList extends Vector implements FStruct {

    /**
     * Create a new list of <code>QAsnDmtAtmSwitch</code>.
     */
    public QAsnDmtAtmSwitchList() {
    }

    /**
     * Create a new list of <code>QAsnDmtAtmSwitch</code>, copying
     * all elements from the specified list.
     *
     * @param arg the elements to copy.
     */
    public QAsnDmtAtmSwitchList(QAsnDmtAtmSwitchList arg) {
        // Each element is added by reference, so the new list and arg hold the same
        // QAsnDmtAtmSwitch objects.
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsnDmtAtmSwitch) (QAsnDmtAtmSwitch) e.nextElement());
        }
    }

    /**
     * Encode this list using specified encoder.
     *
     * @param enc the encoder to use for encoding.
     * @throws FStruException if encoding failed.
     */
    public void serialize(Encoder enc) throws FStruException {
        // The returned number identifies this sequence and must be handed to finishedBy, otherwise
        // the encoder cannot close it.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((QAsnDmtAtmSwitch) (QAsnDmtAtmSwitch) e.nextElement()).serialize(enc);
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
        // New elements are appended after any that are already present. A fresh QAsnDmtAtmSwitch
        // is built for each item, so its fields start at their defaults.
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decoding continues until the decoder says the sequence opened above is finished. Zero
        // iterations leave the list unchanged.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnDmtAtmSwitch tmp = new QAsnDmtAtmSwitch();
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
            // The comma goes before each element after the first, never after the last one.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnDmtAtmSwitch) (QAsnDmtAtmSwitch) e.nextElement()).print(os, indent + 2);
            // Only the final element is followed by a newline. With no elements, the closing brace
            // comes right after the header line.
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
        // The print stream is closed so that all output is flushed into the buffer before it is
        // turned into a String.
        ps.close();
        return baos.toString();
    }
}
