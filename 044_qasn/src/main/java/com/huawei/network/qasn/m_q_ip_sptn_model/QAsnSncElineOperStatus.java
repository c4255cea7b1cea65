/*
 * Represents one service's operating status as a two-field SEQUENCE: an octet-string serviceID
 * followed by an integer operateStatus. serialize and deserialize must handle the fields in the
 * same order, because the Decoder reads them positionally inside the frame opened by
 * deserializeSequence. print and toString render the fields as indented text, which nested
 * printers call with a larger indent.
 */
package com.huawei.network.qasn.m_q_ip_sptn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSncElineOperStatus implements FStruct
{
    public byte[] serviceID; // OCTET STRING
    /**
     * Defaults to -1 until it is set or decoded. A missing integer on decode leaves the current
     * value unchanged.
     */
    public int operateStatus = -1; // INTEGER
    
	public QAsnSncElineOperStatus()
	{
	    
	}
	
	/**
	 * Clones serviceID into a new array so the copies do not share bytes. A null arg.serviceID
	 * throws NullPointerException here.
	 */
	public QAsnSncElineOperStatus(QAsnSncElineOperStatus arg)
	{
		serviceID = new byte[arg.serviceID.length];
	    System.arraycopy(arg.serviceID, 0, serviceID, 0, arg.serviceID.length);
	    operateStatus = arg.operateStatus;
	}

	public void serialize(Encoder enc) throws FStruException
	{
	    
	    int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(serviceID);
	    enc.serializeInteger(BigInteger.valueOf(operateStatus));

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
    {
	    int seq_nr = dec.deserializeSequence();
		serviceID = dec.deserializeOctetString();
		// BigInteger.intValue keeps only the low 32 bits, so an encoded value outside the int
		// range wraps; for example, 2^32+5 becomes 5.
		BigInteger bi = dec.deserializeInteger();
        if (null != bi)
        {
        	operateStatus = bi.intValue();
        }

		dec.finishedBy(seq_nr);
	}

	/**
	 * The fields are printed at indent+2. The closing brace is printed at indent without a
	 * trailing newline, so a caller such as a list printer controls what follows it.
	 */
	public void print(java.io.PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
        os.print("serviceID = ");
    	os.print(FStruFormat.convertToString(serviceID));
    	os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
        os.print("operateStatus = ");
    	os.print(operateStatus);
    	os.println();
        
        for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os)
	{
		print(os, 0);
	}

	/**
	 * The text is decoded with the platform default charset, which matches what the PrintStream
	 * used.
	 */
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
