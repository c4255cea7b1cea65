/*
 * A list of raw byte arrays, one per OCTET STRING of a SEQUENCE OF, used by the optional query
 * request as its dbFieldNameList. Each element is written with serializeOctetString in vector
 * order and read back with deserializeOctetString until the decoder reports the end of the
 * sequence.
 */
package com.huawei.network.intf.plat;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ASN.1格式如下：
    AsnOtherToSvrQryAlmOptionalReqSeqOf ::= SEQUENCE OF OCTET STRING
*/
    
public class AsnOtherToSvrQryAlmOptionalReqSeqOf extends Vector implements FStruct
{
	
	public AsnOtherToSvrQryAlmOptionalReqSeqOf()
	{
	}
	
	/**
	 * The arrays themselves are not copied, so the copy and arg hold the same byte arrays and a
	 * change to one array shows in both. Every element must be a byte[].
	 */
	public AsnOtherToSvrQryAlmOptionalReqSeqOf(AsnOtherToSvrQryAlmOptionalReqSeqOf arg)
	{
		Enumeration e = arg.elements();
		while(e.hasMoreElements())
		{
			addElement(((byte[])e.nextElement()));
		}
	}	
	
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while(e.hasMoreElements())
		{
			enc.serializeOctetString(((byte[])e.nextElement()));
		}
		enc.finishedBy(seq_of_nr);
	}
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// A list with no elements decodes to an empty vector; decoded arrays are appended after
		// any already held.
		while(!dec.finishedBy(seq_of_nr))
		{
			byte[] tmp = dec.deserializeOctetString();
			addElement(tmp);
		}
	}
	
	public void print(java.io.PrintStream os,int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while(e.hasMoreElements())
		{
			if(!nonePrinted)
			{
				os.println(',');
			}
			nonePrinted = false;
			for(int ii = 0;ii < indent + 2;ii++)
				os.print(' ');
			// Each array is printed through the library formatter, one per line at indent + 2,
			// with commas between them.
			os.print(net.quarania.util.FStruFormat.convertToString(((byte[])e.nextElement())));
			if(!e.hasMoreElements()) os.println();
		}
		for(int ii = 0;ii < indent;ii++)
			os.print(' ');
		os.print('}');
	}
	
	public void print(java.io.PrintStream os)
	{
		print(os,0);
	}
	
	@Override
	public String toString()
	{
		java.io.ByteArrayOutputStream baos =  new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
	
}; // class AsnOtherToSvrQryAlmOptionalReqSeqOf
