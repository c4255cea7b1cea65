/*
 * Holds one endpoint record as a fixed set of mandatory and optional fields, and converts it to
 * and from a tagged sequence through the Encoder and Decoder, plus a readable text dump. Mandatory
 * fields are written and read in plain order. Each optional field is written only when non-null,
 * preceded by an implicit tag built from 2 and a per-field number from 0 to 21, and the decoder
 * checks for that same tag before reading it. serialize and deserialize must therefore keep
 * exactly the same field order and tag numbers. The copy constructor makes a deep copy, and print
 * walks the same order, with toString capturing that output as a string.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnIntList;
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

public class QAsnSdnEp implements FStruct {

	/**
	 * Mandatory octet strings with no default: they stay null until assigned or decoded, and the
	 * copy constructor reads their lengths directly, so both must be set before an instance is
	 * copied.
	 */
	public byte[] uuid;
	public byte[] name;
	/**
	 * The -1 defaults remain when nothing is assigned, or when the decoder returns no integer, and
	 * serialize then writes -1 as an ordinary value.
	 */
	public int neId = -1;
	/**
	 * Created up front because deserialize decodes into this existing instance instead of
	 * allocating a new one.
	 */
	public QAsnUniResID ltpId = new QAsnUniResID();
	public int adminStatus = -1;
	public int operateStatus = -1;
	public int accessType = -1;
	/**
	 * For every po-prefixed field and the other nullable fields, null means absent: serialize
	 * writes nothing for it, print skips its line, and deserialize leaves it untouched unless its
	 * tag is next.
	 */
	public QAsnIntList poDot1qVlanBitmap = null;
	public QAsnIntList poQinqSvlanBitmap = null;
	public QAsnIntList poQinqCvlanBitmap = null;
	/**
	 * Boxed Integer rather than int, so that null can stand for an absent optional value, unlike
	 * the mandatory int fields, which use -1.
	 */
	public Integer poAccessAction = null;
	public Integer poActionVlanId = null;
	public int role = -1;
	public QAsnSdnQosPolicy poQosPolicy = null;
	public Integer poOperMask = null;
	public byte[] description = null;
	public Integer accessRole = null;
	public QAsnSdnPeerInfo poPeerInfo = null;
	public QAsnNVSList poAdditionalInfo = null;
	public Integer poMtu = null;
	public Integer poQinqSymmetry = null;
	public Integer poArpDualSending = null;
	public Integer poStreamDualReceiving = null;
	public Integer poTriggerIfDown = null;
	public Integer poStatisticEnable = null;
	public QAsnSdnL2ProtocolTunnelList poLstL2ProtocolTunnel = null;
	public QAsnSdnCESTimeslot poCESTimeslot = null;
	public Integer poSubIfNum = null;
	public QAsnSdnQinQSectionList poQinqSectionList = null;
	public QAsnSdnDiffServMode poSdnDiffServMode = null;

	
	/**
	 * Leaves uuid and name null and the other mandatory fields at their defaults, ready for
	 * deserialize or for direct assignment.
	 */
	public QAsnSdnEp() {}
	
	
	/**
	 * Deep copy: byte arrays are duplicated and nested structures are rebuilt through their own
	 * copy constructors, so later changes to obj do not reach this instance. Optional fields that
	 * are null in obj stay null here.
	 */
	public QAsnSdnEp(QAsnSdnEp obj) {
		
		// A new array is allocated and filled, so the two objects never share the same bytes.
		this.uuid = new byte[obj.uuid.length];
		System.arraycopy(obj.uuid, 0, 
				this.uuid, 0, obj.uuid.length);
		
		this.name = new byte[obj.name.length];
		System.arraycopy(obj.name, 0, 
				this.name, 0, obj.name.length);
		
		this.neId = obj.neId;
		
		this.ltpId = new QAsnUniResID(obj.ltpId);
		
		this.adminStatus = obj.adminStatus;
		
		this.operateStatus = obj.operateStatus;
		
		this.accessType = obj.accessType;
		
		if (obj.poDot1qVlanBitmap != null) {
			this.poDot1qVlanBitmap = new QAsnIntList(obj.poDot1qVlanBitmap);
		}
		if (obj.poQinqSvlanBitmap != null) {
			this.poQinqSvlanBitmap = new QAsnIntList(obj.poQinqSvlanBitmap);
		}
		if (obj.poQinqCvlanBitmap != null) {
			this.poQinqCvlanBitmap = new QAsnIntList(obj.poQinqCvlanBitmap);
		}
		// Copying the reference is enough for Integer fields because Integer values are immutable.
		if (obj.poAccessAction != null) {
			this.poAccessAction = obj.poAccessAction;
		}
		if (obj.poActionVlanId != null) {
			this.poActionVlanId = obj.poActionVlanId;
		}
		
		this.role = obj.role;
		
		if (obj.poQosPolicy != null) {
			this.poQosPolicy = new QAsnSdnQosPolicy(obj.poQosPolicy);
		}
		if (obj.poOperMask != null) {
			this.poOperMask = obj.poOperMask;
		}
		// Copied into a new array like uuid, but only when present, because description is
		// optional.
		if (obj.description != null) {
			this.description = new byte[obj.description.length];
			System.arraycopy(obj.description, 0, 
					this.description, 0, obj.description.length);
		}
		if (obj.accessRole != null) {
			this.accessRole = obj.accessRole;
		}
		if (obj.poPeerInfo != null) {
			this.poPeerInfo = new QAsnSdnPeerInfo(obj.poPeerInfo);
		}
		if (obj.poAdditionalInfo != null) {
			this.poAdditionalInfo = new QAsnNVSList(obj.poAdditionalInfo);
		}
		if (obj.poMtu != null) {
			this.poMtu = obj.poMtu;
		}
		if (obj.poQinqSymmetry != null) {
			this.poQinqSymmetry = obj.poQinqSymmetry;
		}
		if (obj.poArpDualSending != null) {
			this.poArpDualSending = obj.poArpDualSending;
		}
		if (obj.poStreamDualReceiving != null) {
			this.poStreamDualReceiving = obj.poStreamDualReceiving;
		}
		if (obj.poTriggerIfDown != null) {
			this.poTriggerIfDown = obj.poTriggerIfDown;
		}
		if (obj.poStatisticEnable != null) {
			this.poStatisticEnable = obj.poStatisticEnable;
		}
		if (obj.poLstL2ProtocolTunnel != null) {
			this.poLstL2ProtocolTunnel = new QAsnSdnL2ProtocolTunnelList(obj.poLstL2ProtocolTunnel);
		}
		if (obj.poCESTimeslot != null) {
			this.poCESTimeslot = new QAsnSdnCESTimeslot(obj.poCESTimeslot);
		}
		if (obj.poSubIfNum != null) {
			this.poSubIfNum = obj.poSubIfNum;
		}
		if (obj.poQinqSectionList != null) {
			this.poQinqSectionList = new QAsnSdnQinQSectionList(obj.poQinqSectionList);
		}
		if (obj.poSdnDiffServMode != null) {
			this.poSdnDiffServMode = new QAsnSdnDiffServMode(obj.poSdnDiffServMode);
		}
	}


	/**
	 * Writes one sequence. The order of the calls below is the wire layout, and deserialize reads
	 * in this same order. Optional fields use tag numbers 0 to 21 in declaration order.
	 */
	public void serialize(Encoder enc) throws FStruException {
		// The returned number identifies the opened sequence, and finishedBy at the end closes it.
		// Nested serialize calls open and close their own sequences in between.
		int seqNr = enc.serializeSequence();
		enc.serializeOctetString(uuid);
		enc.serializeOctetString(name);
		// The int is widened to BigInteger, so any int value, including the -1 default, is written
		// exactly.
		enc.serializeInteger(BigInteger.valueOf(neId));
		ltpId.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(adminStatus));
		enc.serializeInteger(BigInteger.valueOf(operateStatus));
		enc.serializeInteger(BigInteger.valueOf(accessType));
		if (poDot1qVlanBitmap != null) {
			// The implicit tag is paired with the very next write, so nothing may be written
			// between these two calls. The tag number 0 must match the one that deserialize
			// checks.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			poDot1qVlanBitmap.serialize(enc);
		}
		if (poQinqSvlanBitmap != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			poQinqSvlanBitmap.serialize(enc);
		}
		if (poQinqCvlanBitmap != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			poQinqCvlanBitmap.serialize(enc);
		}
		if (poAccessAction != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(BigInteger.valueOf(poAccessAction));
		}
		if (poActionVlanId != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeInteger(BigInteger.valueOf(poActionVlanId));
		}
		// role is mandatory and sits between the optional tags 4 and 5. Moving it on either side
		// would shift the layout that deserialize expects.
		enc.serializeInteger(BigInteger.valueOf(role));
		if (poQosPolicy != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			poQosPolicy.serialize(enc);
		}
		if (poOperMask != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			enc.serializeInteger(BigInteger.valueOf(poOperMask));
		}
		if (description != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 7));
			enc.serializeOctetString(description);
		}
		if (accessRole != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 8));
			enc.serializeInteger(BigInteger.valueOf(accessRole));
		}
		if (poPeerInfo != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 9));
			poPeerInfo.serialize(enc);
		}
		if (poAdditionalInfo != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 10));
			poAdditionalInfo.serialize(enc);
		}
		if (poMtu != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 11));
			enc.serializeInteger(BigInteger.valueOf(poMtu));
		}
		if (poQinqSymmetry != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 12));
			enc.serializeInteger(BigInteger.valueOf(poQinqSymmetry));
		}
		if (poArpDualSending != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 13));
			enc.serializeInteger(BigInteger.valueOf(poArpDualSending));
		}
		if (poStreamDualReceiving != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 14));
			enc.serializeInteger(BigInteger.valueOf(poStreamDualReceiving));
		}
		if (poTriggerIfDown != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 15));
			enc.serializeInteger(BigInteger.valueOf(poTriggerIfDown));
		}
		if (poStatisticEnable != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 16));
			enc.serializeInteger(BigInteger.valueOf(poStatisticEnable));
		}
		if (poLstL2ProtocolTunnel != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 17));
			poLstL2ProtocolTunnel.serialize(enc);
		}
		if (poCESTimeslot != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 18));
			poCESTimeslot.serialize(enc);
		}
		if (poSubIfNum != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 19));
			enc.serializeInteger(BigInteger.valueOf(poSubIfNum));
		}
		if (poQinqSectionList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 20));
			poQinqSectionList.serialize(enc);
		}
		if (poSdnDiffServMode != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 21));
			poSdnDiffServMode.serialize(enc);
		}
		// Closes the sequence opened at the top, using its number.
		enc.finishedBy(seqNr);
	}

	/**
	 * Reads fields in the order serialize writes them. Optional fields whose tag is not next are
	 * skipped and keep their current values, so reusing an instance carries earlier optional
	 * values over.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		// seqNr is kept so that finishedBy can close this sequence after every field has been
		// read.
		int seqNr = dec.deserializeSequence();
		uuid = dec.deserializeOctetString();
		name = dec.deserializeOctetString();
		// When the decoder returns null, neId keeps its current value, which is -1 on a fresh
		// instance.
		BigInteger neIdBi = dec.deserializeInteger();
		if (null != neIdBi) {
			// intValue keeps only the low 32 bits. For example, 4294967301 (2^32 + 5) would become
			// 5.
			neId = neIdBi.intValue();
		}
		// Decodes into the existing ltpId object created at field initialisation.
		ltpId.deserialize(dec);
		BigInteger adminStatusBi = dec.deserializeInteger();
		if (null != adminStatusBi) {
			adminStatus = adminStatusBi.intValue();
		}
		BigInteger operateStatusBi = dec.deserializeInteger();
		if (null != operateStatusBi) {
			operateStatus = operateStatusBi.intValue();
		}
		BigInteger accessTypeBi = dec.deserializeInteger();
		if (null != accessTypeBi) {
			accessType = accessTypeBi.intValue();
		}
		// A true result from isNextOptional for this tag means the element is absent, and the
		// field is left as it is. Only a false result leads into the block.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			poDot1qVlanBitmap = new QAsnIntList();
			// The implicit tag is set again just before the read, matching the setNextImplicit
			// that serialize placed before this value.
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poDot1qVlanBitmap.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			poQinqSvlanBitmap = new QAsnIntList();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poQinqSvlanBitmap.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			poQinqCvlanBitmap = new QAsnIntList();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			poQinqCvlanBitmap.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			// The preset 0 makes the field present even if the decoder returns null. For example,
			// tag 3 followed by no integer yields poAccessAction = 0 rather than null.
			poAccessAction = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			BigInteger poAccessActionBi = dec.deserializeInteger();
			if (null != poAccessActionBi) {
				poAccessAction = poAccessActionBi.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			poActionVlanId = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			BigInteger poActionVlanIdBi = dec.deserializeInteger();
			if (null != poActionVlanIdBi) {
				poActionVlanId = poActionVlanIdBi.intValue();
			}
		}
		// Read here, between tags 4 and 5, because serialize writes role at the same point.
		BigInteger roleBi = dec.deserializeInteger();
		if (null != roleBi) {
			role = roleBi.intValue();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
			poQosPolicy = new QAsnSdnQosPolicy();
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			poQosPolicy.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
			poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			BigInteger poOperMaskBi = dec.deserializeInteger();
			if (null != poOperMaskBi) {
				poOperMask = poOperMaskBi.intValue();
			}
		}
		// No preset here: description takes whatever deserializeOctetString returns.
		if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
			dec.setNextImplicit(Decoder.buildTag(2, 7));
			description = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
			accessRole = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 8));
			BigInteger accessRoleBi = dec.deserializeInteger();
			if (null != accessRoleBi) {
				accessRole = accessRoleBi.intValue();
			}
		}
		// Each nested optional structure is freshly allocated before decoding, so it never reuses
		// an instance from a previous call.
		if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
			poPeerInfo = new QAsnSdnPeerInfo();
			dec.setNextImplicit(Decoder.buildTag(2, 9));
			poPeerInfo.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
			poAdditionalInfo = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 10));
			poAdditionalInfo.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
			poMtu = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 11));
			BigInteger poMtuBi = dec.deserializeInteger();
			if (null != poMtuBi) {
				poMtu = poMtuBi.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 12))) {
			poQinqSymmetry = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 12));
			BigInteger poQinqSymmetryBi = dec.deserializeInteger();
			if (null != poQinqSymmetryBi) {
				poQinqSymmetry = poQinqSymmetryBi.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 13))) {
			poArpDualSending = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 13));
			BigInteger poArpDualSendingBi = dec.deserializeInteger();
			if (null != poArpDualSendingBi) {
				poArpDualSending = poArpDualSendingBi.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 14))) {
			poStreamDualReceiving = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 14));
			BigInteger poStreamDualReceivingBi = dec.deserializeInteger();
			if (null != poStreamDualReceivingBi) {
				poStreamDualReceiving = poStreamDualReceivingBi.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 15))) {
			poTriggerIfDown = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 15));
			BigInteger poTriggerIfDownBi = dec.deserializeInteger();
			if (null != poTriggerIfDownBi) {
				poTriggerIfDown = poTriggerIfDownBi.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 16))) {
			poStatisticEnable = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 16));
			BigInteger poStatisticEnableBi = dec.deserializeInteger();
			if (null != poStatisticEnableBi) {
				poStatisticEnable = poStatisticEnableBi.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 17))) {
			poLstL2ProtocolTunnel = new QAsnSdnL2ProtocolTunnelList();
			dec.setNextImplicit(Decoder.buildTag(2, 17));
			poLstL2ProtocolTunnel.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 18))) {
			poCESTimeslot = new QAsnSdnCESTimeslot();
			dec.setNextImplicit(Decoder.buildTag(2, 18));
			poCESTimeslot.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 19))) {
			poSubIfNum = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 19));
			BigInteger poSubIfNumBi = dec.deserializeInteger();
			if (null != poSubIfNumBi) {
				poSubIfNum = poSubIfNumBi.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 20))) {
			poQinqSectionList = new QAsnSdnQinQSectionList();
			dec.setNextImplicit(Decoder.buildTag(2, 20));
			poQinqSectionList.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 21))) {
			poSdnDiffServMode = new QAsnSdnDiffServMode();
			dec.setNextImplicit(Decoder.buildTag(2, 21));
			poSdnDiffServMode.deserialize(dec);
		}
		// Closes the sequence opened at the start, using its number.
		dec.finishedBy(seqNr);
	}

	/**
	 * Prints a brace-delimited listing. Each present field goes on its own line, indented by
	 * indent+2, as name = value followed by a comma. Nested structures get indent+2 so their own
	 * content is indented one level deeper.
	 */
	public void print(PrintStream out, int indent) {
		out.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent+2; ii++) out.print(' ');
		out.print("uuid = ");
		// Octet strings are rendered through FStruFormat.convertToString, not printed as raw
		// bytes.
		out.print(FStruFormat.convertToString(uuid));
		out.println(',');
		for (int ii = 0; ii < indent+2; ii++) out.print(' ');
		out.print("name = ");
		out.print(FStruFormat.convertToString(name));
		out.println(',');
		for (int ii = 0; ii < indent+2; ii++) out.print(' ');
		out.print("neId = ");
		out.print(neId);
		out.println(',');
		for (int ii = 0; ii < indent+2; ii++) out.print(' ');
		out.print("ltpId = ");
		// The nested print continues on the same line after "ltpId = ", and the comma and newline
		// are added here afterwards.
		ltpId.print(out, indent+2);
		out.println(',');
		for (int ii = 0; ii < indent+2; ii++) out.print(' ');
		out.print("adminStatus = ");
		out.print(adminStatus);
		out.println(',');
		for (int ii = 0; ii < indent+2; ii++) out.print(' ');
		out.print("operateStatus = ");
		out.print(operateStatus);
		out.println(',');
		for (int ii = 0; ii < indent+2; ii++) out.print(' ');
		out.print("accessType = ");
		out.print(accessType);
		out.println(',');
		// Absent optional fields produce no line at all, not even an empty one.
		if (poDot1qVlanBitmap != null) {
			for (int ii = 0; ii < indent+2; ii++) out.print(' ');
			out.print("poDot1qVlanBitmap = ");
			poDot1qVlanBitmap.print(out, indent+2);
			out.println(',');
		}
		if (poQinqSvlanBitmap != null) {
			for (int ii = 0; ii < indent+2; ii++) out.print(' ');
			out.print("poQinqSvlanBitmap = ");
			poQinqSvlanBitmap.print(out, indent+2);
			out.println(',');
		}
		if (poQinqCvlanBitmap != null) {
			for (int ii = 0; ii < indent+2; ii++) out.print(' ');
			out.print("poQinqCvlanBitmap = ");
			poQinqCvlanBitmap.print(out, indent+2);
			out.println(',');
		}
		if (poAccessAction != null) {
			for (int ii = 0; ii < indent+2; ii++) out.print(' ');
			out.print("poAccessAction = ");
			out.print(poAccessAction.toString());
			out.println(',');
		}
		if (poActionVlanId != null) {
			for (int ii = 0; ii < indent+2; ii++) out.print(' ');
			out.print("poActionVlanId = ");
			out.print(poActionVlanId.toString());
			out.println(',');
		}
		for (int ii = 0; ii < indent+2; ii++) out.print(' ');
		out.print("role = ");
		out.print(role);
		out.println(',');
		if (poQosPolicy != null) {
			for (int ii = 0; ii < indent+2; ii++) out.print(' ');
			out.print("poQosPolicy = ");
			poQosPolicy.print(out, indent+2);
			out.println(',');
		}
		if (poOperMask != null) {
			for (int ii = 0; ii < indent+2; ii++) out.print(' ');
			out.print("poOperMask = ");
			out.print(poOperMask.toString());
			out.println(',');
		}
		if (description != null) {
			for (int ii = 0; ii < indent+2; ii++) out.print(' ');
			out.print("description = ");
			out.print(FStruFormat.convertToString(description));
			out.println(',');
		}
		if (accessRole != null) {
			for (int ii = 0; ii < indent+2; ii++) out.print(' ');
			out.print("accessRole = ");
			out.print(accessRole.toString());
			out.println(',');
		}
		if (poPeerInfo != null) {
			for (int ii = 0; ii < indent+2; ii++) out.print(' ');
			out.print("poPeerInfo = ");
			poPeerInfo.print(out, indent+2);
			out.println(',');
		}
		if (poAdditionalInfo != null) {
			for (int ii = 0; ii < indent+2; ii++) out.print(' ');
			out.print("poAdditionalInfo = ");
			poAdditionalInfo.print(out, indent+2);
			out.println(',');
		}
		if (poMtu != null) {
			for (int ii = 0; ii < indent+2; ii++) out.print(' ');
			out.print("poMtu = ");
			out.print(poMtu.toString());
			out.println(',');
		}
		if (poQinqSymmetry != null) {
			for (int ii = 0; ii < indent+2; ii++) out.print(' ');
			out.print("poQinqSymmetry = ");
			out.print(poQinqSymmetry.toString());
			out.println(',');
		}
		if (poArpDualSending != null) {
			for (int ii = 0; ii < indent+2; ii++) out.print(' ');
			out.print("poArpDualSending = ");
			out.print(poArpDualSending.toString());
			out.println(',');
		}
		if (poStreamDualReceiving != null) {
			for (int ii = 0; ii < indent+2; ii++) out.print(' ');
			out.print("poStreamDualReceiving = ");
			out.print(poStreamDualReceiving.toString());
			out.println(',');
		}
		if (poTriggerIfDown != null) {
			for (int ii = 0; ii < indent+2; ii++) out.print(' ');
			out.print("poTriggerIfDown = ");
			out.print(poTriggerIfDown.toString());
			out.println(',');
		}
		if (poStatisticEnable != null) {
			for (int ii = 0; ii < indent+2; ii++) out.print(' ');
			out.print("poStatisticEnable = ");
			out.print(poStatisticEnable.toString());
			out.println(',');
		}
		if (poLstL2ProtocolTunnel != null) {
			for (int ii = 0; ii < indent+2; ii++) out.print(' ');
			out.print("poLstL2ProtocolTunnel = ");
			poLstL2ProtocolTunnel.print(out, indent+2);
			out.println(',');
		}
		if (poCESTimeslot != null) {
			for (int ii = 0; ii < indent+2; ii++) out.print(' ');
			out.print("poCESTimeslot = ");
			poCESTimeslot.print(out, indent+2);
			out.println(',');
		}
		if (poSubIfNum != null) {
			for (int ii = 0; ii < indent+2; ii++) out.print(' ');
			out.print("poSubIfNum = ");
			out.print(poSubIfNum.toString());
			out.println(',');
		}
		if (poQinqSectionList != null) {
			for (int ii = 0; ii < indent+2; ii++) out.print(' ');
			out.print("poQinqSectionList = ");
			poQinqSectionList.print(out, indent+2);
			out.println(',');
		}
		if (poSdnDiffServMode != null) {
			for (int ii = 0; ii < indent+2; ii++) out.print(' ');
			out.print("poSdnDiffServMode = ");
			poSdnDiffServMode.print(out, indent+2);
			// Only this last field ends without a comma. If poSdnDiffServMode is absent, the last
			// printed line keeps its trailing comma. For example, a record ending at poSubIfNum
			// prints "poSubIfNum = 3," before the brace.
			out.println();
		}
		// The closing brace is indented by indent alone and has no newline after it, so a caller
		// that nests this output decides what follows.
		for (int ii = 0; ii < indent; ii++) out.print(' ');
		out.print('}');
	}

	/**
	 * Top-level form, equivalent to print(out, 0).
	 */
	public void print(PrintStream out) {
		print(out, 0);
	}
	
	@Override
	public String toString() {
		// Prints into an in-memory buffer. Closing the PrintStream flushes it before the bytes are
		// turned into a String with the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

	
}
