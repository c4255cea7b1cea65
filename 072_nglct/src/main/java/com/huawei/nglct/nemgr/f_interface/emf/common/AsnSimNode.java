package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * This class wraps the ASN.1 datatype 'AsnSimNode'
 */
@Deprecated
public class AsnSimNode
	implements FStruct
{
    /**
     * Raw bytes with no length limit here; print writes them through FormatedOutputStream.
     */
    public byte[] strParentSubmapID;
    public byte[] strNodeID;

/**
 * Construct a AsnSimNode object with all
 * mandatory fields initialized.
 * 
 * Note:
 * Optional SEQUENCE OF fields and offspring are only
 * initialized if they are default available
 */
public
AsnSimNode
() {
}

/**
 * Construct a AsnSimNode object by copying a
 * another object
 */
public
AsnSimNode
( AsnSimNode other ) {
	// Both arrays must be non-null; a copy from a default-constructed object throws
	// NullPointerException.
	strParentSubmapID = new byte[ other.strParentSubmapID.length ];
// Deep copy: changes to the source arrays later do not reach this copy.
System.arraycopy( other.strParentSubmapID, 0, strParentSubmapID, 0, other.strParentSubmapID.length );
	strNodeID = new byte[ other.strNodeID.length ];
System.arraycopy( other.strNodeID, 0, strNodeID, 0, other.strNodeID.length );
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
	// Both octet strings are required and are written in order: parent submap ID first.
	enc.serializeOctetString( strParentSubmapID );
	enc.serializeOctetString( strNodeID );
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
	// The decoder returns new arrays that replace any earlier contents.
	strParentSubmapID = dec.deserializeOctetString();
	strNodeID = dec.deserializeOctetString();
	dec.finishedBy( seq_nr );
}

/**
 * Provides pretty print functionality for instances.
 */
public void
print
( PrintStream os, int indent )
{
	os.println( "-- asn file name: AsnSimNode --" );
	os.println( "{ -- SEQUENCE --" );

for( int ii = 0; ii < (indent+2); ++ii) { os.print( ' ' ); }
	os.print( "strParentSubmapID" + " = " );
// A failed write prints a placeholder, so print never throws IOException.
try { 
(new FormatedOutputStream( os )).write( strParentSubmapID ); 
} catch( IOException ex ) { os.print( "( unprintable OCTET STRING value )" ); }
	os.println( ',' );

for( int ii = 0; ii < (indent+2); ++ii) { os.print( ' ' ); }
	os.print( "strNodeID" + " = " );
// A new FormatedOutputStream wraps os for each field; nothing is closed here.
try { 
(new FormatedOutputStream( os )).write( strNodeID ); 
} catch( IOException ex ) { os.print( "( unprintable OCTET STRING value )" ); }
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
