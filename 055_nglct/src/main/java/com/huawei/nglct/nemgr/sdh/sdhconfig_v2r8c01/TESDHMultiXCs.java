/*
 * Groups one or more single-direction SDH cross-connections from one query into a merged record
 * and builds display values for them. A constructor stores a first cross-connection as the
 * reference for every name and type calculation, and it may also add a reverse cross-connection;
 * addUnite then appends more. The adding paths append the positive pgNo and sdhXCID of most
 * members they add to comma-separated strings, and the public constructor also collects srcVC4 and
 * snkVC4. getSrcVC12Name, getSnkVC12Name and getPayloadType combine that first cross-connection
 * with board data from TEConfigurationDataMgr and the IF1/IF1A board list from
 * TESDHQueryDataCache.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig_v2r8c01;

import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.sdh.sdhconfig.TESDHIF1ABBoard;
import com.huawei.nglct.nemgr.sdh.sdhconfig.TESDHSingleXC;

import java.util.ArrayList;

//一次性查询的所有交叉信息对象类
public class TESDHMultiXCs
{
    /**
     * Members in insertion order: the first cross-connection, then any reverse or merged ones.
     * getPayloadType compares this size with count_rep1, so every add here can move its result
     * from the first value of a pair to the second.
     */
    public ArrayList singleXCArrayList_rep1 = new ArrayList(64);

    /**
     * Set by both constructors. The name and payload methods derive all their output from this
     * object alone, so it must be non-null before any of them is called.
     */
    public TESDHSingleXC starSingleXC_rep1 = null;

    //合并的交叉个数
    int count_rep1 = 0;

    /**
     * Read by initReverseXCData, where only the value 1 lets a reverse cross-connection be merged.
     * The public constructor takes it from its caller and the package-private one fixes it at 1.
     */
    int unitStatus = 0;

    //每个交叉的pgno集合、交叉id集合的字符串
    private String pgNoString = "";

    private String sdhXCIDString = "";

    /**
     * Comma-separated srcVC4 and snkVC4 lists. Only initSingleXCData and initReverseXCData fill
     * them, so neither addUnite method changes them.
     */
    private String sdhSRCVCXString = "";
    private String sdhSNKVCXString = "";

    public String getSdhSRCVCXString()
    {
        return sdhSRCVCXString;
    }

    public void setSdhSRCVCXString(String sdhSRCVCXString)
    {
        this.sdhSRCVCXString = sdhSRCVCXString;
    }

    public String getSdhSNKVCXString()
    {
        return sdhSNKVCXString;
    }

    public void setSdhSNKVCXString(String sdhSNKVCXString)
    {
        this.sdhSNKVCXString = sdhSNKVCXString;
    }

    /**
     * Empty until setCircuitName is called; nothing in this class derives it from the
     * cross-connections.
     */
    private String circuitName = "";
    /**
     * Stays -1 until a constructor sets it. It is used only as the key for the IF1/IF1A board
     * list, while the board-type checks use the first cross-connection's own getNeID().
     */
    private int m_neid = -1;
    /**
     *
     * 构造方法的描述
     * @param data 第一个单向交叉对象
     *
     */
    public TESDHMultiXCs(int neid, TESDHSingleXC data, TESDHSingleXC reverseXC, int uniteBothDirectStatus)
    {
        // The steps must keep this order: unitStatus has to be assigned before initReverseXCData
        // runs, because that method reads it, and with the steps swapped it would still be 0 and
        // no reverse would be merged. reverseXC may be null when uniteBothDirectStatus is not 1,
        // since equals is then never reached.
        m_neid= neid;
        starSingleXC_rep1 = data;
        count_rep1 = 1;
        singleXCArrayList_rep1.add(data);

        //初始化第一个交叉对象相关数据
        initSingleXCData(data);
        //unitStatus等于1时，合并对向交叉
        unitStatus = uniteBothDirectStatus;
        //初始化是否存在对向交叉的值，如果存在，则需要加入到对向交叉的相关数据中
        initReverseXCData(data, reverseXC);
    }

    /**
     *
     * 构造方法的描述
     * @param data 第一个单向交叉对象
     *
     */
    TESDHMultiXCs(int neid, TESDHSingleXC data, TESDHSingleXC reverseXC)
    {
        m_neid= neid;
        starSingleXC_rep1 = data;
        count_rep1 = 1;
        singleXCArrayList_rep1.add(data);
        // At this point the fields still hold their initial empty strings, so the first positive
        // pgNo and sdhXCID are written without a leading comma. This constructor collects no VC4
        // values.
        if (data.pgNo > 0)
        {
            if (pgNoString != null && !pgNoString.equals(""))
            {
                pgNoString = pgNoString + ","+data.pgNo ;
            }
            else
            {
                pgNoString = String.valueOf(data.pgNo);
            }
        }
        if (data.sdhXCID > 0)
        {
            if (sdhXCIDString != null && !sdhXCIDString.equals(""))
            {
                sdhXCIDString = sdhXCIDString + "," + data.sdhXCID;
            }
            else
            {
                sdhXCIDString = String.valueOf(data.sdhXCID);
            }
        }

        // Fixed at 1 here, unlike the public constructor, which takes the value as an argument.
        unitStatus = 1;

        //对向交叉
        if (!reverseXC.equals(data))
        {
            // reverseXC must be non-null because equals is called on it. A reverse equal to data
            // is not added, so the list keeps one entry; a distinct reverse is added, but its pgNo
            // and sdhXCID are not appended.
            singleXCArrayList_rep1.add(reverseXC);
        }
    }
    
    
    /**
     * Appends each positive field of data to its matching comma list and skips zero or negative
     * values. Example: pgNoString "3" and data.pgNo 7 give "3,7", while an empty pgNoString gives
     * just "7".
     */
    private void initSingleXCData(TESDHSingleXC data)
    {
        if (data.pgNo > 0)
        {
            if (isEmpty(pgNoString))
            {
                pgNoString = String.valueOf(data.pgNo);
            }
            else
            {
                pgNoString = pgNoString + "," + data.pgNo;
            }
        }
        if (data.sdhXCID > 0)
        {
            if (isEmpty(sdhXCIDString))
            {
                sdhXCIDString = String.valueOf(data.sdhXCID);
            }
            else
            {
                sdhXCIDString = sdhXCIDString + "," + data.sdhXCID;
            }
        }
        // srcVC4 and snkVC4 go to separate lists, so the two lists can differ in length when only
        // one side is positive.
        if(data.srcVC4>0)
        {
        	if(isEmpty(sdhSRCVCXString))
        	{
        		sdhSRCVCXString=String.valueOf(data.srcVC4);
        	}
        	else
        	{
        		sdhSRCVCXString=sdhSRCVCXString+","+data.srcVC4;
        	}
        }
        if(data.snkVC4>0)
        {
        	if(isEmpty(sdhSNKVCXString))
        	{
        		sdhSNKVCXString=String.valueOf(data.snkVC4);
        	}
        	else
        	{
        		sdhSNKVCXString=sdhSNKVCXString+","+data.snkVC4;
        	}
        }
    }
    
    /**
     * Acts only when unitStatus is 1 and reverseXC is not equal to data. The unitStatus test comes
     * first, so a null reverseXC is never dereferenced when merging is off. It then adds reverseXC
     * to the list and appends its four positive values after those of data.
     */
    private void initReverseXCData(TESDHSingleXC data, TESDHSingleXC reverseXC)
    {
        if (unitStatus == 1 && !reverseXC.equals(data))
        {
            singleXCArrayList_rep1.add(reverseXC);
            if (reverseXC.pgNo > 0)
            {
                if (isEmpty(pgNoString))
                {
                    pgNoString = String.valueOf(reverseXC.pgNo);
                }
                else
                {
                    pgNoString = pgNoString + "," + reverseXC.pgNo;
                }
            }
            if (reverseXC.sdhXCID > 0)
            {
                if (isEmpty(sdhXCIDString))
                {
                    sdhXCIDString = String.valueOf(reverseXC.sdhXCID);
                }
                else
                {
                    sdhXCIDString = sdhXCIDString + "," + reverseXC.sdhXCID;
                }
            }
            if(reverseXC.srcVC4>0)
            {
            	if(isEmpty(sdhSRCVCXString))
            	{
            		sdhSRCVCXString=String.valueOf(reverseXC.srcVC4);
            	}
            	else
            	{
            		sdhSRCVCXString=sdhSRCVCXString+","+reverseXC.srcVC4;
            	}
            }
            if(reverseXC.snkVC4>0)
            {
            	if(isEmpty(sdhSNKVCXString))
            	{
            		sdhSNKVCXString=String.valueOf(reverseXC.snkVC4);
            	}
            	else
            	{
            		sdhSNKVCXString=sdhSNKVCXString+","+reverseXC.snkVC4;
            	}
            }
        }
    }

    /**
     * Treats both null and "" as an empty list, so after a setter is given null the next append
     * starts a fresh list.
     */
    private boolean isEmpty(String string)
    {
        return (string == null || string.equals(""));
    }

    /**
     *
     * 方法的描述：pg号字符串的获取方法
     * @return 返回每个交叉的pg号字符串
     *
     */
    public String getpgNoString()
    {
        return pgNoString;
    }

    /**
     *
     * 方法的描述：pg号字符串的设置方法
     * @param pgNoString pg号字符串
     *
     */
    public void setpgNoString(String pgNoString)
    {
        // Replaces the whole list. Later addUnite calls append to this value, and a null or empty
        // value makes the next positive pgNo start a fresh list.
        this.pgNoString = pgNoString;
    }

    /**
     *
     * 方法的描述：每个交叉的交叉id号字符串的获取方法
     * @return 交叉id号字符串
     *
     */
    public String getsdhXCIDString()
    {
        return sdhXCIDString;
    }

    /**
     *
     * 方法的描述：每个交叉的交叉id号字符串的设置方法
     * @param sdhXCIDString 交叉id号字符串
     *
     */
    public void setsdhXCIDString(String sdhXCIDString)
    {
        // Replaces the whole ID list; later addUnite calls continue from the new value in the same
        // way.
        this.sdhXCIDString = sdhXCIDString;
    }

    /**
     *
     * 方法的描述：设置单向交叉能够合并的方法
     * @param singleXC 单向交叉对象
     *
     */
    public void addUnite(TESDHSingleXC singleXC)
    {
        //添加单向交叉对象
        singleXCArrayList_rep1.add(singleXC);

        // Only pgNo and sdhXCID are appended here. The list grows by one, while count_rep1 and the
        // VC4 strings stay unchanged.
        if (singleXC.pgNo > 0)
        {
            if (pgNoString != null && !pgNoString.equals(""))
            {
                pgNoString = pgNoString + "," + singleXC.pgNo;
            }
            else
            {
                pgNoString = String.valueOf(singleXC.pgNo);
            }
        }
        // Uses the same positive-only rule as pgNo, so an ID of 0 leaves the string untouched.
        if (0 < singleXC.sdhXCID)
        {
            if (sdhXCIDString != null && !sdhXCIDString.equals(""))
            {
                sdhXCIDString = sdhXCIDString + "," + singleXC.sdhXCID;
            }
            else
            {
                sdhXCIDString = String.valueOf(singleXC.sdhXCID);
            }
        }
    }

    /**
     *
     * 方法的描述：设置对向交叉能够合并的方法
     * @param singleXC 单向交叉对象
     * @param reversedXC 对向交叉对象
     *
     */
    public void addUnite(TESDHSingleXC singleXC,TESDHSingleXC reversedXC)
    {
        //加入两个对象到集合中
        singleXCArrayList_rep1.add(singleXC);
        // Both objects are added without the equals check the constructors use, so passing the
        // same object twice stores it twice and lists its numbers twice.
        singleXCArrayList_rep1.add(reversedXC);
        // Values are appended in this order: singleXC's pgNo and ID, then reversedXC's, so each
        // string lists the forward value before the reverse one.
        if (singleXC.pgNo > 0)
        {
            if (pgNoString != null && !pgNoString.equals(""))
            {
                pgNoString = pgNoString + "," + singleXC.pgNo;
            }
            else
            {
                pgNoString = String.valueOf(singleXC.pgNo);
            }
        }
        if (singleXC.sdhXCID > 0)
        {
            if (sdhXCIDString != null && !sdhXCIDString.equals(""))
            {
                sdhXCIDString = sdhXCIDString + "," + singleXC.sdhXCID;
            }
            else
            {
                sdhXCIDString = String.valueOf(singleXC.sdhXCID);
            }
        }
        if (reversedXC.pgNo > 0)
        {
            if (pgNoString != null && !pgNoString.equals(""))
            {
                pgNoString = pgNoString + "," + reversedXC.pgNo;
            }
            else
            {
                pgNoString = String.valueOf(reversedXC.pgNo);
            }
        }
        if (reversedXC.sdhXCID > 0)
        {
            if (sdhXCIDString != null && !sdhXCIDString.equals(""))
            {
                sdhXCIDString = sdhXCIDString + "," + reversedXC.sdhXCID;
            }
            else
            {
                sdhXCIDString = String.valueOf(reversedXC.sdhXCID);
            }
        }
    }

    /**
     *
     * 获取源vc12
     * @return 源VC12
     *
     */
    String  getSrcVC12Name()
    {
        // The board type and the branch-board test use the first cross-connection's NE and source
        // slot. Board type 1622 is kept out of the port-only display even when it counts as a
        // branch board.
        int boardtype=TEConfigurationDataMgr.getInstance().getBoardType(starSingleXC_rep1.getNeID(),starSingleXC_rep1.getSrcSlotID());
        if((TEConfigurationDataMgr.getInstance().isBranchBoard(starSingleXC_rep1.getNeID(),starSingleXC_rep1.getSrcSlotID()))&&
             (boardtype != 1622))
        {
            if (count_rep1 > 1)
            {
                // Shows a port range covering count_rep1 ports; for example, srcPort 3 with
                // count_rep1 4 gives "3-6".
                return starSingleXC_rep1.srcPort + "-"
                        + (starSingleXC_rep1.srcPort + count_rep1 - 1);
            }
            else
            {
                return  ""+starSingleXC_rep1.srcPort;
            }
        }
        else
        {
            //判断是否存在pdh模式
            boolean IF1InPDHMode = false;
            // An IF1/IF1A board in PDH mode for the source slot switches the display to path IDs.
            // A null list leaves that flag false.
            TESDHQueryDataCache xcCacheInstance = TESDHQueryDataCache.getInstance();
            ArrayList ifboardList = xcCacheInstance.getIF1ABList(m_neid);
            //查看源槽位是否为pdh模式的if1/if1a单板
            if(ifboardList!=null)
            {			
                TESDHIF1ABBoard ifboard;
                int isize = ifboardList.size();
                // Stops at the first board that reports PDH mode for the slot.
                for(int i=0;i<isize;i++)
                {
                    ifboard = (TESDHIF1ABBoard)ifboardList.get(i);
                    if(ifboard.isPDHMode(starSingleXC_rep1.getSrcSlotID()))
                    {
                        IF1InPDHMode = true;
                        break;
                    }
                }
            }
            if (count_rep1 > 1)
            {
                if(IF1InPDHMode)
                {
                    return  starSingleXC_rep1.srcPathID+"-"+(starSingleXC_rep1.srcPathID+count_rep1-1);
                }
                else
                {
                    // Unless xcLevel is 1, the range runs over path IDs inside one VC4; at level 1
                    // it runs over VC4 numbers. For example, srcVC4 2, srcPathID 10, count_rep1 3
                    // and xcLevel 2 give "VC4:2:10-12".
                    if(starSingleXC_rep1.xcLevel != 1){
                        return  "VC4:"+starSingleXC_rep1.srcVC4+":"+starSingleXC_rep1.srcPathID+"-"+(starSingleXC_rep1.srcPathID+count_rep1 - 1);
                    }
                    else{
                        return  "VC4:"+starSingleXC_rep1.srcVC4+"-"+(starSingleXC_rep1.srcVC4+count_rep1 - 1);
                    }
                }
            }
            else
            {
                if(IF1InPDHMode)
                {
                    return  ""+starSingleXC_rep1.srcPathID;
                }
                else
                {
                    // For a single cross-connection the span depends on xcLevel alone: levels 2,
                    // 3, 4 and 5 cover 4, 8, 16 and 64 consecutive VC4 numbers, so srcVC4 5 at
                    // level 3 gives "VC4:5-12". A level outside 1 to 5 shows the VC4 and the path
                    // ID.
                    if(starSingleXC_rep1.xcLevel==1){
                        return  "VC4:"+starSingleXC_rep1.srcVC4;
                    }
                    else if(starSingleXC_rep1.xcLevel==2){
                        return  "VC4:"+starSingleXC_rep1.srcVC4+"-"+(starSingleXC_rep1.srcVC4+3);
                    }
                    else if(starSingleXC_rep1.xcLevel==3){
                        return  "VC4:"+starSingleXC_rep1.srcVC4+"-"+(starSingleXC_rep1.srcVC4+7);
                    }
                    else if(starSingleXC_rep1.xcLevel==4){
                        return  "VC4:"+starSingleXC_rep1.srcVC4+"-"+(starSingleXC_rep1.srcVC4+15);
                    }
                    else if(starSingleXC_rep1.xcLevel==5){
                        return  "VC4:"+starSingleXC_rep1.srcVC4+"-"+(starSingleXC_rep1.srcVC4+63);
                    }
                    else{
                        return  "VC4:"+starSingleXC_rep1.srcVC4+":"+starSingleXC_rep1.srcPathID;
                    }
                }
            }

        }
    }

    /**
     *
     * 获取目的vc12
     * @return 目的VC12
     *
     */
    public String getSnkVC12Name()
    {
        // Follows the same rules as getSrcVC12Name but uses the sink slot, port, VC4 and path ID,
        // with one difference in the merged case below.
        int boardtype=TEConfigurationDataMgr.getInstance().getBoardType(starSingleXC_rep1.getNeID(),starSingleXC_rep1.getSnkSlotID());
        if((TEConfigurationDataMgr.getInstance().isBranchBoard(starSingleXC_rep1.getNeID(),starSingleXC_rep1.getSnkSlotID()))&&
            (boardtype != 1622))
        {
            if (count_rep1 > 1)
            {
                return starSingleXC_rep1.snkPort + "-"
                        + (starSingleXC_rep1.snkPort + count_rep1 - 1);
            }
            else
            {
                //支路板只显示端口号
                return  ""+starSingleXC_rep1.snkPort;
            }
        }

        else
        {
            //判断是否存在pdh模式
            boolean IF1InPDHMode = false;
            // Does the same PDH check as the source side, here against the sink slot.
            TESDHQueryDataCache xcCacheInstance = TESDHQueryDataCache.getInstance();
            ArrayList ifboardList = xcCacheInstance.getIF1ABList(m_neid);
            //查看目的槽位是否为pdh模式的if1/if1a单板
            if(ifboardList!=null)
            {			
			    TESDHIF1ABBoard ifboard;
                int isize = ifboardList.size();
                for(int i=0;i<isize;i++)
                {
                ifboard = (TESDHIF1ABBoard)ifboardList.get(i);
                if(ifboard.isPDHMode(starSingleXC_rep1.getSnkSlotID()))
                {
                IF1InPDHMode = true;
                break;
                }
                }
            }
            if (count_rep1 > 1)
            {
                if(IF1InPDHMode)
                {
                    return  starSingleXC_rep1.snkPathID+"-"+(starSingleXC_rep1.snkPathID+count_rep1-1);
                }
                else
                {
                    // Unlike the source side, the merged non-PDH case gives levels 2 to 5 their
                    // fixed spans and ignores count_rep1. Only level 1 ranges by count; for
                    // example, snkVC4 4 with count_rep1 2 gives "VC4:4-5".
                    if(starSingleXC_rep1.xcLevel==1){
                        return  "VC4:"+starSingleXC_rep1.snkVC4+"-"+(starSingleXC_rep1.snkVC4+count_rep1 - 1);
                    }
                    else if(starSingleXC_rep1.xcLevel==2){
                        return  "VC4:"+starSingleXC_rep1.snkVC4+"-"+(starSingleXC_rep1.snkVC4+3);
                    }
                    else if(starSingleXC_rep1.xcLevel==3){
                        return  "VC4:"+starSingleXC_rep1.snkVC4+"-"+(starSingleXC_rep1.snkVC4+7);
                    }
                    else if(starSingleXC_rep1.xcLevel==4){
                        return  "VC4:"+starSingleXC_rep1.snkVC4+"-"+(starSingleXC_rep1.snkVC4+15);
                    }
                    else if(starSingleXC_rep1.xcLevel==5){
                        return  "VC4:"+starSingleXC_rep1.snkVC4+"-"+(starSingleXC_rep1.snkVC4+63);
                    }
                    else{
                        // Any other level ranges over path IDs within the VC4, using count_rep1.
                        return  "VC4:"+starSingleXC_rep1.snkVC4+":"+starSingleXC_rep1.snkPathID+"-"+(starSingleXC_rep1.snkPathID+count_rep1 - 1);
                    }
                }
            }
            else
            {
                if(IF1InPDHMode)
                {
                    return  ""+starSingleXC_rep1.snkPathID;
                }
                else
                {
                    if(starSingleXC_rep1.xcLevel==1){
                        return  "VC4:"+starSingleXC_rep1.snkVC4;
                    }
                    else if(starSingleXC_rep1.xcLevel==2){
                        return  "VC4:"+starSingleXC_rep1.snkVC4+"-"+(starSingleXC_rep1.snkVC4+3);
                    }
                    else if(starSingleXC_rep1.xcLevel==3){
                        return  "VC4:"+starSingleXC_rep1.snkVC4+"-"+(starSingleXC_rep1.snkVC4+7);
                    }
                    else if(starSingleXC_rep1.xcLevel==4){
                        return  "VC4:"+starSingleXC_rep1.snkVC4+"-"+(starSingleXC_rep1.snkVC4+15);
                    }
                    else if(starSingleXC_rep1.xcLevel==5){
                        return  "VC4:"+starSingleXC_rep1.snkVC4+"-"+(starSingleXC_rep1.snkVC4+63);
                    }
                    else{
                        return  "VC4:"+starSingleXC_rep1.snkVC4+":"+starSingleXC_rep1.snkPathID;
                    }
                }
            }

        }
    }

    //获取负载类型：集合中对象数量等于合并个数时取前一个值，否则取后一个值
    public int getPayloadType()
    {
        // The board type is read from the source slot only, even though the checks below also test
        // the sink port.
        int boardtype=TEConfigurationDataMgr.getInstance().getBoardType(starSingleXC_rep1.getNeID(),starSingleXC_rep1.getSrcSlotID());
        //1622单板按源、目的端口是否在5~25范围内区分
        if(boardtype == 1622)
        {
            // For board type 1622, the result depends on whether each port lies in the range 5 to
            // 25 inclusive. If both ports fall outside that range, none of these branches returns,
            // and the branch-board checks below decide.
            if((starSingleXC_rep1.getSrcPort() >= 5 && starSingleXC_rep1.getSrcPort() <= 25) && (starSingleXC_rep1.getSnkPort() >= 5 && starSingleXC_rep1.getSnkPort() <= 25))
            {
                // Example: a constructor that merged a distinct reverse leaves count_rep1 at 1 and
                // the list size at 2, so this returns 7, not 6.
                if (count_rep1 == singleXCArrayList_rep1.size())
                {
                    return 6;
                }
                else
                {
                    return 7;
                }
            }
            else if((starSingleXC_rep1.getSrcPort() < 5 || starSingleXC_rep1.getSrcPort() > 25) && (starSingleXC_rep1.getSnkPort() >= 5 && starSingleXC_rep1.getSnkPort() <= 25))
            {
                if (count_rep1 == singleXCArrayList_rep1.size())
                {
                    return 0;
                }
                else
                {
                    return 2;
                }
            }
            else if((starSingleXC_rep1.getSrcPort() >= 5 && starSingleXC_rep1.getSrcPort() <= 25) && (starSingleXC_rep1.getSnkPort() < 5 || starSingleXC_rep1.getSnkPort() > 25))
            {
                if (count_rep1 == singleXCArrayList_rep1.size())
                {
                    return 1;
                }
                else
                {
                    return 2;
                }
            }
        }
        // The branch-board tests on the source and sink slots choose among four pairs: both sides
        // branch gives 6/7, source only 1/2, sink only 0/2, and neither 5/8 or 3/4.
        if(TEConfigurationDataMgr.getInstance().isBranchBoard(starSingleXC_rep1.getNeID(),starSingleXC_rep1.getSrcSlotID()))
        {
            //源和目的都为支路板
            if (TEConfigurationDataMgr.getInstance().isBranchBoard(starSingleXC_rep1.getNeID(),starSingleXC_rep1.getSnkSlotID()))
            {
                if (count_rep1 == singleXCArrayList_rep1.size())
                {
                    return 6;
                }
                else
                {
                    return 7;
                }
            }
            else//源为支路板，而目的不是支路板
            {
                if (count_rep1 == singleXCArrayList_rep1.size())
                {
                    return 1;
                }
                else
                {
                    return 2;
                }
            }
        }
        else //源不是支路板
        {

            if (TEConfigurationDataMgr.getInstance().isBranchBoard(starSingleXC_rep1.getNeID(),starSingleXC_rep1.getSnkSlotID()))
            {
                if (count_rep1 == singleXCArrayList_rep1.size())
                {
                    return 0;
                }
                else
                {
                    return 2;
                }
            }
            else//源和目的都不是支路板
            {
                // When neither side is on a branch board, matching slot, port and VC4 on both ends
                // selects 5 or 8; any difference selects 3 or 4.
                if (starSingleXC_rep1.srcSlotID==starSingleXC_rep1.snkSlotID&&starSingleXC_rep1.srcPort==starSingleXC_rep1.snkPort&&starSingleXC_rep1.srcVC4==starSingleXC_rep1.snkVC4)
                {
                    if (count_rep1 == singleXCArrayList_rep1.size())
                    {
                        return 5;
                    }
                    else
                    {
                        return 8;
                    }
                }
                else{
                    if (count_rep1 == singleXCArrayList_rep1.size())
                    {
                        return 3;
                    }
                    else
                    {
                        return 4;
                    }
                }
            }
        }
    }

    /**
     * @return the circuitName
     */
    public String getCircuitName()
    {
        return circuitName;
    }

    /**
     * @param circuitName the circuitName to set
     */
    public void setCircuitName(String circuitName)
    {
        // Stored as given, so a null is accepted and getCircuitName returns it unchanged.
        this.circuitName = circuitName;
    }
}
