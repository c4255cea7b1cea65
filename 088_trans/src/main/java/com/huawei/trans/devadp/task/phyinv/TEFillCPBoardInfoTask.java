/*
 * Collects BIOS, logic (FPGA) and PCB versions for control boards and writes them into a
 * control-board resource response and into the in-memory board objects. fillBiosAndLogicVerInfo
 * calls sendOperation, which uses getOperation to build one command per requested slot, grouped by
 * NE id. It sends each NE's batch and drops any NE whose send returned a non-zero code.
 * handleOperation then reads each successful output, splits its version text through parseInfoStr
 * and keys the result by NE and slot. Each response entry is looked up by the same key and filled
 * in place, and the matching board object has its BIOS and FPGA fields updated and saved.
 */
package com.huawei.trans.devadp.task.phyinv;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.asn.inventory.AsnCPResInfo;
import com.huawei.trans.asn.inventory.AsnGetCPResInfoReportReq;
import com.huawei.trans.asn.inventory.AsnGetCPResInfoReportRsp;
import com.huawei.trans.asn.inventory.AsnNECPResInfo;
import com.huawei.trans.asn.inventory.AsnNESlots;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.devicemgr.TEServiceCenter;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TEFillCPBoardInfoTask
{

    private TEFillCPBoardInfoTask()
    {
        
    }
    
    /**
     * Key of the map built by handleOperation and searched by fillBiosAndLogicVerInfo. equals and
     * hashCode use only neid and slotid, so a new key built from a response entry finds the entry
     * made from the command output.
     */
    static class TESubClassNeSlot
    {
        private int neid;
        
        private int slotid;

        @Override
        public int hashCode()
        {
            final int prime = 31;
            int result = 1;
            // This is the usual multiply-by-31 combination. For neid 5 and slot 3 it gives
            // 31*(31*1+5)+3 = 1119.
            result = prime * result + neid;
            result = prime * result + slotid;
            return result;
        }

        @Override
        public boolean equals(Object obj)
        {
            if (this == obj)
            {
                return true;
            }
            if (obj == null)
            {
                return false;
            }
            // The classes must match exactly, not through instanceof, so a subclass instance never
            // equals an instance of this class.
            if (getClass() != obj.getClass())
            {
                return false;
            }
            TESubClassNeSlot other = (TESubClassNeSlot)obj;
            if (neid != other.neid)
            {
                return false;
            }
            if (slotid != other.slotid)
            {
                return false;
            }
            return true;
        }

        public int getNeid()
        {
            return neid;
        }

        public int getSlotid()
        {
            return slotid;
        }
        
        public void setNeid(int neid)
        {
            this.neid = neid;
        }

        public void setSlotid(int slotid)
        {
            this.slotid = slotid;
        }
    }
    
    /**
     * Value of the result map: the BIOS, Logic and PCB strings parsed from one board's version
     * text. Each one is null when its line was missing.
     */
    static class TESubClassCpStr
    {
        private String bios;
        
        private String fpga;
        
        private String pcb;
        
        public String getBios()
        {
            return bios;
        }

        public String getFpga()
        {
            return fpga;
        }

        public String getPcb()
        {
            return pcb;
        }

        public void setBios(String bios)
        {
            this.bios = bios;
        }

        public void setFpga(String fpga)
        {
            this.fpga = fpga;
        }

        public void setPcb(String pcb)
        {
            this.pcb = pcb;
        }
    }

    /**
     * 获取控制板的BIOS、FPGA、PCB信息
     * @param req 请求对象
     * @param rsp 响应对象，重要出参，可能会直接修改里面的值
     * @param task 任务对象
     */
    public static void fillBiosAndLogicVerInfo(AsnGetCPResInfoReportReq req,
            AsnGetCPResInfoReportRsp rsp, Task task)
    {
        //发送gem命令
        Map<Integer, ArrayList<Operation>> operationResultMap = sendOperation(req);
        //取结果，组装成填空槽位
        Map<TESubClassNeSlot, TESubClassCpStr> resultMap = handleOperation(operationResultMap);
        
        //填充应答中的版本信息，并更新控制板的内存对象
        for (Object o : rsp.neCPResInfoList)
        {
            // List elements are raw Objects and are cast here. Entries are changed in place, so
            // after the call the caller sees the filled values in rsp.
            AsnNECPResInfo necp = (AsnNECPResInfo)o;
            int neid = necp.neID;
            for (Object p : necp.cpResInfoList)
            {
                AsnCPResInfo cp = (AsnCPResInfo)p;
                TESubClassNeSlot key = new TESubClassNeSlot();
                key.setNeid(neid);
                key.setSlotid(cp.slotID);
                // A slot that was never requested, whose NE batch failed, or whose own command
                // failed has no entry. Its response fields are left unchanged.
                TESubClassCpStr val = resultMap.get(key);
                if (val != null)
                {
                    //填充值
                    if (val.getBios() != null)
                    {
                        // getBytes encodes with the platform default charset.
                        cp.biosVer = val.getBios().getBytes();
                    }
                    if (val.getFpga() != null)
                    {
                        cp.logicVer = val.getFpga().getBytes();
                    }
                    if (val.getPcb() != null)
                    {
                        cp.pcbVer = val.getPcb().getBytes();
                    }
                    
                    // 更新内存对象
                    TETransBoard teboard = new TETransBoard(neid,
                            TEBoardUtil.getSubrackIDFromSlot(cp.slotID), TEBoardUtil.getSlotIDFromSlot(cp.slotID));
                    // The combined slot ID is split into subrack and slot parts to build the
                    // lookup template. The board is updated only when the lookup succeeds and
                    // returns a non-null object.
                    Result<TETransBoard> result = TEServiceCenter.getTEMOService().getBoardBySlotWithoutFilter(teboard);
                    if (result != null && result.isSucess() && result.getResultObj() != null)
                    {
                        // startModify opens the edit and save commits it, and the setters must run
                        // between them. Unlike the response, a missing BIOS or FPGA value clears
                        // the stored field to an empty string. The PCB version is never stored on
                        // the board.
                        result.getResultObj().startModify();
                        if (val.getBios() != null)
                        {
                            result.getResultObj().setBios(val.getBios());
                        }
                        else
                        {
                            result.getResultObj().setBios("");
                        }
                        if (val.getFpga() != null)
                        {
                            result.getResultObj().setEntFpgaver(val.getFpga());
                        }
                        else
                        {
                            result.getResultObj().setEntFpgaver("");
                        }
                        result.getResultObj().save();
                    }
                }
            }
        }
    }

    /**
     * 获取请求对象当中所有的请求任务命令<br>
     * neid -> operation列表
     */
    private static Map<Integer, ArrayList<Operation>> getOperation(AsnGetCPResInfoReportReq req)
    {
        Map<Integer, ArrayList<Operation>> neMap = new HashMap<Integer, ArrayList<Operation>>();
        for (Object o : req.neSlotIDList)
        {
            AsnNESlots neslot = (AsnNESlots)o;
            // The command template is fetched once per NE. If the factory returns null, that NE is
            // skipped and adds no operations.
            Operation operation = TECreateObjectFactory.getOperation(neslot.neID, "NSCMD_CFG_GET_BD_VERINFO");
            if (null == operation)
            {
                continue;
            }
            ArrayList<Operation> operationlist = new ArrayList<Operation>(neslot.slotIDList.size());
            for (int i = 0; i < neslot.slotIDList.size(); i++)
            {
                // Each slot gets its own clone, so setting slotId on one copy does not change the
                // others. The template's input must have a part named slotId.
                Operation oper = (Operation)operation.clone();
                Input input = oper.getInput();
                Part part = input.getPart("slotId");
                part.setValue(String.valueOf(neslot.slotIDList.get(i)));
                operationlist.add(oper);
            }
            // An NE with an empty slot list adds no entry to the map.
            if (!operationlist.isEmpty())
            {
                neMap.put(neslot.neID, operationlist);
            }
        }
        return neMap;
    }

    /**
     * 执行命令
     * @param req 请求对象
     * @return 返回结果
     */
    private static Map<Integer, ArrayList<Operation>> sendOperation(AsnGetCPResInfoReportReq req)
    {
        // One SubFunc setup is shared by every NE's send.
        SubFunc subFunc = new SubFunc();

        subFunc.setTransSupport(true);

        // 禁止打印密码相关日志
        subFunc.setIsPwdNoLog(true);

        Map<Integer, ArrayList<Operation>> neMap = getOperation(req);
        Iterator<Map.Entry<Integer, ArrayList<Operation>>> it = neMap.entrySet().iterator();
        while (it.hasNext())
        {
            Map.Entry<Integer, ArrayList<Operation>> re = it.next();

            // Each NE's operations are sent as one batch, and the 20 is passed through as given.
            // The same Operation objects stay in the map, and handleOperation reads their outputs
            // afterwards.
            int ret = TECommuNEMgr.getInstance()
                    .sendCommand(re.getKey(), re.getValue(), 20, subFunc).retCode;
            // 应答失败则移除该网元的命令
            if (ret != 0)
            {
                // Removing through the iterator is what allows entries to be dropped during the
                // loop without a ConcurrentModificationException.
                it.remove();
            }
        }
        return neMap;
    }

    /**
     * 处理获取的命令<br>
     * 从GEM命令执行返回的结果进行分析，提取control slot、bios 、 fpga
     * @return Map< TESubClassNeSlot, TESubClassCpStr>
     */
    private static Map<TESubClassNeSlot, TESubClassCpStr> handleOperation(
            Map<Integer, ArrayList<Operation>> operationResultMap)
    {
        Map<TESubClassNeSlot, TESubClassCpStr> result = new HashMap<TESubClassNeSlot, TESubClassCpStr>();

        for (Map.Entry<Integer, ArrayList<Operation>> ety : operationResultMap.entrySet())
        {
            for (Operation operation : ety.getValue())
            {
                TESubClassNeSlot neSlot = new TESubClassNeSlot();
                TESubClassCpStr resultString = new TESubClassCpStr();
                neSlot.setNeid(ety.getKey());
                // 返回码非成功则跳过该命令
                Output output = operation.getOutput()[0];
                String code = output.getFault()[0].getCode();
                if (!code.equals(String.valueOf(0)))
                {
                    continue;
                }

                String slotId = output.getPartValue("slotID");
                String infoStr = output.getPartValue("bdVersionStr");
                // The slot is taken from the output, not from the request. A non-numeric value
                // makes parseInt throw NumberFormatException out of this method.
                neSlot.setSlotid(Integer.parseInt(slotId));

                Map<String, String> map = parseInfoStr(infoStr);
                resultString.setBios(map.get("BIOS"));
                resultString.setFpga(map.get("Logic"));
                resultString.setPcb(map.get("PCB"));
                // A later operation with the same NE and slot replaces the earlier entry.
                result.put(neSlot, resultString);
            }
        }
        return result;
    }

    /**
     * 解析单板版本信息字符串，按行提取PCB、BIOS、ExtBIOS、Software、Logic版本
     * @param str 单板版本信息字符串
     * @return 版本名称到版本值的映射
     */
    private static Map<String, String> parseInfoStr(String str)
    {
        Map<String, String> map = new HashMap<String, String>();
        // The text is split on CRLF. A line starting with one of the five prefixes stores the
        // trimmed text after its first colon, and a later line with the same prefix overwrites an
        // earlier one. For example, "BIOS: 1.2 " gives BIOS -> "1.2". With no colon, indexOf
        // returns -1, so the whole trimmed line is stored.
        String[] item = str.split("\r\n");

        for (int i = 0; i < item.length; i++)
        {
            String result = item[i];
            if (result.startsWith("PCB"))
            {
                map.put("PCB", result.substring(result.indexOf(":") + 1).trim());
            }
            else if (result.startsWith("BIOS"))
            {
                map.put("BIOS", result.substring(result.indexOf(":") + 1).trim());
            }
            else if (result.startsWith("ExtBIOS"))
            {
                map.put("ExtBIOS", result.substring(result.indexOf(":") + 1).trim());
            }
            else if (result.startsWith("Software"))
            {
                map.put("Software", result.substring(result.indexOf(":") + 1).trim());
            }
            else if (result.startsWith("Logic"))
            {
                map.put("Logic", result.substring(result.indexOf(":") + 1).trim());
            }
        }
        return map;
    }
}
