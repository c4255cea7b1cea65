/*
 * Encodes and decodes a report of hard-pipe PWE3 bandwidth changes. It holds an optional
 * octet-string flag followed by the bandwidth modification list, with no user ID. serialize and
 * deserialize handle the two fields in the same order inside one sequence, and each closes it with
 * the number its opening call returned. print and toString give an indented text form of the same
 * fields.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnModifyHPPwe3BWList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnMdfHardPipePwe3BandwidthRpt implements FStruct {

	/*
	 * 可选字段，带上下文标签[0]编码
	 */
	public byte [] poTaskFlg  = null;
	
	/*
	 * 硬管道PWE3带宽修改列表
	 */
	public QAsnModifyHPPwe3BWList  hpPwe3BwList = new QAsnModifyHPPwe3BWList();	

	public QAsnMdfHardPipePwe3BandwidthRpt() {
	}

	public QAsnMdfHardPipePwe3BandwidthRpt(
		QAsnMdfHardPipePwe3BandwidthRpt arg) {

		if(arg.poTaskFlg != null)
		{
			// A null source flag leaves the copy's flag null. A present flag is copied byte for
			// byte into a new array.
			poTaskFlg = new byte[arg.poTaskFlg.length];
			System.arraycopy(arg.poTaskFlg, 0, poTaskFlg, 0,
				arg.poTaskFlg.length);
		}

		hpPwe3BwList = new QAsnModifyHPPwe3BWList(arg.hpPwe3BwList);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();

		// A null flag leaves the field out of the encoding. A zero-length array is still passed to
		// serializeOctetString.
		if (poTaskFlg != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(poTaskFlg);
		}

		hpPwe3BwList.serialize(enc);

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();

		// The flag must be decoded before the list so that the order matches serialize. If
		// isNextOptional returns true, poTaskFlg is not assigned.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poTaskFlg = dec.deserializeOctetString();
		}

		hpPwe3BwList.deserialize(dec);

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");

		// Without a flag, the output goes straight from the opening brace line to the list line.
		if(poTaskFlg != null)
		{
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poTaskFlg = ");
			os.print(FStruFormat.convertToString(poTaskFlg));
			os.println(',');
		}
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("hpPwe3BwList = ");
		hpPwe3BwList.print(os, indent + 2);
		os.println();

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
