/*
 * Holds an integer type ID and a QAsnIVIList, and converts them to and from an encoded sequence
 * through the fstru Encoder and Decoder. serialize handles the integer first and the list second,
 * and deserialize must use the same order because the decoder reads fields by position. print
 * writes an indented text form, and toString captures that text as a string.
 */
package com.huawei.network.qasn.m_q_trans_dev_character_op;

import com.huawei.network.qasn.m_q_common.QAsnIVIList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCpOut2MonPort implements FStruct {
  public int cpTypeID;
  public QAsnIVIList id2ValueList;

  public QAsnCpOut2MonPort () {
    super ();

    // -1 stays as the value when deserialize finds no integer.
    this.cpTypeID = -1;
    this.id2ValueList = new QAsnIVIList ();
  }

  public QAsnCpOut2MonPort (final QAsnCpOut2MonPort arg) {
    super ();

    this.cpTypeID = arg.cpTypeID;

    this.id2ValueList = new QAsnIVIList (arg.id2ValueList);
  }

  public void serialize (final Encoder enc) throws FStruException {

    // The returned number must be passed back to finishedBy to close this same sequence.
    int seq_nr = enc.serializeSequence ();
    enc.serializeInteger (BigInteger.valueOf (this.cpTypeID));
    this.id2ValueList.serialize (enc);
    enc.finishedBy (seq_nr);
  }

  public void deserialize (final Decoder dec) throws FStruException {

    int seq_nr = dec.deserializeSequence ();
    BigInteger bi;

    bi = dec.deserializeInteger ();
    // On null the old value is kept; intValue keeps only the low 32 bits of a larger number.
    if (null != bi) {
      this.cpTypeID = bi.intValue ();
    }
    this.id2ValueList.deserialize (dec);
    dec.finishedBy (seq_nr);
  }

  public void print (final PrintStream os, final int indent) {

    os.println ("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print (' ');
    }
    os.print ("cpTypeID = ");
    os.print (this.cpTypeID);
    os.println (',');
    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print (' ');
    }
    os.print ("id2ValueList = ");
    this.id2ValueList.print (os, indent + 2);
    os.println ();
    for (int ii = 0; ii < indent; ++ii) {
      os.print (' ');
    }
    os.print ('}');
  }

  public void print (final PrintStream os) {
    print (os, 0);
  }

  public String toString () {
    ByteArrayOutputStream baos = new ByteArrayOutputStream ();
    PrintStream ps = new PrintStream (baos);
    print (ps);
    ps.close ();
    return baos.toString ();
  }

}
