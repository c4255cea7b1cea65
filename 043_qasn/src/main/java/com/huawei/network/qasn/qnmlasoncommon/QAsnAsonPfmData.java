/*
 * Holds one record with two ints and two byte strings, always encoded as a sequence in the fixed
 * order result, strorienPara, strparsePara, domainID. deserialize reads back in that order. It
 * keeps the -1 defaults for an int whose decoded integer is null. print lists all four fields, and
 * toString captures that output.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnAsonPfmData implements FStruct
{
	/**
	 * Both ints start at -1, which is the value that remains after decoding if no integer is
	 * returned for that position.
	 */
	public int result = -1;
	public byte[] strorienPara;
	public byte[] strparsePara;
	public int domainID = -1;

	public QAsnAsonPfmData(){
		super();
	}

	/**
	 * Copies both byte arrays into new arrays, so neither array in arg may be null. The two ints
	 * are copied by value.
	 */
	public QAsnAsonPfmData(QAsnAsonPfmData arg){
		super();
		result = arg.result;
		strorienPara = new byte[arg.strorienPara.length];
		System.arraycopy(arg.strorienPara, 0, strorienPara, 0, arg.strorienPara.length);
		strparsePara = new byte[arg.strparsePara.length];
		System.arraycopy(arg.strparsePara, 0, strparsePara, 0, arg.strparsePara.length);
		domainID = arg.domainID;
	}

	public void serialize(Encoder enc) throws FStruException{
		int seq_nr = enc.serializeSequence();
		// The ints are widened to BigInteger for encoding. For example, a default result of -1 is
		// written as the integer -1.
		enc.serializeInteger(BigInteger.valueOf(this.result));
		enc.serializeOctetString(strorienPara);
		enc.serializeOctetString(strparsePara);
		enc.serializeInteger(BigInteger.valueOf(this.domainID));
		
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException{
		int seq_nr = dec.deserializeSequence();
		// The value is narrowed with intValue, which keeps the low 32 bits. For example,
		// 4294967298 becomes 2.
		BigInteger bi = (BigInteger)dec.deserializeInteger();
		if(null != bi)
		{
		    result = bi.intValue();
		}
		strorienPara = dec.deserializeOctetString();
		strparsePara = dec.deserializeOctetString();
		// The same local is reused for the second integer. A null here leaves domainID unchanged
		// even if result was set.
		bi = (BigInteger)dec.deserializeInteger();
		if(null != bi)
		{
		    domainID = bi.intValue();
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Both byte arrays are rendered through FStruFormat. The int fields print as plain decimal
	 * numbers.
	 */
	public void print(PrintStream os, int indent){
		os.println("{ -- SEQUENCE --");
		for(int ii=0; ii<(indent+2); ii++){ os.print(' '); }
		os.print("result = ");
		os.print(result);
		os.println(',');
		for(int ii=0; ii<(indent+2); ii++){ os.print(' '); }
		os.print("strorienPara = ");
		os.print(FStruFormat.convertToString(strorienPara));
		os.println(',');
		for(int ii=0; ii<(indent+2); ii++){ os.print(' '); }
		os.print("strparsePara = ");
		os.print(FStruFormat.convertToString(strparsePara));
		os.println(',');
		for(int ii=0; ii<(indent+2); ii++){ os.print(' '); }
		os.print("domainID = ");
		os.print(domainID);
		os.println();
		for(int ii=0; ii<indent; ii++){ os.print(' '); }
		os.print('}');
	}

	public void print(PrintStream os){ print(os, 0); }

	public String toString(){
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
