/*
 * Pairs an octet-string ochID with an integer state and encodes them as a two-field sequence in
 * that order, with no optional parts; decoding reads them back in the same order. print shows
 * ochID through FStruFormat's string conversion and state as a decimal number. state starts at -1
 * and ochID at null until they are set or decoded.
 */
package com.huawei.network.qasn.m_u2000_mds6630;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSetOchMaintanceState
        implements FStruct
{
    public byte[] ochID;
    public int state;
    
    public QAsnSetOchMaintanceState()
    {
        this.state = -1;
    }
    
    /**
     * arg.ochID must be non-null, since its length is read; the bytes are copied into a new array,
     * so the two objects do not share it.
     */
    public QAsnSetOchMaintanceState(QAsnSetOchMaintanceState arg)
    {
        this.state = -1;
        
        this.ochID = new byte[arg.ochID.length];
        System.arraycopy(arg.ochID, 0, this.ochID, 0, arg.ochID.length);
        this.state = arg.state;
    }
    
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(this.ochID);
        enc.serializeInteger(BigInteger.valueOf(this.state));
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.ochID = dec.deserializeOctetString();
        // If the decoder returns null, state keeps its previous value, which is -1 on a freshly
        // built object.
        BigInteger stateValue = dec.deserializeInteger();
        if (null != stateValue) {
            this.state = stateValue.intValue();
        }
        dec.finishedBy(seq_nr);
    }
    
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("ochID = ");
        os.print(FStruFormat.convertToString(this.ochID));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("state = ");
        os.print(this.state);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    
    public void print(PrintStream os)
    {
        print(os, 0);
    }
    
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
