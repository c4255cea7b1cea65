/*
 * Replaces one network element's stored P2P LPT records with the rows of a query output.
 * Processing first deletes every P2P record from the database and every type-1 extended parameter
 * for the element. It then takes each row that has a slotid and a non-zero lptFlag, stores the
 * record built by getMOPOFromRow, and stores an extended-parameter record when the row's raw
 * carrierType is 5.
 */
package com.huawei.nglct.nemgr.ip.sdh.lpt.beanplugin;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.lpt.TEP2PLPTMOPO;
import com.huawei.nglct.po.embeddednemgrmo.lpt.TEPTNLPTExtParaMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

public class TEQueryP2PLptBeanPlugin implements TEWNEMgrBusinessInterface
{
    /**
     * These are the carry types stored in records; the device's carrierType codes are mapped onto
     * them in getMOPOFromRow.
     */
    public static final int CARRY_TYPE_PW = 2;

    public static final int CARRY_TYPE_QINQ = 3;

    public static final int CARRY_TYPE_NNIPORT = 4;

    public static final int CARRY_TYPE_L2NET = 5;

    /*
     * (non-Javadoc)
     * @see com.huawei.nglct.explorer.TEWNEMgrBusinessInterface#perfomWNEMgrBussinessProcess(int,
     * com.huawei.nglct.common.datainterface.Datainterface, com.huawei.nglct.common.datainterface.Datainterface)
     */
    @Override
    public void perfomWNEMgrBussinessProcess(final int neID, final Datainterface input, final Datainterface output)
    {
        // errRet is handed to every database call but is never read here.
        TEErrInfoReturn errRet = new TEErrInfoReturn();

        // first delete all p2p lpt from db
        TEP2PLPTDBMgr.delAllP2PLptFromDB(neID, errRet);

        // first delete all ext data
        TEPtnLPTUtil.deletePTNLPTExtPara(neID, 1);

        // The deletions above run before this check, so a null or empty output leaves the element
        // with no P2P records at all.
        if ((output == null) || (output.getBussinessParams() == null) || (output.getBussinessParams().getRowParams() == null))
        {
            return;
        }

        TEP2PLPTMOPO lptMO;
        TEPTNLPTExtParaMOPO extMO;
        for (RowParams row : output.getBussinessParams().getRowParams())
        {
            // Rows without a slotid are skipped before lptFlag is parsed.
            if (row.getParam("slotid") == null)
            {
                // invalid lpt
                continue;
            }

            // lptFlag 0 marks a row to skip; a non-numeric value makes Integer.parseInt throw
            // NumberFormatException, which ends processing after the rows already stored.
            int lptFlag = Integer.parseInt(row.getParam("lptFlag").getValue());
            if (lptFlag == 0)
            {
                // invalid lpt
                continue;
            }

            // first get base param
            lptMO = getMOPOFromRow(row);
            // Each valid row is written to the database as soon as it is read, not in a batch.
            TEP2PLPTDBMgr.createP2PLptToDB(neID, lptMO, errRet);

            // then get ext para
            extMO = getLPTExtParaFromRow(row);
            // Only rows whose raw carrierType is 5 produce an extended record.
            if (extMO != null)
            {
                TEPtnLPTUtil.createPTNLPTExtPara(neID, extMO);
            }
        }
    }

