/*
 * Fills in each board's description and BOM in a CP resource report by querying the network
 * elements for board information. fillBoarddInfo builds one query per requested NE slot and sends
 * the queries grouped by NE. It parses each reply's key=value text into a TEBoardInfo keyed by a
 * TEBoardNeSlot, then copies the values into the response entries and into the stored board
 * objects. A board whose reply spans several packets is queried again packet by packet, and the
 * pieces are joined before parsing. Every send uses one lazily created SubFunc.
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
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * CP填充单板的Description信息
 *
 */
public class TEFillCPBoardDescriptionTask
{

    /**
     * Command name passed to TECreateObjectFactory to obtain the board-info query template; both
     * getBoardInfoOperation and getOperation build their queries from it.
     */
    private static final String NSCMD_CFG_GET_BDINFO = "NSCMD_CFG_GET_BDINFO_EX";

    /**
     * Created on first use by getSubFunc and then reused for every sendCommand call in this class,
     * so all sends share the same settings.
     */
    private static volatile SubFunc subFunc = null;

    /**
     * 获取子功能
     * 
     * @return SubFunc
     */
    public static synchronized SubFunc getSubFunc()
    {

        // The method is synchronized, so only one SubFunc is ever created even when several
        // threads call this at the same time; later calls return the same instance.
        if (subFunc == null)
        {

            subFunc = new SubFunc();
            subFunc.setTransSupport(true);
            subFunc.setIsPwdNoLog(true);
        }

        return subFunc;
    }


    /**
     * CP填充单板的Description信息
     * 
     * @param req
     *            AsnGetCPResInfoReportReq
     * @param rsp
     *            AsnGetCPResInfoReportRsp
     * @param task
     *            Task
     */
    public static void fillBoarddInfo(AsnGetCPResInfoReportReq req, AsnGetCPResInfoReportRsp rsp, Task task)
    {
        /* 获取网元级BoardInfo操作集 */
        Map<Integer, ArrayList<Operation>> operationResultMap = sendBoardInfoOperation(req);

        /* 将得到的AsnMap转化为TEMap */
        Map<TEBoardNeSlot, TEBoardInfo> resultMap = handleBoardInfoOperation(operationResultMap);

        /* 设置AsnGetCPResInfoReportRsp中AsnCPResInfo的相关单板信息 */
        for (Object necpObj : rsp.neCPResInfoList)
        {
            // The response lists are untyped, so each element is cast; the NE id read here becomes
            // half of the lookup key for every CP entry beneath it.
            AsnNECPResInfo necp = (AsnNECPResInfo)necpObj;
            int neid = necp.neID;
            for (Object cpObj : necp.cpResInfoList)
            {
                AsnCPResInfo cp = (AsnCPResInfo)cpObj;
                /* 获取TEBoardNeSlot */
                TEBoardNeSlot key = new TEBoardNeSlot();
                key.setNeid(neid);
                // The key is built from the raw slotID of the CP entry, so it matches only if the
                // NE reported the same value in the slotID part of its reply.
                key.setSlotid(cp.slotID);

                /* 从resultMap获取boardInfo */
                TEBoardInfo val = resultMap.get(key);

                /* 将Info信息写入 */
                if (val != null)
                {
                    // A field is copied only when it is non-null, so the response keeps its
                    // existing bytes when no value was parsed. handleString fills a missing key
                    // with "/" rather than null, so "/" can be written here.
                    if (val.getDescription() != null)
                    {
                        // getBytes() with no argument encodes with the platform default charset.
                        cp.cpDescription = val.getDescription().getBytes();
                    }
                    if (val.getBOM() != null)
                    {
                        cp.item = val.getBOM().getBytes();
                    }
                    /* 将部分信息写入数据库 */
                    TETransBoard teboard = new TETransBoard(neid, TEBoardUtil.getSubrackIDFromSlot(cp.slotID),
                            TEBoardUtil.getSlotIDFromSlot(cp.slotID));
                    // The combined slot value is split into subrack and slot numbers so that the
                    // stored board can be looked up. The update below runs only when that lookup
                    // succeeds and returns an object.
                    Result<TETransBoard> result = TEServiceCenter.getTEMOService().getBoardBySlotWithoutFilter(teboard);
                    if (result != null && result.isSucess() && result.getResultObj() != null)
                    {
                        // startModify comes before the setters and save comes after them, so the
                        // three values are saved together on the same stored object.
                        result.getResultObj().startModify();

                        if (val.getDescription() != null)
                        {
                            result.getResultObj().setDescroption(val.getDescription());
                        }
                        if (val.getBOM() != null)
                        {
                            // The BOM value parsed from the reply is stored through
                            // setSoftwareVersion, and the board type is stored as the alias.
                            result.getResultObj().setSoftwareVersion(val.BOM);
                        }
                        if (val.getBoardType() != null)
                        {
                            result.getResultObj().setAlias(val.getBoardType());
                        }
                        result.getResultObj().save();
                    }

                }
            }
        }
    }

