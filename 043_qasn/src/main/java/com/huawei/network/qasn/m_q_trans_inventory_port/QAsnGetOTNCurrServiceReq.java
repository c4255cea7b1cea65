/*
 * Request that pairs a user ID with a list of port indexes and encodes them as a two-field
 * sequence, userID first. The integer goes to the encoder as a BigInteger and comes back through
 * intValue. The port list serializes and deserializes itself between the sequence open and
 * finishedBy. print and toString give the same two fields as indented text.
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

public class QAsnGetOTNCurrServiceReq  implements FStruct
{
	public int userID;

        public QAsnPortIndexList portList;



	public QAsnGetOTNCurrServiceReq()
	{
	
		// -1 marks an unset user ID and is encoded as is.
		userID = -1;
	
		portList = new QAsnPortIndexList();
		
	}

	public QAsnGetOTNCurrServiceReq( final QAsnGetOTNCurrServiceReq arg )
	{
	
		userID = arg.userID;
		
		
	
		// The copy gets its own port list, built from arg's, rather than a shared reference.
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
       // A null from the decoder keeps the current userID. A wider value keeps only its low 32
       // bits.
       if (null != bi)
       		userID = bi.intValue();
    



		portList.deserialize( dec );



	    dec.finishedBy(seq_nr);

	}


	/**
	 * Prints userID, then a comma line, then portList indented two spaces deeper, then the closing
	 * brace at the caller's indent.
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
