/*
 * Turns rows of a VC trunk path request into add and delete path commands for one network element,
 * and builds the text for its operation log. convertToOperation reads each row's state to pick the
 * add or delete command. It then rewrites the row's pathListNum into joined four-digit hexadecimal
 * path numbers with tenToHex, copies matching row values into the command's input parts, and keeps
 * the command only if those parts pass the modify and default checks. The rows are changed in
 * place, so anything that reads inputData afterwards sees the hex list on add and del rows.
 * writeLog gives the logging helper a callback into boundPathConfigDetail, which names the board
 * and lists the rows whose state is all.
 */
package com.huawei.nglct.nemgr.ip.sdh.service;

import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TECreateObjectFactory;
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
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

/**
 * 设置VC级联，配置路径
 */
public class TEBoundPathConfig extends TENEExplorerBean {
    /**
     * 添加路径
     */
    private static final String ADD_PATH = "NSCMD_ETHN_ADD_VCTRUNK_PATH";
    /**
     * 删除路径
     */
    private static final String DEL_PATH = "NSCMD_ETHN_DEL_VCTRUNK_PATH";
    /**
     * 状态值
     */
    private static final String STATE = "state";
    /**
     * 通道列表
     */
    private static final String PATHLIST = "pathListNum";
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
     * Port numbers from this value up stand for VC trunks, and the log subtracts it: a vctrunk of
     * 32769 is shown as VCTRUNK1.
     */
    private static final int VCTRUNK_NUM = 32768;

    /**
     * 将输入数据转换为添加/删除路径的命令
     * 
     * @param neid
     *            网元Id
     * @param subFunc
     *            子功能
     * @param inputData
     *            输入参数
     * @param memeryData
     *            需要存储在内存中的数据
     * @return 返回Operation组成的List
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        // The result depends only on the rows of inputData and on the commands the factory returns
        // for neid.
        return convertToOperation(subFunc, inputData, neid);
    }
    
	/**
	 * A row whose state is neither add nor del, such as the all rows read by the log, yields no
	 * command. So does a row whose command the factory cannot create.
	 */
	public ArrayList convertToOperation(SubFunc subfunc,
			Datainterface inputData, int neid) {
		BussinessParams businessparams = inputData.getBussinessParams();
		ArrayList operationList = new ArrayList();
		ArrayList addOperationList = new ArrayList();
		ArrayList delOperationList = new ArrayList();
		Operation operation = null;
		Input input = null;
		String command = "";
		RowParams rowparams = null;
		Param rowparam = null;
		boolean modifyFlag = true;
		int defaultPartCount = 0;
		int rowlen = businessparams.getRowParamsCount();
		for (int row = 0; row < rowlen; row++) {
			rowparams = businessparams.getRowParams(row);

            //比较状态值，获取命令
			if (rowparams.getParam(STATE).getValue().equals("add")) {
				command = ADD_PATH;
				operation = TECreateObjectFactory.getOperation(neid, command);
			} else if (rowparams.getParam(STATE).getValue().equals("del")) {
				command = DEL_PATH;
				operation = TECreateObjectFactory.getOperation(neid, command);
			} else {
				continue;
			}

			if (null == operation) {
				continue;
			}
			input = operation.getInput();
			int partlen = input.getPartCount();
			// 判断该命令是否是从命令,从命令没有partcount个数
			if (input.getPartCount() == 0) {
				modifyFlag = true;
			} else {
				modifyFlag = false;
			}
			defaultPartCount = 0;
			// level starts at 0 for each row, so only rows whose level param is 3 have their path
			// numbers passed through revertSlotMode before conversion.
			int level = 0;
			if (null != rowparams.getParam(LEVEL)) {
				level = Integer.parseInt(rowparams.getParam(LEVEL).getValue());
			}
			String pathListStr = rowparams.getParam(PATHLIST).getValue();
			// The list is comma-separated decimal text. An empty string splits into one empty
			// token, and parseInt then throws NumberFormatException.
			String[] pathListStrList = pathListStr.split(",");
			StringBuffer pathListBuf = new StringBuffer();
			int pathNo = 0;//通道号
			int strlen = pathListStrList.length;
			for (int i = 0; i < strlen; i++) {
				pathNo = Integer.parseInt(pathListStrList[i]);
				if (level == LEVEL_VC12) {
					pathNo = TETimeSlotConvertUtil
							.revertSlotMode(pathNo);
				}
                // The pieces are joined with no separator, so "8,55" becomes "00080037". Each
                // number below 65536 takes exactly four hex digits.
                pathListBuf.append(tenToHex(String.valueOf(pathNo)));
			}
			// The row's own param is overwritten, so if the command has an input part named
			// pathListNum, the part loop below copies this hex form into it.
			rowparams.getParam(PATHLIST).setValue(pathListBuf.toString());
			// Each input part is matched by name to a row param. A found non-null value is copied,
			// and any found param marked modified turns modifyFlag on. A missing part that has a
			// default is counted. A missing part without a default turns modifyFlag off and ends
			// the loop, even if an earlier part had turned it on.
			for (int part = 0; part < partlen; part++) {
				rowparam = rowparams.getParam(input.getPart(part).getName());
				if (null != rowparam) {
					if (null != rowparam.getValue()) {
						input.getPart(part).setValue(rowparam.getValue());
					}
					if (rowparam.getModifyFlag() == true) {
						modifyFlag = true;
					}
				} else {
					if (input.getPart(part).hasDefault() == true) {
						defaultPartCount++;
					} else {
						modifyFlag = false;
						break;
					}
				}
			}
			// Example: with three parts, two found unmodified and one missing with a default,
			// modifyFlag is false and defaultPartCount is 1, so the command is dropped. If all
			// three were missing with defaults, defaultPartCount 3 would equal partlen and the
			// command would be kept.
			if (modifyFlag == true || defaultPartCount == partlen) {
				if (rowparams.getParam(STATE).getValue().equals("add")) {
					addOperationList.add(operation);
				} else if (rowparams.getParam(STATE).getValue().equals("del")) {
					delOperationList.add(operation);
				}
			}
		}
		// 先下发删除命令，再下发添加命令
		operationList.addAll(delOperationList);
		operationList.addAll(addOperationList);
		return operationList;

	}
    
