/*
 * Groups seven integer tunnel backup settings, ending with an operation mask, and encodes them as
 * one sequence of integers in declaration order. deserialize reads them back in that same order.
 * Any integer the decoder does not supply keeps its current value, which is -1 for a freshly
 * constructed object. The copy constructor copies all seven values directly, since no field is a
 * reference. print lays them out one per line, and toString returns that layout as a String.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnTunnelBackupAttr implements FStruct {
	public int iBackupType = -1;
	public int iWtrInterval = -1;
	public int iEnableBesteff = -1;
	public int iRevertiveMode = -1;
	public int iEnableOverlapPath = -1;
	public int iEnableFrrInUse = -1;
	public int iOperMask = -1;

	public QAsnSdnTunnelBackupAttr() {
	}

	public QAsnSdnTunnelBackupAttr(QAsnSdnTunnelBackupAttr arg) {
		this.iBackupType = arg.iBackupType;
		this.iWtrInterval = arg.iWtrInterval;
		this.iEnableBesteff = arg.iEnableBesteff;
		this.iRevertiveMode = arg.iRevertiveMode;
		this.iEnableOverlapPath = arg.iEnableOverlapPath;
		this.iEnableFrrInUse = arg.iEnableFrrInUse;
		this.iOperMask = arg.iOperMask;
	}

	/**
	 * Each int is widened with BigInteger.valueOf, so -1 defaults are encoded as the integer -1
	 * rather than skipped.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(this.iBackupType));
		enc.serializeInteger(BigInteger.valueOf(this.iWtrInterval));
		enc.serializeInteger(BigInteger.valueOf(this.iEnableBesteff));
		enc.serializeInteger(BigInteger.valueOf(this.iRevertiveMode));
		enc.serializeInteger(BigInteger.valueOf(this.iEnableOverlapPath));
		enc.serializeInteger(BigInteger.valueOf(this.iEnableFrrInUse));
		enc.serializeInteger(BigInteger.valueOf(this.iOperMask));
		enc.finishedBy(seq_nr);
	}

	/**
	 * Reads seven integers inside one sequence, in the order serialize wrote them, then closes
	 * with the sequence number.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		if (null != bi) {
			this.iBackupType = bi.intValue();
		}
		// The single bi variable is reused for each field, and every assignment is guarded so a
		// missing value never overwrites the field. intValue keeps the low 32 bits, so for example
		// 4294967301 (2^32 + 5) becomes 5.
		bi = dec.deserializeInteger();
		if (null != bi) {
			this.iWtrInterval = bi.intValue();
		}
		bi = dec.deserializeInteger();
		if (null != bi) {
			this.iEnableBesteff = bi.intValue();
		}
		bi = dec.deserializeInteger();
		if (null != bi) {
			this.iRevertiveMode = bi.intValue();
		}
		bi = dec.deserializeInteger();
		if (null != bi) {
			this.iEnableOverlapPath = bi.intValue();
		}
		bi = dec.deserializeInteger();
		if (null != bi) {
			this.iEnableFrrInUse = bi.intValue();
		}
		bi = dec.deserializeInteger();
		if (null != bi) {
			this.iOperMask = bi.intValue();
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Fields print in the same order they are encoded, each at indent + 2 spaces. With indent 4
	 * the fields start at column 6 and the closing brace at column 4. No newline follows the
	 * brace, so an enclosing printer such as the list's can add a comma or its own line break.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iBackupType = ");
		os.print(this.iBackupType);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iWtrInterval = ");
		os.print(this.iWtrInterval);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iEnableBesteff = ");
		os.print(this.iEnableBesteff);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iRevertiveMode = ");
		os.print(this.iRevertiveMode);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iEnableOverlapPath = ");
		os.print(this.iEnableOverlapPath);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iEnableFrrInUse = ");
		os.print(this.iEnableFrrInUse);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iOperMask = ");
		os.print(this.iOperMask);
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
	 * Prints at indent 0 into a buffer, which is then decoded with the platform default charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
