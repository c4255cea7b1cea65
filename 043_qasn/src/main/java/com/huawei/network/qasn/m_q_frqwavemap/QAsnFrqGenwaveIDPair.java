/*
 * Holds three int values and moves them through the encoder and decoder as one sequence of three
 * integers, in the order genwaveID, frequency, wavelength. serialize and deserialize must list the
 * fields in the same order, because the decoder reads them back by position. print renders the
 * same fields as an indented text block, and toString captures that block as a String.
 */
package com.huawei.network.qasn.m_q_frqwavemap;

public class QAsnFrqGenwaveIDPair
implements net.quarania.fstru.FStruct
{

                                public int genwaveID;
                                public int frequency;
                                public int wavelength;

    /**
     * Every field starts at -1. On a fresh object, a field keeps that value after deserialize if
     * the decoder yields no integer for it.
     */
    public QAsnFrqGenwaveIDPair()
    {
	genwaveID = -1;
	frequency = -1;
	wavelength = -1;
    }

    /**
     * Copies the three ints field by field, so arg must not be null.
     */
    public QAsnFrqGenwaveIDPair(QAsnFrqGenwaveIDPair arg)
    {

	genwaveID = arg.genwaveID;

	frequency = arg.frequency;

	wavelength = arg.wavelength;
    }

    public void serialize(net.quarania.fstru.Encoder enc)
    throws net.quarania.fstru.FStruException
    {
	// The number returned by serializeSequence is handed back to finishedBy, so the encoder closes
	// the same sequence it opened.
	int seq_nr = enc.serializeSequence();

	{
	    enc.serializeInteger(
	      java.math.BigInteger.valueOf(genwaveID));
	}

	{
	    enc.serializeInteger(
	      java.math.BigInteger.valueOf(frequency));
	}

	{
	    enc.serializeInteger(
	      java.math.BigInteger.valueOf(wavelength));
	}
	enc.finishedBy(seq_nr);
    }

    public void deserialize(net.quarania.fstru.Decoder dec)
    throws net.quarania.fstru.FStruException
    {
	int seq_nr = dec.deserializeSequence();
	{
	    java.math.BigInteger genwaveIDValue = dec.deserializeInteger();
	    // A null result leaves the field unchanged. intValue keeps only the low 32 bits, so a
	    // decoded value outside int range wraps instead of failing.
	    if (null != genwaveIDValue) genwaveID
	    = genwaveIDValue.intValue();
	}
	{
	    java.math.BigInteger frequencyValue = dec.deserializeInteger();
	    if (null != frequencyValue) frequency
	    = frequencyValue.intValue();
	}
	{
	    java.math.BigInteger wavelengthValue = dec.deserializeInteger();
	    if (null != wavelengthValue) wavelength
	    = wavelengthValue.intValue();
	}
	dec.finishedBy(seq_nr);
    }

    /**
     * Indents each field line by indent+2 spaces and puts a comma after all but the last. The
     * closing brace is indented by indent and gets no newline, so the caller ends the line. For
     * indent 0 and values 1, 2, 3 the output is the header, '  genwaveID = 1,', '  frequency =
     * 2,', '  wavelength = 3', then '}'.
     */
    public void print(java.io.PrintStream os, int indent)
    {
	os.println("{ -- SEQUENCE --");
	{
	    for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
	    os.print("genwaveID = ");
	    os.print(genwaveID);
	    os.println(',');
	}
	{
	    for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
	    os.print("frequency = ");
	    os.print(frequency);
	    os.println(',');
	}
	{
	    for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
	    os.print("wavelength = ");
	    os.print(wavelength);
	    os.println();
	}
	for (int ii = 0; ii < indent; ++ii) os.print(' ');
	os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
	print(os, 0);
    }

    public String toString()
    {
	// Closing the stream flushes it before the bytes are read, and baos.toString decodes them with
	// the platform default charset.
	java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
	java.io.PrintStream ps = new java.io.PrintStream(baos);
	print(ps);
	ps.close();
	return baos.toString();
    }

};
