/*
 * A Vector of line results that encodes itself as a sequence-of, writing each element in list
 * order. On decode it appends elements until the decoder reports the end of the sequence.
 */
package com.huawei.nglct.nemgr.f_interface.asnscript;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.FStruct;

/**
 *
 *析未激活交叉脚本文件,AsnLineResult的列表应答<br>
 *
 *AsnLineResultList,ASN1定义的一个序列名称。<br>
 *派生于Vector类;<br> * 其指向到从AsnLineResult的任何对象
 *
 */
@Deprecated
public class AsnLineResultList extends Vector implements FStruct{public AsnLineResultList (){}
	/**
	 * Adds each element of arg to this list after casting it to AsnLineResult. The two lists
	 * therefore share element objects, and an element of any other type throws ClassCastException.
	 */
	public AsnLineResultList (AsnLineResultList arg){Enumeration e = arg.elements();
		while (e.hasMoreElements())
			addElement((AsnLineResult)e.nextElement());}
	public void serialize(net.quarania.fstru.Encoder enc)
			throws net.quarania.fstru.FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e;
                for (e = this.elements(); e.hasMoreElements();)
					((AsnLineResult)e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}
	public void deserialize(net.quarania.fstru.Decoder dec)
			throws net.quarania.fstru.FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy returns true once the sequence-of is exhausted, so an empty encoded list adds
		// nothing. Decoded entries are appended after any existing ones.
		while (!dec.finishedBy(seq_of_nr)) {
			AsnLineResult tmp = new AsnLineResult();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	public void print(java.io.PrintStream os, int indent) {
		int ii;
		os.println("-- asn file name: AsnLineResultList --");
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		// A comma and newline separate the elements. With two elements, the output is the first
		// element, then a comma and newline, then the second element, then a final newline.
		for (Enumeration e = elements(); e.hasMoreElements();) {
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			((AsnLineResult)e.nextElement()).print(os, indent + 2);
			if (!(e.hasMoreElements()))
				os.println();
		}
		for (ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}
	public void print(java.io.PrintStream os) {
		print(os, 0);
	}
}
