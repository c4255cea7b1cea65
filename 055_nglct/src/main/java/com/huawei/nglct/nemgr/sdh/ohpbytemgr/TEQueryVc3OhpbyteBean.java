/*
 * Queries the VC3 overhead byte settings of one board and reshapes the reply for display.
 * performBussinessProcess resolves the board in the requested slot and keeps its configuration
 * model in genCfgModel before running the inherited query flow. getQueryOperationList and
 * getQueryAttrOperationList build the device operations for each requested attribute.
 * handleMessage then adds port, path type and VC4/VC3 labels to each reply row, trims J0/J1 byte
 * strings according to their byte mode, and marks each byte mode as supported or not for the row's
 * port using genCfgModel, so the model must be set first. The query methods and writeLog share
 * queryAttrListBuff, which gathers the comma-prefixed names of the queried attributes for the
 * operation description.
 */
package com.huawei.nglct.nemgr.sdh.ohpbytemgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgFunAttr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgQueryBean;

import java.util.ArrayList;

/**
 * SDH设备的业务处理类。
 * 
 * 
 */
public class TEQueryVc3OhpbyteBean extends TEGenCfgQueryBean
{
    
    /**
     * 私有属性。
     */
    private TEGenCfgModel genCfgModel = null;
    
    /**
     * Byte-mode attribute IDs whose support is reported on every row: isSupportByte looks each one
     * up in genCfgModel, and handleMessage writes it back under the same name as SUPPORT or
     * NOTSUPPORT.
     */
    private final static String ATTR_STJ1_62BYTEMODE = "ATTR_STJ1_62BYTEMODE";
    
    private final static String ATTR_STJ1_64BYTEMODE = "ATTR_STJ1_64BYTEMODE";
    
    private final static String ATTR_STJ1_1BYTEMODE = "ATTR_STJ1_1BYTEMODE";
    
    private final static String ATTR_STJ1_16BYTEMODE = "ATTR_STJ1_16BYTEMODE";
    
    private final static String ATTR_STJ1_FORBIDMODE = "ATTR_STJ1_FORBIDMODE";
    
    private final static String ATTR_SRJ1_1BYTEMODE = "ATTR_SRJ1_1BYTEMODE";
    
    private final static String ATTR_SRJ1_16BYTEMODE = "ATTR_SRJ1_16BYTEMODE";
    
    private final static String ATTR_SRJ1_62BYTEMODE = "ATTR_SRJ1_62BYTEMODE";
    
    private final static String ATTR_SRJ1_64BYTEMODE = "ATTR_SRJ1_64BYTEMODE";
    
    private final static String ATTR_SRJ0_FORBIDMODE = "ATTR_SRJ0_FORBIDMODE";
    
    private final static String ATTR_RJ1_1BYTEMODE = "ATTR_RJ1_1BYTEMODE";
    
    private final static String ATTR_RJ1_16BYTEMODE = "ATTR_RJ1_16BYTEMODE";
    
    /**
     * Pairs of a byte-mode attribute and its byte-value attribute; handleMessage passes each pair
     * to processByte only when the mode attribute is present in the row.
     */
    private final static String SDHVC3_ATTR_STJ1BYTEMODE = "SDHVC3_ATTR_STJ1BYTEMODE";
    
    private final static String SDHVC3_ATTR_STJ1 = "SDHVC3_ATTR_STJ1";
    
    private final static String SDHVC3_ATTR_STJ1BYTEMODE_EX = "SDHVC3_ATTR_STJ1BYTEMODE_EX";
    
    private final static String SDHVC3_ATTR_STJ1_EX = "SDHVC3_ATTR_STJ1_EX";
    
    private final static String SDHVC3_ATTR_SRJ1BYTEMODE = "SDHVC3_ATTR_SRJ1BYTEMODE";
    
    private final static String SDHVC3_ATTR_SRJ1 = "SDHVC3_ATTR_SRJ1";
    
    private final static String SDHVC3_ATTR_SRJ1BYTEMODE_EX = "SDHVC3_ATTR_SRJ1BYTEMODE_EX";
    
    private final static String SDHVC3_ATTR_SRJ1_EX = "SDHVC3_ATTR_SRJ1_EX";
    
    private final static String W32PORT_ATTR_RJ1BYTEMODE = "SDHVC3_ATTR_RJ1BYTEMODE";
    
