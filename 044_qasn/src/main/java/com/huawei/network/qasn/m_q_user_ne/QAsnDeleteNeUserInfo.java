/*
 * Carries one element identifier, a user name as bytes and an optional service type, and converts
 * them to and from the Encoder/Decoder form in that fixed order. The optional field is written
 * only when non-null, under an implicit tag built from (2, 0). deserialize reads it back only when
 * isNextOptional returns false for that tag, so both sides must keep the same tag and position.
 */
package com.huawei.network.qasn.m_q_user_ne;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDeleteNeUserInfo implements FStruct
{
	/**
	 * Stays -1 when the decoder yields a null integer.
	 */
	public int neID = -1;
	public byte[] userName;
	public Integer poServiceType = null;

	public QAsnDeleteNeUserInfo()
	{
		super();
	}

	public QAsnDeleteNeUserInfo(QAsnDeleteNeUserInfo copy) 
	{
		this.neID = copy.neID;
		// Requires copy.userName to be non-null; the bytes are copied, so the two objects do not
		// share the array.
		this.userName = new byte[copy.userName.length];
		System.arraycopy(copy.userName,0,this.userName,0,copy.userName.length);
		if (copy.poServiceType!=null) this.poServiceType = copy.poServiceType;
	}
	
	public void serialize(Encoder enc) throws FStruException 
	{
		int _SEQ_ = enc.serializeSequence();
		enc.serializeInteger( BigInteger.valueOf(neID) );
		enc.serializeOctetString(userName);
		if (poServiceType!=null) {
			enc.setNextImplicit( Encoder.buildTag(2, 0) );
			enc.serializeInteger( BigInteger.valueOf(poServiceType.intValue()) );
		}
		enc.finishedBy(_SEQ_);
	}

	public void deserialize(Decoder dec) throws FStruException 
	{
		int _SEQ_ = dec.deserializeSequence();
		BigInteger num = dec.deserializeInteger();
		// intValue keeps only the low 32 bits, so a wire value of 4294967301 becomes 5.
		if (null!=num) neID = num.intValue();
		userName = dec.deserializeOctetString();
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			// Starts at 0, so a present field that decodes to null still reads as 0 rather than as
			// absent.
			poServiceType = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger _POL_ = dec.deserializeInteger();
			if (null!=_POL_) poServiceType = _POL_.intValue();
		}
		dec.finishedBy(_SEQ_);
	}

	public void print(PrintStream os, int indent) 
	{
		os.println( "{ -- SEQUENCE --");
		for (int ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("neID = ");
		os.print(neID);
		os.println(',');
		for (int ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("userName = ");
		os.print(FStruFormat.convertToString(userName));
		os.println(',');
		if (poServiceType!=null) {
			for (int ii = 0; ii < indent+2; ii++) os.print(' ');
			os.print("poServiceType = ");
			os.print(this.poServiceType.toString());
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
