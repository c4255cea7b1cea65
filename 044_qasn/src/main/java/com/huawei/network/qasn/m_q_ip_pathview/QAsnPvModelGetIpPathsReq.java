/*
 * Holds a request for the IP paths of one network element and converts it to and from a sequence
 * through the Encoder and Decoder. neID is always written first as an integer. Then each non-null
 * optional field follows in declaration order under its own implicit tag, (2, 0) to (2, 5).
 * deserialize reads in the same order, so any added, moved or renumbered field must change both
 * methods together. print renders the same fields as indented text, and toString captures that
 * text in a string.
 */
package com.huawei.network.qasn.m_q_ip_pathview;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPvModelGetIpPathsReq implements FStruct {

	/**
	 * -1 marks an unset element ID. This field has no null state, so serialize always writes it.
	 */
	public int neID;
	/**
	 * Each field from here on is optional and null when absent. serialize and print skip null
	 * fields. deserialize fills a field only when the decoder yields it.
	 */
	public byte[] postrVrfName;
	public java.math.BigInteger poiInLabel;
	public byte[] postrDestination;
	public byte[] postrInInterfaceName;
	public byte[] postrIpPrefix;
	public java.math.BigInteger poiMask;

	public QAsnPvModelGetIpPathsReq() {

		neID = -1;
		postrVrfName = null;
		poiInLabel = null;
		postrDestination = null;
		postrInInterfaceName = null;
		postrIpPrefix = null;
		poiMask = null;
	}

	/**
	 * Byte arrays are copied into new arrays, so either object can be changed without affecting
	 * the other. BigInteger values are shared, which is enough because BigInteger is immutable.
	 * Fields that are null in arg stay null here.
	 */
	public QAsnPvModelGetIpPathsReq(QAsnPvModelGetIpPathsReq arg) {
		neID = arg.neID;
		if (arg.postrVrfName != null) {
			postrVrfName = (byte[]) new byte[arg.postrVrfName.length];
			System.arraycopy(arg.postrVrfName, 0, postrVrfName, 0, arg.postrVrfName.length);
		}
		if (arg.poiInLabel != null) {
			poiInLabel = arg.poiInLabel;
		}
		if (arg.postrDestination != null) {
			postrDestination = (byte[]) new byte[arg.postrDestination.length];
			System.arraycopy(arg.postrDestination, 0, postrDestination, 0, arg.postrDestination.length);
		}
		if (arg.postrInInterfaceName != null) {
			postrInInterfaceName = (byte[]) new byte[arg.postrInInterfaceName.length];
			System.arraycopy(arg.postrInInterfaceName, 0, postrInInterfaceName, 0, arg.postrInInterfaceName.length);
		}
		if (arg.postrIpPrefix != null) {
			postrIpPrefix = (byte[]) new byte[arg.postrIpPrefix.length];
			System.arraycopy(arg.postrIpPrefix, 0, postrIpPrefix, 0, arg.postrIpPrefix.length);
		}
		if (arg.poiMask != null) {
			poiMask = arg.poiMask;
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		// seq_nr identifies the opened sequence. It must be passed to finishedBy after the last
		// field so the encoder can close that same sequence.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(java.math.BigInteger.valueOf(neID));
		if (postrVrfName != null) {
			// setNextImplicit applies to the value written right after it. The tag number is the
			// field's position among the optional fields, and deserialize expects the same
			// numbers.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(postrVrfName);
		}
		if (poiInLabel != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(poiInLabel);
		}
		if (postrDestination != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeOctetString(postrDestination);
		}
		if (postrInInterfaceName != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeOctetString(postrInInterfaceName);
		}
		if (postrIpPrefix != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeOctetString(postrIpPrefix);
		}
		if (poiMask != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			enc.serializeInteger(poiMask);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		java.math.BigInteger bi;
		// A null result leaves neID at its current value, which is -1 on a new object. intValue
		// keeps only the low 32 bits, so a decoded 4294967297 becomes 1.
		bi = dec.deserializeInteger();
		if (null != bi) {
			neID = bi.intValue();
		}
		// An optional field is read only when isNextOptional reports false for its tag. The tag is
		// then set as implicit so the value is decoded under it. Otherwise the field keeps its
		// previous value.
		if (!(dec.isNextOptional(Decoder.buildTag(2, 0)))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			postrVrfName = (byte[]) dec.deserializeOctetString();
		}
		if (!(dec.isNextOptional(Decoder.buildTag(2, 1)))) {
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poiInLabel = dec.deserializeInteger();
		}
		if (!(dec.isNextOptional(Decoder.buildTag(2, 2)))) {
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			postrDestination = (byte[]) dec.deserializeOctetString();
		}
		if (!(dec.isNextOptional(Decoder.buildTag(2, 3)))) {
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			postrInInterfaceName = (byte[]) dec.deserializeOctetString();
		}
		if (!(dec.isNextOptional(Decoder.buildTag(2, 4)))) {
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			postrIpPrefix = (byte[]) dec.deserializeOctetString();
		}
		if (!(dec.isNextOptional(Decoder.buildTag(2, 5)))) {
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			poiMask = dec.deserializeInteger();
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Writes the header line, then each field after indent + 2 spaces, then the closing brace
	 * after indent spaces. No newline follows the brace, so an enclosing print can add its own
	 * separator. With indent 2, fields start after 4 spaces and the brace after 2.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("neID = ");
		os.print(neID);
		os.println(',');
		if (postrVrfName != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("postrVrfName = ");
			os.print(FStruFormat.convertToString((byte[]) postrVrfName));
			os.println(',');
		}
		if (poiInLabel != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("poiInLabel = ");
			os.print(poiInLabel.toString());
			os.println(',');
		}
		if (postrDestination != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("postrDestination = ");
			os.print(FStruFormat.convertToString((byte[]) postrDestination));
			os.println(',');
		}
		if (postrInInterfaceName != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("postrInInterfaceName = ");
			os.print(FStruFormat.convertToString((byte[]) postrInInterfaceName));
			os.println(',');
		}
		if (postrIpPrefix != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("postrIpPrefix = ");
			os.print(FStruFormat.convertToString((byte[]) postrIpPrefix));
			os.println(',');
		}
		// The poiMask line is the only one written without a trailing comma.
		if (poiMask != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("poiMask = ");
			os.print(poiMask.toString());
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
	 * Runs print at indent 0 into memory and decodes the bytes with the platform default charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
