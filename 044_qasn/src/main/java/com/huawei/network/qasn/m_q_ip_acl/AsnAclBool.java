/*
 * Wraps one enumerated int with two named values, TC_TRUE (1) and TC_FALSE (2), and writes or
 * reads it as an encoder enumeration; print and toString give the bare number.
 */
package com.huawei.network.qasn.m_q_ip_acl;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnAclBool implements FStruct {
	/**
	 * Stays 0 after the no-arg constructor, which matches neither constant. serialize writes it as
	 * is, without checking it against the constants.
	 */
	public int value;
	public static final int TC_TRUE = 0x0001;
	public static final int TC_FALSE = 0x0002;
	
	public AsnAclBool() {
 	}

	public AsnAclBool(int arg) {
 	    value = arg;
	}

	public AsnAclBool(AsnAclBool arg) {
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
      * Prints only the number, so TC_FALSE prints as 2; indent is ignored.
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
