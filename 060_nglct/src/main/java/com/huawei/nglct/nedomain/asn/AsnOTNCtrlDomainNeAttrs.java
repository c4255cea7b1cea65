/*
 * Describes one network element's attributes, namely neID, neNodeID, a domainIDList and
 * ctrlStatus, and encodes them as a SEQUENCE through the fstru Encoder and Decoder. It is the
 * element type of AsnOTNCtrlDomainNeAttrsList, which calls its serialize, deserialize and print
 * for each entry. The default constructor creates the list so deserialize can fill it in place;
 * the three BigInteger fields start null.
 */
package com.huawei.nglct.nedomain.asn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnOTNCtrlDomainNeAttrs implements FStruct {

	public java.math.BigInteger neID; // 网元ID
	public java.math.BigInteger neNodeID; // 网元节点号
	public com.huawei.network.qasn.asnutil.AsnIntList domainIDList; // 所属域ID列表
	public java.math.BigInteger ctrlStatus;

	public AsnOTNCtrlDomainNeAttrs() {
		this.domainIDList = new com.huawei.network.qasn.asnutil.AsnIntList();
	}

	/**
	 * The BigInteger fields are shared, which is enough because BigInteger is immutable;
	 * domainIDList gets a new AsnIntList built from the source's.
	 */
	public AsnOTNCtrlDomainNeAttrs(AsnOTNCtrlDomainNeAttrs arg) {
		this.neID = arg.neID;
		this.neNodeID = arg.neNodeID;
		this.domainIDList = new com.huawei.network.qasn.asnutil.AsnIntList(
				arg.domainIDList);
		this.ctrlStatus = arg.ctrlStatus;
	}

	/**
	 * Order is neID, neNodeID, domainIDList, ctrlStatus; deserialize must read in exactly this
	 * order.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(this.neID);
		enc.serializeInteger(this.neNodeID);
		this.domainIDList.serialize(enc);
		enc.serializeInteger(this.ctrlStatus);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.neID = dec.deserializeInteger();
		this.neNodeID = dec.deserializeInteger();
		this.domainIDList.deserialize(dec);
		this.ctrlStatus = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}

	/**
	 * All three BigInteger fields are printed with toString, so they must be non-null; the nested
	 * list block is printed at indent + 2.
	 */
	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		int ii = 0;
		for (; ii < indent + 2; ii++)
			os.print(' ');
		os.print("neID = ");
		os.print(this.neID.toString());
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("neNodeID = ");
		os.print(this.neNodeID.toString());
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("domainID = ");
		this.domainIDList.print(os, indent + 2);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("ctrlStatus = ");
		os.print(this.ctrlStatus.toString());
		os.println();
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		this.print(os, 0);
	}
}
