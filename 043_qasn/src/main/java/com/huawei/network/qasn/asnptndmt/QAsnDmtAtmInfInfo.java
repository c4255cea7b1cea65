package com.huawei.network.qasn.asnptndmt;

import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE of an interface type and a string list; infType stays -1 when the decoded integer is
 * null.
 */
public class QAsnDmtAtmInfInfo implements FStruct {
  public int infType = -1;
  public QAsnStrList infNameList = new QAsnStrList();

  /** Create a new empty instance. */
  public QAsnDmtAtmInfInfo() {
  }


  /**
   * Create a new instance with this instance.
   * 
   * @param arg The instance that gets copied.
   */
  public QAsnDmtAtmInfInfo(QAsnDmtAtmInfInfo arg) {
    this.infType = arg.infType;
    // Copying depends on QAsnStrList's copy constructor, so how deep the copy goes is whatever
    // that constructor provides.
    this.infNameList = new QAsnStrList(arg.infNameList);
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
    enc.serializeInteger(BigInteger.valueOf(infType));
    infNameList.serialize(enc);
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
      infType = bi.intValue();
    }
    // Decoding appends to infNameList, so names from earlier decodes stay unless the list is
    // cleared first.
    infNameList.deserialize(dec);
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
    os.print("infType = ");
    os.print(infType);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("infNameList = ");
    infNameList.print(os, indent + 2);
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
