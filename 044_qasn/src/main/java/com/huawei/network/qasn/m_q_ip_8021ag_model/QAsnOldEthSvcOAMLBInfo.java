/*
 * Models one Ethernet OAM loopback request entry as an optional-field record that is encoded to,
 * decoded from and pretty-printed against the encoder library's FStruct interface. An instance
 * holds a mandatory QAsnOldEthSvcOAMLBKeyInfo key and thirteen optional values, and null marks a
 * value as absent. serialize writes the key and then each present value under its own tag number,
 * 0 through 12, in a fixed order. deserialize reads them back in that same order. print renders
 * the same fields as indented text, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnOldEthSvcOAMLBInfo implements FStruct {
  /**
   * A fresh instance always gets a key object, because serialize and print dereference oKey
   * without a null check; every optional field starts null, so encoding a fresh instance writes
   * only the key.
   */
  public QAsnOldEthSvcOAMLBInfo() {
    oKey = new QAsnOldEthSvcOAMLBKeyInfo();
    poSendPackageNumber = null;
    poSendPackageLength = null;
    poSendPackagePriority = null;
    pooutInterface = null;
    poMaxTTL = null;
    poTimeOut = null;
    postrDescInfo = null;
    poDot1qVlan = null;
    poPEVlan = null;
    poCEVlan = null;
    potestCaseFlag = null;
    poReturn = null;
    poTestCaseID = null;

  }

  /**
   * Deep enough to be edited independently: the key and the pooutInterface and poReturn values go
   * through their own copy constructors, and byte arrays are cloned with arraycopy. Integer
   * references are shared, which is harmless because Integer is immutable; arg itself must not be
   * null.
   */
  public QAsnOldEthSvcOAMLBInfo(QAsnOldEthSvcOAMLBInfo arg) {
    oKey = new QAsnOldEthSvcOAMLBKeyInfo(arg.oKey);
    if (arg.poSendPackageNumber != null) {
      poSendPackageNumber = arg.poSendPackageNumber;
    }
    if (arg.poSendPackageLength != null) {
      poSendPackageLength = arg.poSendPackageLength;
    }
    if (arg.poSendPackagePriority != null) {
      poSendPackagePriority = arg.poSendPackagePriority;
    }
    if (arg.pooutInterface != null) {
      pooutInterface = new QAsnUniResID(arg.pooutInterface);
    }
    if (arg.poMaxTTL != null) {
      poMaxTTL = arg.poMaxTTL;
    }
    if (arg.poTimeOut != null) {
      poTimeOut = arg.poTimeOut;
    }
    if (arg.postrDescInfo != null) {
      postrDescInfo = new byte[arg.postrDescInfo.length];
      System.arraycopy(arg.postrDescInfo, 0, postrDescInfo, 0, arg.postrDescInfo.length);
    }
    if (arg.poDot1qVlan != null) {
      poDot1qVlan = arg.poDot1qVlan;
    }
    if (arg.poPEVlan != null) {
      poPEVlan = arg.poPEVlan;
    }
    if (arg.poCEVlan != null) {
      poCEVlan = arg.poCEVlan;
    }
    if (arg.potestCaseFlag != null) {
      potestCaseFlag = new byte[arg.potestCaseFlag.length];
      System.arraycopy(arg.potestCaseFlag, 0, potestCaseFlag, 0, arg.potestCaseFlag.length);
    }
    if (arg.poReturn != null) {
      poReturn = new QAsnSingleReturn(arg.poReturn);
    }
    if (arg.poTestCaseID != null) {
      poTestCaseID = arg.poTestCaseID;
    }

  }

  /**
   * Mandatory key, encoded first and without a tag; it must stay non-null whenever serialize or
   * print is called.
   */
  public QAsnOldEthSvcOAMLBKeyInfo oKey;
  /**
   * Each boxed Integer field is optional: null means absent and is skipped by serialize and print.
   */
  public java.lang.Integer poSendPackageNumber;
  public java.lang.Integer poSendPackageLength;
  public java.lang.Integer poSendPackagePriority;
  public QAsnUniResID pooutInterface;
  public java.lang.Integer poMaxTTL;
  public java.lang.Integer poTimeOut;
  /**
   * A null array means absent, but an empty array counts as present and is still written as an
   * octet string.
   */
  public byte postrDescInfo[];
  public java.lang.Integer poDot1qVlan;
  public java.lang.Integer poPEVlan;
  public java.lang.Integer poCEVlan;
  public byte potestCaseFlag[];
  public QAsnSingleReturn poReturn;
  public java.lang.Integer poTestCaseID;

  /**
   * The order of the calls below must mirror deserialize exactly, since the decoder reads the
   * values back in the same sequence and tag order.
   */
  public void serialize(Encoder enc) throws FStruException {
    final int seq_nr = enc.serializeSequence();    // BEGIN SEQ

    oKey.serialize(enc);

    if (poSendPackageNumber != null) {
      // setNextImplicit makes the next value carry this tag number, which lets the decoder tell
      // which optional fields were sent; for example, if only poMaxTTL is set, the output holds
      // the key followed by one integer tagged 4.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(java.math.BigInteger.valueOf(poSendPackageNumber));
    }

    if (poSendPackageLength != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(java.math.BigInteger.valueOf(poSendPackageLength));
    }

    if (poSendPackagePriority != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      enc.serializeInteger(java.math.BigInteger.valueOf(poSendPackagePriority));
    }

    if (pooutInterface != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      pooutInterface.serialize(enc);
    }

    if (poMaxTTL != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 4));
      enc.serializeInteger(java.math.BigInteger.valueOf(poMaxTTL));
    }

    if (poTimeOut != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 5));
      enc.serializeInteger(java.math.BigInteger.valueOf(poTimeOut));
    }

    if (postrDescInfo != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 6));
      enc.serializeOctetString(postrDescInfo);
    }

    if (poDot1qVlan != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 7));
      enc.serializeInteger(java.math.BigInteger.valueOf(poDot1qVlan));
    }

    if (poPEVlan != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 8));
      enc.serializeInteger(java.math.BigInteger.valueOf(poPEVlan));
    }

    if (poCEVlan != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 9));
      enc.serializeInteger(java.math.BigInteger.valueOf(poCEVlan));
    }

    if (potestCaseFlag != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 10));
      enc.serializeOctetString(potestCaseFlag);
    }

    if (poReturn != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 11));
      poReturn.serialize(enc);
    }

    if (poTestCaseID != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 12));
      enc.serializeInteger(java.math.BigInteger.valueOf(poTestCaseID));
    }

    // Closes the sequence opened above, using the handle returned by serializeSequence.
    enc.finishedBy(seq_nr);         // END SEQ
  }


  public void deserialize(Decoder dec) throws FStruException {
    // Fields whose tags are not found are left untouched, so decoding into a reused object keeps
    // its old values for them; a new instance leaves them null.
    final int seq_nr = dec.deserializeSequence();   // seq begin

    oKey.deserialize(dec);

    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      // Presetting 0 means the field ends up 0, rather than null, when the tag was matched but
      // deserializeInteger returned null.
      poSendPackageNumber = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      {
        java.math.BigInteger bi = dec.deserializeInteger();
        // BigInteger.intValue keeps only the low 32 bits, so an encoded 4294967301 (2^32 + 5)
        // becomes 5.
        if (null != bi)
          poSendPackageNumber = bi.intValue();
      }
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      poSendPackageLength = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 1));
    {
      java.math.BigInteger bi = dec.deserializeInteger();
      if (null != bi)
        poSendPackageLength = bi.intValue();
    }
  }

  if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
    poSendPackagePriority = new Integer(0);
    dec.setNextImplicit(Decoder.buildTag(2, 2));
  {
    java.math.BigInteger bi = dec.deserializeInteger();
    if (null != bi)
      poSendPackagePriority = bi.intValue();
  }
}

