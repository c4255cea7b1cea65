/*
 * Stores QAsnPortMCLAG entries in a raw Vector and turns the whole list into an encoded sequence
 * of them, back again, or into indented text. All elements must be QAsnPortMCLAG objects, because
 * every method that walks the list casts each element and any other type throws
 * ClassCastException.
 */
package com.huawei.network.qasn.m_q_interface_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <p>
 * class QAsnPortMCLAGList
 * </p>
 * <p>
 * ASN.1 Notation:
 * </p>
 * <p>
 * SEQUENCE OF QAsnPortMCLAG
 * </p>
 */
public class QAsnPortMCLAGList extends Vector implements FStruct {
    /**
     * Constructor
     */
    public QAsnPortMCLAGList() {
        super();
    }

    /**
     * Copy Constructor
     */
    public QAsnPortMCLAGList(QAsnPortMCLAGList arg) {
        super();
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            // The copy holds the very same QAsnPortMCLAG objects as arg, so editing an entry
            // through either list changes it for both.
            this.addElement((QAsnPortMCLAG) e.nextElement());
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            ((QAsnPortMCLAG) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The end check runs before each decode, so an empty sequence yields zero entries. New
        // entries go after any the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnPortMCLAG tmp = new QAsnPortMCLAG();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    @Override
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((QAsnPortMCLAG) e.nextElement()).print(os, indent + 2);
            // Only the last entry is followed by a bare line break. Earlier ones get a comma and
            // line break from the next pass, so the closing brace lands on its own line.
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
