/*
 * Keeps TEV8AttrsCache in step with board and port changes reported for V8 NEs. Every notification
 * turns the subrack and slot into one big-slot ID with TEBoardUtil.neToSlotIDNM and updates or
 * removes cache entries under that NE, slot and port. initBoardPortsDynAttrsForV8 fills the cache
 * for a whole board: it builds one query per command name in qxOpers, sends them together through
 * TECommuNEMgr, and on success handleRet parses each reply into PORT_* attributes. Board-level
 * values are stored under port 0.
 */
package com.huawei.nglct.nemgr.cache;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.elecmod.TEV8OtnDynAttrsForElecStructEnum;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.basemoadapter.service.IMODynAttrsService;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;

/**
 * <br>
 * <p>
 * Title: TEMODynAttrsServiceImpl<br>
 * <p>
 * Description: Keeps the V8 dynamic attributes cache up to date.<br>
 * <p>
 * 
 */
public class TEMODynAttrsServiceImpl implements IMODynAttrsService
{
    /**
     * Filled once in the static block; handleRet maps each of these four names to one cache
     * attribute.
     */
    private static final List<String> qxOpers = new ArrayList<String>();

    static
    {
        qxOpers.add("NSCMD_CFG_GET_PORTMODE");
        qxOpers.add("NSCMD_CFG_GET_ODU_TSMODE");
        qxOpers.add("NSCMD_CFG_GET_OXUCNSPEEDMODE");
        qxOpers.add("NSCMD_CFG_GET_PAYLOADTYPE");
    }

    /**
     * 按大槽位号更新端口信号到缓存中。
     */
    public void portSignalChangeNotify(int devID, int subrackID, int slotID, int subCard, int portID, int signal)
    {

        // The cache is keyed by big slot, so subrack and slot are merged before the update.
        TEV8AttrsCache.getInstance().updatePortSignal(devID, TEBoardUtil.neToSlotIDNM(subrackID, slotID), portID,
            signal);
    }

    @Override
    public void bdmodeChangeNotify(int devID, int subrackID, int slotID, int bdmode)
    {
        // The board work mode is stored under port 0, the same slot the board-wide queries use.
        TEV8AttrsCache.getInstance().updateDynAttr(devID, TEBoardUtil.neToSlotIDNM(subrackID, slotID), 0,
            TEV8OtnDynAttrsForElecStructEnum.BOARD_WORKMODE, bdmode);

    }

    @Override
    public void removeBDAllAttrsCache(int devID, int subrackID, int slotID)
    {
        // Drops every cached attribute of the board in one call.
        int bigSlot = TEBoardUtil.neToSlotIDNM(subrackID, slotID);
        TEV8AttrsCache.getInstance().removeAttrsCacheByBoard(devID, bigSlot);

    }

    /**
     * Same slot conversion as the board case; only entries of the given port are removed.
     */
    public void removePortAllAttrsCache(int devID, int subrackID, int slotID, int portID)
    {
        int bigSlot = TEBoardUtil.neToSlotIDNM(subrackID, slotID);
        TEV8AttrsCache.getInstance().removeAttrsCacheByPort(devID, bigSlot, portID);

    }

    public void initBoardPortsDynAttrsForV8(int neid, int subrackID, int slotID)
    {
        // Operations for which getBoardLevPortAttrsOper returns null are left out of the batch.
        ArrayList<Operation> operList = new ArrayList<Operation>();
        Operation oper = null;
        int bigslot = TEBoardUtil.neToSlotIDNM(subrackID, slotID);
        for (String attr : qxOpers)
        {
            oper = this.getBoardLevPortAttrsOper(neid, bigslot, attr);
            if (oper != null)
            {
                operList.add(oper);
            }
        }
        // Nothing is sent when no operation was built.
        if (!operList.isEmpty())
        {
            // handleRet reads the outputs back from these same Operation objects, and only when
            // retCode is 0; other codes leave the cache unchanged.
            OperationResult ret = TECommuNEMgr.getInstance().sendCommand(neid, operList, 20, null);
            if (ret.retCode == 0)
            {
                this.handleRet(neid, bigslot, operList);
            }
        }

    }

