/*
 * Holds the data for one port, made of four integers and a byte-array name, and encodes and
 * decodes it as one SEQUENCE in the field order portNo, portType, portILevel, name, addibleType.
 * print writes a header line and the fields as an indented block, sending the raw name bytes
 * through a FormatedOutputStream. Lists of these records are built and walked by
 * AsnDynPortDataList.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnDynPortData implements FStruct {

  public int portNo;
  public int portType;
  public int portILevel;
  /**
   * Null in a new object until it is set or deserialized. It is encoded as an OCTET STRING.
   */
  public byte[] name;
  public int addibleType;

  public AsnDynPortData() {}

  /**
   * Gives the copy its own name array of the same length and copies the bytes into it, so later
   * writes to arg.name do not show up here. This reads arg.name.length, so arg.name must already
   * be set.
   */
  public AsnDynPortData(AsnDynPortData arg) {
    portNo = arg.portNo;
    portType = arg.portType;
    portILevel = arg.portILevel;
    name = new byte[arg.name.length];
    System.arraycopy(arg.name, 0, name, 0, arg.name.length);
    addibleType = arg.addibleType;
  }

  @Override
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(portNo);
    enc.serializeInteger(portType);
    enc.serializeInteger(portILevel);
    enc.serializeOctetString(name);
    enc.serializeInteger(addibleType);
    enc.finishedBy(seq_nr);
  }

  @Override
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    portNo = dec.deserializeIntegerAsInt();
    portType = dec.deserializeIntegerAsInt();
    portILevel = dec.deserializeIntegerAsInt();
    // deserialize replaces the name reference with the array returned by the decoder rather than
    // filling the old array.
    name = dec.deserializeOctetString();
    addibleType = dec.deserializeIntegerAsInt();
    dec.finishedBy(seq_nr);
  }

  @Override
  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsnDynPortData --");
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("portNo = ");
    os.print(portNo);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("portType = ");
    os.print(portType);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("portILevel = ");
    os.print(portILevel);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("name = ");
    // If writing the name bytes through the wrapper throws IOException, a placeholder text is
    // printed in their place and the remaining fields are still printed.
    try {
      FormatedOutputStream fos = new FormatedOutputStream(os);
      fos.write(name);
    } catch (IOException ex) {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("addibleType = ");
    os.print(addibleType);
    os.println();
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  @Override
  public void print(PrintStream os) {
    print(os, 0);
  }
}
