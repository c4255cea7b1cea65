/*
 * Holds one record of multicast settings for a network element as public nullable fields, and
 * converts it to and from a tagged sequence through an Encoder and a Decoder, with a text dump as
 * well. The neID field is always written first, without a tag. Each other field is written only
 * when non-null, prefixed by an implicit tag whose second number runs from 0 to 21 in declaration
 * order. deserialize reads the same layout back in the same order, so serialize, deserialize and
 * the tag numbers must be changed together. Nested structures hand off to their own serialize,
 * deserialize, print and copy constructor.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnIPAddress;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;

/**
 * Every field is public and mutable with no synchronization, so callers keep it consistent. Null
 * in any boxed or reference field marks that field as absent, and then it is neither encoded nor
 * printed.
 */
public class QAsnL3VPNMulticastInfo implements net.quarania.fstru.FStruct{
	/**
	 * The only mandatory value: it is encoded untagged on every serialize, and it stays -1 after
	 * construction until it is assigned or decoded.
	 */
	public int         neID = -1;
	/**
	 * Boxed Integer rather than int so that null can mark the field as not present; the other
	 * Integer fields below work the same way.
	 */
	public java.lang.Integer      iMTunnelNum = null;
	public QAsnIPAddress poGroupAddress = null;
	public java.lang.Integer      pobRoutingEnable = null;
	public java.lang.Integer      poDownStreamLimit = null;
	public java.lang.Integer      poRouteLimit = null;
	
	public java.lang.Integer      poPim = null;
	/**
	 * Raw byte strings encoded as octet strings; the code shown passes their content and length to
	 * the encoder unchanged.
	 */
	public byte[] postrIPAddress = null;
	public byte[] postrIPAddMask = null;
	public java.lang.Integer      poMtu = null;
	public byte[] postrMask = null;
	public QAsnNVSList poExAttrList = null;
	public java.lang.Integer      poCompOperMask = null;
	public java.lang.Integer      poIsSenderSite = null;
	public java.lang.Integer      poRptSptMode = null;
	public java.lang.Integer      poSignalingMode = null;
	public QAsnIPMSItunnel poMvpnIpmsiTunnelCfg = null;
	public QAsnSPMSItunnelList poMvpnSpmsiTunnelCfgList = null;
	public QAsnNGSPMSIList poMvpnNGSpmsiList = null;
	public java.lang.Integer      poConfigType = null;
	public java.lang.Integer poCMulticastFrrEnable = null;
	public byte[] poCMulticastFrrPolicy = null;
	public QAsnMvpnSwitchGrpPool poSwitchGrpPool = null;

	/**
	 * Leaves neID at -1 and every optional field null, so serializing a fresh instance writes only
	 * the untagged neID inside the sequence.
	 */
	public QAsnL3VPNMulticastInfo(){
	}
	
