package com.huawei.network.qasn.sdhneinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * QAsnAMSErrorReason structure
 * 
 * <pre>
 * 
 *  QAsnAMSErrorReason ::= SEQUENCE 
 *  {
 *      strObjName                  OCTET STRING, 
 *      errorReason                 INTEGER, 
 *      strOperDesc                 OCTET STRING, 
 *  }
 * 
 * &#064;field strObjName strObjName
 * &#064;field errorReason errorReason
 * &#064;field strOperDesc strOperDesc
 * 
 * </pre>
 */
public class QAsnAMSErrorReason implements FStruct {
	// field
	public byte[] strObjName;
	/**
	 * Unlike int fields elsewhere, this has no default and stays null until it is set or decoded.
	 */
	public BigInteger errorReason;
	public byte[] strOperDesc;

	// constructors

	/**
	 * Default constructor. Constructs an object of type QAsnAMSErrorReason
	 */
	public QAsnAMSErrorReason() {
	}

	/**
	 * Copy constructor. Constructs an object of type QAsnAMSErrorReason and
	 * initializes its fields by the fields of a given QAsnAMSErrorReason
	 * object.
	 * 
	 * @param arg
	 *            : A QAsnAMSErrorReason object, which fields are used to
	 *            initialize the corresponding fields od constructed object.
	 */
	public QAsnAMSErrorReason(QAsnAMSErrorReason arg) {
		// Both byte arrays in the source must be non-null, or this throws NullPointerException;
		// errorReason is shared, not copied.
		strObjName = new byte[arg.strObjName.length];
		System.arraycopy(arg.strObjName, 0, strObjName, 0,
				arg.strObjName.length);
		errorReason = arg.errorReason;
		strOperDesc = new byte[arg.strOperDesc.length];
		System.arraycopy(arg.strOperDesc, 0, strOperDesc, 0,
				arg.strOperDesc.length);
	}

	// method section

	/**
	 * Serializes QAsnAMSErrorReason object.
	 * 
	 * @param enc
	 *            : Encoder object.
	 * @throws FStruException
	 *             If any serialization error occurs.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		// The order of strObjName, errorReason and strOperDesc must match deserialize exactly.
		enc.serializeOctetString(strObjName);
		enc.serializeInteger(errorReason);
		enc.serializeOctetString(strOperDesc);
		enc.finishedBy(seq_nr);
	}

	/**
	 * Deserializes QAsnAMSErrorReason object.
	 * 
	 * @param dec
	 *            : Decoder object.
	 * @throws FStruException
	 *             If any deserialization error occurs.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		strObjName = dec.deserializeOctetString();
		// Whatever the decoder returns is stored directly, including null, with no fallback value.
		errorReason = dec.deserializeInteger();
		strOperDesc = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}

	/**
	 * Prints contents of object type QAsnAMSErrorReason to PrintStream.
	 * 
	 * @param os
	 *            : PrintStream.
	 * @param indent
	 *            : Number of blanks used for indent if any line.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("strObjName = ");
		os.print(FStruFormat.convertToString(strObjName));
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("errorReason = ");
		// Throws NullPointerException if errorReason was never set or was decoded as null.
		os.print(errorReason.toString());
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("strOperDesc = ");
		os.print(FStruFormat.convertToString(strOperDesc));
		os.println();
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * Returns a string representing object of type QAsnAMSErrorReason.
	 * 
	 * @return A string representing QAsnAMSErrorReason object.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
