/*
 * Encodes a data management request of three ints, an AsnIntList of items, a source id and an
 * AsnNEIDList as one sequence. serialize writes them in declared order and hands each list to its
 * own serialize at its position. deserialize mirrors that order and fills the two list objects
 * already held. print indents nested list output one level deeper, and the copy constructor
 * rebuilds both lists through their copy constructors.
 */
package com.huawei.nglct.nemgr.f_interface.asndatamanage;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public  class AsnCfgDMConfigManagementReq
      implements FStruct
   {
   
   // attributes
   
   public int  userID;   // userID
   public int  missionID;   // missionID DataMgr division
   public int  operationType;
   public AsnIntList  itemList = new AsnIntList();   // item
   public int  sourceNeID;   // backup network element ID
   /**
    * Created eagerly like itemList, so decoding into a fresh request works without a null check;
    * both lists must stay non-null for serialize, deserialize, print and the copy constructor.
    */
   public AsnNEIDList  neIDList = new AsnNEIDList();
   
   // constructors
   
   public AsnCfgDMConfigManagementReq()
      {
      }
   
   /**
    * Both lists are rebuilt through their own copy constructors, so the new request does not hold
    * the same list objects as arg; arg's lists must be non-null.
    */
   public AsnCfgDMConfigManagementReq( AsnCfgDMConfigManagementReq arg)
      {
      this.userID   = arg.userID;
      this.missionID   = arg.missionID;
      this.operationType   = arg.operationType;
      this.itemList = new AsnIntList( arg.itemList);
      this.sourceNeID   = arg.sourceNeID;
      this.neIDList = new AsnNEIDList( arg.neIDList);
      }
   
   // methods
   
   public void serialize(Encoder enc)
         throws FStruException
      {
      // Order: userID, missionID, operationType, itemList, sourceNeID, neIDList; the two lists are
      // separated by sourceNeID, and deserialize depends on this exact sequence.
      int seq_nr = enc.serializeSequence();   //  SEQUENCE
      enc.serializeInteger( this.userID );
      enc.serializeInteger( this.missionID );
      enc.serializeInteger( this.operationType );
      this.itemList.serialize( enc );
      enc.serializeInteger( this.sourceNeID );
      this.neIDList.serialize( enc );
      enc.finishedBy( seq_nr );
      }
   
   public void deserialize(Decoder dec)
         throws FStruException
      {
      int seq_nr = dec.deserializeSequence();
      this.userID = dec.deserializeIntegerAsInt();
      this.missionID = dec.deserializeIntegerAsInt();
      this.operationType = dec.deserializeIntegerAsInt();
      // Decodes into the existing itemList; sourceNeID is read only after the list has consumed
      // its elements.
      this.itemList.deserialize( dec );
      this.sourceNeID = dec.deserializeIntegerAsInt();
      this.neIDList.deserialize( dec );
      dec.finishedBy( seq_nr );
      }
   
   public void print( PrintStream os, int indent)
      {
      os.println( "-- asn file name: AsnCfgDMConfigManagementReq --" );
      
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
      os.print( "neIDList = " );
      // neIDList is the last field, so a bare println rather than a comma ends its line before the
      // closing brace.
      this.neIDList.print( os, indent + 2);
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
