package com.huawei.vmf.adapter.framework.notify;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * <br/> MO变化记录
 * 
 */
public interface IMOChangeRecord<T> {

	/**
     * 添加变更MO到本变更记录中
     * @param mo 所有变更MO
     */
	public void addAll(IMOChangeRecord<T> mo);

	/**
     * 插入mo
     * @param mos
     */
	public void addCreate(Collection<T> mos);

	/**
     * 插入mo
     * @param mo
     */
	public void addCreate(T mo);

	/**
     * 插入变更数据对象
     * @param mos
     */
	public void addDelete(Collection<T> mos);

	/**
     * 插入变更数据对象
     * @param mo
     */
	public void addDelete(T mo);

	/**
     * 插入mo，propertyNames 变更属性名称。 propertyNames为null将使用mo当前所有的属性。
     * @param mo
     *            数据对象
     * @param propertyNames
     *            变更属性集合
     */
	public void addModify(T mo, Collection<String> propertyNames);

	/**
	 * 插入modfiy属性
	 * 
	 * @param mo
	 * @param item
	 */
	public void addModify(T mo, PropertyChangeItem item);

	/**
     * 取消create
     * @param mo
     */
	public void cancelCreate(T mo);

	/**
     * 取消delete
     * @param mo
     */
	public void cancelDelete(T mo);

	/**
     * 取消内存中所有记录，用于再次缓存。
     */
	public void clear();

	/**
     * 
     * 判断mo是否存在于记录中
     * @param mo
     *            数据对象
     * @return 存在返回true，不存在返回false
     */
	public boolean contains(T mo);

	/**
     * 查找有没有指定属性变化。
     *             <br/>
     * @param mo
     *            数据对象
     * @param propertyNames
     *            属性范围，null或空集合返回所有属性
     * @return true 有指定属性变更<br/>
     *         false 没有指定属性变更
     */
	public boolean containsPropertyChanged(T mo, Collection<String> propertyNames);

	/**
	 * 提供MO变更信息
	 * 
	 * @return
	 */
	public Set<T> getAllChanges();

	/**
	 * 取所有变更信息
	 * 
	 * @return 属性有变更的MO（包括新增和修改）
	 */
	public Map<T, Map<String, PropertyChangeItem>> getAllModifyProperties();

	/**
	 * 获取指定MO的所有变更属性
	 * 
	 * @param mo
	 * @return
	 */
	public Map<String, PropertyChangeItem> getAllPropertyChanges(T mo);

	/**
     * 
     * 取create MO
     * @return MO对象集合
     */
	public Set<T> getCreates();

	/**
     * 获取deletes
     * @return
     */
	public Set<T> getDeletes();

	/**
     * 获取Modify,也包括create和delete调用获取modify属性的方法。
     * @return
     */
	public Set<T> getModifies();

	/**
     * 获取MO变更细节
     * @return
     */
	public Map<T, Map<String, PropertyChangeItem>> getModifiesDetails();

	/**
	 * 取指定mo的所有属性变更记录
	 * 
	 * @param mo
	 * @return
	 */
	public Collection<PropertyChangeItem> getModifyPropertyItems(T mo);

	/**
	 * 
	 * 取所有属性变化mo。
	 * <br/>
	 * 
	 * @param propertyName
	 *            属性名称
	 * @return 属性变更mo集合，不返回create 和delete mo
	 */
	public Collection<T> getPropertyChangedMO(String... propertyName);

	/**
     * 获取属性变化细节
     * @param mo
     * @param property
     * @return
     */
	public PropertyChangeItem getPropertyChangeItem(T mo, String property);

	/**
	 * 
	 * 查找有没有变化
	 * <br/>
	 * 
	 * @return true 有变化<br/>
	 *         false 没有变化
	 */
	public boolean hasChanges();

	/**
     * 
     * 是否有create
     *      <br/>
     * @return true 有create mo<br/>
     *         false 没有create mo
     */
	public boolean hasCreate();

	/**
     * 
     * 是否有delete记录
     *        <br/>
     * @return true 有delete mo<br/>
     *         false 没有delete mo
     */
	public boolean hasDelete();

	/**
     * 
     * 查找当前记录是否有修改属性。
     *             <br/>
     * @return true 有修改属性<br/>
     *         false 没有修改属性
     */
	public boolean hasModify();

	/**
     * 
     * 查找指定mo是否有变化操作。
     *             <br/>
     * @param mo
     *            数据对象
     * @return true 有变化操作<br/>
     *         false 没有变化操作、
     */
	public boolean isChanged(T mo);

	/**
     * 
     * 查找指定mo是否是创建标记。
     *             <br/>
     * @param mo
     *            数据对象
     * @return true 创建标记<br/>
     *         false 非创建标记
     */
	public boolean isCreated(T mo);

	/**
     * 
     * 查找指定mo是否是删除标记。
     *             <br/>
     * @param mo
     *            数据对象
     * @return true 删除标记<br/>
     *         false 非删除标记
     */
	public boolean isDeleted(T mo);

	/**
     * 
     * 查找指定mo是否有变更属性。
     *             <br/>
     * @param mo
     *            数据对象
     * @return true 有变更属性<br/>
     *         false 无变更属性
     */
	public boolean isModified(T mo);

	/**
     * 
     * 查找指定属性是否有变更。
     *             <br/>
     * @param property
     *            属性名
     * @param mo
     *            数据对象
     * @return true 指定属性有变更<br/>
     *         false 指定属性没有变更
     */
	public boolean isModified(T mo, String property);

	/**
	 * 提供MO增量信息
	 * 
	 * @param changeRecord
	 */
	public void mergeMOChangeRecord(IMOChangeRecord<T> changeRecord);

	/**
     * 取消指定mo的属性变更。
     * @param mo
     *            数据对象
     */
	public void cancelModify(T mo);

	/**
	 * 取消指定属性的修改记录
	 * 
	 * @param vmfMO
	 * @param propertyName
	 */
	void cancelModify(T vmfMO, String propertyName);

}
