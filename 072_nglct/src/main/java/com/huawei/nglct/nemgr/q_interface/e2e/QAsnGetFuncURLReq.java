/*
 * Carries a request made of an integer, two byte strings and a QAsnFuncResInfoList, encoded as a
 * SEQUENCE in that fixed field order. serialize and deserialize must list the fields in the same
 * order. The nested list is encoded and decoded by its own methods inside this sequence. print
 * shows each byte string through FormatedOutputStream, with a placeholder if writing fails.
 */
package com.huawei.nglct.nemgr.q_interface.e2e;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * 获取端到端任务安装文件的下载地址的请求信息。
 * 
 */
@Deprecated
public class QAsnGetFuncURLReq implements FStruct
{

    public int userID;
    /* U2100的用户名。 */
    public byte[] u2100UserName;
    /* U2100的IP地址。 */
    public byte[] u2100ServerIP;
    public QAsnFuncResInfoList funcResList;

    /**
     * Only the list is created; both byte arrays stay null until they are set or decoded.
     */
    public QAsnGetFuncURLReq()
    {
        funcResList = new QAsnFuncResInfoList();
    }

    /**
     * Both byte arrays are copied into new arrays, so they must be non-null in arg. The copied
     * list still holds the same QAsnFuncResInfo objects as arg's list.
     */
    public QAsnGetFuncURLReq(QAsnGetFuncURLReq arg)
    {
        userID = arg.userID;
        u2100UserName = new byte[arg.u2100UserName.length];
        System.arraycopy(arg.u2100UserName, 0, u2100UserName, 0, arg.u2100UserName.length);
        u2100ServerIP = new byte[arg.u2100ServerIP.length];
        System.arraycopy(arg.u2100ServerIP, 0, u2100ServerIP, 0, arg.u2100ServerIP.length);
        funcResList = new QAsnFuncResInfoList(arg.funcResList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr;

        // The integer, the two byte strings and then the list must follow this order, matching
        // deserialize.
        seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeOctetString(u2100UserName);
        enc.serializeOctetString(u2100ServerIP);
        funcResList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr;

        seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        u2100UserName = dec.deserializeOctetString();
        u2100ServerIP = dec.deserializeOctetString();
        // The list's deserialize appends, so decoding twice into the same object accumulates
        // entries from both messages.
        funcResList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        int ii;

        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("u2100UserName = ");
        // If FormatedOutputStream throws IOException, a fixed placeholder is printed in place of
        // the bytes.
        try {
            new FormatedOutputStream(os).write(u2100UserName);
        }
        catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("u2100ServerIP = ");
        try {
            new FormatedOutputStream(os).write(u2100ServerIP);
        }
        catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("funcResList = ");
        funcResList.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
