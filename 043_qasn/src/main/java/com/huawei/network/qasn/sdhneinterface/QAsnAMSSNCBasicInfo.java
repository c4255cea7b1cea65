/*
 * Carries one record of an octet-string name, a rate, two QAsnAMSTPInfo ends, direction, pretype
 * and a QAsnAMSNVSList, encoded as a single SEQUENCE in declaration order. deserialize reads the
 * members back by position, so adding or reordering a member means changing serialize, deserialize
 * and print together. print produces an indented dump that toString captures.
 */
package com.huawei.network.qasn.sdhneinterface;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnAMSSNCBasicInfo definition.
 * 
 */
public class QAsnAMSSNCBasicInfo implements FStruct {
	// constructor
	public QAsnAMSSNCBasicInfo() {
	}

	// copy constructor
	public QAsnAMSSNCBasicInfo(QAsnAMSSNCBasicInfo arg) {
		// The name bytes go into a new array, so writes to either array stay separate.
		// arg.nativeEMSName must be non-null.
		nativeEMSName = new byte[arg.nativeEMSName.length];
		System.arraycopy(arg.nativeEMSName, 0, nativeEMSName, 0,
				arg.nativeEMSName.length);

		// rate, direction and pretype share BigInteger references, which BigInteger's immutability
		// allows. aEnd, zEnd and additionalInfo get new objects.
		rate = arg.rate;
		aEnd = new QAsnAMSTPInfo(arg.aEnd);
		zEnd = new QAsnAMSTPInfo(arg.zEnd);
		direction = arg.direction;
		pretype = arg.pretype;
		additionalInfo = new QAsnAMSNVSList(arg.additionalInfo);
	}

	/**
	 * Data Members
	 */
	public byte nativeEMSName[]; // OCTET STRING
	public java.math.BigInteger rate;
	/**
	 * aEnd and zEnd exist from construction because deserialize decodes into these instances
	 * instead of assigning new ones.
	 */
	public QAsnAMSTPInfo aEnd =new QAsnAMSTPInfo();
	public QAsnAMSTPInfo zEnd =new QAsnAMSTPInfo();
	/**
	 * direction, pretype and rate start null, and print calls toString on each of them, so all
	 * three must be set before dumping.
	 */
	public java.math.BigInteger direction;
	public java.math.BigInteger pretype;
	public QAsnAMSNVSList additionalInfo = new QAsnAMSNVSList();

	/**
	 * Methods
	 */

	/* Try to serialize */
	public void serialize(Encoder enc) throws FStruException {
		// serializeSequence returns a number naming this open sequence. finishedBy(seq_nr) closes
		// that same sequence, so whatever aEnd, zEnd and additionalInfo write in between stays
		// inside it.
		int seq_nr = enc.serializeSequence();

		enc.serializeOctetString(nativeEMSName);

		enc.serializeInteger(rate);

		aEnd.serialize(enc);

		zEnd.serialize(enc);

		enc.serializeInteger(direction);

		enc.serializeInteger(pretype);

		additionalInfo.serialize(enc);

		enc.finishedBy(seq_nr);
	}

	/* Try to deserialize */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();

		nativeEMSName = dec.deserializeOctetString();

		rate = dec.deserializeInteger();

		// aEnd is read before zEnd to match the write order. Swapping the two calls would put each
		// end's data into the other field.
		aEnd.deserialize(dec);

		zEnd.deserialize(dec);

		direction = dec.deserializeInteger();

		pretype = dec.deserializeInteger();

		additionalInfo.deserialize(dec);

		dec.finishedBy(seq_nr);
	}

	/* Dumps this FStruct object */
	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");

		// data member nativeEMSName
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("nativeEMSName");
		os.print(" = ");
		os.print(net.quarania.util.FStruFormat
				.convertToString(nativeEMSName));
		os.println(',');

		// data member rate
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("rate");
		os.print(" = ");

		os.print(rate.toString());

		os.println(',');

		// data member aEnd
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("aEnd");
		os.print(" = ");

		aEnd.print(os, indent + 2);

		os.println(',');

		// data member zEnd
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("zEnd");
		os.print(" = ");

		zEnd.print(os, indent + 2);

		os.println(',');

		// data member direction
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("direction");
		os.print(" = ");

		os.print(direction.toString());

		os.println(',');

		// data member pretype
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("pretype");
		os.print(" = ");

		os.print(pretype.toString());

		os.println(',');

		// data member additionalInfo
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("additionalInfo");
		os.print(" = ");

		additionalInfo.print(os, indent + 2);

		// The last member ends with a newline instead of a comma. The closing brace goes at the
		// caller's indent with no trailing newline, so a parent printer can follow it directly
		// with ",".
		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	/* Dumps this FStruct object without indentation */
	public void print(java.io.PrintStream os) {
		print(os, 0);
	}

	/* return the dump of this FStruct object in a string */
	@Override
	public String toString() {
		// print out the structure to a byte array output stream
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();

		return baos.toString();
	}
} /* end of QAsnAMSSNCBasicInfo */
