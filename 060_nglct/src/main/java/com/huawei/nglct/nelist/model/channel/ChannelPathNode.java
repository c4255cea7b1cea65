/*
 * Models one node of a channel tree (a function block, a path or a sub-block) with a type, a
 * display name, a path ID, mode filters and an optional child list. ChannelInterpreter builds
 * these trees and clones them per path and port. convertToLCTFunBlock later walks a tree
 * depth-first and turns each node that matches a given work mode and board mode into a
 * TELCTFunBlock appended to a flat result list. Equality and hashing compare every field, children
 * included.
 */
package com.huawei.nglct.nelist.model.channel;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.model.TELCTFunBlock;

import java.util.ArrayList;
import java.util.List;

public class ChannelPathNode implements Cloneable{
	int fbType=0;
	/**
	 * Set to true by setBoardMode, and by setWorkMode when given a non-blank value; nothing in
	 * this class resets it.
	 */
	boolean isdynMode=false;
	private String boardMode="";
	private String parentBoardMode="";
	private String parentPortMode;
	private String portMode;
	/**
	 * An empty value means this node applies no work-mode filter in convertToLCTFunBlock.
	 */
	public String workMode="";
	public boolean hasChild =false;
	/**
	 * Stays null until addChild or setChildren is called. Only addChild sets hasChild, so a list
	 * given through setChildren is not walked by convertToLCTFunBlock unless hasChild is also set.
	 */
	public ArrayList Children = null;
	String fbName="";
	int relatedPort=-1;
	boolean canHangAlarm=false;
	/**
	 * 为了解决通道树信息需要重新构建的问题
	 */
	public boolean channelTreeNeedRebuild = false;
	/**
	 * Stays -1 until set; ChannelInterpreter sets 0 for a block without a path list.
	 */
	int pathId=-1;
	
	/**
	 * A value of -1 means no depend port has been assigned.
	 */
	public int dependPortNo=-1;
    /**
     * Both flags default to true; ChannelInterpreter overrides them only when the matching
     * attribute is present.
     */
    private boolean isDependRrelatePortWorkMode=true;
    private boolean isDependRrelatePortPortMode=true;
	
    public boolean isDependRrelatePortWorkMode()
    {
        return isDependRrelatePortWorkMode;
    }

    public void setDependRrelatePortWorkMode( boolean isDependRrelatePortWorkMode )
    {
        this.isDependRrelatePortWorkMode = isDependRrelatePortWorkMode;
    }

    public boolean isDependRrelatePortPortMode()
    {
        return isDependRrelatePortPortMode;
    }

    public void setDependRrelatePortPortMode( boolean isDependRrelatePortPortMode )
    {
        this.isDependRrelatePortPortMode = isDependRrelatePortPortMode;
    }

    public ChannelPathNode()
	{

	}

	public ChannelPathNode( int fbType, String fbName )
	{
		this.fbType=fbType;
		this.fbName=fbName;
	}
	
	/**
	 * Appends the path ID to the name, so the name "P" with ID 3 becomes "P-3" and pathId is 3.
	 */
	public ChannelPathNode( int fbType, String fbName, int pathID )
	 {
	  this.fbType=fbType;
	  this.fbName=fbName+"-"+pathID;
		pathId=pathID;
	 }

	public void setCanhangAmarm()
	{
		canHangAlarm=true;
	}

	public ArrayList getChildren()
	{
		return Children;
	}

	public void setChildren(ArrayList children)
	{
		Children = children;
	}

	public String getParentPortMode()
	{
		return parentPortMode;
	}

	public void setParentPortMode(String parentPortMode)
	{
		this.parentPortMode = parentPortMode;
	}

	public String getPortMode()
	{
		return portMode;
	}

	public void setPortMode(String portMode)
	{
		this.portMode = portMode;
	}

	public int getFbType()
	{
		return fbType;
	}

	public void setFbType(int fbType)
	{
		this.fbType = fbType;
	}

