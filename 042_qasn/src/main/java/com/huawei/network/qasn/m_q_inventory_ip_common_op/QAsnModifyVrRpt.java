/*
 * Holds a report with the same shape as the delete report: a mandatory lstNeVrInfo list, then an
 * optional poTaskFlag octet string under the implicit tag built from (2, 0). serialize writes
 * these fields in order inside one SEQUENCE, and deserialize must read them back in that same
 * order. print renders the indented text, and toString returns it as a String.
 */
package com.huawei.network.qasn.m_q_inventory_ip_common_op;

import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnNeVrInfoList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnModifyVrRpt implements FStruct {

	public QAsnNeVrInfoList lstNeVrInfo; // mandatory
	/**
	 * Optional. null marks the field as absent, and the serialize, deserialize and print methods
	 * all test for null before touching it.
	 */
	public byte[] poTaskFlag;

	public QAsnModifyVrRpt() {
		this.lstNeVrInfo = new QAsnNeVrInfoList();
		this.poTaskFlag = null;
	}

	public QAsnModifyVrRpt(QAsnModifyVrRpt arg) {
		this.lstNeVrInfo = new QAsnNeVrInfoList(arg.lstNeVrInfo);
		// The copy gets its own byte array, so later edits to arg's flag bytes do not reach this
		// object.
		if (arg.poTaskFlag != null) {
			this.poTaskFlag = new byte[arg.poTaskFlag.length];
			System.arraycopy(arg.poTaskFlag, 0, this.poTaskFlag, 0, arg.poTaskFlag.length);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		this.lstNeVrInfo.serialize(enc);
		if (this.poTaskFlag != null) {
			// Setting the implicit tag right before the write marks only this optional field. The
			// decoder looks for that same tag to tell whether the field is present.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(this.poTaskFlag);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.lstNeVrInfo.deserialize(dec);
		// A false result from isNextOptional means the tagged flag is present and is read.
		// Otherwise the earlier value stays, which is null for a new object.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			this.poTaskFlag = dec.deserializeOctetString();
		}
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("lstNeVrInfo = ");
		this.lstNeVrInfo.print(os, indent + 2);
		os.println(',');
		if (this.poTaskFlag != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poTaskFlag = ");
			os.print(FStruFormat.convertToString(this.poTaskFlag));
			os.println();
		}
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
