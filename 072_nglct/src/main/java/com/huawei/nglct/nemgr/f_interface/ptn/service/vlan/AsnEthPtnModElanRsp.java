/*
 * Carries the answer to an ELAN modify request: a mandatory return result plus up to eight
 * optional per-index result lists, each sent only when its field is non-null. serialize writes
 * result first, then each present list under its own implicit tag, numbered 1 to 8 in field order.
 * deserialize reads them back in that same order, probing each tag before decoding. print and
 * toString turn the structure into indented text and skip absent lists.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPtnModElanRsp implements FStruct {
	public AsnSingleReturn result = new AsnSingleReturn();

	/**
	 * Optional members: null means absent, so the encoder leaves the element out and the decoder
	 * only allocates a list when its tag is seen.
	 */
	public AsnEthPtnElanIndexResultList modNameResultList = null;

	public AsnEthPtnElanIndexResultList modMtuResultList = null;

	public AsnEthPtnElanIndexResultList modMacAddrAttrResultList = null;

	public AsnEthPtnElanIndexResultList modMacWithdrawResultList = null;

	public AsnEthPtnElanIndexResultList modSpringResultList = null;

	public AsnEthPtnElanIndexResultList modPwDownSendList = null;

	// bpdu
	public AsnEthPtnElanIndexResultList modBpduResultList = null;
	// 环路
	public AsnEthPtnElanIndexResultList modLoopDetectResultList = null;

	public AsnEthPtnModElanRsp() {
	}

	/**
	 * Copies result and each present list through the nested copy constructors; a null list in arg
	 * stays null here, so the same members stay present after the copy.
	 */
	public AsnEthPtnModElanRsp(final AsnEthPtnModElanRsp arg) {
		result = new AsnSingleReturn(arg.result);
		if (arg.modNameResultList != null) {
			modNameResultList = new AsnEthPtnElanIndexResultList(arg.modNameResultList);
		}
		if (arg.modMtuResultList != null) {
			modMtuResultList = new AsnEthPtnElanIndexResultList(arg.modMtuResultList);
		}
		if (arg.modMacAddrAttrResultList != null) {
			modMacAddrAttrResultList = new AsnEthPtnElanIndexResultList(arg.modMacAddrAttrResultList);
		}
		if (arg.modMacWithdrawResultList != null) {
			modMacWithdrawResultList = new AsnEthPtnElanIndexResultList(arg.modMacWithdrawResultList);
		}
		if (arg.modSpringResultList != null) {
			modSpringResultList = new AsnEthPtnElanIndexResultList(arg.modSpringResultList);
		}
		if (arg.modPwDownSendList != null) {
			modPwDownSendList = new AsnEthPtnElanIndexResultList(arg.modPwDownSendList);
		}
		if (arg.modBpduResultList != null) {
			modBpduResultList = new AsnEthPtnElanIndexResultList(arg.modBpduResultList);
		}
		if (arg.modLoopDetectResultList != null) {
			modLoopDetectResultList = new AsnEthPtnElanIndexResultList(arg.modLoopDetectResultList);
		}
	}

	
	public void serialize(final Encoder enc) throws FStruException {
		final int seq_nr = enc.serializeSequence();

		result.serialize(enc);
		// Each optional list is preceded by setNextImplicit with its own tag, second argument 1
		// for modNameResultList up to 8 for modLoopDetectResultList. deserialize probes the same
		// numbers in the same order, so both methods must be changed together.
		if (modNameResultList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			modNameResultList.serialize(enc);
		}
		if (modMtuResultList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			modMtuResultList.serialize(enc);
		}
		if (modMacAddrAttrResultList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			modMacAddrAttrResultList.serialize(enc);
		}
		if (modMacWithdrawResultList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			modMacWithdrawResultList.serialize(enc);
		}
		if (modSpringResultList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			modSpringResultList.serialize(enc);
		}
		if (modPwDownSendList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			modPwDownSendList.serialize(enc);
		}
		if (modBpduResultList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 7));
			modBpduResultList.serialize(enc);
		}
		if (modLoopDetectResultList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 8));
			modLoopDetectResultList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	
	public void deserialize(final Decoder dec) throws FStruException {
		final int seq_nr = dec.deserializeSequence();

		result.deserialize(dec);
		// isNextOptional is asked about each tag in turn. When it returns false, a new list is
		// allocated, the implicit tag is set and the element is decoded. When it returns true, the
		// field is not touched, so decoding into an object that already holds a list keeps the old
		// list; decode into a new instance to get null for absent members.
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			modNameResultList = new AsnEthPtnElanIndexResultList();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			modNameResultList.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			modMtuResultList = new AsnEthPtnElanIndexResultList();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			modMtuResultList.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			modMacAddrAttrResultList = new AsnEthPtnElanIndexResultList();
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			modMacAddrAttrResultList.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			modMacWithdrawResultList = new AsnEthPtnElanIndexResultList();
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			modMacWithdrawResultList.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
			modSpringResultList = new AsnEthPtnElanIndexResultList();
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			modSpringResultList.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
			modPwDownSendList = new AsnEthPtnElanIndexResultList();
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			modPwDownSendList.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
			modBpduResultList = new AsnEthPtnElanIndexResultList();
			dec.setNextImplicit(Decoder.buildTag(2, 7));
			modBpduResultList.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
			modLoopDetectResultList = new AsnEthPtnElanIndexResultList();
			dec.setNextImplicit(Decoder.buildTag(2, 8));
			modLoopDetectResultList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	
	/**
	 * Writes the opening brace line, then each member on its own line, indented by indent plus 2
	 * spaces and nested at that depth. It ends with the closing brace at indent spaces and no
	 * trailing newline, leaving the caller to place what follows. For example, with indent 0 and
	 * only result set, it prints the brace line, then two spaces, "result = " and its nested text,
	 * a comma and a newline, then a bare closing brace.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("result = ");
		result.print(os, indent + 2);
		os.println(',');
		// Null lists are skipped entirely, so the text shows only the members that serialize would
		// also write.
		if (modNameResultList != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("modNameResultList = ");
			modNameResultList.print(os, indent + 2);
			os.println(',');
		}
		if (modMtuResultList != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("modMtuResultList = ");
			modMtuResultList.print(os, indent + 2);
			os.println(',');
		}
		if (modMacAddrAttrResultList != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("modMacAddrAttrResultList = ");
			modMacAddrAttrResultList.print(os, indent + 2);
			os.println(',');
		}
		if (modMacWithdrawResultList != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("modMacWithdrawResultList = ");
			modMacWithdrawResultList.print(os, indent + 2);
			os.println(',');
		}
		if (modSpringResultList != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("modSpringResultList = ");
			modSpringResultList.print(os, indent + 2);
			os.println();
		}
		if (modPwDownSendList != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("modPwDownSendList = ");
			modPwDownSendList.print(os, indent + 2);
			os.println();
		}
		if (modBpduResultList != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("modBpduResultList = ");
			modBpduResultList.print(os, indent + 2);
			os.println();
		}
		if (modLoopDetectResultList != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("modLoopDetectResultList = ");
			modLoopDetectResultList.print(os, indent + 2);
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
	 * Prints into an in-memory buffer at indent 0; closing the PrintStream flushes it before the
	 * bytes are turned into a String with the platform default charset.
	 */
	@Override
	public String toString() {
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		final PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
