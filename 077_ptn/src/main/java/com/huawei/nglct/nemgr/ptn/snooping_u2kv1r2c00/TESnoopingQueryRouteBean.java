/*
 * Expands multicast route query replies into one row per port. handleMessage converts the device
 * reply into rows, decodes each route's packed portData into fixed-size port records, and replaces
 * the original rows with the per-port ones. Port IDs are turned into display names by a second
 * query sent once per distinct indexID: getUniPortName for UNI ports and getNniPortName for all
 * other port types. Their results fill the two name maps, and getNniPortName calls getPWID for PW
 * carriers. The definitions object, the name maps and the sets of queried services all live on the
 * instance, so lookups made for one route are reused by later routes.
 */
package com.huawei.nglct.nemgr.ptn.snooping_u2kv1r2c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * <p>功能描述: 组播路由查询BEAN</p>
 */
public class TESnoopingQueryRouteBean extends TENEExplorerBean
{
    
    /**
     * 命令描述对象
     * 
     */
    private Definitions definitions = null;
    
    //ELAN业务类型
    private static final String ELAN = "2";
    
    //UNI端口名字缓存
    private HashMap uniPortNameMap = new HashMap();
    
    //NNI端口名字
    private HashMap nniPortNameMap = new HashMap();
    
    /** PW */
    private static final int PW = 1;
    
    /** QINQ */
    private static final int QINQ = 4;
    
    /** PORT */
    private static final int PORT = 3;
    
    /** UNI */
    private static final int UNI = 1;
    
    /**
     * Set once a UNI name lookup has run.
     */
    private boolean queryUNI = false;
    
    /**
     * Set once an NNI name lookup has run.
     */
    private boolean queryNNI = false;
    
    /**
     * Holds the indexID values whose UNI names have already been fetched; HashSet.add returning
     * false stops a second query for the same service.
     */
    private HashSet queriedUniServices = new HashSet();
    
    /**
     * Holds the indexID values whose NNI names have already been fetched, with the same add-once
     * check as the UNI set.
     */
    private HashSet queriedNniServices = new HashSet();
    
    /**
     * Per-NE time-zone converter, fetched again on each handleMessage call and used to render each
     * port's creation time.
     */
    private TimeZoneDateBean TimeProccessor = null;
    
    /**
     * <p>功能描述:默认构造函数</p>
     * <p>功能说明: 设置命令超时时间</p>
     */
    public TESnoopingQueryRouteBean()
    {
        super();
        // TIME_OUT is the inherited timeout passed to every sendCommand call in this bean,
        // including the name and PW lookups.
        TIME_OUT = 40;
    }
    
