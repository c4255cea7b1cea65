/*
 * Handles the virtual UNI list reply. When the first output's fault code is 0, each row's packed
 * tagIds value is decoded into a list of IDs. The reply then always goes to the parent handler,
 * and port names are set on outputData.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * 描述:查询虚UNI列表<br>
 * 
 *
 */
public class TEQueryEAggrVuniBean extends TECommonWriteLogBean
{
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        Operation oper = (Operation) operationList.get(0);

        // 查询成功时处理每行输出
        int errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
        if (0 == errCode)
        {
            int m = oper.getOutputCount();
            for (int i = 0; i < m; i++)
            {
                handleUNIInterface(oper.getOutput(i));
            }
        }

        super.handleMessage(neid, operationList, subfunc);
        TEEAggrUtil.setPortName(neid, outputData);
    }

    /**
     * 解析UNI接口的标签ID列表
     * @param output 输出参数
     */
    private void handleUNIInterface(Output output)
    {
        ArrayList<Long> tagIdList = new ArrayList<Long>();
        int tagNum = Integer.valueOf(output.getPartValue("tagNum"));
        // tagIds is read as consecutive 8-byte unsigned values; a 16-byte value, for example,
        // yields two IDs, which TEEAggrUtil.parseIntegerList writes back into the part. When
        // tagNum is 0 or less, the raw value stays.
        if (tagNum > 0)
        {
            byte[] bytes = output.getPartValue("tagIds").getBytes();
            for (int i = 0, m = bytes.length, n = 8; i < m; i += n)
            {
                tagIdList.add(Long.valueOf(IOStreamConvertor
                        .readUnSignedPositiveLong(bytes, i)));
            }
            output.setPartValue("tagIds",
                    TEEAggrUtil.parseIntegerList(tagIdList));
        }

    }
}
