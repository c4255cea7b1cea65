/*
 * Builds and parses QX command frames. A QX frame head comes first, then a 4-byte version, a
 * 4-byte command serial number, a 2-byte control word, a 2-byte command code, a 4-byte parameter
 * length, the parameter bytes and a 1-byte end flag. setDataBytes keeps the parameter length and
 * the head length in step, and getBytes writes the layout that readFromStream reads. initlogin and
 * initlogout fill in the command code and the parameter bytes for those two commands.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.optixsbs.frame;

import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.exception.CommException;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.optixsbs.FrameCommon;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.optixsbs.utils.DesCommonUtil;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.optixsbs.utils.QXIOStreamConvertor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * QX帧格式
 */
public class QXFrame
{
    /**
     * 17 = 4 + 4 + 2 + 2 + 4 fixed field bytes plus 1 end-flag byte. The head length counts these
     * plus the parameter bytes.
     */
    public static final int MIN_QX_FRAME_SIZE = 17;
    private static final Logger logger = LoggerFactory.getLogger(QXFrameHead.class);

    /**
     * 登录命令字
     */
    private static final int LOGIN_CMD = 24906;

    /**
     * 登出命令字
     */
    private static final int LOGOUT_CMD = 24868;

    /**
     * QX帧头
     */
    private QXFrameHead frameHead = new QXFrameHead();

    /**
     * 版本号
     */
    private int versionNum = 80 * 1024 * 1024;

    /**
     * 命令串行号
     */
    private int cmdserialnum = 0;

    /**
     * 命令控制字
     */
    private int cmdctrl = 32768;

    /**
     * 命令字
     */
    private int cmdcode;

    /**
     * 参数长度
     */
    private int paralen = 33;

    /**
     * 字符串-数据内容
     */
    private String dataString;
    /**
     * 字节数组-数据内容
     * <p>读数据流时候采用
     */
    private byte[] dataBytes;

    /**
     * 结尾标志
     */
    private int endflag = 0;


    /**
     * 构造函数
     */
    public QXFrame()
    {


    }

    /**
     * 构造函数
     *
     * @param bufvec :
     * @throws CommException :
     */
    public QXFrame(byte[] bufvec) throws CommException
    {
        /* 构造帧从数据流中读取数据 */
        this.readFromStream(bufvec);
    }

    /**
     * 初始化登录帧：用户名和密码各16字节，DES加密后放入参数域
     */
    public void initlogin(String username, char[] pass) throws CommException
    {
        // The parameter is 33 bytes: one leading byte of value 2, then a 16-byte username and a
        // 16-byte password. Each name or password block is zero-padded and passed through
        // DesCommonUtil.encryptByte.
        setCmdcode(LOGIN_CMD);
        byte[] data = new byte[33];
        byte[] usernameByte = new byte[16];
        // A username longer than 16 bytes in the platform charset makes arraycopy throw
        // IndexOutOfBoundsException.
        System.arraycopy(username.getBytes(), 0,  usernameByte, 0, username.getBytes().length);
        byte[] passByte = new byte[16];
        char[] decodePass = null;

       decodePass = pass;
        // The number of bytes copied is the password's character count. More than 16 characters
        // throws, as for the username.
        System.arraycopy(new String(decodePass).getBytes(), 0, passByte, 0, decodePass.length);

        System.arraycopy(EQXFrameConstant.num2bytes(2L, 1), 0, data, 0, 1);
        System.arraycopy( DesCommonUtil.encryptByte(usernameByte), 0, data, 1, 16);
        System.arraycopy(DesCommonUtil.encryptByte(passByte), 0, data, 17, 16);
        // With 33 bytes, setDataBytes sets the parameter length to 33 and the head length to 17 +
        // 33 = 50.
        setDataBytes(data);
    }

    public void initlogout()
    {
        // The parameter is one zero byte, giving a parameter length of 1 and a head length of 18.
        setCmdcode(LOGOUT_CMD);

        setDataBytes(FrameCommon.num2bytes(0L, 1));
    }

