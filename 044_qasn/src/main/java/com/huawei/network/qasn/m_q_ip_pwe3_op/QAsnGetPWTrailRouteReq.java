/*
 * Holds a request for one resource key plus an int user number, written as an encoded sequence
 * with the key first and read back in that order. print and toString render the two fields as an
 * indented block.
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

public class QAsnGetPWTrailRouteReq implements FStruct
{

	/** PW通道路由查询关键字 */
	public QAsnUniResID pwTrailKey = new QAsnUniResID();
	
	/** 用户编号 */
	public int iUserID = -1;
	
	
	
	public QAsnGetPWTrailRouteReq()
	{
	}

	public QAsnGetPWTrailRouteReq(QAsnGetPWTrailRouteReq arg)
	{
		// Builds a new key from the source key instead of sharing it.
		pwTrailKey = new QAsnUniResID(arg.pwTrailKey);
		this.iUserID = arg.iUserID;
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		this.pwTrailKey.serialize(enc);
		// Widened to BigInteger for the encoder; decode narrows it back with intValue, keeping the
		// low 32 bits.
		enc.serializeInteger(BigInteger.valueOf(this.iUserID));
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		this.pwTrailKey.deserialize(dec);
		BigInteger bigInt = dec.deserializeInteger();

		// A null decode keeps the current value, which is -1 on a fresh object.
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
		os.print("pwTrailKey = ");
		this.pwTrailKey.print(os,indent+2);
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
