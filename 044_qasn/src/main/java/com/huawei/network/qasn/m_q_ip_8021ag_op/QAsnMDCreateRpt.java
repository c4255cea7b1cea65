/*
 * Wraps an MD list and an optional task flag as one encodable sequence, handling the list before
 * the flag in both directions. The flag is written only when taskFlag is non-null and uses the
 * implicit (2, 0) tag, which deserialize checks for before reading. print produces an indented
 * text form, and toString captures that output as a string.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnMDBaseList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnMDCreateRpt implements FStruct {
	public QAsnMDCreateRpt() {
	}

	/**
	 * The MD list is copied through its own copy constructor. The flag is copied into a new array
	 * of equal length, so the two objects keep separate bytes.
	 */
	public QAsnMDCreateRpt(QAsnMDCreateRpt o) {
		lstMDInfo = new QAsnMDBaseList(o.lstMDInfo);
		if (o.taskFlag != null) {
			taskFlag = new byte[o.taskFlag.length];
			System.arraycopy(o.taskFlag, 0, taskFlag, 0, o.taskFlag.length);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		// This number must be handed to finishedBy after the optional flag, so that both members
		// fall inside the sequence.
		int seq_nr = enc.serializeSequence();
		// encode lstMDInfo
		lstMDInfo.serialize(enc);
		// optional taskFlag
		if (taskFlag != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(taskFlag);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// decode lstMDInfo
		lstMDInfo.deserialize(dec);
		// optional taskFlag
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			// Replaces taskFlag only when the tagged value was present. An absent tag leaves the
			// earlier value in place.
			taskFlag = dec.deserializeOctetString();
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * The nested list prints at offset + 2. With offset 4, member names get 6 spaces of indent and
	 * the brace gets 4.
	 */
	public void print(PrintStream os, int offset) {
		int ii;
		os.println("{ -- SEQUENCE --");
		// print lstMDInfo
		for (ii = 0; ii < offset + 2; ii++) {
			os.print(' ');
		}
		os.print("lstMDInfo = ");
		lstMDInfo.print(os, offset + 2);
		os.println(',');
		// print taskFlag
		if (taskFlag != null) {
			for (ii = 0; ii < offset + 2; ii++) {
				os.print(' ');
			}
			os.print("taskFlag = ");
			os.print(FStruFormat.convertToString(taskFlag));
			os.println();
		}
		for (ii = 0; ii < offset; ii++) {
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

	// ***** field definitions ****************************
	// field variable declaration: lstMDInfo
	public QAsnMDBaseList lstMDInfo = new QAsnMDBaseList();
	// field variable declaration: taskFlag
	public byte[] taskFlag = null;
}
