/*
 * Models the 10-byte QX frame header: readFromStream parses the fields from a received buffer at
 * fixed offsets, and getHeadByte writes them back in the same order and widths through
 * EQXFrameConstant.num2bytes. The layout is ack (1 byte), package type (1), data package sequence
 * (2), package sequence (1), package total (1), data length (2) and reserved (2). A static counter
 * shared by all instances is advanced by indexNumber whenever a header is built, though both
 * constructors then overwrite the sequence field with their own value.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.optixsbs.frame;

import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.exception.CommException;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.optixsbs.utils.QXIOStreamConvertor;

/**
 * QX帧头格式
 */
public class QXFrameHead
{
    /**
     * QX帧头固定为10个字节
     */
    private static final int QX_HEAD_LENGTH = 10;
    /**
     * 全局标识号 -32768-32767
     */
    private static short indexNum = Short.MIN_VALUE;
    /**
     * ACK字段
     */
    private long ack;
    /**
     * 包类型
     */
    private int packageType;
    /**
     * 数据包序列号
     */
    private long datapackageSequence = indexNumber();
    /**
     * 包序列
     */
    private int packageSequence;
    /**
     * 包总数
     */
    private int packageTotal;
    /**
     * 数据区域的长度
     */
    private int datalength;
    /**
     * 保留字
     */
    private int headreserved;


    /**
     * 构造函数
     */
    public QXFrameHead()
    {
        super();
        // The defaults describe a single-part frame, package 0 of a total of 1, with a 50-byte
        // data area.
        ack = 255;
        packageType = 0;
        // The field initializer has already drawn a value from indexNumber and advanced the shared
        // counter; this assignment replaces that value with 1.
        datapackageSequence = 1;
        packageSequence = 0;
        packageTotal = 1;
        datalength = 50;
        headreserved = 0;
    }

    /**
     * 构造函数
     *
     * @param ack                  :
     * @param packageType          :
     * @param datapackageSequence  :
     * @param packageSequence      :
     * @param packageTotal         :
     * @param datalength           :
     * @param headreserved         :
     */
    public QXFrameHead(long ack, int packageType, int datapackageSequence, int packageSequence, int packageTotal,
                       int datalength, int headreserved)
    {
        super();
        // Values are stored unchecked, and getHeadByte keeps only the low 8 or 16 bits of each, so
        // an ack of 0x1FF is sent as 0xFF.
        this.ack = ack;
        this.packageType = packageType;
        this.datapackageSequence = datapackageSequence;
        this.packageSequence = packageSequence;
        this.packageTotal = packageTotal;
        this.datalength = datalength;
        this.headreserved = headreserved;
    }

    /**
     * 帧头初始化
     *
     * @param bufvec :
     * @throws CommException :
     */
    public void readFromStream(byte[] bufvec) throws CommException
    {
        try
        {
            // Offsets match the layout written by getHeadByte: indexLength grows by each field's
            // width and reaches 8 for the reserved word, so the buffer needs at least 10 bytes.
            int indexLength = 0;
            ack = QXIOStreamConvertor.readUnsignedByte(bufvec[indexLength]);
            indexLength += 1;

            packageType = QXIOStreamConvertor.readUnsignedByte(bufvec[indexLength]);
            indexLength += 1;

            datapackageSequence = QXIOStreamConvertor.readUnsignedShort(bufvec, indexLength);
            indexLength += 2;

            packageSequence = QXIOStreamConvertor.readUnsignedByte(bufvec[indexLength]);
            indexLength += 1;

            packageTotal = QXIOStreamConvertor.readUnsignedByte(bufvec[indexLength]);
            indexLength += 1;

            datalength = QXIOStreamConvertor.readUnsignedShort(bufvec, indexLength);
            indexLength += 2;

            setHeadreserved(QXIOStreamConvertor.readUnsignedShort(bufvec, indexLength));

        }
        catch (ArrayIndexOutOfBoundsException e)
        {
           // A buffer shorter than the header is reported as CommException code 88; fields parsed
           // before the failing offset keep their new values, so the object may be partly updated.
           throw new CommException(88, "QX_PRASE_FAILUER");
        }

        return;
    }

    /**
     * getter method
     *
     * @return short indexNum
     */
    public static short getIndexNum()
    {
        return indexNum;
    }

