/*
 * Bundles five ints, an AsnIntList and a source name byte array into one encoded request.
 * serialize writes them in declared order and hands itemList to its own serialize, so the list's
 * encoding sits inside this sequence between operationType and sourceNeID. deserialize follows the
 * same order and decodes into the itemList object already held. print passes a deeper indent into
 * itemList's print. The copy constructor builds a new AsnIntList from arg's list and copies
 * srcNeName into a new array.
 */
package com.huawei.nglct.nemgr.f_interface.asndatamanage;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public  class AsnCfgDMCfgMgrSubTaskReq
      implements FStruct
   {
   
   // attributes
   
   public int  userID;   // userID
   public int  clientIP;   // clientIP
   public int  missionID;   // missionID DataMgr division
   public int  operationType;
   /**
    * Created eagerly so that deserialize and print can call into the list on a freshly constructed
    * object; setting it to null would make serialize, deserialize, print and the copy constructor
    * throw NullPointerException.
    */
   public AsnIntList  itemList = new AsnIntList();   // item
   public int  sourceNeID;   // backup network element ID
   public byte[] srcNeName;   // Name of the source network element
   public int  neID;
   
   // constructors
   
   public AsnCfgDMCfgMgrSubTaskReq()
      {
      }
   
   /**
    * arg.itemList and arg.srcNeName must both be non-null; the name bytes go into a new array, so
    * the two requests do not share that buffer.
    */
   public AsnCfgDMCfgMgrSubTaskReq( AsnCfgDMCfgMgrSubTaskReq arg)
      {
      this.userID   = arg.userID;
      this.clientIP   = arg.clientIP;
      this.missionID   = arg.missionID;
      this.operationType   = arg.operationType;
      this.itemList = new AsnIntList( arg.itemList);
      this.sourceNeID   = arg.sourceNeID;
      this.srcNeName = new byte[ arg.srcNeName.length ];
      System.arraycopy( arg.srcNeName, 0, srcNeName, 0, arg.srcNeName.length );
      
      this.neID   = arg.neID;
      }
   
   // methods
   
   public void serialize(Encoder enc)
         throws FStruException
      {
      int seq_nr = enc.serializeSequence();   //  SEQUENCE
      enc.serializeInteger( this.userID );
      enc.serializeInteger( this.clientIP );
      enc.serializeInteger( this.missionID );
      enc.serializeInteger( this.operationType );
      // The list is encoded in place here, after operationType and before sourceNeID, and
      // deserialize reads it at exactly the same point.
      this.itemList.serialize( enc );
      enc.serializeInteger( this.sourceNeID );
      enc.serializeOctetString( this.srcNeName );
      enc.serializeInteger( this.neID );
      enc.finishedBy( seq_nr );
      }
   
   public void deserialize(Decoder dec)
         throws FStruException
      {
      int seq_nr = dec.deserializeSequence();
      this.userID = dec.deserializeIntegerAsInt();
      this.clientIP = dec.deserializeIntegerAsInt();
      this.missionID = dec.deserializeIntegerAsInt();
      this.operationType = dec.deserializeIntegerAsInt();
      // Decoding goes into the existing itemList object rather than a new one, and sourceNeID is
      // read only after the list's own decode has consumed its elements.
      this.itemList.deserialize( dec );
      this.sourceNeID = dec.deserializeIntegerAsInt();
      // The decoder's array replaces the reference in srcNeName rather than being copied into the
      // old array.
      this.srcNeName = dec.deserializeOctetString();
      this.neID = dec.deserializeIntegerAsInt();
      dec.finishedBy( seq_nr );
      }
   
   public void print( PrintStream os, int indent)
      {
      os.println( "-- asn file name: AsnCfgDMCfgMgrSubTaskReq --" );
      
      os.println( "{ -- SEQUENCE --" );
      
      for ( int ii = 0; ii < (indent + 2); ii++)
         {
         os.print( ' ');
         }
      os.print( "userID = " );
      os.print( this.userID );
      os.println( ',' );
      
      for ( int ii = 0; ii < (indent + 2); ii++)
         {
         os.print( ' ');
         }
      os.print( "clientIP = " );
      os.print( this.clientIP );
      os.println( ',' );
      
      for ( int ii = 0; ii < (indent + 2); ii++)
         {
         os.print( ' ');
         }
      os.print( "missionID = " );
      os.print( this.missionID );
      os.println( ',' );
      
      for ( int ii = 0; ii < (indent + 2); ii++)
         {
         os.print( ' ');
         }
      os.print( "operationType = " );
      os.print( this.operationType );
      os.println( ',' );
      
      for ( int ii = 0; ii < (indent + 2); ii++)
         {
         os.print( ' ');
         }
      os.print( "itemList = " );
      // itemList prints itself with indent + 2 so its output can be indented one level deeper than
      // this field; the comma is written after whatever the list prints.
      this.itemList.print( os, indent + 2);
      os.println( ',' );
      
      for ( int ii = 0; ii < (indent + 2); ii++)
         {
         os.print( ' ');
         }
      os.print( "sourceNeID = " );
      os.print( this.sourceNeID );
      os.println( ',' );
      
      for ( int ii = 0; ii < (indent + 2); ii++)
         {
         os.print( ' ');
         }
      os.print( "srcNeName = " );
      // An IOException from formatting the name bytes is caught and a placeholder text is printed
      // instead, so the comma and the remaining fields still follow.
      try
         {
         ( new FormatedOutputStream( os) ).write( this.srcNeName );
         }
      catch ( java.io.IOException ex)
         {
         os.print( "( unprintable OCTET STRING value )" );
         }
      os.println( ',' );
      
      for ( int ii = 0; ii < (indent + 2); ii++)
         {
         os.print( ' ');
         }
      os.print( "neID = " );
      os.print( this.neID );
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
