/*
 * Models one VC-4 source termination point: it holds its own overhead settings and two sets of
 * child VC-3 and VC-12 points, each child holding its own settings. Attribute reads and writes go
 * by numeric attribute ID. Own IDs map to fields, and child IDs are passed to every stored child
 * or grouped by index and applied to the matching child. setAttrib creates missing children with
 * default values, drops children whose settings all equal the defaults, and saves through
 * CommonDaoService. Time-slot use is held in the TEVC4TTPInterface bridge, which getSubTPs and
 * updateSubTPs read to list or prune children.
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
import com.huawei.nglct.po.ttp.TEHighOrderTTPSource;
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
 * VC-4 PO
 *
 */
public class TEVC4TTPSource extends TEHighOrderTTPSource {
    /**
     * Only read and written through its getter and setter; initialize resets it to 0, and neither
     * getAttrib nor setAttrib touches it.
     */
    private int usageState;
    /**
     * Reported under attribute 143364 by getAttrib, and under key 773 by getTTPInfo.
     */
    private int loopBack;
    private int STC2;
    private String STJ1;
    private int STJ1ByteMode;
    private int VC4OHOver;

    /**
     * Children kept by setAttrib, where each child's TTP ID is its VC-3 index 1..3. A child whose
     * settings all equal the defaults is removed, so an empty set means every VC-3 has default
     * settings.
     */
    private Set<TEVC3TTPSource> VC3List = new HashSet<TEVC3TTPSource>();
    /**
     * Children kept by setAttrib with TTP IDs 1..63, under the same rule as VC3List: only children
     * that differ from the defaults stay.
     */
    private Set<TEVC12TTPSource> VC12List = new HashSet<TEVC12TTPSource>();
    
    /**
     * <p>是否在使用<p>
     * @return int ---可用状态
     */
    public int getUsageState() {
        return usageState;
    }

    /**
     * <p>设置是否在使用<p>
     * @param usageState int
     */
    public void setUsageState(int usageState) {
        this.usageState = usageState;
    }
    
    /**
     * <p>获取环回模式<p>
     * @return int 环回模式
     */
	public int getLoopBack() {
		return loopBack;
	}

    /**
     * <p>设置环回模式<p>
     * @param loopBack int 环回模式
     */
	public void setLoopBack(int loopBack) {
		this.loopBack = loopBack;
	}
	
    /**
     * <p>获取J1字节内容<p>
     * @return String J1字节内容
     */
	public String getSTJ1() {
		return STJ1;
	}

    /**
     * <p>设置J1字节内容<p>
     * @param stj1 String J1字节内容
     */
	public void setSTJ1(String stj1) {
		STJ1 = stj1;
	}
	
    /**
     * <p>获取信号标记字节内容<p>
     * @return int 信号标记字节的值
     */
	public int getSTC2() {
		return STC2;
	}

    /**
     * <p>设置信号标记字节内容<p>
     * @param stc2 int 信号标记字节的值
     */
	public void setSTC2(int stc2) {
		STC2 = stc2;
	}
	
	public int getSTJ1ByteMode() {
		return STJ1ByteMode;
	}

	public void setSTJ1ByteMode(int byteMode) {
		STJ1ByteMode = byteMode;
	}

	public int getVC4OHOver() {
		return VC4OHOver;
	}

	public void setVC4OHOver(int over) {
		VC4OHOver = over;
	}
	
    /**
     * <p>获取TEVC3TTPSource列表<p>
     * @return Set<TEVC3TTPSource>
     */
    public Set<TEVC3TTPSource> getVC3List() {
        // Returns the live set, not a copy; setAttrib and updateSubTPs add and remove children
        // through this reference.
        return VC3List;
    }
    /**
     * <p>设置TEVC3TTPSource列表<p>
     * @param list Set<TEVC3TTPSource>
     */
    public void setVC3List(Set<TEVC3TTPSource> list) {
        VC3List = list;
    }
    /**
     * <p>获取TEVC12TTPSource列表<p>
     * @return Set<TEVC12TTPSource>
     */
    public Set<TEVC12TTPSource> getVC12List() {
        // Returns the live set, so changes made by callers show up in this object directly.
        return VC12List;
    }
    /**
     * <p>设置TEVC12TTPSource列表<p>
     * @param list Set<TEVC12TTPSource>
     */
    public void setVC12List(Set<TEVC12TTPSource> list) {
        VC12List = list;
    }

