/*
 * Holds a VC4 sink termination point with its own SRC2, SRJ1 and SRJ1ByteMode values and two sets
 * of child VC3 and VC12 sink points, and routes attribute reads and writes between them by
 * attribute ID. Reads answer the VC4's own IDs directly and forward VC3 or VC12 IDs to every child
 * in the matching set. Writes group child attributes by index, update or create the matching
 * children, drop children whose attributes equal the defaults, and then save this object through
 * CommonDaoService. The TEVC4TTPInterface bridge made in the constructor supplies the used-slot
 * flags that getSubTPs and updateSubTPs read to list or prune children.
 */
package com.huawei.nglct.po.ttp.sdh;

import com.huawei.nglct.db.CommonDaoService;
import com.huawei.nglct.gencfg.frame.TEGnlAttrMgr;
import com.huawei.nglct.gencfg.frame.XMLEquipmentInfo;
import com.huawei.nglct.mo.AID;
import com.huawei.nglct.mo.TEMOCommon;
import com.huawei.nglct.mo.TETerminationPoint;
import com.huawei.nglct.mo.bscfg.TECPObjectInfo;
import com.huawei.nglct.mo.ttp.TETTPKey;
import com.huawei.nglct.po.TEOmniAttrib;
import com.huawei.nglct.po.ttp.TEHighOrderTTPSink;
import com.huawei.nglct.util.device.port.TEPortUtil;

import gnu.trove.TIntArrayList;
import gnu.trove.map.hash.TIntObjectHashMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every method that casts the inherited m_pTsBridge to TEVC4TTPInterface relies on the bridge the
 * constructor creates. If the bridge is replaced with another type, initialize, getTTPInfo,
 * getSubTPs and updateSubTPs throw ClassCastException.
 */
public class TEVC4TTPSink extends TEHighOrderTTPSink
{
    /**
     * 解释: VC4状态
     */
    private int usageState;
    /**
     * initialize resets this to 2. It is read and written as a decimal string under attribute ID
     * 143363.
     */
    private int SRC2;
    /**
     * Exposed unchanged under attribute ID 143361. initialize sets it to a fixed string of
     * space-separated hex byte pairs.
     */
    private String SRJ1;
    /**
     * Exposed as a decimal string under attribute ID 143368, and initialize sets it to 16.
     */
    private int SRJ1ByteMode;
    /**
     * 解释: VC3层终端集合
     */
    private Set<TEVC3TTPSink> VC3List;

    /**
     * 解释: VC12层终端集合
     */
    private Set<TEVC12TTPSink> VC12List;

    /**
     * The bridge is created here, before initialize can run, because initialize casts it and
     * resets its slot flags. Both child sets start empty rather than null, so the attribute
     * methods can iterate them without null checks.
     */
    public TEVC4TTPSink()
    {
        m_pTsBridge = new TEVC4TTPInterface();
        VC3List= new HashSet<TEVC3TTPSink>();
        VC12List = new HashSet<TEVC12TTPSink>();
    }

    public int getUsageState()
    {
        return usageState;
    }

    public void setUsageState(int usageState)
    {
        this.usageState = usageState;
    }

    public int getSRC2()
    {
        return SRC2;
    }

    public void setSRC2(int src2)
    {
        SRC2 = src2;
    }

    public String getSRJ1()
    {
        return SRJ1;
    }

    public void setSRJ1(String srj1)
    {
        SRJ1 = srj1;
    }

    public int getSRJ1ByteMode()
    {
        return SRJ1ByteMode;
    }

    public void setSRJ1ByteMode(int byteMode)
    {
        SRJ1ByteMode = byteMode;
    }

    public Set<TEVC3TTPSink> getVC3List()
    {
        return VC3List;
    }

    /**
     * Stores the given set itself, not a copy. setAttrib and updateSubTPs later add to and remove
     * from it in place, so the caller's set changes with them.
     */
    public void setVC3List(Set<TEVC3TTPSink> list)
    {
        VC3List = list;
    }

    public Set<TEVC12TTPSink> getVC12List()
    {
        return VC12List;
    }

