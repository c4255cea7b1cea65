/*
 * Converts an optional byte-string flag and a QAsnAggVlanFwdInfoList to and from one encoded
 * sequence using the Encoder or Decoder passed in. The flag comes first and is encoded only when
 * non-null; the list always follows and encodes itself. deserialize mirrors this order before
 * finishedBy closes the sequence with the number its opening returned. print writes an indented
 * dump that toString captures.
 */
package com.huawei.network.qasn.m_q_ip_agg_op;

import com.huawei.network.qasn.m_q_ip_agg_model.QAsnAggVlanFwdInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnAggVlanFwdAddRpt implements FStruct {
	public byte[] poTaskFlag = null;
	public QAsnAggVlanFwdInfoList vlanFwdInfoList = new QAsnAggVlanFwdInfoList();

	public QAsnAggVlanFwdAddRpt() {
	}

	public QAsnAggVlanFwdAddRpt(QAsnAggVlanFwdAddRpt arg) {
		if (arg.poTaskFlag != null) {
			this.poTaskFlag = new byte[arg.poTaskFlag.length];
			System.arraycopy(arg.poTaskFlag, 0, this.poTaskFlag, 0,
					arg.poTaskFlag.length);
		}
		this.vlanFwdInfoList = new QAsnAggVlanFwdInfoList(arg.vlanFwdInfoList);
	}

	@Override
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		if (poTaskFlag != null) {
			// Called just before the octet string so that the tag from buildTag(2, 0) applies to
			// it; deserialize expects the same tag.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(poTaskFlag);
		}
		vlanFwdInfoList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poTaskFlag = dec.deserializeOctetString();
		}
		vlanFwdInfoList.deserialize(dec);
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
		os.print("vlanFwdInfoList = ");
		vlanFwdInfoList.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	@Override
	public String toString() {
		// print writes at indent 0, and ByteArrayOutputStream.toString decodes the bytes with the
		// platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
