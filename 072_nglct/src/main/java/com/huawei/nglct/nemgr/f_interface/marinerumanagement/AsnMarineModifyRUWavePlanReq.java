/*
 * Holds a request made of a user ID, a name kept as raw bytes (ruName), a line ID and a wave plan
 * list, and converts it to and from the fstru sequence form. serialize writes the four fields
 * inside one sequence and deserialize reads them in the same order, filling the existing list in
 * place. print renders an indented text block, and toString captures it as a string.
 */
package com.huawei.nglct.nemgr.f_interface.marinerumanagement;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <b>修改路径管理表>波长参数</b>
 */
@Deprecated
public class AsnMarineModifyRUWavePlanReq implements FStruct {

	public java.math.BigInteger userID; // 该链接的用户ID
	public byte[] ruName; // 路径名称
	public java.math.BigInteger lineID; // 线路ID
	/**
	 * Created when the object is built, so deserialize and print can use it without a null check.
	 */
	public com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUWavePlanList wavePlanList = new com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUWavePlanList();

	public AsnMarineModifyRUWavePlanReq() {
	}

	/**
	 * arg.ruName must be non-null. Its bytes go into a fresh array, so the two objects' names stay
	 * independent, while the immutable BigInteger values are shared.
	 */
	public AsnMarineModifyRUWavePlanReq(AsnMarineModifyRUWavePlanReq arg) {
		this.userID = arg.userID;
		this.ruName = new byte[arg.ruName.length];
		this.lineID = arg.lineID;
		System.arraycopy(arg.ruName, 0, this.ruName, 0, arg.ruName.length);
		this.wavePlanList = new AsnMarineRUWavePlanList(arg.wavePlanList);
	}

	public void serialize(Encoder enc) throws FStruException {
		// The number from serializeSequence is handed to finishedBy to close the same sequence;
		// the fields in between keep the order deserialize expects.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(this.userID);
		enc.serializeOctetString(this.ruName);
		enc.serializeInteger(this.lineID);
		this.wavePlanList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		// Order must mirror serialize exactly: userID, ruName, lineID, then the list.
		int seq_nr = dec.deserializeSequence();
		this.userID = dec.deserializeInteger();
		this.ruName = dec.deserializeOctetString();
		this.lineID = dec.deserializeInteger();
		this.wavePlanList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * userID and lineID must be set, and a null ruName prints as nothing. At indent 0, fields get
	 * two spaces and the list prints at indent 2; the closing brace ends without a newline.
	 */
	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("userID = ");
		os.print(this.userID.toString());
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("ruName = ");
		if (this.ruName != null) {
			os.print(new String(this.ruName));
		}
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("lineID = ");
		os.print(this.lineID.toString());
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("wavePlanList = ");
		this.wavePlanList.print(os, indent + 2);
		os.println();

		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print(os, 0);
	}

	@Override
	public String toString() {
		// Captures the output of print at indent 0 in memory and decodes it with the default
		// charset.
		java.io.ByteArrayOutputStream bao = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(bao);
		print(ps);
		return bao.toString();
	}
}
