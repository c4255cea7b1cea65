/*
 * Holds the reply to the service-range query: an error-info block paired with a per-port list of
 * OTN service ranges. Both fields are mandatory and are created up front. Encode, decode and print
 * all handle errInfo first and then the list.
 */
package com.huawei.nglct.nemgr.q_interface.otn.wdmservicetype;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * @Description：OTN单板支持的业务类型响应
 */
@Deprecated
public class QAsnGetOTNServiceRangeRsp implements FStruct {

	/**
	 * 错误码
	 */
	public QAsnErrInfoReturn errInfo = new QAsnErrInfoReturn();

	/**
	 * 单板支持的OTN业务类型列表
	 */
	public QAsnOTNPortServiceRangeList portServiceRangeList = new QAsnOTNPortServiceRangeList();

	public QAsnGetOTNServiceRangeRsp() {
	}

	/**
	 * Each field is built with new from arg's field, so the copy never holds arg's errInfo or list
	 * instance itself.
	 */
	public QAsnGetOTNServiceRangeRsp(QAsnGetOTNServiceRangeRsp arg) {
		errInfo = new QAsnErrInfoReturn(arg.errInfo);
		portServiceRangeList = new QAsnOTNPortServiceRangeList(arg.portServiceRangeList);
	}

	@Override
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		errInfo.serialize(enc);
		portServiceRangeList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// Both fields decode in place into the objects made at construction. Decoding the port
		// list appends its entries after any that list already holds.
		errInfo.deserialize(dec);
		portServiceRangeList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	@Override
	public void print(PrintStream os, int indent) {
		// Nested fields print at indent + 2. errInfo is followed by a comma and the list is not,
		// and the closing brace sits at the caller's indent.
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("errInfo = ");
		errInfo.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("portServiceRangeList = ");
		portServiceRangeList.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	@Override
	public void print(PrintStream os) {
		print(os, 0);
	}

}
