/*
 * Turns the route records a network element returns for a snooping route query into one table row
 * per port, and names each port through extra queries to the same element. handleMessage decodes
 * the packed portData bytes of each record. When it meets a port of a service not yet looked up,
 * it calls getNemgrPtnUniPortName or getNemgrPtnNniPortName. These send an ELAN query and, when
 * the element supports it, an ETREE query, then fill a map from port index to display name. NNI
 * entries carried on a PW need one more request, getPWID, to get the PW ID. The name maps, the
 * service index each map belongs to and the parsed definitions are instance state kept between
 * calls, so all rows of one service share one lookup.
 */
package com.huawei.nglct.nemgr.ptn.snooping;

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
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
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
import java.util.List;

/**
 * 路由信息查询业务逻辑类
 */
public class TESnoopingQueryRouteBean extends TENEExplorerBean
{
    
    /**
     * Protocol definitions for the element, parsed by the first name lookup that finds this field
     * null and reused by every later UNI and NNI lookup on this bean.
     */
    private Definitions definitions = null;
    
    /**
     * servType values sent in the service queries: every lookup sends ELAN, and sends ETREE only
     * when the element reports the TE_ATTR_SUPPORT_IGMPV3_ETREE attribute.
     */
    private static final String ELAN = "2";
    
    private static final String ETREE = "3";
    
    /**
     * Maps a UNI port index, as decimal text, to its display name. Keys come from the vuniId reply
     * field and are looked up with the decoded portID, so an index with no matching reply gives a
     * null portID param.
     */
    private HashMap uniPortNameMap = new HashMap();
    
    /**
     * Same for NNI ports, keyed by vnniId; a carrier type other than PW, QinQ or port maps to an
     * empty name.
     */
    private HashMap nniPortNameMap = new HashMap();
    
    /**
     * carrierType codes in the NNI reply that choose how the NNI name is built; each is compared
     * separately, so a type matching none of them leaves the name empty.
     */
    private static final int PW = 1;
    
    private static final int QINQ = 4;
    
    private static final int PORT = 3;
    
    /**
     * portType code in a decoded port record that selects the UNI map; every other value is looked
     * up as NNI.
     */
    private static final int UNI = 1;
    
    /**
     * 设置UNI端口查询标志
     */
    private boolean queryUNI = false;
    
    /**
     * 设置NNI端口查询标志
     */
    private boolean queryNNI = false;
    
    /**
     * 已查询UNI端口的业务索引
     */
    private String uniServiceIndex = null;
    
    /**
     * 已查询NNI端口的业务索引
     */
    private String nniServiceIndex = null;
    
    /**
     * Turns decoded creation times into display text; it is fetched for the element at the start
     * of each handleMessage call, before any row is decoded.
     */
    private TimeZoneDateBean TimeProccessor = null;
    
    public TESnoopingQueryRouteBean()
    {
        super();
        // TIME_OUT is inherited and is the timeout passed with every sendCommand issued by the
        // lookups in this class.
        TIME_OUT = 40;
    }
    
