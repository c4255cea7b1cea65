/*
 * Post-processes a protection-query response for one network element before it is displayed.
 * performBussinessProcess drops a query command from the sub-function when the element lacks a
 * feature attribute, then delegates to the parent. handleMessage walks the parsed rows and
 * replaces the raw east and west slot and port numbers with board and port names. It also turns
 * the hex-encoded VLAN and SEP id lists into compact text such as "10-12,20". parseVlanList is the
 * decoder shared by both lists.
 */
package com.huawei.nglct.nemgr.ip.ptn.sepprotect;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;

import java.util.ArrayList;

public class TEQuerySepProtectBean extends TENEExplorerBean {
    /**
     * A slot id equal to this value (0xFFFF) makes handleMessage blank that side's slot and port
     * and show "-" for its board and port names.
     */
    private int INVALID_VALUE = 65535;
    
    @Override
    public Datainterface performBussinessProcess(int neid, final SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
      {
        // When the element lacks ATTR_SEP_SUPPORT_SET_SYSNAME, the sysname-type query is removed
        // from subFunc in place, so the SubFunc handed to the parent no longer contains it; the
        // caller's object is changed too.
        if(!TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_SEP_PROTECT", 
                                                       "ATTR_SEP_SUPPORT_SET_SYSNAME")){
            int len = subFunc.getQxMappingCount();
            for(int i=0; i<len; i++){
                QxMapping qx = subFunc.getQxMapping(i);
                if(subFunc.getQxMapping(i).getContent().equalsIgnoreCase("NSCMD_CFG_ETHN_SEP_GET_SYSNAMETYPE")){
                    subFunc.removeQxMapping(qx);
                    // Only the first match, compared ignoring case, is removed, and stopping here
                    // keeps the loop from reading past the shortened mapping list.
                    break;
                }
            }
        }
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }
    
