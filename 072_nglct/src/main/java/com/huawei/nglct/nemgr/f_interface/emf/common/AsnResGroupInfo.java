package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE of a resource group followed by its list of resources. Both fields are created up front
 * so that deserialize can fill them in place.
 */
@Deprecated
public class AsnResGroupInfo implements FStruct
{
    /* Field name : resGroup */
    public AsniMAPResGroup resGroup;

    /* Field name : lstRes */
    public AsnResGroupInfoSeqOf lstRes;

    public AsnResGroupInfo() {
	this.resGroup = new AsniMAPResGroup();
	this.lstRes = new AsnResGroupInfoSeqOf();
    }

    /**
     * A deeper copy: a new group and a new list are built, though the list elements are still
     * shared with arg.
     */
    public AsnResGroupInfo( AsnResGroupInfo arg ) {
        this.resGroup = new AsniMAPResGroup( arg.resGroup );
        this.lstRes = new AsnResGroupInfoSeqOf( arg.lstRes );
    }

    /*
     * The body of serialize() method for the type AsnResGroupInfo.
     */
    public void serialize(
            Encoder enc )
            throws FStruException {
        int seq_nr = enc.serializeSequence();

	/* field 'resGroup' */
	this.resGroup.serialize( enc );

	/* field 'lstRes' */
	this.lstRes.serialize( enc );

        enc.finishedBy( seq_nr );
    }

    /*
     * The body of deserialize() method for the type AsnResGroupInfo.
     */
    public void deserialize(
            Decoder dec )
            throws FStruException {
        // Decodes into the existing resGroup and lstRes objects, so both must be non-null. Entries
        // decoded into lstRes are appended after any it already holds.
        int seq_nr = dec.deserializeSequence();

	/* field 'resGroup' */
	resGroup.deserialize( dec );

	/* field 'lstRes' */
	lstRes.deserialize( dec );

        dec.finishedBy( seq_nr );
    }

    /*
     * Method for printing the object AsnResGroupInfo.
     */
    public void print( PrintStream os, int indent ) {
        os.println("-- asn file name: AsnResGroupInfo --");
	os.println( "{ -- SEQUENCE --" );
	for( int ii=0 ; ii<indent+2 ; ii++ )
		os.print( ' ' );
	os.print( "resGroup = " );

	/* The printing of the quasi basic field : resGroup */
	this.resGroup.print( os, indent+2 );
	os.println( ',' );
	for( int ii=0 ; ii<indent+2 ; ii++ )
		os.print( ' ' );
	os.print( "lstRes = " );

	/* The printing of the quasi basic field : lstRes */
	this.lstRes.print( os, indent+2 );
	os.println( );
	for( int ii=0 ; ii<indent ; ii++ )
		os.print( ' ' );
        os.print( '}' );
    }

    public void print( PrintStream os ) {
        this.print( os, 0 );
    }
};

// End of file AsnResGroupInfo.java
