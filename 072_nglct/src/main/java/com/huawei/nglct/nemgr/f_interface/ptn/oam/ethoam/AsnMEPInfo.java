package com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam;

import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam.AsnMepPriList;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Carries one MEP record as an ASN.1 SEQUENCE: eleven mandatory INTEGERs first, then nineteen
 * optional members tagged implicitly with context numbers 0 through 18 in declaration order.
 */
@Deprecated
public class AsnMEPInfo implements FStruct
{

  /** the ASN.1 INTEGER mdIndex was mapped into a java BigInteger */
  public  BigInteger  mdIndex; 

  /** the ASN.1 INTEGER maIndex was mapped into a java BigInteger */
  public  BigInteger  maIndex; 

  /** the ASN.1 INTEGER serviceIndex was mapped into a java BigInteger */
  public  BigInteger  serviceIndex; 

  /** the ASN.1 INTEGER logicPortType was mapped into a java BigInteger */
  public  BigInteger  logicPortType; 

  /** the ASN.1 INTEGER logicPortID was mapped into a java BigInteger */
  public  BigInteger  logicPortID; 

  /** the ASN.1 INTEGER slotID was mapped into a java BigInteger */
  public  BigInteger  slotID; 

  /** the ASN.1 INTEGER portID was mapped into a java BigInteger */
  public  BigInteger  portID; 

  /** the ASN.1 INTEGER vlan was mapped into a java BigInteger */
  public  BigInteger  vlan; 

  /** the ASN.1 INTEGER mepID was mapped into a java BigInteger */
  public  BigInteger  mepID; 

  /** the ASN.1 INTEGER direction was mapped into a java BigInteger */
  public  BigInteger  direction; 

  /** the ASN.1 INTEGER mepType was mapped into a java BigInteger */
  public  BigInteger  mepType; 

  /** the ASN.1 INTEGER ccStatus was mapped into a java BigInteger */
  public  BigInteger  ccStatus  = null; 

  /** the ASN.1 INTEGER lagEnable was mapped into a java BigInteger */
  public  BigInteger  lagEnable  = null; 

  /** the ASN.1 INTEGER aisStatus was mapped into a java BigInteger */
  public  BigInteger  aisStatus  = null; 

  /** the ASN.1 INTEGER aisLevel was mapped into a java BigInteger */
  public  BigInteger  aisLevel  = null; 

  /** the ASN.1 INTEGER aisPeriod was mapped into a java BigInteger */
  public  BigInteger  aisPeriod  = null; 

  /** the ASN.1 INTEGER proactive was mapped into a java BigInteger */
  public  BigInteger  proactive  = null; 

  /** the ASN.1 INTEGER portlinkStatus was mapped into a java BigInteger */
  public  BigInteger  portlinkStatus  = null; 

  /** the ASN.1 INTEGER holdoffTime was mapped into a java BigInteger */
  public  BigInteger  holdoffTime  = null; 

  /** the ASN.1 INTEGER wtrtime was mapped into a java BigInteger */
  public  BigInteger  wtrtime  = null; 

  /** the ASN.1 testInfoList was mapped into a java AsnTestInfoList */
  public  AsnTestInfoList  testInfoList  = null; 

  /** the ASN.1 INTEGER lckStatus was mapped into a java BigInteger */
  public  BigInteger  lckStatus  = null; 

  /** the ASN.1 INTEGER lckLevel was mapped into a java BigInteger */
  public  BigInteger  lckLevel  = null; 

  /** the ASN.1 pri was mapped into a java AsnMepPriList */
  public  AsnMepPriList  pri  = null; 

  /** the ASN.1 INTEGER rmepID was mapped into a java BigInteger */
  public  BigInteger  rmepID  = null; 

  /** the ASN.1 INTEGER asymStatus was mapped into a java BigInteger */
  public  BigInteger  asymStatus  = null; 

  /** the ASN.1 INTEGER peerVlanID was mapped into a java BigInteger */
  public  BigInteger  peerVlanID  = null; 

  /** the ASN.1 INTEGER asymExtStatus was mapped into a java BigInteger */
  public  BigInteger  asymExtStatus  = null; 

  /** the ASN.1 errorCode was mapped into a java AsnSingleReturn */
  public  AsnSingleReturn  errorCode  = null; 

  /** the ASN.1 lagErrorCode was mapped into a java AsnSingleReturn */
  public  AsnSingleReturn  lagErrorCode  = null; 

  /**
   * Leaves every member null, so the mandatory fields must be set before serialize or print is
   * called.
   */
  public AsnMEPInfo ()
  {
  } // constructor

