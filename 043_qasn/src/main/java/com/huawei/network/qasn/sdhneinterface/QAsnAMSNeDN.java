package com.huawei.network.qasn.sdhneinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnAMSNeDN structure
 * 
 * <pre>
 * 
 *  QAsnAMSNeDN ::= SEQUENCE 
 *  {
 *      agentId                     INTEGER, 
 *      neID                        INTEGER, 
 *  }
 * 
 * &#064;field agentId agentId
 * &#064;field neID neID
 * 
 * </pre>
 */
public class QAsnAMSNeDN implements FStruct {
	// field
	public BigInteger agentId;
	/**
	 * Both ids have no default and stay null until set or decoded.
	 */
	public BigInteger neID;

	// constructors

/**
 * Default constructor. Constructs an object of type QAsnAMSNeDN
 */
	public QAsnAMSNeDN() {
	}

	/**
	 * Copy constructor. Constructs an object of type QAsnAMSNeDN and
	 * initializes its fields by the fields of a given QAsnAMSNeDN object.
	 * 
	 * @param arg
	 *            : A QAsnAMSNeDN object, which fields are used to initialize
	 *            the corresponding fields od constructed object.
	 */
	public QAsnAMSNeDN(QAsnAMSNeDN arg) {
		// The BigInteger references are shared with the source; BigInteger cannot be changed in
		// place, so sharing them is harmless.
		agentId = arg.agentId;
		neID = arg.neID;
	}

	// method section

	/**
	 * Serializes QAsnAMSNeDN object.
	 * 
	 * @param enc
	 *            : Encoder object.
	 * @throws FStruException
	 *             If any serialization error occurs.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		// agentId must be written before neID to match the read order in deserialize.
		enc.serializeInteger(agentId);
		enc.serializeInteger(neID);
		enc.finishedBy(seq_nr);
	}

	/**
	 * Deserializes QAsnAMSNeDN object.
	 * 
	 * @param dec
	 *            : Decoder object.
	 * @throws FStruException
	 *             If any deserialization error occurs.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// Null from the decoder is stored as-is, which makes print fail later.
		agentId = dec.deserializeInteger();
		neID = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}

	/**
	 * Prints contents of object type QAsnAMSNeDN to PrintStream.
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
		os.print("agentId = ");
		// Throws NullPointerException if agentId or neID is null.
		os.print(agentId.toString());
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("neID = ");
		os.print(neID.toString());
		os.println();
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * Returns a string representing object of type QAsnAMSNeDN.
	 * 
	 * @return A string representing QAsnAMSNeDN object.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
