/*
 * Parses the rdm head block from a byte array, starting at a given offset and reading the fields
 * in a fixed order. It returns the block with its measured size and the ID "FileHead". The
 * fixed-width fields come first, followed by a zero-terminated command description and devParaNum
 * zero-terminated parameter names, so the block size varies with the string lengths. Multi-byte
 * integers are read big-endian through TERoadmIOUtility, while single-byte fields are taken as
 * signed Java bytes. The paras argument is not read.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.util;

import java.util.Calendar;
import java.util.Locale;

/**
 *
 * TERdmHeadBlock解析器类
 *
 */
public class TERdmHeadBlockInterpreter implements TERdmBlockInterpreter {

    /**
     * 16进制数的长度
     */
    private static final int QX_CMD_LENGTH = 2;

    /**
     * 标识符的长度
     */
    private static final int FILE_MARK_LENGTH = 4;

    /**
     * 保留位的长度
     */
    private static final int RESERVED_LENGTH = 6;

    /**
     * 创建时间格式
     */
    private static final int FORMAT_YEAR = 1990;

    /**
     * 常量
     */
    private static final int OFFSET_NUM_ONE = 1;

    /**
     * 常量
     */
    private static final int OFFSET_NUM_TWO = 2;

    /**
     * 常量
     */
    private static final int OFFSET_NUM_THREE = 3;

    /**
     * 常量
     */
    private static final int OFFSET_NUM_FOUR = 4;

    /**
     * 常量
     */
    private static final int OFFSET_NUM_FIVE = 5;

    /**
     * 常量
     */
    private static final int OFFSET_NUM_SIX = 6;

    /**
     *
     * 构造RdmHeadBlock对象
     *
     * @param data 字节数组
     * @param offset  起始偏移量
     * @param paras 参数集
     * @return Rdm块生成实例
     */
    @Override
    public TERdmBlock buildBlock(final byte[] data, final int offset, final int... paras) {
        TERdmHeadBlock block = new TERdmHeadBlock();
        int tmpOffset = offset;
        // fileMark
        String fileMark = TERoadmIOUtility.readFixedLengthString(data, tmpOffset, FILE_MARK_LENGTH);
        // readFixedLengthString gives an empty mark when fewer than four bytes remain from this
        // offset.
        block.setFileMark(fileMark);
        tmpOffset += FILE_MARK_LENGTH;
        // fileHeadChkSum
        int fileHeadChkSum = TERoadmIOUtility.readInt(data, tmpOffset);

        block.setFileHeadChkSum(fileHeadChkSum);
        // The checksum is four big-endian bytes; a first byte of 0x80 or more makes it negative.
        tmpOffset += OFFSET_NUM_FOUR;
        // fileVer
        byte fileVer1 = data[tmpOffset];
        byte fileVer2 = data[tmpOffset + 1];
        // Two signed bytes, with the second padded to two digits: bytes 2 and 5 give "2.05".
        final String fileVer = fileVer1 + "." + String.format(Locale.ENGLISH, "%02d", fileVer2);

        block.setFileVer(fileVer);
        tmpOffset += 2;
        // createTime
        Calendar calendar = Calendar.getInstance();
        // Bytes are signed, so each field ranges from -128 to 127; the month byte counts from 1,
        // so one is subtracted for Calendar's zero-based month. Milliseconds keep their current
        // value from getInstance.
        calendar.set(FORMAT_YEAR + data[tmpOffset], data[tmpOffset + OFFSET_NUM_ONE] - 1,
                data[tmpOffset + OFFSET_NUM_TWO], data[tmpOffset + OFFSET_NUM_THREE], data[tmpOffset + OFFSET_NUM_FOUR],
                data[tmpOffset + OFFSET_NUM_FIVE]);
        block.setCreateTime(calendar.getTime());
        // Six bytes are skipped, one each for year, month, day, hour, minute and second; the
        // constant used happens to equal that count.
        tmpOffset += RESERVED_LENGTH;
        // devNum
        int devNum = TERoadmIOUtility.readShort(data, tmpOffset);

        // readShort sign-extends, so devNum ranges from -32768 to 32767.
        block.setDevNum(devNum);
        tmpOffset += OFFSET_NUM_TWO;
        // vendorID
        block.setVendorID(data[tmpOffset]);
        tmpOffset += OFFSET_NUM_ONE;
        // devParaNum
        int devParaNum = data[tmpOffset];
        // As a signed byte, devParaNum ranges from -128 to 127; a negative value reads no names.
        // The same count later sizes every entity block.
        block.setDevParaNum(devParaNum);
        tmpOffset += OFFSET_NUM_ONE;
        // devTypeID
        block.setDevTypeID(data[tmpOffset]);
        tmpOffset += OFFSET_NUM_ONE;
        // paraDateType
        block.setParaDateType(data[tmpOffset]);
        tmpOffset += OFFSET_NUM_ONE;
        // reserved
        block.setReserved(TERoadmIOUtility.readFixedLengthString(data, tmpOffset, RESERVED_LENGTH));
        tmpOffset += RESERVED_LENGTH;
        // paraChkSum
        block.setParaChkSum(TERoadmIOUtility.readInt(data, tmpOffset));
        tmpOffset += OFFSET_NUM_FOUR;
        // qxCmd
        String qxCmd = TERoadmIOUtility.bytestoHexString(data, tmpOffset, QX_CMD_LENGTH);
        // Two bytes become four uppercase hex digits: 0x1A, 0x0F gives "1A0F".
        block.setQxCmd(qxCmd);
        tmpOffset += QX_CMD_LENGTH;
        // cmdDesc
        String cmdDesc = TERoadmIOUtility.readString(data, tmpOffset);
        block.setCmdDesc(cmdDesc);
        // The offset advances past the raw bytes of the string and its zero terminator.
        while (data[tmpOffset] != 0) {
            tmpOffset++;
        }
        tmpOffset += OFFSET_NUM_ONE;
        // paraNames
        for (int i = 0; i < devParaNum; i++) {
            // Each name is read like cmdDesc, and the offset then skips its bytes and terminator;
            // a missing terminator runs past the array end and throws.
            String paraName = TERoadmIOUtility.readString(data, tmpOffset);
            block.addParaName(paraName);
            while (data[tmpOffset] != 0) {
                tmpOffset++;
            }
            tmpOffset += OFFSET_NUM_ONE;

        }

        // blockID&blockSize
        block.setBlockSize(tmpOffset - offset);
        // The size set above is 34 fixed bytes plus each string's length plus one. A two-byte
        // description and two three-byte names give 34 + 3 + 4 + 4 = 45.
        block.setBlockID("FileHead");
        return block;
    }
}
