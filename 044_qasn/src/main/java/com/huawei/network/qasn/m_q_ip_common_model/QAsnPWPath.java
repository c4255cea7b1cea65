/*
 * Pairs a list of tunnel trail keys with an optional extended PW info block, encoded as one fstru
 * sequence. The list is written on every call, even when empty, and the info block only when
 * non-null, under implicit tag (2, 0). deserialize decodes into the existing list object and
 * builds a new info block only when its tag is next.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPWPath implements FStruct
{
	/**
	 * Created here and decoded in place, so it stays non-null unless a caller assigns null.
	 */
	public     QAsnUniResIDList	tnlTrailKeyList = new QAsnUniResIDList();
	public     QAsnPWEXInfo  poAZPWInfo = null;



	public QAsnPWPath() { ; }
	public QAsnPWPath(QAsnPWPath arg)
	{
		tnlTrailKeyList = new QAsnUniResIDList(arg.tnlTrailKeyList);
		// Both parts are copied through their own copy constructors rather than shared with arg.
		if (arg.poAZPWInfo != null) poAZPWInfo = new QAsnPWEXInfo(arg.poAZPWInfo);
	}
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr;
		seq_nr = enc.serializeSequence();
		tnlTrailKeyList.serialize(enc);
	    if (poAZPWInfo != null) {
	        enc.setNextImplicit(Encoder.buildTag(2, 0));
	        poAZPWInfo.serialize(enc);
	    }
		enc.finishedBy(seq_nr);
	}
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr;
		seq_nr = dec.deserializeSequence();
		tnlTrailKeyList.deserialize(dec);
		// When the tag is missing, poAZPWInfo keeps its prior value instead of being reset to
		// null.
		if(!dec.isNextOptional(Decoder.buildTag(2, 0))){
	        poAZPWInfo = new QAsnPWEXInfo();
	    	dec.setNextImplicit(Decoder.buildTag(2, 0));
			poAZPWInfo.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}
	public void print(PrintStream os, int indent)
	{
		int ii;
		os.println("{ -- SEQUENCE --");
		for(ii=0;ii<indent + 2;ii++) os.print(' ');
		os.print("tnlTrailKeyList = ");
		tnlTrailKeyList.print(os,indent + 2);
		os.println(',');
	    if (poAZPWInfo != null) {
	    	for(ii=0;ii<indent + 2;ii++) os.print(' ');
	    	os.print("poAZPWInfo = ");
	        poAZPWInfo.print(os, indent+2);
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
