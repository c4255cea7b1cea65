/*
 * Requests function URLs, carrying a user id, a user name and a server IP as raw bytes, and a
 * QAsnFuncResInfo list naming the functions and resources.
 */
package com.huawei.trans.asn.e2e;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class QAsnGetFuncURLReq extends BaseFStruct{
    public QAsnGetFuncURLReq(){
    }

    public QAsnGetFuncURLReq(QAsnGetFuncURLReq another){
        this.copy(another);
    }
    
    public int userID;
    public byte[] u2100UserName;
    public byte[] u2100ServerIP;
    public QAsnFuncResInfoList funcResList = new QAsnFuncResInfoList();
    
}
