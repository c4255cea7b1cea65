/*
 * Builds operation-log records for a request that acts on source/sink cross-connections and writes
 * them through TELogMgr. writeLog reads the overall error code in outputData and dispatches to
 * logSuccess, logFail or logOther. Those helpers append TELogInfo records to logInfoList, and
 * writeLog then writes every record in the list in order. Success records describe each input row;
 * failure records come from each output row's RowErrors and replace any success record with the
 * same description. getOperation hands the rows on to the base class, and getFilterErrorCodeList
 * supplies one error code for the base class to use.
 */
package com.huawei.nglct.nemgr.ngwdm.oxc;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TEDeleteOxcBean extends TENEExplorerBean
{

    /**
     * Error code that getFilterErrorCodeList returns; it is kept as a string and converted to an
     * Integer there.
     */
    private static final String OXCNOTEXIST = "41610";

    /**
     * Read once when the class is initialized, so the resource file chosen below stays fixed for
     * the life of the class even if the language setting changes later.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * Relative path of the language-specific resource file that supplies the "source" and "sink"
     * labels for log descriptions; writeLog resolves it per NE through TEGetFilePath.getResource.
     */
    private static final String STRING_SOURCE = 
        "ngwdm" + File.separator + "res" + File.separator + "oxc" + File.separator + 
        "oxcres_" + LANGUAGE + ".ini";

    /**
     * Set at the start of writeLog; logSuccess and logFail read it, so they must only run after
     * writeLog has loaded it.
     */
    private TEResourceUtil resourceUtil = null;

    /**
     * TELogInfo records waiting to be written; logFail also removes records from it by
     * description.
     */
    private List logInfoList = new ArrayList();

    /**
     * Singleton that supplies NE names, board types, board-type names and port parameter records.
     */
    private TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();

    @Override
    public boolean isNeedOperationlog()
    {
        // 需要写操作日志
        return true;
    }

    /**
     * Builds and writes the log records for one finished operation. The operated object is the NE
     * name, or the numeric neid when the configuration data has no such NE. Any exception,
     * including a non-numeric error code, is caught and logged, and then nothing reaches TELogMgr
     * for this call.
     */
    @Override
    public void writeLog(final int neid, final SubFunc subfunc, final Datainterface inputData, final String user,
        final String ipAddress, final Datainterface outputData)
    {
        // Loaded before the try block so that the helpers below get the labels for this neid.
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);

        try
        {

            // 该错误码不记录日志
            if(outputData.getErrorMessage().getErrorcode().equals(
                (String.valueOf(1090646019))))
            {
                return;
            }

            TENE neObj = cfgDataMgr.getNE(neid);
            String operateObject = "";
            if(null == neObj)
            {
                operateObject = String.valueOf(neid);
            }
            else
            {
                operateObject = neObj.getNEName();
            }

            String operateName = subfunc.getSubFuncDes(neid);
            // parseInt throws NumberFormatException for a non-numeric code, and the catch below
            // handles it.
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());

            switch(errorCode)
            {
                case 0:
                {
                    // 操作成功
                    logSuccess(user, ipAddress, operateObject, operateName, errorCode);
                    break;
                }
                // For partial success, success records are first added for every input row;
                // logFail then swaps out the rows reported in RowErrors, so this order must be
                // kept.
                case 1:
                {
                    // 部分成功
                    logSuccess(user, ipAddress, operateObject, operateName, errorCode);
                    logFail(user, ipAddress, operateObject, operateName);
                    break;
                }
                case 2:
                {
                    // 操作失败
                    logFail(user, ipAddress, operateObject, operateName);
                    break;
                }

                case 1090646019:
                {
                    break;
                }

                // Any other code gives one record with no per-row detail.
                default:
                {
                    logOther(user, ipAddress, operateObject, operateName, errorCode);
                    break;
                }
            }
            // 写入操作日志
            int size = logInfoList.size();
            for(int i = 0; i < size; i++)
            {
                TELogMgr.writeLog((TELogInfo)logInfoList.get(i));
            }
        }
        catch(Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
        }

    }

    /**
     * Adds one result-0 record per input row, with errInfo taken from the overall code (0 or 1).
     * The description reads
     * operateName,source[NE-subrack-slot-board-port(portName)-band-wave],sink[...],. The subrack
     * part is left out when it is empty. For example, NE "NE1", slot label 5, board "B", port 1
     * named "IN", band "C" and wavelength 3 give the source part [NE1-5-B-1(IN)-C-3],. neid,
     * subfunc and inputData are not declared in this class, so they are inherited.
     */
    private void logSuccess(final String user, final String ipAddress, final String operateObject,
        final String operateName, final int errorCode)
    {
        RowParams rowParams = null;
        int rowCount = inputData.getBussinessParams().getRowParamsCount();
        for(int i = 0; i < rowCount; i++)
        {
            String desc = "";
            TELogInfo loginfo = new TELogInfo();
            loginfo.setCmdID(subfunc.getCode());
            loginfo.setLocation(ipAddress);
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            loginfo.setOperateObject(operateObject);
            loginfo.setOperateName(operateName);

            rowParams = inputData.getBussinessParams().getRowParams(i);

            // Each row needs numeric srcSlot, srcPort, srcBand and srcWaveLenNO params; otherwise
            // parseInt throws, and writeLog's catch ends the logging.
            int slotId = Integer.parseInt(rowParams.getParam("srcSlot").getValue());
            int bdType = cfgDataMgr.getBoardType(neid, slotId);
            String boardName = cfgDataMgr.getBoardTypeName(neid, bdType);
            int portId = Integer.parseInt(rowParams.getParam("srcPort").getValue());
            // false selects the port's input name for the source end.
            String portName = getPortName(slotId, portId, false);
            int bandid = Integer.parseInt(rowParams.getParam("srcBand").getValue());
            String bandName = TEWaveLengthInfoStaticData.getWaveBandTypeName(bandid);
            int waveLenNO = Integer.parseInt(rowParams.getParam("srcWaveLenNO").getValue());

            desc +=
                (operateName + "," + resourceUtil.getString("source") + "[" + operateObject + "-");

            String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotId);
            if(!"".equals(subrackName))
            {
                desc += subrackName + "-";
            }
            desc +=
                (TEBoardUtil.getSlotIDFromSlot(neid, slotId) + "-" + boardName + "-" + portId + "(" + portName
                    + ")-" + bandName + "-" + waveLenNO + "],");

            slotId = Integer.parseInt(rowParams.getParam("sinkSlot").getValue());
            bdType = cfgDataMgr.getBoardType(neid, slotId);
            boardName = cfgDataMgr.getBoardTypeName(neid, bdType);

            portId = Integer.parseInt(rowParams.getParam("sinkPort").getValue());
            // true selects the port's output name for the sink end.
            portName = getPortName(slotId, portId, true);
            bandid = Integer.parseInt(rowParams.getParam("sinkBand").getValue());
            bandName = TEWaveLengthInfoStaticData.getWaveBandTypeName(bandid);
            waveLenNO = Integer.parseInt(rowParams.getParam("sinkWaveLenNO").getValue());

            desc += (resourceUtil.getString("sink") + "[" + operateObject + "-");

            subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotId);
            if(!"".equals(subrackName))
            {
                desc += subrackName + "-";
            }
            // This text must match what logFail builds, ignoring case, because logFail finds the
            // success record to drop by comparing descriptions.
            desc +=
                (TEBoardUtil.getSlotIDFromSlot(neid, slotId) + "-" + boardName + "-" + portId + "(" + portName
                    + ")-" + bandName + "-" + waveLenNO + "],");

            loginfo.setOperateDesc(desc);
            loginfo.setResult(0);
            loginfo.setErrCode(0);
            loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));

            logInfoList.add(loginfo);
        }
    }

    /**
     * Walks the RowErrors of every output row. Each error carries the same src/sink params as an
     * input row, and its description is built exactly as in logSuccess. Any record already listed
     * with that description is removed, and a result-2 record carrying the row error's own code
     * and text is added.
     */
    private void logFail(final String user, final String ipAddress, final String operateObject,
        final String operateName)
    {

        int len = outputData.getBussinessParams().getRowParamsCount();

        for(int i = 0; i < len; i++)
        {

            RowErrors[] rowErrors =
                outputData.getBussinessParams().getRowParams(i).getRowErrors();
            int size = rowErrors.length;
            for(int j = 0; j < size; j++)
            {

                int slotId = Integer.parseInt(rowErrors[j].getParam("srcSlot").getValue());
                int bdType = cfgDataMgr.getBoardType(neid, slotId);
                String boardName = cfgDataMgr.getBoardTypeName(neid, bdType);
                int portId = Integer.parseInt(rowErrors[j].getParam("srcPort").getValue());
                String portName = getPortName(slotId, portId, false);
                int bandid = Integer.parseInt(rowErrors[j].getParam("srcBand").getValue());
                String bandName = TEWaveLengthInfoStaticData.getWaveBandTypeName(bandid);
                int waveLenNO = Integer.parseInt(rowErrors[j].getParam("srcWaveLenNO").getValue());

                String desc =
                    (operateName + "," + resourceUtil.getString("source") + "[" + operateObject + "-");

                String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotId);
                if(!"".equals(subrackName))
                {
                    desc += subrackName + "-";
                }
                desc +=
                    (TEBoardUtil.getSlotIDFromSlot(neid, slotId) + "-" + boardName + "-" + portId + "("
                        + portName + ")-" + bandName + "-" + waveLenNO + "],");

                slotId = Integer.parseInt(rowErrors[j].getParam("sinkSlot").getValue());
                bdType = cfgDataMgr.getBoardType(neid, slotId);
                boardName = cfgDataMgr.getBoardTypeName(neid, bdType);

                portId = Integer.parseInt(rowErrors[j].getParam("sinkPort").getValue());
                portName = getPortName(slotId, portId, true);
                bandid = Integer.parseInt(rowErrors[j].getParam("sinkBand").getValue());
                bandName = TEWaveLengthInfoStaticData.getWaveBandTypeName(bandid);
                waveLenNO = Integer.parseInt(rowErrors[j].getParam("sinkWaveLenNO").getValue());

                desc += (resourceUtil.getString("sink") + "[" + operateObject + "-");

                subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotId);
                if(!"".equals(subrackName))
                {
                    desc += subrackName + "-";
                }
                desc +=
                    (TEBoardUtil.getSlotIDFromSlot(neid, slotId) + "-" + boardName + "-" + portId + "("
                        + portName + ")-" + bandName + "-" + waveLenNO + "],");

                // Walking backwards keeps the remaining indexes valid after a removal, and every
                // matching record is removed, not only the first.
                for(int k = logInfoList.size() - 1; k >= 0; k--)
                {
                    TELogInfo loginfo = (TELogInfo)logInfoList.get(k);

                    if(loginfo.getOperateDesc().equalsIgnoreCase(desc))
                    {
                        logInfoList.remove(k);
                    }
                }

                TELogInfo loginfo = new TELogInfo();
                loginfo.setCmdID(subfunc.getCode());
                loginfo.setLocation(ipAddress);
                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                loginfo.setOperateObject(operateObject);
                loginfo.setOperateName(operateName);
                loginfo.setOperateDesc(desc);
                loginfo.setResult(2);

                // The per-row code must be numeric, or parseInt throws.
                loginfo.setErrCode(Integer.parseInt(rowErrors[j].getErrorMessage().getErrorcode()));

                loginfo.setErrInfo(rowErrors[j].getErrorMessage().getErrorinfo());
                logInfoList.add(loginfo);
            }
        }
    }

    /**
     * Adds a single result-2 record whose description is just operateName, with the overall error
     * code and its resource text.
     */
    private void logOther(final String user, final String ipAddress, final String operateObject,
        final String operateName, final int errorCode)
    {
        TELogInfo loginfo = new TELogInfo();
        loginfo.setCmdID(subfunc.getCode());
        loginfo.setLocation(ipAddress);
        loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
        loginfo.setOperateObject(operateObject);
        loginfo.setOperateName(operateName);
        loginfo.setOperateDesc(operateName);
        loginfo.setResult(2);
        loginfo.setErrCode(errorCode);
        loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));

        logInfoList.add(loginfo);
    }

    /**
     * Looks up the port parameter record by board type and port id. srcOrSnk true returns outName
     * and false returns inName. An empty string is returned when the record or the chosen name is
     * null.
     */
    private String getPortName(final int slotId, final int portId, final boolean srcOrSnk)
    {
        String portName = "";

        TEConfigurationDataMgr cfgData = TEConfigurationDataMgr.getInstance();
        int bdType = cfgData.getBoardType(neid, slotId);
        TEPortParaRecord portParaRecord = cfgData.getPortParaRecord(neid, bdType, portId);

        if(null != portParaRecord)
        {
            if(srcOrSnk)
            {
                if(portParaRecord.outName != null)
                {
                    portName = portParaRecord.outName;
                }
            }
            else
            {
                if(portParaRecord.inName != null)
                {
                    portName = portParaRecord.inName;
                }
            }
        }

        return portName;
    }

    /**
     * Returns a new one-element list on each call, holding OXCNOTEXIST as an Integer.
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList codeList = new ArrayList();
        codeList.add(new Integer(OXCNOTEXIST));
        return codeList;
    }

    /**
     * A slot value is only reassigned, as a string, when the row also carries the matching source
     * or sink param. The rows are then handed to the base class's getOperation, and its result is
     * returned.
     */
    @Override
    public ArrayList getOperation(final int neid, final SubFunc subFunc, final Datainterface inputData,
        final Datainterface memeryData)
    {
        BussinessParams businessparams = inputData.getBussinessParams();

        RowParams rowparams = null;
        int rowlen = businessparams.getRowParamsCount();
        for(int row = 0; row < rowlen; row++)
        {
            rowparams = businessparams.getRowParams(row);

            if((null != rowparams.getParam("srcSlot")) && (null != rowparams.getParam("source")))
            {
                rowparams.getParam("srcSlot").setValue(
                    "" + rowparams.getParam("srcSlot").getValue());

            }
            if((null != rowparams.getParam("sinkSlot")) && (null != rowparams.getParam("sink")))
            {
                rowparams.getParam("sinkSlot").setValue(
                    "" + rowparams.getParam("sinkSlot").getValue());
            }
        }
        return super.getOperation(neid, subFunc, inputData, memeryData);
    }

}
