package com.huawei.nglct.po;

import java.io.Serializable;

/**
 * Base class for channel network elements. The delete flag is guarded by its own monitor, not by
 * this object, so other code that synchronizes on this instance does not block it.
 */
public class TEGne implements Serializable
{

    /**
     * 逻辑网元ID<br/>
     */
    private int logicNeId = 0;

    /**
     * 网元ID<br/>
     */
    private int neId = 0;

	/**
     * GNE、NE类型。<br/>
     */
    private int gneType = 1;
    
    /**
     * 该网元是否处于被删除状态<br/>
     */
    private boolean m_bIfOnDelete = false;

    /**
     * 删除状态互斥量<br/>
     */
    private Object m_MutexIfOnDelete = new Object[0];

    /**
     * 
     * 构造函数,不用填数据<br/>
     */
    public TEGne()
    {
    }
    
    public TEGne(int neId)
    {
    	this.neId = neId;
    }
    
    /**
     * Argument order is logicNeId, neId, gneType. initialize takes neId first, so the two calls
     * are not interchangeable.
     */
    public TEGne(int logicNeId, int neId, int gneType)
    {
    	this.gneType = gneType;
    	this.logicNeId = logicNeId;
    	this.neId = neId;
    	
    }
    
    /**
     * getGneType <br/>
     * getGneType <br/>
     * @return 返回 gneType <br/>
     */
    public int getGneType()
    {
    	return gneType;
    }
    
    /**
     * 设置 gneType  <br/> 
     * setGneType  <br/> 
     * @param gneType 对gneType进行赋值 <br/>
     */
    public void setGneType(int gneType)
    {
    	this.gneType = gneType;
    }
    
    /**
     * getLogicNeId <br/>
     * getLogicNeId <br/>
     * @return 返回 logicNeId <br/>
     */
    public int getLogicNeId()
    {
    	return logicNeId;
    }
    
    /**
     * 设置 logicNeId  <br/> 
     * setLogicNeId  <br/> 
     * @param logicNeId 对logicNeId进行赋值 <br/>
     */
    public void setLogicNeId(int logicNeId)
    {
    	this.logicNeId = logicNeId;
    }
    
    /**
     * getNeId <br/>
     * getNeId <br/>
     * @return 返回 neId <br/>
     */
    public int getNeId()
    {
    	return neId;
    }
    
    /**
     * 设置 neId  <br/> 
     * setNeId  <br/> 
     * @param neId 对neId进行赋值 <br/>
     */
    public void setNeId(int neId)
    {
    	this.neId = neId;
    }
    
    /**
     * 设置通道网元类型<br/>
     * @param vdType <br/>
     */
    public int setMGneType(int vdType)
    {
        if (gneType != vdType)
        {
            gneType = vdType;
        }
        return 0;
    }
    
    /**
    *
    * 获取该gne是否处于删除动作内<br/>
    * 
    * @return boolean 真表示处于删除动作内，假表示不是
    */
   public boolean getGneIfOnDelete()
   {
       boolean bReturn = false;

       // Locks on m_MutexIfOnDelete so that readers see the latest value written by
       // setGneIfOnDelete.
       synchronized (this.m_MutexIfOnDelete)
       {
           bReturn = m_bIfOnDelete;
       }

       return bReturn;
   }

   /**
    *
    * 设置该gne是否处于删除动作内<br/>
    * 
    * @param bIfOnDelete  真表示处于删除动作内，假表示不是
    */
   public void setGneIfOnDelete(boolean bIfOnDelete)
   {
       synchronized (this.m_MutexIfOnDelete)
       {
           m_bIfOnDelete = bIfOnDelete;
       }
   }
   
   /**
    *
    * 设置GNE的基本类型等<br/>
    * 
    * @param ulNeId 网元ID
    * @param ulLogicNeId 逻辑网元ID
    * @param type gne种类
    */
   public void initialize(int ulNeId, int ulLogicNeId, int type)
   {
       // Writes the fields without locking. Argument order is neId, logicNeId, type.
       neId = ulNeId;
       logicNeId = ulLogicNeId;
       gneType = type;
   }
}
