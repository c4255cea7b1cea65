package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE of an overall return code followed by a list of per-group return codes.
 */
@Deprecated
public class AsnResGroupResp implements FStruct
{
    /* Field name : iReturnCode */
    public int iReturnCode;

    /* Field name : lstResult */
    public AsnResGroupRespSeqOf lstResult;

    /**
     * lstResult is created here because deserialize fills it in place and never assigns it.
     */
    public AsnResGroupResp() {
	this.lstResult = new AsnResGroupRespSeqOf();
    }

    /**
     * A new list is built, but its AsnResGroupReturnCode elements are shared with arg.
     */
    public AsnResGroupResp( AsnResGroupResp arg ) {
        this.iReturnCode = arg.iReturnCode;
        this.lstResult = new AsnResGroupRespSeqOf( arg.lstResult );
    }

    /*
     * The body of serialize() method for the type AsnResGroupResp.
     */
    public void serialize(
            Encoder enc )
            throws FStruException {
        // The return code is written before the list, and deserialize relies on this order.
        int seq_nr = enc.serializeSequence();

	/* field 'iReturnCode' */
	enc.serializeInteger( this.iReturnCode );

	/* field 'lstResult' */
	this.lstResult.serialize( enc );

        enc.finishedBy( seq_nr );
    }

    /*
     * The body of deserialize() method for the type AsnResGroupResp.
     */
    public void deserialize(
            Decoder dec )
            throws FStruException {
        // Decoded list entries are appended after any entries lstResult already holds.
        int seq_nr = dec.deserializeSequence();

	/* field 'iReturnCode' */
	this.iReturnCode = dec.deserializeIntegerAsInt();

	/* field 'lstResult' */
	lstResult.deserialize( dec );

        dec.finishedBy( seq_nr );
    }

    /*
     * Method for printing the object AsnResGroupResp.
     */
    public void print( PrintStream os, int indent ) {
        os.println("-- asn file name: AsnResGroupResp --");
	os.println( "{ -- SEQUENCE --" );
	for( int ii=0 ; ii<indent+2 ; ii++ )
		os.print( ' ' );
	os.print( "iReturnCode = " );

	/* The printing of the integer field : iReturnCode */
	os.print( this.iReturnCode );
	os.println( ',' );
	for( int ii=0 ; ii<indent+2 ; ii++ )
		os.print( ' ' );
	os.print( "lstResult = " );

	/* The printing of the quasi basic field : lstResult */
	this.lstResult.print( os, indent+2 );
	os.println( );
	for( int ii=0 ; ii<indent ; ii++ )
		os.print( ' ' );
        os.print( '}' );
    }

    public void print( PrintStream os ) {
        this.print( os, 0 );
    }
};

// End of file AsnResGroupResp.java
