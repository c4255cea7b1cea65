/*
 * Carries the response to an ATM monitoring object request: an integer result and the object ID
 * list, both mandatory and encoded as one sequence. There are no optional fields, so serialize,
 * deserialize and print each handle exactly these two fields, in this order.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * @类名 AsnPfmSetATMMonObjRsp
 * @描述 设置ATM监控对象参数响应
 */
@Deprecated
public class AsnPfmSetATMMonObjRsp implements FStruct {
	public AsnPfmSetATMMonObjRsp() {
	}

	/**
	 * result is a primitive and is copied by value, while the list is rebuilt through its copy
	 * constructor.
	 */
	public AsnPfmSetATMMonObjRsp(AsnPfmSetATMMonObjRsp arg) {
		this.result = arg.result;
		this.objIDList = new AsnPfmMonObjIDList(arg.objIDList);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(this.result);
		this.objIDList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	/**
	 * Reads in the order serialize writes, taking result as an int via deserializeIntegerAsInt.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.result = dec.deserializeIntegerAsInt();
		this.objIDList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: AsnPfmSetATMMonObjRsp --");
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("result = ");
		os.print(this.result);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("objIDList = ");
		this.objIDList.print(os, indent + 2);
		os.println();

		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * Defaults to 0 on a new instance until it is decoded or set.
	 */
	public int result;
	public AsnPfmMonObjIDList objIDList = new AsnPfmMonObjIDList();
}
