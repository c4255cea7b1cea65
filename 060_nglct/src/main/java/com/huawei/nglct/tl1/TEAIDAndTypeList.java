/*
 * Indexes the AID-and-type records of network elements by shelf-and-slot key and answers lookups
 * for a given NE, slot, port and optional path. add files each TEAIDAndType under a key built from
 * its split AID, and folds types into an existing CLNT entry that has the same AID. Each getter
 * fetches the list for the key from TETL1CommonUtil.slotIDNMToNEShelfIDSlotID and scans it for the
 * first entry whose AID parts match prefix, slot, port and path. It then returns that entry's AID
 * or one of its pipe-separated type strings, which the list builders split into distinct
 * modifiers. The array positions used for matching are instance fields that calls for non-shelf
 * NEs overwrite, so every method shares them. A separate map keeps one Fault per slot.
 */
package com.huawei.nglct.tl1;

import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TETL1AIDKey;
import com.huawei.nglct.ngwdm_pub.TETL1AIDTranslateRuleMgr;
import com.huawei.uflight.tl1.tl1operation.Fault;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

/**
 * Getters are only useful once the map is filled through add or setAidAndTypeMap. When the slot
 * key has no list, each getter returns an empty string, -1 or an empty list.
 */
public class TEAIDAndTypeList
{
    /**
     * Keyed by "shelf-slot" for shelf NEs, taken from AID parts 1 and 2, or by the bare slot part
     * otherwise. Each value is an ArrayList of TEAIDAndType. The getters build their key with
     * slotIDNMToNEShelfIDSlotID, so that method must produce the same form for lookups to hit.
     */
    private HashMap aidAndTypeMap;
    /**
     * Index of the AID prefix, such as FAC or CLNT, within a split AID array.
     */
    public static final int AID_PREFIX = 0;
    /**
     * Index of the shelf part in a shelf NE's split AID; add reads this index when it builds the
     * "shelf-slot" key.
     */
    public static final int SHELF = 1;
    /**
     * Slot index for the shelf layout prefix-shelf-slot-port-path. add and the lookups set it to 1
     * whenever the NE has no shelf, and nothing shown sets it back to 2.
     */
    private int slotPos = 2;
    /**
     * Port index in the shelf layout; lookups for non-shelf NEs set it to 2.
     */
    private int portPos = 3;
    /**
     * Path index in the shelf layout; path-level lookups for non-shelf NEs set it to 3.
     */
    private int pathPos = 4;
    /**
     * Exact array length a port-level entry must have: prefix, shelf, slot, port. For example,
     * ["FAC","1","5","2"] qualifies while a five-part path entry does not. Non-shelf lookups set
     * it to 3.
     */
    private int aidArrLength = 4;
    /**
     * Maps a slot number, boxed as Integer, to its Fault; a second fault for the same slot
     * replaces the first.
     */
    private HashMap errorMap;
    /**
     * Rule-manager singleton fetched once; the payload and path lookups use it to ask
     * isSimpleBoard.
     */
    private TETL1AIDTranslateRuleMgr instance;
    
    public TEAIDAndTypeList() {
        this.aidAndTypeMap = new HashMap();
        this.errorMap = new HashMap();
        this.instance = TETL1AIDTranslateRuleMgr.getInstance();
    }
    
    /**
     * For a shelf NE, parts 1 and 2 form the key, so ["FAC","1","5","2"] lands under "1-5". For
     * any other NE part 1 alone is used, so ["FAC","5","2"] lands under "5".
     */
    public void add(final int neid, final TEAIDAndType aidAndType) {
        boolean header = TETL1CommonUtil.hasShelfNE(neid);
        String key = null;
        if (header) {
            key = aidAndType.getAidArr()[1] + "-" + aidAndType.getAidArr()[this.slotPos];
        }
        else {
            // This write stays in the field, so later lookups on this instance also read the slot
            // from index 1.
            this.slotPos = 1;
            key = aidAndType.getAidArr()[this.slotPos];
        }
        // A missing list is created here. The put below stores it, and for an existing list it
        // stores the same object again.
        ArrayList aidAndTypeList = (ArrayList) this.aidAndTypeMap.get(key);
        if (aidAndTypeList == null) {
            aidAndTypeList = new ArrayList();
        }
        this.addAidTypeToList(aidAndTypeList, aidAndType);
        this.aidAndTypeMap.put(key, aidAndTypeList);
    }
    
