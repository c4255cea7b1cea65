/*
 * Creates a DCC channel on a network element in two command batches and builds the localized log
 * text for it. performBussinessProcess converts the input into an ECC overhead-channel add command
 * and passes it to sendMessage. Only when that send returns 0 and the first fault code is "0" does
 * it send a second batch of interface IP and OSPF process ID commands, dropping the IP command
 * when the protocol type is not IP. The sent commands go to handleMessage, and the request is
 * logged as one entry. getSinleDetailInfo loads resourceUtil, which getValueStr and
 * getNESlotPortName then read to turn logged rows into text.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.dccmgr_u2kv1r5c01;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.necommon.necommunication.dccmgr.TEDCCRateMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TECreateDCCRateBean extends TECommonWriteLogBean
{
    /**
     * Parsed protocolType value kept as IP; any other value removes the interface IP command from
     * the second batch.
     */
    private static final int ROLETYPE_IP = 1;

    private static final String PROTOCOLTYPE = "protocolType";

    /**
     * This protocolType value, together with any procid parameter, makes a non-empty second batch
     * mandatory.
     */
    private static final String PROTOCOLTYPE_L2DCN = "8";
    
    private static final String PROCID = "procid";
    
    /**
     * Read once at class load, so the resource path below keeps this language for the life of the
     * class.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    private static final int SLOTID_8 = 8; 
    
    private static final int SLOTID_20 = 20; 
    
    private static final int RTN980 = 83; 
    
    private static final int RTN950 = 77; 
    
    private static final int NUM_2 = 2;
    
    /**
     * Relative path of the localized resource file, ending in "dccmgr_" plus the language plus
     * ".ini"; resolved per NE in getSinleDetailInfo.
     */
    private static final String STRING_SOURCE = "necommon"+File.separator+"res"+File.separator
    +"necommunication"+File.separator+"dccmgr_"+LANGUAGE  + ".ini";
    
    /**
     * 国际化资源文件对象
     */
    private TEResourceUtil resourceUtil = null;
    
    @Override
    public Datainterface performBussinessProcess(final int neid, final SubFunc subFunc, final Datainterface inputData, final Datainterface memeryData,
                                                 final String user, final String ipAddress) // NOSONAR
    {
        try
        {
            // The request state is stored on the bean before any conversion, so later inherited
            // calls in this method run against this request.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();
            
            ArrayList<String> firstOperationNameList = new ArrayList<String>();
            firstOperationNameList.add("NSCMD_ECC_ADD_OHPCHAN");
            // The second batch is converted from the same input but holds only the interface IP
            // and OSPF process ID commands.
            ArrayList<String> secondOperationNameList = new ArrayList<String>();
            secondOperationNameList.add("NSCMD_LAN_SET_INTERFACE_IP");
            secondOperationNameList.add("NSCMD_CM_SET_OSPF_PROCID");
            
            //解析第一批命令
            ArrayList<Operation> firstOperList = TEDataConverter.convertToOperation(subFunc, inputData, neid, firstOperationNameList);
            // A null or empty first batch ends the request with the message for code 0, and
            // nothing is sent.
            if (null == firstOperList ||  firstOperList.isEmpty())
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            
            //L2DCN判断
            boolean ospfFlag = isSupportOspf(inputData);
               
            ArrayList<Operation> secondOperList = TEDataConverter.convertToOperation(subFunc, inputData, neid, secondOperationNameList);
            // Outside the L2DCN-with-procid case a missing second batch is tolerated; a null one
            // simply skips the second send below.
            if(ospfFlag)
            {
                if(null == secondOperList ||  secondOperList.isEmpty())
                {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                    return outputData;
                }
            }
            
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            // For pre-configured NEs an enableDisable part is added to the channel command before
            // it is sent, so the channel comes up enabled.
            if (ne.isPreConfig())
            {
                addDccStatusOper(firstOperList);
            }
            
            //将按下画面的按钮所产生的命令组装到operationList
            operationList = (ArrayList)firstOperList.clone();
            
            // sendMessage works on the operationList field, which is a shallow clone, so its
            // Operation objects are the same ones held in firstOperList.
            int firstResult = sendMessage(neid);
            
            //放置主命令和子命令
            ArrayList<Operation> finalOperationList = new ArrayList<Operation>();
            // Snapshot of operationList after the first send. Second-batch commands are appended
            // only when their send returns 0, so handleMessage never gets a failed second batch.
            finalOperationList = (ArrayList)operationList.clone();
            
            // 结果为主命令
            Operation operation = firstOperList.get(0);
            if (firstResult == 0)
            {
                // Result 0 is not enough on its own: the first output's first fault code must also
                // be "0" before the second batch goes out.
                String code = operation.getOutput(0).getFault(0).getCode();
                if ("0".equals(code) && null != secondOperList)
                {
                    int ptype;
                    String protocolType = operation.getInput().getPart("protocolType").getValue();
                    // secondOperList is not null here. A null second batch from convertToOperation
                    // skips this block.
                    if (protocolType != null && secondOperList.size() >= NUM_2)
                    {
                        // A non-numeric protocolType throws here, lands in the catch and makes the
                        // method return null. With at least two second-batch commands, "8" gives
                        // 8, which is not 1, so the IP command is removed; "1" keeps it.
                        ptype = Integer.parseInt(protocolType);
                        if (ptype != ROLETYPE_IP)
                        {
                            //此处对从命令做处理
                            removeSetInterfaceIPCommand(secondOperList);
                        } 
                    }
                    
                    //执行第二批命令
                    operationList.clear();
                    // operationList is replaced, so after this send it holds only second-batch
                    // commands.
                    operationList = (ArrayList)secondOperList.clone();
                    int secondResult = sendMessage(neid);
                    if (secondResult == 0)
                    {
                        finalOperationList.addAll(operationList);
                    }
                    else
                    {
                        // The first batch has already been applied; handleMessage below still runs
                        // with it, and only this error message reports the second failure.
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(secondResult));
 
                    }
                }
                // Runs for every first-batch success, including when the fault code check skipped
                // the second batch.
                handleMessage(neid, finalOperationList, subFunc);
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(firstResult));
            }
            
            // Written for both success and error outcomes, but not when an exception was thrown.
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!",e);
            return null;
        }
        return outputData;  
    }
    
    /**
     * 判断是否为L2DCN且带有procid
     * @param inputData
     * @return 
     */
    private boolean isSupportOspf(Datainterface inputData)
    {
        // Only the first business row is examined.
        Param[] in = inputData.getBussinessParams().getRowParams(0).getParam();
        boolean protocolTypeFlag = false;
        boolean procIDFlag = false;
        // The two names may appear in any order, and procid counts whatever its value. For
        // example, protocolType "8" with procid "10" gives true, while protocolType "1" with a
        // procid gives false.
        for (Param param : in)
        {
            if (PROTOCOLTYPE.equals(param.getName()))
            {
                if (PROTOCOLTYPE_L2DCN.equals(param.getValue()))
                {
                    protocolTypeFlag = true;
                }
            }
            if (PROCID.equals(param.getName()))
            {
                procIDFlag = true;
            }
        }
        if (protocolTypeFlag && procIDFlag)
        {
            return true;
        }
        return false;
    }
    
    /**
     * 移除设置IP命令
     * @param operationList
     */
    private void removeSetInterfaceIPCommand(final ArrayList<Operation> operationList)
    {
        // Iterator.remove avoids ConcurrentModificationException. Every matching command is
        // removed, not only the first.
        Iterator<Operation> iter = operationList.iterator();
        while (iter.hasNext())
        {
            Operation operation = iter.next();
            if ("NSCMD_LAN_SET_INTERFACE_IP".equals(operation.getName()))
            {
                iter.remove();
            }
        }
    }

    /**
     * 单条模式
     */
    protected boolean isSingletonLog()
    {
        return true;
    }

    /**
     * 获取属性值对应的国际化字符串
     * 
     * @param attri
     *            属性名
     * @param value
     *            属性值
     * @return str
     */
    private String getValueStr(final String attri, final int value)
    {
        String str = "";
        
        // The key is the name and value joined by "_", so "porttype" and 3 look up "porttype_3".
        // resourceUtil must already be loaded by getSinleDetailInfo.
        String attriStr = attri + "_" + value;
        
        str = resourceUtil.getString(attriStr);
        
        return str;
    }
    
    /**
     * @param rowParamsArr -参数行数组
     * @return String
     */
    public String getSinleDetailInfo(final RowParams[] rowParamsArr)
    {
        String des = ""; // 详细描述
        String dccSpeedBytes = ""; // DCC速率
        String protocolType = ""; // 协议类型
        // The "-" defaults stay in the text for optional parameters missing from every row.
        String lapdman = "-";
        String lapdbag = "-";
        String portid = "-";
        String operObj = "";
        String ipAddress = "-";
        String subMask = "-";
        
        //获取国际化字符串
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        int len = rowParamsArr.length;
        
        // The port name is taken from the first row only.
        operObj = getNESlotPortName(rowParamsArr);
        
        // Each pass overwrites des, so only the last row's description is returned. Optional
        // values found in an earlier row carry over when a later row lacks them.
        for (int i = 0; i < len; i++)
        {
            // dccSpeedBytes and protocolType are read with no null check, so every row is expected
            // to carry both as integers.
            Param param = rowParamsArr[i].getParam("dccSpeedBytes");
            int dccSpeedValue = Integer.parseInt(param.getValue());
            dccSpeedBytes = getValueStr("porttype", dccSpeedValue);
            
            param = rowParamsArr[i].getParam("protocolType");
            int proTypeValue = Integer.parseInt(param.getValue());
            protocolType = getValueStr("IPType", proTypeValue);
            
            param = rowParamsArr[i].getParam("LAPDMAN");
            if (null != param)
            {
                int lapdManValue = Integer.parseInt(param.getValue());
                lapdman = getValueStr("LAPDMAN", lapdManValue);
            }
            
            param = rowParamsArr[i].getParam("LAPDBAG");
            if (null != param)
            {
                int lapdBagValue = Integer.parseInt(param.getValue());
                lapdbag = getValueStr("LAPDbag", lapdBagValue);
            }
            
            param = rowParamsArr[i].getParam("procid");
            if (null != param)
            {
                portid = param.getValue();
            }
            
            param = rowParamsArr[i].getParam("dcnip");
            // dcnip arrives as a number in a string and is turned into address text by
            // convertIPLongToStr; a missing or non-numeric value keeps "-".
            if (null != param && TEStringUtils.isNumber(param.getValue()))
            {
                long dcnip = Long.parseLong(param.getValue());
                ipAddress = IPAddressUtil.convertIPLongToStr(dcnip);
            }
            
            param = rowParamsArr[i].getParam("dcnmask");
            if (null != param && TEStringUtils.isNumber(param.getValue()))
            {
                long dcnmask = Long.parseLong(param.getValue());
                subMask = IPAddressUtil.convertIPLongToStr(dcnmask);
            }
            
            // Each label and value form a "label:value" pair, and the pairs are joined with commas
            // in a fixed order; the procid value appears under the PROCID label.
            des = resourceUtil.getString("portname") + ":" + operObj + "," + resourceUtil.getString("porttype") + ":" + dccSpeedBytes + ","
                + resourceUtil.getString("IPType") + ":" + protocolType + "," + resourceUtil.getString("dcnip") + ":" + ipAddress + ","
                + resourceUtil.getString("dcnmask") + ":" + subMask + "," + resourceUtil.getString("LAPDMAN") + ":" + lapdman + ","
                + resourceUtil.getString("LAPDbag") + ":" + lapdbag + "," + resourceUtil.getString("PROCID") + ":" + portid;
        }
        return des;
    }
    
    /**
     * 对于预配置网元，配置通道业务时，需要默认打开此通道管理状态
     * 
     * @param opers
     *            操作来自MML入参
     */
    private void addDccStatusOper(final List<Operation> opers)
    {
        Operation oper = null;

        // If several channel-add commands exist, the last one found is the one changed.
        for (Operation tempOper : opers)
        {
            if ("NSCMD_ECC_ADD_OHPCHAN".equals(tempOper.getName()))
            {
                oper = tempOper;
            }
        }
        if (oper == null)
        {
            return;
        }
        // The Operation is changed in place, so the caller's list and any shallow clone of it see
        // the new part.
        Input input = oper.getInput();
        Part part = new Part();
        part.setName("enableDisable");
        part.setValue("1");
        input.addPart(part);
    }
    
    /**
     * 获取操作对象的槽位-单板-端口名称
     * @param rowParamsArr
     * @return 
     */
    private String getNESlotPortName(RowParams[] rowParamsArr)
    {
        String operObj = "";
        
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        int neType = ne.getNEType();
        
        //端口ID
        int portid = Integer.parseInt(rowParamsArr[0].getParam("port").getValue());
        //时隙号
        int slotid = Integer.parseInt(rowParamsArr[0].getParam("slotid").getValue());
        //单板类型
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
        String portName = TEDCCRateMgr.getDCCPortName(neid, slotid, boardtype, portid);
        int showSlotID = TEBoardUtil.getSlotIDFromSlot(neid, slotid);
        // The shown slot, board name and port name are joined with "-", so slot 5, board name B
        // and port name P give "5-B-P".
        operObj += showSlotID
            + "-"
            + boardName
            + "-"
            + portName;
        
        //盘应该显示为外同步口
        int outclock2 = TESpecialAttrMgr.getInstance().getNEAttrIntValue(neid, "TE_FUNC_COMMU_DCCEXCTRL",
            "DCC_ATTR_SECONDOUTCLOCK_SLOT");
        List<Integer> slotlist = TESpecialAttrMgr.getInstance().getSupportSlotList(neid, "TE_FUNC_COMMU_DCCEXCTRL",
            "DCC_ATTR_SUPPORT_SHOWOUTCLOCK");
        
        // Replaced by the second external clock name for the two NE type and slot pairs given by
        // the constants, or for the slot read from the special attribute.
        if ((neType == RTN950 && slotid == SLOTID_8) || (neType == RTN980 && slotid == SLOTID_20) || ( outclock2 == slotid ))
        {
            operObj = resourceUtil.getString("outclockname2");
        }
        
        //盘应该显示为外时钟口
        if (boardName.indexOf("CSH") >= 0 || boardName.indexOf("CST") >= 0 || slotlist.contains(slotid))
        {
            // Checked after the previous rule, so a board name containing CSH or CST, or a listed
            // slot, ends with outclockname1 even if the earlier rule matched.
            operObj = resourceUtil.getString("outclockname1");
        }
        return operObj;
    }
}
