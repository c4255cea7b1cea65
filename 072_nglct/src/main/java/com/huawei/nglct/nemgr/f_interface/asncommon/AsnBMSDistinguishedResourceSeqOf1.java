/*
 * A Vector of AsnRelation records that encodes as one SEQUENCE OF, with each element encoding
 * itself. It decodes by building a fresh AsnRelation for each entry and prints each element at
 * indent+2. toString sends print output to an in-memory stream and returns that text in the
 * platform default charset.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import com.huawei.nglct.nemgr.f_interface.emf.common.AsnRelation;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnBMSDistinguishedResourceSeqOf1 extends Vector implements FStruct
{
	public AsnBMSDistinguishedResourceSeqOf1() {
	}

	/**
	 * The copy holds the same AsnRelation objects as o, not copies of them, so a change to an
	 * element shows in both lists.
	 */
	public AsnBMSDistinguishedResourceSeqOf1(AsnBMSDistinguishedResourceSeqOf1 o) {
		for(Enumeration e=o.elements();e.hasMoreElements();) {
			addElement((AsnRelation)((AsnRelation)e.nextElement()));
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr=enc.serializeSequenceOf();
		for(Enumeration e=elements();e.hasMoreElements();) {
			((AsnRelation)(e.nextElement())).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr=dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr)) {
			AsnRelation tmp=new AsnRelation();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * A comma goes before every element except the first, and a newline only after the last. An
	 * empty list prints just the opening line and the closing brace.
	 */
	public void print(PrintStream os, int indent) {
		boolean nonePrinted=true;
		os.println("{ -- SEQUENCE OF --");
		for(Enumeration e=elements();e.hasMoreElements();) {
			if (!nonePrinted) os.println(',');
			nonePrinted=false;
			for(int ii=0;ii<indent+2;ii++) os.print(' ');
			((AsnRelation)(e.nextElement())).print(os,indent+2);
			if (!e.hasMoreElements()) os.println();
		}
		for(int ii=0;ii<indent;ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os,0);
	}

	public String toString() {
		ByteArrayOutputStream baos=new ByteArrayOutputStream();
		PrintStream ps=new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
