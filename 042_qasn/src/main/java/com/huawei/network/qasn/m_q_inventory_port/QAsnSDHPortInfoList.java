package com.huawei.network.qasn.m_q_inventory_port;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnSDHPortInfoList field SEQUENCE OF structure.
 * <pre>
 * QAsnSDHPortInfoList ::= SEQUENCE OF QAsnSDHPortInfo
 * </pre>
 */
public class QAsnSDHPortInfoList extends Vector implements FStruct
{
	/**
	 * Default constructor.
	 */
	public QAsnSDHPortInfoList() {}

	/**
	 * Copy constructor. Adds all elements of the source list; the elements
	 * themselves are shared, not copied.
	 *
	 * @param o Source object, which shall be copied
	 */
	public QAsnSDHPortInfoList(QAsnSDHPortInfoList o)
	{
		// The copy is shallow: the QAsnSDHPortInfo instances are shared with the source list.
		Enumeration e = o.elements();
		while (e.hasMoreElements())
			addElement((QAsnSDHPortInfo)((QAsnSDHPortInfo)e.nextElement()));
	}

	/** 
	 * Class serialization routine<br>
	 * This function encodes the object to pass object data to remote peer.<br>
	 *
	 * @param enc Reference to current Encoder object
	 * @throws FStruException if object can not be serialized successfully
	 * for any reason, FStruException will be thrown
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		// The elements are written untagged and in Vector order; element order is kept on the
		// wire.
		int seq_of_nr = enc.serializeSequenceOf();	// serialize sequence of header
		Enumeration e = elements();
		// serialize all elements.
		while (e.hasMoreElements())
			((QAsnSDHPortInfo)((QAsnSDHPortInfo)e.nextElement())).serialize(enc);
		enc.finishedBy(seq_of_nr);					// check length on end of sequence of.
	}

	/** 
	 * Class deserialization routine<br>
	 * This function decodes the object data to internal format for further proceeding.
	 *
	 * @param dec Reference to current Decoder object
	 * @throws FStruException if object can not be read successfully
	 * for any reason, FStruException will be thrown
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();	// start sequence of decoding
		// deserialize all elements.
		while (!dec.finishedBy(seq_of_nr))
			{
			QAsnSDHPortInfo tmp = new QAsnSDHPortInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * Print members of object to specified stream. Initial indent will be <CODE>0</CODE>.
	 *
	 * @param os Stream to print to
	 */
	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * Print members of object to specified stream.<br>
	 * Using the <code>indent</code>-parameter, this function can additionally adjust
	 * the preceding indent.
	 *
	 * @param os Stream to print to
	 * @param indent Initial indent of current object
	 */
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;

		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		// print all elements.
		while (e.hasMoreElements()) {
				// Commas go only between elements; the closing newline comes after the last
				// element.
				if (!nonePrinted) os.println(',');
				nonePrinted = false;
				{int ii;for (ii=0; ii<indent+2; ii++) os.print(' ');}
				((QAsnSDHPortInfo)((QAsnSDHPortInfo)e.nextElement())).print(os,indent+2);
				if (!e.hasMoreElements()) os.println();
		}
		{int ii;for (ii=0; ii<indent; ii++) os.print(' ');}
		os.print('}');
	}

	/**
	 * Dumps object members into a string.
	 *
	 * @return String containing values of members to a virtual SEQUENCE
	 */
	@Override
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

} // QAsnSDHPortInfoList
