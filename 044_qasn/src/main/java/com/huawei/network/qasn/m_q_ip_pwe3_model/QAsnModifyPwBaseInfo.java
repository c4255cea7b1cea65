/*
 * Holds one modify record and converts it to and from an encoded sequence, and can also print it
 * as indented text. serialize writes pwKey and the eight int fields in a fixed order, then each
 * non-null optional member under its own implicit tag numbered 0 to 9. deserialize reads the same
 * members in the same order, so any change to the field list must be made in serialize,
 * deserialize and print together. The no-arg constructor sets every int to -1 and every optional
 * member to null. toString reuses print through an in-memory stream.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnModifyPwBaseInfo implements FStruct {
	/**
	 * Non-null after either constructor; serialize, deserialize and print use it without a null
	 * check, so assigning null here makes them throw NullPointerException.
	 */
	public QAsnUniResID pwKey;
	/**
	 * The eight int fields from here to vccv are mandatory and each is written as an integer in
	 * every encoding, so an unset field goes out as -1 rather than being left out.
	 */
	public int trstLbl;
	public int rcvLbl;
	public int sigType;
	public int pipeType;
	public int vcGroupID;
	public int ctrlWord;
	public int channelType;
	public int vccv;
	/**
	 * The ten po fields are optional: null means the member is left out of both the encoding and
	 * the printout. Each has a fixed tag number in declaration order, from 0 for this field up to
	 * 9 for poStaticFlowLabel.
	 */
	public QAsnPwAesAttr poAesAttr;
	public QAsnPwCesAttr poCesAttr;
	public QAsnPwEesAttr poEesAttr;
	public QAsnErrInfo poResult;
	public Integer poOperBit;
	public Integer poEnableInTraffic;
	public QAsnNVSList poAttrNVSList;
	public Integer poPwDeployStatus;
	public Integer poTriggerIfDown;
	public Integer poStaticFlowLabel;
	/**
	 * Creates a fresh key object so that deserialize can fill it in place; the -1 and null
	 * defaults are what an untouched object encodes and prints.
	 */
	public QAsnModifyPwBaseInfo() {
		pwKey = new QAsnUniResID();
		trstLbl = -1;
		rcvLbl = -1;
		sigType = -1;
		pipeType = -1;
		vcGroupID = -1;
		ctrlWord = -1;
		channelType = -1;
		vccv = -1;
		poAesAttr = null;
		poCesAttr = null;
		poEesAttr = null;
		poResult = null;
		poOperBit = null;
		poEnableInTraffic = null;
		poAttrNVSList = null;
		poPwDeployStatus = null;
		poTriggerIfDown = null;
		poStaticFlowLabel = null;
	}

	/**
	 * Nested objects are rebuilt through their own copy constructors, and the Integer fields share
	 * the same immutable boxed value. An optional member that is null in arg stays null here,
	 * because fields start as null. Throws NullPointerException if arg is null.
	 */
	public QAsnModifyPwBaseInfo(QAsnModifyPwBaseInfo arg) {
		pwKey = new QAsnUniResID(arg.pwKey);
		trstLbl = arg.trstLbl;
		rcvLbl = arg.rcvLbl;
		sigType = arg.sigType;
		pipeType = arg.pipeType;
		vcGroupID = arg.vcGroupID;
		ctrlWord = arg.ctrlWord;
		channelType = arg.channelType;
		vccv = arg.vccv;
		if (arg.poAesAttr != null)
			poAesAttr = new QAsnPwAesAttr(arg.poAesAttr);
		if (arg.poCesAttr != null)
			poCesAttr = new QAsnPwCesAttr(arg.poCesAttr);
		if (arg.poEesAttr != null)
			poEesAttr = new QAsnPwEesAttr(arg.poEesAttr);
		if (arg.poResult != null)
			poResult = new QAsnErrInfo(arg.poResult);
		if (arg.poOperBit != null)
			poOperBit = arg.poOperBit;
		if (arg.poEnableInTraffic != null)
			poEnableInTraffic = arg.poEnableInTraffic;
		if (arg.poAttrNVSList != null)
			poAttrNVSList = new QAsnNVSList(arg.poAttrNVSList);
		if (arg.poPwDeployStatus != null)
			poPwDeployStatus = arg.poPwDeployStatus;
		if (arg.poTriggerIfDown != null)
			poTriggerIfDown = arg.poTriggerIfDown;
		if (arg.poStaticFlowLabel != null)
			poStaticFlowLabel = arg.poStaticFlowLabel;
	}

	public void serialize(Encoder enc) throws FStruException {
		// The handle returned here must be passed to finishedBy after the last member to close
		// this sequence.
		int seq_nr = enc.serializeSequence();
		if (true) {
			pwKey.serialize(enc);
			// BigInteger.valueOf keeps the sign, so the -1 default is encoded as a negative
			// integer.
			enc.serializeInteger(BigInteger.valueOf(trstLbl));
			enc.serializeInteger(BigInteger.valueOf(rcvLbl));
			enc.serializeInteger(BigInteger.valueOf(sigType));
			enc.serializeInteger(BigInteger.valueOf(pipeType));
			enc.serializeInteger(BigInteger.valueOf(vcGroupID));
			enc.serializeInteger(BigInteger.valueOf(ctrlWord));
			enc.serializeInteger(BigInteger.valueOf(channelType));
			enc.serializeInteger(BigInteger.valueOf(vccv));
		}
		// setNextImplicit applies the tag to the next value written. The optional members must
		// keep this ascending tag order, because deserialize checks the tags in the same order.
		if (poAesAttr != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			poAesAttr.serialize(enc);
		}
		if (poCesAttr != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			poCesAttr.serialize(enc);
		}
		if (poEesAttr != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			poEesAttr.serialize(enc);
		}
		if (poResult != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			poResult.serialize(enc);
		}
		if (poOperBit != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			// The boxed value is unboxed only after the null check above; a null optional Integer
			// is never written.
			enc.serializeInteger(BigInteger.valueOf(poOperBit.intValue()));
		}
		if (poEnableInTraffic != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			enc.serializeInteger(BigInteger.valueOf(poEnableInTraffic.intValue()));
		}
		if (poAttrNVSList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			poAttrNVSList.serialize(enc);
		}
		if (poPwDeployStatus != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 7));
			enc.serializeInteger(BigInteger.valueOf(poPwDeployStatus.intValue()));
		}
		if (poTriggerIfDown != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 8));
			enc.serializeInteger(BigInteger.valueOf(poTriggerIfDown.intValue()));
		}
		if (poStaticFlowLabel != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 9));
			enc.serializeInteger(BigInteger.valueOf(poStaticFlowLabel.intValue()));
		}

		// Closes the sequence opened at the start with its handle.
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		if (true) {
			// pwKey is decoded into the existing object, which is why both constructors create it.
			this.pwKey.deserialize(dec);
			// If the decoder returns null, the field keeps its previous value, which is -1 on a
			// freshly built object. intValue keeps only the low 32 bits, so a decoded 4294967301
			// (2^32 + 5) becomes 5.
			BigInteger trstLblValue = dec.deserializeInteger();
			if (null != trstLblValue) {
				this.trstLbl = trstLblValue.intValue();
			}
			BigInteger rcvLblValue = dec.deserializeInteger();
			if (null != rcvLblValue) {
				this.rcvLbl = rcvLblValue.intValue();
			}
			BigInteger sigTypeValue = dec.deserializeInteger();
			if (null != sigTypeValue) {
				this.sigType = sigTypeValue.intValue();
			}
			BigInteger pipeTypeValue = dec.deserializeInteger();
			if (null != pipeTypeValue) {
				this.pipeType = pipeTypeValue.intValue();
			}
			BigInteger vcGroupIDValue = dec.deserializeInteger();
			if (null != vcGroupIDValue) {
				this.vcGroupID = vcGroupIDValue.intValue();
			}
			BigInteger ctrlWordValue = dec.deserializeInteger();
			if (null != ctrlWordValue) {
				this.ctrlWord = ctrlWordValue.intValue();
			}
			BigInteger channelTypeValue = dec.deserializeInteger();
			if (null != channelTypeValue) {
				this.channelType = channelTypeValue.intValue();
			}
			BigInteger vccvValue = dec.deserializeInteger();
			if (null != vccvValue) {
				this.vccv = vccvValue.intValue();
			}
		}

		// Optional members are checked one tag at a time, in the order serialize writes them. When
		// isNextOptional returns false, a fresh object is built and decoded. When it returns true,
		// the field is left as it was, so a reused object keeps an old value for a member that is
		// absent from the input.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			poAesAttr = new QAsnPwAesAttr();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poAesAttr.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			poCesAttr = new QAsnPwCesAttr();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poCesAttr.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			poEesAttr = new QAsnPwEesAttr();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			poEesAttr.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			poResult = new QAsnErrInfo();
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			poResult.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			// The field is set to 0 first, so if deserializeInteger then returns null the field
			// ends as 0 rather than null or its earlier value.
			poOperBit = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			BigInteger poOperBitValue = dec.deserializeInteger();
			if (null != poOperBitValue) {
				this.poOperBit = poOperBitValue.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
			poEnableInTraffic = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			BigInteger poEnableInTrafficValue = dec.deserializeInteger();
			if (null != poEnableInTrafficValue) {
				this.poEnableInTraffic = poEnableInTrafficValue.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
			poAttrNVSList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			poAttrNVSList.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
			poPwDeployStatus = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 7));
			BigInteger poPwDeployStatusValue = dec.deserializeInteger();
			if (null != poPwDeployStatusValue) {
				this.poPwDeployStatus = poPwDeployStatusValue.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
			poTriggerIfDown = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 8));
			BigInteger poTriggerIfDownValue = dec.deserializeInteger();
			if (null != poTriggerIfDownValue) {
				this.poTriggerIfDown = poTriggerIfDownValue.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
			poStaticFlowLabel = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 9));
			BigInteger poStaticFlowLabelValue = dec.deserializeInteger();
			if (null != poStaticFlowLabelValue) {
				this.poStaticFlowLabel = poStaticFlowLabelValue.intValue();
			}
		}

		// Ends the sequence using the handle from deserializeSequence.
		dec.finishedBy(seq_nr);
	}

	/**
	 * Writes "{ -- SEQUENCE --", then one "name = value" line for each mandatory member and for
	 * each non-null optional member, indented by indent+2 spaces. Every such line ends with a
	 * comma except the poStaticFlowLabel line. Nested values are printed with indent+2, so their
	 * closing brace lines up under the member name.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		if (true) {
			for (int ii = 0; ii < indent+2; ii++) {
				os.print(' ');
			}
			os.print("pwKey = ");
			pwKey.print(os, indent+2);
			os.println(',');
			for (int ii = 0; ii < indent+2; ii++) {
				os.print(' ');
			}
			os.print("trstLbl = ");
			os.print(trstLbl);
			os.println(',');
			for (int ii = 0; ii < indent+2; ii++) {
				os.print(' ');
			}
			os.print("rcvLbl = ");
			os.print(rcvLbl);
			os.println(',');
			for (int ii = 0; ii < indent+2; ii++) {
				os.print(' ');
			}
			os.print("sigType = ");
			os.print(sigType);
			os.println(',');
			for (int ii = 0; ii < indent+2; ii++) {
				os.print(' ');
			}
			os.print("pipeType = ");
			os.print(pipeType);
			os.println(',');
			for (int ii = 0; ii < indent+2; ii++) {
				os.print(' ');
			}
			os.print("vcGroupID = ");
			os.print(vcGroupID);
			os.println(',');
			for (int ii = 0; ii < indent+2; ii++) {
				os.print(' ');
			}
			os.print("ctrlWord = ");
			os.print(ctrlWord);
			os.println(',');
			for (int ii = 0; ii < indent+2; ii++) {
				os.print(' ');
			}
			os.print("channelType = ");
			os.print(channelType);
			os.println(',');
			for (int ii = 0; ii < indent+2; ii++) {
				os.print(' ');
			}
			os.print("vccv = ");
			os.print(vccv);
			os.println(',');
		}

		if (poAesAttr != null) {
			for (int ii = 0; ii < indent+2; ii++) {
				os.print(' ');
			}
			os.print("poAesAttr = ");
			poAesAttr.print(os, indent+2);
			os.println(',');
		}
		if (poCesAttr != null) {
			for (int ii = 0; ii < indent+2; ii++) {
				os.print(' ');
			}
			os.print("poCesAttr = ");
			poCesAttr.print(os, indent+2);
			os.println(',');
		}
		if (poEesAttr != null) {
			for (int ii = 0; ii < indent+2; ii++) {
				os.print(' ');
			}
			os.print("poEesAttr = ");
			poEesAttr.print(os, indent+2);
			os.println(',');
		}
		if (poResult != null) {
			for (int ii = 0; ii < indent+2; ii++) {
				os.print(' ');
			}
			os.print("poResult = ");
			poResult.print(os, indent+2);
			os.println(',');
		}
		if (poOperBit != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poOperBit = ");
			os.print(poOperBit.toString());
			os.println(',');
		}
		if (poEnableInTraffic != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poEnableInTraffic = ");
			os.print(poEnableInTraffic.toString());
			os.println(',');
		}
		if (poAttrNVSList != null) {
			for (int ii = 0; ii < indent+2; ii++) {
				os.print(' ');
			}
			os.print("poAttrNVSList = ");
			poAttrNVSList.print(os, indent+2);
			os.println(',');
		}
		if (poPwDeployStatus != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poPwDeployStatus = ");
			os.print(poPwDeployStatus.toString());
			os.println(',');
		}
		if (poTriggerIfDown != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poTriggerIfDown = ");
			os.print(poTriggerIfDown.toString());
			os.println(',');
		}
		if (poStaticFlowLabel != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poStaticFlowLabel = ");
			os.print(poStaticFlowLabel.toString());
			os.println();
		}
		// The closing brace takes the caller's indent and no newline, so the caller finishes the
		// line, with a comma or a plain line break.
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	/**
	 * Prints with no indent.
	 */
	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		// Closing the PrintStream flushes it before the bytes are turned into a String using the
		// platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
