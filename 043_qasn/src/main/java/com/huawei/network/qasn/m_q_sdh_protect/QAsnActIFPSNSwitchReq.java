/*
 * Requests a protection switch: a user ID, a list of protection groups and a switch type, followed
 * by optional switch mapping data and an optional mutex flag. The encoder writes the mandatory
 * fields in a fixed order and then each optional field that is non-null under its own implicit
 * tag. The decoder mirrors this and checks each tag before it fills that field. Printing follows
 * the same order and leaves out null optional fields.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnActIFPSNSwitchReq implements FStruct {

	public int userID;
	/**
	 * Never null after either constructor, so it is always encoded, decoded and printed. Decoding
	 * appends to it, because the list's deserialize adds elements.
	 */
	public QAsnIFPGInfoList pgInfoList;
	public int switchType;
	public QAsnCPMapInfo switchInfo;
	/**
	 * Optional: null leaves it out of the encoding and of the printed form. When present, it is
	 * encoded under the tag built from (2, 1).
	 */
	public Integer mutexFlag;

	public QAsnActIFPSNSwitchReq() {
		this.userID = -1;
		this.pgInfoList = new QAsnIFPGInfoList();
		this.switchType = -1;
		this.switchInfo = null;
		this.mutexFlag = null;
	}

	/**
	 * pgInfoList and switchInfo are copied through their own copy constructors. The list copy
	 * shares its element objects, as that constructor only copies references.
	 */
	public QAsnActIFPSNSwitchReq(QAsnActIFPSNSwitchReq arg) {
		this.userID = arg.userID;
		this.pgInfoList = new QAsnIFPGInfoList(arg.pgInfoList);
		this.switchType = arg.switchType;
		if (arg.switchInfo != null)
			this.switchInfo = new QAsnCPMapInfo(arg.switchInfo);
		if (arg.mutexFlag != null)
			this.mutexFlag = arg.mutexFlag;
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(this.userID));
		// The list sits between the two mandatory integers, so deserialize must read userID, the
		// list and then switchType in this same order.
		this.pgInfoList.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(this.switchType));
		if (this.switchInfo != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			this.switchInfo.serialize(enc);
		}
		if (this.mutexFlag != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(BigInteger.valueOf(this.mutexFlag.intValue()));
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		BigInteger tmp;
		int seq_nr = dec.deserializeSequence();
		tmp = dec.deserializeInteger();
		if (null != tmp)
			this.userID = tmp.intValue();
		this.pgInfoList.deserialize(dec);
		tmp = dec.deserializeInteger();
		if (null != tmp)
			this.switchType = tmp.intValue();
		// Each optional block runs only when isNextOptional returns false for its tag. Fields
		// whose block is skipped keep their earlier values, which are null on a freshly built
		// request.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			this.switchInfo = new QAsnCPMapInfo();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			this.switchInfo.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			// It is set to 0 first so that mutexFlag is non-null whenever its tag was accepted,
			// even if deserializeInteger returns null.
			this.mutexFlag = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			tmp = dec.deserializeInteger();
			if (null != tmp)
				this.mutexFlag = tmp.intValue();
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("pgInfoList = ");
		pgInfoList.print(os, indent + 2);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("switchType = ");
		os.print(switchType);
		os.println(',');
		if (this.switchInfo != null) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("switchInfo = ");
			switchInfo.print(os, indent + 2);
			// When mutexFlag is null, this switchInfo line is the last field line and ends with a
			// comma.
			os.println(',');
		}
		if (this.mutexFlag != null) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("mutexFlag = ");
			os.print(mutexFlag.toString());
			os.println();
		}
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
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
