/*
 * Keeps QAsnFaultStatus records in a Vector and encodes them as one sequence-of, with each element
 * writing itself in turn. Decoding creates one new record per entry until the decoder reports the
 * sequence finished. serialize, print and the copy constructor cast every element to
 * QAsnFaultStatus, so any other element type fails there.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnFaultStatusList extends Vector implements FStruct
{
	public QAsnFaultStatusList(){
	}

	/**
	 * Shallow copy: the new list holds the same record objects as source, so a change to a record
	 * through one list shows in the other.
	 */
	public QAsnFaultStatusList(QAsnFaultStatusList source){
		super();
		QAsnFaultStatus tmp;
		for (Enumeration e = source.elements(); e.hasMoreElements();) {
			tmp = (QAsnFaultStatus)e.nextElement();
			this.addElement(tmp);
		}
	}
    
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements();) {
			((QAsnFaultStatus)e.nextElement()).serialize(enc);
		}
        enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Decoded records are appended after any existing contents rather than replacing them.
		while (!dec.finishedBy(seq_of_nr)) {
            QAsnFaultStatus tmp = new QAsnFaultStatus();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		int i;
		boolean first = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements();) {
			// A comma and line break separate the elements, and only the last one is followed by a
			// bare line break; an empty list prints just the header line and the closing brace.
			if (!first)
				os.println(',');
			first = false;
			for (i=indent+2; i>0; --i)
				os.print(' ');
			QAsnFaultStatus tmp = (QAsnFaultStatus)e.nextElement();
			tmp.print(os, indent+2);
			if (!e.hasMoreElements())
				os.println();
		}
		for (i=indent; i>0; --i)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
        print(os, 0);
    }
    
    public String toString() {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        PrintStream   ps = new PrintStream(os);
        print(ps);
        ps.close();
        return os.toString();
    }
}
