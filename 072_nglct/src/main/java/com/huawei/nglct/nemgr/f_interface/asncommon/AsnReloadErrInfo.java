/*
 * Pairs a byte-array module name with an int error code and encodes them as a SEQUENCE of an octet
 * string followed by an integer; deserialize must read them in the same order. It is the element
 * type that AsnReloadErrInfoList encodes, decodes and prints, so its print output nests inside
 * that list's output.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * AsnReloadErrInfo
 */
@Deprecated
public class AsnReloadErrInfo
    implements FStruct
{
    public byte [] moduleName;
    public int errCode;
    public AsnReloadErrInfo()
    {
    }
    public AsnReloadErrInfo(AsnReloadErrInfo arg)
    {
        // Fails if arg.moduleName is null; otherwise the bytes are copied into a new array.
        moduleName=new byte [arg.moduleName.length];
        System.arraycopy(arg.moduleName,0,moduleName,0,arg.moduleName.length);
        errCode=arg.errCode;
    }
    public void serialize(Encoder enc) throws FStruException   
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(moduleName);
        enc.serializeInteger(errCode);
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException 
    {
        int seq_nr = dec.deserializeSequence();
        moduleName = dec.deserializeOctetString();
        errCode = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }
    public void print(PrintStream os, int indent)
    {
        int i;
        // The header is printed with println regardless of indent. When a list prints this element
        // after its indentation spaces, the header sits after those spaces, and the SEQUENCE line
        // below starts at column 0.
        os.println("-- asn file name: AsnReloadErrInfo --");
        os.println("{ -- SEQUENCE --");
        for (i=0;i<indent+2;i++)
            os.print(' ');
        os.print("moduleName = ");
        try
        {
            (new FormatedOutputStream(os)).write(moduleName);
        }
        catch (IOException ex)
        {
            os.print( "( unprintable OCTET STRING value )");
        }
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
  end of AsnReloadErrInfo
*/
