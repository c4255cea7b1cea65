/*
 * Queries the wavelength settings of every port on a board from a network element and folds the
 * answers into AsnPortTipInfo records keyed by slot and then port. filterResult builds four query
 * operations per port: band/wavelength and slice width/centre frequency, each for the configured
 * side and the receive side. It sends them as one batch and then passes the list to
 * dealWithResult. dealWithResult walks the operations in order, loading each one's port identity
 * into fields through fillPortInfo and decoding its answer through handleOperation. filterNEResult
 * then drops the ports marked as unsupported. Per-batch state lives in instance fields reset by
 * dealWithResult, so one instance must not process two batches at once.
 */
package com.huawei.nglct.nemgr.otn.handler.wavelen;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.TENECommMgrFacade;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.fasn.asn_common.ems_common.AsnPortResult;
import com.huawei.trans.fasn.asn_common.ems_common.AsnPortResultList;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_tipinfo.AsnGetWDMBoardInfoReq;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_tipinfo.AsnGetWDMBoardInfoRsp;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_tipinfo.AsnPortTipInfo;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class TEQueryOTUBoardWavelengthHandler extends TEGetOTUBoardWavelengthHandler
{
    /**
     * 下发查询命令的超时时间
     */
    private static final int TIME_OUT = 30;
    
    /**
     * 定义常量NSCMD_CFG_GET_WAVELEN_LOG
     */
    private static final String NSCMD_CFG_GET_WAVELEN_LOG = "NSCMD_CFG_GET_WAVELEN_LOG";
    
    /**
     * 定义常量NSCMD_CFG_GET_CFG_SLICEWAVELEN_EX
     */
    private static final String NSCMD_CFG_GET_CFG_SLICEWAVELEN_EX = "NSCMD_CFG_GET_CFG_SLICEWAVELEN_EX";
    
    /**
     * 定义常量NSCMD_CFG_GET_RECWAVELEN
     */
    private static final String NSCMD_CFG_GET_RECWAVELEN = "NSCMD_CFG_GET_RECWAVELEN";
    
    /**
     * 定义常量NSCMD_CFG_GET_RECSLICEWAVELEN
     */
    private static final String NSCMD_CFG_GET_RECSLICEWAVELEN = "NSCMD_CFG_GET_RECSLICEWAVELEN";
    
    /**
     * 定义常量,逻辑波段未配置等于0xA538
     */
    private static final int NSERR_CFG_LOGBAND_NOT_CONFIG = 0xA538;
    
    /**
     * 定义常量,当前端口不支持波长参数查询等于0x9751
     */
    private static final int NSERR_CFG_WAVELEN_NOT_SUPPORT = 0x9751;
    
    /**
     * 定义常量,当前端口不支持细栅格中心频率时查询到的中心频率值
     */
    private static final String FLEXGRID_MIDFREQ_NOT_SUPPORT = "4294967295";
    
    /**
     * 定义常量NOT_SUPPORT_BOARD , 错误码为38664,当前单板不支持
     */
    private static final int NOT_SUPPORT_BOARD = 0x9708;
    
    /**
     * 定义常量WAVELENTH_NUMBER_CROSS , 错误码为39209
     */
    private static final int WAVELENTH_NUMBER_CROSS = 0x9929;
    
    /**
     * FREWIDTH_FIVTH 为50000
     */
    private static final int FREWIDTH_FIVTH = 50000;
    
    /**
     * FREWIDTH_SEVENTY_FIVE 为75000
     */
    private static final int FREWIDTH_SEVENTY_FIVE = 75000;
    
    /**
     * 默认的乘数1000
     */
    private static final int DEFAULT_MULTIPLIER = 1000;
    
    /**
     * Maps attribute names to the raw values decoded from the current operation. It is cleared
     * before each operation, so it never holds values from two operations at once.
     */
    Map<String, String> attrMap = null;
    
    /**
     * Holds the port identity of the operation being processed. fillPortInfo sets it, and
     * handleOperation and dealWithResult read it, so fillPortInfo must run first for every
     * operation.
     */
    int slotid;
    
    int portid;
    
    int path;
    
    int subCardId;
    
    /**
     * Holds the network element id of the current dealWithResult call. handleOperation copies it
     * into the failure results it adds.
     */
    int neID;
    
    /**
     * Counts the operations in the current batch whose fault code is outside the accepted set. It
     * is reset to zero at the start of each dealWithResult call.
     */
    int errorPortCount;
    
    /**
     * Maps each slot to the ports whose band/wavelength query returned 0x9751. Entries are removed
     * again when a slice query for that port succeeds. Whatever is left is stripped from the
     * results by filterNEResult.
     */
    Map<Integer, HashSet<Integer>> filterMap = null;
    
    /**
     * Holds the record being filled for the current operation's port. It is shared across the
     * port's four operations, because dealWithResult stores the record back into the board map and
     * the next operation finds it there.
     */
    AsnPortTipInfo portTipInfo = null;
    
    /**
     * 构造函数TEQueryOTUBoardWavelengthHandler解析实例
     * 
     * @param cmdcode cmdcode
     */
    public TEQueryOTUBoardWavelengthHandler(int cmdcode)
    {
        super(cmdcode);
    }
    
    /**
     * Adds nothing to the parent's task handling.
     */
    @Override
    protected Result<Object> executeTask(AsnGetWDMBoardInfoReq req, AsnGetWDMBoardInfoRsp rsp, Task task)
    {
        // 取端口信息
        return super.executeTask(req, rsp, task);
    }
    
    /**
     * Returns the board error count, raised by one for each failure path taken here. Per-port
     * failures are appended to portResultList, and the decoded records are written into
     * boardTipInfoList.
     */
    @Override
    protected int filterResult(int neId, TETransBoard board, ArrayList<TETransPort> portMap,
        AsnPortResultList portResultList, Map<Integer, Map<Integer, AsnPortTipInfo>> boardTipInfoList,
        int errorBoardCount)
    {
        ArrayList<Operation> operationList = new ArrayList<>();
        int errBdCount = errorBoardCount;
        for (TETransPort port : portMap)
        {
            // Four operations are created for each port. They are appended in a fixed order:
            // WAVELEN_LOG, SLICEWAVELEN_EX, RECWAVELEN, then RECSLICEWAVELEN.
            Operation oper1 = TECreateObjectFactory.getOperation(neId, NSCMD_CFG_GET_WAVELEN_LOG);
            Operation oper2 = TECreateObjectFactory.getOperation(neId, NSCMD_CFG_GET_CFG_SLICEWAVELEN_EX);
            Operation oper3 = TECreateObjectFactory.getOperation(neId, NSCMD_CFG_GET_RECWAVELEN);
            Operation oper4 = TECreateObjectFactory.getOperation(neId, NSCMD_CFG_GET_RECSLICEWAVELEN);
            // If any operation cannot be created, one failure is reported for the whole board,
            // with the board's slot and port zero. The method returns at once, so operations
            // already built for earlier ports are never sent.
            if (oper1 == null || oper2 == null || oper3 == null || oper4 == null)
            {
                AsnPortResult portResult = new AsnPortResult();
                portResult.neID = BigInteger.valueOf(neId);
                portResult.slotID = BigInteger.valueOf(board.getSlotid());
                portResult.portID = BigInteger.ZERO;
                portResult.result.isSuccess = false;
                portResult.result.reason = "get operation is null".getBytes(StandardCharsets.UTF_8);
                portResultList.add(portResult);
                errBdCount++;
                return errBdCount;
            }
            // Every operation queries path 1. The slot, subrack and port values are written as
            // strings and parsed back later by fillPortInfo.
            oper1.getInput().setPartValue("slotid", String.valueOf(port.getSlotid()));
            oper1.getInput().setPartValue("subCardId", String.valueOf(port.getSubrackid()));
            oper1.getInput().setPartValue("port", String.valueOf(port.getPortid()));
            oper1.getInput().setPartValue("path", String.valueOf(1));
            oper2.getInput().setPartValue("slotid", String.valueOf(port.getSlotid()));
            oper2.getInput().setPartValue("subCardId", String.valueOf(port.getSubrackid()));
            oper2.getInput().setPartValue("port", String.valueOf(port.getPortid()));
            oper2.getInput().setPartValue("path", String.valueOf(1));
            oper3.getInput().setPartValue("slotid", String.valueOf(port.getSlotid()));
            // RECWAVELEN takes its subrack under the key "subcard" instead of "subCardId".
            // fillPortInfo reads the matching key for that operation name.
            oper3.getInput().setPartValue("subcard", String.valueOf(port.getSubrackid()));
            oper3.getInput().setPartValue("port", String.valueOf(port.getPortid()));
            oper3.getInput().setPartValue("path", String.valueOf(1));
            oper4.getInput().setPartValue("slotid", String.valueOf(port.getSlotid()));
            oper4.getInput().setPartValue("subCardId", String.valueOf(port.getSubrackid()));
            oper4.getInput().setPartValue("port", String.valueOf(port.getPortid()));
            oper4.getInput().setPartValue("path", String.valueOf(1));
            operationList.add(oper1);
            operationList.add(oper2);
            operationList.add(oper3);
            operationList.add(oper4);
        }
        // All ports go out in a single command, so a board with 3 ports sends 12 operations.
        OperationResult res = TENECommMgrFacade.getInstance().sendCommand(neId, operationList, TIME_OUT);
        // A failed send is reported once for the whole batch, with slot and port zero and the
        // send's return code. The batch is not decoded further.
        if (res.retCode != 0)
        {
            logger.error("send command to ne[" + neId + "] query port wavelengthInfo failed!,errorCode is +"
                + res.retCode);
            AsnPortResult portResult = new AsnPortResult();
            portResult.neID = BigInteger.valueOf(neId);
            portResult.slotID = BigInteger.ZERO;
            portResult.portID = BigInteger.ZERO;
            portResult.result.isSuccess = false;
            portResult.result.retCode = BigInteger.valueOf(res.retCode);
            portResultList.add(portResult);
            errBdCount++;
            return errBdCount;
        }
        
        // Decoding is reached only when the send returned 0.
        errBdCount = dealWithResult(operationList, neId, boardTipInfoList, portResultList, errBdCount);
        
        return errBdCount;
    }
    
    /**
     * Copies the port identity written into the operation's input back into the identity fields.
     * subCardId is reset before either branch assigns it.
     */
    private void fillPortInfo(Operation oper)
    {
        slotid = Integer.parseInt(oper.getInput().getPartValue("slotid"));
        portid = Integer.parseInt(oper.getInput().getPartValue("port"));
        path = Integer.parseInt(oper.getInput().getPartValue("path"));
        subCardId = 0;
        // The key name depends on the operation, matching how filterResult filled the inputs.
        if (oper.getName().equals(NSCMD_CFG_GET_RECWAVELEN))
        {
            subCardId = Integer.parseInt(oper.getInput().getPartValue("subcard"));
        }
        else
        {
            subCardId = Integer.parseInt(oper.getInput().getPartValue("subCardId"));
        }
    }
    
    /**
     * 处理单个查询操作的结果
     * 
     * @param oper 操作
     * @param portResultList 端口结果列表
     */
    private void handleOperation(Operation oper, AsnPortResultList portResultList)
    {
        
        // Both band/wavelength operations decode a band attribute and a wavelength attribute. Both
        // slice operations decode a width attribute and a centre-frequency attribute, with the
        // receive-side names chosen for the REC commands.
        String attrName1;
        String attrName2;
        int value1 = 0;
        int value2 = 0;
        attrName1 = "W32BRD_ATTR_CFGWDMTYPE";
        attrName2 = "W32PORT_ATTR_CFGWAVELENTYPE";
        switch (oper.getName())
        {
            case NSCMD_CFG_GET_WAVELEN_LOG:
            case NSCMD_CFG_GET_RECWAVELEN:
            {
                if (oper.getName().equals(NSCMD_CFG_GET_WAVELEN_LOG))
                {
                    attrName1 = "W32BRD_ATTR_CFGWDMTYPE"; // 配置的波段
                    attrName2 = "W32PORT_ATTR_CFGWAVELENTYPE"; // 配置的波长
                }
                else
                {
                    attrName1 = "W32PORT_ATTR_RECWAVETYPE"; // 收发分离波段
                    attrName2 = "W32PORT_ATTR_RECWAVELEN"; // 收发分离波长
                }
                // The code comes from the first fault of the first output. It is parsed as an int,
                // so a non-numeric code throws.
                int resCode = Integer.parseInt(oper.getOutput(0).getFault(0).getCode());
                // A port that reports 0x9751 is recorded under its slot. The set is created on
                // first use, and a repeated port is harmless.
                if (resCode == NSERR_CFG_WAVELEN_NOT_SUPPORT)
                {
                    if (filterMap.get(this.slotid) == null)
                    {
                        HashSet<Integer> portList = new HashSet<>();
                        portList.add(this.portid);
                        filterMap.put(this.slotid, portList);
                    }
                    else
                    {
                        filterMap.get(this.slotid).add(this.portid);
                    }
                }
                
                // Only codes outside the accepted set produce a per-port failure entry and count
                // toward errorPortCount. The accepted codes still let the attributes below be
                // read.
                if (0 != resCode && NSERR_CFG_WAVELEN_NOT_SUPPORT != resCode
                    && NSERR_CFG_LOGBAND_NOT_CONFIG != resCode && NOT_SUPPORT_BOARD != resCode
                    && WAVELENTH_NUMBER_CROSS != resCode)
                {
                    
                    AsnPortResult portResult = new AsnPortResult();
                    portResult.neID = BigInteger.valueOf(neID);
                    portResult.slotID = BigInteger.valueOf(this.slotid);
                    portResult.portID = BigInteger.valueOf(this.portid);
                    portResult.result.isSuccess = false;
                    portResult.result.retCode = BigInteger.valueOf(resCode);
                    portResultList.add(portResult);
                    errorPortCount++;
                }
                
                if (oper.getOutput(0).getPartValue(attrName1) != null)
                {
                    attrMap.put(attrName1, oper.getOutput(0).getPartValue(attrName1));
                    value1 = Integer.valueOf(oper.getOutput(0).getPartValue(attrName1));
                    // 255 is not stored as a band. The configured band goes to workband and the
                    // receive band goes to recvBand.
                    if (value1 != 255)
                    {
                        if (attrName1.equals("W32BRD_ATTR_CFGWDMTYPE"))
                        {
                            this.portTipInfo.workband = BigInteger.valueOf(value1);
                        }
                        else
                        {
                            this.portTipInfo.recvBand = BigInteger.valueOf(value1);
                        }
                    }
                }
                if (oper.getOutput(0).getPartValue(attrName2) != null)
                {
                    attrMap.put(attrName2, oper.getOutput(0).getPartValue(attrName2));
                    value2 = Integer.valueOf(oper.getOutput(0).getPartValue(attrName2));
                    // A wave number is composed only when a usable band was read in this same
                    // call. value1 stays 0 if the band attribute was absent. Shift binds tighter
                    // than OR, so band 2 with wavelength 5 gives (2 << 16) | 5 = 131077.
                    if (value1 > 0 && value1 != 255 && value2 != 255)
                    {
                        if (attrName2.equals("W32PORT_ATTR_CFGWAVELENTYPE"))
                        {
                            this.portTipInfo.gnlwaveno = new BigInteger(new StringBuilder(String.valueOf(value1 << 16
                                |value2 )).toString());
                        }
                        else
                        {
                            this.portTipInfo.recvWaveNo = new BigInteger(new StringBuilder(String.valueOf(value1 << 16 
                                |value2 )).toString());
                        }
                    }
                }
                break;
            }
            case NSCMD_CFG_GET_CFG_SLICEWAVELEN_EX:
            case NSCMD_CFG_GET_RECSLICEWAVELEN:
            {
                // attrName3 and attrName4 name the band and wavelength attributes to record when a
                // centre frequency is converted below. They switch to the receive-side names for
                // RECSLICEWAVELEN.
                String attrName3;
                String attrName4;
                attrName3 = "W32BRD_ATTR_CFGWDMTYPE";
                attrName4 = "W32PORT_ATTR_CFGWAVELENTYPE";
                if (oper.getName().equals(NSCMD_CFG_GET_CFG_SLICEWAVELEN_EX))
                {
                    attrName1 = "W32PORT_ATTR_CFG_FREQWIDTH";
                    attrName2 = "W32PORT_ATTR_CFG_MIDFREQ";
                }
                else
                {
                    attrName1 = "W32PORT_ATTR_RECFREQWIDTH";
                    attrName2 = "W32PORT_ATTR_RECMIDFREQ";
                    attrName3 = "W32PORT_ATTR_RECWAVETYPE";
                    attrName4 = "W32PORT_ATTR_RECWAVELEN";
                }
                int resCode = Integer.parseInt(oper.getOutput(0).getFault(0).getCode());
                if (0 != resCode && NSERR_CFG_WAVELEN_NOT_SUPPORT != resCode
                    && NSERR_CFG_LOGBAND_NOT_CONFIG != resCode && NOT_SUPPORT_BOARD != resCode
                    && WAVELENTH_NUMBER_CROSS != resCode)
                {
                    // Unlike the band/wavelength case, a failing slice query only raises the count
                    // and adds no per-port failure entry.
                    errorPortCount++;
                }
                // A successful slice query clears any 0x9751 mark set earlier for this port, so
                // the port is kept. The clearing only undoes marks from operations that came
                // before it in list order.
                if (resCode == 0)
                {
                    if (this.filterMap.containsKey(this.slotid) && this.filterMap.get(this.slotid).contains(this.portid))
                    {
                        this.filterMap.get(this.slotid).remove(this.portid);
                    }
                }
                
                // 配置的细栅格频宽
                if (oper.getOutput(0).getPartValue(attrName1) != null)
                {
                    attrMap.put(attrName1, oper.getOutput(0).getPartValue(attrName1));
                    // Reading a width sets the matching band to 1. A reported 255 is stored as
                    // width 0.
                    if (attrName1.equals("W32PORT_ATTR_CFG_FREQWIDTH"))
                    {
                        this.portTipInfo.workband = new BigInteger(String.valueOf(1));
                        this.portTipInfo.freqWidth =
                            new BigInteger(oper.getOutput(0)
                                .getPartValue(attrName1)
                                .equals("255") ? "0" : oper.getOutput(0)
                                .getPartValue(attrName1));
                    }
                    else
                    {
                        this.portTipInfo.recvBand = new BigInteger(String.valueOf(1));
                        this.portTipInfo.recvFreqWidth =
                            new BigInteger(oper.getOutput(0)
                                .getPartValue(attrName1)
                                .equals("255") ? "0" : oper.getOutput(0)
                                .getPartValue(attrName1));
                        
                    }
                }
                // 配置的细栅格中心频率
                if (oper.getOutput(0).getPartValue(attrName2) != null)
                {
                    attrMap.put(attrName2, oper.getOutput(0).getPartValue(attrName2));
                    // The centre frequency goes to midFreq or recvMidFreq, again with 255 stored
                    // as 0.
                    if (attrName2.equals("W32PORT_ATTR_CFG_MIDFREQ"))
                    {
                        this.portTipInfo.midFreq =
                            new BigInteger(oper.getOutput(0)
                                .getPartValue(attrName2)
                                .equals("255") ? "0" : oper.getOutput(0)
                                .getPartValue(attrName2));
                    }
                    else
                    {
                        this.portTipInfo.recvMidFreq =
                            new BigInteger(oper.getOutput(0)
                                .getPartValue(attrName2)
                                .equals("255") ? "0" : oper.getOutput(0)
                                .getPartValue(attrName2));
                        
                    }
                    
                }
                // 将中心频率和频宽转化为与之对应的波分波段和波长号
                if (oper.getOutput(0).getPartValue(attrName1) != null
                    && oper.getOutput(0).getPartValue(attrName2) != null)
                {
                    TEWaveLengthInfoStaticData waveLeninfo = TEWaveLengthInfoStaticData.getInstance();
                    String freqWidth = oper.getOutput(0).getPartValue(attrName1);
                    String midFreq = oper.getOutput(0).getPartValue(attrName2);
                    // The break leaves the switch, so the band and wave number set above are kept,
                    // and no wave number is derived.
                    if (FLEXGRID_MIDFREQ_NOT_SUPPORT.equals(midFreq))
                    {
                        break;
                    }
                    int centerWave = Integer.parseInt(midFreq);
                    // Conversion happens only for width 50000 and a frequency that divides evenly
                    // by 1000. The isNumber check runs first, so valueOf is reached only when it
                    // passes. For example, "193100000" becomes 193100, and the wave number becomes
                    // (1 << 16) | waveNo = 65536 + waveNo.
                    if (TEStringUtils.isNumber(freqWidth) && Integer.valueOf(freqWidth) == FREWIDTH_FIVTH
                        && String.valueOf(midFreq).endsWith("000"))
                    {
                        centerWave = centerWave / DEFAULT_MULTIPLIER;
                        int waveType = 1;
                        int waveNo = waveLeninfo.getWaveNoByFrequency(waveType, centerWave);
                        if (oper.getName().equals(NSCMD_CFG_GET_CFG_SLICEWAVELEN_EX))
                        {
                            this.portTipInfo.workband = new BigInteger(String.valueOf(waveType));
                            // 16-31比特表示波段，0-15比特表示波长
                            this.portTipInfo.gnlwaveno =
                                new BigInteger(new StringBuilder(String.valueOf(waveType << 16 | waveNo)).toString());
                        }
                        else
                        {
                            this.portTipInfo.recvBand = new BigInteger(String.valueOf(waveType));
                            this.portTipInfo.recvWaveNo =
                                new BigInteger(new StringBuilder(String.valueOf(waveType << 16 | waveNo)).toString());
                        }
                        // The derived band and wavelength are recorded under the band/wavelength
                        // attribute names, alongside the width and frequency.
                        attrMap.put(attrName3, String.valueOf(waveType));
                        attrMap.put(attrName4, String.valueOf(waveNo));
                    }
                }
                break;
            }
            default:
                break;
        }
    }
    
    /**
     * 采集结果处理
     * 
     */
    public int dealWithResult(ArrayList<Operation> operationList, int neID,
        Map<Integer, Map<Integer, AsnPortTipInfo>> boardTipInfoList, AsnPortResultList portResultList,
        int errorBoardCount)
    {
        // Per-batch state is rebuilt here. Filter marks and error counts from an earlier board do
        // not carry over.
        this.attrMap = new HashMap<String, String>();
        this.filterMap = new HashMap<Integer, HashSet<Integer>>();
        this.errorPortCount = 0;
        this.neID = neID;
        // 匹配operation和port,循环所有operation
        for (Operation oper : operationList)
        {
            attrMap.clear();
            
            this.fillPortInfo(oper);
            
            // Records are reused when the caller's map already holds one for this slot and port.
            // Otherwise a fresh initialized record is created, with its port id set. The subrack
            // is not part of the key.
            if (boardTipInfoList.get(slotid) != null && boardTipInfoList.get(slotid).get(portid) != null)
            {
                this.portTipInfo = boardTipInfoList.get(slotid).get(portid);
            }
            else
            {
                this.portTipInfo = new AsnPortTipInfo();
                this.portTipInfo = this.initPortInfo(this.portTipInfo);
                this.portTipInfo.portID = BigInteger.valueOf(this.portid);
            }
            this.handleOperation(oper, portResultList);
            
            if (!attrMap.isEmpty())
            {
                TEOTNPathObj pathObj = new TEOTNPathObj();
                pathObj.setDevID(neID);
                pathObj.setSlotID(slotid);
                pathObj.setPortID(portid);
                pathObj.setPathID(path);
                pathObj.setSubrackID(subCardId);
                pathObj.setSubSlotID(255);
                pathObj.setDynamicAttr(attrMap);
            }
            
            // Storing the record after every operation lets the port's next operation find and
            // extend the same record.
            if (boardTipInfoList.get(slotid) == null)
            {
                Map<Integer, AsnPortTipInfo> portInfoMap = new HashMap<>();
                portInfoMap.put(portid, portTipInfo);
                boardTipInfoList.put(slotid, portInfoMap);
            }
            else
            {
                boardTipInfoList.get(slotid).put(portid, portTipInfo);
            }
        }
        
        // With 2 ports, 8 operations are sent. The board is counted as failed only if all 8 raised
        // errorPortCount.
        int errBdCount = errorBoardCount;
        // errorPortCount counts failed operations, not ports. The board counts as failed only when
        // every operation in the list failed with a code outside the accepted set.
        if (operationList.size() == this.errorPortCount)
        {
            errBdCount++;
        }
        // Filtering runs after every operation has been handled, so a port is dropped only if its
        // final mark survived all four answers.
        filterNEResult(boardTipInfoList);
        return errBdCount;
    }
    
    /**
     * 过滤掉不支持波长命令的结果
     * 
     * @param boardTipInfoList 各单板的端口信息
     */
    private void filterNEResult(Map<Integer, Map<Integer, AsnPortTipInfo>> boardTipInfoList)
    {
        // Each slot in filterMap was stored into boardTipInfoList during the loop in
        // dealWithResult, so its port map exists when isEmpty is called.
        for (Integer slotid : filterMap.keySet())
        {
            HashSet<Integer> portList = filterMap.get(slotid);
            for (int port : portList)
            {
                if (boardTipInfoList.get(slotid) != null)
                {
                    boardTipInfoList.get(slotid).remove(port);
                }
            }
            // A slot left with no ports is removed entirely, so callers see no empty slot entries.
            if (boardTipInfoList.get(slotid).isEmpty())
            {
                boardTipInfoList.remove(slotid);
            }
        }
    }
}
