/*
 * Carries three optional integer settings for a port and encodes them as a sequence whose members
 * are all optional, so serialize writes an empty sequence when all three are null. Each field uses
 * its own implicit tag, (2,0) to (2,2), in declaration order. deserialize checks the tags in the
 * same order, and print lists only the fields that are set.
 */
package com.huawei.network.qasn.inventory_evpn_ip_link;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class PortProtocol implements FStruct {
    
	public Integer bfdEnable	= null;
	public Integer diffIpSegmentEnable	= null;
	public Integer isArpEnable	= null;
    
    public PortProtocol() {}

    /**
     * Integer is immutable, so sharing arg's instances is as good as copying them; fields that are
     * null in arg stay null here.
     */
    public PortProtocol(PortProtocol arg) {

		if (arg.bfdEnable != null) {
		    bfdEnable = arg.bfdEnable;
		}
		if (arg.diffIpSegmentEnable != null) {
		    diffIpSegmentEnable = arg.diffIpSegmentEnable;
		}
		if (arg.isArpEnable != null) {
		    isArpEnable = arg.isArpEnable;
		}
    }

    public void serialize(Encoder enc) throws FStruException
    {
		// serializeSequence returns a number that finishedBy takes back to close this sequence,
		// and every write between the two calls falls inside it.
		final int seq_nr = enc.serializeSequence();
		if (bfdEnable != null)
		{
		    enc.setNextImplicit(Encoder.buildTag(2,0));
			enc.serializeInteger(BigInteger.valueOf (bfdEnable.intValue()));
		}
		if (diffIpSegmentEnable != null)
		{
		    enc.setNextImplicit(Encoder.buildTag(2,1));
			enc.serializeInteger(BigInteger.valueOf (diffIpSegmentEnable.intValue()));
		}
		if (isArpEnable != null)
		{
		    enc.setNextImplicit(Encoder.buildTag(2,2));
			enc.serializeInteger(BigInteger.valueOf (isArpEnable.intValue()));
		}
		enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
		final int seq_nr = dec.deserializeSequence();
		if (!dec.isNextOptional(Decoder.buildTag(2,0)))
		{
		    // Preset to 0, so a present tag whose integer decodes as null leaves 0 rather than
		    // null; when the tag is absent the field keeps its prior value.
		    bfdEnable = new Integer(0);
		    dec.setNextImplicit(Decoder.buildTag(2,0));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi)
			{
			    // intValue keeps only the low 32 bits of the decoded value.
			    bfdEnable = bi.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,1)))
		{
		    diffIpSegmentEnable = new Integer(0);
		    dec.setNextImplicit(Decoder.buildTag(2,1));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi)
			{
			    diffIpSegmentEnable = bi.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,2)))
		{
		    isArpEnable = new Integer(0);
		    dec.setNextImplicit(Decoder.buildTag(2,2));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi)
			{
			    isArpEnable = bi.intValue();
			}
		}
		dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
		// The opening line gets no indent, fields get indent + 2 spaces, and the closing brace
		// gets indent spaces with no newline after it; an all-null object prints only the two
		// brace lines.
		os.println("{ -- SEQUENCE --");
		if (bfdEnable != null) {
			for(int ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
			os.print("bfdEnable = ");
		    os.print(bfdEnable.toString());
		    os.println(',');
		}
		if (diffIpSegmentEnable != null) {
			for(int ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
			os.print("diffIpSegmentEnable = ");
		    os.print(diffIpSegmentEnable.toString());
		    os.println(',');
		}
		if (isArpEnable != null) {
			for(int ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
			os.print("isArpEnable = ");
		    os.print(isArpEnable.toString());
		    os.println();
		}
		for(int ii = 0; ii < indent; ++ii) { os.print(' '); }
		os.print('}');
	}

    public void print(PrintStream os) { print(os, 0); }

    @Override
    public String toString() {
	final java.io.ByteArrayOutputStream baos=new java.io.ByteArrayOutputStream();
	final PrintStream ps = new PrintStream(baos);
	print(ps);
	ps.close();
	// Reads the bytes back with the platform default charset, the same one the PrintStream used to
	// write them.
	return baos.toString();
    }
}
