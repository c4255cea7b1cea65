/*
 * Carries a success flag plus an optional integer return code and an optional byte-string reason,
 * encoded as one sequence in that order. An absent optional field is kept as null: serialize skips
 * a null field, and deserialize reads a field only when the decoder reports it present, so each
 * field's presence survives a round trip. The two optional fields are told apart by implicit tags
 * built from (2, 0) and (2, 1), and serialize and deserialize must use the same tag for each
 * field.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnSingleReturn implements FStruct
{
	public boolean	isSuccess;
	public BigInteger	retCode	= null;
	public byte[]	reason	= null;
	
	public AsnSingleReturn ()
	{
	}
	
	public AsnSingleReturn (AsnSingleReturn source)
	{
		// BigInteger is immutable, so sharing retCode is enough; reason gets its own array below
		// so the two objects don't share bytes.
		isSuccess = source.isSuccess;
		retCode = source.retCode;
		// reason is optional and may be absent
		if (source.reason != null) {
			reason = new byte[source.reason.length];
			System.arraycopy (source.reason, 0, this.reason, 0, source.reason.length);
		}
	}

	public void serialize (Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence ();
		
		enc.serializeBoolean (isSuccess);
		// The implicit tag is set just before the value it marks, and the decoder expects the same
		// tag for retCode.
		if (retCode != null) {
			enc.setNextImplicit (Encoder.buildTag (2, 0));
			enc.serializeInteger (retCode);
		}
		if (reason != null) {
			enc.setNextImplicit (Encoder.buildTag (2, 1));
			enc.serializeOctetString (reason);
		}
		
		enc.finishedBy (seq_nr);
	}

	public void deserialize (Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence ();
		
		isSuccess = dec.deserializeBoolean ();
		// A field is read only when isNextOptional returns false for its tag; otherwise it keeps
		// its current value, null on a new instance.
		if (! dec.isNextOptional (Decoder.buildTag (2, 0))) {
			dec.setNextImplicit (Decoder.buildTag (2, 0));
			retCode = dec.deserializeInteger ();
		}
		if (! dec.isNextOptional (Decoder.buildTag (2, 1))) {
			dec.setNextImplicit (Decoder.buildTag (2, 1));
			reason = dec.deserializeOctetString ();
		}
		
		dec.finishedBy (seq_nr);
	}

	public void print (PrintStream os, int indent)
	{
		os.println ("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
			os.print (' ');
		os.print ("isSuccess = ");
		os.print (isSuccess);
		os.println (',');
		if (retCode != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print (' ');
			os.print ("retCode = ");
			os.print (retCode.toString ());
		}
		os.println (',');
		if (reason != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print (' ');
			os.print ("reason = ");
			try {
				(new FormatedOutputStream (os)).write (reason);
			} catch (IOException ex) {
				os.print ("( unprintable OCTET STRING value )");
			}
		}
		os.println ();
		for (int ii = 0; ii < indent; ii++)
			os.print (' ');
		os.print ('}');
	}

	public void print (PrintStream os)
	{
		this.print (os, 0);
	}
	
    /**
     * Wraps the int so the code is encoded as the optional retCode field; setRetCode(5) stores
     * BigInteger 5.
     */
    public void setRetCode(int retCode) {
        this.retCode = BigInteger.valueOf(retCode);
    }
    
    /**
     * Needs retCode to be set first, by setRetCode or by a decode that found it; intValue keeps
     * only the low 32 bits of a larger value.
     */
    public int getRetCode() {
        return this.retCode.intValue();
    }
}