    /**
     * 从数据流中解析QX帧
     *
     * @param bufvec :
     * @throws CommException :
     */
    public final void readFromStream(byte[] bufvec) throws CommException
    {

        /* 读帧头 */
        this.frameHead.readFromStream(bufvec);

        /* 帧的数据长度 不合法 */
        if (frameHead.getDatalength() - MIN_QX_FRAME_SIZE <= 0)
        {
            // The head length must exceed 17, so a frame with no parameter bytes is rejected with
            // CommException.
            this.dataBytes = new byte[0];
            logger.info("TEHFCPFrame readFromStream: no data");
            throw new CommException(1, "aaaaa");
        }

        // Fields are read after the QX head in getBytes order, and indexLength advances by each
        // field's width.
        int indexLength = frameHead.getTypeSize();
        /*  版本号 */
        this.setVersionNum(QXIOStreamConvertor.readInt(bufvec, indexLength));
        indexLength += 4;
        /*  命令串行号 */
        this.setCmdserialnum(QXIOStreamConvertor.readInt(bufvec, indexLength));
        indexLength += 4;
        /*  命令控制字 */
        this.setCmdctrl(QXIOStreamConvertor.readUnsignedShort(bufvec, indexLength));
        indexLength += 2;
        /*  命令字 */
        this.setCmdcode(QXIOStreamConvertor.readUnsignedShort(bufvec, indexLength));
        indexLength += 2;
        /*  参数长度 */
        this.setParalen(QXIOStreamConvertor.readInt(bufvec, indexLength));
        indexLength += 4;

        /* 参数长度超出数据流剩余长度（含结尾标志） */
        if (this.getParalen() > bufvec.length - indexLength - 1)
        {
            // The parameter bytes plus the end-flag byte must fit in the rest of the buffer. For
            // example, with 6 bytes left after the parameter length, the largest accepted
            // parameter length is 5.
            this.dataBytes = new byte[0];
            logger.info("TEHFCPFrame readFromStream: no data");
            throw new CommException(1, "aaaaa");
        }

        /* 读取数据 */
        if (this.getParalen() > 0)
        {
            // 参数域的数据
            byte[] tempByte = new byte[this.getParalen()];
            System.arraycopy(bufvec, indexLength, tempByte, 0, this.getParalen());

            /* 设置数据区域中的数据 */
            this.setDataBytes(tempByte);
            // indexLength now points at the end flag. When the parameter length is 0, the flag
            // directly follows the length field.
            indexLength += this.getParalen();
        }
        /**结尾标志*/
        this.setEndflag(QXIOStreamConvertor.readUnsignedByte(bufvec[indexLength]));
    }

    /**取出字符传数据
     *
     * @return dataString
     */
    public String getDataString()
    {
        return dataString;
    }

    public void setDataString(String dataString)
    {
        this.dataString = dataString;
        // This uses the platform default charset and does not update the head length. Only
        // setDataBytes adjusts that length.
        this.dataBytes = dataString.getBytes();
        this.setParalen(dataString.getBytes().length);
    }

    public byte[] getDataBytes()
    {
        return dataBytes;
    }

    public void setDataBytes(byte[] dataBytes)
    {
        this.dataBytes = dataBytes;
        this.dataString = null;
        // For example, a 1-byte parameter gives a parameter length of 1 and a head length of 18. A
        // null array throws NullPointerException here.
        this.setParalen(dataBytes.length);
        /* QX协议头的LEN字段赋值 */
        this.frameHead.setDatalength(MIN_QX_FRAME_SIZE + dataBytes.length);
    }

