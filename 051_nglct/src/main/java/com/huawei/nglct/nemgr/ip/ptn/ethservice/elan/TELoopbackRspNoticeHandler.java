/*
 * Handles device notices by parsing each output of the one accepted command into a loopback
 * response bean and adding it to the shared loopback cache. TEStartElanLoopbackBean clears that
 * cache, registers it as a listener and later reads it.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan;

import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

public class TELoopbackRspNoticeHandler implements NoticeHandler
{
    @Override
    public void handleNotice(int cmdkey, int neID, Operation operation)
    {
        // Notices with any other command key are dropped, so the cache only receives loopback
        // responses.
        if (cmdkey != 0x4839)
        {
            // 检测通告
            return;
        }
        
        Output[] outputs = operation.getOutput();
        int len = outputs.length;
        for(int i =0; i < len; i++)
        {
            //填充到Loopback bean 缓存中
            TELoopbackRspBean rspBean = new TELoopbackRspBean();

            rspBean.setKey(new TELoopbackRspKeyBean());

            // The key fields (service index, sending interface ID and type, and sequence) tie a
            // response to its detection request. A non-numeric value makes the parse calls throw
            // NumberFormatException, which ends the loop with earlier outputs already cached.
            rspBean.getKey().setServerIndex(outputs[i].getPartValue("serviceIndex"));
            rspBean.getKey().setSendInfID(Integer.parseInt(outputs[i].getPartValue("sendInfID")));
            rspBean.getKey().setSendInfType(Byte.parseByte(outputs[i].getPartValue("sendInftype")));

            rspBean.setVlanID(Integer.valueOf(outputs[i].getPartValue("vlanID")));

            rspBean.setResult(Byte.parseByte(outputs[i].getPartValue("detectResult")));

            rspBean.setReceivedInfID(Integer.parseInt(outputs[i].getPartValue("receiveInfID")));
            rspBean.setReceivedInfType(Integer.valueOf(outputs[i].getPartValue("receiveInftype")));

            rspBean.setCloseStatus(Byte.parseByte(outputs[i].getPartValue("isoff")));
            rspBean.getKey().setSequence(outputs[i].getPartValue("sequence"));

            TEGetLoopbackCache.getInstance().addCahce(rspBean);
        }
    }
}
