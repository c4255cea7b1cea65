/*
 * Holds a ping test case: a resource key and ping parameters that are always present, plus
 * optional extra configuration that is encoded only when non-null, under implicit tag (2, 0).
 * serialize and deserialize walk the members in that order, and print nests each member's own
 * printout two spaces deeper.
 */
package com.huawei.network.qasn.m_q_ip_testdiag_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnPingParam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnICMPPingCaseInfo implements FStruct {
	public QAsnUniResID oVrfKey;
	public QAsnPingParam param;
	public QAsnICMPPingConfOtherInfo poIcmpPingConfInfo;

	public QAsnICMPPingCaseInfo() {
		this.oVrfKey = new QAsnUniResID();
		this.param = new QAsnPingParam();
		this.poIcmpPingConfInfo = null;
	}

	/**
	 * Builds new member objects from the source's members through their copy constructors, and
	 * copies the optional member only when the source has one.
	 */
	public QAsnICMPPingCaseInfo(QAsnICMPPingCaseInfo copy) {
		this.oVrfKey = new QAsnUniResID();
		this.param = new QAsnPingParam();
		this.poIcmpPingConfInfo = null;
		this.oVrfKey = new QAsnUniResID(copy.oVrfKey);
		this.param = new QAsnPingParam(copy.param);
		if(copy.poIcmpPingConfInfo != null) {
			this.poIcmpPingConfInfo = new QAsnICMPPingConfOtherInfo(copy.poIcmpPingConfInfo);
		}

	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		this.oVrfKey.serialize(enc);
		this.param.serialize(enc);
		if(this.poIcmpPingConfInfo != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			this.poIcmpPingConfInfo.serialize(enc);
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// Decodes into the member objects the constructor already allocated, so oVrfKey and param
		// are never null here.
		this.oVrfKey.deserialize(dec);
		this.param.deserialize(dec);
		// A new sub-object is made only when its tag comes next; otherwise the field keeps its
		// prior value.
		if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			this.poIcmpPingConfInfo = new QAsnICMPPingConfOtherInfo();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			this.poIcmpPingConfInfo.deserialize(dec);
		}

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");

		for(int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}

		os.print("oVrfKey = ");
		// The nested print uses indent + 2, so its fields sit at indent + 4 and its closing brace
		// lines up with this field name.
		this.oVrfKey.print(os, indent + 2);
		os.println(',');

		for(int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}

		os.print("param = ");
		this.param.print(os, indent + 2);
		os.println(',');
		// The optional member ends its line without a comma, since it is the last field printed.
		if(this.poIcmpPingConfInfo != null) {
			for(int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}

			os.print("poIcmpPingConfInfo = ");
			this.poIcmpPingConfInfo.print(os, indent + 2);
			os.println();
		}

		for(int ii = 0; ii < indent; ++ii) {
			os.print(' ');
		}

		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