    /**
     * 解析网元返回的路由数据，将每条记录中的端口数据拆分为单独的行
     * @param neid
     *            网元ID
     * @param operationList
     *            网元返回的请求列表
     * @param subfunc
     *            子特性
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc)
    {
        // 将返回结果转换为datainterface
        outputData = TEDataConverter.convertToDatainterface(neid,
                subfunc,
                operationList);
        TimeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
        // 判断是否成功
        int errorCode = Integer.parseInt(outputData.getErrorMessage()
                .getErrorcode());
        // An error code of 2 ends processing here and leaves outputData as converted, with its
        // rows unsplit; any other code goes on to split the rows. A non-numeric code makes
        // parseInt throw.
        if (2 == errorCode)
        {
            return;
        }
        
        BussinessParams bp = outputData.getBussinessParams();
        
        // Collects the per-port rows of all records, so the original rows are replaced only after
        // every record is decoded.
        ArrayList tmpRowParamList = new ArrayList();
        
        RowParams row = null;
        RowParams portRow = null;
        Param param = null;
        Param param2 = null;
        String portData = null;
        int rowParamNum = -1;
        // Reused for each port's time string and emptied at the start of each port.
        StringBuffer buf = new StringBuffer();
        
        RowParams[] rows = bp.getRowParams();
        for (int i = 0; i < rows.length; i++)
        {
            row = rows[i];
            
            // 取出indexID
            param = row.getParam("indexID");
            
            // 取出vlanID
            param2 = row.getParam("vlanID");
            
            // 取出portNum
            rowParamNum = Integer.parseInt(row.getParam("portNum").getValue());
            
            // 取出portData
            portData = row.getParam("portData").getValue();
            // portNum sets how many port records are read from these bytes, so the bytes must hold
            // at least portNum 24-byte records.
            byte[] portDataArray = portData.getBytes();
            // Each port record takes 24 bytes: portType 2, portID 4, portState 2, seven 2-byte
            // time fields 14 and the remaining age 2. m restarts at 0 for each record, so its
            // second port starts at byte 24 and its third at 48.
            int m = 0;
            for (int j = 0; j < rowParamNum; j++)
            {
                buf.delete(0, buf.length());
                portRow = new RowParams();
                
                // Every split row carries the record's indexID and vlanID params, so rows from one
                // record share the same key values.
                portRow.addParam(param); // key
                portRow.addParam(param2); // key
                
                int portType = IOStreamConvertor.readPositiveShort(portDataArray,
                        m);
                m = m + 2;
                portRow.addParam("portType", String.valueOf(portType));
                
                int portID = IOStreamConvertor.readPositiveInt(portDataArray, m);
                m = m + 4;
                
                if (UNI == portType)
                {
                    // The UNI name map is filled again whenever the row's indexID differs from the
                    // service last queried; rows of the same service reuse the map.
                    if (!queryUNI || !uniServiceIndex.equals(String.valueOf(param.getValue())))
                    {
                        queryUNI = true;
                        uniServiceIndex = String.valueOf(param.getValue());
                        uniPortNameMap.clear();
                        getNemgrPtnUniPortName(param.getValue());
                    }
                    // The lookup key is the decimal text of portID, so portID 17 reads key "17".
                    // interfaceIndex keeps the raw number even when no name is found.
                    portRow.addParam("portID",
                            (String) uniPortNameMap.get(String.valueOf(portID)));
                    portRow.addParam("interfaceIndex", portID + "");
                    
                }
                else
                {
                    // The same happens for NNI ports, per service. Any portType other than UNI is
                    // looked up as NNI.
                    if (!queryNNI || !nniServiceIndex.equals(String.valueOf(param.getValue())))
                    {
                        queryNNI = true;
                        nniServiceIndex = String.valueOf(param.getValue());
                        nniPortNameMap.clear();
                        getNemgrPtnNniPortName(param.getValue());
                    }
                    portRow.addParam("portID",
                            (String) nniPortNameMap.get(String.valueOf(portID)));
                    portRow.addParam("interfaceIndex", portID + "");
                }
                
                int portState = IOStreamConvertor.readPositiveShort(portDataArray,
                        m);
                m = m + 2;
                portRow.addParam("portState", String.valueOf(portState));
                
                // The year field is stored as an offset from 1990, so a raw value n becomes n +
                // 1990; the other time fields are used as read.
                int year = IOStreamConvertor.readPositiveShort(portDataArray, m) + 1990;
                m = m + 2;
                int month = IOStreamConvertor.readPositiveShort(portDataArray,
                        m);
                m = m + 2;
                int day = IOStreamConvertor.readPositiveShort(portDataArray, m);
                m = m + 2;
                int hour = IOStreamConvertor.readPositiveShort(portDataArray,
                        m);
                m = m + 2;
                int minute = IOStreamConvertor.readPositiveShort(portDataArray,
                        m);
                m = m + 2;
                int second = IOStreamConvertor.readPositiveShort(portDataArray,
                        m);
                m = m + 2;
                int centiSec = IOStreamConvertor.readPositiveShort(portDataArray,
                        m);
                m = m + 2;
                
                // Builds "year-month-day hour:minute:second:centiSec" without zero padding, so
                // minute 5 appends 5, not 05. TEDateUtils.strToCalendar has to accept this form
                // for createTime to be filled.
                buf.append(year).append('-').append(month).append('-').append(day).append(" ");
                buf.append(hour).append(':').append(minute).append(':').append(second).append(':').append(centiSec);
                Calendar time = TEDateUtils.strToCalendar(buf.toString());
                portRow.addParam("createTime", TimeProccessor.calendarToTime(time));
                
                int rtTime = IOStreamConvertor.readPositiveShort(portDataArray,
                        m);
                m = m + 2;
                // The remaining age is passed through as the raw number read from the bytes.
                portRow.addParam("remainRTAgeTime", String.valueOf(rtTime));
                
                tmpRowParamList.add(portRow);
                
            }
        }
        // The original records are dropped and replaced by the split rows in decode order, so a
        // record with portNum 0 leaves no row at all.
        bp.clearRowParams();
        int size = tmpRowParamList.size();
        for (int i = 0; i < size; i++)
        {
            bp.addRowParams((RowParams) tmpRowParamList.get(i));
        }
    }
    
    /**
     * 获取ETH服务的UNI端口的信息
     * 
     * @param serviceIndex
     *            业务索引
     */
    private void getNemgrPtnUniPortName(String serviceIndex)
    {
        // 提取网元配置信息管理类
        TEConfigurationDataMgr configurationData = TEConfigurationDataMgr.getInstance();
        
        // Definitions are parsed once and cached in the field. On failure the method returns with
        // the map left empty, because handleMessage cleared it. queryUNI is already true, so every
        // UNI port of this service then gets a null name without a retry.
        if (null == definitions)
        {
            try
            {
                definitions = TECreateObjectFactory.parseQxDesFile(neid);
            }
            catch (Exception e)
            {
                TELogFactory.getNormalLogger()
                        .error("getOperation fail!",
                                e);
                return;
            }
        }
        
        // 提取ETH服务UNI端口请求
        // 应用于存放对应请求所需的ID，防止ID在参数中被覆盖的问题。
        ArrayList nemgrPtnUniPortList = new ArrayList();
        
        // If the element defines no UNI query, the method returns and the cleared map stays empty.
        Operation oper = definitions.getOperation("NSCMD_SERVICE_GET_ETHVUNI");
        if (null == oper)
        {
            return;
        }
        
        Input input = oper.getInput();
        
        // 将ELAN和ETREE分别查询一次
        input.setPartValue("servType", ELAN);
        input.setPartValue("servIndex", serviceIndex + "");
        // vuniId 0 goes out in the request, while each reply carries its own vuniId, which becomes
        // the map key.
        input.setPartValue("vuniId", "0");
        // clone请求，以防被覆盖
        nemgrPtnUniPortList.add(oper.clone());
        if (TESpecialAttrMgr.getInstance()
                .isNESupport(neid,
                        "TE_FUNC_IGMPSNOOPING",
                        "TE_ATTR_SUPPORT_IGMPV3_ETREE"))
        {
            // The same operation's input is fetched again and set to ETREE before the second
            // clone, so the list holds an ELAN request followed by an ETREE one.
            Input input2 = oper.getInput();
            input2.setPartValue("servType", ETREE);
            input2.setPartValue("servIndex", serviceIndex + "");
            input2.setPartValue("vuniId", "0");
            nemgrPtnUniPortList.add(oper.clone());
        }
        
        // 发出请求
        TENECommMgr.getInstance().sendCommand(neid,
                nemgrPtnUniPortList,
                TIME_OUT);
        
        // 处理返回参数
        int size = nemgrPtnUniPortList.size();
        // Replies to both requests fill the same map, so if ELAN and ETREE return the same vuniId,
        // the later ETREE entry wins.
        for (int index = 0; index < size; index++)
        {
            Operation tmpOper = (Operation) nemgrPtnUniPortList.get(index);
            Output[] outputArr = tmpOper.getOutput();
            int len = outputArr.length;
            for (int i = 0; i < len; i++)
            {
                // An output whose first fault code is not "0" is skipped and adds nothing to the
                // map.
                Output nemgrPtnOutput = outputArr[i];
                // 0代表成功
                if (nemgrPtnOutput.getFault()[0].getCode()
                        .equals("0"))
                {
                    // 槽位号
                    int slotid = Integer.parseInt(nemgrPtnOutput.getPartValue("slotid"));
                    int boardType = configurationData.getBoardType(neid, slotid);
                    String boardName = configurationData.getBoardTypeName(neid,
                            boardType);
                    // The name is slot-boardName-, then subslot-subboardName- when a subslot is
                    // present, then the port name. For example, slot 3 with subslotid 255 gives
                    // "3-", the board name, "-" and the port name.
                    StringBuffer portAllName = new StringBuffer();
                    portAllName.append(slotid)
                            .append("-")
                            .append(boardName)
                            .append("-");
                    // 子槽位号
                    int subslotid = Integer.parseInt(nemgrPtnOutput.getPartValue("subslotid"));
                    // subslotid 255 is the value that leaves the subboard part out of the name.
                    if (255 != subslotid)
                    {
                        int subboardType = configurationData.getSubboardType(neid,
                                slotid,
                                subslotid);
                        String subboardName = configurationData.getBoardTypeName(neid,
                                subboardType);
                        portAllName.append(subslotid)
                                .append("-")
                                .append(subboardName)
                                .append("-");
                    }
                    // 板卡端口
                    int port = Integer.parseInt(nemgrPtnOutput.getPartValue("port"));
                    String portName = configurationData.getPortName(neid,
                            slotid,
                            boardType,
                            port);
                    portAllName.append(portName);
                    // 业务索引（用于映射）
                    String vuniId = nemgrPtnOutput.getPartValue("vuniId");
                    uniPortNameMap.put(vuniId, portAllName.toString());
                }
            }
        }
        nemgrPtnUniPortList.clear();
    }
    
