/*
 * Queries a network element over TL1 for per-channel spectrum data and turns each reported channel
 * into a TETL1SpectrumWaveInfo. queryWaveInfo uses convertToOperation to build two operations for
 * one port: slice analysis data and the slice map. Both are addressed to the same FAC AID and sent
 * in one call. It then reads the operation list in spectrum/slice pairs and merges each spectrum
 * output with the slice-map outputs. Results are appended to infolist, which callers read through
 * getInfolist or getWaveSize. Failures are reported through returnCode and fault.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.spectrum.flexgrid;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.Fault;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;

public class TETL1QuerySpectrum extends TENEExplorerBean
{

    /**
     * private member TIME_OUT
     */
    private int TIME_OUT = 90;

    /**
     * private member QUERY_SPECTRUM_COMMAND
     */
    private static final String QUERY_SPECTRUM_COMMAND = "RTRV-SLICE-ANALYDATA";

    /**
     * private member QUERY_FLEXGRID_ATTRIBUTE_COMMAND
     */
    private static final String QUERY_FLEXGRID_ATTRIBUTE_COMMAND = "RTRV-SLICEMAP";

    /**
     * Stays 0 after a successful query; otherwise holds either the send result code or the first
     * non-zero completion code from a spectrum output.
     */
    private int returnCode = 0;

    /**
     * private member BAND_TYPE
     */
    private static final int BAND_TYPE = 1;

    /**
     * Every wave info built here gets this value as its signal-noise ratio; none of the parts read
     * from the outputs sets it.
     */
    private static final int INVALID_OSNR = -60;

    /**
     * Starts as an empty Fault and is replaced by the fault of the first spectrum output whose
     * completion code is non-zero.
     */
    private Fault fault = new Fault();

    /**
     * private member: list of queried wave infos
     */
    private ArrayList infolist = new ArrayList();

    public int getWaveSize()
    {
        return infolist.size();
    }

    /**
     * Loads the TL1 definitions for neid, takes the named operation, clears its fault info and
     * sets its AID part to "FAC-" plus the element's shelf/slot text for slotid, then "-" and the
     * port. For example, port 3 ends the AID with "-3". Any exception is logged, and the operation
     * is returned as far as it was filled.
     */
    public TL1Operation convertToOperation(int neid, int slotid, int portid, String commandName)
    {

             // These defaults are what gets returned if loading the definitions throws.
             TL1Definitions definitions=new TL1Definitions();
             TL1Operation currentOperation = new TL1Operation();
        try
        {
             definitions=TECreateObjectFactory.parseTL1DesFile(neid);
             currentOperation = definitions.getTL1Operation(commandName);
             currentOperation.clearCmdFaultInfo();
             InMsg input = currentOperation.getInMsg();
             Part partArr = input.getPart("AID");
             StringBuffer sb = new StringBuffer();
             sb.append("FAC-");
             String shelfSlofID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotid);
             sb.append(shelfSlofID);
             sb.append("-").append(portid);

             partArr.setValue(sb.toString());
        }
        catch (Exception e)
        {
             TELogFactory.getNormalLogger().error(commandName + " fail!", e);
        }

        return currentOperation;

    }

    /**
     * The pair loop starts at index 0 and reads entries i and i+1. Entries already in
     * operationList must therefore also come as spectrum/slice pairs in that order, or the casts
     * and pairing go wrong.
     */
    public ArrayList queryWaveInfo(int neid, int slotid, int portid, ArrayList operationList)
    {
        operationList.add(convertToOperation(neid, slotid, portid, QUERY_SPECTRUM_COMMAND));
        operationList.add(convertToOperation(neid, slotid, portid, QUERY_FLEXGRID_ATTRIBUTE_COMMAND));
        // The outputs of the send are read back from these same TL1Operation objects through
        // getOutMsg in the loop below.
        OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);

        if (result.retCode == 0)
        {
            int size = operationList.size();

            for (int i = 0; i < size; i = i + 2)
            {
                TL1Operation specOperation = (TL1Operation) operationList.get(i);
                TL1Operation sliceOperation = (TL1Operation) operationList.get(i+1);

                OutMsg[] specOutput = specOperation.getOutMsg();
                OutMsg[] sliceOutput = sliceOperation.getOutMsg();
                int len = specOutput.length;
                for (int j = 0; j < len; j++)
                {
                    OutMsg output = specOutput[j];

                    // The first failing spectrum output ends the whole query. Its fault is
                    // attached to the operation and its code is kept. Wave infos already added
                    // stay in infolist, and operationList is left uncleared.
                    if (output.getFault().getCompletionCode() != 0)
                    {
                        int f = output.getFault().getCompletionCode();
                        fault = output.getFault();
                        specOperation.addCmdFault(fault);
                        returnCode = f;
                        return infolist;
                    }

                    HashMap results = TETL1CommonUtil.getOutMsgPart(output);
                    TETL1SpectrumWaveInfo waveinfo = new TETL1SpectrumWaveInfo();

                    Part stdFreq = (Part) results.get("STDCNTRFREQ");
                    if (stdFreq.getValue() != null)
                    {
                        waveinfo.setStdCenterFreq(Integer.parseInt(stdFreq.getValue()));
                    }

                    Part freqOffset = (Part) results.get("ACTCNTRFREQ");
                    if (freqOffset.getValue() != null)
                    {

                        waveinfo.setFreqOffset(Integer.parseInt(freqOffset.getValue()));
                    }

                    // The real center frequency is the standard center minus the reported
                    // actual-center value. It is set only when both parts have a value.
                    if (stdFreq.getValue() != null && freqOffset.getValue() != null)
                    {
                        waveinfo.setRealCenterFreq(Integer.parseInt(stdFreq.getValue()) - Integer.parseInt(freqOffset.getValue()));
                    }

                    Part opticalPower = (Part) results.get("OPWR");
                    if (opticalPower.getValue() != null)
                    {

                        waveinfo.setOpticalPower(Float.parseFloat(opticalPower.getValue()));
                    }
                    
                    waveinfo.setSinalNoiseRatio(INVALID_OSNR);

                    // set waveinfo.setFlexgridWaveInfo() begin
                    StringBuffer sb = new StringBuffer();
                    // Text from every slice-map output is concatenated, so every wave info from
                    // one port carries the same flexgrid text. The center is scaled from THz by
                    // 1000000 in float arithmetic before the int cast.
                    for(int index = 0; index < sliceOutput.length; index++) {
                        HashMap sliceResults = TETL1CommonUtil.getOutMsgPart(sliceOutput[index]);
                        
                        Part center = (Part) sliceResults.get("CNTRFREQ");
                        Part bandwidth = (Part) sliceResults.get("BANDWIDTH");
                        
                        int centerFreq = (int) (Float.parseFloat(center.getValue().replace("THz", "")) * 1000000);
                        // The bandwidth suffix is stripped, so for example "37.5GHz" gives 37.5.
                        float shiftFreq = Float.parseFloat(bandwidth.getValue().replace("GHz", ""));
                        
                        String frequencyInfo = TL1FreqConvertUtil.getGridLessShowWavelenth(centerFreq, shiftFreq);
                        sb.append(frequencyInfo);
                    }
                    waveinfo.setFlexgridWaveInfo(sb.toString());
                    // set waveinfo.setFlexgridWaveInfo() end
                    
                    // get waveinfo.setCenterFreqWidth() begin
                    for(int index = 0; index < sliceOutput.length; index++) {
                        HashMap sliceResults = TETL1CommonUtil.getOutMsgPart(sliceOutput[index]);
                        
                        Part center = (Part) sliceResults.get("CNTRFREQ");
                        Part bandwidth = (Part) sliceResults.get("BANDWIDTH");
                        
                        // The center is compared with STDCNTRFREQ by deleting the decimal point,
                        // for example "193.100000THz" gives 193100000. A match therefore needs as
                        // many decimals as the standard value's scale.
                        int centerFreq = Integer.parseInt(center.getValue().replace("THz", "").replace(".", ""));
                        float shiftFreq = Float.parseFloat(bandwidth.getValue().replace("GHz", ""));
                        
                        if(centerFreq == Integer.parseInt(stdFreq.getValue())) {
                            waveinfo.setCenterFreqWidth(shiftFreq);
                            break;
                        }
                    }
                    // get waveinfo.setCenterFreqWidth() end
                    
                    int waveNo = TEWaveLengthInfoStaticData.getInstance().getWaveNoByFrequency(BAND_TYPE,
                            Integer.parseInt(stdFreq.getValue()) / 1000);
                    // The lookup uses the standard frequency divided by 1000 with integer
                    // division, so 193100000 becomes 193100. A result of -1 means no wave number
                    // matched and is stored as 255.
                    if (waveNo == -1)
                    {
                        waveinfo.setCurrentBandNumber(255);
                    }
                    else
                    {
                        waveinfo.setCurrentBandNumber(waveNo);
                    }

                    infolist.add(waveinfo);
                }
            }
            // The caller's list is emptied only after every pair has been parsed without a fault.
            operationList.clear();
            return infolist;
        }
        else
        {
            // When the send itself fails, no outputs are read; infolist is returned as it was
            // before the call.
            returnCode = result.retCode;
            return infolist;
        }

    }

    /**
     * get fault
     * 
     * @return fault
     */
    public Fault getFault()
    {
        return fault;
    }

    /**
     * set fault
     * 
     * @param fault
     *            fault
     */
    public void setFault(Fault fault)
    {
        this.fault = fault;
    }

    /**
     * set recode
     * 
     * @param recode
     *            recode
     */
    public void setRecode(int recode)
    {
        returnCode = recode;
    }

    /**
     * get recode
     * 
     * @return returnCode
     */
    public int getRecode()
    {
        return returnCode;
    }

    /**
     * set infolist
     * 
     * @param infolist
     *            infolist
     */
    public void setInfolist(ArrayList infolist)
    {
        this.infolist = infolist;
    }

    /**
     * get infolist
     * 
     * @return infolist
     */
    public ArrayList getInfolist()
    {
        return infolist;
    }
    
    /**
     * {@inheritDoc}
     */
    public int getWavetype()
    {
        // This is the same band type passed to the wave-number lookup in queryWaveInfo.
        return BAND_TYPE;
    }
    
  
    public boolean isNeedOperationlog() {
        return true;
    }
}