    private final static String W32PORT_ATTR_RJ1 = "SDHVC3_ATTR_RJ1";
    
    /**
     * Byte-mode codes read by processByte: J0MODE16 drops two leading characters and keeps at most
     * 30, J0MODE64 keeps at most 124, J0MODESINGLE keeps the first two, and any other code keeps
     * at most 32.
     */
    private final static String J0MODE16 = "1";
    
    private final static String J0MODE64 = "2";
    
    /**
     * Flag values written for each byte-mode attribute in a reply row.
     */
    private final static String SUPPORT = "1";
    
    private final static String NOTSUPPORT = "0";
    
    private final static String J0MODESINGLE = "3";
    
    /**
     * A mode with this value, or with "/", makes processByte leave the byte value exactly as
     * received.
     */
    private final static String INVAILABLEVALUE = "-1";
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        // 获取网元和槽位
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        // The slot is read only from the first input row; parseInt below throws
        // NumberFormatException if it is not numeric.
        String slotid = inputData.getBussinessParams().getRowParams(0).getParam("slotid")
                .getValue();
        // 根据槽位和网元获取单板
        if (null != neObj)
        {
            TEBoard boardObj = neObj.getBoard(Integer.parseInt(slotid));
            
            // If the NE or the board is not found, genCfgModel stays null and no byte mode is
            // reported as supported.
            if (null != boardObj)
            {
                // 根据单板类型得到配置模型
                this.genCfgModel = TEGenCfgDataMgr.getInstance()
                        .getGenCfgMode(boardObj.getBoardType());
            }
        }
        
