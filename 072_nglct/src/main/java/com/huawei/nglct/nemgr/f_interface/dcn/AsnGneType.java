package com.huawei.nglct.nemgr.f_interface.dcn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Enum for GNE's type
 * 
 *     Define fields as public.
 * 
 */
@Deprecated
public class AsnGneType implements FStruct
{
   /**
    * A constant AsnGneType equal to ETHGNETYPE
    */
   public static final int ETHGNETYPE = 1; 
   /**
    * A constant AsnGneType equal to SERIALGNETYPE
    */
   public static final int SERIALGNETYPE = 2; 
   /**
    * A constant AsnGneType equal to TP4GNETYPE
    */
   public static final int TP4GNETYPE = 3; 

   /**
    * The value of an AsnGneType object.
    */
   public int value;

   /**
    * Holds one of ETHGNETYPE (1), SERIALGNETYPE (2) or TP4GNETYPE (3); the default 0 matches none
    * of them.
    */
   public AsnGneType(){}
   public AsnGneType(int newValue){ value = newValue;}
   public AsnGneType(AsnGneType source)
   {
     this.value = source.value;
   }


   public void serialize(Encoder enc ) throws FStruException
   {
     // Any int is encoded, including the unset default 0.
     enc.serializeEnumeration(value);
   }


  public void deserialize(Decoder dec) throws FStruException
  {
    // Decoded values are stored unchecked, so callers must handle unknown types.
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


} // end class AsnGneType
