/*
 * Holds one resource-group modification message and converts it to and from the fstru encoding.
 * The message carries a group ID, an optional label, an optional parent group ID, and two lists of
 * resource IDs, one to remove and one to add. serialize and deserialize walk the fields in the
 * same fixed order inside one sequence, so a change to one must be matched in the other. Absence
 * is marked by null for the label and -1 for the parent ID, and only present optional fields are
 * encoded or printed. print renders an indented text form and hands each nested list a deeper
 * indent.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * AsnModifyResGroup
 * 
 * ASN.1 structure describing the modification of a resource group.
 */
@Deprecated
public class AsnModifyResGroup implements FStruct 
{

  /////////////////////////////////////////////////////////////////////////
  // ATTRIBUTES.
  /////////////////////////////////////////////////////////////////////////
  public int iGID;  // no default assignment available.
  /**
   * Null means absent, so serialize omits the field and deserialize leaves it null when the
   * decoder reports it missing.
   */
  public byte[] strLabel = null;  // optional, null when absent.
  /**
   * -1 marks absence, so a real parent ID of -1 cannot be sent: it is skipped on encode and stays
   * -1 on decode.
   */
  public int iParentGID = -1;  // optional, -1 when absent.
  public AsnModifyResGroupSeqOf lstResIDRemove = new AsnModifyResGroupSeqOf();
  public AsnModifyResGroupSeqOf1 lstResIDAdd = new AsnModifyResGroupSeqOf1();

  /////////////////////////////////////////////////////////////////////////
  // CONSTRUCTORS.
  /////////////////////////////////////////////////////////////////////////
  public AsnModifyResGroup()
  {
    super();
  }
  public AsnModifyResGroup(AsnModifyResGroup value)  // copy constructor.
  {
    super();
    this.iGID = value.iGID;
    // The label bytes go into a new array, so changing one object's label leaves the copy
    // untouched; the lists are rebuilt through their own copy constructors, which share element
    // objects.
    if (value.strLabel != null) {
      this.strLabel = new byte[value.strLabel.length];
      System.arraycopy(value.strLabel, 0, this.strLabel, 0,
        value.strLabel.length);
    }
    this.iParentGID = value.iParentGID;
    this.lstResIDRemove = new AsnModifyResGroupSeqOf(value.lstResIDRemove);
    this.lstResIDAdd = new AsnModifyResGroupSeqOf1(value.lstResIDAdd);
  }

  /////////////////////////////////////////////////////////////////////////
  // SERIALIZATION ROUTINES.
  /////////////////////////////////////////////////////////////////////////
  public void serialize(Encoder enc)
    throws FStruException
  {
    // seq_nr identifies the sequence opened here and must be handed back to finishedBy after the
    // last field to close it.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(iGID);
    if (strLabel != null) {
      // Each optional field gets its own implicit tag, number 0 for the label and 1 for the parent
      // ID, and deserialize must test and set the same tags in the same order.
      enc.setNextImplicit(Encoder.buildTag(2, (short) 0));
      enc.serializeOctetString(strLabel);
    }
    if (iParentGID != -1) {
      enc.setNextImplicit(Encoder.buildTag(2, (short) 1));
      enc.serializeInteger(iParentGID);
    }
    lstResIDRemove.serialize(enc);
    lstResIDAdd.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  /**
   * Absent optional fields keep their current values and the lists append what they read, so
   * decode into a fresh instance.
   */
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    iGID = dec.deserializeIntegerAsInt();
    // The label is read only when the decoder reports the element with tag 0 present; otherwise
    // strLabel stays as it was.
    if (!dec.isNextOptional(Decoder.buildTag(2, (short) 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, (short) 0));
      strLabel = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, (short) 1))) {
      dec.setNextImplicit(Decoder.buildTag(2, (short) 1));
      iParentGID = dec.deserializeIntegerAsInt();
    }
    lstResIDRemove.deserialize(dec);
    lstResIDAdd.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  /////////////////////////////////////////////////////////////////////////
  // PRINTING ROUTINES.
  /////////////////////////////////////////////////////////////////////////
  public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: AsnModifyResGroup --");
    int ii;
    os.println("{ -- SEQUENCE --");
    for (ii = 0; ii < (indent + 2); ii++) {
      os.print(' ');
    }
    os.print("iGID = ");
    os.print(iGID);
    os.println(',');
    if (strLabel != null) {
      for (ii = 0; ii < (indent + 2); ii++) {
        os.print(' ');
      }
      os.print("strLabel = ");
      try {
        // If FormatedOutputStream throws IOException, a placeholder is printed in place of the
        // bytes.
        new FormatedOutputStream(os).write(strLabel);
      }
      catch (IOException ex) {
        os.print("( unprintable OCTET STRING value )");
      }
    }
    // The comma is written whether or not the label was, so an absent label leaves a line holding
    // only a comma; the same holds for iParentGID.
    os.println(',');
    if (iParentGID != -1) {
      for (ii = 0; ii < (indent + 2); ii++) {
        os.print(' ');
      }
      os.print("iParentGID = ");
      os.print(iParentGID);
    }
    os.println(',');
    for (ii = 0; ii < (indent + 2); ii++) {
      os.print(' ');
    }
    os.print("lstResIDRemove = ");
    // Nested values get indent + 2, so each level of nesting adds two spaces.
    lstResIDRemove.print(os, indent + 2);
    os.println(',');
    for (ii = 0; ii < (indent + 2); ii++) {
      os.print(' ');
    }
    os.print("lstResIDAdd = ");
    lstResIDAdd.print(os, indent + 2);
    os.println();
    for (ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os)
  {
    this.print(os, 0);
  }

} // end of class AsnModifyResGroup.

// end of file.
