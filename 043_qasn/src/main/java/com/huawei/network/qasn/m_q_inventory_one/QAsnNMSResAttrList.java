/*
 * Represents an encoded SEQUENCE OF QAsnNMSResAttr on top of a raw Vector. serialize writes the
 * elements in vector order between serializeSequenceOf and finishedBy. deserialize appends newly
 * decoded elements until the decoder reports that the sequence has ended. Elements are stored
 * untyped, so any other object put in the vector causes a ClassCastException in serialize, print
 * or the copy constructor.
 */
package com.huawei.network.qasn.m_q_inventory_one;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Class for SEQUENCE OF: 资源属性信息数组
 */
public class QAsnNMSResAttrList extends java.util.Vector implements FStruct {
    public QAsnNMSResAttrList() {

    }

    /**
     * Shallow copy: the new list refers to the same QAsnNMSResAttr objects as arg, so a change to
     * an element is visible through both lists.
     */
    public QAsnNMSResAttrList(QAsnNMSResAttrList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnNMSResAttr) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnNMSResAttr) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Elements are appended, so decoding into a list that already has items keeps them ahead
        // of the new ones. An empty encoded sequence adds nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnNMSResAttr tmp = new QAsnNMSResAttr();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(java.io.PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // A comma is printed only between elements, and a bare newline after the last one. For
            // example, two elements print as "elem1,\n  elem2\n}".
            if (!nonePrinted) {
                os.println(',');
            } else {
                nonePrinted = false;
            }
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnNMSResAttr) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}

/*
 * QAsnNMSResAttrList ::= SEQUENCE OF QAsnNMSResAttr
 */
