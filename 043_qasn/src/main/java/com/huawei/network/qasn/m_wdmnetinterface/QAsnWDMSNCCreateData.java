/*
 * Holds one creation-request record as public fields and converts it to and from a tagged sequence
 * through the Encoder or Decoder passed in. serialize writes five mandatory leading values, up to
 * nine optional inclusion/exclusion lists, the two mandatory TP lists, two more mandatory
 * integers, then up to seventeen optional trailing values, and deserialize must read back in
 * exactly that order. An optional member is present when it is non-null. Each optional member is
 * written under its own implicit tag built from (2, n), with n running 0 to 25, and it is decoded
 * only when that tag comes next. print renders the same fields as indented text, toString captures
 * that text, and the copy constructor rebuilds byte arrays and lists for the new instance.
 */
package com.huawei.network.qasn.m_wdmnetinterface;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnStrList;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndexList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Instances are mutable and unsynchronised. All state lives in the public fields at the end, which
 * callers set directly before serialize or read after deserialize.
 */
public class QAsnWDMSNCCreateData implements FStruct {

	// class constructors
	public QAsnWDMSNCCreateData() { };

	/**
	 * arg.userLabel and arg.owner must be non-null, because their lengths are read without a check
	 * and a null throws NullPointerException. Optional lists are copied only when present, so
	 * absent ones stay null in the copy and are still omitted when it is serialized.
	 */
	public QAsnWDMSNCCreateData( QAsnWDMSNCCreateData arg) {
		userLabel = new byte[arg.userLabel.length];
		System.arraycopy(arg.userLabel, 0, userLabel, 0, arg.userLabel.length );
		owner = new byte[arg.owner.length];
		System.arraycopy(arg.owner, 0, owner, 0, arg.owner.length );
		direction = arg.direction;
		layer = arg.layer;
		rate = arg.rate;
		if (arg.ccInclusions != null) ccInclusions = new QAsnWDMCrossConnectionList(arg.ccInclusions);
		if (arg.neInclusions != null) neInclusions = new QAsnNEIDList(arg.neInclusions);
		if (arg.tpInclusions != null) tpInclusions = new QAsnTTPIndexList(arg.tpInclusions);
		if (arg.linkInclusions != null) linkInclusions = new QAsnStrList(arg.linkInclusions);
		if (arg.sncInclusions != null) sncInclusions = new QAsnStrList(arg.sncInclusions);
		if (arg.neExclusions != null) neExclusions = new QAsnNEIDList(arg.neExclusions);
		if (arg.tpExclusions != null) tpExclusions = new QAsnTTPIndexList(arg.tpExclusions);
		if (arg.linkExclusions != null) linkExclusions = new QAsnStrList(arg.linkExclusions);
		if (arg.sncExclusions != null) sncExclusions = new QAsnStrList(arg.sncExclusions);
		// The two TP lists are copied without a null check, since they are mandatory and the field
		// declarations initialise them.
		srcTPList = new QAsnTTPIndexList(arg.srcTPList);
		snkTPList = new QAsnTTPIndexList(arg.snkTPList);
		staticProtectionLevel = arg.staticProtectionLevel;
		protectionEffort = arg.protectionEffort;
		if (arg.addInfo != null) addInfo = new QAsnNVSList(arg.addInfo);
		if (arg.serverSNCList != null) serverSNCList = new QAsnServerConnectionTypeList(arg.serverSNCList);
		// A fresh array is allocated so that writing into the copy's frequency bytes leaves arg's
		// array untouched.
		if (arg.frequency != null) {
			frequency = new byte[arg.frequency.length];
			System.arraycopy(arg.frequency, 0, frequency, 0, arg.frequency.length );
		}
		// Integer is immutable, so sharing the reference gives the copy an independent value
		// without allocating a new object.
		if (arg.bindTimeslotNum != null) bindTimeslotNum = arg.bindTimeslotNum;
		if (arg.lineRate != null) lineRate = arg.lineRate;
		if (arg.sncpType != null) sncpType = arg.sncpType;
		if (arg.otnLevel != null) otnLevel = arg.otnLevel;
		if (arg.serviceMappingMode != null) serviceMappingMode = arg.serviceMappingMode;
		if (arg.ossMaintenanceStatus != null) ossMaintenanceStatus = arg.ossMaintenanceStatus;
		if (arg.poTriggerPolicy != null) poTriggerPolicy = arg.poTriggerPolicy;
		if (arg.poWorkPath != null) poWorkPath = arg.poWorkPath;
		if (arg.poRecoverMode != null) poRecoverMode = arg.poRecoverMode;
		if (arg.poWtrTime != null) poWtrTime = arg.poWtrTime;
		if (arg.poPriority != null) poPriority = arg.poPriority;
		if (arg.poPolicy != null) poPolicy = arg.poPolicy;
		if (arg.poTopN != null) poTopN = arg.poTopN;
		if (arg.poSrcSnkNEPairList != null) poSrcSnkNEPairList = new QAsnSrcSnkNEPairList(arg.poSrcSnkNEPairList);
	}

