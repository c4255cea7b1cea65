/*
 * Holds a response with an optional opcode byte string, a required result record and an optional
 * string list of opcodes, and converts it to and from an encoded sequence. The two optional fields
 * carry implicit tags (2, 0) and (2, 1) and are written only when non-null, with the result always
 * written between them. deserialize follows the same order and creates the list only when its
 * branch is taken. print leaves out optional fields that are not set.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnQueryOpcodeRsp implements FStruct {
	public byte[] postrOpcode;
	public QAsnErrInfoReturn poResult;
	public QAsnStrList polstOpcode;

	public QAsnQueryOpcodeRsp() {
		postrOpcode = null;
		poResult = new QAsnErrInfoReturn();
		polstOpcode = null;
	}

	/**
	 * Copies each optional field only when the source has it, so a null field stays null. The
	 * result record is always copied through its own copy constructor, so it must be non-null in
	 * the source.
	 */
	public QAsnQueryOpcodeRsp(final QAsnQueryOpcodeRsp arg) {
		if (arg.postrOpcode != null) {
			postrOpcode = new byte[arg.postrOpcode.length];
			System.arraycopy(arg.postrOpcode, 0, postrOpcode, 0,
					arg.postrOpcode.length);
		}
		poResult = new QAsnErrInfoReturn(arg.poResult);
		if (arg.polstOpcode != null)
			polstOpcode = new QAsnStrList(arg.polstOpcode);
	}

	public void serialize(final Encoder enc) throws FStruException {
		final int seq_nr = enc.serializeSequence();

		if (postrOpcode != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(postrOpcode);
		}
		poResult.serialize(enc);
		if (polstOpcode != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			polstOpcode.serialize(enc);
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(final Decoder dec) throws FStruException {
		final int seq_nr = dec.deserializeSequence();

		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			postrOpcode = dec.deserializeOctetString();
		}
		poResult.deserialize(dec);
		// The list is created here because the no-arg constructor leaves it null. setNextImplicit
		// must come right before the read so that the list is decoded under tag (2, 1).
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			polstOpcode = new QAsnStrList();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			polstOpcode.deserialize(dec);
		}

		dec.finishedBy(seq_nr);
	}

	public void print(final PrintStream os, final int indent) {
		os.println("{ -- SEQUENCE --");

		// postrOpcode
		if (postrOpcode != null) {
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("postrOpcode = ");
			os.print(FStruFormat.convertToString(postrOpcode));
			os.println(',');
		}

		// poResult
		{
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poResult = ");
			poResult.print(os, indent + 2);
			os.println(',');
		}

		// polstOpcode
		if (polstOpcode != null) {
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("polstOpcode = ");
			polstOpcode.print(os, indent + 2);
			os.println();
		}

		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	public void print(final PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		final PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
