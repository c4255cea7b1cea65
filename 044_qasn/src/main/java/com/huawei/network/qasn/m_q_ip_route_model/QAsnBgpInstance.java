/*
 * Holds one BGP instance record and converts it to and from the Encoder/Decoder stream as a single
 * sequence, plus a readable text dump. The required fields are written in a fixed order. Each
 * optional field is written only when it is non-null, and is marked by an implicit tag built from
 * (2, n), where n runs from 0 to 13 in field order. serialize and deserialize walk the fields in
 * the same order, so adding or moving a field means changing both methods, and print as well. The
 * copy constructor produces a deep copy.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Fields with the po prefix, and the boxed Integer fields, are optional: null means absent and
 * nothing is encoded or printed for them. The remaining fields are always encoded.
 */
public class QAsnBgpInstance implements FStruct {

	public QAsnUniResID bgpInstKey;
	public Integer poVrID;
	public int vrfID;
	public byte[] vrfName;
	public int instID;
	public byte[] asNo;
	public byte[] routerID;
	public QAsnBgpPeerList bgpPeerList;
	public QAsnBgpPgList bgpPgList;
	public QAsnBgpInstIpv4Unicast poAfIpv4Unicast;
	public QAsnBgpInstIpv4Multicast poAfIpv4Multicast;
	public QAsnBgpInstIpv4LabelUnicast poAfIpv4LabelUnicast;
	public QAsnBgpInstVPNv4Unicast poAfVPNv4Unicast;
	public QAsnBgpInstIpv6Unicast poAfIpv6Unicast;
	public QAsnBgpInstIpv6Multicast poAfIpv6Multicast;
	public QAsnBgpAdvancedAttr bgpAdvancedAttr;
	public int enableStatus;
	public int runningStatus;
	public int deployStatus;
	public Integer poOperMask;
	public QAsnSingleReturn poOperResult;
	public Integer poVrfType;
	public Integer poCrossMultipath;
	public QAsnNVSList poExAttrList;
	public QAsnBgpInstVPNv6Unicast poAfVPNv6Unicast;
	public QAsnBgpInstEvpnUnicast poAfEvpnUnicast;

	/**
	 * The required nested structures are created empty so that serialize, deserialize and print
	 * can call into them without null checks. The int fields start at -1 and the three byte arrays
	 * start as null, so callers must set vrfName, asNo and routerID before this instance is passed
	 * to the copy constructor, which reads their lengths.
	 */
	public QAsnBgpInstance() {
		bgpInstKey = new QAsnUniResID();
		poVrID = null;
		vrfID = (-1);
		vrfName = null;
		instID = (-1);
		asNo = null;
		routerID = null;
		bgpPeerList = new QAsnBgpPeerList();
		bgpPgList = new QAsnBgpPgList();
		poAfIpv4Unicast = null;
		poAfIpv4Multicast = null;
		poAfIpv4LabelUnicast = null;
		poAfVPNv4Unicast = null;
		poAfIpv6Unicast = null;
		poAfIpv6Multicast = null;
		bgpAdvancedAttr = new QAsnBgpAdvancedAttr();
		enableStatus = (-1);
		runningStatus = (-1);
		deployStatus = (-1);
		poOperMask = null;
		poOperResult = null;
		poVrfType = null;
		poCrossMultipath = null;
		poExAttrList = null;
		poAfVPNv6Unicast = null;
		poAfEvpnUnicast = null;

	}