    public void setVC12List(Set<TEVC12TTPSink> list)
    {
        VC12List = list;
    }

    /**
     * Calls the parent first, then overwrites the VC4 fields with their starting values. Children
     * already in VC3List and VC12List are not cleared.
     */
    @Override
    public void initialize(int fbType, int ttpID)
    {
        super.initialize(fbType, ttpID);
        usageState = 0;
        SRC2 = 2;
        SRJ1 = "48 75 61 57 65 69 20 53 42 53 20 20 20 20 20";
        SRJ1ByteMode = 16;
        ((TEVC4TTPInterface)m_pTsBridge).resetTsUsedFlag();
        // Runs after the bridge's slot flags have been reset.
        setEnable(7);
    }

    /**
     * Appends to value rather than replacing it, and always returns 0. Each own ID appends exactly
     * one entry, while a child ID appends nothing itself and lets each child append its own
     * entries. An empty child set or an unknown ID therefore leaves value unchanged. Example: ID
     * 143363 with SRC2 at 2 appends one entry holding "2".
     */
    public int getAttrib(int attribID, List<TEOmniAttrib> value)
    {
        // Built for every call, but added to value only for the three VC4-level IDs.
        TEOmniAttrib attrTmp = new TEOmniAttrib();
        attrTmp.setAttribId(attribID);
        Iterator<TEVC3TTPSink> iter;
        Iterator<TEVC12TTPSink> iter12;
        switch (attribID)
        {
            case 143361:
                attrTmp.setValue(getSRJ1());
                value.add(attrTmp);
                break;
            case 143363:
                attrTmp.setValue(String.valueOf(getSRC2()));
                value.add(attrTmp);
                break;
            case 143368:
                attrTmp.setValue(String.valueOf(getSRJ1ByteMode()));
                value.add(attrTmp);
                break;
            // These six IDs are answered by the VC3 children. Entries appear in HashSet iteration
            // order, so their order across children is not fixed.
            case 143383:
            case 143384:
            case 143386:
            case 143387:
            case 143389:
            case 143390:
                Set<TEVC3TTPSink> ptpList = getVC3List();
                iter = ptpList.iterator();
                while(iter.hasNext())
                {
                    iter.next().getAttrib(attribID, value);
                }
                break;

            // These six IDs are answered by the VC12 children, in the same unordered way as the
            // VC3 group.
            case 208902:
            case 208917:
            case 208931:
            case 208932:
            case 208934:
            case 208935:
                Set<TEVC12TTPSink> ptpList12 = getVC12List();
                iter12 = ptpList12.iterator();
                while(iter12.hasNext())
                {
                    iter12.next().getAttrib(attribID, value);
                }
                break;
            default:
                break;
        }
        return 0;
    }

    /**
     * Applies the single-ID mapping to each ID of attribIDList in turn, so output follows the list
     * order, and each child ID adds entries in set order. A fresh TEOmniAttrib is made for each ID
     * because an entry already added to value must not be changed. Always returns 0.
     */
    public int getAttrib(TIntArrayList attribIDList, List<TEOmniAttrib> value)
    {
        Set<TEVC3TTPSink> pVC3List = null;
        Set<TEVC12TTPSink> pVC12List = null;
        Iterator<TEVC3TTPSink> iter;
        Iterator<TEVC12TTPSink> iter12;
        Set<TEVC3TTPSink> pvc3TPList = null;
        Set<TEVC12TTPSink> pvc12TPList = null;
        TEOmniAttrib attrTmp1 = null;
        int attribID;

        int m = attribIDList.size();
        for(int i = 0; i < m; i++)
        {
            attribID = attribIDList.get(i);
            attrTmp1 = new TEOmniAttrib();
            attrTmp1.setAttribId(attribID);
            switch (attribID)
            {
                case 143361:
                    attrTmp1.setValue(getSRJ1());
                    value.add(attrTmp1);
                    break;
                case 143363:
                    attrTmp1.setValue(String.valueOf(getSRC2()));
                    value.add(attrTmp1);
                    break;
                case 143368:
                    attrTmp1.setValue(String.valueOf(getSRJ1ByteMode()));
                    value.add(attrTmp1);
                    break;
                case 143383:
                case 143384:
                case 143386:
                case 143387:
                case 143389:
                case 143390:
                    // The child set is fetched only on the first VC3 ID and reused for later ones.
                    if(pVC3List == null)
                    {
                        pvc3TPList = getVC3List();
                        pVC3List = pvc3TPList;
                    }
                    iter = pVC3List.iterator();
                    while(iter.hasNext())
                    {
                        iter.next().getAttrib(attribID, value);
                    }
                    break;

                case 208902:
                case 208917:
                case 208931:
                case 208932:
                case 208934:
                case 208935:
                    // The VC12 set is cached the same way, on the first VC12 ID.
                    if(pVC12List == null)
                    {
                        pvc12TPList = getVC12List();
                        pVC12List = pvc12TPList;
                    }
                    iter12 = pVC12List.iterator();
                    while(iter12.hasNext())
                    {
                        iter12.next().getAttrib(attribID, value);
                    }
                    break;
                default:
                    break;
            }
        }
        return 0;
    }

