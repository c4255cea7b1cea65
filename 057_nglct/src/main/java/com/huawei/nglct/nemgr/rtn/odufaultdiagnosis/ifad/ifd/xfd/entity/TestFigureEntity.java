package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.ifd.xfd.entity;

import org.dom4j.Element;

/**
 *                                                                                                         
 * 数据实体. 
 *                                                        
 */
public class TestFigureEntity {
	
	/**
	 * Test figure attributes read from an XML element.
	 */
	private String freqband;
	private String keyword;
	private String Crtpy;
	
	public TestFigureEntity() {
		
	}
	
	public TestFigureEntity(String freqband,String keyword,String crtpy) {
		this.freqband = freqband;
		this.keyword=keyword;
		this.Crtpy=crtpy;
	}

	/**
	 * @return the freqband
	 */
	public String getFreqband() {
		return freqband;
	}

	/**
	 * @param freqband the freqband to set
	 */
	public void setFreqband(String freqband) {
		this.freqband = freqband;
	}

	/**
	 * @return the keyword
	 */
	public String getKeyword() {
		return keyword;
	}

	/**
	 * @param keyword the keyword to set
	 */
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	/**
	 * @return the crtpy
	 */
	public String getCrtpy() {
		return Crtpy;
	}

	/**
	 * @param crtpy the crtpy to set
	 */
	public void setCrtpy(String crtpy) {
		this.Crtpy = crtpy;
	}

	@Override
	public String toString() {
		return "TestFigureEntity [freqband=" + freqband + ", keyword="
				+ keyword + ", Crtpy=" + Crtpy + "]";
	}

	/**
	 * xml解析
	 * @param item: 待解析的原始数据
	 * @return
	 */
	public static TestFigureEntity parse(Element item) {
		if (item == null) {
			return null;
		}
		
		TestFigureEntity entity = new TestFigureEntity();

		// Each attribute that is absent leaves its field null. Attribute names are case-sensitive,
		// for example "Crtpy".
		entity.setFreqband(item.attributeValue("freqband"));
		entity.setKeyword(item.attributeValue("keyword"));
		entity.setCrtpy(item.attributeValue("Crtpy"));

		return entity;
		
	}
}
