package com.huawei.network.qasn.m_q_inventory_interface_model;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE.
 * VLAN aggregation interface attribute
 */
public class QAsnVlanAggrIfAttr implements FStruct
{
  /**
   * Both the list and the ARP attribute are mandatory and start as empty objects, so serialize can
   * always use them without a null check.
   */
  public QAsnTinyIntList lstVlanID = new QAsnTinyIntList();
  public QAsnArpAttr arp = new QAsnArpAttr();
  public Integer poCompOperMask = null;

/**
 * constructor for an empty object.
 */
  public QAsnVlanAggrIfAttr()
  {
  }

/**
 * copy constructor.
 */
  public QAsnVlanAggrIfAttr( QAsnVlanAggrIfAttr arg ) {
    // Both objects are copied deeply; if the source has null in either one, this throws.
    lstVlanID = new QAsnTinyIntList( arg.lstVlanID );
    arp = new QAsnArpAttr( arg.arp );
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

    // Mandatory members are written without an implicit tag, in a fixed order that deserialize
    // follows.
    lstVlanID.serialize(enc);
    arp.serialize(enc);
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
    lstVlanID.deserialize(dec);
    arp.deserialize(dec);

// optional parameters.
    if ( !dec.isNextOptional( Decoder.buildTag(2, 0)) ) {
      poCompOperMask = new Integer(0);
      dec.setNextImplicit( Decoder.buildTag(2, 0) );
      java.math.BigInteger tmp_poCompOperMask = dec.deserializeInteger();
      // The low 32 bits of the decoded value are kept, so large values wrap without an error.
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

    // Mandatory members are always printed, even when they are empty.
    for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
    os.print("lstVlanID = " );
    lstVlanID.print(os, indent+2 );
    os.println(',');

    for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
    os.print("arp = " );
    arp.print(os, indent+2 );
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