    /**
     * 获取BoardInfo操作集 组成结构为：Map<Neid,ArrayList<Operation>>
     * 
     * @param req
     *            AsnGetCPResInfoReportReq
     * @return Map<Integer, ArrayList<Operation>>
     */
    private static Map<Integer, ArrayList<Operation>> getBoardInfoOperation(AsnGetCPResInfoReportReq req)
    {
        // Maps each NE id to the list of per-slot queries for that NE. An NE appears only if its
        // template was created and it has at least one slot.
        Map<Integer, ArrayList<Operation>> neMap = new HashMap<Integer, ArrayList<Operation>>();
        Operation operation = null;
        for (Object neslotObj : req.neSlotIDList)
        {
            AsnNESlots neslot = (AsnNESlots)neslotObj;
            /* 获取单对像操作 */
            operation = TECreateObjectFactory.getOperation(neslot.neID, NSCMD_CFG_GET_BDINFO);
            // When the factory gives no template for this NE, the NE gets no queries at all and is
            // left out of the map.
            if (null == operation)
            {
                continue;
            }
            /* 补充操作的单板信息组成操作集 */
            ArrayList<Operation> operationlist = new ArrayList<Operation>(neslot.slotIDList.size());
            int size = neslot.slotIDList.size();
            for (int i = 0; i < size; i++)
            {
                // Each slot gets its own clone so that setting slotID and bagNum, and the output
                // later written into it, do not change the shared template or the other slots.
                Operation oper = (Operation)operation.clone();
                oper.getInput().getPart("slotID").setValue(String.valueOf(neslot.slotIDList.get(i)));
                // Bag number "0" asks for the first packet only. Any further packets are fetched
                // later by dealSeondPacketResult once bagTotal is known.
                oper.getInput().getPart("bagNum").setValue("0");
                operationlist.add(oper);
            }
            // An NE with an empty slot list yields an empty list, which is not added, so no
            // command is sent for it.
            if (!operationlist.isEmpty())
            {
                neMap.put(neslot.neID, operationlist);
            }
        }
        return neMap;
    }

    /**
     * 发送获取BoardInfo操作集的命令
     * 
     * @param req
     *            AsnGetCPResInfoReportReq
     * @return Map<Integer, ArrayList<Operation>>
     */
    private static Map<Integer, ArrayList<Operation>> sendBoardInfoOperation(AsnGetCPResInfoReportReq req)
    {
        // The same Operation objects put into this map are passed to sendCommand, and
        // handleBoardInfoOperation later reads their outputs from them.
        Map<Integer, ArrayList<Operation>> neMap = getBoardInfoOperation(req);
        Iterator<Map.Entry<Integer, ArrayList<Operation>>> it = neMap.entrySet().iterator();
        while (it.hasNext())
        {
            Map.Entry<Integer, ArrayList<Operation>> re = it.next();
            // All queries for one NE go out in a single sendCommand call, with the value 20 and
            // the shared SubFunc. Only retCode is checked.
            int ret = TECommuNEMgr.getInstance().sendCommand(re.getKey(), re.getValue(), 20, getSubFunc()).retCode;
            /*发送失败或不支持的情况剔除,不做后处理*/
            if (ret != 0)
            {
                // Removing through the iterator is what lets entries be dropped while the loop is
                // walking the map. A removed NE has no boards in the result, so its CP entries
                // stay unchanged.
                it.remove();
            }
        }
        return neMap;
    }

