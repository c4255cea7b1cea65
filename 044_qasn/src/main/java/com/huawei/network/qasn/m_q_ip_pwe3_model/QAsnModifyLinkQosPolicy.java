/*
 * Holds one record that pairs a service key with a list of link entries, plus three optional
 * fields, and moves it to and from an Encoder/Decoder stream as one sequence. The key and list are
 * always encoded first. The result, attribute list and deploy status follow only when non-null,
 * each under an implicit tag. deserialize reads in that same order and leaves absent optional
 * fields null. print and toString produce the same indented text form used by the other records.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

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

public class QAsnModifyLinkQosPolicy implements  FStruct
{
	/**
	 * Both required fields are created up front, so deserialize can fill them in place and
	 * serialize never finds them null on a new object.
	 */
	public QAsnUniResID servieKey=new QAsnUniResID();
	public QAsnModifySrvLinkList linkList=new QAsnModifySrvLinkList();
	/**
	 * The three optional fields below use null to mean absent.
	 */
	public QAsnErrInfo poResult=null;
	public QAsnNVSList poExAttrList=null;
	public Integer poDeployStatus=null;


	public QAsnModifyLinkQosPolicy() {
	}

	/**
	 * The key and link list are copied through their own copy constructors. poDeployStatus is an
	 * immutable Integer, so sharing the reference is enough.
	 */
	public QAsnModifyLinkQosPolicy(QAsnModifyLinkQosPolicy arg) {
		servieKey = new QAsnUniResID(arg.servieKey);
		linkList = new QAsnModifySrvLinkList(arg.linkList);
		if (arg.poResult != null) {
			poResult = new QAsnErrInfo(arg.poResult);
		}
		if (arg.poExAttrList != null) {
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
		if (arg.poDeployStatus != null) {
			poDeployStatus = arg.poDeployStatus;
		}
	}

	public void serialize(Encoder enc) throws  FStruException {

		int seq_nr = enc.serializeSequence();
		servieKey.serialize(enc);
		linkList.serialize(enc);
		if (poResult != null) {
			// This type numbers its optional fields from (2,0) in its own field order, so poResult
			// is 0 here. deserialize must match these numbers.
			enc.setNextImplicit(Encoder.buildTag(2,0));
			poResult.serialize(enc);
		}
		if (poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2,1));
			poExAttrList.serialize(enc);
		}
		if (poDeployStatus != null) {
			enc.setNextImplicit(Encoder.buildTag(2,2));
			enc.serializeInteger(BigInteger.valueOf(poDeployStatus.intValue()));;
		}
		
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws  FStruException {

		// Reads follow serialize's order exactly, because each call consumes the next element.
		int seq_nr = dec.deserializeSequence();
		servieKey.deserialize(dec);
		linkList.deserialize(dec);
		// A field is read only when isNextOptional returns false for its tag.
		if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
			
			poResult =new QAsnErrInfo();
			dec.setNextImplicit(Decoder.buildTag(2,0));
			poResult.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
			
			poExAttrList =new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2,1));
			poExAttrList.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,2))) {
			
			// Pre-set to 0, so a present status whose integer decodes as null becomes 0 rather
			// than null.
			poDeployStatus =new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,2));
			// BigInteger.intValue keeps only the low 32 bits of values outside the int range.
			BigInteger bi1=dec.deserializeInteger(); if (null!= bi1) poDeployStatus =bi1.intValue();
		}
		
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		// Fields are indented by indent+2 and the closing brace by indent, with no trailing
		// newline, so an enclosing printer can add its own comma.
		os.println("{ -- SEQUENCE --");

		for (int ii = 0;ii < indent+2;ii++)
			os.print(' ');
		os.print("servieKey = ");
		servieKey.print(os, indent+2);
		os.println(',');
		for (int ii = 0;ii < indent+2;ii++)
			os.print(' ');
		os.print("linkList = ");
		linkList.print(os, indent+2);
		os.println(',');
		if (poResult != null) {
			for (int ii = 0;ii < indent+2;ii++)
			os.print(' ');
			os.print("poResult = ");
			poResult.print(os, indent+2);
			os.println(',');
		}
		if (poExAttrList != null) {
			for (int ii = 0;ii < indent+2;ii++)
			os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent+2);
			os.println(',');
		}
		if (poDeployStatus != null) {
			for (int ii = 0;ii < indent+2;ii++)
			os.print(' ');
			os.print("poDeployStatus = ");
			os.print(poDeployStatus.toString());
			os.println();
		}
		for (int ii = 0;ii < indent;ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
	    // Uses the platform default charset for both writing and reading back the text.
	    ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
	

}
