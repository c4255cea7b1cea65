/*
 * Encodes a user ID followed by a list of port indexes as one sequence. deserialize must read them
 * back in that order. userID is converted to BigInteger for writing and back to int with intValue
 * when read. portList is created by the constructor and is filled in place during decoding. print
 * and toString render both fields.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnPortIndexList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetOTNModeServiceRangeReq  implements FStruct
{
	public int userID;

        public QAsnPortIndexList portList;


	public QAsnGetOTNModeServiceRangeReq()
	{
	
		// Stays -1 unless it is assigned or decoded. This is the value written by an untouched
		// request.
		userID = -1;
	
		portList = new QAsnPortIndexList();
		
	}

	public QAsnGetOTNModeServiceRangeReq( final QAsnGetOTNModeServiceRangeReq arg )
	{
	
		userID = arg.userID;
		
		
	
		// Builds a separate list from arg's list, so changes to one request's ports do not show in
		// the other.
		portList = new QAsnPortIndexList( arg.portList );
	    
	
	}
	

	
	public void serialize(final  Encoder enc)
		throws FStruException
	{
   		int seq_nr = enc.serializeSequence();


       	enc.serializeInteger(BigInteger.valueOf(userID) );
    
	       

	   



		portList.serialize( enc );



	    enc.finishedBy(seq_nr);

	}


	
	public void deserialize(final Decoder dec)
			throws FStruException
	{
		int seq_nr = dec.deserializeSequence();



       BigInteger bi;
       bi = dec.deserializeInteger();
       // userID keeps its prior value when the decoder yields null. intValue drops any bits above
       // the low 32.
       if (null != bi)
       		userID = bi.intValue();
    



		portList.deserialize( dec );



	    dec.finishedBy(seq_nr);

	}


	/**
	 * Nested output is indented two spaces past indent. At indent 0 the field lines start two
	 * spaces in and the closing brace sits at column 0.
	 */
	public void print(final PrintStream os, final int indent)
	{
	
		os.println( "{ -- SEQUENCE --" );
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("userID = ");
		os.print(userID);
	   os.println(',');
	


		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("portList = ");
			portList.print( os, indent + 2 );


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
