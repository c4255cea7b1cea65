/*
 * Collects the Ethernet link resources of one network element from query responses and turns them
 * into rows of tabular output. handleMessage picks a branch by operation name for each operation
 * and passes each successful response to addResource, which files VLAN strings per link ID under a
 * port key in resourceMap. The vb-link branches also record their vb port in a local map, so that
 * a later VLAN table response can append more VLANs to the same link. After the loop, each
 * resourceMap entry becomes one row whose vlanid parameter lists "link-vlan" pairs. mgr is
 * assigned in handleMessage and must be set before addResource or getPortName runs.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethserviceoam_v2r7c02;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethserviceoam.TEEthNodeResourceBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TEGetEthNodeResourceBean extends TENEExplorerBean
{
    /**
     * Assigned only when handleMessage gets a non-empty operation list, and addResource and
     * getPortName dereference it without a null check.
     */
    private TEConfigurationDataMgr mgr = null;
    
    /**
     * Maps each TEEthNodeResourceBean key to a Map from Integer link ID to an ArrayList of VLAN
     * strings; nothing in this class clears it, so entries from earlier handleMessage calls on the
     * same instance reach later outputs too.
     */
    private Map resourceMap = new HashMap();
    
    /**
     * An S-VLAN equal to this makes the QinQ branch record the C-VLAN instead; the same literal is
     * dropped from multi-entry VLAN lists when rows are built.
     */
    private static final String NON_VLANID = "65535";
    
    /*
     * Error codes to be filtered out of the responses: 38662 and 39326.
     */
    public ArrayList getFilterErrorCodeList()
    {
        // A new list is built on each call, so a caller that changes it does not affect later
        // calls; the int literals are autoboxed to Integer.
        ArrayList errorCodeList = new ArrayList();        
        errorCodeList.add(38662);
        errorCodeList.add(39326);
        return errorCodeList;
    }
    
    /**
     * Each operation is handled by name, and unknown names are ignored; only responses whose first
     * fault code is "0" add data, and the order of operations matters because the VLAN table
     * branch reads vb_Map, which is filled by earlier branches.
     */
    public void handleMessage(int neid , ArrayList operationList, SubFunc subfunc,  ArrayList filterErrorCodeList )
    {
        // Maps an Integer vb port to a bean holding only slot, port and link; it is local, so VLAN
        // table rows can only join vb links reported earlier in the same operation list.
        Map vb_Map = new HashMap();
        
        Output[] outputArray = null;
        Output output1 = null;

        if (null != operationList && !operationList.isEmpty())
        {
        mgr = TEConfigurationDataMgr.getInstance();
        int m = operationList.size();
        for (int i = 0 ;i < m ;i++ )
        {
            Operation operation = (Operation)operationList.get(i);
            if ("NSCMD_ETHN_GET_VLANSWITCHLINK".equalsIgnoreCase(operation.getName()))
            {
                outputArray = operation.getOutput();
                if (null != outputArray && outputArray.length > 0)
                {
                    int n = outputArray.length;
                    for (int j = 0 ;j < n ;j++ )
                    {
                        output1 = outputArray[j];
                        // Only getFault(0) is checked, so an output whose first fault is non-zero
                        // is skipped without notice; a non-numeric slot, link or port part throws
                        // NumberFormatException out of handleMessage.
                        if ("0".equalsIgnoreCase(output1.getFault(0).getCode()))
                        {
                            int slotId = Integer.parseInt(output1.getPartValue("slotID"));
                            int linkId = Integer.parseInt(output1.getPartValue("linkID"));                            
                            int portId = Integer.parseInt(output1.getPartValue("srcPort"));
                            int sinkPort = Integer.valueOf(output1.getPartValue("snkPort"));
                            String vlanId = output1.getPartValue("srcVlan");
                            addResource(slotId, portId, sinkPort, linkId, vlanId);
                        }
                    }
                }
            }
            else if ("NSCMD_ETHN_GET_QINQLINK".equalsIgnoreCase(operation.getName()))
            {
                outputArray = operation.getOutput();
                if (null != outputArray && outputArray.length > 0)
                {
                    int n = outputArray.length;
                    for (int j = 0 ;j < n ;j++ )
                    {
                        output1 = outputArray[j];
                        if ("0".equalsIgnoreCase(output1.getFault(0).getCode()))
                        {
                            int slotId = Integer.parseInt(output1.getPartValue("slotID"));
                            int linkId = Integer.parseInt(output1.getPartValue("linkID"));                            
                            int portId = Integer.parseInt(output1.getPartValue("srcPort"));
                            String cVlanId = output1.getPartValue("srcVlan");
                            String sVlanId = output1.getPartValue("srcSVlan");
                            int sinkPort = Integer.valueOf(output1.getPartValue("snkPort"));
                            // For example, srcSVlan "200" with srcVlan "10" records "200", while
                            // srcSVlan "65535" with srcVlan "10" records "10".
                            if (!NON_VLANID.equals(sVlanId))
                            {
                                addResource(slotId, portId, sinkPort, linkId, sVlanId);
                            }
                            else
                            {
                                addResource(slotId, portId, sinkPort, linkId, cVlanId);
                            }
                        }
                    }
                }
            }
            else if ("NSCMD_ETHN_GET_LINK".equalsIgnoreCase(operation.getName()))
            {
                outputArray = operation.getOutput();
                if (null != outputArray && outputArray.length > 0)
                {
                    int n = outputArray.length;
                    for (int j = 0 ;j < n ;j++ )
                    {
                        output1 = outputArray[j];
                        if ("0".equalsIgnoreCase(output1.getFault(0).getCode()))
                        {
                            // The ingress port is used only as the vb_Map key; the egress port
                            // becomes the row's port.
                            Integer vbPort = Integer.valueOf(output1.getPartValue("ingressport"));
                            int slotId = Integer.parseInt(output1.getPartValue("slotid"));
                            int linkId = Integer.parseInt(output1.getPartValue("linkid"));                            
                            int portId = Integer.parseInt(output1.getPartValue("egressport"));
                            String vlanId = output1.getPartValue("ingressvlanid");
                            
                            // A sink of -1 makes getPortName return null, so rows from this branch
                            // carry no sinkPortName or sinkPort parameters.
                            addResource(slotId, portId, -1, linkId, vlanId);
                            TEEthNodeResourceBean res = new TEEthNodeResourceBean();
                            res.setSlotId(slotId);
                            res.setPortId(portId);
                            res.setLinkId(linkId);
                            vb_Map.put(vbPort, res);                           
                        }
                    }
                }                
            }
            else if ("NSCMD_ETHN_GET_VLAN_TABLE".equalsIgnoreCase(operation.getName()))
            {
                outputArray = operation.getOutput();
                if (null != outputArray && outputArray.length > 0)
                {
                    int n = outputArray.length;
                    for (int j = 0 ;j < n ;j++ )
                    {
                        output1 = outputArray[j];
                        if ("0".equalsIgnoreCase(output1.getFault(0).getCode()))
                        {
                            String vlanId = output1.getPartValue("vlanid");
                            byte[] bValue = output1.getPartValue("portNoList").getBytes();
                            int nCount = 4;
                            int nParaSize = bValue.length;
                            // Each pass skips two bytes and reads the next four as a port number,
                            // giving a six-byte stride: a 12-byte list yields reads at offsets 2
                            // and 8. The loop test checks nPos+4 before the skip, so the read ends
                            // two bytes past what was tested.
                            for(int nPos = 0; nPos+nCount <= nParaSize; nPos+=nCount)
                            {
                                byte[] bTmp = new byte[4];
                                nPos += 2;
                                System.arraycopy(bValue, (nPos+0), bTmp, 0, 4);
                                Integer portId = new Integer(IOStreamConvertor.readPositiveInt(bTmp, 0));
                                // Ports in the table with no earlier vb link are ignored.
                                if (vb_Map.containsKey(portId))
                                {
                                    TEEthNodeResourceBean res = (TEEthNodeResourceBean)vb_Map.get(portId);
                                    // The match depends on TEEthNodeResourceBean's equals and
                                    // hashCode, because this key is the partial bean from vb_Map
                                    // rather than the full bean stored by addResource.
                                    if (resourceMap.containsKey(res))
                                    {
                                        Integer linkid = new Integer(res.getLinkId());
                                        Map map = (Map)this.resourceMap.get(res);
                                        // VLANs are appended only to a link list that already
                                        // exists; no new link entry is created here.
                                        if (map.containsKey(linkid))
                                        {
                                            List list = (ArrayList)map.get(linkid);
                                            list.add(vlanId);
                                        }
                                    }
                                }                                
                            }                            
                        }
                    }
                }
            }
            else if ("NSCMD_ETHN_GET_PORTSVLANVBLINK".equalsIgnoreCase(operation.getName()))
            {
                outputArray = operation.getOutput();
                if (null != outputArray && outputArray.length > 0)
                {
                    int n = outputArray.length;
                    for (int j = 0 ;j < n ;j++ )
                    {
                        output1 = outputArray[j];
                        if ("0".equalsIgnoreCase(output1.getFault(0).getCode()))
                        {
                            Integer vbPort = Integer.valueOf(output1.getPartValue("vbport"));
                            int slotId = Integer.parseInt(output1.getPartValue("slotid"));
                            int linkId = Integer.parseInt(output1.getPartValue("linkid"));                            
                            int portId = Integer.parseInt(output1.getPartValue("portid"));
                            String vlanId = output1.getPartValue("svlan");
                            
                            // This branch files the svlan part under the link.
                            addResource(slotId, portId, -1, linkId, vlanId);
                            TEEthNodeResourceBean res = new TEEthNodeResourceBean();
                            res.setSlotId(slotId);
                            res.setPortId(portId);
                            res.setLinkId(linkId);
                            vb_Map.put(vbPort, res);                           
                        }
                    }
                }  
            }
            else if ("NSCMD_ETHN_GET_PORTCVLANSVLANVBLINK".equalsIgnoreCase(operation.getName()))
            {
                outputArray = operation.getOutput();
                if (null != outputArray && outputArray.length > 0)
                {
                    int n = outputArray.length;
                    for (int j = 0 ;j < n ;j++ )
                    {
                        output1 = outputArray[j];
                        if ("0".equalsIgnoreCase(output1.getFault(0).getCode()))
                        {
                            Integer vbPort = Integer.valueOf(output1.getPartValue("vbport"));
                            int slotId = Integer.parseInt(output1.getPartValue("slotid"));
                            int linkId = Integer.parseInt(output1.getPartValue("linkid"));                            
                            int portId = Integer.parseInt(output1.getPartValue("portid"));
                            String vlanId = output1.getPartValue("cvlan");
                            
                            // Unlike the S-VLAN branch above, this one files the cvlan part, even
                            // though the operation name mentions both.
                            addResource(slotId, portId, -1, linkId, vlanId);
                            TEEthNodeResourceBean res = new TEEthNodeResourceBean();
                            res.setSlotId(slotId);
                            res.setPortId(portId);
                            res.setLinkId(linkId);
                            vb_Map.put(vbPort, res);                           
                        }
                    }
                }    
            }
        }
        }
        
        // Replaces any previous output, and runs even when the operation list was null or empty,
        // then building rows only from what resourceMap already holds.
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());        
        Set entrySet = this.resourceMap.entrySet();
        Iterator iter = entrySet.iterator();
        while(iter.hasNext())
        {
            Map.Entry entry1 = (Map.Entry) iter.next();
            TEEthNodeResourceBean resource = (TEEthNodeResourceBean) entry1.getKey();
            RowParams rowParams = new RowParams();
            
            Param eParam = new Param("subrackname", TEBoardUtil.getSubrackNameFromSlot(neid, resource.getSlotId()));
            rowParams.addParam(eParam); 
            eParam = new Param("slot", String.valueOf(resource.getSlotId()));
            rowParams.addParam(eParam);   
            eParam = new Param("boardname", resource.getBoardName());
            rowParams.addParam(eParam);
            eParam = new Param("port", String.valueOf(resource.getPortId()));
            rowParams.addParam(eParam);   
            eParam = new Param("portname", resource.getPortName());
            rowParams.addParam(eParam);
            // getPortName returns null for a sink of -1, which is how link and vb-link entries
            // leave out the sink columns.
            if (resource.getSinkPortName() != null)
            {
                eParam = new Param("sinkPortName", resource.getSinkPortName());
                rowParams.addParam(eParam);
                eParam = new Param("sinkPort", String.valueOf(resource.getSinkPort()));
                rowParams.addParam(eParam);
            }          
                        
            // One parameter gathers all VLANs of the resource across its links: the first kept
            // pair becomes the value and every later pair is added as an Option.
            eParam = new Param("vlanid","");
            Map map = (Map)entry1.getValue();
            Set entrySet1 = map.entrySet();
            Iterator iter1 = entrySet1.iterator();
            while(iter1.hasNext())
            {
                // entry1 is reused here for inner entries; the outer key has already been read
                // above, so the row is unaffected.
                entry1 = (Map.Entry) iter1.next();
                int key = ((Integer)entry1.getKey()).intValue();
                List list = (ArrayList)entry1.getValue();
                int m = list.size();
                for (int i = 0; i<m ;i++ )
                {
                    String value = ((String)list.get(i)).trim();
                    // "65535" is dropped only when the list has more than one entry, and blank
                    // values are always dropped. For example, link 3 with ["65535", "10", "20"]
                    // gives value "3-10" and option "3-20", while ["65535"] alone gives "3-65535".
                    // If every entry is dropped, the value stays "".
                    if (!((m > 1) && (value.equals("65535"))) && !"".equals(value))
                    {
                        if (eParam.getValue().equals(""))
                        {
                            eParam.setValue(key + "-" + value);
                        }
                        else
                        {
                            Option option = new Option(key + "-" + value);
                            eParam.addOption(option);
                        }                        
                    }
                }
            }
            // The vlanid parameter is added even when empty, so every row has it.
            rowParams.addParam(eParam);
            
            
            outputData.getBussinessParams().addRowParams(rowParams);
        }        
    }
    
    private void addResource(int slotId, int portId, int sinkPort, int linkId, String vlanId)
    {
        // The neid used here is the class-level field, not the argument that handleMessage
        // received.
        int boardType = mgr.getBoardType(neid, slotId);
        String boardName = mgr.getBoardTypeName(neid, boardType);
        // Board name, port names and sink port are set on the key, so two records differ in key if
        // any of these differ, subject to how TEEthNodeResourceBean defines equality.
        TEEthNodeResourceBean resBean = new TEEthNodeResourceBean();
        resBean.setSlotId(slotId);
        resBean.setBoardName(boardName);
        resBean.setPortId(portId);        
        resBean.setPortName(getPortName(slotId, boardType, portId));
        resBean.setSinkPort(sinkPort);
        resBean.setSinkPortName(getPortName(slotId, boardType, sinkPort));
        Map map = null;
        List tList = null;
        Integer link = new Integer(linkId);
        
        if (resourceMap.containsKey(resBean))
        {
            map = (Map)resourceMap.get(resBean);
            if (map.containsKey(link))
            {
                tList = (ArrayList)map.get(link);
                // Duplicate VLAN strings are kept; repeated reports of the same link and VLAN show
                // up more than once in the row's options.
                tList.add(vlanId);
            }
            else
            {
                tList = new ArrayList();
                tList.add(vlanId);
                map.put(link, tList);
            }
        }
        else
        {
            map = new HashMap();
            tList = new ArrayList();
            tList.add(vlanId);
            map.put(link, tList);
            resourceMap.put(resBean, map);
        }             
    }
    
    private String getPortName(int slotId, int boardType, int portId)
    {
        // -1 is the "no sink port" marker passed by the link branches; returning null here is what
        // removes the sink columns.
        if (portId == -1)
        {
            return null;
        }
        String portName = "";
        int portType = mgr.getPortType(neid, boardType, portId);        
        // With Java precedence this reads as (board rule and portType 61001) or portType 1025, so
        // a 1025 port gets the MAC name on any board: boardType 100 with portType 1025 takes this
        // branch.
        if ((((boardType == 1557) || (boardType == 2217)) || 
            (TESpecialAttrMgr.getInstance().isCPNotSupportByType(boardType, "TE_FUNC_CFG_ETH_OAM", "ETHOAM_SUPPORTSPECIAL_ASEGSH"))) && 
            (portType == 61001)||( portType == 1025))
        {
            portName = TEConfigurationDataMgr.getMACName(portId);
        }
        else if (portType == 61005)
        {
            // The port ID is offset by 32768 before lookup, so port 32770 yields the name for
            // index 2.
            portName = TEConfigurationDataMgr.getVCTrunkName(portId - 32768);
        }
        else
        {
            // All other port types take their name from the configuration manager for this slot
            // and board type.
            portName = mgr.getPortName(neid, slotId, boardType, portId);
        }
        return portName;
    }
    
    /**
     * Returns false unconditionally.
     */
    public boolean isNeedOperationlog()
    {
        return false;
    }
}
