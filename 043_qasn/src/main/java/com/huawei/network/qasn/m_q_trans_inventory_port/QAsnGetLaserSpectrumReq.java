/*
 * Request message made of a port index, a compensation power and an optional name-value list,
 * encoded as one sequence in that order. serialize always writes port and compensationPower, and
 * adds exAttrList under an implicit tag only when it is non-null. deserialize reads the same
 * fields in the same order and checks for the tagged element before reading it. print shows the
 * same fields, and toString captures that output.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//查询激光器频谱request
public class QAsnGetLaserSpectrumReq  implements FStruct
{
	/**
	 * Created by the default constructor so that deserialize can fill it in place. The copy
	 * constructor builds a new QAsnPortIndex from arg.port.
	 */
	public QAsnPortIndex port;

	/**
	 * Starts null. print calls toString on it, so it must be set before printing.
	 */
	public BigInteger compensationPower;

	public QAsnNVSList exAttrList = null;



	public QAsnGetLaserSpectrumReq()
	{
	
		
		port = new QAsnPortIndex();
	}

	public QAsnGetLaserSpectrumReq( final QAsnGetLaserSpectrumReq arg )
	{
	
		port = new QAsnPortIndex( arg.port );
	    
	
	
		// BigInteger is immutable, so sharing the reference with arg is enough.
		compensationPower = arg.compensationPower;
		
	
	
		if (arg.exAttrList != null) 
			exAttrList = new QAsnNVSList(arg.exAttrList);
    
	}



	public void serialize(final  Encoder enc)
		throws FStruException
	{
   		int seq_nr = enc.serializeSequence();



		port.serialize( enc );




       	enc.serializeInteger(compensationPower );
    
	       

	   

	    // The implicit tag is set just before the nested serialize so that it applies to that
	    // element. deserialize builds the same tag to recognise it.
	    if ( exAttrList != null ) {
		    enc.setNextImplicit(Encoder.buildTag(2, 0));
		    exAttrList.serialize( enc );
        }

	    enc.finishedBy(seq_nr);

	}



	public void deserialize(final Decoder dec)
			throws FStruException
	{
		int seq_nr = dec.deserializeSequence();



		port.deserialize( dec );




       compensationPower = dec.deserializeInteger();
    

    
	       // When isNextOptional returns true for this tag, the list is skipped and exAttrList
	       // keeps its current value, which is null on a fresh object.
	       if ( ! dec.isNextOptional(Decoder.buildTag(2, 0)) ) {
		   exAttrList = new QAsnNVSList();
		   dec.setNextImplicit(Decoder.buildTag(2, 0));
		   exAttrList.deserialize( dec );
	       }


	    dec.finishedBy(seq_nr);

	}


	public void print(final PrintStream os, final int indent)
	{
	
		os.println( "{ -- SEQUENCE --" );
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("port = ");
			port.print( os, indent + 2 );
	   os.println(',');
	

		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("compensationPower = ");
      os.print( compensationPower.toString() );
	   os.println(',');
	




		if (exAttrList != null)
		{

			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("exAttrList = ");
			exAttrList.print( os, indent + 2 );
	   os.println();

		}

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
