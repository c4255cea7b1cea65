/*
 * Holds a list of AsnObjInsertSeqRet values on top of the raw Vector and converts it to and from
 * an FStruct SEQUENCE OF. serialize writes each element in vector order between the open and close
 * markers, and deserialize reads elements until the decoder reports that the sequence is finished.
 * print lists the elements with commas between them.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *  <pre>
 *  AsnObjInsertGetRsp::= SEQUENCE OF AsnObjInsertSeqRet
 *  </pre>
 */
@Deprecated
public class AsnObjInsertGetRsp extends Vector implements FStruct {
	public AsnObjInsertGetRsp() {
		super();
	}
	
	/**
	 * Copies element references only, so afterwards both lists share the same AsnObjInsertSeqRet
	 * objects.
	 */
	public AsnObjInsertGetRsp(AsnObjInsertGetRsp arg) {
		super();
		Enumeration e = arg.elements();
		while(e.hasMoreElements()) {
			addElement((AsnObjInsertSeqRet)(AsnObjInsertSeqRet)e.nextElement());
		}
		
	}
	
	@Override
	public void serialize(Encoder enc) throws FStruException {
		Enumeration e;
		int seq_of_nr = enc.serializeSequenceOf();
		e = elements();
		while (e.hasMoreElements()) {
			((AsnObjInsertSeqRet)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}
	
	@Override
	public void deserialize(Decoder dec) throws FStruException {
		AsnObjInsertSeqRet tmp;
		int seq_of_nr = dec.deserializeSequenceOf();
		// Appends to whatever the vector already holds, so deserializing into a non-empty list
		// keeps the old elements in front; an empty sequence adds nothing.
		while (!dec.finishedBy(seq_of_nr)) {
			tmp = new AsnObjInsertSeqRet();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	@Override
	public void print(PrintStream os, int indent) {
		int ii;
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			((AsnObjInsertSeqRet)e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements())
				os.println();
		}
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	@Override
	public void print(PrintStream os) {
		this.print(os, 0);
	}

}
