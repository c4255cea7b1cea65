/*
 * Carries a user id and a port index list, and encodes them as a sequence in that order.
 * deserialize reads them back in the same order. print and toString render the pair as indented
 * text, with the list nested at a deeper indent.
 */
package com.huawei.network.qasn.m_u2000_mds6630;

import com.huawei.network.qasn.m_q_common.QAsnPortIndexList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetOARelatedCPListReq implements FStruct
{
         /**
          * Defaults to -1, and is left at that value when decoding yields no integer.
          */
         public int userID = -1;
         		 /**
         		  * Created up front so that it can be serialized, decoded into or printed without
         		  * a null check.
         		  */
         		 public QAsnPortIndexList oaPortList = new QAsnPortIndexList();

    public QAsnGetOARelatedCPListReq()
    {
    }

    /**
     * The list is copied through its own copy constructor instead of being shared with arg.
     */
    public QAsnGetOARelatedCPListReq(QAsnGetOARelatedCPListReq arg)
    {          				userID = arg.userID;
				oaPortList = new QAsnPortIndexList(arg.oaPortList);
      
    }

    public void serialize(Encoder enc) throws FStruException	
    {
      

		int seq_nr = enc.serializeSequence();
        		
					// The id is written before the list, and deserialize depends on that order.
					enc.serializeInteger(BigInteger.valueOf(userID));
			
		 
			
					oaPortList.serialize(enc);
			
		 
			

		enc.finishedBy(seq_nr);
       
    }

    	@SuppressWarnings("deprecation")
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        		
					BigInteger bi = dec.deserializeInteger();
                    // A null result keeps the previous userID.
                    if(null!=bi)
                    {
                        userID = bi.intValue();
                    }
		 
			
					// The list decodes into the instance already held by this object.
					oaPortList.deserialize(dec);
		 
	
		      

		 
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os,int indent)
    {
		
      int ii;

      os.println("{ -- SEQUENCE --");

      for (ii=0; ii<indent+2; ++ii) os.print(' ');
      os.print("userID = ");
		  os.print(userID);
		  os.println(',');

      for (ii=0; ii<indent+2; ++ii) os.print(' ');
      os.print("oaPortList = ");
		  // The nested list prints itself at indent+2 without a trailing newline, and the
		  // following println closes its line.
		  oaPortList.print(os,indent+2);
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