    /**
     * Merges only when an existing entry's prefix is CLNT and its AID equals the new AID, ignoring
     * case. Any other duplicate is appended as a separate entry, and because lookups stop at the
     * first match, the earlier entry wins.
     */
    private void addAidTypeToList(final ArrayList aidAndTypeList, final TEAIDAndType aidAndType) {
        boolean addFlag = true;
        for (int i = 0, size = aidAndTypeList.size(); i < size; ++i) {
            final TEAIDAndType aidtype = (TEAIDAndType) aidAndTypeList.get(i);
            // an existing CLNT entry with the same AID absorbs the new types instead of a second entry
            if (aidtype.getAid().equalsIgnoreCase(aidAndType.getAid()) && aidtype.getAidArr()[0].equalsIgnoreCase("CLNT")) {
                if (!aidAndType.getType().equals("")) {
                    // The new type goes in front: an existing "A" plus a new "B" becomes "B|A". An
                    // empty new type leaves the old string as it is, and an empty old string is
                    // simply replaced.
                    final String tempStr = aidtype.getType().equals("") ? aidAndType.getType() : (aidAndType.getType() + "|" + aidtype.getType());
                    aidtype.setType(tempStr);
                }
                if (!aidAndType.getPldType().equals("")) {
                    // Same front-insertion rule for the payload type string; note the setter is
                    // spelled setpldType.
                    final String tempStr = aidtype.getPldType().equals("") ? aidAndType.getPldType() : (aidAndType.getPldType() + "|" + aidtype.getPldType());
                    aidtype.setpldType(tempStr);
                }
                addFlag = false;
                break;
            }
        }
        if (addFlag) {
            aidAndTypeList.add(aidAndType);
        }
    }
    
