/*
 * Queries license sale information from an NE and flattens the nested reply into rows. The query
 * always goes out with a single transNo 0 row. The reply's output part 5 holds a hex string, which
 * is decoded, cut to its length-prefixed payload, inflated and parsed as UTF-8 XML. getLicenseInfo
 * fills three instance maps: products by name, sale item entries per product name, and detail
 * entries per sale item name. processRowInfo then replaces the business rows with each product
 * row, followed by its item rows, each followed by its detail rows. handleMessage parses before
 * calling the base handler and rebuilds the rows only after it.
 */
package com.huawei.nglct.nemgr.rtn.licenseinfo;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.InflaterOutputStream;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/**
 * License销售信息查询锁
 * 
 * 
 */
public class TEGetLicenseSaleInfoBean extends TECommonWriteLogBean {

    private static final String CHARSET_UTF8 = "UTF-8";

    /**
     * Added to the filter error code list that is then handed to the base handler.
     */
    private static final int COMMAND_EXECUTION_FAILED = 0xB712;

    // 保存所有的产品信息
    private Map<String, Map<String, String>> productMap = null;
    
    // 保存所有的产品销售条目信息
    private Map<String, List<Map<String, String>>> itemMap = null;
    
    // 保存所有的产品销售条目细节信息
    private Map<String, List<Map<String, String>>> detailMap = null;
    
    /**
     * Replaces whatever rows the input carried with one row whose transNo is 0, so every query
     * sends the same business parameters.
     */
    @Override
    protected void modifyInputParams() {
        inputData.getBussinessParams().clearRowParams();
        RowParams row = new RowParams();
        row.addParam("transNo", "0");
        inputData.getBussinessParams().addRowParams(row);
    }

    @Override
    public void handleMessage(int neid,ArrayList operationList,SubFunc subfunc, ArrayList filterErrorCodeList) {
        // The code is appended each time, so reusing one list across calls adds it again.
        filterErrorCodeList.add(COMMAND_EXECUTION_FAILED);
        int errorCode = 0;
        // A missing or empty error code counts as 0; a non-numeric code makes parseInt throw out
        // of this method before the base handler runs.
        if (null != outputData.getErrorMessage() && null != outputData.getErrorMessage().getErrorcode()
                && !"".equals(outputData.getErrorMessage().getErrorcode())) {
            errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        }
        if (errorCode == 0) {
            // Only the first operation is read; an empty list throws IndexOutOfBoundsException.
            Operation oper = (Operation) operationList.get(0);
            // With a nonzero error code the maps are not rebuilt and keep whatever an earlier call
            // on this bean left, or stay null on the first call.
            getLicenseInfo(neid, oper);
        }

        // The base handling runs between parsing and rebuilding; processRowInfo then discards the
        // rows it left whenever products were parsed.
        super.handleMessage(neid,operationList,subfunc, filterErrorCodeList);

        // 处理rowInfo
        processRowInfo();
    }