    public TEVC4TTPSource() {
        // The bridge must be a TEVC4TTPInterface: initialize, getTTPInfo, getSubTPs and
        // updateSubTPs all cast m_pTsBridge to that type.
        m_pTsBridge = new TEVC4TTPInterface();
        VC3List = new HashSet<TEVC3TTPSource>();
        VC12List = new HashSet<TEVC12TTPSource>();
    }
    
    @Override
    public void initialize(final int fbType, final int ttpID) {
        // Calls super first so the base state is in place, then sets this class's defaults, which
        // overwrite anything the base set for these fields.
        super.initialize(fbType, ttpID);
        this.usageState = 0;
        this.loopBack = 0;
        this.STC2 = 2;
        // Default J1 content; getAttrib returns it as is under attribute 143367, with no
        // reformatting.
        this.STJ1 = "48 75 61 57 65 69 20 53 42 53 20 20 20 20 20";
        this.STJ1ByteMode = 16;
        this.VC4OHOver =2;

        ((TEVC4TTPInterface)m_pTsBridge).resetTsUsedFlag();
        // Runs after every default is set.
        setEnable(7);
    }
    
    /**
     * Appends at most one entry per own attribute ID. For a child ID it appends whatever each
     * stored child adds, which may be nothing. An unknown ID adds nothing, and the method always
     * returns 0.
     */
    public int getAttrib(final int attribID, final List<TEOmniAttrib> value) {
        TEOmniAttrib attrTmp = new TEOmniAttrib();
        attrTmp.setAttribId(attribID);

        switch (attribID) {
            case 143362:
                attrTmp.setValue(String.valueOf(getSTC2()));
                value.add(attrTmp);
                break;
            case 143370:
                attrTmp.setValue(String.valueOf(getSTJ1ByteMode()));
                value.add(attrTmp);
                break;
            case 143367:
                attrTmp.setValue(getSTJ1());
                value.add(attrTmp);
                break;
            case 143364:
                attrTmp.setValue(String.valueOf(getLoopBack()));
                value.add(attrTmp);
                break;
            case 143365:
                attrTmp.setValue(String.valueOf(getVC4OHOver()));
                value.add(attrTmp);
                break;
            // These four IDs belong to VC-3 children, so every child in VC3List is asked for the
            // value and adds its own entry. With an empty set, nothing is added.
            case 143385:
            case 143388:
            case 143391:
            case 143382:
                TEVC3TTPSource vc3 = null;
                Set<TEVC3TTPSource> ptpList = getVC3List();
                Iterator<TEVC3TTPSource> iter = ptpList.iterator();
                while (iter.hasNext()) {
                    vc3 = iter.next();
                    vc3.getAttrib(attribID, value);
                }
                break;
            // These four IDs belong to VC-12 children and are passed to every child in VC12List,
            // in the set's iteration order.
            case 208933:
            case 208930:
            case 143392:
            case 208901:
                TEVC12TTPSource vc12 = null;
                Set<TEVC12TTPSource> pvc12List = getVC12List();
                Iterator<TEVC12TTPSource> iter1 = pvc12List.iterator();
                while (iter1.hasNext()) {
                    vc12 = iter1.next();
                    vc12.getAttrib(attribID, value);
                }
                break;
            default:
                break;
        }

        return 0;
    }

