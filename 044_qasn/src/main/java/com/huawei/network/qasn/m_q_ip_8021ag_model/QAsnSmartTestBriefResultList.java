/*
 * Holds an ordered list of QAsnSmartTestBriefResult elements and moves it to and from an FStruct
 * Encoder or Decoder as one sequence-of. serialize and deserialize process elements in vector
 * order. print renders each element nested two columns deeper, and toString builds on print.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSmartTestBriefResultList extends Vector implements FStruct {
	
    public QAsnSmartTestBriefResultList() {
        super();
    }

    /**
     * Adds the same element objects as arg rather than copies, so changes to an element show in
     * both lists; a non-QAsnSmartTestBriefResult element throws ClassCastException.
     */
    public QAsnSmartTestBriefResultList(QAsnSmartTestBriefResultList arg) {
        super();
		for (Enumeration e=arg.elements(); e.hasMoreElements(); ) {
            this.addElement((QAsnSmartTestBriefResult) 
                         ((QAsnSmartTestBriefResult) e.nextElement()));
		}
	}

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration e=this.elements(); e.hasMoreElements(); ) {
            ((QAsnSmartTestBriefResult) e.nextElement()).serialize(enc);
		}

        enc.finishedBy(seq_of_nr);
	}

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Appends to whatever the vector already holds, so decoding into a non-empty list keeps
        // the old elements in front.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSmartTestBriefResult tmp = new QAsnSmartTestBriefResult();

            tmp.deserialize(dec);

            this.addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;

		os.println("{ -- SEQUENCE OF --");

        // For two elements at indent 0 the output is "{ -- SEQUENCE OF --", "  A,", "  B", "}". An
        // empty list prints the header line and then the closing brace.
        for (Enumeration e=this.elements(); e.hasMoreElements(); ) {
			if (!nonePrinted)
				os.println(',');

			nonePrinted = false;

			for (int ii=0; ii<indent+2; ii++)
				os.print(' ');

            ((QAsnSmartTestBriefResult) e.nextElement()).print(os, indent+2);

            if (!e.hasMoreElements())
				os.println();
		}

		for (int ii=0; ii<indent; ii++)
			os.print(' ');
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
