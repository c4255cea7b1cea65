/*
 * Holds an interface key, a name as raw bytes and fifteen integer fields, outPower through
 * attenuationThreshold, and converts them to and from one sequence through the Encoder and
 * Decoder. serialize writes them in declaration order and deserialize reads them back in exactly
 * that order, because none of the fields carries a tag and position alone decides which value
 * lands in which field. print lays the same fields out one per line, and toString captures that
 * text as a string.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnOptPowerParam implements FStruct {

	public QAsnUniResID infID;

	/**
	 * Left null by the no-argument constructor, so it must be assigned, by the caller or by
	 * deserialize, before the copy constructor is used on this object.
	 */
	public byte[] infName;

	/**
	 * Each int field from here down starts at -1 in the no-argument constructor, and deserialize
	 * leaves it at -1 when the decoder returns no integer for its position.
	 */
	public int outPower;

	public int outPowerMin;

	public int outPowerMax;

	public int outputState;

	public int inPower;

	public int inPowerMin;

	public int inPowerMax;

	public int inputState;

	public int outStdPower;

	public int outRefPowerMin;

	public int outRefPowerMax;

	public int inStdPower;

	public int inRefPowerMin;

	public int inRefPowerMax;

	public int attenuationThreshold;

	/**
	 * infName is the only field not set here, so it stays null until assigned.
	 */
	public QAsnOptPowerParam() {
		infID = new QAsnUniResID();
		outPower = -1;
		outPowerMin = -1;
		outPowerMax = -1;
		outputState = -1;
		inPower = -1;
		inPowerMin = -1;
		inPowerMax = -1;
		inputState = -1;
		outStdPower = -1;
		outRefPowerMin = -1;
		outRefPowerMax = -1;
		inStdPower = -1;
		inRefPowerMin = -1;
		inRefPowerMax = -1;
		attenuationThreshold = -1;
	}

	/**
	 * A new byte array is allocated and filled, so the copy can change its name bytes without
	 * touching the source; a new QAsnUniResID is built from the source's identifier instead of
	 * sharing it.
	 */
	public QAsnOptPowerParam(QAsnOptPowerParam arg)
    {
        infID = new QAsnUniResID(arg.infID);
        infName = new byte[arg.infName.length];
        System.arraycopy(arg.infName, 0, infName, 0, arg.infName.length);
        outPower = arg.outPower;
        outPowerMin = arg.outPowerMin;
        outPowerMax = arg.outPowerMax;
        outputState = arg.outputState;
        inPower = arg.inPower;
        inPowerMin = arg.inPowerMin;
        inPowerMax = arg.inPowerMax;
        inputState = arg.inputState;
        outStdPower = arg.outStdPower;
        outRefPowerMin = arg.outRefPowerMin;
        outRefPowerMax = arg.outRefPowerMax;
        inStdPower = arg.inStdPower;
        inRefPowerMin = arg.inRefPowerMin;
        inRefPowerMax = arg.inRefPowerMax;
        attenuationThreshold = arg.attenuationThreshold;
    }

	/**
	 * Writes the identifier, then the name, then the fifteen integers in declaration order; moving
	 * a line here without moving the matching line in deserialize would make the reader put values
	 * into the wrong fields.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		infID.serialize(enc);
		enc.serializeOctetString(infName);
		// Each int is widened to a BigInteger, so the encoder receives the signed value, including
		// the default -1.
		enc.serializeInteger(BigInteger.valueOf(outPower));
		enc.serializeInteger(BigInteger.valueOf(outPowerMin));
		enc.serializeInteger(BigInteger.valueOf(outPowerMax));
		enc.serializeInteger(BigInteger.valueOf(outputState));
		enc.serializeInteger(BigInteger.valueOf(inPower));
		enc.serializeInteger(BigInteger.valueOf(inPowerMin));
		enc.serializeInteger(BigInteger.valueOf(inPowerMax));
		enc.serializeInteger(BigInteger.valueOf(inputState));
		enc.serializeInteger(BigInteger.valueOf(outStdPower));
		enc.serializeInteger(BigInteger.valueOf(outRefPowerMin));
		enc.serializeInteger(BigInteger.valueOf(outRefPowerMax));
		enc.serializeInteger(BigInteger.valueOf(inStdPower));
		enc.serializeInteger(BigInteger.valueOf(inRefPowerMin));
		enc.serializeInteger(BigInteger.valueOf(inRefPowerMax));
		enc.serializeInteger(BigInteger.valueOf(attenuationThreshold));
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		infID.deserialize(dec);
		infName = dec.deserializeOctetString();
		// When an integer comes back null the field is skipped; a decoded value too large for int
		// keeps only its low 32 bits, so 2147483648 would become -2147483648.
		BigInteger bi0 = dec.deserializeInteger();
		if (null != bi0) {
			outPower = bi0.intValue();
		}

		BigInteger bi1 = dec.deserializeInteger();
		if (null != bi1) {
			outPowerMin = bi1.intValue();
		}

		BigInteger bi2 = dec.deserializeInteger();
		if (null != bi2) {
			outPowerMax = bi2.intValue();
		}

		BigInteger bi3 = dec.deserializeInteger();
		if (null != bi3) {
			outputState = bi3.intValue();
		}

		BigInteger bi4 = dec.deserializeInteger();
		if (null != bi4) {
			inPower = bi4.intValue();
		}

		BigInteger bi5 = dec.deserializeInteger();
		if (null != bi5) {
			inPowerMin = bi5.intValue();
		}

		BigInteger bi6 = dec.deserializeInteger();
		if (null != bi6) {
			inPowerMax = bi6.intValue();
		}

		BigInteger bi7 = dec.deserializeInteger();
		if (null != bi7) {
			inputState = bi7.intValue();
		}

		BigInteger bi8 = dec.deserializeInteger();
		if (null != bi8) {
			outStdPower = bi8.intValue();
		}

		BigInteger bi9 = dec.deserializeInteger();
		if (null != bi9) {
			outRefPowerMin = bi9.intValue();
		}

		BigInteger bi10 = dec.deserializeInteger();
		if (null != bi10) {
			outRefPowerMax = bi10.intValue();
		}

		BigInteger bi11 = dec.deserializeInteger();
		if (null != bi11) {
			inStdPower = bi11.intValue();
		}

		BigInteger bi12 = dec.deserializeInteger();
		if (null != bi12) {
			inRefPowerMin = bi12.intValue();
		}

		BigInteger bi13 = dec.deserializeInteger();
		if (null != bi13) {
			inRefPowerMax = bi13.intValue();
		}

		BigInteger bi14 = dec.deserializeInteger();
		if (null != bi14) {
			attenuationThreshold = bi14.intValue();
		}

		// Closes the sequence opened at the start of this method; its return value is not used
		// here.
		dec.finishedBy(seq_nr);
	}

	/**
	 * At indent 0 the output is the header line, then each field on its own line as two spaces,
	 * the name, " = " and the value followed by a comma, except the last; nested values print with
	 * indent + 2.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		int ii;
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("infID = ");
		infID.print(os, indent + 2);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("infName = ");
		os.print(FStruFormat.convertToString(infName));
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("outPower = ");
		os.print(outPower);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("outPowerMin = ");
		os.print(outPowerMin);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("outPowerMax = ");
		os.print(outPowerMax);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("outputState = ");
		os.print(outputState);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("inPower = ");
		os.print(inPower);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("inPowerMin = ");
		os.print(inPowerMin);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("inPowerMax = ");
		os.print(inPowerMax);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("inputState = ");
		os.print(inputState);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("outStdPower = ");
		os.print(outStdPower);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("outRefPowerMin = ");
		os.print(outRefPowerMin);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("outRefPowerMax = ");
		os.print(outRefPowerMax);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("inStdPower = ");
		os.print(inStdPower);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("inRefPowerMin = ");
		os.print(inRefPowerMin);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("inRefPowerMax = ");
		os.print(inRefPowerMax);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("attenuationThreshold = ");
		os.print(attenuationThreshold);
		os.println();
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * Prints into an in-memory stream; closing the PrintStream flushes it before the bytes are
	 * turned into a string with the platform default charset.
	 */
	public String toString() {
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		final PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