  /**
   * Integer members are shared with arg, while the list and return-code members are wrapped in new
   * objects; arg must not be null.
   */
  public AsnMEPInfo (AsnMEPInfo arg)
  {
    mdIndex = arg.mdIndex;
    maIndex = arg.maIndex;
    serviceIndex = arg.serviceIndex;
    logicPortType = arg.logicPortType;
    logicPortID = arg.logicPortID;
    slotID = arg.slotID;
    portID = arg.portID;
    vlan = arg.vlan;
    mepID = arg.mepID;
    direction = arg.direction;
    mepType = arg.mepType;
    ccStatus = arg.ccStatus;
    lagEnable = arg.lagEnable;
    aisStatus = arg.aisStatus;
    aisLevel = arg.aisLevel;
    aisPeriod = arg.aisPeriod;
    proactive = arg.proactive;
    portlinkStatus = arg.portlinkStatus;
    holdoffTime = arg.holdoffTime;
    wtrtime = arg.wtrtime;
    // A null source list stays null in the copy, so the copy leaves it out of the encoding too.
    testInfoList = arg.testInfoList == null ? null : new AsnTestInfoList(arg.testInfoList);
    lckStatus = arg.lckStatus;
    lckLevel = arg.lckLevel;
    // As with testInfoList, a null source pri stays null in the copy.
    pri = arg.pri == null ? null : new AsnMepPriList(arg.pri);
    rmepID = arg.rmepID;
    asymStatus = arg.asymStatus;
    peerVlanID = arg.peerVlanID;
    asymExtStatus = arg.asymExtStatus;
    // A null source error code stays null in the copy, so it is encoded only if the source had
    // one.
    errorCode = arg.errorCode == null ? null : new AsnSingleReturn(arg.errorCode);
    lagErrorCode = arg.lagErrorCode == null ? null : new AsnSingleReturn(arg.lagErrorCode);
  } // copy constructor

  /**
   * The write order must match deserialize exactly, because the decoder reads the mandatory
   * members by position.
   */
  public void serialize (Encoder enc)  throws  FStruException
  {
    int seq_nr = enc.serializeSequence();

    // The mandatory integers are written without any null check and must all be set.
    enc.serializeInteger( mdIndex );
    enc.serializeInteger( maIndex );
    enc.serializeInteger( serviceIndex );
    enc.serializeInteger( logicPortType );
    enc.serializeInteger( logicPortID );
    enc.serializeInteger( slotID );
    enc.serializeInteger( portID );
    enc.serializeInteger( vlan );
    enc.serializeInteger( mepID );
    enc.serializeInteger( direction );
    enc.serializeInteger( mepType );

    // A null optional member is left out of the encoding. Its tag number must stay equal to the
    // one deserialize checks for.
    if ( ccStatus != null )
    {
      // The implicit context tag takes the place of the universal INTEGER tag for this value only.
      // It is what lets the decoder tell which optional member is present.
      enc.setNextImplicit(Encoder.buildTag(
      2, 0));
      enc.serializeInteger( ccStatus );
    }

    if ( lagEnable != null )
    {
      enc.setNextImplicit(Encoder.buildTag(
      2, 1));
      enc.serializeInteger( lagEnable );
    }

    if ( aisStatus != null )
    {
      enc.setNextImplicit(Encoder.buildTag(
      2, 2));
      enc.serializeInteger( aisStatus );
    }

    if ( aisLevel != null )
    {
      enc.setNextImplicit(Encoder.buildTag(
      2, 3));
      enc.serializeInteger( aisLevel );
    }

    if ( aisPeriod != null )
    {
      enc.setNextImplicit(Encoder.buildTag(
      2, 4));
      enc.serializeInteger( aisPeriod );
    }

    if ( proactive != null )
    {
      enc.setNextImplicit(Encoder.buildTag(
      2, 5));
      enc.serializeInteger( proactive );
    }

    if ( portlinkStatus != null )
    {
      enc.setNextImplicit(Encoder.buildTag(
      2, 6));
      enc.serializeInteger( portlinkStatus );
    }

    if ( holdoffTime != null )
    {
      enc.setNextImplicit(Encoder.buildTag(
      2, 7));
      enc.serializeInteger( holdoffTime );
    }

    if ( wtrtime != null )
    {
      enc.setNextImplicit(Encoder.buildTag(
      2, 8));
      enc.serializeInteger( wtrtime );
    }

    // The implicit tag is set just before the nested list writes its own SEQUENCE OF header, so
    // that header carries context tag 9.
    if ( testInfoList != null )
    {
      enc.setNextImplicit(Encoder.buildTag(
      2, 9));
      testInfoList.serialize( enc );
    }

    if ( lckStatus != null )
    {
      enc.setNextImplicit(Encoder.buildTag(
      2, 10));
      enc.serializeInteger( lckStatus );
    }

    if ( lckLevel != null )
    {
      enc.setNextImplicit(Encoder.buildTag(
      2, 11));
      enc.serializeInteger( lckLevel );
    }

    if ( pri != null )
    {
      enc.setNextImplicit(Encoder.buildTag(
      2, 12));
      pri.serialize( enc );
    }

    if ( rmepID != null )
    {
      enc.setNextImplicit(Encoder.buildTag(
      2, 13));
      enc.serializeInteger( rmepID );
    }

    if ( asymStatus != null )
    {
      enc.setNextImplicit(Encoder.buildTag(
      2, 14));
      enc.serializeInteger( asymStatus );
    }

    if ( peerVlanID != null )
    {
      enc.setNextImplicit(Encoder.buildTag(
      2, 15));
      enc.serializeInteger( peerVlanID );
    }

    if ( asymExtStatus != null )
    {
      enc.setNextImplicit(Encoder.buildTag(
      2, 16));
      enc.serializeInteger( asymExtStatus );
    }

    // Both error codes are nested structures under tags 17 and 18. Their order must stay the same
    // in deserialize.
    if ( errorCode != null )
    {
      enc.setNextImplicit(Encoder.buildTag(
      2, 17));
      errorCode.serialize( enc );
    }

    if ( lagErrorCode != null )
    {
      enc.setNextImplicit(Encoder.buildTag(
      2, 18));
      lagErrorCode.serialize( enc );
    }

    // This closes the SEQUENCE opened by serializeSequence, using the handle it returned.
    enc.finishedBy( seq_nr );
  }

