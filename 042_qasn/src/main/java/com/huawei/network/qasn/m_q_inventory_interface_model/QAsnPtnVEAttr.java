package com.huawei.network.qasn.m_q_inventory_interface_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE.
 * PTN VE attribute
 */
public class QAsnPtnVEAttr implements FStruct
{
  /**
   * Both fields are optional; null means not sent. Tags 0 and 1 are shared by serialize and
   * deserialize and must stay in step.
   */
  public QAsnUniResID poRelativePort = null;
  public Integer poCompOperMask = null;

/**
 * constructor for an empty object.
 */
  public QAsnPtnVEAttr()
  {
  }

/**
 * copy constructor.
 */
  public QAsnPtnVEAttr( QAsnPtnVEAttr arg ) {
    if ( arg.poRelativePort != null ){
      poRelativePort =
              new QAsnUniResID( arg.poRelativePort );
    }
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

    if ( poRelativePort != null ) {
      // The tag is set right before the nested value, so it replaces that value's own outer tag.
      enc.setNextImplicit( Encoder.buildTag(2, 0) );
      poRelativePort.serialize(enc);
    }
    if ( poCompOperMask != null ) {
      enc.setNextImplicit( Encoder.buildTag(2, 1) );
      // A null mask writes nothing, which is different from writing 0.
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

// optional parameters.
    if ( !dec.isNextOptional( Decoder.buildTag(2, 0)) ) {
      // The port is filled in only when tag 0 comes next; otherwise it keeps whatever value it had
      // before.
      poRelativePort =
              new QAsnUniResID();
      dec.setNextImplicit( Decoder.buildTag(2, 0) );
      poRelativePort.deserialize(dec);
    }
    if ( !dec.isNextOptional( Decoder.buildTag(2, 1)) ) {
      // The mask is set to 0 before decoding, so a null result still marks the field as present.
      poCompOperMask = new Integer(0);
      dec.setNextImplicit( Decoder.buildTag(2, 1) );
      java.math.BigInteger tmp_poCompOperMask = dec.deserializeInteger();
      // Values beyond the int range are cut to their low 32 bits.
      if ( null != tmp_poCompOperMask )
        poCompOperMask = tmp_poCompOperMask.intValue();
    }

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

    if ( poRelativePort != null )
    {
      for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
      os.print("poRelativePort = " );
      poRelativePort.print(os, indent+2 );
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
    return baos.toString();
  }

};
