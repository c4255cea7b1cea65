/*
 * Sends an RTRV-MCADATA TL1 query for one facility of a network element and turns each reply
 * message into a TETL1OPTWaveInfo record. queryWaveInfo sets the command's AID, appends the
 * command to the caller's operationList, sends the whole list in one call, and then walks every
 * operation's output messages in order. Results and status stay in the instance. infolist collects
 * the records, recode holds the last error code, fault holds the last failing message's fault, and
 * wavetype holds the last band seen. Callers read these through the getters after the query.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.spectrum;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.Fault;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;

public class TETL1NESpectrumRsp
{
    /**
     * Timeout value passed to sendCommand, covering the whole operation list.
     */
    private int TIME_OUT = 90;
    
    // command response
    private int recode = 0;
    
    /**
     * Band code of the last parsed record: 1 for CBAND, 2 for LBAND, 0 for any other value. It
     * stays 1 until a reply carries BANDTYPE.
     */
    private int wavetype = 1;
    
    private Fault fault = new Fault(); // fault information
    
    /**
     * queryWaveInfo never clears this list, so two calls on one instance append the second result
     * to the first.
     */
    private ArrayList infolist = new ArrayList();
    
    public int getWaveSize()
    {
        return infolist.size();
    }
    
    /**
     * Returns infolist itself, not a copy. If the send fails, no records are added and recode
     * takes the send's retCode.
     */
    public ArrayList queryWaveInfo(int neid, int slotid, int portid, ArrayList operationList)
    {
        try
        {
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile(neid);
            // RTRV-MCADATA::FAC-<shelf>-<slot>-<port>
            TL1Operation oper = definitions.getTL1Operation("RTRV-MCADATA");
            // Clears command fault info held by the operation before sending; a failing reply adds
            // its fault back onto it below.
            oper.clearCmdFaultInfo();
            
            InMsg input = oper.getInMsg();
            Part partArr = input.getPart("AID");
            StringBuffer sb = new StringBuffer();
            sb.append("FAC-");
            String shelfSlofID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotid);
            sb.append(shelfSlofID);
            // The AID has the form FAC-S-P, where S is the converted shelf-slot string and P the
            // port. For example, port 2 gives FAC-S-2.
            sb.append("-").append(portid);
            partArr.setValue(sb.toString());
            
            operationList.add(oper);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TETL1NESpectrumRsp.queryWaveInfo() fail!", e);
        }
        
        // The send still happens if building the command threw, in which case only the operations
        // already in operationList go out.
        OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);
        
        if (result.retCode == 0)
        {
            int size = operationList.size();
            for (int i = 0; i < size; i++)
            {
                TL1Operation operation = (TL1Operation)operationList.get(i);
                OutMsg[] outputArr = operation.getOutMsg();
                
                int len = outputArr.length;
                for (int j = 0; j < len; j++)
                {
                    OutMsg output = outputArr[j];
                    // The first message with a nonzero completion code stops parsing. Its fault is
                    // kept and attached to the operation, recode takes the code, and the records
                    // parsed so far are returned.
                    if (output.getFault().getCompletionCode() != 0)
                    {
                        int f = output.getFault().getCompletionCode();
                        fault = output.getFault();
                        operation.addCmdFault(fault);
                        recode = f;
                        return infolist;
                    }
                    
                    // Parts are fetched by name from this map. Each value is checked for null
                    // before parsing, and numbers are read with Float.parseFloat.
                    HashMap hm = TETL1CommonUtil.getOutMsgPart(output);
                    TETL1OPTWaveInfo waveinfo = new TETL1OPTWaveInfo();
                    // 中心波长
                    Part temp = (Part)hm.get("WVCENTER");
                    if (temp.getValue() != null)
                    {
                        waveinfo.setOptWAVELENGTH(Float.parseFloat(temp.getValue()));
                    }
                    // 偏移量
                    temp = (Part)hm.get("WVOFFSET");
                    if (temp.getValue() != null)
                    {
                        waveinfo.setOptWAVEEXCURSION(Float.parseFloat(temp.getValue()));
                    }
                    // 输入功率
                    temp = (Part)hm.get("WVPOWER");
                    // Missing power and OSNR default to -60, while a missing wavelength, offset or
                    // wave number leaves 0 in the record.
                    if (temp.getValue() != null)
                    {
                        waveinfo.setOptPOWER(Float.parseFloat(temp.getValue()));
                    }
                    else
                    {
                        waveinfo.setOptPOWER(-60);
                    }
                    // 信噪比
                    temp = (Part)hm.get("WVOSNR");
                    if (temp.getValue() != null)
                    {
                        waveinfo.setOptOSNR(Float.parseFloat(temp.getValue()));
                    }
                    else
                    {
                        waveinfo.setOptOSNR(-60);
                    }
                    // 波段
                    temp = (Part)hm.get("BANDTYPE");
                    if (temp.getValue() != null)
                    {
                        int waveType = 0;
                        // Band names are matched ignoring case, so cband and CBAND both give 1.
                        if (temp.getValue().equalsIgnoreCase("CBAND"))
                        {
                            waveType = 1;
                        }
                        else if (temp.getValue().equalsIgnoreCase("LBAND"))
                        {
                            waveType = 2;
                        }
                        waveinfo.setWaveType(waveType);
                        // Every record with a band value overwrites wavetype, so after the loop it
                        // holds the band of the last such record.
                        this.setWavetype(waveType);
                    }
                    // 波号
                    temp = (Part)hm.get("WVNUM");
                    if (temp.getValue() != null)
                    {
                        waveinfo.setOptWaveNo(Integer.parseInt(temp.getValue()));
                    }
                    infolist.add(waveinfo);
                }
            }
        }
        else
        {
            // On a transport failure only the return code is stored, and fault keeps whatever
            // value it had before.
            recode = result.retCode;
        }
        return infolist;
    }
    
    public Fault getFault()
    {
        return fault;
    }
    
    public void setFault(Fault fault)
    {
        this.fault = fault;
    }
    
    public void setRecode(int recode)
    {
        this.recode = recode;
    }
    
    public int getRecode()
    {
        return recode;
    }
    
    public void setInfolist(ArrayList infolist)
    {
        this.infolist = infolist;
    }
    
    public ArrayList getInfolist()
    {
        return infolist;
    }
    
    public void setWavetype(int wavetype)
    {
        this.wavetype = wavetype;
    }
    
    public int getWavetype()
    {
        return wavetype;
    }
}
