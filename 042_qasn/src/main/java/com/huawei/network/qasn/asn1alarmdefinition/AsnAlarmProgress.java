/*
 * Holds three integers, missionId, base and scale, and encodes them as one SEQUENCE in that fixed
 * order; deserialize reads them back in the same order. print writes them as indented text, and
 * toString returns that text.
 */
package com.huawei.network.qasn.asn1alarmdefinition;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnAlarmProgress implements FStruct 
{
    public BigInteger missionId;
    public BigInteger base;
    public BigInteger scale;

    
    public AsnAlarmProgress () 
    {
    }
    
    /**
     * Sharing the references is enough because BigInteger is immutable.
     */
    public AsnAlarmProgress (AsnAlarmProgress arg) 
    {
  missionId = arg.missionId;
	base = arg.base;
	scale = arg.scale;
    }

    /**
     * No field has a tag or a null guard, so all three are written positionally and the decoder
     * tells them apart only by order.
     */
    public void serialize (Encoder enc) throws FStruException 
    {
	int seq_nr = enc.serializeSequence();

	// missionId
	enc.serializeInteger(missionId);

	// base
	enc.serializeInteger(base);

	// scale
	enc.serializeInteger(scale);

	enc.finishedBy(seq_nr);
    }

    public void deserialize (Decoder dec) throws FStruException 
    {
	// Fields are read by position, so the order here must stay the same as in serialize.
	int seq_nr = dec.deserializeSequence();

	// missionId
	{
	    missionId = dec. deserializeInteger();
	};

	// base
	{
	    base = dec. deserializeInteger();
	};

	// scale
	{
	    scale = dec. deserializeInteger();
	};

	dec.finishedBy(seq_nr);
    }

    /**
     * Every field is printed unconditionally; a null field makes its toString call throw
     * NullPointerException.
     */
    public void print (java.io.PrintStream os, int indent) 
    {
	os.println("{ -- SEQUENCE --");
	{
		int ii;
	    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
	    os.print("missionId = ");
	    os.print(missionId.toString());
	os.println(',');
	}
	{
		int ii;
	    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
	    os.print("base = ");
	    os.print(base.toString());
	os.println(',');
	}
	{
		int ii;
	    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
	    os.print("scale = ");
	    os.print(scale.toString());
	// The last field ends with a bare newline rather than a comma, just before the closing brace.
	os.println();
	}
	{
		int ii;
	for (ii = 0; ii < indent; ii++) os.print(' ');
	os.print('}');
	}
    }

    // convenience function
    public void print (java.io.PrintStream os) 
    {
	this.print(os, 0);
    }

    // gives string representation of object
    public String toString()
    {
	java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
	java.io.PrintStream ps = new java.io.PrintStream(baos);
	this.print(ps);
	ps.close();
	return(baos.toString());
    }
    
}
