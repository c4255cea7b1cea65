package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class wraps the ASN.1 datatype 'AsnShelfStaticInfoRsp'
 */
@Deprecated
public class AsnShelfStaticInfoRsp
	implements FStruct
{
    public int result;
    /**
     * Optional; null means absent. A non-null empty list is still encoded, under tag (2, 0).
     */
    public AsnShelfStaticInfoRspSeqOf shelfInfoLst = null;

/**
 * Construct a AsnShelfStaticInfoRsp object with all
 * mandatory fields initialized.
 * 
 * Note:
 * Optional SEQUENCE OF fields and offspring are only
 * initialized if they are default available
 */
public
AsnShelfStaticInfoRsp
() {
}

/**
 * Construct a AsnShelfStaticInfoRsp object by copying a
 * another object
 */
public
AsnShelfStaticInfoRsp
( AsnShelfStaticInfoRsp other ) {
	result = other.result;
// Null is kept as null. Otherwise the list is new but shares its AsnShelfStaticInfo elements.
shelfInfoLst = (other.shelfInfoLst != null) ? new AsnShelfStaticInfoRspSeqOf(other.shelfInfoLst) : null;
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
	enc.serializeInteger( result );
if (shelfInfoLst != null) {
	// Encode and decode must use the same implicit tag (2, 0) for this field.
	enc.setNextImplicit(Encoder.buildTag(2, 0));
	shelfInfoLst.serialize( enc );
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
	result = dec.deserializeIntegerAsInt();
// The list is created only when the tag is present. If it is absent, shelfInfoLst stays as before,
// which is null for a new object.
if (! dec.isNextOptional( Decoder.buildTag(2, 0)) ) {
	shelfInfoLst = new AsnShelfStaticInfoRspSeqOf();
	dec.setNextImplicit(Decoder.buildTag(2, 0));
	shelfInfoLst.deserialize( dec );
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
	os.println( "-- asn file name: AsnShelfStaticInfoRsp --" );
	os.println( "{ -- SEQUENCE --" );

for( int ii = 0; ii < (indent+2); ++ii) { os.print( ' ' ); }
	os.print( "result" + " = " );
	os.print( result ); os.println( ',' );

if (shelfInfoLst != null) 
{
for( int ii = 0; ii < (indent+2); ++ii) { os.print( ' ' ); }
	os.print( "shelfInfoLst" + " = " );
	shelfInfoLst.print( os, (indent+2) );
}
	// Printed whether or not the list is present, which gives a trailing comma after result when
	// the list is absent.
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
