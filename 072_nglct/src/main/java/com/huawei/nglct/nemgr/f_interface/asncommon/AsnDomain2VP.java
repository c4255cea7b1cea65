/*
 * Pairs an arbitrary-size integer domain with a list of port-map entries, encoded as a SEQUENCE of
 * an INTEGER followed by the nested list. serialize, deserialize and print all handle domain first
 * and the list second.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDomain2VP
implements FStruct {

	/**
	 * A fresh object holds null here; it must be set before print, which calls toString on it.
	 */
	public BigInteger    domain;
	public AsnVPortMapInfoList vPortMapInfoList = new AsnVPortMapInfoList();

	public              AsnDomain2VP(){
		super();
	}

	public              AsnDomain2VP(AsnDomain2VP arg){
		super();
		// BigInteger is immutable, so sharing the domain reference cannot let one object change
		// the other's value; the list is rebuilt through its copy constructor.
		this.domain = arg.domain;
		this.vPortMapInfoList = new AsnVPortMapInfoList(arg.vPortMapInfoList);
	}

	public void         serialize(Encoder enc) throws FStruException {
		int seq_nr;
		seq_nr = enc.serializeSequence();
		enc.serializeInteger(domain);
		vPortMapInfoList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void         deserialize(Decoder dec) throws FStruException {
		int seq_nr;
		seq_nr = dec.deserializeSequence();
		// Replaces domain with the decoded value, then fills the existing list from the rest of
		// the sequence.
		domain = dec.deserializeInteger();
		vPortMapInfoList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void         print(PrintStream os, int indent){
		os.println ("{ -- SEQUENCE --");
		for (int ii=0; ii < indent+2; ii++) os.print(' ');
		os.print ("domain = ");
		os.print (domain.toString());
		os.println(',');
		for (int ii=0; ii < indent+2; ii++) os.print(' ');
		os.print ("vPortMapInfoList = ");
		vPortMapInfoList.print(os, indent+2);
		os.println();
		for (int ii=0; ii < indent; ii++) os.print(' ');
		os.print   ('}');
	}

	public void         print(PrintStream os){
		this.print(os, 0);
	}

}
