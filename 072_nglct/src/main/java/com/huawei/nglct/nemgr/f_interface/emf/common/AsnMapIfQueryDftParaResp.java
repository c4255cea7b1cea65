/*
 * Response carrying an integer result and a list of parameter entries, encoded as an ASN.1
 * SEQUENCE in which both fields are always present. The constructor creates the list and
 * deserialize fills it in place, so oSnmpPara must not be null when serialize, deserialize or
 * print is called.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 
 * 应答消息
 * @deprecated
 */
@Deprecated
public class AsnMapIfQueryDftParaResp implements FStruct
{

  public AsnMapIfQueryDftParaResp()
  {
    oSnmpPara = new AsnMapIfQueryDftParaRespSeqOf();
  }

  public AsnMapIfQueryDftParaResp( AsnMapIfQueryDftParaResp src )
  {
    iResult = src.iResult;
    // src.oSnmpPara must be non-null; the copy gets a new list, but its entries are shared with
    // src.
    oSnmpPara = new AsnMapIfQueryDftParaRespSeqOf( src.oSnmpPara );
  }

  public void serialize( Encoder enc ) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger( iResult );
    oSnmpPara.serialize( enc );
    enc.finishedBy( seq_nr );
  }

  public void deserialize( Decoder dec ) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    iResult = dec.deserializeIntegerAsInt();
    // Decoding appends to the existing list, so a reused response keeps the entries from earlier
    // decodes.
    oSnmpPara.deserialize( dec );
    dec.finishedBy( seq_nr );
  }

  public void print( PrintStream os, int indent )
  {
    int ii;

    os.println( "-- asn file name: AsnMapIfQueryDftParaResp --" );
    os.println( "{ -- SEQUENCE --" );
    for ( ii = 0; ii < indent + 2; ii++ )
      os.print( ' ' );
    os.print( "iResult = " );
    os.print( iResult );
    os.println( ',' );
    for ( ii = 0; ii < indent + 2; ii++ )
      os.print( ' ' );
    os.print( "oSnmpPara = " );
    oSnmpPara.print( os, indent + 2 );
    os.println();
    for ( ii = 0; ii < indent; ii++ )
      os.print( ' ' );
    os.print( '}' );
  }

  public void print( PrintStream os )
  {
    print( os, 0 );
  }

  // fields:
  public int iResult;
  public AsnMapIfQueryDftParaRespSeqOf oSnmpPara;
}
