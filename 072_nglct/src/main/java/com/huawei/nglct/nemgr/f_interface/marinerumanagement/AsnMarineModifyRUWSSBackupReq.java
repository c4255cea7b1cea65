/*
 * Holds a request made of a user ID, a name kept as raw bytes (ruName), a line ID and a WSS backup
 * list, and converts it to and from the fstru sequence form. serialize writes the four fields
 * inside one sequence, and deserialize reads them back in the same order, filling the existing
 * list object in place. print renders the fields as an indented text block, and toString captures
 * that text as a string.
 */
package com.huawei.nglct.nemgr.f_interface.marinerumanagement;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <b>修改路径管理表>波长业务状态备份参数</b>
 */
@Deprecated
public class AsnMarineModifyRUWSSBackupReq implements FStruct {

	public java.math.BigInteger userID; // 该链接的用户ID
	public byte[] ruName; // 路径名称
	public java.math.BigInteger lineID; // 线路ID
	/**
	 * Created when the object is built, so deserialize and print can use it without a null check;
	 * deserialize fills this instance rather than replacing it.
	 */
	public com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUWSSBackupList wssBackupList = new com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineRUWSSBackupList();

	public AsnMarineModifyRUWSSBackupReq() {
	}

	/**
	 * arg.ruName must be non-null. The name bytes are copied into a new array, so later writes to
	 * either array stay separate; the BigInteger values are immutable and are shared as is.
	 */
	public AsnMarineModifyRUWSSBackupReq(AsnMarineModifyRUWSSBackupReq arg) {
		this.userID = arg.userID;
		this.ruName = new byte[arg.ruName.length];
		this.lineID = arg.lineID;
		System.arraycopy(arg.ruName, 0, this.ruName, 0, arg.ruName.length);
		this.wssBackupList = new AsnMarineRUWSSBackupList(arg.wssBackupList);
	}

	public void serialize(Encoder enc) throws FStruException {
		// The number returned by serializeSequence is passed to finishedBy to close this same
		// sequence, and the fields between them must keep the order deserialize reads.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(this.userID);
		enc.serializeOctetString(this.ruName);
		enc.serializeInteger(this.lineID);
		this.wssBackupList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		// Reads the fields in exactly the order serialize writes them; changing one order without
		// the other breaks decoding.
		int seq_nr = dec.deserializeSequence();
		this.userID = dec.deserializeInteger();
		this.ruName = dec.deserializeOctetString();
		this.lineID = dec.deserializeInteger();
		this.wssBackupList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * Each field goes on its own line after indent+2 spaces, and the closing brace follows indent
	 * spaces with no final newline. With indent 0, fields get two spaces and the nested list
	 * prints itself at indent 2. userID and lineID must be set here; a null ruName prints as
	 * nothing.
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
			// Decodes the bytes with the platform default charset.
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
		os.print("wssBackupList = ");
		this.wssBackupList.print(os, indent + 2);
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
		// Runs print at indent 0 into memory and turns the bytes back into text with the default
		// charset.
		java.io.ByteArrayOutputStream bao = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(bao);
		print(ps);
		return bao.toString();
	}

}
