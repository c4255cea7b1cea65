/*
 * Keeps an ordered Vector of QAsnERPSSwitchState elements and converts it to and from a SEQUENCE
 * OF by delegating each element to its own serialize, deserialize and print.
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
	QAsnERPSSwitchStateList ::= SEQUENCE OF QAsnERPSSwitchState
</pre>
*/
public class QAsnERPSSwitchStateList extends Vector implements FStruct {

	/**
	Default constructor.
	**/
	public QAsnERPSSwitchStateList() {}

	/** Clone constructor.  */
	public QAsnERPSSwitchStateList(QAsnERPSSwitchStateList _copy) {
		Enumeration e = _copy.elements();
		while (e.hasMoreElements()) {
		// The source's element objects are added as they are, not copied, so both lists share
		// them.
		addElement((QAsnERPSSwitchState)(QAsnERPSSwitchState)e.nextElement());
		}
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
		((QAsnERPSSwitchState)(QAsnERPSSwitchState)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		for (;;){
		// The end is tested before every element, so an empty SEQUENCE OF leaves the list
		// unchanged. New elements go after any already present.
		if (dec.finishedBy(seq_of_nr)) break;
		QAsnERPSSwitchState tmp = new QAsnERPSSwitchState();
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
		// The separator is written before every element except the first, so no comma follows the
		// last one.
		if (!nonePrinted) {os.println(',');}
		nonePrinted = false;
		for (ii = 0; ii < (indent+2); ii++) os.print(' ');
		((QAsnERPSSwitchState)(QAsnERPSSwitchState)e.nextElement()).print(os, indent+2);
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
		// print writes into memory through the PrintStream. close flushes it before the bytes are
		// turned into a string with the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
