/*
 * Holds the entries returned by a delay query and encodes them as one SEQUENCE OF AsnDelaySeqRet,
 * with each element written and read in list order. print lists them one per indented block.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * @description:
 * -- 功能描述：查询延迟通知告警策略的返回结果，以列表的形式呈现 --
 *
 * 延迟通知告警策略查询响应，元素为 AsnDelaySeqRet
 */
@SuppressWarnings({"serial","rawtypes"})
@Deprecated
public class AsnDelayGetRsp  extends Vector implements FStruct
{
	public AsnDelayGetRsp() {
		super();
	}

	// 浅拷贝：新列表引用原列表中的同一批元素
	public AsnDelayGetRsp(AsnDelayGetRsp arg) {
		super();

		java.util.Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((AsnDelaySeqRet) e.nextElement());
		}
	}

	public void serialize( Encoder enc) throws FStruException {
		// serializeSequenceOf returns a number that finishedBy takes to close the same sequence;
		// every element is cast to AsnDelaySeqRet, so a foreign object in the Vector raises
		// ClassCastException.
		int seq_of_nr=enc.serializeSequenceOf();
			java.util.Enumeration e = elements();
			while (e.hasMoreElements()) {
				((AsnDelaySeqRet) e.nextElement()).serialize( enc);
			}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize( Decoder dec) throws FStruException {
		int seq_of_nr=dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr)) {
			AsnDelaySeqRet tmp = new AsnDelaySeqRet();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(java.io.PrintStream os, int indent) {
		os.println("-- asn file name: AsnDelayGetRsp --");
		boolean nonePrinted=true;
		os.println("{ -- SEQUENCE OF --");
		java.util.Enumeration e = elements();
		// For an empty list only the two header lines and the closing brace are printed, and in
		// either case no newline follows the brace.
		while (e.hasMoreElements()) {
			if (!nonePrinted) os.println(',');
			nonePrinted = false;
			for (int ii=0; ii < indent+2 ; ii++) os.print(' ');
			((AsnDelaySeqRet) e.nextElement()).print(os, indent+2);
			if (!e.hasMoreElements()) os.println();
		}
		for (int ii=0; ii < indent ; ii++) os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print( os,0);
		}
}
