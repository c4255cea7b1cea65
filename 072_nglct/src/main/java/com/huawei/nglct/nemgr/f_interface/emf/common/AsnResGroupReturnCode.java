package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE of two mandatory integers: a group id and that group's return code.
 */
@Deprecated
public class AsnResGroupReturnCode implements FStruct
{
    /* Field name : iGID */
    public int iGID;

    /* Field name : iReturnCode */
    public int iReturnCode;

    public AsnResGroupReturnCode() {
    }

    public AsnResGroupReturnCode( AsnResGroupReturnCode arg ) {
        this.iGID = arg.iGID;
        this.iReturnCode = arg.iReturnCode;
    }

    /*
     * The body of serialize() method for the type AsnResGroupReturnCode.
     */
    public void serialize(
            Encoder enc )
            throws FStruException {
        // iGID is always written before iReturnCode, and deserialize reads them in the same order.
        int seq_nr = enc.serializeSequence();

	/* field 'iGID' */
	enc.serializeInteger( this.iGID );

	/* field 'iReturnCode' */
	enc.serializeInteger( this.iReturnCode );

        enc.finishedBy( seq_nr );
    }

    /*
     * The body of deserialize() method for the type AsnResGroupReturnCode.
     */
    public void deserialize(
            Decoder dec )
            throws FStruException {
        // Both fields are mandatory, so each decode overwrites both values.
        int seq_nr = dec.deserializeSequence();

	/* field 'iGID' */
	this.iGID = dec.deserializeIntegerAsInt();

	/* field 'iReturnCode' */
	this.iReturnCode = dec.deserializeIntegerAsInt();

        dec.finishedBy( seq_nr );
    }

    /*
     * Method for printing the object AsnResGroupReturnCode.
     */
    public void print( PrintStream os, int indent ) {
        os.println("-- asn file name: AsnResGroupReturnCode --");
	os.println( "{ -- SEQUENCE --" );
	for( int ii=0 ; ii<indent+2 ; ii++ )
		os.print( ' ' );
	os.print( "iGID = " );

	/* The printing of the integer field : iGID */
	os.print( this.iGID );
	os.println( ',' );
	for( int ii=0 ; ii<indent+2 ; ii++ )
		os.print( ' ' );
	os.print( "iReturnCode = " );

	/* The printing of the integer field : iReturnCode */
	os.print( this.iReturnCode );
	os.println( );
	for( int ii=0 ; ii<indent ; ii++ )
		os.print( ' ' );
        os.print( '}' );
    }

    public void print( PrintStream os ) {
        this.print( os, 0 );
    }
};

// End of file AsnResGroupReturnCode.java