    /**
     * <p> getTP related attribute
     * @param attribIDList TIntArrayList attrib list
     * @param value List<TEOmniAttrib> attribute values
     * @return int -- result value;
     * 
     */
    public int getAttrib(TIntArrayList attribIDList, final List<TEOmniAttrib> value) {
        // Gives the same output as calling the single-ID getAttrib once per ID in list order, so
        // the output order follows the input order. A repeated ID produces repeated entries.
        Iterator<TEVC3TTPSource> iter = null;
        Iterator<TEVC12TTPSource> iter1 = null;

        Set<TEVC3TTPSource> pVC3List = null;
        Set<TEVC12TTPSource> pVC12List = null;
        Set<TEVC3TTPSource> pvc3TPList = null;
        Set<TEVC12TTPSource> pvc12TPList = null;
        TEOmniAttrib attrTmp1 = null;

        int m = attribIDList.size();
        for (int i=0; i<m; i++) {
            int attribID = attribIDList.get(i);
            attrTmp1 = new TEOmniAttrib();
            attrTmp1.setAttribId(attribID);

            switch (attribID) {
                case 143362:
                    attrTmp1.setValue(String.valueOf(getSTC2()));
                    value.add(attrTmp1);
                    break;
                case 143370:
                    attrTmp1.setValue(String.valueOf(getSTJ1ByteMode()));
                    value.add(attrTmp1);
                    break;
                case 143367:
                    attrTmp1.setValue(getSTJ1());
                    value.add(attrTmp1);
                    break;
                case 143364:
                    attrTmp1.setValue(String.valueOf(getLoopBack()));
                    value.add(attrTmp1);
                    break;
                case 143365:
                    attrTmp1.setValue(String.valueOf(getVC4OHOver()));
                    value.add(attrTmp1);
                    break;
                case 143385:
                case 143388:
                case 143391:
                case 143382:
                    // The child set reference is fetched on the first VC-3 ID only and reused for
                    // later IDs in the same call.
                    if (pVC3List == null) {
                        pvc3TPList = getVC3List();
                        pVC3List = pvc3TPList;
                    }
                    
                    iter = pVC3List.iterator();
                    while (iter.hasNext()) {
                        TEVC3TTPSource vc3 = iter.next();
                       vc3.getAttrib(attribID, value);
                    }
                    
                    break;
                case 208933:
                case 208930:
                case 143392:
                case 208901:
                    // Looked up once, like the VC-3 set above.
                    if (pVC12List == null) {
                        pvc12TPList = getVC12List();
                        pVC12List = pvc12TPList;
                    }
                    
                    iter1 = pVC12List.iterator();
                    while (iter1.hasNext()) {
                        TEVC12TTPSource vc12 = iter1.next();
                        vc12.getAttrib(attribID, value);
                    }
                    
                    break;
                default:
                    break;
            }
        }

        return 0;
    }
    
    /**
     * 不做处理，直接返回0
     * @param value List<TEOmniAttrib> attribute values
     * @return int 固定为0
     */
    public int delAttribListForDefaultValue(final List<TEOmniAttrib> value) {
        return 0;
    }

