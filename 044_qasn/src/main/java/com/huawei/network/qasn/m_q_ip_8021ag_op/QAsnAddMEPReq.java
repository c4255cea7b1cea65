/*
 * Holds a request to add MEP entries: a list of MEP models, a user ID and two optional fields. It
 * converts the request to and from an ASN.1 SEQUENCE through the fstru Encoder and Decoder.
 * serialize and deserialize walk the fields in one fixed order: the list, the user ID, then
 * bestEffort under the tag from buildTag(2, 0) and taskFlag under buildTag(2, 1). Changing the
 * order in one method means changing it in the other. A null optional field stands for an absent
 * one and is skipped when encoding and printing.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnMEPModelList;

/**
 * This class corresponds to ASN.1 type: QAsnAddMEPReq
 */


public class QAsnAddMEPReq implements net.quarania.fstru.FStruct
{
 	
	/**
	 * Created up front so serialize, deserialize and print can call it without a null check;
	 * deserialize fills this instance in place.
	 */
	public QAsnMEPModelList lstMEP = new QAsnMEPModelList();
	/**
	 * Keeps -1 unless set; deserialize leaves it unchanged when the decoder returns a null
	 * integer.
	 */
	public int iUserID = -1;
	public java.lang.Integer bestEffort = null;
	public byte[] taskFlag = null;

/**
 * Create a new <CODE> QAsnAddMEPReq </CODE> instance.
 */
	public QAsnAddMEPReq()
	{
		super();
	}


	public QAsnAddMEPReq(QAsnAddMEPReq original)
	{
		super();
		
		
    	// The list is rebuilt through its copy constructor, and bestEffort is shared, which is
    	// harmless because Integer is immutable. taskFlag gets a fresh array, so editing one
    	// object's bytes does not change the other's.
    	lstMEP = new QAsnMEPModelList(original.lstMEP);
    	iUserID = original.iUserID;
		if ( original.bestEffort != null )
		{	
	    	bestEffort = original.bestEffort;
		}	
		if ( original.taskFlag != null )
		{	
		 	taskFlag = new byte[original.taskFlag.length];
		 	java.lang.System.arraycopy(original.taskFlag, 0, taskFlag, 0, original.taskFlag.length);
		}	
	}
	
	public void serialize(net.quarania.fstru.Encoder encoder) 
		throws net.quarania.fstru.FStruException
	{
		// The number returned here must be handed to finishedBy to close the SEQUENCE; every field
		// is written between the two calls.
		int seq_nr = encoder.serializeSequence();


    	lstMEP.serialize(encoder);
		encoder.serializeInteger(java.math.BigInteger.valueOf(iUserID));
		if ( bestEffort != null )
		{
			encoder.setNextImplicit(net.quarania.fstru.Encoder.buildTag( 2 , 0));		  
			encoder.serializeInteger(java.math.BigInteger.valueOf(bestEffort.intValue()));
		}
		if ( taskFlag != null )
		{
			encoder.setNextImplicit(net.quarania.fstru.Encoder.buildTag( 2 , 1));
			encoder.serializeOctetString(taskFlag);
		}
		encoder.finishedBy(seq_nr);
	}


	public void deserialize(net.quarania.fstru.Decoder decoder) 
		throws net.quarania.fstru.FStruException
	{
		int seq_nr = decoder.deserializeSequence();
		
			    		    
		lstMEP.deserialize(decoder);
		java.math.BigInteger bi = decoder.deserializeInteger();
		if(null != bi)
		{
			iUserID = bi.intValue();
		}  	
		
		// bestEffort is read only when isNextOptional returns false for this tag; otherwise it
		// keeps its current value, null on a fresh object.
		if(!decoder.isNextOptional(net.quarania.fstru.Decoder.buildTag(2 , 0 ) ))
		{
			// Pre-set to 0 so a present field whose integer decodes as null ends as 0 rather than
			// null; intValue keeps only the low 32 bits of larger values.
			bestEffort = new java.lang.Integer(0);
			decoder.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2 , 0 ));	
			java.math.BigInteger bi1 = decoder.deserializeInteger();
			if(null != bi1)
			{
				bestEffort = bi1.intValue();
			}
		}
		
		if(!decoder.isNextOptional(net.quarania.fstru.Decoder.buildTag(2 , 1 ) ))
		{
			decoder.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2 , 1 ));	
			taskFlag = decoder.deserializeOctetString();
		}
		
		decoder.finishedBy(seq_nr);
	}

	/**
	 * Fields are indented by offset+2 and the closing brace by offset, with no trailing newline.
	 * For example, with offset 0 fields start at column 2 and the brace at column 0.
	 */
	public void print(java.io.PrintStream out, int offset)
	{
		int ii;
		out.println("{ -- SEQUENCE --");
		for (ii=0;ii<offset+2;++ii) out.print(' ');
		out.print("lstMEP = ");lstMEP.print(out,offset+2); out.println(',');
		for (ii=0;ii<offset+2;++ii) out.print(' ');
		out.print("iUserID = ");out.print(iUserID); out.println(',');
		if ( bestEffort != null )
		{
			for (ii=0;ii<offset+2;++ii) out.print(' ');
			out.print("bestEffort = ");	
			out.print(bestEffort.toString());
			out.println(',');
		}	
		if ( taskFlag != null )
		{	
			for (ii=0;ii<offset+2;++ii) out.print(' ');
			out.print("taskFlag = ");out.print(net.quarania.util.FStruFormat.convertToString(taskFlag));
			out.println();
		}	
		for (ii=0;ii<offset;++ii) out.print(' ');
		out.print('}');
	}
	
	public void print(java.io.PrintStream out)
	{
		print(out,0);
	}

	/* output human readable text format to String */
	public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
       	java.io.PrintStream ps = new java.io.PrintStream(baos);
       	print(ps);
       	ps.close();
       	return baos.toString();
	}
}
