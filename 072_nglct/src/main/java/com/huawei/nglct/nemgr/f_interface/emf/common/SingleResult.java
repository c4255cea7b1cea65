/*
 * Holds an object number and the result code of an operation on it, and moves both to and from the
 * fstru wire form as a sequence of two integers. serialize and deserialize must keep the same
 * field order, iObjID then iResult, or a round trip swaps the values; print writes a readable dump
 * of both.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * @deprecated
 */
@Deprecated
public class SingleResult implements FStruct{
    // ObjectID in number
    public int                 iObjID;
    // result code of the operation
    public int                 iResult;

    public SingleResult(){
        
    }
    
    /**
     * Both fields are ints, so the copy shares nothing with arg0.
     */
    public SingleResult(SingleResult arg0){
        this.iObjID = arg0.iObjID;
        this.iResult = arg0.iResult;
    }

    public void serialize(Encoder encoder) throws FStruException{
        int seq_nr = encoder.serializeSequence();
        encoder.serializeInteger(this.iObjID);
        encoder.serializeInteger(this.iResult);
        encoder.finishedBy(seq_nr);
    }

    public void deserialize(Decoder decoder) throws FStruException{
        int seq_nr = decoder.deserializeSequence();
        this.iObjID = decoder.deserializeIntegerAsInt();
        this.iResult = decoder.deserializeIntegerAsInt();
        decoder.finishedBy(seq_nr);
    }

    /**
     * With nIndent 0, iObjID 5 and iResult 0, this prints the two header lines, then "  iObjID =
     * 5,", then "  iResult = 0", then a closing brace with no newline, so a caller nesting this
     * value must end the line itself.
     */
    public void print(PrintStream ps, int nIndent){
        ps.println("-- asn file name: SingleResult --");
        ps.println("{ -- SEQUENCE --");
        int ii;
        for(ii = 0; ii < nIndent + 2; ii++)
            ps.print(' ');
        ps.print("iObjID = ");
        ps.print(this.iObjID);
        ps.println(',');
        for(ii = 0; ii < nIndent + 2; ii++)
            ps.print(' ');
        ps.print("iResult = ");
        ps.print(this.iResult);
        ps.println();
        for(ii = 0; ii < nIndent; ii++)
            ps.print(' ');
        ps.print('}');
    }

    public void print(PrintStream printstream){
        print(printstream, 0);
    }
}
