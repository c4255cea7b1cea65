/*
 * Encodes and decodes a report that PW attributes were modified. It holds an optional octet-string
 * flag followed by a list of PW notification entries. serialize skips the flag when it is null,
 * and deserialize reads it only when isNextOptional returns false, so both keep the flag-then-list
 * order inside one sequence. The sequence is closed with finishedBy. print writes the fields as
 * indented text, and toString captures it.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnModifyPwNotifyInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnModifyPwAttrRpt implements FStruct {	
	/*
	 * 可选字段，带上下文标签[0]编码
	 */
	public byte [] poTaskFlag = null;
	
	/*
	 * Pw信息更新通告列表
	 */
	public QAsnModifyPwNotifyInfoList  pwNotifyInfoList = new QAsnModifyPwNotifyInfoList();

	public QAsnModifyPwAttrRpt() {
	}

	public QAsnModifyPwAttrRpt(
		QAsnModifyPwAttrRpt arg) {
		
		if(arg.poTaskFlag != null)
		{
			// The flag bytes are copied into a fresh array. The notification list is rebuilt
			// through its own copy constructor.
			poTaskFlag = new byte[arg.poTaskFlag.length];
			System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0,
				arg.poTaskFlag.length);
		}

		pwNotifyInfoList = new QAsnModifyPwNotifyInfoList(arg.pwNotifyInfoList);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();

		if (poTaskFlag != null)
		{
			// Set immediately before the octet string so that the tag from buildTag(2, 0) applies
			// to it alone.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(poTaskFlag);
		}

		pwNotifyInfoList.serialize(enc);

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();

		// If isNextOptional returns true, nothing is read for the flag and poTaskFlag keeps its
		// earlier value.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poTaskFlag = dec.deserializeOctetString();
		}

		pwNotifyInfoList.deserialize(dec);

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		if(poTaskFlag  != null)
		{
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
		os.print("pwNotifyInfoList = ");
		// The list prints at indent + 2. With indent 0, fields begin at column 2 and the closing
		// brace sits at column 0.
		pwNotifyInfoList.print(os, indent + 2);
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