	/**
	 * Copies field by field. Boxed Integers are immutable and are shared. Byte arrays are copied
	 * into new arrays of the same length, so later edits to either instance's arrays don't reach
	 * the other. Nested structures are rebuilt through their own copy constructors. A null
	 * pInstance throws NullPointerException at the first field access.
	 */
	public QAsnL3VPNMulticastInfo(QAsnL3VPNMulticastInfo pInstance) {
		neID = pInstance.neID;
		// Assigning the value directly would give the same result for an Integer, since a null
		// source leaves this field at its null default either way.
		if (pInstance.iMTunnelNum != null) {
			iMTunnelNum = pInstance.iMTunnelNum;
		}
		if (pInstance.poGroupAddress != null) {
			poGroupAddress = new QAsnIPAddress(pInstance.poGroupAddress);
		}
		if (pInstance.pobRoutingEnable != null) {
			pobRoutingEnable = pInstance.pobRoutingEnable;
		}
		if (pInstance.poDownStreamLimit != null) {
			poDownStreamLimit = pInstance.poDownStreamLimit;
		}
		if (pInstance.poRouteLimit != null) {
			poRouteLimit = pInstance.poRouteLimit;
		}
		if (pInstance.poPim != null) {
			poPim = pInstance.poPim;
		}
		if (pInstance.postrIPAddress != null) {
			postrIPAddress = new byte[pInstance.postrIPAddress.length];
			System.arraycopy(pInstance.postrIPAddress, 0, postrIPAddress, 0, pInstance.postrIPAddress.length);
		}
		if (pInstance.postrIPAddMask != null) {
			postrIPAddMask = new byte[pInstance.postrIPAddMask.length];
			System.arraycopy(pInstance.postrIPAddMask, 0, postrIPAddMask, 0, pInstance.postrIPAddMask.length);
		}
		if (pInstance.poMtu != null) {
			poMtu = pInstance.poMtu;
		}
		if (pInstance.postrMask != null) {
			postrMask = new byte[pInstance.postrMask.length];
			System.arraycopy(pInstance.postrMask, 0, postrMask, 0, pInstance.postrMask.length);
		}
		if (pInstance.poExAttrList != null) {
			poExAttrList = new QAsnNVSList(pInstance.poExAttrList);
		}
		if (pInstance.poCompOperMask != null) {
			poCompOperMask = pInstance.poCompOperMask;
		}
		if (pInstance.poIsSenderSite != null) {
			poIsSenderSite = pInstance.poIsSenderSite;
		}
		if (pInstance.poRptSptMode != null) {
			poRptSptMode = pInstance.poRptSptMode;
		}
		if (pInstance.poSignalingMode != null) {
			poSignalingMode = pInstance.poSignalingMode;
		}
		if (pInstance.poMvpnIpmsiTunnelCfg != null) {
			poMvpnIpmsiTunnelCfg = new QAsnIPMSItunnel(pInstance.poMvpnIpmsiTunnelCfg);
		}
		if (pInstance.poMvpnSpmsiTunnelCfgList != null) {
			poMvpnSpmsiTunnelCfgList = new QAsnSPMSItunnelList(pInstance.poMvpnSpmsiTunnelCfgList);
		}
		if (pInstance.poMvpnNGSpmsiList != null) {
			poMvpnNGSpmsiList = new QAsnNGSPMSIList(pInstance.poMvpnNGSpmsiList);
		}
		if (pInstance.poConfigType != null) {
			poConfigType = pInstance.poConfigType;
		}
		if (pInstance.poCMulticastFrrEnable != null) {
			poCMulticastFrrEnable = pInstance.poCMulticastFrrEnable;
		}
		
		if (pInstance.poCMulticastFrrPolicy != null) {
			poCMulticastFrrPolicy = new byte[pInstance.poCMulticastFrrPolicy.length];
			System.arraycopy(pInstance.poCMulticastFrrPolicy, 0, poCMulticastFrrPolicy, 0, pInstance.poCMulticastFrrPolicy.length);
		}
		if (pInstance.poSwitchGrpPool != null) {
			poSwitchGrpPool = new QAsnMvpnSwitchGrpPool(pInstance.poSwitchGrpPool);
		}
		
	}

