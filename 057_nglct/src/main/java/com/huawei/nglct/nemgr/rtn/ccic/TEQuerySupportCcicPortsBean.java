/*
 * Lists the ports that can carry CCIC on one network element by using locally held board and
 * configuration data rather than sending commands. Each board in the element's board list is
 * checked for the CCIC capability attribute, and its port numbers are looked up by port type, with
 * a second type tried when the first yields none. constructRtnData returns a header row with the
 * element's id and name, followed by one row per port with slot, board and port details.
 */
package com.huawei.nglct.nemgr.rtn.ccic;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.rtn.xpic_u2kv1r2c00.TEAvailableRes;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

/**
 * 
 * 支持ccic的单板端口
 */
public class TEQuerySupportCcicPortsBean extends TENEExplorerBean {
    private static final int SEND_TIME_OUT = 20;

    /**
     * 查询支持CCIC的单板端口列表
     * @param neid
     *            网元id
     * @param subFunc
     *            子功能编码
     * @param inputData
     *            查询参数
     * @param memeryData
     *            内存实体对象的数据
     * @return 端口列表的Datainterface数据
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user,
        String ipAddress) {
        // Stored in the field because constructRtnData reads this.neid instead of taking it as an
        // argument.
        this.neid = neid;
        ArrayList<TEAvailableRes> availableResList = new ArrayList<TEAvailableRes>();
        TENE ne = TENEListMgr.getInstance().getNE(this.neid);
        Vector boardList = ne.getClonedBoardList();
        // Sorting uses TEBoard's natural ordering, which fixes the order of the output rows; the
        // sort works on a copy, not on the element's own list.
        Collections.sort(boardList);
        int slotId = -1;
        int boardType = -1;
        String boardName = null;
        TEBoard board = null;

        int len = boardList.size();
        for (int i = 0; i < len; i++) {
            TEAvailableRes availableRes = null;
            board = (TEBoard)boardList.get(i);
            slotId = board.getSlotID();
            boardType = board.getBoardType();
            boardName = board.getBoardTypeName();

            // Boards without the capability attribute add no rows, so an element with no such
            // boards returns only the header row.
            if (TESpecialAttrMgr.getInstance().isCPSupport(neid, slotId, "TE_FUNC_NE_CCIC_MGR", "ATTR_BOARD_SUPPORT_CCIC")) {
                List<Integer> ifPortList =
                    TEConfigurationDataMgr.getInstance().getPortListFromPortType(neid, boardType, 2817);
                // 没有该类型的端口时改用另一种端口类型查询
                if (ifPortList.isEmpty()) {
                    ifPortList =
                        TEConfigurationDataMgr.getInstance().getPortListFromPortType(neid, boardType, 1802);
                }

                for (int portid : ifPortList) {
                    availableRes = new TEAvailableRes(neid, slotId, boardType, boardName, portid);
                    if (null != availableRes) {
                        availableResList.add(availableRes);
                    }
                }
            }
        }
        return constructRtnData(availableResList);
    }

    /** 构造返回的Datainterface数据
     * @param availableResList
     *            可用资源列表
     * @return Datainterface 构造好的Datainterface
     */
    private Datainterface constructRtnData(ArrayList<TEAvailableRes> availableResList) {
        // The first row is a header, so for example two matching ports give three rows in total.
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        Datainterface datainterface = new Datainterface();
        BussinessParams bParams = new BussinessParams();
        RowParams rParams = new RowParams();
        Param param = null;
        param = new Param("neId", String.valueOf(neid));
        rParams.addParam(param);
        // The name comes from TEConfigurationDataMgr's element record, not from the TENE fetched
        // from TENEListMgr.
        param = new Param("nename", mgr.getNE(neid).getNEName());
        rParams.addParam(param);
        bParams.addRowParams(rParams);

        int size = availableResList.size();
        for (int i = 0; i < size; i++) {
            TEAvailableRes res = availableResList.get(i);
            rParams = new RowParams();
            param = new Param("slotId", String.valueOf(res.getSlotID()));
            rParams.addParam(param);
            param = new Param("boardType", String.valueOf(res.getBoardType()));
            rParams.addParam(param);
            param = new Param("boardName", res.getBoardName());
            rParams.addParam(param);
            param = new Param("portid", String.valueOf(res.getPortID()));
            rParams.addParam(param);
            // 端口的名称需要从网元的配置数据文件中查找
            param =
                new Param("portname", mgr.getPortNameByPortType(res.getNeid(), res.getSlotID(), res.getBoardType(),
                    res.getPortID(), 1802));
            rParams.addParam(param);
            bParams.addRowParams(rParams);
        }
        datainterface.setBussinessParams(bParams);
        // Always reports the message for code 0; this path has no failure result.
        datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        return datainterface;
    }

    /**
     * 定制操作日志开关
     */
    @Override
    public boolean isNeedOperationlog() {
        return false;
    }
}
