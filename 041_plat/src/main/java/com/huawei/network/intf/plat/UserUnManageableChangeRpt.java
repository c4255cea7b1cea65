/*
 * Carries two BigInteger values and two optional lists of AsnDistinguishedResource, encoded as one
 * sequence. Each list is written under its own implicit tag so the decoder can tell which optional
 * list is present. serialize, deserialize and print walk the fields in the same order: iStyle,
 * iUserID, then the two lists.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class UserUnManageableChangeRpt implements FStruct {
	
	// Constructors
	
	public UserUnManageableChangeRpt() {
	}
	
	/**
	 * The BigInteger values are shared, which is harmless because BigInteger is immutable. Each
	 * list is rebuilt through its copy constructor. Those constructors put the same element
	 * objects into the new list, so elements stay shared with the source.
	 */
	public UserUnManageableChangeRpt(UserUnManageableChangeRpt arg) {
		this.iStyle = arg.iStyle;
		this.iUserID = arg.iUserID;
		if (arg.oAddUnManageableRightList != null) {
			this.oAddUnManageableRightList = new UserUnManageableChangeRptSeqOf(arg.oAddUnManageableRightList);
		}
		if (arg.oDelUnManageableRightList != null) {
			this.oDelUnManageableRightList = new UserUnManageableChangeRptSeqOf1(arg.oDelUnManageableRightList);
		}
	}
	
	
	// (De)Serialization
	
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(iStyle);
		enc.serializeInteger(iUserID);
		if (oAddUnManageableRightList != null) {
			// The implicit tag is set before the list writes itself. This gives the two lists
			// different tags, so a decoder can tell them apart when only one is sent.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			oAddUnManageableRightList.serialize(enc);
		}
		if (oDelUnManageableRightList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			oDelUnManageableRightList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.iStyle = dec.deserializeInteger();
		this.iUserID = dec.deserializeInteger();
		// A fresh list is created only when the decoder reports an element with this tag. The same
		// tag is set as implicit so the list reads under it, matching serialize.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			this.oAddUnManageableRightList = new UserUnManageableChangeRptSeqOf();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			oAddUnManageableRightList.deserialize(dec);
		}
		// This is checked independently of the first list, so either list, both or neither may
		// appear.
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			this.oDelUnManageableRightList = new UserUnManageableChangeRptSeqOf1();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			oDelUnManageableRightList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}
	
	
	// Printing
	
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		
		for (int ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("iStyle = ");
		// toString is called on both integers, so both must be set before printing or a
		// NullPointerException results.
		os.print(iStyle.toString());
		os.println(',');
		
		for (int ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("iUserID = ");
		os.print(iUserID.toString());
		os.println(',');
		
		if (oAddUnManageableRightList != null) {
		for (int ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("oAddUnManageableRightList = ");
		oAddUnManageableRightList.print(os, indent + 2);
		os.println(',');
		}
		// The last optional field ends with a plain newline instead of a comma.
		if (oDelUnManageableRightList != null) {
		for (int ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("oDelUnManageableRightList = ");
		oDelUnManageableRightList.print(os, indent + 2);
		os.println();
		}
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}
	
	public void print(PrintStream os) {
		print(os, 0);
	}
	
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
	
	
	// Data
	
	public BigInteger iStyle;
	public BigInteger iUserID;
	public UserUnManageableChangeRptSeqOf oAddUnManageableRightList = null;
	public UserUnManageableChangeRptSeqOf1 oDelUnManageableRightList = null;

}