	/**
	 * Opens a sequence, writes every field in a fixed order and closes it with finishedBy using
	 * the number serializeSequence returned. The order and tag numbers must match deserialize
	 * exactly, or the decoder will misread every field that follows a mismatch.
	 */
	public void serialize( Encoder enc ) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(userLabel);
		enc.serializeOctetString(owner);
		// Mandatory integers are written even while they still hold the -1 default.
		enc.serializeInteger(BigInteger.valueOf(direction));
		enc.serializeInteger(BigInteger.valueOf(layer));
		enc.serializeInteger(BigInteger.valueOf(rate));
		if (ccInclusions != null) {
			// setNextImplicit applies to the next element written and replaces that element's own
			// tag with (2, 0), so the decoder can tell the optional lists apart. It must come
			// immediately before the serialize call it is meant for.
			enc.setNextImplicit( Encoder.buildTag(2, 0) );
			ccInclusions.serialize(enc);
		}
		if (neInclusions != null) {
			enc.setNextImplicit( Encoder.buildTag(2, 1) );
			neInclusions.serialize(enc);
		}
		if (tpInclusions != null) {
			enc.setNextImplicit( Encoder.buildTag(2, 2) );
			tpInclusions.serialize(enc);
		}
		if (linkInclusions != null) {
			enc.setNextImplicit( Encoder.buildTag(2, 3) );
			linkInclusions.serialize(enc);
		}
		if (sncInclusions != null) {
			enc.setNextImplicit( Encoder.buildTag(2, 4) );
			sncInclusions.serialize(enc);
		}
		if (neExclusions != null) {
			enc.setNextImplicit( Encoder.buildTag(2, 5) );
			neExclusions.serialize(enc);
		}
		if (tpExclusions != null) {
			enc.setNextImplicit( Encoder.buildTag(2, 6) );
			tpExclusions.serialize(enc);
		}
		if (linkExclusions != null) {
			enc.setNextImplicit( Encoder.buildTag(2, 7) );
			linkExclusions.serialize(enc);
		}
		if (sncExclusions != null) {
			enc.setNextImplicit( Encoder.buildTag(2, 8) );
			sncExclusions.serialize(enc);
		}
		// The TP lists get no implicit tag and are always written, so both fields must be non-null
		// here.
		srcTPList.serialize(enc);
		snkTPList.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(staticProtectionLevel));
		enc.serializeInteger(BigInteger.valueOf(protectionEffort));
		if (addInfo != null) {
			enc.setNextImplicit( Encoder.buildTag(2, 9) );
			addInfo.serialize(enc);
		}
		if (serverSNCList != null) {
			enc.setNextImplicit( Encoder.buildTag(2, 10) );
			serverSNCList.serialize(enc);
		}
		if (frequency != null) {
			// frequency is written as an octet string under tag (2, 11), the only optional
			// raw-byte member.
			enc.setNextImplicit( Encoder.buildTag(2, 11 ));
			enc.serializeOctetString (frequency);
		}
		if (bindTimeslotNum != null) {
			enc.setNextImplicit( Encoder.buildTag(2, 12 ));
			// The boxed Integer is unboxed for BigInteger.valueOf, which is safe here because the
			// null check has already passed.
			enc.serializeInteger (BigInteger.valueOf(bindTimeslotNum));
		}
		if (lineRate != null) {
			enc.setNextImplicit( Encoder.buildTag(2, 13 ));
			enc.serializeInteger (BigInteger.valueOf(lineRate));
		}
		if (sncpType != null) {
			enc.setNextImplicit( Encoder.buildTag(2, 14 ));
			enc.serializeInteger (BigInteger.valueOf(sncpType));
		}
		if (otnLevel != null) {
			enc.setNextImplicit( Encoder.buildTag(2, 15 ));
			enc.serializeInteger (BigInteger.valueOf(otnLevel));
		}
		if (serviceMappingMode != null) {
			enc.setNextImplicit( Encoder.buildTag(2, 16 ));
			enc.serializeInteger (BigInteger.valueOf(serviceMappingMode));
		}
		if (ossMaintenanceStatus != null) {
			enc.setNextImplicit( Encoder.buildTag(2, 17 ));
			enc.serializeInteger (BigInteger.valueOf(ossMaintenanceStatus));
		}
		if (poTriggerPolicy != null) {
			enc.setNextImplicit( Encoder.buildTag(2, 18 ));
			enc.serializeInteger (BigInteger.valueOf(poTriggerPolicy));
		}
		if (poWorkPath != null) {
			enc.setNextImplicit( Encoder.buildTag(2, 19 ));
			enc.serializeInteger (BigInteger.valueOf(poWorkPath));
		}
		if (poRecoverMode != null) {
			enc.setNextImplicit( Encoder.buildTag(2, 20 ));
			enc.serializeInteger (BigInteger.valueOf(poRecoverMode));
		}
		if (poWtrTime != null) {
			enc.setNextImplicit( Encoder.buildTag(2, 21 ));
			enc.serializeInteger (BigInteger.valueOf(poWtrTime));
		}
		if (poPriority != null) {
			enc.setNextImplicit( Encoder.buildTag(2, 22 ));
			enc.serializeInteger (BigInteger.valueOf(poPriority));
		}
		if (poPolicy != null) {
			enc.setNextImplicit( Encoder.buildTag(2, 23 ));
			enc.serializeInteger (BigInteger.valueOf(poPolicy));
		}
		if (poTopN != null) {
			enc.setNextImplicit( Encoder.buildTag(2, 24 ));
			enc.serializeInteger (BigInteger.valueOf(poTopN));
		}
		if (poSrcSnkNEPairList != null) {
			// Tag 25 is the highest number used, and the order here must stay the last one
			// deserialize checks.
			enc.setNextImplicit( Encoder.buildTag(2, 25) );
			poSrcSnkNEPairList.serialize(enc);
		}
		// finishedBy closes the sequence opened at the start. An exception thrown earlier skips
		// it, leaving the encoder's sequence unclosed.
		enc.finishedBy(seq_nr);
	}

	/**
	 * Reads fields in the order serialize wrote them and overwrites this instance's fields. An
	 * optional field whose tag is absent is not reset, so decoding into a reused object keeps any
	 * optional value it held before.
	 */
	public void deserialize( Decoder dec ) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		userLabel = dec.deserializeOctetString();
		owner = dec.deserializeOctetString();
		// If the decoder yields null, the field keeps its prior value, which is -1 on a fresh
		// instance. intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5)
		// becomes 5.
		BigInteger direction_c = dec.deserializeInteger();
		if ( null != direction_c ) { direction = direction_c.intValue(); }
		BigInteger layer_c = dec.deserializeInteger();
		if ( null != layer_c ) { layer = layer_c.intValue(); }
		BigInteger rate_c = dec.deserializeInteger();
		if ( null != rate_c ) { rate = rate_c.intValue(); }
		// Each optional list is built and decoded only when isNextOptional reports false for its
		// tag. setNextImplicit then tells the decoder to expect that implicit tag in place of the
		// list's own.
		if ( !dec.isNextOptional( Decoder.buildTag(2, 0) ) ) {
			ccInclusions = new QAsnWDMCrossConnectionList();
			dec.setNextImplicit( Decoder.buildTag(2, 0) );
			ccInclusions.deserialize(dec);
		}
		if ( !dec.isNextOptional( Decoder.buildTag(2, 1) ) ) {
			neInclusions = new QAsnNEIDList();
			dec.setNextImplicit( Decoder.buildTag(2, 1) );
			neInclusions.deserialize(dec);
		}
		if ( !dec.isNextOptional( Decoder.buildTag(2, 2) ) ) {
			tpInclusions = new QAsnTTPIndexList();
			dec.setNextImplicit( Decoder.buildTag(2, 2) );
			tpInclusions.deserialize(dec);
		}
		if ( !dec.isNextOptional( Decoder.buildTag(2, 3) ) ) {
			linkInclusions = new QAsnStrList();
			dec.setNextImplicit( Decoder.buildTag(2, 3) );
			linkInclusions.deserialize(dec);
		}
		if ( !dec.isNextOptional( Decoder.buildTag(2, 4) ) ) {
			sncInclusions = new QAsnStrList();
			dec.setNextImplicit( Decoder.buildTag(2, 4) );
			sncInclusions.deserialize(dec);
		}
		if ( !dec.isNextOptional( Decoder.buildTag(2, 5) ) ) {
			neExclusions = new QAsnNEIDList();
			dec.setNextImplicit( Decoder.buildTag(2, 5) );
			neExclusions.deserialize(dec);
		}
		if ( !dec.isNextOptional( Decoder.buildTag(2, 6) ) ) {
			tpExclusions = new QAsnTTPIndexList();
			dec.setNextImplicit( Decoder.buildTag(2, 6) );
			tpExclusions.deserialize(dec);
		}
		if ( !dec.isNextOptional( Decoder.buildTag(2, 7) ) ) {
			linkExclusions = new QAsnStrList();
			dec.setNextImplicit( Decoder.buildTag(2, 7) );
			linkExclusions.deserialize(dec);
		}
		if ( !dec.isNextOptional( Decoder.buildTag(2, 8) ) ) {
			sncExclusions = new QAsnStrList();
			dec.setNextImplicit( Decoder.buildTag(2, 8) );
			sncExclusions.deserialize(dec);
		}
		// The mandatory TP lists decode into the instances the fields already hold, with no tag
		// check before them.
		srcTPList.deserialize(dec);
		snkTPList.deserialize(dec);
		BigInteger staticProtectionLevel_c = dec.deserializeInteger();
		if ( null != staticProtectionLevel_c ) { staticProtectionLevel = staticProtectionLevel_c.intValue(); }
		BigInteger protectionEffort_c = dec.deserializeInteger();
		if ( null != protectionEffort_c ) { protectionEffort = protectionEffort_c.intValue(); }
		if ( !dec.isNextOptional( Decoder.buildTag(2, 9) ) ) {
			addInfo = new QAsnNVSList();
			dec.setNextImplicit( Decoder.buildTag(2, 9) );
			addInfo.deserialize(dec);
		}
		if ( !dec.isNextOptional( Decoder.buildTag(2, 10) ) ) {
			serverSNCList = new QAsnServerConnectionTypeList();
			dec.setNextImplicit( Decoder.buildTag(2, 10) );
			serverSNCList.deserialize(dec);
		}
		// frequency is replaced by a new array from the decoder only when tag (2, 11) is next.
		if ( !dec.isNextOptional( Decoder.buildTag(2, 11) ) ) {
			dec.setNextImplicit( Decoder.buildTag(2, 11) );
			frequency = dec.deserializeOctetString();
		}
		if ( !dec.isNextOptional( Decoder.buildTag(2, 12) ) ) {
			// The field is set to 0 before decoding, so a present tag whose integer decodes to
			// null leaves 0, not null. The field then counts as present for serialize and print,
			// and a later serialize writes 0 under tag 12.
			bindTimeslotNum = new Integer(0);
			dec.setNextImplicit( Decoder.buildTag(2, 12) );
			BigInteger bindTimeslotNum_c = dec.deserializeInteger();
			if ( null != bindTimeslotNum_c ) { bindTimeslotNum = bindTimeslotNum_c.intValue(); }
		}
		if ( !dec.isNextOptional( Decoder.buildTag(2, 13) ) ) {
			lineRate = new Integer(0);
			dec.setNextImplicit( Decoder.buildTag(2, 13) );
			BigInteger lineRate_c = dec.deserializeInteger();
			if ( null != lineRate_c ) { lineRate = lineRate_c.intValue(); }
		}
		if ( !dec.isNextOptional( Decoder.buildTag(2, 14) ) ) {
			sncpType = new Integer(0);
			dec.setNextImplicit( Decoder.buildTag(2, 14) );
			BigInteger sncpType_c = dec.deserializeInteger();
			if ( null != sncpType_c ) { sncpType = sncpType_c.intValue(); }
		}
		if ( !dec.isNextOptional( Decoder.buildTag(2, 15) ) ) {
			otnLevel = new Integer(0);
			dec.setNextImplicit( Decoder.buildTag(2, 15) );
			BigInteger otnLevel_c = dec.deserializeInteger();
			if ( null != otnLevel_c ) { otnLevel = otnLevel_c.intValue(); }
		}
		if ( !dec.isNextOptional( Decoder.buildTag(2, 16) ) ) {
			serviceMappingMode = new Integer(0);
			dec.setNextImplicit( Decoder.buildTag(2, 16) );
			BigInteger serviceMappingMode_c = dec.deserializeInteger();
			if ( null != serviceMappingMode_c ) { serviceMappingMode = serviceMappingMode_c.intValue(); }
		}
		if ( !dec.isNextOptional( Decoder.buildTag(2, 17) ) ) {
			ossMaintenanceStatus = new Integer(0);
			dec.setNextImplicit( Decoder.buildTag(2, 17) );
			BigInteger ossMaintenanceStatus_c = dec.deserializeInteger();
			if ( null != ossMaintenanceStatus_c ) { ossMaintenanceStatus = ossMaintenanceStatus_c.intValue(); }
		}
		// The remaining optional integers, tags 18 to 24, follow the same pattern: preset to 0,
		// then overwritten by the low 32 bits of the decoded value.
		if ( !dec.isNextOptional( Decoder.buildTag(2, 18) ) ) {
			poTriggerPolicy = new Integer(0);
			dec.setNextImplicit( Decoder.buildTag(2, 18) );
			BigInteger poTriggerPolicy_c = dec.deserializeInteger();
			if ( null != poTriggerPolicy_c ) { poTriggerPolicy = poTriggerPolicy_c.intValue(); }
		}
		if ( !dec.isNextOptional( Decoder.buildTag(2, 19) ) ) {
			poWorkPath = new Integer(0);
			dec.setNextImplicit( Decoder.buildTag(2, 19) );
			BigInteger poWorkPath_c = dec.deserializeInteger();
			if ( null != poWorkPath_c ) { poWorkPath = poWorkPath_c.intValue(); }
		}
		if ( !dec.isNextOptional( Decoder.buildTag(2, 20) ) ) {
			poRecoverMode = new Integer(0);
			dec.setNextImplicit( Decoder.buildTag(2, 20) );
			BigInteger poRecoverMode_c = dec.deserializeInteger();
			if ( null != poRecoverMode_c ) { poRecoverMode = poRecoverMode_c.intValue(); }
		}
		if ( !dec.isNextOptional( Decoder.buildTag(2, 21) ) ) {
			poWtrTime = new Integer(0);
			dec.setNextImplicit( Decoder.buildTag(2, 21) );
			BigInteger poWtrTime_c = dec.deserializeInteger();
			if ( null != poWtrTime_c ) { poWtrTime = poWtrTime_c.intValue(); }
		}
		if ( !dec.isNextOptional( Decoder.buildTag(2, 22) ) ) {
			poPriority = new Integer(0);
			dec.setNextImplicit( Decoder.buildTag(2, 22) );
			BigInteger poPriority_c = dec.deserializeInteger();
			if ( null != poPriority_c ) { poPriority = poPriority_c.intValue(); }
		}
		if ( !dec.isNextOptional( Decoder.buildTag(2, 23) ) ) {
			poPolicy = new Integer(0);
			dec.setNextImplicit( Decoder.buildTag(2, 23) );
			BigInteger poPolicy_c = dec.deserializeInteger();
			if ( null != poPolicy_c ) { poPolicy = poPolicy_c.intValue(); }
		}
		if ( !dec.isNextOptional( Decoder.buildTag(2, 24) ) ) {
			poTopN = new Integer(0);
			dec.setNextImplicit( Decoder.buildTag(2, 24) );
			BigInteger poTopN_c = dec.deserializeInteger();
			if ( null != poTopN_c ) { poTopN = poTopN_c.intValue(); }
		}
		// The final optional list is created fresh before decoding, just like the inclusion lists.
		if ( !dec.isNextOptional( Decoder.buildTag(2, 25) ) ) {
			poSrcSnkNEPairList = new QAsnSrcSnkNEPairList();
			dec.setNextImplicit( Decoder.buildTag(2, 25) );
			poSrcSnkNEPairList.deserialize(dec);
		}
		// Closes the sequence whose number came from deserializeSequence at the top.
		dec.finishedBy(seq_nr);
	}

	/**
	 * Writes the text from the current column. The opening line gets no indent, each field line
	 * gets indent + 2 spaces and ends with a comma, and the closing brace is placed after indent
	 * spaces with no newline, so the caller positions and terminates it. With indent 0, field
	 * names start at column 2 and the brace sits at column 0.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");

		for ( int ii = 0 ; ii < indent + 2; ii++ ) os.print(' ');
		os.print("userLabel = ");
		// Byte-array fields are turned into text by FStruFormat.convertToString instead of being
		// printed as an array reference.
		os.print( FStruFormat.convertToString( userLabel ) );
		os.println(',');

		for ( int ii = 0 ; ii < indent + 2; ii++ ) os.print(' ');
		os.print("owner = ");
		os.print( FStruFormat.convertToString( owner ) );
		os.println(',');

		// Mandatory integers are printed even when they still hold the -1 default, so -1 in the
		// output means the value was never set or decoded.
		for ( int ii = 0 ; ii < indent + 2; ii++ ) os.print(' ');
		os.print("direction = ");
		os.print( direction );
		os.println(',');

		for ( int ii = 0 ; ii < indent + 2; ii++ ) os.print(' ');
		os.print("layer = ");
		os.print( layer );
		os.println(',');

		for ( int ii = 0 ; ii < indent + 2; ii++ ) os.print(' ');
		os.print("rate = ");
		os.print( rate );
		os.println(',');
		if (ccInclusions != null) {
			for ( int ii = 0 ; ii < indent + 2; ii++ ) os.print(' ');
			os.print("ccInclusions = ");
			// Nested members get indent + 2, so their own closing brace lines up under the field
			// name.
			ccInclusions.print(os, indent + 2);
			os.println(',');
		}
		if (neInclusions != null) {
			for ( int ii = 0 ; ii < indent + 2; ii++ ) os.print(' ');
			os.print("neInclusions = ");
			neInclusions.print(os, indent + 2);
			os.println(',');
		}
		if (tpInclusions != null) {
			for ( int ii = 0 ; ii < indent + 2; ii++ ) os.print(' ');
			os.print("tpInclusions = ");
			tpInclusions.print(os, indent + 2);
			os.println(',');
		}
		if (linkInclusions != null) {
			for ( int ii = 0 ; ii < indent + 2; ii++ ) os.print(' ');
			os.print("linkInclusions = ");
			linkInclusions.print(os, indent + 2);
			os.println(',');
		}
		if (sncInclusions != null) {
			for ( int ii = 0 ; ii < indent + 2; ii++ ) os.print(' ');
			os.print("sncInclusions = ");
			sncInclusions.print(os, indent + 2);
			os.println(',');
		}
		if (neExclusions != null) {
			for ( int ii = 0 ; ii < indent + 2; ii++ ) os.print(' ');
			os.print("neExclusions = ");
			neExclusions.print(os, indent + 2);
			os.println(',');
		}
		if (tpExclusions != null) {
			for ( int ii = 0 ; ii < indent + 2; ii++ ) os.print(' ');
			os.print("tpExclusions = ");
			tpExclusions.print(os, indent + 2);
			os.println(',');
		}
		if (linkExclusions != null) {
			for ( int ii = 0 ; ii < indent + 2; ii++ ) os.print(' ');
			os.print("linkExclusions = ");
			linkExclusions.print(os, indent + 2);
			os.println(',');
		}
		if (sncExclusions != null) {
			for ( int ii = 0 ; ii < indent + 2; ii++ ) os.print(' ');
			os.print("sncExclusions = ");
			sncExclusions.print(os, indent + 2);
			os.println(',');
		}
		for ( int ii = 0 ; ii < indent + 2; ii++ ) os.print(' ');
		os.print("srcTPList = ");
		// The TP lists are printed unconditionally, matching their mandatory role in serialize.
		srcTPList.print(os, indent + 2);
		os.println(',');
		for ( int ii = 0 ; ii < indent + 2; ii++ ) os.print(' ');
		os.print("snkTPList = ");
		snkTPList.print(os, indent + 2);
		os.println(',');

		for ( int ii = 0 ; ii < indent + 2; ii++ ) os.print(' ');
		os.print("staticProtectionLevel = ");
		os.print( staticProtectionLevel );
		os.println(',');

		for ( int ii = 0 ; ii < indent + 2; ii++ ) os.print(' ');
		os.print("protectionEffort = ");
		os.print( protectionEffort );
		os.println(',');
		if (addInfo != null) {
			for ( int ii = 0 ; ii < indent + 2; ii++ ) os.print(' ');
			os.print("addInfo = ");
			addInfo.print(os, indent + 2);
			os.println(',');
		}
		if (serverSNCList != null) {
			for ( int ii = 0 ; ii < indent + 2; ii++ ) os.print(' ');
			os.print("serverSNCList = ");
			serverSNCList.print(os, indent + 2);
			os.println(',');
		}
		if (frequency != null) {
			for ( int ii = 0 ; ii < indent + 2; ii++ ) os.print(' ');
			os.print("frequency = ");
			os.print( FStruFormat.convertToString( frequency ) );
			os.println(',');
		}
		if (bindTimeslotNum != null) {
			for ( int ii = 0 ; ii < indent + 2; ii++ ) os.print(' ');
			os.print("bindTimeslotNum = ");
			// Optional integers appear only when non-null, so a 0 preset during decoding still
			// shows up here.
			os.print(bindTimeslotNum.toString());
			os.println(',');
		}
		if (lineRate != null) {
			for ( int ii = 0 ; ii < indent + 2; ii++ ) os.print(' ');
			os.print("lineRate = ");
			os.print(lineRate.toString());
			os.println(',');
		}
		if (sncpType != null) {
			for ( int ii = 0 ; ii < indent + 2; ii++ ) os.print(' ');
			os.print("sncpType = ");
			os.print(sncpType.toString());
			os.println(',');
		}
		if (otnLevel != null) {
			for ( int ii = 0 ; ii < indent + 2; ii++ ) os.print(' ');
			os.print("otnLevel = ");
			os.print(otnLevel.toString());
			os.println(',');
		}
		if (serviceMappingMode != null) {
			for ( int ii = 0 ; ii < indent + 2; ii++ ) os.print(' ');
			os.print("serviceMappingMode = ");
			os.print(serviceMappingMode.toString());
			os.println(',');
		}
		if (ossMaintenanceStatus != null) {
			for ( int ii = 0 ; ii < indent + 2; ii++ ) os.print(' ');
			os.print("ossMaintenanceStatus = ");
			os.print(ossMaintenanceStatus.toString());
			os.println(',');
		}
		if (poTriggerPolicy != null) {
			for ( int ii = 0 ; ii < indent + 2; ii++ ) os.print(' ');
			os.print("poTriggerPolicy = ");
			os.print(poTriggerPolicy.toString());
			os.println(',');
		}
		if (poWorkPath != null) {
			for ( int ii = 0 ; ii < indent + 2; ii++ ) os.print(' ');
			os.print("poWorkPath = ");
			os.print(poWorkPath.toString());
			os.println(',');
		}
		if (poRecoverMode != null) {
			for ( int ii = 0 ; ii < indent + 2; ii++ ) os.print(' ');
			os.print("poRecoverMode = ");
			os.print(poRecoverMode.toString());
			os.println(',');
		}
		if (poWtrTime != null) {
			for ( int ii = 0 ; ii < indent + 2; ii++ ) os.print(' ');
			os.print("poWtrTime = ");
			os.print(poWtrTime.toString());
			os.println(',');
		}
		if (poPriority != null) {
			for ( int ii = 0 ; ii < indent + 2; ii++ ) os.print(' ');
			os.print("poPriority = ");
			os.print(poPriority.toString());
			os.println(',');
		}
		if (poPolicy != null) {
			for ( int ii = 0 ; ii < indent + 2; ii++ ) os.print(' ');
			os.print("poPolicy = ");
			os.print(poPolicy.toString());
			os.println(',');
		}
		if (poTopN != null) {
			for ( int ii = 0 ; ii < indent + 2; ii++ ) os.print(' ');
			os.print("poTopN = ");
			os.print(poTopN.toString());
			os.println(',');
		}
		// Only this last member ends with a bare newline instead of a comma. When it is absent,
		// the preceding printed line keeps its trailing comma.
		if (poSrcSnkNEPairList != null) {
			for ( int ii = 0 ; ii < indent + 2; ii++ ) os.print(' ');
			os.print("poSrcSnkNEPairList = ");
			poSrcSnkNEPairList.print(os, indent + 2);
			os.println();
		}
		// The closing brace uses indent and not indent + 2, so it aligns with the column where the
		// caller began this record.
		for ( int ii = 0 ; ii < indent; ii++ ) os.print(' ');
		os.print('}');
	}
	/**
	 * Starts rendering at indent 0.
	 */
	public void print(PrintStream os) {
		print(os, 0);
	}
	/**
	 * Renders through print into an in-memory buffer. Closing the PrintStream flushes it before
	 * the bytes are turned into a String with the platform default charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

	// class fields
	public byte[] userLabel;
	/**
	 * userLabel and owner have no default array. Both must be set before the copy constructor is
	 * used on this instance.
	 */
	public byte[] owner;
	/**
	 * -1 is what mandatory integers hold until they are assigned or decoded, and serialize writes
	 * it unchanged.
	 */
	public int direction = -1;
	public int layer = -1;
	public int rate = -1;
	/**
	 * A null member is absent: serialize and print skip it and the copy constructor leaves it
	 * null. Tags (2, 0) to (2, 8) belong to these nine lists in declaration order.
	 */
	public QAsnWDMCrossConnectionList ccInclusions = null;
	public QAsnNEIDList neInclusions = null;
	public QAsnTTPIndexList tpInclusions = null;
	public QAsnStrList linkInclusions = null;
	public QAsnStrList sncInclusions = null;
	public QAsnNEIDList neExclusions = null;
	public QAsnTTPIndexList tpExclusions = null;
	public QAsnStrList linkExclusions = null;
	public QAsnStrList sncExclusions = null;
	/**
	 * Both TP lists start as objects from the no-arg constructor, so a fresh instance can be
	 * decoded into without setting them first.
	 */
	public QAsnTTPIndexList srcTPList = new QAsnTTPIndexList();
	public QAsnTTPIndexList snkTPList = new QAsnTTPIndexList();
	public int staticProtectionLevel = -1;
	public int protectionEffort = -1;
	public QAsnNVSList addInfo = null;
	public QAsnServerConnectionTypeList serverSNCList = null;
	/**
	 * A null frequency means absent. Any non-null array, even an empty one, is written under tag
	 * (2, 11).
	 */
	public byte[] frequency = null;
	/**
	 * Boxed Integer lets null mark absence, unlike the mandatory int fields, which use -1. These
	 * fields map to tags (2, 12) through (2, 17) in declaration order.
	 */
	public Integer bindTimeslotNum = null;
	public Integer lineRate = null;
	public Integer sncpType = null;
	public Integer otnLevel = null;
	public Integer serviceMappingMode = null;
	public Integer ossMaintenanceStatus = null;

	/**
	 * These seven integers map to tags (2, 18) through (2, 24), and the list below maps to (2,
	 * 25).
	 */
	public Integer poTriggerPolicy = null;
	public Integer poWorkPath = null;
	public Integer poRecoverMode = null;
	public Integer poWtrTime = null;
	public Integer poPriority = null;
	public Integer poPolicy = null;
	public Integer poTopN = null;
	public QAsnSrcSnkNEPairList poSrcSnkNEPairList = null;
}
