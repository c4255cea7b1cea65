/*
 * Holds one record that pairs a service key with a byte-string bandwidth value, an int ratio and
 * seven optional fields, and converts it to and from an Encoder/Decoder stream as one sequence.
 * serialize writes the three required fields in a fixed order, then each optional field only when
 * it is non-null, each under its own implicit tag. deserialize reads in the same order and leaves
 * an optional field null when the decoder reports its tag as not present. print renders a readable
 * indented text form, and toString captures that text as a String.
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
import net.quarania.util.FStruFormat;

public class QAsnModifyHPPwe3BW implements  FStruct
{
	public QAsnUniResID serviceKey=new QAsnUniResID();
	/**
	 * No default value: this stays null until it is set or decoded. The copy constructor reads its
	 * length, so a source object must have it set.
	 */
	public byte[]  hardPipeBandwidth;
	/**
	 * -1 remains in place when the decoder returns a null integer for a freshly created object.
	 */
	public int hardPipeRatio =-1;
	/**
	 * Each po* field below uses null to mean absent. Only non-null values are encoded and printed.
	 */
	public Integer poOperBit=null;
	public QAsnNVSList poExAttrList=null;
	public QAsnErrInfo poResult=null;
	public Integer poDeployStatus=null;
	public BigInteger poBurstSize=null;
	public Integer poBlockSvr=null;
	public Integer poTimeDelaySrv=null;


	public QAsnModifyHPPwe3BW() {
	}

	/**
	 * Copies the nested structures and the byte array into new objects. The boxed Integer and
	 * BigInteger values are immutable, so copying the reference is enough.
	 */
	public QAsnModifyHPPwe3BW(QAsnModifyHPPwe3BW arg) {
		serviceKey = new QAsnUniResID(arg.serviceKey);
		hardPipeBandwidth = new byte[arg.hardPipeBandwidth.length];
		System.arraycopy(arg.hardPipeBandwidth,0,hardPipeBandwidth,0,arg.hardPipeBandwidth.length);
		hardPipeRatio = arg.hardPipeRatio;
		if (arg.poOperBit != null) {
			poOperBit = arg.poOperBit;
		}
		if (arg.poExAttrList != null) {
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
		if (arg.poResult != null) {
			poResult = new QAsnErrInfo(arg.poResult);
		}
		if (arg.poDeployStatus != null) {
			poDeployStatus = arg.poDeployStatus;
		}
		if (arg.poBurstSize != null) {
			poBurstSize = arg.poBurstSize;
		}
		if (arg.poBlockSvr != null) {
			poBlockSvr = arg.poBlockSvr;
		}
		if (arg.poTimeDelaySrv != null) {
			poTimeDelaySrv = arg.poTimeDelaySrv;
		}
	}

	public void serialize(Encoder enc) throws  FStruException {

		// The number returned here identifies the open sequence. Everything serialized before
		// finishedBy(seq_nr) belongs to it.
		int seq_nr = enc.serializeSequence();
		serviceKey.serialize(enc);
		enc.serializeOctetString(hardPipeBandwidth);
		enc.serializeInteger(BigInteger.valueOf(hardPipeRatio));
		if (poOperBit != null) {
			// The optional fields are numbered (2,0) to (2,6) in field order. deserialize must use
			// the same number for each field, otherwise a value lands in the wrong member or is
			// skipped.
			enc.setNextImplicit(Encoder.buildTag(2,0));
			enc.serializeInteger(BigInteger.valueOf(poOperBit.intValue()));;
		}
		if (poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2,1));
			poExAttrList.serialize(enc);
		}
		if (poResult != null) {
			enc.setNextImplicit(Encoder.buildTag(2,2));
			poResult.serialize(enc);
		}
		if (poDeployStatus != null) {
			enc.setNextImplicit(Encoder.buildTag(2,3));
			enc.serializeInteger(BigInteger.valueOf(poDeployStatus.intValue()));;
		}
		// poBurstSize is already a BigInteger, so it is written as is and is not limited to the
		// int range like the other optional integers.
		if (poBurstSize != null) {
			enc.setNextImplicit(Encoder.buildTag(2,4));
			enc.serializeInteger(poBurstSize);
		}
		if (poBlockSvr != null) {
			enc.setNextImplicit(Encoder.buildTag(2,5));
			enc.serializeInteger(BigInteger.valueOf(poBlockSvr.intValue()));;
		}
		if (poTimeDelaySrv != null) {
			enc.setNextImplicit(Encoder.buildTag(2,6));
			enc.serializeInteger(BigInteger.valueOf(poTimeDelaySrv.intValue()));;
		}
		
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws  FStruException {

		// Fields must be read in exactly the order serialize writes them, because each read
		// consumes the next element of the sequence.
		int seq_nr = dec.deserializeSequence();
		serviceKey.deserialize(dec);
		hardPipeBandwidth = dec.deserializeOctetString();
		// A null result keeps the current value. BigInteger.intValue keeps only the low 32 bits,
		// so 2^32 + 5 becomes 5.
		BigInteger bi=dec.deserializeInteger(); if (null!= bi) hardPipeRatio =bi.intValue();
		// When isNextOptional returns false for this tag, the field is treated as present and
		// read. Otherwise poOperBit keeps its current value.
		if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
			
			// Pre-set to 0, so a present field whose integer decodes as null ends up as 0 rather
			// than null.
			poOperBit=new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,0));
			BigInteger bi1=dec.deserializeInteger(); if (null!= bi1) poOperBit=bi1.intValue();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
			
			poExAttrList =new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2,1));
			poExAttrList.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,2))) {
			
			poResult =new QAsnErrInfo();
			dec.setNextImplicit(Decoder.buildTag(2,2));
			poResult.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,3))) {
			
			poDeployStatus =new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,3));
			BigInteger bi1=dec.deserializeInteger(); if (null!= bi1) poDeployStatus =bi1.intValue();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,4))) {
			
			dec.setNextImplicit(Decoder.buildTag(2,4));
			// Stored exactly as returned, including null. There is no 0 default as with the
			// Integer fields.
			poBurstSize =dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,5))) {
			
			poBlockSvr =new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,5));
			BigInteger bi1=dec.deserializeInteger(); if (null!= bi1) poBlockSvr =bi1.intValue();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,6))) {
			
			poTimeDelaySrv =new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,6));
			BigInteger bi1=dec.deserializeInteger(); if (null!= bi1) poTimeDelaySrv =bi1.intValue();
		}
		
		dec.finishedBy(seq_nr);
	}

	/**
	 * Each field goes on its own line indented by indent+2, and nested values are printed with
	 * indent+2. The closing brace is indented by indent and has no newline, so a caller can add a
	 * comma after it. With indent 0, fields start after two spaces.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");

		for (int ii = 0;ii < indent+2;ii++)
			os.print(' ');
		os.print("serviceKey = ");
		serviceKey.print(os, indent+2);
		os.println(',');
		for (int ii = 0;ii < indent+2;ii++)
			os.print(' ');
		os.print("hardPipeBandwidth = ");
		os.print(FStruFormat.convertToString(hardPipeBandwidth));
		os.println(',');
		for (int ii = 0;ii < indent+2;ii++)
			os.print(' ');
		os.print("hardPipeRatio = ");
		os.print(hardPipeRatio);
		os.println(',');
		if (poOperBit != null) {
			for (int ii = 0;ii < indent+2;ii++)
			os.print(' ');
			os.print("poOperBit = ");
			os.print(poOperBit.toString());
			os.println(',');
		}
		if (poExAttrList != null) {
			for (int ii = 0;ii < indent+2;ii++)
			os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent+2);
			os.println(',');
		}
		if (poResult != null) {
			for (int ii = 0;ii < indent+2;ii++)
			os.print(' ');
			os.print("poResult = ");
			poResult.print(os, indent+2);
			os.println(',');
		}
		if (poDeployStatus != null) {
			for (int ii = 0;ii < indent+2;ii++)
			os.print(' ');
			os.print("poDeployStatus = ");
			os.print(poDeployStatus.toString());
			os.println(',');
		}
		if (poBurstSize != null) {
			for (int ii = 0;ii < indent+2;ii++)
			os.print(' ');
			os.print("poBurstSize = ");
			os.print(poBurstSize.toString());
			os.println(',');
		}
		if (poBlockSvr != null) {
			for (int ii = 0;ii < indent+2;ii++)
			os.print(' ');
			os.print("poBlockSvr = ");
			os.print(poBlockSvr.toString());
			os.println(',');
		}
		if (poTimeDelaySrv != null) {
			for (int ii = 0;ii < indent+2;ii++)
			os.print(' ');
			os.print("poTimeDelaySrv = ");
			os.print(poTimeDelaySrv.toString());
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
	    // Both the PrintStream and baos.toString use the platform default charset.
	    ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
	

}
