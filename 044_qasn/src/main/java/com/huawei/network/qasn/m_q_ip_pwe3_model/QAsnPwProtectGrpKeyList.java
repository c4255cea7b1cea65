/*
 * Holds an ordered list of QAsnPwProtectGrpKey elements and moves it to and from an encoder or
 * decoder as a SEQUENCE OF. Each element encodes itself in list order, between the sequence start
 * and the finishedBy call. Decoding appends to whatever the list already holds. print renders a
 * nested, indented text form, and toString captures that form as a string.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPwProtectGrpKeyList extends Vector implements FStruct {
    public QAsnPwProtectGrpKeyList() {
    }


    /**
     * Adds arg's element references rather than copies, so the new list and arg share the same key
     * objects; any element of another type in arg raises ClassCastException at the cast.
     */
    public QAsnPwProtectGrpKeyList(QAsnPwProtectGrpKeyList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            this.addElement((QAsnPwProtectGrpKey) ((QAsnPwProtectGrpKey) e.nextElement()));
    }


    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnPwProtectGrpKey) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }


    /**
     * The loop checks finishedBy against the number from deserializeSequenceOf before each pass,
     * so an empty sequence adds nothing; every other pass creates one fresh key, decodes into it
     * and appends it after any existing entries.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        for (;;) {
            if (dec.finishedBy(seq_of_nr))
                return;
            QAsnPwProtectGrpKey tmp = new QAsnPwProtectGrpKey();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }


    /**
     * A comma and line break separate elements, and only the last is followed by a plain line
     * break; an empty list prints the opening line and then the closing brace indented by indent.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
        if (!nonePrinted)
            os.println(',');
        nonePrinted = false;
            for (int ii = 0; ii<indent+2; ii++ )  os.print(' ');
                  ((QAsnPwProtectGrpKey) e.nextElement()).print(os, indent+2);
            if (!e.hasMoreElements()) os.println();
                                      }
	            for (int ii = 0; ii<indent; ii++ )  os.print(' ');
            os.print('}');
    }

    public void print(PrintStream os) {
	    this.print(os, 0);
    }



    public String toString() {
    	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	    PrintStream ps = new PrintStream(baos);
     	this.print(ps);
	    ps.close();
	    return baos.toString();
    }

}// class
