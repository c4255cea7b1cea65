/*
 * Keeps an ordered Vector of QAsnERPSSwitch elements and converts it to and from a SEQUENCE OF,
 * with each element handled by its own serialize, deserialize and print.
 */
package com.huawei.network.qasn.m_q_nml_erps;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
	<pre>
	QAsnERPSSwitchList ::= SEQUENCE OF QAsnERPSSwitch
</pre>
*/
public class QAsnERPSSwitchList extends Vector implements FStruct {

	/**
	Default constructor.
	**/
	public QAsnERPSSwitchList() {}

	/** Clone constructor.  */
	public QAsnERPSSwitchList(QAsnERPSSwitchList _copy) {
		Enumeration e = _copy.elements();
		while (e.hasMoreElements()) {
		// Adds the same element objects rather than copies, so a change made to an element shows
		// in both lists.
		addElement((QAsnERPSSwitch)(QAsnERPSSwitch)e.nextElement());
		}
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
		((QAsnERPSSwitch)(QAsnERPSSwitch)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		for (;;){
		// The end is checked before each element, so an empty SEQUENCE OF adds nothing. Decoded
		// elements are appended after any the list already holds.
		if (dec.finishedBy(seq_of_nr)) break;
		QAsnERPSSwitch tmp = new QAsnERPSSwitch();
		tmp.deserialize(dec);
		addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent)
	{
		int ii;
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
		// A comma and newline go between elements, and only the last one is followed by a bare
		// newline. For two elements at indent 0, the output is the header line, then two spaces,
		// element one and ",", then two spaces, element two and a newline, then "}".
		if (!nonePrinted) {os.println(',');}
		nonePrinted = false;
		for (ii = 0; ii < (indent+2); ii++) os.print(' ');
		((QAsnERPSSwitch)(QAsnERPSSwitch)e.nextElement()).print(os, indent+2);
		if (!e.hasMoreElements()) os.println();
		}
		for (ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
