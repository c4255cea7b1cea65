package com.huawei.nglct.nemgr.f_interface.dcn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Enum for NE's GNE state
 * 
 *     Define fields as public.
 * 
 */
@Deprecated
public class AsnNeGneState implements FStruct
{
   /**
    * A constant AsnNeGneState equal to ISBYMAINGNE
    */
   public static final int ISBYMAINGNE = 0; 
   /**
    * A constant AsnNeGneState equal to ISBYBACKUPGNE1
    */
   public static final int ISBYBACKUPGNE1 = 1; 
   /**
    * A constant AsnNeGneState equal to ISBYBACKUPGNE2
    */
   public static final int ISBYBACKUPGNE2 = 2; 
   /**
    * A constant AsnNeGneState equal to ISBYBACKUPGNE3
    */
   public static final int ISBYBACKUPGNE3 = 3; 
   /**
    * A constant AsnNeGneState equal to ISNULLGNE
    */
   public static final int ISNULLGNE = 4; 

   /**
    * The value of an AsnNeGneState object.
    */
   public int value;

   /**
    * Holds ISBYMAINGNE (0) up to ISNULLGNE (4); here the default 0 equals ISBYMAINGNE, so an unset
    * object reads as the main GNE.
    */
   public AsnNeGneState(){}
   public AsnNeGneState(int newValue){ value = newValue;}
   public AsnNeGneState(AsnNeGneState source)
   {
     this.value = source.value;
   }


   public void serialize(Encoder enc ) throws FStruException
   {
     // Encoded without checking that the value lies in 0 to 4.
     enc.serializeEnumeration(value);
   }


  public void deserialize(Decoder dec) throws FStruException
  {
    // Out-of-range values are stored as decoded.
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


} // end class AsnNeGneState
