package com.huawei.network.qasn.m_q_inventory_interface_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE.
 */
public class QAsnPortSpendBytes implements FStruct
{
  /**
   * Each field is optional and null means absent; only non-null fields are written, each under its
   * own context tag.
   */
  public QAsnPortSpendByteClass poJ0SpendByte = null;
  public QAsnPortSpendByteClass poJ1SpendByte = null;
  public QAsnPortSpendByteClass poC2SpendByte = null;
  public Integer poCompOperMask = null;

/**
 * constructor for an empty object.
 */
  public QAsnPortSpendBytes()
  {
  }

/**
 * copy constructor.
 */
  public QAsnPortSpendBytes( QAsnPortSpendBytes arg ) {
    // Nested values are copied through their copy constructor so the copy does not share them with
    // the source.
    if ( arg.poJ0SpendByte != null ){
      poJ0SpendByte =
              new QAsnPortSpendByteClass( arg.poJ0SpendByte );
    }
    if ( arg.poJ1SpendByte != null ){
      poJ1SpendByte =
              new QAsnPortSpendByteClass( arg.poJ1SpendByte );
    }
    if ( arg.poC2SpendByte != null ){
      poC2SpendByte =
              new QAsnPortSpendByteClass( arg.poC2SpendByte );
    }
    if ( arg.poCompOperMask != null ){
      // The Integer is assigned as is; Integer is immutable, so sharing it is harmless.
      poCompOperMask = arg.poCompOperMask;
    }
  }

/**
 * Implementation of the FStruct interface method.
 * This method serializes the object with the given encoder.
 * @param enc   the encoder to be used
 * @exception FStruException
 */
  public void serialize( Encoder enc ) throws FStruException {
    int seq_nr = enc.serializeSequence();

    if ( poJ0SpendByte != null ) {
      // The implicit tag has to be set just before the value it applies to; tag numbers 0 to 3
      // follow the field order and must agree with deserialize.
      enc.setNextImplicit( Encoder.buildTag(2, 0) );
      poJ0SpendByte.serialize(enc);
    }
    if ( poJ1SpendByte != null ) {
      enc.setNextImplicit( Encoder.buildTag(2, 1) );
      poJ1SpendByte.serialize(enc);
    }
    if ( poC2SpendByte != null ) {
      enc.setNextImplicit( Encoder.buildTag(2, 2) );
      poC2SpendByte.serialize(enc);
    }
    if ( poCompOperMask != null ) {
      enc.setNextImplicit( Encoder.buildTag(2, 3) );
      // The int is widened to BigInteger only for encoding; a negative mask is written as a
      // negative integer.
      enc.serializeInteger( java.math.BigInteger.valueOf( poCompOperMask.intValue() ));
    }

    // This closes the sequence opened above; seq_nr pairs the two calls.
    enc.finishedBy( seq_nr );
  }

/**
 * Implementation of the FStruct interface method.
 * This method de-serializes the object (with the given decoder).
 * @param dec                     the decoder
 * @exception FStruException
 */
  public void deserialize( Decoder dec ) throws FStruException {
    int seq_nr = dec.deserializeSequence();

// optional parameters.
    if ( !dec.isNextOptional( Decoder.buildTag(2, 0)) ) {
      // A field is created only when the decoder reports that its tag is next, so absent fields
      // stay null.
      poJ0SpendByte =
              new QAsnPortSpendByteClass();
      dec.setNextImplicit( Decoder.buildTag(2, 0) );
      poJ0SpendByte.deserialize(dec);
    }
    if ( !dec.isNextOptional( Decoder.buildTag(2, 1)) ) {
      poJ1SpendByte =
              new QAsnPortSpendByteClass();
      dec.setNextImplicit( Decoder.buildTag(2, 1) );
      poJ1SpendByte.deserialize(dec);
    }
    if ( !dec.isNextOptional( Decoder.buildTag(2, 2)) ) {
      poC2SpendByte =
              new QAsnPortSpendByteClass();
      dec.setNextImplicit( Decoder.buildTag(2, 2) );
      poC2SpendByte.deserialize(dec);
    }
    if ( !dec.isNextOptional( Decoder.buildTag(2, 3)) ) {
      // The mask starts at 0, so a present element that decodes to null leaves 0 and not null.
      poCompOperMask = new Integer(0);
      dec.setNextImplicit( Decoder.buildTag(2, 3) );
      java.math.BigInteger tmp_poCompOperMask = dec.deserializeInteger();
      // intValue keeps only the low 32 bits, so a value outside the int range does not fail but
      // wraps.
      if ( null != tmp_poCompOperMask )
        poCompOperMask = tmp_poCompOperMask.intValue();
    }

    // Decoding must follow the same order as encoding, because each optional check looks only at
    // the next element.
    dec.finishedBy( seq_nr );
  }

/**
 * Implementation of the FStruct interface method.
 * This method prints the object into the given print stream with the
 * given indentation.
 * @param os     print stream to be used
 * @param indent the indentation level
 */
  public void print(java.io.PrintStream os, int indent )
  {
    // Nested values are printed at indent+2, and the closing brace is placed at the caller's
    // indent.
    os.println("{ -- SEQUENCE --");

    if ( poJ0SpendByte != null )
    {
      for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
      os.print("poJ0SpendByte = " );
      poJ0SpendByte.print(os, indent+2 );
      os.println(',');
    }

    if ( poJ1SpendByte != null )
    {
      for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
      os.print("poJ1SpendByte = " );
      poJ1SpendByte.print(os, indent+2 );
      os.println(',');
    }

    if ( poC2SpendByte != null )
    {
      for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
      os.print("poC2SpendByte = " );
      poC2SpendByte.print(os, indent+2 );
      os.println(',');
    }

    if ( poCompOperMask != null )
    {
      for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
      os.print("poCompOperMask = " );
      os.print(poCompOperMask.toString() );
      os.println();
    }

    for( int ii=0; ii<indent; ii++ ) os.print( ' ' );
    os.print('}');
  }

/**
 * Implementation of the FStruct interface method.
 * This method prints the object into the given print stream.
 * @param os PrintStream to be used, i.e. System.out
 */
  public void print(java.io.PrintStream os )
  {
    print( os, 0 );
  }

/**
 * Implementation of the FStruct interface method.
 * @return String
 */
  @Override
  public String toString()
  {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream( baos );
    print( ps );
    ps.close();
    // The buffer is turned into text with the platform default charset.
    return baos.toString();
  }

};
