package com.huawei.network.qasn.m_q_inventory_interface_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE.
 * VLAN interface attribute
 */
public class QAsnVlanIfAttr implements FStruct
{
  /**
   * -1 is the value before decoding; it is always written because vlanID is mandatory.
   */
  public int vlanID = -1;
  public Integer poCompOperMask = null;

/**
 * constructor for an empty object.
 */
  public QAsnVlanIfAttr()
  {
  }

/**
 * copy constructor.
 */
  public QAsnVlanIfAttr( QAsnVlanIfAttr arg ) {
    vlanID = arg.vlanID;
    if ( arg.poCompOperMask != null ){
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

    // The mandatory ID has no implicit tag and must be written before the tagged optional mask.
    enc.serializeInteger( java.math.BigInteger.valueOf(vlanID) );
    if ( poCompOperMask != null ) {
      enc.setNextImplicit( Encoder.buildTag(2, 0) );
      enc.serializeInteger( java.math.BigInteger.valueOf( poCompOperMask.intValue() ));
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
    java.math.BigInteger tmp_vlanID = dec.deserializeInteger();
    // A null result leaves the previous value, which is -1 for a new object; values outside the
    // int range wrap.
    if ( null != tmp_vlanID )
      vlanID = tmp_vlanID.intValue();

// optional parameters.
    if ( !dec.isNextOptional( Decoder.buildTag(2, 0)) ) {
      // The mask defaults to 0 when present but decoded as null, so non-null means the element was
      // present.
      poCompOperMask = new Integer(0);
      dec.setNextImplicit( Decoder.buildTag(2, 0) );
      java.math.BigInteger tmp_poCompOperMask = dec.deserializeInteger();
      if ( null != tmp_poCompOperMask )
        poCompOperMask = tmp_poCompOperMask.intValue();
    }

    // This closes the sequence from deserializeSequence; every read above has to be done before
    // it.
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
    os.print("vlanID = " );
    os.print(vlanID);
    os.println(',');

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
    return baos.toString();
  }

};
