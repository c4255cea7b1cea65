/*
 * Keeps an ordered, growable list of QAsnPwSwitchStatus entries, with storage inherited from
 * Vector, and encodes it as one sequence-of whose members are the entries in list order.
 * deserialize appends each decoded entry to whatever the list already holds. print lists the
 * entries comma-separated inside braces, and toString captures that output as a String.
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

/**
 * list of pw switch status
 * 
 */
public class QAsnPwSwitchStatusList extends Vector implements FStruct {

    public QAsnPwSwitchStatusList() {
        super();
     }

    /**
     * copy constructor
     */
    public QAsnPwSwitchStatusList(QAsnPwSwitchStatusList arg) {
        super();
        // The new list holds the same QAsnPwSwitchStatus objects as arg, not copies, so changing
        // an entry through one list shows in the other. A null arg throws NullPointerException.
        Enumeration e= arg.elements();
        QAsnPwSwitchStatus obj = null;
        while (e.hasMoreElements()) {
            // Value Elements
            obj = (QAsnPwSwitchStatus)e.nextElement();
            addElement(obj);
        }
    }

    /**
     * serialize
     */
    public void serialize(Encoder enc) throws FStruException {
        // Every element must be a QAsnPwSwitchStatus, since the cast below throws
        // ClassCastException for anything else added through the Vector methods. An empty list
        // produces only this opening call and the finishedBy call.
        int seq_of_nr= enc.serializeSequenceOf();
        Enumeration e= elements();
        while (e.hasMoreElements()) {
            QAsnPwSwitchStatus obj= (QAsnPwSwitchStatus)e.nextElement();
            obj.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * deserialize
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr= dec.deserializeSequenceOf();
        QAsnPwSwitchStatus tmp;
        // Here finishedBy acts as the loop test, so entries are read until it returns true.
        // Nothing is cleared first, so calling this on a non-empty list adds entries after the
        // existing ones.
        while (!dec.finishedBy(seq_of_nr)) {
            tmp= new QAsnPwSwitchStatus();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * print
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted= true;
        int ii= 0;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e= elements();
        while (e.hasMoreElements()) {
            // A comma and line break come before every entry except the first, and a line break
            // follows the last. Two entries A and B therefore print as A, comma, newline, B,
            // newline.
            if (!nonePrinted) os.println(',');
            nonePrinted= false;
            for (ii=0; ii<indent+2; ++ii) os.print(' ');
            QAsnPwSwitchStatus obj= (QAsnPwSwitchStatus)e.nextElement();
            obj.print(os, indent+2);
            if (!e.hasMoreElements()) os.println();
        }
        // An empty list prints only the header line and this closing brace at indent.
        for (ii=0; ii<indent; ++ii) os.print(' ');
        os.print('}');
    }

    /**
     * print
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * toString
     */
    public String toString() {
        // Closing the stream flushes it before its bytes are turned into a String with the default
        // charset.
        ByteArrayOutputStream baos= new ByteArrayOutputStream();
        PrintStream ps= new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
