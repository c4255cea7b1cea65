/*
 * Prepares a delete path request for one network element and builds the text for its operation
 * log. getOperation first rewrites every row's pathListNum in place, from comma-separated decimal
 * path numbers into joined four-digit hexadecimal numbers. It then hands the changed data to
 * TEDataConverter.convertToOperation to build the commands. writeLog gives the logging helper a
 * callback into boundPathConfigDetail, which names the board of the first row's slot and lists
 * each row's trunk, direction and pathList value.
 */
package com.huawei.nglct.nemgr.ip.sdh.service;

import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.convertor.TETimeSlotConvertUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * 删除路径
 */
public class TEBoundPathDel extends TENEExplorerBean
{
    /**
     * VCTRUNK对应数组值
     */
    private static final int VCTRUNK_NUM = 32768;
    
    /**
     * 级别
     */
    private static final String LEVEL = "level";
    
    /**
     * VC12级别
     */
    private static final int LEVEL_VC12 = 3;
    
    /**
     * 资源
     */
    private TEResourceUtil res = null;

    /**
     * 转换通道列表后生成删除路径的命令
     * 
     * @param neid 网元Id
     * @param subFunc 子功能
     * @param inputData 输入参数
     * @param memeryData 需要存储在内存中的数据
     * @return 返回Operation组成的List
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        // The converter receives the rows only after pathListNum has been rewritten to hex.
        converInputData(inputData);
        return TEDataConverter.convertToOperation(subFunc, inputData, neid);
    }
    
    private void converInputData(Datainterface inputData){
        BussinessParams businessparams = inputData.getBussinessParams();
        RowParams rowparams = null;
        String pathListStr = "";
        // level is declared outside the row loop, so a row without a level param keeps the level
        // of the last earlier row that had one, or 0 if none did.
        int level = 0;
        int pathNo = 0;
        int rowlen = businessparams.getRowParamsCount();
        for (int row=0; row < rowlen; row++)
        {
            rowparams = businessparams.getRowParams(row);
            if (null != rowparams.getParam(LEVEL))
            {
                level = Integer.parseInt(rowparams.getParam(LEVEL).getValue());
            }
            pathListStr = rowparams.getParam("pathListNum").getValue();
            // Example at any level other than 3: "8,55" becomes "00080037". At level 3, each
            // number first goes through revertSlotMode. An empty list splits into one empty token,
            // and parseInt throws NumberFormatException.
            String[] pathListStrList = pathListStr.split(",");
            StringBuffer pathListBuf = new StringBuffer();
            int strlen = pathListStrList.length;
            for (int i =0; i<strlen; i++)
            {
                pathNo = Integer.parseInt(pathListStrList[i]);
                if (level == LEVEL_VC12)
                {
                    pathNo = TETimeSlotConvertUtil.revertSlotMode(pathNo);
                }
                pathListBuf.append(tenToHex(String.valueOf(pathNo)));
            }
            // Every row is rewritten this way, whatever its state or other params.
            rowparams.getParam("pathListNum").setValue(pathListBuf.toString());
        }
    }
    
    /**
     * convert to hex with 4 bit. eg:8 -> 0008; 55 ->
     * 0037
     * @param converNum    channel num
     * @return return 4 bit hex string
     */
    private String tenToHex(String converNum){
        // Values up to 0xffff yield four digits.
        int converHexDel = Integer.parseInt(converNum);
        
        if(converHexDel < 16){
            converNum = "000"+Integer.toHexString(converHexDel);
        }else if(converHexDel < 256){
            converNum = "00"+Integer.toHexString(converHexDel);
        }else if(converHexDel < 4096){
            converNum = "0"+Integer.toHexString(converHexDel);
        }else{
            // No padding is added from 4096 on: 4096 gives "1000", and 65536 gives the five digits
            // "10000".
            converNum = Integer.toHexString(converHexDel);
        }
        return converNum;
    }
    
    /**
     * 写操作日志
     * 
     * @param neid 网元Id
     * @param subfunc 子功能
     * @param inputData 输入参数
     * @param user 用户名
     * @param ipAddress IP地址
     * @param outputData 输出参数
     */
    @Override
    public void writeLog(final int neid, SubFunc subfunc, final Datainterface inputData,
        String user, String ipAddress, Datainterface outputData)
    {
        // These are copied into locals for the anonymous class. The description is built only when
        // the helper calls getOperationDescribtion.
        int sneid = neid;
        Datainterface sinputData = inputData;
        TEWriteLogCommonImpl teWriteLogImpl = new TEWriteLogCommonImpl() {
            public String getOperationDescribtion()
            {
                return boundPathConfigDetail(sinputData, sneid);
            }
        };
        teWriteLogImpl.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }
    
    /**
     * Builds the operation log detail of the path deletion
     * 
     * @param inputData 
     * @return logDetail 
     */
    private String boundPathConfigDetail(Datainterface inputData, int neid){
        StringBuffer strBuf= new StringBuffer();
        
        BussinessParams businessparams = inputData.getBussinessParams();
        RowParams rowparams2 = null;
        Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();
        int slotId = Integer.parseInt(Datainterface.getParam(params, "slotID").getValue());
        StringBuffer filePath = new StringBuffer();
        String slotName = TENEListMgr.getInstance().getNE(neid).getBoard(slotId).getBoardName();
        filePath.append("ip").append(File.separator).append("sdh").append(File.separator)
        		.append(TEPathManager.RESOURCE_PROFILE_PATH).append(File.separator).append("service")
        		.append(File.separator).append("evplres_").append(TESysManagerBean.getInstance().getlanguage())
        		.append(".ini");
        res = TEGetFilePath.getResource(neid, filePath);
        
        
        strBuf.append(slotId).append("-").append(slotName).append(" ");
        
        int rowlen = businessparams.getRowParamsCount();
        int vctrunk = 0;
        // Every row is listed here, with no filter on state.
        for (int row=0; row < rowlen; row++) {
            rowparams2 = businessparams.getRowParams(row);
            
            // Example: a vctrunk of 32770 is logged as VCTRUNK2.
            vctrunk = Integer.parseInt(rowparams2.getParam("vctrunk").getValue()) - VCTRUNK_NUM;
            String pathDir = rowparams2.getParam("direction").getValue();
            // 0, 1 and 2 map to the keys dbDir, upDir and downDir. Any other value is looked up as
            // it stands.
            if("0".equals(pathDir)){
                //双向
                pathDir = "dbDir";
            }else if("1".equals(pathDir)){
                //上游
                pathDir = "upDir";
            }else if("2".equals(pathDir)){
                //下游
                pathDir = "downDir";
            }
            strBuf.append("VCTRUNK").append(vctrunk).append(": ").append(res.getString(pathDir)).append(",");
            // This reads the pathList param, not pathListNum, so the logged list is whatever that
            // param holds and is untouched by converInputData.
            strBuf.append(rowparams2.getParam("pathList").getValue()).append("; ");
        }
        return strBuf.toString();
    }
}
