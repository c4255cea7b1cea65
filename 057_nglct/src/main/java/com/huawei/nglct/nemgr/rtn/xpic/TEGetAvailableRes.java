/*
 * Lists the boards of one NE that support the W32PORT_ATTR_XPICENABLED attribute as candidates for
 * a new XPIC group. performBussinessProcess hands off to getAllResource, which wraps each returned
 * board in a TEAvailableRes and appends it to availableResList. constructRtnData then turns every
 * entry of that list into one row of the returned Datainterface. Each row also carries the NE name
 * and the name of port 1, both taken from the configuration data manager.
 */
package com.huawei.nglct.nemgr.rtn.xpic;

import com.huawei.nglct.bundleactivator.TEServiceCenter;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取w32s单板上配置中添加XPIC组之前，筛选可用的资源
 */
public class TEGetAvailableRes implements TENEMgrInterface {
    private TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
    /**
     * Appended to by getAllResource and read in full by constructRtnData.
     */
    private ArrayList availableResList = new ArrayList();
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {

        return getAllResource(neid);
    }

    private Datainterface getAllResource(int neid) {
        // 获取支持XPIC功能属性的单板
        List boardList = TEServiceCenter.getGnlCfgBoardService().getAttrSupportCPs(neid, "W32PORT_ATTR_XPICENABLED");
        // 将单板信息放入List组中
        if (boardList != null) {
            TEBoard board = null;
            TEAvailableRes availableRes = null;
            int len = boardList.size();
            for (int i = 0; i < len; i++) {
                board = (TEBoard) boardList.get(i);
                availableRes = new TEAvailableRes(neid, board.getSlotID(), board.getBoardType(), board.getBoardTypeName());
                availableResList.add(availableRes);
            }
        }
        return constructRtnData();
    }

    private Datainterface constructRtnData() {
        Datainterface datainterface = new Datainterface();
        BussinessParams bParams = new BussinessParams();
        TEAvailableRes res = null;
        RowParams rParams = null;
        Param param = null;
        int m = availableResList.size();
        for (int i = 0; i < m; i++) {

            res = (TEAvailableRes) availableResList.get(i);

            rParams = new RowParams();
            param = new Param("neId", String.valueOf(res.getNeid()));
            rParams.addParam(param);
            // The NE name is looked up per row from the configuration data manager by the stored
            // NE ID.
            param = new Param("neName", mgr.getNE(res.getNeid()).getNEName());
            rParams.addParam(param);
            param = new Param("slotId", String.valueOf(res.getSlotID()));
            rParams.addParam(param);
            param = new Param("boardType", String.valueOf(res.getBoardType()));
            rParams.addParam(param);
            // Port ID is fixed to 1, the same port whose name is looked up below.
            param = new Param("portid", "1");
            rParams.addParam(param);
            String portname = "";
            List<TEPort> portList = mgr.getPortList(res.getNeid(), res.getSlotID(), 2817);
            if (portList == null || portList.isEmpty()) {
                portList = mgr.getPortList(res.getNeid(), res.getSlotID(), 2817);
            }
            // Each port numbered 1 overwrites portname, so the last match wins; with no such port
            // the name stays empty.
            for (TEPort tePort : portList) {
                if (tePort.getPortNo() == 1) {
                    portname = mgr.getPortNameByPortType(res.getNeid(), res.getSlotID(), res.getBoardType(), 1, tePort
                            .getPortType());
                }
            }
            param = new Param("portname", portname);
            rParams.addParam(param);
            param = new Param("boardName", res.getBoardName());
            rParams.addParam(param);
            // One row is added per available resource, in the order the boards were returned.
            bParams.addRowParams(rParams);
        }
        datainterface.setBussinessParams(bParams);
        // Result code 0 supplies the success message for the reply.
        datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        return datainterface;
    }

    @Override
    public boolean isNeedOperationlog() {
        // This is a query, so no operation log entry is written.
        return false;
    }

}
