/*
 * Decodes the fixed-layout head block of an OCAE file, reading each field in turn from the start
 * offset and moving the cursor forward. The head's wave count and parameters-per-wave count are
 * what the parameters block interpreter later uses to size its read. Multi-byte integers are read
 * little-endian.
 */
package com.huawei.nglct.nemgr.marine.ocae.file.data;

import java.util.Calendar;

/**
 * OCAE 文件头块解析类
 */
public class TEOCAEFileHeadBlockInterpreter implements TEOCAEBlockInterpreter
{

    @Override
    public TEOCAEBlock buildBlock(byte[] bytes, int begin, int... paras) {
        TEOCAEHeadBlock headBlock = new TEOCAEHeadBlock();
        int startpos = begin;

        //文件标志
        String fileMark = TEOCAEIOUtility.readFixedLengthString(bytes, begin, 4);
        headBlock.setFileMark(fileMark);
        // Advances by the decoded mark's byte length, which is 4 when the mark is single-byte
        // text.
        begin += fileMark.getBytes().length;

        //文件头块的校验和 固定长度4字节
        int fileHeadChkSum = TEOCAEIOUtility.readReverseInt(bytes, begin);
        headBlock.setFileHeadChkSum(fileHeadChkSum);
        begin += 4;

        //文件版本，每段版本号为1字节
        byte fileVer1 = bytes[begin];
        byte fileVer2 = bytes[begin + 1];
        byte fileVer3 = bytes[begin + 2];
        byte fileVer4 = bytes[begin + 3];
        String fileVer = fileVer4 + "." + String.format("%02d", fileVer3) + "." +
                String.format("%02d", fileVer2) + "." + String.format("%02d", fileVer1);
        headBlock.setFileVer(fileVer);
        begin += 4;

        //生成时间
        byte year = bytes[begin];
        byte month = bytes[begin + 1];
        byte day = bytes[begin + 2];
        byte hour = bytes[begin + 3];
        byte minute = bytes[begin + 4];
        byte second = bytes[begin + 5];

        Calendar calendar = Calendar.getInstance();
        // Year is stored as an offset from 1990. Month is stored from 1 while Calendar counts
        // months from 0, so one is subtracted, and the default time zone applies; milliseconds
        // keep the current clock value.
        calendar.set(year + 1990, month - 1, day, hour, minute, second);
        headBlock.setCreateTime(calendar.getTime());
        // Skips 8 bytes although only 6 are read, so the two bytes after the seconds are ignored.
        begin += 8;

        //波长个数
        int waveNum = TEOCAEIOUtility.readReverseInt(bytes, begin);
        headBlock.setWaveNum(waveNum);
        begin += 4;

        //每个波长的参数个数
        int paraNumPerWave = TEOCAEIOUtility.readReverseInt(bytes, begin);
        headBlock.setParaNumPerWave(paraNumPerWave);
        begin += 4;

        //保留字，固定8字节
        String reserve = TEOCAEIOUtility.readFixedLengthString(bytes, begin, 8);
        headBlock.setReserve(reserve);
        begin += 8;

        //校验和
        int paraChkSum = TEOCAEIOUtility.readReverseInt(bytes, begin);
        headBlock.setParaChkSum(paraChkSum);
        begin += 4;
        // The head is 4+4+4+8+4+4+8+4 = 40 bytes; the file interpreter uses this size to find
        // where the parameters block starts.
        headBlock.setBlockSize(begin - startpos);
        headBlock.setBlockID(TEOCAEIOUtility.BLOCKID_HEAD); //本块内容存放到memory中时，本块的key
        return headBlock;
    }

    @Override
    public byte[] reBuildBlock(TEOCAEBlock block) {
        // Writing back is not supported; the method returns null.
        return null;
    }
}