    /**
     * Port-level AID lookup. An entry must have exactly aidArrLength parts, its prefix must equal
     * getAIDFrefix ignoring case, its port part must equal the port number text exactly, and its
     * slot part must equal the NE slot ID. The first such entry's AID is returned, or "" if none
     * matches.
     */
    public String getAID(final int neid, final int slot, final int port) {
        String aid = "";
        final ArrayList aidAndTypeList = (ArrayList) this.aidAndTypeMap.get(TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slot));
        if (aidAndTypeList == null) {
            return aid;
        }
        final boolean header = TETL1CommonUtil.hasShelfNE(neid);
        final String aidFrefix = TETL1CommonUtil.getAIDFrefix(neid, slot, port);
        // The port is compared as text, so a stored "02" would not match a computed "2".
        final String neport = "" + TETL1CommonUtil.getAIDPortNo(neid, slot, port);
        for (int size = aidAndTypeList.size(), i = 0; i < size; ++i) {
            final TEAIDAndType aidType = (TEAIDAndType) aidAndTypeList.get(i);
            final String[] aidArr = ((TEAIDAndType) aidAndTypeList.get(i)).getAidArr();
            // Switches the shared positions to the slot-port layout; these values then stay for
            // all later calls on this instance.
            if (!header) {
                this.slotPos = 1;
                this.portPos = 2;
                this.aidArrLength = 3;
            }
            // Checks run left to right, so the slot part is parsed only for entries that already
            // passed the length, prefix and port tests. A non-numeric slot part throws
            // NumberFormatException. The boxed Integer is unboxed against the int, so values are
            // compared, not references.
            if (aidArr.length == this.aidArrLength && aidArr[0].equalsIgnoreCase(aidFrefix) && aidArr[this.portPos].equals(neport) && new Integer(aidArr[this.slotPos]) == TETL1CommonUtil.slotIDNMToNESlotID(slot)) {
                aid = aidType.getAid();
                return aid;
            }
        }
        return aid;
    }
    
    /**
     * Path-level AID lookup: like the port-level getAID, but it also requires the path part to
     * equal path numerically.
     */
    public String getAID(final int neid, final int slot, final int port, final int path) {
        String aid = "";
        final ArrayList aidAndTypeList = (ArrayList) this.aidAndTypeMap.get(TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slot));
        if (aidAndTypeList == null) {
            return aid;
        }
        final boolean header = TETL1CommonUtil.hasShelfNE(neid);
        final String aidFrefix = TETL1CommonUtil.getAIDFrefix(neid, slot, port);
        final String neport = String.valueOf(TETL1CommonUtil.getAIDPortNo(neid, slot, port));
        for (int size = aidAndTypeList.size(), i = 0; i < size; ++i) {
            final TEAIDAndType aidType = (TEAIDAndType) aidAndTypeList.get(i);
            final String[] aidArr = ((TEAIDAndType) aidAndTypeList.get(i)).getAidArr();
            // A minimum length rather than an exact one, so any entry with at least the path part
            // qualifies and port-only entries are skipped before indexing.
            if (header ? (aidArr.length >= 5) : (aidArr.length >= 4)) {
                if (!header) {
                    this.slotPos = 1;
                    this.portPos = 2;
                    this.pathPos = 3;
                }
                // Both the slot part and the path part are parsed as integers, so a non-numeric
                // value in either throws.
                if (aidArr[0].equalsIgnoreCase(aidFrefix) && (new Integer(aidArr[this.slotPos])).intValue() == TETL1CommonUtil.slotIDNMToNESlotID(slot) && aidArr[this.portPos].equals(neport) && (new Integer(aidArr[this.pathPos])).intValue() == path) {
                    aid = aidType.getAid();
                    return aid;
                }
            }
        }
        return aid;
    }
    
    /**
     * Port-level modifier lookup. For a matching entry it returns the Type string or the PldType
     * string, depending on prefix and board type.
     */
    public String getMod2(final int neid, final int slot, final int port) {
        String aid = "";
        final ArrayList aidAndTypeList = (ArrayList) this.aidAndTypeMap.get(TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slot));
        if (aidAndTypeList == null) {
            return aid;
        }
        // The board type is read once up front and is used only in the prefix test below.
        final int bdtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slot);
        final boolean header = TETL1CommonUtil.hasShelfNE(neid);
        final String aidFrefix = TETL1CommonUtil.getAIDFrefix(neid, slot, port);
        final String neport = String.valueOf(TETL1CommonUtil.getAIDPortNo(neid, slot, port));
        for (int size = aidAndTypeList.size(), i = 0; i < size; ++i) {
            final TEAIDAndType aidType = (TEAIDAndType) aidAndTypeList.get(i);
            final String[] aidArr = ((TEAIDAndType) aidAndTypeList.get(i)).getAidArr();
            if (!header) {
                this.slotPos = 1;
                this.portPos = 2;
                this.aidArrLength = 3;
            }
            if (aidArr.length == this.aidArrLength && aidArr[0].equalsIgnoreCase(aidFrefix) && aidArr[this.portPos].equals(neport) && new Integer(aidArr[this.slotPos]) == TETL1CommonUtil.slotIDNMToNESlotID(slot)) {
                // Type is returned for prefix FAC (case-insensitive), for board type 1542 with
                // prefix SRV3, or for board types 2213 and 2430 with prefix SRV4 (both
                // case-sensitive). Every other matching entry yields PldType.
                if (aidArr[0].equalsIgnoreCase("FAC") || (bdtype == 1542 && aidArr[0].equals("SRV3")) || ((bdtype == 2213 || bdtype == 2430) && aidArr[0].equals("SRV4"))) {
                    aid = aidType.getType();
                    return aid;
                }
                aid = aidType.getPldType();
                return aid;
            }
        }
        return aid;
    }
    
    /**
     * Falls back when the port-level modifier is empty or UNEQ. getTypeStr is called with path -1,
     * which skips the path test and takes the first path-level entry on that port. Its OtnType is
     * used only if it has exactly one token. Example: "UNEQ" with OtnType "OTU2" returns "OTU2";
     * with "OTU2|OTU3" it returns "UNEQ".
     */
    public String getFaultPfmFBMod2(final int neid, final int slot, final int port) {
        final String actPldMod = this.getMod2(neid, slot, port);
        if (actPldMod.isEmpty() || actPldMod.equalsIgnoreCase("UNEQ")) {
            final String typeMod2 = this.getTypeStr(neid, slot, port, -1);
            if (!typeMod2.isEmpty()) {
                final StringTokenizer st = new StringTokenizer(typeMod2, "|");
                if (st.countTokens() == 1) {
                    return typeMod2;
                }
            }
        }
        return actPldMod;
    }
    
    /**
     * Same matching as the port-level getMod2, but the caller supplies the prefix instead of
     * getAIDFrefix. The Type string is always returned, whatever the prefix.
     */
    public String getMod2(final String aid_pre, final int neid, final int slot, final int port) {
        String aid = "";
        final ArrayList aidAndTypeList = (ArrayList) this.aidAndTypeMap.get(TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slot));
        if (aidAndTypeList == null) {
            return aid;
        }
        final boolean header = TETL1CommonUtil.hasShelfNE(neid);
        final String aidFrefix = aid_pre;
        final String neport = String.valueOf(TETL1CommonUtil.getAIDPortNo(neid, slot, port));
        for (int size = aidAndTypeList.size(), i = 0; i < size; ++i) {
            final TEAIDAndType aidType = (TEAIDAndType) aidAndTypeList.get(i);
            final String[] aidArr = ((TEAIDAndType) aidAndTypeList.get(i)).getAidArr();
            if (!header) {
                this.slotPos = 1;
                this.portPos = 2;
                this.aidArrLength = 3;
            }
            if (aidArr.length == this.aidArrLength && aidArr[0].equalsIgnoreCase(aidFrefix) && aidArr[this.portPos].equals(neport) && new Integer(aidArr[this.slotPos]) == TETL1CommonUtil.slotIDNMToNESlotID(slot)) {
                aid = aidType.getType();
                return aid;
            }
        }
        return aid;
    }
    
    /**
     * Port-level payload lookup that normally returns PldType. On a simple board with prefix FAC,
     * when both PldType and Type hold the literal "USETYPESTR", it returns OtnType instead.
     */
    public String getPayLoadMod2(final int neid, final int slot, final int port) {
        final int brdType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slot);
        String aid = "";
        final ArrayList aidAndTypeList = (ArrayList) this.aidAndTypeMap.get(TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slot));
        if (aidAndTypeList == null) {
            return aid;
        }
        final boolean header = TETL1CommonUtil.hasShelfNE(neid);
        final String aidFrefix = TETL1CommonUtil.getAIDFrefix(neid, slot, port);
        final String neport = String.valueOf(TETL1CommonUtil.getAIDPortNo(neid, slot, port));
        for (int size = aidAndTypeList.size(), i = 0; i < size; ++i) {
            final TEAIDAndType aidType = (TEAIDAndType) aidAndTypeList.get(i);
            final String[] aidArr = ((TEAIDAndType) aidAndTypeList.get(i)).getAidArr();
            if (!header) {
                this.slotPos = 1;
                this.portPos = 2;
                this.aidArrLength = 3;
            }
            if (aidArr.length == this.aidArrLength && aidArr[0].equalsIgnoreCase(aidFrefix) && aidArr[this.portPos].equals(neport) && new Integer(aidArr[this.slotPos]) == TETL1CommonUtil.slotIDNMToNESlotID(slot)) {
                if (this.instance.isSimpleBoard(brdType) && aidFrefix.equalsIgnoreCase("FAC") && aidType.getPldType().equals("USETYPESTR") && aidType.getType().equals("USETYPESTR")) {
                    aid = aidType.getOtnType();
                    return aid;
                }
                aid = aidType.getPldType();
                return aid;
            }
        }
        return aid;
    }
    
    /**
     * Path-level lookup of OtnType. A path of zero or below skips the path test and takes the
     * first path-level entry for the port, which is how the fault fallbacks and getAllMod2 call it
     * with -1.
     */
    public String getTypeStr(final int neid, final int slot, final int port, final int path) {
        String aid = "";
        final ArrayList aidAndTypeList = (ArrayList) this.aidAndTypeMap.get(TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slot));
        if (aidAndTypeList == null) {
            return aid;
        }
        final boolean header = TETL1CommonUtil.hasShelfNE(neid);
        final String aidFrefix = TETL1CommonUtil.getAIDFrefix(neid, slot, port);
        final String neport = String.valueOf(TETL1CommonUtil.getAIDPortNo(neid, slot, port));
        for (int size = aidAndTypeList.size(), i = 0; i < size; ++i) {
            final TEAIDAndType aidType = (TEAIDAndType) aidAndTypeList.get(i);
            final String[] aidArr = ((TEAIDAndType) aidAndTypeList.get(i)).getAidArr();
            if (header ? (aidArr.length >= 5) : (aidArr.length >= 4)) {
                if (!header) {
                    this.slotPos = 1;
                    this.portPos = 2;
                    this.pathPos = 3;
                }
                // The path <= 0 test comes first, so the path part is parsed only when a positive
                // path is asked for.
                if (aidArr[0].equalsIgnoreCase(aidFrefix) && (new Integer(aidArr[this.slotPos])) == TETL1CommonUtil.slotIDNMToNESlotID(slot) && aidArr[this.portPos].equals(neport) && (path <= 0 || Integer.parseInt(aidArr[this.pathPos]) == path)) {
                    aid = aidType.getOtnType();
                    return aid;
                }
            }
        }
        return aid;
    }
    
    /**
     * Path-level modifier lookup: Type for prefix FAC, otherwise PldType. Unlike the port-level
     * version it has no board-type cases.
     */
    public String getMod2(final int neid, final int slot, final int port, final int path) {
        String aid = "";
        final ArrayList aidAndTypeList = (ArrayList) this.aidAndTypeMap.get(TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slot));
        if (aidAndTypeList == null) {
            return aid;
        }
        final boolean header = TETL1CommonUtil.hasShelfNE(neid);
        final String aidFrefix = TETL1CommonUtil.getAIDFrefix(neid, slot, port);
        final String neport = String.valueOf(TETL1CommonUtil.getAIDPortNo(neid, slot, port));
        for (int size = aidAndTypeList.size(), i = 0; i < size; ++i) {
            final TEAIDAndType aidType = (TEAIDAndType) aidAndTypeList.get(i);
            final String[] aidArr = ((TEAIDAndType) aidAndTypeList.get(i)).getAidArr();
            if (header ? (aidArr.length >= 5) : (aidArr.length >= 4)) {
                if (!header) {
                    this.slotPos = 1;
                    this.portPos = 2;
                    this.pathPos = 3;
                }
                // The path must equal the stored path part exactly. A path of 0 or below is not
                // skipped here, so it only matches an entry whose path part holds that same
                // number.
                if (aidArr[0].equalsIgnoreCase(aidFrefix) && (new Integer(aidArr[this.slotPos])) == TETL1CommonUtil.slotIDNMToNESlotID(slot) && aidArr[this.portPos].equals(neport) && (new Integer(aidArr[this.pathPos])) == path) {
                    if (aidArr[0].equalsIgnoreCase("FAC")) {
                        aid = aidType.getType();
                        return aid;
                    }
                    aid = aidType.getPldType();
                    return aid;
                }
            }
        }
        return aid;
    }
    
    /**
     * Path-level form of the fallback: if getMod2 for the path is empty or UNEQ, a single-token
     * OtnType for the same path replaces it.
     */
    public String getFaultPfmFBMod2(final int neid, final int slot, final int port, final int path) {
        final String actPldMod = this.getMod2(neid, slot, port, path);
        if (actPldMod.isEmpty() || actPldMod.equalsIgnoreCase("UNEQ")) {
            final String typeMod2 = this.getTypeStr(neid, slot, port, path);
            if (!typeMod2.isEmpty()) {
                final StringTokenizer st = new StringTokenizer(typeMod2, "|");
                if (st.countTokens() == 1) {
                    return typeMod2;
                }
            }
        }
        return actPldMod;
    }
    
    /**
     * Paths 0 and -1 go to the port-level list. Any other path, including other negatives, goes
     * through the path-level getMod2.
     */
    public ArrayList getActTypeMod2List(final int neid, final int slot, final int port, final int path) {
        if (path == 0 || path == -1) {
            return this.getActTypeMod2List(neid, slot, port);
        }
        final String facMode2 = this.getMod2(neid, slot, port, path);
        final ArrayList list = new ArrayList();
        // "NA" is a substring test on the whole string, so one NA anywhere empties the result.
        // Otherwise the tokens are kept in order without repeats: "OTU2|OTU2|ODU2" gives [OTU2,
        // ODU2].
        if (!facMode2.equals("") && facMode2.indexOf("NA") == -1) {
            final StringTokenizer st = new StringTokenizer(facMode2, "|");
            while (st.hasMoreTokens()) {
                final String modifier = st.nextToken();
                if (!list.contains(modifier)) {
                    list.add(modifier);
                }
            }
        }
        return list;
    }
    
    /**
     * Port-level list of modifiers from getMod2, with the same NA rule and order-keeping
     * de-duplication.
     */
    public ArrayList getActTypeMod2List(final int neid, final int slot, final int port) {
        final String facMode2 = this.getMod2(neid, slot, port);
        final ArrayList list = new ArrayList();
        if (!facMode2.equals("") && facMode2.indexOf("NA") == -1) {
            final StringTokenizer st = new StringTokenizer(facMode2, "|");
            while (st.hasMoreTokens()) {
                final String modifier = st.nextToken();
                if (!list.contains(modifier)) {
                    list.add(modifier);
                }
            }
        }
        return list;
    }
    
    /**
     * Path-level payload lookup. On a simple board with prefix FAC it returns OtnType when PldType
     * and Type are both "USETYPESTR", and also when PldType is "UNEQ". Every other match returns
     * PldType.
     */
    public String getPayLoadMod2(final int neid, final int slot, final int port, final int path) {
        final int brdType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slot);
        String aid = "";
        final ArrayList aidAndTypeList = (ArrayList) this.aidAndTypeMap.get(TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slot));
        if (aidAndTypeList == null) {
            return aid;
        }
        final boolean header = TETL1CommonUtil.hasShelfNE(neid);
        final String aidFrefix = TETL1CommonUtil.getAIDFrefix(neid, slot, port);
        final String neport = String.valueOf(TETL1CommonUtil.getAIDPortNo(neid, slot, port));
        for (int size = aidAndTypeList.size(), i = 0; i < size; ++i) {
            final TEAIDAndType aidType = (TEAIDAndType) aidAndTypeList.get(i);
            final String[] aidArr = ((TEAIDAndType) aidAndTypeList.get(i)).getAidArr();
            if (header ? (aidArr.length >= 5) : (aidArr.length >= 4)) {
                if (!header) {
                    this.slotPos = 1;
                    this.portPos = 2;
                    this.pathPos = 3;
                }
                if (aidArr[0].equalsIgnoreCase(aidFrefix) && (new Integer(aidArr[this.slotPos])) == TETL1CommonUtil.slotIDNMToNESlotID(slot) && aidArr[this.portPos].equals(neport) && (new Integer(aidArr[this.pathPos])) == path) {
                    if (this.instance.isSimpleBoard(brdType) && aidFrefix.equalsIgnoreCase("FAC")) {
                        if (aidType.getPldType().equals("USETYPESTR") && aidType.getType().equals("USETYPESTR")) {
                            aid = aidType.getOtnType();
                            return aid;
                        }
                        if (aidType.getPldType().equals("UNEQ")) {
                            aid = aidType.getOtnType();
                            return aid;
                        }
                    }
                    aid = aidType.getPldType();
                    return aid;
                }
            }
        }
        return aid;
    }
    
    /**
     * Substring checks in order: any "ODU" gives true even if NA is present, then any "NA" gives
     * false, and everything else, "" included, gives true. Examples: "ODU2|NA" is true, "NA" is
     * false, "OTU2" is true.
     */
    public boolean isSupportAddMode(final String mode2) {
        if (mode2.indexOf("ODU") != -1) {
            return true;
        }
        if (mode2.indexOf("NA") != -1) {
            return false;
        }
        return true;
    }
    
    /**
     * A path of zero or below uses the port-level payload string and a positive path uses the
     * path-level one. The result is split on "|" with repeats dropped, and is empty when
     * isSupportAddMode rejects the string.
     */
    public ArrayList<String> getPLDTYPEMod2List(final int neid, final int slotid, final int portid, final int pathid) {
        final ArrayList<String> list = new ArrayList<String>();
        String pldMode2 = "";
        if (pathid <= 0) {
            pldMode2 = this.getPayLoadMod2(neid, slotid, portid);
        }
        else {
            pldMode2 = this.getPayLoadMod2(neid, slotid, portid, pathid);
        }
        if (!pldMode2.equals("") && this.isSupportAddMode(pldMode2)) {
            final StringTokenizer st = new StringTokenizer(pldMode2, "|");
            while (st.hasMoreTokens()) {
                final String modifier = st.nextToken();
                if (!list.contains(modifier)) {
                    list.add(modifier);
                }
            }
        }
        return list;
    }
    
    /**
     * Merges, in order, the path-level facility modifiers, the payload modifiers and, only for a
     * simple board with prefix FAC, the OtnType modifiers into one list without repeats. Each
     * source is skipped when empty or rejected by isSupportAddMode.
     */
    public ArrayList getAllMod2(final int neid, final int slot, final int port, final int path) {
        final String facMode2 = this.getMod2(neid, slot, port, path);
        final String pldMode2 = this.getPayLoadMod2(neid, slot, port, path);
        final ArrayList list = new ArrayList();
        if (!facMode2.equals("") && this.isSupportAddMode(facMode2)) {
            final StringTokenizer st = new StringTokenizer(facMode2, "|");
            while (st.hasMoreTokens()) {
                final String modifier = st.nextToken();
                if (!list.contains(modifier)) {
                    list.add(modifier);
                }
            }
        }
        if (!pldMode2.equals("") && this.isSupportAddMode(pldMode2)) {
            final StringTokenizer st = new StringTokenizer(pldMode2, "|");
            while (st.hasMoreTokens()) {
                final String modifier = st.nextToken();
                if (!list.contains(modifier)) {
                    list.add(modifier);
                }
            }
        }
        final int bdtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slot);
        // This prefix comes from the getAIDFrefix overload that also takes the board type, while
        // the port-level getAllMod2 uses the three-argument one.
        final String aidPre = TETL1CommonUtil.getAIDFrefix(neid, slot, port, bdtype);
        if (TETL1AIDTranslateRuleMgr.getInstance().isSimpleBoard(bdtype) && aidPre.equalsIgnoreCase("FAC")) {
            // A positive path restricts the OtnType lookup to that path; zero or below takes the
            // first path entry on the port.
            final String typeMode2 = this.getTypeStr(neid, slot, port, path);
            if (!typeMode2.equals("") && this.isSupportAddMode(typeMode2)) {
                final StringTokenizer st2 = new StringTokenizer(typeMode2, "|");
                while (st2.hasMoreTokens()) {
                    final String modifier2 = st2.nextToken();
                    if (!list.contains(modifier2)) {
                        list.add(modifier2);
                    }
                }
            }
        }
        return list;
    }
    
    /**
     * Port-level union of the same three sources. The OtnType part is read with path -1, so it
     * comes from the first path-level entry on that port.
     */
    public ArrayList getAllMod2(final int neid, final int slot, final int port) {
        final String facMode2 = this.getMod2(neid, slot, port);
        final String pldMode2 = this.getPayLoadMod2(neid, slot, port);
        final ArrayList list = new ArrayList();
        if (!facMode2.equals("") && this.isSupportAddMode(facMode2)) {
            final StringTokenizer st = new StringTokenizer(facMode2, "|");
            while (st.hasMoreTokens()) {
                final String modifier = st.nextToken();
                if (!list.contains(modifier)) {
                    list.add(modifier);
                }
            }
        }
        if (!pldMode2.equals("") && this.isSupportAddMode(pldMode2)) {
            final StringTokenizer st = new StringTokenizer(pldMode2, "|");
            while (st.hasMoreTokens()) {
                final String modifier = st.nextToken();
                if (!list.contains(modifier)) {
                    list.add(modifier);
                }
            }
        }
        final int bdtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slot);
        final String aidPre = TETL1CommonUtil.getAIDFrefix(neid, slot, port);
        if (TETL1AIDTranslateRuleMgr.getInstance().isSimpleBoard(bdtype) && aidPre.equalsIgnoreCase("FAC")) {
            final String typeMode2 = this.getTypeStr(neid, slot, port, -1);
            if (!typeMode2.equals("") && this.isSupportAddMode(typeMode2)) {
                final StringTokenizer st2 = new StringTokenizer(typeMode2, "|");
                while (st2.hasMoreTokens()) {
                    final String modifier2 = st2.nextToken();
                    if (!list.contains(modifier2)) {
                        list.add(modifier2);
                    }
                }
            }
        }
        return list;
    }
    
    /**
     * Looks up by a full AID string. The AID is split with parseAID, and the key is built from
     * parts 1 and 2 for a shelf NE or from part 2 otherwise. The entry's AID must match
     * case-sensitively, unlike the case-insensitive CLNT merge in add. Returns PldType, or "" when
     * nothing matches.
     */
    public String getPayLoadMod2(final int neid, final String aid) {
        String mod2 = "";
        final boolean header = TETL1CommonUtil.hasShelfNE(neid);
        final String[] aidArr = TETL1CommonUtil.parseAID(aid, neid);
        String key = null;
        if (header) {
            key = aidArr[1] + "-" + aidArr[2];
        }
        else {
            key = aidArr[2];
        }
        final ArrayList aidAndTypeList = (ArrayList) this.aidAndTypeMap.get(key);
        if (aidAndTypeList == null) {
            return mod2;
        }
        final Iterator it = aidAndTypeList.iterator();
        while (it.hasNext()) {
            final TEAIDAndType aidType = (TEAIDAndType) it.next();
            if (aidType.getAid().equals(aid)) {
                mod2 = aidType.getPldType();
                break;
            }
        }
        return mod2;
    }
    
    /**
     * Same AID-string lookup. If the upper-cased AID contains "FAC" anywhere, Type is returned,
     * otherwise PldType.
     */
    public String getMod2(final int neid, final String aid) {
        String mod2 = "";
        final boolean header = TETL1CommonUtil.hasShelfNE(neid);
        final String[] aidArr = TETL1CommonUtil.parseAID(aid, neid);
        String key = null;
        if (header) {
            key = aidArr[1] + "-" + aidArr[2];
        }
        else {
            key = aidArr[2];
        }
        final ArrayList aidAndTypeList = (ArrayList) this.aidAndTypeMap.get(key);
        if (aidAndTypeList == null) {
            return mod2;
        }
        final Iterator it = aidAndTypeList.iterator();
        while (it.hasNext()) {
            final TEAIDAndType aidType = (TEAIDAndType) it.next();
            if (aidType.getAid().equals(aid)) {
                if (aid.toUpperCase().indexOf("FAC") != -1) {
                    return aidType.getType();
                }
                return aidType.getPldType();
            }
        }
        return mod2;
    }
    
    /**
     * Collects one TETL1AIDKey per payload modifier for every entry on the port, port-level and
     * path-level alike, since no length is checked. NA and UNEQ tokens are dropped, and repeats
     * are judged by TETL1AIDKey's equals.
     */
    public ArrayList getPortPayloadMod2(final int neid, final int slot, final int port) {
        final ArrayList payloadList = new ArrayList();
        final ArrayList aidAndTypeList = (ArrayList) this.aidAndTypeMap.get(TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slot));
        if (aidAndTypeList == null) {
            return payloadList;
        }
        final String aidFrefix = TETL1CommonUtil.getAIDFrefix(neid, slot, port);
        final String neport = String.valueOf(TETL1CommonUtil.getAIDPortNo(neid, slot, port));
        for (int size = aidAndTypeList.size(), i = 0; i < size; ++i) {
            final TEAIDAndType aidType = (TEAIDAndType) aidAndTypeList.get(i);
            final String[] aidArr = ((TEAIDAndType) aidAndTypeList.get(i)).getAidArr();
            final String aid = ((TEAIDAndType) aidAndTypeList.get(i)).getAid();
            // hasShelfNE is asked again for each entry; when false, the shared positions switch to
            // the non-shelf layout just as in the other lookups.
            final boolean header = TETL1CommonUtil.hasShelfNE(neid);
            if (!header) {
                this.slotPos = 1;
                this.portPos = 2;
                this.pathPos = 3;
            }
            // With no length test, a matching entry is taken whether or not it has a path part.
            if (aidArr[0].equalsIgnoreCase(aidFrefix) && aidArr[this.portPos].equals(neport) && new Integer(aidArr[this.slotPos]) == TETL1CommonUtil.slotIDNMToNESlotID(slot)) {
                final String pldMode2 = aidType.getPldType();
                if (!pldMode2.equals("")) {
                    final StringTokenizer st = new StringTokenizer(pldMode2, "|");
                    while (st.hasMoreTokens()) {
                        final String modifier = st.nextToken();
                        if (!modifier.equals("NA") && !modifier.equals("UNEQ")) {
                            final TETL1AIDKey aidKey = new TETL1AIDKey(neid, aid, modifier);
                            if (!payloadList.contains(aidKey)) {
                                payloadList.add(aidKey);
                            }
                        }
                    }
                }
            }
        }
        return payloadList;
    }
    
    /**
     * Finds the path number of the first entry on the port whose modifier text contains the
     * requested modifier, after STSn levels are mapped to OCn. Returns -1 when nothing matches.
     */
    public int getPortPathID(final int neid, final int slotId, final int portId, final String _mod2) {
        final int brdType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotId);
        final String mod2 = this.convertExcLevelToPldType(_mod2);
        int pathID = -1;
        final ArrayList aidAndTypeList = (ArrayList) this.aidAndTypeMap.get(TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotId));
        if (aidAndTypeList == null) {
            return pathID;
        }
        final String aidFrefix = TETL1CommonUtil.getAIDFrefix(neid, slotId, portId);
        final String neport = String.valueOf(TETL1CommonUtil.getAIDPortNo(neid, slotId, portId));
        final boolean header = TETL1CommonUtil.hasShelfNE(neid);
        for (int size = aidAndTypeList.size(), i = 0; i < size; ++i) {
            final TEAIDAndType aidType = (TEAIDAndType) aidAndTypeList.get(i);
            final String[] aidArr = ((TEAIDAndType) aidAndTypeList.get(i)).getAidArr();
            if (!header) {
                this.slotPos = 1;
                this.portPos = 2;
                this.pathPos = 3;
            }
            // For shelf NEs this uses whatever slotPos and portPos the earlier calls left set.
            if (aidArr[0].equalsIgnoreCase(aidFrefix) && aidArr[this.portPos].equals(neport) && new Integer(aidArr[this.slotPos]) == TETL1CommonUtil.slotIDNMToNESlotID(slotId)) {
                String curMod2 = "";
                // On a simple board with prefix FAC the OtnType is searched. Otherwise PldType is
                // searched, and an empty PldType ends the whole search with -1 even if later
                // entries would match.
                if (this.instance.isSimpleBoard(brdType) && aidFrefix.equalsIgnoreCase("FAC")) {
                    curMod2 = aidType.getOtnType();
                }
                else {
                    final String pldMode2 = aidType.getPldType();
                    if (pldMode2.equals("")) {
                        return -1;
                    }
                    final StringTokenizer st = new StringTokenizer(pldMode2, "|");
                    // nextToken in the condition consumes the first token, so the second call
                    // yields the second. Example: PldType "ODU2|OC48", _mod2 "STS48": two tokens,
                    // no ODU in _mod2, first token has ODU, so curMod2 becomes "OC48". In any
                    // other case the whole string is searched.
                    if (st.countTokens() > 1 && _mod2.indexOf("ODU") == -1 && st.nextToken().indexOf("ODU") != -1) {
                        curMod2 = st.nextToken();
                    }
                    else {
                        curMod2 = pldMode2;
                    }
                }
                // A substring test, so "OC48" is found inside "OC48|OC192", and the first entry
                // that contains it supplies the path.
                if (curMod2.indexOf(mod2) != -1) {
                    try {
                        // The path is read from index 4 (shelf NE) or 3 (other NEs). A shorter
                        // array or a non-numeric part ends up as -1 through the catch.
                        pathID = Integer.parseInt(aidArr[header ? 4 : 3]);
                    }
                    catch (Exception e) {
                        pathID = -1;
                    }
                    return pathID;
                }
            }
        }
        return pathID;
    }
    
    /**
     * Maps the levels STS3, STS12, STS48, STS192 and STS768, in any case, to OC3 through OC768.
     * Any other text comes back unchanged, with its case kept.
     */
    private String convertExcLevelToPldType(final String _mod2) {
        if (_mod2.equalsIgnoreCase("STS3")) {
            return "OC3";
        }
        if (_mod2.equalsIgnoreCase("STS12")) {
            return "OC12";
        }
        if (_mod2.equalsIgnoreCase("STS48")) {
            return "OC48";
        }
        if (_mod2.equalsIgnoreCase("STS192")) {
            return "OC192";
        }
        if (_mod2.equalsIgnoreCase("STS768")) {
            return "OC768";
        }
        return _mod2;
    }
    
    /**
     * Counts slot keys, not the TEAIDAndType records stored under them.
     */
    public int size() {
        return this.aidAndTypeMap.size();
    }
    
    /**
     * Returns the live map, so changes made through it affect every later lookup.
     */
    public HashMap getAidAndTypeMap() {
        return this.aidAndTypeMap;
    }
    
    /**
     * The replacement map must follow add's layout: keys of the same form and ArrayList values of
     * TEAIDAndType. Otherwise the getters' casts throw ClassCastException.
     */
    public void setAidAndTypeMap(final HashMap aidAndTypeMap) {
        this.aidAndTypeMap = aidAndTypeMap;
    }
    
    /**
     * Stores one Fault per slot, replacing any earlier one for that slot.
     */
    public void addFaultInfo(final int slot, final Fault fault) {
        this.errorMap.put(new Integer(slot), fault);
    }
    
    /**
     * Returns null when no Fault was recorded for the slot.
     */
    public Fault getFaultInfo(final int slot) {
        return (Fault)this.errorMap.get(new Integer(slot));
    }
    
    /**
     * Number of slots holding a Fault, not the number of addFaultInfo calls.
     */
    public int getErrorCount() {
        return this.errorMap.size();
    }
}
