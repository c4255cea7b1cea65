/*
 * Holds one static route record as a set of public fields, converts it to and from an encoded
 * sequence through the FStruct Encoder and Decoder, and offers a copy constructor and an indented
 * text dump. Plain int and required byte[] fields are always written and read. Each nullable field
 * is written only when non-null and carries its own implicit tag, (2,0) through (2,17), assigned
 * in declaration order. serialize and deserialize walk the fields in the same fixed order and must
 * stay in step, because changing the order in one without the other breaks decoding of every
 * element after the change. print follows the same order and shows only the optional fields that
 * are set, and toString captures print's output as a string.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnVrrpVrKey;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Callers fill the public fields directly and nothing here checks ranges or presence before
 * encoding. The int fields start at -1 and the required byte arrays start null, and serialize
 * writes whatever they hold at that moment.
 */
public class QAsnStaticRoute implements FStruct {
  /**
   * Created eagerly because serialize, deserialize and print all call into uuid without a null
   * check, so setting it to null makes each of them throw.
   */
  public QAsnUniResID  uuid = new QAsnUniResID();
  /**
   * Object-typed fields with the po prefix are optional. Null means the element is left out of the
   * encoding and out of print, and each has a fixed tag number given by its position among the
   * optionals.
   */
  public Integer       poVrID = null;
  public int           routingInstanceID = -1;
  /**
   * Required octet-string fields, together with destAddr, nextHop, nextVrfName and description.
   * The copy constructor reads their lengths, so they must be set before an instance is copied.
   */
  public byte[]        vrfName;
  public byte[]        destAddr;
  public int           prefixLength = -1;
  public int           preference = -1;
  public byte[]        nextHop;
  public byte[]        nextVrfName;
  public QAsnUniResID  poOutIf = null;
  public int           isPublic = -1;
  public byte[]        description;
  public int           deployStatus = -1;
  public Integer       poOperMask = null;
  public QAsnSingleReturn poOperResult = null;
  public Integer       poBFDIndex = null;
  public int           trackEventType = -1;
  public QAsnVrrpVrKey poVRRPKey = null;
  public Integer       poTag = null;
  public Integer       poOutIfType = null;
  public QAsnUniResID  poOutTunnel = null;
  public int           ipAddressType = -1;
  /**
   * The two BigInteger optionals are encoded without narrowing to int, so values outside the int
   * range survive here but not in the Integer optionals. Decoding stores the decoder's result as
   * is, so they can be null even when their tag was present.
   */
  public BigInteger    poMetricsVal = null;
  public BigInteger    poImportToBgp = null;
  public Integer       poInheritCost = null;
  public QAsnNVSList   poExAttrList = null;
  public byte[]        poBFDName = null;
  public Integer       poBitErrorDetection = null;
  public Integer       poNhpEcmp = null;
  public Integer       poIsPermanent = null;
  public QAsnUniResID  poNextVrfKey = null;

  public  QAsnStaticRoute() {
  }

