/*
 * Holds a session user ID and an optional IP address as one encoded sequence and moves them to and
 * from the fstru Encoder and Decoder. serialize and deserialize visit the fields in the same
 * order, session user ID first, so both sides stay aligned. print renders a nested text form, and
 * toString captures it as a string.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class UserReq implements FStruct {
	
	// Constructors
	
	public UserReq() {
	}
	
	/**
	 * The session user ID is copied through its copy constructor. The address bytes go into a new
	 * array, so later writes to the source array don't reach this copy. A null address stays null.
	 */
	public UserReq(UserReq arg) {
		this.sessionUserID = new SessionUserID(arg.sessionUserID);
		if (arg.ipAddress != null) {
			this.ipAddress = new byte[arg.ipAddress.length];
			System.arraycopy(arg.ipAddress, 0, this.ipAddress, 0, arg.ipAddress.length);
		}
	}
	
	
	// (De)Serialization
	
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		sessionUserID.serialize(enc);
		// A null address is left out of the encoding, which is how the optional field is sent as
		// absent.
		if (ipAddress != null) {
			enc.serializeOctetString(ipAddress);
		}
		enc.finishedBy(seq_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		sessionUserID.deserialize(dec);
		// The octet string is read only when the decoder reports the tagged element present;
		// otherwise ipAddress is not assigned.
		if (!dec.isNextOptional(Decoder.buildTag(0, 4))) {
			this.ipAddress = dec.deserializeOctetString();
		}
		dec.finishedBy(seq_nr);
	}
	
	
	// Printing
	
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		
		for (int ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("sessionUserID = ");
		sessionUserID.print(os, indent + 2);
		os.println(',');
		
		if (ipAddress != null) {
		for (int ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("ipAddress = ");
		os.print(FStruFormat.convertToString(ipAddress));
		os.println();
		}
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		// No newline follows the brace, so an enclosing printer can add its own comma or line
		// break.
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
	
	public SessionUserID sessionUserID = new SessionUserID();
	public byte[] ipAddress = null;

}
