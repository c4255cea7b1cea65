/*
 * A growable list of BigInteger values that encodes itself as a SEQUENCE OF integers, decodes back
 * into itself, and prints or stringifies as a brace-wrapped block. As a raw Vector it accepts any
 * object. However, serialize, print and the copy constructor cast every element to BigInteger, so
 * any other element type throws ClassCastException there.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnBMSDistinguishedResourceSeqOf extends Vector implements FStruct
{
	public AsnBMSDistinguishedResourceSeqOf() {
	}

	public AsnBMSDistinguishedResourceSeqOf(AsnBMSDistinguishedResourceSeqOf o) {
		for(Enumeration e=o.elements();e.hasMoreElements();) {
			addElement((BigInteger)((BigInteger)e.nextElement()));
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr=enc.serializeSequenceOf();
		for(Enumeration e=elements();e.hasMoreElements();) {
			enc.serializeInteger((BigInteger)((BigInteger)e.nextElement()));
		}
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * Reads integers until finishedBy reports the end of the sequence, so an empty sequence adds
	 * nothing. Decoded values are appended after any the list already holds, because the list is
	 * not cleared first.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr=dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr)) {
			BigInteger tmp=dec.deserializeInteger();
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted=true;
		os.println("{ -- SEQUENCE OF --");
		for(Enumeration e=elements();e.hasMoreElements();) {
			if (!nonePrinted) os.println(',');
			nonePrinted=false;
			for(int ii=0;ii<indent+2;ii++) os.print(' ');
			os.print(((BigInteger)(e.nextElement())).toString());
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
