/*
 * Wraps a single QAsnFuncURLInfoList as a one-field SEQUENCE and delegates list encoding, decoding
 * and printing to the list's own methods.
 */
package com.huawei.nglct.nemgr.q_interface.e2e;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 获取端到端任务安装文件的下载地址的响应信息。
 * 
 */
@Deprecated
public class QAsnGetFuncURLRsp implements FStruct
{
    public QAsnFuncURLInfoList urlList;

    public QAsnGetFuncURLRsp()
    {
        urlList = new QAsnFuncURLInfoList();
    }

    /**
     * The new list is built by the list copy constructor, so it holds the same QAsnFuncURLInfo
     * objects as arg's list.
     */
    public QAsnGetFuncURLRsp(QAsnGetFuncURLRsp arg)
    {
        urlList = new QAsnFuncURLInfoList(arg.urlList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr;

        seq_nr = enc.serializeSequence();
        urlList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr;

        seq_nr = dec.deserializeSequence();
        // Decoded entries are appended to urlList, so an object reused for a second decode keeps
        // its earlier entries.
        urlList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        int ii;

        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("urlList = ");
        urlList.print(os, indent + 2);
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
