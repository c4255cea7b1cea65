/*
 * Holds one queue record whose mandatory elements are iDevID, strName and strCirValue, followed by
 * six optional elements, and converts it to and from an encoded SEQUENCE through the Encoder and
 * Decoder. The optional fields are a mix of BigInteger and byte-array values, and a null one is
 * absent both on the wire and in printed output. Optional elements carry implicit tags buildTag(2,
 * 0) to buildTag(2, 5) in declaration order, and serialize and deserialize must follow that order
 * in step. toString returns the same text that print writes.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlQosMseQosProfileQueuePPInfo implements FStruct
{    
    /**
     * Mandatory elements, written with their default tags in this order. print calls
     * iDevID.toString() without a null check, so a null iDevID throws NullPointerException there.
     */
    public java.math.BigInteger iDevID;
    public byte[] strName;
    public byte[] strCirValue;
    /**
     * Optional elements. Tag numbers follow declaration order, from 0 for poiCirPer up to 5 for
     * postrPPFQ.
     */
    public java.math.BigInteger poiCirPer = null;
    public byte[] postrPirValue = null;
    public java.math.BigInteger poiPirPer = null;
    public byte[] postrCbs = null;
    public byte[] postrPbs = null;
    public byte[] postrPPFQ = null;

    public AsnEmlQosMseQosProfileQueuePPInfo() {}

    /**
     * Byte arrays get fresh copies. The BigInteger fields share the source's objects, which is
     * enough because a BigInteger value cannot change. Mandatory arrays are copied without null
     * checks, so a source with a null strName or strCirValue throws NullPointerException.
     */
    public AsnEmlQosMseQosProfileQueuePPInfo(AsnEmlQosMseQosProfileQueuePPInfo v)
    {
        iDevID = v.iDevID;
		strName = new byte[v.strName.length];
        System.arraycopy(v.strName, 0, strName, 0, v.strName.length);
		strCirValue = new byte[v.strCirValue.length];
        System.arraycopy(v.strCirValue, 0, strCirValue, 0, v.strCirValue.length);
		if( v.poiCirPer != null )
		{
            poiCirPer = v.poiCirPer;
        }
		if( v.postrPirValue != null )
		{
            postrPirValue = new byte[v.postrPirValue.length];
            System.arraycopy(v.postrPirValue, 0, postrPirValue, 0, v.postrPirValue.length);
        }
		if( v.poiPirPer != null )
		{
            poiPirPer = v.poiPirPer;
        }
		if( v.postrCbs != null )
		{
            postrCbs = new byte[v.postrCbs.length];
            System.arraycopy(v.postrCbs, 0, postrCbs, 0, v.postrCbs.length);
        }
		if( v.postrPbs != null )
		{
            postrPbs = new byte[v.postrPbs.length];
            System.arraycopy(v.postrPbs, 0, postrPbs, 0, v.postrPbs.length);
        }
		if( v.postrPPFQ != null )
		{
            postrPPFQ = new byte[v.postrPPFQ.length];
            System.arraycopy(v.postrPPFQ, 0, postrPPFQ, 0, v.postrPPFQ.length);
        }
    }

    /**
     * Writes iDevID as an integer and the two mandatory octet strings with their default tags.
     * Then it writes each present optional field after its implicit tag, using serializeInteger
     * for BigInteger fields and serializeOctetString for byte arrays.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iDevID);
        enc.serializeOctetString(strName);
        enc.serializeOctetString(strCirValue);
        if( poiCirPer != null )
    	{
            // Each setNextImplicit sits directly before the write it tags. Keep the tag numbers
            // matched with deserialize.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(poiCirPer);
    	}
        if( postrPirValue != null )
    	{
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(postrPirValue);
    	}
        if( poiPirPer != null )
    	{
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(poiPirPer);
    	}
        if( postrCbs != null )
    	{
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(postrCbs);
    	}
        if( postrPbs != null )
    	{
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeOctetString(postrPbs);
    	}
        if( postrPPFQ != null )
    	{
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeOctetString(postrPPFQ);
    	}
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads the three mandatory elements in the order serialize writes them. It then tests tags 0
     * to 5 with isNextOptional and reads a field only when that returns false. Skipped fields keep
     * their prior value: null on a new instance, the old value on a reused one.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        iDevID = dec.deserializeInteger();
        strName = dec.deserializeOctetString();
        strCirValue = dec.deserializeOctetString();
		if( ! dec.isNextOptional(Decoder.buildTag(2, 0)) )
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            // Tags 0 and 2 are read as integers and the others as octet strings, matching the
            // write calls in serialize.
            poiCirPer = dec.deserializeInteger();
        }
		
		if( ! dec.isNextOptional(Decoder.buildTag(2, 1)) )
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            postrPirValue = dec.deserializeOctetString();
        }
		
		if( ! dec.isNextOptional(Decoder.buildTag(2, 2)) )
        {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poiPirPer = dec.deserializeInteger();
        }
		
		if( ! dec.isNextOptional(Decoder.buildTag(2, 3)) )
        {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            postrCbs = dec.deserializeOctetString();
        }
		
		if( ! dec.isNextOptional(Decoder.buildTag(2, 4)) )
        {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            postrPbs = dec.deserializeOctetString();
        }
		
		if( ! dec.isNextOptional(Decoder.buildTag(2, 5)) )
        {
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            postrPPFQ = dec.deserializeOctetString();
        }
		
        dec.finishedBy(seq_nr);
    }
	
	/**
	 * Prints the three mandatory fields unconditionally, then each present optional field. Every
	 * line is indented by indent + 2 and ends with a comma, except postrPPFQ, which ends with a
	 * bare line break. The closing brace is indented by indent and has no line break after it.
	 */
	public void print(java.io.PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii=0; ii<indent+2; ii++){os.print(' ');};
        os.print("iDevID = ");
        // BigInteger values print in decimal through toString, while byte arrays go through
        // FStruFormat.convertToString.
        os.print(iDevID.toString());
        os.println(',');
		
        for (ii=0; ii<indent+2; ii++){os.print(' ');};
        os.print("strName = ");
        os.print(net.quarania.util.FStruFormat.convertToString(strName));
        os.println(',');
		
        for (ii=0; ii<indent+2; ii++){os.print(' ');};
        os.print("strCirValue = ");
        os.print(net.quarania.util.FStruFormat.convertToString(strCirValue));
        os.println(',');
		
        if( poiCirPer != null )
        {
            for (ii=0; ii<indent+2; ii++){os.print(' ');};
            os.print("poiCirPer = ");
            os.print(poiCirPer.toString());
            os.println(',');
        }
        if( postrPirValue != null )
        {
            for (ii=0; ii<indent+2; ii++){os.print(' ');};
            os.print("postrPirValue = ");
            os.print(net.quarania.util.FStruFormat.convertToString(postrPirValue));
            os.println(',');
        }
        if( poiPirPer != null )
        {
            for (ii=0; ii<indent+2; ii++){os.print(' ');};
            os.print("poiPirPer = ");
            os.print(poiPirPer.toString());
            os.println(',');
        }
        if( postrCbs != null )
        {
            for (ii=0; ii<indent+2; ii++){os.print(' ');};
            os.print("postrCbs = ");
            os.print(net.quarania.util.FStruFormat.convertToString(postrCbs));
            os.println(',');
        }
        if( postrPbs != null )
        {
            for (ii=0; ii<indent+2; ii++){os.print(' ');};
            os.print("postrPbs = ");
            os.print(net.quarania.util.FStruFormat.convertToString(postrPbs));
            os.println(',');
        }
        if( postrPPFQ != null )
        {
            for (ii=0; ii<indent+2; ii++){os.print(' ');};
            os.print("postrPPFQ = ");
            os.print(net.quarania.util.FStruFormat.convertToString(postrPPFQ));
            os.println();
        }
        for (ii=0; ii<indent;  ii++){os.print(' ');};
        os.print('}');
    }

    /**
     * Prints with no outer indentation.
     */
    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    /**
     * Returns print's output, decoded from the captured bytes with the platform default charset.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
