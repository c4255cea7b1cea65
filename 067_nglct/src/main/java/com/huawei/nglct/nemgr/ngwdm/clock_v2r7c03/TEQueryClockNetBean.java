/*
 * Builds the clock subnet view of an NE in two steps. The reply to the first query is kept in
 * otheroutputData. Only when that reply's fault is 0, 38662 or MODE_INVALID does handleData send
 * NSCMD_CFG_GET_SYN_CLASS_EX directly through TENECommMgr and split the returned clock IDs.
 * handleClockIdData then turns each ID into a row with name, source type, the clocknetid found in
 * the first reply, and the clocknetno of the first reply's first row. otheroutputData is shared
 * state: handleMessage sets it before any of the later steps read it.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TEQueryClockNetBean extends TENEExplorerBean
{

    /**
     * Holds the converted first reply; handleClockIdData and getClockS1Id read clocknetno and
     * clocknetid from it.
     */
    private Datainterface otheroutputData = null;

    private static final int MODE_INVALID = 39286; // 同步系统源模式无效

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        // The first reply is converted into otheroutputData rather than outputData, so that a
        // successful second query can build a fresh outputData while still reading these values.
        otheroutputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        Operation operation = (Operation)operationList.get(0);
        Output output = operation.getOutput(0);
        // Only the fault of the first operation's first output decides whether the second query is
        // issued.
        int faultCode = Integer.parseInt(output.getFault(0).getCode());
        // 只有这些错误码时才继续查询时钟ID列表
        if ((faultCode == 38662) || (faultCode == 0) || (faultCode == MODE_INVALID))
        {
            handleData(otheroutputData);
        }
        else
        {
            // For any other code, the converted first reply is returned as the result unchanged.
            outputData = otheroutputData;
        }
    }

    private void handleData(Datainterface otheroutputData)
    {
        int retCode = 0;

        ArrayList operationList = new ArrayList();
        try
        {
            // Uses the inherited neid field rather than a parameter, so that field must already
            // hold the target NE.
            Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_SYN_CLASS_EX");

            Input input = oper.getInput();
            input.setPartValue("clockslotno", "65535");

            operationList.add(oper.clone());

            // On a non-zero send result, the error is set on whatever outputData currently holds,
            // and no rows are built.
            OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, 10);
            if (0 != result.retCode)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, result.retCode));
                return;
            }

            // A non-zero fault code found in the reply is reported through the error message in
            // the same way.
            retCode = handleclockidlist(neid, operationList);

            if (retCode != 0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, retCode));
            }
        }
        catch (Exception e)
        {
            // A failure here is logged and reported through a fresh outputData with an error message.
            TELogFactory.getNormalLogger().info("handleIFBoard " + neid + "failed");
            outputData = new Datainterface();
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1090646019));
        }
    }

    /**
     * Returns the first non-zero fault code it meets, before any rows are built. Within an output,
     * clocknum must come before clockdata, because clockdata is split by the count already seen.
     * For example, clocknum 3 followed by a 24-character clockdata gives three 8-character IDs,
     * while clockdata seen first splits by 0 and gives none. With several outputs, the last
     * clockdata wins. Returns 0 after the rows are built.
     */
    private int handleclockidlist(int neid, ArrayList operationList)
    {
        Operation operation = (Operation)operationList.get(0);
        Output[] outputArr = operation.getOutput();
        String[] clockid = new String[0];
        int clocknum = 0;
        int retCode = 0;
        int len = outputArr.length;
        for (int j = 0; j < len; j++)
        {
            Output output = outputArr[j];
            retCode = Integer.valueOf(output.getFault()[0].getCode());
            if (retCode != 0)
            {
                return retCode;
            }
            Part[] partArr = output.getPart();
            String name = null;
            String value = null;
            Part part = null;
            int len2 = partArr.length;
            for (int k = 0; k < len2; k++)
            {
                part = partArr[k];
                name = part.getName();
                value = part.getValue();

                if (name.equalsIgnoreCase("clocknum") && value != null)
                {
                    clocknum = Integer.valueOf(value);
                }
                else if (name.equalsIgnoreCase("clockdata") && value != null)
                {
                    // The array is replaced on each clockdata part. If the value is shorter than
                    // clocknum × 8 characters, substring throws, and the catch in handleData
                    // reports it.
                    clockid = new String[clocknum];
                    int index = 0;
                    for (int i = 0; i < clocknum; i++)
                    {
                        clockid[i] = value.substring(index, index + 8);
                        index += 8;
                    }
                }
            }
        }

        // If no clockdata part arrived, clockid stays empty and an empty list is produced.
        handleClockIdData(neid, clockid);

        return 0;

    }

    /**
     * Replaces outputData with the built rows and sets error code 0. Each ID is port-mapped before
     * decoding, but the clocknetid lookup uses the unmapped reply ID. Sources rejected by the
     * special attribute are skipped entirely, so the row count can be lower than the ID count.
     */
    private void handleClockIdData(int neID, String[] clockid)
    {
        outputData = new Datainterface();
        BussinessParams businessParam = new BussinessParams();

        for (int i = 0; i < clockid.length; i++)
        {
            RowParams rtnRowParams = new RowParams();
            String clockIdHex = clockid[i];
            // 转换端口映射
            clockIdHex = ClockUtil.convertPortMaping(neID, clockIdHex, true);
            TEClockSource res = ClockUtil.hexclockID2TEClockSource(neid, clockIdHex);

            // 过滤不支持配置时钟子网的时钟源
            boolean isNotSupport = TESpecialAttrMgr.getInstance().isCPNotSupport(this.neid, res.getSlotID(),
                    "TE_FUNC_CFG_STG_SUBNET", "TE_ATTR_PTPCLOCK_NOTSUPPORT_CONFIG_CLOCKSUBNET");
            if (isNotSupport)
            {
                continue;
            }

            rtnRowParams.addParam("clockid", clockIdHex);

            /* 组装单板名和接口描述 */
            String subrack = TEBoardUtil.getSubrackNameFromSlot(neid, res.getSlotID());
            // The subrack prefix needs only a non-empty subrack and getOuterSourceNo equal to
            // "-1"; there is no positive-slot check. The else branch calls getClockName without
            // the NE ID.
            if (!subrack.equals("") && res.getOuterSourceNo().equals("-1"))
            {
                rtnRowParams.addParam("clockname", subrack + "-" + ClockUtil.getClockName(res, neid));
            }
            else
            {
                rtnRowParams.addParam("clockname", ClockUtil.getClockName(res));
            }

            rtnRowParams.addParam("clockSourceType", res.getClockSourceType() + "");

            int clocknetid = getClockS1Id(clockid[i]);
            rtnRowParams.addParam("clocknetid", clocknetid + "");
            rtnRowParams.addParam("subrackname", subrack);
            businessParam.addRowParams(rtnRowParams);
        }

        // clocknetno comes from the first row of the first reply, or "0" when that reply has no
        // rows, and the same value is written to every built row.
        String clocknetno = "0";
        if (otheroutputData.getBussinessParams().getRowParamsCount() > 0)
        {
            RowParams rowpara = otheroutputData.getBussinessParams().getRowParams(0);
            clocknetno = rowpara.getParam("clocknetno").getValue();
        }

        int len = businessParam.getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            RowParams rowpara = businessParam.getRowParams(i);
            rowpara.addParam("clocknetno", clocknetno);
        }
        outputData.setBussinessParams(businessParam);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));

    }

    /**
     * Looks up the clocknetid of the first reply row whose clockid matches, ignoring case, and
     * parses it as an int. It returns 0 when the reply has no rows or no row matches. For example,
     * a row with clockid "0A000001" and clocknetid "3" gives 3 for "0a000001".
     */
    private int getClockS1Id(String clockid)
    {
        Param p = null;
        if (otheroutputData.getBussinessParams().getRowParamsCount() <= 0)
        {
            return 0;
        }

        RowParams[] rowparam = otheroutputData.getBussinessParams().getRowParams();
        int len = rowparam.length;
        for (int j = 0; j < len; j++)
        {
            Param para = rowparam[j].getParam("clockid");
            String clockidvalue = para.getValue();
            if (clockidvalue.equalsIgnoreCase(clockid))
            {
                p = rowparam[j].getParam("clocknetid");

                return Integer.valueOf(p.getValue());
            }

        }
        return 0;
    }

    /**
     * Lists 38662 and MODE_INVALID as filtered codes for conversion; these are the same two
     * non-zero codes that handleMessage accepts before issuing the second query.
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList list = new ArrayList();
        list.add(38662);
        list.add(MODE_INVALID);
        return list;
    }

}
