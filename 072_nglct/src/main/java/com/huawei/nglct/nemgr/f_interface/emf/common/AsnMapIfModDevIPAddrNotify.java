/*
 * Holds a device ID and two raw byte strings, one for the device IP address and one for the subnet
 * mask, and moves them through an encoder or decoder as an ASN.1 SEQUENCE. serialize and
 * deserialize handle the fields in the same order: integer, then octet string, then octet string.
 * Changing the order in one method without the other breaks round trips. print writes a readable,
 * indented dump of the fields for logs.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * 
 * ASN request message of map interface IF_ModDevIPAddr_Notify
 * @deprecated
 */
@Deprecated
public class AsnMapIfModDevIPAddrNotify implements FStruct
{

  public AsnMapIfModDevIPAddrNotify()
  {
  }

  /**
   * Deep copy: both byte arrays are duplicated, so src.strDevIPAddr and src.strDevSubnetMask must
   * be non-null, or reading .length throws NullPointerException.
   */
  public AsnMapIfModDevIPAddrNotify( AsnMapIfModDevIPAddrNotify src )
  {
    iDevID = src.iDevID;
    strDevIPAddr = new byte [src.strDevIPAddr.length];
    System.arraycopy( src.strDevIPAddr, 0, this.strDevIPAddr, 0, src.strDevIPAddr.length );
    strDevSubnetMask = new byte [src.strDevSubnetMask.length];
    System.arraycopy( src.strDevSubnetMask, 0, this.strDevSubnetMask, 0, src.strDevSubnetMask.length );
  }

  public void serialize( Encoder enc ) throws FStruException
  {
    // The number returned here marks the open sequence and must be passed to finishedBy once all
    // three fields have been written.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger( iDevID );
    enc.serializeOctetString( strDevIPAddr );
    enc.serializeOctetString( strDevSubnetMask );
    enc.finishedBy( seq_nr );
  }

  public void deserialize( Decoder dec ) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    iDevID = dec.deserializeIntegerAsInt();
    strDevIPAddr = dec.deserializeOctetString();
    strDevSubnetMask = dec.deserializeOctetString();
    dec.finishedBy( seq_nr );
  }

  /**
   * indent shifts only the field lines and the closing brace; the two header lines start at column
   * zero, because a parent print writes "field = " just before calling this.
   */
  public void print( PrintStream os, int indent )
  {
    int ii;

    os.println( "-- asn file name: AsnMapIfModDevIPAddrNotify --" );
    os.println( "{ -- SEQUENCE --" );
    for ( ii = 0; ii < indent + 2; ii++ )
      os.print( ' ' );
    os.print( "iDevID = " );
    os.print( iDevID );
    os.println( ',' );
    for ( ii = 0; ii < indent + 2; ii++ )
      os.print( ' ' );
    os.print( "strDevIPAddr = " );
    // A new FormatedOutputStream wraps os for each byte field; if the write fails, a placeholder
    // text stands in for the value and printing goes on.
    try {
      new FormatedOutputStream( os ).write( strDevIPAddr );
    }
    catch ( IOException ex ) {
      os.print( "( unprintable OCTET STRING value )" );
    }
    os.println( ',' );
    for ( ii = 0; ii < indent + 2; ii++ )
      os.print( ' ' );
    os.print( "strDevSubnetMask = " );
    try {
      new FormatedOutputStream( os ).write( strDevSubnetMask );
    }
    catch ( IOException ex ) {
      os.print( "( unprintable OCTET STRING value )" );
    }
    os.println();
    for ( ii = 0; ii < indent; ii++ )
      os.print( ' ' );
    os.print( '}' );
  }

  public void print( PrintStream os )
  {
    print( os, 0 );
  }

  // fields:
  public int iDevID;
  public byte strDevIPAddr[];
  public byte strDevSubnetMask[];
}
