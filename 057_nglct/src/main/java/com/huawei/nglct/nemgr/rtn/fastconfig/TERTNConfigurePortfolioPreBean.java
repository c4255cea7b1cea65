/*
 * Builds the one parameter row that pre-fills the networking step of the fast configuration for
 * one NE. It draws on data cached earlier in TERTNFastConfigureSingletonBean and on the NE's board
 * list. It reads the work mode of the first cached board property, the cached portfolio number and
 * its detail list, and every type-259 port on branch boards, skipping board type 1179. Each
 * list-valued parameter uses its first entry as the value and the remaining entries as options.
 * When the NE has no cached board properties, the returned Datainterface carries an empty
 * BussinessParams and no row.
 */
package com.huawei.nglct.nemgr.rtn.fastconfig;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListMgrIF;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class TERTNConfigurePortfolioPreBean extends TENEExplorerBean {

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        // Each call creates a new Datainterface and stores it in the inherited outputData field,
        // so the result holds only what this call adds.
        this.outputData = new Datainterface();
        BussinessParams bussinessPara = new BussinessParams();
        this.outputData.setBussinessParams(bussinessPara);
        RowParams rowparams = new RowParams();

        // 从缓存中获取板卡属性信息和组网信息,如果不存在,则不再进行业务的操作
        TERTNFastConfigureSingletonBean cfgBean = TERTNFastConfigureSingletonBean
                .getInstance();

        // 取板卡属性的工作模式参数
        TERTNBoardPropertyInfoBean[] boardProperties = cfgBean
                .getBoardPropertyInfo(neid);
        // getBoardPropertyInfo returns an empty array, not null, when nothing is cached for the
        // NE, so this test alone decides whether a row is produced; only element 0 is read.
        if (boardProperties.length > 0) {
            TERTNBoardPropertyInfoBean boardProperty = boardProperties[0];
            String workMode = boardProperty.getWorkMode();
            // The mode is the work-mode text before the first comma, so a work mode of "1,0" gives
            // the mode "1".
            int i = workMode.indexOf(",");
            Param param = new Param(
                    "mode", workMode
                            .substring(0, i));
            rowparams.addParam(param);

            // 取组网信息的业务模型参数
            TERTNPortfolioInfoBean portfolioInfo = cfgBean
                    .getPortfolioInfo(neid);
            // Portfolio and detail are added only when a portfolio bean is cached; the channel
            // parameter below is built either way.
            if (null != portfolioInfo) {
                int portfolio = portfolioInfo.getPortfolio();
                param = new Param(
                        "portfolio", String
                                .valueOf(portfolio));
                rowparams.addParam(param);

                // 取组网信息的网络拓扑参数
                List details = portfolioInfo.getDetails();
                if (null != details && details.size() > 0) {
                    // Entry 0 becomes the default value and entries from index 1 become options,
                    // so a one-entry list yields a detail parameter with no options.
                    String detail = (String) details.get(0); // 缺省
                    param = new Param(
                            "detail",
                            detail);
                    for (int m = 1, mn = details.size(); m < mn; m++) {
                        detail = (String) details.get(m);
                        Option option = new Option(detail);
                        param.addOption(option);
                    }
                    rowparams.addParam(param);
                }
            }

            List channelsList = new ArrayList();
            TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr
                    .getInstance();
            TENEListMgrIF neListMgr = TENEListMgr.getInstance();
            TENE ne = neListMgr.getNE(neid);
            // 获取该网元上所有的PDH支路板卡
            Vector vBoardList = ne.getBoardList();
            TEBoard board;
            int slotId;
            List boardList = new ArrayList();
            for (int i1 = 0; i1 < vBoardList.size(); i1++) {
                board = (TEBoard) vBoardList.get(i1);
                // A board is kept only if the configuration manager treats its slot as a branch
                // slot and its type is not 1179.
                if (cfgDataMgr.isBranchBoard(neid, board.getSlotID())
                        && 
                            board.getBoardType() != 1179) {
                    boardList.add(board);
                }
            }

            int portId;
            String boardTypeName;
            for (int j = 0, mn = boardList.size(); j < mn; j++) {
                board = (TEBoard) boardList.get(j);
                slotId = board.getSlotID();
                boardTypeName = board.getBoardTypeName();
                // 根据网元号，槽位号和端口类型获取PDH端口列表信息
                List portList = cfgDataMgr.getPortList(neid, slotId,
                        259);
                if (null != portList && portList.size() > 0) {
                    for (int k = 0, m = portList.size(); k < m; k++) {
                        TEPort port = (TEPort) portList.get(k);
                        portId = port.getPortNo();
                        // Each label joins slot, board type name and port number with hyphens, so
                        // slot 5, name "ab" and port 3 give "5-ab-3".
                        String slot_channels = slotId + "-" + boardTypeName
                                + "-" + portId;
                        channelsList.add(slot_channels);
                    }
                }
            }
            
            // With no matching ports, the channel parameter is left out entirely; otherwise the
            // first label is the value and the rest are options.
            if (channelsList.size() > 0) {
                String gate = (String) channelsList.get(0);
                param = new Param(
                        "channel", gate);
                for (int n = 1, m = channelsList.size(); n < m; n++) {
                    gate = (String) channelsList.get(n);
                    Option option = new Option(gate);
                    param.addOption(option);
                }
                rowparams.addParam(param);
            }
            
            // The row is attached only inside the board-property branch, which is why an NE
            // without cached properties gets no row.
            this.outputData.getBussinessParams().addRowParams(rowparams);
        }

        return this.outputData;
    }
}
