/*
 * Holds a request made of a trailKey, a list of TP OAM info entries, an optional task flag byte
 * string and a user ID, and encodes it as one SEQUENCE through the FStruct Encoder and Decoder.
 * serialize and deserialize walk the fields in the same order: trailKey, lstTPOamInfo, poTaskFlg,
 * iUserID. The optional flag sits between the list and the integer. It is written under an
 * implicit tag only when it is non-null, and it is read only when the decoder finds that tag next.
 * print gives an indented text form, and toString returns it as a string.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSetPWTrailTPOamInfoReq implements FStruct
{
    public QAsnSetPWTrailTPOamInfoReq()
    {
    }

    public QAsnSetPWTrailTPOamInfoReq(QAsnSetPWTrailTPOamInfoReq arg)
    {
        // trailKey and lstTPOamInfo are rebuilt through their copy constructors, and the flag
        // bytes are copied into a new array; a null flag stays null.
        this.trailKey = new QAsnUniResID(arg.trailKey);
        this.lstTPOamInfo = new QAsnTPOamInfoList(arg.lstTPOamInfo);
        if (arg.poTaskFlg != null)
        {
            this.poTaskFlg = new byte[arg.poTaskFlg.length];
            System.arraycopy(arg.poTaskFlg, 0, this.poTaskFlg, 0, arg.poTaskFlg.length);
        }
        this.iUserID = arg.iUserID;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        trailKey.serialize(enc);
        lstTPOamInfo.serialize(enc);
        // When the flag is null nothing is written here, so the iUserID integer follows the list
        // directly.
        if (this.poTaskFlg != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,0));
            enc.serializeOctetString(this.poTaskFlg);
        }
        // iUserID is written after the optional flag, so deserialize must decide about the flag
        // before it can read this integer.
        enc.serializeInteger(BigInteger.valueOf(this.iUserID));
        enc.finishedBy(seq_nr);
    }
 
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        trailKey.deserialize(dec);
        lstTPOamInfo.deserialize(dec);
         // The flag is decoded only when isNextOptional returns false for the (2,0) tag; otherwise
         // poTaskFlg keeps its earlier value and decoding moves on to the integer.
         if (!dec.isNextOptional(Decoder.buildTag(2,0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,0));
            poTaskFlg = dec.deserializeOctetString();
        }
        BigInteger bi;
        bi = dec.deserializeInteger();
        // A null result leaves iUserID unchanged, -1 on a fresh object; intValue keeps only the
        // low 32 bits.
        if (null != bi)
            this.iUserID = bi.intValue();
        dec.finishedBy(seq_nr);
    }
 
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        int ii;
        /* trailKey */
        for(ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("trailKey = ");
        trailKey.print(os, indent + 2);
        os.println(',');
    
        /* lstTPOamInfo */
        for(ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("lstTPOamInfo = ");
        lstTPOamInfo.print(os, indent + 2);
        os.println(',');
        if (this.poTaskFlg != null)
        {
            // The flag line is printed only when the flag is set, and it ends with a comma because
            // iUserID is always printed after it.
            for(ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poTaskFlg = ");
            os.print(FStruFormat.convertToString(this.poTaskFlg));
            os.println(',');
        }    

        /* iUserID */
        for(ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("iUserID = ");
        os.print(iUserID);
        // iUserID is the last field, so its line ends with a newline instead of a comma.
        os.println();
        for(ii = 0; ii < indent; ii++) os.print(' ');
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
        this.print(ps);
        // Closing flushes the PrintStream so the byte array holds all printed text before it is
        // read.
        ps.close();
        return baos.toString();
    }
    
    public QAsnUniResID trailKey = new QAsnUniResID();
    public QAsnTPOamInfoList lstTPOamInfo = new QAsnTPOamInfoList();
    /**
     * A null value means the optional flag is absent, so it is skipped in serialize and print.
     */
    public byte[] poTaskFlg = null;
    public int iUserID = -1;
}
