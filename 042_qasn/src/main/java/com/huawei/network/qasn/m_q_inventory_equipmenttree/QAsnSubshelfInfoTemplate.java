/*
 * Holds nine optional QAsnColumn values for a subshelf, converts them to and from an encoded
 * sequence through the Encoder and Decoder, and gives them a readable text form. serialize writes
 * each non-null field under its own implicit tag inside one sequence. deserialize reads the fields
 * back in the same fixed order and creates a QAsnColumn for each tag the decoder reports present.
 * print defines the text layout, and toString captures print's output in memory. Field order and
 * tag numbers must match between serialize and deserialize, or encoded data will not decode back
 * to the same fields.
 */
package com.huawei.network.qasn.m_q_inventory_equipmenttree;

import com.huawei.network.qasn.m_q_common.QAsnColumn;

import net.quarania.fstru.FStruct;

public class QAsnSubshelfInfoTemplate implements FStruct
   {
   /**
    * Every field is optional: null means absent, and an absent field is neither encoded nor
    * printed. A field's tag index is its place in this list, from 0 for neID to 8 for
    * subshelfPosNo.
    */
   public QAsnColumn neID = null;
   public QAsnColumn neName = null;
   public QAsnColumn roomID = null;
   public QAsnColumn equipmentRoomName = null;
   public QAsnColumn cabinetName = null;
   public QAsnColumn subshelfNO = null;
   public QAsnColumn subshelfPosition = null;
   public QAsnColumn subshelfMemo = null;
   public QAsnColumn subshelfPosNo = null;
    /**Creates a new QAsnSubshelfInfoTemplate. All elements are still null.
    Fill them manually, if necessary.
     */
    public QAsnSubshelfInfoTemplate()
       {
       }
    /**Creates as deep copy of an existing QAsnSubshelfInfoTemplate.
    * If some elements of the original are optional, then 
    * the corresponding elements are only replicated, if they actually
    * have instances assigned.
    * @param   arg   Instance, which will be replicated.
     */
    public QAsnSubshelfInfoTemplate(QAsnSubshelfInfoTemplate arg)
       {
       // Each present column becomes a new QAsnColumn built from arg's column, and absent ones
       // stay null; arg itself must be non-null or this throws NullPointerException.
       if (arg.neID != null) { neID = new QAsnColumn(arg.neID); }
       if (arg.neName != null) { neName = new QAsnColumn(arg.neName); }
       if (arg.roomID != null) { roomID = new QAsnColumn(arg.roomID); }
       if (arg.equipmentRoomName != null) { equipmentRoomName = new QAsnColumn(arg.equipmentRoomName); }
       if (arg.cabinetName != null) { cabinetName = new QAsnColumn(arg.cabinetName); }
       if (arg.subshelfNO != null) { subshelfNO = new QAsnColumn(arg.subshelfNO); }
       if (arg.subshelfPosition != null) { subshelfPosition = new QAsnColumn(arg.subshelfPosition); }
       if (arg.subshelfMemo != null) { subshelfMemo = new QAsnColumn(arg.subshelfMemo); }
       if (arg.subshelfPosNo != null) { subshelfPosNo = new QAsnColumn(arg.subshelfPosNo); }
       }
   /**
    * Opens a sequence and writes each present column, calling setNextImplicit just before it so
    * the column is written under tag (2, n) and not its default tag. It then closes the sequence
    * with the number returned when it was opened. For example, with only neName and cabinetName
    * set, the sequence holds two elements tagged (2, 1) and (2, 4), and a decoder can still tell
    * which fields they are.
    */
   public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException
      {
      // seq_nr identifies this open sequence, and finishedBy receives it after the last field to
      // end it.
      int seq_nr = enc.serializeSequence();
      if (neID != null)
         {
         // setNextImplicit must come directly before the column's serialize call, because it sets
         // the tag for the next value written.
         enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
         neID.serialize(enc);
         }
      if (neName != null)
         {
         enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 1));
         neName.serialize(enc);
         }
      if (roomID != null)
         {
         enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 2));
         roomID.serialize(enc);
         }
      if (equipmentRoomName != null)
         {
         enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 3));
         equipmentRoomName.serialize(enc);
         }
      if (cabinetName != null)
         {
         enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 4));
         cabinetName.serialize(enc);
         }
      if (subshelfNO != null)
         {
         enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 5));
         subshelfNO.serialize(enc);
         }
      if (subshelfPosition != null)
         {
         enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 6));
         subshelfPosition.serialize(enc);
         }
      if (subshelfMemo != null)
         {
         enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 7));
         subshelfMemo.serialize(enc);
         }
      if (subshelfPosNo != null)
         {
         enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 8));
         subshelfPosNo.serialize(enc);
         }
      enc.finishedBy(seq_nr);
      }
   /**
    * Reads the fields in the same order serialize writes them. A new QAsnColumn is allocated only
    * when isNextOptional reports false for that field's tag; otherwise the field keeps its current
    * value. On a reused instance, earlier columns can therefore stay in place. On a freshly
    * constructed template, every absent field stays null.
    */
   public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException
      {
      int seq_nr = dec.deserializeSequence();
      if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0)))
         {
         neID = new QAsnColumn();
         // Sets the expected implicit tag before the column decodes, mirroring setNextImplicit on
         // the encoder side, so the column's element is matched under tag (2, n).
         dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
         neID.deserialize(dec);
         }
      if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 1)))
         {
         neName = new QAsnColumn();
         dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 1));
         neName.deserialize(dec);
         }
      if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 2)))
         {
         roomID = new QAsnColumn();
         dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 2));
         roomID.deserialize(dec);
         }
      if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 3)))
         {
         equipmentRoomName = new QAsnColumn();
         dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 3));
         equipmentRoomName.deserialize(dec);
         }
      if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 4)))
         {
         cabinetName = new QAsnColumn();
         dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 4));
         cabinetName.deserialize(dec);
         }
      if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 5)))
         {
         subshelfNO = new QAsnColumn();
         dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 5));
         subshelfNO.deserialize(dec);
         }
      if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 6)))
         {
         subshelfPosition = new QAsnColumn();
         dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 6));
         subshelfPosition.deserialize(dec);
         }
      if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 7)))
         {
         subshelfMemo = new QAsnColumn();
         dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 7));
         subshelfMemo.deserialize(dec);
         }
      if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 8)))
         {
         subshelfPosNo = new QAsnColumn();
         dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 8));
         subshelfPosNo.deserialize(dec);
         }
      // Ends the sequence opened by deserializeSequence, using the same seq_nr.
      dec.finishedBy(seq_nr);
      }
   /**
    * Writes the header line, then one line per present field, indented by indent + 2 spaces, with
    * nested values printed at that deeper indent. It ends with indent spaces and a closing brace
    * but no newline, so an enclosing printer can follow it with a comma. For example, indent 0
    * with only neID set gives the header, then "  neID = " with the column's text and a comma,
    * then "}".
    */
   public void print(java.io.PrintStream os, int indent)
      {
      os.println("{ -- SEQUENCE --");
      if (neID != null)
         {
         for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
         os.print("neID = ");
         neID.print(os, indent+2);
         os.println(',');
         }
      if (neName != null)
         {
         for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
         os.print("neName = ");
         neName.print(os, indent+2);
         os.println(',');
         }
      if (roomID != null)
         {
         for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
         os.print("roomID = ");
         roomID.print(os, indent+2);
         os.println(',');
         }
      if (equipmentRoomName != null)
         {
         for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
         os.print("equipmentRoomName = ");
         equipmentRoomName.print(os, indent+2);
         os.println(',');
         }
      if (cabinetName != null)
         {
         for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
         os.print("cabinetName = ");
         cabinetName.print(os, indent+2);
         os.println(',');
         }
      if (subshelfNO != null)
         {
         for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
         os.print("subshelfNO = ");
         subshelfNO.print(os, indent+2);
         os.println(',');
         }
      if (subshelfPosition != null)
         {
         for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
         os.print("subshelfPosition = ");
         subshelfPosition.print(os, indent+2);
         os.println(',');
         }
      if (subshelfMemo != null)
         {
         for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
         os.print("subshelfMemo = ");
         subshelfMemo.print(os, indent+2);
         os.println(',');
         }
      if (subshelfPosNo != null)
         {
         for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
         os.print("subshelfPosNo = ");
         subshelfPosNo.print(os, indent+2);
         // subshelfPosNo is always the last field printed, so its line ends without a comma.
         os.println();
         }
      for (int ii = 0; ii < indent; ii++) os.print(' ');
      os.print('}');
      }
   /**
    * Prints with zero indentation.
    */
   public void print(java.io.PrintStream os)
      {
      print(os, 0);
      }
   /**
    * Captures print's output in a byte buffer. Closing ps flushes anything buffered before the
    * bytes are decoded with the platform default charset by ByteArrayOutputStream.toString().
    */
   public String toString()
      {
      java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
      java.io.PrintStream ps = new java.io.PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();
      }
   }
