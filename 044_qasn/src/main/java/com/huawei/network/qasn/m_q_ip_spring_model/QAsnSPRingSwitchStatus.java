/*
 * Holds the switch state of one ring, identified by ringKey: east and west switch results and
 * statuses, plus an optional result, operation mask and extension list. It converts that state to
 * and from one encoded sequence. serialize and deserialize must walk the fields in the same order,
 * and each optional field carries its own implicit tag so the decoder can tell which ones are
 * present. print renders the same fields as indented text, and toString captures that output as a
 * string.
 */
package com.huawei.network.qasn.m_q_ip_spring_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Spring环倒换状态
 * 
 */
public class QAsnSPRingSwitchStatus implements FStruct
{
	/**
	 * 操作结果
	 */
	public QAsnErrInfo poResult = null; // OPTIONAL
	
	/**
	 * Spring环标识
	 */
	public QAsnUniResID ringKey = new QAsnUniResID();
	
	/**
	 * 东向倒换结果
	 */
	public int eastSwitchResult = -1;
	
	/**
	 * 东向倒换状态
	 */
	public int eastSwitchStatus = -1;
	
	/**
	 * 西向倒换结果
	 */
	public int westSwitchResult = -1;
	
	/**
	 * 西向倒换状态
	 */
	public int westSwitchStatus = -1;
	
	/**
	 * 操作掩码
	 */
	public Integer poOperMask = null; // OPTIONAL
	
	/**
	 * 扩展属性列表
	 */
	public QAsnNVSList poExAttrList = null; // OPTIONAL
	
	
	
	public QAsnSPRingSwitchStatus()
	{
	}
	
	/**
	 * Copies arg field by field. The error info, ring key and extension list are rebuilt through
	 * their own copy constructors, while the four ints and the Integer mask are copied by value.
	 * Optional fields that are null in arg stay null here. arg and arg.ringKey must be non-null.
	 */
	public QAsnSPRingSwitchStatus(QAsnSPRingSwitchStatus arg)
	{
		if (arg.poResult != null) {
			poResult = new QAsnErrInfo(arg.poResult);
		}
		ringKey = new QAsnUniResID(arg.ringKey);
		eastSwitchResult = arg.eastSwitchResult;
		eastSwitchStatus = arg.eastSwitchStatus;
		westSwitchResult = arg.westSwitchResult;
		westSwitchStatus = arg.westSwitchStatus;
		if (arg.poOperMask != null) {
			poOperMask = arg.poOperMask;
		}
		if (arg.poExAttrList != null) {
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		// Keeps the sequence handle so finishedBy closes this same sequence after the last field.
		int seq_nr =enc.serializeSequence();
		if (poResult != null) {
			// Optional fields get implicit tags built from (2, n), with n = 0, 1, 2 in field
			// order. deserialize checks for exactly these tags, so the numbers must match on both
			// sides.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			poResult.serialize(enc);
		}
		ringKey.serialize(enc);
		// The mandatory integers are written untagged in a fixed order: east result, east status,
		// west result, west status. deserialize reads them back purely by position, so reordering
		// here breaks decoding.
		enc.serializeInteger(BigInteger.valueOf(eastSwitchResult));
		
		enc.serializeInteger(BigInteger.valueOf(eastSwitchStatus));
		
		enc.serializeInteger(BigInteger.valueOf(westSwitchResult));
		
		enc.serializeInteger(BigInteger.valueOf(westSwitchStatus));
		
		if (poOperMask != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(BigInteger.valueOf(poOperMask));
		}
		if (poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		// Fields are read in the order serialize writes them. Each optional field is read only
		// when isNextOptional returns false for its tag; otherwise it keeps its current value,
		// which is null on a fresh object.
		int seq_nr=dec.deserializeSequence();
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			poResult = new QAsnErrInfo();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poResult.deserialize(dec);
		}
		
		ringKey.deserialize(dec);
		BigInteger tmp_eastSwitchResult = dec.deserializeInteger();
		// A null integer from the decoder leaves the field unchanged, which is -1 on a fresh
		// object. intValue keeps only the low 32 bits of a larger value.
		if (null != tmp_eastSwitchResult) {eastSwitchResult = tmp_eastSwitchResult.intValue();}
		
		BigInteger tmp_eastSwitchStatus = dec.deserializeInteger();
		if (null != tmp_eastSwitchStatus) {eastSwitchStatus = tmp_eastSwitchStatus.intValue();}
		
		BigInteger tmp_westSwitchResult = dec.deserializeInteger();
		if (null != tmp_westSwitchResult) {westSwitchResult = tmp_westSwitchResult.intValue();}
		
		BigInteger tmp_westSwitchStatus = dec.deserializeInteger();
		if (null != tmp_westSwitchStatus) {westSwitchStatus = tmp_westSwitchStatus.intValue();}
		
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			// The mask starts at 0, so if the decoder returns null the field ends up 0 rather than
			// null, and print then shows it as present.
			poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			BigInteger tmp_poOperMask = dec.deserializeInteger();
			if (null != tmp_poOperMask) {poOperMask = tmp_poOperMask.intValue();}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			poExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}
	/**
	 * Prints each present field on its own line, indented by indent + 2, with nested values
	 * printed at that same indent. The extension list, the last field, gets no trailing comma. The
	 * closing brace is indented by indent and has no newline after it.
	 */
	public void print(java.io.PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		if (poResult != null) {
			for (int ii=0;ii<indent + 2;++ii) os.print(' ');
			os.print("poResult = ");
			poResult.print(os, indent + 2);
			os.println(',');
		}
		for (int ii=0;ii<indent + 2;++ii) os.print(' ');
		os.print("ringKey = ");
		ringKey.print(os, indent + 2);
		os.println(',');
		for (int ii=0;ii<indent + 2;++ii) os.print(' ');
		os.print("eastSwitchResult = ");
		os.print(eastSwitchResult);
		os.println(',');
		for (int ii=0;ii<indent + 2;++ii) os.print(' ');
		os.print("eastSwitchStatus = ");
		os.print(eastSwitchStatus);
		os.println(',');
		for (int ii=0;ii<indent + 2;++ii) os.print(' ');
		os.print("westSwitchResult = ");
		os.print(westSwitchResult);
		os.println(',');
		for (int ii=0;ii<indent + 2;++ii) os.print(' ');
		os.print("westSwitchStatus = ");
		os.print(westSwitchStatus);
		os.println(',');
		if (poOperMask != null) {
			for (int ii=0;ii<indent + 2;++ii) os.print(' ');
			os.print("poOperMask = ");
			os.print(poOperMask.toString());
			os.println(',');
		}
		if (poExAttrList != null) {
			for (int ii=0;ii<indent + 2;++ii) os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
			os.println();
		}
		for (int ii=0;ii<indent;++ii) os.print(' ');
		os.print('}');
	}
	public void print(java.io.PrintStream os)
	{
		print(os, 0);
	}
	/**
	 * Renders print(os, 0) into a byte buffer and decodes it with the platform default charset.
	 */
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
