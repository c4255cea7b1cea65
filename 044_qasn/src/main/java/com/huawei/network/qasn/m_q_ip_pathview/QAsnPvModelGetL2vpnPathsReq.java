/*
 * Holds a request for the L2VPN paths of one network element and converts it to and from a
 * sequence through the Encoder and Decoder. neID is always encoded first. Then the four optional
 * fields follow in declaration order, each only when non-null, under implicit tags (2, 0) to (2,
 * 3). deserialize must read in that same order with the same tag numbers. print and toString give
 * an indented text form of the fields that are set.
 */
package com.huawei.network.qasn.m_q_ip_pathview;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPvModelGetL2vpnPathsReq implements FStruct {

	/**
	 * Defaults to -1 when unset. It is always encoded, because an int cannot be null.
	 */
	public int neID;
	/**
	 * This field and the three after it are null when absent. Absent fields are neither encoded
	 * nor printed.
	 */
	public byte[] postrAcInterfaceName;
	public java.math.BigInteger poiLabel;
	public byte[] postrMac;
	public byte[] postrVsiName;

	public QAsnPvModelGetL2vpnPathsReq() {

		neID = -1;
		postrAcInterfaceName = null;
		poiLabel = null;
		postrMac = null;
		postrVsiName = null;
	}

	/**
	 * Each byte array gets its own new array, so later edits to one object do not show in the
	 * other. poiLabel keeps the same immutable BigInteger reference.
	 */
	public QAsnPvModelGetL2vpnPathsReq(QAsnPvModelGetL2vpnPathsReq arg) {
		neID = arg.neID;
		if (arg.postrAcInterfaceName != null) {
			postrAcInterfaceName = (byte[]) new byte[arg.postrAcInterfaceName.length];
			System.arraycopy(arg.postrAcInterfaceName, 0, postrAcInterfaceName, 0, arg.postrAcInterfaceName.length);
		}
		if (arg.poiLabel != null) {
			poiLabel = arg.poiLabel;
		}
		if (arg.postrMac != null) {
			postrMac = (byte[]) new byte[arg.postrMac.length];
			System.arraycopy(arg.postrMac, 0, postrMac, 0, arg.postrMac.length);
		}
		if (arg.postrVsiName != null) {
			postrVsiName = (byte[]) new byte[arg.postrVsiName.length];
			System.arraycopy(arg.postrVsiName, 0, postrVsiName, 0, arg.postrVsiName.length);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		// Opens the sequence. The returned number must be passed to finishedBy at the end to close
		// this sequence.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(java.math.BigInteger.valueOf(neID));
		if (postrAcInterfaceName != null) {
			// The implicit tag set here applies to the octet string written next. Tag numbers 0 to
			// 3 follow field order and must match deserialize.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(postrAcInterfaceName);
		}
		if (poiLabel != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(poiLabel);
		}
		if (postrMac != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeOctetString(postrMac);
		}
		if (postrVsiName != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeOctetString(postrVsiName);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		java.math.BigInteger bi;
		// neID is left unchanged when the decoder returns null. Values wider than 32 bits are
		// truncated by intValue to their low 32 bits.
		bi = dec.deserializeInteger();
		if (null != bi) {
			neID = bi.intValue();
		}
		// A field is decoded only when isNextOptional returns false for its tag. When it returns
		// true, the field keeps whatever it held before this call.
		if (!(dec.isNextOptional(Decoder.buildTag(2, 0)))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			postrAcInterfaceName = (byte[]) dec.deserializeOctetString();
		}
		if (!(dec.isNextOptional(Decoder.buildTag(2, 1)))) {
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poiLabel = dec.deserializeInteger();
		}
		if (!(dec.isNextOptional(Decoder.buildTag(2, 2)))) {
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			postrMac = (byte[]) dec.deserializeOctetString();
		}
		if (!(dec.isNextOptional(Decoder.buildTag(2, 3)))) {
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			postrVsiName = (byte[]) dec.deserializeOctetString();
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Fields are indented by indent + 2 spaces and the closing brace by indent spaces, with no
	 * newline after the brace. For indent 0 that gives two spaces before each field line.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("neID = ");
		os.print(neID);
		os.println(',');
		if (postrAcInterfaceName != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("postrAcInterfaceName = ");
			os.print(FStruFormat.convertToString((byte[]) postrAcInterfaceName));
			os.println(',');
		}
		if (poiLabel != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("poiLabel = ");
			os.print(poiLabel.toString());
			os.println(',');
		}
		if (postrMac != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("postrMac = ");
			os.print(FStruFormat.convertToString((byte[]) postrMac));
			os.println(',');
		}
		if (postrVsiName != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("postrVsiName = ");
			os.print(FStruFormat.convertToString((byte[]) postrVsiName));
			// postrVsiName is printed last, so its line ends without a comma.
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

	/**
	 * Captures print at indent 0 as a string, using the platform default charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
