package com.huawei.network.qasn.asnptncommon;

import com.huawei.network.qasn.m_q_common.QAsnIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE type generated from ASN.1 notation.
 * 
 * <pre>
 * 
 * QAsnObjID ::= SEQUENCE
 * {
 *   neID         INTEGER,
 *   objIDList    QAsnIntList
 * }
 * 
 * </pre>
 */
public class QAsnObjID implements FStruct
{
	// data elements defined by ASN.1 notation:

	/**
	 * attribute for field neID as defined in ASN.1 notation as INTEGER
	 */
	public int neID;

	/**
	 * attribute for field objIDList as defined in ASN.1 notation as QAsnIntList
	 */
	public QAsnIntList objIDList;

	// constructors:

	/**
	 * implements default constructor.
	 */
	public QAsnObjID()
	{
		// The list is created up front so serialize, deserialize and print can use it without a
		// null check.
		objIDList = new QAsnIntList();
		// Minus one marks a value never set; deserialize keeps it when the decoder returns no
		// integer.
		neID = -1;
	} // constructor

	/**
	 * Implements copy constructor.
	 */
	public QAsnObjID(QAsnObjID arg)
	{
		// copy primitive type attributes:
		neID = arg.neID;

		// copy structured type attributes:
		objIDList = new QAsnIntList(arg.objIDList);

	} // copy constructor

	/**
	 * Serializes given instance of type QAsnObjID.
	 */
	public void serialize(Encoder enc) throws FStruException
	{

		int seq_nr = enc.serializeSequence();

		// Field order must match the ASN.1 SEQUENCE, neID before objIDList, or a peer decodes the
		// wrong fields.
		enc.serializeInteger(BigInteger.valueOf(neID));

		objIDList.serialize(enc);

		// Closes the sequence opened above with the number it returned, so nested encodings stay
		// balanced.
		enc.finishedBy(seq_nr);
	}

	/**
	 * Deserializes and initializes to given instance of type QAsnObjID.
	 */
	public void deserialize(Decoder dec) throws FStruException
	{

		int seq_nr = dec.deserializeSequence();

		BigInteger bi;

		bi = dec.deserializeInteger();
		// A null integer leaves neID at its earlier value, -1 on a new instance.
		if (null != bi)
		{
			neID = bi.intValue();
		}

		// Decodes into the existing list object, so entries are appended to whatever it already
		// holds.
		objIDList.deserialize(dec);

		dec.finishedBy(seq_nr);
	}

	/**
	 * Prints out given element of type QAsnObjID.
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("neID = ");
		os.print(neID);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("objIDList = ");
		objIDList.print(os, indent + 2);
		os.println();

		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	/**
	 * Prints out given element of type QAsnObjID.
	 */
	public void print(PrintStream os)
	{
		print(os, 0);
	}

	/**
	 * Returns contents of this instance as a string. For structured types, the content of the
	 * components are recursively printed out with indentation to show structure of the whole value.
	 */
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);

		print(ps);

		ps.close();
		return baos.toString();
	}

};
