/*
 * Holds a reply made of a result object, a room name kept as raw bytes and a room ID, and writes
 * it to or reads it from an Encoder/Decoder stream as one sequence. serialize and deserialize
 * handle the fields in the same fixed order (result, roomName, roomID), so any change to the
 * fields must be made in both methods. print renders an indented text form, and toString captures
 * that text in memory.
 */
package com.huawei.network.qasn.m_q_inventory_equipmenttree;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnGetRoomNameRsp implements FStruct{
   
   public QAsnSingleReturn result;   /* THE ERROR OBJECT */
   
   public byte[] roomName;   /* THE ROOM NAME */
   
   public int roomID;   /* THE ROOM ID */
   
   
   /**
    * result starts as an empty QAsnSingleReturn and roomID as -1, while roomName stays null until
    * it is assigned or decoded.
    */
   public QAsnGetRoomNameRsp() {
   result = new QAsnSingleReturn ();
   roomID = (int)-1;
   
   }
   
   /**
    * Deep copy: result is rebuilt from the source and the name bytes go into a new array, so
    * arg.roomName must not be null because its length is read.
    */
   public QAsnGetRoomNameRsp (QAsnGetRoomNameRsp arg) {
      this.result = new QAsnSingleReturn ( arg.result);
      this.roomName = new byte[arg.roomName.length];
      System.arraycopy(arg.roomName, 0, this.roomName, 0, arg.roomName.length);
      this.roomID = arg.roomID;
      
   }
   
   public void serialize (Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();
      result.serialize(enc);
      enc.serializeOctetString(roomName);
      enc.serializeInteger( java.math.BigInteger.valueOf(roomID));
      enc.finishedBy (seq_nr);
   }
   
   public void deserialize (Decoder dec) throws FStruException {
      java.math.BigInteger bi;
      int seq_nr = dec.deserializeSequence();
      result.deserialize(dec);
      // If the decoder returns null for the integer, roomID keeps its current value, which is -1
      // on a fresh object. BigInteger.intValue keeps only the low 32 bits of a larger number.
      roomName = dec.deserializeOctetString();
      if (null != (bi = dec.deserializeInteger()))
         roomID = bi.intValue();
      dec.finishedBy (seq_nr);
   }
   
   /**
    * With indent 0 and roomID 5, the output is "{ -- SEQUENCE --", then the result, roomName and
    * roomID lines each indented by two spaces, then a closing "}" with no newline after it.
    */
   public void print(java.io.PrintStream os, int indent) {
      int ii;
      os.println ("{ -- SEQUENCE --");
      for (ii = 0; ii < indent+2; ii++) os.print (' ');
      os.print ("result = ");
      result.print ( os, indent + 2);
      os.println (',');
      for (ii = 0; ii < indent+2; ii++) os.print (' ');
      os.print ("roomName = ");
      os.print (FStruFormat.convertToString (roomName));
      os.println (',');
      for (ii = 0; ii < indent+2; ii++) os.print (' ');
      os.print ("roomID = ");
      os.print (roomID);
      os.println ();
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
