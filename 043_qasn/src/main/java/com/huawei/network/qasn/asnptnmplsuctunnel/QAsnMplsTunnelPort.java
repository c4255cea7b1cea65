/*
 * Holds one tunnel port entry as four int fields and converts it to and from an encoded sequence
 * through the fstru Encoder and Decoder, plus a readable text dump. serialize writes the four
 * integers in declaration order between serializeSequence and finishedBy. deserialize must read
 * them back in that same order, since fields are matched by position alone. print builds the dump,
 * and toString captures it into a string.
 */
package com.huawei.network.qasn.asnptnmplsuctunnel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnMplsTunnelPort implements FStruct
{
    public int neID;
    
    public int slotId;
    
    public int portId;
    
    public int ipAddress;
    
 
  /**
   * Class constructor - create with default (empty/null) values
   */
  public QAsnMplsTunnelPort()
  {
    
    // -1 marks a field as not set; deserialize keeps it when the decoder gives null for that
    // integer.
    neID = -1;
    
    
    slotId = -1;
    
    
    portId = -1;
    
    
    ipAddress = -1;
    
  }
    
 
  /**
   * Class constructor - clone from another object
   * @param arg object to clone
   */
  public QAsnMplsTunnelPort(QAsnMplsTunnelPort arg)
  {
    
    neID = arg.neID;
    
    
    slotId = arg.slotId;
    
    
    portId = arg.portId;
    
    
    ipAddress = arg.ipAddress;
    
  }
    
 
  /**
   * Serialize to a encoder
   * @param enc The encoder to serialize to
   * @exception FStruException
   *
   */
  public void serialize(Encoder enc) throws FStruException
  {
    // The token returned here must be passed to finishedBy after the last field is written.
    int seq_nr = enc.serializeSequence();

    
    
    enc.serializeInteger(BigInteger.valueOf(neID));
    
    
    
    enc.serializeInteger(BigInteger.valueOf(slotId));
    
    
    
    enc.serializeInteger(BigInteger.valueOf(portId));
    
    
    
    enc.serializeInteger(BigInteger.valueOf(ipAddress));
    

    enc.finishedBy(seq_nr);
  }
  
    
 
  /**
   * Deserialize from a decoder
   * @param dec The decoder to deserialize from
   * @exception FStruException
   *
   */
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();

    
    
    BigInteger temp0;
    // A null result leaves neID as it was. A value outside int range keeps only its low 32 bits
    // through intValue, so 4294967301 (2^32 + 5) becomes 5.
    temp0 = dec.deserializeInteger();
    if (null != temp0) {
        neID = temp0.intValue();
    }
    

    
    
    
    BigInteger temp1;
    temp1 = dec.deserializeInteger();
    if (null != temp1) {
        slotId = temp1.intValue();
    }
    

    
    
    
    BigInteger temp2;
    temp2 = dec.deserializeInteger();
    if (null != temp2) {
        portId = temp2.intValue();
    }
    

    
    
    
    BigInteger temp3;
    temp3 = dec.deserializeInteger();
    if (null != temp3) {
        ipAddress = temp3.intValue();
    }
    

    // The result of finishedBy is not used here, while the list classes loop on it.
    dec.finishedBy(seq_nr);
  }
  
    
 
    /**
     * Prints each field on its own line after indent+2 spaces, and ends with the closing brace at
     * indent spaces and no newline. The opening line gets no leading spaces, so a caller such as
     * the list printer indents it first.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        
        
        
        
        
        
        for (int ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        
        
        
        
        
        os.print(neID);
        os.println(',');
        
        

        
        
        
        
        
        for (int ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }
        os.print("slotId = ");
        
        
        
        
        
        os.print(slotId);
        os.println(',');
        
        

        
        
        
        
        
        for (int ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }
        os.print("portId = ");
        
        
        
        
        
        os.print(portId);
        os.println(',');
        
        

        
        
        
        
        
        for (int ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }
        os.print("ipAddress = ");
        
        
        
        
        
        os.print(ipAddress);
        
        // The last field gets a bare line break instead of a comma.
        os.println();
        

        
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
        return;
    }
    
 
    public void print(PrintStream os) 
    {
        this.print(os, 0);
    }

 
    @Override
    public String toString() 
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Closing ps flushes it into baos before the bytes are decoded with the platform default
        // charset.
        PrintStream ps = new PrintStream(baos);

        this.print(ps);
        ps.close();

        return baos.toString();
    }
}
