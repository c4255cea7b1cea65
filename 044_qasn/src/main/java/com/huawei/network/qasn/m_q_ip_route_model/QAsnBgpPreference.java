/*
 * Carries three required integers and three optional values (a mask, an attribute list and an
 * octet string), and moves them through the fstru Encoder and Decoder as one sequence, or prints
 * them as indented text. The required ints start at -1 and are always encoded. Each optional field
 * is written only when non-null, under tags buildTag(2, 0) to buildTag(2, 2) in field order.
 * deserialize tests for those same tags in the same order. toString reuses print.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnBgpPreference implements FStruct
{
	/**
	 * -1 marks a value never set or decoded; serialize still encodes it as -1.
	 */
	public int preferenceExternal = -1;
	public int preferenceInternal = -1;
	public int preferenceLocal = -1;
	public Integer poOperMask = null;
	public QAsnNVSList poExAttrList = null;	
	public byte[] poRoutePolicyName = null;
	
	public QAsnBgpPreference()
	{
	}
	
	/**
	 * jv must be non-null. The mask Integer is shared, being immutable. The list is rebuilt by its
	 * copy constructor and the byte array is duplicated, so writes to the copy's array leave jv's
	 * unchanged.
	 */
	public QAsnBgpPreference(QAsnBgpPreference jv)
	{
		this.preferenceExternal = jv.preferenceExternal;
		this.preferenceInternal = jv.preferenceInternal;
		this.preferenceLocal = jv.preferenceLocal;
		if(jv.poOperMask != null){
			this.poOperMask = jv.poOperMask;
		}
		if(jv.poExAttrList != null){
			this.poExAttrList = new QAsnNVSList(jv.poExAttrList);
		}
		if(jv.poRoutePolicyName != null){
			this.poRoutePolicyName = new byte[jv.poRoutePolicyName.length];
        	System.arraycopy(jv.poRoutePolicyName, 0, this.poRoutePolicyName, 0, jv.poRoutePolicyName.length);
		}
	}

	public void serialize(Encoder _enc) throws FStruException
	{
		final int seq_nr = _enc.serializeSequence();

		_enc.serializeInteger(BigInteger.valueOf((int)preferenceExternal));
		_enc.serializeInteger(BigInteger.valueOf((int)preferenceInternal));
		_enc.serializeInteger(BigInteger.valueOf((int)preferenceLocal));
		// Optional fields are written only when non-null. The implicit tag set just before each
		// write must match the one deserialize tests for that field.
		if(poOperMask != null){
			_enc.setNextImplicit(Encoder.buildTag(2, 0));	
			_enc.serializeInteger(BigInteger.valueOf((int)poOperMask));
		}

		if(poExAttrList != null){
			_enc.setNextImplicit(Encoder.buildTag(2, 1));	
			poExAttrList.serialize(_enc);
		}
		
		if(poRoutePolicyName != null){
			_enc.setNextImplicit(Encoder.buildTag(2, 2));	
			_enc.serializeOctetString(poRoutePolicyName);
		}

		_enc.finishedBy(seq_nr);
	}

	/**
	 * Must follow serialize's order. A required integer decoded as null leaves its field as it
	 * was. Larger values keep only their low 32 bits via intValue.
	 */
	public void deserialize(Decoder _dec) throws FStruException
	{
		final int seq_nr = _dec.deserializeSequence();
		BigInteger preferenceExternal = _dec.deserializeInteger();
		if(null != preferenceExternal){
			this.preferenceExternal = preferenceExternal.intValue();	
		}
		BigInteger preferenceInternal = _dec.deserializeInteger();
		if(null != preferenceInternal){
			this.preferenceInternal = preferenceInternal.intValue();	
		}
		BigInteger preferenceLocal = _dec.deserializeInteger();
		if(null != preferenceLocal){
			this.preferenceLocal = preferenceLocal.intValue();	
		}
		// The field is read only when isNextOptional is false for the tag. The 0 placeholder means
		// a null decode leaves poOperMask at 0, not null.
		if(!_dec.isNextOptional(Decoder.buildTag(2, 0))){	
			poOperMask = new Integer(0);
			_dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger _poOperMask = _dec.deserializeInteger();
			if(null != _poOperMask){
				this.poOperMask = _poOperMask.intValue();
			}	
		}

		if(!_dec.isNextOptional(Decoder.buildTag(2, 1))){	
			poExAttrList = new QAsnNVSList();
			_dec.setNextImplicit(Decoder.buildTag(2, 1));
			poExAttrList.deserialize(_dec);
		}
		
		if(!_dec.isNextOptional(Decoder.buildTag(2, 2))){	
			_dec.setNextImplicit(Decoder.buildTag(2, 2));
			poRoutePolicyName = _dec.deserializeOctetString();	
		}

		_dec.finishedBy(seq_nr);
	}

	/**
	 * Fields are indented _indent + 2 spaces and the brace sits at _indent with no trailing
	 * newline, so the caller can add ',' after a nested print. For example, at _indent 0, fields
	 * start at column 2.
	 */
	public void print(java.io.PrintStream _os, int _indent)
	{
		_os.println("{ -- SEQUENCE --");

		for(int ii = 0; ii < _indent + 2; ++ii) _os.print(' ');
		_os.print("preferenceExternal = ");
		_os.print(this.preferenceExternal);
		_os.println(',');

		for(int ii = 0; ii < _indent + 2; ++ii) _os.print(' ');
		_os.print("preferenceInternal = ");
		_os.print(this.preferenceInternal);
		_os.println(',');

		for(int ii = 0; ii < _indent + 2; ++ii) _os.print(' ');
		_os.print("preferenceLocal = ");
		_os.print(this.preferenceLocal);
		_os.println(',');

		if(poOperMask != null){
			for(int ii = 0; ii < _indent + 2; ++ii) _os.print(' ');
			_os.print("poOperMask = ");
			_os.print(poOperMask.toString());
			_os.println(',');
		}

		if(poExAttrList != null){
			for(int ii = 0; ii < _indent + 2; ++ii) _os.print(' ');
			_os.print("poExAttrList = ");
			poExAttrList.print(_os, _indent + 2);
			_os.println(',');
		}
		
		// As the last field, its line has no comma.
		if(poRoutePolicyName != null){
			for(int ii = 0; ii < _indent + 2; ++ii) _os.print(' ');
			_os.print("poRoutePolicyName = ");
			_os.print(FStruFormat.convertToString(poRoutePolicyName));
			_os.println();
		}
		
		for(int ii = 0; ii < _indent; ++ii) _os.print(' ');
		_os.print('}');
	}

	public void print(java.io.PrintStream _os)
	{
		print(_os, 0);
	}

	/**
	 * Closing the stream flushes print's output into the buffer before it becomes a String.
	 */
	public String toString()
	{
		java.io.ByteArrayOutputStream baos	= new java.io.ByteArrayOutputStream();
		java.io.PrintStream			ps	= new java.io.PrintStream(baos);
		
		print(ps);
		ps.close();
		
		return baos.toString();
	}

}
