/*
 * Request for OTN port information made of a user ID, a list of port indexes, a query type and two
 * optional parts: a layer rate list and a port attribute template. serialize writes the three
 * required fields in order, then writes each optional part only when it is non-null, each under
 * its own implicit tag. deserialize reads the required fields and then tests for each tag in the
 * same order. Integers are widened to BigInteger for the encoder and narrowed back with intValue
 * when decoded. print lists the required fields and shows the optional ones only when present.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnLayerRateList;
import com.huawei.network.qasn.m_q_common.QAsnPortIndexList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetOTNPortInfoReq  implements FStruct
{
	public int userID;

        public QAsnPortIndexList portIndexList;

	/**
	 * Stays -1 until it is assigned or decoded, and is sent as -1 when left unchanged.
	 */
	public int qryType;

	/**
	 * Optional. A null here means the list is left out of both the encoding and the output of
	 * print.
	 */
	public QAsnLayerRateList levelList = null;

	/**
	 * Optional. A null here means the template is left out of both the encoding and the output of
	 * print.
	 */
	public QAsnOTNPortAttrTemplate attrTemplate = null;



	public QAsnGetOTNPortInfoReq()
	{
	
		userID = -1;
	
		portIndexList = new QAsnPortIndexList();
	
		qryType = -1;
		
	}

	public QAsnGetOTNPortInfoReq( final QAsnGetOTNPortInfoReq arg )
	{
	
		userID = arg.userID;
		
		
	
		portIndexList = new QAsnPortIndexList( arg.portIndexList );
	    
	
	
		qryType = arg.qryType;
		
	
	
		// Optional parts are copied only when present, so a null in arg stays null in the copy.
		if (arg.levelList != null) 
			levelList = new QAsnLayerRateList(arg.levelList);
    
	
	
		if (arg.attrTemplate != null) 
			attrTemplate = new QAsnOTNPortAttrTemplate(arg.attrTemplate);
    
	}



	public void serialize(final  Encoder enc)
		throws FStruException
	{
   		int seq_nr = enc.serializeSequence();


       	enc.serializeInteger(BigInteger.valueOf(userID) );
    
	       

	   



		portIndexList.serialize( enc );




       	enc.serializeInteger(BigInteger.valueOf(qryType) );
    
	       

	   


	    // Each optional part gets its own implicit tag, with second argument 0 for levelList and 1
	    // for attrTemplate, and they are written in this order. deserialize tests the same tags in
	    // the same order, so the two methods must change together.
	    if ( levelList != null ) {
		    enc.setNextImplicit(Encoder.buildTag(2, 0));
		    levelList.serialize( enc );
        }


	    if ( attrTemplate != null ) {
		    enc.setNextImplicit(Encoder.buildTag(2, 1));
		    attrTemplate.serialize( enc );
        }

	    enc.finishedBy(seq_nr);

	}



	public void deserialize(final Decoder dec)
			throws FStruException
	{
		int seq_nr = dec.deserializeSequence();



       BigInteger bi;
       bi = dec.deserializeInteger();
       if (null != bi)
       		userID = bi.intValue();
    



		portIndexList.deserialize( dec );




       // Reuses bi. A null from the decoder leaves qryType unchanged, and intValue keeps only the
       // low 32 bits.
       bi = dec.deserializeInteger();
       if (null != bi)
       		qryType = bi.intValue();
    


    
	       // When isNextOptional returns true for this tag, levelList is not read and keeps its
	       // current value, which is null on a fresh object.
	       if ( ! dec.isNextOptional(Decoder.buildTag(2, 0)) ) {
		   levelList = new QAsnLayerRateList();
		   dec.setNextImplicit(Decoder.buildTag(2, 0));
		   levelList.deserialize( dec );
	       }


    
	       // Tested only after levelList, which matches the order in which serialize writes the
	       // two optional parts.
	       if ( ! dec.isNextOptional(Decoder.buildTag(2, 1)) ) {
		   attrTemplate = new QAsnOTNPortAttrTemplate();
		   dec.setNextImplicit(Decoder.buildTag(2, 1));
		   attrTemplate.deserialize( dec );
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
		os.print("userID = ");
		os.print(userID);
	   os.println(',');
	


		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("portIndexList = ");
			portIndexList.print( os, indent + 2 );
	   os.println(',');
	

		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("qryType = ");
		os.print(qryType);
	   os.println(',');
	




		// Each optional part is printed only when present. With both present, levelList ends with
		// a comma line and attrTemplate with a plain newline before the closing brace.
		if (levelList != null)
		{

			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("levelList = ");
			levelList.print( os, indent + 2 );
	   os.println(',');

		}





		if (attrTemplate != null)
		{

			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("attrTemplate = ");
			attrTemplate.print( os, indent + 2 );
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
