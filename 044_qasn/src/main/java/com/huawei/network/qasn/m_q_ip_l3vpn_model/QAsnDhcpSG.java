/*
 * Holds one record with an identifier, an optional boxed poVrID, a group id and name, a server
 * count, an address octet string and an optional extension list, and converts it to and from the
 * fstru encoding and to indented text. serialize and deserialize walk the members in the same
 * order. poVrID uses implicit tag (2,0) and poExAttrList uses (2,1), so the two methods must stay
 * in step. print renders the members, and toString returns that text as a string.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDhcpSG implements FStruct {

  public int neID;
  /**
   * Boxed so that null can mean absent: a null value is left out of the encoding and out of print.
   */
  public Integer poVrID ;
  public int sgID;
  public byte[] sgName;
  /**
   * Sent as its own integer; nothing in this class ties it to the length of serverAddr.
   */
  public int serverCount;
  public byte[] serverAddr;
  public QAsnNVSList poExAttrList ;

  /**
   * Integer fields start at -1; sgName and serverAddr stay null here and must be set before
   * serialize, print or the copy constructor reads them.
   */
  public QAsnDhcpSG() {
    this.neID = -1;
    this.poVrID = null;
    this.sgID = -1;
    this.serverCount = -1;
    this.poExAttrList = null;
  }

  /**
   * Both byte arrays get fresh copies, while poVrID is assigned directly because an Integer value
   * cannot be changed.
   */
  public QAsnDhcpSG(final QAsnDhcpSG arg) {
    neID = arg.neID;
    if (arg.poVrID != null) {
      poVrID = arg.poVrID;
    }
    sgID = arg.sgID;
    sgName = new byte[arg.sgName.length];
    System.arraycopy(arg.sgName, 0, sgName, 0, arg.sgName.length);
    serverCount = arg.serverCount;
    serverAddr = new byte[arg.serverAddr.length];
    System.arraycopy(arg.serverAddr, 0, serverAddr, 0, arg.serverAddr.length);
    if (arg.poExAttrList != null) {
      poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(neID));
    if (poVrID != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(poVrID.intValue()));
    }
    enc.serializeInteger(BigInteger.valueOf(sgID));
    enc.serializeOctetString(sgName);
    enc.serializeInteger(BigInteger.valueOf(serverCount));
    enc.serializeOctetString(serverAddr);
    if (poExAttrList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      poExAttrList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    java.math.BigInteger neIDValue = dec.deserializeInteger();
     if( null != neIDValue )
        neID = neIDValue.intValue();
    // This check must come right after neID is read, because the optional poVrID sits between neID
    // and sgID in the encoding.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      // The placeholder 0 remains if the decoder returns null for the tagged integer; a present
      // value replaces it, so an encoded 5 gives poVrID 5.
      poVrID = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      java.math.BigInteger poVrIDValue = dec.deserializeInteger();
       if( null != poVrIDValue )
          poVrID = poVrIDValue.intValue();
    }
    java.math.BigInteger sgIDValue = dec.deserializeInteger();
     if( null != sgIDValue )
        sgID = sgIDValue.intValue();
    sgName = dec.deserializeOctetString();
    java.math.BigInteger serverCountValue = dec.deserializeInteger();
     if( null != serverCountValue )
        serverCount = serverCountValue.intValue();
    serverAddr = dec.deserializeOctetString();
    // The extension list is built only when isNextOptional returns false for tag (2,1); otherwise
    // poExAttrList keeps its earlier value.
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      poExAttrList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("neID = ");
    os.print(this.neID);
    os.println(',');
    // Optional members are printed only when set, matching what serialize sends.
    if (poVrID != null) {
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("poVrID = ");
      os.print(poVrID.toString());
      os.println(',');
    }
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("sgID = ");
    os.print(this.sgID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("sgName = ");
    os.print(FStruFormat.convertToString(this.sgName));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("serverCount = ");
    os.print(this.serverCount);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("serverAddr = ");
    os.print(FStruFormat.convertToString(this.serverAddr));
    os.println(',');
    if (poExAttrList != null) {
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("poExAttrList = ");
      poExAttrList.print(os, indent + 2);
    os.println();
    }
    for (int ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
}
