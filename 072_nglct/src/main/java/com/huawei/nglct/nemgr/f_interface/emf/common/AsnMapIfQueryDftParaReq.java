/*
 * Request holding a login user ID and an optional list of parameter keys, encoded as an ASN.1
 * SEQUENCE in which the ID is a DEFAULT field and the list is OPTIONAL. serialize may leave out
 * either field, and deserialize looks at the next tag to decide whether each one is present.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 
 * 请求消息
 * @deprecated
 */
@Deprecated
public class AsnMapIfQueryDftParaReq implements FStruct
{

  public AsnMapIfQueryDftParaReq()
  {
    iLoginiUserID = 0; // DEFAULT
    lstSnmpPara = null; // OPTIONAL
  }

  public AsnMapIfQueryDftParaReq( AsnMapIfQueryDftParaReq src )
  {
    iLoginiUserID = src.iLoginiUserID;
    // The list goes through its own copy constructor, which shares the element objects; a null
    // list stays null.
    lstSnmpPara = src.lstSnmpPara == null ? null : new AsnMapIfQueryDftParaReqSeqOf( src.lstSnmpPara );
  }

  public void serialize( Encoder enc ) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    // The ID is written when the encoder asks for defaults or when the ID is not 0; for example, 0
    // with serializeDefault false writes nothing.
    if ( enc.serializeDefault() || iLoginiUserID != 0 )
      enc.serializeInteger( iLoginiUserID );
    if ( lstSnmpPara != null )
      lstSnmpPara.serialize( enc );
    enc.finishedBy( seq_nr );
  }

  public void deserialize( Decoder dec ) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // If the next element lacks this tag, the ID is skipped and keeps its current value, which is
    // 0 on a fresh object, so decode into a new instance.
    if ( ! dec.isNextDefault( Decoder.buildTag( 0, 2 ) ) )
      iLoginiUserID = dec.deserializeIntegerAsInt();
    // An absent list leaves lstSnmpPara as it was; a present one is decoded into a newly created
    // list.
    if ( ! dec.isNextOptional( Decoder.buildTag( 0, 16 ) ) ) {
      lstSnmpPara = new AsnMapIfQueryDftParaReqSeqOf();
      lstSnmpPara.deserialize( dec );
    }
    dec.finishedBy( seq_nr );
  }

  public void print( PrintStream os, int indent )
  {
    boolean nonePrinted = true;
    int ii;

    os.println( "-- asn file name: AsnMapIfQueryDftParaReq --" );
    os.println( "{ -- SEQUENCE --" );
    // nonePrinted is cleared before the ID is printed, so a comma always follows the ID, even when
    // no list comes after it.
    nonePrinted = false;
    for ( ii = 0; ii < indent + 2; ii++ )
      os.print( ' ' );
    os.print( "iLoginiUserID = " );
    os.print( iLoginiUserID );
    if ( ! nonePrinted )
      os.println( ',' );
    nonePrinted = false;
    if ( lstSnmpPara != null ) {
      for ( ii = 0; ii < indent + 2; ii++ )
        os.print( ' ' );
      os.print( "lstSnmpPara = " );
      lstSnmpPara.print( os, indent + 2 );
    }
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
  public int iLoginiUserID; // DEFAULT, 登陆用户id，不指定时为0
  public AsnMapIfQueryDftParaReqSeqOf lstSnmpPara; // OPTIONAL, 参数结构体数组
}
