/*
 * Holds an ordered list of QAsnAMSSNCBasicInfo records in a Vector and carries it through the
 * FStruct encode, decode and text-dump calls. serialize opens a sequence-of, writes each element
 * in Vector order, then closes it with finishedBy using the number it was given. deserialize
 * mirrors this, appending one fresh element per pass. print and toString render the same list as
 * indented text.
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

public class QAsnAMSSNCBasicInfoList extends Vector implements FStruct {
    public  QAsnAMSSNCBasicInfoList () {
        super();
    }
    /**
     * Adds the same element objects that arg holds, so both lists share them; each entry is cast,
     * so a non-QAsnAMSSNCBasicInfo entry in arg throws ClassCastException.
     */
    public  QAsnAMSSNCBasicInfoList (QAsnAMSSNCBasicInfoList arg) {
        super();
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnAMSSNCBasicInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr;
        // The number returned here identifies this sequence-of and is handed to finishedBy after
        // the last element, so every element is written between the two calls.
        seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            ((QAsnAMSSNCBasicInfo) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr;

        seq_of_nr = dec.deserializeSequenceOf();
        // Elements are read until dec.finishedBy reports the sequence-of opened above is done; an
        // empty encoded list makes no passes, and decoded elements are appended to whatever the
        // Vector already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnAMSSNCBasicInfo tmp = new QAsnAMSSNCBasicInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }

    }
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            // The comma goes before every element but the first, so none trails the last one.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii=0; ii<indent+2; ii++) {
                os.print(' ');
            }
            ((QAsnAMSSNCBasicInfo) e.nextElement()).print(os, indent+2);
            // With indent 0 and elements A and B the output is the header line, "  A,", "  B",
            // then "}" at column 0; an empty list prints only the header line and "}".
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
     * Renders through print at indent 0 into a memory buffer; closing the PrintStream flushes it
     * before the bytes become a String in the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
