/*
 * Keeps QAsnAtmPwe3ServiceModifyInfo objects in a Vector and encodes them as a sequence-of, one
 * element after another in list order, decoding them back in the same order. serialize and print
 * cast each element to QAsnAtmPwe3ServiceModifyInfo, so only that type may be stored.
 */
package com.huawei.network.qasn.asnptnatm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAtmPwe3ServiceModifyInfoList extends Vector
        implements FStruct {
    public QAsnAtmPwe3ServiceModifyInfoList() {}

    /**
     * Only the references are copied, so afterwards both lists point at the same info objects.
     */
    public QAsnAtmPwe3ServiceModifyInfoList(
            QAsnAtmPwe3ServiceModifyInfoList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsnAtmPwe3ServiceModifyInfo)
                            (QAsnAtmPwe3ServiceModifyInfo)
                            e.nextElement());
        }
    }

    /**
     * An empty list still writes a sequence-of that is opened and closed with no elements.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((QAsnAtmPwe3ServiceModifyInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The loop ends when finishedBy says the sequence-of is consumed. Each pass builds a fresh
        // info object, so the elements decoded in one call are distinct objects.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnAtmPwe3ServiceModifyInfo tmp = new
                                             QAsnAtmPwe3ServiceModifyInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;

            for (int ii = 0; ii < (indent + 2); ++ii) { os.print(' ');
            }

            ((QAsnAtmPwe3ServiceModifyInfo)
             e.nextElement()).print(os, indent + 2);
            // The newline after the last element puts the closing brace on its own line; between
            // elements, the comma and newline do that job.
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ++ii) { os.print(' ');
        }

        os.print('}');
    }


    public void print(PrintStream os) {
        print(os, 0);
    }


    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        print(ps);

        ps.close();
        return baos.toString();
    }
}
