/*
 * Answers a business request by listing, for one network element, every port that supports a named
 * attribute, with one output row per port. performBussinessProcess stores the NE id and reads
 * supportAttrName, resourceType and funDomainType from the first input row. Only when resourceType
 * is 2 does it call findPortResource. That method fetches a board-to-ports map from TEGenCfgModel,
 * orders the boards by slot, and emits a display name plus slot and port ids for each port. The
 * parsed values live in instance fields, so a value a request does not supply keeps whatever an
 * earlier call on the same instance set.
 */
package com.huawei.nglct.gencfg;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.gencfg.TEGenCfgModel;
import com.huawei.nglct.nelist.model.gencfg.TEGenCfgPortAttribute;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TECommonFindResourceBean implements TENEMgrInterface
{

    /**
     * Selector parsed from "resourceType". Only PORT_TYPE_RESOURCE (2) produces rows; any other
     * value returns an output that carries only the code-0 error message and no business params.
     */
    private int resourceType;

    private String attrName;
    
    private int funDomainType;

    private static final int BOARD_TYPE_RESOURCE = 1;

    private static final int PORT_TYPE_RESOURCE = 2;

    /**
     * NE id set at the start of each request and read by findPortResource and the slot-to-subrack
     * lookups.
     */
    private int neid;

    public TECommonFindResourceBean()
    {
    }

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        setNeid(neid);
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        // Only the first row is read, and an input with no rows throws
        // ArrayIndexOutOfBoundsException. Param index 0 of that row is skipped by the loop below.
        Param[] paramArr = rowParams[0].getParam();

        int len = paramArr.length;

        // 从第二个参数开始解析，第一个参数跳过
        for (int i = 1; i < len; i++)
        {
            // Names are compared case-sensitively, and if a name repeats, its last occurrence
            // wins.
            if (paramArr[i].getName().equals("supportAttrName"))
            {
                attrName = paramArr[i].getValue();
            }
            if (paramArr[i].getName().equals("resourceType"))
            {
                // parseInt throws NumberFormatException on a non-numeric value, and the exception
                // escapes this method.
                resourceType = Integer.parseInt(paramArr[i].getValue());
            }
            
            if (paramArr[i].getName().equals("funDomainType"))
            {
                funDomainType = Integer.parseInt(paramArr[i].getValue());
            }
            
        }

        Datainterface outputData = new Datainterface();

        // Set before the branch, so requests that produce no rows still carry the code-0 message.
        outputData
                .setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

        switch (resourceType)
        {
            case PORT_TYPE_RESOURCE:
                outputData
                        .setBussinessParams(findPortResource(attrName, funDomainType));
                break;

            default:
                break;
        }
        return outputData;
    }

    /**
     * @return 返回 neid
     */
    public int getNeid()
    {
        return neid;
    }

    /**
     * @param neid 要设置的 neid
     */
    public void setNeid(int neid)
    {
        this.neid = neid;
    }

    // 查找光口资源信息
    private BussinessParams findPortResource(String attrName, int funDomainType)
    {
        // Returned even when no board supports the attribute, giving an empty row set rather than
        // null.
        BussinessParams bussinessParams = new BussinessParams();
        // no1 board map,portlist 指定属性的端口

        Map<TEBoard, ArrayList<TEGenCfgPortAttribute>> mapAndPorts = TEGenCfgModel.getAllSupportPortListInNE(neid, attrName);
        RowParams rowparams = null;

        TEBoard board = null;
        TEGenCfgPortAttribute port = null;

        // 槽位号
        int slotId = -1;

        // Copies the map keys into a list because map iteration has no slot order. Sorting makes
        // the output rows follow ascending slot ID, e.g. boards in slots 7, 3 and 12 are emitted
        // as 3, 7, 12.
        Set<TEBoard> boards = mapAndPorts.keySet();
        List<TEBoard> boardList = new ArrayList<TEBoard>(boards);
        // 创建一个排序规则
        Comparator<TEBoard> boardCompara = new Comparator<TEBoard>()
        {
            public int compare(TEBoard o1, TEBoard o2)
            {
                // Subtraction-based ordering; it stays correct while slot IDs are small enough
                // that their difference cannot overflow int.
                return o1.getSlotID() - o2.getSlotID();
            }
        };
        
        // 按槽位号排序
        Collections.sort(boardList, boardCompara);
        Collections.sort(boardList, boardCompara);

        // no2 for board
        Iterator<TEBoard> boardIT = boardList.iterator();
        while (boardIT.hasNext())
        {
            board = boardIT.next();
            slotId = board.getSlotID();
            String boardName = board.getBoardName();
            // The raw slot ID is split into a subrack name and a slot number within that subrack
            // for display only; the raw slotId is still what goes back in the "slotId" column.
            String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotId);
            String slotIdStr = String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid, slotId));
            // Read back as a raw List, so each element is cast to TEGenCfgPortAttribute inside the
            // loop.
            List portList = mapAndPorts.get(board);

            // Boards mapped to a null or empty list contribute no rows.
            if (portList != null && !portList.isEmpty())
            {
                // no3 for port

                for (int i = 0; i < portList.size(); i++)
                {

                    // One RowParams per port, holding portname, slotId and portId in that order.
                    rowparams = new RowParams();
                    port = (TEGenCfgPortAttribute) portList.get(i);
                    // Chooses between a four-part and a three-part name. With subrack "S1", slot
                    // 3, board "B" and port name "P1" the result is "S1-3-B-P1"; without a subrack
                    // it is "3-B-P1".
                    if (subrackName != "")
                    {
                        // 如果有子架，端口名称格式为子架-槽位-板名-端口名
                        rowparams.addParam("portname",
                                subrackName
                                        + "-"
                                        + slotIdStr
                                        + "-"
                                        + boardName
                                        + "-"
                                        + TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid,slotId,board.getBoardType(),port.getPort(),funDomainType));
                    }
                    else
                    {
                        rowparams.addParam("portname",
                                slotIdStr
                                        + "-"
                                        + boardName
                                        + "-"
                                        + TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid,slotId,board.getBoardType(),port.getPort(),funDomainType));
                    }
                    rowparams.addParam("slotId", String.valueOf(slotId));
                    // portId is the numeric port index, while portname uses the PTN port name
                    // resolved for funDomainType.
                    rowparams.addParam("portId", String.valueOf(port.getPort()));
                    bussinessParams.addRowParams(rowparams);
                }
            }
        }

        return bussinessParams;

    }

    @Override
    public boolean isNeedOperationlog()
    {
        // Requests handled here write no operation log.
        return false;
    }

}