    /**
     * 处理BoardInfo操作集结果
     * 
     * @param operationResultMap
     *            Map<Integer, ArrayList<Operation>>
     * @return Map<TEBoardNeSlot, TEBoardInfo>
     */
    private static Map<TEBoardNeSlot, TEBoardInfo> handleBoardInfoOperation(Map<Integer, ArrayList<Operation>> operationResultMap)
    {
        // Result map from (NE id, slot id) to the parsed board information. A slot whose reply
        // carries a non-zero fault code gets no entry.
        Map<TEBoardNeSlot, TEBoardInfo> result = new HashMap<TEBoardNeSlot, TEBoardInfo>();
        /* 遍历每一个网元 */
        for (Map.Entry<Integer, ArrayList<Operation>> ety : operationResultMap.entrySet())
        {
            /* 遍历一个网元中的所有单板 */
            for (Operation operation : ety.getValue())
            {
                TEBoardNeSlot neSlot = new TEBoardNeSlot();
                TEBoardInfo boardInfo = new TEBoardInfo();
                neSlot.setNeid(ety.getKey());

                // Only the first output of each query and the first fault in it are examined.
                Output output = operation.getOutput()[0];

                String code = output.getFault()[0].getCode();
                // The fault code is compared as a string with "0", so any other code, including a
                // blank one, skips this slot.
                if (!code.equals(String.valueOf(0)))
                {
                    continue;
                }

                String slotId = output.getPartValue("slotID");
                // bagTotal and slotID are read with Integer.parseInt, so the reply must carry both
                // as decimal numbers.
                int bagTotal = Integer.parseInt(output.getPartValue("bagTotal"));
                neSlot.setSlotid(Integer.parseInt(slotId));
                String firstInfo = output.getPartValue("bdDetailInfo");
                // A missing bdDetailInfo is treated as an empty string, so the text that gets
                // parsed is never null.
                StringBuilder stringBuilder = new StringBuilder(null == firstInfo ? "" : firstInfo);
                /* 若存在多包，则循环发包获取 */
                if (bagTotal > 1)
                {
                    // When there are several packets, the whole reply is fetched again and the
                    // first-packet text is replaced, not appended to. If that second send fails,
                    // only the first packet's text is parsed.
                    stringBuilder = dealSeondPacketResult(bagTotal, neSlot, stringBuilder);
                }
                // handleString always returns nine entries in a fixed order, which the indexes 0
                // to 8 below rely on. A key missing from the text comes back as "/".
                String[] boardInfos = handleString(stringBuilder.toString());
                String boardType = boardInfos[0];
                String barCode = boardInfos[1];
                String description = boardInfos[2];
                String item = boardInfos[3];
                String manufactured = boardInfos[4];
                String vendorName = boardInfos[5];
                String issueNumber = boardInfos[6];
                String LEICode = boardInfos[7];
                String BOM = boardInfos[8];

                boardInfo.setBoardType(boardType);
                boardInfo.setBarCode(barCode);
                boardInfo.setDescription(description);
                boardInfo.setItem(item);
                boardInfo.setManufactured(manufactured);
                boardInfo.setVendorName(vendorName);
                boardInfo.setIssueNumber(issueNumber);
                boardInfo.setLEICode(LEICode);
                boardInfo.setBOM(BOM);
                /* 组装boardNeSlot和boardInfo */
                result.put(neSlot, boardInfo);

            }

        }
        return result;
    }

