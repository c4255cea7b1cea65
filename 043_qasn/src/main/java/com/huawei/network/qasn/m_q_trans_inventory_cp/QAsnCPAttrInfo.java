/*
 * Holds an integer type and an optional QAsnNVSList of attributes, and converts them to and from
 * an encoded sequence. The integer is always written. The list is written only when it is
 * non-null, under the implicit tag built from (2, 0), and deserialize builds the list only when
 * that tagged value comes next. print shows the list line only when the list is present.
 */
package com.huawei.network.qasn.m_q_trans_inventory_cp;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCPAttrInfo implements FStruct {
  public int type;
  public QAsnNVSList attribList;

  public QAsnCPAttrInfo () {
    super ();

    // -1 remains when decoding finds no integer; the list starts out absent.
    this.type = -1;
    this.attribList = null;
  }

  public QAsnCPAttrInfo (final QAsnCPAttrInfo arg) {
    super ();

    this.type = arg.type;
    if (arg.attribList != null) {
      this.attribList = new QAsnNVSList (arg.attribList);
    }
  }

  public void serialize (final Encoder enc) throws FStruException {

    int seq_nr = enc.serializeSequence ();
    // The type is written without a tag and ahead of the optional list, which matches the read
    // order in deserialize.
    enc.serializeInteger (BigInteger.valueOf (this.type));
    if (this.attribList != null) {
      enc.setNextImplicit (Encoder.buildTag (2, 0));
      this.attribList.serialize (enc);
    }
    enc.finishedBy (seq_nr);
  }

  public void deserialize (final Decoder dec) throws FStruException {

    int seq_nr = dec.deserializeSequence ();
    BigInteger bi;

    bi = dec.deserializeInteger ();
    if (null != bi) {
      this.type = bi.intValue ();
    }
    // On a fresh object, attribList stays null when the tag is absent.
    if (!(dec.isNextOptional (Decoder.buildTag (2, 0)))) {
      this.attribList = new QAsnNVSList ();
      dec.setNextImplicit (Decoder.buildTag (2, 0));
      this.attribList.deserialize (dec);
    }
    dec.finishedBy (seq_nr);
  }

  public void print (final PrintStream os, final int indent) {

    os.println ("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print (' ');
    }
    os.print ("type = ");
    os.print (this.type);
    os.println (',');
    if (this.attribList != null) {
      for (int ii = 0; ii < indent + 2; ++ii) {
        os.print (' ');
      }
      os.print ("attribList = ");
      this.attribList.print (os, indent + 2);
      os.println ();
    }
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