    /**
     * Leaves value unchanged and returns 0.
     */
    public int delAttribListForDefaultValue(List<TEOmniAttrib> value)
    {
        return 0;
    }

    /**
     * Applies VC4-level IDs at once and buckets child IDs by getIndex1, which gives the child's
     * TTP ID. Each bucket then goes in one call to the child with that ID, or to a newly created
     * one. Integer.valueOf throws NumberFormatException on a non-numeric value for 143363 or
     * 143368, and entries processed before it stay applied.
     */
    public void setAttrib(List<TEOmniAttrib> value)
    {
        Map<Integer, List<TEOmniAttrib>> vc3ValueMap = new HashMap<Integer, List<TEOmniAttrib>>();
        Map<Integer, List<TEOmniAttrib>> vc12ValueMap = new HashMap<Integer, List<TEOmniAttrib>>();
        TEOmniAttrib attrTmp = null;
        int key = 0; //Map key
        List<TEOmniAttrib> tmpList = null;  //存放Map某一Key的属性集List

        int m = value.size();
        for(int i = 0; i < m; i++)
        {
            attrTmp = value.get(i);
            switch(attrTmp.getAttribId())
            {
                case 143361:
                    setSRJ1(attrTmp.getValue());
                    break;

                case 143363:
                    setSRC2(Integer.valueOf(attrTmp.getValue()));
                    break;

                case 143368:
                    setSRJ1ByteMode(Integer.valueOf(attrTmp.getValue()));
                    break;

                case 143383:
                case 143384:
                case 143386:
                case 143387:
                case 143389:
                case 143390:
                    // VC3 children are indexed 1 to 3. An entry whose index is outside that range
                    // is dropped without error.
                    if(attrTmp.getIndex1() < 1 || attrTmp.getIndex1() > 3)
                    {
                    	break;
                    }
                    // Example: entries 143384 with index 2 and 143387 with index 2 share the list
                    // under key 2, so child 2 receives one setAttrib call holding both.
                    key = attrTmp.getIndex1();
                    if(vc3ValueMap.containsKey(key))
                    {
                    	vc3ValueMap.get(key).add(attrTmp);
                    }
                    else
                    {
                    	tmpList = new ArrayList<TEOmniAttrib>();
                    	tmpList.add(attrTmp);
                    	vc3ValueMap.put(key, tmpList);
                    }
                    break;

                case 208902:
                case 208917:
                case 208931:
                case 208932:
                case 208934:
                case 208935:
                    // VC12 children are indexed 1 to 63, and out-of-range entries are dropped the
                    // same way.
                    if(attrTmp.getIndex1() < 1 || attrTmp.getIndex1() > 63)
                    {
                    	break;
                    }
                    key = attrTmp.getIndex1();
                    if(vc12ValueMap.containsKey(key))
                    {
                    	vc12ValueMap.get(key).add(attrTmp);
                    }
                    else
                    {
                    	tmpList = new ArrayList<TEOmniAttrib>();
                    	tmpList.add(attrTmp);
                    	vc12ValueMap.put(key, tmpList);
                    }
                    break;
                default:
                    break;
            }

        }

        // Returns before any save when only VC4-level IDs were given, so this method does not
        // persist those changes.
        if(vc3ValueMap.size() == 0 && vc12ValueMap.size() == 0)
        {
            return;
        }

        // Defaults come from the shared TEGnlAttrMgr instance, queried with a newly constructed
        // equipment info object.
        XMLEquipmentInfo equipInfo = new XMLEquipmentInfo();
        TEGnlAttrMgr pAttrMgr = TEGnlAttrMgr.getInstance();
        TIntObjectHashMap defValue = new TIntObjectHashMap();
        Map.Entry<Integer, List<TEOmniAttrib>> entry = null;
        Iterator<Map.Entry<Integer, List<TEOmniAttrib>>> iter = null;

        if(vc3ValueMap.size() > 0)
        {
            // These three defaults seed each new VC3. They also build the reference point used to
            // decide which VC3 children are removed.
            defValue.put(143386, pAttrMgr.getAttrDefaultIntValue(143386, equipInfo));
            defValue.put(143383, pAttrMgr.getAttrDefaultStringValue(143383, equipInfo));
            defValue.put(143389, pAttrMgr.getAttrDefaultIntValue(143389, equipInfo));

            TEVC3TTPSink vc3 = null;
            Set<TEVC3TTPSink> ptpVC3List = getVC3List();
            boolean isFind;
            Iterator<TEVC3TTPSink> iter1 = null;

            //设置或新建指定VC3
            iter = vc3ValueMap.entrySet().iterator();
            while(iter.hasNext())
            {
            	isFind = false;
                entry = iter.next();
                iter1 = ptpVC3List.iterator();
                //设置已有VC3属性
                while(iter1.hasNext())
                {
                    vc3 = iter1.next();
                    // getTTPID yields an int and getKey an Integer, so == compares the values
                    // after unboxing.
                    if(vc3.getTTPID() == entry.getKey())
                    {
                        vc3.setAttrib(entry.getValue());
                        isFind = true;
                        break;
                    }
                }
                //创建VC3并设置属性
                if(!isFind)
                {
                	TEVC3TTPSink newTP = new TEVC3TTPSink();
                	// A new child gets type 94 and the bucket key as its TTP ID. It takes the
                	// defaults before the requested values, so attributes not in the bucket hold
                	// default values.
                	newTP.initialize(94, entry.getKey(), 0);
                	newTP.setSRC2((Integer)defValue.get(143386));
                	newTP.setSRJ1((String)defValue.get(143383));
                	newTP.setSRJ1ByteMode((Integer)defValue.get(143389));
                	newTP.setAttrib(entry.getValue());
                	ptpVC3List.add(newTP);
                }
            }

            //计算缺省值，并删除缺省值TP
            TEVC3TTPSink defaultTP = new TEVC3TTPSink();
            // Any child, old or new, whose attributes equal the default reference is removed. A
            // write that returns a VC3 to defaults therefore deletes it. Removal goes through
            // iter1.remove to avoid ConcurrentModificationException.
            defaultTP.setDefaultValue(defValue);
            iter1 = ptpVC3List.iterator();
            while(iter1.hasNext())
            {
                vc3 = iter1.next();
                if(vc3.isEqualAttr(defaultTP))
                {
                    iter1.remove();
                }
            }
            // Stores back the same set that was fetched, then persists the whole VC4 together with
            // its children.
            VC3List = ptpVC3List;
            CommonDaoService.save(this);
        }
        
        //设置VC12
        if(vc12ValueMap.size() > 0)
        {
            // The map is shared with the VC3 block, so it is cleared first. This keeps the VC12
            // reference point built only from VC12 defaults.
            defValue.clear();
            defValue.put(208902, pAttrMgr.getAttrDefaultStringValue(208902, equipInfo));
            defValue.put(208934, pAttrMgr.getAttrDefaultIntValue(208934, equipInfo));
            defValue.put(208931, pAttrMgr.getAttrDefaultIntValue(208931, equipInfo));

            TEVC12TTPSink vc12 = null;
            Set<TEVC12TTPSink> ptpVC12List = getVC12List();
            boolean isFind;
            Iterator<TEVC12TTPSink> iter1 = null;

            //设置或新建指定VC12
            iter = vc12ValueMap.entrySet().iterator();
            while(iter.hasNext())
            {
            	isFind = false;
                entry = iter.next();
                iter1 = ptpVC12List.iterator();
                //设置已有VC12属性
                while(iter1.hasNext())
                {
                    vc12 = iter1.next();
                    if(vc12.getTTPID() == entry.getKey())
                    {
                        vc12.setAttrib(entry.getValue());
                        isFind = true;
                        break;
                    }
                }
                //创建VC12并设置属性
                if(!isFind)
                {
                	TEVC12TTPSink newTP = new TEVC12TTPSink();
                	// New VC12 children take type 96 and are seeded with defaults before the
                	// requested values, as in the VC3 block.
                	newTP.initialize(96, entry.getKey(), 0);
                	newTP.setSRJ2((String)defValue.get(208902));
                	newTP.setSRV5((Integer)defValue.get(208934));
                	newTP.setSRJ2ByteMode((Integer)defValue.get(208931));
                	newTP.setAttrib(entry.getValue());
                	ptpVC12List.add(newTP);
                }
            }

            //计算缺省值，并删除缺省值TP
            TEVC12TTPSink defaultTP = new TEVC12TTPSink();
            defaultTP.setDefaultValue(defValue);
            iter1 = ptpVC12List.iterator();
            while(iter1.hasNext())
            {
                vc12 = iter1.next();
                if(vc12.isEqualAttr(defaultTP))
                {
                    iter1.remove();
                }
            }
            VC12List = ptpVC12List;
            CommonDaoService.save(this);
        }
    }
    
