/*
 * Builds the selectable resources for an OXC connection on one board. It takes the slot id from
 * the first input row, looks up the board's OXC info by board type, and returns one row holding
 * slotid, srcport, srcband, snkport and snkband params. Port and source band params take the first
 * list entry as value and the rest as options. The sink band's value is the entry equal to the
 * last source band read. For BDTYPE_TNF1WSMD4, specialProcress trims both port lists first.
 */
package com.huawei.nglct.nemgr.ngwdm.oxc;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

import java.util.List;
import java.util.Map;

public class TEWDMSingleBoardOXCLinkageBean extends TEWDMSingleBoardOXCPreBean {
    
    /**
     * <TNF1WSMD4>
     */
    public static final int BDTYPE_TNF1WSMD4   = 3399;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        // Stores the element id in the inherited field before any further lookups run.
        this.neid = neid;
        Map<Integer, TEWDMOXCBoardInfoBean> oxcBoardMap = TEWDMOXCCommon.getInstance().getOxcBoardMap();
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        // Only the first input row is read, and it must carry a numeric slotid.
        String slotId = inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue();

        // 源端端口资源提取
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        TEBoard board = ne.getBoard(Integer.parseInt(slotId));
        // The board info is keyed by the board's type, boxed as an Integer.
        TEWDMOXCBoardInfoBean boardInfoBean = oxcBoardMap.get(new Integer(board.getBoardType()));

        // 保存待用资源
        Datainterface outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        RowParams rowParams = new RowParams();
        Param param = new Param("slotid", slotId);
        rowParams.addParam(param);
        // 默认波段
        String srcBand = "1";
        // 源端端口资源设置
        List<String> srcPortList = boardInfoBean.getSrcPortList();
        // The list is edited in place before its first entry becomes the port value.
        specialProcress(new Integer(board.getBoardType()), srcPortList);
        if (srcPortList != null && srcPortList.size() > 0) {
            String srcPort = srcPortList.get(0);
            String srcPortName = mgr.getPortName(
                neid,
                board.getSlotID(),
                boardInfoBean.getBoardType(),
                Integer.parseInt(srcPort));
            // 默认端口
            int srcPortId = 1;
            param = new Param("srcport", srcPortName);
            int m = srcPortList.size();
            for (int i = 1; i < m; i++) {
                srcPort = srcPortList.get(i);
                srcPortName = mgr.getPortName(
                    neid,
                    board.getSlotID(),
                    boardInfoBean.getBoardType(),
                    Integer.parseInt(srcPort));
                Option option = new Option(srcPortName);
                param.addOption(option);
            }
            rowParams.addParam(param);

            // 源端波段资源设置
            List<String> srcBandList = getWaveBandList(Integer.parseInt(slotId), srcPortId);
            // Bands are looked up for port id 1, whichever port heads the list.
            if (srcBandList != null && srcBandList.size() > 0) {
                srcBand = srcBandList.get(0);
                Param srcBandParam = new Param("srcband", srcBand);
                int mm = srcBandList.size();
                for (int kk = 1; kk < mm; kk++) {
                    // srcBand is overwritten on each pass and ends as the last band. With
                    // ["1","2"], the srcband value is "1" but srcBand is "2". With no source ports
                    // it stays "1".
                    srcBand = srcBandList.get(kk);
                    Option option = new Option(srcBand);
                    srcBandParam.addOption(option);
                }
                rowParams.addParam(srcBandParam);
            }
        }

        // 宿端端口资源设置
        List<String> snkPortList = boardInfoBean.getSnkPortList();
        specialProcress(new Integer(board.getBoardType()), snkPortList);
        if (snkPortList != null && snkPortList.size() > 0) {
            String snkPort = snkPortList.get(0);
            String snkPortName = mgr.getPortName(
                neid,
                board.getSlotID(),
                boardInfoBean.getBoardType(),
                Integer.parseInt(snkPort));
            // 默认端口
            int snkPortId = 1;
            param = new Param("snkport", snkPortName);
            int n = snkPortList.size();
            for (int j = 1; j < n; j++) {
                snkPort = snkPortList.get(j);
                snkPortName = mgr.getPortName(
                    neid,
                    board.getSlotID(),
                    boardInfoBean.getBoardType(),
                    Integer.parseInt(snkPort));
                Option option = new Option(snkPortName);
                param.addOption(option);
            }
            rowParams.addParam(param);

            // 宿端波段资源设置
            List<String> snkBandList = getWaveBandList(Integer.parseInt(slotId), snkPortId);
            if (snkBandList != null && snkBandList.size() > 0) {
                // The value stays "" when no sink band equals srcBand.
                Param snkBandParam = new Param("snkband", "");
                int mm = snkBandList.size();
                for (int kk = 0; kk < mm; kk++) {
                    String snkBand = snkBandList.get(kk);
                    // Continuing the example, sink bands ["1","2"] give snkband value "2" with
                    // option "1".
                    if (snkBand.equals(srcBand)) {
                        snkBandParam.setValue(snkBand);
                    } else {
                        Option option = new Option(snkBand);
                        snkBandParam.addOption(option);
                    }
                }
                rowParams.addParam(snkBandParam);
            }
        }
        // The response always holds exactly one row.
        outputData.getBussinessParams().addRowParams(rowParams);
        return outputData;
    }
    
    /**
     * Only board type BDTYPE_TNF1WSMD4 is changed. For each of ports 1, 3, 4, 5 and 6, the first
     * entry whose numeric value matches is removed, so ["1","2","3","7"] becomes ["2","7"].
     * Entries must be numeric strings.
     */
    private void specialProcress(int boardType, List<String> edgePortList) {
        if (boardType == BDTYPE_TNF1WSMD4) {
            // 从端口列表中移除端口1、3、4、5、6
            int[] srcResourcePort = new int[] {1,3,4,5,6};
            for (int i = 0; i < srcResourcePort.length; i++) {
                for (int j=0; j<edgePortList.size(); j++) {
                    int  m = Integer.parseInt(edgePortList.get(j));
                    if (m == srcResourcePort[i]) {
                        // The break stops after one removal per listed port, so a duplicate value
                        // leaves its second copy in the list.
                        edgePortList.remove(j);
                        break;
                    }
                }
            }
            
        }
    }

    /**
     * Returns true for any address.
     */
    public boolean isNeedOperationlog(String ipAddress) {
        return true;
    }
}