    /**
     * convert to hex with 4 bit. eg:8 -> 0008; 55 -> 0037
     * @param converNum    channel num
     * @return return 4 bit hex string
     */
    private String tenToHex(String converNum){
        // Pads to four digits for values up to 0xffff; 255 gives "00ff" and 256 gives "0100".
        int converHexConfig = Integer.parseInt(converNum);
        
        if(converHexConfig < 16){
            converNum = "000"+Integer.toHexString(converHexConfig);
        }else if(converHexConfig < 256){
            converNum = "00"+Integer.toHexString(converHexConfig);
        }else if(converHexConfig < 4096){
            converNum = "0"+Integer.toHexString(converHexConfig);
        }else{
            // No padding is added from 4096 on, so 4096 gives "1000" and 65536 gives the five
            // digits "10000".
            converNum = Integer.toHexString(converHexConfig);
        }
        
        return converNum;
    }

    /**
     * 写操作日志
     * 
     * @param neid
     *            网元Id
     * @param subfunc
     *            子功能
     * @param inputData
     *            输入参数
     * @param user
     *            用户名
     * @param ipAddress
     *            IP地址
     * @param outputData
     *            输出参数
     */
    @Override
    public void writeLog(final int neid, SubFunc subfunc, final Datainterface inputData,
        String user, String ipAddress, Datainterface outputData)
    {
        // These are copied into locals that the anonymous class below captures. The description is
        // built only when the logging helper calls getOperationDescribtion.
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
     * Builds the operation log detail of the path configuration
     * 
     * @param inputData 
     * @return logDetail 
     */
    private String boundPathConfigDetail(Datainterface inputData, int neid){
        StringBuffer strBuf= new StringBuffer();
        
        BussinessParams businessparams = inputData.getBussinessParams();
        RowParams rowparams1 = null;
        // The slot ID comes from the first row only, so the log names a single board for all rows.
        Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();
        int slotId = Integer.parseInt(Datainterface.getParam(params, "slotID").getValue());
        StringBuffer filePath = new StringBuffer();
        String slotName = TENEListMgr.getInstance().getNE(neid).getBoard(slotId).getBoardName();
        // The path built is ip/sdh/<RESOURCE_PROFILE_PATH>/service/evplres_<language>.ini, using
        // the platform separator. The loaded resource is stored in the res field and replaced on
        // every call.
        filePath.append("ip").append(File.separator).append("sdh").append(File.separator)
        		.append(TEPathManager.RESOURCE_PROFILE_PATH).append(File.separator).append("service")
        		.append(File.separator).append("evplres_").append(TESysManagerBean.getInstance().getlanguage())
        		.append(".ini");
        res = TEGetFilePath.getResource(neid, filePath);
        
        
        strBuf.append(slotId).append("-").append(slotName).append(" ");
        
        int rowlen = businessparams.getRowParamsCount();
        int vctrunk = 0;
        for (int row=0; row < rowlen; row++) {
            rowparams1 = businessparams.getRowParams(row);
            // Only rows whose state is all are logged. convertToOperation skips these rows, so
            // their pathListNum still holds the list as it was entered.
            if(rowparams1.getParam(STATE).getValue().equals("all")){
                
                // Example: a vctrunk value of 32770 is logged as VCTRUNK2.
                vctrunk = Integer.parseInt(rowparams1.getParam("vctrunk").getValue()) - VCTRUNK_NUM;
                String pathDir = rowparams1.getParam("direction").getValue();
                // Directions 0, 1 and 2 become the resource keys dbDir, upDir and downDir. Any
                // other value is used as the key unchanged.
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
                // Each logged row adds text such as "VCTRUNK2: <direction text>,<path list>; "
                // after the "slot-boardname " prefix.
                strBuf.append("VCTRUNK").append(vctrunk).append(": ").append(res.getString(pathDir)).append(",");
                strBuf.append(rowparams1.getParam("pathListNum").getValue()).append("; ");
            }
        }
        return strBuf.toString();
    }
}
