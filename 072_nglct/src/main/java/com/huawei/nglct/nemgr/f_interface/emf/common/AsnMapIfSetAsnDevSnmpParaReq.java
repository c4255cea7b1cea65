/*
 * Request carrying a login user ID followed by a list of device parameter entries, encoded as an
 * ASN.1 SEQUENCE. Unlike the query request, this one always writes and reads the ID, with no
 * default handling. The constructor creates the list and deserialize fills it in place, so the
 * list must be non-null.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 
 * 设置设备SNMP参数请求消息结构体
 * @deprecated
 */
@Deprecated
public class AsnMapIfSetAsnDevSnmpParaReq implements FStruct
{

  public AsnMapIfSetAsnDevSnmpParaReq()
  {
    oSnmpPara = new AsnMapIfSetAsnDevSnmpParaReqSeqOf();
  }

  public AsnMapIfSetAsnDevSnmpParaReq( AsnMapIfSetAsnDevSnmpParaReq src )
  {
    iLoginiUserID = src.iLoginiUserID;
    // src.oSnmpPara must be non-null; the copied list shares its entries with src.
    oSnmpPara = new AsnMapIfSetAsnDevSnmpParaReqSeqOf( src.oSnmpPara );
  }

  public void serialize( Encoder enc ) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    // Written even when it is 0; the decoder reads it unconditionally, so both methods must keep
    // this order.
    enc.serializeInteger( iLoginiUserID );
    oSnmpPara.serialize( enc );
    enc.finishedBy( seq_nr );
  }

  public void deserialize( Decoder dec ) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    iLoginiUserID = dec.deserializeIntegerAsInt();
    // Entries are decoded onto the end of the current list, so decode into a new request.
    oSnmpPara.deserialize( dec );
    dec.finishedBy( seq_nr );
  }

  public void print( PrintStream os, int indent )
  {
    int ii;

    os.println( "-- asn file name: AsnMapIfSetAsnDevSnmpParaReq --" );
    os.println( "{ -- SEQUENCE --" );
    for ( ii = 0; ii < indent + 2; ii++ )
      os.print( ' ' );
    os.print( "iLoginiUserID = " );
    os.print( iLoginiUserID );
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
  public int iLoginiUserID;
  public AsnMapIfSetAsnDevSnmpParaReqSeqOf oSnmpPara; // 要修改的参数结构体数组
}