	/**
	 * Makes a deep copy. The byte arrays are cloned with arraycopy and nested structures go
	 * through their own copy constructors, so later edits to either object do not show in the
	 * other. Boxed Integers are shared, which is harmless because Integer is immutable. Optional
	 * fields that are null in arg stay null here. Precondition: arg.vrfName, arg.asNo and
	 * arg.routerID are non-null.
	 */
	public QAsnBgpInstance(QAsnBgpInstance arg) {
		bgpInstKey = new QAsnUniResID(arg.bgpInstKey);
		if (arg.poVrID != null) poVrID = arg.poVrID;
		vrfID = arg.vrfID;
		vrfName = new byte[arg.vrfName.length];
		System.arraycopy(arg.vrfName, 0, vrfName, 0, arg.vrfName.length);
		instID = arg.instID;
		asNo = new byte[arg.asNo.length];
		System.arraycopy(arg.asNo, 0, asNo, 0, arg.asNo.length);
		routerID = new byte[arg.routerID.length];
		System.arraycopy(arg.routerID, 0, routerID, 0, arg.routerID.length);
		bgpPeerList = new QAsnBgpPeerList(arg.bgpPeerList);
		bgpPgList = new QAsnBgpPgList(arg.bgpPgList);
		if (arg.poAfIpv4Unicast != null) poAfIpv4Unicast = new QAsnBgpInstIpv4Unicast(arg.poAfIpv4Unicast);
		if (arg.poAfIpv4Multicast != null) poAfIpv4Multicast = new QAsnBgpInstIpv4Multicast(arg.poAfIpv4Multicast);
		if (arg.poAfIpv4LabelUnicast != null) poAfIpv4LabelUnicast = new QAsnBgpInstIpv4LabelUnicast(arg.poAfIpv4LabelUnicast);
		if (arg.poAfVPNv4Unicast != null) poAfVPNv4Unicast = new QAsnBgpInstVPNv4Unicast(arg.poAfVPNv4Unicast);
		if (arg.poAfIpv6Unicast != null) poAfIpv6Unicast = new QAsnBgpInstIpv6Unicast(arg.poAfIpv6Unicast);
		if (arg.poAfIpv6Multicast != null) poAfIpv6Multicast = new QAsnBgpInstIpv6Multicast(arg.poAfIpv6Multicast);
		bgpAdvancedAttr = new QAsnBgpAdvancedAttr(arg.bgpAdvancedAttr);
		enableStatus = arg.enableStatus;
		runningStatus = arg.runningStatus;
		deployStatus = arg.deployStatus;
		if (arg.poOperMask != null) poOperMask = arg.poOperMask;
		if (arg.poOperResult != null) poOperResult = new QAsnSingleReturn(arg.poOperResult);
		if (arg.poVrfType != null) poVrfType = arg.poVrfType;
		if (arg.poCrossMultipath != null) poCrossMultipath = arg.poCrossMultipath;
		if (arg.poExAttrList != null) poExAttrList = new QAsnNVSList(arg.poExAttrList);
		if (arg.poAfVPNv6Unicast != null) poAfVPNv6Unicast = new QAsnBgpInstVPNv6Unicast(arg.poAfVPNv6Unicast);
		if (arg.poAfEvpnUnicast != null) poAfEvpnUnicast = new QAsnBgpInstEvpnUnicast(arg.poAfEvpnUnicast);

	}

