package com.huawei.network.qasn.sdhneinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * AsnGetAllPSNReq structure
 * 
 * <pre>
 * 
 *  AsnGetAllPSNReq ::= SEQUENCE 
 *  {
 *      userID                      INTEGER, 
 *  }
 * 
 * &#064;field userID userID
 * 
 * </pre>
 */
public class AsnGetAllPSNReq implements FStruct {
	// field
	public int userID = -1;

	// constructors

	/**
	 * Default constructor. Constructs an object of type AsnGetAllPSNReq
	 */
	public AsnGetAllPSNReq() {
	}

	/**
	 * Copy constructor. Constructs an object of type AsnGetAllPSNReq and
	 * initializes its fields by the fields of a given AsnGetAllPSNReq object.
	 * 
	 * @param arg
	 *            : A AsnGetAllPSNReq object, which fields are used to
	 *            initialize the corresponding fields od constructed object.
	 */
	public AsnGetAllPSNReq(AsnGetAllPSNReq arg) {
		userID = arg.userID;
	}

	// method section

	/**
	 * Serializes AsnGetAllPSNReq object.
	 * 
	 * @param enc
	 *            : Encoder object.
	 * @throws FStruException
	 *             If any serialization error occurs.
	 */
	public void serialize(Encoder enc) throws FStruException {
		// The marker returned here must be passed to finishedBy so the encoder can close this
		// sequence; every field must be written between the two calls.
		int seq_nr = enc.serializeSequence();
		// userID is widened to a BigInteger for the encoder; the default of -1 is sent as-is when
		// the field was never set.
		enc.serializeInteger(BigInteger.valueOf(userID));
		enc.finishedBy(seq_nr);
	}

	/**
	 * Deserializes AsnGetAllPSNReq object.
	 * 
	 * @param dec
	 *            : Decoder object.
	 * @throws FStruException
	 *             If any deserialization error occurs.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi;
		bi = dec.deserializeInteger();
		// A null integer from the decoder leaves userID at its previous value, which is -1 on a
		// fresh object.
		if (null != bi) {
			// intValue keeps only the low 32 bits, so a wire value outside the int range is
			// silently truncated.
			userID = bi.intValue();
		}
		// Closes the sequence opened above; fields must be read in the same order they were
		// written.
		dec.finishedBy(seq_nr);
	}

	/**
	 * Prints contents of object type AsnGetAllPSNReq to PrintStream.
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
		os.print("userID = ");
		os.print(userID);
		os.println();
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * Returns a string representing object of type AsnGetAllPSNReq.
	 * 
	 * @return A string representing AsnGetAllPSNReq object.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
