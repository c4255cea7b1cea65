/*
 * Holds the list of suppression-query result entries and moves it to and from the encoder as one
 * SEQUENCE OF. Each element is an AsnCorrelateSupReqRet, and its own serialize or deserialize
 * handles it in list order. print walks the same elements to write a readable, indented dump.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * @description:
 * -- 功能描述：查询根告警抑制策略的返回结果，以列表的形式呈现。
 *
 * 根告警抑制策略查询响应，元素为 AsnCorrelateSupReqRet
 */
@SuppressWarnings({"serial","rawtypes"})
@Deprecated
public class AsnCorrelateSupGetRsp extends Vector implements FStruct
{
	public AsnCorrelateSupGetRsp() {
		super();
	}

	// 浅拷贝：新列表引用原列表中的同一批元素
	public AsnCorrelateSupGetRsp(AsnCorrelateSupGetRsp arg) {
		super();

		java.util.Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((AsnCorrelateSupReqRet) e.nextElement());
		}
	}

	public void serialize( Encoder enc) throws FStruException {
		// The number returned on opening the sequence is passed back to finishedBy, so the encoder
		// closes that same sequence; an empty list still writes an empty sequence.
		int seq_of_nr=enc.serializeSequenceOf();
			java.util.Enumeration e = elements();
			while (e.hasMoreElements()) {
				((AsnCorrelateSupReqRet) e.nextElement()).serialize( enc);
			}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize( Decoder dec) throws FStruException {
		int seq_of_nr=dec.deserializeSequenceOf();
		// The end test runs before each element, so an empty sequence adds nothing; decoded
		// elements are appended after any the list already holds.
		while (!dec.finishedBy(seq_of_nr)) {
			AsnCorrelateSupReqRet tmp = new AsnCorrelateSupReqRet();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(java.io.PrintStream os, int indent) {
		os.println("-- asn file name: AsnCorrelateSupGetRsp --");
		boolean nonePrinted=true;
		os.println("{ -- SEQUENCE OF --");
		java.util.Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted) os.println(',');
			nonePrinted = false;
			for (int ii=0; ii < indent+2 ; ii++) os.print(' ');
			((AsnCorrelateSupReqRet) e.nextElement()).print(os, indent+2);
			if (!e.hasMoreElements()) os.println();
		}
		for (int ii=0; ii < indent ; ii++) os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print( os,0);
		}
}
