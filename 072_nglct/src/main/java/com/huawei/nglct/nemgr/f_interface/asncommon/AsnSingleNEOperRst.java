/*
 * Pairs an int neID with an int errCode, encoding them as a two-integer SEQUENCE in that order and
 * decoding them back the same way; print gives an indented, readable form.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * AsnSingleNEOperRst
 */
@Deprecated
public class AsnSingleNEOperRst
    implements FStruct
{
    public int neID;
    public int errCode;
    public AsnSingleNEOperRst()
    {
    }
    public AsnSingleNEOperRst(AsnSingleNEOperRst arg)
    {
        neID=arg.neID;
        errCode=arg.errCode;
    }
    public void serialize(Encoder enc) throws FStruException   
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(neID);
        enc.serializeInteger(errCode);
        enc.finishedBy(seq_nr);
    }
    /**
     * Swapping these two reads would put the error code into neID without any error, since both
     * are plain integers.
     */
    public void deserialize(Decoder dec) throws FStruException 
    {
        int seq_nr = dec.deserializeSequence();
        neID = dec.deserializeIntegerAsInt();
        errCode = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }
    /**
     * At indent 2 the fields are indented by four spaces and the closing brace by two. No newline
     * follows the brace, so the caller ends the line.
     */
    public void print(PrintStream os, int indent)
    {
        int     i;
        os.println("-- asn file name: AsnSingleNEOperRst --");
        os.println("{ -- SEQUENCE --");
        for (i=0;i<indent+2;i++)
            os.print(' ');
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for (i=0;i<indent+2;i++)
            os.print(' ');
        os.print("errCode = ");
        os.print(errCode);
        os.println();
        for (i=0;i<indent;i++)
            os.print(' ');
        os.print('}');
    }
    public void print( PrintStream os)
    {
        print(os,0);
    }
}
/*
  end of AsnSingleNEOperRst
*/
