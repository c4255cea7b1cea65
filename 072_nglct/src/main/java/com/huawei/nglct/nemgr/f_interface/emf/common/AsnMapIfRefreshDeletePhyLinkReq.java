/*
 * Request to delete a physical link, carrying one link table entry as the only field of an ASN.1
 * SEQUENCE. Encoding and decoding wrap the entry's own methods in calls that start and end the
 * sequence, and print nests the entry's dump two spaces deeper.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 
 * 删除物理链路请求消息结构体
 * @deprecated
 */
@Deprecated
public class AsnMapIfRefreshDeletePhyLinkReq implements FStruct
{

  public AsnMapIfRefreshDeletePhyLinkReq()
  {
    oLink = new AsnLinkTab();
  }

  public AsnMapIfRefreshDeletePhyLinkReq( AsnMapIfRefreshDeletePhyLinkReq src )
  {
    // Relies on AsnLinkTab's copy constructor, so src.oLink cannot be null.
    oLink = new AsnLinkTab( src.oLink );
  }

  public void serialize( Encoder enc ) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    oLink.serialize( enc );
    enc.finishedBy( seq_nr );
  }

  public void deserialize( Decoder dec ) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // The entry is decoded into the object made by the constructor; setting oLink to null before
    // this call makes it throw.
    oLink.deserialize( dec );
    dec.finishedBy( seq_nr );
  }

  public void print( PrintStream os, int indent )
  {
    int ii;

    os.println( "-- asn file name: AsnMapIfRefreshDeletePhyLinkReq --" );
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
