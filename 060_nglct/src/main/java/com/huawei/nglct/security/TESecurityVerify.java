/*
 * Decides whether a network-management user may run commands on a network element, and tags each
 * "sfid" parameter of a request with a "right" value of 1 or 0. Most entry points first ask
 * TESysManagerBean whether the process is integrated and whether getM2000() returns 0; outside
 * that mode every check passes. Inside it, a command ID is mapped through TEInterfaceProcess to a
 * TEOperCmdType and then checked by TEJNICheckRightService.jniRightCheck. A static super-user ID
 * is filled lazily by an ASN.1 lookup of the user named "admin". A fixed set of sub-function IDs
 * can be tested with isNeedServerCheckRight.
 */
package com.huawei.nglct.security;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEOperCmdType;
import com.huawei.nglct.cbb.log.t2kinterface.TEInterfaceProcess;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.jni.checkright.TEJNICheckRightService;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.core.util.appmanager.DeploymentMode;
import com.huawei.uflight.platformadapter.asn.AsnGetUserIDByNameReq;
import com.huawei.uflight.platformadapter.asn.AsnGetUserIDByNameRsp;
import com.huawei.uflight.platformadapter.asn.SMUser;

import java.util.HashSet;
import java.util.Set;

/**
 * NE Co-Layer安全权限验证类
 *
 */
public class TESecurityVerify 
{    
    // 权限验证结果: 有权限
    private static final int RIGHT_YES = 1;
    
    // 权限验证结果: 无权限
    private static final int RIGHT_NO = 0;
    
    /**
     * Command code passed to TEASN1CommMgr.sendCommand for the user-ID-by-name request built in
     * initSuperUserID.
     */
    private static final int SS_GET_USERID_BY_NAME = 0x487;
    
    /**
     * Fallback that getSuperUserID returns for a single call when the lookup still fails after a
     * retry; it is never stored in superUserID.
     */
    private static final int ADMIN_DEFAULT_USERID = 0x13C; //316
    /**
     * Marks superUserID as unresolved, so getSuperUserID retries the lookup while this value is
     * cached.
     */
    private static final int ADMIN_DEFAULT_ERROR_USERID = -1;
    
    /**
     * 该集合中的子功能ID，需要调用T2000进行鉴权
     */
    private static Set<Integer> SFID_NEED_SERVER_CHECK = new HashSet<Integer>();
    /**
     * Runs once at class load; the set is filled only here and afterwards only read by
     * isNeedServerCheckRight.
     */
    static 
    {
	    SFID_NEED_SERVER_CHECK.add(0x202273);
	    SFID_NEED_SERVER_CHECK.add(0x2126E8);
	    SFID_NEED_SERVER_CHECK.add(0x2126E9);
	    SFID_NEED_SERVER_CHECK.add(0x2144CC);
	    SFID_NEED_SERVER_CHECK.add(0x2144CB);
	    SFID_NEED_SERVER_CHECK.add(0x202276);
	    SFID_NEED_SERVER_CHECK.add(0x202272);
	    SFID_NEED_SERVER_CHECK.add(0x2141F3);
	    SFID_NEED_SERVER_CHECK.add(0x2141F4);
	    SFID_NEED_SERVER_CHECK.add(0x2024A4);
	    SFID_NEED_SERVER_CHECK.add(0x2024A5);
	    SFID_NEED_SERVER_CHECK.add(0x202812);
	    SFID_NEED_SERVER_CHECK.add(0x202813);
	    SFID_NEED_SERVER_CHECK.add(0x206020);
	    SFID_NEED_SERVER_CHECK.add(0x206021);
	    SFID_NEED_SERVER_CHECK.add(0x206025);
	    SFID_NEED_SERVER_CHECK.add(0x206027);
	    SFID_NEED_SERVER_CHECK.add(0x206026);
	    SFID_NEED_SERVER_CHECK.add(0x202339);
	    SFID_NEED_SERVER_CHECK.add(0x20233A);
	    SFID_NEED_SERVER_CHECK.add(0x2141CC);
	    SFID_NEED_SERVER_CHECK.add(0x2141C9);
	    SFID_NEED_SERVER_CHECK.add(0x2141CA);
	    SFID_NEED_SERVER_CHECK.add(0x2141CB);
	    SFID_NEED_SERVER_CHECK.add(0x206078);
	    SFID_NEED_SERVER_CHECK.add(0x206079);
	    SFID_NEED_SERVER_CHECK.add(0x206086);
	    SFID_NEED_SERVER_CHECK.add(0x206087);
	    SFID_NEED_SERVER_CHECK.add(0x202293);
	    SFID_NEED_SERVER_CHECK.add(0x202294);
	    SFID_NEED_SERVER_CHECK.add(0x2020AC);
	    SFID_NEED_SERVER_CHECK.add(0x2020AD);

    }
	
