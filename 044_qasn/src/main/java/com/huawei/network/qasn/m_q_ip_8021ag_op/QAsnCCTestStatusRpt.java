/*
 * Reports CC test status as a list of MA models plus an optional taskFlag byte string. It is
 * encoded to and decoded from an ASN.1 SEQUENCE by the fstru Encoder and Decoder, and print and
 * toString give a text form. Here taskFlag sits under the tag from buildTag(2, 0), not (2, 1) as
 * in the add requests. It is left out of encoding and printing when null.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnMAModelList;

/**
 * This class corresponds to ASN.1 type: QAsnCCTestStatusRpt
 */


public class QAsnCCTestStatusRpt implements net.quarania.fstru.FStruct
{
 	
	public QAsnMAModelList lstMAData = new QAsnMAModelList();
	public byte[] taskFlag = null;

/**
 * Create a new <CODE> QAsnCCTestStatusRpt </CODE> instance.
 */
	public QAsnCCTestStatusRpt()
	{
		super();
	}


	public QAsnCCTestStatusRpt(QAsnCCTestStatusRpt original)
	{
		super();
		
		
    	// taskFlag goes into a new array, so the copy and the original never share bytes; the list
    	// uses its own copy constructor.
    	lstMAData = new QAsnMAModelList(original.lstMAData);
		if ( original.taskFlag != null )
		{	
		 	taskFlag = new byte[original.taskFlag.length];
		 	java.lang.System.arraycopy(original.taskFlag, 0, taskFlag, 0, original.taskFlag.length);
		}	
	}
	
	public void serialize(net.quarania.fstru.Encoder encoder) 
		throws net.quarania.fstru.FStruException
	{
		int seq_nr = encoder.serializeSequence();


    	lstMAData.serialize(encoder);
		if ( taskFlag != null )
		{
			encoder.setNextImplicit(net.quarania.fstru.Encoder.buildTag( 2 , 0));
			encoder.serializeOctetString(taskFlag);
		}
		encoder.finishedBy(seq_nr);
	}


	public void deserialize(net.quarania.fstru.Decoder decoder) 
		throws net.quarania.fstru.FStruException
	{
		int seq_nr = decoder.deserializeSequence();
		
			    		    
		lstMAData.deserialize(decoder);
		
		// taskFlag is read only when isNextOptional returns false for tag (2, 0). Otherwise a
		// fresh object keeps null and print skips it.
		if(!decoder.isNextOptional(net.quarania.fstru.Decoder.buildTag(2 , 0 ) ))
		{
			decoder.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2 , 0 ));	
			taskFlag = decoder.deserializeOctetString();
		}
		
		decoder.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream out, int offset)
	{
		int ii;
		out.println("{ -- SEQUENCE --");
		for (ii=0;ii<offset+2;++ii) out.print(' ');
		out.print("lstMAData = ");lstMAData.print(out,offset+2); out.println(',');
		if ( taskFlag != null )
		{	
			for (ii=0;ii<offset+2;++ii) out.print(' ');
			out.print("taskFlag = ");out.print(net.quarania.util.FStruFormat.convertToString(taskFlag));
			out.println();
		}	
		// The closing brace is indented by offset and has no trailing newline, so the caller
		// decides what follows.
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
