package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
AsnEmlNeIfAtmPVCMapIP ::= SEQUENCE 

<pre>
   {
   strIpAddr        OCTET STRING,
   strIpMask        OCTET STRING,
   iBroadCast       AsnEmlNeIfStatusEnum
   } 
</pre>
 
*/
public class AsnEmlNeIfAtmPVCMapIP implements FStruct  {

 	/**
 	 * Both byte arrays start null and must be set before serialize or copying. The copy
 	 * constructor dereferences them without checking.
 	 */
 	public byte[] strIpAddr;

 	public byte[] strIpMask;

 	public AsnEmlNeIfStatusEnum iBroadCast;



	/**
	Empty Constructor
	*/
	public AsnEmlNeIfAtmPVCMapIP() {
		iBroadCast = new AsnEmlNeIfStatusEnum();

	}

		/** Copy Constructor */
		public AsnEmlNeIfAtmPVCMapIP(AsnEmlNeIfAtmPVCMapIP arg) {
		// The arrays are deep-copied, so changing the copy's bytes does not affect arg. A null
		// array in arg throws NullPointerException.
		strIpAddr = new byte[arg.strIpAddr.length];
		System.arraycopy(arg.strIpAddr, 0, this.strIpAddr, 0, arg.strIpAddr.length);
		strIpMask = new byte[arg.strIpMask.length];
		System.arraycopy(arg.strIpMask, 0, this.strIpMask, 0, arg.strIpMask.length);
		iBroadCast = new AsnEmlNeIfStatusEnum(arg.iBroadCast);
    }

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		// Both addresses are written as raw OCTET STRINGs with no length or format check, so a
		// 4-byte and a 16-byte address are treated alike.
		enc.serializeOctetString(strIpAddr);
		enc.serializeOctetString(strIpMask);
		iBroadCast.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// The decoder's arrays replace any earlier values rather than being copied into them.
		strIpAddr = dec.deserializeOctetString();
		strIpMask = dec.deserializeOctetString();
		iBroadCast.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream out, int margin) {
		out.println("{ -- SEQUENCE --");

		for (int i=0; i < margin+2; ++i) out.print(' ');
		out.print("strIpAddr = ");
		out.print(FStruFormat.convertToString(strIpAddr));
		out.println(',');

		for (int i=0; i < margin+2; ++i) out.print(' ');
		out.print("strIpMask = ");
		out.print(FStruFormat.convertToString(strIpMask));
		out.println(',');

		for (int i=0; i < margin+2; ++i) out.print(' ');
		out.print("iBroadCast = ");
		iBroadCast.print(out, margin+2);
		out.println();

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
