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
 * Unlike the pseudowire request, here the optional taskFlag [2,0] comes before switchList, so the
 * tag check has to run before the list is decoded.
 */
public class QAsnCreateDMTReq implements FStruct {
  public int userID = -1;
  public byte[] dmtName;
  public int neID = -1;
  public byte[] taskFlag = null;
  public QAsnDmtAtmSwitchList switchList = new QAsnDmtAtmSwitchList();

  /** Create a new empty instance. */
  public QAsnCreateDMTReq() {
  }


  /**
   * Create a new instance with this instance.
   * 
   * @param arg The instance that gets copied.
   */
  public QAsnCreateDMTReq(QAsnCreateDMTReq arg) {
    this.userID = arg.userID;
    // Requires a non-null arg.dmtName; the nested switchList copy is shallow for its elements if
    // it follows the element-list pattern.
    dmtName = new byte[arg.dmtName.length];
    System.arraycopy(arg.dmtName, 0, dmtName, 0, arg.dmtName.length);
    this.neID = arg.neID;
    if (arg.taskFlag != null) {
      taskFlag = new byte[arg.taskFlag.length];
      System.arraycopy(arg.taskFlag, 0, taskFlag, 0, arg.taskFlag.length);
    }
    this.switchList = new QAsnDmtAtmSwitchList(arg.switchList);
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
    // Leaving out a null taskFlag keeps the encoding in step with the isNextOptional test on
    // decode.
    if (taskFlag != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(taskFlag);
    }
    switchList.serialize(enc);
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
    if (null != bi) {
      userID = bi.intValue();
    }
    dmtName = dec.deserializeOctetString();
    BigInteger bi_1 = dec.deserializeInteger();
    if (null != bi_1) {
      neID = bi_1.intValue();
    }
    // Absent [2,0] means the next element belongs to switchList and taskFlag stays unchanged.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      taskFlag = dec.deserializeOctetString();
    }
    switchList.deserialize(dec);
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
    // Because switchList follows, taskFlag's line ends with a comma, unlike in the pseudowire
    // request.
    if (taskFlag != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("taskFlag = ");
      os.print(FStruFormat.convertToString(taskFlag));
      os.println(',');
    }
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("switchList = ");
    switchList.print(os, indent + 2);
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
