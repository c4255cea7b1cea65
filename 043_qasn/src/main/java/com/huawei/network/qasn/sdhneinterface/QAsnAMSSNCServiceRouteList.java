/*
 * Keeps an ordered list of QAsnAMSSNCServiceRoute values in a Vector and moves it through the
 * FStruct encoder, decoder and printer. serialize brackets the elements, written in Vector order,
 * between serializeSequenceOf and a finishedBy call given the same number. deserialize reads
 * elements one at a time until the decoder reports the sequence-of is complete. print writes the
 * list as indented text, which toString captures as a String.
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

public class QAsnAMSSNCServiceRouteList extends Vector implements FStruct {
    public  QAsnAMSSNCServiceRouteList () {
        super();
    }
    /**
     * The new list receives the very element objects of arg rather than copies, so changing an
     * element is seen through both; every entry must be a QAsnAMSSNCServiceRoute or the cast
     * throws.
     */
    public  QAsnAMSSNCServiceRouteList (QAsnAMSSNCServiceRouteList arg) {
        super();
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnAMSSNCServiceRoute) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr;
        // The returned number ties this sequence-of to the finishedBy call that ends it once all
        // elements are written.
        seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            ((QAsnAMSSNCServiceRoute) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr;

        seq_of_nr = dec.deserializeSequenceOf();
        // Each pass creates a fresh element, decodes into it and appends it; zero encoded elements
        // leave the Vector untouched, and prior contents are not cleared.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnAMSSNCServiceRoute tmp = new QAsnAMSSNCServiceRoute();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }

    }
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            // Elements after the first get ", newline" printed before them, so the last element
            // carries no comma.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii=0; ii<indent+2; ii++) {
                os.print(' ');
            }
            ((QAsnAMSSNCServiceRoute) e.nextElement()).print(os, indent+2);
            // Only after the final element is a newline added, so the closing brace starts its own
            // line; for indent 2 that brace lands after two spaces.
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
     * Prints at indent 0 into a ByteArrayOutputStream; close flushes the PrintStream so the String
     * holds the whole text, decoded with the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
