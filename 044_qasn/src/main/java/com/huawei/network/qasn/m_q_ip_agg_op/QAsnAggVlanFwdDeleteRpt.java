/*
 * Carries an optional byte-string flag and a QAsnAggVlanFwdKeyInfoList, encoding them as one
 * sequence and decoding them back in the same order through the Encoder or Decoder supplied.
 * finishedBy must get the number that opening the sequence returned, and the list handles its own
 * encoding in between. print lays the fields out two spaces deeper than the given indent, and
 * toString returns that dump as a string.
 */
package com.huawei.network.qasn.m_q_ip_agg_op;

import com.huawei.network.qasn.m_q_ip_agg_model.QAsnAggVlanFwdKeyInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnAggVlanFwdDeleteRpt implements FStruct {
	public byte[] poTaskFlag = null;
	public QAsnAggVlanFwdKeyInfoList vlanFwdKeyInfoList = new QAsnAggVlanFwdKeyInfoList();

	public QAsnAggVlanFwdDeleteRpt() {
	}

	public QAsnAggVlanFwdDeleteRpt(QAsnAggVlanFwdDeleteRpt arg) {
		// The copy gets its own flag array, so changing its bytes leaves the source untouched.
		if (arg.poTaskFlag != null) {
			this.poTaskFlag = new byte[arg.poTaskFlag.length];
			System.arraycopy(arg.poTaskFlag, 0, this.poTaskFlag, 0,
					arg.poTaskFlag.length);
		}
		this.vlanFwdKeyInfoList = new QAsnAggVlanFwdKeyInfoList(
				arg.vlanFwdKeyInfoList);
	}

	@Override
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		if (poTaskFlag != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(poTaskFlag);
		}
		vlanFwdKeyInfoList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poTaskFlag = dec.deserializeOctetString();
		}
		// Read after the optional flag, whether or not the flag was present.
		vlanFwdKeyInfoList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		if (poTaskFlag != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poTaskFlag = ");
			os.print(FStruFormat.convertToString(poTaskFlag));
			os.println(',');
		}
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("vlanFwdKeyInfoList = ");
		vlanFwdKeyInfoList.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		// No trailing newline, so a caller nesting this dump chooses what comes next.
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	@Override
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
