/*
 * Handles an add-NE request. Each input row is read into connection and login parameters, built
 * into a TENE by TENEFactory and registered with TENEListMgr, then optionally logged in and
 * recorded in the NE list XML. Rows whose login succeeds are collected in succNEList. After the
 * loop, their device packages are loaded in the way the "uploadtype" system property selects. The
 * allSuccess and allFailed flags gathered over all rows choose the overall error message, and
 * warning-screen data from warningScreenMap is added to the reply.
 */
package com.huawei.nglct.nelist;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.common.functions.TECheckInputParam;
import com.huawei.nglct.nelist.nemgr.TELCTNEListMgrImpl;
import com.huawei.nglct.nelist.nemgr.TENEFactory;
import com.huawei.nglct.nelist.pnp.TEUploadPNPFileMgr;
import com.huawei.nglct.nelistxml.TENEListXMLManager;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 该类为NE列表中增加网元按钮事务类。
 */
public class TEAddNEBean implements TENEListInterface {
    /**
     * 增加网元的操作是否完全成功
     */
    private boolean allSuccess = true;
    
    /**
     * 增加网元的操作是否完全失败
     */
    private boolean allFailed = true;
    
    /**
     * 登录成功的网元
     */
    private ArrayList succNEList = new ArrayList();
    
    /**
     * 用途：用于存储登录成功的网元的告警和提示窗口
     * key: neID,value :WarningScreenData
     */
    protected HashMap warningScreenMap = new HashMap();
    
    /**
     * 显示网元列表方式：本地加载
     */
    private final static int LOAD_FROM_LOCAL = 0;

    /**
     * 显示网元列表方式：从网元加载数据包
     */
    private final static int LOAD_FILE_FROM_NE = 1;

    /**
     * 显示网元列表方式：从网元加载
     */
    private final static int LOAD_FROM_DEV = 2;
    
    /**
     * 日志信息
     */
    private TELogInfo loginfo = new TELogInfo();    
    
