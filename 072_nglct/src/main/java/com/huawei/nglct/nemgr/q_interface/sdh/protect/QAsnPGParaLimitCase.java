/*
 * Holds a record of two byte strings (paraname, defaultvalue), an int limitcase and three optional
 * parts (valuefield, minvalue and maxvaule), and moves it through an Encoder/Decoder sequence and
 * a text printer. serialize and deserialize walk the fields in the same fixed order. They write
 * the three mandatory fields untagged, and each optional one under its own implicit tag built from
 * (2, 0), (2, 1) or (2, 2). A null valuefield marks that part as absent, and -1 does the same for
 * the two integers; print uses the same markers to decide what to show.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import com.huawei.nglct.nemgr.q_interface.common.QAsnIntList;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class QAsnPGParaLimitCase implements FStruct {
  
  public byte[] paraname;
  public int limitcase;
  public byte[] defaultvalue;
  public QAsnIntList valuefield = null;
  /**
   * -1 is also the absent marker for both bounds, so serialize leaves out a bound whose value is
   * -1, and it comes back as -1 after decoding.
   */
  public int minvalue = -1;
  public int maxvaule = -1;
  
  public QAsnPGParaLimitCase() {
  }
  
  /**
   * paraname and defaultvalue are copied into new arrays, so the copy shares no byte storage with
   * arg; both must be non-null, since reading their length on null throws NullPointerException.
   */
  public QAsnPGParaLimitCase(QAsnPGParaLimitCase arg) {
    paraname = new byte[arg.paraname.length];
    System.arraycopy(arg.paraname, 0, this.paraname, 0, arg.paraname.length);
    this.limitcase = arg.limitcase;
    this.defaultvalue = new byte[arg.defaultvalue.length];
    System.arraycopy(arg.defaultvalue, 0, this.defaultvalue, 0, arg.defaultvalue.length);
    // Builds a new list only when arg.valuefield is present, so an absent field stays absent.
    valuefield = arg.valuefield == null ? null : new QAsnIntList(arg.valuefield);
    this.minvalue = arg.minvalue;
    this.maxvaule = arg.maxvaule;
  }
  
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(paraname);
    enc.serializeInteger(limitcase);
    enc.serializeOctetString(defaultvalue);
    // Each optional element gets its tag set just before it is written, and these tag numbers must
    // match the ones deserialize tests for.
    if (valuefield != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      valuefield.serialize(enc);
    }
    if (minvalue != -1) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(minvalue);
    }
    if (maxvaule != -1) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      enc.serializeInteger(maxvaule);
    }
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    paraname = dec.deserializeOctetString();
    limitcase = dec.deserializeIntegerAsInt();
    defaultvalue = dec.deserializeOctetString();
    // The field is read only when isNextOptional returns false for this tag; otherwise it keeps
    // its current value, null or -1 on a fresh instance, and is not reset.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      valuefield = new QAsnIntList();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      valuefield.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      minvalue = dec.deserializeIntegerAsInt();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      maxvaule = dec.deserializeIntegerAsInt();
    }
    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: QAsnPGParaLimitCase --");
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("paraname = ");
    try {
      FormatedOutputStream fos = new FormatedOutputStream(os);
      fos.write(paraname);
    } catch (IOException ex) {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("limitcase = ");
    os.print(limitcase);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("defaultvalue = ");
    try {
      FormatedOutputStream fos = new FormatedOutputStream(os);
      fos.write(defaultvalue);
    } catch (IOException ex) {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    if (valuefield != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("valuefield = ");
      valuefield.print(os, indent + 2);
    }
    // This comma is printed whether or not valuefield was shown, so an absent optional part leaves
    // a line holding only a comma.
    os.println(',');
    if (minvalue != -1) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("minvalue = ");
      os.print(minvalue);
    }
    os.println(',');
    if (maxvaule != -1) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("maxvaule = ");
      os.print(maxvaule);
    }
    os.println();
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }
  
  public void print(PrintStream os) {
    print(os, 0);
  }
}
