/*
 * Holds a main type and a sub type as two integers, written in that fixed order inside one
 * sequence and read back in the same order. print and toString show both fields as indented text.
 */
package com.huawei.network.qasn.m_q_rmon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 转换资源类型信息。
 * <br>
 *  SEQUENCE
 * @field mainType 转换资源主类型。
 * @field subType 转换资源子类型。
 * 
 */
public class QAsnTransResType implements FStruct {

	/**
	 * -1 is the default for both fields and stays in place when the decoder returns no value.
	 */
	public int mainType = -1;
	public int subType = -1;


	public QAsnTransResType(){
	}

	public QAsnTransResType(QAsnTransResType arg){
		this.mainType = arg.mainType;
		this.subType = arg.subType;
	}

	// Serializer
	public void serialize(Encoder enc)
		throws FStruException 
	{
		int seq_nr = enc.serializeSequence();

		// The write order must match the read order in deserialize, with mainType first and
		// subType second; swapping either side swaps the two values.
		enc.serializeInteger(BigInteger.valueOf(this.mainType));
		enc.serializeInteger(BigInteger.valueOf(this.subType));

		enc.finishedBy(seq_nr);
	}


	// Deserialize
	public void deserialize(Decoder dec)
		throws FStruException 
	{
		BigInteger parVal;
		int seq_nr = dec.deserializeSequence();

		parVal = dec.deserializeInteger();
		// A null result leaves the field unchanged, and intValue keeps only the low 32 bits, so a
		// decoded 4294967301 becomes 5.
		if (null != parVal) mainType = parVal.intValue();
		parVal = dec.deserializeInteger();
		if (null != parVal) subType = parVal.intValue();

		dec.finishedBy(seq_nr);
	}


	// Print

	public void print(PrintStream os, int indent) {

		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("mainType = ");
		os.print(this.mainType);
		os.println(',');
		for (int ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("subType = ");
		os.print(this.subType);
		os.println();
		for (int ii = 0; ii < indent; ii++) os.print(' ');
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