	/**
	 * Writes a sequence opened by serializeSequence and closed by finishedBy with the same handle.
	 * Fields are emitted in ascending tag order, and deserialize relies on this because it probes
	 * the tags in that same order.
	 */
	public void serialize(Encoder enc) throws net.quarania.fstru.FStruException {
		int seq_nr = enc.serializeSequence();
		// Widened through BigInteger because the encoder's integer method takes a BigInteger; -1
		// is encoded as a negative integer, not skipped.
		enc.serializeInteger(java.math.BigInteger.valueOf(neID));
		if (iMTunnelNum != null) {
			// setNextImplicit applies to the value encoded right after it, so nothing else may be
			// encoded between these two calls. A nested serialize, as at tag 1, receives its tag
			// the same way.
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
			enc.serializeInteger(java.math.BigInteger.valueOf(iMTunnelNum.intValue()));
		}
		if (poGroupAddress != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 1));
			poGroupAddress.serialize(enc);
		}
		if (pobRoutingEnable != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 2));
			enc.serializeInteger(java.math.BigInteger.valueOf(pobRoutingEnable.intValue()));
		}
		if (poDownStreamLimit != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 3));
			enc.serializeInteger(java.math.BigInteger.valueOf(poDownStreamLimit.intValue()));
		}
		if (poRouteLimit != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 4));
			enc.serializeInteger(java.math.BigInteger.valueOf(poRouteLimit.intValue()));
		}
		if (poPim != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 5));
			enc.serializeInteger(java.math.BigInteger.valueOf(poPim.intValue()));
		}
		// Byte arrays are written as octet strings; an empty array is still non-null, so it is
		// written with its tag.
		if (postrIPAddress != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 6));
			enc.serializeOctetString(postrIPAddress);
		}
		if (postrIPAddMask != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 7));
			enc.serializeOctetString(postrIPAddMask);
		}
		if (poMtu != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 8));
			enc.serializeInteger(java.math.BigInteger.valueOf(poMtu.intValue()));
		}
		if (postrMask != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 9));
			enc.serializeOctetString(postrMask);
		}
		if (poExAttrList != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 10));
			poExAttrList.serialize(enc);
		}
		if (poCompOperMask != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 11));
			enc.serializeInteger(java.math.BigInteger.valueOf(poCompOperMask.intValue()));
		}
		if (poIsSenderSite != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 12));
			enc.serializeInteger(java.math.BigInteger.valueOf(poIsSenderSite.intValue()));
		}
		if (poRptSptMode != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 13));
			enc.serializeInteger(java.math.BigInteger.valueOf(poRptSptMode.intValue()));
		}
		
		if (poSignalingMode != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 14));
			enc.serializeInteger(java.math.BigInteger.valueOf(poSignalingMode.intValue()));
		}
		if (poMvpnIpmsiTunnelCfg != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 15));
			poMvpnIpmsiTunnelCfg.serialize(enc);
		}
		if (poMvpnSpmsiTunnelCfgList != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 16));
			poMvpnSpmsiTunnelCfgList.serialize(enc);
		}
		if (poMvpnNGSpmsiList != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 17));
			poMvpnNGSpmsiList.serialize(enc);
		}
		
		if (poConfigType != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 18));
			enc.serializeInteger(java.math.BigInteger.valueOf(poConfigType.intValue()));
		}
		if (poCMulticastFrrEnable != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 19));
			enc.serializeInteger(java.math.BigInteger.valueOf(poCMulticastFrrEnable.intValue()));
		}
		if (poCMulticastFrrPolicy != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 20));
			enc.serializeOctetString(poCMulticastFrrPolicy);
		}
		if (poSwitchGrpPool != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 21));
			poSwitchGrpPool.serialize(enc);
		}
		// Closes the sequence opened at the start; the int handle ties the two calls together, so
		// an exception thrown midway leaves the sequence unfinished.
		enc.finishedBy(seq_nr);	
		
	}
	/**
	 * Reads the layout produced by serialize into this instance. Fields whose tag is not found
	 * keep their previous values rather than being reset to null, so decoding into a reused object
	 * can mix old and new data; use a fresh instance when that matters.
	 */
	public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException {
		int seq_nr = dec.deserializeSequence();
		// If the decoder yields null, neID keeps its current value (-1 on a fresh instance).
		// intValue keeps only the low 32 bits, so a wider number wraps: for example, 2^32 + 5
		// becomes 5.
		java.math.BigInteger bi = dec.deserializeInteger();
		if (null != bi) {
			neID = bi.intValue();
		}
		// The block runs only when isNextOptional returns false for this tag. Each later field
		// uses the same check with its own tag number, in the order serialize writes them.
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0))) {
			// Marks the field present with 0 before reading, so if deserializeInteger returns null
			// the field ends as 0 rather than null; every other Integer field follows this
			// pattern.
			iMTunnelNum = new java.lang.Integer(0);
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2,0));
			java.math.BigInteger value = dec.deserializeInteger();
			if (null != value) {
				iMTunnelNum = value.intValue();
			}
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 1))) {
			// A new empty object is allocated first and then filled by its own deserialize once
			// the implicit tag is set, matching how serialize writes it at tag 1.
			poGroupAddress = new QAsnIPAddress();
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2,1));
			poGroupAddress.deserialize(dec);
			
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 2))) {
			pobRoutingEnable = new java.lang.Integer(0);
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2,2));
			java.math.BigInteger value = dec.deserializeInteger();
			if (null != value) {
				pobRoutingEnable = value.intValue();
			}
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 3))) {
			poDownStreamLimit = new java.lang.Integer(0);
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2,3));
			java.math.BigInteger value = dec.deserializeInteger();
			if (null != value) {
				poDownStreamLimit = value.intValue();
			}
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 4))) {
			poRouteLimit = new java.lang.Integer(0);
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2,4));
			java.math.BigInteger value = dec.deserializeInteger();
			if (null != value) {
				poRouteLimit = value.intValue();
			}
		}
		
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 5))) {
			poPim = new java.lang.Integer(0);
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2,5));
			java.math.BigInteger value = dec.deserializeInteger();
			if (null != value) {
				poPim = value.intValue();
			}
		}
		// Octet-string fields get no placeholder: whatever deserializeOctetString returns is
		// assigned directly.
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 6))) {
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2,6));
			postrIPAddress = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 7))) {
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2,7));
			postrIPAddMask = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 8))) {
			poMtu = new java.lang.Integer(0);
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2,8));
			java.math.BigInteger value = dec.deserializeInteger();
			if (null != value) {
				poMtu = value.intValue();
			}
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 9))) {
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2,9));
			postrMask = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 10))) {
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2,10));
			poExAttrList.deserialize(dec);
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 11))) {
			poCompOperMask = new java.lang.Integer(0);
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2,11));
			java.math.BigInteger value = dec.deserializeInteger();
			if (null != value) {
				poCompOperMask = value.intValue();
			}
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 12))) {
			poIsSenderSite = new java.lang.Integer(0);
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2,12));
			java.math.BigInteger value = dec.deserializeInteger();
			if (null != value) {
				poIsSenderSite = value.intValue();
			}
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 13))) {
			poRptSptMode = new java.lang.Integer(0);
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2,13));
			java.math.BigInteger value = dec.deserializeInteger();
			if (null != value) {
				poRptSptMode = value.intValue();
			}
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 14))) {
			poSignalingMode = new java.lang.Integer(0);
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2,14));
			java.math.BigInteger value = dec.deserializeInteger();
			if (null != value) {
				poSignalingMode = value.intValue();
			}
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 15))) {
			poMvpnIpmsiTunnelCfg = new QAsnIPMSItunnel();
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2,15));
			poMvpnIpmsiTunnelCfg.deserialize(dec);
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 16))) {
			poMvpnSpmsiTunnelCfgList = new QAsnSPMSItunnelList();
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2,16));
			poMvpnSpmsiTunnelCfgList.deserialize(dec);
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 17))) {
			poMvpnNGSpmsiList = new QAsnNGSPMSIList();
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2,17));
			poMvpnNGSpmsiList.deserialize(dec);
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 18))) {
			poConfigType = new java.lang.Integer(0);
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2,18));
			java.math.BigInteger value = dec.deserializeInteger();
			if (null != value) {
				poConfigType = value.intValue();
			}
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 19))) {
			poCMulticastFrrEnable = new java.lang.Integer(0);
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2,19));
			java.math.BigInteger value = dec.deserializeInteger();
			if (null != value) {
				poCMulticastFrrEnable = value.intValue();
			}
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 20))) {
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2,20));
			poCMulticastFrrPolicy = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 21))) {
			poSwitchGrpPool = new QAsnMvpnSwitchGrpPool();
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2,21));
			poSwitchGrpPool.deserialize(dec);
		}
		// Must receive the handle returned by deserializeSequence at the top, so that it closes
		// the same sequence.
		dec.finishedBy(seq_nr);	
		
		
	}
	/**
	 * Prints "{ -- SEQUENCE --", then one line per present field indented by indent+2 spaces, then
	 * a closing brace indented by indent with no trailing newline. The caller that embeds this
	 * output adds its own comma or newline. For indent 0 with only neID 7 set, the output is "{ --
	 * SEQUENCE --", then "  neID = 7,", then "}".
	 */
	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		int ii;
		for (ii = 0; ii < indent+2; ii++) os.print(' ');
		// neID is printed every time, just as it is encoded every time.
		os.print("neID = ");os.print(neID);os.println(',');
		if (iMTunnelNum != null) {
			for (ii = 0; ii < indent+2; ii++) os.print(' ');
			os.print("iMTunnelNum = ");os.print(iMTunnelNum.toString());os.println(',');
		}
		if (poGroupAddress != null) {
			for (ii = 0; ii < indent+2; ii++) os.print(' ');
			// Nested structures print themselves at indent+2, so their inner lines nest one level
			// deeper, and their closing brace lands on the same line as the trailing comma.
			os.print("poGroupAddress = ");poGroupAddress.print(os, indent+2);os.println(',');
		}
		if (pobRoutingEnable != null) {
			for (ii = 0; ii < indent+2; ii++) os.print(' ');
			os.print("pobRoutingEnable = ");os.print(pobRoutingEnable.toString());os.println(',');
		}
		if (poDownStreamLimit != null) {
			for (ii = 0; ii < indent+2; ii++) os.print(' ');
			os.print("poDownStreamLimit = ");os.print(poDownStreamLimit.toString());os.println(',');
		}
		if (poRouteLimit != null) {
			for (ii = 0; ii < indent+2; ii++) os.print(' ');
			os.print("poRouteLimit = ");os.print(poRouteLimit.toString());os.println(',');
		}
		
		if (poPim != null) {
			for (ii = 0; ii < indent+2; ii++) os.print(' ');
			os.print("poPim = ");os.print(poPim.toString());os.println(',');
		}
		if (postrIPAddress != null) {
			for (ii = 0; ii < indent+2; ii++) os.print(' ');
			// Byte arrays are rendered through FStruFormat.convertToString instead of being
			// printed as Java array references.
			os.print("postrIPAddress = ");os.print(net.quarania.util.FStruFormat.convertToString(postrIPAddress));os.println(',');
		}
		if (postrIPAddMask != null) {
			for (ii = 0; ii < indent+2; ii++) os.print(' ');
			os.print("postrIPAddMask = ");os.print(net.quarania.util.FStruFormat.convertToString(postrIPAddMask));os.println(',');
		}
		if (poMtu != null) {
			for (ii = 0; ii < indent+2; ii++) os.print(' ');
			os.print("poMtu = ");os.print(poMtu.toString());os.println(',');
		}
		if (postrMask != null) {
			for (ii = 0; ii < indent+2; ii++) os.print(' ');
			os.print("postrMask = ");os.print(net.quarania.util.FStruFormat.convertToString(postrMask));os.println(',');
		}
		if (poExAttrList != null) {
			for (ii = 0; ii < indent+2; ii++) os.print(' ');
			os.print("poExAttrList = ");poExAttrList.print(os, indent+2);os.println(',');
		}
		if (poCompOperMask != null) {
			for (ii = 0; ii < indent+2; ii++) os.print(' ');
			os.print("poCompOperMask = ");os.print(poCompOperMask.toString());os.println(',');
		}
		if (poIsSenderSite != null) {
			for (ii = 0; ii < indent+2; ii++) os.print(' ');
			os.print("poIsSenderSite = ");os.print(poIsSenderSite.toString());os.println(',');
		}
		if (poRptSptMode != null) {
			for (ii = 0; ii < indent+2; ii++) os.print(' ');
			os.print("poRptSptMode = ");os.print(poRptSptMode.toString());os.println(',');
		}
		if (poSignalingMode != null) {
			for (ii = 0; ii < indent+2; ii++) os.print(' ');
			os.print("poSignalingMode = ");os.print(poSignalingMode.toString());os.println(',');
		}
		if (poMvpnIpmsiTunnelCfg != null) {
			for (ii = 0; ii < indent+2; ii++) os.print(' ');
			os.print("poMvpnIpmsiTunnelCfg = ");poMvpnIpmsiTunnelCfg.print(os, indent+2);os.println(',');
		}
		if (poMvpnSpmsiTunnelCfgList != null) {
			for (ii = 0; ii < indent+2; ii++) os.print(' ');
			os.print("poMvpnSpmsiTunnelCfgList = ");poMvpnSpmsiTunnelCfgList.print(os, indent+2);os.println(',');
		}
		if (poMvpnNGSpmsiList != null) {
			for (ii = 0; ii < indent+2; ii++) os.print(' ');
			os.print("poMvpnNGSpmsiList = ");poMvpnNGSpmsiList.print(os, indent+2);os.println(',');
		}
		if (poConfigType != null) {
			for (ii = 0; ii < indent+2; ii++) os.print(' ');
			os.print("poConfigType = ");os.print(poConfigType.toString());os.println(',');
		}
		if (poCMulticastFrrEnable != null) {
			for (ii = 0; ii < indent+2; ii++) os.print(' ');
			os.print("poCMulticastFrrEnable = ");os.print(poCMulticastFrrEnable.toString());os.println(',');
		}
		if (poCMulticastFrrPolicy != null) {
			for (ii = 0; ii < indent+2; ii++) os.print(' ');
			os.print("poCMulticastFrrPolicy = ");os.print(net.quarania.util.FStruFormat.convertToString(poCMulticastFrrPolicy));os.println(',');
		}
		if (poSwitchGrpPool != null) {
			for (ii = 0; ii < indent+2; ii++) os.print(' ');
			// The last field is followed by a plain newline instead of a comma; when this field is
			// null, the line printed before it keeps its comma.
			os.print("poSwitchGrpPool = ");poSwitchGrpPool.print(os, indent+2);os.println();
		}
		for (ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}
	/**
	 * Convenience overload that starts at indent 0; toString uses it.
	 */
	public void print(java.io.PrintStream os) {
		print(os, 0);
	}
	/**
	 * Renders the print output into an in-memory buffer; both the PrintStream and the String
	 * conversion use the platform default charset.
	 */
	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		// Closing the PrintStream flushes it into the buffer before the buffer is read.
		ps.close();
		return baos.toString();
	}
}
