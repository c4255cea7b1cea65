/*
 * Builds the set operations for port-level Ethernet OAM through the parent. It then rewrites the
 * error monitor signal range of each matching command from decimal text into fixed-width hex, the
 * reverse of what TEPortOamQuery does on read.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethoam.portoam;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.math.BigInteger;
import java.util.ArrayList;

/**
 * EthOam设置端口级别OAM信息
 * 
 * 
 */
public class TEPortOamSet extends TECommonWriteLogBean
{
    
    /**
     * 功能描述：重写getOperation方法，要求获取操作前先重构Operation列表<br>
     * 
     * @param neid int
     * @param subFunc SubFunc
     * @param inputData Datainterface
     * @param memeryData Datainterface
     * @return ArrayList
     * @see com.huawei.nglct.cbb.log.TECommonWriteLogBean#getOperation(int,
     *      SubFunc, Datainterface, Datainterface)
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData)
    {
        
        ArrayList list = super.getOperation(neid, subFunc, inputData, memeryData);
        
        // The list is changed in place after the parent builds it, so the returned operations
        // carry the converted value.
        refactor(list);
        
        return list;
    }
    
    /**
     * 功能描述：将NSCMD_ETHN_SET_EFMOAM_ERRSYMBOLPARA_EX命令中的错误监视信号范围转换为定长十六进制串<br>
     * 
     * @param list ArrayList
     */
    private void refactor(ArrayList list)
    {
        Operation oper = null;
        Part part = null;
        String val = null;
        int len = list.size();        
        for (int i = 0; i < len; i++)
        {
          //十进制值转为十六进制，左侧补0到字段长度
            StringBuilder tmp = new StringBuilder("");
            oper = (Operation)list.get(i);
            if("NSCMD_ETHN_SET_EFMOAM_ERRSYMBOLPARA_EX".equals(oper.getName()))
            {
                part = oper.getInput().getPart("errormonitorsignalrange");
                // The part holds a decimal string here. BigInteger handles values wider than a
                // long and throws NumberFormatException on non-numeric text.
                BigInteger value = new BigInteger(part.getValue());

                val = value.toString(16);            
                // Pads with zeros to two hex digits per byte of the part length: 255 with length 8
                // gives ff, padded to 00000000000000ff. If the hex text is already that long or
                // longer, nothing is added.
                for (int j = 0; j < part.getLength() * 2 - val.length(); j++)
                {

                	tmp.append("0");
                    
                }
                tmp.append(val);
                
                part.setValue(tmp.toString());
            }
        }
    }
}
