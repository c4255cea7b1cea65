/*
 * Carries a PWE3 service status report as an FStru sequence of an optional octet-string flag
 * tagged (2, 0) followed by a service status list. serialize writes the flag only when non-null,
 * deserialize reads it only when the decoder does not report it optional, and both delegate the
 * list to its own methods before finishedBy closes the sequence. print builds indented text, and
 * toString collects it.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwe3ServieStatusList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnUpdatePwe3ServiceStatusRpt implements FStruct {
	/** 可选字段，为 null 时不编码 */
	public byte[] poTaskFlag;
	/** PWE3业务状态列表 */
	public QAsnPwe3ServieStatusList statusList;


	public QAsnUpdatePwe3ServiceStatusRpt() {
		poTaskFlag = null;
		statusList = new QAsnPwe3ServieStatusList();

	}

	/**
	 * Gives the copy its own flag array and a list built by the list's copy constructor.
	 */
	public QAsnUpdatePwe3ServiceStatusRpt(QAsnUpdatePwe3ServiceStatusRpt arg) {
		if (arg.poTaskFlag != null) {
			poTaskFlag = new byte[arg.poTaskFlag.length];
			System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0, arg.poTaskFlag.length);
		}
		else {
			poTaskFlag = null;
		}

		statusList = new QAsnPwe3ServieStatusList(arg.statusList);

	}


	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		if (poTaskFlag != null) {
			// Tagging is implicit and applies to the next written value, so the order of these two
			// lines matters.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(poTaskFlag);
		}
		statusList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// The decode side checks for the same (2, 0) tag that serialize uses, so changing one tag
		// means changing both.
		if (! dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poTaskFlag = dec.deserializeOctetString();
		}

		statusList.deserialize(dec);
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
		os.print("statusList = ");
		statusList.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * Prints into an in-memory buffer, then decodes the bytes with the platform default charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
