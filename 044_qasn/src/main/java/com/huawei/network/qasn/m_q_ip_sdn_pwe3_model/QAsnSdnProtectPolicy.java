/*
 * Holds a protection policy made of one required integer followed by five optional fields, and
 * encodes and decodes it as a tagged sequence. The required value goes first, with no implicit tag
 * and no null check. The optional fields follow under tags built from (2, 0) to (2, 4) in
 * declaration order. deserialize reads in that exact order, so serialize and deserialize must
 * change together. The copy constructor, print and toString cover the same six fields.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnProtectPolicy implements FStruct
{
  /**
   * A primitive field, so it is always encoded; it is -1 until it is set or decoded.
   */
  public       int
          protectType = -1;
  
  public      Integer  // IMPLICIT [2] 0
          poRevertiveType = null;
  
  public      byte[]  // IMPLICIT [2] 1
          poWtr = null;
  
  public      Integer  // IMPLICIT [2] 2
          poHotStandbyEnable = null;
  
  public      Integer  // IMPLICIT [2] 3
          poOverlapPath = null;
  
  public      Integer  // IMPLICIT [2] 4
          poDynamicBandwidth = null;
  
  
  /**
   * Resets only the optional fields; protectType keeps its initializer value of -1.
   */
  public QAsnSdnProtectPolicy()
  {
    poRevertiveType = null ;
    poWtr = null ;
    poHotStandbyEnable = null ;
    poOverlapPath = null ;
    poDynamicBandwidth = null ;
  }
  
  /**
   * protectType and the Integer fields are taken as values, and poWtr gets its own array copy;
   * optional fields that are null in arg stay null.
   */
  public QAsnSdnProtectPolicy( QAsnSdnProtectPolicy arg )
  {
    this.protectType = arg.protectType;
    if( arg.poRevertiveType != null )
      this.poRevertiveType = arg.poRevertiveType;
    if( arg.poWtr != null )
    {
      this.poWtr = new byte[arg.poWtr.length];
      System.arraycopy( arg.poWtr, 0, this.poWtr, 0, arg.poWtr.length );
    }
    if( arg.poHotStandbyEnable != null )
      this.poHotStandbyEnable = arg.poHotStandbyEnable;
    if( arg.poOverlapPath != null )
      this.poOverlapPath = arg.poOverlapPath;
    if( arg.poDynamicBandwidth != null )
      this.poDynamicBandwidth = arg.poDynamicBandwidth;
  }
  
  public void serialize( Encoder enc )
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    
    // Written as a plain integer with no setNextImplicit before it, so it always heads the
    // sequence; a fresh object writes -1 here.
    enc.serializeInteger( BigInteger.valueOf( this.protectType ) );
    
    if( poRevertiveType != null ) 
    {
      enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
      enc.serializeInteger( BigInteger.valueOf( poRevertiveType.intValue() ) );
    }
    if( poWtr != null ) 
    {
      enc.setNextImplicit( Encoder.buildTag( 2, 1 ) );
      enc.serializeOctetString( poWtr );
    }
    if( poHotStandbyEnable != null ) 
    {
      enc.setNextImplicit( Encoder.buildTag( 2, 2 ) );
      enc.serializeInteger( BigInteger.valueOf( poHotStandbyEnable.intValue() ) );
    }
    if( poOverlapPath != null ) 
    {
      enc.setNextImplicit( Encoder.buildTag( 2, 3 ) );
      enc.serializeInteger( BigInteger.valueOf( poOverlapPath.intValue() ) );
    }
    if( poDynamicBandwidth != null ) 
    {
      enc.setNextImplicit( Encoder.buildTag( 2, 4 ) );
      enc.serializeInteger( BigInteger.valueOf( poDynamicBandwidth.intValue() ) );
    }
    enc.finishedBy( seq_nr );
  }
  
  public void deserialize( Decoder dec )
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    
    {
      // Read unconditionally as the first element. If deserializeInteger returns null, protectType
      // keeps its previous value (-1 for a new object), and wider values keep only their low 32
      // bits.
      BigInteger bi = dec.deserializeInteger();
      if( null != bi )
        this.protectType = bi.intValue();
    }
    
    if( !dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) )
    {
       // Pre-set to 0, so a null result from deserializeInteger still leaves the field present,
       // with the value 0.
       this.poRevertiveType = new Integer( 0 );
      dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
      {
        BigInteger bi = dec.deserializeInteger();
        if( null != bi )
          this.poRevertiveType = bi.intValue();
      }
    }
    // Unlike the integer fields, poWtr takes whatever deserializeOctetString returns, and that
    // includes null.
    if( !dec.isNextOptional( Decoder.buildTag( 2, 1 ) ) )
    {
      dec.setNextImplicit( Decoder.buildTag( 2, 1 ) );
      poWtr = dec.deserializeOctetString();
    }
    if( !dec.isNextOptional( Decoder.buildTag( 2, 2 ) ) )
    {
       this.poHotStandbyEnable = new Integer( 0 );
      dec.setNextImplicit( Decoder.buildTag( 2, 2 ) );
      {
        BigInteger bi = dec.deserializeInteger();
        if( null != bi )
          this.poHotStandbyEnable = bi.intValue();
      }
    }
    if( !dec.isNextOptional( Decoder.buildTag( 2, 3 ) ) )
    {
       this.poOverlapPath = new Integer( 0 );
      dec.setNextImplicit( Decoder.buildTag( 2, 3 ) );
      {
        BigInteger bi = dec.deserializeInteger();
        if( null != bi )
          this.poOverlapPath = bi.intValue();
      }
    }
    if( !dec.isNextOptional( Decoder.buildTag( 2, 4 ) ) )
    {
       this.poDynamicBandwidth = new Integer( 0 );
      dec.setNextImplicit( Decoder.buildTag( 2, 4 ) );
      {
        BigInteger bi = dec.deserializeInteger();
        if( null != bi )
          this.poDynamicBandwidth = bi.intValue();
      }
    }
    dec.finishedBy( seq_nr );
  }
  
  public void print( PrintStream os, int indent )
  {
    // protectType is printed on every call, unlike the optional fields; a new object prints
    // "protectType = -1,".
    os.println("{ -- SEQUENCE --");
    
    for( int ii = 0; ii < indent + 2 ; ii++ ) 
      os.print( ' ' );
    os.print("protectType = ");
    os.print( this.protectType );
    os.println( ',' );
    
    if( poRevertiveType != null )
    {
      for( int ii = 0; ii < indent + 2 ; ii++ ) 
        os.print( ' ' );
      os.print("poRevertiveType = ");
      os.print( this.poRevertiveType.toString() );
      os.println( ',' );
    }
    if( poWtr != null )
    {
      for( int ii = 0; ii < indent + 2 ; ii++ ) 
        os.print( ' ' );
      os.print("poWtr = ");
      os.print( FStruFormat.convertToString( this.poWtr ) );
      os.println( ',' );
    }
    if( poHotStandbyEnable != null )
    {
      for( int ii = 0; ii < indent + 2 ; ii++ ) 
        os.print( ' ' );
      os.print("poHotStandbyEnable = ");
      os.print( this.poHotStandbyEnable.toString() );
      os.println( ',' );
    }
    if( poOverlapPath != null )
    {
      for( int ii = 0; ii < indent + 2 ; ii++ ) 
        os.print( ' ' );
      os.print("poOverlapPath = ");
      os.print( this.poOverlapPath.toString() );
      os.println( ',' );
    }
    if( poDynamicBandwidth != null )
    {
      for( int ii = 0; ii < indent + 2 ; ii++ ) 
        os.print( ' ' );
      os.print("poDynamicBandwidth = ");
      os.print( this.poDynamicBandwidth.toString() );
      // The last optional field ends its line without a comma.
      os.println();
    }
    
    for( int ii = 0; ii < indent ; ii++ ) 
      os.print( ' ' );
    os.print( '}' );
  }
  
  public void print(PrintStream os) {
    print( os, 0 );
  }
  
  @Override
  public String toString() {
    // Sends print(os) output to an in-memory buffer and returns it as a String; the text ends at
    // the closing brace with no newline.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
