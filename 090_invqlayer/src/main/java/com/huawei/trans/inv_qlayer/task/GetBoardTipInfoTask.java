/*
 * Answers a board tip request by reading a fixed set of wavelength attributes for the requested
 * boards and turning them into one tip record per port, grouped into one board entry per slot.
 * executeTask first fills notSupPortIdMap with the ports of each board whose cSignalType is 6 or
 * 10. It then runs one batch attribute query and hands the rows to getBoardTipInfoMap. That method
 * sorts the rows by attribute name, finds or creates each port's record, and applies each value
 * through setWaveLengthInfo. Configured width and centre frequency are held on the record until
 * convertMidFreq can pair them into a display string.
 */
package com.huawei.trans.inv_qlayer.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.basemo.model.DynamicMOIF;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.nelist.model.TEPortDescription;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.TEWDMInfUtil;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathAttr;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.trans.asn.common.AsnNameAndValueString;
import com.huawei.trans.asn.topo.chassisview.AsnBoardTipInfo;
import com.huawei.trans.asn.topo.chassisview.AsnGetBoardTipInfoReq;
import com.huawei.trans.asn.topo.chassisview.AsnGetBoardTipInfoRsp;
import com.huawei.trans.asn.topo.chassisview.AsnPortTipInfo;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class GetBoardTipInfoTask extends AbstractQTask<AsnGetBoardTipInfoReq, AsnGetBoardTipInfoRsp>
{
    
    /**
     * Attribute names fetched in one batch query; the name on each returned row picks the branch
     * that applies its value in setWaveLengthInfo.
     */
    private static List<String> waveLengthAttList = new ArrayList<String>(10);
   
    static
    {
        waveLengthAttList.add("W32BRD_ATTR_WDMTYPE");       //波道属性Type
        waveLengthAttList.add("W32PORT_ATTR_WORKBAND");     //工作波段
        
        waveLengthAttList.add("W32BRD_ATTR_CFGWDMTYPE");    
        
        waveLengthAttList.add("W32PORT_ATTR_CFGWAVELENTYPE");   
        waveLengthAttList.add("W32PORT_ATTR_ODDEVENTYPE");  //波长属性偶数属性     偶数
        waveLengthAttList.add("W32PORT_ATTR_WAVELENTYPE");  //工作波道No
        
        waveLengthAttList.add("W32BRD_ATTR_UPDOWNWAVE");
        
        waveLengthAttList.add("W32PORT_ATTR_PLANNEDWAVELENTYPE");   //规划波长
        waveLengthAttList.add("W32BRD_ATTR_WDMPLANNEDTYPE");        //规划Type属性
        
        waveLengthAttList.add("W32PORT_ATTR_CFG_FREQWIDTH");    //配置频率宽度
        waveLengthAttList.add("W32PORT_ATTR_CFG_MIDFREQ");      //配置中心频率
        
        waveLengthAttList.add("W32PORT_ATTR_RECFREQWIDTH");     // 接收频率宽度
        waveLengthAttList.add("W32PORT_ATTR_RECMIDFREQ");   // 接收中心频率
    }
    
    /**
     * Maps "neID-slot" to the raw port IDs whose workband and wave number are forced to 0; filled
     * in executeTask and read in getBoardTipInfoMap.
     */
    private Map<String, Set<Integer>> notSupPortIdMap = new HashMap<String, Set<Integer>>();

    /**
     * Decimal text of Integer.MAX_VALUE, used as the wave number when no grid wave number is
     * found.
     */
    private static final String INVAILIDVALUE = "2147483647";
    
    @Override
    protected void executeTask(AsnGetBoardTipInfoReq req, AsnGetBoardTipInfoRsp rsp, Task task)
    {
        // The request's shelfID field carries the NE ID used for every lookup below.
        int neID = req.shelfID.intValue();
        TEOTNPathObj pathObj = new TEOTNPathObj();
        pathObj.setDevID(neID);
        // Only a single-board request narrows the path to one subrack and slot; the board ID packs
        // the subrack in its upper 16 bits and the slot in its lower 16, so 0x0002000A gives
        // subrack 2, slot 10. Otherwise only the device ID is set on the path.
        if(1 == req.boardList.size())
        {
            int slotID = req.boardList.iterator().next().intValue();
            pathObj.setSubrackID(slotID >> 16);
            pathObj.setSlotID(slotID & 0xffff);
        }
        int len = req.boardList.size();
        for(int i = 0; i < len; i++)
        {
            // The full packed board ID, not just the slot, is passed to the board type and port
            // list lookups.
            int slotID =  Integer.valueOf(req.boardList.get(i).toString());
            int boardType = TEBoardConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
            String neSlot = neID + "-" + (slotID & 0xffff);
            // Built before the batch query because getBoardTipInfoMap reads this map; it is keyed
            // "neID-slot" with the low 16 bits of the board ID as slot, matching the lookup there.
            notSupPortIdMap.put(neSlot, getNotSupportport(neID,boardType,slotID));
        }
        
        Result<Collection<DynamicMOIF>> result = pathObj.getBatchDynamicAttr(waveLengthAttList);
        // If the batch query fails, the response gets no shelf ID and no board entries.
        if(result.isSucess())
        {
            Map<Integer,Map<Integer,AsnPortTipInfo>>boardTipInfoMap = getBoardTipInfoMap(neID,result.getResultObj());
            if (!boardTipInfoMap.isEmpty())
            {
                rsp.shelfID = neID;
                AsnBoardTipInfo boardTipInfo = null;
                Iterator<Entry<Integer, Map<Integer,AsnPortTipInfo>>> iter = boardTipInfoMap.entrySet().iterator();
                while (iter.hasNext())
                {
                    Entry<Integer,Map<Integer, AsnPortTipInfo>> entry = iter.next();
                    boardTipInfo = new AsnBoardTipInfo();
                    // The key is the slot ID taken from the attribute rows, so boardID holds the
                    // bare slot, not the packed ID from the request.
                    boardTipInfo.boardID = entry.getKey().intValue();
                    boardTipInfo.portInfoList.addAll(entry.getValue().values());
                    rsp.boardInfoList.add(boardTipInfo);
                }
            }
        }
    }

    /**
     * Indexes the NE's ports by "subSlot-slot-port"; if the port query fails the map is empty and
     * no port gets a domain prefix later.
     */
    private Map<String, TETransPort> getPortInfoMap(int neID)
    {
        Map<String, TETransPort> portInfoMap = new HashMap<String, TETransPort>();
        Result<List<TETransPort>> result = TEServiceCenter.getTEMOService().getPortByNe(neID);
        if(result.isSucess())
        {
            for(TETransPort port : result.getResultObj())
            {
                // This key format must match the one built in getBoardTipInfoMap, or the domain
                // lookup finds nothing.
                String slotPort = port.getSubSlotid() + "-" + port.getSlotid() + "-" + port.getPortid();
                portInfoMap.put(slotPort, port);
            }
        }
        return portInfoMap;
    }
    
    private Map<Integer,Map<Integer, AsnPortTipInfo>> getBoardTipInfoMap(int neID,Collection<DynamicMOIF> boardTipInfoList)
    {
        Map<String,TETransPort> portInfoMap = getPortInfoMap(neID);
        Map<Integer,Map<Integer, AsnPortTipInfo>> boardTipInfoMap = new HashMap<Integer,Map<Integer, AsnPortTipInfo>>();
        if (null != boardTipInfoList)
        {
            if (!boardTipInfoList.isEmpty())
            {
                int subSlot;
                int slotID;
                AsnPortTipInfo portTipInfo = null;
                int portID;
                Map<Integer, AsnPortTipInfo> portTipInfoMap = null;
                // The cast requires the batch result to be an ArrayList, because it is sorted in
                // place.
                ArrayList<DynamicMOIF> TempList = (ArrayList<DynamicMOIF>)boardTipInfoList ;
                // Sorting by name fixes the order in which a port's values are applied, and that
                // order matters for the combined fields. W32BRD_ATTR_UPDOWNWAVE sorts before
                // W32BRD_ATTR_WDMTYPE, so the type can be merged into a wave number that is
                // already set. W32PORT_ATTR_CFG_FREQWIDTH sorts before W32PORT_ATTR_CFG_MIDFREQ,
                // so the width is waiting when the centre frequency arrives.
                TempList.sort(new Comparator<DynamicMOIF>(){
                    public int compare(DynamicMOIF o1, DynamicMOIF o2) {
                        if (o1.getName().compareTo(o2.getName()) > 0)
                        {
                            return 1;
                        }
                        if (o1.getName().compareTo(o2.getName()) < 0)
                        {
                            return -1;
                        }
                        return 0;
                    }
                });
                for (DynamicMOIF mo : TempList)
                {
                    // Each row is assumed to be a TEOTNPathAttr carrying sub-slot, slot and port
                    // IDs.
                    TEOTNPathAttr pathAttr = (TEOTNPathAttr)mo;
                    subSlot = pathAttr.getSubSlotID();
                    slotID = pathAttr.getSlotID();
                    portID = pathAttr.getPortID();
                    boolean notSupPort = false;
                    String neSlot = neID + "-" + slotID;
                    // The set is checked with the raw port ID, before the domain is added to it
                    // below.
                    if(notSupPortIdMap.containsKey(neSlot))
                    {
                        if(notSupPortIdMap.get(neSlot).contains(portID))
                        {
                            notSupPort = true;
                        }
                    }
                    String slotPort = subSlot + "-" + slotID + "-" + portID;
                    TETransPort port = portInfoMap.get(slotPort);
                    // When the port is known, its domain goes into the upper 16 bits; for example
                    // domain 3 and port 5 give (3 << 16) | 5 = 196613. Records are keyed by this
                    // widened ID from here on.
                    if(port != null){
                        int domain = TEPortDescription.getInstance().getPortDomain(port.getPortType());
                        portID = domain << 16|portID;
                    }
                    // A new record starts with an empty monWavelength and parity 0xff; parity
                    // keeps 0xff until a W32PORT_ATTR_ODDEVENTYPE row sets it.
                    if (boardTipInfoMap.containsKey(slotID))
                    {
                        portTipInfoMap = boardTipInfoMap.get(slotID);
                        if (portTipInfoMap.containsKey(portID))
                        {
                            portTipInfo = portTipInfoMap.get(portID);
                        }
                        else 
                        {
                            portTipInfo = new AsnPortTipInfo();
                            portTipInfo.portID = portID;
                            portTipInfo.monWavelength = "".getBytes();
                            portTipInfo.parity = 0xff;
                            portTipInfoMap.put(portID, portTipInfo);
                        }
                    }
                    else
                    {
                        portTipInfo = new AsnPortTipInfo();
                        portTipInfo.portID = portID;
                        portTipInfo.monWavelength = "".getBytes();
                        portTipInfo.parity = 0xff;
                        portTipInfoMap = new HashMap<Integer,AsnPortTipInfo>();
                        portTipInfoMap.put(portID, portTipInfo);
                        boardTipInfoMap.put(slotID, portTipInfoMap);
                    }

                    // A row whose value StringUtil.getInteger returns null for changes no field,
                    // but its port record is still created and flagged as shown.
                    if (null != StringUtil.getInteger(pathAttr.getValue()))
                    {
                        setWaveLengthInfo(portTipInfo, pathAttr.getName(),
                                Integer.parseInt(pathAttr.getValue()),notSupPort);
                    }
                    portTipInfo.isshowinboard = 1;
                }
            }
        }

        return boardTipInfoMap;
    }

    /**
     * Collects the board's port IDs whose cSignalType reads as 6 or 10; ports whose read fails are
     * skipped, and a non-numeric value makes Integer.valueOf throw.
     */
    private Set<Integer> getNotSupportport(int neID, int boardType, int slotID)
    {
        Set<Integer> notSupPortIdList = new HashSet<Integer>();
        ArrayList<Integer> portIdList = 
                TEBoardConfigurationDataMgr.getInstance().getBoardPortList(neID, boardType, slotID);
        for (int portID : portIdList)
        {
            TETransPort port = new TETransPort(neID,0,slotID,255,portID);
            Result<String> res = port.getDynamicAttr("cSignalType");
            if(res.isFailed()){
                continue;
            }
            int signal = Integer.valueOf(res.getResultObj());
            if(signal == 6 || signal == 10)
            {
                notSupPortIdList.add(portID);
            }
        }
        return notSupPortIdList;
    }
    
    /**
     * gnlwaveno packs the band in its upper 16 bits and the wave number in its lower 16. Whichever
     * of the two arrives second does the merge; for example band 1 and wave 20 give (1 << 16) | 20
     * = 65556. The attribute names are distinct, so at most one branch matches a row.
     */
    private void setWaveLengthInfo(AsnPortTipInfo portTipInfo, String attrName, int attrValue, boolean notSupPort)
    {
        if ("W32BRD_ATTR_WDMTYPE".equals(attrName)||"W32BRD_ATTR_CFGWDMTYPE".equals(attrName))
        {
            if(notSupPort)
            {
                portTipInfo.workband = 0;
                portTipInfo.gnlwaveno = 0;
            }
            else
            {
                portTipInfo.workband = attrValue;
                // The type is merged in only if a wave number is already set; otherwise the
                // wavelength branch merges it when that row arrives.
                if(portTipInfo.gnlwaveno > 0)
                {
                    portTipInfo.gnlwaveno = (attrValue << 16) | portTipInfo.gnlwaveno;
                }
            }
        }
        // A port-level workband overrides the value and marks the band fixed, but it does not
        // rebuild gnlwaveno.
        if ("W32PORT_ATTR_WORKBAND".equals(attrName))
        {
            portTipInfo.workband = attrValue;
            portTipInfo.isfixedband = 1;
        }
        if ("W32PORT_ATTR_ODDEVENTYPE".equals(attrName))
        {
            portTipInfo.parity = attrValue;
        }
        if ("W32PORT_ATTR_WAVELENTYPE".equals(attrName) || "W32BRD_ATTR_UPDOWNWAVE".equals(attrName)
                ||"W32PORT_ATTR_CFGWAVELENTYPE".equals(attrName))
        {
            if(notSupPort)
            {
                portTipInfo.gnlwaveno = 0;
                portTipInfo.workband = 0;
            }
            else
            {
                portTipInfo.gnlwaveno = attrValue;
                if(portTipInfo.workband > 0)
                {
                    portTipInfo.gnlwaveno = (portTipInfo.workband << 16) | attrValue;
                }
            }
        }
        
        // Width and centre frequency are kept as name/value text on the record so that
        // convertMidFreq can find both once the second one arrives.
        if ("W32PORT_ATTR_CFG_FREQWIDTH".equals(attrName))
        {
            AsnNameAndValueString nameValue = new AsnNameAndValueString();
            nameValue.name = "W32PORT_ATTR_CFG_FREQWIDTH".getBytes();
            nameValue.value = String.valueOf(attrValue).getBytes();
            portTipInfo.nvList.add(nameValue);
            convertMidFreq(portTipInfo);
        }
        if ("W32PORT_ATTR_CFG_MIDFREQ".equals(attrName))
        {
            AsnNameAndValueString nameValue = new AsnNameAndValueString();
            nameValue.name = "W32PORT_ATTR_CFG_MIDFREQ".getBytes();
            nameValue.value = String.valueOf(attrValue).getBytes();
            portTipInfo.nvList.add(nameValue);
            convertMidFreq(portTipInfo);
        }
        if ("W32PORT_ATTR_RECFREQWIDTH".equals(attrName))
        {
            portTipInfo.recvFreqWidth = new BigInteger(String.valueOf(attrValue));
        }
        if ("W32PORT_ATTR_RECMIDFREQ".equals(attrName))
        {
            portTipInfo.recvMidFreq = new BigInteger(String.valueOf(attrValue));
            
            // A centre frequency of 0 gives the MAX_VALUE wave number and band 0xff.
            if((attrValue == 0) && portTipInfo.recvMidFreq.toString().equals("0"))
            {
                portTipInfo.recvWaveNo = Integer.valueOf(INVAILIDVALUE);
                portTipInfo.recvBand = 0xff;
            }
            else if(String.valueOf(portTipInfo.recvMidFreq).endsWith("000"))
            {
                portTipInfo.recvBand = 1;
                TEWaveLengthInfoStaticData waveLeninfo = TEWaveLengthInfoStaticData.getInstance();
                int centerWave = attrValue/1000;
                int waveNo = waveLeninfo.getWaveNoByFrequency(1,centerWave);
                portTipInfo.recvWaveNo = (1 << 16)|waveNo;
            }
        }
    }
    
    /**
     * Scans nvList for the configured width and centre frequency, with -1 meaning not yet seen,
     * and acts only when both are present. A width of 50000 with a centre ending in "000" is
     * divided by 1000 and looked up in band 1. Any other pair keeps the raw centre frequency and
     * the MAX_VALUE wave number. For example, 50000 and 193100000 give a lookup on 193100, while
     * 37500 skips the lookup.
     */
    private void convertMidFreq(AsnPortTipInfo portTipInfo)
    {
        int freqWidth = -1;
        int midFreq = -1;
        AsnNameAndValueString nameValue = null;
        
        int m = portTipInfo.nvList.size();
        for (int i = 0; i < m; i++)
        {
            nameValue = portTipInfo.nvList.get(i);
            String name = new String(nameValue.name);
            // The stored values come from String.valueOf(int), so each parses back to the same
            // int.
            int value = Integer.parseInt(new String(nameValue.value));
            if ("W32PORT_ATTR_CFG_FREQWIDTH".equals(name))
            {
                freqWidth = value;
            }
            if ("W32PORT_ATTR_CFG_MIDFREQ".equals(name))
            {
                midFreq = value;
            }
        }
        
        if (freqWidth >= 0 && midFreq >= 0)
        {
            int waveNo = Integer.parseInt(INVAILIDVALUE);
            if (freqWidth == 50000 && String.valueOf(midFreq).endsWith("000"))
            {
                midFreq = midFreq / 1000;
                waveNo = TEWaveLengthInfoStaticData.getInstance().getWaveNoByFrequency(1, midFreq);
            }
            
            String showWave = TEWDMInfUtil.getGridLessShowWavelenth(1, midFreq, freqWidth, waveNo);  
            portTipInfo.workband = 1;
            // The band is fixed at 1 here, replacing any workband set earlier.
            portTipInfo.gnlwaveno = (portTipInfo.workband << 16) | waveNo;
            portTipInfo.midFreq = BigInteger.valueOf(midFreq);
            portTipInfo.freqWidth = BigInteger.valueOf(freqWidth);
            //显示名字、值
            nameValue = new AsnNameAndValueString();
            nameValue.name = "midfreq".getBytes();
            nameValue.value = showWave.getBytes();
            // The raw pair is replaced by a single "midfreq" entry that holds the display string.
            portTipInfo.nvList.clear();
            portTipInfo.nvList.add(nameValue);
        }
    }
}
