package com.huawei.network.qasn.m_q_trunklink_corba;

import com.huawei.network.qasn.m_q_common.QAsnStrList;
import com.huawei.network.qasn.m_q_inventory_ipbase.QAsnMstpPortIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/** Struct for sequence QAsnTrunkLinkAttr */
public class QAsnTrunkLinkAttr implements FStruct
{
	/**
	 * The byte arrays and BigIntegers start as null; every one must be set before serialize, print
	 * or the copy constructor are used.
	 */
	public byte[] label;
	public byte[] owner;
	public byte[] nativeEMSName;
	public byte[] uniqueID;
	public BigInteger bandNum;
	public BigInteger direction;
	public BigInteger level;
	public BigInteger activeState;
	public BigInteger isTerminal;
	/**
	 * The nested structs are created up front so serialize and deserialize can call into them
	 * directly.
	 */
	public QAsnMstpPortIndex srcTP = new QAsnMstpPortIndex();
	public QAsnMstpPortIndex snkTP = new QAsnMstpPortIndex();
	public BigInteger serverTrailLevel;
	public QAsnStrList serverTrailIDList = new QAsnStrList();

	/** Empty constructor */
	public QAsnTrunkLinkAttr()
	{
	}

	/** Copy constructor */
	public QAsnTrunkLinkAttr(QAsnTrunkLinkAttr arg)
	{
		// Each byte array is copied into a fresh array so the two objects do not share mutable
		// bytes; any null array in the source throws NullPointerException.
		label = new byte[arg.label.length];
		System.arraycopy(arg.label, 0, label, 0, arg.label.length);
		owner = new byte[arg.owner.length];
		System.arraycopy(arg.owner, 0, owner, 0, arg.owner.length);
		nativeEMSName = new byte[arg.nativeEMSName.length];
		System.arraycopy(arg.nativeEMSName, 0, nativeEMSName, 0, arg.nativeEMSName.length);
		uniqueID = new byte[arg.uniqueID.length];
		System.arraycopy(arg.uniqueID, 0, uniqueID, 0, arg.uniqueID.length);
		// BigIntegers are immutable, so sharing references is as good as copying them.
		bandNum = arg.bandNum;
		direction = arg.direction;
		level = arg.level;
		activeState = arg.activeState;
		isTerminal = arg.isTerminal;
		// The nested structs and the list are copied through their own copy constructors, which
		// decide how deep each copy goes.
		srcTP = new QAsnMstpPortIndex(arg.srcTP);
		snkTP = new QAsnMstpPortIndex(arg.snkTP);
		serverTrailLevel = arg.serverTrailLevel;
		serverTrailIDList = new QAsnStrList(arg.serverTrailIDList);
	}

	/**
	* Encodes an instance of this class into the provided Encoder
	* @param		enc	The Encoder, not <code>null</code>
	* @throws	FStruException	Encoding problem
	*/
	public void serialize(Encoder enc)
	throws FStruException
	{
		// The thirteen fields are written in a fixed order that deserialize mirrors; adding,
		// removing or reordering a field here requires the same change there and on the other side
		// of the link.
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(label);
		enc.serializeOctetString(owner);
		enc.serializeOctetString(nativeEMSName);
		enc.serializeOctetString(uniqueID);
		enc.serializeInteger(bandNum);
		enc.serializeInteger(direction);
		enc.serializeInteger(level);
		enc.serializeInteger(activeState);
		enc.serializeInteger(isTerminal);
		// srcTP is written before snkTP, and the decoder depends on that order to tell them apart.
		srcTP.serialize(enc);
		snkTP.serialize(enc);
		enc.serializeInteger(serverTrailLevel);
		serverTrailIDList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	/**
	* Decodes an instance of this class from the provided Decoder
	* @param		dec	The Decoder, not <code>null</code>
	* @throws	FStruException	Decoding problem
	*/
	public void deserialize(Decoder dec)
	throws FStruException
	{
		// Nested structs and the list are decoded into the existing instances, so the list gathers
		// entries if this object is decoded more than once.
		int seq_nr = dec.deserializeSequence();
		label = dec.deserializeOctetString();
		owner = dec.deserializeOctetString();
		nativeEMSName = dec.deserializeOctetString();
		uniqueID = dec.deserializeOctetString();
		bandNum = dec.deserializeInteger();
		direction = dec.deserializeInteger();
		level = dec.deserializeInteger();
		activeState = dec.deserializeInteger();
		isTerminal = dec.deserializeInteger();
		srcTP.deserialize(dec);
		snkTP.deserialize(dec);
		serverTrailLevel = dec.deserializeInteger();
		serverTrailIDList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	* Prints out the content of this class in textual form on
	* the provided PrintStream.
	* @param	os	Stream to print on
	* @param	indent	Number of leading spaces
	*/
	public void print(PrintStream os, int indent)
	{
		int ii;
		/* print formatting */
		os.println("{ -- SEQUENCE --");
		/* print formatting */
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("label = ");
		// Byte arrays go through FStruFormat for display, while BigIntegers use toString and throw
		// NullPointerException if unset.
		os.print(FStruFormat.convertToString(label));
		os.println(',');
		/* print formatting */
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("owner = ");
		os.print(FStruFormat.convertToString(owner));
		os.println(',');
		/* print formatting */
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("nativeEMSName = ");
		os.print(FStruFormat.convertToString(nativeEMSName));
		os.println(',');
		/* print formatting */
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("uniqueID = ");
		os.print(FStruFormat.convertToString(uniqueID));
		os.println(',');
		/* print formatting */
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("bandNum = ");
		os.print(bandNum.toString());
		os.println(',');
		/* print formatting */
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("direction = ");
		os.print(direction.toString());
		os.println(',');
		/* print formatting */
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("level = ");
		os.print(level.toString());
		os.println(',');
		/* print formatting */
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("activeState = ");
		os.print(activeState.toString());
		os.println(',');
		/* print formatting */
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("isTerminal = ");
		os.print(isTerminal.toString());
		os.println(',');
		/* print formatting */
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("srcTP = ");
		srcTP.print(os, indent + 2);
		os.println(',');
		/* print formatting */
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("snkTP = ");
		snkTP.print(os, indent + 2);
		os.println(',');
		/* print formatting */
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("serverTrailLevel = ");
		os.print(serverTrailLevel.toString());
		os.println(',');
		/* print formatting */
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("serverTrailIDList = ");
		serverTrailIDList.print(os, indent + 2);
		os.println();
		/* print formatting */
		for (ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}

	/**
	* Prints out the content of this class in textual form on
	* the provided PrintStream.
	* @param	os	Stream to print on
	*/
	public void print(PrintStream os)
	{
		print( os, 0 );
	}

	/**
	* Returns a String representation of this class.
	* @return	The textual representation of this class.
	*/
	@Override
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream( baos );
		this.print( ps );
		ps.close();
		return baos.toString();
	}
}