  /**
   * Reads into this instance. Mandatory members are overwritten, but an optional member that is
   * absent keeps its previous value rather than being reset to null.
   */
  public void deserialize (Decoder dec)  throws  FStruException
  {
    int seq_nr = dec.deserializeSequence();

    // Reading is positional: these eleven calls must stay in the same order as in serialize.
    mdIndex = dec.deserializeInteger();
    maIndex = dec.deserializeInteger();
    serviceIndex = dec.deserializeInteger();
    logicPortType = dec.deserializeInteger();
    logicPortID = dec.deserializeInteger();
    slotID = dec.deserializeInteger();
    portID = dec.deserializeInteger();
    vlan = dec.deserializeInteger();
    mepID = dec.deserializeInteger();
    direction = dec.deserializeInteger();
    mepType = dec.deserializeInteger();

    // isNextOptional is true when the expected tag is not next, so the body runs only if the
    // member is present.
    if ( ! dec.isNextOptional( Decoder.buildTag(
            2, 0)) )
    {
      // The implicit tag is announced again so the integer decoder accepts the context tag in
      // place of the universal INTEGER tag.
      dec.setNextImplicit( Decoder.buildTag(
              2, 0));
      ccStatus =
          dec.deserializeInteger();
    }

    if ( ! dec.isNextOptional( Decoder.buildTag(
            2, 1)) )
    {
      dec.setNextImplicit( Decoder.buildTag(
              2, 1));
      lagEnable =
          dec.deserializeInteger();
    }

    if ( ! dec.isNextOptional( Decoder.buildTag(
            2, 2)) )
    {
      dec.setNextImplicit( Decoder.buildTag(
              2, 2));
      aisStatus =
          dec.deserializeInteger();
    }

    if ( ! dec.isNextOptional( Decoder.buildTag(
            2, 3)) )
    {
      dec.setNextImplicit( Decoder.buildTag(
              2, 3));
      aisLevel =
          dec.deserializeInteger();
    }

    if ( ! dec.isNextOptional( Decoder.buildTag(
            2, 4)) )
    {
      dec.setNextImplicit( Decoder.buildTag(
              2, 4));
      aisPeriod =
          dec.deserializeInteger();
    }

    if ( ! dec.isNextOptional( Decoder.buildTag(
            2, 5)) )
    {
      dec.setNextImplicit( Decoder.buildTag(
              2, 5));
      proactive =
          dec.deserializeInteger();
    }

    if ( ! dec.isNextOptional( Decoder.buildTag(
            2, 6)) )
    {
      dec.setNextImplicit( Decoder.buildTag(
              2, 6));
      portlinkStatus =
          dec.deserializeInteger();
    }

    if ( ! dec.isNextOptional( Decoder.buildTag(
            2, 7)) )
    {
      dec.setNextImplicit( Decoder.buildTag(
              2, 7));
      holdoffTime =
          dec.deserializeInteger();
    }

    if ( ! dec.isNextOptional( Decoder.buildTag(
            2, 8)) )
    {
      dec.setNextImplicit( Decoder.buildTag(
              2, 8));
      wtrtime =
          dec.deserializeInteger();
    }

    if ( ! dec.isNextOptional( Decoder.buildTag(
            2, 9)) )
    {
      // A new list is created only when the member is present, so a missing list stays at its old
      // value or null.
      testInfoList = new AsnTestInfoList();
      dec.setNextImplicit( Decoder.buildTag(
              2, 9));
      testInfoList.deserialize( dec );
    }

    if ( ! dec.isNextOptional( Decoder.buildTag(
            2, 10)) )
    {
      dec.setNextImplicit( Decoder.buildTag(
              2, 10));
      lckStatus =
          dec.deserializeInteger();
    }

    if ( ! dec.isNextOptional( Decoder.buildTag(
            2, 11)) )
    {
      dec.setNextImplicit( Decoder.buildTag(
              2, 11));
      lckLevel =
          dec.deserializeInteger();
    }

    if ( ! dec.isNextOptional( Decoder.buildTag(
            2, 12)) )
    {
      // As with testInfoList, pri is created only when tag 12 is next.
      pri = new AsnMepPriList();
      dec.setNextImplicit( Decoder.buildTag(
              2, 12));
      pri.deserialize( dec );
    }

    if ( ! dec.isNextOptional( Decoder.buildTag(
            2, 13)) )
    {
      dec.setNextImplicit( Decoder.buildTag(
              2, 13));
      rmepID =
          dec.deserializeInteger();
    }

    if ( ! dec.isNextOptional( Decoder.buildTag(
            2, 14)) )
    {
      dec.setNextImplicit( Decoder.buildTag(
              2, 14));
      asymStatus =
          dec.deserializeInteger();
    }

    if ( ! dec.isNextOptional( Decoder.buildTag(
            2, 15)) )
    {
      dec.setNextImplicit( Decoder.buildTag(
              2, 15));
      peerVlanID =
          dec.deserializeInteger();
    }

    if ( ! dec.isNextOptional( Decoder.buildTag(
            2, 16)) )
    {
      dec.setNextImplicit( Decoder.buildTag(
              2, 16));
      asymExtStatus =
          dec.deserializeInteger();
    }

    if ( ! dec.isNextOptional( Decoder.buildTag(
            2, 17)) )
    {
      // Each error code gets a new holder before decoding, so an earlier holder is never filled in
      // place.
      errorCode = new AsnSingleReturn();
      dec.setNextImplicit( Decoder.buildTag(
              2, 17));
      errorCode.deserialize( dec );
    }

    if ( ! dec.isNextOptional( Decoder.buildTag(
            2, 18)) )
    {
      lagErrorCode = new AsnSingleReturn();
      dec.setNextImplicit( Decoder.buildTag(
              2, 18));
      lagErrorCode.deserialize( dec );
    }

    // This ends the SEQUENCE opened by deserializeSequence, using its handle.
    dec.finishedBy( seq_nr );
  }

