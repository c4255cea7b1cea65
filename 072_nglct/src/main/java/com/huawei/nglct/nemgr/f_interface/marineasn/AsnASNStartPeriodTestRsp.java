/*
 * Response whose only content is a list of AsnASNReturn results, wrapped in an outer SEQUENCE so
 * that the list's SEQUENCE OF sits inside it. serialize and deserialize open the outer sequence,
 * hand the encoder or decoder to the list, and close with the number the opener returned. print
 * shows the single field at indent + 2.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnASNStartPeriodTestRsp implements FStruct {

	public AsnASNReturnList resultList = new AsnASNReturnList();
	
	public AsnASNStartPeriodTestRsp() {
	}
	
	/**
	 * @param atarg : AsnASNStartPeriodTestRsp
	 */
	public AsnASNStartPeriodTestRsp(final AsnASNStartPeriodTestRsp atarg) {
		// The list object is new, but it holds the same AsnASNReturn elements as atarg's list.
		this.resultList = new AsnASNReturnList(atarg.resultList);
	}

	/**
	 * Serialize the AsnASNStartPeriodTestRsp by Encoder.
	 * @param enc: Encoder
	 */
	public void serialize(final Encoder enc) throws FStruException {
		final int SEQNum = enc.serializeSequence();
		this.resultList.serialize(enc);
		enc.finishedBy(SEQNum);
	}
	
	/**
	 * DeSerialize the AsnASNStartPeriodTestRsp by Decoder.
	 * @param dec: Decoder
	 */
	public void deserialize(final Decoder dec) throws FStruException {
		final int SEQNum = dec.deserializeSequence();
		// The list's deserialize appends, so reusing an object that already holds results adds the
		// decoded ones after them.
		this.resultList.deserialize(dec);
		dec.finishedBy(SEQNum);
	}

	/**
	 * @param atos: PrintStream
	 * @param atindex: int
	 */
	public void print(final PrintStream atos, final int atindex) {
		int index = 0;
		atos.println("{ -- SEQUENCE --");
		for (index = 0; index < atindex + 2; index++) {
			atos.print(' ');
		}
		atos.print("resultList = ");
		this.resultList.print(atos, atindex + 2);
		// The list's print ends with its closing brace and no newline, so this newline puts the
		// outer brace on its own line.
		atos.println();
		for (index = 0; index < atindex; index++) {
			atos.print(' ');
		}
		atos.print('}');
	}
	
	/**
	 * @param ps: PrintStream
	 */
	public void print(final PrintStream ps) {
		print(ps, 0);
	}
}
