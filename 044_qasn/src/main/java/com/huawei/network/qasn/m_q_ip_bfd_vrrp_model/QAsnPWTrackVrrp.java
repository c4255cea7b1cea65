/*
 * Holds one tracking record that pairs a QAsnPWForVrKey with a QAsnVrrpVrKey, plus four optional
 * members that stay null when absent, and converts it to and from an FStruct sequence. serialize
 * writes the two keys in order, then each non-null optional under its own implicit tag, (2,0)
 * through (2,3). deserialize reads back in the same order and fills an optional only when the
 * decoder reports its tag as present. print renders an indented text form, and toString captures
 * that form as a string.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPWTrackVrrp implements FStruct
{
	/**
	 * Both keys start non-null, so serialize, print and the copy constructor call into them
	 * without null checks.
	 */
	public QAsnPWForVrKey oPWKey	=	new QAsnPWForVrKey();
	public QAsnVrrpVrKey oVrKey	=	new QAsnVrrpVrKey();
	public QAsnSingleReturn poOperResult	=	null;
	public Integer	poPwRedundancy	=	null;
	public QAsnNVSList poExAttrList	=	null;
	public Integer	poOperType	=	null;
	
	public QAsnPWTrackVrrp() {
		// Do nothing since all fields already initialized.
	}

	/**
	 * Keys, result and attribute list are rebuilt through their own copy constructors. The Integer
	 * fields share the boxed values, which are immutable. arg and its keys must be non-null.
	 */
	public QAsnPWTrackVrrp(QAsnPWTrackVrrp arg) {
		oPWKey	=	new QAsnPWForVrKey(arg.oPWKey);
		oVrKey	=	new QAsnVrrpVrKey(arg.oVrKey);
		if (arg.poOperResult!=null) {

			poOperResult	=	new QAsnSingleReturn(arg.poOperResult);
		}
		if (arg.poPwRedundancy!=null) {

			poPwRedundancy	=	arg.poPwRedundancy;
		}
		if (arg.poExAttrList!=null) {

			poExAttrList	=	new QAsnNVSList(arg.poExAttrList);
		}
		if (arg.poOperType!=null) {

			poOperType	=	arg.poOperType;
		}
	}

	public void serialize(Encoder enc)
		throws FStruException {
		int seq_nr = enc.serializeSequence();
		oPWKey.serialize(enc);
		oVrKey.serialize(enc);
		// These blocks must stay in the same order as in deserialize. For example, with only
		// poPwRedundancy set to 5, the sequence holds the two keys, then 5 under tag (2,1), and
		// nothing for tags (2,0), (2,2) or (2,3).
		if (poOperResult!=null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			poOperResult.serialize(enc);
		}
		if (poPwRedundancy!=null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(BigInteger.valueOf(poPwRedundancy));
		}
		if (poExAttrList!=null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			poExAttrList.serialize(enc);
		}
		if (poOperType!=null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(BigInteger.valueOf(poOperType));
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException {
		int seq_nr = dec.deserializeSequence();
		oPWKey.deserialize(dec);
		oVrKey.deserialize(dec);
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			poOperResult	=	new QAsnSingleReturn();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poOperResult.deserialize(dec);
			
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			// This is preset to 0, so a present tag whose integer decodes as null leaves 0 rather
			// than null. intValue keeps only the low 32 bits of larger values.
			poPwRedundancy	=	new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			BigInteger bi = dec.deserializeInteger();
			if( null!=bi ) {
				poPwRedundancy = bi.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			poExAttrList	=	new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			poExAttrList.deserialize(dec);
			
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			poOperType	=	new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			BigInteger bi = dec.deserializeInteger();
			if( null!=bi ) {
				poOperType = bi.intValue();
			}
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * The caller has already placed the cursor, so the opening brace gets no indent. Fields go at
	 * indent+2 and nested values print with indent+2, so indent 0 puts fields at two spaces and a
	 * key's own fields at four.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for( int ii=0; ii<indent+2; ++ii ) {
			os.print(' ');
		}
		os.print("oPWKey = ");
		oPWKey.print(os, indent+2);
		os.println(',');
		for( int ii=0; ii<indent+2; ++ii ) {
			os.print(' ');
		}
		os.print("oVrKey = ");
		oVrKey.print(os, indent+2);
		os.println(',');
		if (poOperResult!=null) {
			for( int ii=0; ii<indent+2; ++ii ) {
				os.print(' ');
			}
			os.print("poOperResult = ");
			poOperResult.print(os, indent+2);
			os.println(',');
		}
		if (poPwRedundancy!=null) {
			for( int ii=0; ii<indent+2; ++ii ) {
				os.print(' ');
			}
			os.print("poPwRedundancy = ");
			{
			os.print(poPwRedundancy.toString());
			}
			os.println(',');
		}
		if (poExAttrList!=null) {
			for( int ii=0; ii<indent+2; ++ii ) {
				os.print(' ');
			}
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent+2);
			os.println(',');
		}
		if (poOperType!=null) {
			for( int ii=0; ii<indent+2; ++ii ) {
				os.print(' ');
			}
			os.print("poOperType = ");
			{
			os.print(poOperType.toString());
			}
			// Only this last optional ends without a comma. When poOperType is null, the previous
			// printed field keeps its comma before the closing brace.
			os.println();
		}
		for( int ii=0; ii<indent; ++ii ) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
