/*
 * Holds one VCTRUNK's used paths per direction and turns them into display rows. toRowParams
 * splits the paths into bidirectional, uplink-only and downlink-only sets and loads the board's
 * binding list through createBindXcList, which needs neid and slotID. toVarRow then makes rows per
 * set: one row for GE, or rows for each binding entry whose VC level matches, with paths split
 * across the entry's server numbers. toOneRow fills each row's params, and getPathName and
 * numToContinuum render the path lists as compact ranges. equals, hashCode and compareTo look only
 * at vctrunk.
 */
package com.huawei.nglct.nemgr.ip.sdh.service;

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

/**
 * 表VC通道 eth_vctrunk已使用数据
 * 
 */
class TEVCTrunk implements Comparable {
    // 双向
    static final int BIDIRECTIONAL = 0;
    // 上行
    static final int UPLINK = 1;
    // 下行
    static final int DOWNLINK = 2;
    // VCTRUNK等级GE
    static final int LEVEL_GE = 129;
    // VCTRUNK等级VC12
    static final int LEVEL_VC12 = 3;
    // VCTRUNK等级VC3
    static final int LEVEL_VC3 = 2;
    // int 、byte 无效值
    static final int INT_INVALID = 65535;
    static final int BYTE_INVALID = 255;

    // 网元ID
    int neid = -1;
    // 槽位号
    int slotID = -1;
    // 资源文件工具类
    TEResourceUtil res = null;
    // vc通道
    int vctrunk = INT_INVALID;
    // VC级别
    int level = BYTE_INVALID;
    // 上行已使用虚级联
    Set upLinkList = new HashSet();
    // 下行已使用虚级联
    Set downLinkList = new HashSet();
    /**
     * Paths already in use per direction; toRowParams keeps only the ones that fall inside each
     * direction partition.
     */
    Set usedupLinkList = new HashSet();
    Set useddownLinkList = new HashSet();
    // 存储当前网元当前板卡VcTrunk灵活规格绑定关系
    ArrayList bindXcList = null;

    public TEVCTrunk(){}

    /**
     * Only vctrunk, the two link sets and level are copied. neid and slotID stay -1, and res, the
     * used sets and bindXcList keep their defaults, so a copy needs setNeid, setSlotID and setRes
     * before toRowParams gives binding rows.
     */
    public TEVCTrunk(TEVCTrunk that){
        // 浅拷贝，集合与原对象共用
        this.vctrunk = that.vctrunk;
        this.upLinkList = that.upLinkList;
        this.downLinkList = that.downLinkList;
        this.level = that.level;
    }

    /**
     * Rows come out in the order bidirectional, uplink-only, downlink-only, and each set may give
     * several rows. Example: up {1,2,3} and down {2,3,4} give bi {2,3}, up-only {1} and down-only
     * {4}.
     */
    List toRowParams(){
        // 上下行都有
        Set tempBiSet = new HashSet();
        // 仅上行用
        Set tempUpSet = new HashSet();
        // 仅下行用
        Set tempDownSet = new HashSet();
        // 上行已被使用的链路
        Set tempUsedUpSet = new HashSet();
        // 下行已被使用的链路
        Set tempUsedDownSet = new HashSet();
        tempBiSet.addAll(upLinkList);
        // 上下行都有使用的链路
        tempBiSet.retainAll(downLinkList);
        tempUpSet.addAll(upLinkList);
        tempUpSet.removeAll(tempBiSet);
        tempDownSet.addAll(downLinkList);
        tempDownSet.removeAll(tempBiSet);
        // 根据网元id、槽位号获取当前虚级联支持的灵活规格绑定关系
        createBindXcList();
        ArrayList rows = new ArrayList(3);
        // 双向使用
        if(tempBiSet.size() > 0){
            // 上下行都有使用的链路被上行使用
            tempUsedUpSet.addAll(usedupLinkList);
            tempUsedUpSet.retainAll(tempBiSet);
            // 上下行都有使用的链路被下行使用
            tempUsedDownSet.addAll(useddownLinkList);
            tempUsedDownSet.retainAll(tempBiSet);
            rows.addAll(toVarRow(tempBiSet,BIDIRECTIONAL, tempUsedUpSet, tempUsedDownSet));
            // The temp sets are cleared so the next partition can refill them.
            tempUsedUpSet.clear();
            tempUsedDownSet.clear();
        }
        // 仅上行使用
        if(tempUpSet.size() > 0){
            // 仅上行的链路被上行使用
            tempUsedUpSet.addAll(usedupLinkList);
            tempUsedUpSet.retainAll(tempUpSet);
            // null for the unused direction leaves that array null in toVarRow, and getPathName
            // then returns "" for it.
            rows.addAll(toVarRow(tempUpSet,UPLINK, tempUsedUpSet, null));
            tempUsedUpSet.clear();
        }
        // 仅下行使用
        if(tempDownSet.size() > 0){
            tempUsedDownSet.addAll(useddownLinkList);
            tempUsedDownSet.retainAll(tempDownSet);
            rows.addAll(toVarRow(tempDownSet,DOWNLINK, null, tempUsedDownSet));
            tempUsedDownSet.clear();
        }
        return rows;
    }

