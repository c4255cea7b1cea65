/*
 * Builds the printable single-station optical cross-connect table from query replies.
 * handleMessage first loads a per-language resource file for this network element. It then walks
 * each Operation's outputs and drops rows that carry a nonzero fault code. Cross-connects whose
 * oxcid is "0" are removed from the operation. Every remaining output becomes one RowParams of
 * display strings: slot with board type name, port name, band name, wavelength frequency, service
 * source and mode text. getResource and getManualName depend on the file that handleMessage loads,
 * so they work only after that call.
 */
package com.huawei.nglct.nemgr.ngwdm.oxc;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;

/**
 * 
 * 打印单站光交叉连接表功能的处理项
 * 
 * 
 */
public class TEPrintSingleStationOxcBean extends TENEExplorerBean
{
    
    /**
     * Read once when the class loads, so the resource file choice follows the language in effect
     * at that moment, not later changes.
     */
    private final static String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    /**
     * Relative resource path: for a language value L, the parts ngwdm, res, oxc and oxcres_L.ini
     * are joined by the platform file separator. handleMessage resolves it per network element.
     */
    private static final String STRING_SOURCE = "ngwdm" + File.separator + "res" + File.separator + "oxc" + File.separator + "oxcres_"
        + LANGUAGE + ".ini";
    
    /**
     * The only entry in the list returned by getFilterErrorCodeList.
     */
    private final static int FIND_NULL_ERROR_CODE = 0x9706;
    
    /**
     * Set at the start of each handleMessage call and null before the first one, when getResource
     * would throw NullPointerException.
     */
    private TEResourceUtil resourceUtil = null;
    
