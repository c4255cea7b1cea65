/*
 * Holds one record of integers, an octet string, a nested key, three lists and six optional
 * fields. It encodes the record into an fstru Encoder as one sequence and reads it back from a
 * Decoder, and it renders the record as indented text. serialize and deserialize walk the fields
 * in declaration order, and each optional field is marked with its own implicit tag, so the two
 * methods must stay in step. Nested records and lists take part through their own serialize,
 * deserialize and print calls. toString captures print's output.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnVrrpVrInfo
implements FStruct
{
  /**
   * Created up front, like the three lists below, because deserialize fills these existing
   * instances instead of allocating new ones.
   */
  public QAsnSdnVrrpVrKey oVrKey = new QAsnSdnVrrpVrKey();
  public BigInteger iVrType;
  public BigInteger iPreempt;
  public BigInteger iDelay;
  public BigInteger iPriorityRun;
  public BigInteger iPriorityConfig;
  public BigInteger iAdvertise;
  public BigInteger iStatus;
  public BigInteger iMgrVrID;
  /**
   * The optional fields use null for absent. In declaration order they carry implicit tags (2, 0)
   * to (2, 5): oMgrVrIfKey, oVrIfUNIInfo, iOperResult, iOperMask, poUnflowdown and poVrrpBackupID.
   */
  public QAsnSdnCtpKey oMgrVrIfKey = null;
  public BigInteger iAuth;
  public byte[] strAuth;
  public QAsnSdnCommonUNIInfo oVrIfUNIInfo = null;
  public QAsnStrList lstVrIP = new QAsnStrList();
  public BigInteger iOperResult = null;
  public QAsnSdnCommonUNITrackVrInfoList lstIfTrackMgrVr = new QAsnSdnCommonUNITrackVrInfoList();
  public QAsnSdnVrrpVrTrackIfList lstTrackIf = new QAsnSdnVrrpVrTrackIfList();
  public BigInteger iOperMask = null;
  public BigInteger ignoreIfDown;
  public BigInteger degradeCost;
  /**
   * Held as Integer but encoded as an integer value. serialize widens it with BigInteger.valueOf,
   * and deserialize narrows it with intValue, which keeps only the low 32 bits of a larger number.
   */
  public Integer poUnflowdown = null;
  public BigInteger poVrrpBackupID = null;


  public QAsnSdnVrrpVrInfo ()
  {
  }

  public QAsnSdnVrrpVrInfo(QAsnSdnVrrpVrInfo arg)
  {
    // Nested records and lists are copied through their own copy constructors. The immutable
    // BigInteger and Integer values are shared.
    this.oVrKey = new QAsnSdnVrrpVrKey( arg.oVrKey );
    this.iVrType = arg.iVrType;
    this.iPreempt = arg.iPreempt;
    this.iDelay = arg.iDelay;
    this.iPriorityRun = arg.iPriorityRun;
    this.iPriorityConfig = arg.iPriorityConfig;
    this.iAdvertise = arg.iAdvertise;
    this.iStatus = arg.iStatus;
    this.iMgrVrID = arg.iMgrVrID;
    if (arg.oMgrVrIfKey != null)
    {
      this.oMgrVrIfKey = new QAsnSdnCtpKey( arg.oMgrVrIfKey );
    }
    this.iAuth = arg.iAuth;
    // strAuth is copied into a new array and must be non-null, or this throws
    // NullPointerException.
    this.strAuth = new byte[arg.strAuth.length];
    System.arraycopy(arg.strAuth, 0, this.strAuth, 0, arg.strAuth.length);
    if (arg.oVrIfUNIInfo != null)
    {
      this.oVrIfUNIInfo = new QAsnSdnCommonUNIInfo( arg.oVrIfUNIInfo );
    }
    this.lstVrIP = new QAsnStrList( arg.lstVrIP );
    if (arg.iOperResult != null)
    {
      this.iOperResult = arg.iOperResult;
    }
    this.lstIfTrackMgrVr = new QAsnSdnCommonUNITrackVrInfoList( arg.lstIfTrackMgrVr );
    this.lstTrackIf = new QAsnSdnVrrpVrTrackIfList( arg.lstTrackIf );
    if (arg.iOperMask != null)
    {
      this.iOperMask = arg.iOperMask;
    }
    this.ignoreIfDown = arg.ignoreIfDown;
    this.degradeCost = arg.degradeCost;
    if (arg.poUnflowdown != null)
    {
      this.poUnflowdown = arg.poUnflowdown;
    }
    if (arg.poVrrpBackupID != null)
    {
      this.poVrrpBackupID = arg.poVrrpBackupID;
    }
  }

  public void serialize(Encoder enc)
  throws FStruException
  {
    // The order of the calls below is the wire order and must match deserialize exactly. A
    // mandatory field moved in only one of the two methods would be read into the wrong member.
    int seq_nr = enc.serializeSequence();
    this.oVrKey.serialize( enc );
    enc.serializeInteger( this.iVrType );
    enc.serializeInteger( this.iPreempt );
    enc.serializeInteger( this.iDelay );
    enc.serializeInteger( this.iPriorityRun );
    enc.serializeInteger( this.iPriorityConfig );
    enc.serializeInteger( this.iAdvertise );
    enc.serializeInteger( this.iStatus );
    enc.serializeInteger( this.iMgrVrID );
    if (this.oMgrVrIfKey != null)
    {
      // An optional field is written only when non-null, preceded by its implicit tag so the
      // reader can recognise which optional value comes next.
      enc.setNextImplicit(Encoder.buildTag( 2, 0 ) );
      this.oMgrVrIfKey.serialize(enc);
    }
    enc.serializeInteger( this.iAuth );
    enc.serializeOctetString(this.strAuth);
    if (this.oVrIfUNIInfo != null)
    {
      enc.setNextImplicit(Encoder.buildTag( 2, 1 ) );
      this.oVrIfUNIInfo.serialize(enc);
    }
    this.lstVrIP.serialize( enc );
    if (this.iOperResult != null)
    {
      enc.setNextImplicit(Encoder.buildTag( 2, 2 ) );
      enc.serializeInteger(this.iOperResult);
    }
    this.lstIfTrackMgrVr.serialize( enc );
    this.lstTrackIf.serialize( enc );
    if (this.iOperMask != null)
    {
      enc.setNextImplicit(Encoder.buildTag( 2, 3 ) );
      enc.serializeInteger(this.iOperMask);
    }
    enc.serializeInteger( this.ignoreIfDown );
    enc.serializeInteger( this.degradeCost );
    if (this.poUnflowdown != null)
    {
      enc.setNextImplicit(Encoder.buildTag( 2, 4 ) );
      // Example: a poUnflowdown of 7 is written as the integer 7 under tag (2, 4).
      enc.serializeInteger(BigInteger.valueOf(this.poUnflowdown));
    }
    if (this.poVrrpBackupID != null)
    {
      enc.setNextImplicit(Encoder.buildTag( 2, 5 ) );
      enc.serializeInteger(this.poVrrpBackupID);
    }
    enc.finishedBy( seq_nr );
  }

  public void deserialize(Decoder dec)
  throws FStruException
  {
    int seq_nr =  dec.deserializeSequence();
    // Reads into the key and list instances created by the field initializers rather than into new
    // objects.
    this.oVrKey.deserialize( dec );
    this.iVrType = dec.deserializeInteger();
    this.iPreempt = dec.deserializeInteger();
    this.iDelay = dec.deserializeInteger();
    this.iPriorityRun = dec.deserializeInteger();
    this.iPriorityConfig = dec.deserializeInteger();
    this.iAdvertise = dec.deserializeInteger();
    this.iStatus = dec.deserializeInteger();
    this.iMgrVrID = dec.deserializeInteger();
    // A false result from isNextOptional means the tagged field is present, so the object is
    // created and read under the same tag. When the field is absent it keeps its earlier value,
    // which is null on a fresh instance.
    if (!dec.isNextOptional( Decoder.buildTag( 2, 0 ) ))
      {
        this.oMgrVrIfKey =  new QAsnSdnCtpKey();
        dec.setNextImplicit(Decoder.buildTag( 2, 0 ) );
        this.oMgrVrIfKey.deserialize(dec);
      }
    this.iAuth = dec.deserializeInteger();
    this.strAuth = dec.deserializeOctetString();
    if (!dec.isNextOptional( Decoder.buildTag( 2, 1 ) ))
      {
        this.oVrIfUNIInfo =  new QAsnSdnCommonUNIInfo();
        dec.setNextImplicit(Decoder.buildTag( 2, 1 ) );
        this.oVrIfUNIInfo.deserialize(dec);
      }
    this.lstVrIP.deserialize( dec );
    if (!dec.isNextOptional( Decoder.buildTag( 2, 2 ) ))
      {
        dec.setNextImplicit(Decoder.buildTag( 2, 2 ) );
        this.iOperResult = dec.deserializeInteger();
      }
    this.lstIfTrackMgrVr.deserialize( dec );
    this.lstTrackIf.deserialize( dec );
    if (!dec.isNextOptional( Decoder.buildTag( 2, 3 ) ))
      {
        dec.setNextImplicit(Decoder.buildTag( 2, 3 ) );
        this.iOperMask = dec.deserializeInteger();
      }
    this.ignoreIfDown = dec.deserializeInteger();
    this.degradeCost = dec.deserializeInteger();
    if (!dec.isNextOptional( Decoder.buildTag( 2, 4 ) ))
      {
        // Starts at 0 so that the field is non-null, and so marked present, even if the decoder
        // hands back null. Otherwise the decoded value is narrowed to an int.
        this.poUnflowdown = new Integer(0);
        dec.setNextImplicit(Decoder.buildTag( 2, 4 ) );
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
          this.poUnflowdown = bi.intValue();
          }
      }
    if (!dec.isNextOptional( Decoder.buildTag( 2, 5 ) ))
      {
        dec.setNextImplicit(Decoder.buildTag( 2, 5 ) );
        this.poVrrpBackupID = dec.deserializeInteger();
      }
    // Closes the sequence opened at the start, after every field including the optional ones.
    dec.finishedBy( seq_nr );
  }

  /**
   * Writes one "name = value" line per field at indent + 2, with nested records and lists printed
   * at that deeper indent. The closing brace goes at the caller's indent. Null optional fields are
   * left out, and every mandatory BigInteger must be non-null, or its toString call throws
   * NullPointerException.
   */
  public void print(PrintStream os, int indent)
  {
    int ii;
    os.println("{ -- SEQUENCE --" );
    for (ii = 0; ii < indent + 2 ; ii++)
      os.print(' ');
    os.print("oVrKey = " );
    // The nested print writes its own header line and ends with '}' and no newline, so the comma
    // that follows lands on the brace line.
    this.oVrKey.print(os, indent + 2);
    os.println(',');
    for (ii = 0; ii < indent + 2 ; ii++)
      os.print(' ');
    os.print("iVrType = " );
    os.print(this.iVrType.toString());
    os.println(',');
    for (ii = 0; ii < indent + 2 ; ii++)
      os.print(' ');
    os.print("iPreempt = " );
    os.print(this.iPreempt.toString());
    os.println(',');
    for (ii = 0; ii < indent + 2 ; ii++)
      os.print(' ');
    os.print("iDelay = " );
    os.print(this.iDelay.toString());
    os.println(',');
    for (ii = 0; ii < indent + 2 ; ii++)
      os.print(' ');
    os.print("iPriorityRun = " );
    os.print(this.iPriorityRun.toString());
    os.println(',');
    for (ii = 0; ii < indent + 2 ; ii++)
      os.print(' ');
    os.print("iPriorityConfig = " );
    os.print(this.iPriorityConfig.toString());
    os.println(',');
    for (ii = 0; ii < indent + 2 ; ii++)
      os.print(' ');
    os.print("iAdvertise = " );
    os.print(this.iAdvertise.toString());
    os.println(',');
    for (ii = 0; ii < indent + 2 ; ii++)
      os.print(' ');
    os.print("iStatus = " );
    os.print(this.iStatus.toString());
    os.println(',');
    for (ii = 0; ii < indent + 2 ; ii++)
      os.print(' ');
    os.print("iMgrVrID = " );
    os.print(this.iMgrVrID.toString());
    os.println(',');
    if (this.oMgrVrIfKey != null)
    {
      for (ii = 0; ii < indent + 2 ; ii++)
        os.print(' ');
      os.print("oMgrVrIfKey = " );
      this.oMgrVrIfKey.print(os, indent + 2);
      os.println(',');
    }
    for (ii = 0; ii < indent + 2 ; ii++)
      os.print(' ');
    os.print("iAuth = " );
    os.print(this.iAuth.toString());
    os.println(',');
    for (ii = 0; ii < indent + 2 ; ii++)
      os.print(' ');
    os.print("strAuth = " );
    os.print(FStruFormat.convertToString(this.strAuth));
    os.println(',');
    if (this.oVrIfUNIInfo != null)
    {
      for (ii = 0; ii < indent + 2 ; ii++)
        os.print(' ');
      os.print("oVrIfUNIInfo = " );
      this.oVrIfUNIInfo.print(os, indent + 2);
      os.println(',');
    }
    for (ii = 0; ii < indent + 2 ; ii++)
      os.print(' ');
    os.print("lstVrIP = " );
    this.lstVrIP.print(os, indent + 2);
    os.println(',');
    if (this.iOperResult != null)
    {
      for (ii = 0; ii < indent + 2 ; ii++)
        os.print(' ');
      os.print("iOperResult = " );
      os.print(this.iOperResult.toString());
      os.println(',');
    }
    for (ii = 0; ii < indent + 2 ; ii++)
      os.print(' ');
    os.print("lstIfTrackMgrVr = " );
    this.lstIfTrackMgrVr.print(os, indent + 2);
    os.println(',');
    for (ii = 0; ii < indent + 2 ; ii++)
      os.print(' ');
    os.print("lstTrackIf = " );
    this.lstTrackIf.print(os, indent + 2);
    os.println(',');
    if (this.iOperMask != null)
    {
      for (ii = 0; ii < indent + 2 ; ii++)
        os.print(' ');
      os.print("iOperMask = " );
      os.print(this.iOperMask.toString());
      os.println(',');
    }
    for (ii = 0; ii < indent + 2 ; ii++)
      os.print(' ');
    os.print("ignoreIfDown = " );
    os.print(this.ignoreIfDown.toString());
    os.println(',');
    for (ii = 0; ii < indent + 2 ; ii++)
      os.print(' ');
    os.print("degradeCost = " );
    os.print(this.degradeCost.toString());
    os.println(',');
    // Printed through Integer.toString, so its output matches the BigInteger fields.
    if (this.poUnflowdown != null)
    {
      for (ii = 0; ii < indent + 2 ; ii++)
        os.print(' ');
      os.print("poUnflowdown = " );
      os.print(this.poUnflowdown.toString());
      os.println(',');
    }
    if (this.poVrrpBackupID != null)
    {
      for (ii = 0; ii < indent + 2 ; ii++)
        os.print(' ');
      os.print("poVrrpBackupID = " );
      os.print(this.poVrrpBackupID.toString());
      os.println("");
    }
    for (ii = 0; ii < indent ; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    this.print(os, 0);
  }

  public String toString()
  {
    // Renders print() into memory. Closing the PrintStream flushes it before conversion with the
    // platform default charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
}
