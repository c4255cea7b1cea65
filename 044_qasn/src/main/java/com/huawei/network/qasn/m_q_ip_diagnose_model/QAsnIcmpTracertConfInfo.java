/*
 * Holds ten optional configuration values and converts them to and from the encoded form: three
 * byte strings, six integers and an extended attribute list. Null means absent. serialize writes
 * each non-null field under an implicit tag built from 2 and the field's position 0 to 9.
 * deserialize checks the same tags in the same order and fills only the fields that are present.
 * Because the decoder reads strictly in sequence, the field order in serialize and deserialize
 * must stay identical. print and toString render the set fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnIcmpTracertConfInfo implements FStruct {
  /**
   * The PO defines the tail characters.
   */
  public byte[] postrDataFill = null;
  /**
   * The PO defines the maximum hops.
   */
  public Integer poiMaxFailures = null;
  /**
   * The PO defines when it is not fragmented to send.
   */
  public Integer poisDontFragment = null;
  /**
   * The PO defines the control threshold1.
   */
  public Integer poiCtrlThreshold1 = null;
  /**
   * The PO defines the address to be tested.
   */
  public byte[] postrReceiveAddress = null;
  /**
   * The PO defines whether the HOST field is displayed.
   */
  public Integer poisPassrouttbl = null;
  /**
   * The PO defines whether to be stored on the page.
   */
  public Integer poisCreateHopsEntries = null;
  /**
   * The PO defines the detecting port No.
   */
  public Integer poiDestinationPort = null;
  /**
   * Extended information.
   */
  public QAsnNVSList poExAttrList = null;
  /**
   * Last field, tag position 9, carried as an octet string.
   */
  public byte[] poSid = null;

  public QAsnIcmpTracertConfInfo() {
    super();
  }

  /**
   * Integer fields are shared, which is harmless because Integer is immutable, while both byte
   * arrays and poSid get fresh copies. The attribute list is rebuilt through QAsnNVSList's copy
   * constructor, so edits to the copy's arrays never reach arg.
   */
  public QAsnIcmpTracertConfInfo(QAsnIcmpTracertConfInfo arg) {
    super();
    if (arg.postrDataFill != null) {
      postrDataFill = new byte[arg.postrDataFill.length];
      System.arraycopy(arg.postrDataFill, 0, postrDataFill, 0, arg.postrDataFill.length);
    }
    if (arg.poiMaxFailures != null) {
      poiMaxFailures = arg.poiMaxFailures;
    }
    if (arg.poisDontFragment != null) {
      poisDontFragment = arg.poisDontFragment;
    }
    if (arg.poiCtrlThreshold1 != null) {
      poiCtrlThreshold1 = arg.poiCtrlThreshold1;
    }
    if (arg.postrReceiveAddress != null) {
      postrReceiveAddress = new byte[arg.postrReceiveAddress.length];
      System.arraycopy(arg.postrReceiveAddress, 0, postrReceiveAddress, 0, arg.postrReceiveAddress.length);
    }
    if (arg.poisPassrouttbl != null) {
      poisPassrouttbl = arg.poisPassrouttbl;
    }
    if (arg.poisCreateHopsEntries != null) {
      poisCreateHopsEntries = arg.poisCreateHopsEntries;
    }
    if (arg.poiDestinationPort != null) {
      poiDestinationPort = arg.poiDestinationPort;
    }
    if (arg.poExAttrList != null) {
      poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }
    if (arg.poSid != null) {
      poSid = new byte[arg.poSid.length];
      System.arraycopy(arg.poSid, 0, poSid, 0, arg.poSid.length);
    }
  }

  /**
   * Unset fields leave no trace in the output, so a receiver cannot tell an unset field from one
   * never defined; tag positions run 0 to 9 in declaration order.
   */
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    if (postrDataFill != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(postrDataFill);
    }
    if (poiMaxFailures != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      // Integers are widened to BigInteger because the encoder only takes BigInteger; a negative
      // value such as -1 is passed through unchanged.
      enc.serializeInteger(BigInteger.valueOf(poiMaxFailures));
    }
    if (poisDontFragment != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      enc.serializeInteger(BigInteger.valueOf(poisDontFragment));
    }
    if (poiCtrlThreshold1 != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      enc.serializeInteger(BigInteger.valueOf(poiCtrlThreshold1));
    }
    if (postrReceiveAddress != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 4));
      enc.serializeOctetString(postrReceiveAddress);
    }
    if (poisPassrouttbl != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 5));
      enc.serializeInteger(BigInteger.valueOf(poisPassrouttbl));
    }
    if (poisCreateHopsEntries != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 6));
      enc.serializeInteger(BigInteger.valueOf(poisCreateHopsEntries));
    }
    if (poiDestinationPort != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 7));
      enc.serializeInteger(BigInteger.valueOf(poiDestinationPort));
    }
    if (poExAttrList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 8));
      poExAttrList.serialize(enc);
    }
    if (poSid != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 9));
      enc.serializeOctetString(poSid);
    }
    enc.finishedBy(seq_nr);
  }

  /**
   * Each block tests isNextOptional for its own tag before reading; when it returns true the field
   * is skipped and keeps whatever it held before, null on a fresh object.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      postrDataFill = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      // Defaulting to 0 keeps the field non-null when deserializeInteger yields null; intValue
      // truncates to the low 32 bits, so an encoded 2^31 comes out as -2147483648.
      poiMaxFailures = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        poiMaxFailures = bi.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      // Same decode-with-zero-default pattern as poiMaxFailures, here for tag position 2; the
      // remaining integer fields at positions 3, 5, 6 and 7 follow it too.
      poisDontFragment = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        poisDontFragment = bi.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
      poiCtrlThreshold1 = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        poiCtrlThreshold1 = bi.intValue();
      }
    }
    // Octet strings are stored as the decoder returns them, with no default applied before the
    // read.
    if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
      dec.setNextImplicit(Decoder.buildTag(2, 4));
      postrReceiveAddress = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
      poisPassrouttbl = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 5));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        poisPassrouttbl = bi.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
      poisCreateHopsEntries = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 6));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        poisCreateHopsEntries = bi.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
      poiDestinationPort = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 7));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        poiDestinationPort = bi.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
      // A new list is allocated for each decode, so entries from an earlier decode are never mixed
      // in.
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 8));
      poExAttrList.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
      dec.setNextImplicit(Decoder.buildTag(2, 9));
      poSid = dec.deserializeOctetString();
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * Fields print in tag order, each on its own line indented by indent + 2; nested lists are
   * printed at that deeper indent so their braces line up under the field name.
   */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    if (postrDataFill != null) {
      for (int ii = 0 ; ii < indent + 2 ; ii++) {
        os.print(' ');
      }
      os.print("postrDataFill = ");
      os.print(FStruFormat.convertToString(postrDataFill));
      os.println(',');
    }
    if (poiMaxFailures != null) {
      for (int ii = 0 ; ii < indent + 2 ; ii++) {
        os.print(' ');
      }
      os.print("poiMaxFailures = ");
      os.print(poiMaxFailures.toString());
      os.println(',');
    }
    if (poisDontFragment != null) {
      for (int ii = 0 ; ii < indent + 2 ; ii++) {
        os.print(' ');
      }
      os.print("poisDontFragment = ");
      os.print(poisDontFragment.toString());
      os.println(',');
    }
    if (poiCtrlThreshold1 != null) {
      for (int ii = 0 ; ii < indent + 2 ; ii++) {
        os.print(' ');
      }
      os.print("poiCtrlThreshold1 = ");
      os.print(poiCtrlThreshold1.toString());
      os.println(',');
    }
    if (postrReceiveAddress != null) {
      for (int ii = 0 ; ii < indent + 2 ; ii++) {
        os.print(' ');
      }
      os.print("postrReceiveAddress = ");
      os.print(FStruFormat.convertToString(postrReceiveAddress));
      os.println(',');
    }
    if (poisPassrouttbl != null) {
      for (int ii = 0 ; ii < indent + 2 ; ii++) {
        os.print(' ');
      }
      os.print("poisPassrouttbl = ");
      os.print(poisPassrouttbl.toString());
      os.println(',');
    }
    if (poisCreateHopsEntries != null) {
      for (int ii = 0 ; ii < indent + 2 ; ii++) {
        os.print(' ');
      }
      os.print("poisCreateHopsEntries = ");
      os.print(poisCreateHopsEntries.toString());
      os.println(',');
    }
    if (poiDestinationPort != null) {
      for (int ii = 0 ; ii < indent + 2 ; ii++) {
        os.print(' ');
      }
      os.print("poiDestinationPort = ");
      os.print(poiDestinationPort.toString());
      os.println(',');
    }
    if (poExAttrList != null) {
      for (int ii = 0 ; ii < indent + 2 ; ii++) {
        os.print(' ');
      }
      os.print("poExAttrList = ");
      poExAttrList.print(os, indent + 2);
      os.println(',');
    }
    if (poSid != null) {
      // poSid is the only field ended by a plain line break rather than a comma; when it is null,
      // the last printed field keeps its comma.
      for (int ii = 0 ; ii < indent + 2 ; ii++) {
        os.print(' ');
      }
      os.print("poSid = ");
      os.print(FStruFormat.convertToString(poSid));
      os.println();
    }
    for (int ii = 0 ; ii < indent ; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * toString() can be useful for debugging
   * @return a readable display
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream( baos );
    
    print(ps);
    // Closing flushes the PrintStream into baos before its bytes are turned into a String in the
    // platform default charset.
    ps.close();
    return baos.toString();
  }
}