	public boolean isHasChild()
	{
		return hasChild;
	}

	public void setHasChild(boolean hasChild)
	{
		this.hasChild = hasChild;
	}

	public boolean isIsdynMode()
	{
		return isdynMode;
	}

	public void setIsdynMode(boolean isdynMode)
	{
		this.isdynMode = isdynMode;
	}

	public String getBoardMode()
	{
		return boardMode;
	}

	/**
	 * Marks the node dynamic even when the board mode is empty, unlike setWorkMode, which ignores
	 * blank values.
	 */
	public void setBoardMode(String boardMode)
	{
		this.boardMode = boardMode;
		isdynMode=true;
	}

	public String getWorkMode()
	{
		return workMode;
	}

	public void setWorkMode( String workMode )
	{
		if( workMode == null || "".equals( workMode.trim() ) )
			return;
		this.workMode = workMode;
		isdynMode=true;
	}

	public String getFbName()
	{
		return fbName;
	}

	public void setFbName(String fbName)
	{
		this.fbName = fbName;
	}

	public int getPathId()
	{
		return pathId;
	}

	public void setPathId(int pathId)
	{
		this.pathId = pathId;
	}

    /**
     * Creates the list on first use and sets hasChild, which is what makes convertToLCTFunBlock
     * descend into the children.
     */
    public void addChild(Object child) {
        if (Children == null)
            Children = new ArrayList();
        Children.add(child);
        hasChild = true;
    }

	/**
	 * Converts this subtree depth-first. If parentBoardMode is non-empty and differs from
	 * boardMode (case-sensitive), the already added parent is removed from result and the walk
	 * stops. Otherwise a TELCTFunBlock is built one level deeper, with an id of the parent id plus
	 * the current result size, so parent "3" with 4 entries gives "3-4". A non-empty workMode or
	 * boardMode on this node that differs ignoring case drops the node and its subtree but keeps
	 * the parent. Matching nodes are added first, then their children are visited in order.
	 */
	public void convertToLCTFunBlock(TELCTFunBlock parentNode, List result,
			String workMode, String boardMode) {
		if (parentBoardMode != null && !"".equals(parentBoardMode)
				&& !parentBoardMode.equals(boardMode)) {
			result.remove(parentNode);
			return;
		}

		TELCTFunBlock node = new TELCTFunBlock();
		// The port ID is inherited unchanged from the parent.
		node.pid = parentNode.id;
		node.portid = parentNode.portid;
		node.id = parentNode.id + "-" + result.size();

		node.functionType = getFbType();
		node.pathid = getPathId();
		node.name = getFbName();
		node.seqenceLevel = parentNode.seqenceLevel + 1;

		if (this.workMode != null && !"".equals(this.workMode)
				&& !this.workMode.equalsIgnoreCase(workMode)) {
			return;
		}
		if (this.boardMode != null && !"".equals(this.boardMode)
				&& !this.boardMode.equalsIgnoreCase(boardMode)) {
			return;
		}
		result.add(node);
		int size;
		if (hasChild) {
			size = Children.size();
			for (int i = 0; i < size; i++) {
				ChannelPathNode cNode = (ChannelPathNode) Children.get(i);
				cNode.convertToLCTFunBlock(node, result, workMode, boardMode);
			}
		}

	}

	/**
	 * Makes a shallow copy through Object.clone plus a fresh copy of the Children list. Adding to
	 * the clone's list leaves the original's list untouched, but the child nodes themselves are
	 * shared. The class implements Cloneable, so super.clone does not throw and the logging
	 * branch, which would return null, is not reached.
	 */
	@Override
	public Object clone()
	{
		ChannelPathNode obj=null;
		try
		{
			obj = (ChannelPathNode) super.clone();
			if( Children != null )
				obj.Children = (ArrayList) Children.clone();
		}
		catch( CloneNotSupportedException e )
		{
			TELogFactory.getNormalLogger().error("clone() failed!",e);
		}
		return obj;
	}

