/*
 * Identifies an entry by an integer, an optional integer, an octet string, two more integers and
 * an optional second octet string, and encodes it as a SEQUENCE through the given Encoder and
 * Decoder. Required fields are written in declaration order. Each optional field is written only
 * when non-null, preceded by its own implicit tag built from (2, 0) or (2, 1), and deserialize
 * checks for those tags at the same positions. The copy constructor gives the copy its own byte
 * arrays, and print and toString give an indented text form.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnLspKey implements FStruct {
	public int neID = -1;
	public Integer poVrID = null;
	/**
	 * Has no default value; it is null until assigned or read by deserialize.
	 */
	public byte[] strLsrID;
	public int iSessionID = -1;
	public int iLspID = -1;
	public byte[] poOutStrLsrID = null;

	public QAsnLspKey() {
	}

	public QAsnLspKey(QAsnLspKey arg) {
		this.neID = arg.neID;
		if (arg.poVrID != null) {
			this.poVrID = arg.poVrID;
		}
		// Copies the bytes into a new array so that later changes to either object's array do not
		// reach the other.
		this.strLsrID = new byte[arg.strLsrID.length];
		System.arraycopy(arg.strLsrID, 0, strLsrID, 0, arg.strLsrID.length);
		this.iSessionID = arg.iSessionID;
		this.iLspID = arg.iLspID;
		if (arg.poOutStrLsrID != null) {
			this.poOutStrLsrID = new byte[arg.poOutStrLsrID.length];
			System.arraycopy(arg.poOutStrLsrID, 0, poOutStrLsrID, 0, arg.poOutStrLsrID.length);
		}
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf( neID ) );
		if (poVrID != null) {
			// Sets the tag for the next value only, so it sits directly before poVrID's integer.
			// deserialize looks for the same tag at the same position, right after neID.
			enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
			enc.serializeInteger(BigInteger.valueOf(poVrID.intValue()));
		}
		enc.serializeOctetString(this.strLsrID);
		enc.serializeInteger(BigInteger.valueOf( iSessionID ) );
		enc.serializeInteger(BigInteger.valueOf( iLspID ) );
		if (poOutStrLsrID != null) {
			enc.setNextImplicit( Encoder.buildTag( 2, 1 ) );
			enc.serializeOctetString(poOutStrLsrID);
		}
		enc.finishedBy( seq_nr );
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger value1 = dec.deserializeInteger();
		if(null != value1) {
			this.neID = value1.intValue();
		}
		// When isNextOptional returns true, the tag is taken as absent and poVrID keeps its prior
		// value, which is null on a fresh object.
		if(!dec.isNextOptional( Decoder.buildTag( 2, 0 ))) {
			poVrID = new Integer(0);
			dec.setNextImplicit( Decoder.buildTag( 2, 0 ));
			BigInteger value2 = dec.deserializeInteger();
			if(null != value2) {
				poVrID = value2.intValue();
			}
		}
		this.strLsrID = dec.deserializeOctetString();
		BigInteger value3 = dec.deserializeInteger();
		if(null != value3) {
			this.iSessionID = value3.intValue();
		}
		BigInteger value4 = dec.deserializeInteger();
		if(null != value4) {
			this.iLspID = value4.intValue();
		}
		// Unlike the Integer fields, no placeholder is assigned first; the array is whatever
		// deserializeOctetString returns.
		if(!dec.isNextOptional( Decoder.buildTag( 2, 1 ) )){
			dec.setNextImplicit( Decoder.buildTag( 2, 1 ) );
			poOutStrLsrID = dec.deserializeOctetString();
		}
		dec.finishedBy( seq_nr );
	}

	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < (indent + 2); ++ii) os.print(' ');
		os.print("neID = ");
		os.print(this.neID);
		os.println(',');
		if (poVrID != null) {
			for (ii = 0; ii < (indent + 2); ++ii) os.print(' ');
			os.print("poVrID = ");
			os.print(poVrID.toString());
			os.println(',');
		}
		for (ii = 0; ii < (indent + 2); ++ii) os.print(' ');
		os.print("strLsrID = ");
		os.print(FStruFormat.convertToString(strLsrID));
		os.println(',');
		for (ii = 0; ii < (indent + 2); ++ii) os.print(' ');
		os.print("iSessionID = ");
		os.print(this.iSessionID);
		os.println(',');
		for (ii = 0; ii < (indent + 2); ++ii) os.print(' ');
		os.print("iLspID = ");
		os.print(this.iLspID);
		os.println(',');
		if(poOutStrLsrID != null) {
			for (ii = 0; ii < (indent + 2); ++ii) os.print(' ');
			os.print("poOutStrLsrID = ");
			os.print(FStruFormat.convertToString(poOutStrLsrID));
			os.println();
		}
		for (ii = 0; ii < indent; ++ii) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	@Override
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);

		print(ps);
		ps.close();
		return baos.toString();
	}
}
