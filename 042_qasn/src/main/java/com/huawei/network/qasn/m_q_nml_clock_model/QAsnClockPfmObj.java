/*
 * Carries an integer ID, three octet strings, a main type, a sub type and an optional extension
 * parameter list. serialize writes the six mandatory fields in declaration order, and writes the
 * list under an implicit tag only when it is non-null. deserialize must read them back in exactly
 * that order, and it creates a fresh QAsnExtParamLst only when the decoder indicates that the
 * tagged element follows. print and toString render the same fields as indented text, with the
 * nested list printed at a deeper indent.
 */
package com.huawei.network.qasn.m_q_nml_clock_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnClockPfmObj implements FStruct {
	public int neID;
	public byte[] resID;
	public byte[] resName;
	public byte[] tdtName;
	public int mainType;
	public int subType;
	public QAsnExtParamLst extAttrParamList;
	
	public QAsnClockPfmObj() {
		// -1 marks an integer not yet decoded. The octet strings stay null until deserialize runs
		// or the caller sets them.
		this.neID = -1;
		this.mainType = -1;
		this.subType = -1;
		this.extAttrParamList = null;
	}
	
	public QAsnClockPfmObj(QAsnClockPfmObj arg) {
		this.neID = arg.neID;
		// All three byte arrays of arg must be non-null, because their lengths are read directly.
		// Each one is copied into a new array, so later changes to arg's bytes do not reach this
		// object.
		this.resID = new byte[arg.resID.length];
		System.arraycopy(arg.resID, 0, this.resID, 0, arg.resID.length);
		this.resName = new byte[arg.resName.length];
		System.arraycopy(arg.resName, 0, this.resName, 0, arg.resName.length);
		this.tdtName = new byte[arg.tdtName.length];
		System.arraycopy(arg.tdtName, 0, this.tdtName, 0, arg.tdtName.length);
		this.mainType = arg.mainType;
		this.subType = arg.subType;
		// When arg has no list, this field stays null, so the optional field is again left out on
		// serialize.
		if(null != arg.extAttrParamList)
			this.extAttrParamList = new QAsnExtParamLst(arg.extAttrParamList);
	}
	
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(neID));
		enc.serializeOctetString(resID);
		enc.serializeOctetString(resName);
		enc.serializeOctetString(tdtName);
		enc.serializeInteger(BigInteger.valueOf(mainType));
		enc.serializeInteger(BigInteger.valueOf(subType));
		if(null != extAttrParamList){
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			extAttrParamList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger mNeID = dec.deserializeInteger();
		if(null!=mNeID)this.neID=mNeID.intValue();
		resID = dec.deserializeOctetString();
		resName = dec.deserializeOctetString();
		tdtName = dec.deserializeOctetString();
		// An integer that the decoder returns as null leaves the -1 default in place. Otherwise
		// intValue keeps only the low 32 bits.
		BigInteger mMainType = dec.deserializeInteger();
		if(null!=mMainType)this.mainType=mMainType.intValue();
		BigInteger mSubType = dec.deserializeInteger();
		if(null!=mSubType)this.subType=mSubType.intValue();
		// The optional list is read only when isNextOptional returns false for tag (2, 0), which
		// must match the tag that serialize sets. Otherwise extAttrParamList keeps its current
		// value.
		if(false == dec.isNextOptional(Decoder.buildTag(2, 0))){
			extAttrParamList = new QAsnExtParamLst();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			extAttrParamList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}
	
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2 ; ii++) os.print(' ');
		os.print("neID = ");
		os.print(neID);
		os.println(',');
		for (int ii = 0; ii < indent + 2 ; ii++) os.print(' ');
		os.print("resID = ");
		os.print(FStruFormat.convertToString(resID));
		os.println(',');
		for (int ii = 0; ii < indent + 2 ; ii++) os.print(' ');
		os.print("resName = ");
		os.print(FStruFormat.convertToString(resName));
		os.println(',');
		for (int ii = 0; ii < indent + 2 ; ii++) os.print(' ');
		os.print("tdtName = ");
		os.print(FStruFormat.convertToString(tdtName));
		os.println(',');
		for (int ii = 0; ii < indent + 2 ; ii++) os.print(' ');
		os.print("mainType = ");
		os.print(mainType);
		os.println(',');
		for (int ii = 0; ii < indent + 2 ; ii++) os.print(' ');
		os.print("subType = ");
		os.print(subType);
		os.println(',');
		if(null != extAttrParamList){
			for (int ii = 0; ii < indent + 2 ; ii++) os.print(' ');
			os.print("extAttrParamList = ");
			extAttrParamList.print(os, indent + 2);
			os.println();
			}
		for (int ii = 0; ii < indent ; ii++) os.print(' ');
		os.print('}');
	}
	
	public void print(PrintStream os) {
		print(os,0);
	}
	
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