	/**
	 * Shared cache written only by initSuperUserID and read by getSuperUserID; the start value -1
	 * equals ADMIN_DEFAULT_ERROR_USERID, so the first integrated-mode call triggers a lookup.
	 */
	private static int superUserID = -1;
	
	/**
	 * Sends one request naming only "admin" (bytes in the platform default charset) and caches the
	 * first user ID in the reply if it is positive. Every other outcome stores -1: a nonzero send
	 * result, a null or nonzero rsp.result, an empty user list, or an ID of zero or less. For
	 * example, a reply carrying user ID 0 leaves superUserID at -1.
	 */
	public static void initSuperUserID()
	{

		AsnGetUserIDByNameReq req = new AsnGetUserIDByNameReq();		
		req.strUserNameList.add("admin".getBytes());
		
		AsnGetUserIDByNameRsp rsp = new AsnGetUserIDByNameRsp();
		TELogFactory.getNormalLogger().info("AsnGetUserIDByNameReq->" + req.toString());
		// Only a send result of 0 lets the reply fields be read below.
		int result = TEASN1CommMgr.sendCommand(TEASN1CommMgr.SECU_PROCID, req, rsp, SS_GET_USERID_BY_NAME);
		TELogFactory.getNormalLogger().info("AsnGetUserIDByNameRsp->result:" + result);
		if(result == 0)
		{
			if(rsp != null && rsp.result != null)
			{
				if(rsp.result.intValue() == 0)
				{					
					if(rsp.userList != null && !rsp.userList.isEmpty())
					{
						// Only the first entry is used because the request names a single user.
						int userid = ((SMUser) rsp.userList.get(0)).userID.intValue();
						if(userid > 0)
						{
							superUserID = userid;
							return;
						}
					}
				}
				
			}
		}

		// Reached on every failure path, so a later getSuperUserID call retries the lookup.
		superUserID = ADMIN_DEFAULT_ERROR_USERID;
	}
	
	public static void setSuperUserID(int userid)
	{
	}
	
	/**
	 * Returns 0 outside integrated mode without touching the cache. Otherwise, while the cache
	 * holds -1, each call re-runs initSuperUserID. If that fails again, the call returns 316
	 * without caching it, so the next call retries once more.
	 */
	public static int getSuperUserID()
	{

		if(false == TESysManagerBean.getInstance().isIntegratedStatus())
		{
			return 0;
		}
		
		if(superUserID == ADMIN_DEFAULT_ERROR_USERID)
		{
			//try to initialize 
			initSuperUserID();
			
			if(superUserID == ADMIN_DEFAULT_ERROR_USERID)
			{
				return ADMIN_DEFAULT_USERID;
			}
		}
				
		return superUserID;
	}
    
    /**
     * 对外提供接口:权限验证
     * @param neID
     * @param nmUserID
     * @param sfidData 
     * @return
     */
    public Datainterface checkRight(int neID, int nmUserID, Datainterface sfidData)
    {
        // 采用单机模式:对业务参数子功能ID之外的所有权限验证为成功
    	TESysManagerBean sysManager = TESysManagerBean.getInstance();
		DeploymentMode runningStatus = sysManager.getSysStauts();
		TELogFactory.getNormalLogger().info(" NG LCT running Status is " + runningStatus);
	   	// Outside integrated mode, or when getM2000() is nonzero, every sfid row is marked
	   	// allowed. Otherwise each row is checked for nmUserID; runningStatus above is only logged.
	   	if(!sysManager.isIntegratedStatus() || sysManager.getM2000() != 0)
	   	{
	   		return checkRightOfSingle(neID,sfidData);
	   	} else {
	    	return checkRightOfIntegration(neID,nmUserID,sfidData);
	    }
    }
    
