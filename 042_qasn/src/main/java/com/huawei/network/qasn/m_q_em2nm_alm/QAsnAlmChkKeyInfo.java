/*
 * Carries the integers sn, groupID, alarmID and devCsn, the octet strings fdn and location, and a
 * nested QAsnKeyValueInfoList, and moves them through an Encoder or Decoder as one SEQUENCE.
 * serialize and deserialize walk the fields in the same fixed order. The nested list writes or
 * reads itself inside this SEQUENCE before it is closed. print renders each field as an indented
 * line and gives the nested list a deeper indent, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_em2nm_alm;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnAlmChkKeyInfo implements FStruct
{   

	
	public BigInteger sn =null;
	
	
	
	
	public BigInteger groupID =null;
	
	
	
	
	public BigInteger alarmID =null;
	
	
	
	
	public byte[] fdn = null;
	
	
	
	
	public BigInteger devCsn =null;
	
	
	
	
	public byte[] location = null;
	
	
	
	
	/**
	 * Starts as an empty list rather than null, so serialize and deserialize can call into it on a
	 * freshly built object.
	 */
	public QAsnKeyValueInfoList alarmKeyValueInfoList = new QAsnKeyValueInfoList();
	


	
	public QAsnAlmChkKeyInfo()
	{
	
	}

	
	/**
	 * BigInteger values are immutable, so sharing them is enough; the byte arrays are copied, so
	 * fdn and location in arg must be non-null, and the nested list goes through its own copy
	 * constructor.
	 */
	public QAsnAlmChkKeyInfo(QAsnAlmChkKeyInfo arg)
	{
		sn = arg.sn;
		groupID = arg.groupID;
		alarmID = arg.alarmID;
		fdn = new byte[arg.fdn.length];
		System.arraycopy(arg.fdn, 0, fdn, 0, arg.fdn.length);
		devCsn = arg.devCsn;
		location = new byte[arg.location.length];
		System.arraycopy(arg.location, 0, location, 0, arg.location.length);
		alarmKeyValueInfoList = new QAsnKeyValueInfoList(arg.alarmKeyValueInfoList);
	
	}

	
	public void serialize(Encoder enc) throws FStruException
    {
		int seq_nr = enc.serializeSequence();
	
		// This order must match the order deserialize reads the fields in, or decoded values land
		// in the wrong members.
		enc.serializeInteger(sn);
		enc.serializeInteger(groupID);
		enc.serializeInteger(alarmID);
		enc.serializeOctetString(fdn);
		enc.serializeInteger(devCsn);
		enc.serializeOctetString(location);
		alarmKeyValueInfoList.serialize(enc);
		
        enc.finishedBy(seq_nr);
    }

	
	public void deserialize(Decoder dec) throws FStruException
    {
		int seq_nr = dec.deserializeSequence();
	
		// Unlike QAsnAddiInfo, no null check is made here: whatever the Decoder returns is stored
		// as is.
		sn = dec.deserializeInteger();
		groupID = dec.deserializeInteger();
		alarmID = dec.deserializeInteger();
		fdn = dec.deserializeOctetString();
		devCsn = dec.deserializeInteger();
		location = dec.deserializeOctetString();
		// The nested list decodes into the instance already held in the field rather than into a
		// new one.
		alarmKeyValueInfoList.deserialize(dec);
		
		dec.finishedBy(seq_nr);
    }
	
	
    /**
     * Calls toString on sn, groupID, alarmID and devCsn, so all four must be non-null before
     * printing, which includes printing through toString.
     */
    public void print(java.io.PrintStream os, int indent)
    {
    	os.println("{ -- SEQUENCE --"); 
    	for (int ii=0; ii< indent + 2; ii++)
        {
            os.print(' ');
        }
		os.print("sn = ");
		os.print(sn.toString());
		os.println(',');
		for (int ii=0; ii< indent + 2; ii++)
        {
            os.print(' ');
        }
		os.print("groupID = ");
		os.print(groupID.toString());
		os.println(',');
		for (int ii=0; ii< indent + 2; ii++)
        {
            os.print(' ');
        }
		os.print("alarmID = ");
		os.print(alarmID.toString());
		os.println(',');
		for (int ii=0; ii< indent + 2; ii++)
        {
            os.print(' ');
        }
		os.print("fdn = ");
		os.print(FStruFormat.convertToString(fdn));
		os.println(',');
		for (int ii=0; ii< indent + 2; ii++)
        {
            os.print(' ');
        }
		os.print("devCsn = ");
		os.print(devCsn.toString());
		os.println(',');
		for (int ii=0; ii< indent + 2; ii++)
        {
            os.print(' ');
        }
		os.print("location = ");
		os.print(FStruFormat.convertToString(location));
		os.println(',');
		for (int ii=0; ii< indent + 2; ii++)
        {
            os.print(' ');
        }
		os.print("alarmKeyValueInfoList = ");
		// Passing indent+2 lines the nested list's closing brace up with this record's field
		// names.
		alarmKeyValueInfoList.print(os, indent+2);
		os.println();
        for (int ii=0; ii< indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }
  
    
    public void print(java.io.PrintStream os)
    {
    	print(os, 0);
    }
    
 
    public String toString()
    {
    	java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    	java.io.PrintStream ps = new java.io.PrintStream(baos);
    	print(ps);
    	ps.close();
    	return baos.toString();
    }
}
