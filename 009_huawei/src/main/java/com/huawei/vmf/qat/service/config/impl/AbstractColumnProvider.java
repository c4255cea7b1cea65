package com.huawei.vmf.qat.service.config.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.service.infomgr.CustomColumnMgr;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Abstract class for ColumnProvider.
 */
public abstract class AbstractColumnProvider implements ColumnProvider {
	
	/**
	 * Chooses the attribute source for both normal and advance lookups: true uses the type's
	 * configurable list, false its full attribute list.
	 */
	private boolean isConfigurable = true;
	
	/**
	 * A Constructor which use for generating pluggable class.
	 * @param configurable boolean.
	 */
	public AbstractColumnProvider(boolean configurable){
		// Only this flag is kept; the column manager and XML builder passed to the other
		// constructor are not stored here.
		this.isConfigurable = configurable;
	}
	
	
	/**
	 * constructor a instantce.
	 * @param schemaId SchemaId
	 * @param configurable boolean.
	 * @param customColumnMgr CustomColumnMgr
	 * @param moXMLBuilder MOXMLBuilder
	 */
	public AbstractColumnProvider(SchemaId schemaId, boolean configurable,
			CustomColumnMgr customColumnMgr, MOXMLBuilder moXMLBuilder) {
		this.isConfigurable = configurable;
	}
	
	/**
	 * Does nothing.
	 * @param isConfigurable boolean.
	 */
	@Override
	public void setDefault(boolean isConfigurable) {
	}

	/**
	 * Advance attributes are whatever remains of the source list after the normal attributes are
	 * removed, so the two lists never overlap for the same flag.
	 */
	@Override
	public List<AttributeType> getAdvanceAttributes(ComplexType ctype){
		return this.searchAdvanceAttributes(ctype, isConfigurable);
	}

	@Override
	public List<AttributeType> getNormalAttributes(ComplexType ctype){
		return this.searchNormalAttributes(ctype, isConfigurable);
	}
	
	/**
	 * Same order as getNormalAttributes, one xpath per attribute; an empty attribute list gives an
	 * empty list.
	 */
	@Override
	public List<String> getNormalAttributeXpaths(ComplexType ctype){
		List<AttributeType> attris = this.getNormalAttributes(ctype);
		List<String> xpaths = new ArrayList<String>(attris.size());
		for(Iterator<AttributeType> iterators = attris.iterator(); iterators.hasNext();){
			xpaths.add(iterators.next().getXPath());
		}
		return xpaths;
	}
	
	/**
	 * A abstract Method which will complete by sub class.
	 * @param ctype ComplexType.
	 * @param isDefualt boolean.
	 * @return List<AttributeType>.
	 */
	protected abstract List<AttributeType> searchNormalAttributes(ComplexType ctype, boolean isDefualt);
	
	/**
	 * A abstract Method which will complete by sub class.
	 * @param ctype xpath of the ComplexType.
	 * @return List<String>
	 */
	protected abstract List<String> searchNormalAttributeXpathsInCustomFile(String ctype);
	
	/**
	 * 获取全部普通属性Xpath列表.
	 * @return List<String>.
	 */
	protected abstract List<String> getAllNormalAttributeXpathList();
	
	/**
	 * Returns the attributes of the type that are not normal attributes.
	 * @param ctype ComplexType.
	 * @param isDefualt boolean.
	 * @return List<AttributeType>.
	 */
	private List<AttributeType> searchAdvanceAttributes(ComplexType ctype, boolean isDefualt){
		// Removal below runs on the list returned by ComplexType, so if that list is not a copy
		// the type itself loses its normal attributes and the list must support Iterator.remove.
		List<AttributeType> attrs = null;
		
		if(isDefualt){
			attrs = ctype.getConfList();
		}else{
			attrs = ctype.getAllAttributeTypeList();
		}
		
		// Must use the same isDefualt flag as the source list, otherwise normal attributes from
		// the other list would not be matched and would remain in the advance result.
		List<AttributeType> normalAttrs = this.searchNormalAttributes(ctype, isDefualt);
		AttributeType attr = null;
		for(Iterator<AttributeType> it = attrs.iterator(); it.hasNext();){
			attr = it.next();
			// Matching relies on AttributeType.equals, and each contains call scans normalAttrs,
			// so cost grows as source size times normal count.
			if(normalAttrs.contains(attr)){
				it.remove();
			}
		}
		
		return attrs;
	}


	/**
	 * Subclasses receive only the type's xpath, not the ComplexType, when reading the custom
	 * column file.
	 */
	@Override
	public List<String> getNormalAttributeXpathsInCustomFile(
			ComplexType ctype) {
		return this.searchNormalAttributeXpathsInCustomFile(ctype.getXPath());
	}


	@Override
	public List<String> getAllNormalAttributeXpaths() {
		return this.getAllNormalAttributeXpathList();
	}
	
	
}
