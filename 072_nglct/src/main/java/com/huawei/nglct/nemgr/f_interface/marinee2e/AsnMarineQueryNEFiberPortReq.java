/*
 * Request made of five numeric fields and one byte-string name. It is encoded as a sequence in the
 * order userID, neType, neID, neName, stnID, linkType and is printable as indented text. serialize
 * and deserialize must keep that same order, and print follows it as well.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * 根据NE网元信息查询端口数据
 * 
 * <br>	INTEGER userID; //用户ID
 *  			INTEGER neType;
 *  			INTEGER neID;
 *  			OCTET_STRING neName;
 *  			INTEGER stnID; //海缆站
 *  			INTEGER linkType;
 * 
 * @deprecated
 *
 */

@Deprecated
public class AsnMarineQueryNEFiberPortReq implements FStruct {
	/**
	 * The default constructor leaves all six fields null. Every field must be set before print,
	 * and neName must be set before the copy constructor reads its length.
	 */
	public BigInteger userID;
	public BigInteger neType;
	public BigInteger neID;
	public byte[] neName;
	public BigInteger stnID;
	public BigInteger linkType;

	public AsnMarineQueryNEFiberPortReq() {
	}

	/**
	 * BigInteger fields are shared since they are immutable, while neName is copied into a new
	 * array of the same length so the two objects don't share bytes; a null neName in arg throws
	 * NullPointerException.
	 */
	public AsnMarineQueryNEFiberPortReq(AsnMarineQueryNEFiberPortReq arg) {
		this.userID = arg.userID;
		this.neType = arg.neType;
		this.neID = arg.neID;
		this.neName = new byte[arg.neName.length];
		System.arraycopy(arg.neName, 0, this.neName, 0, arg.neName.length);
		this.stnID = arg.stnID;
		this.linkType = arg.linkType;
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(this.userID);
		enc.serializeInteger(this.neType);
		enc.serializeInteger(this.neID);
		enc.serializeOctetString(this.neName);
		enc.serializeInteger(this.stnID);
		enc.serializeInteger(this.linkType);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.userID = dec.deserializeInteger();
		this.neType = dec.deserializeInteger();
		this.neID = dec.deserializeInteger();
		// neName is replaced by whatever array the decoder returns; it sits between neID and
		// stnID, matching serialize.
		this.neName = dec.deserializeOctetString();
		this.stnID = dec.deserializeInteger();
		this.linkType = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("userID = ");
		os.print(this.userID.toString());
		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("neType = ");
		os.print(this.neType.toString());
		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("neID = ");
		os.print(this.neID.toString());
		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		// neName is written through a FormatedOutputStream wrapped around os. If that write throws
		// IOException, a placeholder text is printed instead and the remaining fields still print.
		os.print("neName = ");
		try {
			new FormatedOutputStream(os).write(this.neName);
		} catch (IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}
		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("stnID = ");
		os.print(this.stnID.toString());
		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("linkType = ");
		os.print(this.linkType.toString());
		// linkType is the last field, so its line ends without a comma; the closing brace is
		// indented by indent spaces and left without a newline.
		os.println();

		for (int ii = 0; ii < indent; ++ii) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}
}
