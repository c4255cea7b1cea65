/*
 * Holds seven optional integer settings, converts them to and from a tagged sequence through the
 * encoder and decoder, and prints them as indented text. A null field means absent: serialize
 * skips it, print omits it, and deserialize leaves it untouched when isNextOptional returns true
 * for its tag. Each field has its own tag, built from 2 and its position 0 to 6. serialize and
 * deserialize must visit the fields in the same order with the same tags, so adding a field means
 * changing both methods, print and the copy constructor.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOamGlobalParams implements FStruct
{

  /**
   * Fields are boxed so that null can mark absence. Their declaration order matches the tag order
   * 0 to 6 used in serialize and deserialize.
   */
  public Integer poOamCfmVersion;
  public Integer poOamCfmEnable;
  public Integer poMIPCreatePolicy;
  public Integer poOamEfmEnable;
  public Integer poGMacPingEnable;
  public Integer poGMacTraceEnable;
  public Integer poOperMask;

  /**
   * Every field starts null, so a fresh instance serializes as an empty sequence and prints only
   * the opening line and the closing brace.
   */
  public QAsnOamGlobalParams()
  {
    this.poOamCfmVersion = null;
    this.poOamCfmEnable = null;
    this.poMIPCreatePolicy = null;
    this.poOamEfmEnable = null;
    this.poGMacPingEnable = null;
    this.poGMacTraceEnable = null;
    this.poOperMask = null;

  }

  /**
   * Integer is immutable, so sharing the reference has the same effect as copying the value. A
   * field that is null in src stays null here because boxed fields default to null. src itself
   * must not be null, or the first access throws a NullPointerException.
   */
  public QAsnOamGlobalParams(QAsnOamGlobalParams src)
  {
    if( src.poOamCfmVersion != null )
      this.poOamCfmVersion = src.poOamCfmVersion;
    if( src.poOamCfmEnable != null )
      this.poOamCfmEnable = src.poOamCfmEnable;
    if( src.poMIPCreatePolicy != null )
      this.poMIPCreatePolicy = src.poMIPCreatePolicy;
    if( src.poOamEfmEnable != null )
      this.poOamEfmEnable = src.poOamEfmEnable;
    if( src.poGMacPingEnable != null )
      this.poGMacPingEnable = src.poGMacPingEnable;
    if( src.poGMacTraceEnable != null )
      this.poGMacTraceEnable = src.poGMacTraceEnable;
    if( src.poOperMask != null )
      this.poOperMask = src.poOperMask;
  }

  public void serialize(Encoder enc) throws FStruException
  {
    // The number returned here is handed back to finishedBy at the end, which closes this
    // sequence; the two calls must stay paired.
    int seq_nr = enc.serializeSequence();
    if( this.poOamCfmVersion!= null )
    {
      // setNextImplicit applies to the serializeInteger call that follows it, so the two calls
      // must stay adjacent. For example, poOamCfmVersion = 1 is written as integer 1 under tag (2,
      // 0).
      enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
      enc.serializeInteger( BigInteger.valueOf( this.poOamCfmVersion.intValue() ) );
    }
    if( this.poOamCfmEnable!= null )
    {
      enc.setNextImplicit( Encoder.buildTag( 2, 1 ) );
      enc.serializeInteger( BigInteger.valueOf( this.poOamCfmEnable.intValue() ) );
    }
    if( this.poMIPCreatePolicy!= null )
    {
      enc.setNextImplicit( Encoder.buildTag( 2, 2 ) );
      enc.serializeInteger( BigInteger.valueOf( this.poMIPCreatePolicy.intValue() ) );
    }
    if( this.poOamEfmEnable!= null )
    {
      enc.setNextImplicit( Encoder.buildTag( 2, 3 ) );
      enc.serializeInteger( BigInteger.valueOf( this.poOamEfmEnable.intValue() ) );
    }
    if( this.poGMacPingEnable!= null )
    {
      enc.setNextImplicit( Encoder.buildTag( 2, 4 ) );
      enc.serializeInteger( BigInteger.valueOf( this.poGMacPingEnable.intValue() ) );
    }
    if( this.poGMacTraceEnable!= null )
    {
      enc.setNextImplicit( Encoder.buildTag( 2, 5 ) );
      enc.serializeInteger( BigInteger.valueOf( this.poGMacTraceEnable.intValue() ) );
    }
    if( this.poOperMask!= null )
    {
      enc.setNextImplicit( Encoder.buildTag( 2, 6 ) );
      enc.serializeInteger( BigInteger.valueOf( this.poOperMask.intValue() ) );
    }
    
    enc.finishedBy( seq_nr );
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    BigInteger i = null;
    // Each block runs only when isNextOptional returns false for that field's tag; otherwise the
    // field keeps its earlier value, which is null on a fresh object.
    if( !dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) )
    {
      // Presetting 0 means that a present element for which deserializeInteger returns null ends
      // up as 0 rather than null.
      this.poOamCfmVersion = new Integer( 0 );
      dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
      i = dec.deserializeInteger();
      if( null != i )
      {
        // intValue keeps only the low 32 bits of the BigInteger, so a decoded value of 2^32 + 5 is
        // stored as 5.
        this.poOamCfmVersion = i.intValue();
      }
    }
    if( !dec.isNextOptional( Decoder.buildTag( 2, 1 ) ) )
    {
      this.poOamCfmEnable = new Integer( 0 );
      dec.setNextImplicit( Decoder.buildTag( 2, 1 ) );
      i = dec.deserializeInteger();
      if( null != i )
      {
        this.poOamCfmEnable = i.intValue();
      }
    }
    if( !dec.isNextOptional( Decoder.buildTag( 2, 2 ) ) )
    {
       this.poMIPCreatePolicy = new Integer( 0 );
       dec.setNextImplicit( Decoder.buildTag( 2, 2 ) );
       i = dec.deserializeInteger();
       if( null != i )
       {
         this.poMIPCreatePolicy = i.intValue();
       }
    }
    if( !dec.isNextOptional( Decoder.buildTag( 2, 3 ) ) )
    {
       this.poOamEfmEnable = new Integer( 0 );
       dec.setNextImplicit( Decoder.buildTag( 2, 3 ) );
       i = dec.deserializeInteger();
       if( null != i )
       {
         this.poOamEfmEnable = i.intValue();
       }
    }
    if( !dec.isNextOptional( Decoder.buildTag( 2, 4 ) ) )
    {
       this.poGMacPingEnable = new Integer( 0 );
       dec.setNextImplicit( Decoder.buildTag( 2, 4 ) );
       i = dec.deserializeInteger();
       if( null != i )
       {
         this.poGMacPingEnable = i.intValue();
       }
    }
    if( !dec.isNextOptional( Decoder.buildTag( 2, 5 ) ) )
    {
       this.poGMacTraceEnable = new Integer( 0 );
       dec.setNextImplicit( Decoder.buildTag( 2, 5 ) );
       i = dec.deserializeInteger();
       if( null != i )
       {
         this.poGMacTraceEnable = i.intValue();
       }
    }
    if( !dec.isNextOptional( Decoder.buildTag( 2, 6 ) ) )
    {
       this.poOperMask = new Integer( 0 );
       dec.setNextImplicit( Decoder.buildTag( 2, 6 ) );
       i = dec.deserializeInteger();
       if( null != i )
       {
         this.poOperMask = i.intValue();
       }
    }
    // This closes the sequence opened by deserializeSequence, using the number that call returned.
    dec.finishedBy( seq_nr );
  }

  /**
   * Writes each non-null field on its own line, indented by indent + 2 and followed by a comma,
   * except poOperMask. The closing brace is indented by indent and has no trailing newline, so a
   * caller can append to that line. With indent 0 and only poOamCfmEnable = 1 set, the output is
   * "{ -- SEQUENCE --", then "  poOamCfmEnable = 1,", then "}".
   */
  public void print(PrintStream os, int indent)
  {
    int ii;
    os.println("{ -- SEQUENCE --");
    if (poOamCfmVersion != null) {
        for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("poOamCfmVersion = ");
        os.print(poOamCfmVersion.toString());
        os.println(',');
    }
    if (poOamCfmEnable != null) {
        for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("poOamCfmEnable = ");
        os.print(poOamCfmEnable.toString());
        os.println(',');
    }
    if (poMIPCreatePolicy != null) {
        for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("poMIPCreatePolicy = ");
        os.print(poMIPCreatePolicy.toString());
        os.println(',');
    }
    if (poOamEfmEnable != null) {
        for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("poOamEfmEnable = ");
        os.print(poOamEfmEnable.toString());
        os.println(',');
    }
    if (poGMacPingEnable != null) {
        for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("poGMacPingEnable = ");
        os.print(poGMacPingEnable.toString());
        os.println(',');
    }
    if (poGMacTraceEnable != null) {
        for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("poGMacTraceEnable = ");
        os.print(poGMacTraceEnable.toString());
        os.println(',');
    }
    if (poOperMask != null) {
        for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("poOperMask = ");
        os.print(poOperMask.toString());
        os.println();
    }
    for(ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    this.print(os, 0);
  }

  /**
   * Renders print(os, 0) into an in-memory buffer. Closing the PrintStream flushes it before the
   * buffer is read, and baos.toString decodes the bytes with the platform default charset.
   */
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  } 

}
