/*
 * Holds one record of seventeen integer fields, a byte-string name and an optional slice number,
 * and moves it to and from an encoded sequence through the fstru Encoder and Decoder. serialize
 * and deserialize walk the fields in the same fixed order inside one sequence, so the two must
 * change together. The slice number is written only when set, under a tag both methods build the
 * same way. print renders the record as indented text, and toString captures that text into a
 * string.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnPwe3Base implements FStruct
{
  /**
   * Every int field starts at -1 in the default constructor. deserialize overwrites a field only
   * when the decoder returns a non-null value, so -1 survives for any integer the decoder gives
   * back as null.
   */
  public int icID;
  public int iSrcNeID;
  public int iSnkNeID;
  public int iAlarmStatus;
  public int iAuditStatus;
  public int iCACStatus;
  public int iDeployStatus;
  public int iRunningStatus;
  public int iEnableStatus;
  public int iTrailMorph;
  public int iTrailType;
  public int iProtectType;
  public int iPGSwitchStatus;
  public int iPGApsStatus;
  public int iCompositedID;
  public int iServiceIfID;
  public int iCustomerID;
  /**
   * Raw name bytes with no default, so the field is null until it is assigned or decoded; the copy
   * constructor reads its length and therefore needs it non-null.
   */
  public byte[] strCustomName;
  /**
   * Optional value: null means serialize skips it and print leaves out its line.
   */
  public Integer poSliceID;

  public QAsnSdnPwe3Base()
  {
    this.icID = -1;
    this.iSrcNeID = -1;
    this.iSnkNeID = -1;
    this.iAlarmStatus = -1;
    this.iAuditStatus = -1;
    this.iCACStatus = -1;
    this.iDeployStatus = -1;
    this.iRunningStatus = -1;
    this.iEnableStatus = -1;
    this.iTrailMorph = -1;
    this.iTrailType = -1;
    this.iProtectType = -1;
    this.iPGSwitchStatus = -1;
    this.iPGApsStatus = -1;
    this.iCompositedID = -1;
    this.iServiceIfID = -1;
    this.iCustomerID = -1;

    this.poSliceID = null;
  }

  public QAsnSdnPwe3Base(QAsnSdnPwe3Base par)
  {
    this.icID = par.icID;
    this.iSrcNeID = par.iSrcNeID;
    this.iSnkNeID = par.iSnkNeID;
    this.iAlarmStatus = par.iAlarmStatus;
    this.iAuditStatus = par.iAuditStatus;
    this.iCACStatus = par.iCACStatus;
    this.iDeployStatus = par.iDeployStatus;
    this.iRunningStatus = par.iRunningStatus;
    this.iEnableStatus = par.iEnableStatus;
    this.iTrailMorph = par.iTrailMorph;
    this.iTrailType = par.iTrailType;
    this.iProtectType = par.iProtectType;
    this.iPGSwitchStatus = par.iPGSwitchStatus;
    this.iPGApsStatus = par.iPGApsStatus;
    this.iCompositedID = par.iCompositedID;
    this.iServiceIfID = par.iServiceIfID;
    this.iCustomerID = par.iCustomerID;
    // A new array keeps later edits to one record's name bytes from showing in the other; a null
    // name in par makes this line throw NullPointerException.
    this.strCustomName = new byte[par.strCustomName.length];
    System.arraycopy(par.strCustomName, 0, this.strCustomName, 0, par.strCustomName.length);

    // Integer is immutable, so sharing the reference is enough; when par has no slice number, the
    // field keeps its default of null.
    if (par.poSliceID != null)
      this.poSliceID = par.poSliceID;
  }

  /**
   * Writes all seventeen integers in declaration order, then the name bytes, then the slice number
   * if present, all inside one sequence. deserialize reads in exactly this order, so reordering
   * either side breaks decoding.
   */
  public void serialize(Encoder enc)
    throws FStruException
  {
    // The returned handle identifies the open sequence and must be passed to finishedBy once every
    // member is written.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(this.icID));
    enc.serializeInteger(BigInteger.valueOf(this.iSrcNeID));
    enc.serializeInteger(BigInteger.valueOf(this.iSnkNeID));
    enc.serializeInteger(BigInteger.valueOf(this.iAlarmStatus));
    enc.serializeInteger(BigInteger.valueOf(this.iAuditStatus));
    enc.serializeInteger(BigInteger.valueOf(this.iCACStatus));
    enc.serializeInteger(BigInteger.valueOf(this.iDeployStatus));
    enc.serializeInteger(BigInteger.valueOf(this.iRunningStatus));
    enc.serializeInteger(BigInteger.valueOf(this.iEnableStatus));
    enc.serializeInteger(BigInteger.valueOf(this.iTrailMorph));
    enc.serializeInteger(BigInteger.valueOf(this.iTrailType));
    enc.serializeInteger(BigInteger.valueOf(this.iProtectType));
    enc.serializeInteger(BigInteger.valueOf(this.iPGSwitchStatus));
    enc.serializeInteger(BigInteger.valueOf(this.iPGApsStatus));
    enc.serializeInteger(BigInteger.valueOf(this.iCompositedID));
    enc.serializeInteger(BigInteger.valueOf(this.iServiceIfID));
    enc.serializeInteger(BigInteger.valueOf(this.iCustomerID));
    enc.serializeOctetString(this.strCustomName);

    // Left out entirely when null, so the encoded sequence then ends after the name bytes.
    if (this.poSliceID != null)
    {
      // The tag is set just before the integer, so the slice number is written under the same tag
      // that deserialize tests for and sets before reading.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(this.poSliceID.intValue()));
    }

    enc.finishedBy(seq_nr);
  }

  /**
   * Fills this object in place from the decoder, reading members in the order serialize wrote
   * them; fields the decoder yields as null keep whatever value they held before the call.
   */
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // intValue keeps only the low 32 bits of the BigInteger, so a decoded 4294967301 (2^32 + 5)
    // would become 5.
    BigInteger biIcID = dec.deserializeInteger();
    if (null != biIcID)
    {
      this.icID = biIcID.intValue();
    }

    BigInteger biSrcNeID = dec.deserializeInteger();
    if (null != biSrcNeID)
    {
      this.iSrcNeID = biSrcNeID.intValue();
    }

    BigInteger biSnkNeID = dec.deserializeInteger();
    if (null != biSnkNeID)
    {
      this.iSnkNeID = biSnkNeID.intValue();
    }

    BigInteger biAlarmStatus = dec.deserializeInteger();
    if (null != biAlarmStatus)
    {
      this.iAlarmStatus = biAlarmStatus.intValue();
    }

    BigInteger biAuditStatus = dec.deserializeInteger();
    if (null != biAuditStatus)
    {
      this.iAuditStatus = biAuditStatus.intValue();
    }

    BigInteger biCACStatus = dec.deserializeInteger();
    if (null != biCACStatus)
    {
      this.iCACStatus = biCACStatus.intValue();
    }

    BigInteger biDeployStatus = dec.deserializeInteger();
    if (null != biDeployStatus)
    {
      this.iDeployStatus = biDeployStatus.intValue();
    }

    BigInteger biRunningStatus = dec.deserializeInteger();
    if (null != biRunningStatus)
    {
      this.iRunningStatus = biRunningStatus.intValue();
    }

    BigInteger biEnableStatus = dec.deserializeInteger();
    if (null != biEnableStatus)
    {
      this.iEnableStatus = biEnableStatus.intValue();
    }

    BigInteger biTrailMorph = dec.deserializeInteger();
    if (null != biTrailMorph)
    {
      this.iTrailMorph = biTrailMorph.intValue();
    }

    BigInteger biTrailType = dec.deserializeInteger();
    if (null != biTrailType)
    {
      this.iTrailType = biTrailType.intValue();
    }

    BigInteger biProtectType = dec.deserializeInteger();
    if (null != biProtectType)
    {
      this.iProtectType = biProtectType.intValue();
    }

    BigInteger biPGSwitchStatus = dec.deserializeInteger();
    if (null != biPGSwitchStatus)
    {
      this.iPGSwitchStatus = biPGSwitchStatus.intValue();
    }

    BigInteger biPGApsStatus = dec.deserializeInteger();
    if (null != biPGApsStatus)
    {
      this.iPGApsStatus = biPGApsStatus.intValue();
    }

    BigInteger biCompositedID = dec.deserializeInteger();
    if (null != biCompositedID)
    {
      this.iCompositedID = biCompositedID.intValue();
    }

    BigInteger biServiceIfID = dec.deserializeInteger();
    if (null != biServiceIfID)
    {
      this.iServiceIfID = biServiceIfID.intValue();
    }

    BigInteger biCustomerID = dec.deserializeInteger();
    if (null != biCustomerID)
    {
      this.iCustomerID = biCustomerID.intValue();
    }

    // Whatever the decoder returns, including null, replaces any earlier name bytes.
    this.strCustomName = dec.deserializeOctetString();

    // The slice number is read only when isNextOptional returns false for the slice tag. Otherwise
    // poSliceID is not touched and keeps its prior value, which is null for a freshly built
    // object.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      // Set to 0 first so that, if the decoder yields null for the integer, the field still ends
      // non-null with value 0.
      this.poSliceID = new Integer(0);

      dec.setNextImplicit(Decoder.buildTag(2, 0));
      BigInteger biSliceID = dec.deserializeInteger();
      if (null != biSliceID)
      {
        this.poSliceID = biSliceID.intValue();
      }
    }

    dec.finishedBy(seq_nr);
  }

  /**
   * Writes a multi-line text form: an opening line, then one "name = value," line per field
   * indented by indent + 2 spaces, then a closing brace at indent spaces with no trailing newline,
   * so an enclosing printer can follow it with a comma.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ++ii)
    {
      os.print(' ');
    }
    os.print("icID = ");
    os.print(this.icID);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ++ii)
    {
      os.print(' ');
    }
    os.print("iSrcNeID = ");
    os.print(this.iSrcNeID);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ++ii)
    {
      os.print(' ');
    }
    os.print("iSnkNeID = ");
    os.print(this.iSnkNeID);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ++ii)
    {
      os.print(' ');
    }
    os.print("iAlarmStatus = ");
    os.print(this.iAlarmStatus);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ++ii)
    {
      os.print(' ');
    }
    os.print("iAuditStatus = ");
    os.print(this.iAuditStatus);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ++ii)
    {
      os.print(' ');
    }
    os.print("iCACStatus = ");
    os.print(this.iCACStatus);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ++ii)
    {
      os.print(' ');
    }
    os.print("iDeployStatus = ");
    os.print(this.iDeployStatus);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ++ii)
    {
      os.print(' ');
    }
    os.print("iRunningStatus = ");
    os.print(this.iRunningStatus);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ++ii)
    {
      os.print(' ');
    }
    os.print("iEnableStatus = ");
    os.print(this.iEnableStatus);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ++ii)
    {
      os.print(' ');
    }
    os.print("iTrailMorph = ");
    os.print(this.iTrailMorph);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ++ii)
    {
      os.print(' ');
    }
    os.print("iTrailType = ");
    os.print(this.iTrailType);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ++ii)
    {
      os.print(' ');
    }
    os.print("iProtectType = ");
    os.print(this.iProtectType);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ++ii)
    {
      os.print(' ');
    }
    os.print("iPGSwitchStatus = ");
    os.print(this.iPGSwitchStatus);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ++ii)
    {
      os.print(' ');
    }
    os.print("iPGApsStatus = ");
    os.print(this.iPGApsStatus);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ++ii)
    {
      os.print(' ');
    }
    os.print("iCompositedID = ");
    os.print(this.iCompositedID);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ++ii)
    {
      os.print(' ');
    }
    os.print("iServiceIfID = ");
    os.print(this.iServiceIfID);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ++ii)
    {
      os.print(' ');
    }
    os.print("iCustomerID = ");
    os.print(this.iCustomerID);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ++ii)
    {
      os.print(' ');
    }
    os.print("strCustomName = ");
    // The name bytes are rendered through FStruFormat.convertToString rather than printed as an
    // array reference.
    os.print(FStruFormat.convertToString(this.strCustomName));
    os.println(',');

    // The slice line is printed only when a value is set and, as the last possible field, ends
    // without a comma.
    if (this.poSliceID != null)
    {
      for (int ii = 0; ii < indent + 2; ++ii)
      {
        os.print(' ');
      }

      os.print("poSliceID = ");
      os.print(this.poSliceID.toString());
      os.println();
    }

    // The closing brace is indented to the caller's level, two spaces left of the field lines.
    for (int ii = 0; ii < indent; ++ii)
    {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  /**
   * Captures the print(os, 0) output in memory; closing the PrintStream flushes it before the
   * buffer is turned into a string with the platform default charset.
   */
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();

    return baos.toString();
  }
}
