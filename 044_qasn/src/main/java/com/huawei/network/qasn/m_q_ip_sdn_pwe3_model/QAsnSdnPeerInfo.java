/*
 * Holds one peer record of up to ten optional fields, two byte arrays and eight integers, and
 * moves it to and from a tagged sequence through the Encoder and Decoder. serialize writes each
 * non-null field under an implicit tag built from (2, n), with n running 0 to 9 in declaration
 * order. deserialize checks the same tags in the same order, so the two methods must be changed
 * together whenever a field is added or moved. print renders the same fields as text, and toString
 * reuses print.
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

/**
 * Every field is optional: null means the field is left out of the encoding and out of the print
 * output.
 */
public class QAsnSdnPeerInfo implements FStruct
{
  /**
   * Byte arrays are written as octet strings, and the copy constructor gives the copy its own
   * array, so later writes to one array do not show in the other.
   */
  public      byte[]  // IMPLICIT [2] 0
          poPeerIP = null;
  
  public      byte[]  // IMPLICIT [2] 1
          poNextHopIP = null;
  
  /**
   * Integer fields are written through BigInteger, with no range check: a value of -1 goes out as
   * BigInteger -1.
   */
  public      Integer  // IMPLICIT [2] 2
          poTxPwLabel = null;
  
  public      Integer  // IMPLICIT [2] 3
          poRxPwLabel = null;
  
  public      Integer  // IMPLICIT [2] 4
          poLspOutLabel = null;
  
  public      Integer  // IMPLICIT [2] 5
          poLspInLabel = null;
  
  public      Integer  // IMPLICIT [2] 6
          poVcid = null;
  
  public      Integer  // IMPLICIT [2] 7
          poEncaplateType = null;
  
  public      Integer  // IMPLICIT [2] 8
          poSignalType = null;
  
  public      Integer  // IMPLICIT [2] 9
          poCtrlWordSupport = null;
  
  
  /**
   * Sets every field to null, the same as the field initializers, so a new object serializes as a
   * sequence with no fields in it.
   */
  public QAsnSdnPeerInfo()
  {
    poPeerIP = null ;
    poNextHopIP = null ;
    poTxPwLabel = null ;
    poRxPwLabel = null ;
    poLspOutLabel = null ;
    poLspInLabel = null ;
    poVcid = null ;
    poEncaplateType = null ;
    poSignalType = null ;
    poCtrlWordSupport = null ;
  }
  
  /**
   * Arrays are copied element by element, while Integer values are shared, which is enough because
   * Integer is immutable. Fields that are null in arg stay null here, and a null arg throws
   * NullPointerException at the first access.
   */
  public QAsnSdnPeerInfo( QAsnSdnPeerInfo arg )
  {
    if( arg.poPeerIP != null )
    {
      this.poPeerIP = new byte[arg.poPeerIP.length];
      System.arraycopy( arg.poPeerIP, 0, this.poPeerIP, 0, arg.poPeerIP.length );
    }
    if( arg.poNextHopIP != null )
    {
      this.poNextHopIP = new byte[arg.poNextHopIP.length];
      System.arraycopy( arg.poNextHopIP, 0, this.poNextHopIP, 0, arg.poNextHopIP.length );
    }
    if( arg.poTxPwLabel != null )
      this.poTxPwLabel = arg.poTxPwLabel;
    if( arg.poRxPwLabel != null )
      this.poRxPwLabel = arg.poRxPwLabel;
    if( arg.poLspOutLabel != null )
      this.poLspOutLabel = arg.poLspOutLabel;
    if( arg.poLspInLabel != null )
      this.poLspInLabel = arg.poLspInLabel;
    if( arg.poVcid != null )
      this.poVcid = arg.poVcid;
    if( arg.poEncaplateType != null )
      this.poEncaplateType = arg.poEncaplateType;
    if( arg.poSignalType != null )
      this.poSignalType = arg.poSignalType;
    if( arg.poCtrlWordSupport != null )
      this.poCtrlWordSupport = arg.poCtrlWordSupport;
  }
  