    /**
     * Returns false, so the blocks guarded by isSupSubTP in getSubTTPInfo and getSubTPs run only
     * when a subclass overrides this method.
     */
    @Override
    public boolean isSupSubTP(int subType)
    {
        return false;
    }

    /**
     * Key 775 is put after the parent's entries, so the bridge's ifVC4Used result replaces any 775
     * value the parent stored.
     */
    @Override
    public void getTTPInfo(TIntObjectHashMap ttpInfo)
    {
        super.getTTPInfo(ttpInfo);
        ttpInfo.put(775, ((TEVC4TTPInterface) m_pTsBridge).ifVC4Used());
    }

    /**
     * For each existing child it pushes the child's type and ID onto info.idList and copies the
     * child's TTP info and AID location. It then adds info to subInfoList and pops the pushed IDs,
     * so the next child starts from the same base path. With bForAll set, unused slots are also
     * reported using temporary children.
     */
    @Override
    public void getSubTTPInfo(List<TECPObjectInfo> subInfoList, int subType, boolean bForAll)
    {
        TIntArrayList vecUsed = new TIntArrayList();
        TIntArrayList objectLoc = new TIntArrayList();
        if( (0 == subType || 91 == subType || 94 == subType) && isSupSubTP(94))
        {
            vecUsed.clear();
            TECPObjectInfo info = new TECPObjectInfo();
            info.idList.add(objectLoc.toNativeArray());
            
            TEVC3TTPSink vc3 = null;
            Iterator<TEVC3TTPSink> iter;
            Set<TEVC3TTPSink> ptpVC3List = getVC3List();
            iter = ptpVC3List.iterator();
            while(iter.hasNext())
            {
                vc3 = iter.next();
                vecUsed.add(vc3.getTTPID());
                info.idList.add(91);
                info.idList.add(vc3.getTTPID());
                vc3.getTTPInfo(info.attr);
                AID aid = vc3.getAID();
                info.aidLoc.add(aid.m_vecLocation.toArray());
                subInfoList.add(info);
                info.idList.remove(info.idList.size() - 1);
                info.idList.remove(info.idList.size() - 1);
            }
            // Each of slots 1 to 3 that was not already reported gets a temporary VC3. It exists
            // only to read its info and AID and is never added to VC3List.
            for(int i = 1; i <= 3; i++)
            {
                if(!bForAll || vecUsed.contains(i))
                {
                    continue;
                }
                TEVC3TTPSink tmpTP = new TEVC3TTPSink();
                tmpTP.initialize(94, i, 0);
                info.idList.add(91);
                info.idList.add(i);
                tmpTP.getTTPInfo(info.attr);
                AID aid = tmpTP.getAID();
                info.aidLoc.add(aid.m_vecLocation.toArray());
                subInfoList.add(info);
                info.idList.remove(info.idList.size() - 1);
                info.idList.remove(info.idList.size() - 1);
            }
        }

        if( (0 == subType || 92 == subType || 96 == subType) && isSupSubTP(96))
        {
            vecUsed.clear();
            TECPObjectInfo info = new TECPObjectInfo();
            info.idList.add(objectLoc.toNativeArray());

            TEVC12TTPSink vc12 = null;
            Iterator<TEVC12TTPSink> iter;
            Set<TEVC12TTPSink> ptpVC12List = getVC12List();
            iter = ptpVC12List.iterator();
            while(iter.hasNext())
            {
                vc12 = iter.next();
                int ttpId = vc12.getTTPID();
                // The translated ID, not the raw one, goes into vecUsed and idList. The later
                // bForAll loop therefore compares against translated IDs.
                ttpId = TEPortUtil.TTPSlotTrans(96, ttpId); 
                vecUsed.add(ttpId);
                info.idList.add(91);
                // The parent VC3 index comes from the raw TTP ID as (id-1)%3+1. IDs 1, 2 and 3 map
                // to 1, 2 and 3, and ID 4 maps back to 1.
                info.idList.add((vc12.getTTPID()-1)%3+1);
                info.idList.add(92);
                info.idList.add(ttpId);
                vc12.getTTPInfo(info.attr);
                AID aid = vc12.getAID();
                info.aidLoc.add(aid.m_vecLocation.toArray());
                // The AID location's last element is swapped for the translated ID.
                info.aidLoc.remove(info.aidLoc.size()-1);
                info.aidLoc.add(ttpId);
                subInfoList.add(info);
                info.idList.remove(info.idList.size() - 1);
                info.idList.remove(info.idList.size() - 1);
                info.idList.remove(info.idList.size() - 1);
                info.idList.remove(info.idList.size() - 1);
            }
            for(int i = 1; i <= 63; i++)
            {
                if(!bForAll || vecUsed.contains(i))
                {
                    continue;
                }
                TEVC12TTPSink tmpTP = new TEVC12TTPSink();
                tmpTP.initialize(96, i, 0);
                int ttpId = i;
                TEPortUtil.TTPSlotTrans(96, ttpId); 
                info.idList.add(91);
                info.idList.add((i - 1) % 3 + 1);
                info.idList.add(92);
                info.idList.add(ttpId);
                tmpTP.getTTPInfo(info.attr);
                AID aid = tmpTP.getAID();
                info.aidLoc.add(aid.m_vecLocation.toArray());
                info.aidLoc.remove(info.aidLoc.size()-1);
                info.aidLoc.add(ttpId);
                subInfoList.add(info);
                info.idList.remove(info.idList.size() - 1);
                info.idList.remove(info.idList.size() - 1);
                info.idList.remove(info.idList.size() - 1);
                info.idList.remove(info.idList.size() - 1);
            }
        }

    }

