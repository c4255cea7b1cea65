package com.huawei.network.qasn.asnptncommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * SEQUENCE type generated from ASN.1 notation.
 * 
 * <pre>
 * 
 * QAsnVirPort ::=          SEQUENCE
 * {
 *   neID                   INTEGER,
 *   slotID                 INTEGER,
 *   boardType              INTEGER,
 *   boardTypeName          OCTET STRING,
 *   portID                 INTEGER,
 *   portName               OCTET STRING,
 *   portType               INTEGER
 * }
 * 
 * </pre>
 */
public class QAsnVirPort implements FStruct
{
	// data elements defined by ASN.1 notation:

	/**
	 * attribute for field neID as defined in ASN.1 notation as INTEGER
	 */
	public int neID;

	/**
	 * attribute for field slotID as defined in ASN.1 notation as INTEGER
	 */
	public int slotID;

	/**
	 * attribute for field boardType as defined in ASN.1 notation as INTEGER
	 */
	public int boardType;

	/**
	 * the array to hold data of field boardTypeName as defined in ASN.1 notation as OCTET STRING
	 */
	public byte[] boardTypeName;

	/**
	 * attribute for field portID as defined in ASN.1 notation as INTEGER
	 */
	public int portID;

	/**
	 * the array to hold data of field portName as defined in ASN.1 notation as OCTET STRING
	 */
	public byte[] portName;

	/**
	 * attribute for field portType as defined in ASN.1 notation as INTEGER
	 */
	public int portType;

	// constructors:

	/**
	 * implements default constructor.
	 */
	public QAsnVirPort()
	{
		// Minus one marks an integer never set; deserialize keeps it when the decoder returns no
		// integer.
		neID = -1;
		slotID = -1;
		boardType = -1;
		// The byte arrays start null and are filled by deserialize; serialize and the copy
		// constructor expect them set.
		boardTypeName = null;

		// array boardTypeName created by decoder:
		portID = -1;

		portName = null;

		// array portName created by decoder:
		portType = -1;

	} // constructor

	/**
	 * Implements copy constructor.
	 */
	public QAsnVirPort(QAsnVirPort arg)
	{
		// copy primitive type attributes:
		neID = arg.neID;
		slotID = arg.slotID;
		boardType = arg.boardType;

		// copy array attribute "boardTypeName":
		boardTypeName = new byte[arg.boardTypeName.length];
		System.arraycopy(arg.boardTypeName, 0, boardTypeName, 0, arg.boardTypeName.length);

		portID = arg.portID;

		// copy array attribute "portName":
		portName = new byte[arg.portName.length];
		System.arraycopy(arg.portName, 0, portName, 0, arg.portName.length);

		portType = arg.portType;

	} // copy constructor

	/**
	 * Serializes given instance of type QAsnVirPort.
	 */
	public void serialize(Encoder enc) throws FStruException
	{

		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(BigInteger.valueOf(neID));

		enc.serializeInteger(BigInteger.valueOf(slotID));

		enc.serializeInteger(BigInteger.valueOf(boardType));

		// Both octet strings are mandatory and written in declared order between the integers.
		enc.serializeOctetString(boardTypeName);

		enc.serializeInteger(BigInteger.valueOf(portID));

		enc.serializeOctetString(portName);

		enc.serializeInteger(BigInteger.valueOf(portType));

		enc.finishedBy(seq_nr);
	}

	/**
	 * Deserializes and initializes to given instance of type QAsnVirPort.
	 */
	public void deserialize(Decoder dec) throws FStruException
	{

		int seq_nr = dec.deserializeSequence();

		BigInteger bi;

		bi = dec.deserializeInteger();
		if (null != bi)
		{
			neID = bi.intValue();
		}

		bi = dec.deserializeInteger();
		if (null != bi)
		{
			slotID = bi.intValue();
		}

		bi = dec.deserializeInteger();
		if (null != bi)
		{
			boardType = bi.intValue();
		}

		// The array returned by the decoder is stored directly and replaces any earlier value.
		boardTypeName = dec.deserializeOctetString();

		bi = dec.deserializeInteger();
		if (null != bi)
		{
			portID = bi.intValue();
		}

		portName = dec.deserializeOctetString();

		bi = dec.deserializeInteger();
		if (null != bi)
		{
			portType = bi.intValue();
		}

		// Field order here must match serialize exactly, as the sequence has no tags to tell
		// fields apart.
		dec.finishedBy(seq_nr);
	}

	/**
	 * Prints out given element of type QAsnVirPort.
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
		os.print("slotID = ");
		os.print(slotID);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("boardType = ");
		os.print(boardType);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("boardTypeName = ");
		// The byte arrays are formatted through FStruFormat, not printed as raw bytes.
		os.print(FStruFormat.convertToString(boardTypeName));
		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("portID = ");
		os.print(portID);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("portName = ");
		os.print(FStruFormat.convertToString(portName));
		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("portType = ");
		os.print(portType);
		os.println();

		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	/**
	 * Prints out given element of type QAsnVirPort.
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
