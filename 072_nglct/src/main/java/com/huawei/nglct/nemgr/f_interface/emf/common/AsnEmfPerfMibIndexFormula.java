/*
 * Wraps one byte array, strMibIndexFomula, as a single-field SEQUENCE holding one octet string,
 * with a text dump that writes the bytes through a formatting stream.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEmfPerfMibIndexFormula implements FStruct{
	/**
	 * Starts null and must be set before copying, since the copy constructor reads its length;
	 * deserialize replaces it with the decoded array.
	 */
	public byte[] strMibIndexFomula;

        public AsnEmfPerfMibIndexFormula() {
                super();
        }

        public AsnEmfPerfMibIndexFormula ( AsnEmfPerfMibIndexFormula arg ) {
                super();
                // Allocates a new array of the same length and copies every byte, so later changes
                // to either object's bytes do not reach the other.
                strMibIndexFomula = new byte[arg.strMibIndexFomula.length];System.arraycopy(arg.strMibIndexFomula,0,strMibIndexFomula,0,arg.strMibIndexFomula.length);
        }
        
        public void serialize(Encoder enc) throws net.quarania.fstru.FStruException       {
                int seq_nr=enc.serializeSequence();
                enc.serializeOctetString(strMibIndexFomula);
                enc.finishedBy(seq_nr);
        }

        public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException       {
                int seq_nr=dec.deserializeSequence();
                strMibIndexFomula=dec.deserializeOctetString();
                dec.finishedBy(seq_nr);
        }

 public void print(java.io.PrintStream os,int indent)
    {
        os.println("-- asn file name: AsnEmfPerfMibIndexFormula --");
        os.println("{ -- SEQUENCE --");
        for(int ii=0; ii < indent+2; ii++) os.print(' ');
        os.print("strMibIndexFomula = ");
        	try  {
                  net.quarania.util.FormatedOutputStream f_out = new net.quarania.util.FormatedOutputStream(os);
        	      f_out.write(strMibIndexFomula);
        	  }
        	  catch (IOException e) {
                  os.print("( unprintable OCTET STRING value )");
        	  }
        os.println();
        for(int ii=0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)    {
        print(os,0);
    }
}