    /**
     * 处理rowInfo
     */
    private void processRowInfo() {
        BussinessParams bussiness = outputData.getBussinessParams();
        // With no parsed products the rows from the base handling stay as they are.
        if(productMap == null || productMap.isEmpty()){
            return;
        }
        // HashMap iteration gives products in no fixed order, but each product's item and detail
        // rows always follow directly after it.
        bussiness.clearRowParams();
        RowParams rowparam = null;
        
        Collection<Map<String, String>> productCon = productMap.values();
        Iterator<Map<String, String>> productIter = productCon.iterator();
        while(productIter.hasNext()){
            Map<String, String> productInfo = productIter.next();
            rowparam = new RowParams();
            
            // productInfo
            String productStr = getAttriValueForMap(productInfo, "productName");
            rowparam.addParam("productName", productStr);
            
            rowparam.addParam("version", getAttriValueForMap(productInfo, "version"));
            
            // A product without items gets saleItemLen 0 and no item rows, so the reader of the
            // rows knows nothing follows.
            if (itemMap.isEmpty() || itemMap.get(productStr) == null){
                rowparam.addParam("saleItemLen", Integer.toString(0));
                bussiness.addRowParams(rowparam);
                continue;
            }
            
            List<Map<String, String>> itemList = itemMap.get(productStr);
            // saleItemLen counts item entries, one per Value element, so a sale item with two
            // Value elements adds 2 here and is listed as two item rows.
            rowparam.addParam("saleItemLen", Integer.toString(itemList.size()));
            bussiness.addRowParams(rowparam);
            
            Map<String, String> oneItemMap = null;
            // itemInfo
            int size = itemList.size();
            for(int i = 0;i < size;i++){
                oneItemMap = itemList.get(i);
                rowparam = new RowParams();
                // Each item row repeats productName, which links it back to the product row before
                // it.
                rowparam.addParam("productName", productStr);
                
                // itemInfo
                String saleItemStr = getAttriValueForMap(oneItemMap, "saleItemname");
                rowparam.addParam("itemname", saleItemStr);
                rowparam.addParam("itemvalue", getAttriValueForMap(oneItemMap, "itemValue"));
                rowparam.addParam("itemvaliddate", getAttriValueForMap(oneItemMap, "itemvalidDate"));
                rowparam.addParam("itemdesengunit", getAttriValueForMap(oneItemMap, "desEngunit"));
                rowparam.addParam("itemdeseng", getAttriValueForMap(oneItemMap, "desEng"));
                rowparam.addParam("itemdeschsunit", getAttriValueForMap(oneItemMap, "desChsUnit"));
                rowparam.addParam("itemdeschs", getAttriValueForMap(oneItemMap, "desChs"));

                // detailInfo
                if (detailMap.isEmpty() || detailMap.get(saleItemStr) == null){
                    rowparam.addParam("detailLen", Integer.toString(0));
                    bussiness.addRowParams(rowparam);
                    continue;
                }
                List<Map<String, String>> detailList = detailMap.get(saleItemStr);
                // detailLen tells how many detail rows follow this item row. For example, a
                // CapacityKey with two Value elements and a FeatureKey with one give 3, and these
                // 3 rows repeat after each item row of that sale item.
                rowparam.addParam("detailLen", Integer.toString(detailList.size()));
                bussiness.addRowParams(rowparam);
                
                Map<String, String> oneDetailMap = null;
                int size1 = detailList.size();
                for(int j = 0;j < size1;j++){
                    oneDetailMap = detailList.get(j);
                    rowparam = new RowParams();
                    rowparam.addParam("itemname", saleItemStr);
                    rowparam.addParam("detailName", getAttriValueForMap(oneDetailMap, "detailName"));
                    rowparam.addParam("detailValue", getAttriValueForMap(oneDetailMap, "detailValue"));
                    rowparam.addParam("detailValidDate", getAttriValueForMap(oneDetailMap, "detailValidDate"));
                    rowparam.addParam("detailKey", getAttriValueForMap(oneDetailMap, "detailKey"));
                    bussiness.addRowParams(rowparam);
                }
            }
            
            
        }
        
        
    }

    /**
     * 获取允许为空的属性字符串
     * 
     * @param infoMap
     *            Map<String,String> 信息map
     * @param attriName
     *            String 属性名
     * @return String 属性值
     */
    private String getAttriValueForMap(Map<String, String> infoMap, String attriName) {
        // A null map, a missing key, or a value that TEStringUtils.isEmpty reports all give "/",
        // so every row param gets a non-empty value.
        if (infoMap == null || infoMap.get(attriName) == null) {
            return "/";
        }

        String value = infoMap.get(attriName);

        if (TEStringUtils.isEmpty(value)) {
            value = "/";
        }

        return value;
    }