    /**
     * Holds the nine values parsed for one board. It is used only as a map value here, and it is
     * compared field by field.
     */
    static class TEBoardInfo
    {

        private String description;
        private String boardType;
        private String barCode;
        private String item;
        private String manufactured;
        private String vendorName;
        private String issueNumber;
        private String LEICode;
        private String BOM;


        /**
         * Combines all nine fields with the usual 31-multiplier scheme, counting a null field as
         * 0. This matches equals, which compares the same nine fields.
         */
        @Override
        public int hashCode()
        {
            final int prime = 31;
            int result = 1;
            result = prime * result + ((BOM == null) ? 0 : BOM.hashCode());
            result = prime * result + ((LEICode == null) ? 0 : LEICode.hashCode());
            result = prime * result + ((barCode == null) ? 0 : barCode.hashCode());
            result = prime * result + ((boardType == null) ? 0 : boardType.hashCode());
            result = prime * result + ((description == null) ? 0 : description.hashCode());
            result = prime * result + ((issueNumber == null) ? 0 : issueNumber.hashCode());
            result = prime * result + ((item == null) ? 0 : item.hashCode());
            result = prime * result + ((manufactured == null) ? 0 : manufactured.hashCode());
            result = prime * result + ((vendorName == null) ? 0 : vendorName.hashCode());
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
            // getClass() is compared instead of instanceof, so a subclass instance never equals a
            // TEBoardInfo.
            if (getClass() != obj.getClass())
            {
                return false;
            }
            TEBoardInfo other = (TEBoardInfo)obj;
            // Each field is compared with a null-safe check: two nulls are equal, and a null never
            // equals a non-null value.
            if (BOM == null)
            {
                if (other.BOM != null)
                {
                    return false;
                }
            }
            else if (!BOM.equals(other.BOM))
            {
                return false;
            }
            if (LEICode == null)
            {
                if (other.LEICode != null)
                {
                    return false;
                }
            }
            else if (!LEICode.equals(other.LEICode))
            {
                return false;
            }
            if (barCode == null)
            {
                if (other.barCode != null)
                {
                    return false;
                }
            }
            else if (!barCode.equals(other.barCode))
            {
                return false;
            }
            if (boardType == null)
            {
                if (other.boardType != null)
                {
                    return false;
                }
            }
            else if (!boardType.equals(other.boardType))
            {
                return false;
            }
            if (description == null)
            {
                if (other.description != null)
                {
                    return false;
                }
            }
            else if (!description.equals(other.description))
            {
                return false;
            }
            if (issueNumber == null)
            {
                if (other.issueNumber != null)
                {
                    return false;
                }
            }
            else if (!issueNumber.equals(other.issueNumber))
            {
                return false;
            }
            if (item == null)
            {
                if (other.item != null)
                {
                    return false;
                }
            }
            else if (!item.equals(other.item))
            {
                return false;
            }
            if (manufactured == null)
            {
                if (other.manufactured != null)
                {
                    return false;
                }
            }
            else if (!manufactured.equals(other.manufactured))
            {
                return false;
            }
            if (vendorName == null)
            {
                if (other.vendorName != null)
                {
                    return false;
                }
            }
            else if (!vendorName.equals(other.vendorName))
            {
                return false;
            }
            return true;
        }


        public String getDescription()
        {
            return description;
        }

        public String getBoardType()
        {
            return boardType;
        }

        public String getBarCode()
        {
            return barCode;
        }

        public String getItem()
        {
            return item;
        }

        public String getManufactured()
        {
            return manufactured;
        }

        public String getVendorName()
        {
            return vendorName;
        }

        public String getIssueNumber()
        {
            return issueNumber;
        }

        public String getLEICode()
        {
            return LEICode;
        }

        public String getBOM()
        {
            return BOM;
        }

        public void setDescription(String description)
        {
            this.description = description;
        }

