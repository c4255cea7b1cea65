package com.huawei.core.util.funcmutex;

import com.huawei.core.util.collection.NameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * TE互斥对象
 * 
 * 由TE特征列表和匹配类型组成，这里只列举一些基本的信息
 * 
 * 
 */
public class MutexObject {
	
	/**
	 * 精确匹配
	 */
	public static final int PRECISION_MATCH = 1;
	
	/**
	 * 按优先级匹配
	 */
	public static final int PRIORITY_MATCH = 2;
	
    
    /**
     * TE特征列表
     */
    private List<NameValuePair> objectKeys = new ArrayList<NameValuePair>();
    
    /**
     * 匹配类型
     */
    private int matchType = 1;
    
    /**
     * 构造函数
     * @param keymap TE特征
     * @param matchType 匹配类型<br/>
     * <li>1:精确匹配</li>
     * <li>2:优先级匹配</li> 
     */
    public MutexObject(List<NameValuePair> keymap, int matchType) {
        objectKeys.clear();
        objectKeys.addAll(keymap);
        this.matchType = matchType;
    }
    
    /**
     * 匹配互斥信息
     * 在实际使用时需要根据匹配类型得到所有的可能的互斥信息，在这些方法中动态处理。
     * 暂时不对这些进行处理
     * @param obj 互斥对象
     * @return true为匹配互斥， false为不互斥
     */
    public boolean isMatch(MutexObject obj) {
    	// Any value other than PRIORITY_MATCH, including 0 from the no-argument constructor, uses
    	// exact matching.
    	switch(matchType) {
    	case PRIORITY_MATCH:
    		return isPrioMatch(obj);
    	case PRECISION_MATCH:
    	default:
    		return isPrecMatch(obj);
    	}
    }
    
    /**
     * 精确匹配
     * @param obj 互斥对象
     * @return true为匹配互斥， false为不互斥
     */
    private boolean isPrecMatch(MutexObject obj) {
    	// Exact match needs the same number of pairs, equal in the same order.
    	if(obj.objectKeys.size() == objectKeys.size()) {
            int size = objectKeys.size();
        	for(int i=0 ; i< size ; ++i) {
                if(!objectKeys.get(i).equals(obj.objectKeys.get(i))) {
                    return false;
                }
            }
        	return true;
        }
    	return false;
    }
    
    /**
     * 优先级匹配
     * @param obj 互斥对象
     * @return true为匹配互斥， false为不互斥
     */
    private boolean isPrioMatch(MutexObject obj) {
    	// Only the shorter prefix is compared, e.g. [ne=1] matches [ne=1, subrack=2, board=3]; an
    	// empty list matches everything.
    	int length = Math.min(obj.objectKeys.size(), objectKeys.size());
    	for(int i=0 ; i< length ; ++i) {
    		if(!objectKeys.get(i).equals(obj.objectKeys.get(i))) {
    			return false;
    		}
    	}
    	return true;
    }
    
    /**
     * 对象转为字符串
     * @return 字符串
     */
    @Override
    public String toString()   {
    	return objectKeys.toString();
    }

    /**
     * Leaves an empty key list, which matches every object under prefix matching and only empty
     * lists under exact matching.
     */
    public MutexObject() {}
}
