package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asnbasestaticdata.AsnFBDynDataList;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNESlot;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Encoded as a SEQUENCE of the mandatory slot followed by an optional function-block list; the
 * field order here is the wire order.
 */
@Deprecated
public class AsnNESlotFb implements FStruct
{
   public AsnNESlot neslot = new AsnNESlot();

   /**
    * optional, null when absent
    */
   public AsnFBDynDataList fblist = null;

   /**
    * default constructor
    */
   public AsnNESlotFb ()
   {
   }

   /**
    * copy constructor
    */
   public AsnNESlotFb ( AsnNESlotFb arg )
   {
      neslot = new AsnNESlot( arg.neslot );
      // The list copy constructor is used only when the source has a list, so copying an
      // instance without a list keeps fblist null.
      fblist = ( arg.fblist == null ) ? null : new AsnFBDynDataList( arg.fblist );
   }

   /**
    * used by application to encode the contents of this class.
    */
   public void serialize ( Encoder enc )
      throws FStruException
   {
      int seq_nr = enc.serializeSequence();

      neslot.serialize( enc );
      // fblist is optional on the wire; leaving it null omits it entirely rather than sending an
      // empty list.
      if ( fblist != null )
      {
         fblist.serialize( enc );
      }

      enc.finishedBy( seq_nr );
   }

   /**
    * used by application to decode the contents of this class.
    */
   public void deserialize ( Decoder dec )
      throws FStruException
   {
      int seq_nr = dec.deserializeSequence();

      neslot.deserialize( dec );
      // The optional list is read only when the next element is present; otherwise fblist keeps
      // whatever value it had before decoding.
      if ( ! dec.isNextOptional( ( short )Decoder.buildTag(0,(byte)0x10) ) )
      {
         fblist = new AsnFBDynDataList();
         fblist.deserialize( dec );
      }

      dec.finishedBy( seq_nr );
   }

   /**
    * used by debug tools to print the contents of this class.
    * Formated like ASN.1.
    */
   public void print ( PrintStream os, int indent )
   {
      os.println( "{ -- SEQUENCE --" );
      int ii;
      for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("neslot = ");
      neslot.print( os, indent + 2 );
      os.println( ',' );
      // An absent list prints nothing, leaving the trailing comma after neslot in the output.
      if ( fblist != null )
      {
         for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
         os.print("fblist = ");
         fblist.print( os, indent + 2 );
      }
      os.println();
      for (ii = 0; ii < indent; ++ii) os.print(' ');
      os.print( '}' );
   }

   /**
    * same like print( PrintStream os, int indent ), but uses 0 as default indent
    */
   public void print ( PrintStream os )
   {
      print( os, 0 );
   }
}
