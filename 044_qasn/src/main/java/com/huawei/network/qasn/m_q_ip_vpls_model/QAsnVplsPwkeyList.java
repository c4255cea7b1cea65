/*
 * A Vector of QAsnVplsPwkey, encoded as a sequence-of with one key after another in Vector order,
 * and decoded until the decoder reports the sequence-of closed. QAsnVplsSHG uses it for its
 * lstPwKey field. Each element is cast to QAsnVplsPwkey when it is serialized or printed, so only
 * keys should be stored. print and toString render the keys inside braces, one per indented line.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVplsPwkeyList
        extends Vector
        implements FStruct {

    public QAsnVplsPwkeyList() {
    }

    public QAsnVplsPwkeyList(QAsnVplsPwkeyList arg) {
        // The same key objects are added, not new ones, so this list and arg share their elements.
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement(
                    (QAsnVplsPwkey) ((QAsnVplsPwkey) (e.nextElement())));
        }
    }

    public void serialize(Encoder enc)
            throws FStruException{
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
	    ((QAsnVplsPwkey)(e.nextElement())).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException{
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decoded keys are appended after any keys already present. An encoded empty sequence-of
        // adds nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnVplsPwkey tmp = new QAsnVplsPwkey();
	    tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        // nonePrinted delays each separating comma until a following element exists, so the output
        // has no comma after the last key.
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
                int ii = 0;
            for (ii=0; ii < indent+2; ii++) {
                os.print(' ');
            }
	    ((QAsnVplsPwkey)(e.nextElement())).print(os, indent + 2);
            // The newline after the last key places the closing brace on its own line, indented to
            // the caller's level.
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
            int ii = 0;
        for (ii=0; ii < indent; ii++) {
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
