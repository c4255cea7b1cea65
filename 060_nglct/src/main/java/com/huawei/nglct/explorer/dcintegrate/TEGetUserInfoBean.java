/*
 * Reads the last saved DC tool and license tool user details from an XML file and returns them as
 * one row. subFuncProcessed first calls getUserInfo, which parses the file at
 * TERefreshLastUserInfo.DC_USER_FILE. getUserInfo fills the instance fields from the dcuser and
 * licenseuser elements. subFuncProcessed then copies the fields into the reply with error code 0.
 * The fields start empty and are only ever overwritten, so a missing or unreadable file gives a
 * row of empty strings rather than an error.
 */
package com.huawei.nglct.explorer.dcintegrate;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListInterface;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.io.File;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TEGetUserInfoBean  implements TENEListInterface
{
    private static final int DC_USER_FLAG = 0;

    private static final int LICENSE_USER_FLAG = 1;

    /**
     * These fields carry results from getUserInfo to subFuncProcessed, so an instance holds the
     * values of its last call. The dispatcher creates a new instance for each request.
     */
    private String dcToolUserName = "";

    private String dcToolPassWord = "";
    
    private String licToolUserName = "";

    private String licToolPassWord = "";
    
    private String accessMode = "";
    private String transProtocol = "";
    private String keyFilePath = "";
    private String neConnectionMode = "";
    
    
    @Override
    public Datainterface subFuncProcessed(SubFunc subFunc, Datainterface inputData, String ipAddress) {
        
        // Must run before the row is built; otherwise every column holds its initial empty string.
        getUserInfo();
        
        BussinessParams returnBParams = new BussinessParams();
        RowParams rowParam = new RowParams();
        rowParam.addParam("dcUserName", this.dcToolUserName);
        rowParam.addParam("dcPassWord", this.dcToolPassWord);
        rowParam.addParam("nelicUserName", this.licToolUserName);
        rowParam.addParam("nelicPassWord", this.licToolPassWord);
        rowParam.addParam("accessMode", this.accessMode);
        rowParam.addParam("transProtocol", this.transProtocol);
        rowParam.addParam("keyFilePath", this.keyFilePath);
        rowParam.addParam("neConnectionMode", this.neConnectionMode);
        returnBParams.addRowParams(rowParam);
        
        Datainterface outputData = new Datainterface();
        outputData.setBussinessParams(returnBParams);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        
        return outputData;
    }

    /**
     * <p>
     * 获取用户信息
     */
    private void getUserInfo()
    {
        // A missing file is not an error: the method returns and the fields stay empty.
        File usrersFile= new File(TERefreshLastUserInfo.DC_USER_FILE);
        if (!usrersFile.exists()) {
            return;
        }
        Document root;
        try {
            root = TEParseXMLFile.parseFile(usrersFile);
            // The DC user and the license user are read from the same document in two passes, one
            // per flag.
            if (root.hasChildNodes()) {
                this.getUserInfo(root, DC_USER_FLAG);
                this.getUserInfo(root, LICENSE_USER_FLAG);
                return;
            }
            return;
        } catch (Exception e) {
            // Any failure is logged and swallowed, so the caller still answers with code 0.
            TELogFactory.getNormalLogger().error("Parse the file '" + TERefreshLastUserInfo.DC_USER_FILE + "' failed:" + e);
        }
    }
    
    private void getUserInfo(Document doc, int userFlag)
    {
        NodeList nodeList = null;
        Node childTag = null;
        String tagName = "";
        // The flag selects the tag: DC_USER_FLAG reads dcuser elements, and any other value reads
        // licenseuser elements.
        if (userFlag == DC_USER_FLAG) {
            tagName = "dcuser";
        } else {
            tagName = "licenseuser";
        }
        nodeList = doc.getElementsByTagName(tagName);
        int size = nodeList.getLength();
        // Each matching element that has attributes overwrites the fields, so with several dcuser
        // elements the last one wins. Under the DOM standard, getAttribute gives an empty string
        // for an absent attribute.
        for (int i = 0; i < size; i++) {
            childTag = nodeList.item(i);
            // 只处理带属性的元素节点
            if (childTag.hasAttributes() && childTag instanceof Element) {
                Element element = (Element)childTag;
                if (userFlag == DC_USER_FLAG) {
                    this.dcToolUserName = element.getAttribute("username");
                    // The password is not read from the file. Whenever a matching element is
                    // found, the reply carries this fixed placeholder instead.
                    this.dcToolPassWord = "......";
                    this.accessMode = element.getAttribute("accessMode");
                    this.transProtocol = element.getAttribute("transProtocol");
                    this.keyFilePath = element.getAttribute("keyFilePath");
                    this.neConnectionMode = element.getAttribute("neConnectionMode");
                } else {
                    this.licToolUserName = element.getAttribute("username");
                    this.licToolPassWord = "......";
                }
            }
        }
    }
}
