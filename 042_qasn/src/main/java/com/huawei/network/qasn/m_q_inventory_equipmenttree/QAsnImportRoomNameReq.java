/*
 * Holds a request made of an NM name, an NM ID, a user ID and a room name, and writes it to or
 * reads it from an Encoder/Decoder stream as one sequence. The field order is nmName, nmID,
 * userID, roomName, and it must match between serialize and deserialize. print lists all four
 * fields, showing the byte arrays through FStruFormat.convertToString.
 */
package com.huawei.network.qasn.m_q_inventory_equipmenttree;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnImportRoomNameReq implements FStruct{
   
   public byte[] nmName;   /* THE NM NAME */
   
   public int nmID;   /* THE NM ID */
   
   public int userID;
   
   public byte[] roomName;   /* THE ROOM NAME */
   
   
   /**
    * Both IDs start at -1, while nmName and roomName stay null until they are assigned or decoded.
    */
   public QAsnImportRoomNameReq() {
   nmID = (int)-1;
   userID = (int)-1;
   
   }
   
   /**
    * Deep copy of both byte arrays into new arrays. Both arg.nmName and arg.roomName must be
    * non-null, because their lengths are read.
    */
   public QAsnImportRoomNameReq (QAsnImportRoomNameReq arg) {
      this.nmName = new byte[arg.nmName.length];
      System.arraycopy(arg.nmName, 0, this.nmName, 0, arg.nmName.length);
      this.nmID = arg.nmID;
      this.userID = arg.userID;
      this.roomName = new byte[arg.roomName.length];
      System.arraycopy(arg.roomName, 0, this.roomName, 0, arg.roomName.length);
      
   }
   
   public void serialize (Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();
      enc.serializeOctetString(nmName);
      enc.serializeInteger( java.math.BigInteger.valueOf(nmID));
      enc.serializeInteger( java.math.BigInteger.valueOf(userID));
      enc.serializeOctetString(roomName);
      enc.finishedBy (seq_nr);
   }
   
   public void deserialize (Decoder dec) throws FStruException {
      java.math.BigInteger bi;
      int seq_nr = dec.deserializeSequence();
      nmName = dec.deserializeOctetString();
      // Each integer is assigned only when the decoder returns a non-null value, so a missing
      // value leaves the ID at its earlier value, -1 on a fresh object.
      if (null != (bi = dec.deserializeInteger()))
         nmID = bi.intValue();
      if (null != (bi = dec.deserializeInteger()))
         userID = bi.intValue();
      roomName = dec.deserializeOctetString();
      dec.finishedBy (seq_nr);
   }
   
   public void print(java.io.PrintStream os, int indent) {
      int ii;
      os.println ("{ -- SEQUENCE --");
      for (ii = 0; ii < indent+2; ii++) os.print (' ');
      os.print ("nmName = ");
      os.print (FStruFormat.convertToString (nmName));
      os.println (',');
      for (ii = 0; ii < indent+2; ii++) os.print (' ');
      os.print ("nmID = ");
      os.print (nmID);
      os.println (',');
      for (ii = 0; ii < indent+2; ii++) os.print (' ');
      os.print ("userID = ");
      os.print (userID);
      os.println (',');
      for (ii = 0; ii < indent+2; ii++) os.print (' ');
      os.print ("roomName = ");
      os.print (FStruFormat.convertToString (roomName));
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
