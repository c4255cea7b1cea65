/*
 * Holds one one-way delay measurement for an interface and converts it to and from the fstru
 * encoding. The record has a network element ID, an interface name and six BigInteger statistics
 * for delay and jitter. Every field is mandatory and untagged: serialize writes them in
 * declaration order inside one sequence, and deserialize reads them back in the same order. print
 * writes all eight values, and toString captures that output as text.
 */
package com.huawei.network.qasn.m_q_ptn_flexeth;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * neID starts at -1 and the six statistics start as null; print and toString call toString on each
 * statistic without a check, so all six must be set before those run.
 */
public class QAsnOneWayDmResult implements FStruct {

	/** 网元ID */
	public  int                    neID      = -1;
	/** 接口名 */
	public  byte[]               ifName    = null;
	/** 延迟最小值 */
	public  java.math.BigInteger delayMin;
	/** 延迟最大值 */
	public  java.math.BigInteger delayMax;
	/** 平均延迟 */
	public  java.math.BigInteger delayAvg;
	/** 抖动最小值 */
	public  java.math.BigInteger jitterMin;
	/** 抖动最大值 */
	public  java.math.BigInteger jitterMax;
	/** 平均抖动 */
	public  java.math.BigInteger jitterAvg;

	public QAsnOneWayDmResult()  {
	}

	/**
	 * The statistics are the same BigInteger objects as in arg, and only ifName gets a fresh
	 * array; arg.ifName must be non-null, because its length is read directly.
	 */
	public QAsnOneWayDmResult( QAsnOneWayDmResult arg )  {
		// neID 作为基本类型，按值处理。
		this.neID = arg.neID;
		int arglen;
		arglen = arg.ifName.length;
		this.ifName = new byte[arglen];
		System.arraycopy(arg.ifName, 0, this.ifName, 0, arglen);
		this.delayMin = arg.delayMin;
		this.delayMax = arg.delayMax;
		this.delayAvg = arg.delayAvg;
		this.jitterMin = arg.jitterMin;
		this.jitterMax = arg.jitterMax;
		this.jitterAvg = arg.jitterAvg;
	}

	public void serialize( Encoder enc )
			throws FStruException {
		int seq_nr = enc.serializeSequence();
		// neID is widened to a BigInteger, so when it was never set it is encoded as -1.
		enc.serializeInteger(java.math.BigInteger.valueOf(this.neID));
		enc.serializeOctetString(this.ifName);
		enc.serializeInteger(this.delayMin);
		enc.serializeInteger(this.delayMax);
		enc.serializeInteger(this.delayAvg);
		enc.serializeInteger(this.jitterMin);
		enc.serializeInteger(this.jitterMax);
		enc.serializeInteger(this.jitterAvg);
		enc.finishedBy(seq_nr);
	}

	public void deserialize( Decoder dec )
			throws FStruException {
		int seq_nr = dec.deserializeSequence();
		
		// If the decoder returns null, neID keeps its previous value, which is -1 on a fresh
		// object; intValue keeps only the low 32 bits, so a decoded 2^32 + 5 becomes 5.
		java.math.BigInteger bi = dec.deserializeInteger();
		if(null != bi) {
			this.neID = bi.intValue();
		}
		this.ifName = dec.deserializeOctetString();
		// The statistics are assigned exactly as decoded, with no narrowing to int, unlike neID.
		this.delayMin = dec.deserializeInteger();
		this.delayMax = dec.deserializeInteger();
		this.delayAvg = dec.deserializeInteger();
		this.jitterMin = dec.deserializeInteger();
		this.jitterMax = dec.deserializeInteger();
		this.jitterAvg = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}

	public void print( PrintStream os, int indent )  {
		os.println("{ -- SEQUENCE --");
		for( int ii=0; ii < indent+2; ii++ )
			os.print(' ');
		os.print("neID = ");
		os.print(this.neID);
		os.println(',');
		for( int ii=0; ii < indent+2; ii++ )
			os.print(' ');
		os.print("ifName = ");
		os.print(FStruFormat.convertToString(this.ifName));
		os.println(',');
		for( int ii=0; ii < indent+2; ii++ )
			os.print(' ');
		os.print("delayMin = ");
		os.print(this.delayMin.toString());
		os.println(',');
		for( int ii=0; ii < indent+2; ii++ )
			os.print(' ');
		os.print("delayMax = ");
		os.print(this.delayMax.toString());
		os.println(',');
		for( int ii=0; ii < indent+2; ii++ )
			os.print(' ');
		os.print("delayAvg = ");
		os.print(this.delayAvg.toString());
		os.println(',');
		for( int ii=0; ii < indent+2; ii++ )
			os.print(' ');
		os.print("jitterMin = ");
		os.print(this.jitterMin.toString());
		os.println(',');
		for( int ii=0; ii < indent+2; ii++ )
			os.print(' ');
		os.print("jitterMax = ");
		os.print(this.jitterMax.toString());
		os.println(',');
		for( int ii=0; ii < indent+2; ii++ )
			os.print(' ');
		os.print("jitterAvg = ");
		os.print(this.jitterAvg.toString());
		// jitterAvg is the last field, so its line ends with a line break and no comma, before the
		// indented closing brace.
		os.println();
		for( int ii=0; ii < indent; ii++ )
			os.print(' ');
		os.print('}');
	}

	public void print( PrintStream os )  {
		this.print(os, 0);
	}

	public String toString()  {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
	
}