    /**
     * Works in two phases. The first loop applies own attributes at once and groups child
     * attributes by index1. The second part updates or creates children, prunes the defaults and
     * saves. If a value is not numeric, Integer.valueOf throws NumberFormatException, and the
     * entries applied before it stay applied.
     */
    public void setAttrib(final List<TEOmniAttrib> value) {
        int key;
        List<TEOmniAttrib> tmpList;
        /*处理VC3的属性*/
        Map<Integer, List<TEOmniAttrib>> vc3ValueMap = new HashMap<Integer, List<TEOmniAttrib>>();
        /*处理VC12的属性*/
        Map<Integer, List<TEOmniAttrib>> vc12ValueMap = new HashMap<Integer, List<TEOmniAttrib>>();
        int m = value.size();
        TEOmniAttrib attrTmp = null;
        // key and tmpList are reused on every pass; tmpList is replaced with a new list whenever a
        // new index is seen.
        key=0;tmpList=null;
        for (int i = 0; i < m; i++) {
            attrTmp = value.get(i);
            switch (attrTmp.getAttribId()) {
                case 143362:
                    setSTC2(Integer.valueOf(attrTmp.getValue()));
                    break;
                case 143370:
                    setSTJ1ByteMode(Integer.valueOf(attrTmp.getValue()));
                    break;
                case 143367:
                    setSTJ1(attrTmp.getValue());
                    break;
                case 143364:
                    setLoopBack(Integer.valueOf(attrTmp.getValue()));
                    break;
                case 143365:
                	setVC4OHOver(Integer.valueOf(attrTmp.getValue()));
                	break;
                case 143385:
                case 143388:
                case 143391:
                case 143382:
                    // Only VC-3 indexes 1..3 are accepted; an entry with index1 0 or 4 is dropped
                    // silently.
                    if (attrTmp.getIndex1() < 1 || attrTmp.getIndex1() > 3) {
                        break;
                    }

                    key = attrTmp.getIndex1();
                    // Entries that share an index land in one list. For example, two entries with
                    // index1 2 are passed together to child 2's setAttrib.
                    if (vc3ValueMap.containsKey(key)) {
                        vc3ValueMap.get(key).add(attrTmp);
                    } else {
                        tmpList = new ArrayList<TEOmniAttrib>();
                        tmpList.add(attrTmp);
                        vc3ValueMap.put(key, tmpList);
                    }
                    break;
                case 208933:
                case 208930:
                case 143392:
                case 208901:
                    // VC-12 indexes are limited to 1..63, matching the slot range used in
                    // getSubTTPInfo and getSubTPs.
                    if (attrTmp.getIndex1() < 1 || attrTmp.getIndex1() > 63) {
                        break;
                    }

                    key = attrTmp.getIndex1();
                    if (vc12ValueMap.containsKey(key)) {
                        vc12ValueMap.get(key).add(attrTmp);
                    } else {
                        tmpList = new ArrayList<TEOmniAttrib>();
                        tmpList.add(attrTmp);
                        vc12ValueMap.put(key, tmpList);
                    }
                    break;
                default:
                    break;
            }
        }

        // With no child attributes, the method returns here and never reaches
        // CommonDaoService.save, so own-field changes are only set in memory by this call.
        if (vc3ValueMap.size() == 0 && vc12ValueMap.size() == 0) {
            return;
        }

        XMLEquipmentInfo equipInfo = new XMLEquipmentInfo();
        TEGnlAttrMgr pAttrMgr = TEGnlAttrMgr.getInstance();
        // Holds Integer and String defaults under their attribute IDs. It is read back with casts
        // below and handed to the template child used for pruning.
        TIntObjectHashMap defValue = new TIntObjectHashMap();
        Map.Entry<Integer, List<TEOmniAttrib>> entry = null;
        Iterator<Map.Entry<Integer, List<TEOmniAttrib>>> iter = null;
        
        if (vc3ValueMap.size() > 0) {
            // Default values come from the TEGnlAttrMgr singleton, looked up with a new
            // XMLEquipmentInfo.
            defValue.put(143391, pAttrMgr.getAttrDefaultIntValue(143391, equipInfo));
            defValue.put(143385, pAttrMgr.getAttrDefaultIntValue(143385, equipInfo));
            defValue.put(143382, pAttrMgr.getAttrDefaultStringValue(143382, equipInfo));
            defValue.put(143388, pAttrMgr.getAttrDefaultIntValue(143388, equipInfo));
            
            Set<TEVC3TTPSource> pVC3List = getVC3List();
            TEVC3TTPSource vc3 = null;
            boolean isFind = false;
            
            iter = vc3ValueMap.entrySet().iterator();
            // For each index, the stored child whose TTP ID matches gets the grouped entries.
            // isFind records whether a match was found.
            while (iter.hasNext()) {
                isFind = false;
                entry = iter.next();
                Iterator<TEVC3TTPSource> iter1 = pVC3List.iterator();
                while (iter1.hasNext()) {
                    vc3 = iter1.next();
                    if (vc3.getTTPID() == entry.getKey()) {
                        vc3.setAttrib(entry.getValue());
                        isFind = true;
                        break;
                    }
                }
                
                // No stored child for this index: a new VC-3 is built with type 93, filled with
                // the defaults, then given the incoming entries, so those entries override the
                // defaults.
                if (!isFind) {
                    TEVC3TTPSource newTP = new TEVC3TTPSource();
                    newTP.initialize(93, entry.getKey(), 0);
                    newTP.setLoopBack(((Integer)defValue.get(143391)).intValue());
                    newTP.setSTC2(((Integer)defValue.get(143385)).intValue());
                    newTP.setSTJ1((String)defValue.get(143382));
                    newTP.setSTJ1ByteMode(((Integer)defValue.get(143388)).intValue());
                    newTP.setAttrib(entry.getValue());
                    pVC3List.add(newTP);
                }

            }

            /*处理默认值的问题，删除默认值*/
            TEVC3TTPSource defaultTP = new TEVC3TTPSource();
            // Builds a template child holding only the defaults. Any stored child equal to it is
            // removed. For example, setting child 2 back to its default loopback deletes child 2
            // from the set.
            defaultTP.setDefaultValue(defValue);
            Iterator<TEVC3TTPSource> iter2 = pVC3List.iterator();
            while (iter2.hasNext()) {
                vc3 = iter2.next();
                if (vc3.isEqualAttr(defaultTP)) {
                    // Removal goes through the iterator, so the set can change during the loop
                    // without a ConcurrentModificationException.
                    iter2.remove();
                }
            }
            
            VC3List = pVC3List;

            /* 更新 */
            CommonDaoService.save(this);
        }

        if (vc12ValueMap.size() > 0) {
            // The map is cleared so VC-3 defaults from the step above do not mix into the VC-12
            // template.
            defValue.clear();
            defValue.put(143392, pAttrMgr.getAttrDefaultIntValue(143392, equipInfo));
            defValue.put(208933, pAttrMgr.getAttrDefaultIntValue(208933, equipInfo));
            defValue.put(208901, pAttrMgr.getAttrDefaultStringValue(208901, equipInfo));
            defValue.put(208930, pAttrMgr.getAttrDefaultIntValue(208930, equipInfo));
            
            TEVC12TTPSource vc12 = null;
            Set<TEVC12TTPSource> pVC12List = getVC12List();
            boolean isFind = false;

            iter = vc12ValueMap.entrySet().iterator();
            while (iter.hasNext()) {
                isFind = false;
                entry = iter.next();
                Iterator<TEVC12TTPSource> iter1 = pVC12List.iterator();
                while (iter1.hasNext()) {
                    vc12 = iter1.next();
                    // Matches a stored VC-12 child by TTP ID, the same way the VC-3 loop does.
                    if (vc12.getTTPID() == entry.getKey()) {
                        vc12.setAttrib(entry.getValue());
                        isFind = true;
                        break;
                    }
                }
                
                if (!isFind) {
                    TEVC12TTPSource newTP = new TEVC12TTPSource();
                    // New VC-12 children use type 95, and their defaults are set through the V5
                    // and J2 setters, not the C2 and J1 setters used for VC-3.
                    newTP.initialize(95, entry.getKey(), 0);
                    newTP.setLoopBack(((Integer)defValue.get(143392)).intValue());
                    newTP.setSTV5(((Integer)defValue.get(208933)).intValue());
                    newTP.setSTJ2((String)defValue.get(208901));
                    newTP.setSTJ2ByteMode(((Integer)defValue.get(208930)).intValue());
                    newTP.setAttrib(entry.getValue());
                    pVC12List.add(newTP);
                }

            }

            /*处理默认值的问题，删除默认值*/
            TEVC12TTPSource defaultTP = new TEVC12TTPSource();
            // Same pruning as for VC-3: only VC-12 children that differ from the defaults stay
            // stored.
            defaultTP.setDefaultValue(defValue);
            Iterator<TEVC12TTPSource> iter2 = pVC12List.iterator();
            while (iter2.hasNext()) {
                vc12 = iter2.next();
                if (vc12.isEqualAttr(defaultTP)) {
                    iter2.remove();
                }
            }
            VC12List = pVC12List;

            /* 更新 */
            CommonDaoService.save(this);
        }
    }

