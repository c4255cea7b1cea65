/*
 * Holds the service ranges for one OTN port: the port index plus the list of per-path ranges on
 * that port. Both fields are mandatory and are created at construction. They are encoded, decoded
 * and printed in the order portIndex, then pathServiceRangeList.
 */
package com.huawei.nglct.nemgr.q_interface.otn.wdmservicetype;

import com.huawei.nglct.nemgr.q_interface.common.QAsnPortIndex;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * @Description：OTN支路板或者线路板上支持的通道列表
 */
@Deprecated
public class QAsnOTNPortServiceRange implements FStruct {

	/**
	 * OTN线路板的逻辑端口号
	 */
	public QAsnPortIndex portIndex = new QAsnPortIndex();

	/**
	 * OTN线路板上通道支持的业务类型
	 */
	public QAsnOTNPathServiceRangeList pathServiceRangeList = new QAsnOTNPathServiceRangeList();

	public QAsnOTNPortServiceRange() {
	}

	/**
	 * New field objects come from the copy constructors. The path list copy still holds arg's own
	 * QAsnOTNPathServiceRange elements.
	 */
	public QAsnOTNPortServiceRange(QAsnOTNPortServiceRange arg) {
		portIndex = new QAsnPortIndex(arg.portIndex);
		pathServiceRangeList = new QAsnOTNPathServiceRangeList(arg.pathServiceRangeList);
	}

	@Override
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		portIndex.serialize(enc);
		pathServiceRangeList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// The decode order must match serialize, since the decoder reads the port index first and
		// then the sequence-of of path entries that follows it.
		portIndex.deserialize(dec);
		pathServiceRangeList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	@Override
	public void print(PrintStream os, int indent) {
		// With indent 2, nested fields start at four spaces and print their own contents at indent
		// 4. The closing brace returns to two spaces.
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("portIndex = ");
		portIndex.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("pathServiceRangeList = ");
		pathServiceRangeList.print(os, indent + 2);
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