    /**
     * 获取ETH服务的NNI端口的信息
     * 
     * @param serviceIndex
     *            业务索引
     */
    private void getNemgrPtnNniPortName(String serviceIndex)
    {
        // 提取网元配置信息管理类
        TEConfigurationDataMgr configurationData = TEConfigurationDataMgr.getInstance();
        
        // Same one-time parse as the UNI lookup; on failure nniPortNameMap stays empty for this
        // service and queryNNI stays set.
        if (null == definitions)
        {
            try
            {
                definitions = TECreateObjectFactory.parseQxDesFile(neid);
            }
            catch (Exception e)
            {
                TELogFactory.getNormalLogger()
                        .error("getOperation fail!",
                                e);
                return;
            }
        }
        
        // 应用于存放对应请求所需的ID，防止ID在参数中被覆盖的问题。
        ArrayList nemgrPtnUniPortList = new ArrayList();
        
        // A missing operation does not end the method here: the ETREE branch asks for it again,
        // and sendCommand is still called even if the list ends up empty.
        Operation oper = definitions.getOperation("NSCMD_SERVICE_GET_EVNNI");
        
        // 将ELAN和ETREE分别查询一次
        if (null != oper)
        {
            Input input = oper.getInput();
            input.setPartValue("servType", ELAN);
            input.setPartValue("servIndex", serviceIndex + "");
            input.setPartValue("vnniId", "0");
            // clone请求，以防被覆盖
            nemgrPtnUniPortList.add(oper.clone());
        }
        if (TESpecialAttrMgr.getInstance()
                .isNESupport(neid,
                        "TE_FUNC_IGMPSNOOPING",
                        "TE_ATTR_SUPPORT_IGMPV3_ETREE"))
        {
            // A second operation object is taken for the ETREE request instead of reusing oper's
            // input.
            Operation oper2 = definitions.getOperation("NSCMD_SERVICE_GET_EVNNI");
            if (null != oper2)
            {
                Input input = oper2.getInput();
                input.setPartValue("servType", ETREE);
                input.setPartValue("servIndex", serviceIndex + "");
                input.setPartValue("vnniId", "0");
                nemgrPtnUniPortList.add(oper2.clone());
            }
        }
        
        // 发出请求
        TENECommMgr.getInstance().sendCommand(neid,
                nemgrPtnUniPortList,
                TIME_OUT);
        
        // 处理返回参数
        int ksize = nemgrPtnUniPortList.size();
        // As for UNI, replies to both requests fill one map, and a repeated vnniId keeps the later
        // entry.
        for (int k = 0; k < ksize; k++)
        {
            Operation tmpOper = (Operation) nemgrPtnUniPortList.get(k);
            Output[] outputArr = tmpOper.getOutput();
            int len = outputArr.length;
            for (int i = 0; i < len; i++)
            {
                Output nemgrPtnOutput = outputArr[i];
                // 端口全名
                StringBuffer portAllName = new StringBuffer();
                // 0代表成功
                if (nemgrPtnOutput.getFault(0)
                        .getCode()
                        .equals("0"))
                {
                    // 业务索引（用于映射）
                    String vnniId = nemgrPtnOutput.getPartValue("vnniId");
                    // 承载类型
                    int carrierType = Integer.parseInt(nemgrPtnOutput.getPartValue("carrierType"));
                    // For a PW carrier, port holds the PW index, which getPWID resolves with one
                    // more request. The name is "PW-" plus the PW ID, or just "PW-" when that
                    // lookup finds nothing.
                    if (PW == carrierType)
                    {
                        long pwIndex = Long.parseLong(nemgrPtnOutput.getPartValue("port"));
                        String pwID = getPWID(pwIndex);
                        portAllName.append("PW-")
                                .append(pwID);
                    }
                    // For a QinQ carrier, port is shown as it is, so port 12 gives "QinQ-12".
                    if (QINQ == carrierType)
                    {
                        long QINQIndex = Long.parseLong(nemgrPtnOutput.getPartValue("port"));
                        portAllName.append("QinQ-")
                                .append(QINQIndex);
                    }
                    // 端口
                    if (PORT == carrierType)
                    {
                        // 槽位号
                        int slotid = Integer.parseInt(nemgrPtnOutput.getPartValue("slotid"));
                        // A port carrier builds the same slot-board-subslot-port name as the UNI
                        // lookup, with 255 again leaving out the subboard part.
                        int boardType = configurationData.getBoardType(neid,
                                slotid);
                        String boardName = configurationData.getBoardTypeName(neid,
                                boardType);
                        portAllName.append(slotid)
                                .append("-")
                                .append(boardName)
                                .append("-");
                        // 子槽位号
                        int subslotid = Integer.parseInt(nemgrPtnOutput.getPartValue("subslotid"));
                        if (255 != subslotid)
                        {
                            int subboardType = configurationData.getSubboardType(neid,
                                    slotid,
                                    subslotid);
                            String subboardName = configurationData.getBoardTypeName(neid,
                                    subboardType);
                            portAllName.append(subslotid)
                                    .append("-")
                                    .append(subboardName)
                                    .append("-");
                        }
                        // 板卡端口
                        int port = Integer.parseInt(nemgrPtnOutput.getPartValue("port"));
                        String portName = configurationData.getPortName(neid,
                                slotid,
                                boardType,
                                port);
                        portAllName.append(portName);
                        
                    }
                    // Stored for every successful output, even when carrierType matched none of
                    // the three codes and the name is empty.
                    nniPortNameMap.put(vnniId, portAllName.toString());
                }
            }
        }
        nemgrPtnUniPortList.clear();
    }
    
