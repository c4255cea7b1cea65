package com.huawei.network.qasn.m_q_ip_diagnose_op;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//
//Q接口提供的操作QAsnStartL3vpnPingRsp
//
/**
 *QAsnStartL3vpnPingRsp
 */
public class QAsnStartL3vpnPingRsp implements FStruct
{
	/**
	 * -1 stays in place when the decoded integer is null, so -1 here means "not received" after
	 * deserialize.
	 */
	public int testCaseID=-1;	/* TestCase编号 */
	public com.huawei.network.qasn.m_q_common.QAsnSingleReturn result=new com.huawei.network.qasn.m_q_common.QAsnSingleReturn();
	/**
	 * Null means absent: serialize then writes no element and print writes no line for it.
	 */
	public byte[] testCaseOID=null;	/* optional */

	/* constructors */
	public QAsnStartL3vpnPingRsp()
    {
    }

	public QAsnStartL3vpnPingRsp(QAsnStartL3vpnPingRsp arg)
	{
		testCaseID=arg.testCaseID;
		// A copy is made so later changes to this copy's result do not reach the source object.
		result=new com.huawei.network.qasn.m_q_common.QAsnSingleReturn(arg.result);
		if (arg.testCaseOID!=null)
		{
			testCaseOID=new byte[arg.testCaseOID.length];
			// A copy of the bytes, so the two objects never share one array.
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
		// BigInteger.valueOf takes a long, so any int value, -1 included, is written as given.
		enc.serializeInteger(BigInteger.valueOf(testCaseID));
		result.serialize(enc);
		if (testCaseOID!=null)
		{
			// The implicit tag [2,0] marks the optional field; deserialize checks for the same
			// tag, so the two must stay equal.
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
			// intValue keeps only the low 32 bits, so a value above the int range wraps without
			// error.
			testCaseID=testCaseIDValue.intValue();			
		}

		result.deserialize(dec);

		/* deserialize testCaseOID */
		if (!dec.isNextOptional(Decoder.buildTag(2,0)))
		{
			// Only reached when the next element carries tag [2,0]; otherwise testCaseOID keeps
			// its old value.
			dec.setNextImplicit(Decoder.buildTag(2,0));
			testCaseOID=dec.deserializeOctetString();
		}

		// Closes the sequence opened by deserializeSequence; every field above is read in the
		// order serialize writes it.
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
			// No trailing comma, because this is the last field of the sequence.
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
