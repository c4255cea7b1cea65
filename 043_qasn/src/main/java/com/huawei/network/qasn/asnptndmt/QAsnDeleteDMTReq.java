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
 * Member order on the wire: userID, dmtName, neID, optional taskFlag [2,0], switchList,
 * connectionList. Encode and decode must keep this order.
 */
public class QAsnDeleteDMTReq implements FStruct {
  public int userID = -1;
  public byte[] dmtName;
  public int neID = -1;
  public byte[] taskFlag = null;
  public QAsnDmtAtmSwitchList switchList = new QAsnDmtAtmSwitchList();
  public QAsnDmtAtmConnectionList connectionList = new QAsnDmtAtmConnectionList();

  /** Create a new empty instance. */
  public QAsnDeleteDMTReq() {
  }


  /**
   * Create a new instance with this instance.
   * 
   * @param arg The instance that gets copied.
   */
  public QAsnDeleteDMTReq(QAsnDeleteDMTReq arg) {
    this.userID = arg.userID;
    // dmtName must be non-null in arg or this copy throws.
    dmtName = new byte[arg.dmtName.length];
    System.arraycopy(arg.dmtName, 0, dmtName, 0, arg.dmtName.length);
    this.neID = arg.neID;
    if (arg.taskFlag != null) {
      taskFlag = new byte[arg.taskFlag.length];
      System.arraycopy(arg.taskFlag, 0, taskFlag, 0, arg.taskFlag.length);
    }
    this.switchList = new QAsnDmtAtmSwitchList(arg.switchList);
    // QAsnDmtAtmConnectionList's copy constructor adds the same element objects, so the
    // connections are shared with arg, not duplicated.
    this.connectionList = new QAsnDmtAtmConnectionList(arg.connectionList);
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
    // The optional taskFlag sits before both lists; its tag [2,0] has to stay distinct from the
    // lists' leading tag so the decoder can tell them apart.
    if (taskFlag != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(taskFlag);
    }
    switchList.serialize(enc);
    connectionList.serialize(enc);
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
    // The optional test must come before switchList.deserialize, mirroring the encode order.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      taskFlag = dec.deserializeOctetString();
    }
    switchList.deserialize(dec);
    // Deserializing appends to the existing lists, so decoding into a reused instance accumulates
    // elements.
    connectionList.deserialize(dec);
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
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("connectionList = ");
    connectionList.print(os, indent + 2);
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
