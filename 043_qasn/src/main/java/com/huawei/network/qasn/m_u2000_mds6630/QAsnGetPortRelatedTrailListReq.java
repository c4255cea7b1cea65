/*
 * Carries a user id, a port index list and a list of query conditions, and encodes them as a
 * sequence in that order. deserialize reads them in the same order, so the two methods must change
 * together. print nests each list's own text at a deeper indent, and toString returns the whole
 * text.
 */
package com.huawei.network.qasn.m_u2000_mds6630;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnPortIndexList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetPortRelatedTrailListReq implements FStruct
{
         /**
          * Defaults to -1, and keeps that value when decoding yields no integer.
          */
         public int userID = -1;
         		 /**
         		  * Both lists are created up front so that serialize, deserialize and print can
         		  * use them without null checks.
         		  */
         		 public QAsnPortIndexList portList = new QAsnPortIndexList();
         		 public QAsnNVSList queryCondition = new QAsnNVSList();

    public QAsnGetPortRelatedTrailListReq()
    {
    }

    /**
     * Each list is copied through its own copy constructor, so the new request does not share list
     * objects with arg.
     */
    public QAsnGetPortRelatedTrailListReq(QAsnGetPortRelatedTrailListReq arg)
    {          				userID = arg.userID;
				portList = new QAsnPortIndexList(arg.portList);
				queryCondition = new QAsnNVSList(arg.queryCondition);
      
    }

    public void serialize(Encoder enc) throws FStruException	
    {
      

		// The handle from serializeSequence is passed to finishedBy once all three fields are
		// written.
		int seq_nr = enc.serializeSequence();
        		
					enc.serializeInteger(BigInteger.valueOf(userID));
			
		 
			
					portList.serialize(enc);
			
		 
			
					// The query conditions are written last, after the port list, even when they
					// are empty.
					queryCondition.serialize(enc);
			
		 
			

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
		 
			
					// Both lists decode into the instances this request already holds, port list
					// first.
					portList.deserialize(dec);
		 
	
		      
					queryCondition.deserialize(dec);
		 
	
		      

		 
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
      os.print("portList = ");
		  // The port list line ends with a comma and the query condition line with a newline,
		  // since the query conditions are the last field.
		  portList.print(os,indent+2);
		  os.println(',');

      for (ii=0; ii<indent+2; ++ii) os.print(' ');
      os.print("queryCondition = ");
		  queryCondition.print(os,indent+2);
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
