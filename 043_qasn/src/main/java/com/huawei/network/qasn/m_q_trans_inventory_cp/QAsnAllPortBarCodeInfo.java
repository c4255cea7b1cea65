/*
 * Pairs a required QAsnCPIndex with two optional lists, a QAsnPortBarCodeInfoList and a
 * QAsnNVSList of extra attributes, and converts them to and from an encoded sequence. A null list
 * means the field is absent: serialize skips it and print omits its line. Each present list is
 * written under its own implicit tag, built from (2, 0) for the bar-code list and (2, 1) for the
 * attributes. deserialize checks for those same tags in the same order to decide which lists to
 * build.
 */
package com.huawei.network.qasn.m_q_trans_inventory_cp;

import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAllPortBarCodeInfo implements FStruct {
  public QAsnCPIndex cpIndex;
  public QAsnPortBarCodeInfoList portBarCodeInfoList;
  public QAsnNVSList exAttribList;

  public QAsnAllPortBarCodeInfo () {
    super ();

    // Only the index is created up front; the optional lists stay null until they are set or
    // decoded.
    this.cpIndex = new QAsnCPIndex ();
    this.portBarCodeInfoList = null;
    this.exAttribList = null;
  }

  public QAsnAllPortBarCodeInfo (final QAsnAllPortBarCodeInfo arg) {
    super ();

    // Deep copy: each present part is rebuilt through its own copy constructor, and a null part
    // stays null.
    this.cpIndex = new QAsnCPIndex (arg.cpIndex);
    if (arg.portBarCodeInfoList != null) {
      this.portBarCodeInfoList = new QAsnPortBarCodeInfoList (
          arg.portBarCodeInfoList);
    }
    if (arg.exAttribList != null) {
      this.exAttribList = new QAsnNVSList (arg.exAttribList);
    }
  }

  public void serialize (final Encoder enc) throws FStruException {

    int seq_nr = enc.serializeSequence ();
    this.cpIndex.serialize (enc);
    if (this.portBarCodeInfoList != null) {
      // The tag is set just before the list is written, and deserialize expects the same tag at
      // this position.
      enc.setNextImplicit (Encoder.buildTag (2, 0));
      this.portBarCodeInfoList.serialize (enc);
    }
    if (this.exAttribList != null) {
      enc.setNextImplicit (Encoder.buildTag (2, 1));
      this.exAttribList.serialize (enc);
    }
    enc.finishedBy (seq_nr);
  }

  public void deserialize (final Decoder dec) throws FStruException {

    int seq_nr = dec.deserializeSequence ();
    this.cpIndex.deserialize (dec);
    // When isNextOptional returns false, the tagged list is present, so a new list is made and
    // decoded under that tag. Otherwise the field is left as it was, which is null on a fresh
    // object.
    if (!(dec.isNextOptional (Decoder.buildTag (2, 0)))) {
      this.portBarCodeInfoList = new QAsnPortBarCodeInfoList ();
      dec.setNextImplicit (Decoder.buildTag (2, 0));
      this.portBarCodeInfoList.deserialize (dec);
    }
    if (!(dec.isNextOptional (Decoder.buildTag (2, 1)))) {
      this.exAttribList = new QAsnNVSList ();
      dec.setNextImplicit (Decoder.buildTag (2, 1));
      this.exAttribList.deserialize (dec);
    }
    dec.finishedBy (seq_nr);
  }

  public void print (final PrintStream os, final int indent) {

    os.println ("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print (' ');
    }
    os.print ("cpIndex = ");
    this.cpIndex.print (os, indent + 2);
    os.println (',');
    if (this.portBarCodeInfoList != null) {
      for (int ii = 0; ii < indent + 2; ++ii) {
        os.print (' ');
      }
      os.print ("portBarCodeInfoList = ");
      this.portBarCodeInfoList.print (os, indent + 2);
      os.println (',');
    }
    if (this.exAttribList != null) {
      for (int ii = 0; ii < indent + 2; ++ii) {
        os.print (' ');
      }
      os.print ("exAttribList = ");
      this.exAttribList.print (os, indent + 2);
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
