/*
 * Holds one record made of a required group part and an optional rule part, and moves it to and
 * from an Encoder, a Decoder and a text dump. serialize and deserialize visit the fields in the
 * same order: the group part untagged first, then the rule part under tag (2, 0). Any change to
 * one method must be mirrored in the other. print writes an indented nested form, and toString
 * captures that form as a string.
 */
package com.huawei.network.qasn.m_q_ip_acl_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAclGroupInfo implements FStruct {

	// Members..
	public QAsnAclGroupStandInfo pGroup = null;
	/**
	 * Null means the rule part is absent, so it is neither encoded nor printed.
	 */
	public QAsnAclGroupRuleInfo polstRule = null;

	// Constuctors, de-, serializers..
	public QAsnAclGroupInfo() {
		// deserialize decodes into pGroup in place, so the instance must exist beforehand.
		pGroup = new QAsnAclGroupStandInfo();
		polstRule = null;
	}

	public QAsnAclGroupInfo(QAsnAclGroupInfo arg) {
		// arg.pGroup must be non-null because its fields are read. The rule part is copied only
		// when present and otherwise stays null.
		this.pGroup = new QAsnAclGroupStandInfo(arg.pGroup);
		if (arg.polstRule != null) {
			this.polstRule = new QAsnAclGroupRuleInfo(arg.polstRule);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();

		pGroup.serialize(enc);

		if (polstRule != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			polstRule.serialize(enc);
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();

		pGroup.deserialize(dec);

		// A false result is taken to mean the tagged field is present. When it is missing,
		// polstRule keeps its prior value, which is null for a freshly built object.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			polstRule = new QAsnAclGroupRuleInfo();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			polstRule.deserialize(dec);
		}

		dec.finishedBy(seq_nr);
	}

	// Printers..
	public void print(java.io.PrintStream os, int indent) {
		int ii;

		os.println("{ -- SEQUENCE --");

		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("pGroup = ");
		// The pGroup line always ends with a comma, whether or not a rule part follows.
		pGroup.print(os, indent + 2);
		os.println(',');

		if (polstRule != null) {
			for (ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("polstRule = ");
			polstRule.print(os, indent + 2);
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
