/*
 * Holds one record of a key, ten integers, an octet string, a neighbour list and fourteen optional
 * values, and converts it to and from an FStruct encoded sequence. serialize writes the required
 * fields in declaration order, then each non-null optional field under its own implicit tag.
 * deserialize reads them back in the same order with the same tags, so field order and tag numbers
 * in both methods must change together. The copy constructor builds a separate copy, print renders
 * an indented text form, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_ctp_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnOspfCtp
  implements FStruct
{
  /**
   * Created empty so deserialize can fill it in place; serialize and print call it directly, so it
   * must never be null.
   */
  public QAsnUniResID  l3vpnCtpKey = new QAsnUniResID();
  /**
   * Each required integer starts at -1, and deserialize keeps that value when the decoder returns
   * a null integer, so -1 can survive a decode and is also written by serialize as a negative
   * integer.
   */
  public int  helloInterval = -1;
  public int  deadInterval = -1;
  public int  transInterval = -1;
  public int  retransInterval = -1;
  public int  cost = -1;
  public int  networkType = -1;
  public int  ospfMtu = -1;
  public int  silent = -1;
  public int  drPriority = -1;
  public int  authType = -1;
  /**
   * Has no initial value, yet serialize passes it straight to the encoder and the copy constructor
   * reads its length, so it must be set before either is used.
   */
  public byte[]  passwd;
  public QAsnOspfNbrList  ospfNbrList = new QAsnOspfNbrList();
  /**
   * In the optional fields from here down, null means absent: serialize emits no element and print
   * writes no line for them.
   */
  public Integer  poOperMask = null;
  public Integer  poRunStatus = null;
  public byte[]  poBackupDesignatedRouter = null;
  public byte[]  poDesignatedRouter = null;
  public Integer  poInstanceID = null;
  public Integer  poMtuIgnore = null;
  public QAsnNVSList  poExAttrList = null;
  public Integer  poWaitInterval = null;
  public Integer  poBfdEnable = null;
  public Integer  poBfdMinRx = null;
  public Integer  poBfdMinTx = null;
  public Integer  poBfdMultiplierNumber = null;
  public Integer  poFrrBinding = null;
  public Integer  poKeyID = null;
  
  public QAsnOspfCtp() {}
  
  /**
   * Gives the new object its own key, neighbour list, byte arrays and attribute list, while the
   * immutable Integer values are shared; arg.passwd must be non-null or the length read below
   * throws.
   */
  public QAsnOspfCtp(QAsnOspfCtp arg)
  {
    this.l3vpnCtpKey = new QAsnUniResID(arg.l3vpnCtpKey);
    this.helloInterval = arg.helloInterval;
    this.deadInterval = arg.deadInterval;
    this.transInterval = arg.transInterval;
    this.retransInterval = arg.retransInterval;
    this.cost = arg.cost;
    this.networkType = arg.networkType;
    this.ospfMtu = arg.ospfMtu;
    this.silent = arg.silent;
    this.drPriority = arg.drPriority;
    this.authType = arg.authType;
    this.passwd = new byte[arg.passwd.length];
    System.arraycopy(arg.passwd, 0, this.passwd, 0, arg.passwd.length);
    this.ospfNbrList = new QAsnOspfNbrList(arg.ospfNbrList);
    // Each optional field is copied only when present, so an absent field stays null in the copy
    // and is still skipped when the copy is encoded.
    if (arg.poOperMask != null) {
      this.poOperMask = arg.poOperMask;
    }
    if (arg.poRunStatus != null) {
      this.poRunStatus = arg.poRunStatus;
    }
    if (arg.poBackupDesignatedRouter != null)
    {
      this.poBackupDesignatedRouter = new byte[arg.poBackupDesignatedRouter.length];
      System.arraycopy(arg.poBackupDesignatedRouter, 0, this.poBackupDesignatedRouter, 0, arg.poBackupDesignatedRouter.length);
    }
    if (arg.poDesignatedRouter != null)
    {
      this.poDesignatedRouter = new byte[arg.poDesignatedRouter.length];
      System.arraycopy(arg.poDesignatedRouter, 0, this.poDesignatedRouter, 0, arg.poDesignatedRouter.length);
    }
    if (arg.poInstanceID != null) {
      this.poInstanceID = arg.poInstanceID;
    }
    if (arg.poMtuIgnore != null) {
      this.poMtuIgnore = arg.poMtuIgnore;
    }
    if (arg.poExAttrList != null) {
      this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }
    if (arg.poWaitInterval != null) {
      this.poWaitInterval = arg.poWaitInterval;
    }
    if (arg.poBfdEnable != null) {
      this.poBfdEnable = arg.poBfdEnable;
    }
    if (arg.poBfdMinRx != null) {
      this.poBfdMinRx = arg.poBfdMinRx;
    }
    if (arg.poBfdMinTx != null) {
      this.poBfdMinTx = arg.poBfdMinTx;
    }
    if (arg.poBfdMultiplierNumber != null) {
      this.poBfdMultiplierNumber = arg.poBfdMultiplierNumber;
    }
    if (arg.poFrrBinding != null) {
      this.poFrrBinding = arg.poFrrBinding;
    }
    if (arg.poKeyID != null) {
      this.poKeyID = arg.poKeyID;
    }
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    // Opens the enclosing sequence; the number it returns is passed to finishedBy at the end, so
    // every field write must happen between the two calls.
    int seq_nr = enc.serializeSequence();
    this.l3vpnCtpKey.serialize(enc);
    // BigInteger.valueOf keeps the sign, so the default -1 is encoded as -1 rather than as an
    // unsigned value.
    enc.serializeInteger(BigInteger.valueOf(this.helloInterval));
    enc.serializeInteger(BigInteger.valueOf(this.deadInterval));
    enc.serializeInteger(BigInteger.valueOf(this.transInterval));
    enc.serializeInteger(BigInteger.valueOf(this.retransInterval));
    enc.serializeInteger(BigInteger.valueOf(this.cost));
    enc.serializeInteger(BigInteger.valueOf(this.networkType));
    enc.serializeInteger(BigInteger.valueOf(this.ospfMtu));
    enc.serializeInteger(BigInteger.valueOf(this.silent));
    enc.serializeInteger(BigInteger.valueOf(this.drPriority));
    enc.serializeInteger(BigInteger.valueOf(this.authType));
    enc.serializeOctetString(this.passwd);
    this.ospfNbrList.serialize(enc);
    if (this.poOperMask != null)
    {
      // setNextImplicit must come immediately before the value call, so that tag (2, 0) replaces
      // the default integer tag on exactly that element; tags run 0 to 13 in field order.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(this.poOperMask.intValue()));
    }
    if (this.poRunStatus != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(BigInteger.valueOf(this.poRunStatus.intValue()));
    }
    if (this.poBackupDesignatedRouter != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      enc.serializeOctetString(this.poBackupDesignatedRouter);
    }
    if (this.poDesignatedRouter != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      enc.serializeOctetString(this.poDesignatedRouter);
    }
    if (this.poInstanceID != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 4));
      enc.serializeInteger(BigInteger.valueOf(this.poInstanceID.intValue()));
    }
    if (this.poMtuIgnore != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 5));
      enc.serializeInteger(BigInteger.valueOf(this.poMtuIgnore.intValue()));
    }
    // The implicit tag applies to the whole nested attribute list that serialize writes next.
    if (this.poExAttrList != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 6));
      this.poExAttrList.serialize(enc);
    }
    if (this.poWaitInterval != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 7));
      enc.serializeInteger(BigInteger.valueOf(this.poWaitInterval.intValue()));
    }
    if (this.poBfdEnable != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 8));
      enc.serializeInteger(BigInteger.valueOf(this.poBfdEnable.intValue()));
    }
    if (this.poBfdMinRx != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 9));
      enc.serializeInteger(BigInteger.valueOf(this.poBfdMinRx.intValue()));
    }
    if (this.poBfdMinTx != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 10));
      enc.serializeInteger(BigInteger.valueOf(this.poBfdMinTx.intValue()));
    }
    if (this.poBfdMultiplierNumber != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 11));
      enc.serializeInteger(BigInteger.valueOf(this.poBfdMultiplierNumber.intValue()));
    }
    if (this.poFrrBinding != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 12));
      enc.serializeInteger(BigInteger.valueOf(this.poFrrBinding.intValue()));
    }
    if (this.poKeyID != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 13));
      enc.serializeInteger(BigInteger.valueOf(this.poKeyID.intValue()));
    }
    // Closes the sequence opened by serializeSequence, using its returned number.
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    // The number opened here is matched by finishedBy at the end, after all reads.
    int seq_nr = dec.deserializeSequence();
    this.l3vpnCtpKey.deserialize(dec);
    // Each required integer is read in the same position serialize wrote it; a null result leaves
    // the field at its current value.
    BigInteger helloIntervalValue = dec.deserializeInteger();
    if (null != helloIntervalValue) {
      // BigInteger.intValue keeps only the low 32 bits, so an encoded 4294967301 (2^32 + 5)
      // becomes 5 with no error.
      this.helloInterval = helloIntervalValue.intValue();
    }
    BigInteger deadIntervalValue = dec.deserializeInteger();
    if (null != deadIntervalValue) {
      this.deadInterval = deadIntervalValue.intValue();
    }
    BigInteger transIntervalValue = dec.deserializeInteger();
    if (null != transIntervalValue) {
      this.transInterval = transIntervalValue.intValue();
    }
    BigInteger retransIntervalValue = dec.deserializeInteger();
    if (null != retransIntervalValue) {
      this.retransInterval = retransIntervalValue.intValue();
    }
    BigInteger costValue = dec.deserializeInteger();
    if (null != costValue) {
      this.cost = costValue.intValue();
    }
    BigInteger networkTypeValue = dec.deserializeInteger();
    if (null != networkTypeValue) {
      this.networkType = networkTypeValue.intValue();
    }
    BigInteger ospfMtuValue = dec.deserializeInteger();
    if (null != ospfMtuValue) {
      this.ospfMtu = ospfMtuValue.intValue();
    }
    BigInteger silentValue = dec.deserializeInteger();
    if (null != silentValue) {
      this.silent = silentValue.intValue();
    }
    BigInteger drPriorityValue = dec.deserializeInteger();
    if (null != drPriorityValue) {
      this.drPriority = drPriorityValue.intValue();
    }
    BigInteger authTypeValue = dec.deserializeInteger();
    if (null != authTypeValue) {
      this.authType = authTypeValue.intValue();
    }
    // Replaces passwd with whatever the decoder returns, with no null check.
    this.passwd = dec.deserializeOctetString();
    // Decodes into the existing neighbour list instance rather than a new one.
    this.ospfNbrList.deserialize(dec);
    // The field is read only when isNextOptional returns false for its tag; otherwise it keeps its
    // current value, which is null on a freshly built object but may be left over when an object
    // is reused.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      // Presetting 0 means a present tag whose integer decodes as null still leaves the field
      // non-null (0), so it is treated as present and re-encoded.
      this.poOperMask = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      BigInteger value = dec.deserializeInteger();
      if (null != value) {
        this.poOperMask = Integer.valueOf(value.intValue());
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
      this.poRunStatus = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      BigInteger value = dec.deserializeInteger();
      if (null != value) {
        this.poRunStatus = Integer.valueOf(value.intValue());
      }
    }
    // Octet-string fields get no preset, so they take the decoder's result directly, including
    // null.
    if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      this.poBackupDesignatedRouter = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      this.poDesignatedRouter = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
    {
      this.poInstanceID = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 4));
      BigInteger value = dec.deserializeInteger();
      if (null != value) {
        this.poInstanceID = Integer.valueOf(value.intValue());
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
    {
      this.poMtuIgnore = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 5));
      BigInteger value = dec.deserializeInteger();
      if (null != value) {
        this.poMtuIgnore = Integer.valueOf(value.intValue());
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 6)))
    {
      // A new list is built each time the tag is present, so entries from an earlier decode are
      // not kept.
      this.poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 6));
      this.poExAttrList.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 7)))
    {
      this.poWaitInterval = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 7));
      BigInteger value = dec.deserializeInteger();
      if (null != value) {
        this.poWaitInterval = Integer.valueOf(value.intValue());
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 8)))
    {
      this.poBfdEnable = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 8));
      BigInteger value = dec.deserializeInteger();
      if (null != value) {
        this.poBfdEnable = Integer.valueOf(value.intValue());
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 9)))
    {
      this.poBfdMinRx = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 9));
      BigInteger value = dec.deserializeInteger();
      if (null != value) {
        this.poBfdMinRx = Integer.valueOf(value.intValue());
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 10)))
    {
      this.poBfdMinTx = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 10));
      BigInteger value = dec.deserializeInteger();
      if (null != value) {
        this.poBfdMinTx = Integer.valueOf(value.intValue());
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 11)))
    {
      this.poBfdMultiplierNumber = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 11));
      BigInteger value = dec.deserializeInteger();
      if (null != value) {
        this.poBfdMultiplierNumber = Integer.valueOf(value.intValue());
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 12)))
    {
      this.poFrrBinding = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 12));
      BigInteger value = dec.deserializeInteger();
      if (null != value) {
        this.poFrrBinding = Integer.valueOf(value.intValue());
      }
    }
    // Last optional check; tag 13 must stay last to match serialize.
    if (!dec.isNextOptional(Decoder.buildTag(2, 13)))
    {
      this.poKeyID = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 13));
      BigInteger value = dec.deserializeInteger();
      if (null != value) {
        this.poKeyID = Integer.valueOf(value.intValue());
      }
    }
    // Closes the sequence with the number from deserializeSequence.
    dec.finishedBy(seq_nr);
  }
  
  /**
   * Prints one field per line at indent + 2 spaces; nested values print at the deeper indent, and
   * the opening line is printed without leading spaces, so callers place it after their own
   * prefix.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("l3vpnCtpKey = ");
    this.l3vpnCtpKey.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("helloInterval = ");
    os.print(this.helloInterval);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("deadInterval = ");
    os.print(this.deadInterval);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("transInterval = ");
    os.print(this.transInterval);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("retransInterval = ");
    os.print(this.retransInterval);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("cost = ");
    os.print(this.cost);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("networkType = ");
    os.print(this.networkType);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("ospfMtu = ");
    os.print(this.ospfMtu);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("silent = ");
    os.print(this.silent);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("drPriority = ");
    os.print(this.drPriority);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("authType = ");
    os.print(this.authType);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("passwd = ");
    // Octet strings are turned into text by FStruFormat.convertToString, not printed as raw bytes.
    os.print(FStruFormat.convertToString(this.passwd));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("ospfNbrList = ");
    this.ospfNbrList.print(os, indent + 2);
    os.println(',');
    // Optional fields print only when non-null, in the same order as their tags.
    if (this.poOperMask != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poOperMask = ");
      os.print(this.poOperMask.toString());
      os.println(',');
    }
    if (this.poRunStatus != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poRunStatus = ");
      os.print(this.poRunStatus.toString());
      os.println(',');
    }
    if (this.poBackupDesignatedRouter != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poBackupDesignatedRouter = ");
      os.print(FStruFormat.convertToString(this.poBackupDesignatedRouter));
      os.println(',');
    }
    if (this.poDesignatedRouter != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poDesignatedRouter = ");
      os.print(FStruFormat.convertToString(this.poDesignatedRouter));
      os.println(',');
    }
    if (this.poInstanceID != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poInstanceID = ");
      os.print(this.poInstanceID.toString());
      os.println(',');
    }
    if (this.poMtuIgnore != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poMtuIgnore = ");
      os.print(this.poMtuIgnore.toString());
      os.println(',');
    }
    if (this.poExAttrList != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poExAttrList = ");
      this.poExAttrList.print(os, indent + 2);
      os.println(',');
    }
    if (this.poWaitInterval != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poWaitInterval = ");
      os.print(this.poWaitInterval.toString());
      os.println(',');
    }
    if (this.poBfdEnable != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poBfdEnable = ");
      os.print(this.poBfdEnable.toString());
      os.println(',');
    }
    if (this.poBfdMinRx != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poBfdMinRx = ");
      os.print(this.poBfdMinRx.toString());
      os.println(',');
    }
    if (this.poBfdMinTx != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poBfdMinTx = ");
      os.print(this.poBfdMinTx.toString());
      os.println(',');
    }
    if (this.poBfdMultiplierNumber != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poBfdMultiplierNumber = ");
      os.print(this.poBfdMultiplierNumber.toString());
      os.println(',');
    }
    if (this.poFrrBinding != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poFrrBinding = ");
      os.print(this.poFrrBinding.toString());
      os.println(',');
    }
    if (this.poKeyID != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poKeyID = ");
      os.print(this.poKeyID.toString());
      // Only poKeyID ends without a comma; when it is absent, the last printed line keeps its
      // trailing comma.
      os.println();
    }
    // The closing brace sits at the caller's indent with no newline, so an enclosing print can add
    // a comma or newline after it.
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }
  
  public void print(PrintStream os)
  {
    print(os, 0);
  }
  
  @Override
  public String toString()
  {
    // Captures print output in memory; baos.toString decodes the bytes with the platform default
    // charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