    @Override
    @SuppressWarnings("unused")
    public void handleMessage(final int neid, ArrayList operationList, SubFunc subfunc){
        // The parent fills this.outputData; rows are then edited in place, and rows carrying
        // errors are left as they came.
        super.handleMessage(neid, operationList, subfunc, this.getFilterErrorCodeList());

        int size = this.outputData.getBussinessParams().getRowParamsCount();
        int eSlotid;
        int wSlotid;
        for (int i = 0; i < size; i++) {
            RowParams rowParams = this.outputData.getBussinessParams().getRowParams(i);
            if(rowParams.getRowErrorsCount() == 0){
                eSlotid = Integer.parseInt(rowParams.getParam("eastslotid").getValue());
                if (eSlotid == INVALID_VALUE) {
                    rowParams.getParam("eastslotid").setValue("");
                    rowParams.getParam("eastportid").setValue("");
                    rowParams.addParam("eastBoardName", "-");
                    rowParams.addParam("eastPortName", "-");
                } else {
                    rowParams.addParam("eastBoardName", TEConfigurationDataMgr.getInstance()
                            .getBoard(neid, eSlotid).getBoardName());
                    int ePortID = Integer.parseInt(rowParams.getParam("eastportid").getValue());
                    String ePortName = TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, eSlotid, ePortID);
                    rowParams.addParam("eastPortName", ePortName);

                }

                wSlotid = Integer.parseInt(rowParams.getParam("westslotid").getValue());
                if (wSlotid == INVALID_VALUE) {
                    rowParams.getParam("westslotid").setValue("");
                    rowParams.getParam("westportid").setValue("");

                    rowParams.addParam("westBoardName", "-");
                    rowParams.addParam("westPortName", "-");
                } else {
                    rowParams.addParam("westBoardName", TEConfigurationDataMgr.getInstance()
                            .getBoard(neid, wSlotid).getBoardName());
                    int wPortID = Integer.parseInt(rowParams.getParam("westportid").getValue());
                    String wPortName = TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, wSlotid, wPortID);
                    rowParams.addParam("westPortName", wPortName);
                }

                // 防止消息中参数缺失导致的解析错误
                Param vlanidNumParam = rowParams.getParam("vlanidnum");
                // A missing, null or empty vlanidnum gives an empty servVlan rather than a parse
                // failure, and a count of zero or less does the same.
                if (vlanidNumParam != null && vlanidNumParam.getValue() != null && !vlanidNumParam.getValue().equals("")) {
                    int vlanidNum = Integer.parseInt(vlanidNumParam.getValue()); 
                    if (vlanidNum <= 0) {
                        // vlan为空时servVlan置为空字符串
                        rowParams.addParam(new Param("servVlan", ""));
                    } else {
                        int length = 4;
                        // Each VLAN id takes four hex characters of vlanidlist, so a count of 3
                        // reads the first 12 characters.
                        String vlanIdListStr = parseVlanList(rowParams.getParam("vlanidlist").getValue(), vlanidNum, length);
                        rowParams.addParam(new Param("servVlan", vlanIdListStr));
                    }
                } else {
                    rowParams.addParam(new Param("servVlan", ""));
                }

                Param sepNumParam = rowParams.getParam("sepnum");
                // The SEP list follows the VLAN rules: a blank or non-positive sepnum gives an
                // empty tcsep, otherwise sepidlist is decoded four hex characters per id.
                if (sepNumParam != null && sepNumParam.getValue() != null && !sepNumParam.getValue().equals("")) {
                    int sepNum = Integer.parseInt(sepNumParam.getValue());
                    if (sepNum <= 0) {
                        rowParams.addParam(new Param("tcsep", ""));
                    } else {
                        int length = 4; //4个十六进制字符代表一个sep id。
                        String sepIdListStr = parseVlanList(rowParams.getParam("sepidlist").getValue(), sepNum, length);
                        rowParams.addParam(new Param("tcsep", sepIdListStr));
                    }
                } else {
                    rowParams.addParam(new Param("tcsep", ""));
                }
            }
        }
    }
    
    /**
     * Reads vlanidNum fixed-width hex ids, each interval characters long, drops zeros and joins
     * runs of consecutive ids into ranges. For example, "000A000B000C0014" with count 4 and width
     * 4 gives 10, 11, 12, 20 and returns "10-12,20". A null or empty string, or one whose ids are
     * all zero, returns "". valueStr must hold at least vlanidNum * interval characters.
     */
    private String parseVlanList(String valueStr, int vlanidNum, int interval) {

        if (valueStr == null || valueStr.length() == 0) {
            return "";
        }

        ArrayList<Integer> strList = new ArrayList<Integer>();
        int index = 0;
        for (int i = 0; i < vlanidNum; i++) {
            int tmp = Integer.parseInt(valueStr.substring(index, index + interval), 16);
            // A zero id is skipped, so it neither appears in the output nor breaks a run: 1, 0, 2
            // gives "1-2".
            if (tmp != 0) {
                strList.add(Integer.valueOf(tmp));
            }
            index += interval;
        }

        ArrayList<ArrayList<Integer>> allList = new ArrayList<ArrayList<Integer>>();
        ArrayList<Integer> tmplist = new ArrayList<Integer>();

        int size = strList.size();
        int vlanid;

        for (int i = 0; i < size; i++) {
            vlanid = strList.get(i).intValue();
            // A new run starts whenever an id is not exactly one more than the previous one, so
            // repeated or descending ids each start their own run; 5, 5 gives "5,5".
            if (!tmplist.isEmpty()
                    && (tmplist.get(tmplist.size() - 1).intValue() + 1 != vlanid)) {
                allList.add(tmplist);
                tmplist = new ArrayList<Integer>();
                tmplist.add(Integer.valueOf(vlanid));

            } else {
                tmplist.add(Integer.valueOf(vlanid));
            }
            // Nothing above closes the last run, so it is added once the final id is placed.
            if (i == size - 1) {
                allList.add(tmplist);
            }
        }
        StringBuilder strBuilder = new StringBuilder();
        int size1 = allList.size();
        for (int i = 0; i < size1; i++) {
            tmplist = allList.get(i);
            if (tmplist.size() == 1) {
                strBuilder.append(",");
                strBuilder.append(tmplist.get(0));
            } else {
                strBuilder.append(",");
                strBuilder.append(tmplist.get(0));
                strBuilder.append("-");
                strBuilder.append(tmplist.get(tmplist.size() - 1));
            }
        }

        if (strBuilder.length() == 0) {
            return "";
        }
        // Every entry was written with a leading comma; the first one is cut here.
        return strBuilder.toString().substring(1,strBuilder.toString().length());
    }
}