    /**
     * Clears subTPList, adds a key for each child slot that is in use (or every slot when bForAll
     * is set), and sorts the result with Collections.sort.
     */
    @Override
    public void getSubTPs(List<TETTPKey> subTPList, int subType, boolean bForAll)
    {
        subTPList.clear();
        // This single key starts with this point's port and TTP ID. setTTPLow and setTTPType then
        // change it for each slot before it is added.
        TETTPKey key = new TETTPKey(94, getPortNo(), getTTPID(), 0);
        int i = 0;
        TEVC4TTPInterface pTsIT = (TEVC4TTPInterface)m_pTsBridge;
        //获取VC3TPSink TP
        if( (0 == subType || 91 == subType || 94 == subType) && isSupSubTP(94))
        {
            // When this point supports attribute 143403, slots flagged only at level 4099 are not
            // listed. Flags at level 4864 count only while the bridge reports that cross-connect
            // level.
            boolean bGetOnlyAU3 = TEMOCommon.isCPSupAttrID(this, 143403);
            for(i = 1; i <= 3; i++)
            {
                if(bForAll
                        || (pTsIT.isXCLevel(4864) && pTsIT.testTsUsedFlag(i, 4864))
                        || (!bGetOnlyAU3 && pTsIT.testTsUsedFlag(i, 4099)))
                {
                    key.setTTPLow(i);
                    subTPList.add(key);
                }
            }
        }

        //获取VC12TPSink TP
        if((0 == subType || 92 == subType || 96 == subType) && isSupSubTP(96))
        {
            // Switches the key type from 94 to 96 for VC12 slots 1 to 63. A slot counts as in use
            // when it is flagged at level 4097.
            key.setTTPType(96);
            for(i = 1; i <= 63; i++)
            {
                if(bForAll || pTsIT.testTsUsedFlag(i, 4097))
                {
                    key.setTTPLow(i);
                    subTPList.add(key);
                }
            }
        }
        Collections.sort(subTPList);
    }

