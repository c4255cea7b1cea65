/*
 * Carries a request that binds inbound and outbound HQoS profiles and group profiles to an
 * interface on a device, and converts it to and from the fstru encoding. The device ID and
 * interface name are always written. Each of the four other byte-array fields is written only when
 * it is non-null, under its own tag built from 2 and an index from 0 to 3. deserialize must read
 * the fields in the order serialize writes them and test each optional tag before reading it, so
 * the two methods have to change together. print renders a readable nested form, which the
 * one-argument print and toString reuse.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 平台绑定HQOS策略到接口下vdev请求信息结构体
 */
public class AsnQosBindHQosProfileToIfReq implements FStruct
{

    /**
     * 设备 id
     */
    public BigInteger iDevID;

    /**
     * 接口名称
     */
    public byte[] strInterfaceName;

    /**
     * 入方向HQOS策略名称
     */
    public byte[] strInBoundHQosProfile;

    /**
     * 出方向HQOS策略名称
     */
    public byte[] strOutBoundHQosProfile;

    /**
     * 入方向GroupProfile名称
     */
    public byte[] strInGroupName;

    /**
     * 出方向GroupProfile名称
     */
    public byte[] strOutGroupName;

    /**
     *<br>
     * 默认构造
     *<br>
     */
    public AsnQosBindHQosProfileToIfReq()
    {
        // Only the optional fields are nulled here, and a null is what makes serialize skip a
        // field and print omit it. iDevID and strInterfaceName are also null by Java default and
        // must be set before serialize or print, since print calls toString on iDevID.
        this.strInBoundHQosProfile = null;
        this.strOutBoundHQosProfile = null;
        this.strInGroupName = null;
        this.strOutGroupName = null;
    }

    /**
     *<br>
     * 拷贝构造
     *<br>
     * @param src
     */
    public AsnQosBindHQosProfileToIfReq(AsnQosBindHQosProfileToIfReq src)
    {
        // BigInteger is immutable, so sharing the reference does not link the two objects' values.
        this.iDevID = src.iDevID;
        // strInterfaceName is copied with no null test, so src must have it set because its length
        // is read here.
        this.strInterfaceName = new byte[src.strInterfaceName.length];
        System.arraycopy(src.strInterfaceName, 0, strInterfaceName, 0, src.strInterfaceName.length);
        // Each optional array is copied into a new array only when present, so a null in src stays
        // null in the copy and is omitted again on serialize.
        if (null != src.strInBoundHQosProfile)
        {
            this.strInBoundHQosProfile = new byte[src.strInBoundHQosProfile.length];
            System.arraycopy(src.strInBoundHQosProfile, 0, strInBoundHQosProfile, 0,
                    src.strInBoundHQosProfile.length);
        }
        if (null != src.strOutBoundHQosProfile)
        {
            this.strOutBoundHQosProfile = new byte[src.strOutBoundHQosProfile.length];
            System.arraycopy(src.strOutBoundHQosProfile, 0, strOutBoundHQosProfile, 0,
                    src.strOutBoundHQosProfile.length);
        }
        if (null != src.strInGroupName)
        {
            this.strInGroupName = new byte[src.strInGroupName.length];
            System.arraycopy(src.strInGroupName, 0, strInGroupName, 0, src.strInGroupName.length);
        }
        if (null != src.strOutGroupName)
        {
            this.strOutGroupName = new byte[src.strOutGroupName.length];
            System.arraycopy(src.strOutGroupName, 0, strOutGroupName, 0, src.strOutGroupName.length);
        }
    }

    /**
     * 序列化函数
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // The number returned here is handed to finishedBy at the end to close this sequence, and
        // every item written in between belongs to it.
        int seq_nr = enc.serializeSequence();
        // The two mandatory fields go first, untagged, in the same order deserialize reads them.
        enc.serializeInteger(this.iDevID);
        enc.serializeOctetString(this.strInterfaceName);
        if (null != this.strInBoundHQosProfile)
        {
            // Each optional field gets a distinct tag, (2,0) to (2,3), that lets the decoder tell
            // which fields are present, so these numbers must match those in deserialize. Example:
            // with only strInGroupName set, the sequence holds iDevID, strInterfaceName and one
            // item tagged (2,2).
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.strInBoundHQosProfile);
        }
        if (null != this.strOutBoundHQosProfile)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(this.strOutBoundHQosProfile);
        }
        if (null != this.strInGroupName)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(this.strInGroupName);
        }
        if (null != this.strOutGroupName)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(this.strOutGroupName);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * 解序列化函数
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        // Reads in exactly the order serialize writes.
        int seq_nr = dec.deserializeSequence();
        this.iDevID = dec.deserializeInteger();
        this.strInterfaceName = dec.deserializeOctetString();
        // The field is read only when isNextOptional returns false for its tag. Otherwise it keeps
        // whatever it held, which is null after the default constructor. The same tag is set again
        // before reading so the octet string is decoded under the tag serialize used.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.strInBoundHQosProfile = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.strOutBoundHQosProfile = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.strInGroupName = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.strOutGroupName = dec.deserializeOctetString();
        }
        // Closes the sequence opened above with the same number.
        dec.finishedBy(seq_nr);
    }

    /**
     * 打印输出函数
     */
    public void print(java.io.PrintStream os, int indent)
    {
        // Writes one field per line, each indented by indent+2 spaces, then indent spaces and a
        // closing brace with no newline, so a caller can follow it with a comma. Example: with
        // indent 2, each field line starts with 4 spaces and the brace with 2.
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
        os.print("strInterfaceName = ");
        // Byte arrays go through FStruFormat.convertToString because PrintStream.print of a byte[]
        // would show only the array's type and hash.
        os.print(FStruFormat.convertToString(this.strInterfaceName));
        os.println(',');
        // An absent (null) optional field produces no line at all, mirroring serialize.
        if (null != this.strInBoundHQosProfile)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("strInBoundHQosProfile = ");
            os.print(FStruFormat.convertToString(this.strInBoundHQosProfile));
            os.println(',');
        }
        if (null != this.strOutBoundHQosProfile)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("strOutBoundHQosProfile = ");
            os.print(FStruFormat.convertToString(this.strOutBoundHQosProfile));
            os.println(',');
        }
        if (null != this.strInGroupName)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("strInGroupName = ");
            os.print(FStruFormat.convertToString(this.strInGroupName));
            os.println(',');
        }
        if (null != this.strOutGroupName)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("strOutGroupName = ");
            os.print(FStruFormat.convertToString(this.strOutGroupName));
            os.println();
        }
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
        // Captures print output in memory. ByteArrayOutputStream.toString decodes it with the
        // platform default charset.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        // Closing the PrintStream flushes it before the buffer is read.
        ps.close();
        return baos.toString();
    }

}
