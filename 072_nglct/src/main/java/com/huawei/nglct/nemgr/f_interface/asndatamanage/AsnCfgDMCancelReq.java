/*
 * Encodes a request of two ints, userID then ulNeID, as one sequence and decodes them in that
 * order; it also provides a field-by-field copy constructor and an indented text print.
 */
package com.huawei.nglct.nemgr.f_interface.asndatamanage;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public  class AsnCfgDMCancelReq
      implements FStruct
   {
   
   // attributes
   
   public int  userID;   // userID
   public int  ulNeID;
   
   // constructors
   
   public AsnCfgDMCancelReq()
      {
      }
   
   /**
    * Both fields are primitive ints, so a plain field copy gives a fully independent object.
    */
   public AsnCfgDMCancelReq( AsnCfgDMCancelReq arg)
      {
      this.userID   = arg.userID;
      this.ulNeID   = arg.ulNeID;
      }
   
   // methods
   
   public void serialize(Encoder enc)
         throws FStruException
      {
      // userID is written before ulNeID, and deserialize has to read them in the same order, since
      // both elements are integers and only position tells them apart.
      int seq_nr = enc.serializeSequence();   //  SEQUENCE
      enc.serializeInteger( this.userID );
      enc.serializeInteger( this.ulNeID );
      enc.finishedBy( seq_nr );
      }
   
   public void deserialize(Decoder dec)
         throws FStruException
      {
      int seq_nr = dec.deserializeSequence();
      this.userID = dec.deserializeIntegerAsInt();
      this.ulNeID = dec.deserializeIntegerAsInt();
      dec.finishedBy( seq_nr );
      }
   
   /**
    * With indent 2, the two field lines get 4 leading spaces and the closing brace gets 2, with no
    * trailing newline; the header lines ignore indent.
    */
   public void print( PrintStream os, int indent)
      {
      os.println( "-- asn file name: AsnCfgDMCancelReq --" );
      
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
      os.print( "ulNeID = " );
      os.print( this.ulNeID );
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
