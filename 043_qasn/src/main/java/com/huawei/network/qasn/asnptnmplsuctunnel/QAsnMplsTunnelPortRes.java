/*
 * Holds a fuller tunnel port record, nine fields mixing ints and byte-array names, and converts it
 * to and from an encoded sequence and a text dump. serialize emits the fields in declaration
 * order, integers as BigInteger and the two names as octet strings. deserialize reads them back in
 * exactly that order, so adding, removing or reordering a field means changing both methods
 * together. print writes one field per line, rendering the byte arrays through FStruFormat, and
 * toString captures that output.
 */
package com.huawei.network.qasn.asnptnmplsuctunnel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnMplsTunnelPortRes implements FStruct
{
    public int neID;
    
    public int slotId;
    
    public int boardType;
    
    public byte[] boardTypeName;
    
    public int portId;
    
    public byte[] portName;
    
    public int ipAddress;
    
    public int virtualPortType;
    
    public int wrapType;
    
 
  /**
   * Class constructor - create with default (empty/null) values
   */
  public QAsnMplsTunnelPortRes()
  {
    
    // Each int defaults to -1 as a not-set marker, while boardTypeName and portName stay null.
    neID = -1;
    
    
    slotId = -1;
    
    
    boardType = -1;
    
    
    portId = -1;
    
    
    ipAddress = -1;
    
    
    virtualPortType = -1;
    
    
    wrapType = -1;
    
  }
    
 
  /**
   * Class constructor - clone from another object
   * @param arg object to clone
   */
  public QAsnMplsTunnelPortRes(QAsnMplsTunnelPortRes arg)
  {
    
    neID = arg.neID;
    
    
    slotId = arg.slotId;
    
    
    boardType = arg.boardType;
    
    
    // Deep copy, so later changes to the source arrays do not show through. A null boardTypeName
    // in arg is copied as null.
    if (arg.boardTypeName != null) {
        boardTypeName = new byte[arg.boardTypeName.length];
        System.arraycopy(arg.boardTypeName, 0, boardTypeName, 0, arg.boardTypeName.length);
    }
    
    
    portId = arg.portId;
    
    
    // Same as boardTypeName: a null portName in arg is copied as null.
    if (arg.portName != null) {
        portName = new byte[arg.portName.length];
        System.arraycopy(arg.portName, 0, portName, 0, arg.portName.length);
    }
    
    
    ipAddress = arg.ipAddress;
    
    
    virtualPortType = arg.virtualPortType;
    
    
    wrapType = arg.wrapType;
    
  }
    
 
  /**
   * Serialize to a encoder
   * @param enc The encoder to serialize to
   * @exception FStruException
   *
   */
  public void serialize(Encoder enc) throws FStruException
  {
    // The token from serializeSequence must go to finishedBy after the ninth field, wrapType.
    int seq_nr = enc.serializeSequence();

    
    
    enc.serializeInteger(BigInteger.valueOf(neID));
    
    
    
    enc.serializeInteger(BigInteger.valueOf(slotId));
    
    
    
    enc.serializeInteger(BigInteger.valueOf(boardType));
    
    
    
    // Octet strings sit between integers, so the decoder must expect an octet string at the fourth
    // and sixth positions.
    enc.serializeOctetString((boardTypeName));
    
    
    
    enc.serializeInteger(BigInteger.valueOf(portId));
    
    
    
    enc.serializeOctetString((portName));
    
    
    
    enc.serializeInteger(BigInteger.valueOf(ipAddress));
    
    
    
    enc.serializeInteger(BigInteger.valueOf(virtualPortType));
    
    
    
    enc.serializeInteger(BigInteger.valueOf(wrapType));
    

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

    
    
    // Every integer field follows one pattern. A null result leaves the current value, which is -1
    // on a fresh object. intValue keeps only the low 32 bits, so 4294967297 becomes 1.
    BigInteger temp0;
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
        boardType = temp2.intValue();
    }
    

    
    
    // Unlike the integers, the octet string is assigned without a null check, so a null from the
    // decoder replaces any earlier array.
    boardTypeName = dec.deserializeOctetString();
    
    
    
    BigInteger temp4;
    temp4 = dec.deserializeInteger();
    if (null != temp4) {
        portId = temp4.intValue();
    }
    

    
    
    // Same direct assignment as boardTypeName: the array is stored as returned, with no copy made
    // here.
    portName = dec.deserializeOctetString();
    
    
    
    BigInteger temp6;
    temp6 = dec.deserializeInteger();
    if (null != temp6) {
        ipAddress = temp6.intValue();
    }
    

    
    
    
    BigInteger temp7;
    temp7 = dec.deserializeInteger();
    if (null != temp7) {
        virtualPortType = temp7.intValue();
    }
    

    
    
    
    BigInteger temp8;
    temp8 = dec.deserializeInteger();
    if (null != temp8) {
        wrapType = temp8.intValue();
    }
    

    // The result of finishedBy is not used here, unlike in QAsnMplsTunnelPortResList, where it
    // ends the read loop.
    dec.finishedBy(seq_nr);
  }
  
    
 
    /**
     * Prints the nine fields in serialize order, each on its own line after indent+2 spaces, with
     * a comma after every field but wrapType. The closing brace goes at indent spaces with no
     * newline after it. With indent 0 a fresh object starts "{ -- SEQUENCE --" then "  neID =
     * -1,".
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
        os.print("boardType = ");
        
        
        
        
        
        os.print(boardType);
        os.println(',');
        
        

        
        
        
        
        
        for (int ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }
        os.print("boardTypeName = ");
        
        
        
        
        
        // FStruFormat renders the raw bytes for display; how a null array appears is up to that
        // helper.
        os.print(FStruFormat.convertToString(boardTypeName));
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
        os.print("portName = ");
        
        
        
        
        
        os.print(FStruFormat.convertToString(portName));
        os.println(',');
        
        

        
        
        
        
        
        for (int ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }
        os.print("ipAddress = ");
        
        
        
        
        
        os.print(ipAddress);
        os.println(',');
        
        

        
        
        
        
        
        for (int ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }
        os.print("virtualPortType = ");
        
        
        
        
        
        os.print(virtualPortType);
        os.println(',');
        
        

        
        
        
        
        
        for (int ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }
        os.print("wrapType = ");
        
        
        
        
        
        os.print(wrapType);
        
        // wrapType is last, so it ends with a bare newline instead of a comma.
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
        // Closing ps flushes it into baos; the bytes are then decoded with the platform default
        // charset.
        PrintStream ps = new PrintStream(baos);

        this.print(ps);
        ps.close();

        return baos.toString();
    }
}
