/*
 * Request holding two lists of octet strings, strIPSet and strCommutitySet, encoded as one ASN.1
 * SEQUENCE. Both serialize and deserialize delegate to the lists in the same order, strIPSet
 * first, and each list writes or reads its own SEQUENCE OF. print nests the two list printers at
 * indent+2.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMapIfCheckIfInDominReq

implements FStruct
{
    /**
     * Created at declaration so a default-constructed request can be deserialized or printed
     * straight away.
     */
    public AsnMapIfCheckIfInDominReqSeqOf    strIPSet = new AsnMapIfCheckIfInDominReqSeqOf();
    public AsnMapIfCheckIfInDominReqSeqOf1    strCommutitySet = new AsnMapIfCheckIfInDominReqSeqOf1(); 
    
	public AsnMapIfCheckIfInDominReq(){}
	
    /**
     * Builds new list objects, but their copy constructors keep arg's byte arrays, so the element
     * bytes are shared.
     */
    public AsnMapIfCheckIfInDominReq(AsnMapIfCheckIfInDominReq arg)
	{
        strIPSet = new AsnMapIfCheckIfInDominReqSeqOf(arg.strIPSet);

        strCommutitySet = new AsnMapIfCheckIfInDominReqSeqOf1(arg.strCommutitySet);

	}
    
	public void serialize( Encoder enc ) throws FStruException
	{
		int seq_nr = enc.serializeSequence(  );

		strIPSet.serialize( enc );

		strCommutitySet.serialize( enc );

		enc.finishedBy( seq_nr );
	}
    
	/**
	 * The lists append what they decode, so reusing a filled request keeps its earlier entries
	 * ahead of the new ones.
	 */
	public void deserialize( Decoder dec ) throws FStruException
	{
		int seq_nr = dec.deserializeSequence(  );

		strIPSet.deserialize( dec );

		strCommutitySet.deserialize( dec );

		dec.finishedBy( seq_nr );
	}
    
	public void print( PrintStream os, int indent )
	{
		os.println( "-- asn file name: AsnMapIfCheckIfInDominReq --" );

		os.println( "{ -- SEQUENCE --" );

        for( int ii=0; ii<indent+2; ii++ )
            os.print( ' ' );
		os.print( "strIPSet = " );
		strIPSet.print( os, indent+2 );
		os.println( "," );

        for( int ii=0; ii<indent+2; ii++ )
            os.print( ' ' );
		os.print( "strCommutitySet = " );
		strCommutitySet.print( os, indent+2 );
		os.println(  );

        for( int ii=0; ii<indent; ii++ )
            os.print( ' ' );
		os.print( '}' );
	}
    
	public void print( PrintStream os )
	{
		print( os, 0 );
	}
}
