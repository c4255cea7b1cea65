/*
 * Holds the reply to a port resource query: a result record and a port list that are always
 * present, plus an optional detail list and an optional integer flag. serialize writes result and
 * availablePortList without tags, then writes portInfoList under a tag built from (2, 0) and
 * isBoard under (2, 1) when they are non-null. deserialize reads the same items in the same order
 * and creates the optional ones only when the decoder finds them. print and toString show the same
 * content and skip absent fields.
 */
package com.huawei.network.qasn.m_q_ip_ctp_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfoList;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnPortBoardResList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetAtmPortResRsp implements FStruct {

	// * =========================================================
	// *
	// * 操作执行结果
	// *
	// *@ ref QAsnErrInfoReturn
	// * =========================================================

	public QAsnErrInfoReturn result;

	// * =========================================================
	// *
	// * 可用的端口列表
	// *
	// *@ ref QAsnPortBoardResList
	// * =========================================================

	public QAsnPortBoardResList availablePortList;

	// * =========================================================
	// *
	// * 端口信息列表
	// *
	// *@ ref QAsnPortDetailInfoList
	// * =========================================================

	public QAsnPortDetailInfoList portInfoList;

	// * =========================================================
	// *
	// * 是否包含光板信息
	// * =========================================================

	public Integer isBoard = null;

	public QAsnGetAtmPortResRsp() {
		result = new QAsnErrInfoReturn();
		// availablePortList is created up front because serialize, deserialize and print call it
		// without a null check; a null value here would make them throw NullPointerException.
		availablePortList = new QAsnPortBoardResList();
		portInfoList = null;
	}

	/**
	 * The result and both lists are rebuilt through their copy constructors, while isBoard, an
	 * immutable Integer, is shared. Absent optional fields stay null in the copy.
	 */
	public QAsnGetAtmPortResRsp(final QAsnGetAtmPortResRsp arg) {
		result = new QAsnErrInfoReturn(arg.result);
		availablePortList = new QAsnPortBoardResList(arg.availablePortList);
		if (arg.portInfoList != null){
			portInfoList = new QAsnPortDetailInfoList(arg.portInfoList);
		}
		if (arg.isBoard != null) {
			isBoard = arg.isBoard;
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		result.serialize(enc);
		availablePortList.serialize(enc);
		if (portInfoList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			portInfoList.serialize(enc);
		}
		if (isBoard != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(BigInteger.valueOf(isBoard));
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		result.deserialize(dec);
		// The two mandatory members are decoded before any isNextOptional check, matching the
		// order in which serialize writes them.
		availablePortList.deserialize(dec);
		if (false == dec.isNextOptional(Decoder.buildTag(2, 0))) {
			portInfoList = new QAsnPortDetailInfoList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			portInfoList.deserialize(dec);
		}
		if (false == dec.isNextOptional(Decoder.buildTag(2, 1))) {
			// isBoard starts at 0, so it is non-null once its element is found even if the decoded
			// integer is null; a decoded 1 replaces the 0 with 1.
			isBoard = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi)
				isBoard = bi.intValue();
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("result = ");
		result.print(os, indent + 2);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("availablePortList = ");
		availablePortList.print(os, indent + 2);
		os.println(',');
		if (portInfoList != null) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("portInfoList = ");
			portInfoList.print(os, indent + 2);
			os.println(',');
		}
		if (isBoard != null) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("isBoard = ");
			os.print(isBoard.toString());
			os.println();
		}
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * The text is the same as print(os) with indent 0, captured through an in-memory stream that
	 * is closed to flush it before the bytes become a String.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
