/*
 * Describes one port (connection endpoint) of an Ethernet service: a key, VLAN ID list, error info
 * and several optional items such as VR ID, SVLAN ID, operation type, QoS, extra attributes and a
 * QinQ mapping list. serialize, deserialize and print traverse the fields in the Javadoc schema
 * order. Optional fields carry context tags [0] to [5], and each nested type handles its own
 * encoding and printing. The no-arg constructor prepares the required nested objects so that
 * deserialize can fill them in place.
 */
package com.huawei.network.qasn.m_q_ip_nativeethsrv_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCTPQos;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnMappingSectionList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** <pre>
QAsnNativeEthSrvPort ::= SEQUENCE {
	ctpKey  QAsnUniResID ,
	poVrID  [0]  INTEGER  OPTIONAL ,
	vlanIDs  QAsnTinyIntList ,
	svlanID  [1]  INTEGER  OPTIONAL ,
	iOperType  [2]  INTEGER  OPTIONAL ,
	poResult  QAsnErrInfo ,
	poQos  [3]  QAsnCTPQos  OPTIONAL ,
	poExAttrList  [4]  QAsnNVSList  OPTIONAL ,
	poQinqMappingList  [5]  QAsnMappingSectionList  OPTIONAL 
} </pre> */

public class QAsnNativeEthSrvPort
implements FStruct
{
	/**
	 * ctpKey, vlanIDs and poResult are required and always written. Every other field is optional,
	 * with null meaning absent.
	 */
	public QAsnUniResID ctpKey;
	public Integer poVrID;
	public QAsnTinyIntList vlanIDs;
	public Integer svlanID;
	public Integer iOperType;
	public QAsnErrInfo poResult;
	public QAsnCTPQos poQos;
	public QAsnNVSList poExAttrList;
	public QAsnMappingSectionList poQinqMappingList;

	/**
	 * The required nested objects are created empty, and all optional fields start null.
	 */
	public QAsnNativeEthSrvPort() {
		ctpKey = new QAsnUniResID();
		poVrID = null;
		vlanIDs = new QAsnTinyIntList();
		svlanID = null;
		iOperType = null;
		poResult = new QAsnErrInfo();
		poQos = null;
		poExAttrList = null;
		poQinqMappingList = null;
	}

	/**
	 * Nested structures are rebuilt through their copy constructors, and Integer fields are shared
	 * because they are immutable. Required fields in arg must be non-null, and optional nulls stay
	 * null.
	 */
	public QAsnNativeEthSrvPort(QAsnNativeEthSrvPort arg) {
		ctpKey = new QAsnUniResID(arg.ctpKey);
		if(arg.poVrID != null) {
			poVrID = arg.poVrID;
		}
		vlanIDs = new QAsnTinyIntList(arg.vlanIDs);
		if(arg.svlanID != null) {
			svlanID = arg.svlanID;
		}
		if(arg.iOperType != null) {
			iOperType = arg.iOperType;
		}
		poResult = new QAsnErrInfo(arg.poResult);
		if(arg.poQos != null) {
			poQos = new QAsnCTPQos(arg.poQos);
		}
		if(arg.poExAttrList != null) {
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
		if(arg.poQinqMappingList != null) {
			poQinqMappingList = new QAsnMappingSectionList(arg.poQinqMappingList);
		}
	}

	
	/**
	 * Required and optional fields are interleaved in schema order: ctpKey, [0], vlanIDs, [1],
	 * [2], poResult, then [3] to [5]. Swapping any two here without the same change in deserialize
	 * breaks decoding.
	 */
	public void serialize(Encoder enc)
	throws FStruException {
		int seq_nr = enc.serializeSequence();
		ctpKey.serialize(enc);
		// setNextImplicit applies only to the next encoded value, so it must come directly before
		// the value it tags.
		if (poVrID != null) {
			enc.setNextImplicit(Encoder.buildTag(2,0));
			enc.serializeInteger(BigInteger.valueOf(poVrID.intValue()));
		}
		vlanIDs.serialize(enc);
		if (svlanID != null) {
			enc.setNextImplicit(Encoder.buildTag(2,1));
			enc.serializeInteger(BigInteger.valueOf(svlanID.intValue()));
		}
		if (iOperType != null) {
			enc.setNextImplicit(Encoder.buildTag(2,2));
			enc.serializeInteger(BigInteger.valueOf(iOperType.intValue()));
		}
		poResult.serialize(enc);
		if (poQos != null) {
			enc.setNextImplicit(Encoder.buildTag(2,3));
			poQos.serialize(enc);
		}
		if (poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2,4));
			poExAttrList.serialize(enc);
		}
		if (poQinqMappingList != null) {
			enc.setNextImplicit(Encoder.buildTag(2,5));
			poQinqMappingList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	
	/**
	 * Decodes into this object in place. Optional fields whose tag is not found keep their
	 * previous contents, and list fields are decoded into the objects already held.
	 */
	public void deserialize(Decoder dec)
	throws FStruException {
		int seq_nr = dec.deserializeSequence();
		ctpKey.deserialize(dec);
		// For each optional integer, the field is first set to 0, so a null from
		// deserializeInteger leaves 0 rather than null.
		if(dec.isNextOptional(Decoder.buildTag(2,0)) != true) {
			poVrID = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,0));
			BigInteger poVrIDValue = dec.deserializeInteger();
			if(null != poVrIDValue) poVrID = poVrIDValue.intValue();
		}
		vlanIDs.deserialize(dec);
		if(dec.isNextOptional(Decoder.buildTag(2,1)) != true) {
			svlanID = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,1));
			BigInteger svlanIDValue = dec.deserializeInteger();
			if(null != svlanIDValue) svlanID = svlanIDValue.intValue();
		}
		if(dec.isNextOptional(Decoder.buildTag(2,2)) != true) {
			iOperType = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,2));
			BigInteger iOperTypeValue = dec.deserializeInteger();
			if(null != iOperTypeValue) iOperType = iOperTypeValue.intValue();
		}
		// poResult is required and read between the [2] and [3] optional fields, matching the
		// order in serialize.
		poResult.deserialize(dec);
		if(dec.isNextOptional(Decoder.buildTag(2,3)) != true) {
			poQos = new QAsnCTPQos();
			dec.setNextImplicit(Decoder.buildTag(2,3));
			poQos.deserialize(dec);
		}
		if(dec.isNextOptional(Decoder.buildTag(2,4)) != true) {
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2,4));
			poExAttrList.deserialize(dec);
		}
		// A fresh list is created before decoding, so a present [5] field replaces any earlier
		// mapping list instead of adding to it.
		if(dec.isNextOptional(Decoder.buildTag(2,5)) != true) {
			poQinqMappingList = new QAsnMappingSectionList();
			dec.setNextImplicit(Decoder.buildTag(2,5));
			poQinqMappingList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	
	/**
	 * Fields print at indent+2 and nested values receive indent+2. Absent optional fields are
	 * skipped entirely.
	 */
	public void print(PrintStream os, int indent ) {
		os.println("{ -- SEQUENCE --");
		for(int ii=0; ii < indent+2; ii++) { os.print(' '); }
		os.print("ctpKey = ");
		ctpKey.print(os, indent+2);
		os.println(',');
		if(poVrID != null) {
		for(int ii=0; ii < indent+2; ii++) { os.print(' '); }
		os.print("poVrID = ");
		os.print(poVrID.toString());
		os.println(',');
		}
		for(int ii=0; ii < indent+2; ii++) { os.print(' '); }
		os.print("vlanIDs = ");
		vlanIDs.print(os, indent+2);
		os.println(',');
		if(svlanID != null) {
		for(int ii=0; ii < indent+2; ii++) { os.print(' '); }
		os.print("svlanID = ");
		os.print(svlanID.toString());
		os.println(',');
		}
		if(iOperType != null) {
		for(int ii=0; ii < indent+2; ii++) { os.print(' '); }
		os.print("iOperType = ");
		os.print(iOperType.toString());
		os.println(',');
		}
		for(int ii=0; ii < indent+2; ii++) { os.print(' '); }
		os.print("poResult = ");
		poResult.print(os, indent+2);
		os.println(',');
		if(poQos != null) {
		for(int ii=0; ii < indent+2; ii++) { os.print(' '); }
		os.print("poQos = ");
		poQos.print(os, indent+2);
		os.println(',');
		}
		if(poExAttrList != null) {
		for(int ii=0; ii < indent+2; ii++) { os.print(' '); }
		os.print("poExAttrList = ");
		poExAttrList.print(os, indent+2);
		os.println(',');
		}
		if(poQinqMappingList != null) {
		for(int ii=0; ii < indent+2; ii++) { os.print(' '); }
		os.print("poQinqMappingList = ");
		poQinqMappingList.print(os, indent+2);
		// This last optional field ends its line without a comma. When it is absent, the line
		// printed before it keeps its comma.
		os.println();
		}
		for(int ii=0; ii < indent; ii++) { os.print(' '); }
		os.print('}');
	}

	
	public void print(PrintStream os) {
		print(os, 0);
	}

	
	/**
	* Returns the string representation of 
	* generated Object of this ASN Type
	* @return ASN.1 string representation of this Object
	*/
	public String toString() {
		// print writes into an in-memory buffer, and close flushes it before the contents are
		// converted with the default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}
