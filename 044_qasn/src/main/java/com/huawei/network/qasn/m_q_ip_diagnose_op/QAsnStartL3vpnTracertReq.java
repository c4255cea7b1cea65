/*
 * Maps a request with a user ID, VRF key, tracert parameters, session bytes and an optional ICMP
 * tracert config onto an ASN.1-style sequence, using the FStru Encoder and Decoder. serialize and
 * deserialize must visit the elements in the same fixed order, bracketed by a sequence number that
 * the closing finishedBy call consumes. The optional element is written only when non-null and
 * carries an implicit tag built from (2,0). print renders the fields as indented text, and
 * toString captures that text into a string.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//
//Q接口提供的操作QAsnStartL3vpnTracertReq
//
/**
 *QAsnStartL3vpnTracertReq
 */
public class QAsnStartL3vpnTracertReq implements FStruct
{
	/**
	 * Defaults to -1 and is encoded as is when never set.
	 */
	public int userID=-1;	/* 操作的用户标识号 */
	public com.huawei.network.qasn.m_q_common.QAsnUniResID vrfKey;	/* vrf实例的名称 */
	public com.huawei.network.qasn.m_q_ip_common_model.QAsnTracertParam param;	/* tracert操作参数 */
	public byte[] sessionID;	/* 本次测试对应的会话的标识 */
	public com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnIcmpTracertConfInfo poIcmpTracertConfInfo;	/* optional */

	/* constructors */
	public QAsnStartL3vpnTracertReq()
    {
		vrfKey=new com.huawei.network.qasn.m_q_common.QAsnUniResID();
		param=new com.huawei.network.qasn.m_q_ip_common_model.QAsnTracertParam();
		// Null here means the optional element is left out of the encoding.
		poIcmpTracertConfInfo=null;
    }

	public QAsnStartL3vpnTracertReq(QAsnStartL3vpnTracertReq arg)
	{
		userID=arg.userID;
		vrfKey=new com.huawei.network.qasn.m_q_common.QAsnUniResID(arg.vrfKey);
		param=new com.huawei.network.qasn.m_q_ip_common_model.QAsnTracertParam(arg.param);
		// The session bytes go into a fresh array and nested objects go through their own copy
		// constructors, so the copy shares no mutable state with arg.
		sessionID=new byte[arg.sessionID.length];
		System.arraycopy(arg.sessionID,0,sessionID,0,arg.sessionID.length);
		if (arg.poIcmpTracertConfInfo!=null)
			poIcmpTracertConfInfo=new com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnIcmpTracertConfInfo(arg.poIcmpTracertConfInfo);
	}


	/** 
	 * serialize FStruct with FSTran Encoder
	 * @param enc FSTran Encoder
	 */
	@Override
	public void serialize(Encoder enc) throws FStruException
	{
	// The number returned here is handed to finishedBy to close this same sequence, so every
	// element is written between the two calls.
	int seq_nr=enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		vrfKey.serialize(enc);
		param.serialize(enc);
		enc.serializeOctetString(sessionID);
		if (poIcmpTracertConfInfo!=null)
		{
			// Set immediately before the nested serialize, so the implicit tag applies to that
			// element only.
			enc.setNextImplicit(Encoder.buildTag(2,0));
			poIcmpTracertConfInfo.serialize(enc);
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

		/* deserialize userID */
		BigInteger userIDValue=dec.deserializeInteger();
		// A null integer leaves userID at its current value; otherwise intValue keeps only the low
		// 32 bits of the decoded number.
		if (null!=userIDValue)
		{
			userID=userIDValue.intValue();			
		}

		vrfKey.deserialize(dec);
		param.deserialize(dec);

		/* deserialize sessionID */
		sessionID=dec.deserializeOctetString();

		/* deserialize poIcmpTracertConfInfo */
		if (!dec.isNextOptional(Decoder.buildTag(2,0)))
		{
			// Reached only when isNextOptional reports false for tag (2,0); when it reports true,
			// the field keeps its prior value, which is null on a freshly built object.
			poIcmpTracertConfInfo=new com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnIcmpTracertConfInfo();
			dec.setNextImplicit(Decoder.buildTag(2,0));
			poIcmpTracertConfInfo.deserialize(dec);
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
		for (ii=0; ii<indent+2; ii++) os.print(' ');/* userID */
		os.print("userID = "); os.print(userID); os.println(',');

		for (ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("vrfKey = ");
        vrfKey.print(os,indent+2);os.println(',');


		for (ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("param = ");
        param.print(os,indent+2);os.println(',');


		{
			for (ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("sessionID = ");os.print(net.quarania.util.FStruFormat.convertToString(sessionID));
			os.println(',');
		}
		// As the last element, this line ends without a comma.
		if(poIcmpTracertConfInfo!=null)
		{
			for (ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("poIcmpTracertConfInfo = ");
			poIcmpTracertConfInfo.print(os,indent+2);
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
        // Runs print at indent 0 into a memory buffer, and the buffer's bytes are decoded with the
        // platform default charset.
        java.io.ByteArrayOutputStream baos=new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps=new java.io.PrintStream(baos);
        print(ps);
		ps.close();
		return baos.toString();
	}


}
