/*
 * Refreshes the ping test rows of one slot without sending TL1. It reads the EthTestQuery records
 * that TEQueryEtherTest.handleMessage stored in TENEEthTestQueryContainer and the latest event
 * reports for each port and channel. For each counter, the reported value wins if the report is
 * flagged COMPLD or the count is larger. The winning value is written back to the cached record,
 * so displayed counters do not drop between refreshes unless a COMPLD report carries a smaller
 * value.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethertest;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.eventinterpret.TEEtherTestReport;

import java.util.ArrayList;
import java.util.HashMap;

public class TEQueryEtherTestReportBean extends TENEExplorerBean
{

    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        // The slot comes from the first input row. A non-numeric value throws, because this method
        // has no catch.
        Param slotidParam = Datainterface.getParam(inputData.getBussinessParams()
                .getRowParams(0)
                .getParam(), "slotid");

        // The neid field must be set before reportData, which reads it for the container key, the
        // report lookup and AID parsing.
        this.neid = neid;
        
        int slotID = Integer.parseInt(slotidParam.getValue());
        return this.reportData(inputData,slotID);
    }
    
    private Datainterface reportData(Datainterface inputData, int slotID)
    {
        TEEtherTestReport ethTestReport;
        
        Datainterface outputData=new Datainterface();
        
        outputData.setBussinessParams(new BussinessParams());
        
        ArrayList ethTestQueryList = TENEEthTestQueryContainer.getInstance().getContainer(neid, slotID);
        
        TEQueryEtherTest.EthTestQuery ethTestQuery;
        
        // 没有查询记录时直接返回
        if(null==ethTestQueryList)
        {
            // Without stored queries, the output holds empty BussinessParams and no error message.
            return outputData;
        }
        
        for(int k=0,l=ethTestQueryList.size();k<l;k++)
        {
            ethTestQuery = (TEQueryEtherTest.EthTestQuery)ethTestQueryList.get(k);
            // The lookup and the key concatenation match TEQueryEtherTest, so a record finds the
            // same report list as the original query did.
            ethTestReport = TEEtherTestReport.getTthTestReport(neid,
                    slotID, Integer.parseInt(ethTestQuery.getPortid()),
                    Integer.parseInt(ethTestQuery.getChannel()));
            HashMap reportedData = ethTestReport.getReportData();
            ArrayList ethTestReportList = (ArrayList)reportedData.get("" + neid
                    + slotID + ethTestQuery.getPortid() + ethTestQuery.getChannel());
            
            RowParams rows = new RowParams();
            
            TEEtherTestReport.EthTestReport tempEthTestReport = null;
            
            // 获取EthtestReport
            if(ethTestQuery.getSendMode().equals("BURST"))
            {
                tempEthTestReport = getEthTestReport(ethTestQuery.getAid(), ethTestReportList, true);
            }
            else
            {
                tempEthTestReport = getEthTestReport(ethTestQuery.getAid(), ethTestReportList, false);
            }
            
            if(tempEthTestReport != null)
            {
                //数据进度判断,先判断是否有COMPLD，再判断数据大小
                if(tempEthTestReport.getIPFLAG().equals("COMPLD")
                        ||(Integer.parseInt(tempEthTestReport.getTOTALSEND())>Integer.parseInt(ethTestQuery.getTOTALSEND())))
                {
                    // For example, a cached TOTALSEND of 100 and a report of 80 without COMPLD
                    // keep 100. A report of 120 shows 120 and updates the cache. Non-numeric
                    // counters throw NumberFormatException.
                    convertValue(rows, tempEthTestReport.getTOTALSEND(), "sendCounter");
                    ethTestQuery.setTOTALSEND(tempEthTestReport.getTOTALSEND());
                }
                else
                {
                    convertValue(rows, ethTestQuery.getTOTALSEND(), "sendCounter");
                }
                
                if(tempEthTestReport.getIPFLAG().equals("COMPLD")
                        ||(Integer.parseInt(tempEthTestReport.getRESPONDRECV())>Integer.parseInt(ethTestQuery.getRESPONDRECV())))
                {
                    convertValue(rows, tempEthTestReport.getRESPONDRECV(), "responseCounter");
                    ethTestQuery.setRESPONDRECV(tempEthTestReport.getRESPONDRECV());
                }
                else
                {
                    convertValue(rows, ethTestQuery.getRESPONDRECV(), "responseCounter");
                }
                
                if(tempEthTestReport.getIPFLAG().equals("COMPLD")
                        ||(Integer.parseInt(tempEthTestReport.getNORMALRECV())>Integer.parseInt(ethTestQuery.getNORMALRECV())))
                {
                    convertValue(rows, tempEthTestReport.getNORMALRECV(), "receiveCounter");
                    ethTestQuery.setNORMALRECV(tempEthTestReport.getNORMALRECV());
                }
                else
                {
                    convertValue(rows, ethTestQuery.getNORMALRECV(), "receiveCounter");
                }
                
                // Progress reads COMPLD only from a report flagged COMPLD.
                if(tempEthTestReport.getIPFLAG().equals("COMPLD"))
                {
                    convertValue(rows, "COMPLD", "process");
                }
                else
                {
                    convertValue(rows, "PROCESS", "process");
                }
            }
            else
            {// 没有上报数据时使用查询得到的计数
                // With no matching report, the counters cached from the last query are shown and
                // progress stays PROCESS.
                convertValue(rows, ethTestQuery.getTOTALSEND(), "sendCounter");
                convertValue(rows, ethTestQuery.getRESPONDRECV(), "responseCounter");
                convertValue(rows, ethTestQuery.getNORMALRECV(), "receiveCounter");
                convertValue(rows, "PROCESS", "process");
            }
            
            // 将发送模式，mod2，网元ID，AID，槽位号，单板名称，端口ID，测试帧数量拼接至rows
            convertValue(rows, ethTestQuery.getSendMode(), "sendMode");
            convertValue(rows, ethTestQuery.getMod2(), "mod2");
            convertValue(rows, ethTestQuery.getNeid(), "neid");
            convertValue(rows, ethTestQuery.getAid(), "AID");
            convertValue(rows, ethTestQuery.getSlotid(), "slotid");
            convertValue(rows, ethTestQuery.getBoardname(), "boardname");
            // The port label follows the same ACC/VCTRUNK rule as TEQueryEtherTest.
            String[] aid=TETL1CommonUtil.parseAID(ethTestQuery.getAid(), neid);
            if(aid[0].indexOf("ACC")!=-1){
                convertValue(rows, "VCTRUNK" + aid[3],"portid");
            }else{
                convertValue(rows,TETL1CommonUtil.getGencfgObjFromAID(neid,ethTestQuery.getAid()),"portid");
            }
            convertValue(rows, ethTestQuery.getTestFrameNum(), "testFrameNum");
            outputData.getBussinessParams().addRowParams(rows);
        }
        
        return outputData;
    }
    
    /**
     * 获取EthTestReport
     * @param ethTestReportList
     * @return ethTestReport
     */
    private TEEtherTestReport.EthTestReport getEthTestReport(String aid, ArrayList ethTestReportList, boolean isCompld)
    {
    	// Same backward search as in TEQueryEtherTest: the latest matching report wins, and null
    	// is returned when none match.
    	TEEtherTestReport.EthTestReport ethTestReport;
    	TEEtherTestReport.EthTestReport ethTestReportTemp;
        for(int j=ethTestReportList.size()-1;j>=0;j--)
        {
            ethTestReportTemp = (TEEtherTestReport.EthTestReport)ethTestReportList.get(j);
            if(isCompld)
            {
                if(ethTestReportTemp.getAid().equals(aid)&&ethTestReportTemp.getIPFLAG().equals("COMPLD"))
                {
                    ethTestReport = ethTestReportTemp;
                    return ethTestReport;
                }
            }
            else
            {
                if(ethTestReportTemp.getAid().equals(aid))
                {
                    ethTestReport = ethTestReportTemp;
                    return ethTestReport;
                }
            }
        }
        return null;
    }
    /**
     * 将值转成param，拼装到rowparams中
     * @param rowparams
     * @param value
     * @param rowString
     */
    private void convertValue(RowParams rowparams, String value, String rowString)
    {
        // A null value becomes "/".
        if (value != null)
        {
            rowparams.addParam(rowString, value);
        }
        else
        {
            rowparams.addParam(rowString, "/");
        }
    }
}
