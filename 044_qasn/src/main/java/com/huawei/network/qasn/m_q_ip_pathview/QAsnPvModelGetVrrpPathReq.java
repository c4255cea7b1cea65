/*
 * Carries a request keyed by neID with seven optional parts (five byte strings, a BigInteger and a
 * name-value list) and converts it to and from one encoded sequence. neID is always written first.
 * Each optional part follows in a fixed order under its own implicit tag, (2, 0) through (2, 6),
 * and only when it is non-null. deserialize walks the same order and reads a part only when
 * isNextOptional returns false for its tag, so both methods must change together if a field is
 * added or moved. print renders the present fields as indented text, and toString captures that
 * text.
 */
package com.huawei.network.qasn.m_q_ip_pathview;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPvModelGetVrrpPathReq implements FStruct {
  public int neID;
  public byte[] postrVlanif;
  public byte[] postrNextHop;
  public byte[] postrVrfName;
  public BigInteger poiVlanId;
  public byte[] postrDestMac;
  public byte[] postrInIfName;
  public QAsnNVSList polstExtentPara;

  /**
   * Every optional field starts null, meaning absent, and neID starts at -1.
   */
  public QAsnPvModelGetVrrpPathReq() {
    neID = -1;
    postrVlanif = null;
    postrNextHop = null;
    postrVrfName = null;
    poiVlanId = null;
    postrDestMac = null;
    postrInIfName = null;
    polstExtentPara = null;
  }

  /**
   * Byte arrays are copied into new arrays, poiVlanId is shared because BigInteger is immutable,
   * and the list goes through its own copy constructor.
   */
  public QAsnPvModelGetVrrpPathReq(QAsnPvModelGetVrrpPathReq arg) {
    neID = arg.neID;
    if (arg.postrVlanif != null) {
      postrVlanif = new byte[arg.postrVlanif.length];
      System.arraycopy(arg.postrVlanif, 0, postrVlanif, 0, arg.postrVlanif.length);
    }
    if (arg.postrNextHop != null) {
      postrNextHop = new byte[arg.postrNextHop.length];
      System.arraycopy(arg.postrNextHop, 0, postrNextHop, 0, arg.postrNextHop.length);
    }
    if (arg.postrVrfName != null) {
      postrVrfName = new byte[arg.postrVrfName.length];
      System.arraycopy(arg.postrVrfName, 0, postrVrfName, 0, arg.postrVrfName.length);
    }
    if (arg.poiVlanId != null) poiVlanId = arg.poiVlanId;
    if (arg.postrDestMac != null) {
      postrDestMac = new byte[arg.postrDestMac.length];
      System.arraycopy(arg.postrDestMac, 0, postrDestMac, 0, arg.postrDestMac.length);
    }
    if (arg.postrInIfName != null) {
      postrInIfName = new byte[arg.postrInIfName.length];
      System.arraycopy(arg.postrInIfName, 0, postrInIfName, 0, arg.postrInIfName.length);
    }
    if (arg.polstExtentPara != null) polstExtentPara = new QAsnNVSList(arg.polstExtentPara);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
      // Widening to BigInteger hands the encoder neID at full precision; for example, -1 stays -1.
      enc.serializeInteger(BigInteger.valueOf(neID));
      if (postrVlanif != null) {
        enc.setNextImplicit(Encoder.buildTag(2, 0));
        enc.serializeOctetString(postrVlanif);
      }
      if (postrNextHop != null) {
        enc.setNextImplicit(Encoder.buildTag(2, 1));
        enc.serializeOctetString(postrNextHop);
      }
      if (postrVrfName != null) {
        enc.setNextImplicit(Encoder.buildTag(2, 2));
        enc.serializeOctetString(postrVrfName);
      }
      if (poiVlanId != null) {
        enc.setNextImplicit(Encoder.buildTag(2, 3));
        enc.serializeInteger(poiVlanId);
      }
      if (postrDestMac != null) {
        enc.setNextImplicit(Encoder.buildTag(2, 4));
        enc.serializeOctetString(postrDestMac);
      }
      if (postrInIfName != null) {
        enc.setNextImplicit(Encoder.buildTag(2, 5));
        enc.serializeOctetString(postrInIfName);
      }
      // The tag is set before the list's own serialize is called, the same pattern the byte-string
      // fields use.
      if (polstExtentPara != null) {
        enc.setNextImplicit(Encoder.buildTag(2, 6));
        polstExtentPara.serialize(enc);
      }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
      BigInteger bi = dec.deserializeInteger();
      // If the decoder yields no integer, neID keeps its prior value, which is -1 on a fresh
      // object; otherwise only the low 32 bits are kept.
      if (null != bi) neID = (int)bi.longValue();
      // If isNextOptional returns false only for the tags (2, 1) and (2, 5), then only
      // postrNextHop and postrInIfName are assigned, and the other parts keep their earlier
      // values.
      if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
        dec.setNextImplicit(Decoder.buildTag(2, 0));
        postrVlanif = dec.deserializeOctetString();
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
        dec.setNextImplicit(Decoder.buildTag(2, 1));
        postrNextHop = dec.deserializeOctetString();
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
        dec.setNextImplicit(Decoder.buildTag(2, 2));
        postrVrfName = dec.deserializeOctetString();
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
        dec.setNextImplicit(Decoder.buildTag(2, 3));
        poiVlanId = dec.deserializeInteger();
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
        dec.setNextImplicit(Decoder.buildTag(2, 4));
        postrDestMac = dec.deserializeOctetString();
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
        dec.setNextImplicit(Decoder.buildTag(2, 5));
        postrInIfName = dec.deserializeOctetString();
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
        // A fresh list is created before decoding, so contents from an earlier decode do not carry
        // over into it.
        polstExtentPara = new QAsnNVSList(); 
        dec.setNextImplicit(Decoder.buildTag(2, 6));
        polstExtentPara.deserialize(dec);
      }
    dec.finishedBy(seq_nr);
  }

  /**
   * Field lines are indented by indent + 2 spaces and the closing brace by indent, so nested
   * values printed with indent + 2 line up one level deeper; with indent 0, fields start at column
   * 2.
   */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("neID = ");
    os.print(neID);
    os.println(',');
      if (postrVlanif != null) {
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("postrVlanif = ");
        os.print(FStruFormat.convertToString(postrVlanif));
        os.println(',');
      }
      if (postrNextHop != null) {
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("postrNextHop = ");
        os.print(FStruFormat.convertToString(postrNextHop));
        os.println(',');
      }
      if (postrVrfName != null) {
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("postrVrfName = ");
        os.print(FStruFormat.convertToString(postrVrfName));
        os.println(',');
      }
      if (poiVlanId != null) {
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("poiVlanId = ");
        os.print(poiVlanId.toString());
        os.println(',');
      }
      if (postrDestMac != null) {
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("postrDestMac = ");
        os.print(FStruFormat.convertToString(postrDestMac));
        os.println(',');
      }
      if (postrInIfName != null) {
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("postrInIfName = ");
        os.print(FStruFormat.convertToString(postrInIfName));
        os.println(',');
      }
      if (polstExtentPara != null) {
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("polstExtentPara = ");
        polstExtentPara.print(os, indent + 2);
        // The list is the last field, so its line ends with a plain line break instead of a comma.
        os.println();
      }
    for (int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) { print(os, 0); }

  /**
   * Prints through print(os, 0) into an in-memory buffer; closing the PrintStream flushes it
   * before the bytes become a String in the platform default charset.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
