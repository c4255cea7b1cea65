/*
 * List of AsnDevSnmpPara entries, built on Vector, that encodes as an ASN.1 SEQUENCE OF and
 * carries the parameters to change in the set request. serialize writes the entries in list order,
 * deserialize appends entries until the decoder closes the list, and print writes them separated
 * by commas. Every element must be an AsnDevSnmpPara, or the casts throw ClassCastException.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 
 * 要修改的参数结构体数组
 * @deprecated
 */
@Deprecated
public class AsnMapIfSetAsnDevSnmpParaReqSeqOf extends Vector
    implements FStruct
{

  public AsnMapIfSetAsnDevSnmpParaReqSeqOf()
  {
  }

  public AsnMapIfSetAsnDevSnmpParaReqSeqOf(
      AsnMapIfSetAsnDevSnmpParaReqSeqOf src )
  {
    // Copies references only, so afterwards both lists point at the same entries.
    for ( Enumeration e = src.elements(); e.hasMoreElements(); )
      addElement( (AsnDevSnmpPara) ((AsnDevSnmpPara) e.nextElement()) );
  }

  public void serialize( Encoder enc ) throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    for ( Enumeration e = elements(); e.hasMoreElements(); )
      ((AsnDevSnmpPara) e.nextElement()).serialize( enc );
    enc.finishedBy( seq_of_nr );
  }

  public void deserialize( Decoder dec ) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // The loop ends as soon as finishedBy reports that the encoded list is used up; entries
    // already in this list stay ahead of the decoded ones.
    while ( ! dec.finishedBy( seq_of_nr ) ) {
      AsnDevSnmpPara tmp = new AsnDevSnmpPara();
      tmp.deserialize( dec );
      addElement( tmp );
    }
  }

  public void print( PrintStream os, int indent )
  {
    boolean nonePrinted = true;
    int ii;

    os.println( "-- asn file name: AsnMapIfSetAsnDevSnmpParaReqSeqOf --" );
    os.println( "{ -- SEQUENCE OF --" );
    // With three entries, the output is entry, comma and newline, entry, comma and newline, entry,
    // newline, then the indented closing brace.
    for ( Enumeration e = elements(); e.hasMoreElements(); ) {
      if ( ! nonePrinted )
        os.println( ',' );
      nonePrinted = false;
      for ( ii = 0; ii < indent + 2; ii++ )
        os.print( ' ' );
      ((AsnDevSnmpPara) e.nextElement()).print( os, indent + 2 );
      if ( ! e.hasMoreElements() )
        os.println();
    }
    for ( ii = 0; ii < indent; ii++ )
      os.print( ' ' );
    os.print( '}' );
  }

  public void print( PrintStream os )
  {
    print( os, 0 );
  }
}
