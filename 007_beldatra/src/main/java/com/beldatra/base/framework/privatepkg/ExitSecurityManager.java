/*
 * Security manager that refuses JVM exit calls unless they come through its own exit method, and
 * logs the calling stack for every exit attempt. exit sets a flag, calls FortifyTools.exit and
 * clears the flag in finally, and checkExit passes only while that flag is set. Replacing the
 * security manager is refused and other permission checks pass.
 */
package com.beldatra.base.framework.privatepkg;

import com.beldatra.base.framework.FortifyTools;
import com.beldatra.base.framework.log.DSLogger;

import java.security.Permission;

/**
 * 进程退出安全管理器
 * 
 */
public final class ExitSecurityManager extends SecurityManager {
    private static DSLogger log = DSLogger.getLog(ExitSecurityManager.class);
    private static final ExitSecurityManager INSTANCE = new ExitSecurityManager();
    private boolean isExitAllowedFlag = false;
    
    public static ExitSecurityManager getInstance(){
        return INSTANCE;
    }

    private ExitSecurityManager() {
        
    }
    
    public boolean isExitAllowed() {
        return isExitAllowedFlag;
    }
    
    @Override
    public void checkExit(int status) {
        // The stack is logged before the decision, so both allowed and refused attempts leave a
        // trace.
        printStack();
        if(isExitAllowed()){
            super.checkExit(status);
        }else{
            throw new SecurityException();
        }
    }
    
    private void setExitAllowed(boolean allow){
        isExitAllowedFlag = allow;
    }
    
    private void printStack(){
        StringBuilder sb = new StringBuilder();
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        sb.append("who want to halt the jvm:").append(System.lineSeparator());
        for(StackTraceElement traceElement : trace){
            sb.append("\tat ").append(traceElement).append(System.lineSeparator());
        }
        
        log.error(sb.toString());
    }
    
    @Override
    public void checkPermission(final Permission perm) {
        // Only the permission named setSecurityManager is refused, which keeps this manager in
        // place once it is installed; every other permission passes.
        if ("setSecurityManager".equals(perm.getName())) {
            throw new SecurityException("setSecurityManager is not allow");
        }
    }

    @Override
    public void checkPermission(final Permission perm, final Object context) {
        // Noting to do here
    }
    
    /**
     * 临时允许退出，并以指定退出码退出JVM进程
     *    
     * status:退出码
     */
    public synchronized void exit(int status) {
        // synchronized makes concurrent callers take turns, and the finally block clears the flag
        // even when FortifyTools.exit throws.
        try {
            INSTANCE.setExitAllowed(true);
            FortifyTools.exit(status);
        } finally {
            INSTANCE.setExitAllowed(false);
        }
    }
}
