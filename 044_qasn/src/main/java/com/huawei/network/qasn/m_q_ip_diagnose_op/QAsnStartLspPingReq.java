package com.huawei.network.qasn.m_q_ip_diagnose_op;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//
//Q接口提供的操作QAsnStartLspPingReq
//
/**
 *QAsnStartLspPingReq
 */
public class QAsnStartLspPingReq implements FStruct
{
	/**
	 * Stays -1 unless the decoder gives back an integer.
	 */
	public int userID=-1;	/* 操作的用户标识号 */
	public com.huawei.network.qasn.m_q_common.QAsnUniResID oTunnelKey=new com.huawei.network.qasn.m_q_common.QAsnUniResID();	/* Tunnel实例名称 */
	public com.huawei.network.qasn.m_q_ip_common_model.QAsnPingParam param=new com.huawei.network.qasn.m_q_ip_common_model.QAsnPingParam();	/* Ping操作参数 */
	/**
	 * Has no default; serialize writes it unchecked, so set it before encoding.
	 */
	public byte[] sessionID;	/* 本次测试对应的会话的标识 */
	/**
	 * Null means the optional conf info is left out of encoding and printing.
	 */
	public com.huawei.network.qasn.m_q_ip_testdiag_model.QAsnLSPPingConfOtherInfo poLspPingConfInfo=null;	/* optional */

	/* constructors */
	public QAsnStartLspPingReq()
    {
    }

	public QAsnStartLspPingReq(QAsnStartLspPingReq arg)
	{
		userID=arg.userID;
		oTunnelKey=new com.huawei.network.qasn.m_q_common.QAsnUniResID(arg.oTunnelKey);
		param=new com.huawei.network.qasn.m_q_ip_common_model.QAsnPingParam(arg.param);
		// Fails when the source has no sessionID; the copy gets its own array.
		sessionID=new byte[arg.sessionID.length];
		System.arraycopy(arg.sessionID,0,sessionID,0,arg.sessionID.length);
		if (arg.poLspPingConfInfo!=null)
			poLspPingConfInfo=new com.huawei.network.qasn.m_q_ip_testdiag_model.QAsnLSPPingConfOtherInfo(arg.poLspPingConfInfo);
	}


	/** 
	 * serialize FStruct with FSTran Encoder
	 * @param enc FSTran Encoder
	 */
	@Override
	public void serialize(Encoder enc) throws FStruException
	{
	int seq_nr=enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		oTunnelKey.serialize(enc);
		param.serialize(enc);
		// Required field, written before the optional element, in the order deserialize reads.
		enc.serializeOctetString(sessionID);
		if (poLspPingConfInfo!=null)
		{
			// Tag [2,0] must match the one deserialize tests with isNextOptional.
			enc.setNextImplicit(Encoder.buildTag(2,0));
			poLspPingConfInfo.serialize(enc);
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
		if (null!=userIDValue)
		{
			userID=userIDValue.intValue();			
		}

		oTunnelKey.deserialize(dec);
		param.deserialize(dec);

		/* deserialize sessionID */
		sessionID=dec.deserializeOctetString();

		/* deserialize poLspPingConfInfo */
		if (!dec.isNextOptional(Decoder.buildTag(2,0)))
		{
			// A new object for each decode, filled in place after the tag is set.
			poLspPingConfInfo=new com.huawei.network.qasn.m_q_ip_testdiag_model.QAsnLSPPingConfOtherInfo();
			dec.setNextImplicit(Decoder.buildTag(2,0));
			poLspPingConfInfo.deserialize(dec);
		}

		// Closes the sequence whether or not the optional element was there.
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
		os.print("oTunnelKey = ");
        oTunnelKey.print(os,indent+2);os.println(',');


		for (ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("param = ");
        param.print(os,indent+2);os.println(',');


		{
			for (ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("sessionID = ");os.print(net.quarania.util.FStruFormat.convertToString(sessionID));
			os.println(',');
		}
		if(poLspPingConfInfo!=null)
		{
			for (ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("poLspPingConfInfo = ");
			poLspPingConfInfo.print(os,indent+2);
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
