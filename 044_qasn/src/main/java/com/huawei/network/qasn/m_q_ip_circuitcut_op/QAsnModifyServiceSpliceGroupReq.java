/*
 * Describes a group-modification request of a user ID, a group key and a block of modify data,
 * encoded and decoded as one sequence in the order shown above. The modify data serializes,
 * deserializes and prints itself inside that sequence. print lays the three fields out as an
 * indented block and toString returns it as text.
 */
package com.huawei.network.qasn.m_q_ip_circuitcut_op;

import com.huawei.network.qasn.m_q_ip_circuitcut_model.QAsnSeviceSpliceGroupModifyData;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*
 * ModifyServiceSpliceGroup_Req ::= SEQUENCE 
 * {
 * 	userID	Unsigned32,
 * 	seviceSpliceGroupKey	SeviceOrSpliceGroupKey,
 * 	seviceSpliceGroupModifyData	SeviceSpliceGroupModifyData
 * }
 */
public class QAsnModifyServiceSpliceGroupReq implements FStruct 
{

	public int			userID = -1;
	/**
	 * Starts null and is set by the caller or by deserialize.
	 */
	public BigInteger	seviceSpliceGroupKey;
	public QAsnSeviceSpliceGroupModifyData	seviceSpliceGroupModifyData = new QAsnSeviceSpliceGroupModifyData();

	public QAsnModifyServiceSpliceGroupReq()
	{
		super();
	}

	public QAsnModifyServiceSpliceGroupReq(QAsnModifyServiceSpliceGroupReq arg)
	{
		super();
		userID = arg.userID; 
		seviceSpliceGroupKey = arg.seviceSpliceGroupKey; 
		// Modify data is rebuilt through its copy constructor; the key is shared since BigInteger
		// is immutable.
		seviceSpliceGroupModifyData = new QAsnSeviceSpliceGroupModifyData(arg.seviceSpliceGroupModifyData); 
	}

	// FStruct
	public void serialize(Encoder enc) throws FStruException 
	{
		int seq_nr = enc.serializeSequence();
		
		enc.serializeInteger(BigInteger.valueOf(userID));
		// The key goes between userID and the modify data, and deserialize reads it back at that
		// same position.
		enc.serializeInteger(seviceSpliceGroupKey);
		seviceSpliceGroupModifyData.serialize(enc);
		
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException 
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		if(null != bi )
		{
			userID = bi.intValue();
		}		
		seviceSpliceGroupKey = dec.deserializeInteger();
		// Fills the existing modify-data object in place rather than creating a new one.
		seviceSpliceGroupModifyData.deserialize(dec);
		
		dec.finishedBy(seq_nr);
	}
	
	public void print(PrintStream os, int indent) 
	{
		os.println("{ -- SEQUENCE --");
		int ii;
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("seviceSpliceGroupKey = ");
		os.print(seviceSpliceGroupKey.toString());
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("seviceSpliceGroupModifyData = ");
		// The nested data gets indent + 2, so its own fields sit one level deeper than these.
		seviceSpliceGroupModifyData.print(os, indent + 2);
		os.println();
		for (ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}
	
	public void print(PrintStream os) 
	{
		print(os, 0);
	}
	
	public String toString() 
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps); 
		ps.close();
		return baos.toString();
	}
}
