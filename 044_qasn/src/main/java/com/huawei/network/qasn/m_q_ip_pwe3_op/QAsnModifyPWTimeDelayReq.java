/*
 * Encodes and decodes a request to change PW time delays. It holds an optional octet-string flag
 * followed by a list of delay entries, with no user ID. serialize writes the flag only when it is
 * non-null, then the list, and deserialize reads them back in that order within one sequence
 * closed by finishedBy. print and toString give an indented text view of the same fields.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPWTimeDelayList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnModifyPWTimeDelayReq implements FStruct {	
	/*
	 * 可选字段，带上下文标签[0]编码
	 */
	public byte [] poTaskFlag = null;
	
	/*
	 * 时延信息列表
	 */
	public QAsnPWTimeDelayList  lstPwTimeDelay = new QAsnPWTimeDelayList();

	public QAsnModifyPWTimeDelayReq() {
	}

	public QAsnModifyPWTimeDelayReq(
		QAsnModifyPWTimeDelayReq arg) {
		
		if(arg.poTaskFlag != null)
		{
			// A new array of equal length receives the flag bytes, so the copy is independent of
			// the source's flag.
			poTaskFlag = new byte[arg.poTaskFlag.length];
			System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0,
				arg.poTaskFlag.length);
		}

		lstPwTimeDelay = new QAsnPWTimeDelayList(arg.lstPwTimeDelay);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();

		if (poTaskFlag != null)
		{
			// The implicit tag must come right before the octet string it applies to. A null flag
			// writes neither call.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(poTaskFlag);
		}

		lstPwTimeDelay.serialize(enc);

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();

		// The flag is read only when isNextOptional returns false. Otherwise poTaskFlag is not
		// assigned and keeps its prior value.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poTaskFlag = dec.deserializeOctetString();
		}

		lstPwTimeDelay.deserialize(dec);

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");

		// The flag line appears only when the flag is non-null. The delay list is printed last, at
		// indent + 2, with no trailing comma.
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
		os.print("lstPwTimeDelay = ");
		lstPwTimeDelay.print(os, indent + 2);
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
		// The captured bytes become a String using the platform default charset.
		return baos.toString();
	}

}