        // The inherited query runs only after genCfgModel is resolved, because the support flags
        // that handleMessage adds read it.
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }
    
    @Override
    public void handleMessage(int neid, SubFunc subfunc, ArrayList operationList,
            ArrayList filterErrorCodeList)
    {
        // Replaces the inherited outputData; a null or row-less result returns early, with nothing
        // annotated.
        super.outputData = TEGenCfgDataConvertor.convertToDatainterface(neid,subfunc, operationList,
                filterErrorCodeList);
        
        if (null == super.outputData || null == super.outputData.getBussinessParams()
                || super.outputData.getBussinessParams().getRowParamsCount() == 0)
        {
            return;
        }
        RowParams rowparams = null;
        String portid = null;
        Param param = null;
        int len = super.outputData.getBussinessParams().getRowParamsCount();
        // Only the RowErrors attached to the last row get labels here; the rows themselves are
        // labelled in the loop below.
        rowparams = super.outputData.getBussinessParams().getRowParams(len - 1);
        RowErrors[] errRows = rowparams.getRowErrors();
        for (int j = 0; j < errRows.length; j++)
        {
            Param pathParam = errRows[j].getParam("path");
            if (pathParam != null)
            {
                int path = Integer.parseInt(pathParam.getValue());
                // Paths count from 1 in groups of three per VC4: path 5 gives 5%3=2, so VC4:2 and
                // VC3:2, while path 6 has remainder 0 and so gives VC4:2 and VC3:3.
                int vc4 = path % 3 == 0 ? path / 3 : path / 3 + 1;
                int vc3 = path % 3 == 0 ? 3 : path % 3;
                param = new Param();
                param.setName("vc4");
                param.setValue("VC4:" + vc4);
                errRows[j].addParam(param);
                param = new Param();
                param.setName("vc3");
                param.setValue("VC3:" + vc3);
                errRows[j].addParam(param);
            }
            
            // Error rows that carry no port are attributed to port 1, with the display name
            // 1(SDH-1).
            if (errRows[j].getParam("port") == null)
            {
                Param portParam = new Param("port", "1");
                errRows[j].addParam(portParam);
                
                Param portNameParam = new Param("portname", "1(SDH-1)");
                errRows[j].addParam(portNameParam);
            }
        }
        
        for (int i = 0; i < len; i++)
        {
            rowparams = super.outputData.getBussinessParams().getRowParams(i);
            
            // Rows without parameters get neither labels nor support flags.
            if (rowparams.getParamCount() == 0)
            {
                continue;
            }
            
            // A row lacking port gets only the portname param, not a port param; its support flags
            // are then checked against port 1.
            if (rowparams.getParam("port") == null)
            {
                Param portNameParam = new Param("portname", "1(SDH-1)");
                rowparams.addParam(portNameParam);
                portid = "1";
            }
            else
            {
                portid = rowparams.getParam("port").getValue();
            }
            
            // Every non-empty row is tagged with pathtype 2.
            param = new Param();
            param.setName("pathtype");
            param.setValue("2");
            rowparams.addParam(param);
            Param pathParam = rowparams.getParam("path");
            if (pathParam != null)
            {
                int path = Integer.parseInt(pathParam.getValue());
                int vc4 = path % 3 == 0 ? path / 3 : path / 3 + 1;
                int vc3 = path % 3 == 0 ? 3 : path % 3;
                param = new Param();
                param.setName("vc4");
                param.setValue("VC4:" + vc4);
                rowparams.addParam(param);
                param = new Param();
                param.setName("vc3");
                param.setValue("VC3:" + vc3);
                rowparams.addParam(param);
            }
            
            // Each mode/value pair found in the row is trimmed in place. Pairs whose mode
            // attribute is absent keep their value as received.
            if (null != rowparams.getParam(SDHVC3_ATTR_STJ1BYTEMODE))
            {
                processByte(rowparams, SDHVC3_ATTR_STJ1BYTEMODE, SDHVC3_ATTR_STJ1);
            }
            
            if (null != rowparams.getParam(SDHVC3_ATTR_STJ1BYTEMODE_EX))
            {
                processByte(rowparams, SDHVC3_ATTR_STJ1BYTEMODE_EX, SDHVC3_ATTR_STJ1_EX);
            }
            
            if (null != rowparams.getParam("ETHVC3_ATTR_STJ1BYTEMODE"))
            {
                processByte(rowparams, "ETHVC3_ATTR_STJ1BYTEMODE", "ETHVC3_ATTR_STJ1");
            }
            
            if (null != rowparams.getParam(SDHVC3_ATTR_SRJ1BYTEMODE))
            {
                processByte(rowparams, SDHVC3_ATTR_SRJ1BYTEMODE, SDHVC3_ATTR_SRJ1);
            }
            
            if (null != rowparams.getParam(SDHVC3_ATTR_SRJ1BYTEMODE_EX))
            {
                processByte(rowparams, SDHVC3_ATTR_SRJ1BYTEMODE_EX, SDHVC3_ATTR_SRJ1_EX);
            }
            
            if (null != rowparams.getParam("ETHVC3_ATTR_SRJ1BYTEMODE"))
            {
                processByte(rowparams, "ETHVC3_ATTR_SRJ1BYTEMODE", "ETHVC3_ATTR_SRJ1");
            }
            
            if (null != rowparams.getParam(W32PORT_ATTR_RJ1BYTEMODE))
            {
                processByte(rowparams, W32PORT_ATTR_RJ1BYTEMODE, W32PORT_ATTR_RJ1);
            }
            
            // All twelve flags are added to each row, each set to 1 or 0 by isSupportByte for this
            // row's port, so every flag is 0 while genCfgModel is null. portid must parse as an
            // int, or parseInt throws.
            if (isSupportByte(Integer.parseInt(portid), ATTR_STJ1_1BYTEMODE))
            {
                rowparams.addParam(ATTR_STJ1_1BYTEMODE, SUPPORT);
            }
            else
            {
                rowparams.addParam(ATTR_STJ1_1BYTEMODE, NOTSUPPORT);
            }
            if (isSupportByte(Integer.parseInt(portid), ATTR_STJ1_16BYTEMODE))
            {
                rowparams.addParam(ATTR_STJ1_16BYTEMODE, SUPPORT);
            }
            else
            {
                rowparams.addParam(ATTR_STJ1_16BYTEMODE, NOTSUPPORT);
            }
            if (isSupportByte(Integer.parseInt(portid), ATTR_STJ1_62BYTEMODE))
            {
                rowparams.addParam(ATTR_STJ1_62BYTEMODE, SUPPORT);
            }
            else
            {
                rowparams.addParam(ATTR_STJ1_62BYTEMODE, NOTSUPPORT);
            }
            if (isSupportByte(Integer.parseInt(portid), ATTR_STJ1_64BYTEMODE))
            {
                rowparams.addParam(ATTR_STJ1_64BYTEMODE, SUPPORT);
            }
            else
            {
                rowparams.addParam(ATTR_STJ1_64BYTEMODE, NOTSUPPORT);
            }
            if (isSupportByte(Integer.parseInt(portid), ATTR_STJ1_FORBIDMODE))
            {
                rowparams.addParam(ATTR_STJ1_FORBIDMODE, SUPPORT);
            }
            else
            {
                rowparams.addParam(ATTR_STJ1_FORBIDMODE, NOTSUPPORT);
            }
            if (isSupportByte(Integer.parseInt(portid), ATTR_SRJ1_1BYTEMODE))
            {
                rowparams.addParam(ATTR_SRJ1_1BYTEMODE, SUPPORT);
            }
            else
            {
                rowparams.addParam(ATTR_SRJ1_1BYTEMODE, NOTSUPPORT);
            }
            if (isSupportByte(Integer.parseInt(portid), ATTR_SRJ1_16BYTEMODE))
            {
                rowparams.addParam(ATTR_SRJ1_16BYTEMODE, SUPPORT);
            }
            else
            {
                rowparams.addParam(ATTR_SRJ1_16BYTEMODE, NOTSUPPORT);
            }
            if (isSupportByte(Integer.parseInt(portid), ATTR_SRJ1_62BYTEMODE))
            {
                rowparams.addParam(ATTR_SRJ1_62BYTEMODE, SUPPORT);
            }
            else
            {
                rowparams.addParam(ATTR_SRJ1_62BYTEMODE, NOTSUPPORT);
            }
            if (isSupportByte(Integer.parseInt(portid), ATTR_SRJ1_64BYTEMODE))
            {
                rowparams.addParam(ATTR_SRJ1_64BYTEMODE, SUPPORT);
            }
            else
            {
                rowparams.addParam(ATTR_SRJ1_64BYTEMODE, NOTSUPPORT);
            }
            if (isSupportByte(Integer.parseInt(portid), ATTR_SRJ0_FORBIDMODE))
            {
                rowparams.addParam(ATTR_SRJ0_FORBIDMODE, SUPPORT);
            }
            else
            {
                rowparams.addParam(ATTR_SRJ0_FORBIDMODE, NOTSUPPORT);
            }
            if (isSupportByte(Integer.parseInt(portid), ATTR_RJ1_1BYTEMODE))
            {
                rowparams.addParam(ATTR_RJ1_1BYTEMODE, SUPPORT);
            }
            else
            {
                rowparams.addParam(ATTR_RJ1_1BYTEMODE, NOTSUPPORT);
            }
            if (isSupportByte(Integer.parseInt(portid), ATTR_RJ1_16BYTEMODE))
            {
                rowparams.addParam(ATTR_RJ1_16BYTEMODE, SUPPORT);
            }
            else
            {
                rowparams.addParam(ATTR_RJ1_16BYTEMODE, NOTSUPPORT);
            }
        }
        
    }
    
    // 将J0具体数据转换为界面展示的值
    private void processByte(RowParams rowparams, String key1, String key2)
    {
        // temp stays empty when a 16-byte-mode value has fewer than two characters, so in that
        // case the value is cleared.
        String temp = "";
        // key1 names the mode param and key2 the value param. Callers check only key1, so key2 is
        // expected to be present whenever key1 is.
        String j0byteMode = rowparams.getParam(key1).getValue();
        if (INVAILABLEVALUE.equals(j0byteMode) || j0byteMode.equalsIgnoreCase("/"))
        {
            return;
        }
        
        // The value is passed through replaceSpecialPrototype before trimming in every mode except
        // J0MODESINGLE, which slices the raw value.
        String value = IOStreamConvertor.replaceSpecialPrototype(rowparams.getParam(key2).getValue());
        
        if (j0byteMode.equals(J0MODE16))
        {
            // A 40-character value gives offset 32, so substring(2, 32) keeps 30 characters. A
            // 10-character value keeps characters 2 to 9, and a 2-character value yields an empty
            // string.
            int offset = value.length() < 32 ? value.length() : 32;
            if (offset > 1)
            {
                temp = value.substring(2, offset);
            }
        }
        else if (j0byteMode.equals(J0MODE64))
        {
            // Keeps at most the first 124 characters; shorter values are kept whole.
            int offset = value.length() < 124 ? value.length() : 124;
            temp = value.substring(0, offset);
        }
        else if (j0byteMode.equals(J0MODESINGLE))
        {
            // Takes exactly the first two characters of the raw value, so the raw value needs at
            // least two characters for substring to succeed.
            temp = rowparams.getParam(key2).getValue().substring(0, 2);
        }
        else
        {
            // Unlisted modes keep at most the first 32 characters.
            int offset = value.length() < 32 ? value.length() : 32;
            temp = value.substring(0, offset);
        }
        
        // Overwrites the value param in place, so the reply row now holds the display string
        // instead of the device string.
        rowparams.getParam(key2).setValue(temp);
    }
    
    /**
     * Reports whether byteMode is configured for portid in the model of the board resolved by
     * performBussinessProcess.
     */
    private boolean isSupportByte(int portid, String byteMode)
    {
        // A missing model and an attribute ID unknown to the model both mean the mode is not
        // supported.
        TEGenCfgAttribute genCfgAttr = null == this.genCfgModel ? null : this.genCfgModel
                .getAttrFromId(byteMode);
        if (null == genCfgAttr)
        {
            return false;
        }
        ArrayList portList = genCfgAttr.getPortList();
        TEGenCfgPortAttribute port = null;
        int len = portList.size();
        // Linear scan that returns true at the first port entry whose number equals portid, and
        // false if no entry matches or the list is empty.
        for (int i = 0; i < len; i++)
        {
            port = (TEGenCfgPortAttribute) portList.get(i);
            if (portid == port.getPort())
            {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean isNeedExpandOperObj(String attrId)
    {
        // Always true, so getQueryAttrOperationList always expands the operation objects through
        // performExpandOperObj before converting.
        return true;
    }
    
    /**
     * 从子类中得到需要在该业务中屏蔽的错误码，需要在此业务中人为添加的错误码.
     * 
     * @return ArrayList
     */
    public ArrayList getFilterErrorCodeList()
    {
        // A new list is built on each call, so a caller may change it without affecting later
        // calls.
        ArrayList codeList = new ArrayList();
        codeList.add(0x9706);
        codeList.add(0x9708);
        codeList.add(0x9767);
        codeList.add(0x9751);
        codeList.add(0x9C44);
        codeList.add(0xA302);
        codeList.add(0x9C3D);
        codeList.add(0x977B);
        codeList.add(0x9779);
        codeList.add(0x970F);
        codeList.add(0x971C);
        codeList.add(0x9779);
        return codeList;
    }
    
    /**
     * {@inheritDoc}
     */
    public ArrayList getQueryOperationList(TEGenCfgFunCmd funCmd, Datainterface inputData)
    {
        // Operations from all input rows are collected into this one list, in the order their
        // attributes are visited.
        ArrayList operationList = new ArrayList();
        
        RowParams rowParams = null;
        int rowLen = inputData.getBussinessParams().getRowParamsCount();
        
        for (int rowIndex = 0; rowIndex < rowLen; rowIndex++)
        {
            rowParams = inputData.getBussinessParams().getRowParams(rowIndex);
            
            // 根据输入数据，得到需要进行查询的业务属性ID列表
            ArrayList attrList = getQueryAttrList(rowParams);
            
            String attrId = "";
            String groupAttr = "";
            // 从属性列表末尾倒序查询
            for (int i = attrList.size() - 1; i >= 0; i--)
            {
                // Walking backwards lets group members listed before the current attribute be
                // removed without disturbing the entries still to be visited.
                attrId = (String) attrList.get(i);
                
                TEGenCfgFunAttr funAttr = funCmd.getGenCfgFunAttr(attrId, "query");
                
                if (null != funAttr)
                {
                    // 根据属性ID得到查询该属性时需要执行的操作列表
                    
                    getQueryAttrOperationList(funAttr, operationList, attrId, inputData);
                    // 属性组内其它属性不能再进行查询，把属性组内其它属性从attrList中剔除掉
                    int len = funAttr.getGroupAttrList().size();
                    for (int index = 0; index < len; index++)
                    {
                        groupAttr = (String) funAttr.getGroupAttrList().get(index);
                        
                        if (!groupAttr.equalsIgnoreCase(attrId))
                        {
                            // Removing a member of the group that funAttr's query already covers
                            // keeps it from producing a second set of operations later in the
                            // loop.
                            if (true == attrList.remove(groupAttr))
                            {
                                // J1相关属性不记入查询属性日志
                                if (groupAttr.equalsIgnoreCase("SDHVC3_ATTR_RJ1") == false
                                        && groupAttr.equalsIgnoreCase("SDHVC3_ATTR_SRJ1") == false
                                        && groupAttr.equalsIgnoreCase("SDHVC3_ATTR_STJ1") == false
                                        && groupAttr.equalsIgnoreCase("ETHVC3_ATTR_STJ1") == false
                                        && groupAttr.equalsIgnoreCase("ETHVC3_ATTR_STJ1BYTEMODE") == false
                                        && groupAttr.equalsIgnoreCase(SDHVC3_ATTR_STJ1BYTEMODE) == false
                                        && groupAttr.equalsIgnoreCase(SDHVC3_ATTR_SRJ1BYTEMODE) == false
                                        && groupAttr.equalsIgnoreCase(W32PORT_ATTR_RJ1BYTEMODE) == false)
                                {
                                    // Each logged name is prefixed with a comma, which writeLog
                                    // strips from the start of the buffer.
                                    queryAttrListBuff.append(",").append(res.getString(groupAttr));
                                    // When a group member listed before the current attribute is
                                    // removed, the current attribute shifts down one place.
                                    // Decrementing i keeps the loop's own i-- landing on the next
                                    // unvisited entry. Example: in [A, B, C] at i=2, removing A
                                    // leaves [B, C], and i becomes 1, then 0, which is B.
                                    i--;
                                }
                                else
                                {
                                    i--;
                                }
                            }
                        }
                    }
                }
            }
        }
        
        return operationList;
    }
    
    /**
     * 根据属性ID，得到查询该属性时需要执行的操作列表.
     * 
     * @param funAttr TEGenCfgFunAttr
     * @param operationList ArrayList
     * @param attrId String
     * @param inputData Datainterface
     */
    public void getQueryAttrOperationList(TEGenCfgFunAttr funAttr, ArrayList operationList,
            String attrId, Datainterface inputData)
    {
        
        // Returns without touching operationList, so the attribute contributes no operations and
        // no log name.
        if (null == funAttr)
        {
            return;
        }
        
        // 得到属性查询的操作名称
        String operationName = funAttr.getPtcode();
        // The ptcode operation always comes first; a non-blank additional command is queried after
        // it.
        ArrayList operationNameList = new ArrayList();
        operationNameList.add(operationName);
        
        // 如果有附加命令
        String additioncmd = funAttr.getAdditionCmd();
        if (null != additioncmd && !"".equals(additioncmd.trim()))
        {
            operationNameList.add(additioncmd);
        }
        
        Datainterface convertData = inputData;
        if (isNeedExpandOperObj(attrId))
        {
            // A null expansion result means this attribute adds no operations and is not logged.
            convertData = performExpandOperObj(attrId, funAttr, inputData);
            if (null == convertData)
            {
                return;
            }
        }
        
        // 将输入数据转换为配置存储器格式的数据
        ArrayList subOperationList = TEGenCfgDataConvertor.convertToOperation(funAttr,
                convertData, neid, operationNameList);
        
        // With no converted operations, nothing is appended to operationList or to the log buffer.
        if (null == subOperationList || 0 == subOperationList.size())
            return;
        // In this class, these attribute IDs are the only ones logged under their own name, and
        // only when they produce operations; other names reach the buffer only as removed group
        // members in getQueryOperationList.
        if (attrId.equalsIgnoreCase("SDHVC3_ATTR_STC2")
                || attrId.equalsIgnoreCase("SDHVC3_ATTR_SRC2")
                || attrId.equalsIgnoreCase("SDHVC3_ATTR_RC2")
                || attrId.equalsIgnoreCase("SDHVC3_ATTR_VC4OHOVER")
                || attrId.equalsIgnoreCase("ETHVC3_ATTR_STC2")
                || attrId.equalsIgnoreCase("ETHVC3_ATTR_SRC2")
                || attrId.equalsIgnoreCase("ETHVC3_ATTR_RC2"))
        {
            queryAttrListBuff.append(",").append(res.getString(attrId));
        }
        // 得到一个操作列表追加到操作列表中
        operationList.addAll(subOperationList);
    }
    
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user,
            String ipAddress, Datainterface outputData)
    {
        try
        {
            // A non-numeric error code throws NumberFormatException, which the catch below logs,
            // so no operation log is written.
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            ArrayList loginfoList = new ArrayList();
            TELogInfo loginfo = null;
            int userId = 0;
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance()
                    .getSysStauts())
            { // 单机模式下不需要
                try
                {
                    // A user string that is not a number leaves userId at 0.
                    userId = Integer.parseInt(user);
                }
                catch (Exception e)
                {
                    userId = 0;
                }
            }
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            String operObj = "";
            if (null == neObj)
            {
                // Falls back to the NE ID as text when the NE is not in the list.
                operObj = String.valueOf(neid);
            }
            else
            {
                operObj = neObj.getNEName();
            }
            
            if (errorCode == 0 /* 整体命令执行成功的情况 */)
            {
                loginfo = new TELogInfo();
                loginfo.setResult(0);
                loginfo.setErrCode(0);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfoList.add(loginfo);
            }
            else if (errorCode == 2 || errorCode == 1)/* 整体命令部分执行成功的情况 */
            {
                // Codes 1 and 2 log one entry per reply row that has errors. Rows without errors
                // add nothing, so no log is written if none of the rows has any.
                int len = outputData.getBussinessParams().getRowParamsCount();
                for (int i = 0; i < len; i++)
                {
                    RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i)
                            .getRowErrors();
                    // 每行只记录第一个错误
                    int j = 0;
                    int size = rowErrors.length;
                    // j is always 0, so this only tests that the row has at least one error.
                    if (j < size)
                    {
                        loginfo = new TELogInfo();
                        loginfo.setResult(errorCode);
                        loginfo.setErrCode(Integer.parseInt(rowErrors[j].getErrorMessage()
                                .getErrorcode()));
                        loginfo.setErrInfo(rowErrors[j].getErrorMessage().getErrorinfo());
                        
                        loginfoList.add(loginfo);
                    }
                }
            }
            else
            /* 整体命令执行失败的情况 */
            {
                loginfo = new TELogInfo();
                // Any other code is logged as a failure with result 2 and the overall error code.
                loginfo.setResult(2);
                loginfo.setErrCode(errorCode);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfoList.add(loginfo);
            }
            
            for (int i = 0, size = loginfoList.size(); i < size; i++)
            {
                loginfo = (TELogInfo) loginfoList.get(i);
                // Every entry gets the same command, location, user, operation name and object;
                // only result, error code and error text differ.
                loginfo.setCmdID(subfunc.getCode());
                loginfo.setLocation(ipAddress);
                loginfo.setUserID(userId);
                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                loginfo.setOperateName(subfunc.getSubFuncDes(neid));
                loginfo.setOperateObject(operObj);
                String detailDes = operObj;
                String detailRes = "";
                // 追加槽位和单板类型名称
                if (null != inputData.getBussinessParams().getRowParams(0).getParam("slotid"))
                {
                    int slotid = Integer.parseInt(inputData.getBussinessParams()
                            .getRowParams(0).getParam("slotid").getValue());
                    int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
                    detailDes += "-" + slotid + "-"
                            + TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
                }
                // A non-empty buffer loses its leading comma; if it does not start with a comma,
                // detailRes stays empty. An empty buffer falls back to the J1 byte and J1 mode
                // resource texts.
                boolean isNull = queryAttrListBuff.toString().equals("");
                if (!isNull)
                {
                    String queryAttrList = queryAttrListBuff.toString();
                    if (0 == queryAttrList.indexOf(","))
                    {
                        detailRes = queryAttrList.substring(1);
                    }
                }
                else
                {
                    detailRes = res.getString("SDHVC3_ATTR_J1BYTE_LOG") + ","
                            + res.getString("SDHVC3_ATTR_J1MODE_LOG");
                }
                
                detailDes += ": " + detailRes;
                loginfo.setOperateDesc(detailDes);
                
                TELogMgr.writeLog((TELogInfo) loginfoList.get(i));
            }
        }
        catch (NumberFormatException e1)
        {
            // Only number-format and index errors are caught here; any other exception leaves
            // writeLog, and no further entries are written.
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e1);
        }
        catch (IndexOutOfBoundsException e2)
        {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e2);
        }
        
    }
}