if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
  // A new object is allocated before decoding, so the result replaces any earlier pooutInterface
  // instead of merging into it.
  pooutInterface = new QAsnUniResID();
  dec.setNextImplicit(Decoder.buildTag(2, 3));
  pooutInterface.deserialize(dec);
}

if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
  poMaxTTL = new Integer(0);
  dec.setNextImplicit(Decoder.buildTag(2, 4));
{
  java.math.BigInteger bi = dec.deserializeInteger();
  if (null != bi)
    poMaxTTL = bi.intValue();
}
}

if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
  poTimeOut = new Integer(0);
  dec.setNextImplicit(Decoder.buildTag(2, 5));
{
  java.math.BigInteger bi = dec.deserializeInteger();
  if (null != bi)
    poTimeOut = bi.intValue();
}
}

if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
  dec.setNextImplicit(Decoder.buildTag(2, 6));
  // Octet strings take the decoder's array directly, with no preset, unlike the integer fields.
  postrDescInfo = dec.deserializeOctetString();
}

if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
  poDot1qVlan = new Integer(0);
  dec.setNextImplicit(Decoder.buildTag(2, 7));
{
  java.math.BigInteger bi = dec.deserializeInteger();
  if (null != bi)
    poDot1qVlan = bi.intValue();
}
}

