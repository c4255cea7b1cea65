package com.huawei.nglct.nemgr.f_interface.dcn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Enum for GNE's connection state
 * 
 *     Define fields as public.
 * 
 */
@Deprecated
public class AsnGneState implements FStruct
{
   /**
    * A constant AsnGneState equal to GNECONNECTED
    */
   public static final int GNECONNECTED = 1; 
   /**
    * A constant AsnGneState equal to GNECONNECTING
    */
   public static final int GNECONNECTING = 2; 
   /**
    * A constant AsnGneState equal to GNEDISCONNECTED
    */
   public static final int GNEDISCONNECTED = 3; 

   /**
    * The value of an AsnGneState object.
    */
   public int value;

   /**
    * Holds one of GNECONNECTED (1), GNECONNECTING (2) or GNEDISCONNECTED (3), though any int is
    * accepted.
    */
   public AsnGneState(){}
   public AsnGneState(int newValue){ value = newValue;}
   public AsnGneState(AsnGneState source)
   {
     this.value = source.value;
   }


   public void serialize(Encoder enc ) throws FStruException
   {
     // The raw int is encoded as is; nothing checks that it is one of the defined constants.
     enc.serializeEnumeration(value);
   }


  public void deserialize(Decoder dec) throws FStruException
  {
    // A decoded value outside 1 to 3 is stored without complaint.
    value = dec.deserializeEnumeration();
  }

  public void print(PrintStream os, int indent)
    {
       os.print(value);
    }


    public void print(PrintStream os)
    {
        print(os, 0);
    }


} // end class AsnGneState
