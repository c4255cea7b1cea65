/*
 * Bundles up to five optional lists and carries them through an Encoder, a Decoder and a text
 * printer. The lists are tagged (2, 0) to (2, 4) in declaration order. serialize writes only the
 * non-null lists, and deserialize probes each tag in that same order, so adding or moving a field
 * means changing both methods together. A null field stands for an absent list in every method.
 * print and toString render the present lists inside one indented block.
 */
package com.huawei.network.qasn.m_q_ip_acl_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAclGroupRuleInfo implements FStruct {

	// Members..
	public QAsnAclRuleBasicStandInfoList polstBasic = null;
	public QAsnAclRuleAdvStandInfoList polstAdv = null;
	public QAsnAclRuleIfStandInfoList polstIf = null;
	public QAsnAclRuleEthFrameStandInfoList polstEthFrame = null;
	public QAsnNVSList poExAttrList = null;

	// Constuctors, de-, serializers..
	public QAsnAclGroupRuleInfo() {
		// Every list starts absent. An untouched object therefore encodes as an empty sequence and
		// prints as only the header and "}".
		polstBasic = null;
		polstAdv = null;
		polstIf = null;
		polstEthFrame = null;
		poExAttrList = null;
	}

	public QAsnAclGroupRuleInfo(QAsnAclGroupRuleInfo arg) {
		// Each present list goes through its own type's copy constructor. Lists that are null in
		// arg stay null here.
		if (arg.polstBasic != null) {
			this.polstBasic = new QAsnAclRuleBasicStandInfoList(arg.polstBasic);
		}
		if (arg.polstAdv != null) {
			this.polstAdv = new QAsnAclRuleAdvStandInfoList(arg.polstAdv);
		}
		if (arg.polstIf != null) {
			this.polstIf = new QAsnAclRuleIfStandInfoList(arg.polstIf);
		}
		if (arg.polstEthFrame != null) {
			this.polstEthFrame = new QAsnAclRuleEthFrameStandInfoList(
					arg.polstEthFrame);
		}
		if (arg.poExAttrList != null) {
			this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();

		// Null skips the field entirely, but an empty non-null list is still written under its
		// tag.
		if (polstBasic != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			polstBasic.serialize(enc);
		}

		if (polstAdv != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			polstAdv.serialize(enc);
		}

		if (polstIf != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			polstIf.serialize(enc);
		}

		if (polstEthFrame != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			polstEthFrame.serialize(enc);
		}

		if (poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			poExAttrList.serialize(enc);
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();

		// A fresh list is created only when the tag is found. An absent field keeps its current
		// value, which is null for a new object.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			polstBasic = new QAsnAclRuleBasicStandInfoList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			polstBasic.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			polstAdv = new QAsnAclRuleAdvStandInfoList();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			polstAdv.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			polstIf = new QAsnAclRuleIfStandInfoList();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			polstIf.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			polstEthFrame = new QAsnAclRuleEthFrameStandInfoList();
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			polstEthFrame.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			poExAttrList.deserialize(dec);
		}

		dec.finishedBy(seq_nr);
	}

	// Printers..
	public void print(java.io.PrintStream os, int indent) {
		int ii;

		os.println("{ -- SEQUENCE --");

		// Every present list ends its line with a comma except poExAttrList, which ends with a
		// bare newline.
		if (polstBasic != null) {

			for (ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("polstBasic = ");
			polstBasic.print(os, indent + 2);
			os.println(',');
		}

		if (polstAdv != null) {

			for (ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("polstAdv = ");
			polstAdv.print(os, indent + 2);
			os.println(',');
		}

		if (polstIf != null) {

			for (ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("polstIf = ");
			polstIf.print(os, indent + 2);
			os.println(',');
		}

		if (polstEthFrame != null) {

			for (ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("polstEthFrame = ");
			polstEthFrame.print(os, indent + 2);
			os.println(',');
		}

		if (poExAttrList != null) {

			for (ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
			os.println();
		}

		for (ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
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
