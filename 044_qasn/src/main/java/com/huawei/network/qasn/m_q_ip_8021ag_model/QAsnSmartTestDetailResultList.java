/*
 * Holds an ordered list of QAsnSmartTestDetailResult objects and encodes or decodes it as one
 * FStruct sequence-of. Elements keep their vector order in both directions. print renders each
 * element at two extra columns of indent.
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

public class QAsnSmartTestDetailResultList extends Vector implements FStruct {
	
    public QAsnSmartTestDetailResultList() {
        super();
    }

    /**
     * The new list holds the same element objects as arg, so an element changed through one list
     * changes in the other.
     */
    public QAsnSmartTestDetailResultList(QAsnSmartTestDetailResultList arg) {
        super();
		for (Enumeration e=arg.elements(); e.hasMoreElements(); ) {
            this.addElement((QAsnSmartTestDetailResult) 
                         ((QAsnSmartTestDetailResult) e.nextElement()));
		}
	}

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration e=this.elements(); e.hasMoreElements(); ) {
            ((QAsnSmartTestDetailResult) e.nextElement()).serialize(enc);
		}

        enc.finishedBy(seq_of_nr);
	}

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Keeps reading elements until finishedBy reports the end of this sequence-of. Existing
        // contents stay in front of the decoded ones.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSmartTestDetailResult tmp = new QAsnSmartTestDetailResult();

            tmp.deserialize(dec);

            this.addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;

		os.println("{ -- SEQUENCE OF --");

        // Commas go between elements only. For one element at indent 2 the lines are "{ --
        // SEQUENCE OF --", "    X", and then "  }".
        for (Enumeration e=this.elements(); e.hasMoreElements(); ) {
			if (!nonePrinted)
				os.println(',');

			nonePrinted = false;

			for (int ii=0; ii<indent+2; ii++)
				os.print(' ');

            ((QAsnSmartTestDetailResult) e.nextElement()).print(os, indent+2);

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
