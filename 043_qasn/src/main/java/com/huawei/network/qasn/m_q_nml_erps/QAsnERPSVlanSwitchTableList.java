/*
 * Keeps an ordered Vector of QAsnERPSVlanSwitchTable elements and converts it to and from a
 * SEQUENCE OF, with each element serialized, decoded and printed by its own methods.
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
	QAsnERPSVlanSwitchTableList ::= SEQUENCE OF QAsnERPSVlanSwitchTable
</pre>
*/
public class QAsnERPSVlanSwitchTableList extends Vector implements FStruct {

	/**
	Default constructor.
	**/
	public QAsnERPSVlanSwitchTableList() {}

	/** Clone constructor.  */
	public QAsnERPSVlanSwitchTableList(QAsnERPSVlanSwitchTableList _copy) {
		Enumeration e = _copy.elements();
		while (e.hasMoreElements()) {
		// Only the references are added, so this list and _copy hold the very same element
		// objects.
		addElement((QAsnERPSVlanSwitchTable)(QAsnERPSVlanSwitchTable)e.nextElement());
		}
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
		((QAsnERPSVlanSwitchTable)(QAsnERPSVlanSwitchTable)e.nextElement()).serialize(enc);
		}
		// Closes the SEQUENCE OF opened above. An empty list still writes an empty SEQUENCE OF
		// rather than nothing.
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		for (;;){
		// The end is checked before each element, so an empty SEQUENCE OF adds no elements.
		// Decoded entries are appended after any already in the list.
		if (dec.finishedBy(seq_of_nr)) break;
		QAsnERPSVlanSwitchTable tmp = new QAsnERPSVlanSwitchTable();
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
		// Writes the comma that ends the previous element, so the last element is followed only by
		// the newline below.
		if (!nonePrinted) {os.println(',');}
		nonePrinted = false;
		for (ii = 0; ii < (indent+2); ii++) os.print(' ');
		((QAsnERPSVlanSwitchTable)(QAsnERPSVlanSwitchTable)e.nextElement()).print(os, indent+2);
		// For an empty list the loop never runs, and the output is just the header line followed
		// by the indent and "}".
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