    /**
     * Shared wavelength lookup that turns a band code and a wavelength number into the frequency
     * text shown in the table.
     */
    TEWaveLengthInfoStaticData waveLeninfo = TEWaveLengthInfoStaticData.getInstance();
    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
        ArrayList filterErrorCodeList)
    {
        // Loaded before anything else, so the keys used later for service source and mode resolve
        // against this element's file.
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        
        TENE ne = mgr.getNE(neid);
        
        // A fresh result with an empty business-params holder is built before the operation-list
        // check, so callers never receive a null outputData from this method.
        outputData = new Datainterface();
        
        outputData.setBussinessParams(new BussinessParams());
        
        if (null == operationList || operationList.isEmpty())
        {
            //操作列表为空时，返回空的业务数据
            
            return;
            
        }
        
        Operation operation = null;
        
        RowParams rowparamsStation = null;
        
        Output output = null;
        
        int operationCount = operationList.size();
        
        //循环处理所有操作
        for (int i = 0; i < operationCount; i++)
        {
            operation = (Operation)operationList.get(i);
            
            String name = operation.getName();
            
            int size = operation.getOutputCount();
            
            // Rows are walked from last to first because removeOutput below deletes from the same
            // operation, and removing the current index leaves all lower indices unchanged. As a
            // result, table rows come out in reverse reply order.
            for (int row = size - 1; row >= 0; row--)
            {
                output = operation.getOutput(row);
                
                //该行输出是否有错误（true有，false没有）
                boolean flag = false;
                
                int faultCount = output.getFaultCount();
                
                for (int j = 0; j < faultCount; j++)
                {
                    // Any nonzero code, parsed as a decimal int, marks the row as failed.
                    // filterErrorCodeList is not consulted here, and a non-numeric code throws
                    // NumberFormatException.
                    String errorCode = output.getFault(j).getCode();
                    
                    if (Integer.parseInt(errorCode) != 0x0)
                    {
                        flag = true;
                        break;
                    }
                }
                
                if (!flag)
                {
                    
                    // Rows with oxcid "0" are taken out of the operation itself, so later users of
                    // operationList no longer see them, and no table row is added for them.
                    if (output.getPartValue("oxcid").equals("0"))
                    {
                        //删除oxcid为0的交叉
                        operation.removeOutput(output);
                        
                    }
                    else
                    {
                        
                        rowparamsStation = new RowParams();
                        
                        String srcSlot = output.getPartValue("srcSlot");
                        
                        // The slot string is parsed as a decimal int and looked up on the element
                        // fetched above. That board's type name and type then feed the slot text
                        // and the port lookup.
                        TEBoard srcBoard = ne.getBoard(Integer.parseInt(srcSlot));
                        
                        String srcBdTypeName = srcBoard.getBoardTypeName();
                        
                        // Slot text is the raw slot number, a hyphen and the board type name; for
                        // example, slot "5" on a board named T gives "5-T".
                        String srcSlotStr = srcSlot + "-" + srcBdTypeName;
                        
                        Param param = new Param("srcSlot", srcSlotStr);
                        
                        rowparamsStation.addParam(param);
                        
                        String srcPort = output.getPartValue("srcPort");
                        
                        // The port number is resolved to a display name using the board's own slot
                        // ID and board type.
                        String srcPortName =
                            TEConfigurationDataMgr.getInstance().getPortName(neid,
                                srcBoard.getSlotID(),
                                srcBoard.getBoardType(),
                                Integer.parseInt(srcPort));
                        
                        param = new Param("srcPort", srcPortName);
                        
                        rowparamsStation.addParam(param);
                        
                        String srcWaveBand = output.getPartValue("srcBand");
                        
                        // The band code is converted to a name for display, while the same raw
                        // code is used again below for the wavelength lookup.
                        String srcBand = TEWDMOXCCommon.getBandName(Integer.parseInt(srcWaveBand));
                        
                        param = new Param("srcBand", srcBand);
                        
                        rowparamsStation.addParam(param);
                        
                        String srcWaveLenNOa = output.getPartValue("srcWaveLenNO");
                        
                        // The frequency text depends on both the band code and the wavelength
                        // number, so both parts must be numeric.
                        String srcWaveLenInfo =
                            waveLeninfo.getNumberWaveLengthFrequency(Integer.parseInt(srcWaveBand),
                                Integer.parseInt(srcWaveLenNOa));
                        
                        param = new Param("srcWaveLenNO", srcWaveLenInfo);
                        
                        rowparamsStation.addParam(param);
                        
                        // The sink fields repeat the source steps, using the sink-prefixed parts
                        // of the same output.
                        String sinkSlot = output.getPartValue("sinkSlot");
                        
                        TEBoard sinkBoard = ne.getBoard(Integer.parseInt(sinkSlot));
                        
                        String sinkBdTypeName = sinkBoard.getBoardTypeName();
                        
                        String sinkSlotStr = sinkSlot + "-" + sinkBdTypeName;
                        
                        param = new Param("sinkSlot", sinkSlotStr);
                        
                        rowparamsStation.addParam(param);
                        
                        String sinkPort = output.getPartValue("sinkPort");
                        
                        String sinkPortName =
                            TEConfigurationDataMgr.getInstance().getPortName(neid,
                                sinkBoard.getSlotID(),
                                sinkBoard.getBoardType(),
                                Integer.parseInt(sinkPort));
                        
                        param = new Param("sinkPort", sinkPortName);
                        
                        rowparamsStation.addParam(param);
                        
                        String sinkWaveBand = output.getPartValue("sinkBand");
                        
                        String sinkBand = TEWDMOXCCommon.getBandName(Integer.parseInt(sinkWaveBand));
                        
                        param = new Param("sinkBand", sinkBand);
                        
                        rowparamsStation.addParam(param);
                        
                        String sinkWaveLenNOa = output.getPartValue("sinkWaveLenNO");
                        
                        String sinkWaveLenInfo =
                            waveLeninfo.getNumberWaveLengthFrequency(Integer.parseInt(sinkWaveBand),
                                Integer.parseInt(sinkWaveLenNOa));
                        
                        param = new Param("sinkWaveLenNO", sinkWaveLenInfo);
                        
                        rowparamsStation.addParam(param);
                        
                        //服务来源
                        String serviceSource = getResource("hand");
                        
                        // Rows from an operation named NSCMD_CFG_GET_ITG_E2EOXC, matched ignoring
                        // case, get the itg text; every other operation keeps the hand text.
                        if ("NSCMD_CFG_GET_ITG_E2EOXC".equalsIgnoreCase(name))
                        {
                            
                            serviceSource = getResource("itg");
                        }
                        
                        param = new Param("serviceSource", serviceSource);
                        
                        rowparamsStation.addParam(param);
                        
                        // The manual part must be numeric; its value selects the mode text in
                        // getManualName.
                        int mode = Integer.parseInt(output.getPartValue("manual"));
                        
                        String manual = getManualName(mode);
                        
                        param = new Param("manual", manual);
                        
                        rowparamsStation.addParam(param);
                        
                        // Only rows that pass both the fault check and the oxcid check reach the
                        // result.
                        outputData.getBussinessParams().addRowParams(rowparamsStation);
                    }
                }
            }
        }
    }
    
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // Builds a new list on each call, holding only FIND_NULL_ERROR_CODE autoboxed to Integer.
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(FIND_NULL_ERROR_CODE);//38662
        return errorCodeList;
    }
    
    @Override
    public boolean isNeedOperationlog()
    {
        // Printing this table never requests an operation log entry.
        return false;
    }
    
    private String getManualName(int mode)
    {
        
        String modeName = "";
        
        // Mode 1 maps to the automodel text and mode 2 to the manualmodel text. Any other value,
        // such as 0, leaves the empty string.
        switch (mode)
        {
        
            case 1:
                modeName = getResource("automodel");
                break;
        
            case 2:
                modeName = getResource("manualmodel");
                break;
        
            default:
                break;
        
        }
        
        return modeName;
    }
    
    private String getResource(String str)
    {
        // Looks the key up in the file loaded by the latest handleMessage call.
        return resourceUtil.getString(str);
    }
    
}