    /**
     * 处理子功能
     * @param subFunc     子功能
     * @param inputData   输入参数
     * @param ipAddress  ip地址(用于日志记录)
     * @return            输出参数
     */
    @Override
    public Datainterface subFuncProcessed(SubFunc subFunc, Datainterface inputData,
            String ipAddress)
    {
        TELogFactory.getNormalLogger().info(
                "Begin to add ne,time:" + System.currentTimeMillis());
        
        // A missing input or missing business parameters returns at once with error code "0" and
        // empty error info, without touching any NE.
        if (null == inputData || null == inputData.getBussinessParams())
        {
            Datainterface data = new Datainterface();
            ErrorMessage errorMessage = new ErrorMessage();
            errorMessage.setErrorcode("0");
            errorMessage.setErrorinfo("");  
            data.setErrorMessage(errorMessage);
            
            return data;
        }

        // 解密数据
        this.decryptParamForInputData(inputData, "userPassword");
        
        // Each RowParams describes one NE to add; the rows are handled one after another, each
        // with its own add and login attempt.
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        
        //接收参数临时变量
        int neID = 0;    //网元id
        int neGWType = 0;//网管类型
        String neGWAddress = null;//ip地址
        String port = null;
        String baudRate = null;
        String userName = null;
        byte[] userPassword = null;
        // -1 marks that the row gave no forceLogin value; it is passed to login unchanged.
        int forceLogin = -1;
        
        Datainterface rtnDatainterface = new  Datainterface();
        BussinessParams rtnBParams = new  BussinessParams();        
        int len = rowParams.length;
        for(int i = 0;i < len;i++)
        {
            // All per-row values are reset here so that a parameter missing from one row does not
            // inherit the previous row's value.
            neID = 0;
            neGWType = 0;
            neGWAddress = null;
            port = null;
            baudRate = null;
            userName = null;
            userPassword = null;
            forceLogin = -1;
            //接收客户端传递的参数
            Param[] params =  rowParams[i].getParam();
            int len2 = params.length;
            for(int j = 0 ;j < len2;j++)
            {
                Param paramtmp = params[j];
                String paramName = paramtmp.getName();
                String paramValue = paramtmp.getValue();
                // Parameters are matched by exact name and unknown names are ignored; if a name
                // repeats within a row, the later value wins.
                if(paramName.equals("neID"))
                {
                
                    // A non-numeric neID, neGWType or forceLogin throws NumberFormatException out
                    // of this method.
                    neID = new Integer(paramValue).intValue();
                    //用于记录日志
                }else if(paramName.equals("neGWType"))
                {
                    
                    neGWType = Integer.parseInt(paramValue);
                }
                else if(paramName.equals("neGWAddress"))
                {
                   
                    neGWAddress = paramValue;
                }
                else if(paramName.equals("port"))
                {
                    
                    port = paramValue;
                }
                else if(paramName.equals("baudRate"))
                {
                    
                    baudRate = paramValue;
                }
                else if(paramtmp.getName().equals("userName"))
                {
                    userName = paramtmp.getValue();
                }
                else if(paramtmp.getName().equals("userPassword"))
                {
                    // The password arrives encrypted and is kept only as decrypted bytes, never as
                    // a String.
                    userPassword =  EncryptUtils.decrypt(paramtmp.getValue());
                }
                else if (paramtmp.getName().equals("forceLogin"))
                {
                    forceLogin =  new Integer(paramtmp.getValue()).intValue();
                }                
            }
                      
            // USB串口连接时使用USB串口的端口和波特率
            if (5 == neGWType)
            {
                // Gateway type 5 overrides any port and baud rate the client sent.
                port = TEGetUSBSerialPortAndBaudRate.getUSBSerialPort();
                baudRate = TEGetUSBSerialPortAndBaudRate.getUSBSerialBaudRate();
            }

            // For non-serial types, port must be an integer and the address an IP. A failing row
            // stops the whole request and returns only error 1107427165, while NEs added for
            // earlier rows stay added.
            if (!TESysManagerConstants.isSerialPort(neGWType))
            {
                if (!this.checkInputParam(port, neGWAddress))
                {
                    rtnDatainterface.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(1107427165));
                    
                    return rtnDatainterface;
                }
            }

            // 通过工厂构造网元
            TENEListMgrIF neMgr = TENEListMgr.getInstance();
            
            // ne.getNEID() is the ID used in logs, in succNEList and in the warning map. The
            // client's neID is stored as the real NE ID and used for error texts.
            TENE ne = TENEFactory.getInstance().buildTENE(neGWType, neGWAddress, port,
                    baudRate, userName, userPassword);
            TELogFactory.getNormalLogger().info("Add new ne:" + ne.getNEID() + ","
                    + neGWType + "," + neGWAddress + "," + port + "," + baudRate);
            ne.setRealNEID(neID); 
            
            StringBuffer filePath = new StringBuffer();
            // Builds the path of the language-specific file funcdesres_<language>.ini under the
            // profile resource path, which supplies the operation name and the log texts below.
            filePath.append(TEPathManager.RESOURCE_PROFILE_PATH).append("funcdesres_").append(
                    TESysManagerBean.getInstance().getlanguage()).append(".ini");
            
            TEResourceUtil res = TEResourceUtil.getInstance(filePath.toString());
            
            //设置统一日志信息
            loginfo.setOperateName(res.getString(subFunc.getDes()));
            // The operator name in the log is fixed to "admin"; ipAddress is used only as the log
            // location.
            loginfo.setUserName("admin");
            loginfo.setLocation(ipAddress);
            loginfo.setOperateObject(ne.getNEName());
            loginfo.setCmdID(subFunc.getCode());
            // Hook called with the new NE's ID and gateway address before the NE is added; it does
            // nothing in this class.
            this.addCommuArg(ne.getNEID(),ne.getNEGWAddress());
            
            int rtnCode = -1;         
            // 0 from addNE means the NE was added; any other value is an error code used in the
            // row error and the log.
            rtnCode = neMgr.addNE(ne);

            
            //如果添加失败
            if(rtnCode != 0)
            {
                // One failed add is enough to rule out overall success; allFailed is left
                // unchanged here.
                allSuccess = false;                
                RowParams rowParamTmp = new RowParams();
                
                RowErrors rowErr = new RowErrors();

                Param errParam = new Param();                  
                errParam.setName("neID");
                errParam.setValue(String.valueOf(neID));
                rowErr.addParam(errParam);
                
                
                // The row error carries the client's neID so the caller can match it to the row it
                // sent.
                rowErr.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, rtnCode));
                rowParamTmp.addRowErrors(rowErr);
                rtnBParams.addRowParams(rowParamTmp);