if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
  poPEVlan = new Integer(0);
  dec.setNextImplicit(Decoder.buildTag(2, 8));
{
  java.math.BigInteger bi = dec.deserializeInteger();
  if (null != bi)
    poPEVlan = bi.intValue();
}
}

if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
  poCEVlan = new Integer(0);
  dec.setNextImplicit(Decoder.buildTag(2, 9));
{
  java.math.BigInteger bi = dec.deserializeInteger();
  if (null != bi)
    poCEVlan = bi.intValue();
}
}

if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
  dec.setNextImplicit(Decoder.buildTag(2, 10));
  potestCaseFlag = dec.deserializeOctetString();
}

if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
  poReturn = new QAsnSingleReturn();
  dec.setNextImplicit(Decoder.buildTag(2, 11));
  poReturn.deserialize(dec);
}

if (!dec.isNextOptional(Decoder.buildTag(2, 12))) {
  poTestCaseID = new Integer(0);
  dec.setNextImplicit(Decoder.buildTag(2, 12));
{
  java.math.BigInteger bi = dec.deserializeInteger();
  if (null != bi)
    poTestCaseID = bi.intValue();
}
}

// The boolean result of finishedBy is ignored here; the list type uses it as its loop condition.
dec.finishedBy(seq_nr);  // seq end
}

/**
 * The closing brace is printed without a newline, so an enclosing print can append ',' or a line
 * break after it; nested values are printed at indent + 2.
 */
public void print(java.io.PrintStream os, int indent) {
  os.println("{ -- SEQUENCE --");
  for(int ii=0; ii<indent+2; ii++) os.print(' ');
  // The key is printed unconditionally, matching its mandatory role in serialize.
  os.print("oKey = "); oKey.print(os, indent + 2);
  os.println(',');
  if (poSendPackageNumber != null) {
    for(int ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("poSendPackageNumber = "); os.print(poSendPackageNumber.toString());
    os.println(',');
  }
  if (poSendPackageLength != null) {
    for(int ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("poSendPackageLength = "); os.print(poSendPackageLength.toString());
    os.println(',');
  }
  if (poSendPackagePriority != null) {
    for(int ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("poSendPackagePriority = "); os.print(poSendPackagePriority.toString());
    os.println(',');
  }
  if (pooutInterface != null) {
    for(int ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("pooutInterface = "); pooutInterface.print(os, indent + 2);
    os.println(',');
  }
  if (poMaxTTL != null) {
    for(int ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("poMaxTTL = "); os.print(poMaxTTL.toString());
    os.println(',');
  }
  if (poTimeOut != null) {
    for(int ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("poTimeOut = "); os.print(poTimeOut.toString());
    os.println(',');
  }
  if (postrDescInfo != null) {
    for(int ii=0; ii<indent+2; ii++) os.print(' ');
    // Byte arrays are rendered through FStruFormat.convertToString rather than printed as raw
    // bytes.
    os.print("postrDescInfo = "); os.print(FStruFormat.convertToString(postrDescInfo));
    os.println(',');
  }
  if (poDot1qVlan != null) {
    for(int ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("poDot1qVlan = "); os.print(poDot1qVlan.toString());
    os.println(',');
  }
  if (poPEVlan != null) {
    for(int ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("poPEVlan = "); os.print(poPEVlan.toString());
    os.println(',');
  }
  if (poCEVlan != null) {
    for(int ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("poCEVlan = "); os.print(poCEVlan.toString());
    os.println(',');
  }
  if (potestCaseFlag != null) {
    for(int ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("potestCaseFlag = "); os.print(FStruFormat.convertToString(potestCaseFlag));
    os.println(',');
  }
  if (poReturn != null) {
    for(int ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("poReturn = "); poReturn.print(os, indent + 2);
    os.println(',');
  }
  if (poTestCaseID != null) {
    for(int ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("poTestCaseID = "); os.print(poTestCaseID.toString());
    // The last possible field ends with a plain newline instead of a comma.
    os.println();
  }
  // The closing brace is aligned to the caller's indent, two spaces left of the fields.
  for(int ii=0; ii<indent; ii++) os.print(' ');
  os.print('}');
}
public void print(java.io.PrintStream os) {
  print(os, 0);
}
/**
 * Captures print(os, 0) in an in-memory buffer and decodes it with the platform default charset,
 * because ByteArrayOutputStream.toString() takes no charset.
 */
public String toString() {
  java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
  java.io.PrintStream ps = new java.io.PrintStream(baos);
  print(ps);
  ps.close();
  return baos.toString();
}
}
