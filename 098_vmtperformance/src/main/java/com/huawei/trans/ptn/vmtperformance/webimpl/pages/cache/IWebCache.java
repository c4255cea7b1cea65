package com.huawei.trans.ptn.vmtperformance.webimpl.pages.cache;

import com.huawei.trans.ptn.vmtperformance.webimpl.model.AbstractWebMo;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * 当前性能缓冲池接口
 *
 */
public interface IWebCache<rstMo extends AbstractWebMo> {
	/**
	 * 取一个当前可用的key
	 *
	 * @return 可用的key
	 */
	Integer getNewKey();

	/**
	 * 添加缓冲
	 * 
	 * @param i
	 *            key
	 * @param datas
	 *            value
	 */
	void addCache(Integer i, List<rstMo> datas);

	/**
	 * 查询缓冲总个数
	 * 
	 * @param i
	 *            key
	 * @return 个数
	 */
	Integer getCounts(Integer i);

	/**
	 * 查询缓冲
	 * 
	 * @param i
	 *            key
	 * @param position
	 *            起始位置
	 * @param len
	 *            长度
	 * @return 缓冲中的数据
	 */
	List<rstMo> getDatas(Integer i, int position, int len);

	/**
	 * 设置缓冲数据设置
	 * 
	 * @param convMap
	 *            缓冲
	 */
	void setConvMap(HashMap<Integer, List<rstMo>> convMap);

	/**
	 * get缓冲池
	 * 
	 * @return 缓冲池
	 */
	HashMap<Integer, List<rstMo>> getConvMap();

	/**
	 * 删除缓冲池
	 * 
	 * @param i
	 *            key
	 */
	void delCache(Integer i);

	/**
	 * 排序
	 * 
	 * @param i
	 *            key
	 * @param com
	 *            比较器
	 */
	void sort(Integer i, Comparator<rstMo> com);

	/**
	 * This returns the whole cached list for the key, with no paging applied.
	 */
	List<rstMo> getAllByKey(Integer key);

}