    /**
     * <br>
     * <p>
     * getBoardLevPortAttrsOper
     * <p>
     * @param neid
     * @param bigslot
     * @param attr
     * @return Operation
     */
    private Operation getBoardLevPortAttrsOper(int neid, int bigslot, String attr)
    {
        // The whole board is queried at once by setting port, and path where the template has it,
        // to 0.
        Operation oper = TECreateObjectFactory.getOperation(neid, attr);
        oper.getInput().setPartValue("slotid", String.valueOf(bigslot));
        //创建规格默认给1，这里单盘管理 到端口等级 目前都置为0
        oper.getInput().setPartValue("port", String.valueOf(0));
        // The path part is set only when the operation template defines it.
        if (oper.getInput().getPart("path") != null)
        {
            oper.getInput().setPartValue("path", String.valueOf(0));
        }
        return oper;
    }

    /**
     * <br>
     * <p>
     * handleRet
     * <p>
     * @param neid
     * @param bigslot
     * @param operList
     */
    @SuppressWarnings("unchecked")
    private void handleRet(int neid, int bigslot, ArrayList<Operation> operList)
    {

        // getNE may return null; that case, a non-V8 host version, or a missing IMODynAttrsService
        // all end the method before any cache update.
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        IMODynAttrsService service = null;
        // 这里直接取，有可能为空的哦
        if (ne != null && TESysManagerBean.getInstance().isV8Ver(ne.getHostVersion()))
        {
            BundleContext bundleContext = FrameworkUtil.getBundle(TETransPort.class).getBundleContext();
            ServiceReference reference = bundleContext.getServiceReference(IMODynAttrsService.class.getName());
            if (reference != null)
            {
                service = (IMODynAttrsService) bundleContext.getService(reference);
            }
        }

        if (service == null)
        {
            return;
        }

        for (Operation oper : operList)
        {
            // Only the fault code of the first output decides whether the operation is used; a
            // nonzero code skips all of its outputs.
            int opcode = Integer.parseInt(oper.getOutput(0).getFault(0).getCode());
            if (opcode == 0)
            {
                for (Output out : oper.getOutput())
                {
                    TEV8OtnDynAttrsForElecStructEnum tmp = null;
                    // The value is the last part of each output and the port comes from its "port"
                    // part; an output with port "3" and last part "2" caches value 2 for port 3 of
                    // bigslot.
                    int val = Integer.parseInt(out.getPart(out.getPartCount() - 1).getValue());
                    int port = Integer.parseInt(out.getPartValue("port"));
                    if (oper.getName().equals("NSCMD_CFG_GET_PORTMODE"))
                    {
                        tmp = TEV8OtnDynAttrsForElecStructEnum.PORT_WORKMODE;
                    }
                    else if (oper.getName().equals("NSCMD_CFG_GET_ODU_TSMODE"))
                    {
                        tmp = TEV8OtnDynAttrsForElecStructEnum.PORT_TS_MODE;
                    }
                    else if (oper.getName().equals("NSCMD_CFG_GET_OXUCNSPEEDMODE"))
                    {
                        tmp = TEV8OtnDynAttrsForElecStructEnum.PORT_OXUCN_MODE;
                    }
                    else if (oper.getName().equals("NSCMD_CFG_GET_PAYLOADTYPE"))
                    {
                        tmp = TEV8OtnDynAttrsForElecStructEnum.PORT_PAYLOAD_TYPE;
                    }
                    // A name outside the four known commands leaves tmp null and nothing is
                    // cached.
                    if (tmp != null)
                    {
                        TEV8AttrsCache.getInstance().updateDynAttr(neid, bigslot, port, tmp, val);
                    }
                }
            }
        }

    }
}
