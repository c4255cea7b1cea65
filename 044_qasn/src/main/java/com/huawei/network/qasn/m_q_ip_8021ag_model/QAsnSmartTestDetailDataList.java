/*
 * Holds an ordered list of QAsnSmartTestDetailData records and encodes or decodes it as one
 * FStruct sequence-of. Each element serializes itself inside the surrounding sequence-of. print
 * nests each element two columns deeper.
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

public class QAsnSmartTestDetailDataList extends Vector implements FStruct {
	
    public QAsnSmartTestDetailDataList() {
        super();
    }

    /**
     * Shares element objects with arg instead of copying them. An element of another type throws
     * ClassCastException.
     */
    public QAsnSmartTestDetailDataList(QAsnSmartTestDetailDataList arg) {
        super();
		for (Enumeration e=arg.elements(); e.hasMoreElements(); ) {
            this.addElement((QAsnSmartTestDetailData) 
                         ((QAsnSmartTestDetailData) e.nextElement()));
		}
	}

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration e=this.elements(); e.hasMoreElements(); ) {
            ((QAsnSmartTestDetailData) e.nextElement()).serialize(enc);
		}

        enc.finishedBy(seq_of_nr);
	}

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Reads elements until the decoder reports the sequence-of opened above is finished. Each
        // element is a new object, appended after any existing contents.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSmartTestDetailData tmp = new QAsnSmartTestDetailData();

            tmp.deserialize(dec);

            this.addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;

		os.println("{ -- SEQUENCE OF --");

        // A comma and newline come before every element but the first, and only the last element
        // is followed by a plain newline. So "x,", "y" is the shape for two entries.
        for (Enumeration e=this.elements(); e.hasMoreElements(); ) {
			if (!nonePrinted)
				os.println(',');

			nonePrinted = false;

			for (int ii=0; ii<indent+2; ii++)
				os.print(' ');

            ((QAsnSmartTestDetailData) e.nextElement()).print(os, indent+2);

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
