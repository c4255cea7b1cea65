/*
 * Request holding a user id and a station id, encoded as a sequence of two integers in that order
 * and printable as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 查询终端海缆业务清单
 * 
 * <br>	INTEGER userID;
 *  			INTEGER stationID;
 * 
 * @deprecated
 *
 */

@Deprecated
public class AsnMarineQueryEndCableReq implements FStruct {
	public BigInteger userID;
	public BigInteger stationID;

	public AsnMarineQueryEndCableReq() {
	}

	/**
	 * Shares arg's BigInteger references, which is enough for immutable values.
	 */
	public AsnMarineQueryEndCableReq(AsnMarineQueryEndCableReq arg) {
		this.userID = arg.userID;
		this.stationID = arg.stationID;
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(this.userID);
		enc.serializeInteger(this.stationID);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		// The decoding order must match serialize: userID first, then stationID.
		int seq_nr = dec.deserializeSequence();
		this.userID = dec.deserializeInteger();
		this.stationID = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}

	/**
	 * Both ids must be set first, because toString on a null id throws NullPointerException. At
	 * indent 0 the output is the header line, then "  userID = n,", then "  stationID = n", then a
	 * closing brace with no newline.
	 */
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
		os.print("stationID = ");
		os.print(this.stationID.toString());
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
