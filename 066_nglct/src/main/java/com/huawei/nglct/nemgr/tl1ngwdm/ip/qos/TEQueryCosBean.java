/*
 * Turns TL1 class-of-service query responses into UI rows and rebuilds COS AIDs for outgoing
 * commands, on top of TETL1NEExplorerBean. When the class loads, two properties tables are read
 * once from the qos config folder and shared by all instances; they decide which response parts
 * feed the cospara and pri columns. convertToDatainterface walks every output message of every
 * operation. For each part other than AID and COSTYPE that has a value, it calls handleRowData,
 * which builds one row by asking convertParamValue for each output column. Joined TL1 errors are
 * appended as a final row, and the overall error code is chosen by comparing the error count with
 * the operation count.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.qos;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1DataConverter;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/** 
 * QoS基类文件.
 */
public class TEQueryCosBean extends TETL1NEExplorerBean
{
    /** 静态常量，cos模式SIMPLE. */
    public static final String type1 = "1";

    /** 静态常量，cos模式TAGPRI. */
    public static final String type2 = "2";

    /** 静态常量，cos模式MPLSEXP. */
    public static final String type3 = "3";

    /** 静态常量，cos模式DSCP. */
    public static final String type4 = "4";

    /**
     * Maps a response part name to the text shown in the cospara column. A load failure is only
     * logged, so lookups in this table may then find nothing and no part matches isCosPara.
     */
    public static Properties cospara_paramProperties = new Properties();
    
    /**
     * Maps a response part name to the name of another part in the same message, whose value fills
     * the pri column; shared by all instances like the table above.
     */
    public static Properties pri_paramProperties = new Properties();
    
    static {
        // Both loads run once when the class is initialised, before any instance exists, so
        // convertParamValue can read the tables without further setup.
        loadCosparaProperties();
        loadPriProperties();
    }    
    
    /**
     * 重写父类的部分参数转换.
     * 
     * @param part part数据
     * @param rowparams rowparams数据
     * @return boolean
     */
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        // Only the AID part is rewritten, as COS-<shelf-slot>-<cosid>; e.g. if slot 3 maps to
        // shelf-slot 1-3 and cosid is 5, the AID becomes COS-1-3-5. Other parts pass through
        // unchanged and the result stays true.
        boolean flag = true;
        Param slotIDParam = null;
        Param cosIDaram = null;
        
