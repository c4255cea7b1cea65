/*
 * Holds an element id and four arbitrary-precision integers, and encodes them as one sequence in a
 * fixed field order. deserialize reads the fields back in that same order. print and toString
 * render the record as indented text.
 */
package com.huawei.network.qasn.m_u2000_mds6630;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class DropWaveFiu implements FStruct
{
         /**
          * An int that defaults to -1, unlike the other four fields, which are BigInteger and stay
          * null until set.
          */
         public int neId = -1;
         		 public BigInteger slotId;
         		 public BigInteger portId;
         		 public BigInteger waveBand;
         		 public BigInteger waveNum;

    public DropWaveFiu()
    {
    }

    /**
     * Copies the references; BigInteger is immutable, so sharing the objects is sufficient.
     */
    public DropWaveFiu(DropWaveFiu arg)
    {          				neId = arg.neId;
				slotId = arg.slotId;
				portId = arg.portId;
				waveBand = arg.waveBand;
				waveNum = arg.waveNum;
      
    }

    public void serialize(Encoder enc) throws FStruException	
    {
      

		int seq_nr = enc.serializeSequence();
        		
					// Only neId needs converting with BigInteger.valueOf, since the other four
					// fields are already BigInteger and are passed as they are.
					enc.serializeInteger(BigInteger.valueOf(neId));
			
		 
			
					enc.serializeInteger(slotId);
			
		 
			
					enc.serializeInteger(portId);
			
		 
			
					enc.serializeInteger(waveBand);
			
		 
			
					enc.serializeInteger(waveNum);
			
		 
			

		enc.finishedBy(seq_nr);
       
    }

    	@SuppressWarnings("deprecation")
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        		
					BigInteger bi = dec.deserializeInteger();
                    // A null result keeps neId at its previous value, which is -1 on a fresh
                    // object.
                    if(null!=bi)
                    {
                        neId = bi.intValue();
                    }
		 
			
					// These four fields take the decoder's result directly, including a null one.
					slotId = dec.deserializeInteger();
		 
	
		      
					portId = dec.deserializeInteger();
		 
	
		      
					waveBand = dec.deserializeInteger();
		 
	
		      
					waveNum = dec.deserializeInteger();
		 
	
		      

		 
        dec.finishedBy(seq_nr);
    }

    /**
     * Calls toString on each BigInteger field, so all four must be non-null before printing. The
     * last field ends with a newline instead of a comma.
     */
    public void print(PrintStream os,int indent)
    {
		
      int ii;

      os.println("{ -- SEQUENCE --");

      for (ii=0; ii<indent+2; ++ii) os.print(' ');
      os.print("neId = ");
		  os.print(neId);
		  os.println(',');

      for (ii=0; ii<indent+2; ++ii) os.print(' ');
      os.print("slotId = ");
		  os.print(slotId.toString());
		  os.println(',');

      for (ii=0; ii<indent+2; ++ii) os.print(' ');
      os.print("portId = ");
		  os.print(portId.toString());
		  os.println(',');

      for (ii=0; ii<indent+2; ++ii) os.print(' ');
      os.print("waveBand = ");
		  os.print(waveBand.toString());
		  os.println(',');

      for (ii=0; ii<indent+2; ++ii) os.print(' ');
      os.print("waveNum = ");
		  os.print(waveNum.toString());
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
