/*
 * Builds the list of free wavelengths for one board port as frequency strings, plus the
 * wavelengths the caller already picked. performBussinessProcess first gets the candidate list
 * from getWaveLengthList. That list comes either from a device query or from
 * TEWaveLengthInfoStaticData built from band, parity and a maximum count. For most board/port
 * cases, setUsedWaveLengthNo then sends two cross-connect queries and collects wavelength numbers
 * already used at this slot and port into usedWaveLengthNoSet. Those numbers and the caller's
 * selected numbers are removed from the list. The rest is sorted and returned as one row, with the
 * first '-' of each frequency written as 'E'.
 */
package com.huawei.nglct.nemgr.ngwdm.oxc;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

public class TEWDMGetUnusedWaveLengthNoListBean extends TENEExplorerBean{
    
    // 波道灵活调度命令
    private static final String NSCMD_CFG_GET_INTRAOXC = "NSCMD_CFG_GET_INTRAOXC";
    private static final String NSCMD_OXC_GET_E2EOXC = "NSCMD_OXC_GET_E2EOXC";
    
    // 波道灵活调度奇偶参数 : 全部
    private static final int ALL_PARITY = 0;
    /**
     * Default maximum wavelength count, used when the unit lacks the 96-wavelength attribute.
     */
    private static final int MAX_WAVELENGTH_NO = 80;
    /**
     * Count used when the 96-wavelength attribute is supported and its value reads as -1.
     */
    private static final int MAX_WAVELENGTH_NO_96 = 96;
    /**
     * Count used for band 6 on boards 951, 952 and 1091, and for board 1119 on band 6.
     */
    private static final int CMR_MAX_WAVELENGTH_NO = 18;
    /**
     * srcFlag value that matches used wavelengths on the source slot/port; any other value matches
     * the sink side.
     */
    private static final int PORT_SOURCE_FLAG = 0;
    /**
     * Wavelength numbers, autoboxed to Integer, added by setUsedWaveLengthNo and removed from the
     * list in performBussinessProcess; a number found twice is stored once.
     */
    private Set usedWaveLengthNoSet = new LinkedHashSet();
    
    private TEWaveLengthInfoStaticData waveLengthInfoStaticData = TEWaveLengthInfoStaticData.getInstance();
    private TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();

    /**
     * Command chosen in getWaveLengthList; setUsedWaveLengthNo takes a parameter of the same name
     * that hides this field.
     */
    private String cmdName = "";
    /**
     * Band that getBandid substitutes when the unit supports the wavelength-information attribute.
     */
    private int BAND_75GHZ = 12;
    
    /**
     * @see com.huawei.nglct.explorer.TENEExplorerBean#isNeedOperationlog()
     */
    @Override
    public boolean isNeedOperationlog() {
        return true;
    }
    
