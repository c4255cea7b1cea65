/*
 * Deletes SNCP protection groups and writes the log entry for it. performBussinessProcess records
 * the pgno of each request row, then delegates to the superclass with the input unchanged.
 * getDetailInfo turns each row's params into a localized description read from the same wdmexcInfo
 * ini resource used for cross-connection deletion. Slot numbers in that text go through
 * getSlotName, which prefixes the subrack name when there is one.
 */
package com.huawei.nglct.nemgr.wdm.exc;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * <br>
 * 类功能描述:删除SNCP保护操作日志记录类，继承tecommonwritelogbean<br>
 */
public class TEDeleteSNCP extends TECommonWriteLogBean {

    /**
     * One protection group number per request row, left at 0 when a row has no pgno param.
     */
    private int[] pctGroupID = null;
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        // Stores the request in the inherited inputData field before delegating.
        this.inputData = inputData;
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        int lenRow = rowParams.length;
        this.pctGroupID = new int[lenRow];

        for (int i = 0; i < lenRow; i++) {
            Param[] paramArr = rowParams[i].getParam();
            int len = paramArr.length;
            // As in getDetailInfo, param 0 of each row is skipped; a non-numeric pgno makes
            // Integer.parseInt throw before the superclass is called.
            for (int j = 1; j < len; j++) {
                String name = paramArr[j].getName();
                String value = paramArr[j].getValue();
                if (name.equalsIgnoreCase("pgno")) {
                    this.pctGroupID[i] = Integer.parseInt(value);
                }
            }
        }
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }
    
    /**
     * Returns true for the superclass's log handling, the opposite of TEDeleteEXC.
     */
    protected boolean isSingletonLog() {
        return true;
    }

    public String getDetailInfo(RowParams[] rowParams) {
        StringBuffer operDesc = new StringBuffer();
        StringBuffer filePath = new StringBuffer(21);
        filePath.append("wdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
        .append("exc")
        .append(File.separator)
        .append("wdmexcInfo_")
        .append(TESysManagerBean.getInstance().getlanguage())
        .append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(this.neid, filePath);
        int lenRow = rowParams.length;
        for (int i = 0; i < lenRow; i++) {
            Param[] paramArr = rowParams[i].getParam();
            int len = paramArr.length;
            // Text follows the order in which params appear in the row, not the order of these
            // checks, and names not listed here add nothing. The working part comes first: level
            // appends the workService label, snkPath appends the protectService label, and the
            // protection source fields follow.
            for (int j = 1; j < len; j++) {
                String name = paramArr[j].getName();
                String value = paramArr[j].getValue();
                if (name.equalsIgnoreCase("pgno")) {//保护组号
                    operDesc.append(res.getString("pctGroupID")).append(':').append(value).append(',');
                }
                if (name.equalsIgnoreCase("level")) {
                    operDesc.append(res.getString("level")).append(':').append(value)
                    .append(',').append(res.getString("workService")).append(',');
                }
                if (name.equalsIgnoreCase("srcSlotID")) { //工作交叉起点槽位号
                    operDesc.append(res.getString("srcSlot")).append(':').append(getSlotName(value)).append(',');
                }
                if (name.equalsIgnoreCase("srcPortName")) { //工作交叉起点端口号
                    operDesc.append(res.getString("srcPort")).append(':').append(value).append(',');
                }
                if (name.equalsIgnoreCase("srcPath")) { //工作交叉起点路径号
                    // Path numbers are shown through TEOTNModelShowPathMgr, while the port fields
                    // are written as given because they already hold names.
                    String tempPathID = TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(Integer.parseInt(value));
                    operDesc.append(res.getString("srcPath")).append(':').append(tempPathID).append(',');
                }
                if (name.equalsIgnoreCase("snkSlotID")) { //工作交叉终点槽位号
                    operDesc.append(res.getString("snkSlot")).append(':').append(getSlotName(value)).append(',');
                }
                if (name.equalsIgnoreCase("snkPortName")) { //工作交叉终点端口号
                    operDesc.append(res.getString("snkPort")).append(':').append(value).append(',');
                }
                if (name.equalsIgnoreCase("snkPath")) { //工作交叉终点路径号
                    String tempPathID = TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(Integer.parseInt(value));
                    operDesc.append(res.getString("snkPath")).append(':').append(tempPathID).append(',').append(res.getString("protectService")).append(',');
                }//保护业务信息
                if (name.equalsIgnoreCase("psourceSlot")) { //保护交叉起点槽位号
                    operDesc.append(res.getString("srcSlot")).append(':').append(getSlotName(value)).append(',');
                }
                if (name.equalsIgnoreCase("psrcPortName")) { //保护交差起点端口号,类型为string
                    operDesc.append(res.getString("srcPort")).append(':').append(value).append(',');
                }
                if (name.equalsIgnoreCase("psourcePath")) { //保护交差起点路径号
                    String tempPathID = TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(Integer.parseInt(value));
                    // Four spaces instead of a comma close the protection source path and separate
                    // one row's text from the next.
                    operDesc.append(res.getString("srcPath")).append(':').append(tempPathID).append("    ");
                }
            }
        }
        
        return operDesc.toString();
    }

    
    /**
     * 根据slotid获取由：框和槽位组成的槽位名称；
     * @param s:slotid
     * @return 框和槽位组成的槽位名称
     */
    private String getSlotName(String s){
        // For example, if the subrack name is S1 and getSlotIDFromSlot returns 5, the result is
        // S1-5; an empty subrack name yields just 5. Non-numeric input throws
        // NumberFormatException.
        StringBuilder sb = new StringBuilder();
        // 槽位号显示由框名称和槽位号两部份组成。
        int slotid = Integer.parseInt(s);
        String subrackName = TEBoardUtil.getSubrackNameFromSlot(this.neid, slotid);
        if (!"".equals(subrackName)) {
            sb.append(subrackName).append("-");
        }
        sb.append(TEBoardUtil.getSlotIDFromSlot(this.neid, slotid));
        return sb.toString();
    }
    
    
}
