/*
 * Builds the slot report for one element from its logical and physical board lists, which are
 * paired by getSlotReportList. Each slot entry becomes a row with a serial number, slot, optional
 * shelf name, physical and logical board names, and an attribute. The attribute is BOARD_IN when
 * getBoardAttr() returns 1, and BOARD_OUT otherwise. The result always carries the code 0 message.
 * With no entries, no business parameters are set on the result.
 */
package com.huawei.nglct.nemgr.ngwdm.reportform;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * <br></br>Title task:TENESaveSlotReportBean.java <br></br> 
 * Description: <br></br>
 * 槽道上报保存bean<br></br>
 *
 */
public class TENESaveSlotReportBean extends TENEQuerySlotReportBean
{

    /**
     * <br></br>
     * 类功能描述: TENESaveSlotReportBean 执行逻辑 <br></br> 功能详细描述 <br></br> 注意：无
     * 
     * @param neID
     *            网元id
     * @param subFuc
     *            子操作类
     * @param inputData
     *            请求参数
     * @param MemoryData
     *            请求内存
     * @param user
     *            当前用户
     * @param ipAddress
     *            当前的ip 地址
     * @return Datainterface对象
     */
    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFuc,
            Datainterface inputData, Datainterface MemoryData, // NOPMD
            String user, String ipAddress)
    {
        neid = neID;
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        // The element's own lists are assigned, not copied, and getSlotReportList pairs them into
        // slotReportList.
        logicBoardList = ne.getBoardList();
        physicsBoardList = ne.getPhyBoardList();
        slotReportList = getSlotReportList(logicBoardList, physicsBoardList);

        Datainterface sltReportDi = new Datainterface();
        BussinessParams sltReportBParams = new BussinessParams();
        Param tParam = null;

        // With an empty or null slot list, nothing is added and setBussinessParams is never
        // called.
        if (null == slotReportList || slotReportList.size() <= 0)
        {
            // 空数据返回
        }
        else
        {
            int slotReportSize = slotReportList.size();

            for (int i = 0; i < slotReportSize; i++)
            {
                TENESlotReport temtSlotReport = (TENESlotReport) slotReportList.get(i);
                RowParams reportRParams = new RowParams();
                tParam = new Param();
                tParam.setName("serialNum");
                // Serial numbers start at 1 in list order.
                tParam.setValue(String.valueOf(i + 1));
                reportRParams.addParam(tParam);
                // 槽道号
                tParam = new Param();
                tParam.setName("slotId");
                tParam.setValue(String.valueOf(temtSlotReport.getSlotID()));

                reportRParams.addParam(tParam);
                //子架号
                String subrackName = TEBoardUtil.getSubrackNameFromSlot(neID, temtSlotReport.getSlotID());
                // shelfName appears only when the subrack name is non-empty.
                if (subrackName != null && !subrackName.equals(""))
                {
                    tParam = new Param("shelfName", subrackName);
                    reportRParams.addParam(tParam);
                }
                // 物理单板
                tParam = new Param();
                tParam.setName("nePhysicsBd");
                tParam.setValue(temtSlotReport.getPhyBdName());

                reportRParams.addParam(tParam);
                // 逻辑单板
                tParam = new Param();
                tParam.setName("neLogicBd");
                tParam.setValue(temtSlotReport.getLogicBdName());

                reportRParams.addParam(tParam);
                // 单板属性
                StringBuffer filePath = new StringBuffer();
                filePath.append("res").append(File.separator).append("funcdesres_").append(
                        TESysManagerBean.getInstance().getlanguage()).append(
                        ".ini");
                // The resource file is loaded again for every row. It supplies the BOARD_IN and
                // BOARD_OUT labels in the current language.
                TEResourceUtil res = TEGetFilePath.getResource(
                        neid, filePath);
                tParam = new Param();
                tParam.setName("nebdAttr");
                // Only an attribute value of exactly 1 counts as in position. Every other value
                // gives BOARD_OUT.
                if (temtSlotReport.getBoardAttr() == 1)
                {
                    tParam.setValue(res.getString("BOARD_IN"));
                }
                else
                {
                    tParam.setValue(res.getString("BOARD_OUT"));
                }

                reportRParams.addParam(tParam);

                sltReportBParams.addRowParams(reportRParams);
            }

            sltReportDi.setBussinessParams(sltReportBParams);
        }
        // The success message with code 0 is set even when no rows were produced.
        sltReportDi.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
        // The log is written only when isNeedOperationlog is true, and this class returns false.
        if (isNeedOperationlog())
        {
            writeLog(neID, subFuc, inputData, user, ipAddress, sltReportDi);
        }
        return sltReportDi;
    }

    @Override
    public boolean isNeedOperationlog()
    {
        return false;
    }
}