  /**
   * Builds an independent route from arg, which must be non-null. The five required byte arrays
   * are cloned by reading their length with no null check, so a missing one throws
   * NullPointerException.
   */
  public  QAsnStaticRoute(QAsnStaticRoute arg) {
    uuid = new QAsnUniResID(arg.uuid);
    if (arg.poVrID != null) {
      // Integer and BigInteger are immutable, so sharing the boxed value with arg is enough. Byte
      // arrays get fresh copies, so later edits to one route's arrays do not reach the other.
      // Nested structures are rebuilt through their own copy constructors.
      poVrID = arg.poVrID;
    }
    routingInstanceID = arg.routingInstanceID;
    vrfName = new byte[arg.vrfName.length];
    System.arraycopy(arg.vrfName, 0, vrfName, 0, arg.vrfName.length);
    destAddr = new byte[arg.destAddr.length];
    System.arraycopy(arg.destAddr, 0, destAddr, 0, arg.destAddr.length);
    prefixLength = arg.prefixLength;
    preference = arg.preference;
    nextHop = new byte[arg.nextHop.length];
    System.arraycopy(arg.nextHop, 0, nextHop, 0, arg.nextHop.length);
    nextVrfName = new byte[arg.nextVrfName.length];
    System.arraycopy(arg.nextVrfName, 0, nextVrfName, 0, arg.nextVrfName.length);
    if (arg.poOutIf != null) {
      poOutIf = new QAsnUniResID(arg.poOutIf);
    }
    isPublic = arg.isPublic;
    description = new byte[arg.description.length];
    System.arraycopy(arg.description, 0, description, 0, arg.description.length);
    deployStatus = arg.deployStatus;
    if (arg.poOperMask != null) {
      poOperMask = arg.poOperMask;
    }
    if (arg.poOperResult != null) {
      poOperResult = new QAsnSingleReturn(arg.poOperResult);
    }
    if (arg.poBFDIndex != null) {
      poBFDIndex = arg.poBFDIndex;
    }
    trackEventType = arg.trackEventType;
    if (arg.poVRRPKey != null) {
      poVRRPKey = new QAsnVrrpVrKey(arg.poVRRPKey);
    }
    if (arg.poTag != null) {
      poTag = arg.poTag;
    }
    if (arg.poOutIfType != null) {
      poOutIfType = arg.poOutIfType;
    }
    if (arg.poOutTunnel != null) {
      poOutTunnel = new QAsnUniResID(arg.poOutTunnel);
    }
    ipAddressType = arg.ipAddressType;
    if (arg.poMetricsVal != null) {
      poMetricsVal = arg.poMetricsVal;
    }
    if (arg.poImportToBgp != null) {
      poImportToBgp = arg.poImportToBgp;
    }
    if (arg.poInheritCost != null) {
      poInheritCost = arg.poInheritCost;
    }
    if (arg.poExAttrList != null) {
      poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }
    // poBFDName is the only optional byte array, so unlike the required ones it is copied only
    // when present and otherwise stays null.
    if (arg.poBFDName != null) {
      poBFDName = new byte[arg.poBFDName.length];
      System.arraycopy(arg.poBFDName, 0, poBFDName, 0, arg.poBFDName.length);
    }
    if (arg.poBitErrorDetection != null) {
      poBitErrorDetection = arg.poBitErrorDetection;
    }
    if (arg.poNhpEcmp != null) {
      poNhpEcmp = arg.poNhpEcmp;
    }
    if (arg.poIsPermanent != null) {
      poIsPermanent = arg.poIsPermanent;
    }
    if (arg.poNextVrfKey != null) {
      poNextVrfKey = new QAsnUniResID(arg.poNextVrfKey);
    }
  }

