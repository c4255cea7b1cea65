/*
 * Carries one match rule as an ASN.1 SEQUENCE: a mandatory integer and octet string, then three
 * optional fields, each written under its own implicit tag. serialize and deserialize walk the
 * fields in the same order, and the optional ones depend on that order because the decoder is
 * probed for tags (2, 0), (2, 1) and (2, 2) one after another. A null optional field means absent:
 * it is skipped when encoding and left null when decoding finds no matching tag.
 */
package com.huawei.network.qasn.m_q_ip_qos_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * ASN.1 Struct for supporting the SEQUENCE ASN.1 Type, QAsnQosClassifierMatchRule
 */
public class QAsnQosClassifierMatchRule implements FStruct
{
  public QAsnQosClassifierMatchRule( ) {}
  /**
   * Requires arg.strMatchValue to be non-null, since its length is read without a check; the byte
   * arrays are copied, while iOperMap shares the same immutable Integer.
   */
  public QAsnQosClassifierMatchRule( QAsnQosClassifierMatchRule arg )
  {
    iMatchType = arg.iMatchType ;
    strMatchValue = new byte[arg.strMatchValue.length] ;
    System.arraycopy( arg.strMatchValue, 0, strMatchValue, 0, arg.strMatchValue.length );
    if( arg.portMatchName != null )
    {
      portMatchName = new QAsnUniResID( arg.portMatchName ) ;
    }
    if( arg.strWildCard != null )
    {
      strWildCard = new byte[arg.strWildCard.length] ;
      System.arraycopy( arg.strWildCard, 0, strWildCard, 0, arg.strWildCard.length );
    }
    if( arg.iOperMap != null )
    {
      iOperMap = arg.iOperMap ;
    }
  }

  /**
   * Stays -1 after deserialize if the decoder returns no integer for this field.
   */
  public int iMatchType = -1 ;
  public byte[] strMatchValue ;
  public QAsnUniResID portMatchName = null ;
  public byte[] strWildCard = null ;
  public Integer iOperMap = null ;

  public void serialize( Encoder enc ) throws FStruException
  {
    int i_ ;
    i_ = enc.serializeSequence( ) ;
    enc.serializeInteger( BigInteger.valueOf( iMatchType ) ) ;
    enc.serializeOctetString( strMatchValue ) ;
    if( portMatchName != null )
    {
      // The tag is set directly before the field it marks, and deserialize sets the same tag
      // before reading that field back, so the two must change together.
      enc.setNextImplicit( Encoder.buildTag( 2, 0 ) ) ;
      portMatchName.serialize( enc ) ;
    }
    if( strWildCard != null )
    {
      enc.setNextImplicit( Encoder.buildTag( 2, 1 ) ) ;
      enc.serializeOctetString( strWildCard ) ;
    }
    if( iOperMap != null )
    {
      enc.setNextImplicit( Encoder.buildTag( 2, 2 ) ) ;
      enc.serializeInteger( BigInteger.valueOf( iOperMap.intValue( ) ) ) ;
    }
    enc.finishedBy( i_ ) ;
  }

  public void deserialize( Decoder dec ) throws FStruException
  {
    int i_ ;
    i_ = dec.deserializeSequence( ) ;
    {
      BigInteger bi = dec.deserializeInteger( ) ;
      if( null != bi )
      {
        // BigInteger.intValue keeps only the low 32 bits, so a decoded value outside the int range
        // wraps instead of failing.
        iMatchType = bi.intValue( ) ;
      }
    }
    strMatchValue = dec.deserializeOctetString( ) ;
    if( ! dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) )
    {
      portMatchName = new QAsnUniResID( ) ;
      dec.setNextImplicit( Decoder.buildTag( 2, 0 ) ) ;
      portMatchName.deserialize( dec ) ;
    }
    if( ! dec.isNextOptional( Decoder.buildTag( 2, 1 ) ) )
    {
      dec.setNextImplicit( Decoder.buildTag( 2, 1 ) ) ;
      strWildCard = dec.deserializeOctetString( ) ;
    }
    if( ! dec.isNextOptional( Decoder.buildTag( 2, 2 ) ) )
    {
      // Set to 0 first so that a present field whose integer comes back null still reads as
      // present, distinct from the null that means absent.
      iOperMap = new Integer( 0 ) ;
      dec.setNextImplicit( Decoder.buildTag( 2, 2 ) ) ;
      {
        BigInteger bi = dec.deserializeInteger( ) ;
        if( null != bi )
        {
          iOperMap = bi.intValue( ) ;
        }
      }
    }
    dec.finishedBy( i_ ) ;
  }

  public void print( PrintStream os, int indent )
  {
    os.println( "{ -- SEQUENCE --" ) ;
    for( int ii = 0 ; ii < indent+2 ; ii++ )
    {
      os.print( ' ' ) ;
    }
    os.print( "iMatchType = " ) ;
    os.print( iMatchType ) ;
    os.println( ',' ) ;
    for( int ii = 0 ; ii < indent+2 ; ii++ )
    {
      os.print( ' ' ) ;
    }
    os.print( "strMatchValue = " ) ;
    os.print( FStruFormat.convertToString( strMatchValue ) ) ;
    os.println( ',' ) ;
    // Mandatory fields always print, each followed by a comma; optional ones print only when
    // non-null, and only iOperMap ends with a bare line break.
    if( portMatchName != null )
    {
      for( int ii = 0 ; ii < indent+2 ; ii++ )
      {
        os.print( ' ' ) ;
      }
      os.print( "portMatchName = " ) ;
      portMatchName.print( os, indent+2 ) ;
      os.println( ',' ) ;
    }
    if( strWildCard != null )
    {
      for( int ii = 0 ; ii < indent+2 ; ii++ )
      {
        os.print( ' ' ) ;
      }
      os.print( "strWildCard = " ) ;
      os.print( FStruFormat.convertToString( strWildCard ) ) ;
      os.println( ',' ) ;
    }
    if( iOperMap != null )
    {
      for( int ii = 0 ; ii < indent+2 ; ii++ )
      {
        os.print( ' ' ) ;
      }
      os.print( "iOperMap = " ) ;
      os.print( iOperMap.toString() ) ;
      os.println(  ) ;
    }
    for( int ii = 0 ; ii < indent ; ii++ )
    {
      os.print( ' ' ) ;
    }
    os.print( '}' ) ;
  }
  public void print( PrintStream os )
  {
    print( os, 0 ) ;
  }
  @Override
  public String toString( )
  {
    // Renders print(os, 0) into memory; closing the PrintStream flushes it before the bytes become
    // a String in the platform default charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream( ) ;
    PrintStream ps = new PrintStream( baos ) ;
    print( ps ) ;
    ps.close( ) ;
    return baos.toString( ) ;
  }
}
