/*
 * Keeps an ordered, growable list of QAsnCarPolicyQos records and encodes it as a sequence-of,
 * with each element writing itself through its own serialize. Decoding appends records until the
 * decoder reports the sequence-of finished, so it adds to whatever the list already holds. print
 * and toString render the elements comma-separated inside braces.
 */
package com.huawei.network.qasn.m_q_ip_sptn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCarPolicyQosList
extends Vector
implements FStruct {
	public QAsnCarPolicyQosList() {}

	// copies the element references, not the elements themselves
	public QAsnCarPolicyQosList(QAsnCarPolicyQosList arg0) {
		// Each element is cast, so an element of any other type in arg0 throws ClassCastException.
		for (Enumeration en = arg0.elements(); en.hasMoreElements();)
			addElement(
				(QAsnCarPolicyQos) en.nextElement());
	}

	public void serialize(Encoder codecOut) throws FStruException {
		int seq_of_nr = codecOut.serializeSequenceOf();
		// The same cast applies here; an element of another type added through Vector methods
		// makes serialize throw.
		for (Enumeration en = elements(); en.hasMoreElements();)
			((QAsnCarPolicyQos) en.nextElement()).serialize(codecOut);
		codecOut.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder codecIn) throws FStruException {
		int seq_of_nr = codecIn.deserializeSequenceOf();
		while (true) {
			// The check runs before each element, so an empty sequence-of adds nothing.
			if (codecIn.finishedBy(seq_of_nr))
				break;
			QAsnCarPolicyQos tmp = new QAsnCarPolicyQos();
			tmp.deserialize(codecIn);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int startSpace) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		// A comma goes before every element except the first, and a newline follows only the last;
		// an empty list prints the header line and then the closing brace.
		for (Enumeration en = elements(); en.hasMoreElements();) {
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < startSpace + 2; ii++)
				os.print(' ');
			((QAsnCarPolicyQos) en.nextElement()).print(os,startSpace + 2);
			if (!en.hasMoreElements())
				os.println();
		}
		for (int ii = 0; ii < startSpace; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream tmpStore = new ByteArrayOutputStream();
		PrintStream os = new PrintStream(tmpStore);
		print(os);
		os.close();
		return tmpStore.toString();
	}

}
