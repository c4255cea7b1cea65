/*
 * Ordered list of object records that encodes as a sequence-of by serializing each element in
 * turn. It decodes by appending new records until the decoder reports the list finished. Elements
 * sit untyped in the inherited Vector and are cast on each access, so any other element type
 * causes a ClassCastException when the list is serialized or printed.
 */
package com.huawei.network.qasn.m_q_projectalm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * List of QAsn_ProjectAlarmObjInfo
 * QAsn_ProjectAlarmObjInfo_List, SEQUENCE OF
 *
 */
public class QAsnProjectAlarmObjInfoList extends
		Vector
		implements
			FStruct
{
	
	/**
	 * constructor of QAsnProjectAlarmObjInfoList without parameter
	 *
	 */
	public QAsnProjectAlarmObjInfoList()
	{
		
	}
	
	/**
	 * constructed by given QAsnProjectAlarmObjInfoList to hold the same elements as
	 * the given instance.
	 * @param arg 
	 */
	public QAsnProjectAlarmObjInfoList(QAsnProjectAlarmObjInfoList arg)
	{
		// Shallow copy: the new list holds the same element objects as arg, so a change to an
		// element through one list shows through the other.
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((QAsnProjectAlarmObjInfo)e.nextElement());
		}
	}
	
	
	/** {@inheritDoc} */
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnProjectAlarmObjInfo)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}
	

	/** {@inheritDoc} */
	public void deserialize(Decoder dec) throws FStruException
	{
		QAsnProjectAlarmObjInfo tmp;
		int seq_of_nr = dec.deserializeSequenceOf();
		// Records are appended to whatever the list already holds; the decoder's finishedBy result
		// ends the loop, so an empty encoded list adds nothing.
		while (!dec.finishedBy(seq_of_nr)) {
			tmp = new QAsnProjectAlarmObjInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	

	/** {@inheritDoc} */
	public void print(PrintStream os, int indent)
	{
		int ii;
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			// Puts a comma between elements and a newline after the last one; an empty list prints
			// the header line followed directly by the closing brace.
			if (!nonePrinted) {
				os.println(',');
			} else {
				nonePrinted = false;
			}
			for (ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			((QAsnProjectAlarmObjInfo)e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for (ii = 0; ii < indent; ++ii) {
			os.print(' ');
		}
		os.print('}');
	}
	

	/** {@inheritDoc} */
	public void print(PrintStream os) {
		print(os, 0);
	}
	
	/** {@inheritDoc} */
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
	
	
}
