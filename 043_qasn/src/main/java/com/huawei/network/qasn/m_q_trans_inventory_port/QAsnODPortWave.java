/*
 * Holds a QAsnPortExtendObj plus an optional BigInteger waveNum and an optional QAsnIntList
 * waveIDList, and encodes or decodes them as a sequence. Each optional field is written only when
 * it is non-null, under its own implicit tag, (2, 0) for waveNum and (2, 1) for waveIDList.
 * deserialize checks those tags in the same order, so the tags and their order must match between
 * the two methods. print leaves out null fields.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnODPortWave implements FStruct {

	public QAsnODPortWave() {}

	/**
	 * waveNum is shared rather than copied, which is harmless because BigInteger is immutable;
	 * waveIDList is rebuilt only when it is non-null.
	 */
	public QAsnODPortWave(QAsnODPortWave arg) { port = new QAsnPortExtendObj(arg.port); if (arg.waveNum != null) { waveNum = arg.waveNum; } if (arg.waveIDList != null) { waveIDList = new QAsnIntList(arg.waveIDList);  } }

	public QAsnPortExtendObj port = new QAsnPortExtendObj();
	public BigInteger waveNum = null;
	public QAsnIntList waveIDList = null;

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		port.serialize(enc);
		// Null fields are left out of the encoding, so the receiver sees them as absent rather
		// than as zero or empty.
		if (waveNum != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(waveNum);
		}
		if (waveIDList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			waveIDList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		port.deserialize(dec);
		// An absent element leaves its field unchanged, null on a fresh object, so a later
		// serialize leaves it out again.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			waveNum = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			// A new list is made before decoding because the field may still be null, and the
			// decoded entries go into that new list.
			waveIDList = new QAsnIntList();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			waveIDList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
		os.print("port = "); port.print(os, indent + 2); os.println(',');

		if (waveNum != null) {
			for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
			os.print("waveNum = "); os.print(waveNum.toString()); os.println(',');
		}
		if (waveIDList != null) {
			for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
			os.print("waveIDList = "); waveIDList.print(os, indent + 2); os.println();
		}

		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

	@Override
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
