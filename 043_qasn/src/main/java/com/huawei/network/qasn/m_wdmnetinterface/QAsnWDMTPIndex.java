/*
 * Holds one ASN.1 SEQUENCE value: a nested port index, two required integers and three optional
 * fields, and converts it to and from an encoder or decoder and to indented text. The serialize
 * and deserialize methods walk the fields in the same fixed order, so the two must be changed
 * together. An optional field is present exactly when it is non-null. The toString method captures
 * the output of print.
 */
package com.huawei.network.qasn.m_wdmnetinterface;

import com.huawei.network.qasn.m_q_common.QAsnOTNLevelPathList;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnWDMTPIndex implements FStruct {

	public QAsnPortIndex portIdx;
	public BigInteger tpLevel;
	public BigInteger ochNumb;
	/**
	 * A null value means absent; these three fields are written only when non-null and are read
	 * only when their tag is found.
	 */
	public Integer	location3;
	public Integer	location4;
	public QAsnOTNLevelPathList oPathIDList;

	/**
	 * Default Constructor
	 *    
	 */
	public QAsnWDMTPIndex() {
		// The port index is created here so deserialize can fill it in place; tpLevel and ochNumb
		// stay null until set, and print and serialize dereference them.
		portIdx  = new QAsnPortIndex();
		location3 = null;
		location4 = null;
		oPathIDList = null;
	}

	/**
	 * Copy Constructor
	 *    
	 */
	public QAsnWDMTPIndex(QAsnWDMTPIndex arg) {
		portIdx = new QAsnPortIndex(arg.portIdx);
		// BigInteger and Integer are immutable, so sharing them is enough; the port index and path
		// list get fresh copies through their copy constructors.
		tpLevel = arg.tpLevel;
		ochNumb = arg.ochNumb;
		if(arg.location3!=null) location3 = arg.location3;
		if(arg.location4!=null) location4 = arg.location4;
		if(arg.oPathIDList!=null) oPathIDList = new QAsnOTNLevelPathList(arg.oPathIDList);
	}

	/**
	 * Method implemented from FStruct.
	 * Serializes ASN.1 value onto an encoder.
	 *    
	 */
	public void serialize(Encoder enc) throws FStruException {
		// The decoder reads by position, so this order must match deserialize exactly.
		int _seq_nr_ = enc.serializeSequence();
		portIdx.serialize(enc);
		enc.serializeInteger(tpLevel);
		enc.serializeInteger(ochNumb);
		if(location3!=null) {
			// The next integer carries tag 0 instead of its own, which lets the decoder tell
			// location3, location4 and the list apart.
			enc.setNextImplicit(Encoder.buildTag(2,0));
			enc.serializeInteger(BigInteger.valueOf(location3.intValue()));
		}
		if(location4!=null) {
			enc.setNextImplicit(Encoder.buildTag(2,1));
			enc.serializeInteger(BigInteger.valueOf(location4.intValue()));
		}
		if(oPathIDList!=null) {
			enc.setNextImplicit(Encoder.buildTag(2,2));
			oPathIDList.serialize(enc);
		}
		enc.finishedBy(_seq_nr_);
	}

	/**
	 * Method implemented from FStruct.
	 * Deserializes ASN.1 value from a decoder.
	 *    
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int _seq_nr_ = dec.deserializeSequence();
		portIdx.deserialize(dec);
		tpLevel = dec.deserializeInteger();
		ochNumb = dec.deserializeInteger();
		// A false result means the tag-0 element is next, so it is decoded; otherwise location3
		// keeps its current value.
		if(!dec.isNextOptional(Decoder.buildTag(2,0))) {
			// This 0 remains if the decoder yields no integer.
			location3 = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,0));
			BigInteger _i_ = dec.deserializeInteger();
			// intValue keeps only the low 32 bits, so 4294967301 (2^32+5) becomes 5.
			if(null!=_i_) location3 = _i_.intValue();
		}
		if(!dec.isNextOptional(Decoder.buildTag(2,1))) {
			location4 = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,1));
			BigInteger _i_ = dec.deserializeInteger();
			if(null!=_i_) location4 = _i_.intValue();
		}
		if(!dec.isNextOptional(Decoder.buildTag(2,2))) {
			oPathIDList = new QAsnOTNLevelPathList();
			dec.setNextImplicit(Decoder.buildTag(2,2));
			oPathIDList.deserialize(dec);
		}
		dec.finishedBy(_seq_nr_);
	}

	/**
	 * Method implemented from FStruct.
	 * Print options of the ASN.1 value to a stream with indents for structures
	 * being tabulated.
	 * @param os The stream to be printed onto.
	 * @param indent The number of spaces to indent the construct.
	 *    
	 */
	public void print(PrintStream os, int indent) {
		// Each field line is indented by indent+2 and ends with a comma, except the path list; the
		// closing brace is indented by indent.
		os.println("{ -- SEQUENCE --");
		for(int _ii_=0;_ii_<indent+2;_ii_++) os.print(' ');
		os.print("portIdx = ");
		portIdx.print(os,indent+2);
		os.println(',');
		for(int _ii_=0;_ii_<indent+2;_ii_++) os.print(' ');
		os.print("tpLevel = ");
		os.print(tpLevel.toString());
		os.println(',');
		for(int _ii_=0;_ii_<indent+2;_ii_++) os.print(' ');
		os.print("ochNumb = ");
		os.print(ochNumb.toString());
		os.println(',');
		if(location3!=null) {
			for(int _ii_=0;_ii_<indent+2;_ii_++) os.print(' ');
			os.print("location3 = ");
			os.print(location3.toString());
			os.println(',');
		}
		if(location4!=null) {
			for(int _ii_=0;_ii_<indent+2;_ii_++) os.print(' ');
			os.print("location4 = ");
			os.print(location4.toString());
			os.println(',');
		}
		if(oPathIDList!=null) {
			for(int _ii_=0;_ii_<indent+2;_ii_++) os.print(' ');
			os.print("oPathIDList = ");
			oPathIDList.print(os,indent+2);
			os.println();
		}
		for(int _ii_=0;_ii_<indent;_ii_++) os.print(' ');
		os.print('}');
	}

	/**
	 * Method implemented from FStruct.
	 * Print options of the ASN.1 value to a stream.
	 * @param os The stream to be printed onto.
	 *    
	 */
	public void print(PrintStream os) {
		print(os,0);
	}

	/**
	 * The text is built from print with indent 0, converted using the platform default charset.
	 */
	public String toString() {
		java.io.ByteArrayOutputStream _baos_ = new java.io.ByteArrayOutputStream();
		java.io.PrintStream _ps_ = new java.io.PrintStream(_baos_);
		print(_ps_);
		_ps_.close();
		return _baos_.toString();
	}

}