  public void serialize( Encoder enc )
    throws FStruException
  {
    // The number returned here is passed to finishedBy at the end to close this sequence, so every
    // field must be written between the two calls.
    int seq_nr = enc.serializeSequence();
    if( poPeerIP != null ) 
    {
      // Each field sets its tag with setNextImplicit immediately before the write call for that
      // field's value.
      enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
      enc.serializeOctetString( poPeerIP );
    }
    if( poNextHopIP != null ) 
    {
      enc.setNextImplicit( Encoder.buildTag( 2, 1 ) );
      enc.serializeOctetString( poNextHopIP );
    }
    if( poTxPwLabel != null ) 
    {
      enc.setNextImplicit( Encoder.buildTag( 2, 2 ) );
      enc.serializeInteger( BigInteger.valueOf( poTxPwLabel.intValue() ) );
    }
    if( poRxPwLabel != null ) 
    {
      enc.setNextImplicit( Encoder.buildTag( 2, 3 ) );
      enc.serializeInteger( BigInteger.valueOf( poRxPwLabel.intValue() ) );
    }
    if( poLspOutLabel != null ) 
    {
      enc.setNextImplicit( Encoder.buildTag( 2, 4 ) );
      enc.serializeInteger( BigInteger.valueOf( poLspOutLabel.intValue() ) );
    }
    if( poLspInLabel != null ) 
    {
      enc.setNextImplicit( Encoder.buildTag( 2, 5 ) );
      enc.serializeInteger( BigInteger.valueOf( poLspInLabel.intValue() ) );
    }
    if( poVcid != null ) 
    {
      enc.setNextImplicit( Encoder.buildTag( 2, 6 ) );
      enc.serializeInteger( BigInteger.valueOf( poVcid.intValue() ) );
    }
    if( poEncaplateType != null ) 
    {
      enc.setNextImplicit( Encoder.buildTag( 2, 7 ) );
      enc.serializeInteger( BigInteger.valueOf( poEncaplateType.intValue() ) );
    }
    if( poSignalType != null ) 
    {
      enc.setNextImplicit( Encoder.buildTag( 2, 8 ) );
      enc.serializeInteger( BigInteger.valueOf( poSignalType.intValue() ) );
    }
    if( poCtrlWordSupport != null ) 
    {
      enc.setNextImplicit( Encoder.buildTag( 2, 9 ) );
      enc.serializeInteger( BigInteger.valueOf( poCtrlWordSupport.intValue() ) );
    }
    enc.finishedBy( seq_nr );
  }
  