	/**
	 * Encodes the fields in declaration order, except that the two VPNv6/EVPN fields come last to
	 * match their tags 12 and 13. setNextImplicit applies only to the value written right after
	 * it, so each tag call must stay directly before its own field's write.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr;

		// seq_nr identifies the open sequence and must be passed to finishedBy at the end so the
		// sequence is closed.
		seq_nr = enc.serializeSequence();
		bgpInstKey.serialize(enc);
		if (poVrID != null) {
			// Tag numbers are positional among the optional fields: poVrID is 0, poAfIpv4Unicast
			// is 1, and so on up to poAfEvpnUnicast at 13. Reusing a number would make the decoder
			// read one field as another.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(java.math.BigInteger.valueOf(poVrID.intValue()));
		}
		// Required integers are written untagged exactly as held, so an unset -1 is encoded as -1.
		enc.serializeInteger(java.math.BigInteger.valueOf(vrfID));
		enc.serializeOctetString(vrfName);
		enc.serializeInteger(java.math.BigInteger.valueOf(instID));
		enc.serializeOctetString(asNo);
		enc.serializeOctetString(routerID);
		bgpPeerList.serialize(enc);
		bgpPgList.serialize(enc);
		if (poAfIpv4Unicast != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			poAfIpv4Unicast.serialize(enc);
		}
		if (poAfIpv4Multicast != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			poAfIpv4Multicast.serialize(enc);
		}
		if (poAfIpv4LabelUnicast != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			poAfIpv4LabelUnicast.serialize(enc);
		}
		if (poAfVPNv4Unicast != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			poAfVPNv4Unicast.serialize(enc);
		}
		if (poAfIpv6Unicast != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			poAfIpv6Unicast.serialize(enc);
		}
		if (poAfIpv6Multicast != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			poAfIpv6Multicast.serialize(enc);
		}
		bgpAdvancedAttr.serialize(enc);
		enc.serializeInteger(java.math.BigInteger.valueOf(enableStatus));
		enc.serializeInteger(java.math.BigInteger.valueOf(runningStatus));
		enc.serializeInteger(java.math.BigInteger.valueOf(deployStatus));
		if (poOperMask != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 7));
			enc.serializeInteger(java.math.BigInteger.valueOf(poOperMask.intValue()));
		}
		if (poOperResult != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 8));
			poOperResult.serialize(enc);
		}
		if (poVrfType != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 9));
			enc.serializeInteger(java.math.BigInteger.valueOf(poVrfType.intValue()));
		}
		if (poCrossMultipath != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 10));
			enc.serializeInteger(java.math.BigInteger.valueOf(poCrossMultipath.intValue()));
		}
		if (poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 11));
			poExAttrList.serialize(enc);
		}
		if (poAfVPNv6Unicast != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 12));
			poAfVPNv6Unicast.serialize(enc);
		}
		if (poAfEvpnUnicast != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 13));
			poAfEvpnUnicast.serialize(enc);
		}
		// Closes the sequence opened above. Everything written between the two calls belongs to
		// this record.
		enc.finishedBy(seq_nr);

	}

	/**
	 * Reads the fields in the same order serialize writes them. An optional field is decoded only
	 * when isNextOptional reports false for its tag; otherwise it keeps whatever value it already
	 * had. Required nested objects are also filled in place. Decode into a fresh instance, or
	 * stale optional values from an earlier use may remain.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr;

		seq_nr = dec.deserializeSequence();
		bgpInstKey.deserialize(dec);
		if (! (dec.isNextOptional(Decoder.buildTag(2, 0)))) {
			// The field is first set to 0 to mark it present. If deserializeInteger returns null,
			// poVrID stays 0 rather than null.
			poVrID = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			java.math.BigInteger bi;
			bi = dec.deserializeInteger();
			if (null != bi)
			poVrID = bi.intValue();
		}
		{
			// A null result leaves vrfID unchanged, so a fresh instance keeps -1.
			java.math.BigInteger bi;
			bi = dec.deserializeInteger();
			if (null != bi)
			vrfID = bi.intValue();
		}
		// Octet strings replace the previous array outright rather than filling it.
		vrfName = dec.deserializeOctetString();
		{
			java.math.BigInteger bi;
			bi = dec.deserializeInteger();
			if (null != bi)
			instID = bi.intValue();
		}
		asNo = dec.deserializeOctetString();
		routerID = dec.deserializeOctetString();
		bgpPeerList.deserialize(dec);
		bgpPgList.deserialize(dec);
		if (! (dec.isNextOptional(Decoder.buildTag(2, 1)))) {
			poAfIpv4Unicast = new QAsnBgpInstIpv4Unicast();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poAfIpv4Unicast.deserialize(dec);
		}
		if (! (dec.isNextOptional(Decoder.buildTag(2, 2)))) {
			poAfIpv4Multicast = new QAsnBgpInstIpv4Multicast();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			poAfIpv4Multicast.deserialize(dec);
		}
		if (! (dec.isNextOptional(Decoder.buildTag(2, 3)))) {
			poAfIpv4LabelUnicast = new QAsnBgpInstIpv4LabelUnicast();
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			poAfIpv4LabelUnicast.deserialize(dec);
		}
		if (! (dec.isNextOptional(Decoder.buildTag(2, 4)))) {
			poAfVPNv4Unicast = new QAsnBgpInstVPNv4Unicast();
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			poAfVPNv4Unicast.deserialize(dec);
		}
		if (! (dec.isNextOptional(Decoder.buildTag(2, 5)))) {
			poAfIpv6Unicast = new QAsnBgpInstIpv6Unicast();
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			poAfIpv6Unicast.deserialize(dec);
		}
		if (! (dec.isNextOptional(Decoder.buildTag(2, 6)))) {
			poAfIpv6Multicast = new QAsnBgpInstIpv6Multicast();
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			poAfIpv6Multicast.deserialize(dec);
		}
		// The advanced attributes decode into the object created by the constructor.
		bgpAdvancedAttr.deserialize(dec);
		{
			java.math.BigInteger bi;
			bi = dec.deserializeInteger();
			if (null != bi)
			enableStatus = bi.intValue();
		}
		{
			java.math.BigInteger bi;
			bi = dec.deserializeInteger();
			if (null != bi)
			runningStatus = bi.intValue();
		}
		{
			java.math.BigInteger bi;
			bi = dec.deserializeInteger();
			if (null != bi)
			deployStatus = bi.intValue();
		}
		if (! (dec.isNextOptional(Decoder.buildTag(2, 7)))) {
			// As with poVrID, a present but null-valued mask ends up as 0.
			poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 7));
			java.math.BigInteger bi;
			bi = dec.deserializeInteger();
			if (null != bi)
			poOperMask = bi.intValue();
		}
		if (! (dec.isNextOptional(Decoder.buildTag(2, 8)))) {
			poOperResult = new QAsnSingleReturn();
			dec.setNextImplicit(Decoder.buildTag(2, 8));
			poOperResult.deserialize(dec);
		}
		if (! (dec.isNextOptional(Decoder.buildTag(2, 9)))) {
			poVrfType = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 9));
			java.math.BigInteger bi;
			bi = dec.deserializeInteger();
			if (null != bi)
			poVrfType = bi.intValue();
		}
		if (! (dec.isNextOptional(Decoder.buildTag(2, 10)))) {
			poCrossMultipath = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 10));
			java.math.BigInteger bi;
			bi = dec.deserializeInteger();
			if (null != bi)
			poCrossMultipath = bi.intValue();
		}
		if (! (dec.isNextOptional(Decoder.buildTag(2, 11)))) {
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 11));
			poExAttrList.deserialize(dec);
		}
		if (! (dec.isNextOptional(Decoder.buildTag(2, 12)))) {
			poAfVPNv6Unicast = new QAsnBgpInstVPNv6Unicast();
			dec.setNextImplicit(Decoder.buildTag(2, 12));
			poAfVPNv6Unicast.deserialize(dec);
		}
		if (! (dec.isNextOptional(Decoder.buildTag(2, 13)))) {
			poAfEvpnUnicast = new QAsnBgpInstEvpnUnicast();
			dec.setNextImplicit(Decoder.buildTag(2, 13));
			poAfEvpnUnicast.deserialize(dec);
		}
		// Ends the sequence. This must follow the last optional check, so that absent trailing
		// fields are simply skipped.
		dec.finishedBy(seq_nr);

	}

	/**
	 * Writes one field per line, indented by indent+2 spaces, with nested structures printed at
	 * indent+2. For example, at indent 0 the fields start after 2 spaces and the closing brace has
	 * no indentation. The closing brace is printed without a newline, so an enclosing printer can
	 * add its own comma. Optional fields appear only when non-null.
	 */
	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii=0; ii < indent+2; ii++)
			os.print(' ');
		os.print("bgpInstKey = ");
		bgpInstKey.print(os, indent+2);
		os.println(',');
		if (poVrID != null) {
			for (int ii=0; ii < indent+2; ii++)
				os.print(' ');
			os.print("poVrID = ");
			os.print(poVrID.toString());
			os.println(',');
		}
		for (int ii=0; ii < indent+2; ii++)
			os.print(' ');
		os.print("vrfID = ");
		os.print(vrfID);
		os.println(',');
		for (int ii=0; ii < indent+2; ii++)
			os.print(' ');
		os.print("vrfName = ");
		// Byte arrays are rendered through FStruFormat rather than printed as Java array
		// references.
		os.print(FStruFormat.convertToString(vrfName));
		os.println(',');
		for (int ii=0; ii < indent+2; ii++)
			os.print(' ');
		os.print("instID = ");
		os.print(instID);
		os.println(',');
		for (int ii=0; ii < indent+2; ii++)
			os.print(' ');
		os.print("asNo = ");
		os.print(FStruFormat.convertToString(asNo));
		os.println(',');
		for (int ii=0; ii < indent+2; ii++)
			os.print(' ');
		os.print("routerID = ");
		os.print(FStruFormat.convertToString(routerID));
		os.println(',');
		for (int ii=0; ii < indent+2; ii++)
			os.print(' ');
		os.print("bgpPeerList = ");
		bgpPeerList.print(os, indent+2);
		os.println(',');
		for (int ii=0; ii < indent+2; ii++)
			os.print(' ');
		os.print("bgpPgList = ");
		bgpPgList.print(os, indent+2);
		os.println(',');
		if (poAfIpv4Unicast != null) {
			for (int ii=0; ii < indent+2; ii++)
				os.print(' ');
			os.print("poAfIpv4Unicast = ");
			poAfIpv4Unicast.print(os, indent+2);
			os.println(',');
		}
		if (poAfIpv4Multicast != null) {
			for (int ii=0; ii < indent+2; ii++)
				os.print(' ');
			os.print("poAfIpv4Multicast = ");
			poAfIpv4Multicast.print(os, indent+2);
			os.println(',');
		}
		if (poAfIpv4LabelUnicast != null) {
			for (int ii=0; ii < indent+2; ii++)
				os.print(' ');
			os.print("poAfIpv4LabelUnicast = ");
			poAfIpv4LabelUnicast.print(os, indent+2);
			os.println(',');
		}
		if (poAfVPNv4Unicast != null) {
			for (int ii=0; ii < indent+2; ii++)
				os.print(' ');
			os.print("poAfVPNv4Unicast = ");
			poAfVPNv4Unicast.print(os, indent+2);
			os.println(',');
		}
		if (poAfIpv6Unicast != null) {
			for (int ii=0; ii < indent+2; ii++)
				os.print(' ');
			os.print("poAfIpv6Unicast = ");
			poAfIpv6Unicast.print(os, indent+2);
			os.println(',');
		}
		if (poAfIpv6Multicast != null) {
			for (int ii=0; ii < indent+2; ii++)
				os.print(' ');
			os.print("poAfIpv6Multicast = ");
			poAfIpv6Multicast.print(os, indent+2);
			os.println(',');
		}
		for (int ii=0; ii < indent+2; ii++)
			os.print(' ');
		os.print("bgpAdvancedAttr = ");
		bgpAdvancedAttr.print(os, indent+2);
		os.println(',');
		for (int ii=0; ii < indent+2; ii++)
			os.print(' ');
		os.print("enableStatus = ");
		os.print(enableStatus);
		os.println(',');
		for (int ii=0; ii < indent+2; ii++)
			os.print(' ');
		os.print("runningStatus = ");
		os.print(runningStatus);
		os.println(',');
		for (int ii=0; ii < indent+2; ii++)
			os.print(' ');
		os.print("deployStatus = ");
		os.print(deployStatus);
		os.println(',');
		if (poOperMask != null) {
			for (int ii=0; ii < indent+2; ii++)
				os.print(' ');
			os.print("poOperMask = ");
			os.print(poOperMask.toString());
			os.println(',');
		}
		if (poOperResult != null) {
			for (int ii=0; ii < indent+2; ii++)
				os.print(' ');
			os.print("poOperResult = ");
			poOperResult.print(os, indent+2);
			os.println(',');
		}
		if (poVrfType != null) {
			for (int ii=0; ii < indent+2; ii++)
				os.print(' ');
			os.print("poVrfType = ");
			os.print(poVrfType.toString());
			os.println(',');
		}
		if (poCrossMultipath != null) {
			for (int ii=0; ii < indent+2; ii++)
				os.print(' ');
			os.print("poCrossMultipath = ");
			os.print(poCrossMultipath.toString());
			os.println(',');
		}
		if (poExAttrList != null) {
			for (int ii=0; ii < indent+2; ii++)
				os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent+2);
			os.println(',');
		}
		if (poAfVPNv6Unicast != null) {
			for (int ii=0; ii < indent+2; ii++)
				os.print(' ');
			os.print("poAfVPNv6Unicast = ");
			poAfVPNv6Unicast.print(os, indent+2);
			os.println(',');
		}
		if (poAfEvpnUnicast != null) {
			for (int ii=0; ii < indent+2; ii++)
				os.print(' ');
			os.print("poAfEvpnUnicast = ");
			poAfEvpnUnicast.print(os, indent+2);
			os.println();
		}
		for (int ii=0; ii < indent; ii++)
			os.print(' ');
		// No newline here, so the caller decides what follows the brace.
		os.print('}');

	}

	/**
	 * Top-level dump with no base indentation.
	 */
	public void print(java.io.PrintStream os) {
		print(os, 0);
	}

	/**
	 * Captures print output in memory. Closing the PrintStream flushes it before the buffer is
	 * read, and the bytes are turned into text with the platform default charset.
	 */
	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
