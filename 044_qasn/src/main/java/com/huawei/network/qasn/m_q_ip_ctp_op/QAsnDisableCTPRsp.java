/*
 * Holds the reply to a disable request: a result record that is always present and a list of
 * failed keys that is present only when non-null. serialize writes the result, then writes the
 * list under a tag built from (2, 0) if the list exists. deserialize reads in the same order and
 * creates the list only when the decoder finds that element. print and toString render the same
 * fields as indented text and skip an absent list.
 */
package com.huawei.network.qasn.m_q_ip_ctp_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDisableCTPRsp implements FStruct {

	// * =========================================================
	// *
	// * service execute result
	// *
	// *@ ref QAsnErrInfoReturn
	// * =========================================================
	public QAsnErrInfoReturn result;

	// * =========================================================
	// *
	// * ctp key list
	// * when some ctp key is disable fail, the ctp key stored in here
	// *
	// *@ ref QAsnUniResIDList
	// * =========================================================
	public QAsnUniResIDList polstFailedCtpKey;

	public QAsnDisableCTPRsp() {
		result = new QAsnErrInfoReturn();
		// Null here marks the failed-key list as absent, so serialize and print leave it out.
		polstFailedCtpKey = null;
	}

	public QAsnDisableCTPRsp(final QAsnDisableCTPRsp arg) {
		result = new QAsnErrInfoReturn(arg.result);
		// A null list in the source stays null in the copy, so it is still absent there; a null
		// arg throws NullPointerException.
		if (arg.polstFailedCtpKey != null) {
			polstFailedCtpKey = new QAsnUniResIDList(arg.polstFailedCtpKey);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		result.serialize(enc);
		if (polstFailedCtpKey != null) {
			// This tag has to equal the one deserialize checks with isNextOptional, because that
			// check alone decides whether the list is read back.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			polstFailedCtpKey.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		result.deserialize(dec);
		// The list is read when isNextOptional reports false; otherwise polstFailedCtpKey keeps
		// its current value, which is null after the default constructor but may still hold a list
		// from an earlier call on a reused object.
		if (false == dec.isNextOptional(Decoder.buildTag(2, 0))) {
			polstFailedCtpKey = new QAsnUniResIDList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			polstFailedCtpKey.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("result = ");
		result.print(os, indent + 2);
		os.println(',');
		if (polstFailedCtpKey != null) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("polstFailedCtpKey = ");
			polstFailedCtpKey.print(os, indent + 2);
			os.println();
		}
		for (ii = 0; ii < indent; ii++)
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
