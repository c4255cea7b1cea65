/*
 * Writes a test period straight into the stored line records, with no NE message sent. It loads
 * every TESLMLinePO of the NE once, then for each input row and each ID in its lineIdList updates
 * the first record whose line ID and LMU slot both match, setting period, test mode and test type
 * 3, and saves it. getMarineLinePO and saveMarineLinePO record DAO failures in the shared result
 * field, whose value at the end picks the output error message. getDetailStr builds the localized
 * operation-log text for one row.
 */
package com.huawei.nglct.nemgr.marine.linemonitor_u2kv1r3c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.po.embeddednemgrmo.marine.TESLMLinePO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Saves the test period and test mode of the given lines to the database and marks them
 * as cycle tested.
 * 
 */
public class TESetTestPeriod2DB extends TENEExplorerBean
{
    /**
     * Localized strings, reloaded from the language-specific ini file on every getDetailStr call.
     */
    private TEResourceUtil res = null;

    /**
     * Error code shared by the load and save helpers; 0 means no DAO call has reported a failure,
     * and each later failure overwrites the stored code. It is assigned only on failure, so once
     * nonzero it stays nonzero for this object.
     */
    private int result = 0;

    public TESetTestPeriod2DB()
    {
    }

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        outputData = new Datainterface();

        RowParams[] rowparams = inputData.getBussinessParams().getRowParams();
        Param param = null;
        StringTokenizer token = null;
        int counter = 0;
        final int LINE_NUM_MAX = 8;
        int[] lineIdArray = new int[LINE_NUM_MAX];
        for (int i = 0; i < LINE_NUM_MAX; i++)
        {
            lineIdArray[i] = 0;
        }

        // All records are read once and matched in memory. If the read fails, the list is empty,
        // no row updates anything, and result carries the DAO error.
        List<Object> dbLines = getMarineLinePO(neid);
        int len = rowparams.length;
        for (int i = 0; i < len; i++)
        {
            param = rowparams[i].getParam("lineIdList");
            // An empty lineIdList splits into one empty string, which Integer.parseInt rejects
            // with NumberFormatException as soon as any loaded record is compared with it.
            String[] lineIdList = param.getValue().split(",");

            param = rowparams[i].getParam("period");
            String period = param.getValue();

            param = rowparams[i].getParam("lmuSlotId");
            String lmuSlotId = param.getValue();

            param = rowparams[i].getParam("testMode");
            String testMode = param.getValue();

            if (null != lineIdList && 0 != lineIdList.length)
            {
                for (String lineIdStr : lineIdList)
                {
                    for (Object oneLine : dbLines)
                    {
                        if (((TESLMLinePO) oneLine).getLineID() == Integer.parseInt(lineIdStr)
                            && ((TESLMLinePO) oneLine).getLMUSlot() == Integer
                                .parseInt(lmuSlotId))
                        {
                            ((TESLMLinePO) oneLine).setTestPeriod(Integer.parseInt(period));
                            ((TESLMLinePO) oneLine).setTestMode(Integer.parseInt(testMode));
                            ((TESLMLinePO) oneLine).setTestType(3);
                            saveMarineLinePO((TESLMLinePO) oneLine);
                            // Only the first matching record is updated. A duplicate ID in the
                            // list updates and saves that same record again.
                            break;
                        }
                    }
                }
            }
        }

        // Both branches fetch the message for the current code, so the output is always the
        // message for result, which is 0 when nothing failed.
        if (result == 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }

        if (isNeedOperationlog())
        {
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }

        return outputData;
    }

    /**
     * get po by neid
     * 
     * @param neID NE ID
     * @return List<Object>
     * 
     */
    private List<Object> getMarineLinePO(int neID)
    {
        TEDaoOperationResult dbResult = null;
        List<Object> dbLines = new ArrayList<Object>();
        try
        {
            dbResult = TECommonDaoService.findAll(new int[]{neID}, TESLMLinePO.class);
            if (0 != dbResult.getResult())
            {
                result = dbResult.getResult();
                TELogFactory.getNormalLogger().error("Save LinePO failed!");
            }
            else
            {
                dbLines = dbResult.getData();
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
        }
        return dbLines;
    }

    /**
     * save marine line po
     * 
     * @param po TESLMLinePO
     */
    private void saveMarineLinePO(TESLMLinePO po)
    {
        TEDaoOperationResult dbResult = null;
        try
        {
            if (null != po)
            {
                dbResult = TECommonDaoService.update(new int[]{neid}, po);
                if (0 != dbResult.getResult())
                {
                    result = dbResult.getResult();
                    TELogFactory.getNormalLogger().error("Save LinePO failed!");
                }
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Save LinePO failed!", e);
        }
    }

    /**
     * set test period
     * 
     * @param rowparams RowParams
     * @return detailStr
     */
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        StringBuffer filePath = new StringBuffer();
        filePath.append("marine").append(File.separator)
            .append(TEPathManager.RESOURCE_PROFILE_PATH).append("linemonitor_u2kv1r3c00")
            .append(File.separator).append("linemonitor_")
            .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(neid, filePath);

        StringBuffer strBuf = new StringBuffer();
        Param[] params = rowparams.getParam();
        // A row with no params logs only the set_test_period caption.
        if (0 == params.length)
        {
            strBuf.append(res.getString("set_test_period"));
            return strBuf.toString();
        }

        Param lmuSlotId = Datainterface.getParam(params, "lmuSlotId");
        Param lmuPortId = Datainterface.getParam(params, "lmuPortId");
        Param period = Datainterface.getParam(params, "period");
        Param lineNum = Datainterface.getParam(params, "lineNum");
        Param lineIdList = Datainterface.getParam(params, "lineIdList");

        // Present fields appear as "label: value, " in a fixed order and absent ones are skipped;
        // lineIdList ends the text with no trailing comma.
        if (lmuSlotId != null)
        {
            strBuf.append(res.getString("lmuSlotId")).append(": ").append(lmuSlotId.getValue())
                .append(", ");
        }

        if (lmuPortId != null)
        {
            strBuf.append(res.getString("lmuPortId")).append(": ").append(lmuPortId.getValue())
                .append(", ");
        }

        if (period != null)
        {
            strBuf.append(res.getString("period")).append(": ").append(period.getValue())
                .append(", ");
        }

        if (lineNum != null)
        {
            strBuf.append(res.getString("lineNum")).append(": ").append(lineNum.getValue())
                .append(", ");
        }

        if (lineIdList != null)
        {
            strBuf.append(res.getString("lineIdList")).append(": ").append(lineIdList.getValue());
        }

        return strBuf.toString();
    }
}
