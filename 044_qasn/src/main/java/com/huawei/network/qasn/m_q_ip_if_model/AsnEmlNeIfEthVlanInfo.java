/*
 * Pairs an integer ID with an optional flexible VLAN member. The two move through the fstru
 * Encoder and Decoder as a sequence: the integer first, then the optional member under implicit
 * tag 0 when it is non-null. print and toString render the same fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlNeIfEthVlanInfo implements FStruct
{
	/**
	 * Has no initializer, so print throws NullPointerException until this field is set or decoded.
	 * The copy constructor shares the reference; BigInteger is immutable, so sharing it does not
	 * tie the two objects together.
	 */
	public BigInteger iDot1qID;

	public AsnEmlNeIfEthFlexibleVlanInfo poFlexibleVlanInfo;
	{
		poFlexibleVlanInfo = null;
	}


	public AsnEmlNeIfEthVlanInfo (){
	};
	public AsnEmlNeIfEthVlanInfo( AsnEmlNeIfEthVlanInfo arg) {
		iDot1qID = arg.iDot1qID;
		if (arg.poFlexibleVlanInfo != null) {
			poFlexibleVlanInfo = new AsnEmlNeIfEthFlexibleVlanInfo(arg.poFlexibleVlanInfo);
		}
	}
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(iDot1qID);
		if (poFlexibleVlanInfo != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
			poFlexibleVlanInfo.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		iDot1qID = dec.deserializeInteger();
		// The optional member is decoded only when isNextOptional returns false for tag 0;
		// otherwise the field keeps its earlier value.
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0))) {
			poFlexibleVlanInfo = new AsnEmlNeIfEthFlexibleVlanInfo();
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
			poFlexibleVlanInfo.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}
	/**
	 * When poFlexibleVlanInfo is null, the iDot1qID line keeps its trailing comma before the
	 * closing brace.
	 */
	public void print( PrintStream os, int indent) {
		int ii;

		os.println("{ -- SEQUENCE --");

		for(ii = 0; ii < indent + 2; ++ii) { os.print(' '); };

		os.print("iDot1qID = ");
		os.print(iDot1qID.toString());

		os.println(',');
		if (poFlexibleVlanInfo != null) {

			for(ii = 0; ii < indent + 2; ++ii) { os.print(' '); };

			os.print("poFlexibleVlanInfo = ");
			poFlexibleVlanInfo.print(os, indent + 2);

			os.println();
		}
		for(ii = 0; ii < indent; ++ii) { os.print(' '); };
		os.print('}');

	}

	public void print (PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
