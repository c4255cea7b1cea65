/*
 * Wraps a single user id, encoded as a one-field sequence and decoded back the same way. print
 * renders the id between braces, and toString returns that text.
 */
package com.huawei.network.qasn.m_u2000_mds6630;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetODmonitorParaReq implements FStruct
{
         /**
          * Defaults to -1, and is left at that value if decoding yields no integer.
          */
         public int userID = -1;
         

    public QAsnGetODmonitorParaReq()
    {
    }

    public QAsnGetODmonitorParaReq(QAsnGetODmonitorParaReq arg)
    {          				userID = arg.userID;
      
    }

    public void serialize(Encoder enc) throws FStruException	
    {
      

		// Even with one field, the id is written inside a sequence that finishedBy closes, and
		// deserialize expects that same sequence around it.
		int seq_nr = enc.serializeSequence();
        		
					enc.serializeInteger(BigInteger.valueOf(userID));
			
		 
			

		enc.finishedBy(seq_nr);
       
    }

    	@SuppressWarnings("deprecation")
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        		
					BigInteger bi = dec.deserializeInteger();
                    // A null result leaves userID at its previous value.
                    if(null!=bi)
                    {
                        userID = bi.intValue();
                    }
		 
			

		 
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os,int indent)
    {
		
      int ii;

      // The single field ends with a newline rather than a comma, because it is also the last
      // field.
      os.println("{ -- SEQUENCE --");

      for (ii=0; ii<indent+2; ++ii) os.print(' ');
      os.print("userID = ");
		  os.print(userID);
		  os.println();

      for (ii=0; ii<indent; ++ii) os.print(' ');
      os.print('}');
    };

    public void print(PrintStream os)
    {
      print(os,0);
    };

    public String toString()
    {
       ByteArrayOutputStream baos = new ByteArrayOutputStream();
       PrintStream           ps   = new PrintStream(baos);
       print(ps);
       ps.close();
       return baos.toString();
    }
}
