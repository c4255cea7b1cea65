/*
 * Holds one response record made of a result block, a numeric ID and six optional fields, and
 * moves it to and from an encoded sequence through the Encoder and Decoder, with a text dump on
 * the side. serialize writes oResult and neID first, then each present optional field under tags 0
 * to 5 in rising order. deserialize reads in exactly that order, so the two methods must be
 * changed together. A null reference marks an absent optional field, except poisEnd, whose
 * presence is carried by _poisEnd.
 */
package com.huawei.network.qasn.m_q_ip_pathview;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPvModelGetVrrpPathRsp
  implements FStruct
{
  public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
  /**
   * Starts at -1 and stays -1 after deserialize if the decoder hands back a null integer.
   */
  public int neID = -1;
  public BigInteger poiVlanId = null;
  public byte[] postrDestMac = null;
  public QAsnPvModelOutIfList polstOutIf = null;
  public boolean poisEnd;
  /**
   * Presence flag for poisEnd, since a primitive boolean cannot be null; serialize writes poisEnd
   * only when this is true, and deserialize sets it when tag 3 is read.
   */
  public boolean _poisEnd = false;
  public byte[] postrVlanif = null;
  public QAsnNVSList polstExtentPara = null;
  
  public QAsnPvModelGetVrrpPathRsp() {}
  
  /**
   * Byte arrays are copied into new arrays, and oResult and the nested lists go through their own
   * copy constructors; poiVlanId shares the same BigInteger, which cannot change in place.
   */
  public QAsnPvModelGetVrrpPathRsp(QAsnPvModelGetVrrpPathRsp arg)
  {
    oResult = new QAsnErrInfoReturn(arg.oResult);
    neID = arg.neID;
    if (arg.poiVlanId != null) {
      poiVlanId = arg.poiVlanId;
    }
    if (arg.postrDestMac != null)
    {
      postrDestMac = new byte[arg.postrDestMac.length];
      System.arraycopy(arg.postrDestMac, 0, postrDestMac, 0, arg.postrDestMac.length);
    }
    if (arg.polstOutIf != null) {
      polstOutIf = new QAsnPvModelOutIfList(arg.polstOutIf);
    }
    _poisEnd = arg._poisEnd;
    poisEnd = arg.poisEnd;
    if (arg.postrVlanif != null)
    {
      postrVlanif = new byte[arg.postrVlanif.length];
      System.arraycopy(arg.postrVlanif, 0, postrVlanif, 0, arg.postrVlanif.length);
    }
    if (arg.polstExtentPara != null) {
      polstExtentPara = new QAsnNVSList(arg.polstExtentPara);
    }
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    // The number returned here is handed to finishedBy at the end to close the sequence; each
    // optional value is preceded by setNextImplicit so it is written under its own tag.
    int seq_nr = enc.serializeSequence();
    
    oResult.serialize(enc);
    // neID is always written, even while it still holds its default of -1.
    enc.serializeInteger(BigInteger.valueOf(neID));
    if (poiVlanId != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(poiVlanId);
    }
    if (postrDestMac != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeOctetString(postrDestMac);
    }
    if (polstOutIf != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      polstOutIf.serialize(enc);
    }
    if (_poisEnd)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      enc.serializeBoolean(poisEnd);
    }
    if (postrVlanif != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 4));
      enc.serializeOctetString(postrVlanif);
    }
    if (polstExtentPara != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 5));
      polstExtentPara.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    
    oResult.deserialize(dec);
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) {
      // intValue keeps only the low 32 bits, so an encoded value outside int range wraps instead
      // of failing.
      neID = bi.intValue();
    }
    // Each optional field is read only when isNextOptional returns false for its tag; otherwise
    // the field keeps its current value, so decoding into a reused object can leave earlier values
    // in place.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poiVlanId = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      postrDestMac = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
    {
      // The list is created before decoding so its deserialize has a target, and setNextImplicit
      // comes right before the read it applies to.
      polstOutIf = new QAsnPvModelOutIfList();
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      polstOutIf.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      poisEnd = dec.deserializeBoolean();
      _poisEnd = true;
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 4));
      postrVlanif = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
    {
      polstExtentPara = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 5));
      polstExtentPara.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }
  
  /**
   * The opening line is not indented because the caller has already placed it. Fields go at
   * indent+2 and nested values are printed with indent+2, so at indent 0 fields start after two
   * spaces and a nested list's fields after four. Absent optional fields are skipped, and no
   * newline follows the closing brace.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("oResult = ");
    oResult.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("neID = ");
    os.print(neID);
    os.println(',');
    if (poiVlanId != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poiVlanId = ");
      os.print(poiVlanId.toString());
      os.println(',');
    }
    if (postrDestMac != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("postrDestMac = ");
      os.print(FStruFormat.convertToString(postrDestMac));
      os.println(',');
    }
    if (polstOutIf != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("polstOutIf = ");
      polstOutIf.print(os, indent + 2);
      os.println(',');
    }
    if (_poisEnd)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poisEnd = ");
      os.print(poisEnd);
      os.println(',');
    }
    if (postrVlanif != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("postrVlanif = ");
      os.print(FStruFormat.convertToString(postrVlanif));
      os.println(',');
    }
    if (polstExtentPara != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("polstExtentPara = ");
      polstExtentPara.print(os, indent + 2);
      // The last field ends with a bare newline instead of a comma.
      os.println();
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }
  
  public void print(PrintStream os)
  {
    print(os, 0);
  }
  
  /**
   * Renders print(os, 0) into memory; closing the PrintStream flushes it, and baos.toString
   * decodes the bytes with the platform default charset.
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