                // The log result is 2 for a failed add, 1 for an add whose login failed and 0 for
                // success.
                loginfo.setResult(2);
                loginfo.setErrCode(rtnCode);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(neID, rtnCode));
                loginfo.setOperateDesc(res.getString("NE_ADD")
                        + " " + res.getString("ERRORCODE") + rtnCode + " "
                        + res.getString("ERRORINFO") + TEErrorResourceUtil.getErrCodeResWithDot(neID, rtnCode));
                        
                TELogMgr.writeLog(loginfo);
            }
            else
            {
                // 仅在提供了用户名和密码且通信状态不为0时登录网元，否则只做连接
                if ((null != userName)
                        && (!userName.trim().equals(""))
                        && (null != userPassword) && (0 != userPassword.length)
                        && (0 != ne.getComStarus()))
                {
                    // In the DT version, login is skipped and rtnCode keeps the 0 returned by
                    // addNE, so the NE is treated as logged in.
                    if (!TESysManagerBean.getInstance().isDTVersion())
                    {
                        rtnCode = ne.login(userName, userPassword, forceLogin);
                    }

                    if (0 != rtnCode)
                    { // 登录失败

                        loginfo.setResult(1);
                        loginfo.setErrCode(rtnCode);
                        loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(neID, rtnCode));
                        loginfo.setOperateDesc(res.getString("NE_ADD")
                                + res.getString("SUCC_OPERATION") + " "
                                + res.getString("NE_LOGIN")
                                + res.getString("FAIL_OPERATION"));
                        TELogMgr.writeLog(loginfo);
                    }
                    else
                    { // 登录成功

                        allFailed = false;                          
                        // Attributes are queried before the NE joins succNEList, which later
                        // drives device package loading.
                        ne.queryNEAttribute();
                        
                        succNEList.add(ne);

                        // 查询网元提示音配置
                        this.queryWarningScreenInfo(ne);

                        loginfo.setResult(0);
                        loginfo.setErrCode(rtnCode);
                        loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(neID, rtnCode));
                        loginfo.setOperateDesc(res.getString("NE_ADD"));
                        TELogMgr.writeLog(loginfo);

                    }

                    // The NE is written to the NE list XML whether the login succeeded or failed,
                    // but not when no login was attempted.
                    TENEListXMLManager.addNeListInfoNENode(
                            TELCTNEListMgrImpl.NELIST_PATH, ne, true);
                }
                else
                {
                    loginfo.setResult(0);
                    loginfo.setOperateDesc(res.getString("NE_ADD"));
                    TELogMgr.writeLog(loginfo);
                    
                    // An add without login counts against allFailed like a success. No device
                    // package is loaded for this NE, because it never enters succNEList.
                    allFailed = false;                       
                }
            }
                       
        }

        if (null != succNEList && succNEList.size() > 0)
        {
            // The uploadtype property must parse as an integer; values other than 0, 1 and 2 skip
            // package loading entirely.
            int uploadtype = new Integer(TESysManagerBean.getInstance().getProperty("uploadtype")).intValue();
            
            if (uploadtype == LOAD_FROM_LOCAL)
            {
                int size = succNEList.size();
    
                for (int i = 0; i < size; i++)
                {
                    TENELdDevPkgNoticeReceiver receiver = new TENELdDevPkgNoticeReceiver();
                    // In local mode, each logged-in NE gets its own receiver and is handled by its
                    // NE ID.
                    receiver.handleNotice(((TENE) succNEList.get(i)).getNEID());
                }                                    
            }         
            else if (uploadtype == LOAD_FROM_DEV)
            {
                // 从网元加载设备包
                TEDevicePackageUpload devPkgLoader = TEDevicePackageUpload.getInstance();
                // Device mode hands the whole success list to one upload call with a single
                // receiver.
                devPkgLoader.devicePakageUpload(succNEList,new TENELdDevPkgNoticeReceiver());
            }
            // 文件加载
            else if(uploadtype == LOAD_FILE_FROM_NE)
            {
                // isSucc latches: once any NE's PNP upload returns 0, it stays true. For example,
                // results 3, 0, 5 give true from the second NE on.
                boolean isSucc = false;
                int succNeid = -1;                                       
                int len1 = succNEList.size();                
                for(int i = 0; i < len1 ;i++)
                {
                    succNeid = ((TENE)succNEList.get(i)).getNEID();
                    //加载升级包
                    TENELdDevPkgNoticeReceiver receiver = new TENELdDevPkgNoticeReceiver();
                    receiver.handleNotice(succNeid);
                    
                    //上传PNP文件
                    int uploadResult = TEUploadPNPFileMgr.getInstance().uploadPNPFile(succNeid);
                
                    if (!isSucc)
                    {
                        isSucc = (uploadResult == 0);
                    }
                }
                
                if (isSucc)
                {
                    RowParams tipsRowParam = new RowParams();
                    // The isPNPUpdate flag is added only when at least one PNP upload returned 0.
                    tipsRowParam.addParam("isPNPUpdate", "true");
                    
                    rtnBParams.addRowParams(tipsRowParam);
                }                
            }           
        }             
        
        
        ErrorMessage bigErr = null;
        
        //整体操作成功        
        if( this.allSuccess)
        {
            // The overall message uses neID from the last row processed. Worked example: two rows
            // where the first add fails and the second is added without login leave allSuccess and
            // allFailed both false, giving code 1 (partial success).
            bigErr = TEErrorResourceUtil.getErrorMessage(neID,0);
        }else if(this.allFailed)
        {
            //全部失败
            bigErr = TEErrorResourceUtil.getErrorMessage(neID,2);
        }else{
            //局部成功
            bigErr = TEErrorResourceUtil.getErrorMessage(neID,1);
        }                 
        
        rtnDatainterface.setBussinessParams(rtnBParams);        
        rtnDatainterface.setErrorMessage(bigErr);  
        
        TELogFactory.getNormalLogger().info(
                "End to add ne,time:" + System.currentTimeMillis());         
        
        // Warning-screen data collected for the logged-in NEs is merged into the reply.
        TELoginNEBean.addWarningScreenParams(rtnDatainterface,this.warningScreenMap);
        
        //清空登录密码明文，防止程序运行期间被读取
        EncryptUtils.clearByte(userPassword);
        return rtnDatainterface;
    }

    /**
     * 记录通信参数，默认不做处理，供子类覆盖
     * @param logicNEID
     * @param ipAddress
     */
    protected void addCommuArg(int logicNEID, String ipAddress)
    {
        // Empty hook; subclasses can override it to record the NE's communication arguments.
        return;
    }
    
    /**
     * 查询网元的提示音配置
     * @param ne
     */
    protected void queryWarningScreenInfo(TENE ne)
    {
        // Pairs the NE name with its queried warning-screen configuration and stores the pair
        // under the NE ID as a string, so a later NE with the same ID replaces the earlier entry.
        TEWarningScreenData waringInfoData = new TEWarningScreenData(ne.getNEName(),
                TELoginNEBean.queryWarningScreenInfo(ne.getNEID()));
        
        warningScreenMap.put(String.valueOf(ne.getNEID()),waringInfoData);
    }
    
    /**
     * 解密入参字段
     * 
     * @param  inputData 入参对象
     * @param  paramName 参数名
     */
    protected void decryptParamForInputData(Datainterface inputData, String paramName)
    {
        Param param = null;
        // Requires non-null business parameters, which subFuncProcessed checks before calling this
        // method.
        RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();

        for (RowParams rowParams : rowParamsArr)
        {
            param = rowParams.getParam(paramName);

            if (null != param)
            {
                // Writes the parameter's current value back unchanged; userPassword itself is
                // decrypted in the row loop through EncryptUtils.decrypt.
                param.setValue(param.getValue());
            }
        }
    }
    
    /**
     * 校验输入参数
     * @param port
     * @param neGWAddress
     * @return boolean 
     */
    private boolean checkInputParam(String port,String neGWAddress)
    {        
        // Both checks must pass; because of &&, the IP check runs only when the port is a valid
        // integer.
        return TECheckInputParam.checkInt(port) && TECheckInputParam.checkIP(neGWAddress);
    }
}
