/*
 * Carries one peer entry: a byte-array peerLsrId, an int peerLabel and eight optional fields, with
 * conversion to and from the encoder's sequence form plus an indented text dump. The two required
 * fields are always written first. Each optional field is written only when non-null, under its
 * own tag from (2, 0) to (2, 7) in declaration order. deserialize checks the same tags in the same
 * order, so a new field needs the next tag number added to serialize, deserialize, print and the
 * copy constructor together.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnVpnPeer implements FStruct
{
	/**
	 * Has no default, and the copy constructor reads its length, so the source object must have it
	 * set.
	 */
	public byte[] peerLsrId; 
	/**
	 * -1 is kept after deserialize when the decoder yields no integer.
	 */
	public int peerLabel = -1;
	/**
	 * For the Integer fields, null means absent, and that decides whether serialize writes them
	 * and whether print shows them.
	 */
	public Integer poOperMask = null;
	public QAsnSingleReturn poOperResult = null;
	public QAsnNVSList poExAttrList = null;
	public Integer poIsEcmp = null;
	public Integer poDeployStatus = null;
	public Integer poEcmpActiveNum = null;
	public Integer poBindTnlType = null; 
	public Integer poPeerIPType = null; 
		
	public QAsnVpnPeer() {
	}
	
	/**
	 * The byte array gets a fresh copy so the two objects do not share it. Integer values are
	 * immutable and are assigned directly, while poOperResult and poExAttrList are rebuilt through
	 * their copy constructors.
	 */
	public QAsnVpnPeer(QAsnVpnPeer arg) {
		// copy constructor
		
		peerLsrId = new byte[arg.peerLsrId.length]; 
		System.arraycopy(arg.peerLsrId, 0, peerLsrId, 0, arg.peerLsrId.length);
		peerLabel = arg.peerLabel;
		if (arg.poOperMask != null) {
			poOperMask = arg.poOperMask;
		}
		if (arg.poOperResult != null) {
			poOperResult = new QAsnSingleReturn(arg.poOperResult);
		}
		if (arg.poExAttrList != null) {
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
		if (arg.poIsEcmp != null) {
			poIsEcmp = arg.poIsEcmp;
		}
		if (arg.poDeployStatus != null) {
			poDeployStatus = arg.poDeployStatus;
		}
		if (arg.poEcmpActiveNum != null) {
			poEcmpActiveNum = arg.poEcmpActiveNum;
		}
		if (arg.poBindTnlType != null) {
			poBindTnlType = arg.poBindTnlType;
		}
		if (arg.poPeerIPType != null) {
			poPeerIPType = arg.poPeerIPType;
		}
		
	}
	
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		// peerLsrId and peerLabel carry no tag, so the decoder reads them by position before any
		// optional field.
		enc.serializeOctetString(peerLsrId);
		enc.serializeInteger(BigInteger.valueOf(peerLabel));
		if (poOperMask != null) {
			// Each tagged write pairs with an isNextOptional check on the same tag in deserialize.
			// For example, a peer with only poIsEcmp set emits the two required fields followed by
			// a single item tagged (2, 3).
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
		}
		if (poOperResult != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			poOperResult.serialize(enc);
		}
		if (poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			poExAttrList.serialize(enc);
		}
		if (poIsEcmp != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(BigInteger.valueOf(poIsEcmp.intValue()));
		}
		if (poDeployStatus != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeInteger(BigInteger.valueOf(poDeployStatus.intValue()));
		}
		if (poEcmpActiveNum != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			enc.serializeInteger(BigInteger.valueOf(poEcmpActiveNum.intValue()));
		}
		if (poBindTnlType != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			enc.serializeInteger(BigInteger.valueOf(poBindTnlType.intValue()));
		}
		if (poPeerIPType != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 7));
			enc.serializeInteger(BigInteger.valueOf(poPeerIPType.intValue()));
		}
		enc.finishedBy(seq_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		peerLsrId = dec.deserializeOctetString();
		BigInteger bi = dec.deserializeInteger();
		if (null != bi) 
			peerLabel = bi.intValue();

		// An optional field is read only when isNextOptional returns false for its tag. A skipped
		// tag leaves the field at its prior value, which is null on a fresh object.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			// Preset to 0 so that, if deserializeInteger returns null, the field still counts as
			// present with value 0 rather than null.
			poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger bi1 = dec.deserializeInteger();
			if (null != bi1) 
				poOperMask = bi1.intValue();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			poOperResult = new QAsnSingleReturn();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poOperResult.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			poExAttrList.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			poIsEcmp = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			BigInteger bi2 = dec.deserializeInteger();
			if (null != bi2) 
				poIsEcmp = bi2.intValue();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			poDeployStatus = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			BigInteger bi2 = dec.deserializeInteger();
			if (null != bi2) 
				poDeployStatus = bi2.intValue();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
			poEcmpActiveNum = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			BigInteger bi2 = dec.deserializeInteger();
			if (null != bi2) 
				poEcmpActiveNum = bi2.intValue();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
			poBindTnlType = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			BigInteger bi2 = dec.deserializeInteger();
			if (null != bi2) 
				poBindTnlType = bi2.intValue();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
			poPeerIPType = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 7));
			BigInteger bi2 = dec.deserializeInteger();
			if (null != bi2) 
				poPeerIPType = bi2.intValue();
		}
		dec.finishedBy(seq_nr);
	}
	
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		int ii;
		for (ii = 0; ii < indent+2; ++ii)
			os.print(' ');
		os.print("peerLsrId = ");
		os.print(FStruFormat.convertToString(peerLsrId));
		os.println(',');

		for (ii = 0; ii < indent+2; ++ii)
			os.print(' ');
		os.print("peerLabel = ");
		os.print(peerLabel);
		os.println(',');

		// Only non-null optional fields are printed, each on its own indented line, so the output
		// length varies with how many are set.
		if (poOperMask != null) {
			for (ii = 0; ii < indent+2; ++ii)
				os.print(' ');
			os.print("poOperMask = ");
			os.print(poOperMask.toString());
			os.println(',');
		}
		if (poOperResult != null) {
			for (ii = 0; ii < indent+2; ++ii)
				os.print(' ');
			os.print("poOperResult = ");
			poOperResult.print(os, indent+2);
			os.println(',');
		}
		if (poExAttrList != null) {
			for (ii = 0; ii < indent+2; ++ii)
				os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent+2);
			os.println(',');
		}
		if (poIsEcmp != null) {
			for (ii = 0; ii < indent+2; ++ii)
				os.print(' ');
 			os.print("poIsEcmp = ");
			os.print(poIsEcmp.toString());
			os.println(',');
		}
		if (poDeployStatus != null) {
			for (ii = 0; ii < indent+2; ++ii)
				os.print(' ');
			os.print("poDeployStatus = ");
			os.print(poDeployStatus.toString());
			os.println(',');
		}

		if (poEcmpActiveNum != null) {
			for (ii = 0; ii < indent+2; ++ii)
				os.print(' ');
			os.print("poEcmpActiveNum = ");
			os.print(poEcmpActiveNum.toString());
			os.println(',');
		}
		
		if (poBindTnlType != null) {
			for (ii = 0; ii < indent+2; ++ii)
				os.print(' ');
			os.print("poBindTnlType = ");
			os.print(poBindTnlType.toString());
			os.println(',');
		}
		
		if (poPeerIPType != null) {
			for (ii = 0; ii < indent+2; ++ii)
				os.print(' ');
			os.print("poPeerIPType = ");
			os.print(poPeerIPType.toString());
			os.println();
		}
		
		for (ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}
	
	public void print(PrintStream os) {
		print(os, 0);
	}
	
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