    /**
     * 将虚级联称转换RowParams
     *
     * @param pathList
     *            虚级联
     * @param direction
     *            方向
     */
    private ArrayList toVarRow(Set pathList,int direction,Set usedUpList,Set usedDownList)
    {
        ArrayList rows = new ArrayList();
        // VC3-1的第一列显示
        String vcLevelStr = "";
        // 存储VCTEEthBindXc的实例对象
        TEEthBindXc bindXc = null;
        Integer[] upPaths = null;
        Integer[] downPaths = null;
        // The sets must hold Integer values; toArray into an Integer[] throws ArrayStoreException
        // for other types.
        Integer[] paths = (Integer[])pathList.toArray(new Integer[0]);
        Arrays.sort(paths);
        // 已使用的虚级联排序
        if(null != usedUpList && 0 < usedUpList.size()){
            upPaths = (Integer[])usedUpList.toArray(new Integer[0]);
            Arrays.sort(upPaths);
        }
        // 已使用的虚级联排序
        if(null != usedDownList && 0 < usedDownList.size()){
            downPaths = (Integer[])usedDownList.toArray(new Integer[0]);
            Arrays.sort(downPaths);
        }
        // GE ignores the binding list and makes one row through the short toOneRow, with serverNo
        // "0" and trunkValue 0.
        if(LEVEL_GE == level)// GE级别直接生成一行
        {
            vcLevelStr = "GE-";
            rows.add(toOneRow(paths, upPaths, downPaths, direction, vcLevelStr));
            return rows;
        }
        if(null != bindXcList)
        {
            // 虚级联灵活规格支持的绑定关系进行切分
            int len = bindXcList.size();
            for(int i = 0;i < len;i++)
            {
                bindXc = (TEEthBindXc) bindXcList.get(i);
                int serverNolen = bindXc.getBindXcServerNO().size();
                String serverNo = "";
                int trunkValue = 0;
                if(level == bindXc.getVcLever())
                {
                    // With a single server number, all paths go in one row with trunkValue 0, and
                    // the method returns at once, so later binding entries are not looked at.
                    if(1 == serverNolen)// 只绑定一个服务号时不需切分
                    {
                        serverNo = bindXc.getBindXcServerNO().get(0) + "";
                        // 显示为VC4-服务号-绑定名
                        vcLevelStr = "VC4-" + bindXc.getBindXcServerNO().get(0) + "-" + bindXc.getBindXcname();
                        trunkValue = 0;
                        rows.add(toOneRow(paths, upPaths, downPaths, direction, vcLevelStr, serverNo, trunkValue));
                        return rows;
                    }
                    // m, mup and mdown carry over across j. Each sorted path therefore lands in
                    // the first slice whose upper bound covers it.
                    int m = 0, mup = 0, mdown = 0;
                    int pathslen = paths.length;
                    // 当前服务等级每个虚级联应该有的端口数量
                    int maxPerTrunk = bindXc.getMaxPerTrunk() / serverNolen;
                    for(int j = 0;j < serverNolen;j++)
                    {
                        // 包含的最多端口数
                        int maxTrunkServeNo = maxPerTrunk * j + maxPerTrunk;
                        ArrayList rowPaths = new ArrayList();
                        ArrayList rowUpPaths = new ArrayList();
                        ArrayList rowDownPaths = new ArrayList();
                        trunkValue = maxPerTrunk * j;
                        // 进行虚级联切分
                        for(;m < pathslen;m++)
                        {
                            // This relies on paths being sorted ascending; the scan stops at the
                            // first path past the bound and resumes there for the next slice.
                            if(paths[m] <= maxTrunkServeNo)// 小于等于当前服务等级包含最大端口数
                            {
                                rowPaths.add(paths[m]);
                            }
                            else
                            {
                                break;
                            }
                        }
                        // 切分上行已使用虚级联
                        if(null != upPaths)
                        {
                            for(;mup < upPaths.length;mup++)
                            {
                                if(upPaths[mup] <= maxTrunkServeNo)// 小于等于当前服务等级包含最大端口数
                                {
                                    rowUpPaths.add(upPaths[mup]);
                                }
                                else
                                {
                                    break;
                                }
                            }
                        }
                        if(null != downPaths)// 切分下行已使用虚级联
                        {
                            for(;mdown < downPaths.length;mdown++)
                            {
                                if(downPaths[mdown] <= maxTrunkServeNo)// 小于等于当前服务等级包含最大端口数
                                {
                                    rowDownPaths.add(downPaths[mdown]);
                                }
                                else
                                {
                                    break;
                                }
                            }
                        }
                        // A slice with no paths makes no row, even when used paths fell in its
                        // range; those used indices are still consumed.
                        if(rowPaths.size() > 0)// 虚级联存在数据时才显示
                        {
                            serverNo = bindXc.getBindXcServerNO().get(j) + "";
                            // 显示为VC4-服务号-绑定名
                            vcLevelStr = "VC4-" + serverNo + "-" + bindXc.getBindXcname();
                            Integer[] rowPathsInt = (Integer[])rowPaths.toArray(new Integer[0]);
                            Integer[] rowUpPathsInt = (Integer[])rowUpPaths.toArray(new Integer[0]);
                            Integer[] rowDownPathsInt = (Integer[])rowDownPaths.toArray(new Integer[0]);
                            Arrays.sort(rowPathsInt);
                            rows.add(toOneRow(rowPathsInt, rowUpPathsInt, rowDownPathsInt, direction, vcLevelStr,
                                serverNo, trunkValue));
                        }

                    }
                }

            }
        }

        return rows;
    }

