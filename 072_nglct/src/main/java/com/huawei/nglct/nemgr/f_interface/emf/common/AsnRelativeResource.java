package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * SEQUENCE with a mandatory resID and four optional fields. A null label, or -1 in an int field,
 * means the field is absent.
 */
@Deprecated
public class AsnRelativeResource implements FStruct
{
    /* Field name : resID */
    public int resID;

    /* Field name : label */
    public byte label[] = null;

    /* Field name : maintype */
    public int maintype = -1;

    /* Field name : subtype */
    public int subtype = -1;

    /* Field name : iResNumber */
    public int iResNumber = -1;

    public AsnRelativeResource() {
    }

    /**
     * The label bytes are copied into a new array, so the copy does not share them with arg.
     */
    public AsnRelativeResource( AsnRelativeResource arg ) {
        this.resID = arg.resID;

        if (arg.label != null) {
            this.label = new byte[ arg.label.length ];
            System.arraycopy( arg.label,0, this.label,0, arg.label.length );
        }

        this.maintype = arg.maintype;
        this.subtype = arg.subtype;
        this.iResNumber = arg.iResNumber;
    }

    /*
     * The body of serialize() method for the type AsnRelativeResource.
     */
    public void serialize(
            Encoder enc )
            throws FStruException {
        // Fields must be written in this order, each optional one under its own implicit context
        // tag [2,0] to [2,3], so that deserialize can match them.
        int seq_nr = enc.serializeSequence();

	/* field 'resID' */
	enc.serializeInteger( this.resID );

	/* optional field 'label' */
       	if (this.label != null) {
  	    enc.setNextImplicit( Encoder.buildTag( 2,0 ));
       	    enc.serializeOctetString(this.label);
    	}

	/* optional field 'maintype' */
       	if (this.maintype != -1) {
  	    enc.setNextImplicit( Encoder.buildTag( 2,1 ));
            enc.serializeInteger( this.maintype );
  	}

	/* optional field 'subtype' */
       	if (this.subtype != -1) {
  	    enc.setNextImplicit( Encoder.buildTag( 2,2 ));
            enc.serializeInteger( this.subtype );
  	}

	/* optional field 'iResNumber' */
       	if (this.iResNumber != -1) {
  	    enc.setNextImplicit( Encoder.buildTag( 2,3 ));
            enc.serializeInteger( this.iResNumber );
  	}

       	enc.finishedBy( seq_nr );
    }

    /*
     * The body of deserialize() method for the type AsnRelativeResource.
     */
    public void deserialize(
            Decoder dec )
            throws FStruException {
        // Absent optional fields are left unchanged, not reset, so reusing an object can keep
        // values from an earlier decode or from assignment.
        int seq_nr = dec.deserializeSequence();

	/* field 'resID' */
	this.resID = dec.deserializeIntegerAsInt();

	/* optional field 'label' */
       	if (!dec.isNextOptional( Decoder.buildTag( 2,0 ))) {
  	    dec.setNextImplicit( Decoder.buildTag( 2,0 ));
       	    this.label = dec.deserializeOctetString();
    	}

	/* optional field 'maintype' */
       	if (!dec.isNextOptional( Decoder.buildTag( 2,1 ))) {
  	    dec.setNextImplicit( Decoder.buildTag( 2,1 ));
            this.maintype = dec.deserializeIntegerAsInt();
	}

	/* optional field 'subtype' */
       	if (!dec.isNextOptional( Decoder.buildTag( 2,2 ))) {
  	    dec.setNextImplicit( Decoder.buildTag( 2,2 ));
            this.subtype = dec.deserializeIntegerAsInt();
	}

	/* optional field 'iResNumber' */
       	if (!dec.isNextOptional( Decoder.buildTag( 2,3 ))) {
  	    dec.setNextImplicit( Decoder.buildTag( 2,3 ));
            this.iResNumber = dec.deserializeIntegerAsInt();
	}

        // Closes the sequence opened by deserializeSequence, using its returned number.
        dec.finishedBy( seq_nr );
    }

    /*
     * Method for printing the object AsnRelativeResource.
     */
    public void print( PrintStream os, int indent ) {
        os.println("-- asn file name: AsnRelativeResource --");
	os.println( "{ -- SEQUENCE --" );
	for( int ii=0 ; ii<indent+2 ; ii++ )
		os.print( ' ' );
	os.print( "resID = " );

	/* The printing of the integer field : resID */
	os.print( this.resID );
	os.println( ',' );

	if (this.label != null)
	{
		for( int ii=0 ; ii<indent+2 ; ii++ )
			os.print( ' ' );
		os.print( "label = " );

		/* The printing of the binary field : label */

		try {
			(new FormatedOutputStream( os )).write( this.label );
		} catch( IOException ex ) {
			os.print( "( unprintable OCTET STRING value )" );
		}

	}
	// Printed whether or not the label was present.
	os.println( ',' );

	if (this.maintype != -1)
	{
		for( int ii=0 ; ii<indent+2 ; ii++ )
			os.print( ' ' );
		os.print( "maintype = " );

		/* The printing of the integer field : maintype */
		os.print( this.maintype );

	}
	os.println( ',' );

	if (this.subtype != -1)
	{
		for( int ii=0 ; ii<indent+2 ; ii++ )
			os.print( ' ' );
		os.print( "subtype = " );

		/* The printing of the integer field : subtype */
		os.print( this.subtype );

	}
	os.println( ',' );

	if (this.iResNumber != -1)
	{
		for( int ii=0 ; ii<indent+2 ; ii++ )
			os.print( ' ' );
		os.print( "iResNumber = " );

		/* The printing of the integer field : iResNumber */
		os.print( this.iResNumber );

	}
	os.println( );
	for( int ii=0 ; ii<indent ; ii++ )
		os.print( ' ' );
        os.print( '}' );
    }

    public void print( PrintStream os ) {
        this.print( os, 0 );
    }
};

// End of file AsnRelativeResource.java
