/*
 * Pairs a succList with a result and turns them into one encoded sequence, back into fields, or
 * into indented text. The encode and decode paths both handle succList before result, and that
 * shared order is what lets a decoded object match the encoded one. The copy constructor builds
 * each part again from arg's parts.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *QAsnCreatePGRsp
 */
@Deprecated
public class QAsnCreatePGRsp implements FStruct
{
	public QAsnPGNOPairList succList;
	/**
	 * Also set in both constructors, so a fresh or copied object never holds null here.
	 */
	public QAsnErrInfoReturn result;
	/**
	 *Constructor
	 */ 
	public QAsnCreatePGRsp()
	{
		succList = new QAsnPGNOPairList();
		result = new QAsnErrInfoReturn();
	}
	/**
	 *拷贝构造器
	 */
	public QAsnCreatePGRsp(QAsnCreatePGRsp arg)
	{
		succList = new QAsnPGNOPairList(arg.succList);
		result = new QAsnErrInfoReturn(arg.result);
	}
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
	 */
	public void serialize(Encoder enc)
		throws FStruException
	{
		// The sequence number ties the nested encodes to this sequence until finishedBy receives
		// it.
		int seq_nr = enc.serializeSequence();
		succList.serialize(enc);
		result.serialize(enc);
		enc.finishedBy(seq_nr);
	}
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#deserialize(net.quarania.fstru.Decoder)
	 */
	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// The order must stay the same as in serialize, or each part would read data meant for the
		// other.
		succList.deserialize(dec);
		result.deserialize(dec);
		dec.finishedBy(seq_nr);
	}
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#print(java.io.PrintStream, int)
	 */
	public void print(PrintStream os, int indent)
	{
		// Unlike the nested parts, this header and the opening brace are not indented.
		os.println("-- asn file name: QAsnCreatePGRsp --");
		os.println("{ -- SEQUENCE --");
		// Field lines use indent + 2 spaces. With indent 2, succList and result start after 4
		// spaces, and the closing brace after 2.
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("succList = ");
		succList.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("result = ");
		result.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}
	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#print(java.io.PrintStream)
	 */
	public void print(PrintStream os)
	{
		print(os, 0);
	}

}
