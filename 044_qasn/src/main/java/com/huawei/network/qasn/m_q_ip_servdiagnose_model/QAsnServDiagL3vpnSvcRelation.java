/*
 * Holds one record of integer codes, a byte-array name, three nested lists (VRF details, VPN
 * peers, VPN FRR entries) and an optional attribute list, and writes it to or reads it from an
 * Encoder/Decoder stream as one sequence. serialize and deserialize walk the fields in the same
 * fixed order, so adding, removing or reordering a field means changing both together. The
 * optional list comes last, under the implicit tag (2, 0). print renders the same fields as
 * indented text, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnServDiagL3vpnSvcRelation implements FStruct {

	/**
	 * Integer fields start at -1. On a fresh instance that -1 stays whenever the decoder returns
	 * null for the value.
	 */
	public int  							iServiceOID 		= -1;
	/**
	 * Left null by the no-arg constructor. The copy constructor reads its length, so copying an
	 * instance where this is still null throws NullPointerException.
	 */
	public byte[]  							strServiceName;
	public int  							iSigType 			= -1;
	public int  							iDeployStatus 		= -1;
	public int  							iRunningStatus 		= -1;
	public int  							iEnableStatus 		= -1;
	/**
	 * The three nested lists are always allocated, so serialize and print call them without null
	 * checks and deserialize fills them in place.
	 */
	public QAsnServDiagVrfInfoList 			vrfDetailList 		= new QAsnServDiagVrfInfoList();
	public QAsnServDiagVpnPeerList 			vpnPeerList 		= new QAsnServDiagVpnPeerList();
	public QAsnServDiagVpnFrrList 			vpnFrrList 			= new QAsnServDiagVpnFrrList();
	/**
	 * Optional: null leaves the element out of both the encoding and the print output.
	 */
	public QAsnNVSList 						poExAttrList 		= null;

	public QAsnServDiagL3vpnSvcRelation() {}

	/**
	 * Copies the scalar fields and gives the byte array and each nested list its own container.
	 * The attribute list is copied only when present, and other.strServiceName must be non-null.
	 * QAsnServDiagVpnFrrList's copy constructor adds the same entry objects, so those entries are
	 * shared with other.
	 */
	public QAsnServDiagL3vpnSvcRelation(QAsnServDiagL3vpnSvcRelation other) {
		this.iServiceOID = other.iServiceOID;
		this.strServiceName = new byte[other.strServiceName.length];
		System.arraycopy(other.strServiceName, 0, this.strServiceName, 0, other.strServiceName.length);
		this.iSigType = other.iSigType;
		this.iDeployStatus = other.iDeployStatus;
		this.iRunningStatus = other.iRunningStatus;
		this.iEnableStatus = other.iEnableStatus;
		this.vrfDetailList = new QAsnServDiagVrfInfoList(other.vrfDetailList);
		this.vpnPeerList = new QAsnServDiagVpnPeerList(other.vpnPeerList);
		this.vpnFrrList = new QAsnServDiagVpnFrrList(other.vpnFrrList);
		if (other.poExAttrList != null) {
			this.poExAttrList = new QAsnNVSList(other.poExAttrList);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		// seq_nr is the handle that finishedBy closes at the end. Fields are written in
		// declaration order, which is exactly the order deserialize reads them.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(this.iServiceOID));
		enc.serializeOctetString(this.strServiceName);
		enc.serializeInteger(BigInteger.valueOf(this.iSigType));
		enc.serializeInteger(BigInteger.valueOf(this.iDeployStatus));
		enc.serializeInteger(BigInteger.valueOf(this.iRunningStatus));
		enc.serializeInteger(BigInteger.valueOf(this.iEnableStatus));
		this.vrfDetailList.serialize(enc);
		this.vpnPeerList.serialize(enc);
		this.vpnFrrList.serialize(enc);
		// Written only when set, under implicit tag (2, 0), which is the tag deserialize checks to
		// tell whether the list is there.
		if (this.poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			this.poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// A null from the decoder leaves the field unchanged. A non-null value wider than 32 bits
		// keeps only its low 32 bits through intValue, so 2^32 + 5 becomes 5.
		java.math.BigInteger serviceOidValue = dec.deserializeInteger();
		if (null != serviceOidValue) {
			this.iServiceOID = serviceOidValue.intValue();
		}
		this.strServiceName = dec.deserializeOctetString();
		java.math.BigInteger sigTypeValue = dec.deserializeInteger();
		if (null != sigTypeValue) {
			this.iSigType = sigTypeValue.intValue();
		}
		java.math.BigInteger deployStatusValue = dec.deserializeInteger();
		if (null != deployStatusValue) {
			this.iDeployStatus = deployStatusValue.intValue();
		}
		java.math.BigInteger runningStatusValue = dec.deserializeInteger();
		if (null != runningStatusValue) {
			this.iRunningStatus = runningStatusValue.intValue();
		}
		java.math.BigInteger enableStatusValue = dec.deserializeInteger();
		if (null != enableStatusValue) {
			this.iEnableStatus = enableStatusValue.intValue();
		}
		// The nested lists append what they decode, so deserializing into a reused instance adds
		// to the old entries instead of replacing them.
		this.vrfDetailList.deserialize(dec);
		this.vpnPeerList.deserialize(dec);
		this.vpnFrrList.deserialize(dec);
		// The attribute list is read only when isNextOptional returns false for tag (2, 0).
		// Otherwise the field keeps its current value, which is null on a fresh instance.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			this.poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			this.poExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Prints a brace block with one field per line, indented by indent+2 spaces and ending with a
	 * comma, and prints nested structures at indent+2. The closing brace is indented by indent
	 * spaces and has no trailing newline, so the caller ends the line. On a fresh instance with
	 * indent 0, the first field line reads "  iServiceOID = -1,".
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent+2; ii++) {
			os.print(' ');
		}
		os.print("iServiceOID = ");
		os.print(this.iServiceOID);
		os.println(',');
		for (int ii = 0; ii < indent+2; ii++) {
			os.print(' ');
		}
		os.print("strServiceName = ");
		os.print(FStruFormat.convertToString(this.strServiceName));
		os.println(',');
		for (int ii = 0; ii < indent+2; ii++) {
			os.print(' ');
		}
		os.print("iSigType = ");
		os.print(this.iSigType);
		os.println(',');
		for (int ii = 0; ii < indent+2; ii++) {
			os.print(' ');
		}
		os.print("iDeployStatus = ");
		os.print(this.iDeployStatus);
		os.println(',');
		for (int ii = 0; ii < indent+2; ii++) {
			os.print(' ');
		}
		os.print("iRunningStatus = ");
		os.print(this.iRunningStatus);
		os.println(',');
		for (int ii = 0; ii < indent+2; ii++) {
			os.print(' ');
		}
		os.print("iEnableStatus = ");
		os.print(this.iEnableStatus);
		os.println(',');
		for (int ii = 0; ii < indent+2; ii++) {
			os.print(' ');
		}
		os.print("vrfDetailList = ");
		this.vrfDetailList.print(os, indent+2);
		os.println(',');
		for (int ii = 0; ii < indent+2; ii++) {
			os.print(' ');
		}
		os.print("vpnPeerList = ");
		this.vpnPeerList.print(os, indent+2);
		os.println(',');
		for (int ii = 0; ii < indent+2; ii++) {
			os.print(' ');
		}
		os.print("vpnFrrList = ");
		this.vpnFrrList.print(os, indent+2);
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
	 * Runs print(os, 0) into an in-memory buffer and turns the bytes into a String with the
	 * platform default charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
