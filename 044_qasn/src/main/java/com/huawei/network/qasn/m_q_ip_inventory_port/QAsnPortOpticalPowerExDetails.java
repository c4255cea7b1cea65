/*
 * Holds one port's optical power record and converts it to and from an encoder/decoder stream as
 * one sequence. The record is a port index, an optical type byte string, a speed, transmit and
 * receive power, and four transmit/receive thresholds. serialize and deserialize walk the fields
 * in the same fixed order, so any field added or moved must change in both. print writes an
 * indented text form, and toString captures that text as a string.
 */
package com.huawei.network.qasn.m_q_ip_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPortOpticalPowerExDetails implements FStruct {

	public QAsnPortIndex portInfo = new QAsnPortIndex();


	public byte[] opticalType;

	
	/**
	 * The integer fields start at -1, and deserialize keeps that value when the decoder returns
	 * null for an integer, so on a fresh object -1 marks a value that was not received.
	 */
	public int speed = -1;
	
	
	public int transmitOpticalPower  = -1;

	
	public int receiveOpticalPower = -1;

	public int opticalTxHighThreshold = -1;
	public int opticalTxLowThreshold = -1;
	public int opticalRxHighThreshold = -1;
	public int opticalRxLowThreshold = -1;

	public QAsnPortOpticalPowerExDetails() {
	}

	/**
	 * Copies the nested port index through its own copy constructor and clones the opticalType
	 * bytes into a new array; arg.opticalType must be non-null, since its length is read.
	 */
	public QAsnPortOpticalPowerExDetails(QAsnPortOpticalPowerExDetails arg) {
			portInfo = new QAsnPortIndex (arg.portInfo);
			opticalType = new byte[arg.opticalType.length];
			System.arraycopy(arg.opticalType, 0, opticalType, 0, arg.opticalType.length);;
			speed = arg.speed;
			transmitOpticalPower = arg.transmitOpticalPower;
			receiveOpticalPower = arg.receiveOpticalPower;
			
			opticalTxHighThreshold = arg.opticalTxHighThreshold;
			
			opticalTxLowThreshold = arg.opticalTxLowThreshold;
			
			opticalRxHighThreshold = arg.opticalRxHighThreshold;
			
			opticalRxLowThreshold = arg.opticalRxLowThreshold;
}
public void serialize(Encoder enc) throws FStruException {
		// The number returned here opens the sequence and must be passed back to finishedBy after
		// the last field to close it.
		int seq_nr = enc.serializeSequence();
		portInfo.serialize(enc);
		enc.serializeOctetString(opticalType);
		// Each int is widened to a BigInteger for encoding, so the default -1 is written as the
		// integer -1.
		enc.serializeInteger(BigInteger.valueOf(speed));
		enc.serializeInteger(BigInteger.valueOf(transmitOpticalPower));
		enc.serializeInteger(BigInteger.valueOf(receiveOpticalPower));
		
		enc.serializeInteger(BigInteger.valueOf(opticalTxHighThreshold));
		enc.serializeInteger(BigInteger.valueOf(opticalTxLowThreshold));
		enc.serializeInteger(BigInteger.valueOf(opticalRxHighThreshold));
		enc.serializeInteger(BigInteger.valueOf(opticalRxLowThreshold));
		enc.finishedBy(seq_nr);
}
public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		portInfo.deserialize(dec);
		opticalType = dec.deserializeOctetString();
		
		// A null result leaves the field unchanged, so an object that is reused keeps its previous
		// value. intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes
		// 5.
		BigInteger bi = dec.deserializeInteger();
		if (null != bi) {
			speed = bi.intValue();
		}
		
		bi = dec.deserializeInteger();
		if (null != bi) {
			transmitOpticalPower = bi.intValue();
		}
		
		bi = dec.deserializeInteger();
		if (null != bi) {
			receiveOpticalPower = bi.intValue();
		}
		
		bi = dec.deserializeInteger();
		if (null != bi) {
			opticalTxHighThreshold = bi.intValue();
		}
		
		bi = dec.deserializeInteger();
		if (null != bi) {
			opticalTxLowThreshold = bi.intValue();
		}
		
		bi = dec.deserializeInteger();
		if (null != bi) {
			opticalRxHighThreshold = bi.intValue();
		}
		
		bi = dec.deserializeInteger();
		if (null != bi) {
			opticalRxLowThreshold = bi.intValue();
		}
		
		dec.finishedBy(seq_nr);
}
/**
 * Prints each field on its own line, indented by indent + 2 spaces, with a trailing comma on every
 * field except the last; nested portInfo prints at the deeper indent. With indent 0 the fields
 * start at column 2 and the closing brace at column 0, with no newline after it.
 */
public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		
		for(int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("portInfo = ");
		portInfo.print(os, indent + 2);
		os.println(',');
		
		for(int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("opticalType = ");
		os.print(FStruFormat.convertToString(opticalType));
		os.println(',');
		
		for(int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("speed = ");
		os.print(speed);
		os.println(',');
		
		for(int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("transmitOpticalPower = ");
		os.print(transmitOpticalPower);
		os.println(',');
		
		for(int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("receiveOpticalPower = ");
		os.print(receiveOpticalPower);
		os.println(',');
		
		for(int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("opticalTxHighThreshold = ");
		os.print(opticalTxHighThreshold);
		os.println(',');
		
		for(int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("opticalTxLowThreshold = ");
		os.print(opticalTxLowThreshold);
		os.println(',');
		
		for(int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("opticalRxHighThreshold = ");
		os.print(opticalRxHighThreshold);
		os.println(',');
		
		for(int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("opticalRxLowThreshold = ");
		os.print(opticalRxLowThreshold);
		os.println();
		for(int ii = 0; ii < indent; ++ii) {
			os.print(' ');
		}
		os.print('}');
}
public void print(PrintStream os)
{
	print(os, 0);
}
@Override
public String toString()
{
	// The output goes through a PrintStream over an in-memory buffer, and baos.toString decodes
	// the bytes with the platform default charset.
	java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
	java.io.PrintStream ps = new java.io.PrintStream(baos);
	print(ps);
	ps.close();
	return baos.toString();
}
}
