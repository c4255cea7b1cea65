/*
 * Maps one detail record to and from the structured encoding used by the fstru Encoder and
 * Decoder. The record holds a base info structure, an integer neID, five nested list structures
 * and two optional fields: poOperMask and poExAttrList. serialize and deserialize handle the
 * fields in the same fixed order, and the two optional fields are marked by implicit tags built
 * from (2,0) and (2,1). print writes an indented text dump of the record, and toString captures
 * that dump as a String.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVrrpVrDetailInfo implements FStruct {

	public QAsnVrrpVrInfo oBaseInfo = new QAsnVrrpVrInfo();
	/**
	 * Starts at -1 and keeps that value after deserialize if the decoder returns null for this
	 * integer.
	 */
	public int neID = -1;
	public QAsnVrrpVrIfTrackMgrVrList lstIfTrackMgrVr = new QAsnVrrpVrIfTrackMgrVrList();
	public QAsnVrrpVrTrackIfList lstTrackIf = new QAsnVrrpVrTrackIfList();
	public QAsnBfdSessionForVrList lstTrackBFDSession = new QAsnBfdSessionForVrList();
	/**
	 * A null value means absent: the field is then left out of both the encoding and the print
	 * output.
	 */
	public Integer poOperMask = null;
	public QAsnVrrpVrTrackIfList lstTrackOAM = new QAsnVrrpVrTrackIfList();
	public QAsnVrrpVrTrackIfList lstTrackOAMExt = new QAsnVrrpVrTrackIfList();
	public QAsnNVSList poExAttrList = null;

	public QAsnVrrpVrDetailInfo() {
	}
	/**
	 * Nested structures are rebuilt through their own copy constructors, and poOperMask is an
	 * immutable Integer, so sharing it is enough. A null poExAttrList in arg leaves this copy's
	 * field null.
	 */
	public QAsnVrrpVrDetailInfo(QAsnVrrpVrDetailInfo arg) {
		oBaseInfo = new QAsnVrrpVrInfo(arg.oBaseInfo);
		neID = arg.neID;
		lstIfTrackMgrVr = new QAsnVrrpVrIfTrackMgrVrList(arg.lstIfTrackMgrVr);
		lstTrackIf = new QAsnVrrpVrTrackIfList(arg.lstTrackIf);
		lstTrackBFDSession = new QAsnBfdSessionForVrList(arg.lstTrackBFDSession);
		if(arg.poOperMask != null) {
		poOperMask =arg.poOperMask;
		}
		lstTrackOAM = new QAsnVrrpVrTrackIfList(arg.lstTrackOAM);
		lstTrackOAMExt = new QAsnVrrpVrTrackIfList(arg.lstTrackOAMExt);
		if(arg.poExAttrList != null) {
		poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
	}
	/**
	 * The write order must match the read order in deserialize, because the decoder reads fields
	 * by position. Only the optional fields carry an implicit tag.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		oBaseInfo.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(neID));
		lstIfTrackMgrVr.serialize(enc);
		lstTrackIf.serialize(enc);
		lstTrackBFDSession.serialize(enc);
		if(poOperMask != null) {
		// The implicit tag is set just before the integer it marks, so it applies only to that
		// next element.
		enc.setNextImplicit(Encoder.buildTag(2,0));
		enc.serializeInteger(BigInteger.valueOf(poOperMask));
		}
		lstTrackOAM.serialize(enc);
		lstTrackOAMExt.serialize(enc);
		if(poExAttrList != null) {
		enc.setNextImplicit(Encoder.buildTag(2,1));
		poExAttrList.serialize(enc);
		}
		// Closes the sequence opened at the top, using the number that serializeSequence returned.
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		oBaseInfo.deserialize(dec);
		BigInteger bi;
		bi = dec.deserializeInteger();
		if(null != bi)
		neID = bi.intValue();
		lstIfTrackMgrVr.deserialize(dec);
		lstTrackIf.deserialize(dec);
		lstTrackBFDSession.deserialize(dec);
		// The optional field is read only when isNextOptional returns false for tag (2,0).
		// Otherwise poOperMask keeps its earlier value, which is null on a fresh object.
		if(!dec.isNextOptional(Decoder.buildTag(2,0))) {
		// Sets a present-but-zero value first, so a null result from deserializeInteger leaves 0
		// rather than null.
		poOperMask = new Integer(0);
		dec.setNextImplicit(Decoder.buildTag(2,0));
		BigInteger bi1;
		bi1 = dec.deserializeInteger();
		if(null != bi1)
		poOperMask = bi1.intValue();
		}
		lstTrackOAM.deserialize(dec);
		lstTrackOAMExt.deserialize(dec);
		if(!dec.isNextOptional(Decoder.buildTag(2,1))) {
		poExAttrList = new QAsnNVSList();
		dec.setNextImplicit(Decoder.buildTag(2,1));
		poExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}
	/**
	 * Mandatory fields are always printed, one per line, indented by indent+2 spaces. Optional
	 * fields are printed only when they are non-null. The closing brace is printed at the caller's
	 * indent with no trailing newline, so an outer print can add a comma.
	 */
	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
		os.print("oBaseInfo = "); oBaseInfo.print(os, indent+2); os.println(',');
		for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
		os.print("neID = "); os.print(neID); os.println(',');
		for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
		os.print("lstIfTrackMgrVr = "); lstIfTrackMgrVr.print(os, indent+2); os.println(',');
		for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
		os.print("lstTrackIf = "); lstTrackIf.print(os, indent+2); os.println(',');
		for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
		os.print("lstTrackBFDSession = "); lstTrackBFDSession.print(os, indent+2); os.println(',');
		if(poOperMask != null) {
		for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
		os.print("poOperMask = "); os.print(poOperMask.toString()); os.println(',');
		}
		for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
		os.print("lstTrackOAM = "); lstTrackOAM.print(os, indent+2); os.println(',');
		for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
		os.print("lstTrackOAMExt = "); lstTrackOAMExt.print(os, indent+2); os.println(',');
		if(poExAttrList != null) {
		for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
		os.print("poExAttrList = "); poExAttrList.print(os, indent+2); os.println();
		}
		for(int ii = 0; ii < indent; ++ii) os.print(' ');
		os.print('}');
	}
	public void print(java.io.PrintStream os) {
		print(os, 0);
	}
	/**
	 * Closing the PrintStream flushes it before the bytes are turned into text with the platform
	 * default charset.
	 */
	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