    /**
     * 获取licenseinfo 信息
     * 
     * @param oper
     *            Operation
     */
    private void getLicenseInfo(int neid, Operation oper) {
        // Map<key,map<key,string>>
        productMap = new HashMap<String, Map<String, String>>();
        // New maps are made before the fault check, so a faulted reply leaves them empty and
        // processRowInfo keeps the base rows.
        Map<String, String> productInnerMap = null;
        
        itemMap = new HashMap<String, List<Map<String, String>>>();
        List<Map<String, String>> itemList = null;
        Map<String, String> itemInnerMap = null;
        
        detailMap = new HashMap<String, List<Map<String, String>>>();
        List<Map<String, String>> detailList = null;
        Map<String, String> detailMapInnerMap = null;

        int inValueIterCounts = 0; //valueIter循环的次数,用于设置desChs/desEng属性
        int itemListCurrentSize = 0; //当前的list长度
        // Parsing stops only when the first fault of output 0 has a non-null code other than "0";
        // no faults or a null code let it continue.
        if (oper.getOutput(0).getFaultCount() > 0
                && oper.getOutput(0).getFault()[0].getCode() != null
                && !oper.getOutput(0).getFault()[0].getCode().equals("0")) {
            return;
        }

        // The chain is hex to bytes, drop the 12-byte header, inflate, then decode as UTF-8. These
        // steps are outside the try, so a bad length throws IllegalArgumentException, and a failed
        // inflation returns null, which makes new String throw NullPointerException out of
        // handleMessage.
        String encryptString = oper.getOutput(0).getPart(5).getValue();
        byte[] data = unZipCompress(unZipString2Bytes(encryptString));
        String utf8infoStr = new String(data,Charset.forName(CHARSET_UTF8));

        // An unescaped '&' is not well-formed XML, so replacing it lets the text parse; any entity
        // reference such as &amp; is changed the same way.
        String infoStr = utf8infoStr.trim().replace('&', '.');//去除回车字符，并将'&'替换为'.'
        
        Document doc = null;
        try {
            // 解析时禁用外部实体和外部DTD
            SAXReader reader = new SAXReader();
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            doc = reader.read(new StringReader(infoStr));
            Element rootElt = doc.getRootElement();
            
            // Expected nesting is root, then SaleInfo, then OfferingProduct with name and version,
            // then SaleItem with name, holding Value, DesChs, DesEng, CapacityKey and FeatureKey
            // children. A missing attribute makes attribute(...) return null, and getValue throws;
            // the catch below logs it and keeps what was parsed so far.
            Iterator saleIter = rootElt.elementIterator("SaleInfo");
            while(saleIter.hasNext()){
                Element saleEle = (Element) saleIter.next();
                
                Iterator productIter = saleEle.elementIterator("OfferingProduct");
                while(productIter.hasNext()){
                    Element productEle = (Element) productIter.next();
                    String productName = productEle.attribute("name").getValue();
                    String version = productEle.attribute("version").getValue();
                    
                    if (productMap.containsKey("productName")) {
                        productInnerMap = productMap.get(productName);
                    }else{
                        productInnerMap = new HashMap<String, String>();
                        productMap.put(productName, productInnerMap);
                    }
                    
                    productInnerMap.put("productName", productName);
                    productInnerMap.put("version", version);
                    
                    Iterator saleItemIter = productEle.elementIterator("SaleItem");
                    while(saleItemIter.hasNext()){ 
                        Element saleItemEle = (Element) saleItemIter.next();
                        String saleItemname = saleItemEle.attribute("name").getValue();
                        
                        // Items accumulate per product name across all SaleInfo and
                        // OfferingProduct elements.
                        if (itemMap.containsKey(productName)) {
                            itemList = itemMap.get(productName);
                        }else{
                            itemList = new ArrayList<Map<String,String>>();
                            itemMap.put(productName, itemList);
                        }
                        
                        inValueIterCounts = 0;//每次循环之前都初始化为0
                        Iterator valueIter = saleItemEle.elementIterator("Value");
                        while(valueIter.hasNext()){
                            // Each Value element becomes its own item entry carrying the shared
                            // sale item name, so one SaleItem can yield several entries.
                            itemInnerMap = new HashMap<String,String>();
                            Element valueEle = (Element) valueIter.next();
                            String itemValidDate = valueEle.attribute("validDate").getValue();
                            String itemValue = valueEle.getText();
                            
                            itemInnerMap.put("productName", productName);
                            itemInnerMap.put("saleItemname", saleItemname);
                            itemInnerMap.put("itemvalidDate", itemValidDate);
                            itemInnerMap.put("itemValue", itemValue);
                            
                            itemList.add(itemInnerMap);
                            inValueIterCounts++;
                        }
                        
                        Iterator desChsIter = saleItemEle.elementIterator("DesChs");
                        while(desChsIter.hasNext()){
                            Element desChsEle = (Element) desChsIter.next();
                            String desChsUnit = desChsEle.attribute("unit").getValue();
                            String desChs = desChsEle.getText();
                            
                            itemListCurrentSize = itemList.size();
                            
                            // Walks back over the last inValueIterCounts entries, the ones just
                            // added for this sale item. For example, with 5 entries of which 2 are
                            // new, i runs 4 then 3. With no Value elements the loop does nothing,
                            // and with several DesChs elements the last one wins.
                            for(int i = itemListCurrentSize -1 ;i >=  ( itemListCurrentSize - inValueIterCounts);i--){
                                itemList.get(i).put("desChsUnit", desChsUnit);
                                itemList.get(i).put("desChs", desChs);
                            }
                            
                        }
                        
                        Iterator desEngIter = saleItemEle.elementIterator("DesEng");
                        while(desEngIter.hasNext()){
                            Element desEngEle = (Element) desEngIter.next();
                            String desEngunit = desEngEle.attribute("unit").getValue();
                            String desEng = desEngEle.getText();
                            
                            itemListCurrentSize = itemList.size();
                            
                            // The same back-walk sets the English unit and text on this sale
                            // item's entries only.
                            for(int i = itemListCurrentSize -1 ;i >= ( itemListCurrentSize - inValueIterCounts);i--){
                                itemList.get(i).put("desEngunit", desEngunit);
                                itemList.get(i).put("desEng", desEng);
                            }
                            
                        }
                        
                        // The list is created even when no key elements follow, so each parsed
                        // sale item name maps to a list, possibly empty, and processRowInfo writes
                        // detailLen 0 for it.
                        if (detailMap.containsKey(saleItemname)) {
                            detailList = detailMap.get(saleItemname);
                        }else{
                            detailList = new ArrayList<Map<String,String>>();
                            detailMap.put(saleItemname, detailList);
                        }
                        
                        Iterator capacityKeyIter = saleItemEle.elementIterator("CapacityKey");
                        while(capacityKeyIter.hasNext()){
                            Element capacityKeyEle = (Element) capacityKeyIter.next();
                            String capacityName = capacityKeyEle.attribute("name").getValue();
                            
                            Iterator detailValueIter = capacityKeyEle.elementIterator("Value");
                            while(detailValueIter.hasNext()){
                                detailMapInnerMap = new HashMap<String, String>();
                                Element capacityValueEle = (Element) detailValueIter.next();
                                String capacityValidDate = capacityValueEle.attribute("validDate").getValue();
                                String capacityValue = capacityValueEle.getText();
                                
                                detailMapInnerMap.put("detailName", capacityName);
                                detailMapInnerMap.put("detailValidDate", capacityValidDate);
                                detailMapInnerMap.put("detailValue", capacityValue);
                                // detailKey records which element the entry came from; for each
                                // SaleItem element, its CapacityKey entries are added before its
                                // FeatureKey entries.
                                detailMapInnerMap.put("detailKey", "CapacityKey");
                                
                                detailList.add(detailMapInnerMap);
                            }
                            
                        }
                        
                        Iterator featureKeyIter = saleItemEle.elementIterator("FeatureKey");
                        while(featureKeyIter.hasNext()){
                            Element featureKeyEle = (Element) featureKeyIter.next();
                            String featureName = featureKeyEle.attribute("name").getValue();
                            
                            Iterator detailValueIter = featureKeyEle.elementIterator("Value");
                            while(detailValueIter.hasNext()){
                                detailMapInnerMap = new HashMap<String, String>();
                                Element detailValueEle = (Element) detailValueIter.next();
                                String featureValidDate = detailValueEle.attribute("validDate").getValue();
                                String featureValue = detailValueEle.getText();
                                
                                detailMapInnerMap.put("detailName", featureName);
                                detailMapInnerMap.put("detailValidDate", featureValidDate);
                                detailMapInnerMap.put("detailValue", featureValue);
                                detailMapInnerMap.put("detailKey", "FeatureKey");
                                
                                detailList.add(detailMapInnerMap);
                            }
                            
                        }
                        
                    }
                }
                
            }
        } catch (DocumentException e) {
            // Both catches only log, so the maps keep the entries parsed before the failure and
            // processRowInfo still builds rows from them.
            TELogFactory.getNormalLogger().error("get license file failed!", e);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("get license file failed!", e);
        }
    }

