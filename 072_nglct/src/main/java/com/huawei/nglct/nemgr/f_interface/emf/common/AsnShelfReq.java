package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class wraps the ASN.1 datatype 'AsnShelfReq'
 */
@Deprecated
public class AsnShelfReq
	implements FStruct
{
    /**
     * The only field; an empty request still carries this integer.
     */
    public int iUserID;

/**
 * Construct a AsnShelfReq object with all
 * mandatory fields initialized.
 * 
 * Note:
 * Optional SEQUENCE OF fields and offspring are only
 * initialized if they are default available
 */
public
AsnShelfReq
() {
}

/**
 * Construct a AsnShelfReq object by copying a
 * another object
 */
public
AsnShelfReq
( AsnShelfReq other ) {
	iUserID = other.iUserID;
}

/**
 * Encodes an instance using the passed encoder instance
 */
public void
serialize
( Encoder enc )
  throws FStruException
{
// The number from serializeSequence must be passed to finishedBy to close this SEQUENCE.
int seq_nr = enc.serializeSequence();
	enc.serializeInteger( iUserID );
	enc.finishedBy( seq_nr );
}

/**
 * Decodes an instance using the passed decoder instance
 */
public void
deserialize
( Decoder dec )
  throws FStruException
{
int seq_nr = dec.deserializeSequence();
	// Decoded as an int, so the value must fit in 32 bits.
	iUserID = dec.deserializeIntegerAsInt();
	dec.finishedBy( seq_nr );
}

/**
 * Provides pretty print functionality for instances.
 */
public void
print
( PrintStream os, int indent )
{
	os.println( "-- asn file name: AsnShelfReq --" );
	os.println( "{ -- SEQUENCE --" );

for( int ii = 0; ii < (indent+2); ++ii) { os.print( ' ' ); }
	os.print( "iUserID" + " = " );
	os.print( iUserID );
	os.println( );

	for( int ii = 0; ii < indent; ii++ ) os.print( ' ' );
	os.print( '}' );
}

/**
 * Provides pretty print functionality for instances.
 */
public void
print
( PrintStream os )
{
	print( os, 0 );
}
};