    /**
     * setter method
     *
     * @param indexNum :
     */
    public static void setIndexNum(short indexNum)
    {
        // Sets the next value that indexNumber hands out to every instance.
        QXFrameHead.indexNum = indexNum;
    }

    /**
     * getter method
     *
     * @return long ack
     */
    public long getAck()
    {
        return ack;
    }

    /**
     * setter method
     *
     * @param ack :
     */
    public void setAck(long ack)
    {
        this.ack = ack;
    }

    /**
     * getter method
     *
     * @return int packageType
     */
    public int getPackageType()
    {
        return packageType;
    }

    /**
     * setter method
     *
     * @param packageType :
     */
    public void setPackageType(int packageType)
    {
        this.packageType = packageType;
    }

    /**
     * getter method
     *
     * @return long datapackageSequence
     */
    public long getDatapackageSequence()
    {
        return datapackageSequence;
    }

    /**
     * setter method
     *
     * @param datapackageSequence :
     */
    public void setDatapackageSequence(long datapackageSequence)
    {
        this.datapackageSequence = datapackageSequence;
    }

    /**
     * getter method
     *
     * @return int packageSequence
     */
    public int getPackageSequence()
    {
        return packageSequence;
    }

    /**
     * setter method
     *
     * @param packageSequence :
     */
    public void setPackageSequence(int packageSequence)
    {
        this.packageSequence = packageSequence;
    }

    /**
     * getter method
     *
     * @return int packageTotal
     */
    public int getPackageTotal()
    {
        return packageTotal;
    }

    /**
     * setter method
     *
     * @param packageTotal :
     */
    public void setPackageTotal(int packageTotal)
    {
        this.packageTotal = packageTotal;
    }

    /**
     * getter method
     *
     * @return int datalength
     */
    public int getDatalength()
    {
        return datalength;
    }

    /**
     * setter method
     *
     * @param datalength :
     */
    public void setDatalength(int datalength)
    {
        this.datalength = datalength;
    }

    /**
     * getter method
     *
     * @return int headreserved
     */
    public int getHeadreserved()
    {
        return headreserved;
    }

    /**
     * setter method
     *
     * @param headreserved :
     */
    public void setHeadreserved(int headreserved)
    {
        this.headreserved = headreserved;
    }

    public byte[] getHeadByte()
    {
        byte[] bytes = new byte[QXFrameHead.QX_HEAD_LENGTH];
        int indexLength = 0;
        // Each field is cut to its width and written big-endian, so a datapackageSequence of
        // -32768 becomes bytes 0x80 0x00 and a datalength of 300 becomes 0x01 0x2C.
        System.arraycopy(EQXFrameConstant.num2bytes(ack, 1), 0, bytes, indexLength, 1);
        indexLength += 1;
        System.arraycopy(EQXFrameConstant.num2bytes(packageType, 1), 0, bytes, indexLength, 1);
        indexLength += 1;

        System.arraycopy(EQXFrameConstant.num2bytes(datapackageSequence, 2), 0, bytes, indexLength, 2);
        indexLength += 2;

        System.arraycopy(EQXFrameConstant.num2bytes(packageSequence, 1), 0, bytes, indexLength, 1);
        indexLength += 1;

        System.arraycopy(EQXFrameConstant.num2bytes(packageTotal, 1), 0, bytes, indexLength, 1);
        indexLength += 1;


        System.arraycopy(EQXFrameConstant.num2bytes(datalength, 2), 0, bytes, indexLength, 2);
        indexLength += 2;

        System.arraycopy(EQXFrameConstant.num2bytes(headreserved, 2), 0, bytes, indexLength, 2);

        return bytes;
    }

    public int getTypeSize()
    {
        // Matches the length of the array built by getHeadByte and the bytes read by
        // readFromStream.
        return QX_HEAD_LENGTH;
    }

    /*功  能: 取得唯一标识号，达到最大值后从最小值重新开始
     *
     * @return 唯一的标识号
     */
    public long indexNumber()
    {
        // The counter wraps before it would pass Short.MAX_VALUE: the values returned run from
        // -32768 to 32766 and then start again, because once indexNum holds 32767 it is replaced
        // by -32768 before being returned.
        if (indexNum >= Short.MAX_VALUE)
        {
            indexNum = -32768;
        }
        // The value is returned first and then incremented, so the first call after the class
        // loads returns -32768.
        return indexNum++;
    }
}
