/*
 * Describes one interaction rule: a logic integer and a condition list, both mandatory, then an
 * optional range, default value and read/write mode under implicit context tags 0, 1 and 2.
 * serialize and deserialize visit the fields in the same order, and the decoder takes each
 * optional element only if its tag comes next. The default constructor builds an empty condition
 * list so that deserialize can decode straight into it. print lists the fields that are set with
 * indentation, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_dev_character_op;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnArgInteraction implements FStruct {
	/**
	 * Starts at -1 and keeps that value when decoding yields no integer.
	 */
	public int logic;//逻辑关系
	public QAsnArgInteractCondList conditionList;// 交互条件列表
	public byte[] range;// 取值范围
	public byte[] defaultValue;// 默认值
	/**
	 * Boxed so that null means the optional mode is absent, in which case nothing is written for
	 * tag 2.
	 */
	public Integer rwMode;// 读写模式
	
	public QAsnArgInteraction() {
		logic = -1;
		conditionList = new QAsnArgInteractCondList();
		range =null;
		defaultValue = null;
		rwMode = null;
	}

	/**
	 * range and defaultValue are copied into fresh arrays. The condition list goes through its
	 * shallow copy constructor, so the QAsnArgInteractCond entries are shared with arg.
	 */
	public QAsnArgInteraction(QAsnArgInteraction arg) {
		logic = arg.logic;
		conditionList = new QAsnArgInteractCondList(arg.conditionList);
		if(null != arg.range)
		{
			range = new byte[arg.range.length];
			System.arraycopy(arg.range, 0, range, 0, arg.range.length);
		}
		
		if(null != arg.defaultValue)
		{
			defaultValue = new byte[arg.defaultValue.length];
			System.arraycopy(arg.defaultValue, 0, defaultValue, 0, arg.defaultValue.length);
		}
		
		if(null != arg.rwMode)
		{
			rwMode = arg.rwMode;
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr;

		seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(logic));
		// conditionList must not be null here, or this call throws NullPointerException. The
		// default constructor sets it.
		conditionList.serialize(enc);
		if(null != range)
		{
			enc.setNextImplicit(Encoder.buildTag(2 /* context */, 0));
			enc.serializeOctetString(range);
		}
		if(null != defaultValue)
		{
			enc.setNextImplicit(Encoder.buildTag(2 /* context */, 1));
			enc.serializeOctetString(defaultValue);
		}
		if(null != rwMode)
		{
			enc.setNextImplicit(Encoder.buildTag(2 /* context */, 2));
			enc.serializeInteger(BigInteger.valueOf(rwMode.intValue()));
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr;
		seq_nr = dec.deserializeSequence();
		BigInteger logicValue = dec.deserializeInteger();
		if(null != logicValue)
		{
			logic = logicValue.intValue();
		}
		// Entries are appended to the existing list, so decoding twice into the same object
		// collects the conditions of both.
		conditionList.deserialize(dec);
		if(!dec.isNextOptional(Decoder.buildTag(2 /* context */, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2 /* context */, 0));
			range = dec.deserializeOctetString();
		}
		if(!dec.isNextOptional(Decoder.buildTag(2 /* context */, 1))) {
			dec.setNextImplicit(Decoder.buildTag(2 /* context */, 1));
			defaultValue = dec.deserializeOctetString();
		}
		// rwMode becomes 0 before decoding, so a present tag 2 element always gives a non-null
		// mode even if the integer comes back null. For example, a present element holding 3 sets
		// rwMode to 3.
		if(!dec.isNextOptional(Decoder.buildTag(2 /* context */, 2))) {
			rwMode = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2 /* context */, 2));
			BigInteger rwModeValue = dec.deserializeInteger();
			if(null != rwModeValue)
			{
				rwMode = rwModeValue.intValue();
			}
		}
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent) {
		int ii;

		os.println("{ -- SEQUENCE --");

		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("logic = ");
		os.print(logic);
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("conditionList = ");
		conditionList.print(os, indent + 2);
		os.println(',');
		
		if(null != range)
		{
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("range = ");
			os.print(FStruFormat.convertToString(range));
			os.println(',');
		}
		
		if(null != defaultValue)
		{
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("defaultValue = ");
			os.print(FStruFormat.convertToString(defaultValue));
			os.println(',');
		}
		
		// The mode is the last field and ends with a newline instead of a comma. Absent optional
		// fields are skipped, so the text matches what serialize writes.
		if(null != rwMode)
		{
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("rwMode = ");
			os.print(rwMode.toString());
			os.println();
		}

		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print(os, 0);
	}

	@Override
	public String toString() {
		java.io.ByteArrayOutputStream baos;
		java.io.PrintStream ps;

		baos = new java.io.ByteArrayOutputStream();
		ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
