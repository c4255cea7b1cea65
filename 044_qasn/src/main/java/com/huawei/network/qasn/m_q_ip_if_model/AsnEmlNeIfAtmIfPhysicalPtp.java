package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
AsnEmlNeIfAtmIfPhysicalPtp ::= SEQUENCE 

<pre>
                                    {
	iClockMode                              AsnEmlNeIfClockModeEnum,
	iFrameFormat                            AsnEmlNeIfCposFrameFormatEnum,
	iScramble                               AsnEmlNeIfStatusEnum,
	poCrcError                            [0] AsnEmlNeIfCrcErrorTrap OPTIONAL
} 
</pre>
 
*/
public class AsnEmlNeIfAtmIfPhysicalPtp implements FStruct  {

 	/**
 	 * The first three fields are mandatory and are created by the empty constructor, so serialize
 	 * and print assume they are non-null. Only poCrcError may be null, which means the field is
 	 * absent.
 	 */
 	public AsnEmlNeIfClockModeEnum iClockMode;

 	public AsnEmlNeIfCposFrameFormatEnum iFrameFormat;

 	public AsnEmlNeIfStatusEnum iScramble;

 	public AsnEmlNeIfCrcErrorTrap poCrcError;



	/**
	Empty Constructor
	*/
	public AsnEmlNeIfAtmIfPhysicalPtp() {
		iClockMode = new AsnEmlNeIfClockModeEnum();
		iFrameFormat = new AsnEmlNeIfCposFrameFormatEnum();
		iScramble = new AsnEmlNeIfStatusEnum();
		poCrcError = null;

	}

		/** Copy Constructor */
		public AsnEmlNeIfAtmIfPhysicalPtp(AsnEmlNeIfAtmIfPhysicalPtp arg) {
			iClockMode = new AsnEmlNeIfClockModeEnum(arg.iClockMode);
			iFrameFormat = new AsnEmlNeIfCposFrameFormatEnum(arg.iFrameFormat);
			iScramble = new AsnEmlNeIfStatusEnum(arg.iScramble);
			// A null optional field stays null in the copy, so it is also left out on the wire.
			if (arg.poCrcError != null) {
				poCrcError = new AsnEmlNeIfCrcErrorTrap(arg.poCrcError);
			}

		}

	/**
	 * Fields are written in the declared SEQUENCE order, and deserialize reads them in the same
	 * order. Reordering either method breaks round-tripping.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		iClockMode.serialize(enc);
		iFrameFormat.serialize(enc);
		iScramble.serialize(enc);
		if (poCrcError != null) {
			// The optional field is tagged implicitly with context tag [0]. Without the tag, a
			// decoder could not tell whether it is present.
			enc.setNextImplicit(Encoder.buildTag(2,0));
			poCrcError.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		iClockMode.deserialize(dec);
		iFrameFormat.deserialize(dec);
		iScramble.deserialize(dec);
		// The context tag is checked before reading. When the tag is absent the field keeps its
		// constructor value, null.
		if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
			poCrcError = new AsnEmlNeIfCrcErrorTrap();
			dec.setNextImplicit(Decoder.buildTag(2,0));
			poCrcError.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream out, int margin) {
		out.println("{ -- SEQUENCE --");

		for (int i=0; i < margin+2; ++i) out.print(' ');
		out.print("iClockMode = ");
		iClockMode.print(out, margin+2);
		out.println(',');

		for (int i=0; i < margin+2; ++i) out.print(' ');
		out.print("iFrameFormat = ");
		iFrameFormat.print(out, margin+2);
		out.println(',');

		for (int i=0; i < margin+2; ++i) out.print(' ');
		out.print("iScramble = ");
		iScramble.print(out, margin+2);
		// A comma is always printed after iScramble, even when poCrcError is absent and nothing
		// follows.
		out.println(',');
		if (poCrcError != null) {
			for (int i=0; i < margin+2; ++i) out.print(' ');
			out.print("poCrcError = ");
			poCrcError.print(out, margin+2);
			out.println();
		}

		for (int i=0; i < margin; ++i) out.print(' ');
		out.print('}');
	}

	public void print(PrintStream out) { print(out,0); }
	/**

Generate a string description of the object.

The string is a multiline one returned by calling the
print(PrintStream) method and passing a ByteArrayOutputStream/PrintStream
pair to it; this output is then converted to a string.

@return the value of the object as a string.

@see #print(java.io.PrintStream, int)
@see #print(java.io.PrintStream)
@see net.quarania.fstru.FStruct

*/
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream out = new PrintStream(baos);

		print(out);

		out.close();

		return baos.toString();
	}	

}
