/*
 * Turns bound-path configuration rows into add and delete device operations and writes the
 * operation log for them. convertToOperation picks an operation per row from its state and
 * rewrites the decimal pathListNum list into fixed-width hex. It then copies matching row values
 * into the operation's input parts and returns deletes ahead of adds. writeLog maps the result
 * code and row errors to one log entry, whose description boundPathConfigDetail builds from the
 * rows marked all.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.service_v2r8c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

/**
 * <p>Title: -业务配置</p>
 * <p>Description: 配置绑定通道</p>
 */

public class TEBoundPathConfig extends TENEExplorerBean {
    
    /** 增加绑定并通道 **/
    private static final String ADD_PATH = "NSCMD_ETHN_ADD_VCTRUNK_PATH";
    
    /** 删除绑定并通道 **/
    private static final String DEL_PATH = "NSCMD_ETHN_DEL_VCTRUNK_PATH";
    
    /**
     * Row param whose value selects the action: add and del build operations, rows marked all only
     * feed the log text, and other values are skipped.
     */
    private static final String STATE = "state";
    
    /**
     * Row param holding a comma-separated decimal path list; convertToOperation overwrites it in
     * place with the hex form.
     */
    private static final String PATHLIST = "pathListNum";
    
    /**
     * Subtracted from a row's vctrunk value for the log text; for example, 32770 becomes VCTRUNK2.
     */
    private static final int VCTRUNK_NUM  = 0x8000;
    
