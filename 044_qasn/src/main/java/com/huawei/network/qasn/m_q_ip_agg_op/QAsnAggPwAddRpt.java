/*
 * Pairs an optional byte-string flag with a QAsnAggPwInfoList and converts the pair to and from an
 * encoded sequence through the Encoder or Decoder passed in. The flag, when present, goes first
 * under an implicit tag, and then the list encodes itself. deserialize reads in the same order, so
 * reordering one side breaks the other. print and toString give a readable nested dump.
 */
package com.huawei.network.qasn.m_q_ip_agg_op;

import com.huawei.network.qasn.m_q_ip_agg_model.QAsnAggPwInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnAggPwAddRpt implements FStruct {
	/**
	 * Null means the flag is left out of the encoding and out of the printed form.
	 */
	public byte[] poTaskFlag = null;
	public QAsnAggPwInfoList pwInfoList = new QAsnAggPwInfoList();

	public QAsnAggPwAddRpt() {
	}

	public QAsnAggPwAddRpt(QAsnAggPwAddRpt arg) {
		if (arg.poTaskFlag != null) {
			this.poTaskFlag = new byte[arg.poTaskFlag.length];
			System.arraycopy(arg.poTaskFlag, 0, this.poTaskFlag, 0,
					arg.poTaskFlag.length);
		}
		this.pwInfoList = new QAsnAggPwInfoList(arg.pwInfoList);
	}

	@Override
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		if (poTaskFlag != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(poTaskFlag);
		}
		pwInfoList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poTaskFlag = dec.deserializeOctetString();
		}
		pwInfoList.deserialize(dec);
		// Closes the sequence opened above, using the number it returned.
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
		os.print("pwInfoList = ");
		pwInfoList.print(os, indent + 2);
		// Ends the list's line so the closing brace starts on a new one.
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
