/*
 * Holds delay settings as a list of AsnDelayStru and encodes it as one SEQUENCE OF, with each
 * element handled by its own serialize and deserialize in list order.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * @description:
 * 延迟通知告警策略列表，元素为 AsnDelayStru
 */
@SuppressWarnings({"serial","rawtypes"})
@Deprecated
public class AsnDelayList extends Vector implements FStruct
{
	public AsnDelayList() {
		super();
	}

	// 浅拷贝：新列表引用原列表中的同一批元素
	public AsnDelayList(AsnDelayList arg) {
		super();

		java.util.Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			// Each source element is cast to AsnDelayStru, so copying a list that holds any other
			// type fails with ClassCastException partway through.
			addElement((AsnDelayStru) e.nextElement());
		}
	}

	public void serialize( Encoder enc) throws FStruException {
		int seq_of_nr=enc.serializeSequenceOf();
			java.util.Enumeration e = elements();
			while (e.hasMoreElements()) {
				((AsnDelayStru) e.nextElement()).serialize( enc);
			}
		enc.finishedBy(seq_of_nr);
	}

	// Decoding appends: calling it on a list that already holds elements keeps them and adds the
	// decoded ones after.
	public void deserialize( Decoder dec) throws FStruException {
		int seq_of_nr=dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr)) {
			AsnDelayStru tmp = new AsnDelayStru();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(java.io.PrintStream os, int indent) {
		os.println("-- asn file name: AsnDelayList --");
		boolean nonePrinted=true;
		os.println("{ -- SEQUENCE OF --");
		java.util.Enumeration e = elements();
		while (e.hasMoreElements()) {
			// The nonePrinted flag puts a comma line between elements, with none before the first.
			if (!nonePrinted) os.println(',');
			nonePrinted = false;
			for (int ii=0; ii < indent+2 ; ii++) os.print(' ');
			((AsnDelayStru) e.nextElement()).print(os, indent+2);
			if (!e.hasMoreElements()) os.println();
		}
		for (int ii=0; ii < indent ; ii++) os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print( os,0);
		}
}
