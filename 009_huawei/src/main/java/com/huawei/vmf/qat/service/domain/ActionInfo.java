/*
 * Holds the description of one action: its xpath, type, feature name, directory and flags for
 * batch support, an operation panel, danger and ping/trace. For simplified chains of pop-ups,
 * actions can also carry pop-up data (popValue, popDisplayValue, popAttrXpath) and be linked
 * through popActionInfos and parentActionInfo. The class is a plain mutable holder with no
 * validation: every field is set through a constructor or a setter and read back unchanged. Its
 * only logic beyond that is creatSimpleClone and toString.
 */
package com.huawei.vmf.qat.service.domain;

import java.util.List;

public class ActionInfo
{
    
    
    private String actionXpath;
    
    private boolean isSupportBatch;
    
    private boolean hasActOperationGUI;
    
    private boolean isDangerousOperation;
    
    private String actionType;
    
    private boolean isPingTrace;
    
    private String featureName;
    
    //对于化简的连续pop框，标识该actionInfo含有弹框属性
    private boolean isParentPop;
    
    /**
     * Child pop-up actions, null until set. Setting this list does not touch each child's
     * parentActionInfo, and setParentActionInfo does not add to any list, so the two directions
     * agree only if the caller sets both.
     */
    private List<ActionInfo> popActionInfos;
    
    /**
     * Back link to the owning action. Neither constructor sets it, so it stays null unless
     * setParentActionInfo is called.
     */
    private ActionInfo parentActionInfo;
    
    /**
     * Set by the nine-argument constructor or the setter, unlike popDisplayValue and popAttrXpath,
     * which only a setter fills.
     */
    private String popValue;
    
    private String popDisplayValue;
    
    private String popAttrXpath;
    
    /**
     * Filled only through setDirectory; creatSimpleClone does not copy it and toString does not
     * print it.
     */
    private String directory;
    
    /**
     * Builds an action without pop-up data: isParentPop stays false, and the pop-up fields, both
     * links and directory stay null.
     */
    public ActionInfo(String actionXpath, boolean isSupportBatch, boolean hasActOperationGUI,
        boolean isDangerousOperation, String actionType, boolean isPingTrace,
        String featureName)
    {
        this.actionXpath = actionXpath;
        this.isSupportBatch = isSupportBatch;
        this.hasActOperationGUI = hasActOperationGUI;
        this.isDangerousOperation = isDangerousOperation;
        this.actionType = actionType;
        this.isPingTrace = isPingTrace;
        this.featureName = featureName;
    }
    
    /**
     * Takes the same seven base values plus the pop-up flag and its value. popDisplayValue,
     * popAttrXpath, the two links and directory stay null.
     */
    public ActionInfo(String actionXpath, boolean isSupportBatch, boolean hasActOperationGUI,
        boolean isDangerousOperation, String actionType, boolean isPingTrace,
        String featureName, boolean isParentPop, String popValue)
    {
        this.actionXpath = actionXpath;
        this.isSupportBatch = isSupportBatch;
        this.hasActOperationGUI = hasActOperationGUI;
        this.isDangerousOperation = isDangerousOperation;
        this.actionType = actionType;
        this.isPingTrace = isPingTrace;
        this.featureName = featureName;
        this.isParentPop = isParentPop;
        this.popValue = popValue;
    }
    
    //复制actionInfo
    public ActionInfo creatSimpleClone(ActionInfo actionInfo)
    {
        //只复制基本信息，不复制弹框及父子关系
        ActionInfo clone = new ActionInfo(actionInfo.getActionXpath(),
            actionInfo.getIsSupportBatch(),  actionInfo.getHasActOperationGUI(),
            actionInfo.getIsDangerousOperation(), actionInfo.getActionType()
            ,actionInfo.getIsPingTrace(), actionInfo.getFeatureName());
        // The copy is built only from the argument and never reads the receiver's fields, so
        // a.creatSimpleClone(b) copies b. In the copy isParentPop is false and popValue,
        // popDisplayValue, popAttrXpath and directory are null, whatever the source held.
        return clone;
    }
    
    /**
     * @param isSupportBatch The isSupportBatch to set.
     */
    public void setIsSupportBatch(boolean isSupportBatch)
    {
        this.isSupportBatch = isSupportBatch;
    }
    
    /**
     * @return Returns the isSupportBatch.
     */
    public boolean getIsSupportBatch()
    {
        return isSupportBatch;
    }
    
    /**
     * 获取是否有操作面板
     * 
     * @return hasActOperationGUI 是否有操作面板
     */
    public boolean getHasActOperationGUI()
    {
        return hasActOperationGUI;
    }
    
    /**
     * 设置是否危险操作
     * 
     * @param isDangerousOperation 是否危险操作
     */
    public void setIsDangerousOperation(boolean isDangerousOperation)
    {
        this.isDangerousOperation = isDangerousOperation;
    }
    
