package com.huawei.nglct.nemgr.f_interface.bscfg;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * @brief Request of duplicate NE.<br>
 * The asn type and asn file name of this type is as follows:<br>
 * AsnNeDuplicateReq ::= SEQUENCE <br>
 * {<br>
 * 	neID                    INTEGER,--NE ID<br>
 * }
 */
@Deprecated
public class AsnNeDuplicateReq implements FStruct {

	/**
	 * To initialize the member: neID
	 */
	public int neID;

	/**
	 * The constructor of <code>AsnNeDuplicateReq</code>
	 *
	 */
	public AsnNeDuplicateReq() {
	}

	/**
	 * The constructor with one parameter of type <code>AsnNeDuplicateReq</code>
	 *
	 * @param arg - Parameter
	 */
	public AsnNeDuplicateReq(AsnNeDuplicateReq arg) {
		// neID is a plain int, so copying the value gives an independent request.
		neID = arg.neID;
	}

	/**
	 * Serialize the object
	 *
	 * @param enc - Encoder
	 * @throws FStruException - the exception
	 */
	@Override
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(neID);
		enc.finishedBy(seq_nr);
	}

	/**
	 * Deserialize the object
	 *
	 * @param dec - Decoder
	 * @throws FStruException - the exception
	 */
	@Override
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// Reads the INTEGER straight into an int, unlike AsnNeCpMenuList which keeps BigInteger
		// values.
		neID = dec.deserializeIntegerAsInt();
		dec.finishedBy(seq_nr);
	}

	/**
	 * Print the object
	 *
	 * @param os - PrintStream
	 * @param indent - indent position, the starting position of the printing, to show clear formats, it is unnecessary
	 *        to input false. You can straight input zero values when calling this method
	 */
	@Override
	public void print(PrintStream os, int indent) {
		int ii;

		// This header line is printed before the opening brace, so nested output of this type has
		// an extra line above the brace.
		os.println("-- asn file name: AsnNeDuplicateReq --");
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent+2; ++ii)
			os.print(' ');
		os.print("neID = ");
		os.print(neID);
		os.println();
		for (ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');

	}

	/**
	 * To Print the object
	 *
	 * @param os - PrintStream used to print
	 */
	@Override
	public void print(PrintStream os) {
		AsnNeDuplicateReq.this.print(os, 0);
	}
}
