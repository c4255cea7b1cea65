/*
 * Holds a record whose first member, resid, is always encoded and whose other seven members are
 * optional. A null label or lstattr, or an int member equal to -1, counts as absent: serialize
 * skips it, and deserialize fills it only when the next element carries that member's implicit
 * tag. The tags are numbered 0 to 6 in member order, and serialize and deserialize must keep the
 * same numbering and order. print shows the present members and still emits a separator line for
 * each absent one.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnResourceNotify implements FStruct {
	public AsnResourceNotifySeqOf resid = new AsnResourceNotifySeqOf();
	public byte[] label = null;
	/**
	 * -1 is the absent marker for this member and for subtype, iResNumber, iid and userid, so the
	 * value -1 itself is never encoded.
	 */
	public int maintype = -1;
	public int subtype = -1;
	public int iResNumber = -1;
	public AsnResAttrList lstattr = null;
	public int iid = -1;
	public int userid = -1;

	public AsnResourceNotify(){}

	public AsnResourceNotify(final AsnResourceNotify arg){
		this.resid = new AsnResourceNotifySeqOf(arg.resid);
		// label is copied into a new array of the same length, so the copy and arg hold separate
		// bytes; a null label stays null.
		if (arg.label != null) {
			this.label = new byte[arg.label.length];
	        System.arraycopy(arg.label, 0, this.label, 0, arg.label.length);
		}
		this.maintype = arg.maintype;
		this.subtype = arg.subtype;
		this.iResNumber = arg.iResNumber;
		// lstattr is copied only when arg.lstattr is set; otherwise it stays absent.
		this.lstattr = (arg.lstattr != null) ? new AsnResAttrList(arg.lstattr) : null;
		this.iid = arg.iid;
		this.userid = arg.userid;
	}



	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
			this.resid.serialize(enc);
			if (this.label != null) {
				// The implicit tag replaces the OCTET STRING's own tag, which lets the decoder
				// tell which optional member comes next.
				enc.setNextImplicit(Encoder.buildTag(2, 0));
				enc.serializeOctetString(this.label);
			}
			// Example: maintype 5 with subtype -1 writes one element under tag 1 holding 5 and no
			// element under tag 2.
			if (this.maintype != -1) {
				enc.setNextImplicit(Encoder.buildTag(2, 1));
				enc.serializeInteger(this.maintype);
			}
			if (this.subtype != -1) {
				enc.setNextImplicit(Encoder.buildTag(2, 2));
				enc.serializeInteger(this.subtype);
			}
			if (this.iResNumber != -1) {
				enc.setNextImplicit(Encoder.buildTag(2, 3));
				enc.serializeInteger(this.iResNumber);
			}
			if (this.lstattr != null) {
				enc.setNextImplicit(Encoder.buildTag(2, 4));
				this.lstattr.serialize(enc);
			}
			if (this.iid != -1) {
				enc.setNextImplicit(Encoder.buildTag(2, 5));
				enc.serializeInteger(this.iid);
			}
			if (this.userid != -1) {
				enc.setNextImplicit(Encoder.buildTag(2, 6));
				enc.serializeInteger(this.userid);
			}
		enc.finishedBy(seq_nr);
	}

    public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
			this.resid.deserialize(dec);
			// The member is present only when isNextOptional returns false for its tag. Otherwise
			// label keeps its current value, which is null on a fresh instance.
			if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
				dec.setNextImplicit(Decoder.buildTag(2, 0));
				this.label = dec.deserializeOctetString();
			}
			if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
				dec.setNextImplicit(Decoder.buildTag(2, 1));
				this.maintype = dec.deserializeIntegerAsInt();
			}
			if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
				dec.setNextImplicit(Decoder.buildTag(2, 2));
				this.subtype = dec.deserializeIntegerAsInt();
			}
			if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
				dec.setNextImplicit(Decoder.buildTag(2, 3));
				this.iResNumber = dec.deserializeIntegerAsInt();
			}
			if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
				// lstattr is allocated only when its tag is next, so when it is absent it keeps
				// its current value, null on a fresh instance.
				this.lstattr = new AsnResAttrList();
				dec.setNextImplicit(Decoder.buildTag(2, 4));
				this.lstattr.deserialize(dec);
			}
			if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
				dec.setNextImplicit(Decoder.buildTag(2, 5));
				this.iid = dec.deserializeIntegerAsInt();
			}
			if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
				dec.setNextImplicit(Decoder.buildTag(2, 6));
				this.userid = dec.deserializeIntegerAsInt();
			}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int ii;
		os.println("-- asn file name: AsnResourceNotify --");
        os.println("{ -- SEQUENCE --");
		for(ii=0;ii<indent+2;ii++) os.print(' ');
		os.print("resid = ");
	    this.resid.print(os,indent+2);
        os.println(',');
		// Only the value line depends on presence; the ',' line after it always prints, so an
		// absent member appears as a bare ','.
		if (this.label != null) {
			for(ii=0;ii<indent+2;ii++) os.print(' ');
			os.print("label = ");
			try {
				// If writing the raw label bytes throws IOException, placeholder text is printed
				// in their place.
				new FormatedOutputStream(os).write(this.label);
			} catch (IOException ex) {
				os.print("( unprintable OCTET STRING value )");
			}
		}
        os.println(',');
		if (this.maintype != -1) {
			for(ii=0;ii<indent+2;ii++) os.print(' ');
			os.print("maintype = ");
			os.print(this.maintype);
		}
        os.println(',');
		if (this.subtype != -1) {
			for(ii=0;ii<indent+2;ii++) os.print(' ');
			os.print("subtype = ");
			os.print(this.subtype);
		}
        os.println(',');
		if (this.iResNumber != -1) {
			for(ii=0;ii<indent+2;ii++) os.print(' ');
			os.print("iResNumber = ");
			os.print(this.iResNumber);
		}
        os.println(',');
		if (this.lstattr != null) {
			for(ii=0;ii<indent+2;ii++) os.print(' ');
			os.print("lstattr = ");
			this.lstattr.print(os,indent+2);
		}
        os.println(',');
		if (this.iid != -1) {
			for(ii=0;ii<indent+2;ii++) os.print(' ');
			os.print("iid = ");
			os.print(this.iid);
		}
        os.println(',');
		if (this.userid != -1) {
			for(ii=0;ii<indent+2;ii++) os.print(' ');
			os.print("userid = ");
			os.print(this.userid);
		}
		os.println();
		for(ii=0;ii<indent;ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}


}
