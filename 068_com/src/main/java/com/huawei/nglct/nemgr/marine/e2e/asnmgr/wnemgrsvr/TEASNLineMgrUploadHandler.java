/*
 * Uploads a network element's branch lines from the board and saves them to the database.
 * handleRequestImpl first reads the stored lines for the old NE ID, then queries the board for the
 * temporary NE ID. It copies the stored equipment list onto each board line equal to a stored one,
 * and then writes the board lines through TEASNLineDataMgr. upLoad wraps this work so that any
 * exception becomes one fixed error code. getItemID returns the same number that queryASNLine
 * passes as the sub-function code.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.wnemgrsvr;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECIUpLoadHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgNEInfo;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgUploadPara;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.marine.asnmgr.TEASNLineQueryBean;
import com.huawei.nglct.nemgr.marine.common.TEMarineUtil;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.linemgr.TEASNLineDataMgr;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNLinePO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

/**
 * 描述：从设备上报全部支路资源处理类<br> 
 */

public class TEASNLineMgrUploadHandler implements TECIUpLoadHandler
{
    /**
     * 日志记录器
     */
    private static final Logger logger = TELogFactory.getNormalLogger();
    
    @Override
    public int upLoad(TEDataCfgUploadPara pPara)
    {
        // Stays 0 only if handleRequestImpl returns 0; any error code it returns is passed through
        // unchanged.
        int err = 0;
        try
        {
            err = handleRequestImpl(pPara);
        }
        catch (Exception e)
        {
            // A runtime error anywhere below ends up here, for example a NumberFormatException
            // from a non-numeric error code or row value, and the whole upload reports 1090646019.
            logger.error("handleRequestImpl failed", e);
            err = 1090646019;
        }
        return err;
    }
    
    /**
     * 
     * 描述：从设备上报全部支路资源 处理
     * @param pPara
     *            上报处理参数类
     * @return 错误码
     * 
     */
    private int handleRequestImpl(TEDataCfgUploadPara pPara)
    {
        // The NE info is taken from the temporary info and logged through toString, so a null
        // value here throws and is turned into the catch-block code.
        TEDataCfgNEInfo neInfo = pPara.getTmpNEInfo();
        
        logger.info("begin to upLoad,neInfo->"+neInfo.toString());
        
        int errCode = 0;
        
        // Stored lines are keyed by the old NE ID, while the board query below uses the temporary
        // NE ID.
        List<TEASNLinePO> linesDB = new ArrayList<TEASNLinePO>();
        
        // 查询db 原有支路信息 保存到 linesDB
        errCode = TEASNLineDataMgr.getInstance().queryPO(pPara.getOldNEInfo().getNeID(), linesDB);
        // A database failure returns its own code before the board is queried.
        if (0 != errCode)
        {
            return errCode;
        }
        
        List<TEASNLinePO> linesDev = new ArrayList<TEASNLinePO>();
        
        // 从单板上 查询支路信息 保存到 linesDev
        errCode = this.queryASNLine(pPara.getTmpNEInfo().getNeID(), linesDev);
        if (0 != errCode)
        {
            logger.error("queryASNLine failed");
            return errCode;
        }
        
        // 比对替换
        for (TEASNLinePO lineDev : linesDev)
        {
            // indexOf matches through TEASNLinePO.equals and returns the first equal stored line,
            // or -1 when there is none.
            int index = linesDB.indexOf(lineDev);
            
            if (index>=0 )
            {
                TEASNLinePO lineDB = linesDB.get(index);
                // Only the equipment list is carried over from the stored line; every other field
                // keeps the board value.
                lineDev.setEqpmList(lineDB.getEqpmList());
            }
        }
        
        // Only the board lines are passed to createPO; a stored line with no equal board line is
        // not included.
        errCode = TEASNLineDataMgr.getInstance().createPO(linesDev);
        
        if (0 != errCode)
        {
            logger.error("update failed");
            // Any nonzero createPO result is replaced by this fixed code, so the original code is
            // lost to the caller.
            return 1092743443;
        }
        
        return errCode;
    }
    
    /**
     * 从单板上 查询支路信息
     * @param neID 网元ID
     * @param lineList 查询结果
     * @return 错误码
     */
    private int queryASNLine(int neID, List<TEASNLinePO> lineList)
    {
        int errCode = 0;
        // Query input for the board: the NE ID, with lineID and isLogFlag both set to 0.
        Map<String, Object> inputMap = new HashMap<String, Object>();
        inputMap.put("neid", neID); // 网元id
        inputMap.put("lineID", 0);
        inputMap.put("isLogFlag", 0);
        Datainterface din = TEMarineUtil.getDatainterface(inputMap);
        // subfun
        SubFunc subFunc = TEMarineUtil.getSubFunc(neID, 2181387);
        
        TEASNLineQueryBean bean = new TEASNLineQueryBean();
        // The last three arguments are passed as null and two empty strings.
        Datainterface alldata = bean.performBussinessProcess(neID, subFunc, din, null, "", "");
        
        // The board's error code arrives as a string and is parsed; a nonzero value is returned,
        // leaving lineList untouched.
        int err = Integer.parseInt(alldata.getErrorMessage().getErrorcode());
        if (0 != err)
        {
            return err;
        }
        else
        {
            // 解析返回数据
            List<RowParams> rowParamList = alldata.getBussinessParams().getRowParamList();
            List<TEASNLinePO> lines = this.parseLines(neID, rowParamList);
            
            // Results are appended to the caller's list only on success.
            lineList.addAll(lines);
            
        }
        return errCode;
    }
    
    /**
     * 解析返回数据
     * @param neID 网元id
     * @param rowParamList 单板返回数据
     * @return 解析结果
     */
    private List<TEASNLinePO> parseLines(int neID, List<RowParams> rowParamList)
    {
        // Sized to the row count, since each row gives exactly one line.
        List<TEASNLinePO> linePOs = new ArrayList<TEASNLinePO>(rowParamList.size());
        
        TEASNLinePO linePO = null;
        
        for (RowParams row : rowParamList)
        {
            // Each row becomes a new PO; lineID and both slot IDs are parsed as integers, and the
            // memo is trimmed.
            linePO = new TEASNLinePO();
            
            // neID
            linePO.setNeID(neID);
            
            // lineID
            linePO.setLineID(Integer.parseInt(row.getParam("lineID").getValue()));
            
            // imuSlot
            linePO.setImuSlotID(Integer.parseInt(row.getParam("imuSlot").getValue()));
            
            // iiuSlot
            linePO.setIiuSlotID(Integer.parseInt(row.getParam("iiuSlot").getValue()));
            
            // memo
            linePO.setMemo(row.getParam("memo").getValue().trim());
            
            linePOs.add(linePO);
        }
        return linePOs;
    }
    
    @Override
    public int getItemID()
    {
        // Same number as the sub-function code used by queryASNLine.
        return 2181387;
    }
    
    @Override
    public String getItemName()
    {
        // No item name is supplied; callers receive null.
        return null;
    }
    
    @Override
    public TECfgItem getOperIF(int OperType)
    {
        // No operation interface is supplied for any OperType; callers receive null.
        return null;
    }
    
}
