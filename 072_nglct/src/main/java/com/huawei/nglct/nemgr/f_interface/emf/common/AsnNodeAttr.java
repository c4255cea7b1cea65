/*
 * Encodes node attributes as a SEQUENCE of two mandatory octet strings followed by eight optional
 * fields. The optional fields are tagged implicitly with buildTag(2,0) through buildTag(2,7), in
 * the order they are declared. An optional byte array or list counts as absent when it is null,
 * and an optional int counts as absent when it is -1. serialize, deserialize, the copy constructor
 * and print all test these same markers, so the tag numbers and field order must stay identical in
 * all four.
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
 public class AsnNodeAttr  implements FStruct {

    /**
     * These two fields are mandatory: they are always encoded and always decoded, and they have no
     * absence marker.
     */
    public byte[] strParentSubmapID;
    public byte[] strNodeID;

    public byte[] strLabel = null;

    public byte[] strSymbolType = null;

    /**
     * The starting value -1 marks this field as absent, so a real value of -1 can never be sent.
     * It is left out on encode and reads back as absent.
     */
    public int iFixFlag = -1;

    public byte[] strComment = null;

    /**
     * When this list is present, it is encoded in the place of tag 4 via its own serialize method.
     */
    public ASNULList iRoleType = null;

    public byte[] strNodeType = null;

    /**
     * Uses the same -1 absence marker as iFixFlag and is carried under tag 6.
     */
    public int iViewID = -1;

    public byte[] strNodeAlias = null;

	public AsnNodeAttr() {
		super();
	}

	public AsnNodeAttr(AsnNodeAttr arg) {
		super();
		// The mandatory arrays are copied without a null check, so arg must have both of them set,
		// or a NullPointerException is thrown.
		this.strParentSubmapID = new byte[arg.strParentSubmapID.length];
		System.arraycopy(arg.strParentSubmapID, 0, this.strParentSubmapID, 0, arg.strParentSubmapID.length);		
		this.strNodeID = new byte[arg.strNodeID.length];
		System.arraycopy(arg.strNodeID, 0, this.strNodeID, 0, arg.strNodeID.length);		
		// optional fields are copied only when present
		if ( arg.strLabel != null ) {
			this.strLabel = new byte[arg.strLabel.length];
			System.arraycopy(arg.strLabel, 0, this.strLabel, 0, arg.strLabel.length);		
		}
		if ( arg.strSymbolType != null ) {
			this.strSymbolType = new byte[arg.strSymbolType.length];
			System.arraycopy(arg.strSymbolType, 0, this.strSymbolType, 0, arg.strSymbolType.length);		
		}
		// An int is copied as it stands, because -1 already carries the absent state.
		this.iFixFlag = arg.iFixFlag;
		if ( arg.strComment != null ) {
			this.strComment = new byte[arg.strComment.length];
			System.arraycopy(arg.strComment, 0, this.strComment, 0, arg.strComment.length);		
		}
		if ( arg.iRoleType != null ) {
			// Copies the list through ASNULList's own copy constructor.
			this.iRoleType = new ASNULList(arg.iRoleType);
		}
		if ( arg.strNodeType != null ) {
			this.strNodeType = new byte[arg.strNodeType.length];
			System.arraycopy(arg.strNodeType, 0, this.strNodeType, 0, arg.strNodeType.length);		
		}
		this.iViewID = arg.iViewID;
		if ( arg.strNodeAlias != null ) {
			this.strNodeAlias = new byte[arg.strNodeAlias.length];
			System.arraycopy(arg.strNodeAlias, 0, this.strNodeAlias, 0, arg.strNodeAlias.length);		
		}
	}

     /**
      * Mandatory fields are written first. For each optional field that is present,
      * setNextImplicit must be called just before the value is written, so that the value carries
      * that field's tag. Reordering these blocks or changing a tag number breaks decoding by the
      * matching deserialize.
      */
     public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(strParentSubmapID);
		enc.serializeOctetString(strNodeID);
		if ( strLabel != null ) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2,0));
			enc.serializeOctetString(strLabel);
		}
		if ( strSymbolType != null ) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2,1));
			enc.serializeOctetString(strSymbolType);
		}
		// For example, iFixFlag 0 is encoded under tag 2, while iFixFlag -1 writes nothing, and
		// decoding then leaves the default -1 in place.
		if ( iFixFlag != -1 ) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2,2));
			enc.serializeInteger(iFixFlag);
		}
		if ( strComment != null ) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2,3));
			enc.serializeOctetString(strComment);
		}
		if ( iRoleType != null ) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2,4));
			iRoleType.serialize(enc);
		}
		if ( strNodeType != null ) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2,5));
			enc.serializeOctetString(strNodeType);
		}
		if ( iViewID != -1 ) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2,6));
			enc.serializeInteger(iViewID);
		}
		if ( strNodeAlias != null ) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2,7));
			enc.serializeOctetString(strNodeAlias);
		}
		enc.finishedBy(seq_nr);
	}

     /**
      * An optional field is assigned only when isNextOptional returns false for its tag. On a
      * reused instance, optional fields missing from the input therefore keep the values they had
      * before.
      */
     public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		strParentSubmapID = dec.deserializeOctetString();
		strNodeID = dec.deserializeOctetString();
		// The same tag must be given to isNextOptional and to setNextImplicit, so that the read
		// matches the tag that serialize wrote.
		if ( !dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2,0)) ) {
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2,0));
			strLabel = dec.deserializeOctetString();
		}
		if ( !dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2,1)) ) {
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2,1));
			strSymbolType = dec.deserializeOctetString();
		}
		if ( !dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2,2)) ) {
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2,2));
			iFixFlag = dec.deserializeIntegerAsInt();
		}
		if ( !dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2,3)) ) {
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2,3));
			strComment = dec.deserializeOctetString();
		}
		if ( !dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2,4)) ) {
			// A new list is created before decoding, so that contents from an earlier decode are
			// not mixed in.
			iRoleType = new ASNULList();
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2,4));
			iRoleType.deserialize(dec);
		}
		if ( !dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2,5)) ) {
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2,5));
			strNodeType = dec.deserializeOctetString();
		}
		if ( !dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2,6)) ) {
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2,6));
			iViewID = dec.deserializeIntegerAsInt();
		}
		if ( !dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2,7)) ) {
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2,7));
			strNodeAlias = dec.deserializeOctetString();
		}
		dec.finishedBy(seq_nr);
	}

     /**
      * Each optional field's label and value are printed only when the field is present, but the
      * comma line after it is printed in either case. So with strLabel null, the output after
      * strNodeID shows a comma line with no label.
      */
     public void print(PrintStream os, int indent) {
		os.println("-- asn file name: " + "AsnNodeAttr" + " --");
		os.println("{ -- SEQUENCE --");
		if ( true ) {
			for(int ii=0; ii<indent+2; ii++) {
				os.print(' ');
			}
			os.print("strParentSubmapID = ");
			try {
				new FormatedOutputStream(os).write(strParentSubmapID);
			} catch (IOException ex) {
				os.print("( unprintable OCTET STRING value )");
			}
			os.println(',');
		}
		if ( true ) {
			for(int ii=0; ii<indent+2; ii++) {
				os.print(' ');
			}
			os.print("strNodeID = ");
			try {
				new FormatedOutputStream(os).write(strNodeID);
			} catch (IOException ex) {
				os.print("( unprintable OCTET STRING value )");
			}
			os.println(',');
		}
		if ( strLabel != null ) {
			for(int ii=0; ii<indent+2; ii++) {
				os.print(' ');
			}
			os.print("strLabel = ");
			try {
				new FormatedOutputStream(os).write(strLabel);
			} catch (IOException ex) {
				os.print("( unprintable OCTET STRING value )");
			}
		}
		os.println(',');
		if ( strSymbolType != null ) {
			for(int ii=0; ii<indent+2; ii++) {
				os.print(' ');
			}
			os.print("strSymbolType = ");
			try {
				new FormatedOutputStream(os).write(strSymbolType);
			} catch (IOException ex) {
				os.print("( unprintable OCTET STRING value )");
			}
		}
		os.println(',');
		if ( iFixFlag != -1 ) {
			for(int ii=0; ii<indent+2; ii++) {
				os.print(' ');
			}
			os.print("iFixFlag = ");
			os.print(iFixFlag);
		}
		os.println(',');
		if ( strComment != null ) {
			for(int ii=0; ii<indent+2; ii++) {
				os.print(' ');
			}
			os.print("strComment = ");
			try {
				new FormatedOutputStream(os).write(strComment);
			} catch (IOException ex) {
				os.print("( unprintable OCTET STRING value )");
			}
		}
		os.println(',');
		if ( iRoleType != null ) {
			for(int ii=0; ii<indent+2; ii++) {
				os.print(' ');
			}
			os.print("iRoleType = ");
			iRoleType.print(os,indent+2);
		}
		os.println(',');
		if ( strNodeType != null ) {
			for(int ii=0; ii<indent+2; ii++) {
				os.print(' ');
			}
			os.print("strNodeType = ");
			try {
				new FormatedOutputStream(os).write(strNodeType);
			} catch (IOException ex) {
				os.print("( unprintable OCTET STRING value )");
			}
		}
		os.println(',');
		if ( iViewID != -1 ) {
			for(int ii=0; ii<indent+2; ii++) {
				os.print(' ');
			}
			os.print("iViewID = ");
			os.print(iViewID);
		}
		os.println(',');
		if ( strNodeAlias != null ) {
			for(int ii=0; ii<indent+2; ii++) {
				os.print(' ');
			}
			os.print("strNodeAlias = ");
			try {
				new FormatedOutputStream(os).write(strNodeAlias);
			} catch (IOException ex) {
				os.print("( unprintable OCTET STRING value )");
			}
		}
		// The last optional field ends with a newline instead of a comma, and the closing '}' is
		// printed at the caller's indent with no trailing newline.
		os.println();
		for(int ii=0; ii<indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

     public void print(PrintStream os) {
		print(os,0);
	}
}