    /**
     * 加载IP虚级联绑定关系表
     * */
    private void createBindXcList(){
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        TEBoard boardObj = null;
        TEIpModel getIpModel = null;
        if(null != neObj && slotID >= 1){
            boardObj = neObj.getBoard(slotID);
            if(null != boardObj){
                getIpModel = TEIPDescription.getInstance().getIPModel(boardObj.getBoardType());
                // 虚级联映射表不为空，并且虚级联支持的灵活规格的绑定列表数据不为空
                if(null != getIpModel && null != getIpModel.getEthVctrunkRes()
                   && null != getIpModel.getEthVctrunkRes().getBindXcList()){
                    bindXcList = getIpModel.getEthVctrunkRes().getBindXcList();
                }
            }
        }

    }

    /**
     * 将通道转换RowParams
     *
     * @param paths
     *            通道
     * @param direction
     *            方向
     * @return RowParams
     */
    private RowParams toOneRow(Integer[] paths,Integer[] upPaths,Integer[] downPaths,int direction,String vcLevelStr){
        // Defaults for rows that are not split by server number: serverNo "0" and no offset.
        String serverNo = "0";
        int trunkValue = 0;
        return toOneRow(paths, upPaths, downPaths, direction, vcLevelStr, serverNo, trunkValue);
    }

    /**
     * 将通道转换RowParams
     *
     * @param paths
     *            通道
     * @param direction
     *            方向
     * @param vcLevelStr
     *            VC级别显示时的样式
     * @param serverNo
     *            当前VC级别在该板卡XV绑定关系中的级别
     * @param trunkValue
     *            当前VC级别的VCTRUNK起始值
     * @return RowParams
     */
    private RowParams toOneRow(Integer[] paths,Integer[] upPaths,Integer[] downPaths,int direction,String vcLevelStr,
        String serverNo,int trunkValue){
        RowParams rowParams = new RowParams();
        Param param = null;
        // Params are added in a fixed order: vctrunk, direction, level, pathNum, pathList,
        // usedChannel, serverNo, trunkValue, pathListNum.
        param = new Param("vctrunk", String.valueOf(vctrunk));
        rowParams.addParam(param);

        param = new Param("direction", String.valueOf(direction));
        rowParams.addParam(param);

        param = new Param("level", String.valueOf(level));
        rowParams.addParam(param);

        param = new Param("pathNum", String.valueOf(paths.length));
        rowParams.addParam(param);

        param = new Param("pathList", getPathName(paths, vcLevelStr, trunkValue));
        rowParams.addParam(param);

        StringBuffer usedChannelStr = new StringBuffer();
        String usedPath = null;
        // res.getString is called only when used paths exist in a direction, so res may stay null
        // when there are none.
        usedPath = getPathName(upPaths, vcLevelStr, trunkValue);
        if(!usedPath.equals("")){
            usedChannelStr.append(res.getString("upDir")).append(": ").append(usedPath).append("  ");
        }
        usedPath = getPathName(downPaths, vcLevelStr, trunkValue);
        if(!usedPath.equals("")){
            usedChannelStr.append(res.getString("downDir")).append(": ").append(usedPath).append("  ");
        }
        usedPath = usedChannelStr.toString();
        // 双向都没有被占用，则显示/
        if(usedPath.equals("")){
            usedPath += "/";
        }
        param = new Param("usedChannel", usedPath);
        rowParams.addParam(param);

        // 当前虚级联时VC级别的信息存储
        param = new Param("serverNo", serverNo);
        rowParams.addParam(param);

        param = new Param("trunkValue", String.valueOf(trunkValue));
        rowParams.addParam(param);

        // 通道名称标记
        param = new Param("pathListNum", TEStringUtils.pathToString(paths));
        rowParams.addParam(param);
        return rowParams;
    }

