/*
 * Holds one ARP entry: a VRF ID and name, IP and MAC addresses as raw octets, an error-info
 * result, and three optional members. The entry is encoded as a SEQUENCE. The optional members are
 * the type, the operation mask and an extension list, carried on the wire with implicit tags built
 * from (2, 0), (2, 1) and (2, 2). serialize, deserialize and print all handle each optional member
 * only when it is non-null or present on the wire.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnNEArpItem implements FStruct {

	public int vrfID = -1;
	public byte[] vrfName;
	public byte[] ipAddr;
	public byte[] macAddr;
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public Integer poType = null;
	public Integer poOpermask = null;
	public QAsnNVSList poExAttrList = null;

	public QAsnNEArpItem() {
	}

	/**
	 * All three byte arrays in arg must be non-null, or reading their lengths throws
	 * NullPointerException. The Integer fields share references with arg, while the list and
	 * result get new objects.
	 */
	public QAsnNEArpItem(QAsnNEArpItem arg) {
		vrfID = arg.vrfID;
		vrfName = new byte[arg.vrfName.length];
		System.arraycopy(arg.vrfName, 0, vrfName, 0, arg.vrfName.length);
		ipAddr = new byte[arg.ipAddr.length];
		System.arraycopy(arg.ipAddr, 0, ipAddr, 0, arg.ipAddr.length);
		macAddr = new byte[arg.macAddr.length];
		System.arraycopy(arg.macAddr, 0, macAddr, 0, arg.macAddr.length);
		result = new QAsnErrInfoReturn(arg.result);
		if (arg.poType != null)
			poType = arg.poType;
		if (arg.poOpermask != null)
			poOpermask = arg.poOpermask;
		if (arg.poExAttrList != null)
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
	}

	/**
	 * The optional members are written in tag order (2, 0), (2, 1), (2, 2) and only when non-null.
	 * A null field therefore leaves no trace in the encoding.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(java.math.BigInteger.valueOf(vrfID));
		enc.serializeOctetString(vrfName);
		enc.serializeOctetString(ipAddr);
		enc.serializeOctetString(macAddr);
		result.serialize(enc);
		if (poType != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(java.math.BigInteger
					.valueOf(poType.intValue()));
		}
		if (poOpermask != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(java.math.BigInteger
					.valueOf(poOpermask.intValue()));
		}
		if (poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	/**
	 * vrfID keeps its prior value when the decoder returns a null integer. The three octet strings
	 * are assigned directly from the decoder.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		java.math.BigInteger vrfIdValue = dec.deserializeInteger();
		if (null != vrfIdValue)
			vrfID = vrfIdValue.intValue();
		vrfName = dec.deserializeOctetString();
		ipAddr = dec.deserializeOctetString();
		macAddr = dec.deserializeOctetString();
		result.deserialize(dec);
		// poType is first set to 0, then replaced by the decoded value when one is returned. For
		// example, if deserializeInteger yields null, poType ends as 0 rather than null, which
		// marks the member as present.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			poType = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			java.math.BigInteger poTypeValue = dec.deserializeInteger();
			if (null != poTypeValue)
				poType = poTypeValue.intValue();
		}
		// The mask follows the same presence test and 0 fallback as poType. It is checked only
		// after the (2, 0) member, because the members must appear in tag order.
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			poOpermask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			java.math.BigInteger poOpermaskValue = dec.deserializeInteger();
			if (null != poOpermaskValue)
				poOpermask = poOpermaskValue.intValue();
		}
		// Unlike the two Integer members, an absent list leaves poExAttrList unchanged instead of
		// resetting it to null.
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			poExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Optional members are printed only when non-null. The extension list, when present, closes
	 * with a bare newline; if it is absent, the last line printed still carries a trailing comma.
	 */
	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
		os.print("vrfID = ");
		os.print(vrfID);
		os.println(',');
		for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
		os.print("vrfName = ");
		os.print(FStruFormat.convertToString(vrfName));
		os.println(',');
		for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
		os.print("ipAddr = ");
		os.print(FStruFormat.convertToString(ipAddr));
		os.println(',');
		for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
		os.print("macAddr = ");
		os.print(FStruFormat.convertToString(macAddr));
		os.println(',');
		for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
		os.print("result = ");
		result.print(os, indent+2);
		os.println(',');
		if (poType != null) {
			for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
			os.print("poType = ");
			os.print(poType.toString());
			os.println(',');
		}
		if (poOpermask != null) {
			for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
			os.print("poOpermask = ");
			os.print(poOpermask.toString());
			os.println(',');
		}
		if (poExAttrList != null) {
			for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent+2);
			os.println();
		}
		for (int ii = 0; ii < indent; ++ii) os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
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
