/*
 * Carries one network element's ID, byte-string name and four optional members (two addresses,
 * each paired with an integer pool ID) as an FStruct SEQUENCE. serialize writes the ID and name
 * unconditionally, then each non-null optional member under its implicit tag, (2,0) through (2,3).
 * deserialize reads in that same order and fills an optional member only when isNextOptional
 * returns false for its tag. A null field means the member is absent in serialize, print and the
 * copy constructor alike, so all four members must keep one fixed order and tag across these
 * methods.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnIPAddress;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnNewNEInfo implements FStruct
{
	/**
	 * -1 stays in place when deserialize gets no integer for the ID, so an undecoded instance
	 * reports -1.
	 */
	public  int      iNeID = -1;                                 //ID
	public  byte[]   neName;                            //name
	public  QAsnIPAddress          poNeIP = null;
	public  Integer    poNeIPAddressPoolID = null;
	public  QAsnIPAddress          poLsrID = null;
	public  Integer    poLsrIDAddressPoolID = null;
	
	public QAsnNewNEInfo()
	{ 
	}


	/**
	 * Deep-copies the name bytes and both addresses and shares the immutable Integer pool IDs.
	 * arg.neName must be non-null, or reading its length throws NullPointerException.
	 */
	public QAsnNewNEInfo(QAsnNewNEInfo arg)
	{ 
		iNeID = arg.iNeID;
		neName = new byte[arg.neName.length];
		System.arraycopy(arg.neName,0, neName,0, arg.neName.length);
		
		if(arg.poNeIP != null){
			poNeIP = new QAsnIPAddress(arg.poNeIP);
		}
		if(arg.poNeIPAddressPoolID != null){
			poNeIPAddressPoolID= arg.poNeIPAddressPoolID;
		}
		
		if(arg.poLsrID != null){
			poLsrID= new QAsnIPAddress(arg.poLsrID);
		}
		if(arg.poLsrIDAddressPoolID != null){
			poLsrIDAddressPoolID= arg.poLsrIDAddressPoolID;
		}
	}


	public void serialize(Encoder enc) throws FStruException
	{
        int seq_nr = enc.serializeSequence();
        
        // The int is widened to BigInteger for the encoder. The name follows with no tag, so these
        // two always occupy the first two slots of the sequence.
        enc.serializeInteger( java.math.BigInteger.valueOf( iNeID ) );
        enc.serializeOctetString(neName);
        if( poNeIP != null )
		{
		    // setNextImplicit applies only to the next encoded value, so it must come right before
		    // the member it tags.
		    enc.setNextImplicit(Encoder.buildTag(2,0));
		    poNeIP.serialize(enc );
		}
		
        if( poNeIPAddressPoolID != null )
		{
		    enc.setNextImplicit(Encoder.buildTag(2,1));
		    enc.serializeInteger( java.math.BigInteger.valueOf( poNeIPAddressPoolID.intValue() ) );
		}
		     
        if( poLsrID != null )
		{
		    enc.setNextImplicit(Encoder.buildTag(2,2));
		    poLsrID.serialize(enc );
		}
 
        if( poLsrIDAddressPoolID != null )
		{
		    enc.setNextImplicit(Encoder.buildTag(2,3));
		    enc.serializeInteger( java.math.BigInteger.valueOf( poLsrIDAddressPoolID.intValue() ) );
		}
		
        enc.finishedBy(seq_nr);
	}


	public void deserialize(Decoder dec) throws FStruException
	{
      	int seq_nr=dec.deserializeSequence();

      	java.math.BigInteger bi = dec.deserializeInteger();
        if (null != bi)
			iNeID = bi.intValue();
        neName = dec.deserializeOctetString();
        // When isNextOptional is false, the member under tag (2,0) comes next. The tag is set as
        // implicit so the nested address decode reads it under (2,0).
        if( !dec.isNextOptional(Decoder.buildTag(2,0)) )
        {
            poNeIP = new QAsnIPAddress();
            dec.setNextImplicit(Decoder.buildTag(2,0));
	   	    poNeIP.deserialize(dec);
	   	}
	   	
        if( !dec.isNextOptional(Decoder.buildTag(2,1)) )
        {
            // 0 is a placeholder that the decoded value replaces. If deserializeInteger yields
            // null, the field stays 0 rather than null, so print and serialize still treat it as
            // present.
            poNeIPAddressPoolID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,1));
            java.math.BigInteger bi1 = dec.deserializeInteger();
			if (null != bi1)
				poNeIPAddressPoolID = bi1.intValue();
	   	}
	   	
        if( !dec.isNextOptional(Decoder.buildTag(2,2)) )
        {
            poLsrID = new QAsnIPAddress();
            dec.setNextImplicit(Decoder.buildTag(2,2));
	   	    poLsrID.deserialize(dec);
	   	}
	   	   
	   	   
        if( !dec.isNextOptional(Decoder.buildTag(2,3)) )
        {
            poLsrIDAddressPoolID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,3));
            java.math.BigInteger bi1 = dec.deserializeInteger();
			if (null != bi1)
				poLsrIDAddressPoolID = bi1.intValue();
	   	}
	   	
        // Optional members whose tags are absent are not reset. Decoding into a reused object
        // therefore keeps their earlier values.
        dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
	    os.println("{ -- SEQUENCE --");

 	    for (int ii=0; ii<indent+2; ii++) os.print(' ');
	    os.print("iNeID = ");
	    os.print(iNeID);
	    os.println( ',' );
 
	    for (int ii=0; ii<indent+2; ii++) os.print(' ');    
	    os.print("neName = ");
        os.print(FStruFormat.convertToString(neName));
        os.println(',');
        
        // Optional members are printed only when non-null, matching the set that serialize would
        // emit.
        if( poNeIP != null )
		{
		    for( int ii = 0; ii < indent + 2; ii++ ) 
			os.print( ' ' ); 
		    os.print("poNeIP = ");
		    poNeIP.print( os, indent + 2 );
		    os.println( ',' );
		} 
		
        if( poNeIPAddressPoolID != null )
		{
		    for( int ii = 0; ii < indent + 2; ii++ ) 
			{
			    os.print( ' ' ); 
			}
		    os.print("poNeIPAddressPoolID = ");
		    os.print( poNeIPAddressPoolID.toString() );
		    os.println( ',' );
		}		
		
        if( poLsrID != null )
		{
		    for( int ii = 0; ii < indent + 2; ii++ ) 
			os.print( ' ' ); 
		    os.print("poLsrID = ");
		    poLsrID.print( os, indent + 2 );
		    os.println( ',' );
		} 

        if( poLsrIDAddressPoolID != null )
		{
		    for( int ii = 0; ii < indent + 2; ii++ ) 
			os.print( ' ' ); 
		    os.print("poLsrIDAddressPoolID = ");
		    os.print( poLsrIDAddressPoolID.toString() );
		    os.println();
		}
		
	    for(int ii=0; ii<indent; ii++) os.print(' ');
	    os.print('}');
	}

	public void print(PrintStream os)
	{
	    print(os,0);
	}

	public String toString()
	{
	    ByteArrayOutputStream baos = new ByteArrayOutputStream();
	    PrintStream ps = new PrintStream(baos);
	    print(ps);
	    ps.close();
	    return baos.toString();
	}
}
