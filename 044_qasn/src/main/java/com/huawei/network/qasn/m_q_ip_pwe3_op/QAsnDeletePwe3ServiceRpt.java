/*
 * Holds the report for deleting PWE3 services as an encoded sequence: an optional task flag under
 * implicit tag (2, 0), a mandatory list of service keys and aliases, and an optional service list
 * under implicit tag (2, 1). serialize writes optional members only when non-null, and deserialize
 * reads them only when their tags are detected. The copy constructor duplicates the flag bytes and
 * rebuilds each non-null list through its copy constructor.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnPwe3ServiceKeyAndAliasList;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwe3ServiceList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDeletePwe3ServiceRpt implements FStruct
{
	/**
	 * APP删除PW中的poTaskflag为本值，NE上报删除PW时携带本poTaskflag，APP通过poTaskFlag与请求消息的poTaskFlag进行关联。
	 */
	public byte[] poTaskFlag;
	/**
	 * 要删除PWE3业务的主键与别名信息列表
	 */
	public QAsnPwe3ServiceKeyAndAliasList serviceKeyAndAliasList;
	/**
	 * PWE3业务列表
	 */
	public QAsnPwe3ServiceList pwe3ServiceList;
	/**
	 * Only the mandatory key-and-alias list is created here. The service list stays null until it
	 * is set or decoded.
	 */
	public QAsnDeletePwe3ServiceRpt() {
		poTaskFlag = null;
		serviceKeyAndAliasList = new QAsnPwe3ServiceKeyAndAliasList();
		pwe3ServiceList = null;
	}

	public QAsnDeletePwe3ServiceRpt(QAsnDeletePwe3ServiceRpt arg) {
		if( null != arg.poTaskFlag ) {
			poTaskFlag = new byte[arg.poTaskFlag.length];
			System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0, arg.poTaskFlag.length);
		}
		serviceKeyAndAliasList = new QAsnPwe3ServiceKeyAndAliasList(arg.serviceKeyAndAliasList);
		if( null != arg.pwe3ServiceList ) {
			pwe3ServiceList = new QAsnPwe3ServiceList(arg.pwe3ServiceList);
		}
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		// Writing order is flag, key list, service list; deserialize must read in the same order.
		if( null != poTaskFlag ) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(poTaskFlag);
		}
		serviceKeyAndAliasList.serialize(enc);
		// A null service list is omitted from the encoding, and that absence is how the reader
		// learns it was not sent.
		if( null != pwe3ServiceList ) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			pwe3ServiceList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		if( !dec.isNextOptional(Decoder.buildTag(2, 0)) ) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poTaskFlag = dec.deserializeOctetString();
		}
		serviceKeyAndAliasList.deserialize(dec);
		// A new list is allocated only when tag (2, 1) is detected. If it is not, pwe3ServiceList
		// keeps its earlier value.
		if( !dec.isNextOptional(Decoder.buildTag(2, 1)) ) {
			pwe3ServiceList = new QAsnPwe3ServiceList();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			pwe3ServiceList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		// The key list line always ends with a comma. The service list, when present, ends its
		// line without one.
		os.println("{ -- SEQUENCE --");
		if( null != poTaskFlag ) {
			for(int ii=0; ii< indent+2; ii++) os.print(' ');
			os.print("poTaskFlag = ");
			os.print(FStruFormat.convertToString(poTaskFlag));
			os.println(',');
		}
		for(int ii=0; ii< indent+2; ii++) os.print(' ');
		os.print("serviceKeyAndAliasList = ");
		serviceKeyAndAliasList.print(os, indent+2);
		os.println(',');
		if( null != pwe3ServiceList ) {
			for(int ii=0; ii< indent+2; ii++) os.print(' ');
			os.print("pwe3ServiceList = ");
			pwe3ServiceList.print(os, indent+2);
			os.println();
		}
		for(int ii=0; ii< indent; ii++) os.print(' ');
		os.print('}');
	}
	public void print(PrintStream os) {
		print(os, 0);
	}
	public String toString() {
		ByteArrayOutputStream	baos = new ByteArrayOutputStream();
		PrintStream				ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
