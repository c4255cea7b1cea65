/*
 * Carries ring topology discovery data: an optional result, the ring key, the list of node and
 * identifier pairs, and an optional extension list. serialize and deserialize process the four
 * fields in the same fixed order inside one sequence, marking the two optional fields with
 * implicit tags 0 and 1. print lays the fields out as indented text, and toString returns that
 * text.
 */
package com.huawei.network.qasn.m_q_ip_spring_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SPRing拓扑发现数据
 * 
 */
public class QAsnSPRingTopoInfo implements FStruct
{
	/**
	 * 描述查询结果
	 */
	public QAsnErrInfo result = null; // OPTIONAL
	
	/**
	 * Spring环标识
	 */
	public QAsnUniResID ringKey = new QAsnUniResID();
	
	/**
	 * 节点ID lsrid对
	 */
	public QAsnNodeIDAndLSRIDPareList nodeList = new QAsnNodeIDAndLSRIDPareList();
	
	/**
	 * 扩展属性列表
	 */
	public QAsnNVSList poExAttrList = null; // OPTIONAL
	
	
	
	public QAsnSPRingTopoInfo()
	{
	}
	
	/**
	 * Rebuilds every non-null field through its own type's copy constructor; optional fields that
	 * are null in arg stay null. arg, arg.ringKey and arg.nodeList must be non-null.
	 */
	public QAsnSPRingTopoInfo(QAsnSPRingTopoInfo arg)
	{
		if (arg.result != null) {
			result = new QAsnErrInfo(arg.result);
		}
		ringKey = new QAsnUniResID(arg.ringKey);
		nodeList = new QAsnNodeIDAndLSRIDPareList(arg.nodeList);
		if (arg.poExAttrList != null) {
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr =enc.serializeSequence();
		// result is written first, under tag (2, 0), and only when it is set. ringKey and nodeList
		// follow untagged and are read back by position.
		if (result != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			result.serialize(enc);
		}
		ringKey.serialize(enc);
		nodeList.serialize(enc);
		if (poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr=dec.deserializeSequence();
		// Reads result only when isNextOptional returns false for tag (2, 0); otherwise it stays
		// null on a fresh object. ringKey and nodeList are deserialized into the instances already
		// held rather than into new ones.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			result = new QAsnErrInfo();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			result.deserialize(dec);
		}
		ringKey.deserialize(dec);
		nodeList.deserialize(dec);
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}
	/**
	 * Prints result only when it is present, then ringKey and nodeList with trailing commas, then
	 * the extension list without one. All fields are at indent + 2, and the closing brace is at
	 * indent.
	 */
	public void print(java.io.PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		if (result != null) {
			for (int ii=0;ii<indent + 2;++ii) os.print(' ');
			os.print("result = ");
			result.print(os, indent + 2);
			os.println(',');
		}
		for (int ii=0;ii<indent + 2;++ii) os.print(' ');
		os.print("ringKey = ");
		ringKey.print(os, indent + 2);
		os.println(',');
		for (int ii=0;ii<indent + 2;++ii) os.print(' ');
		os.print("nodeList = ");
		nodeList.print(os, indent + 2);
		os.println(',');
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
	 * Returns print(os, 0) rendered to a byte buffer and decoded with the default charset.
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
