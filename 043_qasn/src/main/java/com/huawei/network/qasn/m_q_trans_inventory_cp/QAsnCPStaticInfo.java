/*
 * Holds a byte-string name, an integer type and two optional lists, a QAsnTinyIntList and a
 * QAsnStaticPortInfoList, and converts them to and from an encoded sequence. Name and type are
 * written untagged, in that order. Each optional list is written only when it is non-null, under
 * an implicit tag built from (2, 0) or (2, 1). deserialize reads in the same order and creates a
 * list only when its tag comes next. print renders the name through FStruFormat.convertToString
 * and skips absent lists.
 */
package com.huawei.network.qasn.m_q_trans_inventory_cp;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCPStaticInfo implements FStruct {
  public byte[] name;
  public int type;
  public QAsnTinyIntList cptypelist;
  public QAsnStaticPortInfoList portinfolist;

  /**
   * name is left null here; deserialize or the caller fills it in.
   */
  public QAsnCPStaticInfo () {
    super ();

    this.type = -1;
    this.cptypelist = null;
    this.portinfolist = null;
  }

  public QAsnCPStaticInfo (final QAsnCPStaticInfo arg) {
    super ();

    // arg.name must be non-null because its length is read. The array is copied, so the two
    // objects do not share bytes.
    this.name = new byte[arg.name.length];
    System.arraycopy (arg.name, 0, this.name, 0, arg.name.length);

    this.type = arg.type;
    if (arg.cptypelist != null) {
      this.cptypelist = new QAsnTinyIntList (arg.cptypelist);
    }
    if (arg.portinfolist != null) {
      this.portinfolist = new QAsnStaticPortInfoList (arg.portinfolist);
    }
  }

  public void serialize (final Encoder enc) throws FStruException {

    int seq_nr = enc.serializeSequence ();
    // The name goes first as an octet string, and deserialize reads it first too, so reordering
    // either side breaks decoding.
    enc.serializeOctetString (this.name);
    enc.serializeInteger (BigInteger.valueOf (this.type));
    if (this.cptypelist != null) {
      enc.setNextImplicit (Encoder.buildTag (2, 0));
      this.cptypelist.serialize (enc);
    }
    if (this.portinfolist != null) {
      enc.setNextImplicit (Encoder.buildTag (2, 1));
      this.portinfolist.serialize (enc);
    }
    enc.finishedBy (seq_nr);
  }

  public void deserialize (final Decoder dec) throws FStruException {

    int seq_nr = dec.deserializeSequence ();
    BigInteger bi;

    this.name = dec.deserializeOctetString ();
    bi = dec.deserializeInteger ();
    // A null integer leaves type unchanged, which is -1 on a fresh object.
    if (null != bi) {
      this.type = bi.intValue ();
    }
    if (!(dec.isNextOptional (Decoder.buildTag (2, 0)))) {
      this.cptypelist = new QAsnTinyIntList ();
      dec.setNextImplicit (Decoder.buildTag (2, 0));
      this.cptypelist.deserialize (dec);
    }
    // The port-list check follows the type-list check because the decoder meets the two tags in
    // that order.
    if (!(dec.isNextOptional (Decoder.buildTag (2, 1)))) {
      this.portinfolist = new QAsnStaticPortInfoList ();
      dec.setNextImplicit (Decoder.buildTag (2, 1));
      this.portinfolist.deserialize (dec);
    }
    dec.finishedBy (seq_nr);
  }

  public void print (final PrintStream os, final int indent) {

    os.println ("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print (' ');
    }
    os.print ("name = ");
    os.print (FStruFormat.convertToString (this.name));
    os.println (',');
    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print (' ');
    }
    os.print ("type = ");
    os.print (this.type);
    os.println (',');
    if (this.cptypelist != null) {
      for (int ii = 0; ii < indent + 2; ++ii) {
        os.print (' ');
      }
      os.print ("cptypelist = ");
      this.cptypelist.print (os, indent + 2);
      os.println (',');
    }
    if (this.portinfolist != null) {
      for (int ii = 0; ii < indent + 2; ++ii) {
        os.print (' ');
      }
      os.print ("portinfolist = ");
      this.portinfolist.print (os, indent + 2);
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
