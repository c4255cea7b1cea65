/*
 * Holds one record of integer ids, three byte-array fields, two QAsnUniResID values, an integer
 * wtr and an optional attribute list, and encodes or decodes it as a single sequence. serialize,
 * deserialize and print handle the fields in the same fixed order, and the first two must stay in
 * step. The optional list comes last, under the implicit tag (2, 0). Instances are the entries of
 * QAsnServDiagVpnFrrList, which encodes and decodes each one in turn inside its sequence-of.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnServDiagVpnFrr implements FStruct {

	/**
	 * Integer fields start at -1. On a fresh instance they keep that value whenever the decoder
	 * returns null for them.
	 */
	public int        			iRoutingInstanceOID 	= -1;
	/**
	 * The three byte-array fields have no default. The copy constructor reads their lengths, so
	 * all three must be non-null in other.
	 */
	public byte[]      			frrKey;
	public int        			iSrcDevID 				= -1;
	public int        			iDestDevID 				= -1;
	public int        			iDestProtectDevID 		= -1;
	public byte[]      			snkWorkNextHop;
	public byte[]      			snkProtectNextHop;
	/**
	 * Both ids are always allocated, so serialize and print need no null check and deserialize
	 * fills them in place.
	 */
	public QAsnUniResID			tunnelFDN 				= new QAsnUniResID();
	public QAsnUniResID			protectTunnelFDN 		= new QAsnUniResID();
	public int        			wtr 					= -1;
	/**
	 * Optional: null leaves it out of both the encoding and the print output.
	 */
	public QAsnNVSList			poExAttrList 			= null;

	public QAsnServDiagVpnFrr() {}

	/**
	 * Each byte array gets its own copy, and each QAsnUniResID is rebuilt through its copy
	 * constructor. The attribute list is copied only when present.
	 */
	public QAsnServDiagVpnFrr(QAsnServDiagVpnFrr other) {
		this.iRoutingInstanceOID = other.iRoutingInstanceOID;
		this.frrKey = new byte[other.frrKey.length];
		System.arraycopy(other.frrKey, 0, this.frrKey, 0, other.frrKey.length);
		this.iSrcDevID = other.iSrcDevID;
		this.iDestDevID = other.iDestDevID;
		this.iDestProtectDevID = other.iDestProtectDevID;
		this.snkWorkNextHop = new byte[other.snkWorkNextHop.length];
		System.arraycopy(other.snkWorkNextHop, 0, this.snkWorkNextHop, 0, other.snkWorkNextHop.length);
		this.snkProtectNextHop = new byte[other.snkProtectNextHop.length];
		System.arraycopy(other.snkProtectNextHop, 0, this.snkProtectNextHop, 0, other.snkProtectNextHop.length);
		this.tunnelFDN = new QAsnUniResID(other.tunnelFDN);
		this.protectTunnelFDN = new QAsnUniResID(other.protectTunnelFDN);
		this.wtr = other.wtr;
		if (other.poExAttrList != null) {
			this.poExAttrList = new QAsnNVSList(other.poExAttrList);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		// The order of these calls is the order in the stream. deserialize reads the same order,
		// so reordering or adding a field means changing both.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(this.iRoutingInstanceOID));
		enc.serializeOctetString(this.frrKey);
		enc.serializeInteger(BigInteger.valueOf(this.iSrcDevID));
		enc.serializeInteger(BigInteger.valueOf(this.iDestDevID));
		enc.serializeInteger(BigInteger.valueOf(this.iDestProtectDevID));
		enc.serializeOctetString(this.snkWorkNextHop);
		enc.serializeOctetString(this.snkProtectNextHop);
		this.tunnelFDN.serialize(enc);
		this.protectTunnelFDN.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(this.wtr));
		// Written only when set, under tag (2, 0), which is the tag deserialize checks.
		if (this.poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			this.poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// A non-null integer is narrowed with intValue, which keeps the low 32 bits. A null leaves
		// the field as it was.
		java.math.BigInteger instanceOidValue = dec.deserializeInteger();
		if (null != instanceOidValue) {
			this.iRoutingInstanceOID = instanceOidValue.intValue();
		}
		this.frrKey = dec.deserializeOctetString();
		java.math.BigInteger srcDevIdValue = dec.deserializeInteger();
		if (null != srcDevIdValue) {
			this.iSrcDevID = srcDevIdValue.intValue();
		}
		java.math.BigInteger destDevIdValue = dec.deserializeInteger();
		if (null != destDevIdValue) {
			this.iDestDevID = destDevIdValue.intValue();
		}
		java.math.BigInteger destProtectDevIdValue = dec.deserializeInteger();
		if (null != destProtectDevIdValue) {
			this.iDestProtectDevID = destProtectDevIdValue.intValue();
		}
		this.snkWorkNextHop = dec.deserializeOctetString();
		this.snkProtectNextHop = dec.deserializeOctetString();
		// Decodes tunnelFDN before protectTunnelFDN, matching the order serialize writes them.
		this.tunnelFDN.deserialize(dec);
		this.protectTunnelFDN.deserialize(dec);
		java.math.BigInteger wtrValue = dec.deserializeInteger();
		if (null != wtrValue) {
			this.wtr = wtrValue.intValue();
		}
		// Read only when isNextOptional returns false for tag (2, 0). Otherwise the field keeps
		// its value, which is null on a fresh instance.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			this.poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			this.poExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Prints one line per field at indent+2 spaces, each ending with a comma, and nests the two
	 * ids at indent+2. The attribute list, when set, is the last line and has no comma. The
	 * closing brace gets indent spaces and no newline.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent+2; ii++) {
			os.print(' ');
		}
		os.print("iRoutingInstanceOID = ");
		os.print(this.iRoutingInstanceOID);
		os.println(',');
		for (int ii = 0; ii < indent+2; ii++) {
			os.print(' ');
		}
		os.print("frrKey = ");
		os.print(FStruFormat.convertToString(this.frrKey));
		os.println(',');
		for (int ii = 0; ii < indent+2; ii++) {
			os.print(' ');
		}
		os.print("iSrcDevID = ");
		os.print(this.iSrcDevID);
		os.println(',');
		for (int ii = 0; ii < indent+2; ii++) {
			os.print(' ');
		}
		os.print("iDestDevID = ");
		os.print(this.iDestDevID);
		os.println(',');
		for (int ii = 0; ii < indent+2; ii++) {
			os.print(' ');
		}
		os.print("iDestProtectDevID = ");
		os.print(this.iDestProtectDevID);
		os.println(',');
		for (int ii = 0; ii < indent+2; ii++) {
			os.print(' ');
		}
		os.print("snkWorkNextHop = ");
		os.print(FStruFormat.convertToString(this.snkWorkNextHop));
		os.println(',');
		for (int ii = 0; ii < indent+2; ii++) {
			os.print(' ');
		}
		os.print("snkProtectNextHop = ");
		os.print(FStruFormat.convertToString(this.snkProtectNextHop));
		os.println(',');
		for (int ii = 0; ii < indent+2; ii++) {
			os.print(' ');
		}
		os.print("tunnelFDN = ");
		this.tunnelFDN.print(os, indent+2);
		os.println(',');
		for (int ii = 0; ii < indent+2; ii++) {
			os.print(' ');
		}
		os.print("protectTunnelFDN = ");
		this.protectTunnelFDN.print(os, indent+2);
		os.println(',');
		for (int ii = 0; ii < indent+2; ii++) {
			os.print(' ');
		}
		os.print("wtr = ");
		os.print(this.wtr);
		os.println(',');
		if (this.poExAttrList != null) {
			for (int ii = 0; ii < indent+2; ii++) {
				os.print(' ');
			}
			os.print("poExAttrList = ");
			this.poExAttrList.print(os, indent+2);
			os.println();
		}
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * Captures print(os, 0) in memory and decodes the bytes with the platform default charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
