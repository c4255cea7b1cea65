/*
 * Request to add a physical link, wrapping one link table entry in an ASN.1 SEQUENCE. The
 * constructor creates oLink and deserialize fills that same instance, so oLink must stay non-null
 * for encoding, decoding and printing.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 
 * 添加物理链路请求消息结构体
 * @deprecated
 */
@Deprecated
public class AsnMapIfRefreshAddPhyLinkReq implements FStruct
{

  public AsnMapIfRefreshAddPhyLinkReq()
  {
    oLink = new AsnLinkTab();
  }

  public AsnMapIfRefreshAddPhyLinkReq( AsnMapIfRefreshAddPhyLinkReq src )
  {
    // Copies through AsnLinkTab's copy constructor, so src.oLink must be non-null.
    oLink = new AsnLinkTab( src.oLink );
  }

  public void serialize( Encoder enc ) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    // The link is nested as its own element between the start of the sequence and finishedBy.
    oLink.serialize( enc );
    enc.finishedBy( seq_nr );
  }

  public void deserialize( Decoder dec ) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    oLink.deserialize( dec );
    dec.finishedBy( seq_nr );
  }

  public void print( PrintStream os, int indent )
  {
    int ii;

    os.println( "-- asn file name: AsnMapIfRefreshAddPhyLinkReq --" );
    os.println( "{ -- SEQUENCE --" );
    for ( ii = 0; ii < indent + 2; ii++ )
      os.print( ' ' );
    os.print( "oLink = " );
    oLink.print( os, indent + 2 );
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
  public AsnLinkTab oLink; // 物理链路表
}
