/*
 * Holds a switch request made of userID and emsID, a nested QAsnPortIndex, then switchCommand and
 * switchPosition, which it encodes, decodes and prints as one sequence. The nested index sits
 * between integer fields, so serialize and deserialize hand control to its own methods
 * mid-sequence and then continue with the remaining integers on the same encoder or decoder. The
 * field order is fixed by these two methods and must match between them. The ints start at -1 and
 * stay so when a decoded value is null, while portIndex starts as a new object that deserialize
 * fills in place.
 */
package com.huawei.network.qasn.m_q_iprpr;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPerformRPRSwitchReq implements FStruct
{
    
    
    public QAsnPerformRPRSwitchReq()
    {
    }
    
    public QAsnPerformRPRSwitchReq(QAsnPerformRPRSwitchReq arg)
    {
           userID = arg.userID;
           emsID = arg.emsID;
           // portIndex is duplicated through its copy constructor instead of sharing arg's
           // reference; a null arg throws NullPointerException.
           portIndex= new QAsnPortIndex(arg.portIndex);
           switchCommand = arg.switchCommand;
           switchPosition = arg.switchPosition;
    }
    
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(emsID));
        // The index writes itself into the still-open sequence, so its encoding lies between emsID
        // and switchCommand.
        portIndex.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(switchCommand));
        enc.serializeInteger(BigInteger.valueOf(switchPosition));
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
    
        
        BigInteger userID_value = dec.deserializeInteger();
        if(null != userID_value) {
            userID = userID_value.intValue();
        }
        
        BigInteger emsID_value = dec.deserializeInteger();
        if(null != emsID_value) {
            emsID = emsID_value.intValue();
        }
        
        portIndex.deserialize(dec);
        
        // switchCommand is read only after portIndex has consumed its part of the input from the
        // same decoder.
        BigInteger switchCommand_value = dec.deserializeInteger();
        if(null != switchCommand_value) {
            switchCommand = switchCommand_value.intValue();
        }
        
        BigInteger switchPosition_value = dec.deserializeInteger();
        if(null != switchPosition_value) {
            switchPosition = switchPosition_value.intValue();
        }
        
    
        dec.finishedBy(seq_nr);
    }
    
    public void print(PrintStream os, int indent)
    {
        int ii = 0;
        os.println("{ -- SEQUENCE --");
        {
                for(ii = 0; ii < indent+2; ++ii) os.print(' ');
                os.print("userID = ");
                os.print(userID);os.println(',');
                for(ii = 0; ii < indent+2; ++ii) os.print(' ');
                os.print("emsID = ");
                os.print(emsID);os.println(',');
                for(ii = 0; ii < indent+2; ++ii) os.print(' ');
                os.print("portIndex = ");
                // A comma follows the nested index on the same line because switchCommand and
                // switchPosition still come after it.
                portIndex.print(os, indent+2);os.println(',');
                for(ii = 0; ii < indent+2; ++ii) os.print(' ');
                os.print("switchCommand = ");
                os.print(switchCommand);os.println(',');
                for(ii = 0; ii < indent+2; ++ii) os.print(' ');
                os.print("switchPosition = ");
                os.print(switchPosition);os.println();
        }
        
        
        for(ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }
    
    public void print(PrintStream os)
    {
        print(os, 0);
    }
    
    
    /**
     * Returns the print(os, 0) text: a header line, each field on its own line indented two
     * spaces, and a closing brace with no newline after it.
     */
    public String toString()
    {
    	ByteArrayOutputStream baos = new ByteArrayOutputStream();
    	PrintStream ps = new PrintStream(baos);
    	print(ps);
    	ps.close();
    	return baos.toString();
    }
    
    
    
      public int userID = -1;
      public int emsID = -1;
      public QAsnPortIndex portIndex = new QAsnPortIndex();
      public int switchCommand = -1;
      public int switchPosition = -1;
}
