/*
 * Carries the reply to the network element query: an AsnOTNCtrlDomainNeAttrsList of element
 * attributes followed by an AsnSingleReturn errCode, encoded as a SEQUENCE. The default
 * constructor creates both parts, deserialize fills them in place, and each part handles its own
 * encoding.
 */
package com.huawei.nglct.nedomain.asn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnQueryOTNCtrlDomainNEsRsp implements FStruct {

	public AsnOTNCtrlDomainNeAttrsList otnCtrlDomainNes; // 网元属性列表
	public com.huawei.network.qasn.asnutil.AsnSingleReturn errCode; // 操作结果

	public AsnQueryOTNCtrlDomainNEsRsp() {
		this.otnCtrlDomainNes = new AsnOTNCtrlDomainNeAttrsList();
		this.errCode = new com.huawei.network.qasn.asnutil.AsnSingleReturn();
	}

	/**
	 * Builds a new list and a new errCode from the source's; the list constructor shares the
	 * element objects, so elements stay linked between the two replies.
	 */
	public AsnQueryOTNCtrlDomainNEsRsp(AsnQueryOTNCtrlDomainNEsRsp arg) {
		this.otnCtrlDomainNes = new AsnOTNCtrlDomainNeAttrsList(
				arg.otnCtrlDomainNes);
		this.errCode = new com.huawei.network.qasn.asnutil.AsnSingleReturn(
				arg.errCode);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		this.otnCtrlDomainNes.serialize(enc);
		this.errCode.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	/**
	 * The element list is decoded in place and appends its entries, so decoding twice into the
	 * same reply accumulates entries.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.otnCtrlDomainNes.deserialize(dec);
		this.errCode.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		int ii = 0;
		for (; ii < indent + 2; ii++)
			os.print(' ');
		os.print("otnCtrlDomainNes = ");
		this.otnCtrlDomainNes.print(os, indent + 2);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("errCode = ");
		this.errCode.print(os, indent + 2);
		os.println();
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		this.print(os, 0);
	}
}
