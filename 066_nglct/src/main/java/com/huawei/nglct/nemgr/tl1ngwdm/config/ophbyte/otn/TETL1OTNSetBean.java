/*
 * Adapts the general configuration set bean to OTN operations. Its constructor sets the timeout to
 * 120. getOperObjStr builds an operation-object label from the first input row: NE name or id,
 * slot, board type name, port name, optional ODU grade, path and optional TCM level. specialHandle
 * labels numeric values with a resource text chosen by range, convertAttrID swaps two attribute
 * ids under two subfunction codes, and getExtendOperName and parseMode2Str pick values out of
 * comma-separated name/value lists. handleErrorData turns a failed TL1 operation into a RowErrors
 * holding the monitored object, the AID parts and the data-block parts.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.ophbyte.otn;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.ngwdm_pub.TESimpleModelUtil;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.trans.gnlcfg.tl1.TETL1GenCfgSetBean;
import com.huawei.uflight.tl1.tl1operation.AID;
import com.huawei.uflight.tl1.tl1operation.DataBlock;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;

/**
 * <OTN配置TL1业务的公共处理类>
 */
public class TETL1OTNSetBean extends TETL1GenCfgSetBean
{
    
    public TETL1OTNSetBean()
    {
        //OTN将超时时间设置为120
        TIME_OUT = 120;
    }
    
    /**
     * Indexed by grade - 1, so grade 1 gives "ODU1" and grade 4 gives "ODU5g"; grade GRADE_NULL
     * (255) leaves the grade out of the label.
     */
    private static final String[][] ODUGRADE = { { "ODU1" }, { "ODU2" },{ "ODU3" },{ "ODU5g" } };
    
    /**
     * Indexed by level - 2 for every level except PMLEVEL, SMLEVEL and OTSLEVEL, so level 3 gives
     * "TCM2".
     */
    private static final String[][] TCMLEVEL = { { "TCM1" }, { "TCM2" },{ "TCM3" },
        { "TCM4" },{ "TCM5" },{ "TCM6" }  };
    
    private static final int PMLEVEL = 1;
    
    private static final int SMLEVEL = 8;
    
    private static final int OTSLEVEL = 9;
    
    private static final int GRADE_NULL = 255;
    
