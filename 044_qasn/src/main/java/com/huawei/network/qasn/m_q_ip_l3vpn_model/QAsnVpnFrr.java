/*
 * Holds a record made of one mandatory next-hop byte string and twenty-one optional fields, and
 * turns it into and out of the fstru encoding and into readable text. serialize writes a sequence
 * with the untagged next hop first. Each non-null optional field follows under its own implicit
 * tag, numbered 0 to 20 in declaration order. deserialize reads that layout back in the same
 * order, so the two methods must change together. A null optional field counts as absent: it is
 * skipped when writing and printing, and it is only assigned when reading finds it. print builds
 * the indented text form, and toString captures that text as a string.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnVrrpVrKey;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

// ** Class: QAsnVpnFrr
public class QAsnVpnFrr implements FStruct {

	/** Mandatory. Definition: next hop */
	public byte[] nextHop;

	/** Optional. Definition: oper mask */
	public Integer poOperMask = null;

	/** Optional. Definition: oper result */
	public QAsnSingleReturn poOperResult = null;

	/** Optional. Definition: VpnFrr Key */
	public QAsnUniResID poVpnFrrKey = null;

	/** Optional. Definition: Tnl Key */
	public QAsnUniResID poTnlKey = null;

	/** Optional. Definition: backup next hop */
	public byte[] poBackupNextHop = null;

	/** Optional. Definition: backup Tnl Key */
	public QAsnUniResID poBackupTnlKey = null;

	/** Optional. Definition: wtr */
	public Integer poWtr = null;

	/** Optional. Definition: type */
	public Integer poType = null;

	/** Optional. Definition: The type of configuration to monitor EVENT */
	public Integer poTrackEventType = null;

	/** Optional. Definition: The BFD index of configuration to monitor EVENT */
	public Integer poBFDIndex = null;

	/** Optional. Definition: The VRRP key of configuration to monitor EVENT */
	public QAsnVrrpVrKey poVRRPKey = null;

	/** Optional. Definition: deploy status */
	public Integer poDeployStatus = null;

	/** Optional. Definition: extended attribute list */
	public QAsnNVSList poExAttrList = null;

	/** Optional. Definition: BFDName */
	public byte[] poBFDName = null;

	/** Optional. Definition: master nhp ecmp state */
	public Integer poMasterNhpEcmp = null;

	/** Optional. Definition: Slave nhp ecmp state */
	public Integer poSlaveNhpEcmp = null;

	/** Optional. Definition: MultiHopBFDName */
	public byte[] poMultiHopBFDName = null;

	/** Optional. Definition: autofrr state */
	public Integer poAutoFrrState = null;

	/** Optional. Definition: master nhp oper state */
	public Integer poMasterState = null;

	/** Optional. Definition: nhp的状态：正常，部分故障，全部失败 */
	public Integer poSlaveState = null;

	/** Optional. Definition: ip address type */
	public Integer poIpAddressType = null;

	/**
	 * Leaves nextHop null and every optional field absent; nextHop must be assigned before this
	 * instance is passed to the copying constructor, which reads its length.
	 */
	public QAsnVpnFrr() {
	}

	/**
	 * Copies another record. Byte arrays get fresh arrays, nested structures are rebuilt through
	 * their own copying constructors, and Integer values are shared because Integer is immutable.
	 * Optional fields that are null in that stay null here. that.nextHop must not be null, because
	 * its length is read without a check.
	 */
	public QAsnVpnFrr(QAsnVpnFrr that) {
		nextHop = new byte[that.nextHop.length];
		System.arraycopy(that.nextHop, 0, nextHop, 0, that.nextHop.length);
		if (that.poOperMask != null) {
			poOperMask = that.poOperMask;
		}
		if (that.poOperResult != null) {
			poOperResult = new QAsnSingleReturn(that.poOperResult);
		}
		if (that.poVpnFrrKey != null) {
			poVpnFrrKey = new QAsnUniResID(that.poVpnFrrKey);
		}
		if (that.poTnlKey != null) {
			poTnlKey = new QAsnUniResID(that.poTnlKey);
		}
		if (that.poBackupNextHop != null) {
			// A new array of the same length, filled by arraycopy, keeps this copy apart from
			// later writes into the source array; an empty array copies to an empty array.
			poBackupNextHop = new byte[that.poBackupNextHop.length];
			System.arraycopy(that.poBackupNextHop, 0, poBackupNextHop, 0, that.poBackupNextHop.length);
		}
		if (that.poBackupTnlKey != null) {
			poBackupTnlKey = new QAsnUniResID(that.poBackupTnlKey);
		}
		if (that.poWtr != null) {
			poWtr = that.poWtr;
		}
		if (that.poType != null) {
			poType = that.poType;
		}
		if (that.poTrackEventType != null) {
			poTrackEventType = that.poTrackEventType;
		}
		if (that.poBFDIndex != null) {
			poBFDIndex = that.poBFDIndex;
		}
		if (that.poVRRPKey != null) {
			poVRRPKey = new QAsnVrrpVrKey(that.poVRRPKey);
		}
		if (that.poDeployStatus != null) {
			poDeployStatus = that.poDeployStatus;
		}
		if (that.poExAttrList != null) {
			poExAttrList = new QAsnNVSList(that.poExAttrList);
		}
		if (that.poBFDName != null) {
			poBFDName = new byte[that.poBFDName.length];
			System.arraycopy(that.poBFDName, 0, poBFDName, 0, that.poBFDName.length);
		}
		if (that.poMasterNhpEcmp != null) {
			poMasterNhpEcmp = that.poMasterNhpEcmp;
		}
		if (that.poSlaveNhpEcmp != null) {
			poSlaveNhpEcmp = that.poSlaveNhpEcmp;
		}
		if (that.poMultiHopBFDName != null) {
			poMultiHopBFDName = new byte[that.poMultiHopBFDName.length];
			System.arraycopy(that.poMultiHopBFDName, 0, poMultiHopBFDName, 0, that.poMultiHopBFDName.length);
		}
		if (that.poAutoFrrState != null) {
			poAutoFrrState = that.poAutoFrrState;
		}
		if (that.poMasterState != null) {
			poMasterState = that.poMasterState;
		}
		if (that.poSlaveState != null) {
			poSlaveState = that.poSlaveState;
		}
		if (that.poIpAddressType != null) {
			poIpAddressType = that.poIpAddressType;
		}
	}

	/**
	 * Writes the record as one sequence. serializeSequence returns a marker that finishedBy must
	 * receive once every field is written. The field order here is the wire order that deserialize
	 * expects.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr;

		seq_nr = enc.serializeSequence();
		// nextHop is written first and without a tag because it is always present.
		enc.serializeOctetString(this.nextHop);
		if (this.poOperMask != null) {
			// setNextImplicit must come directly before the element it labels. It gives the next
			// written element the tag buildTag(2, n), where n counts up from 0 in declaration
			// order, so a reader can tell which optional fields follow. Renumbering or reordering
			// tags breaks the decoding of data written earlier.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			// The Integer is widened to BigInteger for the integer encoder; for example, a
			// poOperMask of 255 is written as BigInteger 255.
			enc.serializeInteger(BigInteger.valueOf(this.poOperMask.intValue()));
		}
		if (this.poOperResult != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			// Nested structures write themselves through their own serialize, called right after
			// the tag is set.
			this.poOperResult.serialize(enc);
		}
		if (this.poVpnFrrKey != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			this.poVpnFrrKey.serialize(enc);
		}
		if (this.poTnlKey != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			this.poTnlKey.serialize(enc);
		}
		if (this.poBackupNextHop != null) {
			// Byte-string fields are written as octet strings under their tag; an empty array is
			// non-null, so it is still written, unlike null.
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeOctetString(this.poBackupNextHop);
		}
		if (this.poBackupTnlKey != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			this.poBackupTnlKey.serialize(enc);
		}
		if (this.poWtr != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			enc.serializeInteger(BigInteger.valueOf(this.poWtr.intValue()));
		}
		if (this.poType != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 7));
			enc.serializeInteger(BigInteger.valueOf(this.poType.intValue()));
		}
		if (this.poTrackEventType != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 8));
			enc.serializeInteger(BigInteger.valueOf(this.poTrackEventType.intValue()));
		}
		if (this.poBFDIndex != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 9));
			enc.serializeInteger(BigInteger.valueOf(this.poBFDIndex.intValue()));
		}
		if (this.poVRRPKey != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 10));
			this.poVRRPKey.serialize(enc);
		}
		if (this.poDeployStatus != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 11));
			enc.serializeInteger(BigInteger.valueOf(this.poDeployStatus.intValue()));
		}
		if (this.poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 12));
			this.poExAttrList.serialize(enc);
		}
		if (this.poBFDName != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 13));
			enc.serializeOctetString(this.poBFDName);
		}
		if (this.poMasterNhpEcmp != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 14));
			enc.serializeInteger(BigInteger.valueOf(this.poMasterNhpEcmp.intValue()));
		}
		if (this.poSlaveNhpEcmp != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 15));
			enc.serializeInteger(BigInteger.valueOf(this.poSlaveNhpEcmp.intValue()));
		}
		if (this.poMultiHopBFDName != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 16));
			enc.serializeOctetString(this.poMultiHopBFDName);
		}
		if (this.poAutoFrrState != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 17));
			enc.serializeInteger(BigInteger.valueOf(this.poAutoFrrState.intValue()));
		}
		if (this.poMasterState != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 18));
			enc.serializeInteger(BigInteger.valueOf(this.poMasterState.intValue()));
		}
		if (this.poSlaveState != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 19));
			enc.serializeInteger(BigInteger.valueOf(this.poSlaveState.intValue()));
		}
		if (this.poIpAddressType != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 20));
			enc.serializeInteger(BigInteger.valueOf(this.poIpAddressType.intValue()));
		}
		// Closes the sequence opened above, using its marker.
		enc.finishedBy(seq_nr);

	}

	/**
	 * Reads the layout that serialize writes into this instance. The mandatory nextHop comes
	 * first. Each optional field is then tried in tag order 0 to 20 and read only when
	 * isNextOptional returns false for its tag. A field that is not read keeps whatever value this
	 * instance already held, so reusing an instance can carry old values into a new decode; a
	 * fresh instance starts with every optional field null.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr;
		BigInteger bi; 

		seq_nr = dec.deserializeSequence();
		this.nextHop=dec.deserializeOctetString();
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			// The field is set to 0 before reading, so if deserializeInteger returns null the
			// field ends up present with value 0 rather than null.
			this.poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			bi = dec.deserializeInteger();
			// intValue keeps only the low 32 bits, so a wire value of 4294967301 (2^32 + 5)
			// becomes 5.
			if (null != bi) { this.poOperMask = bi.intValue(); }
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			// A new nested object is created and fills itself from the decoder, replacing any
			// earlier one held in this field.
			this.poOperResult = new QAsnSingleReturn();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			this.poOperResult.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			this.poVpnFrrKey = new QAsnUniResID();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			this.poVpnFrrKey.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			this.poTnlKey = new QAsnUniResID();
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			this.poTnlKey.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			this.poBackupNextHop=dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
			this.poBackupTnlKey = new QAsnUniResID();
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			this.poBackupTnlKey.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
			// Each integer field follows the same steps: preset to 0, tag set, then replaced by
			// the decoded value when one is returned.
			this.poWtr = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			bi = dec.deserializeInteger();
			if (null != bi) { this.poWtr = bi.intValue(); }
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
			this.poType = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 7));
			bi = dec.deserializeInteger();
			if (null != bi) { this.poType = bi.intValue(); }
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
			this.poTrackEventType = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 8));
			bi = dec.deserializeInteger();
			if (null != bi) { this.poTrackEventType = bi.intValue(); }
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
			this.poBFDIndex = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 9));
			bi = dec.deserializeInteger();
			if (null != bi) { this.poBFDIndex = bi.intValue(); }
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
			this.poVRRPKey = new QAsnVrrpVrKey();
			dec.setNextImplicit(Decoder.buildTag(2, 10));
			this.poVRRPKey.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
			this.poDeployStatus = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 11));
			bi = dec.deserializeInteger();
			if (null != bi) { this.poDeployStatus = bi.intValue(); }
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 12))) {
			this.poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 12));
			this.poExAttrList.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 13))) {
			dec.setNextImplicit(Decoder.buildTag(2, 13));
			this.poBFDName=dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 14))) {
			this.poMasterNhpEcmp = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 14));
			bi = dec.deserializeInteger();
			if (null != bi) { this.poMasterNhpEcmp = bi.intValue(); }
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 15))) {
			this.poSlaveNhpEcmp = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 15));
			bi = dec.deserializeInteger();
			if (null != bi) { this.poSlaveNhpEcmp = bi.intValue(); }
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 16))) {
			dec.setNextImplicit(Decoder.buildTag(2, 16));
			this.poMultiHopBFDName=dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 17))) {
			this.poAutoFrrState = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 17));
			bi = dec.deserializeInteger();
			if (null != bi) { this.poAutoFrrState = bi.intValue(); }
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 18))) {
			this.poMasterState = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 18));
			bi = dec.deserializeInteger();
			if (null != bi) { this.poMasterState = bi.intValue(); }
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 19))) {
			this.poSlaveState = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 19));
			bi = dec.deserializeInteger();
			if (null != bi) { this.poSlaveState = bi.intValue(); }
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 20))) {
			this.poIpAddressType = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 20));
			bi = dec.deserializeInteger();
			if (null != bi) { this.poIpAddressType = bi.intValue(); }
		}
		// Ends the sequence read, matching the marker from deserializeSequence.
		dec.finishedBy(seq_nr);

	}

	/**
	 * Writes a text form: an opening line, then one line per present field indented by indent + 2
	 * spaces, then a closing brace indented by indent with no newline after it. Absent optional
	 * fields print nothing, and byte strings go through FStruFormat.convertToString.
	 */
	public void print(PrintStream os, int indent) {
		int ii;

		os.println("{ -- SEQUENCE --");
		for (ii=0; ii<(indent+2); ii++) os.print(' ');
		os.print("nextHop = ");
		os.print(FStruFormat.convertToString(this.nextHop));
		os.println(',');
		if (this.poOperMask != null) {
			for (ii=0; ii<(indent+2); ii++) os.print(' ');
			os.print("poOperMask = ");
			os.print(this.poOperMask.toString());
			os.println(',');
		}
		if (this.poOperResult != null) {
			for (ii=0; ii<(indent+2); ii++) os.print(' ');
			os.print("poOperResult = ");
			// Nested structures print with indent + 2, so their own closing brace lines up with
			// this field's name.
			this.poOperResult.print(os, indent+2);
			os.println(',');
		}
		if (this.poVpnFrrKey != null) {
			for (ii=0; ii<(indent+2); ii++) os.print(' ');
			os.print("poVpnFrrKey = ");
			this.poVpnFrrKey.print(os, indent+2);
			os.println(',');
		}
		if (this.poTnlKey != null) {
			for (ii=0; ii<(indent+2); ii++) os.print(' ');
			os.print("poTnlKey = ");
			this.poTnlKey.print(os, indent+2);
			os.println(',');
		}
		if (this.poBackupNextHop != null) {
			for (ii=0; ii<(indent+2); ii++) os.print(' ');
			os.print("poBackupNextHop = ");
			os.print(FStruFormat.convertToString(this.poBackupNextHop));
			os.println(',');
		}
		if (this.poBackupTnlKey != null) {
			for (ii=0; ii<(indent+2); ii++) os.print(' ');
			os.print("poBackupTnlKey = ");
			this.poBackupTnlKey.print(os, indent+2);
			os.println(',');
		}
		if (this.poWtr != null) {
			for (ii=0; ii<(indent+2); ii++) os.print(' ');
			os.print("poWtr = ");
			os.print(this.poWtr.toString());
			os.println(',');
		}
		if (this.poType != null) {
			for (ii=0; ii<(indent+2); ii++) os.print(' ');
			os.print("poType = ");
			os.print(this.poType.toString());
			os.println(',');
		}
		if (this.poTrackEventType != null) {
			for (ii=0; ii<(indent+2); ii++) os.print(' ');
			os.print("poTrackEventType = ");
			os.print(this.poTrackEventType.toString());
			os.println(',');
		}
		if (this.poBFDIndex != null) {
			for (ii=0; ii<(indent+2); ii++) os.print(' ');
			os.print("poBFDIndex = ");
			os.print(this.poBFDIndex.toString());
			os.println(',');
		}
		if (this.poVRRPKey != null) {
			for (ii=0; ii<(indent+2); ii++) os.print(' ');
			os.print("poVRRPKey = ");
			this.poVRRPKey.print(os, indent+2);
			os.println(',');
		}
		if (this.poDeployStatus != null) {
			for (ii=0; ii<(indent+2); ii++) os.print(' ');
			os.print("poDeployStatus = ");
			os.print(this.poDeployStatus.toString());
			os.println(',');
		}
		if (this.poExAttrList != null) {
			for (ii=0; ii<(indent+2); ii++) os.print(' ');
			os.print("poExAttrList = ");
			this.poExAttrList.print(os, indent+2);
			os.println(',');
		}
		if (this.poBFDName != null) {
			for (ii=0; ii<(indent+2); ii++) os.print(' ');
			os.print("poBFDName = ");
			os.print(FStruFormat.convertToString(this.poBFDName));
			os.println(',');
		}
		if (this.poMasterNhpEcmp != null) {
			for (ii=0; ii<(indent+2); ii++) os.print(' ');
			os.print("poMasterNhpEcmp = ");
			os.print(this.poMasterNhpEcmp.toString());
			os.println(',');
		}
		if (this.poSlaveNhpEcmp != null) {
			for (ii=0; ii<(indent+2); ii++) os.print(' ');
			os.print("poSlaveNhpEcmp = ");
			os.print(this.poSlaveNhpEcmp.toString());
			os.println(',');
		}
		if (this.poMultiHopBFDName != null) {
			for (ii=0; ii<(indent+2); ii++) os.print(' ');
			os.print("poMultiHopBFDName = ");
			os.print(FStruFormat.convertToString(this.poMultiHopBFDName));
			os.println(',');
		}
		if (this.poAutoFrrState != null) {
			for (ii=0; ii<(indent+2); ii++) os.print(' ');
			os.print("poAutoFrrState = ");
			os.print(this.poAutoFrrState.toString());
			os.println(',');
		}
		if (this.poMasterState != null) {
			for (ii=0; ii<(indent+2); ii++) os.print(' ');
			os.print("poMasterState = ");
			os.print(this.poMasterState.toString());
			os.println(',');
		}
		if (this.poSlaveState != null) {
			for (ii=0; ii<(indent+2); ii++) os.print(' ');
			os.print("poSlaveState = ");
			os.print(this.poSlaveState.toString());
			os.println(',');
		}
		if (this.poIpAddressType != null) {
			for (ii=0; ii<(indent+2); ii++) os.print(' ');
			os.print("poIpAddressType = ");
			os.print(this.poIpAddressType.toString());
			// poIpAddressType is the only field printed without a trailing comma, since it comes
			// last in the sequence.
			os.println();
		}
		for (ii=0; ii<indent; ii++) os.print(' ');
		// No newline follows the brace, so a caller that nests this print can add a comma on the
		// same line, as this method does for its own nested fields.
		os.print('}');
	}

	/**
	 * Prints at the left margin with no outer indentation.
	 */
	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * Returns the same text that print(os) writes, gathered in memory;
	 * ByteArrayOutputStream.toString decodes it with the platform default charset.
	 */
	@Override
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);

		print(ps);
		// Closing flushes the PrintStream before the buffer is read.
		ps.close();
		return baos.toString();
	}
}