    /**
     * 获取是否危险操作
     * 
     * @return isDangerousOperation 是否危险操作
     */
    public boolean getIsDangerousOperation()
    {
        return isDangerousOperation;
    }
    
    /**
     * 设置是否PingTrace 方法
     * 
     * @param isPingTrace 是否PingTrace 方法
     */
    public void setIsPingTrace(boolean isPingTrace)
    {
        this.isPingTrace = isPingTrace;
    }
    
    /**
     * 获取是否PingTrace 方法
     * 
     * @return isPingTrace 是否PingTrace 方法
     */
    public boolean getIsPingTrace()
    {
        return isPingTrace;
    }
    
    /**
     * False unless it was set by the nine-argument constructor or by setIsParentPop.
     */
    public boolean getIsParentPop()
    {
        return isParentPop;
    }
    
    /**
     * @param isParentPop The isParentPop to set.
     */
    public void setIsParentPop(boolean isParentPop)
    {
        this.isParentPop = isParentPop;
    }
    
    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // Prints only the xpath, the danger and batch flags and popAttrXpath. Type, feature name,
        // the pop-up values and the links do not appear in log output.
        StringBuffer sb = new StringBuffer("{");
        sb.append("action xpath is ");
        sb.append(this.actionXpath);
        sb.append(", isDangerousOperation is ");
        sb.append(this.isDangerousOperation);
        sb.append(", isSupportBatch is ");
        sb.append(this.isSupportBatch);
        sb.append(", popAttrXpath is ");
        sb.append(this.popAttrXpath);
        sb.append("}");
        return sb.toString();
        
    }
    
    /**
     * Leaves every reference null and every flag false, so the object must be filled through
     * setters.
     */
    public ActionInfo()
    {
        
    }
    
    /**
     * @return Returns the actionXpath.
     */
    public String getActionXpath()
    {
        return actionXpath;
    }
    
    /**
     * @param actionXpath The actionXpath to set.
     */
    public void setActionXpath(String actionXpath)
    {
        this.actionXpath = actionXpath;
    }
    
    /**
     * @param hasActOperationGUI The hasActOperationGUI to set.
     */
    public void setHasActOperationGUI(boolean hasActOperationGUI)
    {
        this.hasActOperationGUI = hasActOperationGUI;
    }
    
    /**
     * @return Returns the actionType.
     */
    public String getActionType()
    {
        return actionType;
    }
    
    /**
     * @param actionType The actionType to set.
     */
    public void setActionType(String actionType)
    {
        this.actionType = actionType;
    }
    
    /**
     * @return Returns the featureName.
     */
    public String getFeatureName()
    {
        return featureName;
    }
    
    public void setFeatureName(String featureName)
    {
        this.featureName = featureName;
    }
    
    /**
     * @return Returns the popActionInfos.
     */
    public List<ActionInfo> getPopActionInfos()
    {
        // Returns the stored list itself, so adding or removing children through it changes this
        // action.
        return popActionInfos;
    }
    
    /**
     * @param popActionInfos The popActionInfos to set.
     */
    public void setPopActionInfos(List<ActionInfo> popActionInfos)
    {
        // Keeps the caller's list reference without copying it; later edits to that list show up
        // here.
        this.popActionInfos = popActionInfos;
    }

    /**
     * @return Returns the parentActionInfo.
     */
    public ActionInfo getParentActionInfo()
    {
        return parentActionInfo;
    }

    /**
     * @param parentActionInfo The parentActionInfo to set.
     */
    public void setParentActionInfo(ActionInfo parentActionInfo)
    {
        this.parentActionInfo = parentActionInfo;
    }

    /**
     * @return Returns the popValue.
     */
    public String getPopValue()
    {
        return popValue;
    }

    /**
     * @param popValue The popValue to set.
     */
    public void setPopValue(String popValue)
    {
        this.popValue = popValue;
    }

    /**
     * @return Returns the popDisplayValue.
     */
    public String getPopDisplayValue()
    {
        return popDisplayValue;
    }

    /**
     * @param popDisplayValue The popDisplayValue to set.
     */
    public void setPopDisplayValue(String popDisplayValue)
    {
        this.popDisplayValue = popDisplayValue;
    }
    
    
    /**
     * @return Returns the popAttrXpath.
     */
    public String getPopAttrXpath()
    {
        return popAttrXpath;
    }
    
    /**
     * @param popAttrXpath The popAttrXpath to set.
     */
    public void setPopAttrXpath(String popAttrXpath)
    {
        this.popAttrXpath = popAttrXpath;
    }

    public String getDirectory()
    {
        return directory;
    }

    public void setDirectory(String directory)
    {
        this.directory = directory;
    }
    
}
