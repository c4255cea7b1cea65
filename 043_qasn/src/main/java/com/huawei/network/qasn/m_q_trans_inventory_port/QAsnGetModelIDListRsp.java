/*
 * Response that holds a model-to-port-index list and an integer result, encoded as a sequence with
 * the list first. The list object is created up front and is written or filled in place. result is
 * handed to the encoder as a BigInteger and is narrowed back to int when decoded.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetModelIDListRsp  implements FStruct
{
	public QAsnModelIDtoPortIndexList modeltoIDlist;

	public int result;



	public QAsnGetModelIDListRsp()
	{
	
		modeltoIDlist = new QAsnModelIDtoPortIndexList();
	
		// A fresh response sends -1 unless result is assigned. The same -1 remains after decoding
		// if the decoder returns no integer.
		result = -1;
		
	}

	public QAsnGetModelIDListRsp( final QAsnGetModelIDListRsp arg )
	{
	
		// Builds a new list from arg's list rather than sharing it.
		modeltoIDlist = new QAsnModelIDtoPortIndexList( arg.modeltoIDlist );
	    
	
	
		result = arg.result;
		
    
	}



	public void serialize(final  Encoder enc)
		throws FStruException
	{
   		int seq_nr = enc.serializeSequence();



		modeltoIDlist.serialize( enc );




       	enc.serializeInteger(BigInteger.valueOf(result) );
    
	       

	   

	    enc.finishedBy(seq_nr);

	}



	public void deserialize(final Decoder dec)
			throws FStruException
	{
		int seq_nr = dec.deserializeSequence();



		modeltoIDlist.deserialize( dec );




       BigInteger bi;
       bi = dec.deserializeInteger();
       // A null from the decoder leaves result unchanged. intValue keeps only the low 32 bits, so
       // a decoded 4294967301 (2^32 + 5) becomes 5.
       if (null != bi)
       		result = bi.intValue();
    

	    dec.finishedBy(seq_nr);

	}


	public void print(final PrintStream os, final int indent)
	{
	
		os.println( "{ -- SEQUENCE --" );
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("modeltoIDlist = ");
			modeltoIDlist.print( os, indent + 2 );
	   os.println(',');
	

		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("result = ");
		os.print(result);
	   os.println();
	

		for (int ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}
		os.print('}');

	}  // end print( PrintStream, int ) method

	public void print( final PrintStream os)
	{
		print( os, 0 );
	}

	public String toString() {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			print(ps);
	    	ps.close();
	    	return baos.toString(); 
	  }

}
