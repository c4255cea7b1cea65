/*
 * Carries one QAsnQosCos record as an ASN.1 SEQUENCE of eleven integers and byte arrays in a fixed
 * order, then a nested QAsnQosPolicyIndex and an optional integer under implicit tag (2, 0).
 * serialize and deserialize must list the fields in exactly the same order, since only position
 * identifies the untagged ones. Integer fields default to -1 and keep that value when the decoder
 * yields no integer, while iOperMap uses null to mean absent. print and toString render every
 * field as indented text.
 */
package com.huawei.network.qasn.m_q_ip_qos_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * ASN.1 Struct for supporting the SEQUENCE ASN.1 Type, QAsnQosCos
 */
public class QAsnQosCos implements FStruct
{
  public QAsnQosCos( ) {}
  public QAsnQosCos( QAsnQosCos arg )
  {
    // Requires all four byte arrays in arg to be non-null, because their lengths are read without
    // a check; the arrays are copied, wredIndex is rebuilt through its own copy constructor, and
    // iOperMap shares the immutable Integer.
    iCosType = arg.iCosType ;
    iBWLimit = arg.iBWLimit ;
    iCIR = new byte[arg.iCIR.length] ;
    System.arraycopy( arg.iCIR, 0, iCIR, 0, arg.iCIR.length );
    iPIR = new byte[arg.iPIR.length] ;
    System.arraycopy( arg.iPIR, 0, iPIR, 0, arg.iPIR.length );
    iCBS = new byte[arg.iCBS.length] ;
    System.arraycopy( arg.iCBS, 0, iCBS, 0, arg.iCBS.length );
    iPBS = new byte[arg.iPBS.length] ;
    System.arraycopy( arg.iPBS, 0, iPBS, 0, arg.iPBS.length );
    iQueueMode = arg.iQueueMode ;
    iWeight = arg.iWeight ;
    iGTSValue = arg.iGTSValue ;
    iGTSPercent = arg.iGTSPercent ;
    iTrailDiscard = arg.iTrailDiscard ;
    wredIndex = new QAsnQosPolicyIndex( arg.wredIndex ) ;
    if( arg.iOperMap != null )
    {
      iOperMap = arg.iOperMap ;
    }
  }

  public int iCosType = -1 ;
  public int iBWLimit = -1 ;
  /**
   * The four byte arrays start null and have no default, so they must be set before serialize or
   * the copy constructor is used.
   */
  public byte[] iCIR ;
  public byte[] iPIR ;
  public byte[] iCBS ;
  public byte[] iPBS ;
  public int iQueueMode = -1 ;
  public int iWeight = -1 ;
  public int iGTSValue = -1 ;
  public int iGTSPercent = -1 ;
  public int iTrailDiscard = -1 ;
  /**
   * Created eagerly so deserialize can fill it in place and serialize can write it
   * unconditionally; unlike iOperMap it is not optional on the wire.
   */
  public QAsnQosPolicyIndex wredIndex = new QAsnQosPolicyIndex( ) ;
  public Integer iOperMap = null ;

