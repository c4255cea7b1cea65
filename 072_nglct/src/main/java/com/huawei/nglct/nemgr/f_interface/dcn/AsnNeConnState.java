package com.huawei.nglct.nemgr.f_interface.dcn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Enum for NE's connect state
 * 
 *     Define fields as public.
 * 
 */
@Deprecated
public class AsnNeConnState implements FStruct
{
   /**
    * A constant AsnNeConnState equal to NECONNECT
    */
   public static final int NECONNECT = 1; 
   /**
    * A constant AsnNeConnState equal to NEDISCONNECT
    */
   public static final int NEDISCONNECT = 2; 

   /**
    * The value of an AsnNeConnState object.
    */
   public int value;

   /**
    * Holds NECONNECT (1) or NEDISCONNECT (2); the default 0 is neither.
    */
   public AsnNeConnState(){}
   public AsnNeConnState(int newValue){ value = newValue;}
   public AsnNeConnState(AsnNeConnState source)
   {
     this.value = source.value;
   }


   public void serialize(Encoder enc ) throws FStruException
   {
     // The value is encoded without range checking.
     enc.serializeEnumeration(value);
   }


  public void deserialize(Decoder dec) throws FStruException
  {
    // Any decoded enumeration value is kept, including ones outside 1 and 2.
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


} // end class AsnNeConnState
