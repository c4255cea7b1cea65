/*
 * Pairs an integer result with an optional nested AsnResourceReq. serialize writes resinfo only
 * when it is non-null, under an implicit tag built from (2, 0). deserialize builds it only when
 * the decoder finds that tag, so a null resinfo stays null after a round trip.
 */
package com.huawei.network.intf.plat;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;

public class AsnResourceRsp implements net.quarania.fstru.FStruct {

	
	public java.math.BigInteger result;
	public AsnResourceReq resinfo;
	
	
	public AsnResourceRsp()
	{
		resinfo = null;
	}
	
	
	/**
	 * Deep-copies resinfo through its own copy constructor; result is shared because BigInteger is
	 * immutable.
	 */
	public AsnResourceRsp(AsnResourceRsp arg)
	{
		result = arg.result;
		if (arg.resinfo != null) {
			resinfo = new AsnResourceReq(arg.resinfo);
		} else {
			resinfo = null;
		}
	}
	
	
	public void serialize(Encoder enc) throws net.quarania.fstru.FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(result);
		if (resinfo != null) {
			// This tag must match the one probed in deserialize, or an encoded resinfo is not read
			// back.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			resinfo.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}
	
	
	public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException
	{
		int seq_nr = dec.deserializeSequence();
		result = dec.deserializeInteger();
		// isNextOptional reports the tagged element as absent when it returns true, and resinfo is
		// then left unset.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			resinfo = new AsnResourceReq();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			resinfo.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}
	
	
	public void print(java.io.PrintStream os, int indent)
	{ 
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii<indent+2; ii++) os.print(' ');
		os.print("result = ");
		os.print(result.toString());
		os.println(',');
		if (resinfo != null) {
			for (int ii = 0; ii<indent+2; ii++) os.print(' ');
			os.print("resinfo = ");
			resinfo.print(os, indent+2);
			os.println();
		}
		for (int ii = 0; ii<indent; ii++) os.print(' ');
		os.print('}');
	}
	
	
	public void print(java.io.PrintStream os)
	{
		print(os, 0); 
	}

	@Override
	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