  /**
   * Writes an indented, human-readable dump. Any null mandatory member throws a
   * NullPointerException from toString.
   */
  public void print (PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");

    for (int ii=0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print ("mdIndex = ");
      os.print (mdIndex.toString());
    os.println(',');

    for (int ii=0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print ("maIndex = ");
      os.print (maIndex.toString());
    os.println(',');

    for (int ii=0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print ("serviceIndex = ");
      os.print (serviceIndex.toString());
    os.println(',');

    for (int ii=0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print ("logicPortType = ");
      os.print (logicPortType.toString());
    os.println(',');

    for (int ii=0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print ("logicPortID = ");
      os.print (logicPortID.toString());
    os.println(',');

    for (int ii=0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print ("slotID = ");
      os.print (slotID.toString());
    os.println(',');

    for (int ii=0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print ("portID = ");
      os.print (portID.toString());
    os.println(',');

    for (int ii=0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print ("vlan = ");
      os.print (vlan.toString());
    os.println(',');

    for (int ii=0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print ("mepID = ");
      os.print (mepID.toString());
    os.println(',');

    for (int ii=0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print ("direction = ");
      os.print (direction.toString());
    os.println(',');

    // Unlike the other members, this line gets no indentation.
    os.print ("mepType  = ");
      os.print (mepType.toString());
    os.println(',');

    // A null optional member still leaves a bare comma line behind it.
    if (ccStatus != null)
    {
      for (int ii=0; ii < indent + 2; ++ii)
        os.print(' ');
      os.print ("ccStatus = ");
        os.print (ccStatus.toString());
    }
    os.println(',');

    if (lagEnable != null)
    {
      for (int ii=0; ii < indent + 2; ++ii)
        os.print(' ');
      os.print ("lagEnable = ");
        os.print (lagEnable.toString());
    }
    os.println(',');

    if (aisStatus != null)
    {
      for (int ii=0; ii < indent + 2; ++ii)
        os.print(' ');
      os.print ("aisStatus = ");
        os.print (aisStatus.toString());
    }
    os.println(',');

    if (aisLevel != null)
    {
      for (int ii=0; ii < indent + 2; ++ii)
        os.print(' ');
      os.print ("aisLevel = ");
        os.print (aisLevel.toString());
    }
    os.println(',');

    if (aisPeriod != null)
    {
      for (int ii=0; ii < indent + 2; ++ii)
        os.print(' ');
      os.print ("aisPeriod = ");
        os.print (aisPeriod.toString());
    }
    os.println(',');

    if (proactive != null)
    {
      for (int ii=0; ii < indent + 2; ++ii)
        os.print(' ');
      os.print ("proactive = ");
        os.print (proactive.toString());
    }
    os.println(',');

    if (portlinkStatus != null)
    {
      for (int ii=0; ii < indent + 2; ++ii)
        os.print(' ');
      os.print ("portlinkStatus = ");
        os.print (portlinkStatus.toString());
    }
    os.println(',');

    if (holdoffTime != null)
    {
      for (int ii=0; ii < indent + 2; ++ii)
        os.print(' ');
      os.print ("holdoffTime = ");
        os.print (holdoffTime.toString());
    }
    os.println(',');

    if (wtrtime != null)
    {
      for (int ii=0; ii < indent + 2; ++ii)
        os.print(' ');
      os.print ("wtrtime = ");
        os.print (wtrtime.toString());
    }
    os.println(',');

    if (testInfoList != null)
    {
      for (int ii=0; ii < indent + 2; ++ii)
        os.print(' ');
      os.print ("testInfoList = ");
        testInfoList.print (os, indent + 2);
    }
    os.println(',');

    if (lckStatus != null)
    {
      for (int ii=0; ii < indent + 2; ++ii)
        os.print(' ');
      os.print ("lckStatus = ");
        os.print (lckStatus.toString());
    }
    os.println(',');

    if (lckLevel != null)
    {
      for (int ii=0; ii < indent + 2; ++ii)
        os.print(' ');
      os.print ("lckLevel = ");
        os.print (lckLevel.toString());
    }
    os.println(',');

    if (pri != null)
    {
      for (int ii=0; ii < indent + 2; ++ii)
        os.print(' ');
      os.print ("pri = ");
        pri.print (os, indent + 2);
    }
    os.println(',');

    if (rmepID != null)
    {
      for (int ii=0; ii < indent + 2; ++ii)
        os.print(' ');
      os.print ("rmepID = ");
        os.print (rmepID.toString());
    }
    os.println(',');

    if (asymStatus != null)
    {
      for (int ii=0; ii < indent + 2; ++ii)
        os.print(' ');
      os.print ("asymStatus = ");
        os.print (asymStatus.toString());
    }
    os.println(',');

    if (peerVlanID != null)
    {
      for (int ii=0; ii < indent + 2; ++ii)
        os.print(' ');
      os.print ("peerVlanID = ");
        os.print (peerVlanID.toString());
    }
    os.println(',');

    if (asymExtStatus != null)
    {
      for (int ii=0; ii < indent + 2; ++ii)
        os.print(' ');
      os.print ("asymExtStatus = ");
        os.print (asymExtStatus.toString());
    }
    os.println(',');

    if (errorCode != null)
    {
      for (int ii=0; ii < indent + 2; ++ii)
        os.print(' ');
      os.print ("errorCode = ");
        errorCode.print (os, indent + 2);
    }
    os.println(',');

    // The last member is followed by a newline rather than a comma.
    if (lagErrorCode != null)
    {
      for (int ii=0; ii < indent + 2; ++ii)
        os.print(' ');
      os.print ("lagErrorCode = ");
        lagErrorCode.print (os, indent + 2);
    }
    os.println();

    // The closing brace is indented to the caller's level and gets no newline, so the caller
    // controls what follows it.
    for (int ii=0; ii < indent; ++ii)
      os.print(' ');
    os.print ('}');
  } // print

  public void print (PrintStream os)
  {
    print (os, 0);
  } // print
} // class AsnMEPInfo