    /**
     * Removes children whose slots the bridge no longer marks as used. It applies the same VC3
     * test as getSubTPs without bForAll and the 4097 test for VC12. Each set is persisted only
     * when something was removed.
     */
    @Override
    public void updateSubTPs()
    {
        TEVC4TTPInterface pTsIT = (TEVC4TTPInterface)m_pTsBridge;
        boolean bGetOnlyAU3 = TEMOCommon.isCPSupAttrID(this, 143403);
        
        //更新VC3TTPSink
        boolean bSave = false;
        TEVC3TTPSink vc3 = null;
    	Iterator<TEVC3TTPSink> iter;
    	Set<TEVC3TTPSink> ptpVC3List = getVC3List();
    	iter = ptpVC3List.iterator();
        while(iter.hasNext())
        {
            vc3 = iter.next();
            // Example: with bGetOnlyAU3 false and slot 2 flagged at 4099, VC3 2 is kept. With
            // bGetOnlyAU3 true, it is kept only if 4864 is the current level and slot 2 is flagged
            // there.
            if((pTsIT.isXCLevel(4864) && pTsIT.testTsUsedFlag(vc3.getTTPID(), 4864))
                    || (!bGetOnlyAU3 && pTsIT.testTsUsedFlag(vc3.getTTPID(), 4099)))
            {
                continue;
            }
            bSave = true;
            iter.remove();
        }
        if(bSave)
        {
            VC3List = ptpVC3List;
            // VC3 removals are persisted with update, while VC12 removals are persisted with save.
            CommonDaoService.update(this);
        }

        //更新VC12TTPSink
        boolean bSave1 = false;
        TEVC12TTPSink vc12 = null;
    	Iterator<TEVC12TTPSink> iter1;
    	Set<TEVC12TTPSink> ptpVC12List = getVC12List();
    	iter1 = ptpVC12List.iterator();
        while(iter1.hasNext())
        {
            vc12 = iter1.next();
            // The check uses the child's raw TTP ID against level 4097. Any VC12 not flagged there
            // is removed.
            if(!pTsIT.testTsUsedFlag(vc12.getTTPID(), 4097))
            {
                bSave1 = true;
                iter1.remove();
            }
        }
        if(bSave1)
        {
            VC12List = ptpVC12List;
            CommonDaoService.save(this);
        }
    }

    /**
     * Returns the parent result unchanged. Only when that result is 0 does it also set this VC4's
     * TTP ID on tp as its high-order timeslot.
     */
    @Override
    public int getEqualTP(TETerminationPoint tp)
    {
        int result = super.getEqualTP(tp);
        if(result == 0)
        {
            tp.setHighOrderTs(getTTPID());
        }
        return result;
    }
}
