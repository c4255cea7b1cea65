/*
 * Handles queries of J0 byte settings per port on a board and logs the results.
 * performBussinessProcess records the slot from the first input row and looks up the board's
 * configuration model before handing on to the base query bean. handleMessage turns the response
 * into rows, trims each J0 value by its byte mode through processByte, and appends six 0/1 flags
 * from isSupportByte. writeLog builds a log entry for each operation output not filtered by
 * getFilterErrorCodeList, using labels from a localised XML resource. The slotid and genCfgModel
 * fields carry state from performBussinessProcess to these later calls.
 */
package com.huawei.nglct.nemgr.sdh.ohpbytemgr;

import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgQueryBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class TEQueryRegOhpbyteBean extends TEGenCfgQueryBean {
    
    /**
     * Fault codes listed by getFilterErrorCodeList; writeLog skips any output whose first fault
     * carries one of them.
     */
    private static final String CFGGETISNULL = "38662";
    
    private static final String NOTSUPPORTBOARD = "38664";
    
    private static final String NOTSUPPORTCOMMAND = "38737";
    
    private static final String PORTISNOTIN = "40004";

    private static final String ERROR_NOTSUPPORTED_WHEN_J0_DISABLED = "41729";

    /**
     * Slot number from the first input row, set in performBussinessProcess; writeLog uses it for
     * the board lookup and as the prefix of each description.
     */
    private int slotid;
    
    /**
     * Read once when the class is initialised, so the resource file chosen below follows the
     * language in effect at that moment.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * Relative path of the localised resource; writeLog prefixes it with
     * TEResourceManager.getPath() and reads operation and attribute labels from its elements.
     */
    private final static String FILEPATH = "nemgr" + File.separator + "sdh"
            + File.separator + "res" + File.separator + "ohpbytemgr"
            + File.separator + "overheadres_" + LANGUAGE + ".xml";
    
    /**
     * Board configuration model read by isSupportByte; performBussinessProcess assigns it only
     * when the NE and board are found and never resets it, so otherwise it keeps the model of an
     * earlier call on this instance, or null.
     */
    private TEGenCfgModel genCfgModel = null;
    
    /**
     * Ids of the six capability flags appended to each row; each is also the attribute id looked
     * up in the board model.
     */
    private final static String ATTR_STJ0_1BYTEMODE = "ATTR_STJ0_1BYTEMODE";

    private final static String ATTR_STJ0_16BYTEMODE = "ATTR_STJ0_16BYTEMODE";

    private final static String ATTR_SRJ0_1BYTEMODE = "ATTR_SRJ0_1BYTEMODE";

    private final static String ATTR_SRJ0_16BYTEMODE = "ATTR_SRJ0_16BYTEMODE";

    private final static String ATTR_RJ0_1BYTEMODE = "ATTR_RJ0_1BYTEMODE";

    private final static String ATTR_RJ0_16BYTEMODE = "ATTR_RJ0_16BYTEMODE";

    /**
     * Mode/value attribute pairs: processByte trims each value by its mode, isNeedExpandOperObj
     * accepts all six, and writeLog looks up their labels in the XML resource.
     */
    private final static String W32PORT_ATTR_STJ0BYTEMODE = "W32PORT_ATTR_STJ0BYTEMODE";

    private final static String W32PORT_ATTR_STJ0 = "W32PORT_ATTR_STJ0";

    private final static String W32PORT_ATTR_SRJ0BYTEMODE = "W32PORT_ATTR_SRJ0BYTEMODE";

    private final static String W32PORT_ATTR_SRJ0 = "W32PORT_ATTR_SRJ0";

    private final static String W32PORT_ATTR_RJ0BYTEMODE = "W32PORT_ATTR_RJ0BYTEMODE";

    private final static String W32PORT_ATTR_RJ0 = "W32PORT_ATTR_RJ0";

    private final static String SUPPORT = "1";
    
    private final static String NOTSUPPORT = "0";

    /**
     * Mode codes read by processByte: 3 keeps two characters, 1 keeps characters 2 to 31, 2 keeps
     * 124, and -1 leaves the pair as it is.
     */
    private static final String J0MODESINGLE = "3";
    
    private static final String J0MODE16 = "1";
    
    private static final String J0MODE64 = "2";
    
    private static final String INVAILABLEVALUE = "-1";
    
    /**
     * The first input row must carry a numeric slotid, or Integer.parseInt throws before the base
     * call. The slot and model are stored in fields first because isSupportByte and writeLog read
     * them rather than taking them as parameters.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        
        
        //获取板卡类型
        String slotid = inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue();
        this.slotid = Integer.parseInt(slotid);
        // If the NE or board is not found, genCfgModel stays null and no byte mode is reported as
        // supported.
        if(null != neObj)
        {
            // The board is found by slot number, and its board type selects the configuration
            // model.
            TEBoard boardObj = neObj.getBoard(Integer.parseInt(slotid));
            if(null != boardObj)
            {
                this.genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardObj.getBoardType());
            }
        }
        
        return super.performBussinessProcess(neid, subFunc, inputData,
                memeryData, user, ipAddress);
    }
    
    //协议基类查询的过滤
    public void filterOperationList(List operationList,int slotid, int boardType )
    {
        // Passes the inherited neid field, not an argument, together with the given slot and board
        // type to the base class's static filter.
        TEGenCfgQueryBean.filterOprationBySDHDomain(operationList,neid,slotid, boardType);
    }
    /**
     * Builds outputData from the response and post-processes each row that has parameters; a null
     * result, missing business parameters or zero rows leave it as converted.
     */
    @Override
    public void handleMessage(int neid, SubFunc subfunc, ArrayList operationList,ArrayList filterErrorCodeList) {
        outputData =  TEGenCfgDataConvertor.convertToDatainterface(neid, subfunc, operationList,filterErrorCodeList);
        if(null == outputData || null == outputData.getBussinessParams())
        {
            return;
        }
        
        if(0 == outputData.getBussinessParams().getRowParamsCount())
        {
            return;
        }
        RowParams rowparams = null;
        String portid = null;
        int len = outputData.getBussinessParams().getRowParamsCount();
        for(int i =  0; i < len;i++)
        {
            rowparams = outputData.getBussinessParams().getRowParams(i);
            if(0 == rowparams.getParamCount())
            {
                continue;
            }
            // A pair is trimmed only when its mode parameter is present, and processByte then also
            // expects the pair's value parameter in the same row.
            if(null != rowparams.getParam("W32PORT_ATTR_STJ0BYTEMODE"))
            {
                processByte(rowparams,"W32PORT_ATTR_STJ0BYTEMODE","W32PORT_ATTR_STJ0");
            }
            
            if(null != rowparams.getParam("W32PORT_ATTR_SRJ0BYTEMODE"))
            {
                processByte(rowparams,"W32PORT_ATTR_SRJ0BYTEMODE","W32PORT_ATTR_SRJ0");
            }
            if(null != rowparams.getParam("W32PORT_ATTR_RJ0BYTEMODE"))
            {
                processByte(rowparams,"W32PORT_ATTR_RJ0BYTEMODE","W32PORT_ATTR_RJ0");
            }
            
            // Each row must carry a numeric port parameter, since every flag below is computed
            // from it.
            portid = rowparams.getParam("port").getValue();
            // Each flag is 1 when the port is listed for that attribute in the board model and 0
            // otherwise, including when no model is set.
            if(isSupportByte(Integer.parseInt(portid), ATTR_STJ0_1BYTEMODE))
            {
                rowparams.addParam(ATTR_STJ0_1BYTEMODE, "1");
            }
            else
            {
                rowparams.addParam(ATTR_STJ0_1BYTEMODE, "0");
            }
            if(isSupportByte(Integer.parseInt(portid), ATTR_STJ0_16BYTEMODE))
            {
                rowparams.addParam(ATTR_STJ0_16BYTEMODE, "1");
            }
            else
            {
                rowparams.addParam(ATTR_STJ0_16BYTEMODE, "0");
            }
            if(isSupportByte(Integer.parseInt(portid), ATTR_SRJ0_1BYTEMODE))
            {
                rowparams.addParam(ATTR_SRJ0_1BYTEMODE, "1");
            }
            else
            {
                rowparams.addParam(ATTR_SRJ0_1BYTEMODE, "0");
            }
            if(isSupportByte(Integer.parseInt(portid), ATTR_SRJ0_16BYTEMODE))
            {
                rowparams.addParam(ATTR_SRJ0_16BYTEMODE, "1");
            }
            else
            {
                rowparams.addParam(ATTR_SRJ0_16BYTEMODE, "0");
            }
            if(isSupportByte(Integer.parseInt(portid), ATTR_RJ0_1BYTEMODE))
            {
                rowparams.addParam(ATTR_RJ0_1BYTEMODE, "1");
            }
            else
            {
                rowparams.addParam(ATTR_RJ0_1BYTEMODE, "0");
            }
            if(isSupportByte(Integer.parseInt(portid), ATTR_RJ0_16BYTEMODE))
            {
                rowparams.addParam(ATTR_RJ0_16BYTEMODE, "1");
            }
            else
            {
                rowparams.addParam(ATTR_RJ0_16BYTEMODE, "0");
            }
        }
    }
    /**
     * Rewrites the key2 value by the mode in key1 and leaves the mode itself unchanged; mode -1 or
     * / changes nothing. For example, mode 1 with a 34-character value keeps substring(2, 32), 30
     * characters; mode 2 keeps the first 124; mode 3 keeps the first two, or blanks a shorter
     * value; any other mode keeps the first 32. Modes 1, 2 and the fallback need at least 32, 124
     * and 32 characters, or substring throws StringIndexOutOfBoundsException.
     */
    private void processByte(RowParams rowparams, String key1,String key2)
    {
        String temp = "";
        String J0byteMode = rowparams.getParam(key1).getValue();
        if ( INVAILABLEVALUE.equals(J0byteMode) || J0byteMode.equalsIgnoreCase("/") )
        {
            return;
        }
        if(J0byteMode.equals(J0MODE16))
        {
            temp =  rowparams.getParam(key2).getValue().substring(2, 32);
        }
        else if(J0byteMode.equals(J0MODE64))
        {
            
            temp = rowparams.getParam(key2).getValue().substring(0, 124);
        }
        //返回值为一位的情况
        else if(J0byteMode.equals(J0MODESINGLE))
        {
            //不足两位时置为空
            if(rowparams.getParam(key2).getValue().length()>=2){
                temp =   rowparams.getParam(key2).getValue().substring(0, 2);
            }
        }
        else
        {
            temp = rowparams.getParam(key2).getValue().substring(0, 32);
        }
        rowparams.getParam(key2).setValue(temp);
    }
    /**
     * Support means the port appears in the port list of that attribute in the board's config
     * model. Returns false if no model was set for the board.
     */
    private boolean isSupportByte(int portid, String byteMode)
    {
        // With no model, or no attribute of that id in it, the port counts as unsupported.
        TEGenCfgAttribute genCfgAttri =  null == genCfgModel ? null : genCfgModel.getAttrFromId(byteMode);
        if(null == genCfgAttri)
        {
            return false;
        }
        ArrayList portList = genCfgAttri.getPortList();
        TEGenCfgPortAttribute port = null;
        int len = portList.size();
        // Linear scan; the first entry whose port number equals portid ends it with true.
        for(int i = 0; i < len; i++)
        {
            port = (TEGenCfgPortAttribute)portList.get(i);
            if(portid == port.getPort())
            {
                return true;
            }
        }
        
        return false;
    }
    /**
     * Only the six W32PORT J0 ids and the six SDHVC4_ATTR ids listed here request expansion; any
     * other id, such as the flag ids, gets false.
     */
    @Override
    public boolean isNeedExpandOperObj(String attrId) {
        
        if(attrId.equals(W32PORT_ATTR_STJ0) || attrId.equals(W32PORT_ATTR_STJ0BYTEMODE)
                || attrId.equals(W32PORT_ATTR_SRJ0) || attrId.equals(W32PORT_ATTR_SRJ0BYTEMODE)
             || attrId.equals(W32PORT_ATTR_RJ0) || attrId.equals(W32PORT_ATTR_RJ0BYTEMODE)
             || attrId.equals("SDHVC4_ATTR_STJ1") || attrId.equals("SDHVC4_ATTR_STJ1BYTEMODE")
             || attrId.equals("SDHVC4_ATTR_SRJ1") || attrId.equals("SDHVC4_ATTR_SRJ1BYTEMODE")
             || attrId.equals("SDHVC4_ATTR_RJ1") || attrId.equals("SDHVC4_ATTR_RJ1BYTEMODE"))
        {
            return true;
        }
        return false;
    }
    /**
     * Builds a new list on each call, holding the five code constants plus 38671 as Integer
     * objects; writeLog's contains check compares Integer values, so equal codes match.
     */
    public ArrayList getFilterErrorCodeList(){
        ArrayList codeList =  new ArrayList();
        codeList.add(new Integer(CFGGETISNULL));
        codeList.add(new Integer(NOTSUPPORTBOARD));
        codeList.add(new Integer(NOTSUPPORTCOMMAND));
        codeList.add(new Integer(PORTISNOTIN));
        codeList.add(new Integer(ERROR_NOTSUPPORTED_WHEN_J0_DISABLED));
        
        codeList.add(new Integer(38671));
        return codeList;
    }
    /**
     * Writes one log entry per operation output that has an unfiltered fault code and a port part.
     * The operation label comes from the first element named after subfunc.getDes(), so that
     * element must exist in the resource. One TELogInfo is reused, with user, location, result and
     * description set again for each output before writing.
     */
    public void writeLog(int neid,SubFunc subfunc,Datainterface inputData, String user, String ipAddress, Datainterface outputData) {
        Document doc = TEParseXMLFile.parseFile(TEResourceManager.getPath() + FILEPATH);
        Element element =null;
        // operationList is the inherited field with the response operations; with none there is
        // nothing to log.
        if (null == operationList || operationList.isEmpty())
        {
            return;
        }
        
        Operation operation = null;
        
        Output output =null;
        
        TELogInfo loginfo = new TELogInfo();
        String operationName =subfunc.getDes();
        element = (Element) doc.getElementsByTagName(operationName).item(0);
        loginfo.setOperateName(element.getAttribute("value"));
        loginfo.setCmdID(subfunc.getCode());
        loginfo.setLocation("");
        loginfo.setUserID(0);
        loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
        TENE neObj =  TENEListMgr.getInstance().getNE(neid);
        String operObj = "";
        // The NE name is preferred; if the NE is not listed, its numeric id is logged instead.
        if(null == neObj)
        {
            operObj = String.valueOf(neid);
        }
        else
        {
            operObj = neObj.getNEName();
        }
        loginfo.setOperateObject(operObj);
        int errorCode  = 0;
        StringBuffer des = new StringBuffer();
        
        //获取单板类型及名称
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        
        String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardType);
        
        // 获取过滤错误码列表，这些错误码不计入日志记录
        ArrayList filterErrorCodeList = this.getFilterErrorCodeList();
        
        
        
        String port = "";
        int userID = 0;
        
        // The user id is parsed from user only outside single status; a non-numeric user falls
        // back to 0, and in single status it stays 0.
        if(TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts())
        {
            try
            {
                userID = Integer.parseInt(user);
            }
            catch (Exception e)
            {
                userID = 0;
            }
        }
        int len = operationList.size();
        for(int i = 0; i < len; i++)
        {
            operation = (Operation)operationList.get(i);
            int size = operation.getOutputCount();
            
            for(int j = 0; j < size;j++)
            {
                
                loginfo.setUserID(userID);
                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                loginfo.setLocation(ipAddress);
                // Overall result taken from outputData's error code, parsed again for each output;
                // it must be numeric.
                int allErrorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
                
                output = operation.getOutput(j);
                
                // Only the first fault of an output is checked; a code in the filter list skips
                // the output with no log entry.
                String code = output.getFault(0).getCode();
                if(!code.equals("")){
                    
                    errorCode = Integer.parseInt(output.getFault(0).getCode());
                    if(filterErrorCodeList.contains(new Integer(output.getFault(0)
                            .getCode())))
                    {
                      continue;
                    }
                }
                loginfo.setResult(allErrorCode);
                loginfo.setErrCode(errorCode);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                
                //槽位-单板名称:修改的属性
                des.append(slotid).append("-").append(boardName).append(":");
                port = output.getPart("port").getValue();
                // Outputs with no port value are not logged, and the slot prefix just appended is
                // removed so it does not leak into the next description.
                if(null == port){
                    //失败不记录日志
                    des.delete(0, des.length());
                    continue;
                }

                // Labels of the parts present are appended in a fixed order; e.g. slot 5 with the
                // STJ0 and RJ0 parts gives 5-<board name>:<STJ0 label>,<RJ0 label>.
                if(null != output.getPartValue("W32PORT_ATTR_STJ0"))
                {
                    element = (Element) doc.getElementsByTagName("W32PORT_ATTR_STJ0").item(
                                    0);
                    des.append(element.getAttribute("value"));
                    
                }
                
                if(null != output.getPartValue("W32PORT_ATTR_SRJ0"))
                {
                    element = (Element) doc.getElementsByTagName("W32PORT_ATTR_SRJ0")
                            .item(0);
                    des.append(",").append(element.getAttribute("value"));
                }
                
                if(null != output.getPartValue("W32PORT_ATTR_RJ0"))
                {
                    element = (Element) doc.getElementsByTagName("W32PORT_ATTR_RJ0").item(
                            0);
                    des.append(",").append(element.getAttribute("value"));
                }
                
                if(null != output.getPartValue("W32PORT_ATTR_STJ0BYTEMODE"))
                {
                    element = (Element) doc.getElementsByTagName("W32PORT_ATTR_STJ0BYTEMODE").item(
                            0);
                    des.append(",").append(element.getAttribute("value"));
                }
                
                if(null != output.getPartValue("W32PORT_ATTR_SRJ0BYTEMODE"))
                {
                    element = (Element) doc.getElementsByTagName("W32PORT_ATTR_SRJ0BYTEMODE")
                            .item(0);
                    des.append(",").append(element.getAttribute("value"));
                }
                
                if(null != output.getPartValue("W32PORT_ATTR_RJ0BYTEMODE"))
                {
                    element = (Element) doc.getElementsByTagName("W32PORT_ATTR_RJ0BYTEMODE").item(
                            0);
                    des.append(",").append(element.getAttribute("value"));
                }
                
                // The buffer is cleared after copying so the next output starts a fresh
                // description.
                loginfo.setOperateDesc(des.toString());
                des.delete(0, des.length());
                TELogMgr.writeLog(loginfo);
            }
        }
    }
}
