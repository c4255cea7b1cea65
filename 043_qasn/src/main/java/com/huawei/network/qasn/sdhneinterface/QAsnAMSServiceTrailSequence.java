/*
 * Despite its name, holds QAsnAMSSncRoute elements in an ordered Vector and carries them through
 * the FStruct encode, decode and print calls. serialize writes the elements in Vector order
 * between serializeSequenceOf and a finishedBy call given the same number. deserialize appends one
 * freshly decoded element per pass until the decoder reports the end of the sequence-of. print and
 * toString render the list as indented text.
 */
package com.huawei.network.qasn.sdhneinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAMSServiceTrailSequence extends Vector implements FStruct {
    public  QAsnAMSServiceTrailSequence () {
        super();
    }
    /**
     * Fills the new list with the same QAsnAMSSncRoute objects arg holds, so they are shared; any
     * other element type in arg makes the cast throw.
     */
    public  QAsnAMSServiceTrailSequence (QAsnAMSServiceTrailSequence arg) {
        super();
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnAMSSncRoute) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr;
        // The number from serializeSequenceOf links this sequence-of to its closing finishedBy
        // call.
        seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            ((QAsnAMSSncRoute) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr;

        seq_of_nr = dec.deserializeSequenceOf();
        // Each element is decoded into a new QAsnAMSSncRoute before it is appended; an empty
        // encoded sequence makes no passes and the existing contents remain.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnAMSSncRoute tmp = new QAsnAMSSncRoute();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }

    }
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            // A comma with a line break is printed before each element after the first, so the
            // last element has none.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii=0; ii<indent+2; ii++) {
                os.print(' ');
            }
            ((QAsnAMSSncRoute) e.nextElement()).print(os, indent+2);
            // For indent 0 and one element the output is the header line, the element after two
            // spaces, a newline, then "}".
            if (!e.hasMoreElements()) {

                os.println();
            }
        }
        for (int ii=0; ii<indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Prints at indent 0 into a memory buffer; closing the PrintStream flushes it, and the bytes
     * are turned into a String with the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
