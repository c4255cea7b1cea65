package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
AsnEmlNeIfAtmLinkProtocolCtp ::= SEQUENCE 

<pre>
          {
	poAtmLinkProtocolInfo    [0] AsnEmlNeIfAtmLinkProtocolInfo OPTIONAL,
	poIfIPAddrInfo           [1] AsnEmlNeIfIPAddrInfo OPTIONAL
} 
</pre>
 
*/
public class AsnEmlNeIfAtmLinkProtocolCtp implements FStruct  {

 	/**
 	 * Both fields are optional and null means absent. An instance with both null encodes as an
 	 * empty SEQUENCE.
 	 */
 	public AsnEmlNeIfAtmLinkProtocolInfo poAtmLinkProtocolInfo;

 	public AsnEmlNeIfIPAddrInfo poIfIPAddrInfo;



	/**
	Empty Constructor
	*/
	public AsnEmlNeIfAtmLinkProtocolCtp() {
		poAtmLinkProtocolInfo = null;
		poIfIPAddrInfo = null;

	}

		/** Copy Constructor */
		public AsnEmlNeIfAtmLinkProtocolCtp(AsnEmlNeIfAtmLinkProtocolCtp arg) {
			if(arg.poAtmLinkProtocolInfo != null) {
				poAtmLinkProtocolInfo = new AsnEmlNeIfAtmLinkProtocolInfo(arg.poAtmLinkProtocolInfo);
		}
			if(arg.poIfIPAddrInfo != null) {
				poIfIPAddrInfo = new AsnEmlNeIfIPAddrInfo(arg.poIfIPAddrInfo);
		}
    }

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		// The implicit tags [0] and [1] let the decoder tell the two optional fields apart. Both
		// must match deserialize exactly.
		if (poAtmLinkProtocolInfo != null) {
			enc.setNextImplicit(Encoder.buildTag(2,0));
			poAtmLinkProtocolInfo.serialize(enc);
		}
		if (poIfIPAddrInfo != null) {
			enc.setNextImplicit(Encoder.buildTag(2,1));
			poIfIPAddrInfo.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// Tag [0] is probed before tag [1], mirroring the serialize order. Swapping the order
		// would leave a present [0] field unread.
		if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
			poAtmLinkProtocolInfo = new AsnEmlNeIfAtmLinkProtocolInfo();
			dec.setNextImplicit(Decoder.buildTag(2,0));
			poAtmLinkProtocolInfo.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
			poIfIPAddrInfo = new AsnEmlNeIfIPAddrInfo();
			dec.setNextImplicit(Decoder.buildTag(2,1));
			poIfIPAddrInfo.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream out, int margin) {
		out.println("{ -- SEQUENCE --");
		if (poAtmLinkProtocolInfo != null) {
			for (int i=0; i < margin+2; ++i) out.print(' ');
			out.print("poAtmLinkProtocolInfo = ");
			poAtmLinkProtocolInfo.print(out, margin+2);
			// The comma is printed even when poIfIPAddrInfo is absent.
			out.println(',');
		}
		if (poIfIPAddrInfo != null) {
			for (int i=0; i < margin+2; ++i) out.print(' ');
			out.print("poIfIPAddrInfo = ");
			poIfIPAddrInfo.print(out, margin+2);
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
