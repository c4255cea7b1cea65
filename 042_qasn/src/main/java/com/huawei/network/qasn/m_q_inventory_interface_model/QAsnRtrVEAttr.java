package com.huawei.network.qasn.m_q_inventory_interface_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE.
 * Router VE attribute
 */
public class QAsnRtrVEAttr implements FStruct
{
  /**
   * -1 is the value before decoding; both ints are mandatory and always written, even when they
   * are still -1.
   */
  public int veGroupID = -1;
  public int veWorkMode = -1;
  public Integer poOperMask = null;

/**
 * constructor for an empty object.
 */
  public QAsnRtrVEAttr()
  {
  }

/**
 * copy constructor.
 */
  public QAsnRtrVEAttr( QAsnRtrVEAttr arg ) {
    // Primitives and the immutable Integer are copied by value, so this copy is complete.
    veGroupID = arg.veGroupID;
    veWorkMode = arg.veWorkMode;
    if ( arg.poOperMask != null ){
      poOperMask = arg.poOperMask;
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

    // Mandatory integers have no implicit tag and use the default integer tag, so they must come
    // before the tagged optional mask.
    enc.serializeInteger( java.math.BigInteger.valueOf(veGroupID) );
    enc.serializeInteger( java.math.BigInteger.valueOf(veWorkMode) );
    if ( poOperMask != null ) {
      // Tag 0 here belongs only to this sequence; it is not the same tag 0 as in the other
      // classes.
      enc.setNextImplicit( Encoder.buildTag(2, 0) );
      enc.serializeInteger( java.math.BigInteger.valueOf( poOperMask.intValue() ));
    }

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

// mandatory parameters.
    java.math.BigInteger tmp_veGroupID = dec.deserializeInteger();
    // If the decoder returns null, the field keeps its earlier value, which is -1 for a new
    // object.
    if ( null != tmp_veGroupID )
      veGroupID = tmp_veGroupID.intValue();
    java.math.BigInteger tmp_veWorkMode = dec.deserializeInteger();
    if ( null != tmp_veWorkMode )
      veWorkMode = tmp_veWorkMode.intValue();

// optional parameters.
    if ( !dec.isNextOptional( Decoder.buildTag(2, 0)) ) {
      // A present mask that decodes to null ends up as 0, not null.
      poOperMask = new Integer(0);
      dec.setNextImplicit( Decoder.buildTag(2, 0) );
      java.math.BigInteger tmp_poOperMask = dec.deserializeInteger();
      if ( null != tmp_poOperMask )
        poOperMask = tmp_poOperMask.intValue();
    }

    // Fields are read in the order they were written: the two mandatory integers, then the
    // optional mask.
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
    os.println("{ -- SEQUENCE --");

    for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
    os.print("veGroupID = " );
    os.print(veGroupID);
    os.println(',');

    for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
    os.print("veWorkMode = " );
    os.print(veWorkMode);
    os.println(',');

    if ( poOperMask != null )
    {
      for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
      os.print("poOperMask = " );
      os.print(poOperMask.toString() );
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
    return baos.toString();
  }

};
