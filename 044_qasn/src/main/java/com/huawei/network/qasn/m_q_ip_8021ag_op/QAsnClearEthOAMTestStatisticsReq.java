/*
 * Asks for Ethernet OAM test statistics to be cleared, carrying a user ID, a session ID byte
 * string, an optional poBestEffort integer and a list of clear entries. It converts them to and
 * from an ASN.1 SEQUENCE with the fstru Encoder and Decoder. The optional integer lies between the
 * session ID and the list under the tag from buildTag(2, 0), so serialize and deserialize must
 * keep that order. Unlike the other fields, sessionID has no initial value and is written
 * unconditionally.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnEthOAMTestClearList;

/**
 * This class corresponds to ASN.1 type: QAsnClearEthOAMTestStatisticsReq
 */


public class QAsnClearEthOAMTestStatisticsReq implements net.quarania.fstru.FStruct
{
 	
	public int userID = -1;
	/**
	 * No default. deserialize replaces it with the decoded bytes, and the copy constructor reads
	 * its length, so copying an object whose sessionID is null throws NullPointerException.
	 */
	public byte[] sessionID;
	public java.lang.Integer poBestEffort = null;
	public QAsnEthOAMTestClearList lstEthOAMMepInfo = new QAsnEthOAMTestClearList();

/**
 * Create a new <CODE> QAsnClearEthOAMTestStatisticsReq </CODE> instance.
 */
	public QAsnClearEthOAMTestStatisticsReq()
	{
		super();
	}


	public QAsnClearEthOAMTestStatisticsReq(QAsnClearEthOAMTestStatisticsReq original)
	{
		super();
		
		
    	userID = original.userID;
	 	// The bytes go into a new array so the copy does not share sessionID with the original.
	 	sessionID = new byte[original.sessionID.length];
	 	java.lang.System.arraycopy(original.sessionID, 0, sessionID, 0, original.sessionID.length);
		if ( original.poBestEffort != null )
		{	
	    	// Sharing the Integer is harmless because it is immutable.
	    	poBestEffort = original.poBestEffort;
		}	
    	lstEthOAMMepInfo = new QAsnEthOAMTestClearList(original.lstEthOAMMepInfo);
	}
	
	public void serialize(net.quarania.fstru.Encoder encoder) 
		throws net.quarania.fstru.FStruException
	{
		int seq_nr = encoder.serializeSequence();


		encoder.serializeInteger(java.math.BigInteger.valueOf(userID));
		encoder.serializeOctetString(sessionID);
		if ( poBestEffort != null )
		{
			encoder.setNextImplicit(net.quarania.fstru.Encoder.buildTag( 2 , 0));		  
			encoder.serializeInteger(java.math.BigInteger.valueOf(poBestEffort.intValue()));
		}
    	lstEthOAMMepInfo.serialize(encoder);
		encoder.finishedBy(seq_nr);
	}


	public void deserialize(net.quarania.fstru.Decoder decoder) 
		throws net.quarania.fstru.FStruException
	{
		int seq_nr = decoder.deserializeSequence();
		
			    		    
		java.math.BigInteger bi = decoder.deserializeInteger();
		if(null != bi)
		{
			userID = bi.intValue();
		}  	
		sessionID = decoder.deserializeOctetString();
		
		// Read only when isNextOptional returns false for tag (2, 0). Pre-setting 0 makes a
		// present field whose integer decodes as null end as 0.
		if(!decoder.isNextOptional(net.quarania.fstru.Decoder.buildTag(2 , 0 ) ))
		{
			poBestEffort = new java.lang.Integer(0);
			decoder.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2 , 0 ));	
			java.math.BigInteger bi1 = decoder.deserializeInteger();
			if(null != bi1)
			{
				poBestEffort = bi1.intValue();
			}
		}
		
		// The list is decoded whether or not the optional integer was present, since it always
		// follows it.
		lstEthOAMMepInfo.deserialize(decoder);
		
		decoder.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream out, int offset)
	{
		int ii;
		out.println("{ -- SEQUENCE --");
		for (ii=0;ii<offset+2;++ii) out.print(' ');
		out.print("userID = ");out.print(userID); out.println(',');
		for (ii=0;ii<offset+2;++ii) out.print(' ');
		out.print("sessionID = ");out.print(net.quarania.util.FStruFormat.convertToString(sessionID));
		out.println(',');
		if ( poBestEffort != null )
		{
			for (ii=0;ii<offset+2;++ii) out.print(' ');
			out.print("poBestEffort = ");	
			out.print(poBestEffort.toString());
			out.println(',');
		}	
		for (ii=0;ii<offset+2;++ii) out.print(' ');
		// The list is the last field, so its line ends with a bare newline instead of a comma.
		out.print("lstEthOAMMepInfo = ");lstEthOAMMepInfo.print(out,offset+2); out.println();
		for (ii=0;ii<offset;++ii) out.print(' ');
		out.print('}');
	}
	
	public void print(java.io.PrintStream out)
	{
		print(out,0);
	}

	/* output human readable text format to String */
	public String toString() {
        // Closing the PrintStream flushes the printed text into the byte buffer before it is
        // turned into a String with the platform's default charset.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
       	java.io.PrintStream ps = new java.io.PrintStream(baos);
       	print(ps);
       	ps.close();
       	return baos.toString();
	}
}
