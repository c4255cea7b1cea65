/*
 * Describes a tunnel's bandwidth settings as three integers and seven byte strings in a mixed
 * order. serialize writes the ten fields in declaration order inside one sequence, and deserialize
 * reads them back in that exact order, so the integer and octet-string calls must line up one for
 * one between the two methods. Integer fields start at -1 and are replaced only when the decoder
 * returns a value, while the byte arrays start null and take whatever the decoder returns. print
 * writes an indented dump, which toString captures.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnTunnelBandWidthAttr implements FStruct {
	public int iWidthType = -1;
	public byte[] strWidthValue;
	public byte[] strRemainValue;
	public int iOperMask = -1;
	public byte[] strPIR;
	public byte[] strCBS;
	public byte[] strPBS;
	public int iRateLimite = -1;
	public byte[] strPredeployBandWidth;
	public byte[] strDownSrvBandWidth;

	public QAsnSdnTunnelBandWidthAttr() {
	}

	/**
	 * Allocates a fresh array for each of the seven byte fields so the copy owns its data. All
	 * seven must be non-null in arg, because their lengths are read before copying; a copy of a
	 * default-constructed object therefore throws NullPointerException.
	 */
	public QAsnSdnTunnelBandWidthAttr(QAsnSdnTunnelBandWidthAttr arg) {
		this.iWidthType = arg.iWidthType;
		this.strWidthValue = new byte[arg.strWidthValue.length];
		System.arraycopy(arg.strWidthValue, 0, this.strWidthValue, 0, arg.strWidthValue.length);
		this.strRemainValue = new byte[arg.strRemainValue.length];
		System.arraycopy(arg.strRemainValue, 0, this.strRemainValue, 0, arg.strRemainValue.length);
		this.iOperMask = arg.iOperMask;
		this.strPIR = new byte[arg.strPIR.length];
		System.arraycopy(arg.strPIR, 0, this.strPIR, 0, arg.strPIR.length);
		this.strCBS = new byte[arg.strCBS.length];
		System.arraycopy(arg.strCBS, 0, this.strCBS, 0, arg.strCBS.length);
		this.strPBS = new byte[arg.strPBS.length];
		System.arraycopy(arg.strPBS, 0, this.strPBS, 0, arg.strPBS.length);
		this.iRateLimite = arg.iRateLimite;
		this.strPredeployBandWidth = new byte[arg.strPredeployBandWidth.length];
		System.arraycopy(arg.strPredeployBandWidth, 0, this.strPredeployBandWidth, 0, arg.strPredeployBandWidth.length);
		this.strDownSrvBandWidth = new byte[arg.strDownSrvBandWidth.length];
		System.arraycopy(arg.strDownSrvBandWidth, 0, this.strDownSrvBandWidth, 0, arg.strDownSrvBandWidth.length);
	}

	/**
	 * The octet and integer writes are interleaved rather than grouped: type, two strings, mask,
	 * three strings, iRateLimite, two strings. deserialize repeats this same sequence of calls,
	 * which is what maps each encoded element back to its field.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(this.iWidthType));
		enc.serializeOctetString(this.strWidthValue);
		enc.serializeOctetString(this.strRemainValue);
		enc.serializeInteger(BigInteger.valueOf(this.iOperMask));
		enc.serializeOctetString(this.strPIR);
		enc.serializeOctetString(this.strCBS);
		enc.serializeOctetString(this.strPBS);
		enc.serializeInteger(BigInteger.valueOf(this.iRateLimite));
		enc.serializeOctetString(this.strPredeployBandWidth);
		enc.serializeOctetString(this.strDownSrvBandWidth);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// Integer fields keep their prior value (-1 on a new object) when the decoder yields null.
		// A present value is narrowed with intValue to its low 32 bits.
		BigInteger bi = dec.deserializeInteger();
		if (null != bi) {
			this.iWidthType = bi.intValue();
		}
		// Byte strings are assigned directly, so a null result replaces any existing array with
		// null.
		this.strWidthValue = dec.deserializeOctetString();
		this.strRemainValue = dec.deserializeOctetString();
		bi = dec.deserializeInteger();
		if (null != bi) {
			this.iOperMask = bi.intValue();
		}
		this.strPIR = dec.deserializeOctetString();
		this.strCBS = dec.deserializeOctetString();
		this.strPBS = dec.deserializeOctetString();
		bi = dec.deserializeInteger();
		if (null != bi) {
			this.iRateLimite = bi.intValue();
		}
		this.strPredeployBandWidth = dec.deserializeOctetString();
		this.strDownSrvBandWidth = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}

	/**
	 * Ten lines follow the header, one per field at indent + 2 spaces, each ending in a comma
	 * except strDownSrvBandWidth. Byte strings are rendered through FStruFormat.convertToString.
	 * The closing brace sits at indent spaces with no newline, leaving line termination to the
	 * caller.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iWidthType = ");
		os.print(this.iWidthType);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("strWidthValue = ");
		os.print(FStruFormat.convertToString(this.strWidthValue));
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("strRemainValue = ");
		os.print(FStruFormat.convertToString(this.strRemainValue));
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iOperMask = ");
		os.print(this.iOperMask);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("strPIR = ");
		os.print(FStruFormat.convertToString(this.strPIR));
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("strCBS = ");
		os.print(FStruFormat.convertToString(this.strCBS));
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("strPBS = ");
		os.print(FStruFormat.convertToString(this.strPBS));
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iRateLimite = ");
		os.print(this.iRateLimite);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("strPredeployBandWidth = ");
		os.print(FStruFormat.convertToString(this.strPredeployBandWidth));
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("strDownSrvBandWidth = ");
		os.print(FStruFormat.convertToString(this.strDownSrvBandWidth));
		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * Builds the text through print at indent 0 in memory. Closing the PrintStream flushes it
	 * before the buffer is read with the platform default charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
