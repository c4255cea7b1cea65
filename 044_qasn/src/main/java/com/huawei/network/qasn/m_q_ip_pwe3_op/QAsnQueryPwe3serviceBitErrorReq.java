/*
 * Holds a request made of a user ID, an optional task flag byte string and a serviceKeyList, and
 * encodes it as one SEQUENCE through the FStruct Encoder and Decoder. The task flag is optional.
 * It is written under an implicit tag only when it is non-null, and it is read back only when the
 * decoder finds that tag next. serialize and deserialize must keep the order userID, task flag,
 * key list. print renders the same fields as indented text, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnQueryPwe3serviceBitErrorReq implements FStruct
{
    public QAsnQueryPwe3serviceBitErrorReq()
    {
    }

    public QAsnQueryPwe3serviceBitErrorReq(QAsnQueryPwe3serviceBitErrorReq arg)
    {
        this.userID = arg.userID;
        // The flag bytes go into a new array, so the copy does not share the source's array; a
        // null flag stays null.
        if (arg.poTaskFlag != null)
        {
            this.poTaskFlag = new byte[arg.poTaskFlag.length];
            System.arraycopy(arg.poTaskFlag, 0, this.poTaskFlag, 0, arg.poTaskFlag.length);
        }
        this.serviceKeyList = new QAsnUniResIDList(arg.serviceKeyList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        if (this.poTaskFlag != null)
        {
            // The implicit tag built from (2,0) replaces the octet string's own tag, and
            // deserialize looks for that same tag at the same spot to learn whether the flag is
            // present.
            enc.setNextImplicit(Encoder.buildTag(2,0));
            enc.serializeOctetString(this.poTaskFlag);
        }
        serviceKeyList.serialize(enc);
        enc.finishedBy(seq_nr);
    }
 
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        // A null integer leaves userID at its current value; intValue keeps only the low 32 bits.
        if (null != bi)
            this.userID = bi.intValue();
         // The flag is read only when isNextOptional returns false for the (2,0) tag; otherwise
         // poTaskFlag keeps whatever it held before.
         if (!dec.isNextOptional(Decoder.buildTag(2,0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,0));
            poTaskFlag = dec.deserializeOctetString();
        }
        serviceKeyList.deserialize(dec);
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
    
        /* poTaskFlag */
        if (this.poTaskFlag != null)
        {
            // The flag line is printed only when the flag is set, using
            // FStruFormat.convertToString for the bytes; the last field, serviceKeyList, ends with
            // a newline instead of a comma.
            for(ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poTaskFlag = ");
            os.print(FStruFormat.convertToString(this.poTaskFlag));
            os.println(',');
        }    

        /* serviceKeyList */
        for(ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("serviceKeyList = ");
        serviceKeyList.print(os, indent + 2);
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
        // Closing the stream flushes it into the buffer before the bytes become a string with the
        // default charset.
        ps.close();
        return baos.toString();
    }
    
    public int userID = -1;
    /**
     * A null value means the optional element is absent, so it is left out of encoding and
     * printing.
     */
    public byte[] poTaskFlag = null;
    public QAsnUniResIDList serviceKeyList = new QAsnUniResIDList();
}
