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
 * QAsnPtnObjIDName ::= SEQUENCE {
 *   --对象类型
 *   objType        INTEGER,
 *     --对象所属设备号
 *   neID           INTEGER,
 *   objID1         [0]INTEGER OPTIONAL,
 *   objID2         [1]INTEGER OPTIONAL,
 *   objID3         [2]INTEGER OPTIONAL,
 *   objID4         [3]INTEGER OPTIONAL,
 *   objName        [4]OCTET STRING OPTIONAL
 * }
 * 
 * </pre>
 */
public class QAsnPtnObjIDName implements FStruct
{
	// data elements defined by ASN.1 notation:

	/**
	 * attribute for field objType as defined in ASN.1 notation as INTEGER
	 */
	public int objType;

	/**
	 * attribute for field neID as defined in ASN.1 notation as INTEGER
	 */
	public int neID;

	/**
	 * attribute for optional field objID1 as defined in ASN.1 notation as [0]INTEGER
	 */
	public Integer objID1;

	/**
	 * attribute for optional field objID2 as defined in ASN.1 notation as [1]INTEGER
	 */
	public Integer objID2;

	/**
	 * attribute for optional field objID3 as defined in ASN.1 notation as [2]INTEGER
	 */
	public Integer objID3;

	/**
	 * attribute for optional field objID4 as defined in ASN.1 notation as [3]INTEGER
	 */
	public Integer objID4;

	/**
	 * attribute for optional field objName as defined in ASN.1 notation as [4]OCTET STRING
	 */
	public byte[] objName;

	// constructors:

	/**
	 * implements default constructor.
	 */
	public QAsnPtnObjIDName()
	{
		// Null marks each OPTIONAL field as absent, so serialize leaves it out of the encoding.
		objID1 = null;
		objID2 = null;
		objID3 = null;
		objID4 = null;
		// Minus one marks a mandatory integer never set; deserialize keeps it if the decoder
		// returns no integer.
		objType = -1;
		neID = -1;
		objName = null;
	} // constructor

	/**
	 * Implements copy constructor.
	 */
	public QAsnPtnObjIDName(QAsnPtnObjIDName arg)
	{
		// copy primitive type attributes:
		objType = arg.objType;
		neID = arg.neID;
		// An absent optional field stays null in the copy, so it remains left out when encoded.
		if (arg.objID1 != null)
		{
			objID1 = (Integer) arg.objID1;
		}
		if (arg.objID2 != null)
		{
			objID2 = (Integer) arg.objID2;
		}
		if (arg.objID3 != null)
		{
			objID3 = (Integer) arg.objID3;
		}
		if (arg.objID4 != null)
		{
			objID4 = (Integer) arg.objID4;
		}
		// objName is copied into a new array, so changing the copy's bytes leaves the source
		// untouched.
		if (arg.objName != null)
		{
			objName = new byte[arg.objName.length];
			System.arraycopy(arg.objName, 0, objName, 0, arg.objName.length);
		}

	} // copy constructor

	/**
	 * Serializes given instance of type QAsnPtnObjIDName.
	 */
	public void serialize(Encoder enc) throws FStruException
	{

		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(BigInteger.valueOf(objType));

		enc.serializeInteger(BigInteger.valueOf(neID));

		if (objID1 != null)
		{
			// Context tag 0 replaces the INTEGER tag so the decoder can tell which optional field
			// is present; tags 1 to 4 follow the same scheme.
			enc.setNextImplicit((Encoder.buildTag(2, 0)));
			enc.serializeInteger(BigInteger.valueOf(objID1.intValue()));
		}

		if (objID2 != null)
		{
			enc.setNextImplicit((Encoder.buildTag(2, 1)));
			enc.serializeInteger(BigInteger.valueOf(objID2.intValue()));
		}

		if (objID3 != null)
		{
			enc.setNextImplicit((Encoder.buildTag(2, 2)));
			enc.serializeInteger(BigInteger.valueOf(objID3.intValue()));
		}

		if (objID4 != null)
		{
			enc.setNextImplicit((Encoder.buildTag(2, 3)));
			enc.serializeInteger(BigInteger.valueOf(objID4.intValue()));
		}

		if (objName != null)
		{
			enc.setNextImplicit((Encoder.buildTag(2, 4)));
			enc.serializeOctetString(objName);
		}

		// Optional fields must be written in tag order 0 to 4, matching the checks in deserialize.
		enc.finishedBy(seq_nr);
	}

	/**
	 * Deserializes and initializes to given instance of type QAsnPtnObjIDName.
	 */
	public void deserialize(Decoder dec) throws FStruException
	{

		int seq_nr = dec.deserializeSequence();

		BigInteger bi;

		bi = dec.deserializeInteger();
		if (null != bi)
		{
			objType = bi.intValue();
		}

		bi = dec.deserializeInteger();
		if (null != bi)
		{
			neID = bi.intValue();
		}

		// isNextOptional is true when the field is absent, so the block runs only when a [0]
		// element comes next.
		if (!dec.isNextOptional((Decoder.buildTag(2, 0))))
		{
			// Zero is stored first so the field reads as present even when the decoder returns no
			// integer.
			objID1 = new Integer(0);
			// The implicit tag must be set before reading, or the decoder expects a plain INTEGER
			// tag.
			dec.setNextImplicit((Decoder.buildTag(2, 0)));
			bi = dec.deserializeInteger();
			if (null != bi)
			{
				objID1 = bi.intValue();
			}
		}

		if (!dec.isNextOptional((Decoder.buildTag(2, 1))))
		{
			objID2 = new Integer(0);
			dec.setNextImplicit((Decoder.buildTag(2, 1)));
			bi = dec.deserializeInteger();
			if (null != bi)
			{
				objID2 = bi.intValue();
			}
		}

		if (!dec.isNextOptional((Decoder.buildTag(2, 2))))
		{
			objID3 = new Integer(0);
			dec.setNextImplicit((Decoder.buildTag(2, 2)));
			bi = dec.deserializeInteger();
			if (null != bi)
			{
				objID3 = bi.intValue();
			}
		}

		if (!dec.isNextOptional((Decoder.buildTag(2, 3))))
		{
			objID4 = new Integer(0);
			dec.setNextImplicit((Decoder.buildTag(2, 3)));
			bi = dec.deserializeInteger();
			if (null != bi)
			{
				objID4 = bi.intValue();
			}
		}

		// Unlike the integers, objName takes whatever the decoder returns, which can be null.
		if (!dec.isNextOptional((Decoder.buildTag(2, 4))))
		{
			dec.setNextImplicit((Decoder.buildTag(2, 4)));
			objName = dec.deserializeOctetString();
		}

		dec.finishedBy(seq_nr);
	}

	/**
	 * Prints out given element of type QAsnPtnObjIDName.
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("objType = ");
		os.print(objType);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("neID = ");
		os.print(neID);
		os.println(',');

		if (objID1 != null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("objID1 = ");
			os.print(objID1.toString());
			// Absent optional fields print nothing; the fixed fields before them always end with a
			// comma.
			os.println(',');
		}

		if (objID2 != null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("objID2 = ");
			os.print(objID2.toString());
			os.println(',');
		}

		if (objID3 != null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("objID3 = ");
			os.print(objID3.toString());
			os.println(',');
		}

		if (objID4 != null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("objID4 = ");
			os.print(objID4.toString());
			os.println(',');
		}

		if (objName != null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("objName = ");
			os.print(FStruFormat.convertToString(objName));
			os.println();
		}

		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	/**
	 * Prints out given element of type QAsnPtnObjIDName.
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
