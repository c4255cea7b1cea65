/*
 * Builds the login request. User name, password and client type are always encoded, followed by an
 * optional ipAddress octet string and an optional list of AsnPara entries. ipAddress is written
 * untagged when non-null and is recognised on decode by probing the tag built from (0, 4). The
 * list goes under implicit tag (2, 0) and is probed with that tag. Both optional members stay null
 * when absent, and print skips them.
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

public class UserLoginReq implements FStruct {
	public byte userName[];
	public byte password[];
	public BigInteger clientType;
	/**
	 * null leaves ipAddress out of the encoding; both this field and paraList start as null, so a
	 * newly built request has neither.
	 */
	public byte ipAddress[] = null;
	public UserLoginReqSeqOf paraList = null;

	public UserLoginReq() {
	}

	/**
	 * userName and password are copied and must be non-null; ipAddress is copied only when
	 * present, and paraList gets a new list that still shares its AsnPara entries.
	 */
	public UserLoginReq(UserLoginReq arg) {
		userName = new byte[arg.userName.length];
		System.arraycopy(arg.userName, 0, userName, 0, arg.userName.length);
		
		password = new byte[arg.password.length];
		System.arraycopy(arg.password, 0, password, 0, arg.password.length);
		
		clientType = arg.clientType;

		if (arg.ipAddress != null) {
			ipAddress = new byte[arg.ipAddress.length];
			System.arraycopy(arg.ipAddress, 0, ipAddress, 0,
					arg.ipAddress.length);
		}

		if (arg.paraList != null) {
			paraList = new UserLoginReqSeqOf(arg.paraList);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(userName);
		enc.serializeOctetString(password);
		enc.serializeInteger(clientType);
		// The two optional members must stay in this order after clientType, because deserialize
		// probes for ipAddress before paraList.
		if (ipAddress != null) {
			enc.serializeOctetString(ipAddress);
		}
		if (paraList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			paraList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		userName = dec.deserializeOctetString();
		password = dec.deserializeOctetString();
		clientType = dec.deserializeInteger();
		// ipAddress carries no implicit tag, so the probe uses the tag built from (0, 4) instead
		// of setting one first.
		if (!dec.isNextOptional(Decoder.buildTag(0, 4))) {
			ipAddress = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			paraList = new UserLoginReqSeqOf();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			paraList.deserialize(dec);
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
		// begin printing member password
		os.print("password = ");
		// The password bytes are printed in full, like every other member.
		os.print(FStruFormat.convertToString(password));
		os.println(',');
		// end printing member password
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		// begin printing member clientType
		os.print("clientType = ");
		os.print(clientType.toString());
		os.println(',');
		// end printing member clientType
		if (ipAddress != null) {
			for (ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			// begin printing member ipAddress
			os.print("ipAddress = ");
			os.print(FStruFormat.convertToString(ipAddress));
			os.println(',');
		}
		if (paraList != null) {
			for (ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			// begin printing member paraList
			os.print("paraList = ");
			paraList.print(os, indent + 2);
			os.println();
		}
		// end printing member paraList
		for (ii = 0; ii < indent; ii++) {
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
}
