package com.huawei.network.qasn.sdhneinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * QAsnAMSNameAndStringValue structure
 * 
 * <pre>
 * 
 *  QAsnAMSNameAndStringValue ::= SEQUENCE 
 *  {
 *      name                        OCTET STRING, 
 *      value                       OCTET STRING, 
 *  }
 * 
 * &#064;field name name
 * &#064;field value value
 * 
 * </pre>
 */
public class QAsnAMSNameAndStringValue implements FStruct {
	// field
	public byte[] name;
	/**
	 * Both arrays have no default and stay null until set or decoded.
	 */
	public byte[] value;

	// constructors

	/**
	 * Default constructor. Constructs an object of type
	 * QAsnAMSNameAndStringValue
	 */
	public QAsnAMSNameAndStringValue() {
	}

	/**
	 * Copy constructor. Constructs an object of type
	 * QAsnAMSNameAndStringValue and initializes its fields by the fields of a
	 * given QAsnAMSNameAndStringValue object.
	 * 
	 * @param arg
	 *            : A QAsnAMSNameAndStringValue object, which fields are used to
	 *            initialize the corresponding fields od constructed object.
	 */
	public QAsnAMSNameAndStringValue(QAsnAMSNameAndStringValue arg) {
		// Deep-copies both arrays, so the copy does not share byte storage with the source; both
		// source arrays must be non-null.
		name = new byte[arg.name.length];
		System.arraycopy(arg.name, 0, name, 0, arg.name.length);
		value = new byte[arg.value.length];
		System.arraycopy(arg.value, 0, value, 0, arg.value.length);
	}

	// method section

	/**
	 * Serializes QAsnAMSNameAndStringValue object.
	 * 
	 * @param enc
	 *            : Encoder object.
	 * @throws FStruException
	 *             If any serialization error occurs.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		// name must be written before value; deserialize reads them in that same order.
		enc.serializeOctetString(name);
		enc.serializeOctetString(value);
		enc.finishedBy(seq_nr);
	}

	/**
	 * Deserializes QAsnAMSNameAndStringValue object.
	 * 
	 * @param dec
	 *            : Decoder object.
	 * @throws FStruException
	 *             If any deserialization error occurs.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// The decoder's result is stored as-is, with no null check.
		name = dec.deserializeOctetString();
		value = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}

	/**
	 * Prints contents of object type QAsnAMSNameAndStringValue to PrintStream.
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
		os.print("name = ");
		// The raw bytes are converted for display only; the stored arrays are left unchanged.
		os.print(FStruFormat.convertToString(name));
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("value = ");
		os.print(FStruFormat.convertToString(value));
		os.println();
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * Returns a string representing object of type QAsnAMSNameAndStringValue.
	 * 
	 * @return A string representing QAsnAMSNameAndStringValue object.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
