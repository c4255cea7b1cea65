package com.huawei.network.qasn.m_q_ip_diagnose_op;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//
//Q接口提供的操作QAsnStartL3vpnTracertRsp
//
/**
 *QAsnStartL3vpnTracertRsp
 */
public class QAsnStartL3vpnTracertRsp implements FStruct
{
	/**
	 * Left at -1 if the decoder gives back no integer.
	 */
	public int testCaseID=-1;	/* 测试例的ID */
	public com.huawei.network.qasn.m_q_common.QAsnSingleReturn result=new com.huawei.network.qasn.m_q_common.QAsnSingleReturn();
	/**
	 * Null means the optional [2,0] element is neither sent nor printed.
	 */
	public byte[] testCaseOID=null;	/* optional */

	/* constructors */
	public QAsnStartL3vpnTracertRsp()
    {
    }

	public QAsnStartL3vpnTracertRsp(QAsnStartL3vpnTracertRsp arg)
	{
		testCaseID=arg.testCaseID;
		result=new com.huawei.network.qasn.m_q_common.QAsnSingleReturn(arg.result);
		if (arg.testCaseOID!=null)
		{
			testCaseOID=new byte[arg.testCaseOID.length];
			// The new array is independent of the source's.
			System.arraycopy(arg.testCaseOID,0,testCaseOID,0,arg.testCaseOID.length);
		}
	}


	/** 
	 * serialize FStruct with FSTran Encoder
	 * @param enc FSTran Encoder
	 */
	@Override
	public void serialize(Encoder enc) throws FStruException
	{
	int seq_nr=enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(testCaseID));
		result.serialize(enc);
		if (testCaseOID!=null)
		{
			// This tag must stay the same as the one checked in deserialize.
			enc.setNextImplicit(Encoder.buildTag(2,0));
			enc.serializeOctetString(testCaseOID);
		}
		enc.finishedBy(seq_nr);
	}

	/** 
	 * deserialize FStruct with FSTran Decoder
	 * @param dec FSTran Decoder
	 */
	@Override
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr=dec.deserializeSequence();

		/* deserialize testCaseID */
		BigInteger testCaseIDValue=dec.deserializeInteger();
		if (null!=testCaseIDValue)
		{
			// intValue drops the high bits of values outside int range.
			testCaseID=testCaseIDValue.intValue();			
		}

		result.deserialize(dec);

		/* deserialize testCaseOID */
		if (!dec.isNextOptional(Decoder.buildTag(2,0)))
		{
			dec.setNextImplicit(Decoder.buildTag(2,0));
			// When the tag is absent, the field keeps its earlier value instead of being reset to
			// null.
			testCaseOID=dec.deserializeOctetString();
		}

		dec.finishedBy(seq_nr);
	}

	/** 
	 * print this class in ASN.1 format (FStruFormat.toString)
	 * @param os the output stream 
	 * @param indent indent size of line 
	 */
	public void print(java.io.PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		int ii=0;
		for (ii=0; ii<indent+2; ii++) os.print(' ');/* testCaseID */
		os.print("testCaseID = "); os.print(testCaseID); os.println(',');

		for (ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("result = ");
        result.print(os,indent+2);os.println(',');


		if(testCaseOID!=null)
		{
			for (ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("testCaseOID = ");os.print(net.quarania.util.FStruFormat.convertToString(testCaseOID));
			os.println();
		}
		for (ii=0; ii<indent; ii++) os.print(' ');
		os.print('}');
	}

	/** 
	 * print this class in ASN.1 format (FStruFormat.toString)
	 * @param os the output stream 
	 */
	public void print(java.io.PrintStream os)
	{
		print(os,0);
	}

	/** 
	 * format the information in a printable string in ASN.1 syntax.
	 * @return the formated string
	 */
	@Override
	public String toString()
	{
        java.io.ByteArrayOutputStream baos=new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps=new java.io.PrintStream(baos);
        print(ps);
		ps.close();
		return baos.toString();
	}


}
