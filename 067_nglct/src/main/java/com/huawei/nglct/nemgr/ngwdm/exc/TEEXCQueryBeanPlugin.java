/*
 * Stores the timeslot paths of a network element in the database after the EXC query bean has
 * produced its rows. All stored paths for the NE are deleted first. Then one TETsPathMOPO is
 * written for each row that has a non-empty timeSlotsMode. The send list, the receive list and the
 * timeslot count are copied only when present and non-empty. Otherwise those fields keep whatever
 * TETsPathMOPO sets by default.
 */
package com.huawei.nglct.nemgr.ngwdm.exc;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.otn.TETsPathMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

/**
 * 〈EXC时隙插件〉<br>
 */
public class TEEXCQueryBeanPlugin implements TEWNEMgrBusinessInterface
{
    /**
     * 功能：执行Bean返回结果后的业务处理
     * @param neID 网元ID
     * @param inputData 输入参数
     * @param outputData 输出参数
     */
    @Override
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData)
    {
        // One error holder is shared by the delete call and every create call.
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        // With no rows at all, the method returns before the delete, so the paths already stored
        // stay untouched.
        if (null == outputData || null == outputData.getBussinessParams()
                || null == outputData.getBussinessParams().getRowParams())
        {
            return;
        }

        // 先删除该网元所有时隙，再添加查询返回值
        TETsPathDBMgr.delAllTsPathsFromDB(neID, errRet);

        for (RowParams row : outputData.getBussinessParams().getRowParams())
        {
            Param tsModeParam = row.getParam(TEEXCQueryBean.TSMODE);
            // Rows without a mode are not stored, so the only rows written are those that carry
            // timeSlotsMode.
            if (null == tsModeParam || null == tsModeParam.getValue() || tsModeParam.getValue().isEmpty())
            {
                continue;
            }
            // Once a row has a mode, sinkSlot, sinkPort and sinkPath are read without null checks
            // and parsed as integers.
            int slotid = Integer.parseInt(row.getParam(TEEXCQueryBean.SINKSLOT).getValue());
            int portid = Integer.parseInt(row.getParam(TEEXCQueryBean.PORTID).getValue());
            int pathid = Integer.parseInt(row.getParam("sinkPath").getValue());
            Param sendTsParam = row.getParam(TEEXCQueryBean.SENDTIMESLOT);
            Param receiveTsParam = row.getParam(TEEXCQueryBean.RECEIVETIMESLOT);
            Param tsNoParam = row.getParam(TEEXCQueryBean.TIMESLOTNO);

            TETsPathMOPO tsPathMO = new TETsPathMOPO();
            tsPathMO.setSlotID(slotid);
            tsPathMO.setPortID(portid);
            tsPathMO.setPathID(pathid);
            if ((null != sendTsParam) && (null != sendTsParam.getValue()) && !sendTsParam.getValue().isEmpty())
            {
                // Position1 holds the send range string, for example "1-3,5", as built by the
                // query bean.
                tsPathMO.setPosition1(sendTsParam.getValue());
            }
            if ((null != receiveTsParam) && (null != receiveTsParam.getValue()) && !receiveTsParam.getValue().isEmpty())
            {
                // Position2 holds the receive range string in the same format.
                tsPathMO.setPosition2(receiveTsParam.getValue());
            }
            if ((null != tsNoParam) && (null != tsNoParam.getValue()) && !tsNoParam.getValue().isEmpty())
            {
                tsPathMO.setNumber(Integer.parseInt(tsNoParam.getValue()));
            }
            tsPathMO.setTsmode(Integer.parseInt(tsModeParam.getValue()));

            TETsPathDBMgr.createtsPathToDB(neID, tsPathMO, errRet);
        }
    }

}
