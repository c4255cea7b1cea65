/*
 * Holds the response to a trail creation: a QAsnSingleReturn result and the SNC id of the created
 * trail as raw bytes. These are encoded as a two-field sequence in that order. deserialize fills
 * the existing result object and replaces sncID with the decoded array. print shows the bytes
 * through FStruFormat.convertToString.
 */
package com.huawei.network.qasn.m_q_northasonwdm;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 创建隧道返回响应
 * 
 */
public class QAsnASONCreateTrailRsp implements FStruct
{
    /*-sequence-*****************************************************/
    public QAsnSingleReturn result = new QAsnSingleReturn();
    //隧道SNC id
    public byte[] sncID; // octet string

    /** 创建QAsnASONCreateTrailRsp。 */
    public QAsnASONCreateTrailRsp()
    {
    } // QAsnASONCreateTrailRsp

    /**
     * 创建QAsnASONCreateTrailRsp。
     * 
     * @param A
     *            QAsnASONCreateTrailRsp
     */
    public QAsnASONCreateTrailRsp(QAsnASONCreateTrailRsp A)
    {
        // Makes a deep copy: result goes through its copy constructor, and sncID is copied into a
        // new array of the same length. The source's sncID is dereferenced, so it must be
        // non-null.
        result = new QAsnSingleReturn(A.result);
        sncID = new byte[A.sncID.length];
        System.arraycopy(A.sncID, 0, sncID, 0, (A.sncID).length);
    } // QAsnASONCreateTrailRsp

    /**
     * 对数据序列化。
     * 
     * @param enc
     *            Encoder
     * @exception FStruException
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // Fields are written as result, then sncID, the same order deserialize reads them.
        result.serialize(enc);
        enc.serializeOctetString(sncID);
        enc.finishedBy(seq_nr);
    } // serialize

    /**
     * 对数据反序列化。
     * 
     * @param dec
     *            Decoder
     * @exception FStruException
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        // The decoded array replaces whatever sncID held before, whereas result is decoded into
        // the object already in place.
        sncID = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    } // deserialize

    /**
     * 打印数据。
     * 
     * @param os
     *            PrintStream
     * @param indent
     *            打印数据时空格的数目
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ++ii)
            os.print(' ');
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ++ii)
            os.print(' ');
        os.print("sncID = ");
        // The id bytes go through FStruFormat's conversion, since printing the array directly
        // would show only its reference.
        os.print(FStruFormat.convertToString(sncID));
        os.println();
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    } // print

    /**
     * 打印数据。
     * 
     * @param os
     *            PrintStream
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    } // print

    /**
     * 返回数据。
     * 
     * @return 返回字串
     */
    public String toString()
    {
        // Returns print at indent 0 as a String, built in memory and flushed by closing the
        // stream.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream PS = new PrintStream(baos);
        print(PS);
        PS.close();
        return baos.toString();
    } // toString
}
