/*
 * Keeps the SessionType of the current thread in a static ThreadLocal, so code deeper in the call
 * chain can read it without a parameter.
 */
package com.huawei.vmf.qat.devicemgr.devinfo;

//命令是在线命令还是离线命令 ONLINE OFFLINE
public class SessionTypeHolder {
	
   private static ThreadLocal<SessionType> sessionTypeHolder = new ThreadLocal<SessionType>();
   
   public static SessionType getSessionType(){
	   // Null if this thread never set it.
	   return sessionTypeHolder.get();
   }
   
   public static void setSessionType(SessionType sessionType){
	   sessionTypeHolder.set(sessionType);
   }
   
}
