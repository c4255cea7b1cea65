/*
 * Request of three required integers, userID, neID and lineID, encoded untagged as one SEQUENCE.
 * serialize and deserialize use the same fixed field order, which is what ties each decoded value
 * to its field. print writes the fields one per line at atindex + 2, with commas after all but the
 * last.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnASNStopPeriodTestReq implements FStruct {

	public BigInteger userID;
	public BigInteger neID;
	public BigInteger lineID;
	
	public AsnASNStopPeriodTestReq() {
	}
	
	/**
	 * Copy a AsnASNStopPeriodTestReq
	 * @param asnArg: AsnASNStopPeriodTestReq
	 */
	public AsnASNStopPeriodTestReq(final AsnASNStopPeriodTestReq asnArg) {
		// Sharing the BigInteger references is enough for a copy, because BigInteger is immutable.
		this.userID = asnArg.userID;
		this.neID = asnArg.neID;
		this.lineID = asnArg.lineID;
	}

	/**
	 * Serialize the AsnASNStopPeriodTestReq by Encoder.
	 * @param enc: Encoder
	 */
	public void serialize(final Encoder enc) throws FStruException {
		final int SEQNum = enc.serializeSequence();
		// Each field is passed to the encoder unchanged, so all three must be set before
		// serializing.
		enc.serializeInteger(this.userID);
		enc.serializeInteger(this.neID);
		enc.serializeInteger(this.lineID);
		enc.finishedBy(SEQNum);
	}
	
	/**
	 * DeSerialize the AsnASNStopPeriodTestReq by Decoder.
	 * @param dec: Decoder
	 */
	public void deserialize(final Decoder dec) throws FStruException {
		final int SEQNum = dec.deserializeSequence();
		// Read in the order serialize writes them. Changing one side alone would put values in the
		// wrong fields.
		this.userID = dec.deserializeInteger();
		this.neID = dec.deserializeInteger();
		this.lineID = dec.deserializeInteger();
		dec.finishedBy(SEQNum);
	}

	/**
	 * Print the information of AsnASNStopPeriodTestReq.
	 * @param atos: PrintStream
	 * @param atindex: int
	 */
	public void print(final PrintStream atos, final int atindex) {
		int index = 0;
		atos.println("{ -- SEQUENCE --");
		for (index = 0; index < atindex + 2; index++) {
			atos.print(' ');
		}
		atos.print("userID = ");
		// Each field is dereferenced for printing, so print also needs all three set.
		atos.print(this.userID.toString());
		atos.println(',');
		for (index = 0; index < atindex + 2; index++) {
			atos.print(' ');
		}
		atos.print("neID = ");
		atos.print(this.neID.toString());
		atos.println(',');
		for (index = 0; index < atindex + 2; index++) {
			atos.print(' ');
		}
		atos.print("lineID = ");
		atos.print(this.lineID.toString());
		// The last field ends without a comma. At indent 0, values 1, 2 and 3 print as "{ --
		// SEQUENCE --", "  userID = 1,", "  neID = 2,", "  lineID = 3" and "}" on successive
		// lines.
		atos.println();
		for (index = 0; index < atindex; index++) {
			atos.print(' ');
		}
		atos.print('}');
	}
	
	/**
	 * Print the information of AsnASNStopPeriodTestReq.
	 * @param ps: PrintStream
	 */
	public void print(final PrintStream ps) {
		print(ps, 0);
	}
}
