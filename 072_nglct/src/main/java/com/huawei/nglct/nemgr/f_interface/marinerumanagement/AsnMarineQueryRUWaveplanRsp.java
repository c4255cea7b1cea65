/*
 * Wraps one AsnSingleReturn result in a sequence for encoding, decoding and printing through
 * FStruct. Each method opens the sequence, delegates to the nested result with the same encoder,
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
public class AsnMarineQueryRUWaveplanRsp  implements FStruct
{
    //0: result
    public AsnSingleReturn result;
    
    public AsnMarineQueryRUWaveplanRsp() {
        result = new AsnSingleReturn();
    }
    
    /**
     * The result is duplicated through AsnSingleReturn's copy constructor; passing a null arg
     * throws NullPointerException.
     */
    public AsnMarineQueryRUWaveplanRsp(AsnMarineQueryRUWaveplanRsp arg) {
        result = new AsnSingleReturn(arg.result);
    }
    
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr;
        
        // The number returned by serializeSequence is handed to finishedBy once the nested result
        // is written, which closes the sequence around it.
        seq_nr = enc.serializeSequence();
        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr;
        
        // Decodes into the result object made by the constructor rather than creating a new one,
        // so result must not be null.
        seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    
    /**
     * The nested result is printed at indent+2, and the closing brace has no trailing newline so
     * the caller controls what follows.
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
     * Renders print at indent 0 into memory and decodes the bytes with the platform default
     * charset.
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
