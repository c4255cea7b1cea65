/*
 * Reads equipment description XML into the shared TEEquipmentDescription store. interpretXMLTag
 * walks the direct children of the given node, builds one TEEquipmentRecord per ne_description
 * element from its attributes and registers it. It then hands each shelf, ne_nm_cp_type_map and
 * ne_contain_mo child to a dedicated reader keyed by the NE type. interpretShelf in turn
 * dispatches install_slot_list, install_circuitpack and ne_nm_slot_map children, passing on the
 * shelf type it read from its own attributes. The readers share no instance fields; they meet only
 * through singletons: TEEquipmentDescription, TESubrackTypes, SDXMLInterpreterMgr for number
 * parsing, TESysManagerBean for the integrated-mode and language checks, and the NE event service.
 */
package com.huawei.nglct.cbb.xmlinterpreter;

import com.huawei.core.util.event.NemgrEventManagerIF;
import com.huawei.nglct.bscfg.equipment.TEEquipmentDescription;
import com.huawei.nglct.bscfg.equipment.TEEquipmentRecord;
import com.huawei.nglct.bscfg.equipment.TEInstallCPDependcyRecord;
import com.huawei.nglct.bscfg.installcp.TECPOccupySlot;
import com.huawei.nglct.mo.VerRange;
import com.huawei.nglct.po.TESubrackTypes;
import com.huawei.nglct.servicemgr.TEServiceFactory;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.convertor.TEVersionConvertUtil;
import com.huawei.uflight.event.client.MapEvent;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SDEquipmentInterpreter extends XMLInterpreterImpl
{
    /**
     * Entry point for the equipment tag: only direct children named ne_description are handled and
     * other children are ignored. It returns 0 on both paths, including when the node has no
     * children at all.
     */
    @Override
   public int interpretXMLTag(Node node)
    {
        if (!node.hasChildNodes())
        {
            return 0;
        }
        
        NodeList nodeList = node.getChildNodes();
        int m = nodeList.getLength();
        for (int i = 0; i < m; i++)
        {
            // The node parameter is reused as the loop variable; nodeList was taken beforehand, so
            // the iteration is not affected.
            node = nodeList.item(i);
            if ("ne_description".equals(node.getNodeName()))
            {
                // neType stays 0 when the element has no ne_type attribute, and every child reader
                // below is then called with type 0.
                int neType = 0;
                TIntArrayList iList = new TIntArrayList();
                TEEquipmentRecord record = new TEEquipmentRecord();
                NamedNodeMap namedNodeMap = node.getAttributes();
                // The default shelf is set before the attribute loop, so a default_shelf
                // attribute, when present, overwrites the value 3.
                record.setM_DefaultShelf(3);
                int n = namedNodeMap.getLength();
                for (int j = 0; j < n; j++)
                {
                    Node attr = namedNodeMap.item(j);
                    String name = attr.getNodeName();
                    String value = attr.getNodeValue();
                    if ("ne_type".equals(name))
                    {
                        // The parsed number becomes the record's NE type, while the raw attribute
                        // text is kept separately as the type define name.
                        neType = SDXMLInterpreterMgr.getInstance().parseInt(value);
                        record.setM_NEType(neType);
                        record.setM_TypeDefineName(value);
                        // 该网元类型的设备配置已解析过时为真.
                        boolean alreadyIntered = TEEquipmentDescription.getInstance().
                                isDeviceConfIntered(neType);
                        // Only the shelf data is re-read in that case; the record itself is still
                        // built and added below as usual.
                        if (alreadyIntered)
                        {
                            // 解析物理站点信息.
                            interpretPNPBDData(neType, node);
                        }
                        
                    }
                    else if ("ne_type_name".equals(name))
                    {
                        record.setM_TypeName(value);
                    }
                    else if ("topo_ne_type_name".equals(name))
                    {
                        record.setM_topoTypeName(value);
                    }
                    else if ("domain_list".equals(name))
                    {
                        // iList is created fresh for each ne_description, so the domain list
                        // stored in the record holds only this element's values.
                        SDXMLInterpreterMgr.getInstance().parseIntList(value, iList);
                        record.setM_DomainList(iList);
                    }
                    else if ("equip_class".equals(name))
                    {
                        record.setM_EquClass(SDXMLInterpreterMgr.getInstance().parseInt(value));
                    }
                    else if ("default_shelf".equals(name))
                    {
                        record.setM_DefaultShelf(SDXMLInterpreterMgr.getInstance().parseInt(value));
                    }
                    else if ("default_scc".equals(name))
                    {
                        record.setM_DefaultSCC(SDXMLInterpreterMgr.getInstance().parseInt(value));
                    }
                    else if ("default_scc_slot".equals(name))
                    {
                        record.setM_DefalutSCCSlot(SDXMLInterpreterMgr.getInstance().parseInt(value));
                    }
                    else if ("default_ver".equals(name))
                    {
                        record.setM_DefaultVer(value);
                    }
                    else if ("is_neid_modifiable".equals(name))
                    {
                    	 // This flag and the two that follow are true only when the parsed value
                    	 // is exactly 1; 0, 2 or any other number yields false.
                    	 int modifiable = SDXMLInterpreterMgr.getInstance().parseInt(value);
                    	 record.setM_NEIDModifiable(modifiable == 1);
                    }	                    
                    else if ("is_used_by_one".equals(name))
                    {
                    	 int beUsedBYONE = SDXMLInterpreterMgr.getInstance().parseInt(value);
	                     record.setM_BeUsedBYONE(beUsedBYONE == 1);
                    }
                    else if ("is_support_slave_shelf".equals(name))
                    {
                    	int isSlaveShelf = SDXMLInterpreterMgr.getInstance().parseInt(value);
                    	record.setM_bSupportSlaveShelf(isSlaveShelf == 1);
                    }
                    else if ("slot_relation".equals(name))
                    {
                    	int slotRelation = SDXMLInterpreterMgr.getInstance().parseInt(value);
	                     record.setM_SlotRelation(slotRelation);
                    }
                }
                // The record is stored once all its attributes have been read and before the
                // children are visited, so interpretSubrack below already sees the slave-shelf
                // flag.
                TEEquipmentDescription.getInstance().addNERecord(record);
                // 开始判断现在的属性是不是有没有子节点的-如果有的话，就开始对子节点进行遍历
                if (node.hasChildNodes())
                {
                    NodeList childNodes = node.getChildNodes();
                    int mm = childNodes.getLength();
                    for (int k = 0; k < mm; k++)
                    {
                        Node childNode = childNodes.item(k);
                        String nodeName = childNode.getNodeName();
                        if ("shelf".equals(nodeName))
                        {
                            // Each shelf child is read twice in sequence: first for its shelf,
                            // slot and board data, then for its subrack type mapping, which
                            // depends on the record.
                            interpretShelf(neType, childNode);
                            interpretSubrack(record, childNode);
                        }
                        else if ("ne_nm_cp_type_map".equals(nodeName))
                        {
                            interpretCPTypeMap(neType, childNode);
                        }
                        else if ("ne_contain_mo".equals(nodeName))
                        {
                            // 一体化环境下跳过这个元素
                            if (true == TESysManagerBean.getInstance().isIntegratedStatus())
                            {
                                // The continue skips only this child; the remaining children of
                                // the same ne_description are still processed.
                                continue;
                            }
                            
                            interpretContainMO(neType, childNode);
                        }
                    }
                }
            }
        }
        return 0;
    }
   // add subrack types.       
    protected void interpretSubrack(TEEquipmentRecord record, Node node)
    {
    	// Registers subrack type mappings for one shelf element, and only when shelf_type is
    	// non-empty and the record supports slave shelves. The cast requires the node to be a DOM
    	// Element.
    	if (node == null)
    	{
    		return;
    	}
    	Element elm = (Element)node;   	
    		String shelfType = elm.getAttribute("shelf_type");
    		if(shelfType != null && !shelfType.equals(""))
    		{
    			if(record.isM_bSupportSlaveShelf())
    			{
    				String tl1Name = elm.getAttribute("tl1name");
    				//如果tl1name属性没有则设空串。
    				if(tl1Name==null)
    				{
    					tl1Name = "";
    				}
    				// A tl1name of "A,B" registers two mappings with the same NE type and shelf
    				// type. With no tl1name, DOM returns an empty string, so split yields one
    				// empty entry and one mapping with an empty name is registered.
    				String[] tl1Names = tl1Name.split(",");
    				for(String value : tl1Names)
    				{
    					TESubrackTypes.getInstance().registerTypeMapping(record.getM_NEType(), SDXMLInterpreterMgr.getInstance().parseInt(shelfType), value);
    				}    				
    			}
    		}
    }    
    
    /**
     * 
      * 功能描述: 解析站点信息.<br> 
      *
      * @param neType - 网元类型.
      * @param node - 包含站点信息的xml节点.
     */
    protected void interpretShelf(int neType, Node node)
    {
        // shelfType is 0xff when the element has no shelf_type attribute, and that value is then
        // used as the key for every record below. The shelf count, span and begin shelf are passed
        // on unchanged to the install-slot and install-circuitpack readers.
        int shelfType = 0xff;
        String neIcon = "";
        int iShelfCount = 1;
        int iSpan = 0;
        int beginShelf = 0;  
        String shelfName = "";      

        // All attributes are read before any child is visited, so the child readers receive the
        // final shelf type.
        NamedNodeMap namedNodeMap = node.getAttributes();
        int m = namedNodeMap.getLength();
        for (int i = 0; i < m; i++)
        {
            Node attr = namedNodeMap.item(i);
            String name = attr.getNodeName();
            String value = attr.getNodeValue();
            if ("shelf_type".equals(name))
            {
                shelfType = SDXMLInterpreterMgr.getInstance().parseInt(value);
            }
            else if ("shelf_count".equals(name))
            {
                iShelfCount = SDXMLInterpreterMgr.getInstance().parseInt(value);
            }
            else if ("span_num".equals(name))
            {
                iSpan = SDXMLInterpreterMgr.getInstance().parseInt(value);
            }
            else if ("ne_icon".equals(name))
            {
                neIcon = value;
            }
            else if ("shelf_name".equals(name))
            {
            	shelfName = value;
            }
        }
        // 有图标或名称时才存储插框记录
        if ((0 != neIcon.length()) || (shelfName.length() != 0))
        {
        	// 存储插框和插框的图标,以及插框的名称。
            TEEquipmentDescription.getInstance().addNEShelfRecord(neType, shelfType, neIcon, shelfName);
            //如果插框名字不为空，发送事件给尺寸管理让其更新插框类型列表。
            if(!shelfName.equals(""))
            {
            	// When the event service is unavailable, the shelf record is still stored but no
            	// event is sent.
            	NemgrEventManagerIF eventif = TEServiceFactory.getNemgrEventService();
            	if (eventif != null)
	           	{
	        		MapEvent event = new MapEvent("com.huawei.nglct.cbb.xmlinterpreter.ADD_NEW_SUBRACK_TYPE");
	        		event.setObject("shelfName", shelfName);
	        		event.setObject("shelfType", shelfType);
	        		event.setObject("neType",neType);
	        		eventif.sendAsyncEvent(event);
	         	}
            }
         
        }

        // 先判断如果这个节点没有子节点了，就直接返回
        if (!node.hasChildNodes())
        {
            return ;
        }
        
        // 遍历子节点
        NodeList nodeList = node.getChildNodes();
        int n = nodeList.getLength();
        for (int j = 0; j < n; j++)
        {
            // The node parameter is reused as the loop variable; the attributes and the child list
            // were read from the shelf element before this point.
            node = nodeList.item(j);
            String nodeName = node.getNodeName();
            if ("install_slot_list".equals(nodeName))
            {
                // 一体化环境下不需要全局的slotlist
                if (true == TESysManagerBean.getInstance().isIntegratedStatus())
                {
                    continue;
                }
                
                interpretInstallSlotList(neType, shelfType, iShelfCount, iSpan, node, beginShelf);
            }
            else if ("install_circuitpack".equals(nodeName))
            {
                interpretInstallCP(neType, shelfType, iShelfCount, iSpan, node, beginShelf);
            }
            else if ("ne_nm_slot_map".equals(nodeName))
            {
                // Slot map children are read even in integrated mode, unlike install_slot_list.
                interpretSlotMap(neType, shelfType, node);
            }
        }
    }
    
    /**
     * Collects the slot_list attribute of the element into one list and stores it under the NE
     * type and shelf type. An element without slot_list still stores an empty list.
     */
    private void interpretInstallSlotList(int neType, int shelfType, int iShelfCount, int iSpan, Node node,
        int beginShelf)
    {
        // 依次读取节点的slot_list属性，组装插槽列表
        TIntArrayList cpSlotList = new TIntArrayList();
        NamedNodeMap namedNodeMap = node.getAttributes();
        int m = namedNodeMap.getLength();
        for (int i = 0; i < m; i++)
        {
            node = namedNodeMap.item(i);
            String name = node.getNodeName();
            // Values are trimmed here before parsing, unlike in the other readers of this class.
            String value = node.getNodeValue().trim();
            if ("slot_list".equals(name))
            {
                // 解析slot
                TIntArrayList iList = new TIntArrayList();
                SDXMLInterpreterMgr.getInstance().parseIntList(value, iList);
                // toArray copies the parsed values, and they are appended in order to the combined
                // list.
                cpSlotList.add(iList.toArray());
            }
        }

        TEEquipmentDescription.getInstance().addInstallSlotList(neType, shelfType, cpSlotList);
    }

    // 解析单板相关
    // 一个item对应多个TECPOccupySlot
    private void interpretInstallCP(int neType, int shelfType, int iShelfCount, int iSpan, Node node,
        int beginShelf)
    {
        // install_circuitpack 下可能有依赖关系dependency_constrain，也可能有若干item

        if (!node.hasChildNodes())
        {
            return ;
        }

        // Each item child that passes the checks below yields one list of installable-slot records
        // and, when occupy_slot_list is present, a second list of occupied-slot records. Both are
        // stored under the NE type, shelf type and board type.
        int cpType = 0;
        int i = 0;
        // The UI language is read once and compared against each item's unsupport_language_list.
        String language = TESysManagerBean.getInstance().getlanguage();
        NodeList nodeList = node.getChildNodes();
        int m = nodeList.getLength();
        for (i = 0; i < m; i++)
        {
            node = nodeList.item(i);
            String nodeName = node.getNodeName();
            if ("dependency_constrain".equals(nodeName))
            {
            	// 解析单板之间的依赖关系
            	interpretDependcy(neType, shelfType, node);
            }
            else if ("item".equals(nodeName))
            {
                // verRange stays null unless neVersion is present and parseVerFromTo returns 0;
                // the null is then set on every installable-slot record of this item.
                VerRange verRange = null;
                String unSupportLanguages = null;
                // 一个item一个CPRecord
                // 单板可安装的槽位记录
                List<TECPOccupySlot> recordList = new ArrayList<TECPOccupySlot>();
                // 这种单板类型的多槽位集合，这个集合可能有多个
                List<TIntArrayList> multiSlot = new ArrayList<TIntArrayList>();
                // 单板占用的槽位集合
                List<TIntArrayList> occupySlot = new ArrayList<TIntArrayList>();
                // Holds single installable slots; each entry becomes one record with no occupy
                // list.
                TIntArrayList iList = new TIntArrayList();

                NamedNodeMap namedNodeMap = node.getAttributes();
                int n = namedNodeMap.getLength();
                for (int j = 0; j < n; j++)
                {
                    Node attr = namedNodeMap.item(j);
                    String name = attr.getNodeName();
                    String value = attr.getNodeValue();
                    if ("cp_type".equals(name))
                    {
                        cpType = SDXMLInterpreterMgr.getInstance().parseInt(value);
                    }
                    else if ("install_slot_list".equals(name))
                    {
                        SDXMLInterpreterMgr.getInstance().parseIntList(value, iList);
                    }
                    else if ("multi_slot_list".equals(name))
                    {
                        SDXMLInterpreterMgr.getInstance().parseNestingList(value, multiSlot);
                    }
                    else if ("occupy_slot_list".equals(name))
                    {
                        SDXMLInterpreterMgr.getInstance().parseNestingList(value, occupySlot);
                    }
                    else if ("neVersion".equals(name))
                    {
                        int[] from = new int[1];
                        int[] to = new int[1];
                        // from and to are one-element arrays that receive the parsed bounds; a
                        // non-zero return leaves the range unset.
                        if(0 == TEVersionConvertUtil.parseVerFromTo(value, from, to))
                        {
                        	verRange = new VerRange(0, 0);
                        	verRange.init(from[0],to[0]);
                        }
                    }
                    else if("unsupport_language_list".equals(name))
                    {                       
                        unSupportLanguages = value;
                    }
                }

                //当前单板不支持当前语种，则不需要加入单板列表了。
                if(  0 == cpType || (null!=unSupportLanguages && unSupportLanguages.contains(language)))
                {
                   continue;
                }
                // 现在数据已经存储在三个列表里面了
                int mm = iList.size();
                // For install slots [1, 2], two records are produced, with slot IDs 1 and 2 and
                // the same version range.
                for (int k = 0; k < mm; k++)
                {
                    TECPOccupySlot record = new TECPOccupySlot();
                    record.setM_SlotID(iList.get(k));
                    record.setVerRange(verRange);
                    recordList.add(record);
                }
                // 如果有多槽位单板，则把多槽位生成一个新的record加入到recordList
                if (multiSlot.size() > 0)
                {
                    // For a multi slot list [[5, 6]], one record gets slot ID 5 and occupy list
                    // [5, 6]. The first entry of each nested list is the slot ID, so every nested
                    // list must be non-empty.
                    int mn = multiSlot.size();
                    for (int ii = 0; ii < mn; ii++)
                    {
                        TECPOccupySlot record = new TECPOccupySlot();
                        record.setM_SlotID((int)(multiSlot.get(ii).get(0)));
                        record.setM_OccupySlotList(multiSlot.get(ii));
                        record.setVerRange(verRange);
                        recordList.add(record);
                    }
                }
                // 存储可安装槽位记录
                TEEquipmentDescription.getInstance().addInstallCPRecord(neType, shelfType, cpType, recordList);
                // 然后开始生成那些占据槽位
                if (occupySlot.size() > 0)
                {
                    // A new list is made after recordList was passed to addInstallCPRecord, so the
                    // stored list is not changed.
                    recordList = new ArrayList<TECPOccupySlot>();
                    int nn = occupySlot.size();
                    for (int jj = 0; jj < nn; jj++)
                    {
                        // Occupied-slot records take their slot ID from the first entry of each
                        // nested list, as above, and get no version range.
                        TECPOccupySlot record = new TECPOccupySlot();
                        record.setM_SlotID((int)(occupySlot.get(jj).get(0)));
                        record.setM_OccupySlotList(occupySlot.get(jj));
                        recordList.add(record);
                    }
                    // 最后把occupy放到占位里面
                    TEEquipmentDescription.getInstance().addOccupyCPRecord(neType, shelfType, cpType, recordList);
                }
            }
        }
    }

    /**
     * Builds one dependency record per item child and stores it under the NE type and shelf type.
     */
    private void interpretDependcy(int neType, int shelfType, Node node)
    {
        // 单板依赖关系记录 在一个插框中
        NodeList nodeList = node.getChildNodes();
        int m = nodeList.getLength();
        for (int i = 0; i < m; i++)
        {
            // A new record and a new list are created for every child, but only item children are
            // filled and stored.
            TEInstallCPDependcyRecord record = new TEInstallCPDependcyRecord();
            TIntArrayList iList = new TIntArrayList();
            node = nodeList.item(i);
            if ("item".equals(node.getNodeName()))
            {
                NamedNodeMap namedNodeMap = node.getAttributes();
                int n = namedNodeMap.getLength();
                for (int j = 0; j < n; j++)
                {
                    Node attr = namedNodeMap.item(j);
                    String name = attr.getNodeName();
                    String value = attr.getNodeValue();
                    if ("icp_slot".equals(name))
                    {
                        // Slot numbers are written straight into public fields of the record; any
                        // attribute that is absent keeps the record's initial value.
                        record.m_ICPSlot = SDXMLInterpreterMgr.getInstance().parseInt(value);
                    }
                    else if ("pcp_slot".equals(name))
                    {
                        record.m_PCPSlot = SDXMLInterpreterMgr.getInstance().parseInt(value);
                    }
                    else if ("relative_slot".equals(name))
                    {
                        record.m_RelativeSlot = SDXMLInterpreterMgr.getInstance().parseInt(value);
                    }
                    else if ("icp_type_list".equals(name))
                    {
                        iList.clear();
                        SDXMLInterpreterMgr.getInstance().parseIntList(value, iList);
                        // icp_type_list and pcp_type_list share the same iList, which is cleared
                        // before each parse, so each array holds only its own attribute's values.
                        record.m_ICPTypeList.add(iList.toArray());
                    }
                    else if ("pcp_type_list".equals(name))
                    {
                        iList.clear();
                        SDXMLInterpreterMgr.getInstance().parseIntList(value, iList);
                        record.m_PCPTypeList.add(iList.toArray());
                    }
                }
                // 存储依赖关系记录
                TEEquipmentDescription.getInstance().addInstallCPDependcyRecord(neType, shelfType, record);
            }
        }
    }

    /**
     * Stores one NE-to-NM slot mapping per item child, together with the board types that mapping
     * covers.
     */
    private void interpretSlotMap(int neType, int shelfType, Node node)
    {
        if (!node.hasChildNodes())
        {
            return ;
        }
        NodeList nodeList = node.getChildNodes();
        int m = nodeList.getLength();
        for (int i = 0; i < m; i++)
        {
            // These are reset for every child, so an item without nm_slot_id or ne_slot_id maps
            // slot 0, and an item without cp_type_list stores an empty type list.
            TIntArrayList cpTypeList = new TIntArrayList();
            int neSlotID = 0;
            int nmSlotID = 0;
            node = nodeList.item(i);
            if ("item".equals(node.getNodeName()))
            {
                NamedNodeMap namedNodeMap = node.getAttributes();
                int n = namedNodeMap.getLength();
                for (int j = 0; j < n; j++)
                {
                    Node attr = namedNodeMap.item(j);
                    String name = attr.getNodeName();
                    String value = attr.getNodeValue();
                    if ("nm_slot_id".equals(name))
                    {
                        nmSlotID = SDXMLInterpreterMgr.getInstance().parseInt(value);
                    }
                    else if ("ne_slot_id".equals(name))
                    {
                        neSlotID = SDXMLInterpreterMgr.getInstance().parseInt(value);
                    }
                    else if ("cp_type_list".equals(name))
                    {
                        SDXMLInterpreterMgr.getInstance().parseIntList(value, cpTypeList);
                    }
                }
                // 这里要做存储
                TEEquipmentDescription.getInstance().addNENMSlotMapRecord(neType, shelfType, nmSlotID, neSlotID,
                    cpTypeList);
            }
        }
    }

    /**
     * Stores one NE-to-NM board type mapping per item child. This mapping is keyed only by NE
     * type, not by shelf type.
     */
    void interpretCPTypeMap(int neType, Node node)
    {
        if (!node.hasChildNodes())
        {
            return ;
        }
        // 单板类型映射关系
        NodeList nodeList = node.getChildNodes();
        int m = nodeList.getLength();
        for (int i = 0; i < m; i++)
        {
            // Both types default to 0 for an item that lacks the corresponding attribute, and the
            // mapping is still stored.
            int neCPType = 0;
            int nmCPType = 0;
            node = nodeList.item(i);
            if ("item".equals(node.getNodeName()))
            {
                NamedNodeMap namedNodeMap = node.getAttributes();
                int n = namedNodeMap.getLength();
                for (int j = 0; j < n; j++)
                {
                    Node attr = namedNodeMap.item(j);
                    String name = attr.getNodeName();
                    String value = attr.getNodeValue();
                    if ("ne_cp_type".equals(name))
                    {
                        neCPType = SDXMLInterpreterMgr.getInstance().parseInt(value);
                    }
                    else if ("nm_cp_type".equals(name))
                    {
                        nmCPType = SDXMLInterpreterMgr.getInstance().parseInt(value);
                    }
                }

                // 存储NeNMCPTypeRecord
                TEEquipmentDescription.getInstance().addNENMTypeMapRecord(neType, neCPType, nmCPType);
            }
        }
    }

    // 解析网元包含的MO数量
    private void interpretContainMO(int neType, Node node)
    {
        // Stores, per item child, how many objects of a named MO class the NE type contains.
        if (!node.hasChildNodes())
        {
            return ;
        }
        NodeList nodeList = node.getChildNodes();
        int m = nodeList.getLength();
        for (int i = 0; i < m; i++)
        {
            String name = "";
            // An item without mo_count counts as 1; an item without mo_name is stored under an
            // empty name.
            int count = 1;
            node = nodeList.item(i);
            if ("item".equals(node.getNodeName()))
            {
                NamedNodeMap namedNodeMap = node.getAttributes();
                int n = namedNodeMap.getLength();
                for (int j = 0; j < n; j++)
                {
                    Node attr = namedNodeMap.item(j);
                    String nodeName = attr.getNodeName();
                    String nodeValue = attr.getNodeValue();
                    if ("mo_name".equals(nodeName))
                    {
                        name = nodeValue;
                    }
                    else if ("mo_count".equals(nodeName))
                    {
                        count = SDXMLInterpreterMgr.getInstance().parseInt(nodeValue);
                    }
                }
                // 组装数据，去存储
                TEEquipmentDescription.getInstance().addMOCount(neType, name, count);
            }
        }
    }

    /**
     * Re-reads only the shelf data of an ne_description whose device configuration was already
     * interpreted.
     */
    private void interpretPNPBDData(int neType, Node node)
    {
        Element elm = (Element)node;
        // getElementsByTagName searches all descendants, so shelf elements nested at any depth are
        // found, not only direct children.
        NodeList shelfNodeList = elm.getElementsByTagName("shelf");
        Element shelfNode = null;
        int size = shelfNodeList.getLength();

        for (int i = 0; i < size; i++)
        {
            shelfNode = (Element)shelfNodeList.item(i);
            // 解析物理站点信息
            interpretShelf(neType, shelfNode);
        }
    }
}
