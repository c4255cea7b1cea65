/*
 * Describes one monitored object as a flat record of integer fields, converts it to and from an
 * FStruct SEQUENCE, and prints it as text. Mandatory fields are always written in declaration
 * order. The six fields that default to -1 are written only when set, each under its own implicit
 * tag, so the decoder can tell which are present. serialize and deserialize must keep the same
 * field order, because the decoder reads the elements by position.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnExPfmMonObj implements FStruct {

  // optional fields hold -1 when absent and are then not encoded

  public int oneID;

  public int neID;

  /**
   * Starting at -1 marks the field absent, so a real value of -1 is never encoded and reads back
   * as the default.
   */
  public int shelfID = -1;

  public int slotID;

  public int subSlotID = -1;

  public int portID;

  public int fbType;

  public int mod2Type = -1;

  public int location1;

  public int location2 = -1;

  public int location3 = -1;

  public int location4 = -1;


  public QAsnExPfmMonObj() {
  }

  /**
   * Copies field by field, and all fields are ints, so the copy is independent of arg.
   */
  public QAsnExPfmMonObj(QAsnExPfmMonObj arg) {
    oneID = arg.oneID;
    neID = arg.neID;
    shelfID = arg.shelfID;
    slotID = arg.slotID;
    subSlotID = arg.subSlotID;
    portID = arg.portID;
    fbType = arg.fbType;
    mod2Type = arg.mod2Type;
    location1 = arg.location1;
    location2 = arg.location2;
    location3 = arg.location3;
    location4 = arg.location4;
  }

  public void serialize(Encoder enc) throws FStruException {

    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(oneID);
    enc.serializeInteger(neID);
    // Each optional value is preceded by setNextImplicit, so it is written under its own tag
    // instead of the plain integer tag. The tags (2,0), (2,1), (2,3), (2,4), (2,5) and (2,6) must
    // match the ones tested in deserialize.
    if (shelfID != -1) {
      enc.setNextImplicit(Encoder.buildTag(2,0));
      enc.serializeInteger(shelfID);
    }
    enc.serializeInteger(slotID);
    if (subSlotID != -1) {
      enc.setNextImplicit(Encoder.buildTag(2,1));
      enc.serializeInteger(subSlotID);
    }    
    enc.serializeInteger(portID);
    enc.serializeInteger(fbType);
    if (mod2Type != -1) {
      enc.setNextImplicit(Encoder.buildTag(2,3));
      enc.serializeInteger(mod2Type);
    }    
    enc.serializeInteger(location1);

    if (location2 != -1) {
      enc.setNextImplicit(Encoder.buildTag(2,4));
      enc.serializeInteger(location2);
    }

    if (location3 != -1) {
      enc.setNextImplicit(Encoder.buildTag(2,5));
      enc.serializeInteger(location3);
    }

    if (location4 != -1) {
      enc.setNextImplicit(Encoder.buildTag(2,6));
      enc.serializeInteger(location4);
    }

    enc.finishedBy(seq_nr);

  }

  /**
   * Reads in exactly the order serialize writes. On a freshly constructed object, an optional
   * field whose tag is not next keeps its -1 default.
   */
  public void deserialize(Decoder dec) throws FStruException {

    int seq_nr = dec.deserializeSequence();

    oneID = dec.deserializeIntegerAsInt();
    neID = dec.deserializeIntegerAsInt();
    // When isNextOptional returns false the tagged element is present; setNextImplicit then makes
    // the decoder accept that tag for the following integer read.
    if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
      dec.setNextImplicit(Decoder.buildTag(2,0));
      shelfID = dec.deserializeIntegerAsInt();
    }
    slotID = dec.deserializeIntegerAsInt();
    if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
      dec.setNextImplicit(Decoder.buildTag(2,1));
      subSlotID = dec.deserializeIntegerAsInt();
    }    
    portID = dec.deserializeIntegerAsInt();
    fbType = dec.deserializeIntegerAsInt();
    if (!dec.isNextOptional(Decoder.buildTag(2,3))) {
      dec.setNextImplicit(Decoder.buildTag(2,3));
      mod2Type = dec.deserializeIntegerAsInt();
    }    
    location1 = dec.deserializeIntegerAsInt();

    if (!dec.isNextOptional(Decoder.buildTag(2,4))) {
      dec.setNextImplicit(Decoder.buildTag(2,4));
      location2 = dec.deserializeIntegerAsInt();
    }

    if (!dec.isNextOptional(Decoder.buildTag(2,5))) {
      dec.setNextImplicit(Decoder.buildTag(2,5));
      location3 = dec.deserializeIntegerAsInt();
    }

    if (!dec.isNextOptional(Decoder.buildTag(2,6))) {
      dec.setNextImplicit(Decoder.buildTag(2,6));
      location4 = dec.deserializeIntegerAsInt();
    }

    dec.finishedBy(seq_nr);

  }

  /**
   * Prints one "name = value" line per field at indent+2 spaces, then the closing brace at indent.
   * For an absent optional field only the separating comma is printed, so shelfID = -1 gives a
   * line holding just "," between the neID and slotID lines.
   */
  public void print (java.io.PrintStream os, int indent) {
    os.println("-- asn file name: QAsnExPfmMonObj --");

    os.println("{ -- SEQUENCE --");
    for (int ii= 0; ii<(indent+2); ii++) os.print(' ');
    os.print("oneID = ");
    os.print(oneID);
    os.println(',');
    for (int ii= 0; ii<(indent+2); ii++) os.print(' ');
    os.print("neID = ");
    os.print(neID);
    os.println(',');
    if (shelfID != -1) {
      for (int ii= 0; ii<(indent+2); ii++) os.print(' ');
      os.print("shelfID = ");
      os.print(shelfID);
    }
    os.println(',');
    for (int ii= 0; ii<(indent+2); ii++) os.print(' ');
    os.print("slotID = ");
    os.print(slotID);
    os.println(',');
    if (subSlotID != -1) {
      for (int ii= 0; ii<(indent+2); ii++) os.print(' ');
      os.print("subSlotID = ");
      os.print(subSlotID);
    }
    os.println(',');
    for (int ii= 0; ii<(indent+2); ii++) os.print(' ');
    os.print("portID = ");
    os.print(portID);
    os.println(',');
    for (int ii= 0; ii<(indent+2); ii++) os.print(' ');
    os.print("fbType = ");
    os.print(fbType);
    os.println(',');    
    if (mod2Type != -1) {
      for (int ii= 0; ii<(indent+2); ii++) os.print(' ');
      os.print("mod2Type = ");
      os.print(mod2Type);
    }
    os.println(',');
    for (int ii= 0; ii<(indent+2); ii++) os.print(' ');
    os.print("location1 = ");
    os.print(location1);
    os.println(',');

    if (location2 != -1) {
      for (int ii= 0; ii<(indent+2); ii++) os.print(' ');
      os.print("location2 = ");
      os.print(location2);
    }
    os.println(',');

    if (location3 != -1) {
      for (int ii= 0; ii<(indent+2); ii++) os.print(' ');
      os.print("location3 = ");
      os.print(location3);
    }
    os.println(',');

    if (location4 != -1) {
      for (int ii= 0; ii<(indent+2); ii++) os.print(' ');
      os.print("location4 = ");
      os.print(location4);
    }
    os.println();

    for (int ii= 0; ii<indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print (java.io.PrintStream os) {
    print(os, 0);
  }

}
