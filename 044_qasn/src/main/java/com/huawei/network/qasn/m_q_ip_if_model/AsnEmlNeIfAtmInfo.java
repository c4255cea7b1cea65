/*
 * Encodes, decodes and pretty-prints the ATM interface record whose members are listed in the
 * class doc: one required base info followed by four optional members. A null field means the
 * member is absent, so it is skipped by the encoder, left out of the printout and created only
 * when the decoder finds its tag. serialize and deserialize must visit the members in the same
 * order. The second argument of each buildTag call must match the bracketed number in the class
 * doc.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilDevCapability;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
AsnEmlNeIfAtmInfo ::= SEQUENCE 

<pre>
                            {
    oBaseInfo                       AsnEmlNeIfBaseInfo,
    poPhysicalPtp                [0] AsnEmlNeIfAtmIfPhysicalPtp OPTIONAL,
	poLinkProtocolCtp            [1] AsnEmlNeIfAtmLinkProtocolCtp OPTIONAL,
	poDevCapability               [2] AsnDmsUtilDevCapability OPTIONAL,
	poTrunkInfo                  [3] AsnEmlNeIfBaseInfo OPTIONAL
} 
</pre>
 
*/
public class AsnEmlNeIfAtmInfo implements FStruct  {

 	/**
 	 * Required member. The empty constructor creates it, and it is always encoded first with no
 	 * tag override.
 	 */
 	public AsnEmlNeIfBaseInfo oBaseInfo;

 	public AsnEmlNeIfAtmIfPhysicalPtp poPhysicalPtp;

	public AsnEmlNeIfAtmLinkProtocolCtp poLinkProtocolCtp;

	public AsnDmsUtilDevCapability poDevCapability;

	/**
	 * Has the same type as oBaseInfo. Only its [3] tag tells the decoder which member is being
	 * read.
	 */
	public AsnEmlNeIfBaseInfo poTrunkInfo;

	/**
	Empty Constructor
	*/
	public AsnEmlNeIfAtmInfo() {
		// The required member is created here so that deserialize can fill it in place. The
		// optional members stay null until a decode finds them or the caller sets them.
		oBaseInfo = new AsnEmlNeIfBaseInfo();
		poPhysicalPtp = null;
		poLinkProtocolCtp = null;
		poDevCapability = null;
		poTrunkInfo = null;
	}

	/** Copy Constructor */
	public AsnEmlNeIfAtmInfo(AsnEmlNeIfAtmInfo arg) {
		// Each present member is rebuilt with its own type's copy constructor. Members that are
		// absent in arg stay null here.
		oBaseInfo = new AsnEmlNeIfBaseInfo(arg.oBaseInfo);
		if (arg.poPhysicalPtp != null) {
			poPhysicalPtp = new AsnEmlNeIfAtmIfPhysicalPtp(arg.poPhysicalPtp);
		}
		if (arg.poLinkProtocolCtp != null) {
			poLinkProtocolCtp = new AsnEmlNeIfAtmLinkProtocolCtp(arg.poLinkProtocolCtp);
		}
		if (arg.poDevCapability != null)
		{
			poDevCapability = new AsnDmsUtilDevCapability(arg.poDevCapability);
		}
		if (arg.poTrunkInfo != null)
		{
			poTrunkInfo = new AsnEmlNeIfBaseInfo(arg.poTrunkInfo);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		oBaseInfo.serialize(enc);
		if (poPhysicalPtp != null) {
			// Overrides the tag of the next encoded value with [0], so the member's own encoding
			// carries the context tag. deserialize expects exactly that tag.
			enc.setNextImplicit(Encoder.buildTag(2,0));
			poPhysicalPtp.serialize(enc);
		}
		if (poLinkProtocolCtp != null) {
			enc.setNextImplicit(Encoder.buildTag(2,1));
			poLinkProtocolCtp.serialize(enc);
		}
		if (poDevCapability != null) {
			enc.setNextImplicit(Encoder.buildTag(2,2));
			poDevCapability.serialize(enc);
		}
		if (poTrunkInfo != null) {
			enc.setNextImplicit(Encoder.buildTag(2,3));
			poTrunkInfo.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		// seq_nr is the handle for this sequence and is passed back to finishedBy at the end.
		int seq_nr = dec.deserializeSequence();
		oBaseInfo.deserialize(dec);
		// The member is decoded only when isNextOptional reports false for its tag. Otherwise the
		// field keeps whatever value it already held.
		if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
			poPhysicalPtp = new AsnEmlNeIfAtmIfPhysicalPtp();
			dec.setNextImplicit(Decoder.buildTag(2,0));
			poPhysicalPtp.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
			poLinkProtocolCtp = new AsnEmlNeIfAtmLinkProtocolCtp();
			dec.setNextImplicit(Decoder.buildTag(2,1));
			poLinkProtocolCtp.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,2))) {
			poDevCapability = new AsnDmsUtilDevCapability();
			dec.setNextImplicit(Decoder.buildTag(2,2));
			poDevCapability.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,3))) {
			poTrunkInfo = new AsnEmlNeIfBaseInfo();
			dec.setNextImplicit(Decoder.buildTag(2,3));
			poTrunkInfo.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream out, int margin) {
		out.println("{ -- SEQUENCE --");

		for (int i=0; i < margin+2; ++i) out.print(' ');
		out.print("oBaseInfo = ");
		oBaseInfo.print(out, margin+2);
		// Every member line ends with a comma except poTrunkInfo, which ends with a bare newline.
		out.println(',');
		if (poPhysicalPtp != null) {
			for (int i=0; i < margin+2; ++i) out.print(' ');
			out.print("poPhysicalPtp = ");
			poPhysicalPtp.print(out, margin+2);
			out.println(',');
		}
		if (poLinkProtocolCtp != null) {
			for (int i=0; i < margin+2; ++i) out.print(' ');
			out.print("poLinkProtocolCtp = ");
			poLinkProtocolCtp.print(out, margin+2);
			out.println(',');

		}
		if (poDevCapability != null) {
			for (int i=0; i < margin+2; ++i) out.print(' ');
			out.print("poDevCapability = ");
			poDevCapability.print(out, margin+2);
			out.println(',');
		}
		if (poTrunkInfo != null) {
			for (int i=0; i < margin+2; ++i) out.print(' ');
			out.print("poTrunkInfo = ");
			poTrunkInfo.print(out, margin+2);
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

		// Closing flushes the PrintStream, so baos holds all the output before it is read.
		out.close();

		return baos.toString();
	}	

}
