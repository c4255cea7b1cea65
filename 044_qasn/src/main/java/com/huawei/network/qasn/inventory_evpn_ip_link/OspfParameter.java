/*
 * Holds one set of OSPF link settings and moves it to and from an encoded sequence through the
 * fstru Encoder and Decoder. serialize always writes the process ID and area ID, then writes each
 * of the three nullable integers only when it is set, each under its own implicit tag. deserialize
 * reads them back in the same order, so the two methods must change together. print renders the
 * same fields as indented text, and toString captures that text.
 */
package com.huawei.network.qasn.inventory_evpn_ip_link;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class OspfParameter implements FStruct {
    
	/**
	 * Starts at -1, and deserialize leaves it unchanged when the decoder yields no integer for it.
	 */
	public int ospfProcessID	= -1;
	public byte[] ospfAreaID	;
	/**
	 * Null means absent, and an absent optional field is neither encoded nor printed.
	 */
	public Integer ospfCost	    = null;
	public Integer ospfTeMetric	= null;
	public Integer poOspfNetworkType	= null;
    
    public OspfParameter() {}

    public OspfParameter(OspfParameter arg) {

		ospfProcessID = arg.ospfProcessID;
		// arg.ospfAreaID must be non-null because its length is read here; the bytes are copied so
		// the two objects never share one array.
		ospfAreaID = new byte[arg.ospfAreaID.length];
		System.arraycopy(arg.ospfAreaID,0,this.ospfAreaID,0,arg.ospfAreaID.length);
		if (arg.ospfCost != null) {
		    ospfCost = arg.ospfCost;
		}
		if (arg.ospfTeMetric != null) {
		    ospfTeMetric = arg.ospfTeMetric;
		}
		if (arg.poOspfNetworkType != null) {
		    poOspfNetworkType = arg.poOspfNetworkType;
		}
    }

    public void serialize(Encoder enc) throws FStruException
    {
		final int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf (ospfProcessID));
		enc.serializeOctetString(ospfAreaID);
		if (ospfCost != null)
		{
		    // Each optional field gets a distinct implicit tag, (2,0) to (2,2), so a reader can
		    // tell which fields are present when some are skipped.
		    enc.setNextImplicit(Encoder.buildTag(2,0));
			enc.serializeInteger(BigInteger.valueOf (ospfCost.intValue()));
		}
		if (ospfTeMetric != null)
		{
		    enc.setNextImplicit(Encoder.buildTag(2,1));
			enc.serializeInteger(BigInteger.valueOf (ospfTeMetric.intValue()));
		}
		if (poOspfNetworkType != null)
		{
		    enc.setNextImplicit(Encoder.buildTag(2,2));
			enc.serializeInteger(BigInteger.valueOf (poOspfNetworkType.intValue()));
		}
		enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
		final int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		if (null != bi)
		{
		    ospfProcessID=bi.intValue();
		}
		ospfAreaID = dec.deserializeOctetString();
		if (!dec.isNextOptional(Decoder.buildTag(2,0)))
		{
		    // Preset to 0, so a field whose tag is present but whose integer decodes as null ends
		    // up 0 rather than null.
		    ospfCost = new Integer(0);
		    dec.setNextImplicit(Decoder.buildTag(2,0));
			bi = dec.deserializeInteger();
			if (null != bi)
			{
			    // intValue keeps only the low 32 bits, so a decoded 2^32 + 5 becomes 5.
			    ospfCost = bi.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,1)))
		{
		    ospfTeMetric = new Integer(0);
		    dec.setNextImplicit(Decoder.buildTag(2,1));
			bi = dec.deserializeInteger();
			if (null != bi)
			{
			    ospfTeMetric = bi.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,2)))
		{
		    poOspfNetworkType = new Integer(0);
		    dec.setNextImplicit(Decoder.buildTag(2,2));
			bi = dec.deserializeInteger();
			if (null != bi)
			{
			    poOspfNetworkType = bi.intValue();
			}
		}
		dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
		os.println("{ -- SEQUENCE --");
		// Fields sit two spaces deeper than the closing brace: with indent 2 they start after 4
		// spaces and the brace after 2, while the opening line gets no indent of its own.
		for(int ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
		os.print("ospfProcessID = ");
		os.print(ospfProcessID);
		os.println(',');
		for(int ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
		os.print("ospfAreaID = ");
		os.print(FStruFormat.convertToString(ospfAreaID));
		os.println(',');
		if (ospfCost != null) {
			for(int ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
			os.print("ospfCost = ");
		    os.print(ospfCost.toString());
		    os.println(',');
		}
		if (ospfTeMetric != null) {
			for(int ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
			os.print("ospfTeMetric = ");
		    os.print(ospfTeMetric.toString());
		    os.println(',');
		}
		if (poOspfNetworkType != null) {
			for(int ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
			os.print("poOspfNetworkType = ");
		    os.print(poOspfNetworkType.toString());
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
	return baos.toString();
    }
}
