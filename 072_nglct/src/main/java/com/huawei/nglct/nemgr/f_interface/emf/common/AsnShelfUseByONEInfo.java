/*
 * Carries an integer neID and an optional boolean onlyCPUseByONE, whose presence is tracked by the
 * _onlyCPUseByONE flag. serialize writes neID, then the boolean only when the flag is true.
 * deserialize reads neID, and sets both value and flag when the decoder reports the optional
 * element present. print shows the boolean line under the same flag.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnShelfUseByONEInfo
	implements FStruct
{
    public int neID;
    public boolean onlyCPUseByONE;
    // presence flag for the optional onlyCPUseByONE field
    public boolean _onlyCPUseByONE = false;

/**
 * Construct a AsnShelfUseByONEInfo object with all
 * mandatory fields initialized.
 * 
 * Note:
 * Optional SEQUENCE OF fields and offspring are only
 * initialized if they are default available
 */
public
AsnShelfUseByONEInfo
() {
}
public
AsnShelfUseByONEInfo
( AsnShelfUseByONEInfo other ) {
	neID = other.neID;
	
	// The flag is copied together with the value, so the copy encodes and prints the same fields
	// as other.
	_onlyCPUseByONE = other._onlyCPUseByONE;
	onlyCPUseByONE = other.onlyCPUseByONE;
}
public void
serialize
( Encoder enc )
  throws FStruException
{
int seq_nr = enc.serializeSequence();
	enc.serializeInteger( neID );
	// With the flag false, onlyCPUseByONE is left out of the encoding whatever its value.
	if ( _onlyCPUseByONE == true ) {
		enc.serializeBoolean( onlyCPUseByONE );
	}
	
	enc.finishedBy( seq_nr );
}
public void
deserialize
( Decoder dec )
  throws FStruException
{
int seq_nr = dec.deserializeSequence();
	neID = dec.deserializeIntegerAsInt();
	// When the element is absent the flag is left as it was, false on a freshly built object, so a
	// reused object can keep an earlier true.
	if (! dec.isNextOptional( Decoder.buildTag(0, 1)) )
	{
		onlyCPUseByONE = dec.deserializeBoolean();
		_onlyCPUseByONE = true;
	}
	dec.finishedBy( seq_nr );
}
public void
print
( PrintStream os, int indent )
{
	os.println( "-- asn file name: AsnShelfUseByONEInfo --" );
	os.println( "{ -- SEQUENCE --" );

	for( int ii = 0; ii < (indent+2); ++ii) { os.print( ' ' ); }
	os.print( "neID" + " = " );
	os.print( neID );
	os.println( ',' );

	if ( _onlyCPUseByONE == true )
	{
		for( int ii = 0; ii < (indent+2); ++ ii) { os.print( ' ' ); }
		os.print( "onlyCPUseByONE" + " = " );
		os.print( onlyCPUseByONE );
		
	}
	os.println();
	for( int ii = 0; ii < indent; ii++ )
		os.print( ' ' );
	os.print( '}' );
}
public void
print
( PrintStream os )
{
	print( os, 0 );}
};
