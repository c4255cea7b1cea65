/*
 * Stores QAsnAtmPwe3Service records in a Vector and converts the whole collection to and from a
 * sequence-of in which each service encodes and decodes itself. serialize and print cast elements
 * to QAsnAtmPwe3Service, so storing any other type makes them fail with ClassCastException.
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

public class QAsnAtmPwe3ServiceList extends Vector
        implements FStruct {
    public QAsnAtmPwe3ServiceList() {}

    /**
     * Shallow copy: arg and the new list share the same service objects.
     */
    public QAsnAtmPwe3ServiceList(QAsnAtmPwe3ServiceList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsnAtmPwe3Service) (QAsnAtmPwe3Service)
                            e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((QAsnAtmPwe3Service) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Reads services until finishedBy returns true for this sequence-of. Decoded items are
        // appended, so calling this on a non-empty list keeps the earlier elements in front.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnAtmPwe3Service tmp = new QAsnAtmPwe3Service();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        // For two services, the output is the header, the first service followed by a comma, the
        // second service followed by a newline, then the indented closing brace.
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;

            for (int ii = 0; ii < (indent + 2); ++ii) { os.print(' ');
            }

            ((QAsnAtmPwe3Service) e.nextElement()).print(os, indent + 2);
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
