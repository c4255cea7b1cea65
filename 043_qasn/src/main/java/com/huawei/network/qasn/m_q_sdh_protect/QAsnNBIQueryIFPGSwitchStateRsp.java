package com.huawei.network.qasn.m_q_sdh_protect;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
* 查询保护组倒换状态应答结构体
 */
public class QAsnNBIQueryIFPGSwitchStateRsp
	implements FStruct
{
	// 该参数表示需要查询倒换状态的查询类型
	public int type = -1;
	//该参数返回查询结果
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	// 该参数表示相应IF类型为1j1保护组当前的倒换状态
	public QAsnIF1J1PGSwichStateInfoList if1J1swichStateInfoList = null;		// [0]
	// 该参数表示相应IF类型为Nj1保护组当前的倒换状态
	public QAsnIFNJ1PGSwichStateInfoList ifNJ1swichStateInfoList = null;		// [1]

/**
 * Only one of the two optional lists, tagged [0] and [1], may be set, both may be set, or neither.
 * They are always encoded in order [0] then [1].
 */
public QAsnNBIQueryIFPGSwitchStateRsp()
{
}

/**
 * result is deep-copied with its copy constructor. The optional lists get new containers only when
 * the source has them, so a null list stays null.
 */
public QAsnNBIQueryIFPGSwitchStateRsp( QAsnNBIQueryIFPGSwitchStateRsp arg)
{
	type = arg.type;
	result = new QAsnErrInfoReturn(arg.result);
	if (arg.if1J1swichStateInfoList != null)
		if1J1swichStateInfoList = new QAsnIF1J1PGSwichStateInfoList( arg.if1J1swichStateInfoList);
	if (arg.ifNJ1swichStateInfoList != null)
		ifNJ1swichStateInfoList = new QAsnIFNJ1PGSwichStateInfoList( arg.ifNJ1swichStateInfoList);
}

		/**
		 * Serialize the encoder.
		 * @param enc the encoder to serialize.
		 * @exception net.quarania.fstru.FStruException if the serialization fails.
		 */
		public void serialize( Encoder enc) throws FStruException
		{
			// SEQUENCE
			int seq_nr = enc.serializeSequence();
			// - type
			enc.serializeInteger( BigInteger.valueOf( type));
			// - result
			result.serialize(enc);
			// - if1J1swichStateInfoList(可选)
			if (null != if1J1swichStateInfoList) {
				// Implicit tag: class 2, tag number 0
				enc.setNextImplicit(Encoder.buildTag(2, 0));
				// The implicit tag replaces the list's own SEQUENCE OF tag, and that is what lets
				// the decoder tell [0] apart from [1].
				if1J1swichStateInfoList.serialize(enc);
			}
			// - ifNJ1swichStateInfoList(可选)
			if (null != ifNJ1swichStateInfoList) {
				// Implicit tag: class 2, tag number 1
				enc.setNextImplicit(Encoder.buildTag(2, 1));
				ifNJ1swichStateInfoList.serialize(enc);
			}
			// - Set the final index
			enc.finishedBy(seq_nr);
		}
		

		/**
		 * Deserialize the decoder.
		 * @param dec the decoder to deserialize.
		 * @exception net.quarania.fstru.FStruException if the deserialization fails.
		 */
		public void deserialize( Decoder dec) throws FStruException
		{
			// SEQUENCE
			int seq_nr = dec.deserializeSequence();
			// - type
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				type = bi.intValue();}
			// - result
			result.deserialize(dec);
			// - if1J1swichStateInfoList(可选)
			if (dec.isNextOptional(Decoder.buildTag(2, 0)) == false) {
				// The list is created only when its tag is present. An absent tag leaves the field
				// at its previous value, which is null on a fresh object.
				if1J1swichStateInfoList = new QAsnIF1J1PGSwichStateInfoList();
				// Implicit tag: class 2, tag number 0
				dec.setNextImplicit(Decoder.buildTag(2, 0));
				if1J1swichStateInfoList.deserialize(dec);
			}
			// - ifNJ1swichStateInfoList(可选)
			if (dec.isNextOptional(Decoder.buildTag(2, 1)) == false) {
				ifNJ1swichStateInfoList = new QAsnIFNJ1PGSwichStateInfoList();
				// Implicit tag: class 2, tag number 1
				dec.setNextImplicit(Decoder.buildTag(2, 1));
				ifNJ1swichStateInfoList.deserialize(dec);
			}
			// - Set the final index
			dec.finishedBy(seq_nr);
		}
		

		/**
		 * Print to a stream.
		 * @param os the stream to print to.
		 * @param indent the number of indents to print.
		 */
		public void print( PrintStream   os, int indent)
		{
			os.println("{ -- SEQUENCE --");
			// Print - type
			for (int ii=0;ii<indent+2;ii++) os.print(' ');
			os.print("type = ");
			os.print(type);
			os.println(',');
			// Print - result
			for (int ii=0;ii<indent+2;ii++) os.print(' ');
			os.print("result = ");
			result.print(os,indent+2);
				// A comma always follows result, even when both optional lists are absent. When
				// only [0] is present, it ends with a comma and there is no closing newline.
				os.println(',');
			// Print - if1J1swichStateInfoList
			if (null != if1J1swichStateInfoList) {
				for (int ii=0;ii<indent+2;ii++) os.print(' ');
				os.print("if1J1swichStateInfoList = ");
				if1J1swichStateInfoList.print(os,indent+2);
				os.println(',');
			}
			// Print - ifNJ1swichStateInfoList
			if (null != ifNJ1swichStateInfoList) {
				for (int ii=0;ii<indent+2;ii++) os.print(' ');
				os.print("ifNJ1swichStateInfoList = ");
				ifNJ1swichStateInfoList.print(os,indent+2);
				os.println();
			}
			
			for (int ii=0;ii<indent;ii++) os.print(' ');
			os.print('}');
		}

	/**
	 * Print to a stream.
	 * @param os the stream to print to.
	 */
	public void print(PrintStream os)
	{
		print(os,0);
	}

	/**
	 * Returns a string representation of the object.
	 * @return a string representation of the object.
	 */
	@Override
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream           ps   = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

		}
