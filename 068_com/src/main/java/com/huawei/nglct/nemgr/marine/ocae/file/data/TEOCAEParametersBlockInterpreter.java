/*
 * Parses the parameters block that follows the file head. It reads paraNumPerWave zero-terminated
 * names, then waveNum groups of paraNumPerWave little-endian 4-byte integers. The names are shared
 * by every wave, and the block size records how many bytes were consumed.
 */
package com.huawei.nglct.nemgr.marine.ocae.file.data;

import java.util.ArrayList;

public class TEOCAEParametersBlockInterpreter implements TEOCAEBlockInterpreter
{
    @Override
    public TEOCAEBlock buildBlock(byte[] bytes, int begin, int... paras)  {
        //参数和数据块的解析支持以下场景(1) 假定有N个波长, 如果波长之间都是一样的参数，则顺序解析，(2)假定有N个波长，每个波长对应的参数不一样，按照解析方案这样就部分或者全部不支持了
        int paraNumPerWave = paras[0];
        // The file interpreter passes the per-wave count first and the wave count second.
        int waveNum =  paras[1];
        //每个参数名称至少占1字节结束符
        if (paraNumPerWave < 0 || waveNum < 0 || begin < 0 || begin > bytes.length
                || paraNumPerWave > bytes.length - begin)
        {
            // More names than remaining bytes cannot fit, since each name takes at least its
            // terminator byte.
            throw new IllegalArgumentException("invalid parameter block. paraNumPerWave->"
                    + paraNumPerWave + ", waveNum->" + waveNum);
        }
        TEOCAEParamBlock block = new TEOCAEParamBlock();
        int startpos = begin;
        //读取参数名称,因为是长度不定的所有只能用以下方式处理
        ArrayList<String> list = new ArrayList<String>();
        for (int j = 0; j < paraNumPerWave; j++)
        {
            byte[] bytes1 = TEOCAEIOUtility.readBytes(bytes, begin);

            String paraName = TEOCAEIOUtility.readFixedLengthString(bytes, begin, bytes1.length);
            // Moves past the name and its zero byte; "Pwr" takes 4 bytes for single-byte text.
            begin += paraName.length() + 1;
            list.add(paraName);
        }
        block.addParaName(list);

        //数据内容不能超出文件剩余长度
        if (begin > bytes.length || (long) waveNum * paraNumPerWave * 4 > bytes.length - begin)
        {
            // The product is computed as a long so large counts cannot overflow int; 4 waves of 3
            // parameters need 48 bytes.
            throw new IllegalArgumentException("invalid parameter data size. paraNumPerWave->"
                    + paraNumPerWave + ", waveNum->" + waveNum);
        }

        //读取参数对应的数据内容
        for (int i  = 0 ; i < waveNum; ++i)
        {
            ArrayList<Integer> dataList = new ArrayList<Integer>();
            for (int k = 0; k < paraNumPerWave; ++k)
            {
                // Values are stored wave by wave, each wave holding its parameters in name order.
                int paraData = TEOCAEIOUtility.readReverseInt(bytes, begin);
                dataList.add(paraData);
                begin += 4;
            }
            block.addParaData(dataList);
        }

        //计算本次读取的数据大小, 用于从整文件数据获取本块数据段的内容
        block.setBlockSize(begin - startpos);
        block.setBlockID(TEOCAEIOUtility.BLOCKID_PARADATA); //本块的引用名称
        return block;
    }

    @Override
    public byte[] reBuildBlock(TEOCAEBlock block)
    {
        // Writing back is not supported; an empty array is returned.
        return new byte[0];
    }
}
