/*
 * Holds a VOA optical power query request of eight fields: user ID, NE ID, an address kept as raw
 * bytes, line ID, output ID, start channel number, channel total and mode. It converts them to and
 * from the fstru sequence form. serialize writes them inside one sequence in declaration order,
 * and deserialize reads them back in the same order, so the address sits third on the wire. print
 * renders the fields as an indented block, and toString captures that text.
 */
package com.huawei.nglct.nemgr.f_interface.marinerumanagement;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <b>查询参数（查询VOA光功率参数）</b>
 */
@Deprecated
public class AsnMarineQueryRUVOAReq implements FStruct {

	public java.math.BigInteger userId; // 用户ID
	public java.math.BigInteger neId; // 网元ID
	public java.math.BigInteger lineId; // 路径或线路ID
	public byte[] address; // 输出名称
	public java.math.BigInteger outputId; // 输出ID号
	public java.math.BigInteger initChnlNo; // 开始查询的电路号
	public java.math.BigInteger chnlTotal; // 查询电路总数
	public java.math.BigInteger mode; // 方式

	public AsnMarineQueryRUVOAReq() {
	}

	/**
	 * arg.address must be non-null. Its bytes are copied into a fresh array, so the two objects'
	 * addresses stay independent, while the seven immutable BigInteger values are shared.
	 */
	public AsnMarineQueryRUVOAReq(AsnMarineQueryRUVOAReq arg) {
		this.userId = arg.userId;
		this.neId = arg.neId;
		this.address = new byte[arg.address.length];
		this.lineId = arg.lineId;
		this.outputId = arg.outputId;
		this.initChnlNo = arg.initChnlNo;
		this.chnlTotal = arg.chnlTotal;
		this.mode = arg.mode;
		System.arraycopy(arg.address, 0, this.address, 0, arg.address.length);
	}

	public void serialize(Encoder enc) throws FStruException {
		// The number from serializeSequence is passed to finishedBy to close the same sequence.
		// Between them the fields go in declaration order, with neId ahead of address and lineId
		// after it, which deserialize must match.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(this.userId);
		enc.serializeInteger(this.neId);
		enc.serializeOctetString(this.address);
		enc.serializeInteger(this.lineId);
		enc.serializeInteger(this.outputId);
		enc.serializeInteger(this.initChnlNo);
		enc.serializeInteger(this.chnlTotal);
		enc.serializeInteger(this.mode);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		// Reads in the same order serialize writes: userId, neId, address, lineId, outputId,
		// initChnlNo, chnlTotal, mode.
		int seq_nr = dec.deserializeSequence();
		this.userId = dec.deserializeInteger();
		this.neId = dec.deserializeInteger();
		this.address = dec.deserializeOctetString();
		this.lineId = dec.deserializeInteger();
		this.outputId = dec.deserializeInteger();
		this.initChnlNo = dec.deserializeInteger();
		this.chnlTotal = dec.deserializeInteger();
		this.mode = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}

	/**
	 * Fields print on separate lines after indent+2 spaces, and a null address prints as nothing,
	 * while every integer field must be set.
	 */
	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("userId = ");
		os.print(this.userId.toString());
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
		os.print("address = ");
		if (this.address != null) {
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
		os.print("outputId = ");
		os.print(this.outputId.toString());
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("initChnlNo = ");
		os.print(this.initChnlNo.toString());
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("chnlTotal = ");
		os.print(this.chnlTotal.toString());
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		// The mode line gets no comma or newline, so the closing brace lands on the same line
		// after indent spaces. At indent 0 this gives "mode = 1}", and at indent 2 it gives "
		// mode = 1  }".
		os.print("mode = ");
		os.print(this.mode.toString());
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
		// Captures the output of print at indent 0 in memory and decodes it with the platform
		// default charset.
		java.io.ByteArrayOutputStream bao = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(bao);
		print(ps);
		return bao.toString();
	}
}
