/*
 * Holds a request made of a user ID and a pwe3SapKeyList, and encodes it to or decodes it from a
 * single SEQUENCE through the FStruct Encoder and Decoder. serialize and deserialize both handle
 * userID first and the key list second. That order must stay the same in both methods, or a
 * decoded object will not match the encoded one. print writes an indented text form, and toString
 * returns that text as a string.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwe3SapKeyList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryPwe3SapReq implements FStruct
{
    public QAsnQueryPwe3SapReq()
    {
    }

    /**
     * Copies userID and builds a new key list from the source's list through that list's copy
     * constructor.
     */
    public QAsnQueryPwe3SapReq(QAsnQueryPwe3SapReq arg)
    {
        this.userID = arg.userID;
        this.pwe3SapKeyList = new QAsnPwe3SapKeyList(arg.pwe3SapKeyList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        pwe3SapKeyList.serialize(enc);
        enc.finishedBy(seq_nr);
    }
 
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        // A null result leaves userID unchanged, which is -1 on a fresh object; intValue keeps
        // only the low 32 bits of a wider number.
        bi = dec.deserializeInteger();
        if (null != bi)
            this.userID = bi.intValue();
        pwe3SapKeyList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
 
    /**
     * Fields are indented by indent + 2 spaces and the closing brace by indent, with no newline
     * after it, so the caller decides what follows; with indent 0, userID starts after 2 spaces
     * and the key list prints nested at indent 2.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        int ii;
        /* userID */
        for(ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');
    
        /* pwe3SapKeyList */
        for(ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("pwe3SapKeyList = ");
        pwe3SapKeyList.print(os, indent + 2);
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
        // Closing the PrintStream flushes its buffered output into the byte array before the bytes
        // are turned into text with the platform default charset.
        ps.close();
        return baos.toString();
    }
    
    public int userID = -1;
    public QAsnPwe3SapKeyList pwe3SapKeyList = new QAsnPwe3SapKeyList();
}
