/*
 * Carries a VNT link report made of an optional task-flag byte string and a required list of
 * activated ports, and encodes, decodes, copies or prints it. The task flag is tagged (2, 0) and
 * written only when non-null. The list follows untagged and encodes itself inside the same
 * sequence, and each method handles the two fields in that order.
 */
package com.huawei.network.qasn.inventory_evpn_ip_link;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/** 
 * VNT链路上报信息.<br/> 
 */
public class QAsnVntLinkDataRpt implements FStruct {

	/** 
	 * 人工二阶段任务标识<br/> 
	 */
	public byte[] poTaskFlg;
	/** 
	 * 激活端口列表<br/> 
	 */
	public ActivedPortList activedPortList;

	/**
	 * activedPortList is created here because deserialize decodes into the existing object rather
	 * than creating a new one.
	 */
	public QAsnVntLinkDataRpt() {
		poTaskFlg = null;
		activedPortList = new ActivedPortList();
	}

	/**
	 * Constructor. Makes a deep copy. Throws NullPointerException if the
	 * argument points to null.
	 */
	public QAsnVntLinkDataRpt(QAsnVntLinkDataRpt arg) {
		if (arg.poTaskFlg != null) {
			poTaskFlg = new byte[arg.poTaskFlg.length];
			System.arraycopy(arg.poTaskFlg, 0, poTaskFlg, 0, arg.poTaskFlg.length);
		}
		// activedPortList is copied without a null check, so the source must hold a list.
		activedPortList = new ActivedPortList(arg.activedPortList);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr;

		seq_nr = enc.serializeSequence();

		if (poTaskFlg != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));

			enc.serializeOctetString(poTaskFlg);
		}

		activedPortList.serialize(enc);

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr;

		seq_nr = dec.deserializeSequence();

		// poTaskFlg is read only when isNextOptional returns false for tag (2, 0). Otherwise it
		// keeps its old value, so a reused instance is not cleared.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));

			poTaskFlg = dec.deserializeOctetString();
		}

		// Decodes into the list made by the constructor, so activedPortList must be non-null here.
		activedPortList.deserialize(dec);

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int ii;

		os.println("{ -- SEQUENCE --");

		if (poTaskFlg != null) {
			for (ii = 0; ii < (indent + 2); ++ii) {
				os.print(' ');
			}

			os.print("poTaskFlg = ");

			os.print(FStruFormat.convertToString(poTaskFlg));

			os.println(',');
		}

		for (ii = 0; ii < (indent + 2); ++ii) {
			os.print(' ');
		}

		os.print("activedPortList = ");

		activedPortList.print(os, indent + 2);

		os.println();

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
