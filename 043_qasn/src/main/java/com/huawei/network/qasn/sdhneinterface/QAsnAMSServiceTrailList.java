/*
 * Stores QAsnAMSServiceTrail records as an ordered Vector and sends them through the FStruct
 * encoder, decoder and printer. serialize opens a sequence-of, has each element encode itself in
 * Vector order, and closes it by passing the opening number to finishedBy. deserialize builds,
 * decodes and appends one element per pass until the decoder says the sequence-of has ended. print
 * lays the elements out as comma-separated indented text.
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

public class QAsnAMSServiceTrailList extends Vector implements FStruct {
    public  QAsnAMSServiceTrailList () {
        super();
    }
    /**
     * Shares arg's element objects instead of copying them, so edits to a trail show in both
     * lists; a non-QAsnAMSServiceTrail entry makes the cast throw ClassCastException.
     */
    public  QAsnAMSServiceTrailList (QAsnAMSServiceTrailList arg) {
        super();
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnAMSServiceTrail) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr;
        // Elements must be written between this call and finishedBy with the same number.
        seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            ((QAsnAMSServiceTrail) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr;

        seq_of_nr = dec.deserializeSequenceOf();
        // The loop ends when dec.finishedBy reports the sequence-of is complete; an empty encoded
        // list adds nothing, and elements already in the Vector are kept.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnAMSServiceTrail tmp = new QAsnAMSServiceTrail();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }

    }
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            // The nonePrinted flag skips the separator for the first element, so commas fall only
            // between elements.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii=0; ii<indent+2; ii++) {
                os.print(' ');
            }
            ((QAsnAMSServiceTrail) e.nextElement()).print(os, indent+2);
            // The newline after the last element puts the closing brace on its own line; with no
            // elements the brace follows the header line directly.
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
     * Prints at indent 0 into an in-memory stream; close flushes the PrintStream so the String,
     * decoded with the platform default charset, is complete.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