    /**
     * @param neid 网元ID
     * @param subFunc 功能处理句柄
     * @param inputData 接收参数
     * @param memeryData 获取参数 
     * @return Datainterface接口数据
     * @see com.huawei.nglct.explorer.TENEExplorerBean#performBussinessProcess(int, com.huawei.nglct.common.functions.SubFunc, com.huawei.nglct.common.datainterface.Datainterface, com.huawei.nglct.common.datainterface.Datainterface, java.lang.String, java.lang.String)
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, 
                                                 Datainterface inputData,
                                                 Datainterface memeryData, 
                                                 String user,
                                                 String ipAddress) {
        // The inherited neid field must be set before getWaveLengthList, which reads it to choose
        // the query command.
        this.neid = neid;
        RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
        // Integer.parseInt throws NumberFormatException if slotid or any later numeric field is
        // not a number.
        int slotid = Integer.parseInt(rowParams.getParam("slotid").getValue());
        
        int boardType = mgr.getBoardType(neid, slotid);
        int portid = Integer.parseInt(rowParams.getParam("portid").getValue());
        int bandid = Integer.parseInt(rowParams.getParam("bandid").getValue());
        int srcFlag = Integer.parseInt(rowParams.getParam("srcflag").getValue());
        int oxcFlag = Integer.parseInt(rowParams.getParam("oxcflag").getValue());
        // The first 'E' becomes '-', so a raw "E3,5" arrives as "-3,5" before the selected-wave
        // parsing below.
        String waveStr = rowParams.getParam("wave").getValue().replaceFirst("E", "-");

        // srcFlag 1 marks the sink side. The used-number queries below are skipped for board 944
        // port 3, board 943 ports 5 and 6, any port of 1114, board 1094 ports 2 and 5 to 7, and
        // for a source-side request (srcFlag 0) with oxcFlag 1.
        List waveLengthList = getWaveLengthList(slotid, boardType, portid, bandid, srcFlag == 1);
        if(waveLengthList == null){
            // 无波道列表时返回空结果
            Datainterface outputData = new Datainterface();
            // An empty result has a BussinessParams with no row.
            outputData.setBussinessParams(new BussinessParams());
            return outputData;
        }
        // 特定单板端口及源端口OXC场景下不查询已使用的波道号
        if (!((944 == boardType && portid == 3) 
            || ((943 == boardType  && (portid == 5 || portid == 6)) 
            || 1114 == boardType 
            || 1094 == boardType && (portid == 2 || (portid <= 7 && portid >= 5))) 
            || (srcFlag == PORT_SOURCE_FLAG && oxcFlag == 1))) {
            // 获取波道灵活调度中配置的波道号
            setUsedWaveLengthNo(neid, slotid, boardType, portid, bandid, srcFlag, NSCMD_CFG_GET_INTRAOXC);
            /** 查询端到端的波道灵活调度 */
            setUsedWaveLengthNo(neid, slotid, boardType, portid, bandid, srcFlag, NSCMD_OXC_GET_E2EOXC);
        }
        
        // Used numbers are mapped to frequency strings in the band the list uses so they match the
        // list entries; a number with no entry in the list removes nothing.
        if(waveLengthList.size()>0){
            Iterator iter = usedWaveLengthNoSet.iterator();
            while (iter.hasNext()) {
                // The cast works because setUsedWaveLengthNo adds int values, which are autoboxed.
                int waveNo = (Integer) iter.next();
                String wavelength = waveLengthInfoStaticData.getNumberWaveLengthFrequency(getBandid(neid, slotid, bandid),waveNo);
                waveLengthList.remove(wavelength);
            }
        }
        
        Datainterface outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        // Collects the selectedwavelength and wavelength params into the single row returned.
        RowParams newRowParams = new RowParams();
        
        if(null != waveStr && !"".equals(waveStr)){ // 已选波道
            Param param = new Param("selectedwavelength","");
            // Each comma-separated entry is one number or an inclusive range "min-max".
            String[] selectedWaves = waveStr.split(",");
            int m = selectedWaves.length;
            for(int j = 0; j < m; j++){
                int min = -1;
                int max = -1;
                // 以负号开头的波道值减1后将负号替换为E
                if(selectedWaves[j].startsWith("-")){
                    // A leading '-' marks a number whose sign came from the 'E' swap; it is
                    // shifted down by one and re-marked with 'E' so the range split below ignores
                    // it. Example: "-5" becomes -6, then "E6", then min = max = -6.
                    selectedWaves[j] = Integer.parseInt(selectedWaves[j])-1+"";
                    selectedWaves[j] = selectedWaves[j].replaceFirst("-", "E");
                }
                // Only a '-' between two numbers is left here, so two parts mean a range. Example:
                // "3-5" gives min 3 and max 5.
                String[] selectedWave = selectedWaves[j].split("-");
                
                if(selectedWave.length > 1){
                    min = Integer.parseInt(selectedWave[0].replaceFirst("E", "-"));
                    max = Integer.parseInt(selectedWave[1].replaceFirst("E", "-"));
                }
                else{
                    min = Integer.parseInt(selectedWave[0].replaceFirst("E", "-"));
                    max = min;
                }
                // Each number in the range is removed from the free list, so a selected wavelength
                // never also appears as free. If min is above max, no number is processed.
                for(int k=min; k<=max; k++){
                    bandid = getBandid(neid, slotid, bandid);
                    String wavelength = waveLengthInfoStaticData.getNumberWaveLengthFrequency(bandid,k);
                    waveLengthList.remove(wavelength);
                    // The first frequency becomes the param's value and each later one an added
                    // Option.
                    if("".equals(param.getValue())){
                        param.setValue(wavelength.replaceFirst("-", "E"));
                    }else{
                        Option option = new Option(wavelength.replaceFirst("-", "E"));
                        param.addOption(option);
                    }
                    
                }
            }
            // Added whenever a wave string was given, even if its range held no numbers.
            newRowParams.addParam(param);
        }
        // 对波道号进行正序排序
        Collections.sort(waveLengthList, new WaveLengthComparetor());
        // After the ascending sort, the first remaining frequency is the value of "wavelength" and
        // all others are its options, encoded with 'E' like the selected ones.
        if (waveLengthList.size() > 0) {
            String unusedWaveLength = (String)waveLengthList.get(0);
            Param param = new Param("wavelength", unusedWaveLength.replaceFirst("-", "E"));
            int m = waveLengthList.size();
            for (int j = 1; j < m; j++) {
                unusedWaveLength = (String)waveLengthList.get(j);
                unusedWaveLength = unusedWaveLength.replaceFirst("-", "E");
                Option option = new Option(unusedWaveLength);
                param.addOption(option);
            }
            newRowParams.addParam(param);
        }
        // The row is added even when it holds neither param.
        outputData.getBussinessParams().addRowParams(newRowParams);
       
        return outputData;
    }
    
    
    /**
     * 
     * 获取实际使用的波段
     * @param neid 网元ID
     * @param slotid 单板槽位号
     * @param bandid 端口波段
     * @return 波段ID
     */
    private int getBandid(int neid, int slotid, int bandid)
    {
        // 支持波长信息属性时采用75GHz间隔的波段
        if(TESpecialAttrMgr.getInstance().isCPSupport(neid, slotid, "TE_FUNC_CFG_WDM_UNIT",
            "ATTR_OTN_SUPPORT_WAVELEN_INFORMATION"))
        {
            // Example: band 3 on a unit with the attribute becomes 12; without it, 3 is returned
            // unchanged.
            bandid = BAND_75GHZ;
        }
        return bandid;
    }
    
    
    /**
     * Sends cmdName with srcSlot and sinkSlot set to 0. From each fault-free output on the
     * requested band, it adds srcWaveLenNO to usedWaveLengthNoSet when that output's source or
     * sink slot/port equals slotid/portid.
     */
    private void setUsedWaveLengthNo(int neid, int slotid, int boardType, int portid, int bandid, int srcFlag, String cmdName) {
        Operation operation = TECreateObjectFactory.getOperation(neid, cmdName);
        // If no operation is defined for this command on the NE, the set is left as it is.
        if (operation != null) {
            // A fresh list holding only this operation; after sendMessage the reply is read from
            // its first element.
            operationList = new ArrayList();
            Input input = operation.getInput();
            input.setPartValue("srcSlot", String.valueOf(0));
            input.setPartValue("sinkSlot", String.valueOf(0));
            operationList.add(operation);
            // Result 0 (success) and 1 (alarm) are parsed; any other result adds nothing.
            int result = sendMessage(neid);
            //返回成功和告警都需要解析数据
            if(0 == result  
                || 1 == result ){
                operation = (Operation)operationList.get(0);
                int count = operation.getOutputCount();
                if (count > 0) {
                    for(int i = 0; i<count; i++) {
                        Output output = operation.getOutput(i);
                        // Set when any fault code is non-zero; such an output is skipped entirely.
                        boolean flag = false;
                        int m = output.getFaultCount();
                        for (int j = 0; j < m; j++) {
                            int errorCode = Integer.parseInt(output.getFault(j).getCode());
                            if (errorCode != 0) {
                                flag = true;
                                break;
                            }
                        }
                        //波道调度执行成功
                        if(!flag){
                            int band = Integer.parseInt(output.getPartValue("srcBand"));
                            // The band is compared with bandid as passed in, not with the
                            // getBandid substitute.
                            if(band == bandid){
                                int waveLength = Integer.parseInt(output.getPartValue("srcWaveLenNO"));
                                int srcSlot = Integer.parseInt(output.getPartValue("srcSlot"));
                                int srcPort = Integer.parseInt(output.getPartValue("srcPort"));
                                int sinkSlot = Integer.parseInt(output.getPartValue("sinkSlot"));
                                int sinkPort = Integer.parseInt(output.getPartValue("sinkPort"));
                                // Example: srcFlag 0, slot 5, port 2 counts only outputs with
                                // srcSlot 5 and srcPort 2; srcFlag 1 checks sinkSlot and sinkPort
                                // instead.
                                if(srcFlag == PORT_SOURCE_FLAG){
                                    if(srcSlot == slotid && srcPort == portid){
                                        usedWaveLengthNoSet.add(waveLength);
                                    }
                                }
                                else{
                                    if(sinkSlot == slotid && sinkPort ==  portid){
                                        usedWaveLengthNoSet.add(waveLength);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns candidate wavelengths as frequency strings. A sink-side request on the WAVELEN
     * commands is built from static data without sending anything. Other requests query the device
     * with the board's command. When there is no command, or the query gives no list, the list is
     * built from static data using board rules and the current parity.
     */
    private List getWaveLengthList(int slotid, int boardType, int portid, int bandid, boolean isSnk) {
        // Raised to 96, or to the attribute value, before the device query when the unit supports
        // the 96-wavelength attribute.
        int dynamicWavelength = MAX_WAVELENGTH_NO;
        List waveLengthList = null;
        String parity = String.valueOf(ALL_PARITY);
        // An empty command means no device query; parity then comes from the board type and band,
        // and only the fallback at the end builds the list.
        cmdName = TEWDMOXCCommon.getFindWaveBandCmd(neid, boardType, portid);
        if (cmdName.equals("")){
            parity = String.valueOf(TEWDMOXCCommon.getInstance().getBandParity(boardType, bandid));    
        }
        else {
            TEConfigurationDataMgr teConfigurationDataMgr = TEConfigurationDataMgr.getInstance();
            // Board type read again from configuration for the port and parity rules below.
            int bType = teConfigurationDataMgr.getBoardType(neid, slotid);
            operationList = new ArrayList();
            Operation operation = TECreateObjectFactory.getOperation(neid, cmdName);
            Input input = operation.getInput();
            input.setPartValue("slotid", String.valueOf(slotid));
            if (cmdName.equals("NSCMD_CFG_GET_WAVELEN") || cmdName.equals("NSCMD_CFG_GET_WAVELEN_LOG")) {
                // Sink side returns here without sending the command. parity is still "0", and
                // unlike the fallback this path does not apply getBandid.
                if(isSnk){
                    // 951/952/1091单板固定使用波段6
                    if (951 == boardType || 952 == boardType|| 1091 == boardType) {
                        // Assigning to bandid changes only this local copy; the caller keeps its
                        // own band.
                        bandid = 6;
                        waveLengthList = waveLengthInfoStaticData.getWaveLengthInfoList(bandid,0,CMR_MAX_WAVELENGTH_NO);
                    }
                    else if (1119 == boardType)
                    {
                        // Board 1119 uses parity 0 with 18 wavelengths on band 6 and 80 on any
                        // other band.
                        int bandRang = MAX_WAVELENGTH_NO;
                        if (bandid == 6)
                        {
                            bandRang = CMR_MAX_WAVELENGTH_NO;
                        }
                        waveLengthList = waveLengthInfoStaticData.getWaveLengthInfoList(bandid,0,bandRang);
                    }
                    else{
                        // 80 by default; 96 when the attribute is supported, or the attribute's
                        // own value unless it reads -1.
                        int maxvave = 80;
                        if(TESpecialAttrMgr.getInstance().isCPSupport(neid,slotid,"TE_FUNC_CFG_WDM_UNIT", "W32PORT_ATTR_OTN_SUPPORT_96WAVELEN")){
                            maxvave = MAX_WAVELENGTH_NO_96;
                            int maxWaveVal = TESpecialAttrMgr.getInstance().getCPAttrIntValue(neid, slotid, "TE_FUNC_CFG_WDM_UNIT", "W32PORT_ATTR_OTN_SUPPORT_96WAVELEN");
                            if(-1 != maxWaveVal){
                                maxvave = maxWaveVal ;
                            }
                        }
                        waveLengthList = waveLengthInfoStaticData.getWaveLengthInfoList(bandid,Integer.parseInt(parity),maxvave);
                    }
                    return waveLengthList;
                }
                else{
                    // These boards query port 1 when port 2 is asked for.
                    if(917 == bType || 919 == bType || 926 == bType || 1115 == bType){
                        if (2 == portid) {
                            portid = 1;
                        }
                    } 
                    input.setPartValue("port", String.valueOf(portid));
                    input.setPartValue("path", String.valueOf(0x01));
                }
            }
            else if (cmdName.equals("NSCMD_CFG_GET_MDBANDWAVE_LOG")) {
                input.setPartValue("port", String.valueOf(portid));
                input.setPartValue("path", String.valueOf(0x01));
            }
            else if (cmdName.equals("NSCMD_CFG_GET_MDWAVE")) {
                input.setPartValue("port", String.valueOf(portid));
            }
            else {
                // Commands with no specific rule always query port 1.
                input.setPartValue("port", "1");
            }
            operationList.add(operation);
            if(TESpecialAttrMgr.getInstance().isCPSupport(neid,slotid,"TE_FUNC_CFG_WDM_UNIT", "W32PORT_ATTR_OTN_SUPPORT_96WAVELEN")){
                dynamicWavelength = MAX_WAVELENGTH_NO_96;
                int maxWaveVal = TESpecialAttrMgr.getInstance().getCPAttrIntValue(neid, slotid, "TE_FUNC_CFG_WDM_UNIT", "W32PORT_ATTR_OTN_SUPPORT_96WAVELEN");
                if(-1 != maxWaveVal){
                    dynamicWavelength = maxWaveVal ;
                }
            }
            int result = sendMessage(neid);
            // Only result 0 is parsed here; any other result leaves the list null and goes to the
            // fallback.
            if (result == 0) { //以下的代码解析结果参数
                Output output = null;
                // Reset per output, so a faulty output skips only itself.
                boolean row_succ = true;
                operation = (Operation)operationList.get(0);
                int n = operation.getOutputCount();
                for (int j = 0; j < n; j++) {
                    output = operation.getOutput(j);
                    row_succ = true;
                    if (output != null) {
                        int m = output.getFaultCount();
                        for (int i = 0; i < m; i++) {
                            int errorCode = Integer.parseInt(output.getFault(i).getCode());
                            if (errorCode!=0) {
                                row_succ = false;
                                break;
                            }
                        }
                        if (row_succ) {
                            // Each matching output replaces waveLengthList with a new list, so the
                            // last fault-free output on the requested band wins. Example: "1,3,5"
                            // yields three frequency strings.
                            if (cmdName.equals("NSCMD_CFG_GET_WAVELEN")) {
                                int band = Integer.parseInt(output.getPartValue("W32BRD_ATTR_CFGWDMTYPE"));
                                if (bandid == band) {
                                    parity = output.getPartValue("W32PORT_ATTR_CFGWAVELENTYPE");
                                    StringTokenizer token = new StringTokenizer(parity, ",");
                                    waveLengthList = new ArrayList();
                                    while (token.hasMoreElements()) {
                                        String waveLength = waveLengthInfoStaticData.getNumberWaveLengthFrequency(bandid,Integer.parseInt((String)token.nextElement()));
                                        waveLengthList.add(waveLength);
                                    }
                                }
                            }
                            else if (cmdName.equals("NSCMD_CFG_GET_MDWAVE")) {
                                // Same pattern as above, reading the up/down band and its wave
                                // list.
                                int band = Integer.parseInt(output.getPartValue("W32BRD_ATTR_CFGUPDOWNWDMTYPE"));
                                if (bandid == band) {
                                    parity = output.getPartValue("W32BRD_ATTR_CFGUPDOWNWAVE");
                                    StringTokenizer token = new StringTokenizer(parity, ",");
                                    waveLengthList = new ArrayList();
                                    while (token.hasMoreElements()) {
                                        String waveLength = waveLengthInfoStaticData.getNumberWaveLengthFrequency(bandid,Integer.parseInt((String)token.nextElement()));
                                        waveLengthList.add(waveLength);
                                    }
                                }                                
                            }
                            else if (cmdName.equals("NSCMD_CFG_GET_MDBANDWAVE_LOG")) {
                                // Same pattern, reading the MD work band and its wavelength
                                // numbers.
                                int band = Integer.parseInt(output.getPartValue("W32BRD_ATTR_MDWORKBAND"));
                                if (bandid == band) {
                                    parity = output.getPartValue("W32BRD_ATTR_WAVELENNUM");
                                    StringTokenizer token = new StringTokenizer(parity, ",");
                                    waveLengthList = new ArrayList();
                                    while (token.hasMoreElements()) {
                                        String waveLength = waveLengthInfoStaticData.getNumberWaveLengthFrequency(bandid,Integer.parseInt((String)token.nextElement()));
                                        waveLengthList.add(waveLength);
                                    }
                                }
                            }
                            else if (cmdName.equals("NSCMD_CFG_GET_WAVELEN_LOG")) {
                                int band = Integer.parseInt(output.getPartValue("W32BRD_ATTR_CFGWDMTYPE"));
                                if (bandid == band) {
                                    parity = output.getPartValue("W32PORT_ATTR_CFGWAVELENTYPE");
                                    StringTokenizer token = new StringTokenizer(parity, ",");
                                    waveLengthList = new ArrayList();
                                    while (token.hasMoreElements()) {
                                        String waveLength = waveLengthInfoStaticData.getNumberWaveLengthFrequency(bandid,Integer.parseInt((String)token.nextElement()));
                                        waveLengthList.add(waveLength);
                                    }
                                }
                            }
                            else {
                                // Default command: reads the work band and its odd/even value,
                                // then applies per-board rules.
                                int band = Integer.parseInt(output.getPartValue("W32BRD_ATTR_CFGWORKBAND"));
                                if (bandid == band) {
                                    parity = output.getPartValue("W32BRD_ATTR_CFGWORKBANDODD");
                                    // 935单板端口6及以上的波道号为ODD乘以端口偏移
                                    if (935 == bType && portid >= 6){
                                        // Example: value 2 on port 7 gives wavelength number 2 *
                                        // (7 - 5) = 4.
                                        int waveLenNo = Integer.parseInt(parity) * (portid - 5);
                                        String waveLength = waveLengthInfoStaticData.getNumberWaveLengthFrequency(bandid, waveLenNo);
                                        waveLengthList = new ArrayList();
                                        waveLengthList.add(waveLength);
                                    }
                                    else if ((939 == bType || 2336 == bType || 930 == bType || 
                                             940 == bType || 2337 == bType || 931 == bType) && portid > 1){
                                        // 端口号大于1时，波道号由端口号和ODD计算
                                        int waveLenNo = 2 * (portid - 1);
                                        if(parity.equals("1")){
                                            // Example: port 3 gives 2 * (3 - 1) = 4, or 2 * 3 - 3
                                            // = 3 when the value is "1".
                                            waveLenNo = 2 * portid - 3;
                                        }
                                        String waveLength = waveLengthInfoStaticData.getNumberWaveLengthFrequency(bandid, waveLenNo);
                                        waveLengthList = new ArrayList();
                                        waveLengthList.add(waveLength);
                                    }/* 1090单板端口2取奇偶参数2，端口3取奇偶参数1 */
                                    else if (1090 == bType && 1 < portid && portid < 4){
                                        if (2 == portid){
                                            waveLengthList = waveLengthInfoStaticData.getWaveLengthInfoList(bandid,2,dynamicWavelength);
                                        }
                                        else{
                                            waveLengthList = waveLengthInfoStaticData.getWaveLengthInfoList(bandid,1,dynamicWavelength);
                                        }                                          
                                    }
                                    else{
                                        // Only this branch of the device path swaps in the 75 GHz
                                        // band.
                                        bandid = getBandid(neid, slotid, bandid);
                                        waveLengthList = waveLengthInfoStaticData.getWaveLengthInfoList(bandid,Integer.parseInt(parity),dynamicWavelength);
                                    }
                                }
                                
                            }
                        }
                    }
                }
            }
        }
        // Fallback for no command, a failed send, no matching output or an empty parsed list. It
        // repeats the sink-side board rules.
        if(waveLengthList == null || waveLengthList.size() <= 0 ){
            // 951/952/1091单板固定使用波段6
            if (951 == boardType || 952 == boardType|| 1091 == boardType) {
                bandid = 6;
                waveLengthList = waveLengthInfoStaticData.getWaveLengthInfoList(bandid,0,CMR_MAX_WAVELENGTH_NO);
            }
            else if (1119 == boardType)
            {
                int bandRang = MAX_WAVELENGTH_NO;
                if (bandid == 6)
                {
                    bandRang = CMR_MAX_WAVELENGTH_NO;
                }
                waveLengthList = waveLengthInfoStaticData.getWaveLengthInfoList(bandid,0,bandRang);
            }
            else{
                int maxvave = 80;
                if(TESpecialAttrMgr.getInstance().isCPSupport(neid,slotid,"TE_FUNC_CFG_WDM_UNIT", "W32PORT_ATTR_OTN_SUPPORT_96WAVELEN")){
                    maxvave = MAX_WAVELENGTH_NO_96;
                    int maxWaveVal = TESpecialAttrMgr.getInstance().getCPAttrIntValue(neid, slotid, "TE_FUNC_CFG_WDM_UNIT", "W32PORT_ATTR_OTN_SUPPORT_96WAVELEN");
                    if(-1 != maxWaveVal){
                        maxvave = maxWaveVal ;
                    }
                }
                bandid = getBandid(neid, slotid, bandid);
                // parity holds whatever was last assigned: the "0" default, the board parity from
                // getBandParity, or a value read from the device.
                waveLengthList = waveLengthInfoStaticData.getWaveLengthInfoList(bandid,Integer.parseInt(parity),maxvave);
            }
        }
        return waveLengthList;
    }

}
