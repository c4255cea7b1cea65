/*
 * Queries PTP port status for elements that expose more per-port attributes, reusing the base
 * class's port collection, enable pre-query, local answer and port-name rewrite.
 * performBussinessProcess gathers ports before reading the input row and has no TC branch, so
 * every device query goes through constructOperationList. That method calls the overridden
 * convertOperationList for each enabled port, which queues a longer set of detail queries, some
 * depending on element attributes and host version. A fixed list of five error codes replaces the
 * inherited filter list.
 */
package com.huawei.nglct.nemgr.sdh.clockptp;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * <p>
 * Description: 查询PTP端口状态信息业务类，在基类查询之外增加VLAN优先级、步长、端口模式、1588OH等查询
 * </p>
 */
public class TEQueryPortStatusForSmartBean extends TEQueryPortStatusBean
{
    @Override
    public Datainterface performBussinessProcess(final int pneid, final SubFunc psubfunc, final Datainterface pinputData,
        final Datainterface pmemeryData, final String puser, final String pipfrom)
    {
        // The inherited neid, subfunc and inputData are set before getEtherPort runs, because it
        // reads neid.
        neid = pneid;

        subfunc = psubfunc;

        inputData = pinputData;

        outputData = new Datainterface();
        // 获取可用端口
        if (0 != getEtherPort())
        {
            // Ports are collected before the input row is touched, so an element with an empty
            // board list is answered with the code 0 message at once.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }

        RowParams rowparam = inputData.getBussinessParams().getRowParams(0);

        operationList = new ArrayList();
        // workmode is stored, but unlike in the base class it does not choose a branch here.
        workMode = rowparam.getParam("workmode").getValue();
        isFromNE = rowparam.getParam("isFromNE").getValue();

        // An isFromNE of "1" answers from configuration data through the inherited
        // constructResult, with no device access and no logging.
        if (isFromNE.equals(ISNOT_FORMNE))
        {
            constructResult();
            return outputData;
        }
        // Every working mode, TC and TCOC included, goes through the PTP-enable pre-query, which
        // reaches this class's convertOperationList for each enabled port.
        constructOperationList(psubfunc);

        if (null != operationList && !operationList.isEmpty())
        {
            // Only a result of 0 leads to handleMessage. Any other result becomes the error
            // message, and logging still follows when it is required.
            int result = sendMessage(pneid, psubfunc);
            if (0 == result)
            {
                handleMessage(pneid, operationList, psubfunc);
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }

            if (isNeedOperationlog())
            {
                writeLog(pneid, subfunc, inputData, puser, pipfrom, outputData);
            }
            return outputData;
        }

        // Reached when no port was usable or enabled, or when the pre-query batch failed; nothing
        // is sent or logged.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        return outputData;
    }

    /**
     * Queues the following for one enabled port, in this order: VLAN, VLAN priority, message
     * format, port state, real state, step, BKSID, port mode and PTP port status. After those come
     * 1588OH enable, ACR enable and three profile queries, each only when its condition holds.
     * Every query shares the slotid, subslotid and port taken from the enable reply.
     */
    @Override
    protected void convertOperationList(final int pneid, final String pslotid, final String psubslotid,
        final String pport)
    {
        // 查询端口VLAN
        Operation operationSmart = TECreateObjectFactory.getOperation(pneid, "NSCMD_CFG_GET_PTPPORTVLAN");
        // 设置输入参数
        Input input = operationSmart.getInput();
        input.setPartValue("slotid", pslotid);
        input.setPartValue("subslotid", psubslotid);
        input.setPartValue("port", pport);
        operationList.add(operationSmart);

        // 查询VLAN优先级
        operationSmart =
            TECreateObjectFactory.getOperation(pneid, "NSCMD_CFG_GET_PTPPORT_VLANPRIORITY");
        // 设置输入参数
        input = operationSmart.getInput();
        input.setPartValue("slotid", pslotid);
        input.setPartValue("subslotid", psubslotid);
        input.setPartValue("port", pport);
        operationList.add(operationSmart);

        // 查询报文格式
        operationSmart = TECreateObjectFactory.getOperation(pneid, "NSCMD_CFG_GET_PTPMSGFORMAT");
        input = operationSmart.getInput();
        input.setPartValue("slotid", pslotid);
        input.setPartValue("subslotid", psubslotid);
        input.setPartValue("port", pport);
        operationList.add(operationSmart);

        // 查询端口状态
        operationSmart = TECreateObjectFactory.getOperation(pneid, "NSCMD_CFG_GET_PTPPORTSTATE");
        input = operationSmart.getInput();
        input.setPartValue("slotid", pslotid);
        input.setPartValue("subslotid", psubslotid);
        input.setPartValue("port", pport);
        operationList.add(operationSmart);

        // 查询端口真实状态
        operationSmart = TECreateObjectFactory.getOperation(pneid, "NSCMD_CFG_GET_PTPPORTREALSTATE");
        input = operationSmart.getInput();
        input.setPartValue("slotid", pslotid);
        input.setPartValue("subslotid", psubslotid);
        input.setPartValue("port", pport);
        operationList.add(operationSmart);

        // 查询步长
        operationSmart = TECreateObjectFactory.getOperation(pneid, "NSCMD_CFG_GET_PTP_STEP");
        input = operationSmart.getInput();
        input.setPartValue("slotid", pslotid);
        input.setPartValue("subslotid", psubslotid);
        input.setPartValue("port", pport);
        operationList.add(operationSmart);

        // 查询BKSID
        operationSmart = TECreateObjectFactory.getOperation(pneid, "NSCMD_CFG_GET_GETBKSID");
        input = operationSmart.getInput();
        input.setPartValue("slotid", pslotid);
        input.setPartValue("subslotid", psubslotid);
        input.setPartValue("port", pport);
        operationList.add(operationSmart);

        // 查询端口模式
        operationSmart = TECreateObjectFactory.getOperation(pneid, "NSCMD_CFG_GET_PTPPORTMODE");
        input = operationSmart.getInput();
        input.setPartValue("slotid", pslotid);
        input.setPartValue("subslotid", psubslotid);
        input.setPartValue("port", pport);
        // Port mode, PTP port status and 1588OH enable are queued as clones of the factory
        // operation. The other queries are queued as the factory object itself.
        operationList.add(operationSmart.clone());

        // 查询PTP端口状态
        operationSmart = TECreateObjectFactory.getOperation(pneid, "NSCMD_CFG_GET_PTP_PORTSTATUS");
        input = operationSmart.getInput();
        input.setPartValue("slotid", pslotid);
        input.setPartValue("subslotid", psubslotid);
        input.setPartValue("port", pport);
        operationList.add(operationSmart.clone());
        
        // 1588OH使能
        if (TESpecialAttrMgr.getInstance().getCPAttrListValue(pneid, Integer.parseInt(pslotid),
            "TE_FUNC_CFG_PTPCLOCK_SYN_1588OH", "BOARD_SUPPORT_SYNC_1588OH").contains(pport))
        {
            // Queued when the port string appears in the board-level 1588OH support list read for
            // this slot. Because pslotid is parsed for that lookup, it must be a decimal integer.
            operationSmart = TECreateObjectFactory.getOperation(pneid, "NSCMD_CFG_GET_1588OH_EN");
            input = operationSmart.getInput();
            input.setPartValue("slotid", pslotid);
            input.setPartValue("subslotid", psubslotid);
            input.setPartValue("port", pport);
            operationList.add(operationSmart.clone());
        }
        else if (!TESpecialAttrMgr.getInstance().isNENotSupport(pneid, "TE_FUNC_RTN_PTP_CLOCK",
            "TE_ATTR_RTN_PTP_CLOCK_NOT_SUPPORT_1588OH"))
        {
            // Reached only when the port is not in that list. The same query is then added unless
            // the element carries the attribute marking 1588OH as unsupported, so at most one
            // 1588OH query is queued per port.
            operationSmart = TECreateObjectFactory.getOperation(pneid, "NSCMD_CFG_GET_1588OH_EN");
            input = operationSmart.getInput();
            input.setPartValue("slotid", pslotid);
            input.setPartValue("subslotid", psubslotid);
            input.setPartValue("port", pport);
            operationList.add(operationSmart.clone());
        }
        // 按主机版本判断是否支持ACR查询
        TENE ne = TENEListMgr.getInstance().getNE(pneid);
        String hostVersion = ne.getHostVersion();
        // Uses the same string comparison against NEVER_ISSUPACRENABLE as the base class. The ACR
        // operation, like the profile ones below, is built for this.neid, which equals pneid when
        // called from constructOperationList.
        if (NEVER_ISSUPACRENABLE.compareTo(hostVersion) <= 0)
        {
            operationSmart =
                TECreateObjectFactory.getOperation(this.neid, "NSCMD_CFG_GET_PTPACRENABLE");
            input = operationSmart.getInput();
            input.setPartValue("slotid", pslotid);
            input.setPartValue("subslotid", psubslotid);
            input.setPartValue("port", pport);
            operationList.add(operationSmart);
        }
        // 网元支持PTP Profile时查询相关属性
        if (TESpecialAttrMgr.getInstance().isNESupport(pneid, "TE_FUNC_NE_PTP_PROFILE",
            "TE_ATTR_SUPPORT_PTP_PROFILE"))
        {
            // With PTP profile support, the PORT_DMAC, LOCALPRIORITY and PORT_NOTSLAVE queries are
            // added for the same port.
            operationSmart =
                TECreateObjectFactory.getOperation(this.neid, "NSCMD_CFG_GET_PTP_PORT_DMAC");
            input = operationSmart.getInput();
            input.setPartValue("slotid", pslotid);
            input.setPartValue("subslotid", psubslotid);
            input.setPartValue("port", pport);
            operationList.add(operationSmart);

            operationSmart =
                TECreateObjectFactory.getOperation(this.neid, "NSCMD_CFG_GET_PTP_LOCALPRIORITY");
            input = operationSmart.getInput();
            input.setPartValue("slotid", pslotid);
            input.setPartValue("subslotid", psubslotid);
            input.setPartValue("port", pport);
            operationList.add(operationSmart);

            operationSmart =
                TECreateObjectFactory.getOperation(this.neid, "NSCMD_CFG_GET_PTP_PORT_NOTSLAVE");
            input = operationSmart.getInput();
            input.setPartValue("slotid", pslotid);
            input.setPartValue("subslotid", psubslotid);
            input.setPartValue("port", pport);
            operationList.add(operationSmart);
        }

    }

    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // A new list is built on each call, so a caller can change it without affecting later
        // calls. This override returns these five codes in place of the inherited list.
        ArrayList errorList = new ArrayList();

        errorList.add(Integer.valueOf(43215));
        errorList.add(Integer.valueOf(38737));
        errorList.add(Integer.valueOf(38671));
        errorList.add(Integer.valueOf(42921));
        errorList.add(Integer.valueOf(43219));

        return errorList;
    }

    @Override
    public void handleMessage(final int pneid, final ArrayList poperlist, final SubFunc psubfunc)
    {
        // Delegates to TEQueryPortStatusBean.handleMessage, so port names in the rows are still
        // recomputed from configuration data after the inherited handling.
        super.handleMessage(pneid, poperlist, psubfunc);
    }
}
