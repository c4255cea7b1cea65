package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * SEQUENCE of three mandatory fields, encoded and decoded in the order iResAttrID, strValue,
 * iAttrGID.
 */
@Deprecated
public class AsnResAttrTab implements FStruct
{
    /* Field name : iResAttrID */
    public int iResAttrID;

    /* Field name : strValue */
    public byte strValue[];

    /* Field name : iAttrGID */
    public int iAttrGID;

    public AsnResAttrTab() {
    }

    /**
     * arg.strValue must be non-null, because its length is read without a check. The bytes are
     * copied into a new array.
     */
    public AsnResAttrTab( AsnResAttrTab arg ) {
        this.iResAttrID = arg.iResAttrID;

        this.strValue = new byte[ arg.strValue.length ];
        System.arraycopy( arg.strValue,0, this.strValue,0, arg.strValue.length );

        this.iAttrGID = arg.iAttrGID;
    }

    /*
     * The body of serialize() method for the type AsnResAttrTab.
     */
    public void serialize(
            Encoder enc )
            throws FStruException {
        // No field here is optional, so all three are always written in this fixed order.
        // Reordering them breaks decoding by deserialize.
        int seq_nr = enc.serializeSequence();

	/* field 'iResAttrID' */
	enc.serializeInteger( this.iResAttrID );

	/* field 'strValue' */
	enc.serializeOctetString( this.strValue );

	/* field 'iAttrGID' */
	enc.serializeInteger( this.iAttrGID );

        enc.finishedBy( seq_nr );
    }

    /*
     * The body of deserialize() method for the type AsnResAttrTab.
     */
    public void deserialize(
            Decoder dec )
            throws FStruException {
        // Reads the fields in the same order serialize writes them. strValue is replaced by the
        // array the decoder returns.
        int seq_nr = dec.deserializeSequence();

	/* field 'iResAttrID' */
	this.iResAttrID = dec.deserializeIntegerAsInt();

	/* field 'strValue' */
	this.strValue = dec.deserializeOctetString();

	/* field 'iAttrGID' */
	this.iAttrGID = dec.deserializeIntegerAsInt();

        dec.finishedBy( seq_nr );
    }

    /*
     * Method for printing the object AsnResAttrTab.
     */
    public void print( PrintStream os, int indent ) {
        os.println("-- asn file name: AsnResAttrTab --");
	os.println( "{ -- SEQUENCE --" );
	for( int ii=0 ; ii<indent+2 ; ii++ )
		os.print( ' ' );
	os.print( "iResAttrID = " );

	/* The printing of the integer field : iResAttrID */
	os.print( this.iResAttrID );
	os.println( ',' );

	for( int ii=0 ; ii<indent+2 ; ii++ )
		os.print( ' ' );
	os.print( "strValue = " );

	/* The printing of the binary field : strValue */

	try {
		(new FormatedOutputStream( os )).write( this.strValue );
	} catch( IOException ex ) {
		os.print( "( unprintable OCTET STRING value )" );
	}

	os.println( ',' );
	for( int ii=0 ; ii<indent+2 ; ii++ )
		os.print( ' ' );
	os.print( "iAttrGID = " );

	/* The printing of the integer field : iAttrGID */
	os.print( this.iAttrGID );
	os.println( );
	for( int ii=0 ; ii<indent ; ii++ )
		os.print( ' ' );
        os.print( '}' );
    }

    public void print( PrintStream os ) {
        this.print( os, 0 );
    }
};

// End of file AsnResAttrTab.java
