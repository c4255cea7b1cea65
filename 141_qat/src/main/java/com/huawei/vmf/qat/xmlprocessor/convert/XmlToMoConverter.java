package com.huawei.vmf.qat.xmlprocessor.convert;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.io.File;
import java.util.List;

import org.dom4j.Node;

/**
 * XML files and XML message converted into MO 
 */
public interface XmlToMoConverter 
{	
	/**
	 * convert the xmlfile into another MOs
	 * @param xmlFile XML file to do convert
	 * @param moType  the MOType of the dst MO
	 * @param createChildren children need convert? true->yes false->no
	 * @return the converted MOs
	 * @throws QatOperException
	 */
	List<LightMO> convert(File xmlFile, MOType moType, boolean createChildren) throws QatOperException;
	
	/**
	 * convert the xml content into another MOs
	 * @param xml XML string to do convert
	 * @param moType  The MOType of the dst MO
	 * @param createChildren children need convert? true->yes false->no
	 * @return the converted MOs
	 * @throws QatOperException
	 */
	List<LightMO> convert(String xml, MOType moType, boolean createChildren) throws QatOperException;
	
	/**
	 * convert the xml node into another MOs
	 * @param node element
	 * @param moType  The MOType of the dst MO
	 * @param createChildren children need convert? true->yes false->no
	 * @return the converted MO
	 * @throws QatOperException
	 */
	LightMO convert(Node node, MOType moType, boolean createChildren) throws QatOperException;
	
	/**
	 * convert the value to format can udnerstand by nms.
	 * @param attributeType attribute type
	 * @param neValue attribute value
	 * @return string value
	 */
	String convertValue(AttributeType attributeType, String neValue);
}
