/*
 * A request for function URLs: a user ID, a user name and a server IP held as raw octet strings,
 * and a list of function resource entries. All four fields are encoded and decoded inside one
 * SEQUENCE in the fixed order userID, u2100UserName, u2100ServerIP, funcResList, and both methods
 * must stay in step. The copy constructor and print follow the same field order.
 */
package com.huawei.trans.devicemgr.u2100.asn;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

public class QAsnGetFuncURLReq implements FStruct
{
    
    public int userID;			// 用户ID
    public byte[] u2100UserName;	// U2100用户名
    public byte[] u2100ServerIP;	// U2100IP
    public QAsnFuncResInfoList funcResList = new QAsnFuncResInfoList();	// 功能资源列表
    
    public QAsnGetFuncURLReq()
    {
        super();
    }

    public QAsnGetFuncURLReq(QAsnGetFuncURLReq qReq)
    {
        super();
        userID = qReq.userID;
        // Reads the lengths of both byte arrays, so qReq.u2100UserName and qReq.u2100ServerIP must
        // be non-null. Each array is copied into a new one of the same length.
        u2100UserName = new byte[qReq.u2100UserName.length];
        System.arraycopy(qReq.u2100UserName, 0, u2100UserName, 0,  qReq.u2100UserName.length);
        u2100ServerIP = new byte[qReq.u2100ServerIP.length];
        System.arraycopy(qReq.u2100ServerIP, 0, u2100ServerIP, 0, qReq.u2100ServerIP.length);
        // The list object is new, but its copy constructor adds the source's entry objects, so
        // both requests share the same QAsnFuncResInfo entries.
        funcResList = new QAsnFuncResInfoList(qReq.funcResList);
    }
    public void deserialize(Decoder decoder)
        throws FStruException
    {
        int seq_nr = decoder.deserializeSequence();
        userID = decoder.deserializeIntegerAsInt();
        u2100UserName = decoder.deserializeOctetString();
        u2100ServerIP = decoder.deserializeOctetString();
        // funcResList decodes by appending, so any entries already in the list stay ahead of the
        // decoded ones.
        funcResList.deserialize(decoder);
        decoder.finishedBy(seq_nr);
    }


    public void serialize(Encoder encoder)
        throws FStruException
    {
        int seq_nr = encoder.serializeSequence();
        encoder.serializeInteger(userID);
        encoder.serializeOctetString(u2100UserName);
        encoder.serializeOctetString(u2100ServerIP);
        funcResList.serialize(encoder);
        encoder.finishedBy(seq_nr);
    }
    public void print(PrintStream printStream)
    {
        print(printStream, 0);
    }
    public void print(PrintStream printStream, int indent)
    {
        printStream.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++)
            printStream.print(' ');
        printStream.print("userID = ");
        printStream.print(userID);
        printStream.println(',');
        
        for(int ii = 0; ii < indent + 2; ii++)
            printStream.print(' ');
        printStream.print("u2100UserName = ");
        // FormatedOutputStream writes the bytes to the same stream. If it throws IOException, a
        // placeholder text is printed instead and the comma still follows.
        try
        {
            (new FormatedOutputStream(printStream)).write(u2100UserName);
        }
        catch(IOException ex)
        {
            printStream.print("( unprintable OCTET STRING value )");
        }
        printStream.println(',');
        
        for(int ii = 0; ii < indent + 2; ii++)
            printStream.print(' ');
        printStream.print("u2100ServerIP = ");
        try
        {
            (new FormatedOutputStream(printStream)).write(u2100ServerIP);
        }
        catch(IOException ex)
        {
            printStream.print("( unprintable OCTET STRING value )");
        }
        printStream.println(',');
        
        for(int ii = 0; ii < indent + 2; ii++)
            printStream.print(' ');
        printStream.print("funcResList = ");
        funcResList.print(printStream, indent+2);
        printStream.println();
        for(int ii = 0; ii < indent; ii++)
            printStream.print(' ');
        printStream.print('}');
    }
}
