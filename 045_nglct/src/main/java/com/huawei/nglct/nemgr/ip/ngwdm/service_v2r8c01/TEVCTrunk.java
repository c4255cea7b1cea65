/*
 * Turns one VC trunk's uplink and downlink path numbers into display rows of named string
 * parameters. toRowParams splits the paths into bidirectional, uplink-only and downlink-only
 * groups and loads the board's bind cross-connect list through createBindXcList. It then hands
 * each group to toVarRow, which chooses a format from the trunk level and may split paths across
 * several server numbers. toOneRow renders each row through getPathName, which uses
 * numJointoString or numToContinuum. neid, slotID and res feed that path, so they are set before
 * toRowParams; equality, hashing and ordering rest on the trunk number alone.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.service_v2r8c01;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.ip.TEEthBindXc;
import com.huawei.nglct.nelist.model.ip.TEIPDescription;
import com.huawei.nglct.nelist.model.ip.TEIpModel;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class TEVCTrunk implements Comparable {
    /**
     * Direction codes written into each row's direction parameter, one per group built by
     * toRowParams.
     */
    static final int           BIDIRECTIONAL = 0;
    static final int           UPLINK        = 1;
    static final int           DOWNLINK      = 2;
    
    /**
     * Level codes compared against level. GE and VC4XC get fixed formatting in toVarRow and
     * getPathName; any other level is matched against each bind cross-connect entry's VC level.
     */
    static final int           LEVEL_GE      = 129;
    static final int           LEVEL_VC4XC   = 33;
    static final int           LEVEL_VC12    = 3;
    
    static final int           LEVEL_VC3     = 2;
    
    /**
     * Defaults marking vctrunk and level as not yet set. A level left at BYTE_INVALID matches
     * neither fixed level, so its rows depend on the bind entries.
     */
    static final int           INT_INVALID   = 0xffff;
    static final int           BYTE_INVALID  = 0xff;
    
    /**
     * Identify the NE and board read by createBindXcList; an unknown NE or a slotID below 1 leaves
     * bindXcList unloaded.
     */
    int                        neid          = -1;
    int                        slotID        = -1;
    /**
     * Supplies the up and down direction labels for usedChannel; it is dereferenced only when a
     * row has used paths.
     */
    TEResourceUtil             res           = null;
    
    int                        vctrunk       = INT_INVALID;
    int                        level         = BYTE_INVALID;

    /**
     * Path numbers in each direction; elements must be Integer because toVarRow copies them into
     * an Integer array.
     */
    Set                        upLinkList    = new HashSet();
    Set                        downLinkList  = new HashSet();
      
    /**
     * Paths already in use per direction; toRowParams intersects them with each group so that a
     * row lists only its own used paths.
     */
    Set                        usedupLinkList    = new HashSet();
    Set                        useddownLinkList  = new HashSet();
    /**
     * Filled by createBindXcList on each toRowParams call, and kept as it was when that lookup
     * finds nothing.
     */
    ArrayList                  bindXcList    =null;
    
    public TEVCTrunk() {

    }

    /**
     * Copies the trunk number, the level and the two path sets by reference, so later changes to
     * either set show in both objects. Used sets, NE, slot, resources and bind list start at their
     * defaults.
     */
    public TEVCTrunk(final TEVCTrunk other) {
        this.vctrunk = other.vctrunk;
        this.upLinkList = other.upLinkList;
        this.downLinkList = other.downLinkList;
        this.level = other.level;
    }

    /**
     * Example: up {1,2,3} and down {2,3,4} give a bidirectional row for {2,3}, an uplink row for
     * {1} and a downlink row for {4}, in that order; empty groups add no rows.
     */
    List toRowParams() {
        Set tempBiSet = new HashSet();
        Set tempUpSet = new HashSet();
        Set tempDownSet = new HashSet();
        
        Set tempUsedUpSet = new HashSet();
        Set tempUsedDownSet = new HashSet();
        
        // Paths present in both directions form the bidirectional group; the rest of each set
        // forms its single-direction group.
        tempBiSet.addAll(upLinkList);
        tempBiSet.retainAll(downLinkList);         // 交集

        tempUpSet.addAll(this.upLinkList);
        tempUpSet.removeAll(tempBiSet);           // 差集

        tempDownSet.addAll(this.downLinkList);
        tempDownSet.removeAll(tempBiSet);         // 差集
        // Must run before toVarRow so that levels other than GE and VC4XC can find their bind
        // entries.
        createBindXcList();
        ArrayList rows = new ArrayList(3);
        if (tempBiSet.size() > 0) {
            tempUsedUpSet.addAll(usedupLinkList);//已用上行通道
            tempUsedUpSet.retainAll(tempBiSet);         // 交集
            
            tempUsedDownSet.addAll(useddownLinkList);//已用下行通道
            tempUsedDownSet.retainAll(tempBiSet);         // 交集
            rows.addAll(this.toVarRow(tempBiSet, BIDIRECTIONAL, tempUsedUpSet, tempUsedDownSet));
            // Cleared so the next group starts its used-path intersection from empty.
            tempUsedUpSet.clear();
            tempUsedDownSet.clear();
        }
        if (tempUpSet.size() > 0) {
            tempUsedUpSet.addAll(usedupLinkList);//已用上行通道
            tempUsedUpSet.retainAll(tempUpSet);         // 交集
            rows.addAll(this.toVarRow(tempUpSet, UPLINK, tempUsedUpSet,null));
            tempUsedUpSet.clear();
        }
        if (tempDownSet.size() > 0) {
            tempUsedDownSet.addAll(useddownLinkList);//已用下行通道
            tempUsedDownSet.retainAll(tempDownSet);         // 交集
            rows.addAll(this.toVarRow(tempDownSet, DOWNLINK,null,tempUsedDownSet));
            tempUsedDownSet.clear();
        }
        return rows;
    }

    /**
     * Returns zero, one or several rows for one path group. GE and VC4XC levels give exactly one
     * row. Other levels give rows only for bind entries whose VC level equals level, and none if
     * bindXcList was never loaded.
     */
    private ArrayList toVarRow(Set pathList, int direction, Set usedUpList, Set usedDownList) {
        ArrayList rows = new ArrayList();
        String vcLevelStr = "";
        TEEthBindXc bindXc = null;
        Integer[] upPaths = null;
        Integer[] downPaths = null;
        // Sorted so the per-server split below can walk the paths with a single forward index.
        Integer[] paths = (Integer[]) pathList.toArray(new Integer[0]);
        Arrays.sort(paths);
        if(null!=usedUpList && 0 < usedUpList.size()){
            upPaths=(Integer[]) usedUpList.toArray(new Integer[0]);
            Arrays.sort(upPaths);
        }
        if(null!=usedDownList && 0 < usedDownList.size()){
            downPaths=(Integer[]) usedDownList.toArray(new Integer[0]);
            Arrays.sort(downPaths);
        }
        String serverNo="";
        int trunkValue=0;

        if(LEVEL_GE == this.level){
            vcLevelStr = "GE-";
            rows.add(toOneRow(paths,upPaths,downPaths, direction, vcLevelStr,"0"));
            return rows;
        } else if(LEVEL_VC4XC == this.level){
            vcLevelStr = "VC4-";
            // Server number comes from the lowest path; for example, paths starting at 9 give
            // 9/4+1 = 3.
            rows.add(toOneRow(paths,upPaths,downPaths, direction, vcLevelStr,String.valueOf(paths[0]/ 4+1)));
            return rows;
        } else if (null != bindXcList){
            int len = bindXcList.size();
            // 已加载单板大类信息
            for(int i=0;i<len;i++){
                
                bindXc = (TEEthBindXc)bindXcList.get(i);
                int serverNolen=bindXc.getBindXcServerNO().size();
                serverNo="";
                trunkValue=0;
                // 检查TCxc级别是否匹配
                if(this.level == bindXc.getVcLever()){
                    // A single server number takes all paths in one row with offset 0 and ends the
                    // search.
                    if(1 == serverNolen){
                        // SERVERNO为1，不再分行处理
                        serverNo=""+bindXc.getBindXcServerNO().get(0);
                        vcLevelStr = "VC4-"+bindXc.getBindXcServerNO().get(0)+"-"+bindXc.getBindXcname();
                        rows.add(toOneRow(paths,upPaths,downPaths, direction, vcLevelStr,serverNo,trunkValue));
                        return rows;
                    } else {
                            int m=0;
                            int mup=0;
                            int mdown=0;
                            int pathslen=paths.length;
                            // Splits the entry's path capacity evenly among its server numbers.
                            // Example: capacity 126 and two servers give 63 each. Paths {5,64,70}
                            // then yield a row for the first server with {5} and offset 0, and a
                            // row for the second with {64,70} and offset 63, shown as 1,7.
                            int maxPerTrunk=bindXc.getMaxPerTrunk()/serverNolen;
                            for(int j=0;j<serverNolen;j++){
                                ArrayList rowPaths = new ArrayList();
                                ArrayList rowUpPaths = new ArrayList();
                                ArrayList rowDownPaths = new ArrayList();

                                // Upper bound for bucket j. Because the arrays are sorted, m, mup
                                // and mdown carry over between buckets, so each path lands in the
                                // first bucket whose bound it does not exceed. Paths above the
                                // last bound are placed in no bucket.
                                int maxTrunkServeNo=maxPerTrunk*j + maxPerTrunk;
                                trunkValue=maxPerTrunk*j;
                                while(m < pathslen && paths[m] <= maxTrunkServeNo){
                                    rowPaths.add(paths[m]);
                                    m++;
                                }
                                if(null != upPaths){
                                    while(mup < upPaths.length && upPaths[mup] <= maxTrunkServeNo){
                                        rowUpPaths.add(upPaths[mup]);
                                        mup++;
                                    }
                                }
                                if(null != downPaths){
                                    while(mdown < downPaths.length && downPaths[mdown] <= maxTrunkServeNo){
                                        rowDownPaths.add(downPaths[mdown]);
                                        mdown++;
                                    }
                                }
                                // Empty buckets are skipped, so a row exists only for servers that
                                // carry at least one path.
                                if(rowPaths.size()>0){
                                    serverNo=""+bindXc.getBindXcServerNO().get(j);
                                    vcLevelStr = "VC4-"+serverNo+"-"+bindXc.getBindXcname();
                                    Integer[] rowPathsInt = (Integer[]) rowPaths.toArray(new Integer[0]);
                                    Integer[] rowUpPathsInt = (Integer[]) rowUpPaths.toArray(new Integer[0]);
                                    Integer[] rowDownPathsInt = (Integer[]) rowDownPaths.toArray(new Integer[0]);
                                    Arrays.sort(rowPathsInt);
                                    rows.add(toOneRow(rowPathsInt,rowUpPathsInt,rowDownPathsInt, direction, vcLevelStr, serverNo, trunkValue));
                                }
                            }
                        }
                }
            }
        }
        return rows;
    }

    /**
     * Walks from the NE to the board in slotID and then to the IP model for that board type. Any
     * missing link leaves bindXcList unchanged.
     */
    private void createBindXcList(){
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        TEBoard boardObj = null;
        TEIpModel getIpModel =null;
        if(null !=neObj && slotID >= 1){
            boardObj = neObj.getBoard(slotID);
            if(null!=boardObj){
                getIpModel = TEIPDescription.getInstance().getIPModel(boardObj.getBoardType());
                if(null != getIpModel && null != getIpModel.getEthVctrunkRes() && null != getIpModel.getEthVctrunkRes().getBindXcList()){
                    bindXcList =getIpModel.getEthVctrunkRes().getBindXcList();
                }
            }
        }
    }

    /**
     * Used by the GE and VC4XC branches, whose path names carry no offset.
     */
    private RowParams toOneRow(Integer[] paths, Integer[] upPaths, Integer[] downPaths, int direction, String vcLevelStr,String serverNo) {
        int trunkValue=0;
        return toOneRow(paths,upPaths,downPaths,direction,vcLevelStr,serverNo,trunkValue);
    }

    /**
     * Builds one row of named string parameters. usedChannel joins the labelled up and down
     * used-path names, each followed by two spaces, and falls back to "/" when neither exists.
     */
    private RowParams toOneRow(Integer[] paths, Integer[] upPaths, Integer[] downPaths, int direction, String vcLevelStr,String serverNo, int trunkValue) {
        RowParams rowParams = new RowParams();
        Param param = null;
        param = new Param("vctrunk", String.valueOf(this.vctrunk));
        rowParams.addParam(param);

        param = new Param("direction", String.valueOf(direction));
        rowParams.addParam(param);

        param = new Param("level", String.valueOf(this.level));
        rowParams.addParam(param);

        param = new Param("pathNum", String.valueOf(paths.length));
        rowParams.addParam(param);

        param = new Param("pathList", getPathName(paths, vcLevelStr,trunkValue));
        rowParams.addParam(param);
        StringBuffer usedChannelStr=new StringBuffer();
        String usedPath = null;
        // upPaths or downPaths may be null or empty; getPathName then returns an empty string and
        // that label is left out.
        usedPath = getPathName(upPaths, vcLevelStr,trunkValue);
        if(!usedPath.equals("")){
            usedChannelStr.append(res.getString("upDir")).append(": ").append(usedPath).append("  ");
        }
        
        usedPath = getPathName(downPaths, vcLevelStr,trunkValue);
        if(!usedPath.equals("")){
            usedChannelStr.append(res.getString("downDir")).append(": ").append(usedPath).append("  ");
        }
        usedPath = usedChannelStr.toString();
        if(usedPath.equals("")){
            usedPath=usedPath+"/";
        }
        param = new Param("usedChannel", usedPath);
        rowParams.addParam(param);
        param = new Param("serverNo", (serverNo));
        rowParams.addParam(param);
        param = new Param("trunkValue", String.valueOf(trunkValue));
        rowParams.addParam(param);
        // The raw path numbers, with no level prefix or offset, formatted by TEStringUtils.
        param = new Param("pathListNum", TEStringUtils.pathToString(paths));
        rowParams.addParam(param);
        
        return rowParams;
    }

    /**
     * Appends the paths to vcLevelStr. GE gives e.g. GE-3 or GE-1,2. VC4XC with paths {1,2,3,4}
     * gives VC4-4c-1-VC4(1,2,3,4), the middle number being last path over path count (4/4 = 1).
     * Other levels give offset-adjusted ranges in parentheses, e.g. VC4-s-n(1-3,5) for server s
     * and bind name n.
     */
    private String getPathName(Integer[] paths, String vcLevelStr,int trunkValue) {
        if (paths == null || paths.length <= 0) {
            return "";
        }
        String pathsStr = "";
        String servernum ="0";
        if (LEVEL_GE == this.level) {
            if (1 == paths.length) {
                vcLevelStr += paths[0];
            } else {
                pathsStr=numJointoString(paths);
                vcLevelStr +=pathsStr;
            }
        }else if (LEVEL_VC4XC == this.level) {
        	servernum=String.valueOf(paths[paths.length-1]/paths.length);
        	vcLevelStr += String.valueOf(paths.length).concat("c").concat("-").concat(servernum).concat("-VC4");
        	
            if (1 == paths.length) {
                vcLevelStr += "("+paths[0]+")";
            } else {
                pathsStr=numJointoString(paths);
                vcLevelStr += "("+pathsStr +")";
            }
        }else{
            pathsStr = numToContinuum(paths,trunkValue);
            vcLevelStr += "("+pathsStr + ")";
        }

        return vcLevelStr;
    }

    /**
     * Sorts the caller's array in place and joins its values with commas; for example, {3,1} gives
     * 1,3.
     */
    public  String numJointoString(final Integer[] paths) {
        Arrays.sort(paths);
        StringBuffer sb=new StringBuffer();
        for(int i=0;i<paths.length;i++){
            sb.append(paths[i]);
            if(i!=paths.length-1){
                sb.append(",");
            }
        }
        return sb.toString();
    }
    /**
     * Subtracts trunkValue from each path and collapses runs of consecutive values into a-b,
     * joined by commas; the caller's array is sorted in place. Example with offset 0: for
     * {1,2,3,5}, the break from 3 to 5 writes ,1-3, the last pair then writes ,5, and dropping the
     * leading comma gives 1-3,5.
     */
    public  String numToContinuum(final Integer[] paths,  int trunkValue) {
        
        StringBuffer numToStr=new StringBuffer();
        // A conNumStart of -1 means no run is open.
        int conNumStart=-1;
        int conNumEnd=-1;
        int firstNum=-1;
        int nextNum=-1;
        // 只有一个,直接输出
        if(1 == paths.length){
            int onePath=0;
            onePath=paths[0]- trunkValue;
            return String.valueOf(onePath);
        }
        Arrays.sort(paths);
        int len = paths.length-1;
        for(int i=0;i<len;i++){
            firstNum=paths[i]- trunkValue;
            nextNum=paths[i+1]- trunkValue;
            // 起点重新设置的条件 1:判断当前值与下一个值是否连续
            //                  2:判断是否当前下标倒数第二个值
            if(firstNum + 1 == nextNum){
                if(-1 != conNumStart){
                    conNumEnd=nextNum;
                }else{
                    conNumStart=firstNum;
                    conNumEnd=nextNum;
                }
            }else{
                if(-1 == conNumStart){
                    numToStr.append(",").append(firstNum);
                }else{
                    numToStr.append(",").append(conNumStart).append("-").append(conNumEnd);
                    conNumStart=-1;
                    conNumEnd=-1;
                }
            }
            // On the last pair the second value would otherwise never be written, so it is emitted
            // either alone or as the end of the open run.
            if(len == i + 1){
                if(-1 == conNumStart){
                    numToStr.append(",").append(nextNum);
                }else{
                    numToStr.append(",").append(conNumStart).append("-").append(conNumEnd);
                    conNumStart=-1;
                    conNumEnd=-1;
                }
            }
        }
        // substring(1) drops the comma that precedes every appended piece.
        return numToStr.toString().substring(1);
    }
   
    @Override
    public String toString() {
        // Short form trunk-level; for example, trunk 5 at level 33 gives 5-33.
        return this.vctrunk + "-" + this.level;
    }

    /**
     * Equality uses only the trunk number, in line with hashCode and compareTo.
     */
    @Override
    public boolean equals(final Object obj) {
        if (!(obj instanceof TEVCTrunk)) {
            return false;
        }
        TEVCTrunk other = (TEVCTrunk) obj;
        return (this.vctrunk == other.vctrunk);

    }

    @Override
    public int hashCode() {
        // The 17/37 mix runs over vctrunk alone, so trunks that are equal by number hash alike.
        int result = 17;
        result = 37 * result + this.vctrunk;
        return result;
    }

    @Override
    public int compareTo(final Object obj) {
        // Any object that is not a TEVCTrunk compares as smaller than this trunk; otherwise the
        // difference of trunk numbers gives ascending order.
        if (!(obj instanceof TEVCTrunk)) {
            return 1;
        }
        TEVCTrunk other = (TEVCTrunk) obj;

        return this.vctrunk - other.vctrunk;

    }

    /**
     * neid and slotID take effect at the next toRowParams call, when createBindXcList reads them.
     */
    public void setNeid(final int neid) {
        this.neid = neid;
    }

    public void setSlotID(final int slotID) {
        this.slotID = slotID;
    }

    /**
     * Needed before toRowParams whenever used paths are present, since toOneRow reads the
     * direction labels from it.
     */
    public void setRes(final TEResourceUtil Res) {
        this.res = Res;
    }
}
