/*
 * Carries a SAP status report as an FStru sequence holding an optional octet-string flag tagged
 * (2, 0) and then a SAP list from the inventory model package. Encoding and decoding open a
 * sequence, treat the flag as present only when set or when the decoder reports it present, pass
 * the list to its own methods, and close with finishedBy. print and toString give the matching
 * text form.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAPList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnUpdateSapStatusRpt implements FStruct {
	/** 可选字段，为 null 时不编码 */
	public byte[] poTaskFlag;
	/** SAP状态列表 */
	public QAsnSAPList sapStatusList;


	public QAsnUpdateSapStatusRpt() {
		poTaskFlag = null;
		sapStatusList = new QAsnSAPList();

	}

	/**
	 * A null flag in arg gives a null flag here; otherwise a new array of the same length receives
	 * the bytes.
	 */
	public QAsnUpdateSapStatusRpt(QAsnUpdateSapStatusRpt arg) {
		if (arg.poTaskFlag != null) {
			poTaskFlag = new byte[arg.poTaskFlag.length];
			System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0, arg.poTaskFlag.length);
		}
		else {
			poTaskFlag = null;
		}

		sapStatusList = new QAsnSAPList(arg.sapStatusList);

	}


	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		if (poTaskFlag != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(poTaskFlag);
		}
		sapStatusList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// A flag decoded here replaces any earlier value; an absent flag leaves the field
		// unchanged.
		if (! dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poTaskFlag = dec.deserializeOctetString();
		}

		sapStatusList.deserialize(dec);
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
		os.print("sapStatusList = ");
		sapStatusList.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		// The closing brace is not followed by a newline, so an enclosing print decides the line
		// break.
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