    @Override
    public boolean isSupSubTP(final int subType) {
        // Returns false for every subType; getSubTTPInfo and getSubTPs check it before listing
        // children.
        return false;
    }

    @Override
    public void getTTPInfo(final TIntObjectHashMap ttpInfo) {
        // The base class fills its keys first, then this adds loopback under 773 and the bridge's
        // VC-4 used state under 775.
        super.getTTPInfo(ttpInfo);
        ttpInfo.put(773, this.loopBack);
        ttpInfo.put(775, ((TEVC4TTPInterface)m_pTsBridge).ifVC4Used());

    }

    @Override
    public void getSubTTPInfo(final List<TECPObjectInfo> subInfoList, final int subType,
            final boolean getAll) {
        // vecUsed collects the TTP IDs of stored children, so the getAll loops can add only the
        // slots that are missing.
        TIntArrayList vecUsed = new TIntArrayList();
        TIntArrayList objectLoc = new TIntArrayList();

        // Sub type 0 asks for both VC-3 and VC-12 children; 91 or 93 asks for VC-3 only.
        if (0 == subType
                || 91 == subType
                || 93 == subType) {
            if (isSupSubTP(93)) {
                vecUsed.clear();
                TECPObjectInfo info = new TECPObjectInfo();
                info.idList.add(objectLoc.toNativeArray());
                TEVC3TTPSource vc3 = null;
                Set<TEVC3TTPSource> pVC3List = getVC3List();

                Iterator<TEVC3TTPSource> iter = pVC3List.iterator();
                while (iter.hasNext()) {
                    vc3 = iter.next();
                    vecUsed.add(vc3.getTTPID());
                    
                    // A type/ID pair is appended to the shared idList prefix, the child's info is
                    // read, and then the pair is removed again so the prefix is restored for the
                    // next child.
                    info.idList.add(91);
                    info.idList.add(vc3.getTTPID());
                    vc3.getTTPInfo(info.attr);

                    AID aid = vc3.getAID();
                    info.aidLoc.add(aid.m_vecLocation.toArray());
                    subInfoList.add(info);
                    info.idList.remove(info.idList.size() -1);
                    info.idList.remove(info.idList.size() -1);
                }

                // With getAll, each of the slots 1..3 that has no stored child is filled from a
                // fresh default VC-3, so all three slots are reported.
                for (int i = 1; i <= 3; i++) {
                    if (getAll && !vecUsed.contains(i)) {
                        TEVC3TTPSource tmpTP = new TEVC3TTPSource();
                        tmpTP.initialize(93, i, 0);
                        
                        info.idList.add(91);
                        info.idList.add(i);
                        tmpTP.getTTPInfo(info.attr);

                        AID aid = tmpTP.getAID();
                        info.aidLoc.add(aid.m_vecLocation.toArray());
                        subInfoList.add(info);
                        info.idList.remove(info.idList.size() -1);
                        info.idList.remove(info.idList.size() -1);
                    }
                }
            }
        }

        // Sub type 0, 92 or 95 selects the VC-12 children.
        if (0 == subType
                || 92 == subType
                || 95 == subType) {
            if (isSupSubTP(95)) {
                vecUsed.clear();
                TECPObjectInfo info = new TECPObjectInfo();
                info.idList.add(objectLoc.toNativeArray());
                TEVC12TTPSource vc12 = null;
                Set<TEVC12TTPSource> pVC12List = getVC12List();
                Iterator<TEVC12TTPSource> iter = pVC12List.iterator();
                while (iter.hasNext()) {
                    vc12 = iter.next();
                    int ttpId = vc12.getTTPID();
                    vecUsed.add(ttpId);

                    // The translated ID is used in idList and as the last AID location element;
                    // the parent index below is worked out from the untranslated TTP ID.
                    ttpId = TEPortUtil.TTPSlotTrans(95, ttpId);
                    info.idList.add(91);
                    // Parent VC-3 index, worked out as (id - 1) % 3 + 1. For example, IDs 1, 2, 3
                    // map to 1, 2, 3, and IDs 4 and 63 map to 1 and 3.
                    info.idList.add((vc12.getTTPID() - 1) % 3 + 1);
                    info.idList.add(92);
                    info.idList.add(ttpId);
                    vc12.getTTPInfo(info.attr);

                    AID aid = vc12.getAID();
                    info.aidLoc.add(aid.m_vecLocation.toArray());
                    // The last element of the child's AID location is replaced with the translated
                    // slot ID.
                    info.aidLoc.remove(info.aidLoc.size() -1);
                    info.aidLoc.add(ttpId);
                    subInfoList.add(info);
                    
                    info.idList.remove(info.idList.size() -1);
                    info.idList.remove(info.idList.size() -1);
                    info.idList.remove(info.idList.size() -1);
                    info.idList.remove(info.idList.size() -1);
                }

                // With getAll, every one of the 63 slots without a stored child is reported from a
                // fresh default VC-12.
                for (int i = 1; i <= 63; i++) {
                    if (getAll && !vecUsed.contains(i)) {
                        TEVC12TTPSource tmpTP = new TEVC12TTPSource();
                        tmpTP.initialize(95, i, 0);
                        int ttpId = i;
                        TEPortUtil.TTPSlotTrans(95, ttpId);
                    
                        info.idList.add(91);
                        info.idList.add((i - 1) % 3 + 1);
                        info.idList.add(92);
                        info.idList.add(ttpId);
                        tmpTP.getTTPInfo(info.attr);

                        AID aid = tmpTP.getAID();
                        info.aidLoc.add(aid.m_vecLocation.toArray());
                        info.aidLoc.remove(info.aidLoc.size() -1);
                        info.aidLoc.add(ttpId);
                        subInfoList.add(info);
                        
                        info.idList.remove(info.idList.size() -1);
                        info.idList.remove(info.idList.size() -1);
                        info.idList.remove(info.idList.size() -1);
                        info.idList.remove(info.idList.size() -1);
                    }
                }
            }
        }
    }

