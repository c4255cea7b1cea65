/*
 * Bundles a requesting user identifier, a list of element-user records and an optional
 * poBestEffort integer, which are written and read in that order as one sequence. The record list
 * delegates to QAsnDeleteNeUserInfoList, so its items nest inside this sequence. The optional
 * integer is written only when non-null, under the implicit tag built from (2, 0), and is read
 * only when isNextOptional returns false for that tag.
 */
package com.huawei.network.qasn.m_q_user_ne;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDeleteNeUserReq implements FStruct
{
	public int iUserID = -1;
	/**
	 * Starts empty so deserialize can append decoded records to it directly; setting it to null
	 * would make serialize and print throw NullPointerException.
	 */
	public QAsnDeleteNeUserInfoList lstDelNeUserInfo = new QAsnDeleteNeUserInfoList();
	public Integer poBestEffort = null;

	public QAsnDeleteNeUserReq()
	{
		super();
	}

	public QAsnDeleteNeUserReq(QAsnDeleteNeUserReq copy) 
	{
		this.iUserID = copy.iUserID;
		// The list object is new, but its records are shared with the source.
		this.lstDelNeUserInfo = new QAsnDeleteNeUserInfoList( copy.lstDelNeUserInfo );
		if (copy.poBestEffort!=null) this.poBestEffort = copy.poBestEffort;
	}
	
	public void serialize(Encoder enc) throws FStruException 
	{
		int _SEQ_ = enc.serializeSequence();
		enc.serializeInteger( BigInteger.valueOf(iUserID) );
		lstDelNeUserInfo.serialize(enc);
		if (poBestEffort!=null) {
			enc.setNextImplicit( Encoder.buildTag(2, 0) );
			enc.serializeInteger( BigInteger.valueOf(poBestEffort.intValue()) );
		}
		enc.finishedBy(_SEQ_);
	}

	public void deserialize(Decoder dec) throws FStruException 
	{
		int _SEQ_ = dec.deserializeSequence();
		BigInteger num = dec.deserializeInteger();
		if (null!=num) iUserID = num.intValue();
		// Must come after the user ID and before the optional field, mirroring serialize, or the
		// decoder reads fields out of place.
		lstDelNeUserInfo.deserialize(dec);
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			poBestEffort = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger _POL_ = dec.deserializeInteger();
			if (null!=_POL_) poBestEffort = _POL_.intValue();
		}
		dec.finishedBy(_SEQ_);
	}

	public void print(PrintStream os, int indent) 
	{
		os.println( "{ -- SEQUENCE --");
		for (int ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("iUserID = ");
		os.print(iUserID);
		os.println(',');
		for (int ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("lstDelNeUserInfo = ");
		lstDelNeUserInfo.print( os, indent+2 );
		os.println(',');
		if (poBestEffort!=null) {
			for (int ii = 0; ii < indent+2; ii++) os.print(' ');
			os.print("poBestEffort = ");
			os.print(this.poBestEffort.toString());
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
