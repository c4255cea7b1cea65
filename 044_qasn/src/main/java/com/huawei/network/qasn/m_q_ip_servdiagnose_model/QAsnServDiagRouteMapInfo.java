/*
 * Holds one record made of an integer id, two byte-array fields, an optional boxed integer and an
 * optional attribute list, and encodes or decodes it as one sequence. The two optional fields are
 * told apart in the stream by the implicit tags (2, 0) and (2, 1). serialize and deserialize must
 * keep the same field order and tags. print and toString render only the fields that are set.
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

public class QAsnServDiagRouteMapInfo implements FStruct {

	public int        	iNeID 			= -1;
	public byte[]      	strVrfKey;
	public byte[]      	strAddress;
	/**
	 * Optional: null leaves the element out of both the encoding and print.
	 */
	public Integer		poiRouteType 	= null;
	public QAsnNVSList	poExAttrList 	= null;

	public QAsnServDiagRouteMapInfo() {}

	/**
	 * Both byte arrays in other must be non-null, because their lengths are read. The boxed
	 * Integer is immutable, so sharing the reference is enough.
	 */
	public QAsnServDiagRouteMapInfo(QAsnServDiagRouteMapInfo other) {
		this.iNeID = other.iNeID;
		this.strVrfKey = new byte[other.strVrfKey.length];
		System.arraycopy(other.strVrfKey, 0, this.strVrfKey, 0, other.strVrfKey.length);
		this.strAddress = new byte[other.strAddress.length];
		System.arraycopy(other.strAddress, 0, this.strAddress, 0, other.strAddress.length);
		if (other.poiRouteType != null) {
			this.poiRouteType = other.poiRouteType;
		}
		if (other.poExAttrList != null) {
			this.poExAttrList = new QAsnNVSList(other.poExAttrList);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(this.iNeID));
		enc.serializeOctetString(this.strVrfKey);
		enc.serializeOctetString(this.strAddress);
		// The route type goes under tag (2, 0) only when set, and the attribute list follows under
		// (2, 1). Either, both or neither can appear.
		if (this.poiRouteType != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(this.poiRouteType.intValue()));
		}
		if (this.poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			this.poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		java.math.BigInteger neIdValue = dec.deserializeInteger();
		if (null != neIdValue) {
			this.iNeID = neIdValue.intValue();
		}
		this.strVrfKey = dec.deserializeOctetString();
		this.strAddress = dec.deserializeOctetString();
		// A present element first sets 0, so if the decoder returns null for its value the field
		// ends as 0, not null. For example, a tagged element with no decodable value gives
		// poiRouteType == 0.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			this.poiRouteType = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			java.math.BigInteger routeTypeValue = dec.deserializeInteger();
			if (null != routeTypeValue) {
				this.poiRouteType = routeTypeValue.intValue();
			}
		}
		// Checked after the route type, which is the same order serialize writes the two optional
		// fields.
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			this.poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			this.poExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent+2; ii++) {
			os.print(' ');
		}
		os.print("iNeID = ");
		os.print(this.iNeID);
		os.println(',');
		for (int ii = 0; ii < indent+2; ii++) {
			os.print(' ');
		}
		os.print("strVrfKey = ");
		os.print(FStruFormat.convertToString(this.strVrfKey));
		os.println(',');
		for (int ii = 0; ii < indent+2; ii++) {
			os.print(' ');
		}
		os.print("strAddress = ");
		os.print(FStruFormat.convertToString(this.strAddress));
		os.println(',');
		// Optional fields print only when set. The route type line keeps its comma, while the
		// attribute list, when printed, closes the block without one.
		if (this.poiRouteType != null) {
			for (int ii = 0; ii < indent+2; ii++) {
				os.print(' ');
			}
			os.print("poiRouteType = ");
			os.print(this.poiRouteType.toString());
			os.println(',');
		}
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

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
