/*
 * Holds eight int fields. serialize writes them as one encoded sequence in a fixed order, and
 * deserialize reads them back in that same order into this object. print renders the same fields
 * as indented text, and the copy constructor duplicates another instance field by field. A change
 * to the field set has to be made in serialize, deserialize, print and the copy constructor alike,
 * with the same order in the first two, or decoded values land in the wrong fields.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public  class AsnfbKey
      implements FStruct
   {
   
   // attributes
   
   public int  oneID;
   public int  neID;
   public int  slotID;
   public int  cpType;
   public int  fbType;
   public int  portID;
   public int  fbID1;
   public int  fbID2;
   
   // constructors
   
   public AsnfbKey()
      {
      }
   
   /**
    * Copies all eight values one by one; every field is a primitive int, so the new object shares
    * no state with arg, which must be non-null.
    */
   public AsnfbKey( AsnfbKey arg)
      {
      this.oneID   = arg.oneID;
      this.neID   = arg.neID;
      this.slotID   = arg.slotID;
      this.cpType   = arg.cpType;
      this.fbType   = arg.fbType;
      this.portID   = arg.portID;
      this.fbID1   = arg.fbID1;
      this.fbID2   = arg.fbID2;
      }
   
   // methods
   
   public void serialize(Encoder enc)
         throws FStruException
      {
      // The number returned when the sequence is opened is handed back to finishedBy after the
      // last field, pairing the close with this open so that all eight integers belong to this one
      // sequence.
      int seq_nr = enc.serializeSequence();   //  SEQUENCE
      enc.serializeInteger( this.oneID );
      enc.serializeInteger( this.neID );
      enc.serializeInteger( this.slotID );
      enc.serializeInteger( this.cpType );
      enc.serializeInteger( this.fbType );
      enc.serializeInteger( this.portID );
      enc.serializeInteger( this.fbID1 );
      enc.serializeInteger( this.fbID2 );
      enc.finishedBy( seq_nr );
      }
   
   public void deserialize(Decoder dec)
         throws FStruException
      {
      // Every element is an integer, so only the order of these calls decides which decoded value
      // goes into which field; it has to stay identical to the order in serialize.
      int seq_nr = dec.deserializeSequence();
      this.oneID = dec.deserializeIntegerAsInt();
      this.neID = dec.deserializeIntegerAsInt();
      this.slotID = dec.deserializeIntegerAsInt();
      this.cpType = dec.deserializeIntegerAsInt();
      this.fbType = dec.deserializeIntegerAsInt();
      this.portID = dec.deserializeIntegerAsInt();
      this.fbID1 = dec.deserializeIntegerAsInt();
      this.fbID2 = dec.deserializeIntegerAsInt();
      dec.finishedBy( seq_nr );
      }
   
   /**
    * Only the field lines and the closing brace use indent; the two header lines always start at
    * column zero. With indent 4, each field line gets 6 leading spaces and the closing brace gets
    * 4, with no newline after it, so a caller that nests this output supplies the line break.
    */
   public void print( PrintStream os, int indent)
      {
      os.println( "-- asn file name: AsnfbKey --" );
      
      os.println( "{ -- SEQUENCE --" );
      
      for ( int ii = 0; ii < (indent + 2); ii++)
         {
         os.print( ' ');
         }
      os.print( "oneID = " );
      os.print( this.oneID );
      os.println( ',' );
      
      for ( int ii = 0; ii < (indent + 2); ii++)
         {
         os.print( ' ');
         }
      os.print( "neID = " );
      os.print( this.neID );
      os.println( ',' );
      
      for ( int ii = 0; ii < (indent + 2); ii++)
         {
         os.print( ' ');
         }
      os.print( "slotID = " );
      os.print( this.slotID );
      os.println( ',' );
      
      for ( int ii = 0; ii < (indent + 2); ii++)
         {
         os.print( ' ');
         }
      os.print( "cpType = " );
      os.print( this.cpType );
      os.println( ',' );
      
      for ( int ii = 0; ii < (indent + 2); ii++)
         {
         os.print( ' ');
         }
      os.print( "fbType = " );
      os.print( this.fbType );
      os.println( ',' );
      
      for ( int ii = 0; ii < (indent + 2); ii++)
         {
         os.print( ' ');
         }
      os.print( "portID = " );
      os.print( this.portID );
      os.println( ',' );
      
      for ( int ii = 0; ii < (indent + 2); ii++)
         {
         os.print( ' ');
         }
      os.print( "fbID1 = " );
      os.print( this.fbID1 );
      os.println( ',' );
      
      for ( int ii = 0; ii < (indent + 2); ii++)
         {
         os.print( ' ');
         }
      os.print( "fbID2 = " );
      os.print( this.fbID2 );
      // fbID2 is the last field, so its line ends without the comma the other fields get.
      os.println();
      
      for ( int ii = 0; ii < (indent + 0); ii++)
         {
         os.print( ' ');
         }
      os.print( '}' );
      
      }
   
   public void print( PrintStream os)
      {
      print( os, 0);
      }
   }
