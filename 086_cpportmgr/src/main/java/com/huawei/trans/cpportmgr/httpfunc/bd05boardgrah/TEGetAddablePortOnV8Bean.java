/*
 * Supplies the port data a CP frame page uses when adding ports on a board, by overriding three
 * hooks of the inherited flow. getLogicPortList lists the port IDs of one slot read from the MO
 * service, skipping ports whose names start with Vp. buildModifyPara turns a requested port ID
 * into a row of portID, portType, speedLevel and portName. It first tries the pass-through path in
 * crTDPort when the NE slot supports the DYNPORT_MAYBE_GEPORT attribute, then reads the port from
 * the database, and finally falls back to the superclass. filterPortType drops signal type 24 for
 * some NE host versions, and the class relies on the inherited neid, slotId and boardtype fields.
 */
package com.huawei.trans.cpportmgr.httpfunc.bd05boardgrah;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.cpportmgr.TEServiceCenter;
import com.huawei.trans.cpportmgr.service.impl.TEPortServiceImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <一句话功能简述> CP框上创建端口(V8)
 */
public class TEGetAddablePortOnV8Bean extends TEGetAddablePortOnInterBean
{
    
    private final Logger logger = LoggerFactory.getLogger(TEGetAddablePortOnV8Bean.class);
    
    /**
     * Maps an upper-cased vendor type to the speedLevel string sent for pass-through ports; for
     * example a vendor type of 10ge becomes 10GE and yields "16390", and any other vendor type
     * yields null from get.
     */
    private static final Map<String, String> SPEED_STR2NUM = new HashMap<String, String>();
    
    static
    {
        SPEED_STR2NUM.put("GE", String.valueOf(16388));
        SPEED_STR2NUM.put("10GE", String.valueOf(16390));
    }
    
    /** {@inheritDoc} */
    @Override
    protected List<Integer> getLogicPortList(int ipAddr, String user, int neID, int slotID)
    {
        // The relative shelf and the NM slot are both derived from the same slot ID, and together
        // with neID they address the board whose ports are read.
        int subrackID = TEBoardUtil.getRelativeShelfID(slotID);
        
        int nmslotID = TEBoardUtil.getSlotIDFromSlot(neid, slotID);
        
        Result<List<TETransPort>> result =
            TEServiceCenter.getTEMOService().getPortBySlot(new TETransBoard(neID, subrackID, nmslotID));
        
        // Starts empty, so a failed or empty lookup returns an empty list rather than null.
        List<Integer> portList = new ArrayList<Integer>();
        if (result.isSucess() && result.getResultObj() != null)
        {
            List<TETransPort> teportList = result.getResultObj();
            for (TETransPort teport : teportList)
            {
                if (!teport.getEntName().startsWith("Vp")) // Vp开头的端口不做处理
                {
                    portList.add(teport.getPortid());
                }
            }
        }
        else
        {
            logger.info("TEGetAddablePortOnV8Bean getLogicPortList failed[" + neID + "," + slotID + "]");
        }
        
        return portList;
    }
    