    /*
     * 获取一串Integer[]表示的通道名称拼接的String字符串
     */
    private String getPathName(Integer[] paths,String vcLevelStr,int trunkValue){
        // 通道名称
        if(paths != null && paths.length > 0){
            String pathsStr = "";
            if(LEVEL_GE == level){
                if(1 == paths.length){
                    vcLevelStr = vcLevelStr + paths[0];
                }
                else{
                    Arrays.sort(paths);
                    vcLevelStr = vcLevelStr + TEStringUtils.pathToString(paths);
                }
            }
            else{
                pathsStr = numToContinuum(paths, trunkValue);
                vcLevelStr = vcLevelStr + "(" + pathsStr + ")";
            }
            return vcLevelStr;
        }
        return "";
    }

    /**
     * 对一个int型数组中连续的十进制数字转换显示
     * 
     * @param paths
     *            通道 Integer[]类型
     * @param trunkValue
     *            当前VC级别相对起始端口trunkValue偏移值
     * @return String
     */
    public String numToContinuum(Integer[] paths,int trunkValue){
        StringBuffer numToStr = new StringBuffer();
        int conNumStart = -1;
        int conNumEnd = -1;
        int firstNum = -1;
        int nextNum = -1;
        // 当长度为1时直接返回字符串
        if(1 == paths.length){
            int onePath = 0;
            onePath = paths[0].intValue() - trunkValue;
            return String.valueOf(onePath);
        }
        // int数组进行排序
        Arrays.sort(paths);
        int len = paths.length - 1;
        for(int i = 0;i < len;i++){
            firstNum = paths[i].intValue() - trunkValue;
            nextNum = paths[i + 1].intValue() - trunkValue;
            if(firstNum + 1 == nextNum){
                if(-1 != conNumStart){
                    conNumEnd = nextNum;
                }
                else{
                    conNumStart = firstNum;
                    conNumEnd = nextNum;
                }
            }
            else{
                if(-1 == conNumStart){
                    numToStr.append(",").append(firstNum);
                }
                else{
                    numToStr.append(",").append(conNumStart).append("-").append(conNumEnd);
                    conNumStart = -1;
                    conNumEnd = -1;
                }
            }
            // The last pair also has to flush either the open run or the lone final value, because
            // the loop ends without another comparison.
            if(len == i + 1){
                if(-1 == conNumStart){
                    numToStr.append(",").append(nextNum);
                }
                else{
                    numToStr.append(",").append(conNumStart).append("-").append(conNumEnd);
                    conNumStart = -1;
                    conNumEnd = -1;
                }
            }
        }
        // substring(1) drops the leading comma added before every piece.
        return numToStr.toString().substring(1);
    }

    /**
     * Gives trunk and level joined by a dash, for example "5-3".
     */
    public String toString(){
        return vctrunk + "-" + level;
    }

    /**
     * Only vctrunk is compared, so two instances with the same trunk number but different levels
     * or paths are equal and collide in sets.
     */
    public boolean equals(Object obj){
        if(obj instanceof TEVCTrunk == false){
           return false;
        }
        TEVCTrunk other = (TEVCTrunk)obj;
        return this.vctrunk == other.vctrunk;
    }

    /**
     * Uses only vctrunk, which keeps it consistent with equals.
     */
    public int hashCode(){
        int result = 17;
        result = 37 * result + vctrunk;
        return result;
    }

    /**
     * Any other type compares as greater. Subtraction cannot overflow for trunk numbers within the
     * 0 to 65535 range.
     */
    public int compareTo(Object obj){
        if(obj instanceof TEVCTrunk == false){
           return 1;
        }
        TEVCTrunk other = (TEVCTrunk)obj;
        return this.vctrunk - other.vctrunk;
    }

    public void setNeid(int neid){
        this.neid = neid;
    }

    public void setSlotID(int slotID){
        this.slotID = slotID;
    }

    public void setRes(TEResourceUtil Res){
        this.res = Res;
    }
}
