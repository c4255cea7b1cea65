/*
 * Carries an integer result and an optional byte array, encoded as a SEQUENCE whose second field
 * is left out when strMibIndex is null. The byte array is written without setting an implicit tag,
 * and the decoder decides whether it is present by testing for the tag built from (0, 4) before
 * reading it.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEmfPerfNeDmRspMibIndexToPerfDm implements FStruct{
	public int ulResult;
	/**
	 * null means absent: serialize and print both skip the field when it is null.
	 */
	public byte[] strMibIndex = null;

        public AsnEmfPerfNeDmRspMibIndexToPerfDm() {
                super();
        }

        public AsnEmfPerfNeDmRspMibIndexToPerfDm ( AsnEmfPerfNeDmRspMibIndexToPerfDm arg ) {
                super();
                ulResult = arg.ulResult;
                // Unlike the other array copies here, a null source array is allowed and leaves
                // the copy's field null.
                if (arg.strMibIndex != null) {strMibIndex = new byte[arg.strMibIndex.length];System.arraycopy(arg.strMibIndex,0,strMibIndex,0,arg.strMibIndex.length);}
        }
        
        public void serialize(Encoder enc) throws net.quarania.fstru.FStruException       {
                int seq_nr=enc.serializeSequence();
                enc.serializeInteger((int)ulResult);
                if (strMibIndex != null) enc.serializeOctetString(strMibIndex);
                enc.finishedBy(seq_nr);
        }

        public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException       {
                int seq_nr=dec.deserializeSequence();
                ulResult=dec.deserializeIntegerAsInt();
                // When the field is absent strMibIndex keeps its prior value, null on a new
                // object, so decoding into a fresh instance is what lets absence show as null.
                if (!dec.isNextOptional(Decoder.buildTag(0, 4))) strMibIndex=dec.deserializeOctetString();
                dec.finishedBy(seq_nr);
        }

 public void print(java.io.PrintStream os,int indent)
    {
        os.println("-- asn file name: AsnEmfPerfNeDmRspMibIndexToPerfDm --");
        os.println("{ -- SEQUENCE --");
        for(int ii=0; ii < indent+2; ii++) os.print(' ');
        os.print("ulResult = ");
        os.print(ulResult);
        os.println(',');
                if (strMibIndex != null) {
                        for(int ii=0; ii < indent+2; ii++) os.print(' ');
                        os.print("strMibIndex = ");
        	try  {
                  net.quarania.util.FormatedOutputStream f_out = new net.quarania.util.FormatedOutputStream(os);
        	      f_out.write(strMibIndex);
        	  }
        	  catch (IOException e) {
                  os.print("( unprintable OCTET STRING value )");
        	  }
		}
        os.println();
        for(int ii=0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)    {
        print(os,0);
    }

}
