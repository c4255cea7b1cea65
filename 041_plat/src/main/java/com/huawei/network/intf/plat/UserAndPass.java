/*
 * Pairs a user name and a password as two octet strings, encoded and decoded in that fixed order
 * inside one sequence with no optional members. print shows both fields, the password included,
 * through FStruFormat.convertToString, and toString returns the same text.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class UserAndPass implements FStruct {
	public byte userName[];
	public byte password[];

	public UserAndPass() {
	}

	/**
	 * Both byte arrays are copied, so later edits to arg do not reach the copy; arg, userName and
	 * password must all be non-null, or NullPointerException is thrown.
	 */
	public UserAndPass(UserAndPass arg) {
		userName = new byte[arg.userName.length];
		System.arraycopy(arg.userName, 0, userName, 0, arg.userName.length);
		password = new byte[arg.password.length];
		System.arraycopy(arg.password, 0, password, 0, arg.password.length);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(userName);
		enc.serializeOctetString(password);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// The read order must match serialize exactly, since these members are taken by position
		// with no tags.
		userName = dec.deserializeOctetString();
		password = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		// begin printing member userName
		os.print("userName = ");
		os.print(FStruFormat.convertToString(userName));
		os.println(',');
		// end printing member userName
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		// begin printing member password
		os.print("password = ");
		os.print(FStruFormat.convertToString(password));
		os.println();
		// end printing member password
		for (ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * Closing the PrintStream flushes it into the byte buffer before the conversion; the bytes
	 * become a String through the platform default charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
