/*
 * Holds the response to a port detail query: a single return value, a port detail list, a per-port
 * result list, and an optional second detail list of the same type. serialize writes the three
 * mandatory parts and then the optional list under an implicit tag. deserialize reads them in the
 * same order between matching sequence markers. print and toString render the text form and skip
 * the optional list when it is null.
 */
package com.huawei.network.qasn.m_q_inventory_interface_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfoList;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortResultList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetPortDetailInfoRsp implements FStruct {

	/* mandatory */
	public QAsnSingleReturn result = new QAsnSingleReturn();
	public QAsnPortDetailInfoList portInfoList = new QAsnPortDetailInfoList();
	public QAsnPortResultList portResult = new QAsnPortResultList();

	/* optional */
	public QAsnPortDetailInfoList portVsInfoList = null;


	public QAsnGetPortDetailInfoRsp() {}

	/**
	 * Nested parts are rebuilt through their copy constructors. The optional list stays null when
	 * the source has none.
	 */
	public QAsnGetPortDetailInfoRsp(QAsnGetPortDetailInfoRsp arg) {
		this.result = new QAsnSingleReturn(arg.result);
		this.portInfoList = new QAsnPortDetailInfoList(arg.portInfoList);
		this.portResult = new QAsnPortResultList(arg.portResult);
		if (arg.portVsInfoList != null) {
			this.portVsInfoList = new QAsnPortDetailInfoList(arg.portVsInfoList);
		}
	}


	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();

		result.serialize(enc);
		portInfoList.serialize(enc);
		portResult.serialize(enc);
		// Null means absent, so only a non-null list is written. Its tag, built from (2, 0), must
		// match the one deserialize checks.
		if (null != portVsInfoList) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			portVsInfoList.serialize(enc);
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();

		result.deserialize(dec);
		portInfoList.deserialize(dec);
		portResult.deserialize(dec);
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			// A fresh list is made only when the field is present. Otherwise any list the object
			// already holds from earlier use is left as it is.
			portVsInfoList = new QAsnPortDetailInfoList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			portVsInfoList.deserialize(dec);
		}

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for(ii=0;ii<indent+2;ii++) os.print(' ');
		os.print("result = "); result.print(os,indent+2);
		os.println(',');
		for(ii=0;ii<indent+2;ii++) os.print(' ');
		os.print("portInfoList = "); portInfoList.print(os,indent+2);
		os.println(',');
		for(ii=0;ii<indent+2;ii++) os.print(' ');
		os.print("portResult = "); portResult.print(os,indent+2);
		os.println(',');
		if (null != portVsInfoList) {
			for(ii=0;ii<indent+2;ii++) os.print(' ');
			os.print("portVsInfoList = "); portVsInfoList.print(os,indent+2);
			os.println();
		}
		for(ii=0;ii<indent;ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os,0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
	
}