    /**
     * 
     * <p> 功能描述: 把每条路由的端口数据拆分成逐端口的行</p>
     * @param neid
     * @param operationList
     * @param subfunc
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // Converts the raw operation replies into the row/param model that the rest of this method
        // reads and rewrites.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                operationList);
        TimeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
        
        if (2 == Integer.parseInt(outputData.getErrorMessage().getErrorcode()))
        {
            //错误码为2时数据不处理，直接返回页面
            return;
        }
        
        BussinessParams bp = outputData.getBussinessParams();
        
        ArrayList tmpRowParamList = new ArrayList();
        
        RowParams[] rows = bp.getRowParams();
        
        RowParams row = null;
        
        RowParams nemgrPtnTmpRow1 = null;
        
        Param index = null;
        
        Param vlan = null;
        
        String portData = null;
        
        int portNum = -1;
        
        StringBuffer buf = new StringBuffer();
        
        // Each route row expands into portNum output rows; a route whose portNum is 0 contributes
        // nothing and disappears once the rows are replaced below.
        for (int i = 0; i < rows.length; i++)
        {
            row = rows[i];
            index = row.getParam("indexID");
            vlan = row.getParam("vlanID");
            // portData must hold 12 bytes per port, so it needs at least 12 × portNum bytes for
            // the inner loop.
            portNum = Integer.parseInt(row.getParam("portNum").getValue());
            portData = row.getParam("portData").getValue();
            // portData is turned into bytes with ISO-8859-1. The record layout assumes one byte
            // per character, so each byte must map to one char of the original data.
            byte[] portDataArray = portData.getBytes(java.nio.charset.Charset.forName("ISO-8859-1"));
            // arrayIndex walks the record; each port takes 12 bytes: type (1), port ID (2), state
            // (1), time (7) and remaining age (1).
            int arrayIndex = 0;
            for (int j = 0; j < portNum; j++)
            {
                // The buffer is shared across ports, so it is emptied before each time string is
                // built.
                buf.delete(0, buf.length());
                nemgrPtnTmpRow1 = new RowParams();
                // Every expanded row carries the same indexID and vlanID params as its route.
                nemgrPtnTmpRow1.addParam(index);
                nemgrPtnTmpRow1.addParam(vlan);
                // Java bytes are signed, so each single-byte field here is read as a value from
                // -128 to 127.
                int portType = portDataArray[arrayIndex++];
                nemgrPtnTmpRow1.addParam("portType", String.valueOf(portType));
                // arrayIndex is not moved here; the two ID bytes are skipped after the name lookup
                // by arrayIndex += 2.
                int portID = IOStreamConvertor.readUnsignedShort(portDataArray, arrayIndex);
                // Type 1 resolves through the UNI map; every other type value goes to the NNI map.
                if (UNI == portType)
                {
                    if (queriedUniServices.add(index.getValue()))
                    {
                        queryUNI = true;
                        // Names are fetched once for each distinct indexID. All services share
                        // the same maps.
                        getUniPortName(index.getValue());
                    }
                    // The map key is the port ID as decimal text, matching the vuniId strings
                    // stored by getUniPortName; an ID with no entry gives a null portID value.
                    nemgrPtnTmpRow1.addParam("portID",
                            (String)uniPortNameMap.get(String.valueOf(portID)));
                    // interfaceIndex keeps the raw numeric ID next to the display name.
                    nemgrPtnTmpRow1.addParam("interfaceIndex", portID + "");
                }
                else
                {
                    if (queriedNniServices.add(index.getValue()))
                    {
                        queryNNI = true;
                        getNniPortName(index.getValue());
                    }
                    nemgrPtnTmpRow1.addParam("portID",
                            (String)nniPortNameMap.get(String.valueOf(portID)));
                    nemgrPtnTmpRow1.addParam("interfaceIndex", portID + "");
                }
                arrayIndex += 2;
                int portState = portDataArray[arrayIndex++];
                nemgrPtnTmpRow1.addParam("portState", String.valueOf(portState));
                // The year is stored as an offset from 1990, so a byte of 34 gives 2024.
                int year = portDataArray[arrayIndex++] + 1990;
                int month = portDataArray[arrayIndex++];
                int day = portDataArray[arrayIndex++];
                int hour = portDataArray[arrayIndex++];
                int minute = portDataArray[arrayIndex++];
                int second = portDataArray[arrayIndex++];
                int centiSec = portDataArray[arrayIndex++];
                // Example: bytes 34, 5, 7, 13, 4, 9, 12 build "2024-5-7 13:4:9:12", without zero
                // padding, which is handed to TEDateUtils.strToCalendar.
                buf.append(year).append('-').append(month).append('-').append(day).append(" ");
                buf.append(hour).append(':').append(minute).append(':').append(second).append(':').append(centiSec);
                Calendar time = TEDateUtils.strToCalendar(buf.toString());
                // The calendar is rendered through the NE's time-zone converter obtained at the
                // start of handleMessage.
                nemgrPtnTmpRow1.addParam("createTime", TimeProccessor.calendarToTime(time));
                int rtTime = portDataArray[arrayIndex++];
                nemgrPtnTmpRow1.addParam("remainRTAgeTime", String.valueOf(rtTime));
                tmpRowParamList.add(nemgrPtnTmpRow1);
            }
        }
        // The route rows are dropped and the per-port rows put in their place, so the result holds
        // one row per port.
        bp.clearRowParams();
        int size = tmpRowParamList.size();
        for (int i = 0; i < size; i++)
        {
            bp.addRowParams((RowParams)tmpRowParamList.get(i));
        }
    }
    
    /**
     * <p>功能描述: 根据ethserviceIndex下发命令NSCMD_SERVICE_GET_ETHVUNI获取业务UNI端口名字</p>
     * <p>功能说明: 根据ethserviceIndex下发命令NSCMD_SERVICE_GET_ETHVUNI获取业务UNI端口名字</p>
     */
    private void getUniPortName(String serviceIndex)
    {
        TEConfigurationDataMgr configurationData = TEConfigurationDataMgr.getInstance();
        // The description file is parsed at most once per bean and kept in definitions;
        // getNniPortName uses the same lazy load.
        if (null == definitions)
        {
            try
            {
                definitions = TECreateObjectFactory.parseQxDesFile(neid);
            }
            catch (Exception e)
            {
                // On a parse failure the map stays as it is, so this service's ports get null
                // names.
                TELogFactory.getNormalLogger().error("getOperation fail!", e);
                return;
            }
        }
        ArrayList uniPortList = new ArrayList();
        Operation oper = definitions.getOperation("NSCMD_SERVICE_GET_ETHVUNI");
        // If the NE description has no such command, the UNI map is left untouched.
        if (null == oper)
        {
            return;
        }
        Input input = oper.getInput();
        // vuniId 0 is sent together with the service type and index; every output in the reply is
        // handled by the loop below.
        input.setPartValue("servType", ELAN);
        input.setPartValue("servIndex", serviceIndex + "");
        input.setPartValue("vuniId", "0");
        // The clone goes into the list given to sendCommand, and the reply is read back from
        // element 0 of that same list.
        uniPortList.add(oper.clone());
        TENECommMgr.getInstance().sendCommand(neid, uniPortList, TIME_OUT);
        
        Operation tmpOper = (Operation)uniPortList.get(0);
        uniPortList.clear();
        Output[] outputArr = tmpOper.getOutput();
        int len = outputArr.length;
        Output output = null;
        for (int i = 0; i < len; i++)
        {
            output = outputArr[i];
            // Only outputs whose first fault code is "0" produce names; the rest are skipped.
            if (output.getFault()[0].getCode().equals("0"))
            {
                int slotid = Integer.parseInt(output.getPartValue("slotid"));
                int boardType = configurationData.getBoardType(neid, slotid);
                String boardName = configurationData.getBoardTypeName(neid,
                        boardType);
                StringBuffer portAllName = new StringBuffer();
                // Names take the form slot-board-[subslot-subboard-]port; for slot 3, board name
                // B, subslot 255 and port name P the result is "3-B-P".
                portAllName.append(slotid).append("-").append(boardName)
                        .append("-");
                int subslotid = Integer.parseInt(output.getPartValue("subslotid"));
                // A subslot of 255 leaves out the sub-board segment.
                if (255 != subslotid)
                {
                    int subboardType = configurationData.getSubboardType(neid,
                            slotid, subslotid);
                    String subboardName = configurationData.getBoardTypeName(neid,
                            subboardType);
                    portAllName.append(subslotid).append("-")
                            .append(subboardName).append("-");
                }
                int port = Integer.parseInt(output.getPartValue("port"));
                String portName = configurationData.getPortName(neid, slotid,
                        boardType, port);
                portAllName.append(portName);
                String vuniId = output.getPartValue("vuniId");
                // An entry from a later service overwrites an earlier one with the same vuniId.
                uniPortNameMap.put(vuniId, portAllName.toString());
            }
        }
    }
    