    /** {@inheritDoc} */
    @Override
    protected RowParams buildModifyPara(int neid, RowParams rParams)
    {
        // slotId and boardtype are inherited fields, so they must already describe the board
        // before this hook runs; only portID comes from the request row.
        int portID = Integer.parseInt(rParams.getParam("portID").getValue());
        int subrackID = TEBoardUtil.getRelativeShelfID(Integer.parseInt(slotId));
        int nmslotID = TEBoardUtil.getSlotIDFromSlot(neid, Integer.parseInt(slotId));
        // The sub-slot is not in the request; it is the default sub-slot for this board type and
        // port number.
        int subSlotID =
            TEPortServiceImpl.getInstance().getPortDefaultSubSlotID(boardtype, Integer.parseInt(rParams.getParam("portID")
                .getValue()));
        TETransPort teport = new TETransPort(neid, subrackID, nmslotID, subSlotID, portID);
        
        // Only slots with this CP attribute can yield pass-through ports; when crTDPort finds one,
        // its row is returned and the database path below is skipped.
        if (TESpecialAttrMgr.getInstance().isCPSupport(neid,
            nmslotID,
            "TE_FUNC_CFG_OSN98_EOOCFG",
            "DYNPORT_MAYBE_GEPORT"))
        {
            RowParams tdRowParam = crTDPort(neid, nmslotID, teport);
            if (tdRowParam != null)
            {
                return tdRowParam;
            }
        }
        
        // Both the signal type and the stored port must be read successfully for the row to be
        // built here.
        Result<String> result = teport.getDynamicAttr("cSignalType");
        Result<TETransPort> portResult = TEServiceCenter.getTEMOService().getPortByNO(teport);
        
        if (portResult.isSucess() && result.isSucess())
        {
            RowParams rowParam = new RowParams();
            rowParam.addParam("portID", String.valueOf(teport.getPortid()));
            rowParam.addParam("portType", result.getResultObj());
            Result<Integer> levelResult = null;
            int portType = portResult.getResultObj().getPortType();
            // Port type 256 is treated as SDH and takes the board-type-specific dynamic level
            // lookup; every other type uses the general port level.
            if (isSDHport(portType))
            {
                levelResult = TEPortServiceImpl.getInstance().getDynSDHPortLevel(teport, boardtype);
            }
            else
            {
                levelResult = TEPortServiceImpl.getInstance().getPortLevel(teport);
            }
            if (levelResult.isSucess() && levelResult.getResultObj() != null)
            {
                rowParam.addParam("speedLevel", String.valueOf(levelResult.getResultObj()));
            }
            else
            {
                // A failed or null level is sent as the literal 0xFF rather than as a number.
                rowParam.addParam("speedLevel", "0xFF");
            }
            rowParam.addParam("portName", String.valueOf(portResult.getResultObj().getName()));
            return rowParam;
        }
        
        Result<?> realResult = portResult.isSucess() ? portResult : result;
        logger.error("TEGetAddablePortOnV8Bean failed to get port info from DB:" + realResult.toString());
        // Falls back to the superclass row when either read has failed.
        return super.buildModifyPara(neid, rParams);
    }
    
    /**
     * <一句话功能简述>将OSN9800S型号单板上对应的物理口判断为透传口
     * 
     * @param neid
     * @param nmslotID
     * @param teport
     * @return 透传口参数，不是透传口时返回null
     */
    private RowParams crTDPort(int neid, int nmslotID, TETransPort teport)
    {
        // Stays null unless the port is a pass-through port, which tells buildModifyPara to
        // continue with its normal path.
        RowParams rowParam = null;
        Result<TETransPort> result = TEServiceCenter.getTEMOService().getPortNoCheckSubCard(teport);
        // Only port type 1025 counts as pass-through here.
        if (result.isSucess() && result.getResultObj().getPortType() == 1025)
        {
            TETransPort transPort = result.getResultObj();
            rowParam = new RowParams();
            rowParam.addParam("portID", String.valueOf(transPort.getPortid()));
            // The port type sent is the attribute's configured value for this NE slot, not the
            // port's own type.
            rowParam.addParam("portType",
                TESpecialAttrMgr.getInstance().getCPAttrValue(neid,
                    nmslotID,
                    "TE_FUNC_CFG_OSN98_EOOCFG",
                    "DYNPORT_MAYBE_GEPORT"));
            rowParam.addParam("speedLevel", SPEED_STR2NUM.get(transPort.getVendorType().toUpperCase()));
            rowParam.addParam("portName", transPort.getName());
        }
        return rowParam;
    }
    
    /**
     * <一句话功能简述>是不是SDH端口
     * 
     * @param porttype
     * @return 是SDH端口时返回true
     */
    private boolean isSDHport(int porttype)
    {
        boolean isSDHport = false;
        // Only the code 256 returns true; every other port type code returns false.
        if (porttype == 256)
        {
            isSDHport = true;
        }
        return isSDHport;
    }
    
    /** {@inheritDoc} */
    @Override
    protected void filterPortType(int slotID, int portID, int boardType, List<Integer> signalList)
    {
        // The inherited filtering runs first, so this step only narrows its result further.
        super.filterPortType(slotID, portID, boardType, signalList);
        
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        // String.compareTo compares character by character, so the version bound is lexicographic,
        // not numeric; the filter applies when the host version starts with 5.111 and sorts before
        // the bound joined from 5, 111, 06 and 10.
        if (ne.getHostVersion().startsWith("5.111")
            && StringUtil.concatStringWithDot("5", "111", "06", "10").compareTo(ne.getHostVersion()) > 0)
        {
            // Removing through the iterator is what allows the list to change while it is being
            // looped over; every occurrence of signal type 24 is dropped, not just the first.
            Iterator<Integer> ite = signalList.iterator();
            while(ite.hasNext())
            {
                if (24 == ite.next())
                {
                    ite.remove();
                }
            }
        }
        
    }
}