    /**
     * 
     * @param neID
     * @param nmUserID
     * @param cmdCode
     * @return
     */
    public boolean checkRight(int neID, String nmUserID, int cmdCode)
    {
    	// Code 0 is allowed before the user ID is parsed, so ("abc", 0) returns true. ("abc", 5)
    	// returns false in any mode, because the parse fails before the mode check.
    	try
	    {
    		if (cmdCode == 0)
    		{
    		    return true;
    		}
	        int userid = Integer.parseInt(nmUserID);
	        TESysManagerBean sysManager = TESysManagerBean.getInstance();
	    	if(!sysManager.isIntegratedStatus() || sysManager.getM2000() != 0)
	    	{
	    		return true;
	    	}
	    	else
	    	{
	            // checkUserRight can also throw NumberFormatException when a mapped cmdSID is not
	            // numeric; the catch below turns that into false.
	            return checkUserRight(neID, userid, cmdCode);
	    	}
	    }
	    catch (NumberFormatException e)
	    {
	        TELogFactory.getNormalLogger().error("Unkown user id for cmd=" + cmdCode,e);
	    }
        return false;
    }
    
    /**
     * 
     * @param rightkey
     * @return
     */
    public boolean checkRight(TECheckRightKey rightkey)
    {
    	// Follows the same order as the String overload, but the user ID arrives as an int.
    	// Because any Exception is caught, a failed mapping or JNI call also yields false.
    	try
	    {
    		if (rightkey.getCmdCode() == 0)
    		{
    		    return true;
    		}
	        
	        TESysManagerBean sysManager = TESysManagerBean.getInstance();
	    	if(!sysManager.isIntegratedStatus() || sysManager.getM2000() != 0)
	    	{
	    		return true;
	    	}
	    	else
	    	{
	            return checkUserRight(rightkey.getNeID(), rightkey.getUserID(), rightkey.getCmdCode());
	    	}
	    }
	    catch (Exception e)
	    {
	        TELogFactory.getNormalLogger().error("Failed to checkUserRight for cmd=" + rightkey.getCmdCode(),e);
	    }
        return false;
    }
    
    /**
     * 仅对业务参数交互的子功能ID进行权限验证
     * @param neID
     * @param sfidData
     * @return
     */
   public Datainterface checkRightOfSingle(int neID, Datainterface sfidData)
   {
	   TELogFactory.getNormalLogger().info("The NE ID is " + neID);
	   
       // 业务参数查询定制
       BussinessParams inputBussParams = sfidData.getBussinessParams();
       
       // 业务参数行数："右"参数即添加的权限信息持保存于右侧
       int rowCount = inputBussParams.getRowParamsCount();
       // paramCount is read before the inner loop, so the "right" params appended to a row are not
       // revisited. A row holding two "sfid" params gets two "right" params.
       for (int i = 0; i < rowCount; i++)
       {
           RowParams inputRowParams = inputBussParams.getRowParams(i);
           
           // 遍历行参数，同时增加权限信息
           int paramCount = inputRowParams.getParamCount();
           for (int j = 0; j < paramCount; j++)
           {
               Param param = inputRowParams.getParam(j);
               if("sfid".equals(param.getName()))
               {
                   Param rightParam = new Param();
                   TELogFactory.getNormalLogger().info("subfunction id is " + param.getValue());
                   rightParam.setName("right");
                   rightParam.setValue(String.valueOf(RIGHT_YES));
                   inputRowParams.addParam(rightParam);
               }
           }
       }
       
       // 错误信息－成功
       ErrorMessage errorMsg = TEErrorResourceUtil.getErrorMessage(0);
       // The success message is set whatever the rows contained; the caller's sfidData is changed
       // in place and returned.
       sfidData.setErrorMessage(errorMsg);
       return sfidData;
   }
   