    /**
     * <p>功能描述: 根据ethserviceIndex下发命令NSCMD_SERVICE_GET_EVNNI获取业务NNI端口名字</p>
     * <p>功能说明: 根据ethserviceIndex下发命令NSCMD_SERVICE_GET_EVNNI获取业务NNI端口名字</p>
     */
    private void getNniPortName(String serviceIndex)
    {
        TEConfigurationDataMgr configurationData = TEConfigurationDataMgr.getInstance();
        if (null == definitions)
        {
            try
            {
                definitions = TECreateObjectFactory.parseQxDesFile(neid);
            }
            catch (Exception e)
            {
                TELogFactory.getNormalLogger().error("getOperation fail!", e);
                return;
            }
        }
        ArrayList uniPortList = new ArrayList();
        Operation oper = definitions.getOperation("NSCMD_SERVICE_GET_EVNNI");
        if (null == oper)
        {
            return;
        }
        Input input = oper.getInput();
        input.setPartValue("servType", ELAN);
        input.setPartValue("servIndex", serviceIndex + "");
        // The request has the same shape as the UNI query, but uses the NNI command and vnniId 0.
        input.setPartValue("vnniId", "0");
        uniPortList.add(oper.clone());
        TENECommMgr.getInstance().sendCommand(neid, uniPortList, TIME_OUT);
        
        Operation tmpOper = (Operation)uniPortList.get(0);
        uniPortList.clear();
        Output[] outputArr = tmpOper.getOutput();
        int len = outputArr.length;
        Output output = null;
        for (int i = 0; i < len; i++)
        {
            output = outputArr[i];
            if (output.getFault()[0].getCode().equals("0"))
            {
                StringBuffer portAllName = new StringBuffer();
                String vnniId = output.getPartValue("vnniId");
                int carrierType = Integer.parseInt(output.getPartValue("carrierType"));
                // carrierType values 1, 4 and 3 equal the PW, QINQ and PORT constants; any other
                // value leaves portAllName empty, and an empty name is stored.
                if (1 == carrierType)
                {
                    //查询PWID
                    int pwIndex = Integer.parseInt(output.getPartValue("port"));
                    String pwID = getPWID(pwIndex);
                    // PW carriers are named from the PW ID read from the NE, giving just "PW-"
                    // when getPWID finds none.
                    portAllName.append("PW-").append(pwID);
                }
                
                if (4 == carrierType)
                {
                   //QINQ
                	int QINQIndex = Integer.parseInt(output.getPartValue("port"));
                    // QinQ carriers use the port value directly, so port 12 gives "QinQ-12".
                    portAllName.append("QinQ-").append(QINQIndex);
                }
                
                if (3 == carrierType)
                {
                    //端口
                	int slotid = Integer.parseInt(output.getPartValue("slotid"));
                    int boardType = configurationData.getBoardType(neid, slotid);
                    String boardName = configurationData.getBoardTypeName(neid,
                            boardType);
                    // Port carriers use the same slot-board-[subslot-subboard-]port naming as UNI
                    // ports.
                    portAllName.append((slotid)).append("-").append(boardName).append("-");
                    int subslotid = Integer.parseInt(output.getPartValue("subslotid"));
                    if (255 != subslotid)
                    {
                        int subboardType = configurationData.getSubboardType(neid,
                                slotid, subslotid);
                        String subboardName = configurationData.getBoardTypeName(neid,
                                subboardType);
                        portAllName.append(subslotid).append("-")
                                .append(subboardName).append("-");
                    }
                    int port = Integer.parseInt(output.getPartValue("port"));
                    String portName = configurationData.getPortName(neid, slotid,
                            boardType, port);
                    portAllName.append(portName);
                }
                // The name is stored even when empty, keyed by vnniId text so that handleMessage
                // can match it against the decimal port ID.
                nniPortNameMap.put(vnniId, portAllName.toString());
            }
        }
    }
    
    /**
     * Sends one PW query for the given index and returns the pwId of the last successful output,
     * or an empty string when the command is unknown or no output succeeds.
     */
    private String getPWID(int pwIndex)
    {
        String pwID = "";
        List pwIDList = new ArrayList();
        // Unlike the name lookups, this gets the operation from TECreateObjectFactory.getOperation
        // instead of the cached definitions.
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_GET_PW");
        if (null == oper)
        {
            return pwID;
        }
        Input input = oper.getInput();
        input.setPartValue("pwIndex", pwIndex + "");
        pwIDList.add(oper.clone());
        TENECommMgr.getInstance().sendCommand(neid, pwIDList, TIME_OUT);
        
        Operation tmpOper = (Operation)pwIDList.get(0);
        pwIDList.clear();
        Output[] outputArr = tmpOper.getOutput();
        int len = outputArr.length;
        Output output = null;
        for (int i = 0; i < len; i++)
        {
            output = outputArr[i];
            if (output.getFault()[0].getCode().equals("0"))
            {
                pwID = output.getPartValue("pwId");
            }
        }
        return pwID;
    }
}