    /**
     * Sends one PW query for pwIndex and returns the pwId of the last successful output. It
     * returns an empty string when the operation is not defined or no output succeeds. It is
     * called once per PW-carried NNI entry, and each call is a separate round trip to the element.
     */
    private String getPWID(long pwIndex)
    {
        String pwID = "";
        // 应用于存放对应请求所需的ID，防止ID在参数中被覆盖的问题。
        List pwIDList = new ArrayList();
        
        // 提取PW请求 NSCMD_PTN_MPLS_PW_GET_PW
        
        Operation oper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_PTN_MPLS_PW_GET_PW");
        if (null == oper)
        {
            return pwID;
        }
        Input input = oper.getInput();
        input.setPartValue("pwIndex", pwIndex + "");
        // clone请求，以防被覆盖
        pwIDList.add(oper.clone());
        
        // 发出请求
        TENECommMgr.getInstance().sendCommand(neid, pwIDList, TIME_OUT);
        // 处理返回参数
        Operation tmpOper = (Operation) pwIDList.get(0);
        // Only the first list entry is read, since only one request was added.
        pwIDList.clear();
        Output[] outputArr = tmpOper.getOutput();
        int len = outputArr.length;
        for (int i = 0; i < len; i++)
        {
            Output output = outputArr[i];
            // 0代表成功
            if (output.getFault(0)
                    .getCode()
                    .equals("0"))
            {
                // PW ID
                pwID = output.getPartValue("pwId");
            }
        }
        
        return pwID;
    }
    
}
