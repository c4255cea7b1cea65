/*
 * Wraps one AsnSingleReturn result in a sequence so it can be encoded, decoded and printed through
 * the FStruct methods. Each method opens the sequence, hands the nested result the same encoder,
 * decoder or stream, and then closes the sequence.
 */
package com.huawei.nglct.nemgr.f_interface.marinerumanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMarineQueryRUVOARsp implements FStruct
{
    //0: result
    public AsnSingleReturn result;
    
    public AsnMarineQueryRUVOARsp() {
        result = new AsnSingleReturn();
    }
    
    /**
     * The copy is built through AsnSingleReturn's own copy constructor; a null arg throws
     * NullPointerException when arg.result is read.
     */
    public AsnMarineQueryRUVOARsp(AsnMarineQueryRUVOARsp arg) {
        result = new AsnSingleReturn(arg.result);
    }    
    
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr;
        
        // The number returned when the sequence opens is given back to finishedBy after the nested
        // result is written, so the result's encoding sits inside this sequence.
        seq_nr = enc.serializeSequence();
        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr;
        
        // Decodes into the existing result object, so the default constructor must have created it
        // first.
        seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    
    /**
     * The nested result is printed two spaces deeper than this level, and the closing brace ends
     * without a newline so the caller decides what follows.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        
        int ii;
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("result = ");
        result.print(os, indent + 2);
        os.println();
        
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }
    
    public void print(PrintStream os)
    {
        print(os, 0);
    }
    
    /**
     * Runs print at indent 0 into an in-memory buffer and turns the bytes into a string with the
     * platform default charset.
     */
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