    /**
     * The output size is the QX head plus 17 plus the parameter length, which already includes the
     * end-flag byte. For example, a logout frame is headSize + 18 bytes.
     */
    public byte[] getBytes()
    {
        /* 分配空间：帧头长度 + 17字节固定字段 + 参数长度 */
        byte[] bytes = new byte[this.frameHead.getTypeSize() + MIN_QX_FRAME_SIZE + this.getParalen()];
        int indexLength = 0;
        /* 帧顺序参见协议头 */
        /**
         *  帧头
         */
        System.arraycopy(this.frameHead.getHeadByte(), 0, bytes, indexLength, this.frameHead.getTypeSize());
        indexLength += this.frameHead.getTypeSize();

        /*  版本号 */
        System.arraycopy(EQXFrameConstant.num2bytes(this.versionNum, 4), 0, bytes, indexLength, 4);
        indexLength += 4;
        /*  命令串行号 */
        System.arraycopy(EQXFrameConstant.num2bytes(this.cmdserialnum, 4), 0, bytes, indexLength, 4);
        indexLength += 4;
        /*  命令控制字 */
        System.arraycopy(EQXFrameConstant.num2bytes(this.cmdctrl, 2), 0, bytes, indexLength, 2);
        indexLength += 2;
        /* 命令字*/
        System.arraycopy(EQXFrameConstant.num2bytes(this.cmdcode, 2), 0, bytes, indexLength, 2);
        indexLength += 2;
        /*  参数长度*/
        System.arraycopy(EQXFrameConstant.num2bytes(this.paralen, 4), 0, bytes, indexLength, 4);
        indexLength += 4;
        /* 参数长度大于0时写入参数域数据，参数长度为0时不写参数域*/
        if (this.paralen > 0)
        {
            // This copies as many bytes as paralen, not dataBytes.length. setParalen alone can
            // therefore make the two disagree.
            System.arraycopy(this.dataBytes, 0, bytes, indexLength, this.paralen);
            indexLength += this.paralen;
        }
        else
        {
            System.arraycopy(EQXFrameConstant.num2bytes(0L, 1), 0, bytes, indexLength, this.paralen);
            indexLength += this.paralen;
        }
        /*  结束标志 */
        System.arraycopy(EQXFrameConstant.num2bytes(this.endflag, 1), 0, bytes, indexLength, 1);

        /* 返回 */
        return bytes;
    }

    /**
     * @return int versionNum
     */
    public int getVersionNum()
    {
        return versionNum;
    }

    /**
     * @param versionNum versionNum
     */
    public void setVersionNum(int versionNum)
    {
        this.versionNum = versionNum;
    }

    /**
     * @return int cmdserialnum
     */
    public int getCmdserialnum()
    {
        return cmdserialnum;
    }

    /**
     * @param cmdserialnum cmdserialnum
     */
    public void setCmdserialnum(int cmdserialnum)
    {
        this.cmdserialnum = cmdserialnum;
    }

    /**
     * @return int cmdctrl
     */
    public int getCmdctrl()
    {
        return cmdctrl;
    }

    /**
     * @param cmdctrl cmdctrl
     */
    public void setCmdctrl(int cmdctrl)
    {
        this.cmdctrl = cmdctrl;
    }

    /**
     * @return int cmdcode
     */
    public int getCmdcode()
    {
        return cmdcode;
    }

    /**
     * @param cmdcode cmdcode
     */
    public void setCmdcode(int cmdcode)
    {
        this.cmdcode = cmdcode;
    }

    /**
     * @return int paralen
     */
    public int getParalen()
    {
        return paralen;
    }

    /**
     * @param paralen paralen
     */
    public void setParalen(int paralen)
    {
        // This changes only the field. The head length is still whatever setDataBytes or
        // readFromStream last set.
        this.paralen = paralen;
    }

    /**
     * @return int endflag
     */
    public int getEndflag()
    {
        return endflag;
    }

    /**
     * @param endflag endflag
     */
    public void setEndflag(int endflag)
    {
        this.endflag = endflag;
    }

    /**
     * @return QXFrameHead frameHead
     */
    public QXFrameHead getFrameHead()
    {
        return frameHead;
    }

    /**
     * @param frameHead frameHead
     */
    public void setFrameHead(QXFrameHead frameHead)
    {
        this.frameHead = frameHead;
    }
}
