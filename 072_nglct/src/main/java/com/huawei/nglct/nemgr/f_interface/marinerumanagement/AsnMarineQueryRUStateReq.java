/*
 * Holds a status query request of six fields (user ID, an address kept as raw bytes, line ID, NE
 * ID, query type and mode) and converts it to and from the fstru sequence form. serialize writes
 * them inside one sequence in declaration order, and deserialize reads them back in that same
 * order. print renders the fields as an indented block, and toString captures that text as a
 * string.
 */
package com.huawei.nglct.nemgr.f_interface.marinerumanagement;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <b>路径管理状态查询参数</b>
 */
@Deprecated
public class AsnMarineQueryRUStateReq implements FStruct {

	public java.math.BigInteger userID; // 该链接的用户ID
	public byte[] address; // 路径名称
	public java.math.BigInteger lineId; // 线路Id
	public java.math.BigInteger neId; // 网元ID
	public java.math.BigInteger queryType; // 查询类型
	public java.math.BigInteger mode; // 方式

	public AsnMarineQueryRUStateReq() {
	}

	/**
	 * arg.address must be non-null. Its bytes are copied into a new array, so later writes stay
	 * separate, and the BigInteger fields are immutable and shared; copying the array last changes
	 * nothing, since the array is already allocated.
	 */
	public AsnMarineQueryRUStateReq(AsnMarineQueryRUStateReq arg) {
		this.userID = arg.userID;
		this.address = new byte[arg.address.length];
		this.lineId = arg.lineId;
		this.neId = arg.neId;
		this.queryType = arg.queryType;
		this.mode = arg.mode;
		System.arraycopy(arg.address, 0, this.address, 0, arg.address.length);
	}

	public void serialize(Encoder enc) throws FStruException {
		// The number from serializeSequence is passed to finishedBy to close the same sequence,
		// and the five integers and the octet string must stay in the order deserialize reads.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(this.userID);
		enc.serializeOctetString(this.address);
		enc.serializeInteger(this.lineId);
		enc.serializeInteger(this.neId);
		enc.serializeInteger(this.queryType);
		enc.serializeInteger(this.mode);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		// Mirrors serialize field for field; reordering either side alone breaks decoding.
		int seq_nr = dec.deserializeSequence();
		this.userID = dec.deserializeInteger();
		this.address = dec.deserializeOctetString();
		this.lineId = dec.deserializeInteger();
		this.neId = dec.deserializeInteger();
		this.queryType = dec.deserializeInteger();
		this.mode = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}

	/**
	 * Every field, including mode, ends with a comma and a newline, and the closing brace follows
	 * indent spaces without a newline. All integer fields must be set; only a null address is
	 * tolerated, and it prints as nothing.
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
		os.print("address = ");
		if (this.address != null) {
			// Decodes the bytes with the platform default charset.
			os.print(new String(this.address));
		}
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("lineId = ");
		os.print(this.lineId.toString());
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("neId = ");
		os.print(this.neId.toString());
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("queryType = ");
		os.print(this.queryType.toString());
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("mode = ");
		os.print(this.mode.toString());
		os.println(',');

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
