/*
 * Holds two ints, three ASNUCList lists and an AsnDistinguishedResource, and converts them to and
 * from the FStruct encoding as one SEQUENCE. serialize and deserialize visit the six members in
 * the same fixed order with no optional members or tags, so the two methods must keep that order
 * to read each other's output. print writes a nested text dump and gives each list and commField
 * an indent two deeper than its own.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnResToiFMSvrGetDataStrc implements FStruct {
	public int lNodeType;
	public int cDevType;
	public ASNUCList lstFaultClass = new ASNUCList();
	public ASNUCList lstFaultLevel = new ASNUCList();
	public ASNUCList lstFaultFunction = new ASNUCList();
	public AsnDistinguishedResource commField = new AsnDistinguishedResource();

	public AsnResToiFMSvrGetDataStrc(){}

	/**
	 * Copies the two ints and passes each nested member to its own copy constructor; arg must be
	 * non-null.
	 */
	public AsnResToiFMSvrGetDataStrc(final AsnResToiFMSvrGetDataStrc arg){
		this.lNodeType = arg.lNodeType;
		this.cDevType = arg.cDevType;
		this.lstFaultClass = new ASNUCList(arg.lstFaultClass);
		this.lstFaultLevel = new ASNUCList(arg.lstFaultLevel);
		this.lstFaultFunction = new ASNUCList(arg.lstFaultFunction);
		this.commField = new AsnDistinguishedResource(arg.commField);
	}



	public void serialize(Encoder enc) throws FStruException {
		// seq_nr identifies the SEQUENCE opened here, and finishedBy(seq_nr) closes it once all
		// six members are written.
		int seq_nr = enc.serializeSequence();
			enc.serializeInteger(this.lNodeType);
			enc.serializeInteger(this.cDevType);
			this.lstFaultClass.serialize(enc);
			this.lstFaultLevel.serialize(enc);
			this.lstFaultFunction.serialize(enc);
			this.commField.serialize(enc);
		enc.finishedBy(seq_nr);
	}

    public void deserialize(Decoder dec) throws FStruException {
		// Every member is mandatory and untagged, so decoding relies only on position; a member
		// read out of order would fill the wrong field.
		int seq_nr = dec.deserializeSequence();
			this.lNodeType = dec.deserializeIntegerAsInt();
			this.cDevType = dec.deserializeIntegerAsInt();
			this.lstFaultClass.deserialize(dec);
			this.lstFaultLevel.deserialize(dec);
			this.lstFaultFunction.deserialize(dec);
			this.commField.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * The two header lines get no leading indent; only member lines get indent+2 spaces and the
	 * closing brace gets indent spaces. For example, indent 4 puts each member name at column 6
	 * and '}' at column 4.
	 */
	public void print(PrintStream os, int indent) {
		int ii;
		os.println("-- asn file name: AsnResToiFMSvrGetDataStrc --");
        os.println("{ -- SEQUENCE --");
		for(ii=0;ii<indent+2;ii++) os.print(' ');
		os.print("lNodeType = ");
		os.print(this.lNodeType);
        os.println(',');
		for(ii=0;ii<indent+2;ii++) os.print(' ');
		os.print("cDevType = ");
		os.print(this.cDevType);
        os.println(',');
		for(ii=0;ii<indent+2;ii++) os.print(' ');
		os.print("lstFaultClass = ");
	    this.lstFaultClass.print(os,indent+2);
        os.println(',');
		for(ii=0;ii<indent+2;ii++) os.print(' ');
		os.print("lstFaultLevel = ");
	    this.lstFaultLevel.print(os,indent+2);
        os.println(',');
		for(ii=0;ii<indent+2;ii++) os.print(' ');
		os.print("lstFaultFunction = ");
	    this.lstFaultFunction.print(os,indent+2);
        os.println(',');
		for(ii=0;ii<indent+2;ii++) os.print(' ');
		os.print("commField = ");
	    this.commField.print(os,indent+2);
		os.println();
		for(ii=0;ii<indent;ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}


}
