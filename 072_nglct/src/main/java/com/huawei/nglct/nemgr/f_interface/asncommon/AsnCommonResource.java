/*
 * Holds a resource record with a required resID sequence and up to six optional fields, encoded as
 * a SEQUENCE whose optional members each carry an implicit tag numbered 0 to 5. Integer fields use
 * INVALID and the other optional fields use null to mean absent. serialize and deserialize visit
 * the fields in the same fixed order, so the tags line up. print renders the record as text and
 * toString captures that output; compareTo orders records by the values in resID.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

@Deprecated
public class AsnCommonResource
implements FStruct, Comparable<AsnCommonResource> {

	/**
	 * Marks an absent integer field: serialize skips any of maintype, subtype or iResNumber equal
	 * to it, so a real value of -65535 is never written.
	 */
	public static final int INVALID = -65535;

	public AsnBMSDistinguishedResourceSeqOf resID    = new AsnBMSDistinguishedResourceSeqOf();
	public byte[]                       label    = null;
	public int                          maintype = INVALID;
	public int                          subtype  = INVALID;
	public int                          iResNumber  = INVALID;
	public byte[]                       wholeLabel  = null;
	public AsnBMSDistinguishedResourceSeqOf1 aResRelation =  null;

	public              AsnCommonResource(){
		super();
	}

	/**
	 * Copies deeply: resID and a non-null aResRelation are rebuilt through their copy
	 * constructors, and both byte arrays are duplicated, so arg's arrays are not shared. Null
	 * optional fields stay null.
	 */
	public              AsnCommonResource(AsnCommonResource arg){
		super();
		this.resID = new AsnBMSDistinguishedResourceSeqOf (arg.resID);
		if (arg.label != null) {
			label = new byte[ arg.label.length ];
			System.arraycopy(arg.label, 0, this.label, 0, arg.label.length);
		}
		this.maintype = arg.maintype;
		this.subtype = arg.subtype;
		this.iResNumber = arg.iResNumber;
		if (arg.wholeLabel != null) {
			wholeLabel = new byte[ arg.wholeLabel.length ];
			System.arraycopy(arg.wholeLabel, 0, this.wholeLabel, 0, arg.wholeLabel.length);
		}
		if (arg.aResRelation != null) {
			this.aResRelation = new AsnBMSDistinguishedResourceSeqOf1 (arg.aResRelation);
		}
	}

	public void         serialize(Encoder enc) throws FStruException {
		int seq_nr;
		seq_nr = enc.serializeSequence();
		resID.serialize(enc);
		// Each optional field is written only when present, preceded by its implicit tag so the
		// reader can tell which optional members follow.
		if (label != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(label);
		}
		if (INVALID != maintype) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(BigInteger.valueOf(maintype));
		}
		if (INVALID != subtype) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(BigInteger.valueOf(subtype));
		}
		if (INVALID != iResNumber) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(BigInteger.valueOf(iResNumber));
		}
		if (wholeLabel != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeOctetString(wholeLabel);
		}
		if (aResRelation != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			aResRelation.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void         deserialize(Decoder dec) throws FStruException {
		int seq_nr;
		BigInteger bi;
		seq_nr = dec.deserializeSequence();
		resID.deserialize(dec);
		// When the decoder does not report this tagged member as missing, the implicit tag is set
		// and the field is read. Otherwise the field keeps its current value, which is the default
		// on a fresh object.
		if (! dec.isNextOptional(Decoder.buildTag(2, 0))){
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			label = dec.deserializeOctetString();
		}
		if (! dec.isNextOptional(Decoder.buildTag(2, 1))){
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			bi = dec.deserializeInteger();
			// A null integer leaves the field unchanged; intValue keeps only the low 32 bits of a
			// value too large for an int.
			if (null != bi)
				maintype = bi.intValue();
		}
		if (! dec.isNextOptional(Decoder.buildTag(2, 2))){
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			bi = dec.deserializeInteger();
			if (null != bi)
				subtype = bi.intValue();
		}
		if (! dec.isNextOptional(Decoder.buildTag(2, 3))){
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			bi = dec.deserializeInteger();
			if (null != bi)
				iResNumber = bi.intValue();
		}
		if (! dec.isNextOptional(Decoder.buildTag(2, 4))){
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			wholeLabel = dec.deserializeOctetString();
		}
		if (! dec.isNextOptional(Decoder.buildTag(2, 5))){
			// A new list is created only when the member is present; otherwise aResRelation keeps
			// its prior value (null on a fresh object).
			aResRelation = new AsnBMSDistinguishedResourceSeqOf1();
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			aResRelation.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * The integer fields are printed even when they hold INVALID, while absent byte arrays and a
	 * null aResRelation are skipped.
	 */
	public void         print(PrintStream os, int indent){
		os.println ("{ -- SEQUENCE --");
		for (int ii=0; ii < indent+2; ii++) os.print(' ');
		os.print ("resID = ");
		resID.print(os, indent+2);
		os.println(',');
		if (label != null) {
			for (int ii=0; ii < indent+2; ii++) os.print(' ');
			os.print ("label = ");
			os.print(FStruFormat.convertToString(label));
			os.println(',');
		}
		for (int ii=0; ii < indent+2; ii++) os.print(' ');
		os.print ("maintype = ");
		os.print (maintype);
		os.println(',');
		for (int ii=0; ii < indent+2; ii++) os.print(' ');
		os.print ("subtype = ");
		os.print (subtype);
		os.println(',');
		for (int ii=0; ii < indent+2; ii++) os.print(' ');
		os.print ("iResNumber = ");
		os.print (iResNumber);
		os.println(',');
		if (wholeLabel != null) {
			for (int ii=0; ii < indent+2; ii++) os.print(' ');
			os.print ("wholeLabel = ");
			os.print(FStruFormat.convertToString(wholeLabel));
			os.println(',');
		}
		if (aResRelation != null) {
			for (int ii=0; ii < indent+2; ii++) os.print(' ');
			os.print ("aResRelation = ");
			aResRelation.print(os, indent+2);
			os.println();
		}
		for (int ii=0; ii < indent; ii++) os.print(' ');
		os.print   ('}');
	}

	public void         print(PrintStream os){
		this.print(os, 0);
	}

	@Override
	public String       toString(){
		// Captures print's output in memory, using the platform default charset both for the
		// PrintStream and for baos.toString.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		this.print(ps);
		ps.close();
		String res = baos.toString();
		return res;
	}

	/**
	 * Compares resID element by element from index 1, so the first element never affects the
	 * order. An element missing from the shorter list sorts before a present one, and the first
	 * difference decides. For example, [a, 5, 7] against [b, 5] compares 5 with 5 and then 7 with
	 * nothing, giving 1. Lists of length 0 or 1 always give 0. Each element must be a BigInteger
	 * or the cast throws.
	 */
	@Override
	public int          compareTo(AsnCommonResource o) {
		int n=Math.max(this.resID.size(), o.resID.size());
		int nResult = 0;
		for (int i=1; i < n; i++ ){
			BigInteger t1 = (this.resID.size() > i) ? (BigInteger) this.resID.get(i) : null;
			BigInteger t2 = (o.resID.size() > i) ? (BigInteger) o.resID.get(i) : null;
			if (null == t1)
				nResult = (null == t2) ? 0 : -1;
			else
				nResult = (null != t2) ? t1.compareTo(t2) : 1;
			if (0 != nResult)
				break;
		}
		return nResult;
	}
}