   /**
    * 仅对业务参数交互的子功能ID进行权限验证
    * @param neID
    * @param nmUserID
    * @param sfidData
    * @return
    */
  public Datainterface checkRightOfIntegration(int neID, int nmUserID, Datainterface sfidData)
  {
	   TELogFactory.getNormalLogger().info("The NE ID is " + neID);
	   TELogFactory.getNormalLogger().info("T2000 userid is " + nmUserID);
	   
      // 业务参数查询定制
      BussinessParams inputBussParams = sfidData.getBussinessParams();
      
      // 业务参数行数："右"参数即添加的权限信息持保存于右侧
      int rowCount = inputBussParams.getRowParamsCount();
      
      // Walks the rows the same way as checkRightOfSingle, but each "right" value comes from a
      // per-sfid permission check for nmUserID on neID.
      for (int i = 0; i < rowCount; i++)
      {
          RowParams inputRowParams = inputBussParams.getRowParams(i);
          
          // 遍历行参数，同时增加权限信息
          int paramCount = inputRowParams.getParamCount();
          for (int j = 0; j < paramCount; j++)
          {
              Param param = inputRowParams.getParam(j);
              if("sfid".equals(param.getName()))
              {
                  Param rightParam = new Param();
                  String rightValue = String.valueOf(RIGHT_YES);
                  TELogFactory.getNormalLogger().info("subfunction id is " + param.getValue());
  				  
                  try
            	  {
                      // A non-numeric sfid lands in the catch below and is marked "0".
                      int cmdID = Integer.parseInt(param.getValue());
                      // When a mapping exists, the check uses the parsed cmdSID plus the object
                      // type and subtype; otherwise it uses the raw command ID. A non-numeric
                      // cmdSID also ends in the catch and gives "0".
                      TEOperCmdType cmdtype = TEInterfaceProcess.getCmdSIDFromCmdID(param.getValue());
                      boolean hashRight = true;

                      if(null != cmdtype)
                  	  {
                      	TELogFactory.getNormalLogger().debug("get cmdid="+cmdID+" cmdSid="+ cmdtype.cmdSID);
                      	hashRight = TEJNICheckRightService.getInstance().jniRightCheck(nmUserID,Integer.parseInt(cmdtype.cmdSID),cmdtype.objectTID,cmdtype.objectSubTID,neID);                      	
                  	  }
                  	  else
                  	  {
                  		TELogFactory.getNormalLogger().debug("get cmdid="+cmdID+" getCmdSIDFromCmdID is null");
                  		hashRight = TEJNICheckRightService.getInstance().jniRightCheck(nmUserID,cmdID,neID);
                  	  }
                      
                  	  if(hashRight)
                  	  {
                  		  rightValue = String.valueOf(RIGHT_YES);
                  	  }
                  	  else
                  	  {
                  		  rightValue = String.valueOf(RIGHT_NO);
                  	  }
            	  } catch(NumberFormatException e)
            	  {
            		  TELogFactory.getNormalLogger().error("parse cmdid failed!", e);
                      rightValue = String.valueOf(RIGHT_NO);
            	  }
                  
                  rightParam.setName("right");
                  rightParam.setValue(rightValue);
                  inputRowParams.addParam(rightParam);
              }
          }
      }
      
      // 错误信息－成功
      ErrorMessage errorMsg = TEErrorResourceUtil.getErrorMessage(0);
      sfidData.setErrorMessage(errorMsg);
      return sfidData;
  }
  
  /**
  * 对单个功能码进行权限验证
  * @param neid
  * @param nmUserID
  * @param cmdID
  * @return
  */
    public static boolean checkUserRight(int neid, int nmUserID,int cmdID)
  	{
  		// Runs no mode check itself, so the callers here do that first. A non-numeric cmdSID
  		// throws NumberFormatException out to the caller.
  		boolean isRight = true;
  		
		TEOperCmdType cmdtype = TEInterfaceProcess.getCmdSIDFromCmdID(String.valueOf(cmdID));
		if(null != cmdtype)
	  	{
			TELogFactory.getNormalLogger().debug("server check:get cmdid=" + cmdID +" cmdSid="+ cmdtype.cmdSID);
			isRight = TEJNICheckRightService.getInstance().jniRightCheck(nmUserID,Integer.parseInt(cmdtype.cmdSID),cmdtype.objectTID,cmdtype.objectSubTID,neid);
	  	}
		else
		{
			TELogFactory.getNormalLogger().debug("server check:get cmdid="+cmdID+" getCmdSIDFromCmdID is null");
			isRight = TEJNICheckRightService.getInstance().jniRightCheck(nmUserID,cmdID,neid);
		}
        
  		return isRight;
  	}
    
    /**
     * 是否是子功能ID,需要T2000进行鉴权
     * @param sfid
     * @return
     */
    public static boolean isNeedServerCheckRight(int sfid)
    {
    	// sfid is boxed to Integer for the lookup; the result is true only for the IDs added in
    	// the static block.
    	return SFID_NEED_SERVER_CHECK.contains(sfid);    	
    }

}