        if(part.getName().equalsIgnoreCase("AID")){
   
            StringBuffer sb = new StringBuffer();
            sb.append("COS-");
            slotIDParam = rowparams.getParam("slotid");
            cosIDaram = rowparams.getParam("cosid");
            // Both IDs are needed to build the AID; returning false leaves the part's value
            // unchanged.
            if (slotIDParam == null || cosIDaram == null) {
                return false;
            }           

            // slotid must be a decimal number, else Integer.parseInt throws NumberFormatException;
            // the network-side slot number is turned into the NE's shelf-slot form for the
            // instance's neid.
            String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,Integer.parseInt(slotIDParam.getValue()));
            sb.append(shelfSlotID);
            sb.append('-').append(cosIDaram.getValue());
            part.setValue(sb.toString());
        }
        return flag;
    }
    
    /**
     * TL1指令转换数据接口.<br/>
     * 其中outputData.getErrorMessage().getErrorCode()返回码优先级：<br/>
     * 0：所有TL1返回有效；<br/>
     * 2：TL1操作全部失败；<br/>
     * 1：TL1操作部分失败；<br/>
     *
     * @param neid 网元ID
     * @param subfunc 子功能点
     * @param tl1OperList TL1指令列表
     * @param filterErrorCodeList 可过滤的返回码列表(包含在此列表中的返回码不认为是错误返回码)
     * @return 输出数据结构Datainterface
     */
    protected Datainterface convertToDatainterface(int neid, SubFunc subfunc, ArrayList tl1OperList, ArrayList filterErrorCodeList)
    {
        if(null == filterErrorCodeList){// 保证不能为null
            filterErrorCodeList = new ArrayList();
        }
        // 如果任务列表为null，直接返回
        if (null == tl1OperList)
        {
            // With no operation list, error code 2 is set on the inherited outputData field and
            // that object is returned, not the fresh Datainterface built below.
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
            return this.outputData;
        }
        // 获取任务列表个数
        int tl1OperSize = tl1OperList.size();

        // 检查任务列表的TL1返回消息，生成错误码列表
        ArrayList errorData = joinTL1Operation(neid, subfunc, tl1OperList, filterErrorCodeList);

        TL1Operation tl1Operation = null;
        RowParams rowparams = null;
        // The later paths fill and return this new object, which starts with an empty
        // BussinessParams.
        Datainterface outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());

        // 任务列表为空
        if (tl1OperList.isEmpty())
        {
            // An empty list with joined errors yields one row holding all errors and code 2; with
            // no errors it yields no rows and code 0.
            if (null != errorData && !errorData.isEmpty())
            {
                rowparams = new RowParams();

                int sizei = errorData.size();
                for (int ii = 0; ii < sizei; ii++)
                {
                    rowparams.addRowErrors((RowErrors) errorData.get(ii));
                }
                outputData.getBussinessParams().addRowParams(rowparams);
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2)); // 全部查询TL1指令返回错误
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0)); // 无错误信息
            }

            return outputData;
        }
        
        
        InMsg input = null;
        OutMsg output = null;
        boolean rowsAdded = false;

        int len = tl1OperList.size();
        // 构造RowParams
        for (int i = 0; i < len; i++) 
        {
            tl1Operation = (TL1Operation) tl1OperList.get(i);
            input = tl1Operation.getInMsg();
            // One operation may return several output messages; each is handled separately against
            // the same input message.
            int size = tl1Operation.getOutMsgCount();

            for (int row = 0; row < size; row++) 
            {
                output = tl1Operation.getOutMsg(row);
                // partmap is keyed by part name, so AID, COSTYPE and the data parts of one message
                // are all looked up from it.
                HashMap partmap = TETL1CommonUtil.getOutMsgPart(output);
                
                Iterator it = partmap.entrySet().iterator();
                while(it.hasNext())
                {
                    Map.Entry entry = (Map.Entry) it.next();
                    // 构造业务数据
                    rowparams = new RowParams();
                    String name = (String)entry.getKey();
                    Part value = (Part)entry.getValue();
                    
                    // AID and COSTYPE describe the whole message and are read inside
                    // convertParamValue, so only the other parts with a value start a row; a
                    // message with N such parts can give up to N rows, each built from the same
                    // partmap.
                    if (!name.equals("AID") && !name.equals("COSTYPE")
                            && value.getValue() != null) {

                        // When handleRowData returns false because the message is filtered, the
                        // row is dropped and rowsAdded is left as it was.
                        if (handleRowData(neid, subfunc, rowparams, input, output,
                                value, partmap)) {// 构造rowparams成功
                            outputData.getBussinessParams().addRowParams(rowparams);
                            rowsAdded = true;
                        }
                    }
                }
   
            }
        }

        // When any error was joined and a row was built, the error list is added once, as a row
        // of its own after the data rows (a row holding errors is read as an error row).
        if (rowsAdded && null != errorData && !errorData.isEmpty()) {
            rowparams = new RowParams();
            int sizei = errorData.size();
            for (int ii = 0; ii < sizei; ii++) {
                rowparams.addRowErrors((RowErrors) errorData.get(ii));
            }
            outputData.getBussinessParams().addRowParams(rowparams);
        }

        // 全部构造rowparams完毕，生成对应的错误码
        outputData.setErrorMessage(new ErrorMessage());
        if (null != errorData && !errorData.isEmpty())
        {
            // Example: with 3 operations, 3 or more joined errors give code 2, while 1 or 2 give
            // code 1.
            if (errorData.size() >= tl1OperSize)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2)); // 全部TL1指令返回错误
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1)); // 部分TL1指令返回错误
            }
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0)); // 无错误信息
        }

        return outputData;
    }
    
    /**
     * 构造Rowparams.
     * 
     * @param neid 网元ID
     * @param subfunc 子功能点
     * @param rowparams Rowparams对象
     * @param input 输入信息
     * @param output 输出信息
     * @param part 参数名
     * @param partmap 参数列表
     * @return boolean
     */
    protected boolean handleRowData(int neid, SubFunc subfunc, RowParams rowparams, InMsg input, OutMsg output, Part part, HashMap partmap)
    {
        Part tmpPart = null;
        // isFilterRowData from the base class judges the whole partmap, so every part of a
        // rejected message is skipped the same way.
        if (isFilterRowData(partmap)) {// 过滤无效数据
            return false;
        }

        Param param = null;
        // One Param is built per output column defined by the subfunction, in column order, each
        // starting with an empty value.
        int len = subfunc.getOutput().getParamCount();
        for (int col = 0; col < len; col++)
        {
            // 从UI获取输入参数列表
            param = new Param(subfunc.getOutput().getParam(col).getName(), "");

            // The neid column gets the NE ID directly; the later steps may still overwrite it.
            if ("neid".equalsIgnoreCase(param.getName()))
            {
                param.setValue(String.valueOf(neid));
            }

            // A value from the command's input part of the same name is carried into the row;
            // tmpPart is only reassigned when input exists, so with a null input it stays null and
            // nothing is copied.
            if (null != input) {
                tmpPart = input.getPart(param.getName());
            }

            if (null != tmpPart) {
                param.setValue(tmpPart.getValue());
            }

            // 从TL1指令获取数据
            param = convertParamValue(param, partmap, part);

            // The value has just been decided by this class's three-argument convertParamValue; a
            // null result would leave the column out of the row.
            if (param != null) {
                rowparams.addParam(param);
            }
        }
        
        // After all columns are filled, the base converter adds its return parameters to the row.
        TETL1DataConverter.addReturnParam(neid, rowparams);
        return true;
    }
    
    /**
     * 获取完整输入AID信息.
     * 
     * @param oldParam string param对象
     * @param part Part对象
     * @param partmap Map对象
     * @return 转换后的Param对象
     */
    public Param convertParamValue(Param oldParam, HashMap partmap, Part part)
    {
        // slotid and cosid are fields 2 and 3 of the parsed AID; the AID part must be in partmap
        // or the lookup throws NullPointerException.
        if (oldParam.getName().equalsIgnoreCase("slotid"))
        {
            Part AID = (Part)partmap.get("AID");
            String[] str = TETL1CommonUtil.parseAID(AID.getValue(), neid);
            oldParam.setValue(isNull(str[2]));
        }
        else if (oldParam.getName().equalsIgnoreCase("cosid"))
        {
            Part AID = (Part)partmap.get("AID");
            String[] str = TETL1CommonUtil.parseAID(AID.getValue(), neid);
            oldParam.setValue(isNull(str[3]));
        }
        else if (oldParam.getName().equalsIgnoreCase("costype")) // cos模式
        {
            // The response's COS mode name is mapped to the codes 1 to 4 declared above, and an
            // unknown name gives an empty value; the COSTYPE part must be present.
            Part type = (Part)partmap.get("COSTYPE");
            if (type.getValue().equals("SIMPLE")) {
                oldParam.setValue(type1);
            } else if (type.getValue().equals("TAGPRI")) {
                oldParam.setValue(type2);
            } else if (type.getValue().equals("MPLSEXP")) {
                oldParam.setValue(type3);
            } else if (type.getValue().equals("DSCP")) {
                oldParam.setValue(type4);
            } else {
                oldParam.setValue("");
            }

        }
        else{
            // Here the value depends on the part that started this row: cospara gets the table's
            // text for that part's name, and pri gets the value of the companion part named by the
            // pri table, e.g. if the table maps part X to part Y, pri shows partmap's Y value.
            // Columns matching neither keep the value set earlier.
            if(isCosPara(oldParam,part)){
                oldParam.setValue(cospara_paramProperties.getProperty(part.getName()));                
            }
            if(isPriParam(oldParam,part)){
                // The companion part must exist in partmap, or getValue throws
                // NullPointerException.
                Part type = (Part)partmap.get(pri_paramProperties.getProperty(part.getName()));
                oldParam.setValue(isNull(type.getValue()));
            }
        }
                
        return oldParam;
    }
    
    /**
     * 
     * 判断是否是优先级参数.
     * 
     * @param oldParam Param对象
     * @param part Part对象
     * @return boolean
     */
    private boolean isPriParam(Param oldParam, Part part) {
        return oldParam.getName().equalsIgnoreCase("pri")
                && pri_paramProperties.containsKey(part.getName());
    }
  
    /**
     * 
     * 判断是否是cos参数.
     * 
     * @param oldParam oldParam
     * @param part part
     * @return boolean
     */
    private boolean isCosPara(Param oldParam, Part part) {
        return oldParam.getName().equalsIgnoreCase("cospara")
                && cospara_paramProperties.containsKey(part.getName());
    }

    /**
     * 判断 temp 是否为 null 值，如果为 null将 temp 置为空"".
     * 
     * @param temp 字符串变量
     * @return 字符串 temp
     */
    private String isNull(String temp)
    {
        String str = temp;
        if (str == null)
        {
            str = "";
        }

        return str;
    }
    
    /**
     * 装载cos对应的参数.
     */
    private static void loadCosparaProperties() {
        // The relative path is resolved by TEResourceManager; File.separator makes it fit the host
        // platform.
        String cosParamFilePath = "nemgr" + File.separator + "tl1ngwdm"
                + File.separator + "conf" + File.separator + "ne_attribute" + File.separator
                + "config" + File.separator + "ip" + File.separator + "qos" + File.separator
                + "cos_cospara.properties";
        InputStream is = null;
        try {
            is = TEResourceManager.getInputStream(cosParamFilePath);
            // Properties.load reads key=value lines into the shared table; an IOException is only
            // logged, and the table keeps whatever was read.
            cospara_paramProperties.load(is);
        } catch (IOException e) {
            TELogFactory.getNormalLogger().error("Load tl1 cospara failed!", e);
        } finally {
            // Closing in finally releases the stream on success and on failure; a close error is
            // logged, not rethrown.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    TELogFactory.getNormalLogger().error("Close tl1 cospara file failed!", e);
                }
            }
        }
    }
    
    /**
     * 装载pri对应的参数.
     */
    private static void loadPriProperties() {
        // Same loading pattern as loadCosparaProperties, here for the pri table.
        String cosParamFilePath = "nemgr" + File.separator + "tl1ngwdm" + File.separator
                + "conf" + File.separator + "ne_attribute" + File.separator + "config"
                + File.separator + "ip" + File.separator + "qos" + File.separator
                + "cos_pri.properties";
        InputStream is = null;
        try {
            is = TEResourceManager.getInputStream(cosParamFilePath);
            pri_paramProperties.load(is);
        } catch (IOException e) {
            TELogFactory.getNormalLogger().error("Load tl1 cos pri param failed!", e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    TELogFactory.getNormalLogger().error("Close tl1 cos pri file failed!", e);
                }
            }
        }
    }
    
}
