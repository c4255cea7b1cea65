/*
 * Pairs a QAsnVPLStrailBase with a mandatory QAsnVplsVsiList and one optional Integer mask, and
 * converts them to and from a tagged sequence with the fstru Encoder and Decoder. The two
 * mandatory members are written and read untagged in that order. The mask follows under the
 * implicit tag built from (2, 0), written only when non-null. print shows the mask last without a
 * comma, and toString returns print's text.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVPLStrailDetailInfo implements FStruct
{
	public QAsnVPLStrailBase vplstrailBase = new QAsnVPLStrailBase();
	public QAsnVplsVsiList lstVPLSVsi = new QAsnVplsVsiList();
	public Integer poOperMask = null;
	
	public QAsnVPLStrailDetailInfo(){
	}
	
	/**
	 * Nested members are rebuilt through their own copy constructors; the immutable Integer mask
	 * is shared, or left null when arg has none.
	 */
	public QAsnVPLStrailDetailInfo(QAsnVPLStrailDetailInfo arg){
		vplstrailBase = new QAsnVPLStrailBase(arg.vplstrailBase);
		lstVPLSVsi = new QAsnVplsVsiList(arg.lstVPLSVsi);
		if (arg.poOperMask != null) {
			poOperMask = arg.poOperMask;
		}
	}
	
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		
		vplstrailBase.serialize(enc); // Mandatory field
		lstVPLSVsi.serialize(enc); // Mandatory field
		if (poOperMask != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(poOperMask));
		}
		
		enc.finishedBy(seq_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException 
	{
		int seq_nr = dec.deserializeSequence();
		
		vplstrailBase.deserialize(dec);
		lstVPLSVsi.deserialize(dec);
		// The mask is read only when isNextOptional returns false for tag (2, 0); a null decoded
		// integer leaves it at the preset 0.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger bi = dec.deserializeInteger();
			if(null != bi){
				poOperMask = bi.intValue();
			}
		}
		
		dec.finishedBy(seq_nr);
	}
	
	public void print(PrintStream os, int indent) {
		
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
		os.print("vplstrailBase = ");
		vplstrailBase.print(os, indent+2);
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
		os.print("lstVPLSVsi = ");
		lstVPLSVsi.print(os, indent+2);
		// The lstVPLSVsi line always ends with a comma, even when no mask line follows it.
		os.println(',');
		if (poOperMask != null) {
			for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
			os.print("poOperMask = ");
			os.print(poOperMask.toString());
			os.println();
		}
		for (int ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}
	
	public void print(PrintStream os) {
		print(os, 0);
	}
	
	public String toString(){
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
