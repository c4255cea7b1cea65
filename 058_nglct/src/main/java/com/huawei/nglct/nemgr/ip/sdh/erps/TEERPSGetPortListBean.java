/*
 * Answers a port query for one slot by listing its Ethernet and VC trunk ports, each with a
 * display name. performBussinessProcess reads the slot from the first input row, finds the board
 * and gathers port IDs from the installed-port records for the board type. Records of type 1025
 * are taken whole; records of type 61005 are cut to the VC trunk count that the NE reports. Each
 * port becomes an output row with portid, slotid and portname, and a missing board or an empty
 * port list yields error code 140107 instead.
 */
package com.huawei.nglct.nemgr.ip.sdh.erps;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEInstallCPPortRecord;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 以太网端口查询处理
 * 
 */
public class TEERPSGetPortListBean extends TENEExplorerBean {

    /**
     * 单板未安装以太网口错误码
     */
    private static final int VB_AVAILPORT_NOT_ENOUGH = 140107;

    /**
     * VC trunk标志
     */
    private static final int VCTRUNKFLG = 32768;

    /**
     * 以太网端口查询处理
     * 
     * @param neid NE网元ID
     * @param subFunc 子功能
     * @param inputData 输入参数
     * @param memeryData 内存数据
     * @param user 用户操作
     * @param ipAddress 操作的IP地址
     * @return 输出参数
     * 
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        // Stores the call state in inherited fields before any work and creates a fresh output
        // object for this request.
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        this.outputData = new Datainterface();
        
        BussinessParams bussinessParams = new BussinessParams();
        RowParams rowParams = null;
        
        // The slot ID comes from the first row and must parse as an integer, otherwise
        // NumberFormatException is thrown.
        int slotid
            = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid")
                .getValue());
        String portid = null;
        int portNo = -1;
        String portname = null;
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        TEBoard board = configurDataMgr.getBoard(neid, slotid);

        // With no board in this slot, the method returns at once with the same error as for an
        // empty port list.
        if (null == board) {
            outputData.setErrorMessage(TEErrorResourceUtil
                .getErrorMessage(VB_AVAILPORT_NOT_ENOUGH));
            return outputData;
        }

        ArrayList<String> ethportList = new ArrayList<String>();
        List<TEInstallCPPortRecord> portRecordList = TECircuitPackDescription.getInstance()
            .getInstallCPPort(board.getBoardType());

        // 获取端口列表
        if (portRecordList != null) {
            List ethport = new ArrayList();
            TEInstallCPPortRecord portRecord = null;

            // 获取VC trunk数量
            int number
                = TEConfigurationDataMgr.getInstance().getVCTrunkNumberFromNE(neid, slotid);

            // number is the VC trunk count that the NE reports for this slot, used below to cut
            // the VC trunk port range.
            int size = portRecordList.size();

            // 收集以太网口与VC trunk端口
            for (int i = 0; i < size; i++) {
                portRecord = portRecordList.get(i);
                // 获取portList
                if (portRecord.portType == 1025
                    && null != portRecord.getPortIDList()) {
                    // add all the ports to the ethport list
                    ethport.addAll(portRecord.getPortIDList());
                } else if (portRecord.portType == 61005
                    && null != portRecord.getPortIDList()) {
                    List<Integer> portList = portRecord.getPortIDList();
                    // Works on a copy, so the removals never change the record's own ID list.
                    List<Integer> portTempList = new ArrayList<Integer>(portList);

                    // With a count of 0 or less, all VC trunk IDs of the record are kept.
                    if (number > 0) {
                        // Walks backwards so that remove(j) does not shift elements not yet
                        // checked; with number 4, IDs up to 32772 stay and IDs from 32773 up are
                        // removed.
                        for (int j = portTempList.size() - 1; j >= 0; j--) {
                            if (portTempList.get(j) > VCTRUNKFLG + number) {
                                portTempList.remove(j);
                            }
                        }
                    }
                    // 添加VC trunk端口
                    ethport.addAll(portTempList);
                }
            }

            // A slot whose records are null or contain neither type ends with an empty list and
            // takes the error branch below.
            ethportList.addAll(ethport);
        }

        if (ethportList.isEmpty()) {
            outputData.setErrorMessage(TEErrorResourceUtil
                .getErrorMessage(VB_AVAILPORT_NOT_ENOUGH));

        } else {
            // add all the ethport information to outputData
            int listlen = ethportList.size();

            for (int i = 0; i < listlen; i++) {

                // port id
                portid = String.valueOf(ethportList.get(i));
 
                // create RowParams and add it to bussinessParams
                rowParams = new RowParams();
                rowParams.addParam("portid", portid);
                rowParams.addParam("slotid", String.valueOf(slotid));
                // IDs above 32768 are VC trunks named by their offset, so 32770 is looked up as
                // trunk 2; IDs of 32768 and below are named as MAC ports.
                if (Integer.parseInt(portid) - VCTRUNKFLG > 0) {
                    // VC trunk端口名字转化
                    portname
                        = TEConfigurationDataMgr.getVCTrunkName(Integer.parseInt(portid)
                            - VCTRUNKFLG);
                } else {
                	portNo = Integer.parseInt(portid);
                	// MAC端口名字转化
                    portname = TEConfigurationDataMgr.getMACName(portNo);
                }

                rowParams.addParam("portname", portname);
                // Adds one row per port in record order, and each row repeats the slot ID.
                bussinessParams.addRowParams(rowParams);
            }

            // add all port info to outputData
            outputData.setBussinessParams(bussinessParams);

            // On the success path, error code 0 is set after the rows are attached.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }

        return outputData;
    }
}