  /**
   * Opens a sequence and writes the fields in declaration order. The seq_nr returned here is
   * handed to finishedBy at the end to close that same sequence, so every write in between lands
   * inside it.
   */
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr =  enc.serializeSequence();
    uuid.serialize(enc);
    // Each optional element is preceded by setNextImplicit with its own tag so the decoder can
    // tell which optional comes next. Required elements are written without setNextImplicit.
    if (poVrID != null) {
      enc.setNextImplicit(Encoder.buildTag(2,0));
      enc.serializeInteger(BigInteger.valueOf(poVrID.intValue()));
    }
    // Unset required ints go out as -1. A freshly constructed route, for example, writes
    // routingInstanceID, prefixLength and preference as -1 each.
    enc.serializeInteger(BigInteger.valueOf(routingInstanceID));
    enc.serializeOctetString(vrfName);
    enc.serializeOctetString(destAddr);
    enc.serializeInteger(BigInteger.valueOf(prefixLength));
    enc.serializeInteger(BigInteger.valueOf(preference));
    enc.serializeOctetString(nextHop);
    enc.serializeOctetString(nextVrfName);
    if (poOutIf != null) {
      enc.setNextImplicit(Encoder.buildTag(2,1));
      poOutIf.serialize(enc);
   }
    enc.serializeInteger(BigInteger.valueOf(isPublic));
    enc.serializeOctetString(description);
    enc.serializeInteger(BigInteger.valueOf(deployStatus));
    if (poOperMask != null) {
      enc.setNextImplicit(Encoder.buildTag(2,2));
      enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
    }
    if (poOperResult != null) {
      enc.setNextImplicit(Encoder.buildTag(2,3));
      poOperResult.serialize(enc);
   }
    if (poBFDIndex != null) {
      enc.setNextImplicit(Encoder.buildTag(2,4));
      enc.serializeInteger(BigInteger.valueOf(poBFDIndex.intValue()));
    }
    // Required and optional elements are interleaved. trackEventType, for instance, sits between
    // poBFDIndex (tag 4) and poVRRPKey (tag 5), so moving it in only one of serialize or
    // deserialize shifts every later element.
    enc.serializeInteger(BigInteger.valueOf(trackEventType));
    if (poVRRPKey != null) {
      enc.setNextImplicit(Encoder.buildTag(2,5));
      poVRRPKey.serialize(enc);
   }
    if (poTag != null) {
      enc.setNextImplicit(Encoder.buildTag(2,6));
      enc.serializeInteger(BigInteger.valueOf(poTag.intValue()));
    }
    if (poOutIfType != null) {
      enc.setNextImplicit(Encoder.buildTag(2,7));
      enc.serializeInteger(BigInteger.valueOf(poOutIfType.intValue()));
    }
    if (poOutTunnel != null) {
      enc.setNextImplicit(Encoder.buildTag(2,8));
      poOutTunnel.serialize(enc);
   }
    enc.serializeInteger(BigInteger.valueOf(ipAddressType));
    if (poMetricsVal != null) {
      enc.setNextImplicit(Encoder.buildTag(2,9));
      // Written straight from the BigInteger, with no intValue step as the Integer optionals have.
      enc.serializeInteger(poMetricsVal);
    }
    if (poImportToBgp != null) {
      enc.setNextImplicit(Encoder.buildTag(2,10));
      enc.serializeInteger(poImportToBgp);
    }
    if (poInheritCost != null) {
      enc.setNextImplicit(Encoder.buildTag(2,11));
      enc.serializeInteger(BigInteger.valueOf(poInheritCost.intValue()));
    }
    if (poExAttrList != null) {
      enc.setNextImplicit(Encoder.buildTag(2,12));
      poExAttrList.serialize(enc);
   }
    if (poBFDName != null) {
      enc.setNextImplicit(Encoder.buildTag(2,13));
      enc.serializeOctetString(poBFDName);
    }
    if (poBitErrorDetection != null) {
      enc.setNextImplicit(Encoder.buildTag(2,14));
      enc.serializeInteger(BigInteger.valueOf(poBitErrorDetection.intValue()));
    }
    if (poNhpEcmp != null) {
      enc.setNextImplicit(Encoder.buildTag(2,15));
      enc.serializeInteger(BigInteger.valueOf(poNhpEcmp.intValue()));
    }
    if (poIsPermanent != null) {
      enc.setNextImplicit(Encoder.buildTag(2,16));
      enc.serializeInteger(BigInteger.valueOf(poIsPermanent.intValue()));
    }
    if (poNextVrfKey != null) {
      enc.setNextImplicit(Encoder.buildTag(2,17));
      poNextVrfKey.serialize(enc);
   }
    enc.finishedBy(seq_nr);
  }

  /**
   * Reads into this instance in exactly the order serialize writes. uuid is decoded into the
   * existing object. An optional field whose element is absent keeps whatever value it already
   * had, so decoding into a reused route can leave values from an earlier message in its optional
   * fields.
   */
  public void deserialize(Decoder dec) throws FStruException {
    BigInteger bi;
    int seq_nr = dec.deserializeSequence();
    uuid.deserialize(dec);
    // An optional element is read only when isNextOptional returns false for its tag. The field is
    // first set to 0, so if deserializeInteger then yields null, the field is still non-null and
    // reads as present with value 0.
    if (!dec.isNextOptional((Decoder.buildTag(2,0)))) {
      poVrID = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2,0));
      bi = dec.deserializeInteger();
      if (null != bi) {
        poVrID = new Integer(bi.intValue());
      }
    }
    // For required ints, a null result leaves the previous value, which is -1 on a fresh object.
    // intValue keeps only the low 32 bits, so an encoded 4294967301 (2^32 + 5) becomes 5.
    bi = dec.deserializeInteger();
    if (null != bi) {
      routingInstanceID = bi.intValue();
    }
    vrfName = dec.deserializeOctetString();
    destAddr = dec.deserializeOctetString();
    bi = dec.deserializeInteger();
    if (null != bi) {
      prefixLength = bi.intValue();
    }
    bi = dec.deserializeInteger();
    if (null != bi) {
      preference = bi.intValue();
    }
    nextHop = dec.deserializeOctetString();
    nextVrfName = dec.deserializeOctetString();
    if (!dec.isNextOptional((Decoder.buildTag(2,1)))) {
      // Nested optional structures get a new object before decoding, replacing any earlier one
      // rather than decoding into it.
      poOutIf = new QAsnUniResID();
      dec.setNextImplicit(Decoder.buildTag(2,1));
      poOutIf.deserialize(dec);
    }
    bi = dec.deserializeInteger();
    if (null != bi) {
      isPublic = bi.intValue();
    }
    description = dec.deserializeOctetString();
    bi = dec.deserializeInteger();
    if (null != bi) {
      deployStatus = bi.intValue();
    }
    if (!dec.isNextOptional((Decoder.buildTag(2,2)))) {
      poOperMask = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2,2));
      bi = dec.deserializeInteger();
      if (null != bi) {
        poOperMask = new Integer(bi.intValue());
      }
    }
    if (!dec.isNextOptional((Decoder.buildTag(2,3)))) {
      poOperResult = new QAsnSingleReturn();
      dec.setNextImplicit(Decoder.buildTag(2,3));
      poOperResult.deserialize(dec);
    }
    if (!dec.isNextOptional((Decoder.buildTag(2,4)))) {
      poBFDIndex = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2,4));
      bi = dec.deserializeInteger();
      if (null != bi) {
        poBFDIndex = new Integer(bi.intValue());
      }
    }
    bi = dec.deserializeInteger();
    if (null != bi) {
      trackEventType = bi.intValue();
    }
    if (!dec.isNextOptional((Decoder.buildTag(2,5)))) {
      poVRRPKey = new QAsnVrrpVrKey();
      dec.setNextImplicit(Decoder.buildTag(2,5));
      poVRRPKey.deserialize(dec);
    }
    if (!dec.isNextOptional((Decoder.buildTag(2,6)))) {
      poTag = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2,6));
      bi = dec.deserializeInteger();
      if (null != bi) {
        poTag = new Integer(bi.intValue());
      }
    }
    if (!dec.isNextOptional((Decoder.buildTag(2,7)))) {
      poOutIfType = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2,7));
      bi = dec.deserializeInteger();
      if (null != bi) {
        poOutIfType = new Integer(bi.intValue());
      }
    }
    if (!dec.isNextOptional((Decoder.buildTag(2,8)))) {
      poOutTunnel = new QAsnUniResID();
      dec.setNextImplicit(Decoder.buildTag(2,8));
      poOutTunnel.deserialize(dec);
    }
    bi = dec.deserializeInteger();
    if (null != bi) {
      ipAddressType = bi.intValue();
    }
    // There is no default of 0 here as for the Integer optionals. A null from deserializeInteger
    // is stored, leaving poMetricsVal null even though its tag was seen.
    if (!dec.isNextOptional((Decoder.buildTag(2,9)))) {
      dec.setNextImplicit(Decoder.buildTag(2,9));
      poMetricsVal = dec.deserializeInteger();
    }
    if (!dec.isNextOptional((Decoder.buildTag(2,10)))) {
      dec.setNextImplicit(Decoder.buildTag(2,10));
      poImportToBgp = dec.deserializeInteger();
    }
    if (!dec.isNextOptional((Decoder.buildTag(2,11)))) {
      poInheritCost = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2,11));
      bi = dec.deserializeInteger();
      if (null != bi) {
        poInheritCost = new Integer(bi.intValue());
      }
    }
    if (!dec.isNextOptional((Decoder.buildTag(2,12)))) {
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2,12));
      poExAttrList.deserialize(dec);
    }
    if (!dec.isNextOptional((Decoder.buildTag(2,13)))) {
      dec.setNextImplicit(Decoder.buildTag(2,13));
      // The decoded array is stored directly, so poBFDName may also end up null after its tag was
      // seen.
      poBFDName = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional((Decoder.buildTag(2,14)))) {
      poBitErrorDetection = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2,14));
      bi = dec.deserializeInteger();
      if (null != bi) {
        poBitErrorDetection = new Integer(bi.intValue());
      }
    }
    if (!dec.isNextOptional((Decoder.buildTag(2,15)))) {
      poNhpEcmp = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2,15));
      bi = dec.deserializeInteger();
      if (null != bi) {
        poNhpEcmp = new Integer(bi.intValue());
      }
    }
    if (!dec.isNextOptional((Decoder.buildTag(2,16)))) {
      poIsPermanent = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2,16));
      bi = dec.deserializeInteger();
      if (null != bi) {
        poIsPermanent = new Integer(bi.intValue());
      }
    }
    if (!dec.isNextOptional((Decoder.buildTag(2,17)))) {
      poNextVrfKey = new QAsnUniResID();
      dec.setNextImplicit(Decoder.buildTag(2,17));
      poNextVrfKey.deserialize(dec);
    }
    // Closes the sequence opened at the start of this method, using the seq_nr returned there.
    dec.finishedBy(seq_nr);
  }


  /**
   * Prints one field per line as name = value followed by a comma, indented by indent+2 spaces,
   * and skips optional fields that are null. Nested values are printed with indent+2, and after
   * each returns this method adds a comma and a newline. With indent 0, for example, the uuid
   * label starts after two spaces.
   */
  public void print(PrintStream os,int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("uuid = ");
    uuid.print(os,indent+2);
    os.println(',');
    // Optional fields print their indentation only inside the null check, so a missing field
    // leaves no blank or partial line.
    if (poVrID != null) {
      for (int ii=0;ii<indent+2;ii++) {
        os.print(' ');
      }
      os.print("poVrID = ");
      os.print(poVrID.toString());
      os.println(',');
    }
    for (int ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("routingInstanceID = ");
    os.print(routingInstanceID);
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("vrfName = ");
    // Byte arrays are rendered through FStruFormat.convertToString rather than printed as raw
    // bytes.
    os.print(FStruFormat.convertToString(vrfName));
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("destAddr = ");
    os.print(FStruFormat.convertToString(destAddr));
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("prefixLength = ");
    os.print(prefixLength);
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("preference = ");
    os.print(preference);
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("nextHop = ");
    os.print(FStruFormat.convertToString(nextHop));
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("nextVrfName = ");
    os.print(FStruFormat.convertToString(nextVrfName));
    os.println(',');
    if (poOutIf != null) {
      for (int ii=0;ii<indent+2;ii++) {
        os.print(' ');
      }
      os.print("poOutIf = ");
      poOutIf.print(os,indent+2);
      os.println(',');
    }
    for (int ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("isPublic = ");
    os.print(isPublic);
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("description = ");
    os.print(FStruFormat.convertToString(description));
    os.println(',');
    for (int ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("deployStatus = ");
    os.print(deployStatus);
    os.println(',');
    if (poOperMask != null) {
      for (int ii=0;ii<indent+2;ii++) {
        os.print(' ');
      }
      os.print("poOperMask = ");
      os.print(poOperMask.toString());
      os.println(',');
    }
    if (poOperResult != null) {
      for (int ii=0;ii<indent+2;ii++) {
        os.print(' ');
      }
      os.print("poOperResult = ");
      poOperResult.print(os,indent+2);
      os.println(',');
    }
    if (poBFDIndex != null) {
      for (int ii=0;ii<indent+2;ii++) {
        os.print(' ');
      }
      os.print("poBFDIndex = ");
      os.print(poBFDIndex.toString());
      os.println(',');
    }
    for (int ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("trackEventType = ");
    os.print(trackEventType);
    os.println(',');
    if (poVRRPKey != null) {
      for (int ii=0;ii<indent+2;ii++) {
        os.print(' ');
      }
      os.print("poVRRPKey = ");
      poVRRPKey.print(os,indent+2);
      os.println(',');
    }
    if (poTag != null) {
      for (int ii=0;ii<indent+2;ii++) {
        os.print(' ');
      }
      os.print("poTag = ");
      os.print(poTag.toString());
      os.println(',');
    }
    if (poOutIfType != null) {
      for (int ii=0;ii<indent+2;ii++) {
        os.print(' ');
      }
      os.print("poOutIfType = ");
      os.print(poOutIfType.toString());
      os.println(',');
    }
    if (poOutTunnel != null) {
      for (int ii=0;ii<indent+2;ii++) {
        os.print(' ');
      }
      os.print("poOutTunnel = ");
      poOutTunnel.print(os,indent+2);
      os.println(',');
    }
    for (int ii=0;ii<indent+2;ii++) {
      os.print(' ');
    }
    os.print("ipAddressType = ");
    os.print(ipAddressType);
    os.println(',');
    if (poMetricsVal != null) {
      for (int ii=0;ii<indent+2;ii++) {
        os.print(' ');
      }
      os.print("poMetricsVal = ");
      os.print(poMetricsVal.toString());
      os.println(',');
    }
    if (poImportToBgp != null) {
      for (int ii=0;ii<indent+2;ii++) {
        os.print(' ');
      }
      os.print("poImportToBgp = ");
      os.print(poImportToBgp.toString());
      os.println(',');
    }
    if (poInheritCost != null) {
      for (int ii=0;ii<indent+2;ii++) {
        os.print(' ');
      }
      os.print("poInheritCost = ");
      os.print(poInheritCost.toString());
      os.println(',');
    }
    if (poExAttrList != null) {
      for (int ii=0;ii<indent+2;ii++) {
        os.print(' ');
      }
      os.print("poExAttrList = ");
      poExAttrList.print(os,indent+2);
      os.println(',');
    }
    if (poBFDName != null) {
      for (int ii=0;ii<indent+2;ii++) {
        os.print(' ');
      }
      os.print("poBFDName = ");
      os.print(FStruFormat.convertToString(poBFDName));
      os.println(',');
    }
    if (poBitErrorDetection != null) {
      for (int ii=0;ii<indent+2;ii++) {
        os.print(' ');
      }
      os.print("poBitErrorDetection = ");
      os.print(poBitErrorDetection.toString());
      os.println(',');
    }
    if (poNhpEcmp != null) {
      for (int ii=0;ii<indent+2;ii++) {
        os.print(' ');
      }
      os.print("poNhpEcmp = ");
      os.print(poNhpEcmp.toString());
      os.println(',');
    }
    if (poIsPermanent != null) {
      for (int ii=0;ii<indent+2;ii++) {
        os.print(' ');
      }
      os.print("poIsPermanent = ");
      os.print(poIsPermanent.toString());
      os.println(',');
    }
    if (poNextVrfKey != null) {
      for (int ii=0;ii<indent+2;ii++) {
        os.print(' ');
      }
      os.print("poNextVrfKey = ");
      poNextVrfKey.print(os,indent+2);
      // poNextVrfKey is printed last, so its line ends with a bare newline and no comma. When it
      // is null, the preceding field's trailing comma is the last thing before the closing brace.
      os.println();
    }
    // The closing brace is indented by indent only and gets no newline. This lets a caller that
    // prints this route as a nested value append its own comma, as this method does after its
    // nested fields.
    for (int ii=0;ii<indent;ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  /**
   * Top-level dump starting at indent 0.
   */
  public void print(PrintStream os) {
    print(os,0);
  }

  /**
   * Renders print's output into memory. Closing ps flushes it before baos is read, and both the
   * PrintStream and baos.toString use the platform default charset.
   */
  @Override
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
