/*
 * Holds one QoS configuration record and converts it to and from an encoded sequence through the
 * Encoder and Decoder passed in. Two integers and two nested structures are always present, while
 * the seven fields prefixed po are optional and are null when absent. serialize and deserialize
 * walk the fields in the same fixed order and give each optional field its own implicit tag,
 * numbered 0 to 6 in field order, so the two methods must be changed together. print renders the
 * same fields as indented text, and toString captures that text as a String.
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

public class QAsnuTQoSConfigInfo implements FStruct {

  /**
   * Plain integers default to -1, and that value stays in place if decoding yields no integer for
   * them.
   */
  public int neid = -1;
  public QAsnUniResID portFDN = new QAsnUniResID();
  public int qosType = -1;
  /**
   * A null here means the optional field is left out of the encoding and out of the printed text.
   */
  public Integer poProfType = null;
  public Integer poProfID = null;
  public byte [] poProfName = null;
  public Integer poFlowID = null;
  public Integer poDSID = null;
  public byte [] poDSName = null;
  public QAsnUniResID poFDN = null;
  public QAsnNVSList lstResKey = new QAsnNVSList();

  public QAsnuTQoSConfigInfo() {}

  /**
   * Integer fields share the immutable boxed values, byte arrays get fresh copies, and nested
   * structures are rebuilt through their own copy constructors. arg itself must be non-null.
   */
  public QAsnuTQoSConfigInfo(QAsnuTQoSConfigInfo arg) {
    this.neid = arg.neid;
    this.portFDN = new QAsnUniResID(arg.portFDN);
    this.qosType = arg.qosType;
    if (arg.poProfType != null)
      this.poProfType = arg.poProfType;
    if (arg.poProfID != null)
      this.poProfID = arg.poProfID;
    if (arg.poProfName != null) {
      this.poProfName = new byte [arg.poProfName.length];
      System.arraycopy(arg.poProfName, 0, this.poProfName, 0, arg.poProfName.length);
    }
    if (arg.poFlowID != null)
      this.poFlowID = arg.poFlowID;
    if (arg.poDSID != null)
      this.poDSID = arg.poDSID;
    if (arg.poDSName != null) {
      this.poDSName = new byte [arg.poDSName.length];
      System.arraycopy(arg.poDSName, 0, this.poDSName, 0, arg.poDSName.length);
    }
    if (arg.poFDN != null)
      this.poFDN = new QAsnUniResID(arg.poFDN);
    this.lstResKey = new QAsnNVSList(arg.lstResKey);
  }

  public void serialize(Encoder enc) throws FStruException {
    // The number returned here identifies the open sequence and is handed back to finishedBy to
    // close it.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(neid));
    portFDN.serialize(enc);
    enc.serializeInteger(BigInteger.valueOf(qosType));
    // Each optional field is written only when set, after setNextImplicit. The tag's second
    // argument follows field order, from 0 for poProfType up to 6 for poFDN, and must match the
    // tag deserialize checks.
    if (poProfType != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(poProfType));
    }
    if (poProfID != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(BigInteger.valueOf(poProfID));
    }
    if (poProfName != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      enc.serializeOctetString(poProfName);
    }
    if (poFlowID != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      enc.serializeInteger(BigInteger.valueOf(poFlowID));
    }
    if (poDSID != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 4));
      enc.serializeInteger(BigInteger.valueOf(poDSID));
    }
    if (poDSName != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 5));
      enc.serializeOctetString(poDSName);
    }
    if (poFDN != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 6));
      poFDN.serialize(enc);
    }
    lstResKey.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    // Fields are read in exactly the order serialize wrote them. An absent optional field is not
    // touched, so decoding into a reused instance keeps any earlier value there.
    int seq_nr = dec.deserializeSequence();
    BigInteger bi;
    bi = dec.deserializeInteger();
      // If the decoder gives no integer, neid keeps its prior value, which is -1 on a fresh
      // instance.
      if(null != bi)
        neid = bi.intValue();
    portFDN.deserialize(dec);
    bi = dec.deserializeInteger();
      if(null != bi)
        qosType = bi.intValue();
    // isNextOptional returning false means the tagged element is present. The field is first set
    // to 0, so a present element whose integer comes back null ends up as 0 rather than null.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      poProfType = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      bi = dec.deserializeInteger();
      if(null != bi)
        poProfType = bi.intValue();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      poProfID = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      bi = dec.deserializeInteger();
      if(null != bi)
        poProfID = bi.intValue();
    }
    // Octet strings get no placeholder and take whatever the decoder returns.
    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      poProfName = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
      poFlowID = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      bi = dec.deserializeInteger();
      if(null != bi)
        poFlowID = bi.intValue();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
      poDSID = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 4));
      bi = dec.deserializeInteger();
      if(null != bi)
        poDSID = bi.intValue();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
      dec.setNextImplicit(Decoder.buildTag(2, 5));
      poDSName = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
      // poFDN needs an instance before its own deserialize can fill it.
      poFDN = new QAsnUniResID();
      dec.setNextImplicit(Decoder.buildTag(2, 6));
      poFDN.deserialize(dec);
    }
    lstResKey.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  /**
   * After the header, each line is indented by indent + 2 spaces and ends with a comma, except the
   * last line, lstResKey, and nested values print at that deeper indent. The closing brace gets no
   * newline. With indent 0 and no optional fields set, the output is the header, the neid,
   * portFDN, qosType and lstResKey lines, and then the brace.
   */
  public void print(PrintStream os, int indent) {
    int ii;
    os.println("{ -- SEQUENCE --");
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("neid = ");
    os.print(neid);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("portFDN = ");
    portFDN.print(os, indent + 2);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("qosType = ");
    os.print(qosType);
    os.println(',');
    // An unset optional field produces no line at all.
    if (poProfType != null) {
      for (ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poProfType = ");
      os.print(poProfType.toString());
      os.println(',');
    }
    if (poProfID != null) {
      for (ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poProfID = ");
      os.print(poProfID.toString());
      os.println(',');
    }
    if (poProfName != null) {
      for (ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poProfName = ");
      // Byte arrays are rendered through FStruFormat rather than printed as raw bytes.
      os.print(FStruFormat.convertToString(poProfName));
      os.println(',');
    }
    if (poFlowID != null) {
      for (ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poFlowID = ");
      os.print(poFlowID.toString());
      os.println(',');
    }
    if (poDSID != null) {
      for (ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poDSID = ");
      os.print(poDSID.toString());
      os.println(',');
    }
    if (poDSName != null) {
      for (ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poDSName = ");
      os.print(FStruFormat.convertToString(poDSName));
      os.println(',');
    }
    if (poFDN != null) {
      for (ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poFDN = ");
      poFDN.print(os, indent + 2);
      os.println(',');
    }
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("lstResKey = ");
    lstResKey.print(os, indent + 2);
    os.println();
    for (ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    this.print(os, 0);
  }

  /**
   * Renders the print output into memory, and the bytes become a String in the platform default
   * charset.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
}
