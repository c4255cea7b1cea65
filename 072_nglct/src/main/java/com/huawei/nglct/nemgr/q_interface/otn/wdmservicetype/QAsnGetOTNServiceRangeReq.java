/*
 * Holds a request with an operator ID and a list of port indexes to query. It is encoded, decoded
 * and printed as a sequence of exactly these two mandatory fields, in this fixed order.
 */
package com.huawei.nglct.nemgr.q_interface.otn.wdmservicetype;

import com.huawei.nglct.nemgr.q_interface.common.QAsnPortIndexList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * @Description：得到OTN单板（支路板、线路板）支持的业务类型请求
 */
@Deprecated
public class QAsnGetOTNServiceRangeReq implements FStruct {

	/**
	 * 操作员的ID值，由配置管理的用户管理部分进行分配，用于操作是否正常的辨识
	 */
	public BigInteger userID;

	/**
	 * 查询业务类型的端口号列表
	 */
	public QAsnPortIndexList portList = new QAsnPortIndexList();

	public QAsnGetOTNServiceRangeReq() {
	}

	/**
	 * userID is an immutable BigInteger, so both objects can hold the same reference. The port
	 * list goes through its own copy constructor, which gives the copy a distinct list object.
	 */
	public QAsnGetOTNServiceRangeReq(QAsnGetOTNServiceRangeReq arg) {
		userID = arg.userID;
		portList = new QAsnPortIndexList(arg.portList);
	}

	@Override
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(userID);
		portList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException {
		// Fields are read in the order serialize wrote them. portList decodes into the instance
		// created at field initialisation, not into a new one.
		int seq_nr = dec.deserializeSequence();
		userID = dec.deserializeInteger();
		portList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	@Override
	public void print(PrintStream os, int indent) {
		// With indent 0 this prints a header line, then "  userID = 5," and "  portList = ..."
		// each indented two spaces, then a newline and a closing brace at column 0 with no
		// trailing newline.
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("userID = ");
		os.print(userID.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("portList = ");
		portList.print(os, indent + 2);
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
