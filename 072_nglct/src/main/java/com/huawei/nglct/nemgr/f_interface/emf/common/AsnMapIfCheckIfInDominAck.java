/*
 * Reply made of two ints and two lists of octet strings, encoded as one ASN.1 SEQUENCE. serialize
 * writes iReturnCode, then iDomainType, then hands the encoder to each list, which emits its own
 * nested SEQUENCE OF. deserialize reads in exactly that order, so reordering either method breaks
 * decoding of the other's output. print nests each list's printer at indent+2.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMapIfCheckIfInDominAck

implements FStruct
{
    public int       iReturnCode;
    public int       iDomainType;
    /**
     * Both lists are created at declaration so deserialize and print can call into them on a
     * default-constructed object.
     */
    public AsnMapIfCheckIfInDominAckSeqOf    strIPNotInDomainSet = new AsnMapIfCheckIfInDominAckSeqOf();
    public AsnMapIfCheckIfInDominAckSeqOf1    strCommutityNotInDomainSet = new AsnMapIfCheckIfInDominAckSeqOf1(); 
    
	public AsnMapIfCheckIfInDominAck(){}
	
    /**
     * The ints are copied by value and each list is rebuilt through its copy constructor, which
     * shares the byte arrays with arg instead of duplicating them.
     */
    public AsnMapIfCheckIfInDominAck(AsnMapIfCheckIfInDominAck arg)
	{
        iReturnCode = arg.iReturnCode;

        iDomainType = arg.iDomainType;

        strIPNotInDomainSet = new AsnMapIfCheckIfInDominAckSeqOf(arg.strIPNotInDomainSet);

        strCommutityNotInDomainSet = new AsnMapIfCheckIfInDominAckSeqOf1(arg.strCommutityNotInDomainSet);

	}
    
	public void serialize( Encoder enc ) throws FStruException
	{
		int seq_nr = enc.serializeSequence(  );

		enc.serializeInteger( iReturnCode );

		enc.serializeInteger( iDomainType );

		strIPNotInDomainSet.serialize( enc );

		strCommutityNotInDomainSet.serialize( enc );

		enc.finishedBy( seq_nr );
	}
    
	/**
	 * Each list's deserialize appends to what it already holds, so decoding into an object that
	 * already has entries keeps the old ones ahead of the new.
	 */
	public void deserialize( Decoder dec ) throws FStruException
	{
		int seq_nr = dec.deserializeSequence(  );

		iReturnCode = dec.deserializeIntegerAsInt(  );

		iDomainType = dec.deserializeIntegerAsInt(  );

		strIPNotInDomainSet.deserialize( dec );

		strCommutityNotInDomainSet.deserialize( dec );

		dec.finishedBy( seq_nr );
	}
    
	/**
	 * A nested print stops right after its '}' without a newline, which is why each one is
	 * followed here by "," or a bare line break.
	 */
	public void print( PrintStream os, int indent )
	{
		os.println( "-- asn file name: AsnMapIfCheckIfInDominAck --" );

		os.println( "{ -- SEQUENCE --" );

        for( int ii=0; ii<indent+2; ii++ )
            os.print( ' ' );
		os.print( "iReturnCode = " );
		os.print( iReturnCode );
		os.println( "," );

        for( int ii=0; ii<indent+2; ii++ )
            os.print( ' ' );
		os.print( "iDomainType = " );
		os.print( iDomainType );
		os.println( "," );

        for( int ii=0; ii<indent+2; ii++ )
            os.print( ' ' );
		os.print( "strIPNotInDomainSet = " );
		strIPNotInDomainSet.print( os, indent+2 );
		os.println( "," );

        for( int ii=0; ii<indent+2; ii++ )
            os.print( ' ' );
		os.print( "strCommutityNotInDomainSet = " );
		strCommutityNotInDomainSet.print( os, indent+2 );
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
