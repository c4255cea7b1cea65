/*
 * Holds a type and a frame size plus three optional integers, and converts them as one sequence.
 * The two required integers come first. poLimit, poOffset and poInterfaceVer follow, each written
 * only when non-null under its own implicit tag built from (2, 0), (2, 1) and (2, 2). deserialize
 * checks those tags in the same order and reads a field only when isNextOptional returns false. A
 * field that is not read keeps its current value, which is null on a new object.
 */
package com.huawei.network.qasn.m_uuid_fdn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetAllServiceUuidReq implements FStruct
{
	/**
	 * Both required fields default to -1 and keep that value when the decoder returns a null
	 * integer.
	 */
	public int type = -1;
	public int frameRdSize = -1;
	public Integer poLimit = null;
	public Integer poOffset = null;
	public Integer poInterfaceVer = null;

	public QAsnGetAllServiceUuidReq()
	{
		super();
	}

	public QAsnGetAllServiceUuidReq(QAsnGetAllServiceUuidReq copy) 
	{
		this.type = copy.type;
		this.frameRdSize = copy.frameRdSize;
		// Integer values are immutable, so copying the reference gives independent fields; a null
		// source field leaves the target null.
		if (copy.poLimit!=null) this.poLimit = copy.poLimit;
		if (copy.poOffset!=null) this.poOffset = copy.poOffset;
		if (copy.poInterfaceVer!=null) this.poInterfaceVer = copy.poInterfaceVer;
	}
	
	public void serialize(Encoder enc) throws FStruException 
	{
		int _SEQ_ = enc.serializeSequence();
		enc.serializeInteger( BigInteger.valueOf(type) );
		enc.serializeInteger( BigInteger.valueOf(frameRdSize) );
		// Each optional tag must stay paired with the same field here and in deserialize, or a
		// value decodes into the wrong field.
		if (poLimit!=null) {
			enc.setNextImplicit( Encoder.buildTag(2, 0) );
			enc.serializeInteger( BigInteger.valueOf(poLimit.intValue()) );
		}
		if (poOffset!=null) {
			enc.setNextImplicit( Encoder.buildTag(2, 1) );
			enc.serializeInteger( BigInteger.valueOf(poOffset.intValue()) );
		}
		if (poInterfaceVer!=null) {
			enc.setNextImplicit( Encoder.buildTag(2, 2) );
			enc.serializeInteger( BigInteger.valueOf(poInterfaceVer.intValue()) );
		}
		enc.finishedBy(_SEQ_);
	}

	public void deserialize(Decoder dec) throws FStruException 
	{
		int _SEQ_ = dec.deserializeSequence();
		BigInteger num = dec.deserializeInteger();
		if (null!=num) type = num.intValue();
		// num is reused for the second required field; a null here leaves frameRdSize at its
		// previous value, not at type's.
		num = dec.deserializeInteger();
		if (null!=num) frameRdSize = num.intValue();
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			// Present fields start at 0, so a value that decodes to null still leaves the field
			// non-null.
			poLimit = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger _POL_ = dec.deserializeInteger();
			// intValue keeps the low 32 bits, so a wire limit of 4294967297 becomes 1.
			if (null!=_POL_) poLimit = _POL_.intValue();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			poOffset = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			BigInteger _POL_ = dec.deserializeInteger();
			if (null!=_POL_) poOffset = _POL_.intValue();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			poInterfaceVer = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			BigInteger _POL_ = dec.deserializeInteger();
			if (null!=_POL_) poInterfaceVer = _POL_.intValue();
		}
		dec.finishedBy(_SEQ_);
	}

	public void print(PrintStream os, int indent) 
	{
		os.println( "{ -- SEQUENCE --");
		for (int ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("type = ");
		os.print(type);
		os.println(',');
		for (int ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("frameRdSize = ");
		os.print(frameRdSize);
		os.println(',');
		if (poLimit!=null) {
			for (int ii = 0; ii < indent+2; ii++) os.print(' ');
			os.print("poLimit = ");
			os.print(this.poLimit.toString());
			os.println(',');
		}
		if (poOffset!=null) {
			for (int ii = 0; ii < indent+2; ii++) os.print(' ');
			os.print("poOffset = ");
			os.print(this.poOffset.toString());
			os.println(',');
		}
		if (poInterfaceVer!=null) {
			for (int ii = 0; ii < indent+2; ii++) os.print(' ');
			os.print("poInterfaceVer = ");
			os.print(this.poInterfaceVer.toString());
			os.println();
		}
		for (int ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) 
	{
		this.print(os,0);
	}

	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
