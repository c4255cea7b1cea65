/*
 * Holds one subshelf record: an NE ID, an NE name, a room ID, a room name, a cabinet name and a
 * subshelf number, all required, plus three optional byte fields for position, memo and position
 * number. serialize writes the six required fields in order, then each optional field that is
 * non-null, each under its own implicit tag built from (2, 0), (2, 1) or (2, 2). deserialize reads
 * the fields in the same order and probes each tag in turn. A null optional field means that it is
 * absent in the encoding, in the copy and in the printed text.
 */
package com.huawei.network.qasn.m_q_inventory_equipmenttree;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSubshelfInfo implements FStruct{
   
   public int neID;   /* THE NE ID */
   
   public byte[] neName;   /* THE NE NAME */
   
   public int roomID;   /* THE ROOM ID */
   
   public byte[] equipmentRoomName;   /* THE EQUIPMENT ROOM NAME */
   
   public byte[] cabinetName;   /* THE CABINET NAME */
   
   public byte[] subshelfNO;   /* THE SUBSHELF NO */
   
   public byte[] subshelfPosition;   /* THE SUBSHELF POSITION */
   
   public byte[] subshelfMemo;   /* THE SUBSHELF MEMO */
   
   public byte[] subshelfPosNo;   /* THE POSITION NO IN SUBSHELF */
   
   
   /**
    * Both IDs start at -1. The three optional arrays are set to null, meaning absent, while the
    * four required arrays are also left null until they are assigned or decoded.
    */
   public QAsnSubshelfInfo() {
   neID = (int)-1;
   roomID = (int)-1;
   subshelfPosition = null;
   subshelfMemo = null;
   subshelfPosNo = null;
   
   }
   
   /**
    * Deep copy: the four required arrays are always copied into new arrays, so they must be
    * non-null in arg. The three optional arrays are copied only when present and otherwise stay
    * null.
    */
   public QAsnSubshelfInfo (QAsnSubshelfInfo arg) {
      this.neID = arg.neID;
      this.neName = new byte[arg.neName.length];
      System.arraycopy(arg.neName, 0, this.neName, 0, arg.neName.length);
      this.roomID = arg.roomID;
      this.equipmentRoomName = new byte[arg.equipmentRoomName.length];
      System.arraycopy(arg.equipmentRoomName, 0, this.equipmentRoomName, 0, arg.equipmentRoomName.length);
      this.cabinetName = new byte[arg.cabinetName.length];
      System.arraycopy(arg.cabinetName, 0, this.cabinetName, 0, arg.cabinetName.length);
      this.subshelfNO = new byte[arg.subshelfNO.length];
      System.arraycopy(arg.subshelfNO, 0, this.subshelfNO, 0, arg.subshelfNO.length);
      if (arg.subshelfPosition != null) {
         this.subshelfPosition = new byte[arg.subshelfPosition.length];
         System.arraycopy(arg.subshelfPosition, 0, this.subshelfPosition, 0, arg.subshelfPosition.length);
      }
      if (arg.subshelfMemo != null) {
         this.subshelfMemo = new byte[arg.subshelfMemo.length];
         System.arraycopy(arg.subshelfMemo, 0, this.subshelfMemo, 0, arg.subshelfMemo.length);
      }
      if (arg.subshelfPosNo != null) {
         this.subshelfPosNo = new byte[arg.subshelfPosNo.length];
         System.arraycopy(arg.subshelfPosNo, 0, this.subshelfPosNo, 0, arg.subshelfPosNo.length);
      }
      
   }
   
   public void serialize (Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger( java.math.BigInteger.valueOf(neID));
      enc.serializeOctetString(neName);
      enc.serializeInteger( java.math.BigInteger.valueOf(roomID));
      enc.serializeOctetString(equipmentRoomName);
      enc.serializeOctetString(cabinetName);
      enc.serializeOctetString(subshelfNO);
      // Each optional field carries a distinct tag, so leaving one out does not confuse the
      // others. For example, with only subshelfMemo set, a single string tagged (2, 1) follows
      // subshelfNO.
      if (subshelfPosition != null) {
         enc.setNextImplicit (Encoder.buildTag(2, 0));
         enc.serializeOctetString(subshelfPosition);
      }
      if (subshelfMemo != null) {
         enc.setNextImplicit (Encoder.buildTag(2, 1));
         enc.serializeOctetString(subshelfMemo);
      }
      if (subshelfPosNo != null) {
         enc.setNextImplicit (Encoder.buildTag(2, 2));
         enc.serializeOctetString(subshelfPosNo);
      }
      enc.finishedBy (seq_nr);
   }
   
   public void deserialize (Decoder dec) throws FStruException {
      java.math.BigInteger bi;
      int seq_nr = dec.deserializeSequence();
      // Each integer is assigned only when the decoder returns a non-null value. Otherwise the ID
      // keeps its earlier value. Values outside the int range keep only their low 32 bits.
      if (null != (bi = dec.deserializeInteger()))
         neID = bi.intValue();
      neName = dec.deserializeOctetString();
      if (null != (bi = dec.deserializeInteger()))
         roomID = bi.intValue();
      equipmentRoomName = dec.deserializeOctetString();
      cabinetName = dec.deserializeOctetString();
      subshelfNO = dec.deserializeOctetString();
      // The optional fields are probed in the same order they are written, (2, 0), then (2, 1),
      // then (2, 2). An absent field keeps its current value, which is null on a fresh object.
      if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
         dec.setNextImplicit (Decoder.buildTag(2, 0));
         subshelfPosition = dec.deserializeOctetString();
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
         dec.setNextImplicit (Decoder.buildTag(2, 1));
         subshelfMemo = dec.deserializeOctetString();
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
         dec.setNextImplicit (Decoder.buildTag(2, 2));
         subshelfPosNo = dec.deserializeOctetString();
      }
      dec.finishedBy (seq_nr);
   }
   
   /**
    * The required fields are always printed. Each optional field line appears only when that field
    * is non-null.
    */
   public void print(java.io.PrintStream os, int indent) {
      int ii;
      os.println ("{ -- SEQUENCE --");
      for (ii = 0; ii < indent+2; ii++) os.print (' ');
      os.print ("neID = ");
      os.print (neID);
      os.println (',');
      for (ii = 0; ii < indent+2; ii++) os.print (' ');
      os.print ("neName = ");
      os.print (FStruFormat.convertToString (neName));
      os.println (',');
      for (ii = 0; ii < indent+2; ii++) os.print (' ');
      os.print ("roomID = ");
      os.print (roomID);
      os.println (',');
      for (ii = 0; ii < indent+2; ii++) os.print (' ');
      os.print ("equipmentRoomName = ");
      os.print (FStruFormat.convertToString (equipmentRoomName));
      os.println (',');
      for (ii = 0; ii < indent+2; ii++) os.print (' ');
      os.print ("cabinetName = ");
      os.print (FStruFormat.convertToString (cabinetName));
      os.println (',');
      for (ii = 0; ii < indent+2; ii++) os.print (' ');
      os.print ("subshelfNO = ");
      os.print (FStruFormat.convertToString (subshelfNO));
      os.println (',');
      if (subshelfPosition != null) {
         for (ii = 0; ii < indent+2; ii++) os.print (' ');
         os.print ("subshelfPosition = ");
         os.print (FStruFormat.convertToString (subshelfPosition));
         os.println (',');
      }
      if (subshelfMemo != null) {
         for (ii = 0; ii < indent+2; ii++) os.print (' ');
         os.print ("subshelfMemo = ");
         os.print (FStruFormat.convertToString (subshelfMemo));
         os.println (',');
      }
      if (subshelfPosNo != null) {
         for (ii = 0; ii < indent+2; ii++) os.print (' ');
         os.print ("subshelfPosNo = ");
         os.print (FStruFormat.convertToString (subshelfPosNo));
         os.println ();
      }
      for (ii = 0; ii < indent; ii++) os.print (' ');
      os.print ('}');
   }

   public void print (java.io.PrintStream os) {
      this.print( os, 0 );
   }

   
   
   public String toString() {
      java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
      java.io.PrintStream ps = new java.io.PrintStream (baos);
      this.print (ps);
      ps.close();
      return baos.toString ();
   }

}
