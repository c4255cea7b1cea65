/*
 * Carries two raw byte strings, centerFrequency and then frequencyWidth, and encodes them as one
 * sequence of two octet strings. deserialize reads them back in that same order and replaces both
 * arrays with what the decoder returns. print lists both fields by name, with their values
 * rendered by FStruFormat.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnFrequencyData  implements FStruct
{
	public byte[] centerFrequency;

	public byte[] frequencyWidth;



	/**
	 * Leaves both arrays null. They must be set, or filled by deserialize, before this object is
	 * passed to the copy constructor, which reads their lengths.
	 */
	public QAsnFrequencyData()
	{
	
		
	}

	public QAsnFrequencyData( final QAsnFrequencyData arg )
	{
	



      // Allocates a fresh array and copies the bytes, so later changes to the source array do not
      // reach this copy. A null array in arg throws NullPointerException.
      centerFrequency = new byte[ arg.centerFrequency.length ];
	    System.arraycopy( arg.centerFrequency, 0, centerFrequency, 0, arg.centerFrequency.length );
	    
	

      frequencyWidth = new byte[ arg.frequencyWidth.length ];
	    System.arraycopy( arg.frequencyWidth, 0, frequencyWidth, 0, arg.frequencyWidth.length );
	    
    
	}



	public void serialize(final  Encoder enc)
		throws FStruException
	{
   		// The number returned here must be handed to finishedBy so that this sequence is closed
   		// after both fields.
   		int seq_nr = enc.serializeSequence();


       	enc.serializeOctetString( centerFrequency );
    
	       

	   
       	enc.serializeOctetString( frequencyWidth );
    
	       

	   

	    enc.finishedBy(seq_nr);

	}



	public void deserialize(final Decoder dec)
			throws FStruException
	{
		int seq_nr = dec.deserializeSequence();



       // Fields are read in the order serialize writes them. Changing the order on only one side
       // swaps the two values.
       centerFrequency = dec.deserializeOctetString();
    


       frequencyWidth = dec.deserializeOctetString();
    

	    dec.finishedBy(seq_nr);

	}


	public void print(final PrintStream os, final int indent)
	{
	
		os.println( "{ -- SEQUENCE --" );
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("centerFrequency = ");
      os.print( FStruFormat.convertToString(centerFrequency) );
	   os.println(',');
	

		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("frequencyWidth = ");
      os.print( FStruFormat.convertToString(frequencyWidth) );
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
