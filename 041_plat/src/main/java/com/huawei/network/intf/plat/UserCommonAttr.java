/*
 * Describes a user account's common attributes: three byte-array texts, then five booleans each
 * followed by an integer, then two optional members. serialize writes the required fields by
 * position in declaration order, then writes the segment list under implicit tag (2, 0) and
 * securityLevel under (2, 1), each only when non-null. deserialize reads in the same order and
 * probes each tag to decide whether the optional member was sent. The copy constructor, print and
 * toString follow the same layout.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class UserCommonAttr implements FStruct {
	public byte userName[];
	public byte fullName[];
	public byte description[];
	/**
	 * The encoding alternates a boolean with a BigInteger, so these ten fields must keep this
	 * order in both serialize and deserialize.
	 */
	public boolean userValidForever;
	public BigInteger userValidDays;
	public boolean isAutoLogout;
	public BigInteger autoLogoutInterval;
	public boolean pwdValidForever;
	public BigInteger pwdValidDays;
	public boolean userIsLocked;
	public BigInteger loginMaxInterval;
	public boolean isMustChangePass;
	public BigInteger maxLoginNum;
	/**
	 * null means the optional list is left out of both the encoding and the printed text.
	 */
	public ValidHourMinuteSegmentList validHourMinuteSegmentList = null;
	/**
	 * null means absent; the copy constructor, serialize, deserialize and print all test for null
	 * before touching this field.
	 */
	public BigInteger securityLevel = null; // 安全级别

	public UserCommonAttr() {
	}

	/**
	 * The byte arrays are copied, the BigInteger fields are shared as immutable values, and the
	 * segment list is rebuilt through its own copy constructor. userName, fullName and description
	 * must be non-null, or this throws NullPointerException.
	 */
	public UserCommonAttr(UserCommonAttr arg) {
		userName = new byte[arg.userName.length];
		System.arraycopy(arg.userName, 0, userName, 0, arg.userName.length);
		fullName = new byte[arg.fullName.length];
		System.arraycopy(arg.fullName, 0, fullName, 0, arg.fullName.length);
		description = new byte[arg.description.length];
		System.arraycopy(arg.description, 0, description, 0,
				arg.description.length);
		userValidForever = arg.userValidForever;
		userValidDays = arg.userValidDays;
		isAutoLogout = arg.isAutoLogout;
		autoLogoutInterval = arg.autoLogoutInterval;
		pwdValidForever = arg.pwdValidForever;
		pwdValidDays = arg.pwdValidDays;
		userIsLocked = arg.userIsLocked;
		loginMaxInterval = arg.loginMaxInterval;
		isMustChangePass = arg.isMustChangePass;
		maxLoginNum = arg.maxLoginNum;
		if (arg.validHourMinuteSegmentList != null) {
			validHourMinuteSegmentList = new ValidHourMinuteSegmentList(
					arg.validHourMinuteSegmentList);
		}
		// Sharing the same BigInteger is enough, because it cannot be changed.
		if (arg.securityLevel != null) {
			securityLevel = arg.securityLevel; // 安全级别
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(userName);
		enc.serializeOctetString(fullName);
		enc.serializeOctetString(description);
		enc.serializeBoolean(userValidForever);
		enc.serializeInteger(userValidDays);
		enc.serializeBoolean(isAutoLogout);
		enc.serializeInteger(autoLogoutInterval);
		enc.serializeBoolean(pwdValidForever);
		enc.serializeInteger(pwdValidDays);
		enc.serializeBoolean(userIsLocked);
		enc.serializeInteger(loginMaxInterval);
		enc.serializeBoolean(isMustChangePass);
		enc.serializeInteger(maxLoginNum);

		// Optional members come after every required one, and the tag set here is what deserialize
		// probes for, so changing (2, 0) or (2, 1) on one side alone would make the other side
		// miss the member.
		if (validHourMinuteSegmentList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			validHourMinuteSegmentList.serialize(enc);
		}
		if (securityLevel != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1)); // 安全级别
			enc.serializeInteger(securityLevel); // 安全级别
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		userName = dec.deserializeOctetString();
		fullName = dec.deserializeOctetString();
		description = dec.deserializeOctetString();
		userValidForever = dec.deserializeBoolean();
		userValidDays = dec.deserializeInteger();
		isAutoLogout = dec.deserializeBoolean();
		autoLogoutInterval = dec.deserializeInteger();
		pwdValidForever = dec.deserializeBoolean();
		pwdValidDays = dec.deserializeInteger();
		userIsLocked = dec.deserializeBoolean();
		loginMaxInterval = dec.deserializeInteger();
		isMustChangePass = dec.deserializeBoolean();
		maxLoginNum = dec.deserializeInteger();
		// isNextOptional returning false means the tagged element is next, and the implicit tag
		// must then be set again so that the following decode reads under it. If the list is
		// absent, the field keeps whatever value it had before deserialize.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			validHourMinuteSegmentList = new ValidHourMinuteSegmentList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			validHourMinuteSegmentList.deserialize(dec);
		}
		// This check comes after the segment list because the optional members are encoded in that
		// order.
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) { // 安全级别
			dec.setNextImplicit(Decoder.buildTag(2, 1)); // 安全级别
			securityLevel = dec.deserializeInteger(); // 安全级别
		}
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
		// begin printing member fullName
		os.print("fullName = ");
		os.print(FStruFormat.convertToString(fullName));
		os.println(',');
		// end printing member fullName
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		// begin printing member description
		os.print("description = ");
		os.print(FStruFormat.convertToString(description));
		os.println(',');
		// end printing member description
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		// begin printing member userValidForever
		os.print("userValidForever = ");
		os.print(userValidForever);
		os.println(',');
		// end printing member userValidForever
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		// begin printing member userValidDays
		os.print("userValidDays = ");
		// The BigInteger fields must be set before print, since toString on a null one throws
		// NullPointerException; the boolean fields print as true or false.
		os.print(userValidDays.toString());
		os.println(',');
		// end printing member userValidDays
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		// begin printing member isAutoLogout
		os.print("isAutoLogout = ");
		os.print(isAutoLogout);
		os.println(',');
		// end printing member isAutoLogout
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		// begin printing member autoLogoutInterval
		os.print("autoLogoutInterval = ");
		os.print(autoLogoutInterval.toString());
		os.println(',');
		// end printing member autoLogoutInterval
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		// begin printing member pwdValidForever
		os.print("pwdValidForever = ");
		os.print(pwdValidForever);
		os.println(',');
		// end printing member pwdValidForever
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		// begin printing member pwdValidDays
		os.print("pwdValidDays = ");
		os.print(pwdValidDays.toString());
		os.println(',');
		// end printing member pwdValidDays
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		// begin printing member userIsLocked
		os.print("userIsLocked = ");
		os.print(userIsLocked);
		os.println(',');
		// end printing member userIsLocked
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		// begin printing member loginMaxInterval
		os.print("loginMaxInterval = ");
		os.print(loginMaxInterval.toString());
		os.println(',');
		// end printing member loginMaxInterval
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		// begin printing member isMustChangePass
		os.print("isMustChangePass = ");
		os.print(isMustChangePass);
		os.println(',');
		// end printing member isMustChangePass
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		// begin printing member maxLoginNum
		os.print("maxLoginNum = ");
		os.print(maxLoginNum.toString());
		os.println(',');
		// end printing member maxLoginNum
		if (validHourMinuteSegmentList != null) {
			for (ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			// begin printing member validHourMinuteSegmentList
			os.print("validHourMinuteSegmentList = ");
			validHourMinuteSegmentList.print(os, indent + 2);
			os.println(',');
		}

		if (securityLevel != null) { // 安全级别
			for (ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			// begin printing member securityLevel
			os.print("securityLevel = ");
			os.print(securityLevel.toString());
			os
					.println();
		}
		// end printing member securityLevel

		for (ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * toString renders at indent 0, so the text starts with "{ -- SEQUENCE --", puts each field on
	 * its own line after two spaces, and ends with "}".
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
