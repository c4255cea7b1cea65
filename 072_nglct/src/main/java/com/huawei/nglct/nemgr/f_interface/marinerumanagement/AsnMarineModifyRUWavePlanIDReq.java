/*
 * Holds a request made of a user ID, a name kept as raw bytes (ruName), a line ID and a wave plan
 * ID list, and converts it to and from the fstru sequence form. serialize and deserialize handle
 * the four fields in the same order inside one sequence, and print renders them as an indented
 * block. The class declares no toString, so the Object default applies.
 */
package com.huawei.nglct.nemgr.f_interface.marinerumanagement;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <b>修改路径管理表ID参数</b>
 */
@Deprecated
public class AsnMarineModifyRUWavePlanIDReq implements FStruct {

	public java.math.BigInteger userID; // 该链接的用户ID
	public byte[] ruName; // 路径名称
	public java.math.BigInteger lineID; // 线路ID
	/**
	 * Created when the object is built, so deserialize fills this instance in place.
	 */
	public com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUWavePlanIdList wpIDList = new com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUWavePlanIdList();

	public AsnMarineModifyRUWavePlanIDReq() {
	}

	/**
	 * ruName is not copied: both objects hold the same byte array, so a write into it through
	 * either one shows in both. The list gets a new object through its own copy constructor.
	 */
	public AsnMarineModifyRUWavePlanIDReq(AsnMarineModifyRUWavePlanIDReq arg) {
		this.userID = arg.userID;
		this.ruName = arg.ruName;
		this.lineID = arg.lineID;
		this.wpIDList = new AsnMarineRUWavePlanIdList(arg.wpIDList);
	}

	public void serialize(Encoder enc) throws FStruException {
		// The number from serializeSequence is passed to finishedBy to close this same sequence;
		// field order here must match deserialize.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(this.userID);
		enc.serializeOctetString(this.ruName);
		enc.serializeInteger(this.lineID);
		this.wpIDList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.userID = dec.deserializeInteger();
		this.ruName = dec.deserializeOctetString();
		this.lineID = dec.deserializeInteger();
		this.wpIDList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * Both ruName and lineID print as nothing when null, while userID must be set. Fields are
	 * indented by indent+2 spaces, and the closing brace has no final newline.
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
		if (this.lineID != null) {
			os.print(this.lineID.toString());
		}
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("wpIDList = ");
		this.wpIDList.print(os, indent + 2);
		os.println();

		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print(os, 0);
	}
}
