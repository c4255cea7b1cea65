/*
 * Carries one client-to-server request record and moves it to and from an encoded form through the
 * Encoder and Decoder it is handed, and renders it as indented text. serialize and deserialize
 * walk the fields in the same fixed order inside one sequence: user ID, window handle, the
 * optional user name, the nested chooseAlm record, then session ID. print writes the same order,
 * and toString captures print's output as a String.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public  class AsnCltToSvrOptReqStrc implements FStruct
{
    /**
     * Required integers: serialize writes them with no presence check and print calls toString on
     * them, so each must be set before either is used.
     */
    public BigInteger lUserID;
    public BigInteger lWinHandle;
    /**
     * Optional: null means serialize leaves it out of the encoding and print leaves out its line.
     */
    public byte[] strUserName;
    {
    strUserName = null;
    }
    /**
     * Created up front so that deserialize can fill this nested record in place and serialize can
     * write it without a null check.
     */
    public AsniFMSCtrlShiftChooseFault chooseAlm;
    {
    chooseAlm = new AsniFMSCtrlShiftChooseFault();
    }
    public BigInteger lSessionID;
    public AsnCltToSvrOptReqStrc()
    {
    }
    /**
     * The user name gets its own array, so changing the copy's bytes does not change the source's.
     * BigInteger values are immutable and can be shared as they are.
     */
    public AsnCltToSvrOptReqStrc(AsnCltToSvrOptReqStrc arg)
    {
        lUserID = arg.lUserID;
        lWinHandle = arg.lWinHandle;
        if(arg.strUserName != null)
        {
            strUserName = new byte[arg.strUserName.length];
            System.arraycopy(arg.strUserName,0,strUserName,0,arg.strUserName.length);
        }
        chooseAlm = new AsniFMSCtrlShiftChooseFault(arg.chooseAlm);
        lSessionID = arg.lSessionID;
    }
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(lUserID);
        enc.serializeInteger(lWinHandle);
        if(strUserName != null)
        {
            // The (2,0) tag is set right before the octet string it marks, and deserialize tests
            // and sets the same tag, so the two must change together.
            enc.setNextImplicit(Encoder.buildTag(2,0));
            enc.serializeOctetString(strUserName);
        }
        chooseAlm.serialize(enc);
        enc.serializeInteger(lSessionID);
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        lUserID = dec.deserializeInteger();
        lWinHandle = dec.deserializeInteger();
        // When isNextOptional reports the tagged field as absent, strUserName is not read and
        // keeps its previous value, which is null on a fresh instance.
        if(!dec.isNextOptional(Decoder.buildTag(2,0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,0));
            strUserName = dec.deserializeOctetString();
        }
        chooseAlm.deserialize(dec);
        lSessionID = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }
    public void print(PrintStream os,int indent)
    {
        // The header goes on the caller's current line, and each field goes on its own line,
        // indented by indent+2. With indent 0, lUserID 1, lWinHandle 2 and no user name, the first
        // lines are "  lUserID = 1," and "  lWinHandle = 2,".
        os.println("{ -- SEQUENCE --");
        for(int ii=0;ii<indent+2;++ii)
        {
          os.print(' ');
        }
        os.print("lUserID = ");
        os.print(lUserID.toString());
        os.println(',');
        for(int ii=0;ii<indent+2;++ii)
        {
          os.print(' ');
        }
        os.print("lWinHandle = ");
        os.print(lWinHandle.toString());
        os.println(',');
        if(strUserName != null)
        {
            for(int ii=0;ii<indent+2;++ii)
            {
              os.print(' ');
            }
            os.print("strUserName = ");
            os.print(FStruFormat.convertToString(strUserName));
            os.println(',');
        }
        for(int ii=0;ii<indent+2;++ii)
        {
          os.print(' ');
        }
        os.print("chooseAlm = ");
        chooseAlm.print(os,indent+2);
        os.println(',');
        for(int ii=0;ii<indent+2;++ii)
        {
          os.print(' ');
        }
        os.print("lSessionID = ");
        os.print(lSessionID.toString());
        os.println();
        for(int ii=0;ii<indent;++ii)
        {
          os.print(' ');
        }
        os.print('}');
    }
    public void print(PrintStream os)
    {
        print(os,0);
    }
    /**
     * Prints with indent 0 into a memory buffer and decodes the buffer with the platform default
     * charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
