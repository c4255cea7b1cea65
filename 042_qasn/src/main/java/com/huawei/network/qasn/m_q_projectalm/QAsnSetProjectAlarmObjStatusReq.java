/*
 * Request that carries a user ID, a list of object records and an optional operation type, encoded
 * as one sequence in that fixed order. serialize and deserialize hand the list to
 * QAsnProjectAlarmObjInfoList. operType travels under implicit tag (2, 0), and only when it is
 * non-null. print nests the list's dump two spaces deeper, and toString captures that dump as
 * text.
 */
package com.huawei.network.qasn.m_q_projectalm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 保护屏蔽及删除的参数
 * QAsn_SetProjectAlarmObjStatusReq, SEQUENCE
 *
 */
public class QAsnSetProjectAlarmObjStatusReq implements
		FStruct
{
	/**
	 *	用户id 
	 */
	public int userID = -1;
	/**
	 *	保护信息列表 
	 */
	public QAsnProjectAlarmObjInfoList objStatusList = new QAsnProjectAlarmObjInfoList();
	/**
	 *	操作类型 
	 */
	public BigInteger operType = null;
	
	
	/**
	 * constructor of QAsnSetProjectAlarmObjStatusReq without parameter
	 *
	 */
	public QAsnSetProjectAlarmObjStatusReq()
	{
		
	}
	
	/**
	 * constructed by given QAsnSetProjectAlarmObjStatusReq to have the same content as
	 * the given instance.
	 * @param arg 
	 */
	public QAsnSetProjectAlarmObjStatusReq(QAsnSetProjectAlarmObjStatusReq arg)
	{
		userID = arg.userID;
		// The list copy shares element objects with arg, so this copy is independent only at the
		// list level.
		objStatusList = new QAsnProjectAlarmObjInfoList(arg.objStatusList);
		if (arg.operType != null) {
			// BigInteger is immutable, so reusing the reference is enough.
			operType = arg.operType;
		}
	}
	
	
	/** {@inheritDoc} */
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		// userID is always written, even at its default of -1.
		enc.serializeInteger(BigInteger.valueOf(userID));
		objStatusList.serialize(enc);
		if (null != operType) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			// operType is written as a full BigInteger, so values beyond int range survive
			// encoding unchanged.
			enc.serializeInteger(operType);
		}
		enc.finishedBy(seq_nr);
	}
	

	/** {@inheritDoc} */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger value = dec.deserializeInteger();
		if (null != value) {
			// intValue keeps only the low 32 bits of a larger decoded number.
			userID = value.intValue();
		}
		// Decoded records are appended to the existing list, so decoding into a reused request
		// adds to its earlier entries.
		objStatusList.deserialize(dec);
		// When the tag is absent, operType keeps its previous value, which is null on a fresh
		// request.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			operType = dec.deserializeInteger();
		}
		dec.finishedBy(seq_nr);
	}
	

	/** {@inheritDoc} */
	public void print(PrintStream os, int indent)
	{
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("objStatusList = ");
		objStatusList.print(os, indent + 2);
		os.println(',');
		if (null != operType) {
			for (ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("operType = ");
			os.print(operType.toString());
			os.println();
		}
		for (ii = 0; ii < indent; ++ii) {
			os.print(' ');
		}
		os.print('}');
	}
	

	/** {@inheritDoc} */
	public void print(PrintStream os) {
		print(os, 0);
	}
	
	/** {@inheritDoc} */
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
	
	
}
