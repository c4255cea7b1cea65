/*
 * Response carrying a result block, a station id and a list, encoded as one sequence in that
 * order. The result and the list are filled in place by their own deserialize methods, so the
 * constructors create them up front. stationID is a plain BigInteger that deserialize replaces.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 终端海缆业务
 * 			ASNSingleReturn result;
 *  			INTEGER stationID; 
 *  			ASNMarineEndCableList marineEndCableList;
 * 
 * @deprecated
 *
 */

@Deprecated
public class AsnMarineQueryEndCableRsp implements FStruct {
	public AsnSingleReturn result;
	public BigInteger stationID;
	public AsnMarineEndCableList marineEndCableList;

	/**
	 * stationID is left null here, so print throws NullPointerException until it is set or
	 * decoded.
	 */
	public AsnMarineQueryEndCableRsp() {
		this.result = new AsnSingleReturn();
		this.marineEndCableList = new AsnMarineEndCableList();
	}

	/**
	 * Builds result and list through their own copy constructors; stationID is shared, which
	 * suffices for an immutable BigInteger.
	 */
	public AsnMarineQueryEndCableRsp(AsnMarineQueryEndCableRsp arg) {
		this.result = new AsnSingleReturn(arg.result);
		this.stationID = arg.stationID;
		this.marineEndCableList = new AsnMarineEndCableList(
				arg.marineEndCableList);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		this.result.serialize(enc);
		enc.serializeInteger(this.stationID);
		this.marineEndCableList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		// The read order matches serialize (result, then stationID, then the list), so any change
		// must be made on both sides.
		int seq_nr = dec.deserializeSequence();
		this.result.deserialize(dec);
		this.stationID = dec.deserializeInteger();
		this.marineEndCableList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("result = ");
		this.result.print(os, indent + 2);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("stationID = ");
		os.print(this.stationID.toString());
		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("marineEndCableList = ");
		// The list prints its own braces at indent + 2 and leaves its closing brace without a
		// newline, so the newline after it ends that line.
		this.marineEndCableList.print(os, indent + 2);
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
