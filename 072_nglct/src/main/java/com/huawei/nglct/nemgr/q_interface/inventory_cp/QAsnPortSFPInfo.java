/*
 * Holds a port name and SFP info as two optional octet strings inside one sequence. Each string is
 * written only when non-null, under its own implicit tag built from (2, 0) or (2, 1). deserialize
 * reads a field only when isNextOptional returns false for its tag, so a null field encodes to
 * nothing and decodes back to null. The copy constructor duplicates each present array, and print
 * writes the bytes through FormatedOutputStream.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_cp;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class QAsnPortSFPInfo implements FStruct {

  public byte[] portName = null; // optional
  public byte[] portSFPInfo = null; // optional

  public QAsnPortSFPInfo(QAsnPortSFPInfo arg) {
    if (arg.portName != null) {
      // A new array filled by arraycopy means later changes to arg's bytes do not reach this copy.
      this.portName = new byte[arg.portName.length];
      System.arraycopy(arg.portName, 0, this.portName, 0, arg.portName.length); 
    }
    if (arg.portSFPInfo != null) {
      this.portSFPInfo = new byte[arg.portSFPInfo.length];
      System.arraycopy(arg.portSFPInfo, 0, this.portSFPInfo, 0, arg.portSFPInfo.length); 
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();

    if (portName != null) {
      // Distinct tags let the decoder tell which optional string is present; for example, setting
      // only portSFPInfo yields one element tagged (2, 1).
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(portName);
    }
    if (portSFPInfo != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeOctetString(portSFPInfo);
    }

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();

    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      portName = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      portSFPInfo = dec.deserializeOctetString();
    }

    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: QAsnPortSFPInfo --");
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE --");
    nonePrinted = false;
    if (portName != null) {
      for (int ii= 0; ii < indent+2; ii++) os.print(' ');
      os.print("portName = ");
      // A fresh FormatedOutputStream wraps os for each write; on IOException, placeholder text is
      // printed instead of the bytes.
      try {
        (new FormatedOutputStream(os)).write(portName);
      }
      catch (IOException ex) {
        os.print("( unprintable OCTET STRING value )");
      }
    }
    // nonePrinted is already false from the line above, so this comma and newline appear on every
    // call, even when portName is null.
    if (!nonePrinted) os.println(',');
    nonePrinted = false;
    if (portSFPInfo != null) {
      for (int ii= 0; ii < indent+2; ii++) os.print(' ');
      os.print("portSFPInfo = ");
      try {
        (new FormatedOutputStream(os)).write(portSFPInfo);
      }
      catch (IOException ex) {
        os.print("( unprintable OCTET STRING value )");
      }
    }
    os.println();

    for (int ii= 0; ii < indent; ii++) os.print(' ');
    os.print('}');
    }

  public void print(PrintStream os) { print(os, 0); }

  public QAsnPortSFPInfo() {
  }
}
