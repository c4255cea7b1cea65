/*
 * Builds an XML fragment describing one table column for each attribute of an MO type, each tied
 * to a title entry in the schema's resource file.
 */
package com.huawei.vmf.qat.service.support.pingtrace;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;

import java.util.List;

public class PingTraceCommonUtil {
	
	public static String getMOColumnInfo(MOType motype)
	{
		StringBuffer colInfoBuf = new StringBuffer("<tablecolumns>");
		
		List<AttributeType> attList = motype.getAllAttributeTypeList();
		
		String xPath = null;
		String colId = null;
		String colTitleResFile = null;
		String colTitleResId = null;
		int len = attList.size();
		
		SchemaId schemaId = motype.getSchema().getSchemaId();
        // The resource file is computed once from motype's schema and shared by all columns.
        colTitleResFile = "schema:"
            + ConfigFrameUtil.getSchemaResFileName(schemaId);
        for (int i = 0; i < len; i++)
        {
            xPath = attList.get(i).getXPath();
            // 列Id由xpath将"/"替换为"_0"得到
            colId = xPath.replaceAll("/", "_0");
            colTitleResId = xPath + "_d";
            colInfoBuf.append("<column id=\"" + colId + "\" resfile=\"" + colTitleResFile
                + "\" resid=\"" + colTitleResId + "\"/>");
        }
        colInfoBuf.append("</tablecolumns>");
        
        return colInfoBuf.toString();
	}

}
