/*
 * Carries six required integers and eight optional elements (scalars, byte strings, an attribute
 * list and two route-policy records), and encodes them as one fstru sequence. The required
 * integers are written untagged in a fixed order. Each optional element is written only when it is
 * non-null, preceded by its own implicit tag from (2,0) to (2,7). The decoder relies on that exact
 * order, so serialize, deserialize and print all walk the elements in the same sequence. print and
 * toString give a readable dump.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnRoutePolicy;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnBgpPeerPgEvpnUnicast implements FStruct {
  /**
   * Each required integer starts at -1, and deserialize overwrites it only when the decoder
   * returns a value. A -1 after decoding can therefore also mean the decoder yielded nothing for
   * that field.
   */
  public int reflectClient = -1;

  /** OPTIONAL element */
  public Integer poOperMask = null;

  /** OPTIONAL element */
  public QAsnNVSList poExAttrList = null;

  /** OPTIONAL element */
  public byte[] poPeerGrpName = null;

  /**
   * encapType through advertiseIrb are always encoded in this declaration order, between the group
   * name under tag (2,2) and the import policy under tag (2,3).
   */
  public int encapType = -1;

  public int esadRouteCompatible = -1;

  public int nextHopInvariable = -1;

  public int advertiseArp = -1;

  public int advertiseIrb = -1;

  /** OPTIONAL element */
  public QAsnRoutePolicy poImportPolicy = null;

  /** OPTIONAL element */
  public QAsnRoutePolicy poExportPolicy = null;

  /** OPTIONAL element */
  public Integer poNextHopLocal = null;

  /** OPTIONAL element */
  public byte[] poImportRoutePolicy = null;

  /** OPTIONAL element */
  public byte[] poExportRoutePolicy = null;

  public QAsnBgpPeerPgEvpnUnicast() {
  }

  /** Copy constructor */
  public QAsnBgpPeerPgEvpnUnicast(final QAsnBgpPeerPgEvpnUnicast arg) {
    reflectClient = arg.reflectClient;

    if (arg.poOperMask != null) {
      poOperMask = arg.poOperMask;
    }

    if (arg.poExAttrList != null) {
      poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }

    // Byte arrays are duplicated with System.arraycopy so the copy owns its own buffers. Policies
    // and the attribute list are rebuilt through their copy constructors, and the Integers are
    // shared because they are immutable.
    if (arg.poPeerGrpName != null) {
      poPeerGrpName = new byte[arg.poPeerGrpName.length];
      System.arraycopy(arg.poPeerGrpName, 0, this.poPeerGrpName, 0, arg.poPeerGrpName.length);
    }

    encapType = arg.encapType;
    esadRouteCompatible = arg.esadRouteCompatible;
    nextHopInvariable = arg.nextHopInvariable;
    advertiseArp = arg.advertiseArp;
    advertiseIrb = arg.advertiseIrb;

    if (arg.poImportPolicy != null) {
      poImportPolicy = new QAsnRoutePolicy(arg.poImportPolicy);
    }

    if (arg.poExportPolicy != null) {
      poExportPolicy = new QAsnRoutePolicy(arg.poExportPolicy);
    }

    if (arg.poNextHopLocal != null) {
      poNextHopLocal = arg.poNextHopLocal;
    }

    if (arg.poImportRoutePolicy != null) {
      poImportRoutePolicy = new byte[arg.poImportRoutePolicy.length];
      System.arraycopy(
        arg.poImportRoutePolicy, 0, this.poImportRoutePolicy, 0, arg.poImportRoutePolicy.length);
    }

    if (arg.poExportRoutePolicy != null) {
      poExportRoutePolicy = new byte[arg.poExportRoutePolicy.length];
      System.arraycopy(
        arg.poExportRoutePolicy, 0, this.poExportRoutePolicy, 0, arg.poExportRoutePolicy.length);
    }
  }

  public void serialize(final Encoder enc) throws FStruException {
    final int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf((long) reflectClient));

    // Optional elements are emitted only when non-null, and a null field writes nothing.
    // deserialize finds each one by calling isNextOptional with the same tag.
    if (poOperMask != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf((long) poOperMask.intValue()));
    }


    if (poExAttrList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      poExAttrList.serialize(enc);
    }

    if (poPeerGrpName != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      enc.serializeOctetString(poPeerGrpName);
    }

    // These five integers have no tag and no presence test, so they are encoded even while still
    // at their -1 default.
    enc.serializeInteger(BigInteger.valueOf((long) encapType));
    enc.serializeInteger(BigInteger.valueOf((long) esadRouteCompatible));
    enc.serializeInteger(BigInteger.valueOf((long) nextHopInvariable));
    enc.serializeInteger(BigInteger.valueOf((long) advertiseArp));
    enc.serializeInteger(BigInteger.valueOf((long) advertiseIrb));

    if (poImportPolicy != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      poImportPolicy.serialize(enc);
    }

    if (poExportPolicy != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 4));
      poExportPolicy.serialize(enc);
    }

    if (poNextHopLocal != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 5));
      enc.serializeInteger(BigInteger.valueOf((long) poNextHopLocal.intValue()));
    }


    if (poImportRoutePolicy != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 6));
      enc.serializeOctetString(poImportRoutePolicy);
    }

    if (poExportRoutePolicy != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 7));
      enc.serializeOctetString(poExportRoutePolicy);
    }

    enc.finishedBy(seq_nr);
  }

  /**
   * This Function deserialize this object. Before calling this Method the default constructor
   * should be called to initialize all default values.
   */
  public void deserialize(final Decoder dec) throws FStruException {
    // Optional fields absent from the input are left untouched rather than reset to null, which is
    // why decoding must start from an object holding constructor defaults.
    final int seq_nr = dec.deserializeSequence();
    BigInteger bi = dec.deserializeInteger();

    if (null != bi) {
      reflectClient = bi.intValue();
    }



    // poOperMask is preset to 0 before reading, so a present element whose integer decodes as null
    // ends up as 0 rather than null. poNextHopLocal below follows the same pattern.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      poOperMask = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      bi = dec.deserializeInteger();

      if (null != bi) {
        poOperMask = bi.intValue();
      }
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      poExAttrList.deserialize(dec);
    }

    // Octet strings are assigned straight from the decoder, without the preset used for integers,
    // so a null result leaves the field null even though its tag was checked.
    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      poPeerGrpName = dec.deserializeOctetString();
    }

    // The required integers are read with no tag check, which relies on the encoder having written
    // all five in this exact order after the optional group name.
    bi = dec.deserializeInteger();

    if (null != bi) {
      encapType = bi.intValue();
    }

    bi = dec.deserializeInteger();

    if (null != bi) {
      esadRouteCompatible = bi.intValue();
    }

    bi = dec.deserializeInteger();

    if (null != bi) {
      nextHopInvariable = bi.intValue();
    }

    bi = dec.deserializeInteger();

    if (null != bi) {
      advertiseArp = bi.intValue();
    }

    bi = dec.deserializeInteger();

    if (null != bi) {
      advertiseIrb = bi.intValue();
    }

    // Each policy record is constructed first and then filled in by its own deserialize under the
    // implicit tag, mirroring how serialize wrote it.
    if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
      poImportPolicy = new QAsnRoutePolicy();
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      poImportPolicy.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
      poExportPolicy = new QAsnRoutePolicy();
      dec.setNextImplicit(Decoder.buildTag(2, 4));
      poExportPolicy.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
      poNextHopLocal = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 5));
      bi = dec.deserializeInteger();

      if (null != bi) {
        poNextHopLocal = bi.intValue();
      }
    }


    if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
      dec.setNextImplicit(Decoder.buildTag(2, 6));
      poImportRoutePolicy = dec.deserializeOctetString();
    }


    if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
      dec.setNextImplicit(Decoder.buildTag(2, 7));
      poExportRoutePolicy = dec.deserializeOctetString();
    }

    dec.finishedBy(seq_nr);
  }

  /** Debug print for this Object */
  public void print(PrintStream os, int indent) {
    // Every field line is indented by indent+2 spaces and ends with a comma. For example, with
    // indent 0 and only the required fields set, the output is the header, six lines such as "
    // reflectClient = -1," and a closing } at column 0 with no newline after it.
    os.println("{ -- SEQUENCE --");

    int ii = 0;

    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }

    os.print("reflectClient = ");
    os.print(reflectClient);
    os.println(',');



    if (poOperMask != null) {
      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }

      os.print("poOperMask = ");
      os.print(poOperMask.toString());
      os.println(',');
    }





    if (poExAttrList != null) {
      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }

      os.print("poExAttrList = ");
      poExAttrList.print(os, indent + 2);
      os.println(',');
    }

    if (poPeerGrpName != null) {
      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }

      os.print("poPeerGrpName = ");
      os.print(FStruFormat.convertToString(poPeerGrpName));
      os.println(',');
    }

    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }

    os.print("encapType = ");
    os.print(encapType);
    os.println(',');

    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }

    os.print("esadRouteCompatible = ");
    os.print(esadRouteCompatible);
    os.println(',');

    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }

    os.print("nextHopInvariable = ");
    os.print(nextHopInvariable);
    os.println(',');

    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }

    os.print("advertiseArp = ");
    os.print(advertiseArp);
    os.println(',');

    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }

    os.print("advertiseIrb = ");
    os.print(advertiseIrb);
    os.println(',');

    if (poImportPolicy != null) {
      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }

      os.print("poImportPolicy = ");
      poImportPolicy.print(os, indent + 2);
      os.println(',');
    }

    if (poExportPolicy != null) {
      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }

      os.print("poExportPolicy = ");
      poExportPolicy.print(os, indent + 2);
      os.println(',');
    }

    if (poNextHopLocal != null) {
      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }

      os.print("poNextHopLocal = ");
      os.print(poNextHopLocal.toString());
      os.println(',');
    }





    if (poImportRoutePolicy != null) {
      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }

      os.print("poImportRoutePolicy = ");
      os.print(FStruFormat.convertToString(poImportRoutePolicy));
      os.println(',');
    }



    if (poExportRoutePolicy != null) {
      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }

      // Only this last element ends with a plain newline instead of a comma, so a trailing comma
      // appears whenever poExportRoutePolicy is null.
      os.print("poExportRoutePolicy = ");
      os.print(FStruFormat.convertToString(poExportRoutePolicy));
      os.println();
    }

    for (ii = 0; ii < indent; ii++) {
      os.print(' ');
    }

    os.print('}');
  }

  /**
   * This Function prints every attribute of this Object to the specified PrintStream.
   */
  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * Renders the print output into an in-memory buffer. Closing the PrintStream flushes it before
   * the bytes are turned into a String with the platform default charset.
   */
  public String toString() {
    final ByteArrayOutputStream baos = new ByteArrayOutputStream();
    final PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
