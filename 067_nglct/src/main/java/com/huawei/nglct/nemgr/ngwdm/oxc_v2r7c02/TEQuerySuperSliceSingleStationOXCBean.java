/*
 * Parses the device's single-station cross-connection query replies into TEOXCDataBean records,
 * then sorts them and converts them into output rows with an overall result message. Each
 * Operation is first normalised by TEDataConverter, and then each Output row is checked for
 * errors. A row becomes a record appended to the inherited stationOxcList when it has only zero or
 * filtered fault codes, a first fault code other than 38662 and a non-zero oxcid. Sorting uses the
 * inherited sortby and sortCol fields, and convertOXCDataToRowData writes the sorted list into
 * outputData.
 */
package com.huawei.nglct.nemgr.ngwdm.oxc_v2r7c02;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.nemgr.ngwdm.oxc.TEOXCDataBean;
import com.huawei.nglct.nemgr.ngwdm.oxc.TEOXCDataComparator;
import com.huawei.nglct.nemgr.ngwdm.oxc_u2kv2r1c00.TEQuerySingleStationOXCBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;

public class TEQuerySuperSliceSingleStationOXCBean extends TEQuerySingleStationOXCBean
{
    
    /**
     * A null or empty operation list clears outputData instead of producing an empty result. neid
     * is passed to the row conversion and to the error message lookup.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
        ArrayList filterErrorCodeList)
    {
        TEOXCDataBean oxcData = null;
        TEWaveLengthInfoStaticData waveLeninfo = TEWaveLengthInfoStaticData.getInstance();
        
        if (null == operationList || operationList.isEmpty())
        {
            // 结果数据集作置空处理
            this.outputData = null;
        }
        else
        {
            Operation operation = null;
            Output output = null;
            outputData.setBussinessParams(new BussinessParams());
            boolean isSucc = false;
            boolean fault = false;
            boolean row_succ = false;
            
            // 单站的
            int serSource = 0;
            int len = operationList.size();
            for (int i = 0; i < len; i++)
            {
                operation = (Operation)operationList.get(i);
                TEDataConverter.handleSpecialStr(operation);
                // An operation with no output rows still counts as success, so an empty reply
                // leads to the success message.
                if (operation.getOutputCount() == 0)
                {
                    isSucc = true;
                }
                
                // 单站
                int size = operation.getOutputCount();
                for (int row = 0; row < size; row++)
                {
                    output = operation.getOutput(row);
                    // row_succ decides whether the row is considered at all. isSucc becomes true
                    // as soon as any row passes, even if that row is skipped later.
                    row_succ = TEDataConverter.handleRowError(output, filterErrorCodeList);
                    if (row_succ)
                    {
                        isSucc = true;
                        // 判断有未知错误码时
                        boolean flag = false;
                        int errorSize = output.getFaultCount();
                        // flag marks an unknown fault, meaning any code that is neither 0 nor in
                        // filterErrorCodeList, and one such code drops the whole row. The int code
                        // is boxed for contains, so the list must hold Integer values for a match.
                        for (int faultIndex = 0; faultIndex < errorSize; faultIndex++)
                        {
                            int faultCode = Integer.parseInt(output.getFault(faultIndex)
                                .getCode());
                            if (0 == faultCode || filterErrorCodeList.contains(faultCode))
                            {
                                continue;
                            }
                            else
                            {
                                flag = true;
                                break;
                            }
                        }
                        if (!flag)
                        {
                            // 过滤掉38662的错误
                            if (output.getFault(0)
                                .getCode()
                                .equals("38662"))
                            {
                                continue;
                            }
                            String oxcid = output.getPartValue("oxcid");
                            // An oxcid of 0 is skipped, so only rows with a non-zero id become
                            // records.
                            if (Integer.parseInt(oxcid) != 0)
                            {
                            oxcData = new TEOXCDataBean();
                            
                            // 设置交叉id
                            oxcData.setOxcID(Integer.parseInt(oxcid));
                            // 设置 源槽位
                            String srcSlot = output.getPartValue("srcSlot");
                            int srcSlotId = Integer.parseInt(srcSlot);
                            oxcData.setSrcSlotID(srcSlotId);
                            
                            String srcPort = output.getPartValue("srcPort");
                            oxcData.setSrcPortID(Integer.parseInt(srcPort));
                            // 源波段
                            oxcData.setSrcBandID(1);
                            // bandWidth and centerFreq are stored on both ends when present, and
                            // the wave number lookup below parses them again.
                            String bandWidth = output.getPartValue("bandWidth");
                            if (bandWidth != null)
                            {
                                oxcData.setSrcBandWidth(Integer.parseInt(bandWidth));
                            }
                            
                            String centerFreq = output.getPartValue("centerFreq");
                            if (centerFreq != null)
                            {
                                oxcData.setSrcCenterFreq(Integer.parseInt(centerFreq));
                            }
                            
                            int bandWidthNumber = Integer.parseInt(bandWidth);
                            int waveNo = -1;
                            // Example: bandwidth 50000 with centerFreq 193100000 looks up band 1
                            // with 193100, and bandwidth 75000 with centerFreq 19310000 looks up
                            // band 12 with 193100. Any other width leaves waveNo at -1, so no wave
                            // number is set on either end.
                            if (bandWidthNumber == 50000)
                            {
                                int centerFreqNumber = Integer.parseInt(centerFreq) / 1000;
                                waveNo = waveLeninfo.getWaveNoByFrequency(1, centerFreqNumber);
                            }
                            else if (bandWidthNumber == 75000)
                            {
                                int centerFreqNumber = Integer.parseInt(centerFreq) / 100;
                                waveNo = waveLeninfo.getWaveNoByFrequency(12, centerFreqNumber);
                            }
                            if (waveNo != -1)
                            {
                                oxcData.setSrcWaveLenNO(waveNo);
                            }
                            
                            // 宿槽位
                            oxcData.setSinkSlotID(Integer.parseInt(output.getPartValue("sinkSlot")));
                            
                            oxcData.setSinkPortID(Integer.parseInt(output.getPartValue("sinkPort")));
                            
                            oxcData.setSinkBandID(1);
                            if (bandWidth != null)
                            {
                                oxcData.setSinkBandWidth(Integer.parseInt(bandWidth));
                            }
                            
                            if (centerFreq != null)
                            {
                                oxcData.setSinkCenterFreq(Integer.parseInt(centerFreq));
                            }
                            
                            if (waveNo != -1)
                            {
                                oxcData.setSinkWaveLenNO(waveNo);
                            }
                            
                            String belongoxcid = output.getPartValue("belongoxcid");
                            // 所属OXCID
                            oxcData.setBelongOXCID(Integer.parseInt(belongoxcid));
                            int mode = Integer.parseInt(output.getPartValue("manual"));
                            oxcData.setManual(mode);
                            // 交叉来源
                            oxcData.setSerSource(serSource);
                            stationOxcList.add(oxcData);
                            }
                        }
                    }
                    row_succ = false;
                    
                }// end for(Int row = 0...
            }
            // 现在是全部添加进来再排序
            // 设置排序
            TEOXCDataComparator oxcComparator = new TEOXCDataComparator();
            // 设置排序列
            // 方向
            // des是过滤器固定的逆序
            if (sortby.equalsIgnoreCase("des"))
            {
                oxcComparator.setSortBy(1);
                oxcComparator.setcolSort(sortCol);
            }
            else
            {
                oxcComparator.setSortBy(0);
                oxcComparator.setcolSort(sortCol);
            }
            Collections.sort(stationOxcList, oxcComparator);
            // outputList refers to the same object as outputData, so the rows and the message
            // filled in below are also visible through it.
            outputList = outputData;
            // 将数据整合为输出数据
            convertOXCDataToRowData(outputData, stationOxcList, neid);
            
            // fault stays false throughout, so isSucc alone picks the message: code 0 when some
            // operation was empty or some row passed its check, and code 1 otherwise.
            outputData.setErrorMessage(new ErrorMessage());
            // 设置整体执行结果
            if (isSucc && !fault)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            }
            else if (!isSucc && fault)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
            }
            
        }
    }
}
