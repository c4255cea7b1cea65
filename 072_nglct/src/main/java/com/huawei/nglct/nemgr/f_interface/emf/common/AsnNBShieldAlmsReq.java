/*
 * Carries a request made of a resource ID, an integer user ID and a user name as raw bytes,
 * encoded as one SEQUENCE in that order. The copy constructor, serialize and deserialize all walk
 * the fields in the same order, and the encode and decode order must stay in step. print writes a
 * fixed header line before the opening brace and then one labelled line per field.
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
 public class AsnNBShieldAlmsReq  implements FStruct {

    public AsnResID aResID = new AsnResID();
    public int lUserID;
    public byte[] strUserName;

	public AsnNBShieldAlmsReq() {
		super();
	}

	/**
	 * aResID and strUserName are copied into new objects, so the copy does not share them with
	 * arg. arg.strUserName must be non-null, or reading its length throws NullPointerException.
	 */
	public AsnNBShieldAlmsReq(AsnNBShieldAlmsReq arg) {
		super();
		this.aResID = new AsnResID(arg.aResID);
		this.lUserID = arg.lUserID;
		this.strUserName = new byte[arg.strUserName.length];
		System.arraycopy(arg.strUserName, 0, this.strUserName, 0, arg.strUserName.length);		
	}

     public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		aResID.serialize(enc);
		enc.serializeInteger(lUserID);
		enc.serializeOctetString(strUserName);
		enc.finishedBy(seq_nr);
	}

     public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		aResID.deserialize(dec);
		// The int is written by serializeInteger(int) and read back with deserializeIntegerAsInt,
		// which keeps lUserID an int on both sides.
		lUserID = dec.deserializeIntegerAsInt();
		strUserName = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}

     public void print(PrintStream os, int indent) {
		// This header line is printed with no leading indent, whatever value indent has.
		os.println("-- asn file name: " + "AsnNBShieldAlmsReq" + " --");
		os.println("{ -- SEQUENCE --");
		if ( true ) {
			for(int ii=0; ii<indent+2; ii++) {
				os.print(' ');
			}
			os.print("aResID = ");
			aResID.print(os,indent+2);
			os.println(',');
		}
		if ( true ) {
			for(int ii=0; ii<indent+2; ii++) {
				os.print(' ');
			}
			os.print("lUserID = ");
			os.print(lUserID);
			os.println(',');
		}
		if ( true ) {
			for(int ii=0; ii<indent+2; ii++) {
				os.print(' ');
			}
			os.print("strUserName = ");
			// If the formatted write throws IOException, a placeholder text is printed in place of
			// the bytes, so print itself never throws for this field.
			try {
				new FormatedOutputStream(os).write(strUserName);
			} catch (IOException ex) {
				os.print("( unprintable OCTET STRING value )");
			}
		}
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
