package com.huawei.network.qasn.m_q_ip_diagnose_op;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//
//Q接口提供的操作QAsnStartLoopDetectReq
//
/**
 *QAsnStartLoopDetectReq
 */
public class QAsnStartLoopDetectReq implements FStruct
{
	/**
	 * Every int field starts at -1 and keeps it on decode when the decoder gives null.
	 */
	public int userID=-1;	/* 用户的唯一标识 */
	/**
	 * Created up front because deserialize fills it in place.
	 */
	public com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnLoopDetectResID resID=new com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnLoopDetectResID();	/* 资源ID */
	public int packageLength=-1;	/* 检测包大小 */
	public int packageInterval=-1;	/* 检测包发送间隔时间 */
	public int packageOvertime=-1;	/* 检测包超时时间 */
	public int srvAutoShutdown=-1;	/* 检测服务是否自动关闭 */

	/* constructors */
	public QAsnStartLoopDetectReq()
    {
    }

	public QAsnStartLoopDetectReq(QAsnStartLoopDetectReq arg)
	{
		userID=arg.userID;
		// A fresh resID, so the copy does not share the source's nested object.
		resID=new com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnLoopDetectResID(arg.resID);
		packageLength=arg.packageLength;
		packageInterval=arg.packageInterval;
		packageOvertime=arg.packageOvertime;
		srvAutoShutdown=arg.srvAutoShutdown;
	}


	/** 
	 * serialize FStruct with FSTran Encoder
	 * @param enc FSTran Encoder
	 */
	@Override
	public void serialize(Encoder enc) throws FStruException
	{
	int seq_nr=enc.serializeSequence();
		// Six values with no optional elements; this order is the wire order and has to match
		// deserialize.
		enc.serializeInteger(BigInteger.valueOf(userID));
		resID.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(packageLength));
		enc.serializeInteger(BigInteger.valueOf(packageInterval));
		enc.serializeInteger(BigInteger.valueOf(packageOvertime));
		enc.serializeInteger(BigInteger.valueOf(srvAutoShutdown));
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

		resID.deserialize(dec);

		/* deserialize packageLength */
		BigInteger packageLengthValue=dec.deserializeInteger();
		if (null!=packageLengthValue)
		{
			// intValue wraps silently, so a value above 2147483647 becomes negative.
			packageLength=packageLengthValue.intValue();			
		}

		/* deserialize packageInterval */
		BigInteger packageIntervalValue=dec.deserializeInteger();
		if (null!=packageIntervalValue)
		{
			packageInterval=packageIntervalValue.intValue();			
		}

		/* deserialize packageOvertime */
		BigInteger packageOvertimeValue=dec.deserializeInteger();
		if (null!=packageOvertimeValue)
		{
			packageOvertime=packageOvertimeValue.intValue();			
		}

		/* deserialize srvAutoShutdown */
		BigInteger srvAutoShutdownValue=dec.deserializeInteger();
		if (null!=srvAutoShutdownValue)
		{
			// Last field; nothing optional follows it before the sequence ends.
			srvAutoShutdown=srvAutoShutdownValue.intValue();			
		}

		// Ends the sequence opened at the start, after all six values are read.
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
		os.print("resID = ");
        resID.print(os,indent+2);os.println(',');


		for (ii=0; ii<indent+2; ii++) os.print(' ');/* packageLength */
		os.print("packageLength = "); os.print(packageLength); os.println(',');

		for (ii=0; ii<indent+2; ii++) os.print(' ');/* packageInterval */
		os.print("packageInterval = "); os.print(packageInterval); os.println(',');

		for (ii=0; ii<indent+2; ii++) os.print(' ');/* packageOvertime */
		os.print("packageOvertime = "); os.print(packageOvertime); os.println(',');

		for (ii=0; ii<indent+2; ii++) os.print(' ');/* srvAutoShutdown */
		// No comma after the last field, to match the closing brace.
		os.print("srvAutoShutdown = "); os.print(srvAutoShutdown); os.println();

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
