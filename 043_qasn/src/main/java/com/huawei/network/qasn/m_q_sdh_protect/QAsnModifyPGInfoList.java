package com.huawei.network.qasn.m_q_sdh_protect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This is a raw Vector of QAsnModifyPGInfo. Any other element type causes a ClassCastException in
 * serialize, print and the copy constructor.
 */
public class QAsnModifyPGInfoList extends Vector implements FStruct {
    public QAsnModifyPGInfoList() {
    }

    /**
     * The copy constructor shares element references with arg, even though the copy constructor of
     * QAsnModifyPGInfo itself makes deep-ish copies.
     */
    public QAsnModifyPGInfoList(QAsnModifyPGInfoList arg) {
        Enumeration e = arg.elements();

        while (e.hasMoreElements()) {
            addElement((QAsnModifyPGInfo) e.nextElement());
        }
    }

    /**
     * Serialize the encoder.
     * @param enc the encoder to serialize.
     * @exception net.quarania.fstru.FStruException if the serialization fails.
     */
    public void serialize(Encoder enc) throws FStruException {
        // SEQUENCE OF
        int seq_of_nr = enc.serializeSequenceOf();
        // - Serialize the elements
        Enumeration e = this.elements();

        while (e.hasMoreElements()) {
            ((QAsnModifyPGInfo) e.nextElement()).serialize(enc);
        }

        // - Indicate the end of the automatic thingies
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Deserialize the decoder.
     * @param dec the decoder to deserialize.
     * @exception net.quarania.fstru.FStruException if the deserialization fails.
     */
    public void deserialize(Decoder dec) throws FStruException {
        // SEQUENCE OF
        int seq_of_nr = dec.deserializeSequenceOf();

        // The loop stops when the decoder reports the end of the SEQUENCE OF. Decoded elements are
        // appended to whatever the list already contains.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnModifyPGInfo tmp = new QAsnModifyPGInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Print to a stream.
     * @param os the stream to print to.
     * @param indent the number of indents to print.
     */
    public void print(PrintStream os, int indent) {
        // This flag puts a comma separator only between elements. When the list is empty, the
        // braces are printed with nothing between them.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        // Print the elements
        Enumeration e = this.elements();

        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                // We have printed the previous element
                os.println(',');
            }

            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            ((QAsnModifyPGInfo) e.nextElement()).print(os, indent + 2);

            if (!e.hasMoreElements()) {
                os.println();
            }
        }

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        os.print('}');
    }

    /**
     * Print to a stream.
     * @param os the stream to print to.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Returns a string representation of the object.
     * @return a string representation of the object.
     */
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
