/*
 * Describes one port in the activated-port list: an optional VNT link id, a required LTP id, a
 * required port index and an optional name. Encoding writes them in that order inside one
 * sequence, and only the two optional byte strings are tagged, with (2, 0) and (2, 1). Decoding,
 * copying and printing follow the same order and skip the optional fields when they are null or
 * absent.
 */
package com.huawei.network.qasn.inventory_evpn_ip_link;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/** 
 * 激活端口列表中的端口.<br/> 
 */
public class QueriedLinkPort implements FStruct {
	/** 
	 * VNT链路名<br/> 
	 */
	public byte[] vntLinkId;
	/** 
	 * LTP ID<br/> 
	 */
	public byte[] ltpId;
	/** 
	 * 端口号<br/> 
	 */
	public QAsnUniResID portIndex;
	/** 
	 * 链路信息<br/> 
	 */
	public byte[] name;

	/**
	 * portIndex is created here so deserialize can fill it in place. ltpId stays null and must be
	 * set before the instance is copied, because the copy constructor reads its length.
	 */
	public QueriedLinkPort() {
		vntLinkId = null;
		portIndex = new QAsnUniResID();
		name = null;
	}

	/**
	 * Constructor. Makes a deep copy. Throws NullPointerException if the
	 * argument points to null.
	 */
	public QueriedLinkPort(QueriedLinkPort arg) {
		if (arg.vntLinkId != null) {
			vntLinkId = new byte[arg.vntLinkId.length];
			System.arraycopy(arg.vntLinkId, 0, vntLinkId, 0, arg.vntLinkId.length);
		}
		// ltpId is mandatory: it is cloned without a null check, unlike the two optional arrays
		// around it.
		ltpId = new byte[arg.ltpId.length];
		System.arraycopy(arg.ltpId, 0, ltpId, 0, arg.ltpId.length);
		portIndex = new QAsnUniResID(arg.portIndex);
		if (arg.name != null) {
			name = new byte[arg.name.length];
			System.arraycopy(arg.name, 0, name, 0, arg.name.length);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr;

		seq_nr = enc.serializeSequence();

		if (vntLinkId != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));

			enc.serializeOctetString(vntLinkId);
		}

		enc.serializeOctetString(ltpId);

		portIndex.serialize(enc);

		if (name != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));

			enc.serializeOctetString(name);
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr;

		seq_nr = dec.deserializeSequence();

		// Tag numbers restart at 0 in each structure, so (2, 0) here refers only to this sequence.
		// Optional fields that are absent from the input keep their old values.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));

			vntLinkId = dec.deserializeOctetString();
		}

		ltpId = dec.deserializeOctetString();

		// portIndex decodes into the object made by the constructor, so it must be non-null.
		portIndex.deserialize(dec);

		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			dec.setNextImplicit(Decoder.buildTag(2, 1));

			name = dec.deserializeOctetString();
		}

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int ii;

		os.println("{ -- SEQUENCE --");

		if (vntLinkId != null) {
			for (ii = 0; ii < (indent + 2); ++ii) {
				os.print(' ');
			}

			os.print("vntLinkId = ");

			os.print(FStruFormat.convertToString(vntLinkId));

			os.println(',');
		}

		for (ii = 0; ii < (indent + 2); ++ii) {
			os.print(' ');
		}

		os.print("ltpId = ");

		os.print(FStruFormat.convertToString(ltpId));

		os.println(',');

		for (ii = 0; ii < (indent + 2); ++ii) {
			os.print(' ');
		}

		os.print("portIndex = ");

		portIndex.print(os, indent + 2);

		os.println(',');

		// name is the last field, so it ends with a bare newline. When name is absent, the
		// portIndex entry with its trailing comma is the last line before the closing brace.
		if (name != null) {
			for (ii = 0; ii < (indent + 2); ++ii) {
				os.print(' ');
			}

			os.print("name = ");

			os.print(FStruFormat.convertToString(name));

			os.println();
		}

		for (ii = 0; ii < indent; ++ii) {
			os.print(' ');
		}

		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	@Override
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
