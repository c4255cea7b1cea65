/*
 * Holds a request for one resource key and an int user number. It encodes them as a sequence, key
 * first, and decodes them in the same order. print and toString give the indented text form.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetPWTrailTPOamInfoReq implements FStruct
{

	/** 通道关键信息 */
	public QAsnUniResID trailKey = new QAsnUniResID();
	
	/** 用户编号 */
	public int iUserID = -1;
	
	
	
	public QAsnGetPWTrailTPOamInfoReq()
	{
	}

	public QAsnGetPWTrailTPOamInfoReq(QAsnGetPWTrailTPOamInfoReq arg)
	{
		// The key is rebuilt from the source rather than shared, so later edits to one object do
		// not reach the other.
		trailKey = new QAsnUniResID(arg.trailKey);
		this.iUserID = arg.iUserID;
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		this.trailKey.serialize(enc);
		// The int becomes a BigInteger here, and intValue on decode keeps its low 32 bits.
		enc.serializeInteger(BigInteger.valueOf(this.iUserID));
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		this.trailKey.deserialize(dec);
		BigInteger bigInt = dec.deserializeInteger();

		// On a null decode, iUserID keeps its previous value.
		if (null != bigInt) {
			this.iUserID = bigInt.intValue();
		}
		

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os,int indent)
	{
    	os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent+2; ii++) {
			os.print(' ');
		}
		os.print("trailKey = ");
		this.trailKey.print(os,indent+2);
		os.println(',');
		
		for (int ii = 0; ii < indent+2; ii++) {
			os.print(' ');
		}
		os.print("iUserID = ");
		os.print(this.iUserID);
		
		os.println();
		
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}
	

	public void print(PrintStream os)
	{
	  print(os,0);
	}

	public String toString()
	{
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream           ps   = new PrintStream(baos);

    this.print(ps);
    ps.close();

    return baos.toString();
	}

}
