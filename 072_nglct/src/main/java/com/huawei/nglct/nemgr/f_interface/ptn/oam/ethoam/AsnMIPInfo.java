package com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Carries one MIP record as an ASN.1 SEQUENCE of four INTEGERs and one nested return code. All
 * five members are mandatory.
 */
@Deprecated
public class AsnMIPInfo implements FStruct
{

  /** the ASN.1 INTEGER mdIndex was mapped into a java BigInteger */
  public  BigInteger  mdIndex; 

  /** the ASN.1 INTEGER mipID was mapped into a java BigInteger */
  public  BigInteger  mipID; 

  /** the ASN.1 INTEGER slotId was mapped into a java BigInteger */
  public  BigInteger  slotId; 

  /** the ASN.1 INTEGER portID was mapped into a java BigInteger */
  public  BigInteger  portID; 

  /** the ASN.1 errorCode was mapped into a java AsnSingleReturn */
  public  AsnSingleReturn  errorCode  = new AsnSingleReturn(); 

  public AsnMIPInfo ()
  {
  } // constructor

  /**
   * The integers are shared with arg, while errorCode is wrapped in a new object.
   */
  public AsnMIPInfo (AsnMIPInfo arg)
  {
    mdIndex = arg.mdIndex;
    mipID = arg.mipID;
    slotId = arg.slotId;
    portID = arg.portID;
    errorCode = new AsnSingleReturn(arg.errorCode);
  } // copy constructor

  /**
   * All members are written without any null check, and the order must match deserialize.
   */
  public void serialize (Encoder enc)  throws  FStruException
  {
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger( mdIndex );
    enc.serializeInteger( mipID );
    enc.serializeInteger( slotId );
    enc.serializeInteger( portID );
    errorCode.serialize( enc );

    enc.finishedBy( seq_nr );
  }

  public void deserialize (Decoder dec)  throws  FStruException
  {
    int seq_nr = dec.deserializeSequence();

    mdIndex = dec.deserializeInteger();
    mipID = dec.deserializeInteger();
    slotId = dec.deserializeInteger();
    portID = dec.deserializeInteger();
    // Decodes into the existing errorCode object. It must be non-null, which holds unless a caller
    // has cleared it.
    errorCode.deserialize( dec );

    dec.finishedBy( seq_nr );
  }

  /**
   * Any null integer member throws a NullPointerException from toString.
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
    os.print ("mipID = ");
      os.print (mipID.toString());
    os.println(',');

    for (int ii=0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print ("slotId = ");
      os.print (slotId.toString());
    os.println(',');

    for (int ii=0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print ("portID = ");
      os.print (portID.toString());
    os.println(',');

    for (int ii=0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print ("errorCode = ");
      errorCode.print (os, indent + 2);
    os.println();

    for (int ii=0; ii < indent; ++ii)
      os.print(' ');
    os.print ('}');
  } // print

  public void print (PrintStream os)
  {
    print (os, 0);
  } // print
} // class AsnMIPInfo
