/*
 * Holds a request for the stack paths of one network element and converts it to and from a
 * sequence. neID is always encoded first. postrStackInfo and postrInterface follow only when
 * non-null, under implicit tags (2, 0) and (2, 1). deserialize reads the same order and tags back.
 * print and toString produce an indented text view of the fields that are set.
 */
package com.huawei.network.qasn.m_q_ip_pathview;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPvModelGetStackPathsReq implements FStruct {

	/**
	 * -1 means the element ID has not been set. The value is always encoded.
	 */
	public int neID;
	public byte[] postrStackInfo;
	public byte[] postrInterface;

	public QAsnPvModelGetStackPathsReq() {

		neID = -1;
		postrStackInfo = null;
		postrInterface = null;
	}

	/**
	 * Both byte arrays are copied into new arrays, and a null array in arg stays null in the copy.
	 */
	public QAsnPvModelGetStackPathsReq(QAsnPvModelGetStackPathsReq arg) {
		neID = arg.neID;
		if (arg.postrStackInfo != null) {
			postrStackInfo = (byte[]) new byte[arg.postrStackInfo.length];
			System.arraycopy(arg.postrStackInfo, 0, postrStackInfo, 0, arg.postrStackInfo.length);
		}
		if (arg.postrInterface != null) {
			postrInterface = (byte[]) new byte[arg.postrInterface.length];
			System.arraycopy(arg.postrInterface, 0, postrInterface, 0, arg.postrInterface.length);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		// neID goes first without a tag, matching the first read in deserialize.
		enc.serializeInteger(java.math.BigInteger.valueOf(neID));
		// Optional octet strings are tagged in field order: (2, 0) for postrStackInfo and (2, 1)
		// for postrInterface.
		if (postrStackInfo != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(postrStackInfo);
		}
		if (postrInterface != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeOctetString(postrInterface);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		java.math.BigInteger bi;
		bi = dec.deserializeInteger();
		if (null != bi) {
			neID = bi.intValue();
		}
		// A field is read only when isNextOptional reports false for its tag. A skipped field
		// keeps its previous value.
		if (!(dec.isNextOptional(Decoder.buildTag(2, 0)))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			postrStackInfo = (byte[]) dec.deserializeOctetString();
		}
		if (!(dec.isNextOptional(Decoder.buildTag(2, 1)))) {
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			postrInterface = (byte[]) dec.deserializeOctetString();
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Field lines are indented by indent + 2 spaces, and the closing brace by indent spaces with
	 * no newline after it.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("neID = ");
		os.print(neID);
		os.println(',');
		if (postrStackInfo != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("postrStackInfo = ");
			os.print(FStruFormat.convertToString((byte[]) postrStackInfo));
			os.println(',');
		}
		if (postrInterface != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			// postrInterface is the last field, so its line ends without a comma.
			os.print("postrInterface = ");
			os.print(FStruFormat.convertToString((byte[]) postrInterface));
			os.println();
		}
		for (int ii = 0; ii < indent; ++ii) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
