package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNESlot;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <p>The containing structure of NE slot.<br>
 * <p>
 * Corresponding to the ASN type:AsnNESlotWithResult, the definition of this type is as follows:<br>
 * AsnNESlotWithResult ::= SEQUENCE { <br>
 * cp      AsnNESlot, <br>
 * result  AsnSingleReturn<br>
 * }
 */
@Deprecated
public class AsnNESlotWithResult implements FStruct {

	/**
	 * To initialize the member: cp
	 */
	public AsnNESlot cp = new AsnNESlot();

	/**
	 * To initialize the member: result
	 */
	public AsnSingleReturn result = new AsnSingleReturn();

	/**
	 * The constructor of <code>AsnNESlotWithResult</code>
	 *
	 */
	public AsnNESlotWithResult() {
	}

	/**
	 * The constructor with one parameter of type <code>AsnNESlotWithResult</code>
	 *
	 * @param arg - Parameter
	 */
	public AsnNESlotWithResult(AsnNESlotWithResult arg) {
		// Unlike the list classes, this copy builds new cp and result objects, so changes to the
		// copy do not reach the argument.
		cp = new AsnNESlot(arg.cp);
		result = new AsnSingleReturn(arg.result);
	}

	/**
	 * Serialize the object
	 *
	 * @param enc - Encoder
	 * @throws FStruException - the exception
	 */
	@Override
	public void serialize(Encoder enc) throws FStruException {
		// Fields are written in declaration order, cp then result; deserialize must read them in
		// the same order or decoding misaligns.
		int seq_nr = enc.serializeSequence();
		cp.serialize(enc);
		result.serialize(enc);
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
		// The returned number marks this SEQUENCE; finishedBy below closes it after both fields
		// are read.
		int seq_nr = dec.deserializeSequence();
		cp.deserialize(dec);
		result.deserialize(dec);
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

		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent+2; ++ii)
			os.print(' ');
		os.print("cp = ");
		cp.print(os, indent+2);
		// A comma follows every field but the last, matching the SEQUENCE layout printed by the
		// other types.
		os.println(',');
		for (ii = 0; ii < indent+2; ++ii)
			os.print(' ');
		os.print("result = ");
		result.print(os, indent+2);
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
		AsnNESlotWithResult.this.print(os, 0);
	}
}
