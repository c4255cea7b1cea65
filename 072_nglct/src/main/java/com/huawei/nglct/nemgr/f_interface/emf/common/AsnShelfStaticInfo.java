package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class wraps the ASN.1 datatype 'AsnShelfStaticInfo'
 */
@Deprecated
public class AsnShelfStaticInfo
	implements FStruct
{
    /**
     * Mandatory; always written before the optional table.
     */
    public int iShelfType;
    /**
     * Optional; null means absent, so serialize leaves it out and print skips it.
     */
    public AsnShelfStaticInfoSeqOf aResAttrTab = null;

/**
 * Construct a AsnShelfStaticInfo object with all
 * mandatory fields initialized.
 * 
 * Note:
 * Optional SEQUENCE OF fields and offspring are only
 * initialized if they are default available
 */
public
AsnShelfStaticInfo
() {
}

/**
 * Construct a AsnShelfStaticInfo object by copying a
 * another object
 */
public
AsnShelfStaticInfo
( AsnShelfStaticInfo other ) {
	iShelfType = other.iShelfType;
// A copy of a null table stays null, so absence is kept.
aResAttrTab = (other.aResAttrTab != null) ? new AsnShelfStaticInfoSeqOf(other.aResAttrTab) : null;
}

/**
 * Encodes an instance using the passed encoder instance
 */
public void
serialize
( Encoder enc )
  throws FStruException
{
int seq_nr = enc.serializeSequence();
	enc.serializeInteger( iShelfType );
if (aResAttrTab != null) {
	// The implicit tag (2, 0) has to be set right before the element it applies to. Decode uses
	// the same tag, so changing one side alone breaks round trips.
	enc.setNextImplicit(Encoder.buildTag(2, 0));
	aResAttrTab.serialize( enc );
}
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
	iShelfType = dec.deserializeIntegerAsInt();
// The table is built only when the next element carries tag (2, 0); if not, the field keeps its
// current value, which is null on a new object.
if (! dec.isNextOptional( Decoder.buildTag(2, 0)) ) {
	aResAttrTab = new AsnShelfStaticInfoSeqOf();
	// The implicit tag is set again so the list's deserializeSequenceOf reads it under (2, 0).
	dec.setNextImplicit(Decoder.buildTag(2, 0));
	aResAttrTab.deserialize( dec );
}
	dec.finishedBy( seq_nr );
}

/**
 * Provides pretty print functionality for instances.
 */
public void
print
( PrintStream os, int indent )
{
	os.println( "-- asn file name: AsnShelfStaticInfo --" );
	os.println( "{ -- SEQUENCE --" );

for( int ii = 0; ii < (indent+2); ++ii) { os.print( ' ' ); }
	os.print( "iShelfType" + " = " );
	os.print( iShelfType ); os.println( ',' );

if (aResAttrTab != null) 
{
for( int ii = 0; ii < (indent+2); ++ii) { os.print( ' ' ); }
	os.print( "aResAttrTab" + " = " );
	aResAttrTab.print( os, (indent+2) );
}
	// The newline is printed whether or not the table is present, so the closing brace is always
	// on a new line.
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
