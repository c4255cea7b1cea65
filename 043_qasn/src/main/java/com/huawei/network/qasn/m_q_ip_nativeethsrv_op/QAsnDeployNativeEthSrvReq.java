/*
 * Holds a request of userID, an optional byte flag, deployStatus and a service list, and writes
 * them as one sequence in that order, which deserialize must read back in the same order. The flag
 * is the only optional member, and it is marked by an implicit tag built from (2, 0). Both
 * integers start at -1, and that value stays in place when decoding yields no integer.
 */
package com.huawei.network.qasn.m_q_ip_nativeethsrv_op;

import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnNativeEthSrvList;

import java.math.BigInteger;

import net.quarania.util.FStruFormat;

public class QAsnDeployNativeEthSrvReq implements net.quarania.fstru.FStruct
{
	public int userID = -1; 
	public byte[] poTaskFlag = null; 
	public int deployStatus = -1; 
	public QAsnNativeEthSrvList srvList = new QAsnNativeEthSrvList(); 

	public QAsnDeployNativeEthSrvReq()
	{
	}
	
	/**
	 * Gives the copy its own flag array and a list made by the list's copy constructor; a null arg
	 * throws NullPointerException.
	 */
	public QAsnDeployNativeEthSrvReq(QAsnDeployNativeEthSrvReq arg)
	{
		this.userID = arg.userID;
		if(null != arg.poTaskFlag)
		{
			poTaskFlag = new byte[arg.poTaskFlag.length];
			System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0, arg.poTaskFlag.length);
		}
		this.deployStatus = arg.deployStatus;
		srvList = new QAsnNativeEthSrvList(arg.srvList);
	}

	public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException
	{
		int seq_nr = enc.serializeSequence();

		// BigInteger.valueOf carries the full int range, so -1 is encoded as a value and not
		// omitted.
		enc.serializeInteger (BigInteger.valueOf(userID));

		if(null != poTaskFlag)
		{
			enc.setNextImplicit (net.quarania.fstru.Encoder.buildTag (2, 0));
			enc.serializeOctetString (poTaskFlag);
		}

		enc.serializeInteger (BigInteger.valueOf(deployStatus));

		srvList.serialize(enc);

		enc.finishedBy(seq_nr);
	}

	public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException
	{
		int seq_nr = dec.deserializeSequence();

		BigInteger bi = dec.deserializeInteger ();
		// For out-of-range input, intValue keeps only the low 32 bits: 2147483648 (2^31) becomes
		// -2147483648.
		if(null != bi) userID = bi.intValue();

		// When isNextOptional returns true, the flag is skipped and keeps its previous value.
		if(!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag (2, 0)))
		{
			dec.setNextImplicit (net.quarania.fstru.Decoder.buildTag (2, 0));
			poTaskFlag = dec.deserializeOctetString();
		}

		// The decoder result is reused; a null leaves deployStatus at its current value, -1 on a
		// new object.
		bi = dec.deserializeInteger ();
		if(null != bi) deployStatus = bi.intValue();

		srvList.deserialize(dec);

		dec.finishedBy(seq_nr);
	}

	/**
	 * The flag line is printed only when the flag is non-null, and its bytes are formatted by
	 * FStruFormat.convertToString; every other field is always shown.
	 */
	public void print(java.io.PrintStream os, int indent)
	{
		int ii;
		os.println("{ -- SEQUENCE --");

		for(ii=0;ii<indent+2;ii++) os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');

		if(null != poTaskFlag)
		{
			for(ii=0;ii<indent+2;ii++) os.print(' ');
			os.print("poTaskFlag = ");
			os.print(FStruFormat.convertToString(poTaskFlag));
			os.println(',');
		}

		for(ii=0;ii<indent+2;ii++) os.print(' ');
		os.print("deployStatus = ");
		os.print(deployStatus);
		os.println(',');

		for(ii=0;ii<indent+2;ii++) os.print(' ');
		os.print("srvList = ");
		srvList.print(os,indent+2);
		os.println();

		for(ii=0;ii<indent;ii++) os.print(' ');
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
} // end of QAsnDeployNativeEthSrvReq
