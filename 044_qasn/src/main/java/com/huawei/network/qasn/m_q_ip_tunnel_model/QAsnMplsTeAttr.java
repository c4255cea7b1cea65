/*
 * Holds the QoS attributes of an MPLS TE tunnel. It encodes the bandwidth list and the QoS
 * attribute first, then up to three optional fields, each under a tag numbered as in the class
 * comment. deserialize mirrors serialize field by field, print writes an indented text form, and
 * toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** Mpls Te隧道的QOS属性

Sequence
{lstBandWidthAttr : QAsnBandWidthAttrList,
oQosAttr : QAsnTunnelQosAttr,
[0] poOperMask : INTEGER OPTIONAL,
[1] poTEBfdAttr : QAsnMplsBFDAttr OPTIONAL,
[2] poTEBfdForTnlAttr : QAsnMplsBFDAttr OPTIONAL
}
*/
public class QAsnMplsTeAttr implements FStruct
{
    /**
     * Both required members are created eagerly, so deserialize can decode into them in place and
     * serialize needs no null check.
     */
    public QAsnBandWidthAttrList lstBandWidthAttr = new QAsnBandWidthAttrList();
    public QAsnTunnelQosAttr oQosAttr = new QAsnTunnelQosAttr();
    /**
     * For the optional fields, null means absent and the field is neither encoded nor printed.
     */
    public Integer poOperMask = null;
    public QAsnMplsBFDAttr poTEBfdAttr = null;
    public QAsnMplsBFDAttr poTEBfdForTnlAttr = null;

	public QAsnMplsTeAttr()
	{
    }

	/**
	 * Rebuilds each nested object; a null lstBandWidthAttr or oQosAttr in arg is passed on to
	 * those constructors as it is.
	 */
	public QAsnMplsTeAttr(QAsnMplsTeAttr arg)
	{
        this.lstBandWidthAttr = new QAsnBandWidthAttrList(arg.lstBandWidthAttr);
        this.oQosAttr = new QAsnTunnelQosAttr(arg.oQosAttr);
        if (arg.poOperMask != null)
			this.poOperMask = arg.poOperMask;
        if (arg.poTEBfdAttr != null)
			this.poTEBfdAttr = new QAsnMplsBFDAttr(arg.poTEBfdAttr);
        if (arg.poTEBfdForTnlAttr != null)
			this.poTEBfdForTnlAttr = new QAsnMplsBFDAttr(arg.poTEBfdForTnlAttr);
    }

	public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        lstBandWidthAttr.serialize(enc);
        oQosAttr.serialize(enc);
        // setNextImplicit with tag (2, n) must immediately precede the value it tags, and the
        // optional fields must keep the 0, 1, 2 order that deserialize expects.
        if (poOperMask != null)
		{
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(java.math.BigInteger.valueOf(poOperMask.intValue()));
        }
        if (poTEBfdAttr != null)
		{
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poTEBfdAttr.serialize(enc);
        }
        if (poTEBfdForTnlAttr != null)
		{
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            poTEBfdForTnlAttr.serialize(enc);
        }
        enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        lstBandWidthAttr.deserialize(dec);
        oQosAttr.deserialize(dec);
        // Each optional field is decoded only when isNextOptional returns false for its tag. A
        // field absent from the input is not reset, so a reused object keeps its previous value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
			// Preset to 0, so the field is marked present even if the integer decodes to null.
			poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			java.math.BigInteger operMask = dec.deserializeInteger();
			if (null != operMask)
			{
				poOperMask = operMask.intValue();
			}
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            // A fresh object is created first because deserialize fills an existing instance.
            poTEBfdAttr = new QAsnMplsBFDAttr();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poTEBfdAttr.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            poTEBfdForTnlAttr = new QAsnMplsBFDAttr();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poTEBfdForTnlAttr.deserialize(dec);
        }
        // Ends the sequence opened by deserializeSequence.
        dec.finishedBy(seq_nr);
	}

	/**
	 * Uses the same layout as the other records: a header, indent+2-spaced lines ending in commas,
	 * and a brace at indent. Only the poTEBfdForTnlAttr line ends with a plain newline.
	 */
	public void print(java.io.PrintStream os, int indent)
	{
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent+2; ii++)
          os.print(' ');
		os.print("lstBandWidthAttr = ");
		lstBandWidthAttr.print(os, indent+2);
		os.println(',');
		for (ii = 0; ii < indent+2; ii++)
          os.print(' ');
		os.print("oQosAttr = ");
		oQosAttr.print(os, indent+2);
		os.println(',');
        if (poOperMask != null)
		{
        	for (ii = 0; ii < indent+2; ii++)
				os.print(' ');
			os.print("poOperMask = ");
			os.print(poOperMask.toString());
			os.println(',');
        }
        if (poTEBfdAttr != null)
		{
        	for (ii = 0; ii < indent+2; ii++)
				os.print(' ');
			os.print("poTEBfdAttr = ");
			poTEBfdAttr.print(os, indent+2);
			os.println(',');
        }
        if (poTEBfdForTnlAttr != null)
		{
        	for (ii = 0; ii < indent+2; ii++)
				os.print(' ');
			os.print("poTEBfdForTnlAttr = ");
			poTEBfdForTnlAttr.print(os, indent+2);
			os.println();
        }
        for (ii = 0; ii < indent; ii++)
          os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os)
	{
		print(os, 0);
	}

	/**
	 * Captures print(os, 0) in memory; closing the stream flushes it before conversion with the
	 * default charset.
	 */
	public String toString()
	{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