    public String getOperObjStr(TENE neObj, Datainterface inputData)
    {
        StringBuffer operObj = new StringBuffer();
        
        // Without an NE object, the numeric neid starts the label in place of the NE name.
        if (null == neObj)
        {
            operObj.append(String.valueOf(neid));
        }
        else
        {
            operObj.append(neObj.getNEName());
        }
        // The first input row must carry slotid, port, path and grade as integer strings;
        // Integer.parseInt throws NumberFormatException on anything else.
        int slotid = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
        
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        int portID = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("port").getValue());
        int path = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("path").getValue());
        int grade = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("grade").getValue());
        
        operObj.append("-").append(slotid).append(
            "-").append(TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype));
        operObj.append("-").append(
            TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, boardtype, portID));
        
        // Example: NE "N", slot 3, board name "B", port name "P", grade 2, path 5 and level 4 give
        // "N-3-B-P-ODU2-5-TCM3".
        if( GRADE_NULL!= grade)
        {
            operObj.append("-").append(ODUGRADE[grade - 1][0]);
        }
        operObj.append("-").append(path);
        
        // level is optional; when it is absent, or when it is 1, 8 or 9, the label ends with the
        // path.
        if (null != inputData.getBussinessParams().getRowParams(0).getParam("level"))
        {
            int level = Integer.parseInt(
                inputData.getBussinessParams().getRowParams(0).getParam("level").getValue());
            
            if (level != PMLEVEL && level != SMLEVEL && level != OTSLEVEL)
            {
                /**< 根据层级取对应的TCM名称，层级2对应TCM1 */
                operObj.append("-").append(TCMLEVEL[level - 2][0]);
            }
        }
        return operObj.toString();
    }

    public String specialHandle(String attrId, String attrValue, Datainterface inputData, String actvalue,
            TEResourceUtil res)
    {
        // actvalue must be an integer string. Values 7 to 127, except 16, 17 and 32, and values
        // 144 to 252 use the "_7" resource. Values 128 to 143 use "_128". All other values,
        // including 16, 17, 32, values of 6 or less and values of 253 or more, keep attrValue.
        // Example: "20" with attrId "X" returns "20-" followed by the text for "X_7".
        int value = Integer.parseInt(actvalue);
        if ((value > 6 && value < 128 && value != 16 && value != 17 && value != 32)
            || (value > 143 && value < 253))
        {
            /**< 特殊值显示为 值-对应资源文本 */
            return actvalue + "-" + res.getString(attrId + "_7");
        }else if(value > 127 && value < 144){
            return actvalue + "-" + res.getString(attrId + "_128");
        }
        else
        {
            return actvalue + "-" + attrValue;
        }      
    }

    @Override
    public String getExtendOperName(String name, RowParams rowparams)
    {
        // mode2 holds alternating names and values. The scan runs from the second-to-last item
        // down to index 1 and returns the value after the last "level" it finds; index 0 is never
        // checked. Example: name "A-B" with mode2 "x,1,level,TCM2" matches at i=2 and returns
        // "A-TCM2". If name has no '-', only the level value is returned.
        if (null != rowparams.getParam("mode2"))
        {
            String modStr = rowparams.getParam("mode2").getValue();
            String[] modCarrier = modStr.split(",");
            // 如果有多个层级，按照最后一个层级来显示
            for (int i = modCarrier.length - 2; i > 0; i--)
            {
                if (modCarrier[i].equals("level"))
                {
                    return name.substring(0, name.indexOf("-") + 1) + modCarrier[i + 1];
                }
            }
        }
        return name;
    }
    
    @Override
    public String convertAttrID(String attrID)
    {
        if(attrID == null)
        {
            return attrID;
        }
        
        // Only these two subfunction codes remap the PM_PST and PM_SST ids, matching them without
        // regard to case; every other id passes through unchanged.
        if(this.subfunc.getCode() == 2106555)
        {
            if (attrID.equalsIgnoreCase("DWDMTL1_ATTRPM_PST"))
            {
                return "DWDMTL1_ATTRFTFL_PST";
            }
            else if(attrID.equalsIgnoreCase("DWDMTL1_ATTRPM_SST"))
            {
                return "DWDMTL1_ATTRFTFL_SST";
            }
        }
        
        if(this.subfunc.getCode() == 2105850)
        {
            if (attrID.equalsIgnoreCase("DWDMTL1_ATTRPM_PST"))
            {
                return "DWDMTL1_ATTROPU_PST";
            }
            else if(attrID.equalsIgnoreCase("DWDMTL1_ATTRPM_SST"))
            {
                return "DWDMTL1_ATTROPU_SST";
            }
        }
        
        return attrID;
    }
    
    public boolean isNeedHandle(String attrId, String attrValue)
    {
        // Returns true only for SR_OTN_OTN_PT, whatever the value.
        if (attrId.equals("SR_OTN_OTN_PT"))
        {
            return true;
        }
        return false;
    }
    
    @Override
    public RowErrors handleErrorData(int neid, SubFunc subfunc, TL1Operation oper, OutMsg output)
    {
        InMsg input = oper.getInMsg();
        String errorCode = output.getFault().getErrCode();
        String errorinfo = output.getFault().getErrDesc();
        
        // The neObj parameter is the board structure taken from the value of the first AID part,
        // followed by ":" and mod1.
        String aidstr = oper.getInMsg().getStagBlock().getAID().getPart(0).getValue();
        String monObj = TETL1CommonUtil.getBoardStructFromAID(aidstr, neid, true);
        monObj = monObj + ":" + oper.getMod1();
        RowErrors rowError = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        Param errorparam = null;

        errorMessage.setErrorcode(errorCode);
        errorMessage.setErrorinfo(errorinfo);
        rowError.setErrorMessage(errorMessage);
        errorparam = new Param("neObj", monObj);
        rowError.addParam(errorparam); // neObj

        DataBlock dataBlock = null;
        String partName = null;
        String convertName = null;

        if (null != input)
        {
            AID aid = input.getStagBlock().getAID();
            int len = aid.getPartCount();
            for (int i = 0; i < len; i++)
            {
                // The part named "AID" in any case is rewritten through the simple-model path
                // using the operation's real mod2, and only the first element of the returned list
                // is kept. Other AID parts are copied as they are.
                if (aid.getPart(i).getName().equalsIgnoreCase("AID"))
                {
                    // AID参数按简单模型路径转换
                    String aidValue = aid.getPart(i).getValue();
                    String mod2 = TETL1CommonUtil.getRealMod2(oper);
                    ArrayList<String> aidTempList = TESimpleModelUtil.handleTL1SimpleModelPath(aidValue, mod2, neid);
                    errorparam = new Param(aid.getPart(i).getName(), aidTempList.get(0));
                }
                else
                {
                    errorparam = new Param(aid.getPart(i).getName(), aid.getPart(i).getValue());
                }

                rowError.addParam(errorparam);
            }

            int len1 = input.getMsgBlock().getDataBlockCount();
            for (int i = 0; i < len1; i++)
            {
                dataBlock = input.getMsgBlock().getDataBlock(i);
                int size = dataBlock.getPartCount();
                for (int j = 0; j < size; j++)
                {
                    errorparam = new Param(dataBlock.getPart(j).getName(),
                        dataBlock.getPart(j).getValue());

                    // Parts with a null value are skipped. Each kept part appends its name to
                    // "attrId", using the convert name when one is set, so parts A (convert "X")
                    // and B give attrId "X,B".
                    if (errorparam.getValue() != null)
                    {
                        rowError.addParam(errorparam);
                        partName = dataBlock.getPart(j).getName();
                        convertName = dataBlock.getPart(j).getConvert();
                        if (null != convertName && !("".equals(convertName)))
                        {
                            partName = convertName;
                        }
                        if (rowError.getParam("attrId") != null)
                        {
                            errorparam = rowError.getParam("attrId");
                            errorparam.setValue(
                                rowError.getParam("attrId").getValue() + "," + partName);
                        }
                        else
                        {
                            errorparam = new Param("attrId", partName);
                        }
                        rowError.addParam(errorparam);
                    }
                }
            }
        }
        return rowError;
    }

    @Override
    public String parseMode2Str(String mode2Str, String attrID)
    {
        String[] str = mode2Str.split(",");
        // A single-element string is returned whole, even if it is a bare name.
        if (str.length == 1)
        {
            return mode2Str;
        }

        // Any attribute other than "AID" is looked up under the "OTNMODE2" key instead of its own
        // id.
        if (!attrID.equals("AID"))
        {
            attrID = "OTNMODE2";
        }

        int size = str.length - 1;

        // The loop stops one short of the end so str[i + 1] always exists. Example:
        // "AID,a,OTNMODE2,b" with attrID "PT" returns "b"; when no key matches, the result is "".
        for (int i = 0; i < size; i++)
        {
            if (str[i].equals(attrID))
            {

                return str[i + 1];
            }
        }
        return "";
    }
}
