/*
 * Answers which boards in a network element support a given attribute ID, returning one row per
 * board with its slot and board type name. performBussinessProcess checks that the NE exists and
 * reads "attrID" from the first input row. It then asks TEGenCfgCommon.getAttrSupportCPs for
 * matching boards and hands them to convertToOutPutData, which builds the outputData field that is
 * returned. When the NE or the parameter is missing, the problem is only logged and outputData is
 * returned as it stands: null unless an earlier call on the same instance filled it.
 */
package com.huawei.nglct.gencfg;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.List;

import org.slf4j.Logger;

/**
 * 类描述：GenCfg查找属性与板的对应关系
 */
public class TEGenCfgBoardAttr implements TENEMgrInterface
{

    /**
     * Written by convertToOutPutData and returned by performBussinessProcess; each successful
     * conversion replaces it.
     */
    protected Datainterface outputData = null;

    protected int neID;

    protected Logger log = TELogFactory.getNormalLogger();

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        neID = neid;

        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        List<TEBoard> boardList = null;
        if (null != neObj)
        {
            // Only the first input row is searched for the "attrID" parameter.
            Param attrIDParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), "attrID");
            if (null != attrIDParam)
            {
                String attrId = attrIDParam.getValue();
                                
                // getAttrSupportCPs never returns null, so once this line runs an output is always
                // built, possibly with zero rows.
                boardList = TEGenCfgCommon.getAttrSupportCPs(neid, attrId);
            }
            else
            {
                log.error("Input attrIDParam is null!");
            }
        }
        else
        {
            log.error("NE object not exist!");
        }

        if (null != boardList)
        {
            convertToOutPutData(boardList);
        }

        return outputData;
    }

    /**
     * 将板列表转换为输出数据
     * 
     * @param boardList
     */
    public void convertToOutPutData(List<TEBoard> boardList)
    {
        outputData = new Datainterface();
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

        BussinessParams bussinessParams = new BussinessParams();
        // Rows follow the order of boardList, which is not sorted by slot.
        int len = boardList.size();
        for (int i = 0; i < len; i++)
        {
            RowParams rowparams = new RowParams();
            int slotid = boardList.get(i).getSlotID();

            String boardName = boardList.get(i).getBoardTypeName();
            rowparams.addParam("slotID", String.valueOf(slotid));
            // The column key is "boradName" exactly as written, and readers of the row must use
            // that same key.
            rowparams.addParam("boradName", boardName);
            bussinessParams.addRowParams(rowparams);
        }
        outputData.setBussinessParams(bussinessParams);
    }

    @Override
	public boolean isNeedOperationlog() {
		// 此处为接口实现，返回false
		return false;
	}

}