  public void serialize( Encoder enc ) throws FStruException
  {
    int i_ ;
    i_ = enc.serializeSequence( ) ;
    enc.serializeInteger( BigInteger.valueOf( iCosType ) ) ;
    enc.serializeInteger( BigInteger.valueOf( iBWLimit ) ) ;
    enc.serializeOctetString( iCIR ) ;
    enc.serializeOctetString( iPIR ) ;
    enc.serializeOctetString( iCBS ) ;
    enc.serializeOctetString( iPBS ) ;
    enc.serializeInteger( BigInteger.valueOf( iQueueMode ) ) ;
    enc.serializeInteger( BigInteger.valueOf( iWeight ) ) ;
    enc.serializeInteger( BigInteger.valueOf( iGTSValue ) ) ;
    enc.serializeInteger( BigInteger.valueOf( iGTSPercent ) ) ;
    enc.serializeInteger( BigInteger.valueOf( iTrailDiscard ) ) ;
    // Written after the eleven leading fields and before the optional tail, matching the read
    // order in deserialize.
    wredIndex.serialize( enc ) ;
    if( iOperMap != null )
    {
      enc.setNextImplicit( Encoder.buildTag( 2, 0 ) ) ;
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
        // A missing integer leaves the field at its current value, -1 for a fresh object, rather
        // than resetting it; intValue keeps only the low 32 bits of larger values.
        iCosType = bi.intValue( ) ;
      }
    }
    {
      BigInteger bi = dec.deserializeInteger( ) ;
      if( null != bi )
      {
        iBWLimit = bi.intValue( ) ;
      }
    }
    // Assigned as returned by the decoder, replacing any arrays held before.
    iCIR = dec.deserializeOctetString( ) ;
    iPIR = dec.deserializeOctetString( ) ;
    iCBS = dec.deserializeOctetString( ) ;
    iPBS = dec.deserializeOctetString( ) ;
    {
      BigInteger bi = dec.deserializeInteger( ) ;
      if( null != bi )
      {
        iQueueMode = bi.intValue( ) ;
      }
    }
    {
      BigInteger bi = dec.deserializeInteger( ) ;
      if( null != bi )
      {
        iWeight = bi.intValue( ) ;
      }
    }
    {
      BigInteger bi = dec.deserializeInteger( ) ;
      if( null != bi )
      {
        iGTSValue = bi.intValue( ) ;
      }
    }
    {
      BigInteger bi = dec.deserializeInteger( ) ;
      if( null != bi )
      {
        iGTSPercent = bi.intValue( ) ;
      }
    }
    {
      BigInteger bi = dec.deserializeInteger( ) ;
      if( null != bi )
      {
        iTrailDiscard = bi.intValue( ) ;
      }
    }
    // Decodes into the existing wredIndex object, so the field keeps its identity across repeated
    // deserialize calls.
    wredIndex.deserialize( dec ) ;
    if( ! dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) )
    {
      // Starts at 0 so a tagged field whose integer decodes as null is still present, unlike the
      // null left when tag (2, 0) is not next.
      iOperMap = new Integer( 0 ) ;
      dec.setNextImplicit( Decoder.buildTag( 2, 0 ) ) ;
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
    os.print( "iCosType = " ) ;
    os.print( iCosType ) ;
    os.println( ',' ) ;
    for( int ii = 0 ; ii < indent+2 ; ii++ )
    {
      os.print( ' ' ) ;
    }
    os.print( "iBWLimit = " ) ;
    os.print( iBWLimit ) ;
    os.println( ',' ) ;
    for( int ii = 0 ; ii < indent+2 ; ii++ )
    {
      os.print( ' ' ) ;
    }
    os.print( "iCIR = " ) ;
    os.print( FStruFormat.convertToString( iCIR ) ) ;
    os.println( ',' ) ;
    for( int ii = 0 ; ii < indent+2 ; ii++ )
    {
      os.print( ' ' ) ;
    }
    os.print( "iPIR = " ) ;
    os.print( FStruFormat.convertToString( iPIR ) ) ;
    os.println( ',' ) ;
    for( int ii = 0 ; ii < indent+2 ; ii++ )
    {
      os.print( ' ' ) ;
    }
    os.print( "iCBS = " ) ;
    os.print( FStruFormat.convertToString( iCBS ) ) ;
    os.println( ',' ) ;
    for( int ii = 0 ; ii < indent+2 ; ii++ )
    {
      os.print( ' ' ) ;
    }
    os.print( "iPBS = " ) ;
    os.print( FStruFormat.convertToString( iPBS ) ) ;
    os.println( ',' ) ;
    for( int ii = 0 ; ii < indent+2 ; ii++ )
    {
      os.print( ' ' ) ;
    }
    os.print( "iQueueMode = " ) ;
    os.print( iQueueMode ) ;
    os.println( ',' ) ;
    for( int ii = 0 ; ii < indent+2 ; ii++ )
    {
      os.print( ' ' ) ;
    }
    os.print( "iWeight = " ) ;
    os.print( iWeight ) ;
    os.println( ',' ) ;
    for( int ii = 0 ; ii < indent+2 ; ii++ )
    {
      os.print( ' ' ) ;
    }
    os.print( "iGTSValue = " ) ;
    os.print( iGTSValue ) ;
    os.println( ',' ) ;
    for( int ii = 0 ; ii < indent+2 ; ii++ )
    {
      os.print( ' ' ) ;
    }
    os.print( "iGTSPercent = " ) ;
    os.print( iGTSPercent ) ;
    os.println( ',' ) ;
    for( int ii = 0 ; ii < indent+2 ; ii++ )
    {
      os.print( ' ' ) ;
    }
    os.print( "iTrailDiscard = " ) ;
    os.print( iTrailDiscard ) ;
    os.println( ',' ) ;
    for( int ii = 0 ; ii < indent+2 ; ii++ )
    {
      os.print( ' ' ) ;
    }
    os.print( "wredIndex = " ) ;
    wredIndex.print( os, indent+2 ) ;
    // wredIndex ends with a comma even when iOperMap is null, so a record without iOperMap prints
    // a trailing comma before the closing brace.
    os.println( ',' ) ;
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
    // Captures print(os, 0) in memory; closing the PrintStream flushes it before conversion with
    // the platform default charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream( ) ;
    PrintStream ps = new PrintStream( baos ) ;
    print( ps ) ;
    ps.close( ) ;
    return baos.toString( ) ;
  }
}
