/*
 * Models one VC12 member of an IMA group that is bound to a port and VC4 channel on another board,
 * adding the port and VC4 number to the slot and path list kept by TETrunckMbr. addPathList reads
 * the same member back from text shaped like the output of buildBoundPathString, taking slot,
 * port, VC4 number and VC12 paths from it. Comparing two members is split between isEqualPort,
 * which matches slot, VC4 and port only, isEqualTrunck, and equals. The getLose/getMore/getQx
 * methods turn the bound paths into TEQxTrunckMbr commands that carry the same slot, port and VC4.
 */
package com.huawei.nglct.nemgr.ip.ptn.atm;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

import java.util.ArrayList;
import java.util.Collections;

public class TEVC12TrunckMbr extends TETrunckMbr
{
    /**
     * 绑定的端口号
     */
    public int boundPortID;
    
    /**
     * 映射虚容器的VC4号
     */
    public int upChannelID;
       
    /**
     * <创建IMA组成员VC12实例的构造方法>。<br>
     * <br>
     * @param neid      网元ID
     * @param slotid    槽位号
     * @param trunckid  Trunck号
     * @param level     级别
     * @param direction 方向
     */
    public TEVC12TrunckMbr(int neid,int slotid, int trunckid,String level,String direction)
    {
        // Leaves boundPortID and upChannelID at 0 until addPathList or a caller fills them.
        super(neid,slotid,trunckid,level,direction);
    }
    
    /**
     * <创建IMA组成员VC12实例的构造方法>。<br>
     * <br>
     * @param neid         网元ID
     * @param slotid       槽位号
     * @param trunckid     Trunck号
     * @param level        级别
     * @param direction    方向
     * @param boundSlotID  绑定的槽位号
     * @param boundPortID  绑定的端口号
     * @param upChannelID  VC4号
     * @param boundPaths   绑定的VC12号
     */
    public TEVC12TrunckMbr(int neid,int slotid,int trunckid,String level,String direction,int boundSlotID,
                           int boundPortID,int upChannelID,ArrayList<Integer> boundPaths)
    {
        super(neid,slotid,trunckid,level,direction,boundSlotID,boundPaths);
        this.boundPortID = boundPortID;
        this.upChannelID = upChannelID;  
    }  
    
    @Override
    public String buildBoundPathString()
    {
        //1.对号序集合进行排序
        Collections.sort(boundPaths);
        
        //2.获取绑定单板实例
        TEBoard teboard =   TEConfigurationDataMgr.getInstance().getBoard(neid,boundSlotID);         
        
        //3.拼接格式：单板描述-端口名-VC4-通道号-(路径列表)
        String boundBoardDes = TEImamgrUtils.buildBoardDes(neid,boundSlotID);
        // The port name depends on the board type, so the board from step 2 has to be looked up
        // before the name can be resolved.
        String portName      = TEConfigurationDataMgr.getInstance().getPortName(neid,boundSlotID, teboard.getBoardType(), boundPortID);
        // With board description "B", port name "P", upChannelID 2 and paths [5,6], this builds
        // "B-P-VC4-2-(" and then appends the path text and ")".
        boundBoardDes = boundBoardDes+ "-"+ portName +"-VC4-"+upChannelID+"-(";
        boundBoardDes = boundBoardDes+TEImamgrUtils.buildIntStrFromList(boundPaths)+")";
        return boundBoardDes;
    }

    @Override
    public boolean isEqualPort(int boundSlotID, int portID, int upChannelID)
    {
        // The three values must all match and boundPaths is never compared, so two members on the
        // same port and VC4 with different VC12 lists still count as the same port.
        if(this.boundSlotID == boundSlotID
           && this.upChannelID == upChannelID
           && this.boundPortID == portID)
        {
            return true;
        }
        return false;
    }
    
    /*
     重载的hashCode()方法和equals()方法，供集合的contains()等方法
     使用对象自定义的 equals 方法进行比较
    */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // Only port and VC4 feed the hash; for port 1 and VC4 2 it is 31*(31*1+1)+2 = 994, so
        // members differing only in inherited fields share a bucket.
        result = prime * result + boundPortID;
        result = prime * result + upChannelID;
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // The inherited fields are checked first, so identity and the parent's rules decide before
        // the class check and the casts below run.
        if (!super.equals(obj))
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        TEVC12TrunckMbr other = (TEVC12TrunckMbr) obj;
        if (boundPortID != other.boundPortID)
        {
            return false;
        }
        
