/*
 * Collects QAsnTPStatisticCfg entries in a raw Vector and encodes them as one sequence, decodes
 * such a sequence into new entries, and prints the list as indented text. Nothing but
 * QAsnTPStatisticCfg may be stored, since every element loop casts to that type and throws
 * ClassCastException otherwise.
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
 * class QAsnTPStatisticCfgList
 * </p>
 * <p>
 * ASN.1 Notation:
 * </p>
 * <p>
 * SEQUENCE OF QAsnTPStatisticCfg
 * </p>
 */
public class QAsnTPStatisticCfgList extends Vector implements FStruct {
    /**
     * Constructor
     */
    public QAsnTPStatisticCfgList() {
        super();
    }

    /**
     * Copy Constructor
     */
    public QAsnTPStatisticCfgList(QAsnTPStatisticCfgList arg) {
        super();
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            // The existing objects are added rather than passed through QAsnTPStatisticCfg's copy
            // constructor, so both lists hold the same entries.
            this.addElement((QAsnTPStatisticCfg) e.nextElement());
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            ((QAsnTPStatisticCfg) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            // Each pass builds an entry with the no-arg constructor, so members absent from the
            // input keep its defaults: -1 for the two integers and null for the optional members.
            QAsnTPStatisticCfg tmp = new QAsnTPStatisticCfg();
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
            ((QAsnTPStatisticCfg) e.nextElement()).print(os, indent + 2);
            // A line break follows only the final entry. The comma before each later entry comes
            // from the check at the top of the loop.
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
