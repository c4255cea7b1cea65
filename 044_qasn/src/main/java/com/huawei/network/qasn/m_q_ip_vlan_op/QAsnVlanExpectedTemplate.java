/*
 * Groups six optional QAsnColumn values for a VLAN and converts them to and from a SEQUENCE with
 * the Encoder and Decoder, plus an indented text dump. A null field means absent: serialize skips
 * it, and deserialize leaves it untouched when isNextOptional reports its tag missing. Fields use
 * implicit tags buildTag(2, n), with n running from 0 to 5 in declaration order, and both methods
 * walk them in that order. Adding or reordering a field therefore means changing serialize,
 * deserialize, print and the copy constructor together.
 */
package com.huawei.network.qasn.m_q_ip_vlan_op;

import com.huawei.network.qasn.m_q_common.QAsnColumn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVlanExpectedTemplate implements FStruct {
	public QAsnColumn vlanDesc = null;
	public QAsnColumn vlanType = null;
	public QAsnColumn existIf = null;
	public QAsnColumn whetherMacLearn = null;
	public QAsnColumn subVlanIDList = null;
	public QAsnColumn portList = null;

	public QAsnVlanExpectedTemplate() {
	};

	/** copy constructor */
	public QAsnVlanExpectedTemplate(QAsnVlanExpectedTemplate arg) {
		// A new QAsnColumn is built from each present column, so the copy does not hold arg's
		// column objects themselves.
		if (arg.vlanDesc != null)
			vlanDesc = new QAsnColumn(arg.vlanDesc);

		if (arg.vlanType != null)
			vlanType = new QAsnColumn(arg.vlanType);

		if (arg.existIf != null)
			existIf = new QAsnColumn(arg.existIf);

		if (arg.whetherMacLearn != null)
			whetherMacLearn = new QAsnColumn(arg.whetherMacLearn);

		if (arg.subVlanIDList != null)
			subVlanIDList = new QAsnColumn(arg.subVlanIDList);

		if (arg.portList != null)
			portList = new QAsnColumn(arg.portList);

	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		if (vlanDesc != null) {
			// The tag set here applies to the next element written. Its number is what lets
			// deserialize tell which optional field is present, since any subset of the six may be
			// missing.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			vlanDesc.serialize(enc);
		}
		if (vlanType != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			vlanType.serialize(enc);
		}
		if (existIf != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			existIf.serialize(enc);
		}
		if (whetherMacLearn != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			whetherMacLearn.serialize(enc);
		}
		if (subVlanIDList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			subVlanIDList.serialize(enc);
		}
		if (portList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			portList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			// A column is created only when its tag is found. It is filled after setNextImplicit
			// so that the decoder expects the same implicit tag that serialize wrote.
			vlanDesc = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			vlanDesc.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			vlanType = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			vlanType.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			existIf = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			existIf.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			whetherMacLearn = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			whetherMacLearn.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			subVlanIDList = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			subVlanIDList.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
			portList = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			portList.deserialize(dec);
		}
		// finishedBy closes the sequence opened above, using the number returned by
		// deserializeSequence.
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		// The opening brace goes on the current line. Each present field then goes on its own line
		// at indent + 2, and the closing brace goes at indent with no newline, so callers can
		// follow it with a comma.
		os.println("{ -- SEQUENCE --");
		if (vlanDesc != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("vlanDesc = ");
			vlanDesc.print(os, indent + 2);
			os.println(',');
		}

		if (vlanType != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("vlanType = ");
			vlanType.print(os, indent + 2);
			os.println(',');
		}

		if (existIf != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("existIf = ");
			existIf.print(os, indent + 2);
			os.println(',');
		}

		if (whetherMacLearn != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("whetherMacLearn = ");
			whetherMacLearn.print(os, indent + 2);
			os.println(',');
		}

		if (subVlanIDList != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("subVlanIDList = ");
			subVlanIDList.print(os, indent + 2);
			os.println(',');
		}

		if (portList != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("portList = ");
			portList.print(os, indent + 2);
			// portList ends with a newline instead of a comma. When portList is null, the last
			// field printed keeps its trailing comma.
			os.println();
		}

		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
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
