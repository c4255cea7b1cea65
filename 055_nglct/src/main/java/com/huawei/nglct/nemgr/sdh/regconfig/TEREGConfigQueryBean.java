/*
 * Turns the NE's REG query result into display rows. handleMessage converts the returned
 * operations into outputData and stops when the first output of the first operation carries a
 * non-zero fault code. Otherwise handleREGMap adds an eastmap and a westmap label of the form
 * slot-board-port to each row whose slot value is present. getFilterErrorCodeList supplies two
 * error codes, and getBoardName resolves a slot to its board type name using the NE ID stored by
 * handleMessage.
 */
package com.huawei.nglct.nemgr.sdh.regconfig;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * 查询REG的返回对象
 * 
 */
public class TEREGConfigQueryBean extends TENEExplorerBean
{
    /**
     * 查询REG的结果处理
     * 
     * @param neid 网元ID
     * @param operationList 返回参数列表
     * @param subfunc SubFunc
     * @param filterErrorCodeList 错误码列表
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
        ArrayList filterErrorCodeList)
    {
        // Stored first because getBoardName reads neid when the rows are mapped.
        this.neid = neid;
        // 转换为Datainterface
        this.outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
            operationList, filterErrorCodeList);
        // operationList must hold at least one operation with an output and a fault, or these
        // calls fail; the conversion above has already run, so outputData is set even when there
        // is a fault.
        Operation tmpOper = (Operation)operationList.get(0);
        Output output = tmpOper.getOutput(0);
        int faultCode = Integer.parseInt(output.getFault(0).getCode());
        // On a non-zero code the converted data is left without map labels.
        if (faultCode != 0)
        {
            return;
        }

        // Rows are mapped only when the conversion produced any.
        if (this.outputData.getBussinessParams().getRowParams().length > 0)
        {
            // 处理REG东西向映射
            handleREGMap(outputData);
        }

    }

    private void handleREGMap(Datainterface outputData)
    {
        // 数据集
        RowParams[] rowData = outputData.getBussinessParams().getRowParams();
        int len = rowData.length;
        // 遍历处理显示数据
        for (int i = 0; i < len; i++)
        {
            // 东向板卡索引
            Param param = rowData[i].getParam("eastslotid");
            // 存在则处理
            if (param != null && !"".equals(param.getValue()))
            {
                // A missing or empty east slot skips the east label for that row; for slot 3, port
                // 1 the label is "3-" plus the board name plus "-1", with an empty name when the
                // slot has no board.
                int id = Integer.parseInt(param.getValue());
                String boardName = getBoardName(id);
                String eastMap = rowData[i].getParam("eastslotid")
                    .getValue()
                    + "-" + boardName + "-" + rowData[i]
                    .getParam("eastportid").getValue();
                rowData[i].addParam("eastmap", eastMap);
            }

            // 西向板卡索引
            param = rowData[i].getParam("westslotid");
            // 存在则处理
            if (param != null && !"".equals(param.getValue()))
            {
                // The west side follows the same rule on its own, so a row can get one label, both
                // or neither.
                int id = Integer.parseInt(param.getValue());
                String boardName = getBoardName(id);
                String westMap = rowData[i].getParam("westslotid")
                    .getValue()
                    + "-" + boardName + "-" + rowData[i]
                    .getParam("westportid").getValue();
                rowData[i].addParam("westmap", westMap);
            }

        }
    }

    /**
     * 获取需要过滤的错误码
     * 
     * @return 需要过滤的错误码
     */
    public ArrayList getFilterErrorCodeList()
    {
        // A new list holding the same two codes is built on each call.
        ArrayList list = new ArrayList();

        list.add(new Integer(38662));

        list.add(new Integer(41674));

        return list;
    }

    private String getBoardName(int soltid)
    {
        // Uses the NE ID set by handleMessage.
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, soltid);
        // 根据槽位id得到板卡对象
        if (board == null)
        {

            return "";
        }
        // 板卡类型名称
        String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid,
            board.getBoardType());
        return boardName;
    }

}
