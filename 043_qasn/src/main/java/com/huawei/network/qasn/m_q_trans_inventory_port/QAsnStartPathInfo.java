/*
 * Holds three int fields and encodes them as a sequence of three integers. Each value is boxed
 * into a BigInteger on the way out and narrowed back to int on the way in. Every field starts at
 * -1, and -1 is what gets encoded for any field that is never set. print lists the three values as
 * indented text, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
* 表示组网电平时设备端返回的起始波道信息
*/
public class QAsnStartPathInfo implements FStruct
{
	/**
	* PM卡类型
	*/
	public int cpType = -1;
	/**
	* PM口索引
	*/
	public int portNO = -1;
	/**
	* 起始波道ID
	*/
	public int startPathNo = -1;

	public QAsnStartPathInfo()
	{
	}

	/**
	 * All three fields are primitives, so copying them field by field gives a full independent
	 * copy.
	 */
	public QAsnStartPathInfo(QAsnStartPathInfo arg)
	{
		cpType = arg.cpType;	
		portNO = arg.portNO;	
		startPathNo = arg.startPathNo;	
	}
	
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		// Values are always written, including the -1 defaults, so the encoded sequence always
		// holds exactly three integers.
		enc.serializeInteger(java.math.BigInteger.valueOf(cpType));
		enc.serializeInteger(java.math.BigInteger.valueOf(portNO));
		enc.serializeInteger(java.math.BigInteger.valueOf(startPathNo));
		enc.finishedBy( seq_nr );
	}
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// A null result leaves cpType unchanged, which is -1 on a fresh object. intValue keeps
		// only the low 32 bits, so a value outside the int range comes back altered.
		java.math.BigInteger bi = dec.deserializeInteger();
		if(null != bi)
		{
			cpType = bi.intValue();
		}
		java.math.BigInteger bi1 = dec.deserializeInteger();
		if(null != bi1)
		{
			portNO = bi1.intValue();
		}
		java.math.BigInteger bi2 = dec.deserializeInteger();
		if(null != bi2)
		{
			startPathNo = bi2.intValue();
		}
		dec.finishedBy( seq_nr );
	}
	public void print(java.io.PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		int ii;
		for(ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("cpType = ");
		os.print(cpType);
		os.println(',');
		for(ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("portNO = ");
		os.print(portNO);
		os.println(',');
		for(ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("startPathNo = ");
		os.print(startPathNo);
		// startPathNo is the last member, so its line ends with a newline instead of a comma.
		os.println();
		for(ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}
	public void print(java.io.PrintStream os)
	{
		print(os, 0);
	}
	public String toString()
	{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