    /**
     * Loaded by boundPathConfigDetail just before use.
     */
    private TEResourceUtil res = null;
    
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData) {

        // The neid argument and memeryData are not passed on; the factory call inside uses the
        // inherited neid field.
        return convertToOperation(subFunc, inputData);
    }
    
    /**
     * 根据传递进来的信息，组织相应的单板请求
     *
     * @param inputData Datainterface
     * @param subfunc SubFunc
     * @return ArrayList
     */
    public ArrayList convertToOperation(SubFunc subfunc, Datainterface inputData) {

        BussinessParams businessparams = inputData.getBussinessParams();
        ArrayList operationList = new ArrayList();
        ArrayList addOperationList = new ArrayList();
        ArrayList delOperationList = new ArrayList();
        Operation operation = null;
        Input input = null;
        RowParams rowparams = null;
        Param rowparam = null;
        boolean modifyFlag = true;
        int defaultPartCount = 0;
        // 列数据
        int rowlen = businessparams.getRowParamsCount();
        for (int rowInNdex = 0; rowInNdex < rowlen; rowInNdex++) {
            rowparams = businessparams.getRowParams(rowInNdex);
            // Rows whose state is neither add nor del build no operation.
            if(rowparams.getParam(STATE).getValue().equals("add")) {
                operation = TECreateObjectFactory.getOperation(neid, ADD_PATH);
            } else if(rowparams.getParam(STATE).getValue().equals("del")) {
                operation = TECreateObjectFactory.getOperation(neid, DEL_PATH);
            } else {
                continue;
            }
            // When the factory returns null, the row is skipped.
            if (null != operation) {
                input = operation.getInput();
                // 获取入参信息
                int partlen = input.getPartCount();
                // With no input parts modifyFlag starts true, so the operation is kept.
                modifyFlag = input.getPartCount() == 0;
                defaultPartCount = 0;

                // Each add or del row must carry pathListNum. "10,300" becomes "000a012c", the
                // four-characters-per-path layout that TEBoundPath.parseVCTrunk reads back.
                String pathListStr = rowparams.getParam(PATHLIST).getValue();
                String pathListStrList[] = pathListStr.split(",");
                StringBuffer pathListBuf = new StringBuffer();
                int strlen = pathListStrList.length;
                // 将十进制的字符串转换成十六进制字符串
                for (int i = 0; i < strlen; i++) {
                    pathListBuf.append(tenToHex(pathListStrList[i]));
                }
                // 将转换后的字符串放在对应的参数中
                rowparams.getParam(PATHLIST).setValue(pathListBuf.toString());

                // For each input part, a row param of the same name supplies its value and, if it
                // is marked modified, marks the operation modified. A missing part that has a
                // default is counted. A missing part without a default clears modifyFlag and ends
                // the loop.
                outter:
                for (int part = 0; part < partlen; part++) {
                    rowparam = rowparams.getParam(input.getPart(part).getName());
                    if (null != rowparam) {
                        if (null != rowparam.getValue()) {
                            input.getPart(part).setValue(rowparam.getValue());
                        }
                        if (rowparam.getModifyFlag()) {
                            modifyFlag = true;
                        }
                        continue outter;
                    }
                    // 无此参数
                    if (input.getPart(part).hasDefault()) {
                        defaultPartCount++;
                        continue outter;
                    } 
                    modifyFlag = false;
                    break outter;
                }
                // Kept if a matched param was modified and no required part is missing, or if
                // every part fell back to its default. For example, 3 parts all defaulted pass,
                // while a missing required part drops the row even after a modified match.
                if (modifyFlag || defaultPartCount == partlen) {
                    if(rowparams.getParam(STATE).getValue().equals("add")) {
                        addOperationList.add(operation);
                    } else if(rowparams.getParam(STATE).getValue().equals("del")) {
                        delOperationList.add(operation);
                    }
                }
            }
        }
        // 先删后添
        operationList.addAll(delOperationList);
        operationList.addAll(addOperationList);
        return operationList;
    }

    /**
    *
    * 写操作日志，可以重写该方法控制输出结果。
    *
    * @param neid 网元ID
    * @param subfunc 子功能信息
    * @param inputData 输入数据
    * @param user 客户端用户
    * @param ipAddress 客户端IP
    * @param outputData 输出结构
    */
  @Override
  public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user,
          String ipAddress, Datainterface outputData) {
      try {
          // A non-numeric error code throws and is caught at the bottom, so no entry is written.
          int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
  
          ArrayList loginfoList = new ArrayList();
  
          TELogInfo log = new TELogInfo();
          log.setCmdID(subfunc.getCode());
          log.setLocation(ipAddress);
          // The user ID is set only outside single-user status; a non-numeric user gives 0.
          if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
              int userID = 0;
              try {
                  userID = Integer.parseInt(user);
              } catch (Exception e) {
                  userID = 0;
              }
              log.setUserID(userID);
          }
          log.setUserName(TESysManagerBean.getInstance().getSysUser());
          log.setOperateName(subfunc.getSubFuncDes(neid));
          log.setOperateObject("");
          // If building the description throws, the whole entry is skipped.
          log.setOperateDesc(boundPathConfigDetail(inputData, neid));
          TENE neObj = TENEListMgr.getInstance().getNE(neid);
          if (null == neObj) {
              log.setOperateObject(String.valueOf(neid));
          } else {
              log.setOperateObject(neObj.getNEName());
          }
          // 0: 成功, 2: 失败, 1: 部分成功
          if (errorCode == 0) {
              log.setResult(0);
              log.setErrCode(0);
              log.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
              loginfoList.add(log);
          } else if (errorCode == 2 || errorCode == 1) {
              log.setResult(errorCode);
              // With error 1 or 2 and no rows, the bare code is set.
              if (null == outputData.getBussinessParams() || outputData.getBussinessParams().getRowParamsCount() == 0) {
                  log.setErrCode(errorCode);
              }
              int i = 0;
              int len = null == outputData.getBussinessParams() ? 0 : outputData.getBussinessParams().getRowParamsCount();
              // Only the first row with an error goes into the log; if no row has one, the bare
              // code is logged.
              while (i < len) {
  
                  RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i).getRowErrors();
  
                  if (rowErrors.length > 0) {
                      log.setErrCode(Integer.parseInt(rowErrors[0].getErrorMessage().getErrorcode()));
                      log.setErrInfo(rowErrors[0].getErrorMessage().getErrorinfo());
                      loginfoList.add(log);
                      break;
                  }
                  i++;
              }
              if (loginfoList.isEmpty()) {
                  log.setErrCode(errorCode);
                  loginfoList.add(log);
              }
          } else {
              // Any code other than 0, 1 or 2 is logged as result 2, with the code itself as the
              // error code.
              log.setResult(2);
              log.setErrCode(errorCode);
              log.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
              loginfoList.add(log);
          }
          // When nothing throws, each branch above leaves exactly one entry to write.
          for (int i = 0, isize = loginfoList.size(); i < isize; i++) {
              TELogMgr.writeLog((TELogInfo) loginfoList.get(i));
          }
      } catch (Exception e) {
          //捕获异常，记录日志
          TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
      }
  }
    
   // 拼写操作日志的具体描述
    private String boundPathConfigDetail(Datainterface inputData, int neid) {
        StringBuffer sb = new StringBuffer();
        BussinessParams businessparams = inputData.getBussinessParams();
        RowParams rowparams = null;
        Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();
        // The first row must carry a numeric slotID param.
        int slotId = Integer.parseInt(Datainterface.getParam(params, "slotID").getValue());
        // 添加资源文件
        StringBuffer path = new StringBuffer();
        path.append("ip").append(File.separator)
        .append("ngwdm").append(File.separator)
        .append(TEPathManager.RESOURCE_PROFILE_PATH).append("ipmgr").append(File.separator)
        .append("evplres_").append(TESysManagerBean.getInstance().getlanguage())
        .append(".ini");
        // Same resource file as TEBoundPath.getFileRes, loaded for the given neid.
        res = TEGetFilePath.getResource(
        neid, path);
        sb.append(TEBoardUtil.getShelfBoardName(neid, slotId)).append(" ");
        // 列数据
        int rowlen = businessparams.getRowParamsCount();
        for (int row = 0; row < rowlen; row++) {
            rowparams = businessparams.getRowParams(row);
            // Only rows marked all appear here; convertToOperation rewrites pathListNum to hex on
            // add and del rows only, so these keep their decimal text.
            if(rowparams.getParam(STATE).getValue().equals("all")) {
                int vctrunk = Integer.parseInt(rowparams.getParam("vctrunk").getValue()) - VCTRUNK_NUM;
                // 路径方向：0:双向 1:上发 2:下收
                String pathDir = rowparams.getParam("direction").getValue();
                if("0".equals(pathDir)) {
                    pathDir = "dbDir";
                } else if ("1".equals(pathDir)) {
                    pathDir = "upDir";
                } else if ("2".equals(pathDir)) {
                    pathDir = "downDir";
                }
                sb.append("VCTRUNK").append(vctrunk).append(": ").append(res.getString(pathDir))
                .append(",");
                sb.append(rowparams.getParam(PATHLIST).getValue()).append("; ");
                
            }
        }
        return sb.toString();
    }

    // 将十进制的字符串转换成十六进制的字符串 
    private String tenToHex(String converNum) {
        // Non-numeric input throws NumberFormatException. Values up to 0xffff give 4 characters,
        // e.g. 300 becomes "012c"; negative values give long strings.
        int converHex = Integer.parseInt(converNum);
        // 根据"ff"为一个字节，每个数据占用4个字节的原则
        // 转换成十六进制后不足"ff"的左侧填充0
        if(converHex < 16) {
            // For example, 10 gives "000a".
            converNum = "000" + Integer.toHexString(converHex);
        } else if (converHex < 256) {
            converNum = "00" + Integer.toHexString(converHex);
        } else if (converHex < 4096) {
            converNum = "0" + Integer.toHexString(converHex);
        } else {
            // 65536 or more gives more than four characters; for example, 65536 becomes "10000".
            converNum = Integer.toHexString(converHex);
        }
        return converNum;
    }
}
