package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class wraps the ASN.1 datatype 'AsnShelfFrameNodesRsp'
 */
@Deprecated
public class AsnShelfFrameNodesRsp
	implements FStruct
{
    /**
     * Encoded as the first element of the SEQUENCE, so it must be decoded first as well.
     */
    public int result;
    /**
     * Initialized eagerly, so encoding writes an empty SEQUENCE OF instead of failing when no IDs
     * were added.
     */
    public AsnShelfFrameNodesRspSeqOf nodeResIDLst = new AsnShelfFrameNodesRspSeqOf();

/**
 * Construct a AsnShelfFrameNodesRsp object with all
 * mandatory fields initialized.
 * 
 * Note:
 * Optional SEQUENCE OF fields and offspring are only
 * initialized if they are default available
 */
public
AsnShelfFrameNodesRsp
() {
}

/**
 * Construct a AsnShelfFrameNodesRsp object by copying a
 * another object
 */
public
AsnShelfFrameNodesRsp
( AsnShelfFrameNodesRsp other ) {
	result = other.result;
	// The list object is new, but its AsnResID elements are shared with the source.
	nodeResIDLst = new AsnShelfFrameNodesRspSeqOf( other.nodeResIDLst );
}

/**
 * Encodes an instance using the passed encoder instance
 */
public void
serialize
( Encoder enc )
  throws FStruException
{
// The number returned here must be handed back to finishedBy so the encoder closes this SEQUENCE
// and no other.
int seq_nr = enc.serializeSequence();
	enc.serializeInteger( result );
nodeResIDLst.serialize( enc );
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
	// Fields are read in the order serialize writes them; reordering either side breaks the wire
	// format.
	result = dec.deserializeIntegerAsInt();
	// Elements are appended, so decoding into a list that already holds entries keeps the old
	// ones.
	nodeResIDLst.deserialize( dec );
	dec.finishedBy( seq_nr );
}

/**
 * Provides pretty print functionality for instances.
 */
public void
print
( PrintStream os, int indent )
{
	os.println( "-- asn file name: AsnShelfFrameNodesRsp --" );
	os.println( "{ -- SEQUENCE --" );

for( int ii = 0; ii < (indent+2); ++ii) { os.print( ' ' ); }
	os.print( "result" + " = " );
	os.print( result ); os.println( ',' );

for( int ii = 0; ii < (indent+2); ++ii) { os.print( ' ' ); }
	os.print( "nodeResIDLst" + " = " );
	nodeResIDLst.print( os, (indent+2) );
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