        if (upChannelID != other.upChannelID)
        {
            return false;
        }
        return true;
    }
    
    /**
     * Parses a string of the form "slot-...-port-VC4-vc4id-(paths)"; the slot is the text before
     * the first '-', and the port is the text between the '-' ahead of "-VC4-" and "-VC4-".
     */
    @Override
    public void addPathList(String pathListStr)
    {
        if(null == pathListStr)
        {
            return;
        }
        //获取槽位
        int optiPortID = 0;
        // Everything before "(" is the name part; a string with no "(" makes endpos -1 and
        // substring throws StringIndexOutOfBoundsException rather than returning.
        int endpos = pathListStr.indexOf("(");
        String cpnameStr = pathListStr.substring(0,endpos);
        int startLinePos = cpnameStr.indexOf("-");
        String slotIDStr = cpnameStr.substring(0,startLinePos);
        int slotID = 0;
        int upPathid =0;
        try
        {
          slotID = Integer.parseInt(slotIDStr);
        }
        catch(NumberFormatException e)
        {
            log.error("IMA设置成员解析信息失败:"+pathListStr,e);
            return;
        }
        int endLinePos = cpnameStr.lastIndexOf("-VC4-");
        // Searching backwards from just before "-VC4-" isolates the last dash-separated token, so
        // extra dashes inside the board description do not shift the port. For
        // "3-X-1-VC4-2-(5,6)": endLinePos is 5, the dash found is at 3, and the port text is "1".
        String optiPortIDStr = cpnameStr.substring(cpnameStr.lastIndexOf("-", endLinePos-1)+1, endLinePos);
        try
        {
        	optiPortID = Integer.parseInt(optiPortIDStr);
        }
        catch(NumberFormatException e)
        {
            log.error("IMA设置成员解析信息失败:"+pathListStr,e);
            return;
        }
        int startVC4pos =pathListStr.indexOf("VC4-");
        String pathInfoStr = pathListStr.substring(startVC4pos);
        int vc4pos = pathInfoStr.indexOf("(");
        // pathInfoStr starts with "VC4-", so index 4 skips that prefix and vc4pos-1 drops the dash
        // before "("; for "VC4-2-(5,6)" this yields "2".
        String vc4idStr = pathInfoStr.substring(4,vc4pos-1);
        try
        {
        	upPathid = Integer.parseInt(vc4idStr);
        }
        catch(NumberFormatException e)
        {
            log.error("IMA设置成员解析信息失败:"+pathListStr,e);
            return;
        }
        ArrayList<Integer> pathList = TEImamgrUtils.parserIntegerList((pathInfoStr.substring(vc4pos+1,pathInfoStr.length()-1)));
        // Port, slot and VC4 are stored only when at least one path parsed, and paths are appended
        // to any already held rather than replacing them.
        if(pathList != null && pathList.size()>0)
        {
            this.boundPortID = optiPortID;
            this.boundSlotID = slotID;
        	this.upChannelID = upPathid;
            this.boundPaths.addAll(pathList);
        }
    }
    
    /**
     * 获取比旧的绑定参数少的绑定参数
     */
    @Override
    public ArrayList<TEQxTrunckMbr> getLoseBoundPathList(TETrunckMbr otherTrunck)
    {
        // Takes the difference with the arguments in the reverse order of getMoreBoundPathList,
        // then emits one single-path command per differing path.
        ArrayList<Integer> diff     = TEImamgrUtils.getDiference(otherTrunck.boundPaths,this.boundPaths);
        int size = diff.size();
        ArrayList<TEQxTrunckMbr> qxTrunckList = new ArrayList<TEQxTrunckMbr>(size);
        for(int i =0 ; i < size; i++)
        {
            ArrayList<Integer> linktable = new ArrayList<Integer>();
            linktable.add(diff.get(i));         
            TEQxTrunckMbr qxTrunck       = new TEQxTrunckMbr(slotid,getTrunckid(),parserDirection(),boundSlotID,boundPortID,upChannelID,linktable);
            qxTrunckList.add(qxTrunck);         
        }  
        return qxTrunckList;
    }
    
    @Override
    public ArrayList<TEQxTrunckMbr> getMoreBoundPathList(TETrunckMbr otherTrunck)
    {
        ArrayList<Integer> diff     = TEImamgrUtils.getDiference(this.boundPaths,otherTrunck.boundPaths);
        int size = diff.size();
        ArrayList<TEQxTrunckMbr> qxTrunckList = new ArrayList<TEQxTrunckMbr>(size);
        for(int i =0 ; i < size; i++)
        {
            ArrayList<Integer> linktable = new ArrayList<Integer>();
            linktable.add(diff.get(i));
            TEQxTrunckMbr qxTrunck       = new TEQxTrunckMbr(slotid,getTrunckid(),parserDirection(),boundSlotID,boundPortID,upChannelID,linktable);
            qxTrunckList.add(qxTrunck);
        }
        return qxTrunckList;
    }

    @Override
    public ArrayList<TEQxTrunckMbr> getQxTrunckPathList()
    {
        ArrayList<TEQxTrunckMbr> qxTrunckList = new ArrayList<TEQxTrunckMbr>();
        // Emits all bound paths in one command, unlike the one-path-per-command lists above.
        TEQxTrunckMbr qxTrunck = new TEQxTrunckMbr(slotid,getTrunckid(),parserDirection(),boundSlotID,boundPortID,upChannelID,boundPaths);
        qxTrunckList.add(qxTrunck); 
        return qxTrunckList;
    }

    @Override
    public RowParams parserTrunckMbrToRowParams()
    {
        RowParams row = super.parserTrunckMbrToRowParams();
        // Adds the port under "optiPortid"; the parent row supplies the other member fields.
        row.addParam("optiPortid", String.valueOf(this.boundPortID));
        return row;
    }

    @Override
    public boolean isEqualTrunck(TETrunckMbr other)
    {
        // Requires the other member to be this subclass before the cast, so a plain TETrunckMbr
        // never equals a VC12 member here.
        if(super.isEqualTrunck(other) 
           && other instanceof TEVC12TrunckMbr 
           && this.boundPortID == ((TEVC12TrunckMbr)other).boundPortID)
        {
            return true;
        }
        return false;
    }
}
