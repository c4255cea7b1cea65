/*
 * Process-wide registry of MO visitors keyed by the prefix each reports. getMO parses a
 * comma-separated URL list into MoUrlBeans keyed by moc. It looks up the visitor whose prefix
 * equals the last URL's moc and hands it the whole map.
 */
package com.huawei.core.basemo.model;

import com.huawei.core.basemo.exception.MoVisitException;
import com.huawei.core.util.errorcode.Result;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class MOVisitMgr {

    /**
     * Hashtable, so a null prefix or visitor throws NullPointerException, and registering an
     * existing prefix replaces the earlier visitor.
     */
    private Map<String, MOVisitIF> moVistitMgrMap = new Hashtable<String, MOVisitIF>();
    
    private static volatile MOVisitMgr uniqueInstance = null;
    
    private MOVisitMgr () {
        
    }
    
    /**
     * Double-checked locking; the volatile field makes the built instance visible to threads that
     * skip the lock.
     */
    public static MOVisitMgr getInstance() {
        if (null == uniqueInstance) {
            synchronized (MOVisitMgr.class) {
                if (null == uniqueInstance) {
                    uniqueInstance = new MOVisitMgr();
                }
            }
        }
        
        return uniqueInstance;
    }
    
    /**
     * 注册MO 访问接口
     * @param moVisitMgrClass
     */
    public void registerMoVisitMgr(MOVisitIF moVisitMgrClass) {
        moVistitMgrMap.put(moVisitMgrClass.getMoPreFix(), moVisitMgrClass);
    }
    
    /**
     * 去注册MO 访问接口
     * @param moPreFix
     */
    public void unregisterMoVisitMgr(String moPreFix) {
        if (moVistitMgrMap.containsKey(moPreFix)) {
            moVistitMgrMap.remove(moPreFix);
        }
    }
    
    /**
     * 获取具体的MO 访问接口
     * @param moPreFix
     * @return
     */
    public MOVisitIF getMOVisitIF(String moPreFix) throws MoVisitException {
        if (moVistitMgrMap.containsKey(moPreFix)) {
            return moVistitMgrMap.get(moPreFix);
        } else {
            throw new MoVisitException(1090646019, moPreFix + " is not register.");
        }
    }
    
    /**
     * 获取具体的mo
     * @param moUrls
     * @return
     */
    public Result<List<BaseMO>> getMO(String moUrls) throws MoVisitException {
        // Later URLs with the same moc overwrite earlier ones. Input made only of commas, such as
        // ",,", splits to nothing and yields a plain new Result.
        String[] moUrlsArray = moUrls.split(",");
        Map<String, MoUrlBean> urlMap = new HashMap<String, MoUrlBean>();
        MoUrlBean mourlBean = null;
        for (String mourl : moUrlsArray) {
            mourlBean = new MoUrlBean(mourl);
            urlMap.put(mourlBean.getMoc(), mourlBean);
        }
        
        if (null != mourlBean) {
            MoUrlBean visitMo = urlMap.get(mourlBean.getMoc());
            MOVisitIF moVisitor = getMOVisitIF(visitMo.getMoc());
            return moVisitor.getMO(urlMap);
        }
        
        return new Result<List<BaseMO>>();
    }
    
}
