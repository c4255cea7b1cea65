/*
 * Holds a request that deploys a list of interface queue settings, together with user information,
 * for one device interface, and encodes it as a single sequence. The device ID and interface name
 * are written directly. The user info and the queue list encode and decode themselves into the
 * same encoder or decoder, in the middle of that sequence. All four fields are mandatory and are
 * read back in the order written.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmfUserInfo;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 平台下发带用户信息的接口Vdev优先级队列深度列表请求信息结构体
 */
public class AsnSCQosDeployIfQueueListReq implements FStruct
{

    /**
     * 设备 id
     */
    public BigInteger iDevID;

    /**
     * 接口名称
     */
    public byte[] strIFName;

    /**
     * 用户信息
     */
    public AsnDmfUserInfo oUserInfo;

    /**
     * SC优先级队列接口Vdev深度列表
     */
    public AsnEmlQosIFQueueInfoList lstSCQosIfQueueInfo;

    /**
     *<br>
     * 默认构造
     *<br>
     */
    public AsnSCQosDeployIfQueueListReq()
    {
        // The nested objects are created up front because deserialize fills them in place instead
        // of creating them. iDevID and strIFName stay null until set.
        this.oUserInfo = new AsnDmfUserInfo();
        this.lstSCQosIfQueueInfo = new AsnEmlQosIFQueueInfoList();
    }

    /**
     *<br>
     * 拷贝构造
     *<br>
     * @param src
     */
    public AsnSCQosDeployIfQueueListReq(AsnSCQosDeployIfQueueListReq src)
    {
        this.iDevID = src.iDevID;
        // strIFName is read without a null test, so src must have it set. The nested objects are
        // copied through their own copy constructors.
        this.strIFName = new byte[src.strIFName.length];
        System.arraycopy(src.strIFName, 0, strIFName, 0, src.strIFName.length);
        this.oUserInfo = new AsnDmfUserInfo(src.oUserInfo);
        this.lstSCQosIfQueueInfo = new AsnEmlQosIFQueueInfoList(src.lstSCQosIfQueueInfo);
    }

    /**
     * 序列化函数
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.iDevID);
        enc.serializeOctetString(this.strIFName);
        // The nested structures write into the same enc between serializeSequence and finishedBy,
        // so their items sit inside this sequence.
        this.oUserInfo.serialize(enc);
        this.lstSCQosIfQueueInfo.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * 解序列化函数
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.iDevID = dec.deserializeInteger();
        this.strIFName = dec.deserializeOctetString();
        // Decodes into the objects made by the constructor, so neither nested field may have been
        // set to null beforehand.
        this.oUserInfo.deserialize(dec);
        this.lstSCQosIfQueueInfo.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * 打印输出函数
     */
    public void print(java.io.PrintStream os, int indent)
    {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iDevID = ");
        os.print(this.iDevID.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strIFName = ");
        os.print(FStruFormat.convertToString(this.strIFName));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("oUserInfo = ");
        // Nested objects get indent+2 so their closing brace lines up with this field's label.
        this.oUserInfo.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("lstSCQosIfQueueInfo = ");
        this.lstSCQosIfQueueInfo.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * 打印输出函数
     */
    public void print(java.io.PrintStream os)
    {
        this.print(os, 0);
    }

    /**
     * 打印输出函数
     */
    public String toString()
    {
        // Prints at indent 0 into memory and decodes the bytes with the platform default charset.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
