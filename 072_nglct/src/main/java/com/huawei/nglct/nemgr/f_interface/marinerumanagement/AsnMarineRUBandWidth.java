/*
 * Holds the three integers of one band-width entry, waveChannelNum, addOrDrop and lineId, and
 * encodes, decodes and prints them as one sequence in that order. AsnMarineRUBandWidthList casts
 * its elements to this type when encoding and printing, and creates one instance per element it
 * decodes.
 */
package com.huawei.nglct.nemgr.f_interface.marinerumanagement;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMarineRUBandWidth implements FStruct
{
    //0: waveChannelNum
    public BigInteger waveChannelNum;
    //1: addOrDrop
    public BigInteger addOrDrop;
    //2: lineId
    public BigInteger lineId;
    
    
    
    /**
     * All three fields start null and must be set before serialize or print is used, since print
     * calls toString on each of them.
     */
    public AsnMarineRUBandWidth() {
    }
    
    /**
     * Sharing the three BigInteger values gives a full copy, because BigInteger is immutable. A
     * null arg throws NullPointerException.
     */
    public AsnMarineRUBandWidth(AsnMarineRUBandWidth arg) {
        waveChannelNum = arg.waveChannelNum;
        addOrDrop = arg.addOrDrop;
        lineId = arg.lineId;
    }    
    
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr;
        
        // The three integers are written in declaration order inside one sequence. deserialize
        // must read them in exactly this order.
        seq_nr = enc.serializeSequence();
        enc.serializeInteger(waveChannelNum);
        enc.serializeInteger(addOrDrop);
        enc.serializeInteger(lineId);
        
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr;
        
        // Overwrites any earlier values with the three decoded integers, in the order serialize
        // writes them.
        seq_nr = dec.deserializeSequence();
        waveChannelNum = dec.deserializeInteger();
        addOrDrop = dec.deserializeInteger();
        lineId = dec.deserializeInteger();
      
        dec.finishedBy(seq_nr);
    }
    
    /**
     * Each field is printed on a line indented by indent+2. With indent 2 and values 3, 1, 7, the
     * output is the header line, then four spaces and waveChannelNum = 3 with a comma, then
     * addOrDrop = 1, then lineId = 7, and finally two spaces and the brace.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        
        int ii;
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("waveChannelNum = ");
        os.print(waveChannelNum.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("addOrDrop = ");
        os.print(addOrDrop.toString());
        os.println();
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("lineId = ");
        os.print(lineId.toString());
        os.println();
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }
    
    public void print(PrintStream os)
    {
        print(os, 0);
    }
    
    public String toString()
    {
        ByteArrayOutputStream bao;
        PrintStream ps;
        bao = new ByteArrayOutputStream();
        ps = new PrintStream(bao);
        print(ps);
        return bao.toString();
    }
}
