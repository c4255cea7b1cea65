/*
 * Holds a request made of a user ID, a list of loop-check info entries and an optional task flag
 * byte string, and encodes it as one SEQUENCE through the FStruct Encoder and Decoder. serialize
 * and deserialize share the order userID, lstLoopCheckInfo, poTaskFlg, and changing it in only one
 * of them breaks decoding. The optional flag comes last. It is written under an implicit tag only
 * when it is non-null, and it is read only when the decoder finds that tag next. print writes an
 * indented text form, which toString returns as a string.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnLoopCheckInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSetPWLoopCheckInfoReq implements FStruct
{
    public QAsnSetPWLoopCheckInfoReq()
    {
    }

    public QAsnSetPWLoopCheckInfoReq(QAsnSetPWLoopCheckInfoReq arg)
    {
        this.userID = arg.userID;
        // The list is rebuilt through its copy constructor, and the flag bytes go into a fresh
        // array so the two objects do not share one; a null flag stays null.
        this.lstLoopCheckInfo = new QAsnLoopCheckInfoList(arg.lstLoopCheckInfo);
        if (arg.poTaskFlg != null)
        {
            this.poTaskFlg = new byte[arg.poTaskFlg.length];
            System.arraycopy(arg.poTaskFlg, 0, this.poTaskFlg, 0, arg.poTaskFlg.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        lstLoopCheckInfo.serialize(enc);
        // The flag is the final element, so when it is null the SEQUENCE simply ends after the
        // list.
        if (this.poTaskFlg != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,0));
            enc.serializeOctetString(this.poTaskFlg);
        }
        enc.finishedBy(seq_nr);
    }
 
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        // A null integer leaves userID as it was, -1 on a new object; intValue keeps the low 32
        // bits only.
        if (null != bi)
            this.userID = bi.intValue();
        lstLoopCheckInfo.deserialize(dec);
         // The flag is decoded only when isNextOptional returns false for the (2,0) tag; otherwise
         // poTaskFlg keeps its previous value.
         if (!dec.isNextOptional(Decoder.buildTag(2,0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,0));
            poTaskFlg = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }
 
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        int ii;
        /* userID */
        for(ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');
    
        /* lstLoopCheckInfo */
        for(ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("lstLoopCheckInfo = ");
        lstLoopCheckInfo.print(os, indent + 2);
        // This comma is printed even when no flag line follows it.
        os.println(',');
        if (this.poTaskFlg != null)
        {
            // The flag line is printed only when the flag is set; FStruFormat.convertToString
            // renders the bytes, and the line ends with a plain newline because the flag is last.
            for(ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poTaskFlg = ");
            os.print(FStruFormat.convertToString(this.poTaskFlg));
            os.println();
        }    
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
        // Closing the stream pushes its buffered text into the array before the conversion to
        // String.
        ps.close();
        return baos.toString();
    }
    
    public int userID = -1;
    public QAsnLoopCheckInfoList lstLoopCheckInfo = new QAsnLoopCheckInfoList();
    /**
     * A null value leaves the optional flag out of both the encoded form and the printed form.
     */
    public byte[] poTaskFlg = null;
}
