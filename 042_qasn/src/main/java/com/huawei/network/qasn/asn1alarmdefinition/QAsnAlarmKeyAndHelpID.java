/*
 * Holds an alarm key made of an int neID, four integers and an fdn byte string, followed by a
 * name-value list and a helpID byte string, and encodes all eight as one SEQUENCE in that order.
 * No field is optional or tagged, so the decoder reads them purely by position. neID is kept as a
 * Java int and converted to and from BigInteger at the encoding boundary. print and toString
 * render every field as indented text.
 */
package com.huawei.network.qasn.asn1alarmdefinition;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnAlarmKeyAndHelpID implements FStruct 
{
    /**
     * -1 is the value until one is set or decoded, and it stays -1 if the decoder yields null for
     * this field.
     */
    public int neID=-1;
    public BigInteger emCsn;
    public BigInteger groupID;
    public BigInteger alarmID;
    public BigInteger reasonID;
    public byte[] fdn;
    public QAsnNVSList alarmKeyValueInfoList;
    public byte[] helpID;
    
    public QAsnAlarmKeyAndHelpID () 
    {
	// Created here so deserialize can decode into the list in place.
	alarmKeyValueInfoList = new QAsnNVSList();
    }
    
    /**
     * The byte arrays are rebuilt, the list is copied through QAsnNVSList's copy constructor and
     * the BigIntegers are shared. fdn and helpID must be non-null or this throws
     * NullPointerException.
     */
    public QAsnAlarmKeyAndHelpID (QAsnAlarmKeyAndHelpID arg) 
    {
    	neID = arg.neID;
		emCsn = arg.emCsn;
		groupID = arg.groupID;
		alarmID = arg.alarmID;
		reasonID = arg.reasonID;
		fdn = new byte[arg.fdn.length];
		System.arraycopy(arg.fdn, 0, fdn, 0, arg.fdn.length);
		alarmKeyValueInfoList = new QAsnNVSList(arg.alarmKeyValueInfoList);
		helpID = new byte[arg.helpID.length];
		System.arraycopy(arg.helpID, 0, helpID, 0, arg.helpID.length);
	
    }

    public void serialize (Encoder enc) throws FStruException 
    {
		int seq_nr = enc.serializeSequence();
	
		// neID
		enc.serializeInteger(BigInteger.valueOf(neID));
		
		// emCsn
		enc.serializeInteger(emCsn);
		
		// groupID
		enc.serializeInteger(groupID);
		
		// alarmID
		enc.serializeInteger(alarmID);
		
		// reasonID
		enc.serializeInteger(reasonID);
		
		// fdn
		enc.serializeOctetString(fdn);
		
		// alarmKeyValueInfoList
		alarmKeyValueInfoList.serialize(enc);
	
		// helpID
		enc.serializeOctetString(helpID);
		
		// Closes the SEQUENCE opened at the start; it must come after helpID, the last field.
		enc.finishedBy(seq_nr);
    }

    public void deserialize (Decoder dec) throws FStruException 
    {
		// Every field is read positionally, so the order below must stay the same as in serialize.
		int seq_nr = dec.deserializeSequence();
	
		// neID
		{
			// The null check leaves neID at its current value when the decoder yields no integer.
			BigInteger bi = dec.deserializeInteger();
			if(null != bi)
			{
				// intValue keeps only the low 32 bits, so a larger value wraps: for example, 2^32
				// + 5 becomes 5.
				neID = bi.intValue();
			}
		};
	
		// emCsn
		{
		    emCsn = dec. deserializeInteger();
		};
		
		// groupID
		{
		    groupID = dec. deserializeInteger();
		};
		
		// alarmID
		{
		    alarmID= dec. deserializeInteger();
		};
		
		// reasonID
		{
		    reasonID= dec. deserializeInteger();
		};
		
		// fdn
		{
		    fdn = dec. deserializeOctetString();
		};
		
		// alarmKeyValueInfoList
		{
		    alarmKeyValueInfoList.deserialize(dec);
		};
		
		// helpID
		{
		    helpID = dec. deserializeOctetString();
		};
		
		dec.finishedBy(seq_nr);
    }

    public void print (java.io.PrintStream os, int indent) 
    {
    	os.println("{ -- SEQUENCE --");
		{
			int ii;
		    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		    os.print("neID = ");
		    // neID is printed with print(int), so no toString call and no null check are involved.
		    os.print(neID);
			os.println(',');
		}
		{
			int ii;
		    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		    os.print("emCsn = ");
		    os.print(emCsn.toString());
			os.println(',');
		}
		
		{
			int ii;
		    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		    os.print("groupID = ");
		    os.print(groupID.toString());
			os.println(',');
		}
		
		{
			int ii;
		    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		    os.print("alarmID = ");
		    os.print(alarmID.toString());
			os.println(',');
		}
		
		{
			int ii;
		    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		    os.print("reasonID = ");
		    os.print(reasonID.toString());
			os.println(',');
		}
		
		{
			int ii;
		    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		    os.print("fdn = ");
		    os.print(FStruFormat.convertToString(fdn));
			os.println(',');
		}
		
		{
			int ii;
		    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		    os.print("alarmKeyValueInfoList = ");
		    // The list prints as a nested block at indent + 2, and the comma follows its closing
		    // brace.
		    alarmKeyValueInfoList.print(os, indent + 2);
			os.println(',');
		}
		
		{
			int ii;
		    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		    os.print("helpID = ");
		    os.print(FStruFormat.convertToString(helpID));
			// helpID is the last field, so it ends with a bare newline before the closing brace.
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
		// Renders with indent 0 into an in-memory stream and returns its contents as a string in
		// the platform default charset.
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		this.print(ps);
		ps.close();
		return(baos.toString());
    }
    
}
