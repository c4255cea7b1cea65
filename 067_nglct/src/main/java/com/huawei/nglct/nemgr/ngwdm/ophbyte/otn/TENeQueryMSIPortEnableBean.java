/*
 * Builds MSI port-enable query operations for every board of an NE whose configuration model
 * defines OTN_SUPPORT_MSIOVERHEAD. Only ports in simplified mode are queried, with one operation
 * per path, or one per port when it has no paths. getOperation sets the inherited slotID before
 * building each board's operations, because getPortList may fall back to the logical ports of that
 * slot. sendMessage switches to batched sending for large lists.
 */
package com.huawei.nglct.nemgr.ngwdm.ophbyte.otn;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEBatchSendMessageBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;

/**
 * OTN_SUPPORT_MSIOVERHEAD Bean
 */
public class TENeQueryMSIPortEnableBean extends TEQueryMSIPortEnableBean
{
    private static final Logger LOGGER = TELogFactory.getNormalLogger();
    /* 液冷新特性模型MSI支持OverHead使能配置 */
    private static final String OTN_SUPPORT_MSIOVERHEAD = "OTN_SUPPORT_MSIOVERHEAD";

    /**
     * Lists longer than this go to the batch sender; 500 or fewer use the superclass send.
     */
    private static final int PATCH_NUM = 500;

    @Override
    public ArrayList<Operation> getOperation(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        Vector<TEBoard> boardList = ne.getBoardList();
        ArrayList<Operation> tmpList = new ArrayList<Operation>();
        for (TEBoard board : boardList)
        {
            TEGenCfgModel genCfgMode = TEGenCfgDataMgr.getInstance().getGenCfgMode(board.getBoardType());
            if (genCfgMode == null || genCfgMode.getAttrFromId(OTN_SUPPORT_MSIOVERHEAD) == null)
            {
                continue;
            }
            // slotID must be set before getOperationBySlotId, since getPortList reads this.slotID
            // for its fallback.
            slotID = board.getSlotID();
            // A fresh source operation is built for each board and then cloned once per port or
            // path.
            Operation operation = super.getSourceOperation(neid, subFunc, inputData, memeryData);
            List<Operation> operList = getOperationBySlotId(operation, slotID, board.getBoardType());
            tmpList.addAll(operList);
        }
        LOGGER.info("TENeQueryMSIPortEnableBean getOperation end {}", tmpList.size());
        return tmpList;
    }

    @Override
    public int sendMessage(int neid, ArrayList<Operation> operationList, int timeout)
    {
        if (operationList.size() > PATCH_NUM)
        {
            TENEBatchSendMessageBean batcher = new TENEBatchSendMessageBean();
            batcher.setTimeout(timeout);
            return batcher.sendMessageBatch(neid, operationList);
        }
        return super.sendMessage(neid, operationList, timeout);
    }

    @Override
    protected void handleMessageOwn()
    {

    }

    /**
     * 按槽位的各端口和路径创建查询操作
     * 
     * @param oper
     * @param slotID
     * @param bdType
     * @return
     */
    private ArrayList<Operation> getOperationBySlotId(Operation oper, int slotID, int bdType)
    {
        ArrayList<Integer> portList = getPortList(bdType);
        // getPortList returns null only when the board type has no configuration model, and such a
        // board yields no operations.
        if (portList == null)
        {
            return new ArrayList<Operation>();
        }
        ArrayList<Operation> tmpList = new ArrayList<Operation>();
        for (final int port : portList)
        {

            // Ports that do not support simplified mode get no query operation.
            if (TEOTNModelDataMgr.getInstance().isSupportSimpleModePort(bdType, port))
            {
                List<Integer> pathList = getPortParaPath(bdType, port);
                // With paths, each clone has slot, port and path set. Without paths, one clone per
                // port is made, and its path part keeps the value from the source operation.
                if (!pathList.isEmpty())
                {
                    for (final int pathid : pathList)
                    {
                        Operation curoper = (Operation)oper.clone();
                        curoper.getInput().getPart("slotid").setValue(String.valueOf(slotID));
                        curoper.getInput().getPart("port").setValue(String.valueOf(port));
                        curoper.getInput().getPart("path").setValue(String.valueOf(pathid));
                        tmpList.add(curoper);
                    }
                }
                else
                {
                    Operation curoper = (Operation)oper.clone();
                    curoper.getInput().getPart("port").setValue(String.valueOf(port));
                    curoper.getInput().getPart("slotid").setValue(String.valueOf(slotID));
                    tmpList.add(curoper);
                }
            }
        }
        return tmpList;
    }

    @Override
    public ArrayList<Integer> getPortList(final int bdType)
    {
        LOGGER.info("TENeQueryMSIPortEnableBean getPortList start {}", bdType);
        // The port attribute is searched in this order: OTN_SUPPORT_MSIPORTENABLE,
        // W32PORT_ATTR_AUTOMSIENABLE, then OTN_SUPPORT_MSIOVERHEAD. The first one found is used.
        TEGenCfgModel genCfgMode = TEGenCfgDataMgr.getInstance().getGenCfgMode(bdType);
        if (genCfgMode == null)
        {
            return null;
        }
        TEGenCfgAttribute cfgAttr = genCfgMode.getAttrFromId("OTN_SUPPORT_MSIPORTENABLE");
        if (cfgAttr == null)
        {
            cfgAttr = genCfgMode.getAttrFromId("W32PORT_ATTR_AUTOMSIENABLE");
        }
        
        // 再尝试MSI Overhead使能属性
        if (cfgAttr == null)
        {
            cfgAttr = genCfgMode.getAttrFromId(OTN_SUPPORT_MSIOVERHEAD);
        }
        
        // When no attribute is found, or the one found lists no ports, the logical port list of
        // the current slot is used instead.
        if (cfgAttr == null || cfgAttr.getPortList().isEmpty())
        {
            final ArrayList<Integer> portList =
                TEConfigurationDataMgr.getInstance().getLogicPortList(this.neid, this.slotID);
            LOGGER.info("TENeQueryMSIPortEnableBean getPortList {} portList {}", bdType, portList.size());
            return portList;
        }
        ArrayList<TEGenCfgPortAttribute> portList = cfgAttr.getPortList();
        ArrayList<Integer> tmpportList = new ArrayList<Integer>();
        // Duplicate ports are dropped and first-seen order is kept, so attribute ports 1, 1, 2
        // give [1, 2].
        for (TEGenCfgPortAttribute portAttr : portList)
        {
            if (!tmpportList.contains(portAttr.getPort()))
            {
                tmpportList.add(portAttr.getPort());
            }
        }
        LOGGER.info("TENeQueryMSIPortEnableBean getPortList {} tmpportList {}", bdType, tmpportList.size());
        return tmpportList;
    }
}
