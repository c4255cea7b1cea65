/*
 * Wraps one enumerated int whose named values run from 0 to 7, and writes or reads it as an
 * encoder enumeration; print and toString give the bare number.
 */
package com.huawei.network.qasn.m_q_ip_acl;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnAclCosEnum implements FStruct {
	/**
	 * Defaults to 0 (BEST_EFFORT) after the no-arg constructor. serialize and deserialize move the
	 * int unchanged, so values outside 0 to 7 pass through without a check.
	 */
	public int value;
	public static final int BEST_EFFORT = 0;
	public static final int BACKGROUND = 1;
	public static final int SPARE = 2;
	public static final int EXCELLENT_EFFORT = 3;
	public static final int CONTROLLED_LOAD = 4;
	public static final int VIDEO = 5;
	public static final int VOICE = 6;
	public static final int NETWORK_MANAGEMENT = 7;
	
	public AsnAclCosEnum() {
 	}

	public AsnAclCosEnum(int arg) {
 	    value = arg;
	}

	public AsnAclCosEnum(AsnAclCosEnum arg) {
 	    value = arg.value;
	}

	public void serialize(Encoder enc)
		throws FStruException {
		
   	    enc.serializeEnumeration(value);
   }

   public void deserialize(Decoder dec)
     throws FStruException   {
    	value = dec.deserializeEnumeration();
   }

     /**
      * The indent argument is unused because the value stays on the current line; VOICE, for
      * example, prints as 6.
      */
     public void print(PrintStream os, int indent) {
     os.print(value);
   }

     public void print(PrintStream os) {
 	print(os, 0);
     }

     public String toString() {
 	ByteArrayOutputStream baos = new ByteArrayOutputStream();
 	PrintStream ps = new PrintStream(baos);
 	print(ps);
 	ps.close();
 	return baos.toString();
     }
    
}
