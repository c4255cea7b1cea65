/*
 * Builds the rows for the bound-path configuration screen. Each board on the NE whose type appears
 * in the inversemultifexing board table gets one row with its slot, board name, service level, a
 * port choice and a path choice. Board data comes from TEConfigurationDataMgr, and port and path
 * numbers come from the table that TEParseInverseMultifexingBoardTypeXML loads for the same neid.
 * A board that is not in the table, or is listed there with no ports, produces no row.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.inversemultifexing;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;

import java.util.List;
import java.util.Vector;

public class TEConfigureBoundPathPreBean extends TETL1NEExplorerBean {
    
    /**
     * Each call stores a fresh Datainterface in the inherited outputData; with no boards it holds
     * an empty BussinessParams.
     */
    @Override
    public Datainterface performBussinessProcess(final int neid, final SubFunc subFunc, final Datainterface inputData,
            final Datainterface memeryData, final String user, final String ipAddress) {

        // 初始化
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        TEParseInverseMultifexingBoardTypeXML m_instance = TEParseInverseMultifexingBoardTypeXML.getInstance(neid);
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        
        // getNE(neid) is dereferenced directly, so the NE must already be known to the
        // configuration data.
        Vector boardList = mgr.getNE(neid).getBoardList();
        if (null == boardList || 0 == boardList.size()) {
            return outputData;
        }

        // 循环模块列表，构造RD
        int m = boardList.size();
        for (int i = 0; i < m; i++) {
            TEBoard board = (TEBoard) boardList.get(i);
            int slotId = board.getSlotID();
            int boardType = board.getBoardType();
            String boardTypeName = board.getBoardTypeName();

            
            // 是否是反向复用单板
            if (m_instance.isContains(boardType)) {
                String serviceLevel = m_instance.getServiceLevel(boardType);
                // Ports come in the key-set order of the table's HashMap port map, and HashMap
                // does not fix that order.
                List portList = m_instance.getPortList(boardType);

                if (portList.size() > 0) {
                    RowParams rowParams = new RowParams();
                    Param param = new Param("slotid", String.valueOf(slotId));
                    rowParams.addParam(param);

                    param = new Param("boardname", boardTypeName);
                    rowParams.addParam(param);

                    param = new Param("servicelevel", serviceLevel);
                    rowParams.addParam(param);

                    // The port parameter starts empty: the first port name becomes its value and
                    // each later name is added as an option, so the first port is the default
                    // selection.
                    param = new Param("port", "");
                    Param pathParam = new Param("path", "");

                    // 端口及通道列表
                    int mm = portList.size();
                    for (int kk = 0; kk < mm; kk++) {
                        int portId = ((Integer) portList.get(kk)).intValue();
                        String portName = mgr.getPortName(neid, slotId, boardType, portId);

                        // 端口下拉框
                        if ("".equals(param.getValue())) {
                            param.setValue(portName);
                        } else {
                            param.addOption(new Option(portName));
                        }

                        // 通道下拉框
                        List pathList = m_instance.getPathList(boardType, portId);
                        // A port without a path list gets no path option, so there can be fewer
                        // path options than ports.
                        if (null != pathList && 0 != pathList.size()) {
                            StringBuffer sb = new StringBuffer();
                            sb.append(portId).append("-");
                            // Every path but the last gets a trailing comma: port 2 with paths 1,
                            // 2, 3 gives the option 2-1,2,3, and a single path 5 gives 2-5. The
                            // prefix is the numeric port id, not the port name.
                            int nn = pathList.size() - 1;
                            for (int jj = 0; jj < nn; jj++) {
                                sb.append(((Integer) pathList.get(jj)).intValue()).append(",");
                            }
                            sb.append(((Integer) pathList.get(pathList.size() - 1)).intValue());

                            pathParam.addOption(new Option(sb.toString()));
                        }
                    }

                    // Port and path are added after the loop so they hold every option, which
                    // places them after servicelevel in the row.
                    rowParams.addParam(param);
                    rowParams.addParam(pathParam);
                    outputData.getBussinessParams().addRowParams(rowParams);
                }
            }

        }

        return outputData;
    }

}
