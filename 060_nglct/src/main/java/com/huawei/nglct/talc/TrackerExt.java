/*
 * Attaches error details to whichever tracker TrackerFactory reports for the current call, through
 * one lazily created shared instance. Each public overload does nothing when there is no current
 * tracker. Otherwise it appends status, error code and description keys, then records the caller's
 * location, in most overloads by walking the thread's stack in appendLocationInfo and in one
 * overload by taking it from its arguments. The layer arguments and the int-code wrappers shift
 * the stack index so the recorded frame is still the code that reported the error.
 */
package com.huawei.nglct.talc;

import com.huawei.talc.api.Tracker;
import com.huawei.talc.api.TrackerFactory;

public final class TrackerExt {

    private TrackerExt() {
    }
    
    /**
     * The holder class loads only on the first getInstance call, so the instance is created then,
     * and class initialization makes that creation happen once.
     */
    private static class SingletonHolder{
        private final static TrackerExt INSTANCE = new TrackerExt();
    }
    
    public final static TrackerExt getInstance(){
        return SingletonHolder.INSTANCE;
    }
    
    public void addErrorInfo2ExtInfo(OpsStatus opsStatus){
        Tracker currentTracker = TrackerFactory.getCurrentTracker();
        if(currentTracker != null){
            currentTracker.appendExtInfo(ExtInfoConstant.OPS_STATUS, opsStatus);
            // In the usual stack layout, where index 0 is getStackTrace itself, STACK_POS 3 skips
            // getStackTrace, appendLocationInfo and this method, landing on the method that called
            // this overload.
            appendLocationInfo(currentTracker, ExtInfoConstant.STACK_POS);
        }
    }

    public void addErrorInfo2ExtInfo(String errorCode, String errorCodeDesc){
        Tracker currentTracker = TrackerFactory.getCurrentTracker();
        if(currentTracker != null){
            currentTracker.appendExtInfo(ExtInfoConstant.ERROR_CODE, errorCode);
            currentTracker.appendExtInfo(ExtInfoConstant.ERROR_DESC, errorCodeDesc);
            appendLocationInfo(currentTracker, ExtInfoConstant.STACK_POS);
        }
    }

    public void addErrorInfo2ExtInfo(OpsStatus opsStatus, String errorCode, String errorCodeDesc){
        Tracker currentTracker = TrackerFactory.getCurrentTracker();
        if(currentTracker != null){
            currentTracker.appendExtInfo(ExtInfoConstant.OPS_STATUS, opsStatus);
            currentTracker.appendExtInfo(ExtInfoConstant.ERROR_CODE, errorCode);
            currentTracker.appendExtInfo(ExtInfoConstant.ERROR_DESC, errorCodeDesc);
            appendLocationInfo(currentTracker, ExtInfoConstant.STACK_POS);
        }
    }

    /**
     * Takes the location from its arguments instead of the stack, so it appends the thread name
     * itself and gives the same result at any call depth.
     */
    public void addErrorInfo2ExtInfo(OpsStatus opsStatus, String errorCode, String errorCodeDesc, 
            String className, String methodName, int lineNum){
        Tracker currentTracker = TrackerFactory.getCurrentTracker();
        if(currentTracker != null){
            currentTracker.appendExtInfo(ExtInfoConstant.OPS_STATUS, opsStatus);
            currentTracker.appendExtInfo(ExtInfoConstant.ERROR_CODE, errorCode);
            currentTracker.appendExtInfo(ExtInfoConstant.ERROR_DESC, errorCodeDesc);
            currentTracker.appendExtInfo(ExtInfoConstant.CLASS_NAME, className);
            currentTracker.appendExtInfo(ExtInfoConstant.LINE_NUM, lineNum);
            currentTracker.appendExtInfo(ExtInfoConstant.METHOD_NAME, methodName);
            Thread currentThread = Thread.currentThread();
            if(currentThread != null){
                String threadName = currentThread.getName();
                currentTracker.appendExtInfo(ExtInfoConstant.THREAD_NAME, threadName);
            }
        }
    }

    /**
     * layer adds frames for callers that arrive through their own wrappers; with layer 1 the index
     * becomes 4, which skips one wrapper frame.
     */
    public void addErrorInfo2ExtInfo(String errorCode, String errorCodeDesc, int layer){
        Tracker currentTracker = TrackerFactory.getCurrentTracker();
        if(currentTracker != null){
            currentTracker.appendExtInfo(ExtInfoConstant.ERROR_CODE, errorCode);
            currentTracker.appendExtInfo(ExtInfoConstant.ERROR_DESC, errorCodeDesc);
            appendLocationInfo(currentTracker, ExtInfoConstant.STACK_POS + layer);
        }
    }

    public void addErrorInfo2ExtInfo(OpsStatus opsStatus, String errorCode, String errorCodeDesc, int layer){
        Tracker currentTracker = TrackerFactory.getCurrentTracker();
        if(currentTracker != null){
            currentTracker.appendExtInfo(ExtInfoConstant.OPS_STATUS, opsStatus);
            currentTracker.appendExtInfo(ExtInfoConstant.ERROR_CODE, errorCode);
            currentTracker.appendExtInfo(ExtInfoConstant.ERROR_DESC, errorCodeDesc);
            appendLocationInfo(currentTracker, ExtInfoConstant.STACK_POS + layer);
        }
    }

    /**
     * Goes through one more overload, so the stack depth is one deeper than STACK_POS expects and
     * one extra layer is passed so the location recorded is the caller of this wrapper.
     */
    public void addErrorInfo2ExtInfo(int errorCode, String errorCodeDesc){
        addErrorInfo2ExtInfo(errorCode+"", errorCodeDesc, 1);
    }

    /**
     * Turns the int code into its decimal text, for example 42 becomes "42", and passes layer 1,
     * giving index 4: getStackTrace, appendLocationInfo, the four-argument overload, this method,
     * then its caller.
     */
    public void addErrorInfo2ExtInfo(OpsStatus opsStatus, int errorCode, String errorCodeDesc){
        addErrorInfo2ExtInfo(opsStatus, errorCode+"", errorCodeDesc, 1);
    }

    /**
     * The thread name is appended even when the requested frame lies outside the stack; class,
     * line and method are added only when the index is in range, so a negative or too-large layer
     * records no location.
     */
    private void appendLocationInfo(Tracker tracker, int layer){
        if(tracker != null){
            Thread currentThread = Thread.currentThread();
            if(currentThread != null){
                String threadName = currentThread.getName();
                tracker.appendExtInfo(ExtInfoConstant.THREAD_NAME, threadName);
                StackTraceElement[] stackElements = currentThread.getStackTrace();
                if(stackElements != null && layer >= 0 && stackElements.length > layer){
                    StackTraceElement stackElement = stackElements[layer];
                    String methodName = stackElement.getMethodName();
                    String className = stackElement.getClassName();
                    // getLineNumber returns a negative value when the frame has no line
                    // information, and that value is stored as is.
                    int lineNum = stackElement.getLineNumber();
                    tracker.appendExtInfo(ExtInfoConstant.CLASS_NAME, className);
                    tracker.appendExtInfo(ExtInfoConstant.LINE_NUM, lineNum);
                    tracker.appendExtInfo(ExtInfoConstant.METHOD_NAME, methodName);
                }
            }
        }
    }
}
