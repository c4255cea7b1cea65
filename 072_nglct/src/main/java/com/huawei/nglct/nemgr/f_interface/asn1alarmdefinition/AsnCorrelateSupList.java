/*
 * Carries per-element suppression settings, each an AsnCorrelateSupStru, as one SEQUENCE OF.
 * AsnCorrelateSupSetReq holds one of these lists and encodes it after its own fields, and the
 * elements are written and read in list order by their own serialize and deserialize.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * @description:
 * -- 功能描述：各网元根告警抑制策略的参数列表 --
 *
 * 根告警抑制策略列表，元素为 AsnCorrelateSupStru
 */
@SuppressWarnings({"serial","rawtypes"})
@Deprecated
public class AsnCorrelateSupList extends Vector implements FStruct
{
	public AsnCorrelateSupList() {
		super();
	}

	// 浅拷贝：新列表引用原列表中的同一批元素
	public AsnCorrelateSupList(AsnCorrelateSupList arg) {
		super();

		java.util.Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((AsnCorrelateSupStru) e.nextElement());
		}
	}

	public void serialize( Encoder enc) throws FStruException {
		int seq_of_nr=enc.serializeSequenceOf();
			// Each element is cast to AsnCorrelateSupStru, so any other object placed in the
			// Vector makes serialize throw ClassCastException.
			java.util.Enumeration e = elements();
			while (e.hasMoreElements()) {
				((AsnCorrelateSupStru) e.nextElement()).serialize( enc);
			}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize( Decoder dec) throws FStruException {
		int seq_of_nr=dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr)) {
			AsnCorrelateSupStru tmp = new AsnCorrelateSupStru();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(java.io.PrintStream os, int indent) {
		os.println("-- asn file name: AsnCorrelateSupList --");
		boolean nonePrinted=true;
		os.println("{ -- SEQUENCE OF --");
		java.util.Enumeration e = elements();
		while (e.hasMoreElements()) {
			// A comma line goes before every element but the first, and a newline only after the
			// last; with two elements at indent 0, the body is two blocks indented two spaces,
			// separated by a comma line.
			if (!nonePrinted) os.println(',');
			nonePrinted = false;
			for (int ii=0; ii < indent+2 ; ii++) os.print(' ');
			((AsnCorrelateSupStru) e.nextElement()).print(os, indent+2);
			if (!e.hasMoreElements()) os.println();
		}
		for (int ii=0; ii < indent ; ii++) os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print( os,0);
		}
}
