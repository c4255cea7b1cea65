/*
 * Keeps an ordered list of QAsnCPXCLevel records and encodes it as a sequence-of, writing each
 * record in list order through the record's own serialize. deserialize reads records until the
 * decoder reports the end of the sequence-of and appends each one. print wraps the elements in
 * braces, one per line.
 */
package com.huawei.network.qasn.m_q_sdh_xclimit;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Elements must be QAsnCPXCLevel; any other type makes the casts in the copy constructor,
 * serialize and print throw ClassCastException.
 */
public class QAsnCPXCLevelList extends Vector implements FStruct {
    /**
     * Creates a new instance of QAsnCPXCLevelList
     */
    public QAsnCPXCLevelList() {
    }

    /**
      * Copy Constructor 
      * @param arg: object to be copied 
      */
    public QAsnCPXCLevelList(QAsnCPXCLevelList arg) {
        // Copies references only, so both lists then share the same QAsnCPXCLevel objects.
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnCPXCLevel)e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnCPXCLevel)e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each read, so an empty sequence-of yields no elements. New
        // records go after any already in the list.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnCPXCLevel tmp = new QAsnCPXCLevel();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * A comma and a line break come before each element after the first, and a line break follows
     * the last, so there is no trailing comma. An empty list prints the header and then "}" at
     * indent.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }

            nonePrinted = false;
            for(int ii = 0;ii < (indent + 2); ii++) {
                os.print(' ');
            }

            ((QAsnCPXCLevel)e.nextElement()).print(os,(indent + 2)); 
            if (!e.hasMoreElements()) {
                os.println();
            }

        }

        for(int ii = 0;ii < indent; ii++) {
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
