/*
 * Describes one port endpoint of a link, with an element number, a link identifier and IPv4 and
 * IPv6 addressing, and converts it to and from an encoded sequence through the fstru Encoder and
 * Decoder. serialize always emits neId, vntLinkId and ipMask, and emits the five nullable fields
 * only when they are set, each under its own implicit tag. deserialize must consume fields in
 * exactly that interleaved order, reading ipMask between the optional ipAddress and ipv6Address.
 * print and toString give a readable dump of the same fields.
 */
package com.huawei.network.qasn.inventory_evpn_ip_link;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class Port implements FStruct {
    
	public int neId	= -1;
	public byte[] vntLinkId	;
	/**
	 * Fields initialised to null are optional; vntLinkId and ipMask have no initialiser, yet they
	 * are encoded without any null check.
	 */
	public byte[] ltpId	= null;
	public byte[] ipAddress	= null;
	public byte[] ipMask	;
	public byte[] ipv6Address	= null;
	public Integer addrType6	= null;
	public Integer addrPrefixLen	= null;
    
    public Port() {}

    public Port(Port arg) {

		neId = arg.neId;
		// Each array is copied into a new one, so later changes to arg's bytes do not reach this
		// object; arg's vntLinkId and ipMask must be non-null or reading their length throws
		// NullPointerException.
		vntLinkId = new byte[arg.vntLinkId.length];
		System.arraycopy(arg.vntLinkId,0,this.vntLinkId,0,arg.vntLinkId.length);
		if (arg.ltpId != null) {
		    ltpId = new byte[arg.ltpId.length];
			System.arraycopy(arg.ltpId,0,this.ltpId,0,arg.ltpId.length);
		}
		if (arg.ipAddress != null) {
		    ipAddress = new byte[arg.ipAddress.length];
			System.arraycopy(arg.ipAddress,0,this.ipAddress,0,arg.ipAddress.length);
		}
		ipMask = new byte[arg.ipMask.length];
		System.arraycopy(arg.ipMask,0,this.ipMask,0,arg.ipMask.length);
		if (arg.ipv6Address != null) {
		    ipv6Address = new byte[arg.ipv6Address.length];
			System.arraycopy(arg.ipv6Address,0,this.ipv6Address,0,arg.ipv6Address.length);
		}
		if (arg.addrType6 != null) {
		    addrType6 = arg.addrType6;
		}
		if (arg.addrPrefixLen != null) {
		    addrPrefixLen = arg.addrPrefixLen;
		}
    }

    public void serialize(Encoder enc) throws FStruException
    {
		final int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf (neId));
		enc.serializeOctetString(vntLinkId);
		if (ltpId != null)
		{
		    // Optional tags are numbered by position among the optional fields only: ltpId (2,0),
		    // ipAddress (2,1), ipv6Address (2,2), addrType6 (2,3) and addrPrefixLen (2,4); ipMask
		    // takes no tag.
		    enc.setNextImplicit(Encoder.buildTag(2,0));
			enc.serializeOctetString(ltpId);
		}
		if (ipAddress != null)
		{
		    enc.setNextImplicit(Encoder.buildTag(2,1));
			enc.serializeOctetString(ipAddress);
		}
		// ipMask is mandatory and sits between two optional fields, so moving this call changes
		// the layout that deserialize expects.
		enc.serializeOctetString(ipMask);
		if (ipv6Address != null)
		{
		    enc.setNextImplicit(Encoder.buildTag(2,2));
			enc.serializeOctetString(ipv6Address);
		}
		if (addrType6 != null)
		{
		    enc.setNextImplicit(Encoder.buildTag(2,3));
			enc.serializeInteger(BigInteger.valueOf (addrType6.intValue()));
		}
		if (addrPrefixLen != null)
		{
		    enc.setNextImplicit(Encoder.buildTag(2,4));
			enc.serializeInteger(BigInteger.valueOf (addrPrefixLen.intValue()));
		}
		enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
		final int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		if (null != bi)
		{
		    neId=bi.intValue();
		}
		vntLinkId = dec.deserializeOctetString();
		// An optional field is read only when isNextOptional returns false for its tag; otherwise
		// the field keeps its current value, which is null on a freshly built Port.
		if (!dec.isNextOptional(Decoder.buildTag(2,0)))
		{
		    dec.setNextImplicit(Decoder.buildTag(2,0));
			ltpId = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,1)))
		{
		    dec.setNextImplicit(Decoder.buildTag(2,1));
			ipAddress = dec.deserializeOctetString();
		}
		ipMask = dec.deserializeOctetString();
		if (!dec.isNextOptional(Decoder.buildTag(2,2)))
		{
		    dec.setNextImplicit(Decoder.buildTag(2,2));
			ipv6Address = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,3)))
		{
		    // Preset to 0, so a present tag whose integer decodes as null leaves 0 here instead of
		    // null.
		    addrType6 = new Integer(0);
		    dec.setNextImplicit(Decoder.buildTag(2,3));
			bi = dec.deserializeInteger();
			if (null != bi)
			{
			    addrType6 = bi.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,4)))
		{
		    addrPrefixLen = new Integer(0);
		    dec.setNextImplicit(Decoder.buildTag(2,4));
			bi = dec.deserializeInteger();
			if (null != bi)
			{
			    // intValue truncates to the low 32 bits.
			    addrPrefixLen = bi.intValue();
			}
		}
		dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
		os.println("{ -- SEQUENCE --");
		for(int ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
		os.print("neId = ");
		os.print(neId);
		os.println(',');
		for(int ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
		os.print("vntLinkId = ");
		os.print(FStruFormat.convertToString(vntLinkId));
		os.println(',');
		if (ltpId != null) {
			for(int ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
			os.print("ltpId = ");
		    os.print(FStruFormat.convertToString(ltpId));
		    os.println(',');
		}
		if (ipAddress != null) {
			for(int ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
			os.print("ipAddress = ");
		    os.print(FStruFormat.convertToString(ipAddress));
		    os.println(',');
		}
		for(int ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
		os.print("ipMask = ");
		os.print(FStruFormat.convertToString(ipMask));
		os.println(',');
		if (ipv6Address != null) {
			for(int ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
			os.print("ipv6Address = ");
		    os.print(FStruFormat.convertToString(ipv6Address));
		    os.println(',');
		}
		if (addrType6 != null) {
			for(int ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
			os.print("addrType6 = ");
		    os.print(addrType6.toString());
		    os.println(',');
		}
		if (addrPrefixLen != null) {
			for(int ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
			os.print("addrPrefixLen = ");
		    os.print(addrPrefixLen.toString());
		    // This closing field line has no comma, but it is printed only when addrPrefixLen is
		    // set; otherwise the dump ends with whichever earlier line printed last, comma
		    // included.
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
	// Closing the PrintStream flushes it before the bytes are read, and both the stream and
	// toString use the platform default charset.
	return baos.toString();
    }
}