    @Override
    public void getSubTPs(final List<TETTPKey> subTPList, final int subType,
            final boolean getAll) {
        // The list is cleared first, so the result holds only this call's keys. The key starts as
        // type 93, with this point's port and TTP ID.
        subTPList.clear();
        int i = 0;
        TETTPKey key = new TETTPKey(93, getPortNo(), getTTPID(), 0);
        TEVC4TTPInterface pTsIT = (TEVC4TTPInterface)m_pTsBridge;

        if (0 == subType
                || 91 == subType
                || 93 == subType) {
            if (isSupSubTP(93)) {
                // When the capability check for 143403 is true, the flag test at level 4099 below
                // is skipped for VC-3 slots.
                boolean bGetOnlyAU3 = TEMOCommon.isCPSupAttrID(this, 143403);

                for (i=1; i<=3; i++) {
                    // && binds tighter than ||. A slot is listed if getAll is set, or if the XC
                    // level is 4864 and its 4864 flag is set, or if bGetOnlyAU3 is false and its
                    // 4099 flag is set.
                    if (getAll
                            || pTsIT.isXCLevel(4864) && pTsIT.testTsUsedFlag(i, 4864)
                            || !bGetOnlyAU3 && pTsIT.testTsUsedFlag(i, 4099)) {
                        key.setTTPLow(i);
                        subTPList.add(key);
                    }
                }
            }
        }

        if (0 == subType
                || 92 == subType
                || 95 == subType) {
            if (isSupSubTP(95)) {
                // The same key object is switched to type 95 for the VC-12 slots.
                key.setTTPType(95);

                for (i=1; i<=63; i++) {
                    if (getAll || pTsIT.testTsUsedFlag(i, 4097)) {
                        key.setTTPLow(i);
                        subTPList.add(key);
                    }
                }
            }
        }
        
        // Sorting uses TETTPKey's natural ordering, so the VC-3 and VC-12 keys come out in one
        // combined order.
        Collections.sort(subTPList);
    }

