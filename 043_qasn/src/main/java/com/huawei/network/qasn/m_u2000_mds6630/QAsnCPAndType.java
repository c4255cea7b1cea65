/*
 * Pairs a nested index structure with an integer type code, and encodes them as a sequence: the
 * index first, then the code. deserialize mirrors that order, and print nests the index's own text
 * at a deeper indent.
 */
package com.huawei.network.qasn.m_u2000_mds6630;

import com.huawei.network.qasn.m_q_common.QAsnCPIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCPAndType implements FStruct
{
         /**
          * Created up front so that serialize and deserialize can use it without a null check.
          */
         public QAsnCPIndex cpIndex = new QAsnCPIndex();
         		 public int cpType = -1;

    public QAsnCPAndType()
    {
    }

    /**
     * The index is copied through its own copy constructor, so the new object does not share it
     * with arg.
     */
    public QAsnCPAndType(QAsnCPAndType arg)
    {          				cpIndex = new QAsnCPIndex(arg.cpIndex);
				cpType = arg.cpType;
      
    }

    public void serialize(Encoder enc) throws FStruException	
    {
      

		int seq_nr = enc.serializeSequence();
        		
					cpIndex.serialize(enc);
			
		 
			
					enc.serializeInteger(BigInteger.valueOf(cpType));
			
		 
			

		enc.finishedBy(seq_nr);
       
    }

    	@SuppressWarnings("deprecation")
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        		
					// Decoded into the existing index object before the integer is read, which
					// matches the write order.
					cpIndex.deserialize(dec);
		 
	
		      
					BigInteger bi = dec.deserializeInteger();
                    // A null result leaves cpType at its previous value, which is -1 on a fresh
                    // object.
                    if(null!=bi)
                    {
                        cpType = bi.intValue();
                    }
		 
			

		 
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os,int indent)
    {
		
      int ii;

      os.println("{ -- SEQUENCE --");

      for (ii=0; ii<indent+2; ++ii) os.print(' ');
      os.print("cpIndex = ");
		  // The nested index prints itself at indent+2 and adds no trailing newline, so the comma
		  // on the next line follows its closing brace.
		  cpIndex.print(os,indent+2);
		  os.println(',');

      for (ii=0; ii<indent+2; ++ii) os.print(' ');
      os.print("cpType = ");
		  os.print(cpType);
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
