/*
 * Holds an ordered list of QAsnPwRdncyPGStatusWithKey records and encodes it as a SEQUENCE OF.
 * Each record writes itself in list order between serializeSequenceOf and finishedBy. Decoding
 * keeps appending newly decoded records until the decoder reports the sequence finished. print and
 * toString give an indented text form of the list.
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

public class QAsnPwRdncyPGStatusWithKeyList extends Vector implements FStruct {
    public QAsnPwRdncyPGStatusWithKeyList() {
    }


    /**
     * Adds arg's record references, so both lists share the same record objects.
     */
    public QAsnPwRdncyPGStatusWithKeyList(QAsnPwRdncyPGStatusWithKeyList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            this.addElement((QAsnPwRdncyPGStatusWithKey) ((QAsnPwRdncyPGStatusWithKey) e.nextElement()));
    }


    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnPwRdncyPGStatusWithKey) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }


    /**
     * Records are appended to the current contents, so decoding into a non-empty list keeps the
     * old entries ahead of the new ones; finishedBy is checked before each record, so an empty
     * sequence adds none.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        for (;;) {
            if (dec.finishedBy(seq_of_nr))
                return;
            QAsnPwRdncyPGStatusWithKey tmp = new QAsnPwRdncyPGStatusWithKey();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }


    /**
     * For two records, the output is the opening line, then each record indented by indent + 2
     * with a comma and line break between them, a line break after the second, and finally the
     * closing brace indented by indent.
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
                  ((QAsnPwRdncyPGStatusWithKey) e.nextElement()).print(os, indent+2);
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
