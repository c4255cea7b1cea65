package com.huawei.nglct.nemgr.ip.ptn.bwl3protocol;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

 /**
 * The handler of L3 protocol state notices.
 * 
 */
public class TEL3PtclInfoNoticeHandler implements NoticeHandler
{
    private static final int REPORTING = 1;
    
    /**
     * The only one methed to be implement in the interface.It will be called
     * when a NOTICE is received.
     * 
     * @param cmdKey
     *            the execution ID of Operation.
     * @param neID
     *            the NE ID.
     * @param oper
     *            the body of notice Operation.
     */
    public void handleNotice(int cmdKey, int neID, Operation oper)
    {
        // 得到消息，并拟制登记
        Output output = oper.getOutput(0);
        TEL3PtclEventObj dataObj = new TEL3PtclEventObj();
        dataObj.setNeID(neID);
        //1.获取转包结束标志
        dataObj.setFinishStatus(Integer.valueOf(output.getPartValue("reportStatus")));
        // 2.获取消息 ，并解析
        String srcData = output.getPartValue("payload");
        String dataStr = IOStreamConvertor.replaceSpecialStr(srcData);
        //3.写日志
        TELogFactory.getNormalLogger().error("[TEL3PtclInfoNoticeHandler]enter an data:"+dataStr + " for " + neID);
        // Only status 1 (still reporting) keeps the payload. Any other status stores an empty
        // string but is still cached, so the client receives the final status.
        if(REPORTING == dataObj.getFinishStatus())
        {
            dataObj.setData(dataStr);
        }
        else
        {
            TELogFactory.getNormalLogger().error("[TEL3PtclInfoNoticeHandler]report data is finish! stauts="+dataObj.getFinishStatus());
            dataObj.setData("");
        }
        
        //4.保存到cache，收到多条消息
        TEL3ProtocolStatusCahe.getInstance().addL3PtclCache(neID, dataObj);
    }
}
