/*
 * Encodes one id and value pair as a sequence through the fstru Encoder and Decoder, with each
 * member optional and written under its own tag, built from (2, 0) or (2, 1). serialize and
 * deserialize walk the members in the same order, id then value. Each sequence or explicit wrapper
 * they open is closed with finishedBy, using the number its opener returned. print writes an
 * indented, readable form of the same pair.
 */
package com.huawei.trans.asn.common;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.fstru.Tags;

public class AsnField implements FStruct {
	public BigInteger id;

	public AsnUnit value;

	public AsnField() {
		id = null;
		value = null;
	}

	/**
	 * 
	 * Copy oneself
	 * 
	 * @param Arg
	 *            AsnField object
	 */
	public AsnField(AsnField Arg) {
		// id is shared with Arg as the same immutable BigInteger, while value is rebuilt through
		// the AsnUnit copy constructor; a null Arg throws NullPointerException here.
		this.id = Arg.id;
		this.value =  new  AsnUnit(Arg.value);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr;

		seq_nr = enc.serializeSequence();

		// A null id writes nothing, so the member is simply absent from the encoded sequence.
		if (id != null) {
			enc.setNextImplicit(Tags.buildTag(2, 0));
			enc.serializeInteger(id);
		}

		if (value != null) {
			int ex_id_value;
			// value sits inside an explicit (2, 1) wrapper, and that wrapper must be closed by
			// finishedBy before the outer sequence is, to match the nesting.
			ex_id_value = enc.serializeExplicit(Tags.buildTag(2, 1));
			value.serialize(enc);
			enc.finishedBy(ex_id_value);
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr;

		seq_nr = dec.deserializeSequence();

		// id is read only when isNextOptional returns false for tag (2, 0); otherwise it keeps its
		// earlier value, so a reused instance can carry an old id forward.
		if (!dec.isNextOptional(Tags.buildTag(2, 0))) {
			dec.setNextImplicit(Tags.buildTag(2, 0));
			id = dec.deserializeInteger();
		}

		if (!dec.isNextOptional(Tags.buildTag(2, 1))) {
			// A fresh AsnUnit is created before decoding, so the value from an earlier decode is
			// not filled in place.
			value = new AsnUnit();
			int ex_id_value;
			ex_id_value = dec.deserializeExplicit(Tags.buildTag(2, 1));
			value.deserialize(dec);
			dec.finishedBy(ex_id_value);
		}

		dec.finishedBy(seq_nr);
	}

	/**
	 * With indent 0, id 5 and a null value, the output is the line "{ -- SEQUENCE --", then "  id
	 * = 5,", then an empty line, then "}".
	 */
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE --");
		{
			nonePrinted = false;

			if (id != null) {
				{
					for (int ii = 0; ii < (indent + 2); ii++) {
						os.print(' ');
					}
				}
				os.print("id");

				os.print(" = ");
				os.print(id.toString());
			}
		}
		if (!nonePrinted) {
			os.println(',');
		}
		{
			nonePrinted = false;

			if (value != null) {
				{
					for (int ii = 0; ii < (indent + 2); ii++) {
						os.print(' ');
					}
				}
				os.print("value");

				os.print(" = ");
				value.print(os, indent + 2);
			}
		}
		os.println();

		// The closing brace sits at the caller's indent, two spaces left of the members, and no
		// newline follows it.
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	/**
	 * Prints at indent 0.
	 */
	public void print(PrintStream os) {
		print(os, 0);
	}
}
