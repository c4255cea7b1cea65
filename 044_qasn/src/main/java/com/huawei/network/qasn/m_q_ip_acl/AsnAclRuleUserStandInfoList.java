/*
 * Keeps AsnAclRuleUserStandInfo records in a Vector and encodes them with the fstru codec as a
 * SEQUENCE OF, writing elements in index order between serializeSequenceOf and the matching
 * finishedBy call. Decoding builds a fresh record per element until the decoder signals the end of
 * that sequence. Text output lists the elements one per indented block, separated by commas.
 */
package com.huawei.network.qasn.m_q_ip_acl;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnAclRuleUserStandInfoList extends Vector implements FStruct {
	public AsnAclRuleUserStandInfoList() {
		super();
	}
	public AsnAclRuleUserStandInfoList(AsnAclRuleUserStandInfoList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((AsnAclRuleUserStandInfo)e.nextElement());
		}
	}
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((AsnAclRuleUserStandInfo)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr)) {
			AsnAclRuleUserStandInfo tmp = new AsnAclRuleUserStandInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	/**
	 * An empty list at indent 0 prints just the header line followed by "}"; with two elements the
	 * first is followed by ",", the last by a line break, and then the indented '}'.
	 */
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent+2; ii++) {
				os.print(' ');
			}
			((AsnAclRuleUserStandInfo)e.nextElement()).print(os, indent+2);
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}
	public void print(PrintStream os) {
		print(os, 0);
	}
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
