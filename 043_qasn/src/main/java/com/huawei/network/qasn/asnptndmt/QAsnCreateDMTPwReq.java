package com.huawei.network.qasn.asnptndmt;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * ASN.1 SEQUENCE whose members are written and read in declaration order; taskFlag is the only
 * optional member and is carried under implicit tag [2,0]. The -1 integer defaults survive a
 * decode whose integer comes back null.
 */
public class QAsnCreateDMTPwReq implements FStruct {
  public int userID = -1;
  public byte[] dmtName;
  public int neID = -1;
  public QAsnDmtPwInfo pw = new QAsnDmtPwInfo();
  public byte[] taskFlag = null;

  /** Create a new empty instance. */
  public QAsnCreateDMTPwReq() {
  }


  /**
   * Create a new instance with this instance.
   * 
   * @param arg The instance that gets copied.
   */
  public QAsnCreateDMTPwReq(QAsnCreateDMTPwReq arg) {
    this.userID = arg.userID;
    // The copy requires arg.dmtName to be non-null, so copying a fresh instance throws
    // NullPointerException; taskFlag alone is null-checked because it is the optional member.
    dmtName = new byte[arg.dmtName.length];
    System.arraycopy(arg.dmtName, 0, dmtName, 0, arg.dmtName.length);
    this.neID = arg.neID;
    this.pw = new QAsnDmtPwInfo(arg.pw);
    if (arg.taskFlag != null) {
      taskFlag = new byte[arg.taskFlag.length];
      System.arraycopy(arg.taskFlag, 0, taskFlag, 0, arg.taskFlag.length);
    }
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
    enc.serializeInteger(BigInteger.valueOf(userID));
    enc.serializeOctetString(dmtName);
    enc.serializeInteger(BigInteger.valueOf(neID));
    pw.serialize(enc);
    // A null taskFlag is left out of the encoding rather than written empty, so a decoder sees it
    // as absent.
    if (taskFlag != null) {
      // The implicit tag must be set right before the octet string it replaces; it has to match
      // the tag tested in deserialize.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(taskFlag);
    }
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
    // A null integer leaves the field at its previous value, -1 on a fresh instance.
    if (null != bi) {
      userID = bi.intValue();
    }
    dmtName = dec.deserializeOctetString();
    BigInteger bi_1 = dec.deserializeInteger();
    if (null != bi_1) {
      neID = bi_1.intValue();
    }
    pw.deserialize(dec);
    // The optional element is read only when the next tag is [2,0]; otherwise taskFlag keeps its
    // prior value, so a reused instance can keep a stale flag.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      taskFlag = dec.deserializeOctetString();
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * Print a string-representation of this instance to a stream.
   * 
   * @param os The stream to write to.
   * @param indent The number of spaces to indent the text.
   */
  public void print(PrintStream os, int indent) {
    // Every member line is indented by indent + 2 and the closing brace by indent, so nested
    // structures line up when they print themselves with indent + 2.
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("userID = ");
    os.print(userID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("dmtName = ");
    os.print(FStruFormat.convertToString(dmtName));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("neID = ");
    os.print(neID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("pw = ");
    pw.print(os, indent + 2);
    os.println(',');
    // taskFlag is the last member, so its line ends without a trailing comma.
    if (taskFlag != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("taskFlag = ");
      os.print(FStruFormat.convertToString(taskFlag));
      os.println();
    }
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
