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
 * Response SEQUENCE: pwID, pwName, then the nested errCode structure, with no optional members.
 */
public class QAsnCreateDMTPwRsp implements FStruct {
  public int pwID = -1;
  public byte[] pwName;
  public QAsnSingleReturn errCode = new QAsnSingleReturn();

  /** Create a new empty instance. */
  public QAsnCreateDMTPwRsp() {
  }


  /**
   * Create a new instance with this instance.
   * 
   * @param arg The instance that gets copied.
   */
  public QAsnCreateDMTPwRsp(QAsnCreateDMTPwRsp arg) {
    this.pwID = arg.pwID;
    // Throws NullPointerException when arg.pwName is null, for example when arg was never
    // deserialized.
    pwName = new byte[arg.pwName.length];
    System.arraycopy(arg.pwName, 0, pwName, 0, arg.pwName.length);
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
    enc.serializeInteger(BigInteger.valueOf(pwID));
    enc.serializeOctetString(pwName);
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
    BigInteger bi = dec.deserializeInteger();
    // A missing integer keeps pwID at -1 or its previous value.
    if (null != bi) {
      pwID = bi.intValue();
    }
    pwName = dec.deserializeOctetString();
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
    os.print("pwID = ");
    os.print(pwID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("pwName = ");
    os.print(FStruFormat.convertToString(pwName));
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
