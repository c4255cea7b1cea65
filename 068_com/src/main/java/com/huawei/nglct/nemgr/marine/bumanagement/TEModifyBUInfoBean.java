/*
 * Updates an existing BU record from the first input row. performBussinessProcess looks the BU up
 * by "buname" through the BU data operation handler, overwrites its fields in setBUInfomation and
 * saves it with updateBUInfo, reporting 1090615228 when no BU matches. Unless an "ismodifyline"
 * param is present, type, MAC address, pressure and each port's bound SLM and PFE are rewritten.
 * When the BU has ports, its bond-line set is replaced, and the set is empty when "bindLines" is
 * absent. NE IDs from the request are translated to real NE IDs through TENEListMgr before they
 * are stored, and an operation log is written unless "isLogFlag" is "0" or isNeedOperationlog
 * returns false.
 */
package com.huawei.nglct.nemgr.marine.bumanagement;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.marine.bumanagement.budataoperation.TEBUDataOperationInterface;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEBUBondLinePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEBUPortPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineBUPO;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TEModifyBUInfoBean extends TECreateBUBean
{
    /**
     * <默认构造函数 >
     */
    public TEModifyBUInfoBean()
    {
    }

    @Override
    public Datainterface performBussinessProcess(int neid,
            SubFunc subFunc,
            Datainterface inputData,
            Datainterface memeryData,
            String user,
            String ipAddress)
    {
        try
        {
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;

            modifyInputParams();

            outputData = new Datainterface();
            int resultCode = 0;
            TEBUDataOperationInterface buDataOperService = TEMarineBUUtil.getBUDataOperationHandler();

            // buPO is the inherited field; it holds the object that is modified and then saved.
            buPO = getBUInfomation(buDataOperService);

            if (null == buPO)
            {
                resultCode = 1090615228;
            }
            else
            {
                // The fields are changed on the looked-up object itself, which is then passed to
                // updateBUInfo.
                setBUInfomation(buPO);

                resultCode = buDataOperService.updateBUInfo(buPO);
            }

            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(resultCode));

            // isLogFlag is inherited, and only the exact value "0" turns logging off for this
            // call.
            Param isLogFlagParam = inputData.getBussinessParams().getRowParams(0).getParam("isLogFlag");
            if (isLogFlagParam != null && isLogFlagParam.getValue().equals("0"))
            {
                isLogFlag = false;
            }
            if (isLogFlag && isNeedOperationlog())
            {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        }
        catch (Exception ex)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", ex);
            return null;
        }

        setNeIdParams();

        return outputData;
    }

    /**
     * Returns null when params are missing, "buname" is absent or no BU matches. The query's
     * return code is ignored and only the list contents count.
     */
    private TEMarineBUPO getBUInfomation(TEBUDataOperationInterface buDataOperService)
    {
        if (null == inputData
                || null == inputData.getBussinessParams())
        {
            return null;
        }

        List<RowParams> rowList = inputData.getBussinessParams().getRowParamList();

        if (null == rowList || rowList.isEmpty())
        {
            return null;
        }

        RowParams row = rowList.get(0);

        if (null == row.getParam("buname"))
        {
            return null;
        }

        String buName = row.getParam("buname").getValue();

        List<TEMarineBUPO> buSet = new ArrayList<>();

        buDataOperService.queryBUInfoByName(buName, buSet);

        if (null != buSet && !buSet.isEmpty())
        {
            TEMarineBUPO buPO = buSet.get(0);
            return buPO;
        }
        else
        {
            return null;
        }
    }

    /**
     * Returns 2 when the input has no rows or the BU has no ports, and 0 otherwise, including when
     * buPO is null or has an empty name and nothing is changed.
     */
    private int setBUInfomation(TEMarineBUPO buPO)
    {
        List<RowParams> rowList = inputData.getBussinessParams().getRowParamList();

        if (null != rowList && !rowList.isEmpty())
        {
            RowParams rows = rowList.get(0);

            if (null == buPO || "".equals(buPO.getBuName()))
            {
                return 0;
            }
            else
            {
                Set<TEBUPortPO> portSet = buPO.getPortList();
                if (null == portSet || portSet.isEmpty())
                {
                    return 2;
                }

                Param modifylineflag = rows.getParam("ismodifyline");
                // Only the presence of the param matters: any value, even "0", limits the change
                // to bond lines.
                boolean modifyLineOnly = null != modifylineflag;

                if (!modifyLineOnly)
                {
                    setBUBasicInfo(rows, buPO);
                }

                Set<TEBUBondLinePO> bondLineSet = new HashSet<>();
                Param param = rows.getParam("bindLines");
                if (null != param)
                {
                    setBUBondLineInfo(param, bondLineSet);
                }

                // This replaces the existing set, so without "bindLines" the BU ends up with no
                // bond lines.
                buPO.setBondLineList(bondLineSet);
            }
        }
        else
        {
            return 2;
        }

        return 0;
    }

    private void setBUBasicInfo(RowParams rows, TEMarineBUPO buPO)
    {
        if (null != rows.getParam("type"))
        {
            // A non-numeric type or pressure throws here; performBussinessProcess catches it and
            // returns null.
            buPO.setType(Integer.parseInt(rows.getParam("type").getValue()));
        }

        if (null != rows.getParam("macaddr"))
        {
            buPO.setMacAddr(rows.getParam("macaddr").getValue());
        }

        if (null != rows.getParam("pressure"))
        {
            buPO.setPressure(Integer.valueOf(rows.getParam("pressure").getValue()));
        }

        Set<TEBUPortPO> buPortSet = buPO.getPortList();
        // Port params are named by the lowercased port name, e.g. port "A" uses "abondslm". A
        // missing "bondpfename" param gives an empty name.
        for (TEBUPortPO buPort : buPortSet)
        {
            // The SLM param may list several NE IDs, and getRealNEID turns them into a comma list
            // of real IDs.
            buPort.setBondSLM(getRealNEID(rows.getParam(buPort.getPortName().toLowerCase() + "bondslm")));
            Param pfeNameParam = rows.getParam(buPort.getPortName().toLowerCase() + "bondpfename");
            buPort.setBondPFE(getPFENeName(rows.getParam(buPort.getPortName().toLowerCase() + "bondpfe"),
                    null == pfeNameParam ? "" : pfeNameParam.getValue()));
        }
    }

    private void setBUBondLineInfo(Param param, Set<TEBUBondLinePO> bondLineSet)
    {
        String lineStr = param.getValue();
        // Lines are separated by ";" and fields by ",". Each line needs at least 13 fields or the
        // read of la[12] throws.
        String[] lines = lineStr.split(";");
        for (String line : lines)
        {
            // fields: 0 line id, 1 source NE, 6 sink NE, 12 control point
            String[] la = line.split(",");
            TEBUBondLinePO blpo = new TEBUBondLinePO();

            int lineID = Integer.parseInt(la[0]);
            int srcNEID = Integer.parseInt(la[1]);

            TENE tmpNe = TENEListMgr.getInstance().getNE(srcNEID);
            // A known NE ID is replaced by its real ID, and an unknown one is kept as given.
            srcNEID = (null == tmpNe ? srcNEID : tmpNe.getRealNEID());

            int snkNEID = Integer.parseInt(la[6]);

            tmpNe = TENEListMgr.getInstance().getNE(snkNEID);
            snkNEID = (null == tmpNe ? snkNEID : tmpNe.getRealNEID());

            int bucontrolpoint = Integer.parseInt(la[12]);

            blpo.setLineId(lineID);
            blpo.setSrcNeID(srcNEID);
            blpo.setSnkNeID(snkNEID);
            blpo.setControlPart(bucontrolpoint);
            bondLineSet.add(blpo);
        }
    }

    /**
     * A missing param or "-1" gives "0". For example, with "3,9,4" where NE 9 is unknown and NEs 3
     * and 4 have real IDs 103 and 104, the result is "103,104".
     */
    @Override
    public String getRealNEID(Param param)
    {
        if (null == param || param.getValue().equals("-1"))
        {
            return "0";
        }

        // Comma-separated NE IDs are mapped to real IDs. Unknown IDs are dropped; if none remain,
        // the result is "0".
        String[] neids = param.getValue().split(",");
        StringBuilder realNeIdStr = new StringBuilder();

        for (int i = 0; i < neids.length; i++)
        {
            TENE ne = TENEListMgr.getInstance().getNE(Integer.parseInt(neids[i]));
            if (null == ne)
            {
                continue;
            }
            int realNeId = ne.getRealNEID();
            if (!"".equals(realNeIdStr.toString()))
            {
                realNeIdStr.append(",");
            }
            realNeIdStr.append(realNeId);
        }

        if (realNeIdStr.length() == 0)
        {
            return "0";
        }

        return realNeIdStr.toString();
    }

    /**
     * A missing param or "-1" gives "0" and "0" gives "SE". A known NE ID gives that NE's name,
     * and an unknown ID gives boundName, which is "" when there is no "bondpfename" param.
     */
    private String getPFENeName(Param param, String boundName)
    {
        if (null == param || param.getValue().equals("-1"))
        {
            return "0";
        }

        if (param.getValue().equals("0"))
        {
            return "SE";
        }

        TENE ne = TENEListMgr.getInstance().getNE(Integer.parseInt(param.getValue()));

        if (ne == null)
        {
            return boundName;
        }
        else
        {
            return ne.getNEName();
        }
    }
}