    public int getRelatedPort()
    {
        return relatedPort;
    }

    public void setRelatedPort(int relatedPort)
    {
        this.relatedPort = relatedPort;
    }

    public boolean isCanHangAlarm()
    {
        return canHangAlarm;
    }

    public void setParentBoardMode( String parentBoardMode )
    {
        this.parentBoardMode = parentBoardMode;
    }

    public int getDependPortNo()
    {
        return dependPortNo;
    }

    public void setDependPortNo( int dependPortNo )
    {
        this.dependPortNo = dependPortNo;
    }
    
    public String getParentBoardMode(){
        return parentBoardMode;
    }
    /**
     * Mixes in every field, children included, so the value for a node with children depends on
     * the hashes of its whole subtree and changes whenever any field is set.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((Children == null) ? 0 : Children.hashCode());
        result = prime * result + ((boardMode == null) ? 0 : boardMode.hashCode());
        result = prime * result + (canHangAlarm ? 1231 : 1237);
        result = prime * result + (channelTreeNeedRebuild ? 1231 : 1237);
        result = prime * result + dependPortNo;
        result = prime * result + ((fbName == null) ? 0 : fbName.hashCode());
        result = prime * result + fbType;
        result = prime * result + (hasChild ? 1231 : 1237);
        result = prime * result + (isDependRrelatePortPortMode ? 1231 : 1237);
        result = prime * result + (isDependRrelatePortWorkMode ? 1231 : 1237);
        result = prime * result + (isdynMode ? 1231 : 1237);
        result = prime * result + ((parentBoardMode == null) ? 0 : parentBoardMode.hashCode());
        result = prime * result + ((parentPortMode == null) ? 0 : parentPortMode.hashCode());
        result = prime * result + pathId;
        result = prime * result + ((portMode == null) ? 0 : portMode.hashCode());
        result = prime * result + relatedPort;
        result = prime * result + ((workMode == null) ? 0 : workMode.hashCode());
        return result;
    }
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        // Compares type and name first, then the children list, whose element-wise check runs this
        // same method down the tree, then every remaining field.
        ChannelPathNode other = (ChannelPathNode) obj;
        if (fbType != other.fbType)
            return false;
        if (fbName == null) {
            if (other.fbName != null)
                return false;
        } else if (!fbName.equals(other.fbName))
            return false;
        if (Children == null) {
            if (other.Children != null)
                return false;
        } else if (!Children.equals(other.Children))
            return false;
        if (boardMode == null) {
            if (other.boardMode != null)
                return false;
        } else if (!boardMode.equals(other.boardMode))
            return false;
        if (canHangAlarm != other.canHangAlarm)
            return false;
        if (channelTreeNeedRebuild != other.channelTreeNeedRebuild)
            return false;
        if (dependPortNo != other.dependPortNo)
            return false;
        if (hasChild != other.hasChild)
            return false;
        if (isDependRrelatePortPortMode != other.isDependRrelatePortPortMode)
            return false;
        if (isDependRrelatePortWorkMode != other.isDependRrelatePortWorkMode)
            return false;
        if (isdynMode != other.isdynMode)
            return false;
        if (parentBoardMode == null) {
            if (other.parentBoardMode != null)
                return false;
        } else if (!parentBoardMode.equals(other.parentBoardMode))
            return false;
        if (parentPortMode == null) {
            if (other.parentPortMode != null)
                return false;
        } else if (!parentPortMode.equals(other.parentPortMode))
            return false;
        if (pathId != other.pathId)
            return false;
        if (portMode == null) {
            if (other.portMode != null)
                return false;
        } else if (!portMode.equals(other.portMode))
            return false;
        if (relatedPort != other.relatedPort)
            return false;
        if (workMode == null) {
            if (other.workMode != null)
                return false;
        } else if (!workMode.equals(other.workMode))
            return false;
        return true;
    }
}