  public void deserialize( Decoder dec )
    throws FStruException
  {
    // When isNextOptional returns true for a tag, nothing is read for that field and it keeps
    // whatever value it had before this call, so decoding into a used object can leave old values
    // in place.
    int seq_nr = dec.deserializeSequence();
    if( !dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) )
    {
      dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
      poPeerIP = dec.deserializeOctetString();
    }
    if( !dec.isNextOptional( Decoder.buildTag( 2, 1 ) ) )
    {
      dec.setNextImplicit( Decoder.buildTag( 2, 1 ) );
      poNextHopIP = dec.deserializeOctetString();
    }
    if( !dec.isNextOptional( Decoder.buildTag( 2, 2 ) ) )
    {
       // The field is set to 0 before reading, so if deserializeInteger returns null the field
       // ends up as 0 rather than null and is written out on the next serialize.
       this.poTxPwLabel = new Integer( 0 );
      dec.setNextImplicit( Decoder.buildTag( 2, 2 ) );
      {
        BigInteger bi = dec.deserializeInteger();
        // BigInteger.intValue keeps only the low 32 bits: a decoded 4294967301 becomes 5.
        if( null != bi )
          this.poTxPwLabel = bi.intValue();
      }
    }
    if( !dec.isNextOptional( Decoder.buildTag( 2, 3 ) ) )
    {
       this.poRxPwLabel = new Integer( 0 );
      dec.setNextImplicit( Decoder.buildTag( 2, 3 ) );
      {
        BigInteger bi = dec.deserializeInteger();
        if( null != bi )
          this.poRxPwLabel = bi.intValue();
      }
    }
    if( !dec.isNextOptional( Decoder.buildTag( 2, 4 ) ) )
    {
       this.poLspOutLabel = new Integer( 0 );
      dec.setNextImplicit( Decoder.buildTag( 2, 4 ) );
      {
        BigInteger bi = dec.deserializeInteger();
        if( null != bi )
          this.poLspOutLabel = bi.intValue();
      }
    }
    if( !dec.isNextOptional( Decoder.buildTag( 2, 5 ) ) )
    {
       this.poLspInLabel = new Integer( 0 );
      dec.setNextImplicit( Decoder.buildTag( 2, 5 ) );
      {
        BigInteger bi = dec.deserializeInteger();
        if( null != bi )
          this.poLspInLabel = bi.intValue();
      }
    }
    if( !dec.isNextOptional( Decoder.buildTag( 2, 6 ) ) )
    {
       this.poVcid = new Integer( 0 );
      dec.setNextImplicit( Decoder.buildTag( 2, 6 ) );
      {
        BigInteger bi = dec.deserializeInteger();
        if( null != bi )
          this.poVcid = bi.intValue();
      }
    }
    if( !dec.isNextOptional( Decoder.buildTag( 2, 7 ) ) )
    {
       this.poEncaplateType = new Integer( 0 );
      dec.setNextImplicit( Decoder.buildTag( 2, 7 ) );
      {
        BigInteger bi = dec.deserializeInteger();
        if( null != bi )
          this.poEncaplateType = bi.intValue();
      }
    }
    if( !dec.isNextOptional( Decoder.buildTag( 2, 8 ) ) )
    {
       this.poSignalType = new Integer( 0 );
      dec.setNextImplicit( Decoder.buildTag( 2, 8 ) );
      {
        BigInteger bi = dec.deserializeInteger();
        if( null != bi )
          this.poSignalType = bi.intValue();
      }
    }
    if( !dec.isNextOptional( Decoder.buildTag( 2, 9 ) ) )
    {
       this.poCtrlWordSupport = new Integer( 0 );
      dec.setNextImplicit( Decoder.buildTag( 2, 9 ) );
      {
        BigInteger bi = dec.deserializeInteger();
        if( null != bi )
          this.poCtrlWordSupport = bi.intValue();
      }
    }
    // Closes the sequence opened above; its boolean result is not used here, unlike the list
    // class, which loops on it.
    dec.finishedBy( seq_nr );
  }
  
  /**
   * Prints a header line, then one line per non-null field indented by indent + 2 spaces, then the
   * closing brace indented by indent spaces with no newline after it, so the caller decides what
   * follows. With indent 4, fields start after 6 spaces and the brace after 4.
   */
  public void print( PrintStream os, int indent )
  {
    os.println("{ -- SEQUENCE --");
    if( poPeerIP != null )
    {
      for( int ii = 0; ii < indent + 2 ; ii++ ) 
        os.print( ' ' );
      os.print("poPeerIP = ");
      // Byte arrays go through FStruFormat.convertToString, since printing the array object itself
      // would only show its type and hash.
      os.print( FStruFormat.convertToString( this.poPeerIP ) );
      os.println( ',' );
    }
    if( poNextHopIP != null )
    {
      for( int ii = 0; ii < indent + 2 ; ii++ ) 
        os.print( ' ' );
      os.print("poNextHopIP = ");
      os.print( FStruFormat.convertToString( this.poNextHopIP ) );
      os.println( ',' );
    }
    if( poTxPwLabel != null )
    {
      for( int ii = 0; ii < indent + 2 ; ii++ ) 
        os.print( ' ' );
      os.print("poTxPwLabel = ");
      os.print( this.poTxPwLabel.toString() );
      os.println( ',' );
    }
    if( poRxPwLabel != null )
    {
      for( int ii = 0; ii < indent + 2 ; ii++ ) 
        os.print( ' ' );
      os.print("poRxPwLabel = ");
      os.print( this.poRxPwLabel.toString() );
      os.println( ',' );
    }
    if( poLspOutLabel != null )
    {
      for( int ii = 0; ii < indent + 2 ; ii++ ) 
        os.print( ' ' );
      os.print("poLspOutLabel = ");
      os.print( this.poLspOutLabel.toString() );
      os.println( ',' );
    }
    if( poLspInLabel != null )
    {
      for( int ii = 0; ii < indent + 2 ; ii++ ) 
        os.print( ' ' );
      os.print("poLspInLabel = ");
      os.print( this.poLspInLabel.toString() );
      os.println( ',' );
    }
    if( poVcid != null )
    {
      for( int ii = 0; ii < indent + 2 ; ii++ ) 
        os.print( ' ' );
      os.print("poVcid = ");
      os.print( this.poVcid.toString() );
      os.println( ',' );
    }
    if( poEncaplateType != null )
    {
      for( int ii = 0; ii < indent + 2 ; ii++ ) 
        os.print( ' ' );
      os.print("poEncaplateType = ");
      os.print( this.poEncaplateType.toString() );
      os.println( ',' );
    }
    if( poSignalType != null )
    {
      for( int ii = 0; ii < indent + 2 ; ii++ ) 
        os.print( ' ' );
      os.print("poSignalType = ");
      os.print( this.poSignalType.toString() );
      os.println( ',' );
    }
    if( poCtrlWordSupport != null )
    {
      for( int ii = 0; ii < indent + 2 ; ii++ ) 
        os.print( ' ' );
      os.print("poCtrlWordSupport = ");
      os.print( this.poCtrlWordSupport.toString() );
      // This last field ends its line with a bare newline, while every earlier field ends with a
      // comma whether or not a later field follows it.
      os.println();
    }
    
    for( int ii = 0; ii < indent ; ii++ ) 
      os.print( ' ' );
    os.print( '}' );
  }
  
  /**
   * Prints with no starting indent, so the closing brace sits in column zero.
   */
  public void print(PrintStream os) {
    print( os, 0 );
  }
  
  @Override
  public String toString() {
    // print writes into an in-memory buffer, and close flushes the PrintStream before the bytes
    // are turned into a String with the platform default charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
