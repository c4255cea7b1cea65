/*
 * Builds the free CES board map for one network element. queryMoInfo first loads the element's
 * E1/T1 ports (type 128) and Cpos ports (type 2049) and groups them as slot → port name →
 * position. If the STM extension point exists, it hands that grouping to the extension. Otherwise
 * it reads channel-set timeslot lists, and assembleCesPort turns both maps into one
 * QAsnCesBoardMap per slot, with usage flags derived from timeslot sums. interfaceFdnMap is
 * instance state: queryPortChannel fills it and getUniResID reads it, so it is cleared at the
 * start of every query and must be filled before the ports are assembled.
 */
package com.huawei.vmf.adapter.ifm.business.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnCesBoardMap;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnCesBoardMapList;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnCesHighChannel;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnCesLowChannel;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnCesPortMap;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnGetCesFreeBoardMapReq;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnGetCesFreeBoardMapRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.ifm.task.IQQueryCesFreeBoardMapTaskExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQQueryTask;
import com.huawei.vmf.adapter.fservice.ifm.model.ChannelSet;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.adapter.ifm.dao.InterfaceDao;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class QQueryCesFreeBoardMapTask
    extends AbstractQQueryTask<QAsnGetCesFreeBoardMapReq, QAsnGetCesFreeBoardMapRsp>
{
    /**
     * Target sum of timeslot numbers that marks a channel or port as fully used; a list of "1-31"
     * adds 1+2+…+31 = 496.
     */
    private int CHANNEL_SLOT_SUM = 496;
    /**
     * Flag values written to the isUsed fields of ports and channels.
     */
    private int HAS_USED = 1;
    /**
     * Port name → FDN, filled by queryPortChannel for every matching interface and read by
     * getUniResID.
     */
    private HashMap<String, String> interfaceFdnMap = new HashMap<>();
    private Logger logger = LoggerFactory.getLogger(QQueryCesFreeBoardMapTask.class);
    private int NOT_USED = 0;
    /**
     * Level codes returned by getPortLevel; assembleCesPort branches on the two VC values and
     * treats everything else as a plain E1/T1 port.
     */
    private int PORT_LEVEL_VC3 = 12;
    private int PROT_LEVEL_E1 = 1;
    private int PROT_LEVEL_T1 = 3;
    private int PROT_LEVEL_VC4 = 11;
    
    /**
     * Builds the port's resource ID from the FDN that interfaceFdnMap holds for the port name
     * decoded from asnCesPort.portName, so portName must be set first. A name with no entry (for
     * example in the extension branch, where the map stays empty) yields an empty FDN, and the MOC
     * is derived from whatever FDN was found.
     */
    public QAsnUniResID getUniResID(Integer iDevID, QAsnCesPortMap asnCesPort)
    {
        String fdn = "";
        if (interfaceFdnMap.containsKey(StringUtil.globalString(asnCesPort.portName)))
        {
            fdn = interfaceFdnMap.get(StringUtil.globalString(asnCesPort.portName));
            
        }
        
        QAsnUniResID asn = new QAsnUniResID();
        asn.strFDN = StringUtil.globalByte(fdn);
        asn.strMOC = StringUtil.globalByte(FDNUtil.getFdnType(fdn));
        asn.neID = iDevID;
        
        return asn;
    }
    
    /**
     * Routes the error into the response's result field through the base-class overload.
     */
    @Override
    protected void handleErrorResult(VMFException e, QAsnGetCesFreeBoardMapRsp rsp)
    {
        handleErrorResult(e, rsp.result);
    }
    
    /**
     * Initialises only the result field; setQueryResults later replaces it on success.
     */
    @Override
    protected void initRspResult(QAsnGetCesFreeBoardMapRsp rsp)
    {
        initRspResult(rsp.result);
    }
    
    /**
     * Returns an empty list for an empty input without touching the DAO; otherwise queries by the
     * devID field of the sample objects, using the runtime class of the first sample as the entity
     * type.
     */
    protected Collection<ChannelSet> queryChannelSetMoInfos(List<ChannelSet> moIndexes)
        throws VMFException
    {
        if (CollectionUtils.isEmpty(moIndexes))
        {
            return Collections.emptyList();
        }
        
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        
        Class<ChannelSet> clazz =
            (Class<ChannelSet>)moIndexes.iterator()
                .next()
                .getClass();
        
        return dao.queryByFields(clazz, new String[] {"devID"}, moIndexes, false);
    }
    
    @Override
    protected Collection<?> queryMoInfo(QAsnGetCesFreeBoardMapReq req, QAsnGetCesFreeBoardMapRsp rsp, Task task)
        throws VMFException
    {
        // Clearing the shared FDN map keeps entries from an earlier query on this instance out of
        // getUniResID.
        int neID = req.neID;
        interfaceFdnMap.clear();
        //第一个map存的是key(slotID),第二个存的是接口名称,接口索引
        HashMap<Integer, HashMap<String, Integer>> mapSlotPort = new HashMap<>();
        // Slot map is filled in both branches; only the non-extension branch also gathers channel
        // data.
        queryCesPort(neID, mapSlotPort);
        QAsnCesBoardMapList cesBoardLst = new QAsnCesBoardMapList();
        // With the extension present, the board list is built by the extension from the slot map
        // alone; if the service lookup returns null, the list is returned empty.
        if (InterfaceUtil.isHasStmPortExtPoint())
        {
            IQQueryCesFreeBoardMapTaskExtPoint stmPortTranslatorExtPoint =
                (IQQueryCesFreeBoardMapTaskExtPoint)ExtendPointServiceMgr.getInstance()
                    .getExtendPoitService(IQQueryCesFreeBoardMapTaskExtPoint.class);
            if (null != stmPortTranslatorExtPoint)
            {
                stmPortTranslatorExtPoint.makeBoardMapList(neID, mapSlotPort, cesBoardLst);
            }
        }
        else
        {
            //key1:接口名称 key2:通道号 value:时隙列表
            HashMap<String, HashMap<Integer, String>> mapPortChannel = new HashMap<>();
            queryPortChannel(neID, mapPortChannel);
            assembleCesPort(neID, mapSlotPort, mapPortChannel, cesBoardLst);
        }
        
        // The board list itself is the result collection; setQueryResults copies its items into
        // freeBoardList.
        return cesBoardLst;
    }
    
    /**
     * Same pattern as queryChannelSetMoInfos, but looks ports up by their keys instead of by
     * devID.
     */
    protected Collection<Port> queryMoInfos(List<Port> moIndexes)
        throws VMFException
    {
        if (CollectionUtils.isEmpty(moIndexes))
        {
            return Collections.emptyList();
        }
        
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        
        Class<Port> clazz =
            (Class<Port>)moIndexes.iterator()
                .next()
                .getClass();
        
        return dao.queryByKey(clazz, moIndexes, false);
    }
    
    @Override
    protected void setQueryResults(Collection<?> queryAsns, QAsnGetCesFreeBoardMapRsp rsp)
    {
        // Results are always reported as a free-board list, not a single board.
        rsp.isBoard = 0;
        rsp.freeBoardList.addAll(queryAsns);
        
        // Success result with an empty error list, overwriting what initRspResult set.
        QAsnErrInfoReturn singleReturn = new QAsnErrInfoReturn();
        singleReturn.result = 0;
        singleReturn.errList = new QAsnErrInfoList();
        
        rsp.result = singleReturn;
    }
    
    /**
     * Creates one board entry per slot and one port entry per non-empty port name, then picks the
     * port's level and fills usage either from the Cpos path (63 low channels) or the E1/T1 path
     * (one port-level flag). Nothing is added when the slot map is null or empty.
     */
    private void assembleCesPort(int iDevID, HashMap<Integer, HashMap<String, Integer>> mapPortID,
        HashMap<String, HashMap<Integer, String>> mapPortChannel, QAsnCesBoardMapList cesBoardLst)
    {
        if ((null == mapPortID) || (true == mapPortID.isEmpty()))
        {
            return;
        }
        
        // Read by getPortLevel to tell VC4 from VC3 Cpos ports and by the VC4 branch for the used
        // flag.
        HashMap<String, Integer> mapCpos2Vc4 = new HashMap<>();
        //槽位号
        Integer itMapPort = null;
        //该槽位下的端口名称及对应的端口位置
        HashMap<String, Integer> itPortNum = null;
        
        for (Map.Entry<Integer, HashMap<String, Integer>> entry : mapPortID.entrySet())
        {
            itMapPort = entry.getKey();
            itPortNum = entry.getValue();
            
            QAsnCesBoardMap asnCesBoardMap = new QAsnCesBoardMap();
            // Board is added to the list before its fields are set; later writes still show up
            // because the same object is referenced.
            cesBoardLst.add(asnCesBoardMap);
            
            asnCesBoardMap.neID = iDevID;
            asnCesBoardMap.slotID = itMapPort;
            // Board type name is sent as an empty byte array.
            asnCesBoardMap.boardTypeName = "".getBytes(StandardCharsets.UTF_8);
            
            for (Map.Entry<String, Integer> entryPort : itPortNum.entrySet())
            {
                String portName = entryPort.getKey();
                Integer portNum = entryPort.getValue();
                
                // Ports without a name are skipped, so a slot can end up with an empty port list.
                if (StringUtils.isEmpty(portName))
                {
                    continue;
                }
                
                QAsnCesPortMap asnCesPort = new QAsnCesPortMap();
                asnCesBoardMap.portList.add(asnCesPort);
                
                asnCesPort.portID = portNum;
                asnCesPort.portName = StringUtil.globalByte(portName);
                // Must follow the portName assignment, because getUniResID reads the name from
                // asnCesPort.
                asnCesPort.portIndex = getUniResID(iDevID, asnCesPort);
                asnCesPort.portLevel = getPortLevel(portName, mapCpos2Vc4);
                // Channelised VC3 Cpos port: the port itself is reported free and dealCposData
                // decides usage per low channel.
                if (PORT_LEVEL_VC3 == asnCesPort.portLevel)
                {
                    //VC3
                    asnCesPort.isUsed = NOT_USED;
                    asnCesPort.isChannelized = 1;
                    asnCesPort.tuOrLU = NOT_USED;
                    
                    dealCposData(portName, mapPortChannel, asnCesPort);
                }
                else if (PROT_LEVEL_VC4 == asnCesPort.portLevel)
                {
                    //VC4
                    asnCesPort.isUsed = NOT_USED;
                    // A VC4 port is used when its map value is 1; otherwise it gets one free high
                    // channel with ID 1 and no low channels.
                    asnCesPort.tuOrLU = 0;
                    
                    //存在且值为1则表示已使用
                    if (true == mapCpos2Vc4.containsKey(portName) && 1 == mapCpos2Vc4.get(portName).intValue())
                    {
                        asnCesPort.isUsed = HAS_USED;
                    }
                    else
                    {
                        QAsnCesHighChannel asnHigChannel = new QAsnCesHighChannel();
                        asnCesPort.channelList.add(asnHigChannel);
                        
                        asnHigChannel.highChannelID = 1;
                        asnHigChannel.isUsed = NOT_USED;
                    }
                }
                else
                {
                    // E1/T1 ports are unchannelised; dealDs1Data sets the port-level isUsed from
                    // its timeslot list.
                    asnCesPort.isChannelized = 0;
                    asnCesPort.tuOrLU = 1;
                    
                    dealDs1Data(portName, mapPortChannel, asnCesPort);
                }
            }
        }
    }
    
    /**
     * Adds every integer from the first to the end value inclusive to the running sum; "17-31"
     * adds 17+…+31 = 360. A reversed range such as 31-17 adds nothing. The MAX_VALUE bound stops
     * iValue++ from wrapping when the end value is Integer.MAX_VALUE.
     */
    private int calculateSloLst(int iSumSlotLst, int iFisrtValue, int iEndValue)
    {
        if (iFisrtValue > iEndValue)
        {
            return iSumSlotLst;
        }
        
        for (int iValue = iFisrtValue; (iValue <= iEndValue) && (iValue < Integer.MAX_VALUE); iValue++)
        {
            iSumSlotLst += iValue;
        }
        
        return iSumSlotLst;
    }
    
    //TimeslotList: 17-31,33,36-47     23-49  17-31  33  36-47
    private Boolean completeUsedSlotLst(String strSlotLst)
    {
        // Sums every timeslot named in a comma-separated list of single values and ranges and
        // reports true only when the sum is exactly 496. For example, "1-31" gives 496 and is
        // full. "17-31,33,36-47" gives 360 + 33 + 498 = 891, which is not full. A null or empty
        // list counts as not full.
        int iSumSlotLst = 0;
        //空时隙列表视为未完全使用
        if (null == strSlotLst || true == strSlotLst.isEmpty())
        {
            return false;
        }
        
        String strTmpLst = strSlotLst;
        
        // The loop ends when the remaining text holds neither "-" nor ",", or after a final range;
        // each pass consumes one range or one item.
        while (true)
        {
            int iLinePos = 0;
            int iDotPos = 0;
            int iFisrtValue = 0;
            int iEndValue = 0;
            
            //没有"-"和","
            if (strTmpLst.indexOf("-") < 0 && strTmpLst.indexOf(",") < 0)
            {
                // Last item without any separator, such as "33" alone, is a single value that ends
                // the parse.
                iSumSlotLst += StringUtil.getInteger(strTmpLst)
                    .intValue();
                break;
            }
            iLinePos = strTmpLst.indexOf("-");
            iDotPos = strTmpLst.indexOf(",");
            // A dash after the first comma belongs to a later item, so the current item is read as
            // a single value; in "33,36-47" the dash at index 5 lies past the comma at index 2.
            if (iDotPos >= 0 && iLinePos > iDotPos)
            {
                iLinePos = -1;
            }
            if (iLinePos >= 0)
            {
                iFisrtValue += StringUtil.getInteger(strTmpLst.substring(0, iLinePos))
                    .intValue();
                strTmpLst = strTmpLst.substring(iLinePos + 1);
            }
            // Comma position is looked up again because the text may have been shortened past the
            // dash.
            iDotPos = strTmpLst.indexOf(",");
            if (iDotPos >= 0)
            {
                iEndValue = StringUtil.getInteger(strTmpLst.substring(0, iDotPos));
                strTmpLst = strTmpLst.substring(iDotPos + 1);
            }
            else
            {
                // No comma left, so the rest of the text is the last value or range end.
                iEndValue = StringUtil.getInteger(strTmpLst);
            }
            
            if (iLinePos >= 0)
            {
                iSumSlotLst = calculateSloLst(iSumSlotLst, iFisrtValue, iEndValue);
            }
            else
            {
                iSumSlotLst += iEndValue;
            }
            
            // Stops after the final item; otherwise the loop goes on with the text after the
            // comma.
            if (iDotPos < 0)
            {
                break;
            }
        }
        
        //时隙求和等于满值时表示已完全使用
        if (CHANNEL_SLOT_SUM == iSumSlotLst)
        {
            return true;
        }
        return false;
    }
    
    /**
     * 处理Cpos类型的接口通道信息
     */
    private void dealCposData(String strIfName, HashMap<String, HashMap<Integer, String>> mapPortChannel,
        QAsnCesPortMap asnCesPortMap)
    {
        // Always adds one high channel with ID 1, marked used. If the channel map is null, nothing
        // more is added. Otherwise low channels 1 to 63 are added in order, and a channel counts
        // as used only when its timeslot list is full. A port with no channel data gets all 63 low
        // channels marked free.
        QAsnCesHighChannel asnHigChannel = new QAsnCesHighChannel();
        asnCesPortMap.channelList.add(asnHigChannel);

        asnHigChannel.highChannelID = 1;
        asnHigChannel.isUsed = 1;

        if (null == mapPortChannel)
        {
            return;
        }
        
        //处理Map顺序 但通道在MIB中无明确顺序 所以只要给默认吧  按顺序处理
        HashMap<Integer, String> itChannel = null;
        if (mapPortChannel.containsKey(strIfName))
        {
            itChannel = mapPortChannel.get(strIfName);
            for (int iChannel = 1; iChannel <= 63; iChannel++)
            {
                QAsnCesLowChannel asnLowChannel = new QAsnCesLowChannel();
                asnHigChannel.lowChannelList.add(asnLowChannel);

                asnLowChannel.lowChannelID = iChannel;
                if (true == itChannel.containsKey(iChannel))
                {
                    if (completeUsedSlotLst(itChannel.get(iChannel)))
                    {
                        asnLowChannel.isUsed = HAS_USED;
                    }
                    else
                    {
                        asnLowChannel.isUsed = NOT_USED;
                    }
                }
                else
                {
                    asnLowChannel.isUsed = NOT_USED;
                }
            }
        }
        else
        {

            for (int iChannel = 1; iChannel <= 63; iChannel++)
            {
                QAsnCesLowChannel asnLowChannel = new QAsnCesLowChannel();
                asnHigChannel.lowChannelList.add(asnLowChannel);

                asnLowChannel.lowChannelID = iChannel;
                asnLowChannel.isUsed = NOT_USED;
            }
        }
    }

    /**
     * Decides the port-level used flag for an E1/T1 port from the timeslot list of the first
     * channel in its map. A port missing from the map is free; a port whose channel map is empty
     * gets no isUsed assignment here. The map is dereferenced without a null check, and
     * assembleCesPort always passes the non-null map created in queryMoInfo.
     */
    private void dealDs1Data(String strIfName, HashMap<String, HashMap<Integer, String>> mapPortChannel,
        QAsnCesPortMap asnCesPortMap)
    {
        //mapPortChannel  key是Port名称，对应的值是通道号/时隙列表
        HashMap<Integer, String> itChannel = null;
        if (mapPortChannel.containsKey(strIfName))
        {
            itChannel = mapPortChannel.get(strIfName);
            //E1类型接口是有唯一的一个通道号
            if (itChannel.size() > 0)
            {
                //非Cpos类型确定IsUsed时,时隙列表求和等于满值表示完全使用了
                if (completeUsedSlotLst(itChannel.entrySet()
                    .iterator()
                    .next()
                    .getValue()))
                {
                    asnCesPortMap.isUsed = HAS_USED;
                }
                else
                {
                    asnCesPortMap.isUsed = NOT_USED;
                }
            }
        }
        else
        {
            asnCesPortMap.isUsed = NOT_USED;
        }
    }
    
    /**
     * Classifies by case-sensitive substring. "Cpos" is tested before "T1", so a name holding both
     * is a Cpos level; a Cpos name present in mapCpos2Vc4 is VC4, otherwise VC3. Null and every
     * other name fall through to E1.
     */
    private int getPortLevel(String strIfName, HashMap<String, Integer> mapCpos2Vc4)
    {
        //Port(cpos)
        if (null != strIfName && strIfName.indexOf("Cpos") >= 0)
        {
            //在Map里则为VC4
            if (true == mapCpos2Vc4.containsKey(strIfName))
            {
                return PROT_LEVEL_VC4;
            }
            else
            {
                return PORT_LEVEL_VC3;
            }
        }
        
        if (null != strIfName && strIfName.indexOf("T1") >= 0)
        {
            return PROT_LEVEL_T1;
        }
        
        logger.debug("getPortLevel do noting.");
        return PROT_LEVEL_E1;
    }
    
    /**
     * Appends a ChannelSet row's timeslot list to the port's entry for that channel number,
     * joining with a comma. Rows "1-15" and "17-31" on one channel become "1-15,17-31", which sums
     * to 120 + 360 = 480 and is not full. A new port is recorded only when setNum is not -1, while
     * an already recorded port accepts -1 as a channel key.
     */
    private void makeData(String ifName, int setNum, String strTimeslotList,
        HashMap<String, HashMap<Integer, String>> mapPortChannel)
    {
        String timeslot = null;
        if (true == mapPortChannel.containsKey(ifName))
        {
            HashMap<Integer /*通道号*/, String /*时隙列表*/> data =
                mapPortChannel.get(ifName);
            if (data.containsKey(setNum))
            {
                timeslot = data.get(setNum);
                timeslot = timeslot + "," + strTimeslotList;
                // Remove followed by put simply replaces the value for setNum.
                data.remove(setNum);
                data.put(setNum, timeslot);
            }
            else
            {
                data.put(setNum, strTimeslotList);
            }
            mapPortChannel.put(ifName, data);
        }
        else
        {
            if (-1 != setNum)
            {
                HashMap<Integer, String> data = new HashMap<>();
                data.put(setNum, strTimeslotList);
                mapPortChannel.put(ifName, data);
            }
        }
    }
    
    /**
     * Groups the device's E1/T1 and Cpos ports as slot ID → port name → parent-relative position.
     * A repeated name within one slot keeps the last position seen. A failed or empty port query
     * leaves the map empty, and assembleCesPort then produces no boards.
     */
    private void queryCesPort(int iDevID, HashMap<Integer, HashMap<String, Integer>> mapSlotPort)
        throws VMFException
    {
        /** 获取设备对应的接口信息 */
        List<Port> moIndexs = new ArrayList<>();
        queryCesPortTypeIndex(iDevID, moIndexs);
        Collection<Port> mos = queryInterfaceInfoByPortType(moIndexs);
        
        if (null != mos)
        {
            for (Port mo : mos)
            {
                if (mapSlotPort.containsKey(mo.getSlotID()))
                {
                    mapSlotPort.get(mo.getSlotID())
                        .put(mo.getName(), mo.getParentRelPosition());
                }
                else
                {
                    HashMap<String, Integer> portData = new HashMap<>();
                    portData.put(mo.getName(), mo.getParentRelPosition());
                    mapSlotPort.put(mo.getSlotID(), portData);
                }
            }
        }
    }
    
    /**
     * Adds one sample Port per wanted type (2049 and 128) for the device; only the order of the
     * two samples differs between the extension and non-extension cases.
     */
    private void queryCesPortTypeIndex(int iDevID, List<Port> moIndexs)
        throws VMFException
    {
        if (InterfaceUtil.isHasStmPortExtPoint())
        {
            Port portCpos = new Port();
            portCpos.setDevID(iDevID);
            portCpos.setPortType(2049);
            moIndexs.add(portCpos);
            
            Port portE1T1 = new Port();
            portE1T1.setDevID(iDevID);
            portE1T1.setPortType(128);
            moIndexs.add(portE1T1);
        }
        else
        {
            Port portE1T1 = new Port();
            portE1T1.setDevID(iDevID);
            portE1T1.setPortType(128);
            moIndexs.add(portE1T1);
            
            Port portCpos = new Port();
            portCpos.setDevID(iDevID);
            portCpos.setPortType(2049);
            moIndexs.add(portCpos);
        }
    }
    
    /**
     * Queries ports matching both devID and portType of each sample. It returns null when the
     * sample list is empty, and also when the DAO throws, since the VMFException is only logged at
     * debug level and not passed on.
     */
    private Collection<Port> queryInterfaceInfoByPortType(List<Port> indexMO)
    {
        Collection<Port> resIfms = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Class<Port> clazz = null;
        if (!CollectionUtils.isEmpty(indexMO))
        {
            clazz =
                (Class<Port>)indexMO.iterator()
                    .next()
                    .getClass();
        }

        String[] fieldNames = {"devID", "portType"};
        try
        {
            if (null != clazz)
            {
                resIfms = dao.queryByFields(clazz, fieldNames, indexMO, true);
            }
        }
        catch (VMFException e)
        {
            logger.debug("query queryInterfaceInfoByPortType In QQueryCesFreeBoardMapTask is fail: " + e);
        }

        return resIfms;
    }

    /**
     * Loads the device's interfaces of types 128 and 2049, plus all its ChannelSet rows. Each
     * interface's FDN is recorded by name, and every ChannelSet with the same device, VR and
     * position as the interface adds its timeslot list under that interface name and the set
     * number. Each interface is compared with every channel set, so the work grows with their
     * product.
     */
    private void queryPortChannel(int iDevID, HashMap<String, HashMap<Integer, String>> mapPortChannel)
        throws VMFException
    {
        Collection<Integer> neIDs = new ArrayList<>();
        neIDs.add(iDevID);

        Set<Integer> includePhyType = new HashSet<>();
        //选择接口类型 包括128即E1/T1类型接口和2049即Cpos类型接口
        includePhyType.add(128);
        includePhyType.add(2049);

        InterfaceDao dao =
            (InterfaceDao)DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);

        /** 根据接口类型 获取接口信息 */
        Collection<Interface> interfaces = dao.queryPortDetailByNeID(neIDs, includePhyType, null, 0);

        /** 获取设备对应的通道信息 */
        List<ChannelSet> moIndexs = new ArrayList<>();
        ChannelSet queryChannelSet = new ChannelSet();
        queryChannelSet.setDevID(iDevID);
        /* 设置要查找MO对象到moIndexs列表 */
        moIndexs.add(queryChannelSet);

        /* 调用DB接口进行查询 */
        Collection<ChannelSet> mos = queryChannelSetMoInfos(moIndexs);

        if (null != interfaces)
        {

            for (Interface inf : interfaces)
            {
                // FDN is stored for every returned interface, whether or not any channel set
                // matches it.
                interfaceFdnMap.put(inf.getIfName(), inf.getFdn());
                /** 将接口信息和通道信息拼接 生成接口的通道信息 */
                if (null != mos)
                {
                    for (ChannelSet mo : mos)
                    {
                        // Interfaces with a null position never match, so their ports get no
                        // channel data and are reported free.
                        if (AsnUtil.intValue(inf.getDevID()) == AsnUtil.intValue(mo.getDevID())
                            && AsnUtil.intValue(inf.getVrID()) == AsnUtil.intValue(mo.getVrID()) && null != inf.getIfPosition()
                            && inf.getIfPosition()
                                .equals(mo.getPosition()))
                        {

                            String ifName = inf.getIfName();
                            int setNum = mo.getSetNumber().intValue();
                            String strTimeslotList = mo.getTimeslotList();

                            makeData(ifName, setNum, strTimeslotList, mapPortChannel);
                        }
                    }
                }
            }
        }
    }
}
