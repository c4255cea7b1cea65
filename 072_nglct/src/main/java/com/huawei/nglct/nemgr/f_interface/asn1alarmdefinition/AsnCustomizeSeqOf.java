/*
 * Holds a list of AsnCustomizeStru settings and encodes it as one SEQUENCE OF, with each element
 * written and read in list order through its own serialize and deserialize. print renders the same
 * elements two spaces deeper than the list.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * @description:
 * 告警定制设置列表，元素为 AsnCustomizeStru
 *
 * --告警定制设置
 */
@SuppressWarnings({"serial","rawtypes"})
@Deprecated
public class AsnCustomizeSeqOf extends Vector implements FStruct
{
	public AsnCustomizeSeqOf() {
		super();
	}

	// 浅拷贝：新列表引用原列表中的同一批元素
	public AsnCustomizeSeqOf(AsnCustomizeSeqOf arg) {
		super();

		java.util.Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((AsnCustomizeStru) e.nextElement());
		}
	}

	public void serialize( Encoder enc) throws FStruException {
		int seq_of_nr=enc.serializeSequenceOf();
			java.util.Enumeration e = elements();
			while (e.hasMoreElements()) {
				((AsnCustomizeStru) e.nextElement()).serialize( enc);
			}
		enc.finishedBy(seq_of_nr);
	}

	// Each loop round first asks the decoder whether the sequence is finished, so an empty
	// sequence leaves the list untouched; new elements are appended after existing ones, never put
	// in their place.
	public void deserialize( Decoder dec) throws FStruException {
		int seq_of_nr=dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr)) {
			AsnCustomizeStru tmp = new AsnCustomizeStru();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(java.io.PrintStream os, int indent) {
		os.println("-- asn file name: AsnCustomizeSeqOf --");
		boolean nonePrinted=true;
		os.println("{ -- SEQUENCE OF --");
		java.util.Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted) os.println(',');
			nonePrinted = false;
			// Each element is indented by indent+2 spaces, and the same value is passed down so
			// that nested fields indent further.
			for (int ii=0; ii < indent+2 ; ii++) os.print(' ');
			((AsnCustomizeStru) e.nextElement()).print(os, indent+2);
			if (!e.hasMoreElements()) os.println();
		}
		for (int ii=0; ii < indent ; ii++) os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print( os,0);
		}
}