        public void setBoardType(String boardType)
        {
            this.boardType = boardType;
        }

        public void setBarCode(String barCode)
        {
            this.barCode = barCode;
        }

        public void setItem(String item)
        {
            this.item = item;
        }

        public void setManufactured(String manufactured)
        {
            this.manufactured = manufactured;
        }

        public void setVendorName(String vendorName)
        {
            this.vendorName = vendorName;
        }

        public void setIssueNumber(String issueNumber)
        {
            this.issueNumber = issueNumber;
        }

        public void setLEICode(String lEICode)
        {
            LEICode = lEICode;
        }

        public void setBOM(String bOM)
        {
            BOM = bOM;
        }
    }

    /**
     * Value key made of an NE id and a slot id, so that lookups in fillBoarddInfo match entries
     * stored by handleBoardInfoOperation.
     */
    static class TEBoardNeSlot
    {

        private int neid;
        private int slotid;

        @Override
        public int hashCode()
        {
            final int prime = 31;
            int result = 1;
            // For neid 1 and slotid 2, result goes from 1 to 31*1+1 = 32 and then to 31*32+2 =
            // 994. Swapping the two values gives a different hash, 31*(31+2)+1 = 1024.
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
            if (getClass() != obj.getClass())
            {
                return false;
            }
            TEBoardNeSlot other = (TEBoardNeSlot)obj;
            // Two keys are equal only when both the NE id and the slot id match; equal keys
            // therefore also have the same hashCode.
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
     * 构造指定单板、指定包序号的BoardInfo查询操作
     *
     * @param neid
     *            int
     * @param slotID
     *            int
     * @param bagNum
     *            String
     *
     * @return Operation
     */
    private static Operation getOperation(int neid, int slotID, String bagNum)
    {

        // Each call gets a fresh template from the factory, so every packet query has its own
        // inputs and outputs.
        Operation operation = TECreateObjectFactory.getOperation(neid, NSCMD_CFG_GET_BDINFO);

        operation.getInput().getPart("slotID").setValue(String.valueOf(slotID));
        // bagNum is passed in as a string, so the caller decides the packet index text, such as
        // "0" or "1".
        operation.getInput().getPart("bagNum").setValue(bagNum);

        return operation;
    }

    /**
     * 拼接各个成功返回包中的bdDetailInfo
     *
     * @param neSlot
     *            TEBoardNeSlot
     * @param operationList
     *            ArrayList<Operation>
     * @return StringBuilder
     */
    private static StringBuilder parseBagOperationList(TEBoardNeSlot neSlot, ArrayList<Operation> operationList)
    {

        StringBuilder combined = new StringBuilder();

        // Packets are joined in list order, which is the order of their bag numbers.
        for (Operation operation : operationList)
        {

            Output output = operation.getOutput()[0];

            String code = output.getFault()[0].getCode();

            // A packet whose fault code is not "0" is skipped, so its text is simply missing from
            // the joined string and does not stop the others from being joined.
            if (!code.equals(String.valueOf(0)))
            {
                continue;
            }

            // A missing bdDetailInfo adds nothing, because the empty string is appended in its
            // place.
            String infoStr = (null == output.getPartValue("bdDetailInfo")) ? "" : output.getPartValue("bdDetailInfo");
            combined.append(infoStr);
        }

        return combined;
    }

    /**
     * 多包情况下逐包查询并拼接结果，发送失败时返回传入的stringBuilder
     *
     * @param bagTotal
     *            int
     * @param neSlot
     *            TEBoardNeSlot
     * @param stringBuilder
     *            StringBuilder
     *
     * @return StringBuilder
     */
    private static StringBuilder dealSeondPacketResult(int bagTotal, TEBoardNeSlot neSlot, StringBuilder stringBuilder)
    {
        /* 创建操作集合 */
        ArrayList<Operation> operationList = new ArrayList<Operation>(bagTotal);

        /* 包序号从0开始 */
        for (int i = 0; i < bagTotal; i++)
        {
            Operation oper = getOperation(neSlot.getNeid(), neSlot.getSlotid(), String.valueOf(i));
            operationList.add(oper);
        }

        /* 从指定NE获取对应信息 */
        int ret = TECommuNEMgr.getInstance().sendCommand(neSlot.getNeid(), operationList, 20, getSubFunc()).retCode;
        if (ret == 0)
        {
            // On success the builder passed in is replaced by a new one built from all packets. On
            // failure the first-packet text passed in is returned unchanged.
            stringBuilder = parseBagOperationList(neSlot, operationList);
        }
        return stringBuilder;
    }

    /**
     * 处理BoardInfo操作返回的字符串
     * 
     * @param infoString
     *            String
     * @return tempStrArr String[]
     */
    public static String[] handleString(String infoString)
    {
        // The text is split into lines on CRLF. A string with no CRLF is handled as one line, and
        // infoString must not be null.
        String[] infoStrArr = infoString.split("\r\n");
        // Every one of the nine positions starts as "/", so a key that never appears still yields
        // "/" rather than null.
        String[] tempStrArr = {"/", "/", "/", "/", "/", "/", "/", "/", "/"};
        String tempInfoStr = "";
        // The lines are scanned from last to first and each match overwrites the slot. When a key
        // appears twice, the earliest line is the one that remains.
        for (int i = infoStrArr.length - 1; i >= 0; i--)
        {
            tempInfoStr = infoStrArr[i];
            // Blank lines and lines starting with "/$" are skipped.
            if (tempInfoStr.equals("") || tempInfoStr.startsWith("/$"))
            {
                continue;
            }
            else
            {
                // Keys are matched by prefix, so "BoardTypeX=v" also fills position 0. Only the
                // text between the first and second '=' is kept, so "BoardType=a=b" gives "a", and
                // a line with nothing after '=' leaves "/".
                if (tempInfoStr.startsWith("BoardType") && tempInfoStr.split("=").length > 1)
                {
                    tempStrArr[0] = tempInfoStr.split("=")[1];
                }
                if (tempInfoStr.startsWith("BarCode") && tempInfoStr.split("=").length > 1)
                {
                    tempStrArr[1] = tempInfoStr.split("=")[1];
                }
                if (tempInfoStr.startsWith("Description") && tempInfoStr.split("=").length > 1)
                {
                    tempStrArr[2] = tempInfoStr.split("=")[1];
                }
                if (tempInfoStr.startsWith("Item") && tempInfoStr.split("=").length > 1)
                {
                    tempStrArr[3] = tempInfoStr.split("=")[1];
                }
                if (tempInfoStr.startsWith("Manufactured") && tempInfoStr.split("=").length > 1)
                {
                    tempStrArr[4] = tempInfoStr.split("=")[1];
                }
                if (tempInfoStr.startsWith("VendorName") && tempInfoStr.split("=").length > 1)
                {
                    tempStrArr[5] = tempInfoStr.split("=")[1];
                }
                if (tempInfoStr.startsWith("IssueNumber") && tempInfoStr.split("=").length > 1)
                {
                    tempStrArr[6] = tempInfoStr.split("=")[1];
                }
                // The key tested is "CLEICode", and its value goes into the LEICode position,
                // index 7.
                if (tempInfoStr.startsWith("CLEICode") && tempInfoStr.split("=").length > 1)
                {
                    tempStrArr[7] = tempInfoStr.split("=")[1];
                }
                if (tempInfoStr.startsWith("BOM") && tempInfoStr.split("=").length > 1)
                {
                    tempStrArr[8] = tempInfoStr.split("=")[1];
                }
            }
        }
        // Positions 0 to 8 hold board type, bar code, description, item, manufactured, vendor
        // name, issue number, LEI code and BOM, which is the order handleBoardInfoOperation reads
        // them in.
        return tempStrArr;
    }
}
