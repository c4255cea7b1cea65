/*
 * Holds an int and two resource IDs and converts them to and from an encoded SEQUENCE that has no
 * optional fields. serialize and deserialize must keep the same order: gid, then l2VE, then l3VE.
 * print writes the indented text form, and toString returns that text as a String.
 */
package com.huawei.network.qasn.m_q_interface_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*
  Data structure for SEQUENCE
*/

public class QAsnVERelation implements FStruct {

  /**
   * Starts at -1, and deserialize leaves it there if the decoder gives back no integer.
   */
  public int gid = -1;
  public QAsnUniResID l2VE = new QAsnUniResID();
  public QAsnUniResID l3VE = new QAsnUniResID();

  public QAsnVERelation() {
  }

  /**
   * Deep copy: both IDs are rebuilt from arg's through their copy constructors, and gid is copied
   * by value.
   */
  public QAsnVERelation(QAsnVERelation arg) {
    gid = arg.gid;
    l2VE = new QAsnUniResID(arg.l2VE);
    l3VE = new QAsnUniResID(arg.l3VE);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(BigInteger.valueOf(gid));
    l2VE.serialize(enc);
    l3VE.serialize(enc);

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();

    BigInteger bi = dec.deserializeInteger();
    // intValue truncates to the low 32 bits, so a decoded 2^32 + 7 becomes 7.
    if (null != bi)
      gid = bi.intValue();
    // The IDs decode into the objects already held, so they are filled in place rather than
    // replaced.
    l2VE.deserialize(dec);
    l3VE.deserialize(dec);

    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    int ii;

    os.println("{ -- SEQUENCE --");

    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("gid = ");
    os.print(gid);
    os.println(',');

    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("l2VE = ");
    l2VE.print(os, indent + 2);
    os.println(',');

    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("l3VE = ");
    l3VE.print(os, indent + 2);
    // l3VE is always the last field printed, so its line ends with a newline instead of a comma.
    os.println();

    for (ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) { print(os, 0); }


  /**
   * Need to override toString() to print it to String
   **/
  public String toString() {
    // Printing at indent 0 into a buffer and closing the stream flushes all output before the
    // bytes become a String in the default charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }


}//end of class
