/*
 * Wraps an optional byte-string flag and a QAsnAggPwKeyList as one encoded sequence; serialize
 * writes them and deserialize reads them in the same order. The flag is encoded only when
 * non-null. It is read back only when the decoder's isNextOptional check for its tag returns
 * false, so on a new object an absent flag stays null after a round trip. print writes a nested
 * text dump, and toString returns it.
 */
package com.huawei.network.qasn.m_q_ip_agg_op;

import com.huawei.network.qasn.m_q_ip_agg_model.QAsnAggPwKeyList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnAggPwDeleteRpt implements FStruct {
	public byte[] poTaskFlag = null;
	public QAsnAggPwKeyList pwKeyList = new QAsnAggPwKeyList();

	public QAsnAggPwDeleteRpt() {
	}

	/**
	 * The flag gets a new byte array, and the list is built by the list type's own copy
	 * constructor.
	 */
	public QAsnAggPwDeleteRpt(QAsnAggPwDeleteRpt arg) {
		if (arg.poTaskFlag != null) {
			this.poTaskFlag = new byte[arg.poTaskFlag.length];
			System.arraycopy(arg.poTaskFlag, 0, this.poTaskFlag, 0,
					arg.poTaskFlag.length);
		}
		this.pwKeyList = new QAsnAggPwKeyList(arg.pwKeyList);
	}

	@Override
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		if (poTaskFlag != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(poTaskFlag);
		}
		pwKeyList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			// Tells the decoder to expect the implicit tag in place of the octet string's usual
			// one.
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poTaskFlag = dec.deserializeOctetString();
		}
		pwKeyList.deserialize(dec);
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
		os.print("pwKeyList = ");
		pwKeyList.print(os, indent + 2);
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
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
