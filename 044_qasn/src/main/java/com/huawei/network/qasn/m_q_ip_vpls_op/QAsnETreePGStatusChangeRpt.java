/*
 * Reports a task flag together with a list of protection group statuses, encoded as one sequence
 * with the byte array first and the list second. deserialize must read them in that same order.
 * The copy constructor clones both, and print and toString give a readable layout of the two
 * fields.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

import com.huawei.network.qasn.m_q_ip_vpls_model.QAsnETreePGStatusList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnETreePGStatusChangeRpt implements FStruct {
	public byte[] strTaskFlag;
	public QAsnETreePGStatusList lstProtectGroupStatus = new QAsnETreePGStatusList();
	public QAsnETreePGStatusChangeRpt() {
	}
	/**
	 * The byte array is copied first into a new buffer of the same length, so arg.strTaskFlag must
	 * be non-null; the list is then copied through its own copy constructor.
	 */
	public QAsnETreePGStatusChangeRpt (QAsnETreePGStatusChangeRpt arg) {
		this.strTaskFlag = new byte[arg.strTaskFlag.length];
		System.arraycopy(arg.strTaskFlag, 0, this.strTaskFlag, 0, arg.strTaskFlag.length);
		this.lstProtectGroupStatus = new QAsnETreePGStatusList(arg.lstProtectGroupStatus);
	}
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(strTaskFlag);
		lstProtectGroupStatus.serialize(enc);
		enc.finishedBy(seq_nr);
	}
	/**
	 * The list is filled in place after strTaskFlag is replaced, which mirrors the order used in
	 * serialize.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		strTaskFlag = dec.deserializeOctetString();
		lstProtectGroupStatus.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * With indent 0 the task flag and the list each sit two spaces in, the list's nested lines are
	 * indented by 2, and the closing brace has no newline after it.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("strTaskFlag = ");
		os.print(FStruFormat.convertToString(strTaskFlag));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("lstProtectGroupStatus = ");
		lstProtectGroupStatus.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ++ii) {
			os.print(' ');
		}
		os.print('}');
	}
	public void print(PrintStream os) {
		print(os, 0);
	}
	/**
	 * The PrintStream is closed before the buffer is read so that all printed output is flushed
	 * into it.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
