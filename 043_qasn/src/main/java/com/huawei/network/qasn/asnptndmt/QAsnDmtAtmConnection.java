package com.huawei.network.qasn.asnptndmt;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Fixed SEQUENCE of seven members with no optional ones; every field must be set before
 * serializing.
 */
public class QAsnDmtAtmConnection implements FStruct {
  public int slotID = -1;
  public byte[] inInf;
  public int inInfType = -1;
  public byte[] outInf;
  public int outInfType = -1;
  public int isExist = -1;
  public QAsnSingleReturn errCode = new QAsnSingleReturn();

  /** Create a new empty instance. */
  public QAsnDmtAtmConnection() {
  }


  /**
   * Create a new instance with this instance.
   * 
   * @param arg The instance that gets copied.
   */
  public QAsnDmtAtmConnection(QAsnDmtAtmConnection arg) {
    this.slotID = arg.slotID;
    // Both inInf and outInf must be non-null in arg or the copy throws NullPointerException.
    inInf = new byte[arg.inInf.length];
    System.arraycopy(arg.inInf, 0, inInf, 0, arg.inInf.length);
    this.inInfType = arg.inInfType;
    outInf = new byte[arg.outInf.length];
    System.arraycopy(arg.outInf, 0, outInf, 0, arg.outInf.length);
    this.outInfType = arg.outInfType;
    this.isExist = arg.isExist;
    this.errCode = new QAsnSingleReturn(arg.errCode);
  }

  
  /**
   * Serialize this instance to an ASN.1 message.
   * 
   * @param enc The encoder to use for encoding.
   * 
   * @throws net.quarania.fstru.FStruException If an error occurs during serialization.
   */
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(slotID));
    // The octet strings are passed straight to the encoder, so a null inInf or outInf reaches
    // serializeOctetString as null.
    enc.serializeOctetString(inInf);
    enc.serializeInteger(BigInteger.valueOf(inInfType));
    enc.serializeOctetString(outInf);
    enc.serializeInteger(BigInteger.valueOf(outInfType));
    enc.serializeInteger(BigInteger.valueOf(isExist));
    errCode.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  /**
   * Deserialize an ASN.1 message into this instance.
   * 
   * @param dec The decoder used for decoding messages.
   * 
   * @throws net.quarania.fstru.FStruException If an error occurs during deserialization.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // Each integer is assigned only when decoded non-null; otherwise the field keeps -1 or its
    // previous value.
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) {
      slotID = bi.intValue();
    }
    inInf = dec.deserializeOctetString();
    BigInteger bi_1 = dec.deserializeInteger();
    if (null != bi_1) {
      inInfType = bi_1.intValue();
    }
    outInf = dec.deserializeOctetString();
    BigInteger bi_2 = dec.deserializeInteger();
    if (null != bi_2) {
      outInfType = bi_2.intValue();
    }
    // isExist is decoded as an int like the other integers; nothing in this class limits its
    // range.
    BigInteger bi_3 = dec.deserializeInteger();
    if (null != bi_3) {
      isExist = bi_3.intValue();
    }
    errCode.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  /**
   * Print a string-representation of this instance to a stream.
   * 
   * @param os The stream to write to.
   * @param indent The number of spaces to indent the text.
   */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("slotID = ");
    os.print(slotID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("inInf = ");
    os.print(FStruFormat.convertToString(inInf));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("inInfType = ");
    os.print(inInfType);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("outInf = ");
    os.print(FStruFormat.convertToString(outInf));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("outInfType = ");
    os.print(outInfType);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("isExist = ");
    os.print(isExist);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("errCode = ");
    errCode.print(os, indent + 2);
    os.println();
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  /**
   * Prints a string-representation of this instance to a stream.
   * 
   * @param os The stream to print to.
   */
  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * Get a string-representation of this instance.
   * 
   * @return A string representation of this instance.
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
