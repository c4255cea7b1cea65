/*
 * Requests a duration calculation from a list of duration parameters and an optional extra
 * attribute list. Both are encoded into an ASN.1 SEQUENCE through the fstru Encoder and read back
 * through the Decoder in the same order. The attribute list sits under the tag from buildTag(2,
 * 0). It is null when absent, and is then skipped in encoding, decoding and printing.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnDurationParaList;

/**
 * This class corresponds to ASN.1 type: QAsnCalcDurationReq
 */


public class QAsnCalcDurationReq implements net.quarania.fstru.FStruct
{
 	
	public QAsnDurationParaList lstDurationPara = new QAsnDurationParaList();
	public QAsnNVSList poExAttrList = null;

/**
 * Create a new <CODE> QAsnCalcDurationReq </CODE> instance.
 */
	public QAsnCalcDurationReq()
	{
		super();
	}


	public QAsnCalcDurationReq(QAsnCalcDurationReq original)
	{
		super();
		
		
    	lstDurationPara = new QAsnDurationParaList(original.lstDurationPara);
		// A null attribute list stays null in the copy; otherwise it is rebuilt through its copy
		// constructor.
		if ( original.poExAttrList != null )
		{	
	    	poExAttrList = new QAsnNVSList(original.poExAttrList );
		}	
	}
	
	public void serialize(net.quarania.fstru.Encoder encoder) 
		throws net.quarania.fstru.FStruException
	{
		int seq_nr = encoder.serializeSequence();


    	// The mandatory list comes first, then the optional one under its tag. deserialize must
    	// read them in this same order.
    	lstDurationPara.serialize(encoder);
		if ( poExAttrList != null )
		{
			encoder.setNextImplicit(net.quarania.fstru.Encoder.buildTag( 2 , 0));
			poExAttrList.serialize(encoder);
		}
		encoder.finishedBy(seq_nr);
	}


	public void deserialize(net.quarania.fstru.Decoder decoder) 
		throws net.quarania.fstru.FStruException
	{
		int seq_nr = decoder.deserializeSequence();
		
			    		    
		lstDurationPara.deserialize(decoder);
		
		if(!decoder.isNextOptional(net.quarania.fstru.Decoder.buildTag(2 , 0 ) ))
		{
			// A new list is created only when the field is present, so a fresh object decoded
			// without it keeps poExAttrList null. A reused object keeps whatever it held before.
			poExAttrList = new QAsnNVSList();
			decoder.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2 , 0 ));	
			poExAttrList.deserialize(decoder);
		}
		
		decoder.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream out, int offset)
	{
		int ii;
		out.println("{ -- SEQUENCE --");
		for (ii=0;ii<offset+2;++ii) out.print(' ');
		// The comma after the first list is printed even when poExAttrList is absent, so the first
		// list's line always ends with one.
		out.print("lstDurationPara = ");lstDurationPara.print(out,offset+2); out.println(',');
		if ( poExAttrList != null )
		{
			for (ii=0;ii<offset+2;++ii) out.print(' ');
			out.print("poExAttrList = ");	
			poExAttrList.print(out,offset+2);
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
