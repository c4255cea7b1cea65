/*
 * Queries the order-wire board state of a network element through the parent's TL1 flow, always
 * addressing the fixed AID SLOT-1-22. convertParamValue maps the reply's AID part to slotid and
 * boardInfo and its OSTATE part to a numeric boardstate. performBussinessProcess runs the parent
 * flow first. When the first row error reports that no EOW board was found, it replaces the failed
 * result with one row for that slot, with board state 0 and error code 0.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.orderwire;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 查询公务单板TETL1Bean
 */
public class TETL1OrderWireQueryBoardBean extends TETL1NEExplorerBean
{
    
    /**
     * logger
     */
    private static final Logger logger = LoggerFactory.getLogger(TETL1OrderWireQueryBoardBean.class);

    /**
    * 交易进入口
    * @param neid  neid
    * @param user user
    * @param ipAddress ipAddress
    * @param inputData 输入的Bean对象
    * @param memeryData 集合数据
    * @param subFunc 子功能
    * @return 输出的Bean对象
    */
     @Override
     public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
         Datainterface memeryData, String user, String ipAddress)
     {
         // 调用父类方法
         Datainterface outputData = super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
         try
         {
             // An error code of "0" returns the parent's result untouched.
             if (outputData.getErrorMessage().getErrorcode().equals("0"))
             {
                 return outputData;
             }
             else
             {
                 // 未找到EOW单板时，默认填充槽位22(EOW)，状态取值为0
                 RowParams rowparam = (RowParams) outputData.getBussinessParams()
                     .getRowParamList()
                     .get(0);
                 RowErrors rowError = rowparam.getRowErrors(0);
                 // The match is on the exact error text, ignoring case; any other error is
                 // returned as the parent produced it.
                 if (!rowError.getErrorMessage()
                     .getErrorinfo()
                     .equalsIgnoreCase("DATA NOT READY, Not Found Eow Board"))
                 {
                     return outputData;
                 }
                 else
                 {
                     // Builds a new output with error code 0 instead of editing the failed one, so
                     // the caller receives a success result with one row.
                     Datainterface tempOutput = new Datainterface();
                     tempOutput.setBussinessParams(new BussinessParams());
                     tempOutput.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                     RowParams vRowParams = new RowParams();
                     String EOW_SLOT = "SLOT-1-22";
                     // slotid and boardInfo are derived from the fixed AID with the same utility
                     // calls convertParamValue applies to a reply, so the default row has the same
                     // fields as a real one.
                     int slotid = TETL1CommonUtil.getNMSlotStr(EOW_SLOT, neid);
                     vRowParams.addParam("slotid", String.valueOf(slotid));
                     String boardInfo = TETL1CommonUtil.getBoardStructFromAID(EOW_SLOT, neid, false);
                     vRowParams.addParam("boardInfo", boardInfo);
                     // "0" is the value the boardstate mapping below gives for "NON".
                     vRowParams.addParam("boardstate", "0");
                     tempOutput.getBussinessParams().addRowParams(vRowParams);
                     return tempOutput;
                 }
             }

         }
         catch (Exception e)
         {
             // Any exception while inspecting the failed result is logged, and the parent's output
             // is returned unchanged.
             logger.error("performBussinessProcess TL1 OrderWire Error.", e);
         }

         // 返回结果
         return outputData;
     }
     

    @Override
    protected boolean convertPartValue(Part partSet, RowParams rowparams)
    {
    	//默认取22槽位EOW单板
        if (partSet.getName().equalsIgnoreCase("AID"))
    	{
    		// Every AID part gets the fixed slot whatever the row parameters hold; all other parts
    		// are kept as they are and accepted.
    		partSet.setValue("SLOT-1-22");
    		return true;
    	}
    	
        return true;
    }

    /**
     * 源参数转换为目标参数,参数名或参数key不同时均需要额外重载此函数
     * 可先调用父类该函数 再调整参数值 或参数名
     * @param oldParam 源参数
     * @param partmap  以名字为key的返回参数对象集合
     * @return  转换后的源参数
     */
    @Override
    protected Param convertParamValue(Param oldParam, HashMap partmap)
    {

        // Both slotid and boardInfo are read from the AID part; a missing part sets the value to
        // "".
        if (oldParam.getName().equalsIgnoreCase("slotid"))
        {
            Part part = (Part) partmap.get("AID");
            if (part != null && part.getValue() != null)
            {
                int slotid = TETL1CommonUtil.getNMSlotStr(part.getValue(), neid);
                // 设置参数值
                oldParam.setValue(String.valueOf(slotid));
            }
            else
            {
                // 设置参数值
                oldParam.setValue("");
            }
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("boardInfo"))
        {
            Part part = (Part) partmap.get("AID");
            // 设置参数值
            if (part != null && part.getValue() != null)
            {
                String boardInfo = TETL1CommonUtil.getBoardStructFromAID(part.getValue(), neid, false);
                // 设置参数值
                oldParam.setValue(boardInfo);
            }
            else
            {
                // 设置参数值
                oldParam.setValue("");
            }
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("boardstate"))
        {
            Part part = (Part) partmap.get("OSTATE");
            // state defaults to 0, so a missing OSTATE part or an unlisted value reports 0; "WORK"
            // gives 1 and "BACK" gives 2, with case ignored.
            int state = 0;
            if (part != null && part.getValue() != null)
            {
                String value = part.getValue();
                if (value.equalsIgnoreCase("NON"))
                {
                    state = 0;
                }
                else if (value.equalsIgnoreCase("WORK"))
                {
                    state = 1;
                }
                else if (value.equalsIgnoreCase("BACK"))
                {
                    state = 2;
                }
            }

            // 设置参数值
            oldParam.setValue(String.valueOf(state));
            return oldParam;
        }

        // Other names use the parent's default conversion.
        return super.convertParamValue(oldParam, partmap);
    }
}
