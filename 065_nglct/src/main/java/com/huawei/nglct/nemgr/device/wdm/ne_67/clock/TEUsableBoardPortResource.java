/*
 * Holds one slot's board, sub-board and port lists as a value object, and supplies static helpers
 * for clock-source work on a network element. getBoardPortList decides which ports a board offers.
 * For board types the configuration manager marks as dynamic, it asks the element through
 * getExistPortList; otherwise, or when that query yields nothing, it falls back to the static list
 * from TEConfigurationDataMgr. constructQueryClockSourceOutput turns a list of TEClockSource
 * objects into a Datainterface table with one row per source.
 */
package com.huawei.nglct.nemgr.device.wdm.ne_67.clock;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEUsableBoardPortResource
{
    /*槽位号*/
    private int slotID = -1;
    
    /*单板名称*/
    private String boardName;
    
    /*子板卡id */
    private int subboardId = -1;
    
    /*子板卡名字*/
    private String subboardName;
    
    /*该槽位上端口id*/
    private ArrayList<?> portidList = null;
    
    /*该槽位上端口名称*/
    private ArrayList<?> portNameList = null;

    /**
     * Multiplier and seed for the two-step fold in hashCode.
     */
    private static final int HASHCODE_MULTIPLIED = 37;
    
    private static final int HASHCODE_INITVALUE = 17;
    
    public TEUsableBoardPortResource(int slotID, String boardName, int subboardid,
        String subboardName, ArrayList<?> portidList, ArrayList<?> portNameList)
    {
        // All fields are assigned directly, so null names or lists are accepted and handed back
        // unchanged by the getters.
        this.slotID = slotID;
        this.boardName = boardName;
        this.subboardId = subboardid;
        this.subboardName = subboardName;
        this.portidList = portidList;
        this.portNameList = portNameList;
    }

    /**
     * 获取网元下的所有时钟源资源
     * 
     * @param neID
     * @return ArrayList<TEClockSource>
     */
    public static ArrayList<TEClockSource> getClockSourceResList(int neID)
    {

        // Delegates entirely to ClockUtil, passing its clock-source configuration file and -1 as
        // the last argument.
        return ClockUtil.getClockSourceResList(neID,
            ClockUtil.clockSourceCfgFile, -1);
    }

    /**
     * 功能描述: 获取单板的入行类端口列表
     * 
     * @param neID Integer
     * @param board TEBoard
     * @return ArrayList<Integer>
     */
    public static ArrayList<Integer> getBoardPortList(int neID, TEBoard board)
    {

        // A null board gives null rather than an empty list, so callers must test for null as well
        // as for emptiness.
        if (null == board)
        {
            return null;
        }
        int boardType = board.getBoardType();

        ArrayList<Integer> existPortList = null;

        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();

        //如果单板支持动态端口映射，则获取存在的端口，若获取成功返回
        if (mgr.isDynPortBoardType(neID, boardType))
        {
            // For dynamic-port board types this asks the element for the ports actually present in
            // the board's slot.
            existPortList = getExistPortList(neID, board.getSlotID(), "0");
        }

        //存在接口则采用动态接口映射
        //未获取成功的则依然采用静态接口映射
        if (null != existPortList && !existPortList.isEmpty())
        {
            return existPortList;
        }

        // Reached when the board type is static, or when the dynamic query failed or found no
        // ports, since getExistPortList reports both as an empty list.
        return mgr.getBoardPortList(neID, boardType);

    }

    public static ArrayList<Integer> getExistPortList(int neID, int slotID,
        String invalid_subSoltID)
    {

        try
        {
            // Builds the request from the element's QX description; any exception from here on,
            // including a send failure, is caught below and yields an empty list.
            Definitions definitions = TECreateObjectFactory
                .parseQxDesFile(neID);

            Operation oper = definitions
                .getOperation("NSCMD_CFG_GET_PORT");

            oper.getInput().setPartValue("slotID",
                String.valueOf(slotID));
            oper.getInput()
                .setPartValue("portID", "0");

            ArrayList<Operation> operationList = new ArrayList<Operation>();
            operationList.add(oper);

            ArrayList<Integer> returnList = new ArrayList<Integer>();

            // Sent with 10 as the last argument; only retCode is read, and a non-zero code leaves
            // returnList empty.
            int result = TENECommMgr.getInstance().sendCommand(neID,
                operationList, 10).retCode;

            if (result == 0)
            {
                Operation tmpOper = operationList.get(0);

                for (Output output : tmpOper.getOutput())
                {
                    // Keeps only outputs whose first fault code is "0"; e.g. replies for ports 1,
                    // 2 and 3, where port 2 carries a non-zero fault, yield [1, 3].
                    if (String
                        .valueOf(0)
                        .equals(output.getFault(0).getCode()))
                    {

                        // A non-numeric portID makes Integer.valueOf throw, and the catch then
                        // returns an empty list, dropping ports already collected.
                        returnList.add(Integer.valueOf(output
                            .getPartValue("portID")));
                    }
                }
            }

            return returnList;
        }
        catch (Exception e)
        {
            // Failures are not passed on; an empty list looks the same as a board with no ports.
            return new ArrayList<Integer>();
        }
    }

    /**
     * 构建时钟源查询输出结果
     * 
     * @param neID
     * @param clockSourceList
     * @param user
     * @param ipAddress
     * @return Datainterface
     */
    public static Datainterface constructQueryClockSourceOutput(int neID,
        ArrayList<TEClockSource> clockSourceList, String user, String ipAddress)
    {
        // A null clockSourceList throws at size(). An empty list still produces a table with no
        // rows, and the message is still set.
        Datainterface outputData = new Datainterface();

        BussinessParams bussinessParams = new BussinessParams();

        int size = clockSourceList.size();

        for (int i = 0; i < size; i++)
        {
            TEClockSource res = clockSourceList.get(i);

            RowParams rowParams = new RowParams();
            Param param = null;
            // Numbers become text by concatenation with "", as does portName, so a null port name
            // appears as "null"; boardName and subBoardName are passed through as returned.
            param = new Param("slotid", "" + res.getSlotID());

            rowParams.addParam(param);

            param = new Param("boardName",
                res.getBoardName());
            rowParams.addParam(param);

            param = new Param("subslotid", ""
                + res.getSubboardId());

            rowParams.addParam(param);

            param = new Param("subBoardName",
                res.getSubboardName());
            rowParams.addParam(param);
            param = new Param("portid", "" + res.getPortID());

            rowParams.addParam(param);
            param = new Param("portName", ""
                + res.getPortName());
            rowParams.addParam(param);

            param = new Param("clockSourceType", ""
                + res.getClockSourceType());
            rowParams.addParam(param);

            param = new Param("clockid", ""
                + res.getSourceID());
            rowParams.addParam(param);
            // 时钟源ID的16进制显示
            param = new Param("clockidhex", res
                .getSourceIDHexStr());
            rowParams.addParam(param);

            // Looked up for each row because sources may sit in different subracks; an empty
            // string means the slot has no subrack name.
            String subrack = TEBoardUtil.getSubrackNameFromSlot(neID, res
                .getSlotID());

            String clockName = ClockUtil.getClockName(res, neID);

            param = new Param("clockname", clockName);

            // 有子架且外时钟源编号为-1时，时钟名称增加子架号信息
            if (!subrack.equals("") && res.getOuterSourceNo().equals(-1 + ""))
            {
                // Replaces the plain name only when a subrack exists and the outer source number
                // is the text "-1". For example, subrack "2" and name "X" give "2-X"; otherwise
                // "X" stays.
                param = new Param("clockname", subrack + "-" + clockName);
            }

            rowParams.addParam(param);

            bussinessParams.addRowParams(rowParams);
        }

        outputData.setBussinessParams(bussinessParams);

        // The message always uses code 0, whatever the rows contain.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID,
            0));

        return outputData;
    }
    
    /**
     * 功能描述: 设置端口id
     * @param portidList
     *            The portidList to set.
     */
    public void setPortidList(ArrayList<?> portidList)
    {
        this.portidList = portidList;
    }

    /**
     * 功能描述: 设置端口名字
     * @param portNameList
     *            The portNameList to set.
     */
    public void setPortNameList(ArrayList<?> portNameList)
    {
        this.portNameList = portNameList;
    }

    /**
     * 功能描述: 获取子板卡id
     * @return Returns the subboardId.
     */
    public int getSubslotID()
    {
        return subboardId;
    }

    /**
     * 功能描述: 获取入行类端口列表
     * @return Returns the portidList.
     */
    public ArrayList<?> getPortidList()
    {
        return this.portidList;
    }

    /**
     * 功能描述: 获取接口名字列表
     * @return Returns the portNamelist.
     */
    public ArrayList<?> getPortNameList()
    {
        return portNameList;
    }

    @Override
    public int hashCode()
    {
        // Folds only slotID and subboardId, both of which equals also requires to match, so equal
        // objects hash alike. For example, slot 3 and sub-board 1 give 37*17+3 = 632, then
        // 37*632+1 = 23385.
        int result = HASHCODE_INITVALUE;

        result = (HASHCODE_MULTIPLIED) * result + slotID;

        result = (HASHCODE_MULTIPLIED) * result + subboardId;

        return result;
    }

    /**
     * Matches on slot, sub-board and board name, ignoring the sub-board name and the port lists;
     * this object's boardName must not be null, since equals is called on it.
     */
    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof TEUsableBoardPortResource))
        {
            return false;
        }
        TEUsableBoardPortResource resource = (TEUsableBoardPortResource) o;
        int slotCompare = slotID - resource.slotID;
        if (0 != slotCompare)
        {
            return false;
        }
        if (0 != (subboardId - resource.subboardId))
        {
            return false;
        }
        if (!boardName.equals(resource.boardName))
        {
            return false;
        }

        return true;
    }

    public int getSlotID()
    {
        return slotID;
    }

    public void setSlotID(int slotID)
    {
        // Changing the slot of an object already stored in a hashed collection changes its hash,
        // so the collection can no longer find it.
        this.slotID = slotID;
    }

    public String getBoardName()
    {
        return boardName;
    }

    public void setBoardName(String boardName)
    {
        this.boardName = boardName;
    }

    public String getSubboardName()
    {
        return subboardName;
    }
}
