/*
 * Holds a request made of a mandatory AsnDistinguishedResource plus five optional members: three
 * list types and two ints. A null list or an int equal to -1 counts as absent. serialize writes
 * only the present members, each under implicit tag (2, n) with n running from 0 to 4 in member
 * order, and deserialize uses the same tags to decide which members follow res. print dumps res
 * and each present member with nested indentation.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnResourceReq implements FStruct {
	public AsnDistinguishedResource res = new AsnDistinguishedResource();
	public AsnResourceReqSeqOf attrList = null;
	/**
	 * -1 is the absent marker for iUserID and iFlag, so -1 itself is never sent.
	 */
	public int iUserID = -1;
	public int iFlag = -1;
	public AsnResourceReqSeqOf1 aMaintainInfoTab = null;
	public AsnResourceReqSeqOf2 attrGrpIDLst = null;

	public AsnResourceReq(){}

	public AsnResourceReq(final AsnResourceReq arg){
		this.res = new AsnDistinguishedResource(arg.res);
		// Each absent (null) list stays null in the copy.
		this.attrList = arg.attrList == null ? null : new AsnResourceReqSeqOf(arg.attrList);
		this.iUserID = arg.iUserID;
		this.iFlag = arg.iFlag;
		this.aMaintainInfoTab = arg.aMaintainInfoTab == null ? null : new AsnResourceReqSeqOf1(arg.aMaintainInfoTab);
		this.attrGrpIDLst = arg.attrGrpIDLst == null ? null : new AsnResourceReqSeqOf2(arg.attrGrpIDLst);
	}

	

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
			this.res.serialize(enc);
			// The tag numbers count only the optional members, starting at 0 right after the
			// untagged res.
			if (this.attrList != null) {
				enc.setNextImplicit(Encoder.buildTag(2, 0));
				this.attrList.serialize(enc);
			}
			// Example: iUserID 12 with iFlag -1 writes tag 1 holding 12 and no tag 2 element, so a
			// decoder on a fresh instance leaves iFlag at -1.
			if (this.iUserID != -1) {
				enc.setNextImplicit(Encoder.buildTag(2, 1));
				enc.serializeInteger(this.iUserID);
			}
			if (this.iFlag != -1) {
				enc.setNextImplicit(Encoder.buildTag(2, 2));
				enc.serializeInteger(this.iFlag);
			}
			if (this.aMaintainInfoTab != null) {
				enc.setNextImplicit(Encoder.buildTag(2, 3));
				this.aMaintainInfoTab.serialize(enc);
			}
			if (this.attrGrpIDLst != null) {
				enc.setNextImplicit(Encoder.buildTag(2, 4));
				this.attrGrpIDLst.serialize(enc);
			}
		enc.finishedBy(seq_nr);
	}

    public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
			// res is untagged and always present, so it is read first without any presence check.
			this.res.deserialize(dec);
			if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
				// The list is allocated only when its tag is next, so an absent list keeps its
				// current value, null on a fresh instance.
				this.attrList = new AsnResourceReqSeqOf();
				dec.setNextImplicit(Decoder.buildTag(2, 0));
				this.attrList.deserialize(dec);
			}
			if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
				dec.setNextImplicit(Decoder.buildTag(2, 1));
				this.iUserID = dec.deserializeIntegerAsInt();
			}
			if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
				dec.setNextImplicit(Decoder.buildTag(2, 2));
				this.iFlag = dec.deserializeIntegerAsInt();
			}
			if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
				// Same rule as attrList: allocate and decode only when tag 3 is next.
				this.aMaintainInfoTab = new AsnResourceReqSeqOf1();
				dec.setNextImplicit(Decoder.buildTag(2, 3));
				this.aMaintainInfoTab.deserialize(dec);
			}
			if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
				// The last optional member, tag 4; after it finishedBy closes the SEQUENCE.
				this.attrGrpIDLst = new AsnResourceReqSeqOf2();
				dec.setNextImplicit(Decoder.buildTag(2, 4));
				this.attrGrpIDLst.deserialize(dec);
			}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int ii;
		os.println("-- asn file name: AsnResourceReq --");
        os.println("{ -- SEQUENCE --");
		for(ii=0;ii<indent+2;ii++) os.print(' ');
		os.print("res = ");
	    this.res.print(os,indent+2);
        os.println(',');
		// An absent member prints nothing except the ',' line that follows.
		if (this.attrList != null) {
			for(ii=0;ii<indent+2;ii++) os.print(' ');
			os.print("attrList = ");
			this.attrList.print(os,indent+2);
		}
        os.println(',');
		if (this.iUserID != -1) {
			for(ii=0;ii<indent+2;ii++) os.print(' ');
			os.print("iUserID = ");
			os.print(this.iUserID);
		}
        os.println(',');
		if (this.iFlag != -1) {
			for(ii=0;ii<indent+2;ii++) os.print(' ');
			os.print("iFlag = ");
			os.print(this.iFlag);
		}
        os.println(',');
		if (this.aMaintainInfoTab != null) {
			for(ii=0;ii<indent+2;ii++) os.print(' ');
			os.print("aMaintainInfoTab = ");
			this.aMaintainInfoTab.print(os,indent+2);
		}
        os.println(',');
		if (this.attrGrpIDLst != null) {
			for(ii=0;ii<indent+2;ii++) os.print(' ');
			os.print("attrGrpIDLst = ");
			this.attrGrpIDLst.print(os,indent+2);
		}
		os.println();
		for(ii=0;ii<indent;ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}


}