    /**
     * gets mo from one row.
     * 
     * @param row
     * @return MO.
     */
    private TEP2PLPTMOPO getMOPOFromRow(RowParams row)
    {
        // row param is valid, we transform all to P2PLPT
        int cSlotID = Integer.parseInt(row.getParam("slotid").getValue());
        // These values are parsed directly with parseInt/parseLong, so each parameter must be
        // present and numeric.
        int cPortID = Integer.parseInt(row.getParam("port").getValue());
        int carrierType = Integer.parseInt(row.getParam("carrierType").getValue());
        long param1 = Long.parseLong(row.getParam("param1").getValue());
        long param2 = Long.parseLong(row.getParam("param2").getValue());
        long param3 = Long.parseLong(row.getParam("param3").getValue());
        int enableState = Integer.parseInt(row.getParam("lptstatus").getValue());
        int cWtrtime = Integer.parseInt(row.getParam("recoveryTime").getValue());
        int cDelaytime = Integer.parseInt(row.getParam("DelayTime").getValue());
        int cSwitchmode = Integer.parseInt(row.getParam("switchmode").getValue());
        int cOamtype = Integer.parseInt(row.getParam("detectmode").getValue());
        int cOamperiod = Integer.parseInt(row.getParam("detectcycle").getValue());

        TEP2PLPTMOPO po = new TEP2PLPTMOPO();
        po.setSlotID(cSlotID);
        // The sub card is always stored as 255, since the row supplies no sub-slot value.
        po.setSubCardID(255);
        po.setPortID(cPortID);
        po.setParam1(param1);
        po.setParam2(param2);
        po.setParam3(param3);
        po.setEnableState(enableState);
        // 转换载荷类型PW，nniport
        if (carrierType == 1)
        {
            // Device codes map as 1 to PW (2), 4 to QINQ (3), 3 to NNIPORT (4), and any other code
            // to L2NET (5); e.g. a raw 4 is stored as 3.
            po.setCarryType(CARRY_TYPE_PW);
        }
        else if (carrierType == 4)
        {
            po.setCarryType(CARRY_TYPE_QINQ);
        }
        else if (carrierType == 3)
        {
            po.setCarryType(CARRY_TYPE_NNIPORT);
        }
        else
        {
            po.setCarryType(CARRY_TYPE_L2NET);
        }
        po.setDelaytime(cDelaytime);
        po.setWtrtime(cWtrtime);
        po.setSwitchmode(cSwitchmode);
        po.setOamtype(cOamtype);
        po.setOamperiod(cOamperiod);

        return po;
    }

    /**
     * get extpara data from query lpt row data.
     * 
     * @param row
     * @return
     */
    private TEPTNLPTExtParaMOPO getLPTExtParaFromRow(final RowParams row)
    {
        // The check uses the raw code, not the mapped one: raw 5 gives both a stored carry type of
        // 5 and an extended record, while raw 2 is also stored as 5 but gets no extended record.
        int carrierType = TEPtnLPTUtil.getParamIntValue(row, "carrierType");
        TEPTNLPTExtParaMOPO mopo = null;
        if (carrierType == TEQueryP2PLptBeanPlugin.CARRY_TYPE_L2NET)
        {
            mopo = new TEPTNLPTExtParaMOPO();
            // LPT type 1 matches the type deleted at the start of processing, which keeps P2P
            // extended data apart from the P2M type 2.
            mopo.setLPTType(1);
            mopo.setCarryType(carrierType);
            mopo.setParam1(TEPtnLPTUtil.getParamLongValue(row, "param1"));
            mopo.setParam2(TEPtnLPTUtil.getParamLongValue(row, "param2"));
            mopo.setParam3(TEPtnLPTUtil.getParamLongValue(row, "param3"));

            mopo.setPeerCarryMode(TEPtnLPTUtil.getParamIntValue(row, "peerCarryMode"));
            mopo.setPeerParam1(TEPtnLPTUtil.getParamLongValue(row, "peerParam1"));
            mopo.setPeerParam2(TEPtnLPTUtil.getParamLongValue(row, "peerParam2"));
            mopo.setPeerParam3(TEPtnLPTUtil.getParamLongValue(row, "peerParam3"));

            mopo.setVlanId(TEPtnLPTUtil.getParamIntValue(row, "vlanId"));
            mopo.setSendSlotId(TEPtnLPTUtil.getParamIntValue(row, "sendslotid"));
            mopo.setSendSubSlotId(TEPtnLPTUtil.getParamIntValue(row, "sendsubslotid"));
            mopo.setSendPort(TEPtnLPTUtil.getParamIntValue(row, "sendport"));
        }
        return mopo;
    }
}
