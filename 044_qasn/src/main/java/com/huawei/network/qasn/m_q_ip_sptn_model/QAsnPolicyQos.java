/*
 * Holds a record of four optional members (two QAsnCarPolicyQosList lists, an integer mask and a
 * QAsnSingleReturn) and moves it to and from an Encoder/Decoder stream as one sequence. serialize
 * writes only the non-null members, each preceded by an implicit tag built from (2, n), where n is
 * the member's position from 0 to 3. deserialize checks the same tags in the same order and
 * creates a member only when its tag is reported present. print renders the present members as
 * indented text, and toString captures that output as a string.
 */
package com.huawei.network.qasn.m_q_ip_sptn_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPolicyQos implements FStruct {

	public QAsnCarPolicyQosList poQosPolicyIngressList = null;

	public QAsnCarPolicyQosList poQosPolicyEgressList = null;

	public Integer poOperMask = null;

	public QAsnSingleReturn poOperResult = null;

	public QAsnPolicyQos(){

	}

	/**
	 * Null members of source stay null here. The nested lists and the result are rebuilt through
	 * their own copy constructors, while the immutable Integer is shared. source itself must not
	 * be null.
	 */
	public QAsnPolicyQos(QAsnPolicyQos source) {
		if (source.poQosPolicyIngressList != null) {
			poQosPolicyIngressList = new QAsnCarPolicyQosList(
					source.poQosPolicyIngressList);
		}
		if (source.poQosPolicyEgressList != null) {
			poQosPolicyEgressList = new QAsnCarPolicyQosList(
					source.poQosPolicyEgressList);
		}
		if (source.poOperMask != null) {
			poOperMask = source.poOperMask;
		}
		if (source.poOperResult != null) {
			poOperResult = new QAsnSingleReturn(source.poOperResult);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		// The number returned here must be handed to finishedBy once all members are written, so
		// the nested serialize calls fall between the two.
		int seq_nr = enc.serializeSequence();
		if (poQosPolicyIngressList != null) {
			// The implicit tag applies to the value written next. Its number must match the one
			// deserialize checks for this member.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			poQosPolicyIngressList.serialize(enc);
		}
		if (poQosPolicyEgressList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			poQosPolicyEgressList.serialize(enc);
		}
		if (poOperMask != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(BigInteger.valueOf(poOperMask));
		}
		if (poOperResult != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			poOperResult.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		// Members are read in the same fixed order they were written, 0 through 3. A member whose
		// tag is absent is left at its null default.
		int seq_nr = dec.deserializeSequence();
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			poQosPolicyIngressList = new QAsnCarPolicyQosList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poQosPolicyIngressList.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			poQosPolicyEgressList = new QAsnCarPolicyQosList();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poQosPolicyEgressList.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			// The placeholder makes the mask present as 0 even if deserializeInteger returns null.
			poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			BigInteger value = dec.deserializeInteger();
			if (null != value) {
				// intValue keeps only the low 32 bits when a decoded value exceeds the int range.
				poOperMask = value.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			poOperResult = new QAsnSingleReturn();
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			poOperResult.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Prints an opening line, then each present member indented by indent + 2, then a closing
	 * brace at indent with no newline, so an enclosing printer can append a comma.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		if (poQosPolicyIngressList != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poQosPolicyIngressList = ");
			poQosPolicyIngressList.print(os, indent + 2);
			os.println(',');
		}
		if (poQosPolicyEgressList != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poQosPolicyEgressList = ");
			poQosPolicyEgressList.print(os, indent + 2);
			os.println(',');
		}
		if (poOperMask != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poOperMask = ");
			os.print(poOperMask.toString());
			os.println(',');
		}
		if (poOperResult != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poOperResult = ");
			poOperResult.print(os, indent + 2);
			// The last member ends with a bare newline. If poOperResult is absent, the previous
			// member's trailing comma stays.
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

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
