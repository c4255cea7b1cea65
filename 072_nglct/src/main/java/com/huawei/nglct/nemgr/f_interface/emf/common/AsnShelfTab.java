package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class wraps the ASN.1 datatype 'AsnShelfTab'
 */
@Deprecated
public class AsnShelfTab
	implements FStruct
{
    /**
     * Mandatory integer; read with deserializeIntegerAsInt, so it is limited to the int range.
     */
    public int iCount;

/**
 * Construct a AsnShelfTab object with all
 * mandatory fields initialized.
 * 
 * Note:
 * Optional SEQUENCE OF fields and offspring are only
 * initialized if they are default available
 */
public
AsnShelfTab
() {
}

/**
 * Construct a AsnShelfTab object by copying a
 * another object
 */
public
AsnShelfTab
( AsnShelfTab other ) {
	iCount = other.iCount;
}

/**
 * Encodes an instance using the passed encoder instance
 */
public void
serialize
( Encoder enc )
  throws FStruException
{
// finishedBy must get the number returned by serializeSequence to close this SEQUENCE.
int seq_nr = enc.serializeSequence();
	enc.serializeInteger( iCount );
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
	// The value is read in the same place serialize writes it.
	iCount = dec.deserializeIntegerAsInt();
	dec.finishedBy( seq_nr );
}

/**
 * Provides pretty print functionality for instances.
 */
public void
print
( PrintStream os, int indent )
{
	os.println( "-- asn file name: AsnShelfTab --" );
	os.println( "{ -- SEQUENCE --" );

// Each field is indented two spaces more than the closing brace.
for( int ii = 0; ii < (indent+2); ++ii) { os.print( ' ' ); }
	os.print( "iCount" + " = " );
	os.print( iCount );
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
