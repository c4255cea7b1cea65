/*
 * Holds two integer monitoring parameters and an optional result, and moves them to and from the
 * fstru encoded form as one sequence. serialize and deserialize walk the fields in the same order:
 * the two integers first, then the result under implicit tag (2, 0), so the two methods must
 * change together. print renders an indented text view of the same fields, and toString captures
 * that view as a string.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPTNMCSPMonPara implements FStruct
{
	/**
	 * Must be set before serialize or print, since both use it without a null check.
	 */
	public     BigInteger spHelloInterval;
	public     BigInteger spTimeOutCount;
	public 	   QAsnSingleReturn	result = null;


	public QAsnPTNMCSPMonPara() { ; }
	public QAsnPTNMCSPMonPara(QAsnPTNMCSPMonPara arg)
	{
		spHelloInterval = arg.spHelloInterval;
		spTimeOutCount = arg.spTimeOutCount;
		// The integers are shared because BigInteger is immutable; the result is copied so the two
		// objects never share it.
		if (arg.result != null) result = new QAsnSingleReturn(arg.result);
	}
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr;
		seq_nr = enc.serializeSequence();
		enc.serializeInteger(spHelloInterval);
		enc.serializeInteger(spTimeOutCount);
		// When null, nothing at all is written for result, and the decoder sees the absence as a
		// missing tag (2, 0).
		if (result  != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
	        result.serialize(enc);
	    }
		enc.finishedBy(seq_nr);
	}
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr;
		seq_nr = dec.deserializeSequence();
		spHelloInterval = 	dec.deserializeInteger();
		spTimeOutCount = 	dec.deserializeInteger();
		// If the tag is absent, result keeps its prior value, so an object decoded twice can still
		// hold a result from the first decode.
		if(!dec.isNextOptional(Decoder.buildTag(2, 0))){
	        result = new QAsnSingleReturn();
	    	dec.setNextImplicit(Decoder.buildTag(2, 0));
			result.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}
	public void print(PrintStream os, int indent)
	{
		int ii;
		os.println("{ -- SEQUENCE --");
		for(ii=0;ii<indent + 2;ii++) os.print(' ');
		os.print("spHelloInterval = ");
		os.print(spHelloInterval.toString());
		os.println(',');
		for(ii=0;ii<indent + 2;ii++) os.print(' ');
		os.print("spTimeOutCount = ");
		os.print(spTimeOutCount.toString());
		os.println(',');
	    if (result != null) {
	    	for(ii=0;ii<indent + 2;ii++) os.print(' ');
	    	os.print("result = ");
	       	result.print(os, indent+2);
			os.println();
	    }
		for(ii=0;ii<indent;ii++) os.print(' ');
		os.print('}');
	}
	public void print(PrintStream os)
	{
		print(os,0);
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
