/*
 * Describes one pseudowire (VC) of a VSI on a device: the peer address, VC ID, type, labels,
 * state, the operation to apply and the outcome of that operation. serialize writes ten fields as
 * one sequence, integers and octet strings directly and the four nested objects through their own
 * serialize, and deserialize reads them back in the same order. Changing the order on one side
 * alone breaks decoding. print lays out each field on its own line at indent + 2, and toString
 * returns that text.
 */
package com.huawei.network.qasn.m_q_ip_neigmpsng;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilResult;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnNeVplsVcBase implements FStruct 
{	
	/** 设备编号 */
	public BigInteger iDevID;
	/** VSI名称 */
	public byte[] strVsiName;
    /** 伪线对端IP地址 */
	public byte[] strPeerIPAddress;
    /** VC(伪线)类型 */
	public AsnVplsVcTypeEnum iVcType;
	/** VC ID */
	public byte[] strVcId;
	/** 发送VC标签 */
	public BigInteger iTransmitVcLabel;
	/** 接收VC标签 */
	public BigInteger iReceiveVcLabel;
	/** VC的状态 */
	public AsnVsiRunStateEnum iOperState;
	/** VC的操作类型(修改、删除、增加) */
	public AsnNEOperTypeEnum iOperFlag;
	/** VC下发操作的返回值 */
	public AsnDmsUtilResult oOperResultFlag;

	/**
	 * Only the four nested objects are built here, so deserialize can fill them in place. The
	 * BigInteger and byte[] fields stay null until they are decoded or set, and calling print or
	 * the copy constructor on such an object throws NullPointerException.
	 */
	public AsnNeVplsVcBase() 
	{
		iVcType = new AsnVplsVcTypeEnum();
		iOperState = new AsnVsiRunStateEnum();
		iOperFlag = new AsnNEOperTypeEnum();
		oOperResultFlag = new AsnDmsUtilResult();
	}
	
	public AsnNeVplsVcBase(AsnNeVplsVcBase arg) 
	{
		// BigInteger values are immutable, so sharing iDevID and the two labels with arg is
		// enough, while the three byte arrays get fresh copies.
		iDevID = arg.iDevID;
		strVsiName = new byte[arg.strVsiName.length];
		System.arraycopy(arg.strVsiName, 0, strVsiName, 0, arg.strVsiName.length);
		strPeerIPAddress = new byte[arg.strPeerIPAddress.length];
		System.arraycopy(arg.strPeerIPAddress, 0, strPeerIPAddress, 0, arg.strPeerIPAddress.length);
		iVcType = new AsnVplsVcTypeEnum(arg.iVcType);
		strVcId = new byte[arg.strVcId.length];
		System.arraycopy(arg.strVcId, 0, strVcId, 0, arg.strVcId.length);
		iTransmitVcLabel = arg.iTransmitVcLabel;
		iReceiveVcLabel = arg.iReceiveVcLabel;
		iOperState = new AsnVsiRunStateEnum(arg.iOperState);
		// iOperFlag copies only the int code, so the copy keeps the same operation kind as the
		// source.
		iOperFlag = new AsnNEOperTypeEnum(arg.iOperFlag);
		oOperResultFlag = new AsnDmsUtilResult(arg.oOperResultFlag);
	}
	
	public void serialize(Encoder enc) throws FStruException 
	{
		int seq_nr;
		seq_nr = enc.serializeSequence();
		
		enc.serializeInteger(iDevID);
		enc.serializeOctetString(strVsiName);
		enc.serializeOctetString(strPeerIPAddress);
		iVcType.serialize(enc);
		enc.serializeOctetString(strVcId);
		enc.serializeInteger(iTransmitVcLabel);
		enc.serializeInteger(iReceiveVcLabel);
		iOperState.serialize(enc);
		// iOperFlag is written as an enumeration of its int code, with no check that the code is
		// one of the named constants.
		iOperFlag.serialize(enc);
		oOperResultFlag.serialize(enc);
		
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException 
	{
		int  					seq_nr;
		seq_nr = dec.deserializeSequence();
		
		iDevID = dec.deserializeInteger();
		strVsiName = dec.deserializeOctetString();
		strPeerIPAddress = dec.deserializeOctetString();
		// The nested objects are filled in place rather than replaced, so they must already exist,
		// which the constructors ensure.
		iVcType.deserialize(dec);
		strVcId = dec.deserializeOctetString();
		iTransmitVcLabel = dec.deserializeInteger();
		iReceiveVcLabel = dec.deserializeInteger();
		iOperState.deserialize(dec);
		iOperFlag.deserialize(dec);
		oOperResultFlag.deserialize(dec);
		
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) 
	{
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("iDevID = ");
		// iDevID and the two labels print through BigInteger.toString(), which gives decimal
		// digits.
		os.print(iDevID.toString());
		os.println(',');
		for (ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("strVsiName = ");
		os.print(FStruFormat.convertToString(strVsiName));
		os.println(',');
		for (ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("strPeerIPAddress = ");
		os.print(FStruFormat.convertToString(strPeerIPAddress));
		os.println(',');
		for (ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("iVcType = ");
		iVcType.print(os, indent + 2);
		os.println(',');
		for (ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("strVcId = ");
		os.print(FStruFormat.convertToString(strVcId));
		os.println(',');
		for (ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("iTransmitVcLabel = ");
		os.print(iTransmitVcLabel.toString());
		os.println(',');
		for (ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("iReceiveVcLabel = ");
		os.print(iReceiveVcLabel.toString());
		os.println(',');
		for (ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("iOperState = ");
		iOperState.print(os, indent + 2);
		os.println(',');
		for (ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("iOperFlag = ");
		iOperFlag.print(os, indent + 2);
		os.println(',');
		for (ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("oOperResultFlag = ");
		oOperResultFlag.print(os, indent + 2);
		os.println();
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}
	
	public void print(PrintStream os) {
		print(os, 0);
	}
	
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
