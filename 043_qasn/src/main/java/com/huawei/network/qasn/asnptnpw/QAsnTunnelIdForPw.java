/*
 * Holds three required integer IDs and an optional tunnelType, and encodes or decodes them as one
 * sequence. The three ints are always written in the order tunnelID, srcLsrID, snkLsrID.
 * tunnelType is written only when non-null, under an implicit tag. deserialize reads in that same
 * order and uses the tag to decide whether tunnelType is present. print and toString show the
 * fields as indented text.
 */
package com.huawei.network.qasn.asnptnpw;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTunnelIdForPw
    implements FStruct
{
	public int  tunnelID;
	public int  srcLsrID;
	public int  snkLsrID;
	/**
	 * A boxed Integer so that null can mean the optional field is absent.
	 */
	public Integer  tunnelType;

    public QAsnTunnelIdForPw()
    {
        // -1 marks each ID the caller has not set. These defaults are encoded as is.
        tunnelID = -1;
        srcLsrID = -1;
        snkLsrID = -1;
        tunnelType = null;
    }

    public QAsnTunnelIdForPw(QAsnTunnelIdForPw arg)
    {
        tunnelID = arg.tunnelID;
        srcLsrID = arg.srcLsrID;
        snkLsrID = arg.snkLsrID;
        // Integer values cannot be changed, so the copy can hold the same object. A null source
        // leaves tunnelType null.
        if(arg.tunnelType != null)
            tunnelType = arg.tunnelType;
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // The three IDs must be written in this fixed order, because deserialize assigns the
        // decoded integers by position.
        enc.serializeInteger(BigInteger.valueOf(tunnelID));
        enc.serializeInteger(BigInteger.valueOf(srcLsrID));
        enc.serializeInteger(BigInteger.valueOf(snkLsrID));
        // The implicit tag set just before the integer is what lets deserialize detect the
        // optional field.
        if(tunnelType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(tunnelType.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
		// Each null result keeps that field's prior value. Non-null values are cut to their low 32
		// bits by intValue.
		BigInteger bi = dec.deserializeInteger();
		if(null != bi) 
            tunnelID = bi.intValue();
		bi = dec.deserializeInteger();
		if(null != bi) 
            srcLsrID = bi.intValue();
		bi = dec.deserializeInteger();
		if(null != bi) 
            snkLsrID = bi.intValue();
        if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // tunnelType is first set to 0. If the tagged integer then decodes to null, the field
            // ends up 0 rather than null. For example, a present but null-decoding element gives
            // tunnelType = 0.
            tunnelType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
		    BigInteger bi2 = dec.deserializeInteger();
		    // Autoboxing stores the int as an Integer.
		    if(null != bi2) 
                tunnelType = bi2.intValue();
        }
        dec.finishedBy(seq_nr);
    }

	public void  print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		int ii;
		for (ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("tunnelID = "); os.print(tunnelID); os.println(',');
		for (ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("srcLsrID = "); os.print(srcLsrID); os.println(',');
		for (ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("snkLsrID = "); os.print(snkLsrID); os.println(',');
		// The tunnelType line is printed only when present and ends with a newline instead of a
		// comma.
		if(tunnelType != null) {
			for (ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("tunnelType = "); os.print(tunnelType.toString());
			os.println();
		}
		for (ii=0; ii<indent; ii++) os.print(' ');
		os.print('}');
	}

    /**  
     * print in text form to output stream;
     *
     * @param    os  an output stream
     *
     */
	public void  print(PrintStream os)
	{
		print(os, 0);
	}

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return( baos.toString() );
    }
}
