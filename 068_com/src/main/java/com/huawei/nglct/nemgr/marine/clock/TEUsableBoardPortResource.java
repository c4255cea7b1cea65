/*
 * Describes the usable ports of one board or subboard (slot, board name, subboard, and the port ID
 * and port name lists) and offers static helpers for clock-source queries. getBoardPortList starts
 * from the ports configured for a board type and, for dynamic-port types, swaps the supported
 * dynamic ports for the slot's logical ports. constructQueryClockSourceOutput looks up the
 * opposite fiber ends of the clock sources, builds one output row per source, and, in integrated
 * status, puts an error row first when that lookup failed. Hashing uses slot and subboard;
 * equality also compares the board name.
 */
package com.huawei.nglct.nemgr.marine.clock;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.marine.clock.jni.TEGetOtherFiberEndAdapter;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class TEUsableBoardPortResource
{
    /**
     * The -1 defaults never survive construction, because the only constructor shown assigns every
     * field.
     */
    private int slotID = -1;
    
    private String boardName;
    
    private int subboardId = -1;
    
    private String subboardName;
    
    /**
     * Both lists are stored by reference, here and in the setters, so later changes the caller
     * makes to a list are visible through the getters.
     */
    private ArrayList portidList = null;
    
    private ArrayList portNameList = null;
    
    private static final int HASHCODE_MULTIPLIED = 37;

    private static final int HASHCODE_INITVALUE = 17;
    
    public TEUsableBoardPortResource(int slotID, String boardName, int subboardId, String subboardName, ArrayList portidList, ArrayList portNameList)
    {
        this.slotID = slotID;
        this.boardName = boardName;
        this.subboardId = subboardId;
        this.subboardName = subboardName;
        this.portidList = portidList;
        this.portNameList = portNameList;
    }
    
    /**
     * Passes ClockUtil.clockSourceCfgFile and -1 straight through; all the work happens in
     * ClockUtil.
     */
    public static ArrayList getClockSourceResList(int neID)
    {
        return ClockUtil.getClockSourceResList(neID, ClockUtil.clockSourceCfgFile,-1);
    }
    
    /**
     * Returns null for a null board; otherwise returns the list object the configuration manager
     * gave back, after editing it for dynamic-port board types.
     */
    public static ArrayList getBoardPortList(int neID, TEBoard board)
    {
        if (null == board)
        {
            return null;
        }

        ArrayList existPortList = null;
        int boardType = board.getBoardType();
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        existPortList = mgr.getBoardPortList(neID, boardType);
        // Removal runs before addition, so a logical port that is also a supported dynamic port
        // stays in the list; e.g. configured [1,2,3], dynamic [2,3], logical [7] gives [1,7].
        if (mgr.isDynPortBoardType(neID, boardType))
        {
            existPortList.removeAll(
                mgr.getSupportedDynPortList(neID, boardType));
            existPortList.addAll(mgr.getLogicPortList(neID, board.getSlotID()));
        }
        return existPortList;
    }
    
    /**
     * Every element of clockSourceList must be a TEClockSource or the cast in the loop throws; the
     * opposite-end lookup runs before any row is built, and its result is checked only after all
     * rows exist.
     */
    public static Datainterface constructQueryClockSourceOutput(int neID,
        ArrayList clockSourceList, String user, String ipAddress)
    {
        /* 获取其他光纤端，并解析返回结果 */
        TEErrInfoReturn errInfoRet = TEGetOtherFiberEndAdapter.getOtherEnd(
            clockSourceList);

        Datainterface outputData = new Datainterface();
        /* 构造输出对象 */
        BussinessParams bussinessParams = new BussinessParams();
        // Each source adds eleven parameters to its row, in a fixed order, with the opposite fiber
        // end last.
        int size = clockSourceList.size();
        for (int i = 0; i < size; i++)
        {
            TEClockSource res = (TEClockSource) clockSourceList.get(i);
            RowParams rowParams = new RowParams();
            Param param = null;
            
            // Numbers become strings by concatenation with ""; for portName this also turns null
            // into the text "null", whereas boardName and subBoardName pass through as they are.
            param = new Param("slotid", "" + res.getSlotID());
            rowParams.addParam(param);

            param = new Param("boardName", res.getBoardName());
            rowParams.addParam(param);

            param = new Param("subslotid", "" + res.getSubboardId());
            rowParams.addParam(param);

            param = new Param("subBoardName", res.getSubboardName());
            rowParams.addParam(param);

            param = new Param("portid", "" + res.getPortID());
            rowParams.addParam(param);

            param = new Param("portName", "" + res.getPortName());
            rowParams.addParam(param);

            param = new Param("clockSourceType", "" + res.getClockSourceType());
            rowParams.addParam(param);

            param = new Param("clockid", "" + res.getSourceID());
            rowParams.addParam(param);

            param = new Param("clockidhex", res.getSourceIDHexStr());
            rowParams.addParam(param);
            // The subrack name must be non-null, because equals is called on it below.
            String subrack = TEBoardUtil.getSubrackNameFromSlot(neID, res.getSlotID());
            String clockName = ClockUtil.getClockName(res, neID);
            param = new Param("clockname", clockName);
            // The clock name gets the subrack as a prefix only when a subrack name exists and the
            // outer source number is "-1"; e.g. subrack "S1" and clock "X" give "S1-X", and an
            // outer source "2" keeps "X".
            if(!subrack.equals("")&& res.getOuterSourceNo().equals("-1"))
            {
                param = new Param("clockname", subrack+"-"+clockName);
            }
            
            rowParams.addParam(param);
            
            param = new Param("subrackname", subrack);
            rowParams.addParam(param);

            /* 构造其他光纤端 */
            rowParams.addParam("otherfiberend", res.getOtherFiberEnd());

            bussinessParams.addRowParams(rowParams);
        }
        outputData.setBussinessParams(bussinessParams);

        // A default message built from code 0 is set first; errMsg below is that same object and
        // is modified in place.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));

        /* 如果有错误则设置错误信息 */
        ErrorMessage errMsg = outputData.getErrorMessage();
        
        // Errors are reported only in integrated status and only when the lookup result is
        // nonzero; otherwise the code-0 message stands.
        if (TESysManagerBean.getInstance().isIntegratedStatus()
                && (0 != errInfoRet.getResult()))
        {
            errMsg.setErrorcode(String.valueOf(1));
            RowParams rowparams = new RowParams();
            List<RowErrors> rowErrorList = new ArrayList<RowErrors>();
            rowErrorList.addAll(TEGetOtherFiberEndAdapter.contructErrorMessage(neID, errInfoRet));
            for (RowErrors rowError : rowErrorList)
            {
                rowparams.addRowErrors(rowError);
            }
            // Inserting at index 0 places the error row ahead of every clock-source row in the
            // output.
            outputData.getBussinessParams().addRowParams(0, rowparams);
        }

        return outputData;
    }
    
    /**
     * @param slotID
     *            the slotID to set
     */
    public void setSlotID(int slotID)
    {
        this.slotID = slotID;
    }

    /**
     * @param name
     *            the boardName to set
     */
    public void setBoardName(String name)
    {
        this.boardName = name;
    }

    /**
     * @param portidList
     *            the portidList to set
     */
    public void setPortidList(ArrayList portidList)
    {
        this.portidList = portidList;
    }

    /**
     * @param portNameList
     *            the portNameList to set
     */
    public void setPortNameList(ArrayList portNameList)
    {
        this.portNameList = portNameList;
    }
    
    /**
     * 
     * @return the slotID
     */
    public int getSlotID()
    {
        return slotID;
    }
    
    /**
     * 
     * @return the boardName
     */
    public String getBoardName()
    {
        return boardName;
    }

    /**
     * @return the subslotID
     */
    public int getSubslotID()
    {
        return subboardId;
    }
    
    /**
     * @return the subboardName
     */
    public String getSubboardName()
    {
        return subboardName;
    }
    
    /**
     * 
     * @return the portidList
     */
    public ArrayList getPortidList()
    {
        return portidList;
    }
    
    /**
     * 
     * @return the portNameList
     */
    public ArrayList getPortNameList()
    {
        return portNameList;
    }
    
    @Override
    public int hashCode()
    {
        // Mixes only slot and subboard, which matches equals because equal objects always share
        // both; e.g. slot 3, subboard 1 gives 17*37+3=632, then 632*37+1=23385.
        int result = HASHCODE_INITVALUE;

        result = HASHCODE_MULTIPLIED * result + this.slotID;
        result = HASHCODE_MULTIPLIED * result + this.subboardId;

        return result;
    }

    @Override
    public boolean equals(Object o)
    {
        // The instanceof check rejects null and accepts subclasses.
        if (!(o instanceof TEUsableBoardPortResource))
        {
            return false;
        }

        TEUsableBoardPortResource resource = (TEUsableBoardPortResource) o;

        // Slot, subboard and board name decide equality; the port lists are ignored.
        int slotCompare = (this.slotID - resource.slotID);
        if (0 != slotCompare)
        {
            return false;
        }

        if (0 != (this.subboardId - resource.subboardId))
        {
            return false;
        }
        
        // this.boardName must be non-null here; a null on the other side simply makes the result
        // false.
        if (!(this.boardName.equals(resource.boardName)))
        {
            return false;
        }

        return true;
    }
}
