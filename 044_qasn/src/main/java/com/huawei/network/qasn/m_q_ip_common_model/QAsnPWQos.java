/*
 * Holds the QoS settings of a PW, ingress and egress CAR parameters plus four optional parts, and
 * encodes them as the sequence in the schema comment above the class. serialize writes both CAR
 * blocks unconditionally, then each optional only when non-null, using implicit tags (2, 0)
 * through (2, 3), which line up with the [0] to [3] markers of that schema. deserialize reads in
 * the same order and, for each optional, checks that its tag is next before creating and decoding
 * the value. Call order and tag numbers must match in both methods, or encoded data would no
 * longer decode into the same fields.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnPWQosPolicy;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *<pre>
 *-- =========================================================
 *--	PW类
 *-- =========================================================
 *QasnPWQos ::= SEQUENCE
 *{
 *    oQosCarIngress                QAsnPWQosCar,  --入口CAR参数
 *    oQosCarEgress                 QAsnPWQosCar,  --出口CAR参数
 *    poQosPolicyIngress            [0]QAsnPWQosPolicy OPTIONAL,  --入口侧流策略
 *    poQosPolicyEgress             [1]QAsnPWQosPolicy OPTIONAL,  --出口侧流策略
 *    poOperMask                    [2]INTEGER OPTIONAL,
 *    poOperResult                  [3]QAsnSingleReturn OPTIONAL
 *}
 *</pre>
 */

public class QAsnPWQos implements FStruct
{
	public     QAsnPWQosCar	oQosCarIngress = new QAsnPWQosCar();
	public     QAsnPWQosCar	oQosCarEgress = new QAsnPWQosCar();
	public     QAsnPWQosPolicy	poQosPolicyIngress = null;
	public     QAsnPWQosPolicy	poQosPolicyEgress = null;
	/**
	 * Boxed so that null means the mask is absent; on the wire it is an INTEGER under tag (2, 2).
	 */
	public     Integer	poOperMask = null;
	public 	   QAsnSingleReturn	poOperResult = null;


	public QAsnPWQos() { ; }
	public QAsnPWQos(QAsnPWQos arg)
	{
		oQosCarIngress = new QAsnPWQosCar(arg.oQosCarIngress);
		oQosCarEgress = new QAsnPWQosCar(arg.oQosCarEgress);
		// The CAR blocks and optional objects are copied; poOperMask is an immutable Integer, so
		// sharing the reference is enough.
		if (arg.poQosPolicyIngress != null) poQosPolicyIngress = new QAsnPWQosPolicy(arg.poQosPolicyIngress);
		if (arg.poQosPolicyEgress != null) poQosPolicyEgress = new QAsnPWQosPolicy(arg.poQosPolicyEgress);
		if (arg.poOperMask != null) poOperMask = arg.poOperMask;
		if (arg.poOperResult != null) poOperResult = new QAsnSingleReturn(arg.poOperResult);
	}
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr;
		seq_nr = enc.serializeSequence();
		oQosCarIngress.serialize(enc);
		oQosCarEgress.serialize(enc);
		if (poQosPolicyIngress != null) {
	        enc.setNextImplicit(Encoder.buildTag(2, 0));
	        poQosPolicyIngress.serialize(enc);
	    }
		if (poQosPolicyEgress != null) {
	        enc.setNextImplicit(Encoder.buildTag(2, 1));
	        poQosPolicyEgress.serialize(enc);
	    }
		if (poOperMask != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			// The int is widened to long before BigInteger.valueOf, so the sign is kept: a mask of
			// 5 is written as 5 and -1 as -1.
			enc.serializeInteger(BigInteger.valueOf((long)poOperMask.intValue()));
		}
	    if (poOperResult != null) {
	    	enc.setNextImplicit(Encoder.buildTag(2, 3));
	        poOperResult.serialize(enc);
	    }
		enc.finishedBy(seq_nr);
	}
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr;
		seq_nr = dec.deserializeSequence();
		oQosCarIngress.deserialize(dec);
		oQosCarEgress.deserialize(dec);
		// As with every optional here, an absent tag leaves the field with its prior value rather
		// than null.
		if(!dec.isNextOptional(Decoder.buildTag(2, 0))){
	        poQosPolicyIngress = new QAsnPWQosPolicy();
	    	dec.setNextImplicit(Decoder.buildTag(2, 0));
			poQosPolicyIngress.deserialize(dec);
		}
		if(!dec.isNextOptional(Decoder.buildTag(2, 1))){
	        poQosPolicyEgress = new QAsnPWQosPolicy();
	    	dec.setNextImplicit(Decoder.buildTag(2, 1));
			poQosPolicyEgress.deserialize(dec);
		}
		if(!dec.isNextOptional(Decoder.buildTag(2, 2))){
			// This placeholder 0 survives only if deserializeInteger returns null; otherwise the
			// decoded value replaces it.
			poOperMask = new Integer(0);
	    	dec.setNextImplicit(Decoder.buildTag(2, 2));
	    	BigInteger bi = dec.deserializeInteger();
	    	if(null != bi)
	    	{
	    		// intValue keeps only the low 32 bits, so a wider decoded value comes back
	    		// changed; for example 2^32 + 3 yields 3.
	    		poOperMask = bi.intValue();
	    	}
		}
		if(!dec.isNextOptional(Decoder.buildTag(2, 3))){
	        poOperResult = new QAsnSingleReturn();
	    	dec.setNextImplicit(Decoder.buildTag(2, 3));
			poOperResult.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}
	public void print(PrintStream os, int indent)
	{
		int ii;
		os.println("{ -- SEQUENCE --");
		for(ii=0;ii<indent + 2;ii++) os.print(' ');
		os.print("oQosCarIngress = ");
		oQosCarIngress.print(os,indent + 2);
		os.println(',');
		for(ii=0;ii<indent + 2;ii++) os.print(' ');
		os.print("oQosCarEgress = ");
		oQosCarEgress.print(os,indent + 2);
		os.println(',');
	    if (poQosPolicyIngress != null) {
	    	for(ii=0;ii<indent + 2;ii++) os.print(' ');
	    	os.print("poQosPolicyIngress = ");
	        poQosPolicyIngress.print(os, indent+2);
			os.println(',');
	    }
	    if (poQosPolicyEgress != null) {
	    	for(ii=0;ii<indent + 2;ii++) os.print(' ');
	    	os.print("poQosPolicyEgress = ");
	        poQosPolicyEgress.print(os, indent+2);
			os.println(',');
	    }
		// Every printed field ends with a comma except poOperResult, which closes its line with a
		// plain newline.
		if (poOperMask != null) {
			for(ii=0;ii<indent + 2;ii++) os.print(' ');
			os.print("poOperMask = ");
			os.print(poOperMask.toString());
			os.println(',');
		}
		if (poOperResult != null) {
			for(ii=0;ii<indent + 2;ii++) os.print(' ');
			os.print("poOperResult = ");
			poOperResult.print(os, indent+2);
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