    /**
     * 将十六进制字符串转换为byte[]，并取出其中的数据段
     * 
     * @param res
     *            十六进制字符串
     * @return byte[] 压缩数据字节流
     */
    public static byte[] unZipString2Bytes(String res) {
        // Two hex digits make one byte; an odd-length string makes the last substring run past the
        // end and throw StringIndexOutOfBoundsException.
        byte[] msg = new byte[res.length() / 2];
        int len = res.length();
        for (int i = 0; i < len; i += 2) {
            msg[i / 2] = convert(res.substring(i, i + 2));
        }

        if (msg.length < 12) {
            throw new IllegalArgumentException("data too short: " + msg.length);
        }
        // Only the payload length is taken from the 12-byte header, as an int read at offset 8;
        // the payload starts at offset 12.
        int srclen = IOStreamConvertor.readInt(msg, 8);
        // The length must fit in the bytes after the header. For example, 40 decoded bytes allow
        // at most 28, and any bytes beyond srclen are dropped.
        if (srclen < 0 || srclen > msg.length - 12) {
            throw new IllegalArgumentException("invalid data length: " + srclen);
        }
        byte[] srcData = new byte[srclen];
        System.arraycopy(msg, 12, srcData, 0, srclen);
        return srcData;
    }

    private static byte convert(String hex) {
        // Two hex digits parse to 0 through 255; values above 127 are moved into the signed byte
        // range, so "ff" gives 255, then -1. A non-hex pair throws NumberFormatException.
        int val = Integer.valueOf(hex, 16);
        return (byte) (val > 127 ? val - 256 : val);
    }

    /**
     * @功能描述 : 解压缩
     * @返回值 : byte[]
     */
    public static byte[] unZipCompress(byte[] res) {
        // InflaterOutputStream expects zlib-wrapped deflate data. close finishes inflation and
        // writes the remaining output into bos, so toByteArray must come after it. Corrupt input
        // is logged and yields null.
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            InflaterOutputStream zos = new InflaterOutputStream(bos);
            zos.write(res);
            zos.close();
            return bos.toByteArray();
        } catch (Exception ex) {
            TELogFactory.getNormalLogger().error("unZipCompress failed!", ex);
            return null;
        }
    }
}
