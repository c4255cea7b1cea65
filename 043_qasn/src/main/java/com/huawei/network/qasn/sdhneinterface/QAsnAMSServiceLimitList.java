package com.huawei.network.qasn.sdhneinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Ordered list of QAsnAMSServiceLimit elements, encoded as a SEQUENCE OF; other element types
 * cause ClassCastException in serialize and print.
 */
public class QAsnAMSServiceLimitList extends Vector implements FStruct {
    public  QAsnAMSServiceLimitList () {
        super();
    }
    /**
     * Shallow copy: both lists refer to the same element objects.
     */
    public  QAsnAMSServiceLimitList (QAsnAMSServiceLimitList arg) {
        super();
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnAMSServiceLimit) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr;
        seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            ((QAsnAMSServiceLimit) e.nextElement()).serialize(enc);
        }

        // Closes the SEQUENCE OF; an empty list encodes as an empty sequence.
        enc.finishedBy(seq_of_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr;

        seq_of_nr = dec.deserializeSequenceOf();
        // Decodes until the sequence end, appending to whatever the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnAMSServiceLimit tmp = new QAsnAMSServiceLimit();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }

    }
    /**
     * Comma-separated elements at indent+2; an empty list prints only the header and closing
     * brace.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii=0; ii<indent+2; ii++) {
                os.print(' ');
            }
            ((QAsnAMSServiceLimit) e.nextElement()).print(os, indent+2);
            // The newline is printed after the last element only.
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

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
