/*
 * Holds one node record: a nested QAsnAMSNeObj, an octet-string name, a QAsnAMSPosition, an
 * integer parent and a QAsnAMSNVSList. serialize writes them to an Encoder as one SEQUENCE in
 * declaration order, and deserialize reads them back by position, so both must keep the same
 * member order. print writes an indented text dump, and toString captures that dump as a string.
 */
package com.huawei.network.qasn.sdhneinterface;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnAMSNode definition.
 *
 */
public class QAsnAMSNode implements FStruct {
  // constructor
  public QAsnAMSNode() {
  }

  // copy constructor
  public QAsnAMSNode(QAsnAMSNode arg) {
    // nodeID, position and the name bytes get new objects, so later edits to the copy do not reach
    // arg. A null nativeEMSName in arg throws NullPointerException here.
    nodeID = new QAsnAMSNeObj(arg.nodeID);
    nativeEMSName = new byte[arg.nativeEMSName.length];
    System.arraycopy(arg.nativeEMSName, 0, nativeEMSName, 0, arg.nativeEMSName.length);

    position = new QAsnAMSPosition(arg.position);
    // BigInteger is immutable, so sharing the reference is enough.
    parent = arg.parent;
    additionalInfo = new QAsnAMSNVSList(arg.additionalInfo);
  }

  /**
   *  Data Members
   */
  public QAsnAMSNeObj nodeID = new QAsnAMSNeObj();
  public byte nativeEMSName[]; // OCTET STRING
  public QAsnAMSPosition position = new QAsnAMSPosition();
  /**
   * parent starts null, and print calls parent.toString(), so it must be set before dumping.
   */
  public java.math.BigInteger parent;
  public QAsnAMSNVSList additionalInfo = new QAsnAMSNVSList();

  /**
   * Methods
   */

  /* Try to serialize */
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();

    nodeID.serialize(enc);

    enc.serializeOctetString(nativeEMSName);

    position.serialize(enc);

    enc.serializeInteger(parent);

    additionalInfo.serialize(enc);

    enc.finishedBy(seq_nr);
  }

  /* Try to deserialize */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();

    // Nested members are decoded into the instances created at declaration rather than being
    // replaced, which is why those fields are initialised up front.
    nodeID.deserialize(dec);

    nativeEMSName = dec.deserializeOctetString();

    position.deserialize(dec);

    parent = dec.deserializeInteger();

    additionalInfo.deserialize(dec);

    dec.finishedBy(seq_nr);
  }

  /* Dumps this FStruct object */
  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");

    // data member nodeID
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("nodeID");
    os.print(" = ");



    // The nested dump continues on this line after " = " and is given indent + 2 so its closing
    // brace lines up with the member names.
    nodeID.print(os, indent + 2);

    os.println(',');


    // data member nativeEMSName
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("nativeEMSName");
    os.print(" = ");
    os.print(net.quarania.util.FStruFormat.convertToString(nativeEMSName));
    os.println(',');

    // data member position
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("position");
    os.print(" = ");



    position.print(os, indent + 2);

    os.println(',');


    // data member parent
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("parent");
    os.print(" = ");



    os.print(parent.toString());

    os.println(',');


    // data member additionalInfo
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("additionalInfo");
    os.print(" = ");



    additionalInfo.print(os, indent + 2);

    // The last member gets no comma. The closing brace goes at the caller's indent with no
    // newline, so an enclosing printer can append "," or a line break itself.
    os.println();
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  /* Dumps this FStruct object without indentation */
  public void print(java.io.PrintStream os) {
    print(os, 0);
  }

  /* return the dump of this FStruct object in a string */
  @Override
  public String toString() {
    // print out the structure to a byte array output stream
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    // Closing the PrintStream flushes it into baos before the bytes become a String in the
    // platform default charset.
    ps.close();

    return baos.toString();
  }
} /* end of QAsnAMSNode */