    @Override
    public void updateSubTPs() {
        TEVC4TTPInterface pTsIT = (TEVC4TTPInterface)m_pTsBridge;
        boolean bGetOnlyAU3 = TEMOCommon.isCPSupAttrID(this, 143403);
        boolean bSave = false;
        
        TEVC3TTPSource vc3 = null;
        Set<TEVC3TTPSource> pVC3List = getVC3List();
        Iterator<TEVC3TTPSource> iter = pVC3List.iterator();
        while (iter.hasNext()) {
            vc3 = iter.next();
            // The then-branch is empty: a child that passes the test is kept, and every other
            // child is removed.
            if (pTsIT.isXCLevel(4864) && pTsIT.testTsUsedFlag(vc3.getTTPID(), 4864)
                    || !bGetOnlyAU3 && pTsIT.testTsUsedFlag(vc3.getTTPID(), 4099)) {
            } else {
                bSave = true;
                iter.remove();
            }
        }

        if (bSave) {
        	VC3List = pVC3List;
            CommonDaoService.update(this);
        }

        // Resetting the flag makes the VC-12 pass save only for its own removals.
        bSave = false;
        TEVC12TTPSource vc12 = null;
        Set<TEVC12TTPSource> pVC12List = getVC12List();
        Iterator<TEVC12TTPSource> iter1 = pVC12List.iterator();
        while (iter1.hasNext()) {
            vc12 = iter1.next();
            // A VC-12 child stays only while its slot's 4097 flag is set.
            if (!pTsIT.testTsUsedFlag(vc12.getTTPID(), 4097)) {
                bSave = true;
                iter1.remove();
            }
        }

        if (bSave) {
        	VC12List = pVC12List;
            CommonDaoService.update(this);
        }      
    }
    
    @Override
    public int getEqualTP(final TETerminationPoint tp) {
        // When the base result is 0, this VC-4's TTP ID is recorded on tp as its high-order time
        // slot. Any other result is returned unchanged, without touching tp.
        int ret = super.getEqualTP(tp);
        if (0 == ret) {
            tp.setHighOrderTs(getTTPID());
        }
        return ret;
    }
}
